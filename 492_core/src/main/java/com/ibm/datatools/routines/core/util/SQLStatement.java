/*
 * Models one SQL statement string for routine code generation: it classifies the statement by its
 * first recognized keyword, finds host variables written as ":name" or "?" markers, and produces
 * rewritten forms of the text. setVars walks the SQL with two tokenizers in step to find
 * variables, and it replaces the stored text only when it had to invent names for "?" markers.
 * uniqueVars then merges this statement's variable names, modes and types into lists held by the
 * caller. The vectors myVars, myModes, myTypes, mySizes, myScales and mySQLTypes are parallel and
 * share indexes, but only myVars is created here. The static helpers strip ':' prefixes, remove
 * INTO clauses, and run a "WHERE 1 = -1" copy of a query with placeholder literals to get result
 * set metadata without fetching rows.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.cg.SQLStringTokenizer;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;

public class SQLStatement
{
  // Statement types
  public static final int UNKNOWN = -1;
  /**
   * These codes are the values stored in keyWord; SELECT_UNIQUE is never produced by the keyword
   * scan and can only be set through setStatementType.
   */
  public static final int SELECT = 0;
  public static final int SELECT_UNIQUE = 1;
  public static final int INSERT = 2;
  public static final int UPDATE = 3;
  public static final int DELETE = 4;
  public static final int CREATE = 5;
  public static final int DROP = 6;
  
  
  // internal types
  private static final int BEGIN = 10;
  /**
   * Like SELECT_UNIQUE, this code is only ever set through setStatementType; isSelectInto is what
   * tests for it.
   */
  public static final int SELECT_INTO = 11;
  
  /**
   * These are states for the character scanners; INSIDE_COMMENT is used only by the two static
   * scanners that recognize "--" line comments, while getHostVar tracks quotes alone.
   */
  private static final int NO_QUOTE = 0;
  private static final int SINGLE_QUOTE = 1;
  private static final int DOUBLE_QUOTE = 2;
  private static final int INSIDE_COMMENT = 3;
  
  /**
   * Maps upper-case leading keywords to statement codes; statementType upper-cases each token
   * before looking it up, so keys must stay upper case.
   */
  private static Hashtable keyWord = new Hashtable(10);

  /**
   * UNKNOWN here makes statementType rescan the text on every call, because the scan result is
   * returned but not stored.
   */
  protected int myStatementType;
  /**
   * The constructor stores the text trimmed, but setDML stores its argument exactly as given.
   */
  private String mySQL;
  private Vector myRSColumns = null;
  /**
   * Holds variable names; the parallel vectors below are indexed by a name's position in this
   * vector.
   */
  protected Vector myVars = null;
  protected Vector myTypes = null;
  protected Vector myModes = null;
  protected Vector mySizes = null;
  protected Vector myScales = null;
  protected Vector mySQLTypes = null;
  /**
   * Set by getHostVar when a '?' marker is found; it makes setVars replace mySQL and stays true
   * until resetAddsMarkers is called.
   */
  private boolean addsMarkers = false;
  protected Vector myVarList = null;
    
  static
  {
    keyWord.put("SELECT", new Integer(SELECT));
    keyWord.put("INSERT", new Integer(INSERT));
    keyWord.put("DELETE", new Integer(DELETE));
    keyWord.put("UPDATE", new Integer(UPDATE));
    keyWord.put("CREATE", new Integer(CREATE));
    keyWord.put("DROP", new Integer(DROP));
  }

  public SQLStatement(String aSQL)
  {
    super();
    mySQL = aSQL.trim();
    // This assignment must come first: the int field defaults to 0, which equals SELECT, so
    // without it statementType would skip the keyword scan and report every statement as a SELECT.
    myStatementType = UNKNOWN;
    // For "  insert into t values(:a)", the first whitespace-separated token is INSERT, so the
    // code becomes 2.
    myStatementType = statementType();
    myVars = new Vector();
    myVarList = new Vector();
  }
  
  public Vector getVarList()
  {
    return myVarList;
  }
  
  /**
   * The live vector is returned, not a copy, so changes made by the caller change this statement's
   * variables.
   */
  public Vector getVars()
  {
    return myVars;
  }
  public Vector getModes()
  {
    return myModes;
  }
  
  public Vector getTypes()
  {
    return myTypes;
  }
  
  public Vector getSizes()
  {
    return mySizes;
  }
  
  public Vector getScales()
  {
    return myScales;
  }
  
  public Vector getSQLTypes()
  {
    return mySQLTypes;
  }
  
  /**
   * Requires modes and types to stay aligned with vars, and myModes and myTypes with myVars. For
   * example, vars ["a"] with modes [0], merged with myVars ["a"] and myModes [1], makes modes [2].
   */
  public void  uniqueVars(Vector vars, Vector modes, Vector types)
  {
    //Merge my vars into the given lists
    for ( int v=0; v <myVars.size(); v++)
    {
      String vname = (String)myVars.elementAt(v);
      // Names are matched with String.equals, so "A" and "a" are treated as different variables.
      int iv = vars.indexOf(vname);
      if(iv>-1)  //found the Var in my varList
      {
        int imode = ((Integer)modes.elementAt(iv)).intValue();
        if(imode != 2)  //if var is not IN_OUT, it may already be determined as IN or OUT.  
        { 	                               //If not the same, then make fall into IN_OUT category.
           int mode = ((Integer)myModes.elementAt(v)).intValue();
           if((imode == 1 && mode == 0)||(imode == 0 && mode == 1))
          	 modes.setElementAt(new Integer(2),iv); 
        	 
        }
        
        //if type appears in several places in the ddl source, need to unify it.
        //Only investigate none = 10001 vars
        int itype = ((Integer)types.elementAt(iv)).intValue();
        // A caller type other than 10001 is kept even when this statement records a different type
        // for the same name.
        if(itype == 10001)
          types.setElementAt(myTypes.elementAt(v),iv);
      }
      else
      {
        // All three lists are extended together so the name, mode and type stay at the same index.
        vars.addElement(vname);
        modes.addElement(myModes.elementAt(v));
        types.addElement(myTypes.elementAt(v));
      }
    }
  }

  public void setVarList(Vector varList)
  {
    myVarList = varList;
  }
  
  /**
   * sqlToken yields only words, while sqlStmt also yields the delimiter tokens. For each word, the
   * inner loop copies sqlStmt's extra tokens into newStmt until both tokenizers stand on the same
   * word, so newStmt rebuilds the text with its original spacing.
   */
  public void setVars(Vector parameterList)
  {  
    myVars = parameterList;
    int t = 0;
    int fromPos = -1;
    int selectPos = -1;
    SQLStringTokenizer sqlToken = new SQLStringTokenizer(mySQL, "\r\n\t ,()", false);
    StringBuffer newStmt = new StringBuffer();
    SQLStringTokenizer sqlStmt = new SQLStringTokenizer(mySQL, "\r\n\t ,()", true);
    while (sqlToken.hasMoreTokens())
    {
      t++;
      String token = sqlToken.nextToken();
      //copy all tokens of sql up to match
      String doken = sqlStmt.nextToken();
      // This relies on every word from sqlToken also appearing, in the same order, in sqlStmt's
      // stream.
      while (! doken.equals(token))
      {
        newStmt.append(doken);
        doken = sqlStmt.nextToken();
      }
      
      // The SELECT, INTO, FROM and WHERE branches only record positions and copy the keyword
      // unchanged; they never check it for host variables.
      if (token.equalsIgnoreCase("SELECT") && selectPos == -1)
      {
        selectPos = t;
        newStmt.append(doken);
      }
      else if (token.equalsIgnoreCase("INTO") && selectPos > -1 && t > selectPos)
      {
        //col-var separator
        int i = t;
        newStmt.append(doken);
      }
      else if (token.equalsIgnoreCase("FROM"))
      {
        fromPos  = t;
        newStmt.append(doken);
      }
      else if (token.equalsIgnoreCase("WHERE") && fromPos > -1 && t > fromPos)
      {
        //col-var separator
        int i = t;
        newStmt.append(doken);
      }
      else
      {
        //check token for a host variable or a '?' marker
        String colonVar = getHostVar(token);
        if (colonVar == null)
        {
          newStmt.append(doken);
        }
        else
        {
          // A ":name" token is written back as ':' plus the extracted name, and a '?' is written
          // as ':' plus the generated marker name.
          newStmt.append(':').append(colonVar);
        }
      }
    }
    // If no '?' was seen, the rebuilt text is discarded. The flag is not cleared at the start of
    // this method, so a marker found in an earlier call also causes a rewrite here.
    if (addsMarkers)
    {
      mySQL = newStmt.toString();
    }
  }
    
  /**
   * Scans one token character by character and returns the first variable found outside quotes.
   * After ':' it returns the text from the next character up to the end position from
   * Utility.indexOfEndVar. For '?' it returns a generated marker name and sets addsMarkers. It
   * returns null otherwise, as for "'a:b'".
   */
  private String getHostVar(String aSqlToken)
  {
    String hostVar = null;
    // This check avoids a scan for tokens that contain neither ':' nor '?'.
    if (aSqlToken.indexOf(":") > -1 || aSqlToken.indexOf("?") > -1)
    {
        int delimiterState = NO_QUOTE;
        StringCharacterIterator iter = new StringCharacterIterator(aSqlToken);
        char c = iter.first();
        while ( c != CharacterIterator.DONE && hostVar == null) 
        {
            switch (delimiterState) 
            {
            case NO_QUOTE:
                if (c == '\'') 
                {
                    delimiterState = SINGLE_QUOTE;
                }
                else if (c == '"') 
                {
                    delimiterState = DOUBLE_QUOTE;
                }
                
                break;
                                
            case SINGLE_QUOTE:
                if (c == '\'') 
                {
                    // A doubled quote is an escaped quote and keeps the scan inside the literal.
                    // Otherwise the look-ahead character becomes c and is tested just below, so in
                    // "'x':v" the ':' right after the closing quote is still found.
                    char lookAheadChar = iter.next();
                    if (lookAheadChar != '\'') {
                        c = lookAheadChar;
                        delimiterState = NO_QUOTE;
                    }
                }
                break;
            
            case DOUBLE_QUOTE:
                if (c == '"') 
                {
                    char lookAheadChar = iter.next();
                    if (lookAheadChar != '"') {
                        c = lookAheadChar;
                        delimiterState = NO_QUOTE;
                    }
                }
                break;
            }
            
            if (c == ':' && delimiterState == NO_QUOTE) 
            {
              // getIndex is the position of the ':' itself, so the name starts one character
              // later.
              int endPos = Utility.indexOfEndVar(aSqlToken, iter.getIndex());
              hostVar =  aSqlToken.substring(iter.getIndex() + 1, endPos); //store parameter
            }
            else if (c == '?' && delimiterState == NO_QUOTE) 
            {
              hostVar = uniqueMarker();
              addsMarkers = true;
            }
            
            c = iter.next();
        }
    }
    return hostVar;
  }

  /**
   * Counts up from 1 while myVars contains the plain string "marker" plus n. The returned name is
   * built by Utility.concatName from the same stem and number.
   */
  protected String uniqueMarker()
  {
    int n = 1;
    String markerStem = "marker";
    String marker = Utility.concatName(markerStem, n, false, '"');

    while (myVars.contains(markerStem + n))
    {
      n++;
      marker = Utility.concatName(markerStem, n, false, '"');
    }
    
    return marker;
  }
  
  public static String getSQLWithoutHostVarPrefix(String aSql, String aProcName)
  {
    // Remove the ':' of each host variable outside quotes and comments. If the variable name
    // also occurs elsewhere in the sql (possibly as a column), qualify it with the procedure name.
    String sql = aSql;
    // Holds the procedure-name qualifier for the current variable only; it is reset after each
    // insertion.
    String prefix = "";
    int substitutionCount = 0;
    int procNameOffset = 0;
    int delimiterState = NO_QUOTE;
    StringCharacterIterator iter = new StringCharacterIterator(aSql);
    char c = iter.first();
    while ( c != CharacterIterator.DONE) 
    {
        switch (delimiterState) 
        {
        case NO_QUOTE:
            if (c == '\'') 
            {
                delimiterState = SINGLE_QUOTE;
            }
            else if (c == '"') 
            {
                delimiterState = DOUBLE_QUOTE;
            }
            else if (c == '-') 
            {
                // A single '-' is not a comment; the look-ahead character becomes c, so a ':'
                // right after it is still handled below.
                char lookAheadChar = iter.next();
                if (lookAheadChar == '-') 
                {
                    delimiterState = INSIDE_COMMENT;
                }
                else
                {
                    c = lookAheadChar;
                }
            }
            
            break;
                            
        case SINGLE_QUOTE:
            if (c == '\'') 
            {
                char lookAheadChar = iter.next();
                if (lookAheadChar != '\'') {
                    c = lookAheadChar;
                    delimiterState = NO_QUOTE;
                }
            }
            break;
        
        case DOUBLE_QUOTE:
            if (c == '"') 
            {
                char lookAheadChar = iter.next();
                if (lookAheadChar != '"') {
                    c = lookAheadChar;
                    delimiterState = NO_QUOTE;
                }
            }
            break;
        case INSIDE_COMMENT:
            if (c == '\r' || c == '\n') 
            {
              delimiterState = NO_QUOTE;
            }
            break;
        }
        
        if (c == ':' && delimiterState == NO_QUOTE) 
        {
          // iter indexes the unchanged aSql while sql shrinks by one character per removed ':' and
          // grows by each inserted prefix. For "UPDATE t SET x = :x WHERE k = :y" with procedure
          // P, the first ':' (17) becomes "P.", and the second ':' (30 in aSql) is found at 30 - 1
          // + 2 = 31. The result is "UPDATE t SET x = P.x WHERE k = y".
          int offset = iter.getIndex() - substitutionCount + procNameOffset;  //offset the substitutionCount because the sql is morphing as substitutions occur
          // Only the leading letters and digits after ':' form the name, so ":a_b" is looked up as
          // "a".
          String varName = extractVarName(aSql.substring(iter.getIndex() + 1));
          // The index of the name's first character is passed so that the variable's own
          // occurrence is not counted as a column.
          if (possibleColumnInSQL(aSql, varName, iter.getIndex() + 1))
          {
            prefix = aProcName + ".";
          }
          //construct sql with prefix inserted
          sql = sql.substring(0, offset) + prefix + sql.substring(offset + 1);
          procNameOffset += prefix.length();
          substitutionCount++;
          if (prefix.length() > 0)
          {
            prefix = "";
          }
        }
        
        c = iter.next();
    }

    return sql;
  }
  
  /**
   * Returns the leading run of letters and digits, or an empty string when the first character is
   * neither.
   */
  private static String extractVarName(String aVarConglomerate)
  {
    StringBuffer sb = new StringBuffer(128);
    StringCharacterIterator ci = new StringCharacterIterator(aVarConglomerate);
    char c = ci.first();
    while ( c != CharacterIterator.DONE && Character.isLetterOrDigit(c)) 
    {
      sb.append(c);
      c = ci.next();
    }
    return sb.toString();
  }

  /**
   * Returns true when a word, meaning a run of letters and digits outside quotes and comments,
   * equals aVarName ignoring case and starts somewhere other than aVarIndex. A word is compared
   * only when a non-alphanumeric character follows it, so a word that ends the text is never
   * checked.
   */
  private static boolean possibleColumnInSQL(String aSQL, String aVarName, int aVarIndex)
  {
    if (aSQL == null || aSQL.length() == 0 || aVarName == null || aVarName.length() == 0 || aVarIndex == 0)
    {
      return false;
    }
    
    int delimiterState = NO_QUOTE;
    StringBuffer sb = new StringBuffer(128);
    StringCharacterIterator ci = new StringCharacterIterator(aSQL);
    char c = ci.first();
    while ( c != CharacterIterator.DONE) 
    {
        switch (delimiterState) 
        {
        case NO_QUOTE:
            if (! Character.isLetterOrDigit(c))
            {
              if (sb.length() > 0)
              {
                int i = ci.getIndex() - sb.length();
                // ci.getIndex() - sb.length() is where the finished word starts; for "SET x = :x"
                // the word "x" at 13 differs from the variable's own index 18, so the result is
                // true.
                if (ci.getIndex() - sb.length() != aVarIndex && aVarName.equalsIgnoreCase(sb.toString()))
                {
                  return true;
                }
                else
                {
                  sb.setLength(0);
                }
              }
            }
            else
            {
              sb.append(c);
            }
            
            if (c == '\'') 
            {
                delimiterState = SINGLE_QUOTE;
            }
            else if (c == '"') 
            {
                delimiterState = DOUBLE_QUOTE;
            }
            else if (c == '-') 
            {
                char lookAheadChar = ci.next();
                if (lookAheadChar == '-') 
                {
                    delimiterState = INSIDE_COMMENT;
                }
                else
                {
                    c = lookAheadChar;
                }
            }
            
            break;
                            
        case SINGLE_QUOTE:
            if (c == '\'') 
            {
                char lookAheadChar = ci.next();
                if (lookAheadChar != '\'') {
                    c = lookAheadChar;
                    delimiterState = NO_QUOTE;
                }
            }
            break;
        
        case DOUBLE_QUOTE:
            if (c == '"') 
            {
                char lookAheadChar = ci.next();
                if (lookAheadChar != '"') {
                    c = lookAheadChar;
                    delimiterState = NO_QUOTE;
                }
            }
            break;
        case INSIDE_COMMENT:
            if (c == '\r' || c == '\n') 
            {
              delimiterState = NO_QUOTE;
            }
            break;
        }
        
        c = ci.next();
    }

    return false;

  }
    
  /**
   * This is an overload, not an override of Object.equals, so collections and hash tables do not
   * use it. It compares the text exactly, and case matters.
   */
  public boolean equals(SQLStatement sqlstmt)
  {
    return getDML().equals(sqlstmt.getDML());
  }

  public boolean equals(String stmt)
  {
    // Only the argument is trimmed; the stored text may still have surrounding whitespace if it
    // came from setDML.
    return getDML().equals(stmt.trim());
  }

  public boolean addsMarkers()
  {
	return addsMarkers;  
  }
  
  public void resetAddsMarkers()
  {
    addsMarkers = false;
  }
  
  public String getDML()
  {
    return mySQL;
  }
  
  /**
   * Returns true only when the trimmed argument differs from the current text. On a change it
   * resets the type to UNKNOWN so that statementType scans the new text.
   */
  public boolean setDML(String aSQL)
  {
    boolean isDMLChanged = false;
    
    if (! aSQL.trim().equals(mySQL))
    {
      mySQL = aSQL;
      myStatementType = UNKNOWN;
      isDMLChanged = true;
    }
    
    return isDMLChanged;
  }
  
  /**
   * An unknown name is ignored. The type vector must already have an element at the name's index,
   * or setElementAt throws ArrayIndexOutOfBoundsException; the three setters below follow the same
   * rule.
   */
  public void setVarType(String vname, int type)
  {
    int v = myVars.indexOf(vname);
    if(v>-1)
      myTypes.setElementAt(new Integer(type),v); 
  }
  
  public void setVarSize(String vname, int size)
  {
    int v = myVars.indexOf(vname);
    if(v>-1)
      mySizes.setElementAt(new Integer(size),v);
  }
  
  public void setVarScale(String vname, int scale)
  {
    int v = myVars.indexOf(vname);
    if(v>-1)
      myScales.setElementAt(new Integer(scale),v);
  }
  
  public void setVarSQLType(String vname, String sql)
  {
    int v = myVars.indexOf(vname);
    if(v>-1)
      mySQLTypes.setElementAt(sql,v);
  }
  
  public void setRSColumns(Vector aRSColumns)
  {
    myRSColumns = aRSColumns;
  }
  
  /**
   * Returns null for a word that is not a keyword; statementType checks containsKey first.
   */
  private Integer getType(String aStringType)
  {
    return (Integer)keyWord.get(aStringType);
  }
  
  public void setStatementType(int type)
  {
    myStatementType = type;
  }

  /**
   * Tokens are split on whitespace only, so "(SELECT a FROM t)" has no token equal to a keyword
   * and yields UNKNOWN.
   */
  public int statementType()
  {
    int statementType = myStatementType;
    if(statementType == UNKNOWN)
    {
      // else client must use setStatementType
      StringTokenizer st = new StringTokenizer(mySQL);
      while (st.hasMoreTokens())
      {
        String token = Utility.toUpperCase(st.nextToken());
        if (keyWord.containsKey(token))
        {
          statementType = getType(token);
          break;
        }
      }
    }
    return statementType;
  }
  
  public boolean isSelectInto()
  {
    if (statementType() == SELECT_INTO)
      return true;
    else
      return false;
  }

  public boolean isResultSetInDML()
  {
    int type = statementType();
    if (type == SELECT || type == SELECT_UNIQUE )
      return true;
    else
      return false;
  }

  public boolean isUpdateInDML()   //is there update, delete or insert in SQL Statement
  {
    int type = statementType();
    if (type == INSERT || type == UPDATE || type == DELETE)
      return true;
    else
      return false;
  }

  /**
   * Returns true for CREATE, DROP, SELECT_INTO and UNKNOWN, meaning any code not listed in the
   * test below.
   */
  public boolean isBooleanReturnInDML()  //when to get returned value
  {
    int type = statementType();
    if (type == SELECT || type == SELECT_UNIQUE || type == INSERT || type == DELETE || type == UPDATE )
      return false;
    else
      return true;
  }

  /**
   * Replaces each ':' variable with a literal that suits the type of the routine parameter of the
   * same name. Names that match no parameter keep type 1, which is Types.CHAR, and so get an empty
   * literal.
   */
  private static String getDefaultSQL(String aSql, DB2Routine aSP)
    {
      StringBuffer dummySQL = new StringBuffer();

      //Replace all variables with some default values
      int pos0 = 0;
      int beginVar = aSql.indexOf(":");
      int endVar = Utility.indexOfEndVar(aSql,beginVar);

      if(beginVar==-1)
        return aSql;

         while(beginVar>-1)
         {
          // The character just before each ':' is not copied, and the literal is padded with a
          // space on each side instead.
          dummySQL.append(aSql.substring(pos0,beginVar-1));
          String varName = aSql.substring(beginVar+1,endVar);
          //Find out the parameter type of the variable
          int sqlType = 1;  //string
          for(Iterator iter = aSP.getParameters().iterator(); iter.hasNext();)
          {
            Parameter param = (Parameter)iter.next();
            if(param.getName().trim().equals(varName))
            {
               // The connection info is resolved only for the parameter that matches by trimmed
               // name, after which the search stops.
               ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(aSP);
               ParameterType aType = ParameterUtil.determineParameterType(conInfo.getDatabaseDefinition(), param.getDataType());
               sqlType = aType.getTypeEnum();
               break;
              }
            }

          // For a type that dummyJdbcValue does not map, string concatenation inserts the text
          // "null".
          dummySQL.append(" " + dummyJdbcValue(sqlType) + " ");
          pos0 = endVar;
          beginVar = aSql.indexOf(":",endVar);
          if(beginVar>-1)
             endVar = Utility.indexOfEndVar(aSql,beginVar);
          }
          // This appends the text after the last variable, from the end of its name onward.
          dummySQL.append(" " + aSql.substring(endVar));
          return dummySQL.toString();
    }
    
    /**
     * Numeric and binary types give "0", character types give an empty string, and date, time and
     * timestamp give the current moment in their JDBC escape form, unquoted. All other codes give
     * null.
     */
    private static String dummyJdbcValue(int aSqlType)
    {
      switch (aSqlType)
      {
        // Numeric and binary
        case Types.BIT:
        case Types.TINYINT:
        case Types.BIGINT:
        case Types.LONGVARBINARY:
        case Types.VARBINARY:
        case Types.BINARY:
        case Types.NUMERIC:
        case Types.DECIMAL:
        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.FLOAT:
        case Types.REAL:
        case Types.DOUBLE:
          return "0";
  
        // Character
        case Types.LONGVARCHAR:
        case Types.CHAR:
        case Types.VARCHAR:
          return "";
  
        // Date/Time
        case Types.DATE:
          return new Date(System.currentTimeMillis()).toString();
        case Types.TIME:
          return new Time(System.currentTimeMillis()).toString();
        case Types.TIMESTAMP:
          return new Timestamp(System.currentTimeMillis()).toString();
      }
      return null;
    }
    
    /**
     * Builds one candidate per standalone WHERE, earliest first, each keeping the text before it
     * and appending " WHERE 1 = -1 ", a condition that is never true. For "SELECT a FROM t WHERE b
     * = :x" the candidate is "SELECT a FROM t  WHERE 1 = -1 ".
     */
    private static Vector falseWhereDML(String aDml)
    {
      StringBuffer sb = new StringBuffer(128);
      Vector dml = new Vector();
      // The index must be greater than 0, so a WHERE at the very start is ignored.
      int pos = Utility.toUpperCase(aDml).indexOf("WHERE");
      if (pos > 0) 
      {
        while (pos > 0)
        {
          // if previous character is not alpha and following is not alpha
          if (! Character.isLetterOrDigit(aDml.charAt(pos - 1)) && ! Character.isLetterOrDigit(aDml.charAt(pos + 5))) 
          {
            sb.append(aDml.substring(0,pos));
            sb.append(" WHERE 1 = -1 ");
            dml.addElement(sb.toString());
            sb.setLength(0);
          }
          pos = Utility.toUpperCase(aDml).indexOf("WHERE", pos + 1);
        }
      }
      else
      {
        //no WHERE clause: cut the statement at ORDER BY instead, as above
        pos = Utility.toUpperCase(aDml).indexOf("ORDER BY");
        // This cut drops the ORDER BY clause and everything after it.
        if (pos > 0 ) 
        {
          // if previous character is not alpha and following is not alpha
          if (! Character.isLetterOrDigit(aDml.charAt(pos - 1)) && ! Character.isLetterOrDigit(aDml.charAt(pos + 8))) 
          {
            sb.append(aDml.substring(0,pos));
            sb.append(" WHERE 1 = -1 ");
            dml.addElement(sb.toString());
            sb.setLength(0);
          }
        }
      }
      // This fallback also covers text whose only WHERE matches were inside other words, so there
      // is always at least one candidate.
      if(dml.size() == 0)
        dml.addElement(aDml + " WHERE 1 = -1 ");

      return dml;
    }
    
    /**
     * Tries each candidate in order, after replacing its host variables with placeholder literals.
     * The first one that executes and gives metadata is returned; if none succeeds, the last
     * SQLException is thrown.
     */
    public static ResultSet getDummyQueryRS(String adml, Statement stmt, DB2Routine aRtn)
    throws SQLException
    {
    
      String defaultSql = null;
      ResultSet rs = null;
      SQLException lastSqlException = null;
    
      Vector sqlPossibilities = falseWhereDML(adml);
      Enumeration e = sqlPossibilities.elements();
      while (e.hasMoreElements()) {
        String sql =  (String)e.nextElement(); 
        defaultSql = getDefaultSQL(sql, aRtn);
    
        try
        {
          rs = stmt.executeQuery(defaultSql);
          // Metadata is read inside the try so that a failure here also moves on to the next
          // candidate.
          rs.getMetaData();
          lastSqlException = null;
          break;
        }
        catch (SQLException se)
        {
          lastSqlException = se;
        }
      }
      
      if (lastSqlException != null)
        throw lastSqlException;
    
      return rs;
    }
    
    /**
     * The whole token containing ':' is replaced, including any characters joined to the ':'
     * without a delimiter. Existing '?' markers pass through unchanged.
     */
    public String getSQLWithMarkers()
    {
      StringBuffer sqlbuf = new StringBuffer();
      SQLStringTokenizer sqlToken = new SQLStringTokenizer(mySQL, "\r\n\t ,()", true);
      while (sqlToken.hasMoreTokens())
      {
        String token = sqlToken.nextToken();
        if (token.indexOf(":") > -1)
        {
          sqlbuf.append(" ? ");
        }
        else if (token.equals("\n") || token.equals("\r") || token.equals("\t"))
        {
   	  sqlbuf.append(' ');
        }
        else
        {
          sqlbuf.append(token);
        }
      }
      return sqlbuf.toString();
    }
    
    /**
     * Drops every token from INTO up to, but not including, the next FROM. "SELECT a INTO :v FROM
     * t" becomes "SELECT a FROM t", while an INTO with no later FROM drops the rest of the text.
     */
    public static String getSQLWithoutINTO(String sql)
    {
      SQLStringTokenizer sqlToken = new SQLStringTokenizer(sql, "\r\n\t ,()", true);
      StringBuffer newStmt = new StringBuffer();
      boolean inInto = false;
      while (sqlToken.hasMoreTokens())
      {
        String token = sqlToken.nextToken();
        if(token.equalsIgnoreCase("INTO"))
          inInto = true;
        else if(token.equalsIgnoreCase("FROM"))
          inInto = false;
        if(!inInto)
        {
          if (token.equals("\t") || token.equals("\n") || token.equals("\r"))
          {
     	    	newStmt.append(' ');
          }
          else
          {
            newStmt.append(token);
          }
        }
      }
      return newStmt.toString();
    }    
    
    /**
     * Values are substituted in the order that ':' tokens occur and are inserted verbatim, without
     * quoting; a null entry becomes NULL. The array needs one entry per ':' token, or indexing
     * fails.
     */
    public String getSQLWithValues(String values[])
    {
      StringBuffer sqlbuf = new StringBuffer();
      int count = 0;
      SQLStringTokenizer sqlToken = new SQLStringTokenizer(mySQL, "\r\n\t ,()", true);
      Vector tokens = new Vector();
      while (sqlToken.hasMoreTokens())
      {
        String token = sqlToken.nextToken();
        if (token.indexOf(":") > -1)
        {
          if(values[count]==null)
            tokens.addElement("NULL");
          else
            tokens.addElement(values[count]);
          count++; 
        }
        else if (token.equals("\n") || token.equals("\r") || token.equals("\t"))
        {
          tokens.addElement(" ");
        }
        else
        {
     	  tokens.addElement(token);
        }
      }
      Enumeration e = tokens.elements();
      while(e.hasMoreElements())
      {
        sqlbuf.append((String)e.nextElement());
      }
      return sqlbuf.toString();
    }
}
