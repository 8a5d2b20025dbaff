/*
 * Generates the Java source of an SQLJ stored procedure from the procedure model, its DML
 * statements and optional user fragment files, and stores the formatted text in mySPCode.
 * generateSource assembles the text in a fixed order, and that order matters because some steps
 * leave state that later steps read. getClassBegin, through getIteratorDeclarations, sets
 * myRsCount, which getMethodBegin uses to declare the cursors. getMethodBegin sets myIntoVars,
 * which modifySqlWithIntoVars and getSetReturnParms read when the body and the OUT assignments are
 * written. Import, member-data and method fragments are lists of files set by the String setters
 * and read back as source text by the matching getters.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;

import java.io.File;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;

/**
 * <p>
 * <b>This class is a generator of SQLJ code, used to create Stored Procedures<br>
 * written in Java using SQLJ. </b>
 * </p>
 * 
 */
public class SPCodeMgrSQLJ extends SPCodeMgr
{
  /**
   * Number of result-set statements in myDML. getIteratorDeclarations sets it and getMethodBegin
   * reads it to declare cursor1..cursorN, so it is valid only after getClassBegin has run.
   */
  private int            myRsCount;
  private int            myIntCount;
  private int            myBoolCount;
  /**
   * Deduplicated names of the SELECT INTO host variables across all statements, collected by
   * getMethodBegin; a null value makes modifySqlWithIntoVars return the SQL unchanged.
   */
  private Vector         myIntoVars;
  /**
   * Set to true by generateSource before the body is generated a second time; getMethodBody clears
   * it when there is no DML or queries() is 0.
   */
  private boolean        isErrorHandling;

  /**
   * Keys are java.sql.Types codes boxed as Integer and values are the Java type names written into
   * the generated declarations; a type code not listed here has no entry.
   */
  protected HashMap jdbcToJava = new HashMap();
  
  /**
   * The single-file fields below are set only by the File overloads of the setters, and only when
   * the path is an existing regular file.
   */
  private File importFragment;
  private File methodFragment;
  private File mbrDataFragment;

  /**
   * Vectors of File built by the String setters and read by the matching get...Fragment methods,
   * which turn each file's contents into source text.
   */
  private Vector importFragments;
  private Vector methodFragments;
  private Vector mbrDataFragments;
  

  
  /**
   * Sets up the mapping from JDBC types to Java type names
   */
  public SPCodeMgrSQLJ()
  {
    // These are the Java type names used for the _HV locals of SELECT INTO targets.
    jdbcToJava.put(new Integer(Types.CLOB),          "java.sql.Clob");
    jdbcToJava.put(new Integer(Types.LONGVARCHAR),   "String");
    jdbcToJava.put(new Integer(Types.VARCHAR),       "String");
    jdbcToJava.put(new Integer(Types.DECIMAL),       "java.math.BigDecimal");
    // BIT maps to the primitive boolean, so a BIT SELECT INTO target is declared as a boolean
    // local.
    jdbcToJava.put(new Integer(Types.BIT),           "boolean");
    jdbcToJava.put(new Integer(Types.CHAR),          "String");
    jdbcToJava.put(new Integer(Types.TINYINT),       "byte");
    jdbcToJava.put(new Integer(Types.SMALLINT),      "short");
    jdbcToJava.put(new Integer(Types.INTEGER),       "int");
    jdbcToJava.put(new Integer(Types.BIGINT),        "long");
    jdbcToJava.put(new Integer(Types.NUMERIC),       "java.math.BigDecimal");
    jdbcToJava.put(new Integer(Types.REAL),          "float");
    jdbcToJava.put(new Integer(Types.FLOAT),         "float");
    jdbcToJava.put(new Integer(Types.DOUBLE),        "double");
    jdbcToJava.put(new Integer(Types.BINARY),        "byte[]");
    jdbcToJava.put(new Integer(Types.BLOB),          "java.sql.Blob");
    jdbcToJava.put(new Integer(Types.LONGVARBINARY), "byte[]");
    jdbcToJava.put(new Integer(Types.VARBINARY),     "byte[]");
    // DATE, TIME and TIMESTAMP use unqualified names; the generated file resolves them through its
    // import of java.sql.*.
    jdbcToJava.put(new Integer(Types.DATE),          "Date");
    jdbcToJava.put(new Integer(Types.TIME),          "Time");
    jdbcToJava.put(new Integer(Types.TIMESTAMP),     "Timestamp");
  }


  /**
   * Records the project for the rest of the generation, then builds the source exactly as the
   * single-argument overload does.
   */
  public void generateSource(Vector aJavaTypes, IProject project)
  {
    this.project = project;
    generateSource(aJavaTypes);
  }
 
  /**
   * Generates the source code for the stored procedure
   * 
   * @param aJavaTypes - the Java types to use for the iterator declarations
   *                     in the generated Java source
   */
  public void generateSource(Vector aJavaTypes)
  {
	  
    // The append order is the layout of the generated file: prolog, header, package, imports,
    // context declaration, class header with iterators, member data, method, fragments, then the
    // closing brace.
    StringBuffer sb = new StringBuffer(512);
    int curTabIndent;
    
    sb.append(getProlog("SQLJ"));
    sb.append(getHeaderFragment());
    sb.append(getPackageName());
	sb.append(getImports());
	sb.append(getConnectionContextDecl());
	sb.append(getImportFragment());
    // Must run before getMethodBegin, because its iterator declarations set myRsCount, which
    // getMethodBegin uses to declare one cursor variable per iterator.
    sb.append(getClassBegin(aJavaTypes));
    sb.append(getMbrDataFragment());
    // Must run before the getMethodBody calls, because it fills myIntoVars, which controls the _HV
    // renaming of SELECT INTO targets in the body.
    sb.append(getMethodBegin());
    curTabIndent = 2;
    getMethodBody(curTabIndent);  //***** result is discarded

    // Set between the two body passes, so any reset made during the second pass decides the final
    // value.
    isErrorHandling = true;
    sb.append(getErrorHandleBegin());
    
    curTabIndent = 3;
    // This second pass, at indent level 3, produces the body text placed inside the try block
    // opened just above.
    sb.append(getMethodBody(curTabIndent));
    // The OUT parameters are assigned only when the procedure has OUT parameters, after the body
    // and still inside the try.
    if ( myOutCount > 0 )
      sb.append(getSetReturnParms(curTabIndent));
    
    sb.append(getErrorHandleEnd());
    sb.append(getMethodEnd());
    sb.append(getMethodFragment());

    sb.append(getClassEnd());
    
    mySPCode = formatSource(sb.toString(), true);
  }


  /**
   * Determines the Java and DML to use in the method body, and formats 
   * it appropriately.
   * @param aTabCount the level to indent
   * @return the method body source
   */
  private String getMethodBody(int aTabCount)
  {
    
    StringBuffer sb = new StringBuffer(128);    
   
    // 1. Initialize context
    sb.append(tabIn(aTabCount)).append("ctx = new SPContext( \"jdbc:default:connection\", false );\n");

    // With no DML, only the context creation line is emitted.
    if ( myDML != null )
    {
      SQLStatement sqlStmt;
      String sql;
      
      // queries() selects the layout: 1 gives a single statement, 2 gives several statements
      // chosen by a switch or run in sequence, and 0 emits no statements.
      if ( queries() == 1 )
      {
        sqlStmt = (SQLStatement) myDML.firstElement();
        // A statement that returns rows is assigned to the iterator cursor1; any other statement
        // is a plain SQLJ clause.
        if ( sqlStmt.isResultSetInDML() )
          sb.append(tabIn(aTabCount)).append("#sql [ctx] cursor1 =\n");
        else
          sb.append(tabIn(aTabCount)).append("#sql [ctx]\n");
        
        if ( sqlStmt.isSelectInto() )
          sql = modifySqlWithIntoVars(sqlStmt.getDML());
        else
          sql = sqlStmt.getDML();
        
        sb.append(formatSQL(sql, tabIn(aTabCount)));
        // The result set is exposed through the rs1 OUT array only when the procedure returns
        // result sets.
        if ( sqlStmt.isResultSetInDML() && returnResultSet() )
          sb.append(tabIn(aTabCount)).append("rs1[0] = cursor1").append(".getResultSet();\n");
      }
      else if ( queries() == 2 )
      {
        // With at most one result set allowed, a switch on the query-selector parameter runs
        // exactly one statement per call. Each case is numbered by its statement index, and each
        // row-returning case writes its own cursor into the shared rs1[0].
        if ( getSP().getMaxResultSets() <= 1 )
        {
          sb.append(tabIn(aTabCount)).append("switch (").append(mySQLWhichQueryName).append(")\n");
          sb.append(tabIn(aTabCount)).append("{\n");
          int i = 0;
          int rsCount = 0;
          Enumeration e = myDML.elements();
          while (e.hasMoreElements())
          {
            sqlStmt = (SQLStatement) e.nextElement();
            if ( sqlStmt.isSelectInto() )
              sql = modifySqlWithIntoVars(sqlStmt.getDML()).trim();
            else
              sql = sqlStmt.getDML().trim();

            // Case labels count every statement, while rsCount counts only the row-returning ones.
            // For DML [UPDATE, SELECT], case 0 is the UPDATE and case 1 assigns cursor1.
            sb.append(tabIn(aTabCount+1)).append("case ").append(i++).append(":\n");
            if ( sqlStmt.isResultSetInDML() )
            {
              ++ rsCount;
              sb.append(tabIn(aTabCount+2)).append("#sql [ctx] cursor").append(rsCount).append(" =\n");
            }
            else
              sb.append(tabIn(aTabCount+2)).append("#sql [ctx]\n");
            
            sb.append(formatSQL(sql, tabIn(aTabCount+2)));
            if ( sqlStmt.isResultSetInDML() && returnResultSet() )
              sb.append(tabIn(aTabCount+2)).append("rs1[0] = cursor").append(rsCount).append(".getResultSet();\n");
            sb.append(tabIn(aTabCount+2)).append("break;\n");
          }
          sb.append(tabIn(aTabCount+1)).append("default:\n");
          sb.append(tabIn(aTabCount+2)).append("break;\n");
          sb.append(tabIn(aTabCount)).append("}\n");
        }
        else
        {
          // With several result sets allowed, every statement runs in sequence, and the n-th
          // row-returning statement fills rsn[0]. For [SELECT, UPDATE, SELECT] that gives rs1[0]
          // from cursor1 and rs2[0] from cursor2.
          int rsCount = 0;
          Enumeration e = myDML.elements();
          while (e.hasMoreElements())
          {
            sqlStmt = (SQLStatement) e.nextElement();
            if ( sqlStmt.isSelectInto() )
              sql = modifySqlWithIntoVars(sqlStmt.getDML()).trim();
            else
              sql = sqlStmt.getDML().trim();
            
            if ( sqlStmt.isResultSetInDML() )
            {
              ++ rsCount;
              sb.append(tabIn(aTabCount)).append("#sql [ctx] cursor").append(rsCount).append(" =\n");
            }
            else
              sb.append(tabIn(aTabCount)).append("#sql [ctx]\n");
            
            sb.append(formatSQL(sql, tabIn(aTabCount)));
            
            if ( sqlStmt.isResultSetInDML() && returnResultSet() )
              sb.append(tabIn(aTabCount)).append("rs").append(rsCount).append("[0] = cursor"+  rsCount + ".getResultSet();\n");
          }
        }      
      }
      else if ( queries() == 0 )
      {
        isErrorHandling = false;
      }

      // When result sets are not returned but statements still open cursors, the generated code
      // gets a commented-out sample of reading the rows, followed by real statements that close
      // every cursor.
      if ( !returnResultSet() && isAnyResultSetInDMLs() )
      { 
        int count = 1;
        int rsCount = getNumberOfResultSetsInDML();
        sb.append(tabIn(aTabCount)).append("// ").append(getComment10() ).append("\n");
        // With more than one row-returning statement the sample uses a switch whose case labels
        // are statement indexes, matching the generated switch. For [UPDATE, SELECT, SELECT] it
        // shows case 1 with cursor1 and case 2 with cursor2.
        if ( rsCount > 1 )
        {
	        sb.append(tabIn(aTabCount)).append("// ResultSet rs1 = null;\n");
	        sb.append(tabIn(aTabCount)).append("// switch(").append(mySQLWhichQueryName).append(")\n");
	        sb.append(tabIn(aTabCount)).append("// {\n");
		  
	        int stmtCount = 0;
	        Enumeration e1 = myDML.elements();
	        while (e1.hasMoreElements())
	        {
	          sqlStmt = (SQLStatement) e1.nextElement();
	          if ( sqlStmt.isResultSetInDML() )
	          {
	  	        sb.append(tabIn(aTabCount)).append("// ").append(tabIn(1)).append("case ").append(stmtCount).append(" :\n");
	  	        sb.append(tabIn(aTabCount)).append("// ").append(tabIn(2)).append("rs1 = cursor").append(count).append(".getResultSet();\n");
	  	        sb.append(tabIn(aTabCount)).append("// ").append(tabIn(2)).append("break;\n");
	  	        ++count;
	          }
	          ++stmtCount;
	        }
	        sb.append(tabIn(aTabCount)).append("// }\n");
        }
        else
        {
	        sb.append(tabIn(aTabCount)).append("// ResultSet rs1 = cursor").append(count).append(".getResultSet();\n");
        }
	        
        sb.append(tabIn(aTabCount)).append("// while (rs1.next())\n");
        sb.append(tabIn(aTabCount)).append("// {\n");
        sb.append(tabIn(aTabCount)).append("//\n");
        sb.append(tabIn(aTabCount)).append("// }\n");

        // The cursor numbering restarts at 1 so that the close statements name the same
        // cursor1..cursorN that were declared.
        count = 1;
        Enumeration e1 = myDML.elements();
        while (e1.hasMoreElements())
        {
          sqlStmt = (SQLStatement) e1.nextElement();
          if ( sqlStmt.isResultSetInDML() )
          {
            if ( count == 1 )
              sb.append("\n").append(tabIn(aTabCount)).append("// ").append(getComment3()).append("\n");
            sb.append(tabIn(aTabCount)).append("if (cursor").append(count).append(" != null) cursor").append(count).append(".close();\n");
            ++count;
          }
        }
      }
    }
    else
    {
      isErrorHandling = false;
    }
    
    return sb.toString();
  }
  
 /**
  * Collects the :host variables that appear after both SELECT and INTO and before the first FROM,
  * splitting on commas and whitespace. For "SELECT A, B INTO :X, :Y FROM T" it returns X and Y,
  * with each name ending where Utility.indexOfEndVar reports.
  */
 private Vector getIntoVars(String aSql)
  {
    int t = 0;
    int intoPos = -1;
    int selectPos = -1;
    Vector intoVars = new Vector();
    StringTokenizer st = new StringTokenizer(aSql, ", \n\r\t");
    while (st.hasMoreTokens())
    {
      ++t;
      String token = st.nextToken();
      if ( token.equalsIgnoreCase("SELECT") )
        selectPos = t;
      else if ( token.equalsIgnoreCase("INTO") )
        intoPos = t;
      else if ( token.equalsIgnoreCase("FROM") )
        break;
      else if ( intoPos > 0 && selectPos > 0 && token.charAt(0) == ':' )
      {
        int endPos = Utility.indexOfEndVar(token, 1);
        String colonVar = token.substring(1, endPos);
        intoVars.addElement(colonVar);
      }
    }
    return intoVars;
  }
 
 /**
  * Wraps the DML in SQLJ braces followed by a semicolon and gives every line the prefix aBegin
  * plus one extra indent level. Each CR or LF character in the DML starts a new prefixed line, so
  * the statement's own line breaks are kept under the new indentation.
  */
 private String formatSQL(String aDml, String aBegin)
  {
    // Wraps the DML in an SQLJ clause block, indenting each of its lines
        StringBuffer stuff = new StringBuffer();
        stuff.append(aBegin).append("{\n");
        String lineBegin;
        if ( aBegin == null )
          lineBegin = "";
        else
          lineBegin = aBegin;
        stuff.append(lineBegin).append(tabIn(1));
        for (int i = 0; i < aDml.length(); i++)
        {
          char c = aDml.charAt(i);
          if ( c == '\n' || c == '\r' )
            stuff.append("\n").append(lineBegin).append(tabIn(1));
          else
            stuff.append(c);
        }
        stuff.append("\n").append(lineBegin).append("};\n");
        return stuff.toString();
  }
  
  /**
   * Gets the imports for the stored procedure 
   * @return a String containing the imports
   */
  public  String getImports()
  {
    // java.sql.* is needed for the SQLException and ResultSet names in the generated code, and the
    // sqlj.runtime packages for the iterator and context types.
    return (new StringBuilder()).append("import java.sql.*;           // ").append(getComment6()).append("\n").toString() +
           "import sqlj.runtime.*;\n" +
           "import sqlj.runtime.ref.*;\n";
  }
  
  
  /**
   * Gets the connection context declaration for the stored procedure
   * @return the connection context declaration
   */
  private String getConnectionContextDecl()
  {
	  // Declares the SPContext connection-context class; getMethodBody instantiates it on the
	  // default connection and the catch block closes it.
	  return "#sql context SPContext;\n";
  }
  
  /**
   * Gets the beginning of the class for the stored procedure
   * @param aJavaTypes - the Java types to use for the iterator declarations
   * @return the class beginning source
   */
  private String getClassBegin(Vector aJavaTypes)
  {
    StringBuffer sb = new StringBuffer();
    
    int rsCount = 0;
    int count = 1;
    rsCount = getNumberOfResultSetsInDML();

    sb.append("\n");
    
    // The iterator declarations are emitted only when queries() is nonzero, ahead of the class
    // header, so they are top-level declarations in the generated file.
    Enumeration e1 = myDML.elements();
    while (e1.hasMoreElements())
    {
      SQLStatement sqlStmt = (SQLStatement) e1.nextElement();
      if ( sqlStmt.isResultSetInDML() )
      {
        ++count;
      }
    }
    if ( queries() != 0  )
      sb.append(getIteratorDeclarations(0, aJavaTypes));
    sb.append("\npublic class ").append(getClassName());
    sb.append("\n{\n");
    return sb.toString();
  }
  
  
  /**
   * Gets the iterator declarations for the stored procedure source
   * @param aCursorSuffix - an identifier for the iterator
   * @param aJavaTypes - the Java types to use for the iterator declarations
   * @return the iterator declaration source
   */
  private String getIteratorDeclarations(int aCursorSuffix, Vector aJavaTypes)
  {

    // aJavaTypes is indexed by result-set ordinal: its n-th element is the Vector of column type
    // names for the n-th row-returning statement.
    int rsCount = 0;
    int intCount = 0;
    int boolCount = 0;
    StringBuffer sb = new StringBuffer();
    
    Enumeration e1 = myDML.elements();
    while (e1.hasMoreElements())
    {
      SQLStatement sqlStmt = (SQLStatement) e1.nextElement();
      if ( sqlStmt.isResultSetInDML() )
      {
	        Vector aJavaType = (Vector) aJavaTypes.get(rsCount);

	        ++ rsCount;
	        // A zero suffix numbers the iterators sequentially, so the names match the cursor
	        // variables that getMethodBegin declares.
	        int cursorSuffix = aCursorSuffix == 0 ? rsCount : aCursorSuffix;
		      
	        // When no column types are known, a message chosen by whether the connection info has
	        // a shared connection is written as a comment above the declaration and kept in
	        // myGenErrMsg; the iterator is then declared with an empty column list.
	        if ( ( aJavaType != null && aJavaType.size() == 0 ) || aJavaType == null )
	        {
	          String comment = null;
	          if ( getConInfo().getSharedConnection() != null )
	            comment = getComment14();
	          else
	            comment = getComment15();
	          sb.append("// ").append( comment ).append("\n");
	          myGenErrMsg = comment;
	        }
	        // For example, types [int, String] on the first result set give "#sql iterator
	        // <class>_Cursor1 ( int, String );".
	        sb.append("#sql iterator ").append(getClassName()).append("_Cursor").append(cursorSuffix).append(" ( ");
	        boolean firstTime = true;
	        if ( aJavaType != null )
	        {
    	        Enumeration e2 = aJavaType.elements();
    	        while(e2.hasMoreElements())
    	        {
    	          if ( firstTime )
    	            firstTime = false;
    	          else
    	            sb.append(", ");
    	          sb.append((String) e2.nextElement());
    	        }
	        }
	        sb.append(" );\n");
      }
    }
    // These are stored for later steps; getMethodBegin relies on myRsCount matching the number of
    // iterators declared here.
    myRsCount = rsCount;
    myIntCount = intCount;
    myBoolCount = boolCount;
    return sb.toString();
  }
  

  
  /**
   * Gets the class ending for the stored procedure
   * @return the class end
   */
  private String getClassEnd()
  {
    return "}\n";
  }
  
  
   /**
    * The prefix text is reused by getMethodBegin to indent continuation lines of the parameter
    * list through spaceIn.
    */
   String getMethodPrefix()
  {
    StringBuilder methodPrefix = new StringBuilder();
    
    methodPrefix.append( tabIn(1) ).append("public static void ").append(getMethodName()).append(" ( ");
    
    return methodPrefix.toString();
  }  
  /**
   * Gets the beginning of the method definition for the stored procedure
   * @return the method begin source
   */
  private String getMethodBegin()
  {
    Vector tempVars = new Vector();
    StringBuffer sb = new StringBuffer(128);
    
      // The ResultSet[] parameters are added only when the procedure returns result sets, one per
      // allowed result set, rs1 through rsN, where N is getMaxResultSets; a comma is placed before
      // them only if there are other parameters.
      sb.append( getMethodPrefix() ).append( mySPParms);
      if (returnResultSet() ) 
      {
	      if ( mySPParms != null && mySPParms.trim().length() > 0 )
	        sb.append(",\n").append(spaceIn(getMethodPrefix()));
	
	      int numResults = getSP().getMaxResultSets();
	      for (int rsCount = 1; rsCount <= numResults; rsCount++)
	      {
	        sb.append("ResultSet[] rs").append(rsCount);
	        if ( rsCount < numResults )
	          sb.append(", ");
	      }	        
	    }
	    sb.append(" ) ");
    // The throws clause follows the SQLException setting; when SQLException is not thrown, the
    // catch block copies the error into the OUT parameters instead.
    if ( getThrowsSQLEXCEPTION() )
      sb.append("throws SQLException, Exception\n");
    else
      sb.append("throws Exception\n");
    sb.append(tabIn(1)).append("{\n");

    //***** 1. declare iterator variable(s)
    for (int i = 1; i <= myRsCount; i++)
      sb.append(tabIn(2)).append(getClassName()).append("_Cursor").append(i).append(" cursor") .append(i).append(" = null;\n");	      

    //***** 2. find INTO variables
    if ( myDML != null )
    {
	    // Collects INTO target names from every statement, skipping duplicates, so that a variable
	    // used by several statements is declared only once.
	    Enumeration e1 = myDML.elements();
	    while (e1.hasMoreElements())
	    {
	      SQLStatement sqlStmt = (SQLStatement) e1.nextElement();
	      Vector intoVars = getIntoVars(sqlStmt.getDML());
	      Enumeration e2 = intoVars.elements();
	      while (e2.hasMoreElements())
	      {
	        String varName = (String) e2.nextElement();
	        if ( ! tempVars.contains(varName) )
	          tempVars.addElement(varName);
	      }
	    }
	    myIntoVars = tempVars;

	    //***** 3. generate java type declaration for SELECT INTO var
	    Enumeration e1x = tempVars.elements();
	    while (e1x.hasMoreElements())
	    {
	      String varName = (String) e1x.nextElement();
	      if ( getSP().getParameters() != null )
	      {
	        Iterator e2 = getSP().getParameters().iterator();
	        while (e2.hasNext())
	        {
	          Parameter param = (Parameter) e2.next();
	          // Add space separation between DataType and Name
	          if ( varName.equals(param.getName()) )
	          {
	            sb.append(tabIn(2)).append(removeArrayNotation((String)jdbcToJava.get(new Integer(ModelUtil.getJdbcEnumType(DataToolsPlugin.getDefault().getConnectionManager().getConnectionInfo(getSP()), param.getDataType())))))
	              .append(" ").append(varName).append("_HV = ").append(varName).append("[0];\n");
	            break;
	          }
	        }
	      }
	    }
    }

    //***** 4. declare connection context
    sb.append(tabIn(2)).append("SPContext ctx = null;\n");

    return sb.toString();
  }
  
  
  /**
   * Gets the method ending for the stored procedure
   * @return the method end
   */
  private String getMethodEnd()
  {
    StringBuffer sb = new StringBuffer();
    
    sb.append(tabIn(1)).append("}\n");
    return sb.toString();
  }

  
  /**
   * Gets the beginning of the error handling for the stored procedure
   * @return the error handling begin source
   */
  private String getErrorHandleBegin()
  {
    // The matching closing brace and catch clause come from getErrorHandleEnd, so the two must be
    // emitted as a pair around the method body.
    return (new StringBuilder()).append(tabIn(2)).append("try\n").toString() + 
           tabIn(2) + "{\n";
  }
  
  
  /**
   * Gets the end of the error handling for the stored procedure
   * @return the error handling end source
   */
  private String getErrorHandleEnd()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(tabIn(2)).append("}\n");

        sb.append(tabIn(2)).append("catch (SQLException e)\n").
           append(tabIn(2)).append("{\n");
    // When SQLException is not thrown, the exception's state, code and message are written only to
    // the diagnostic OUT parameters whose positions are nonzero.
    if ( !getThrowsSQLEXCEPTION() )
    {
      sb.append(tabIn(3)).append("// ").append(getComment5(sqlExceptionReturnParmCount())).append("\n");
            if ( mySQLStatePosition != 0 )
              sb.append(tabIn(3)).append(mySQLStateName).append("[0] = e.getSQLState();\n");
            if ( mySQLCodePosition != 0 )
              sb.append(tabIn(3)).append(mySQLCodeName).append("[0] = e.getErrorCode();\n");
    	  if ( mySQLMsgPosition != 0 )
    	  	sb.append(tabIn(3)).append(mySQLMessageName).append("[0] = e.getMessage();\n");
    }
       int count = 0;
    // On error, every cursor of a row-returning statement is closed inside a nested try whose own
    // SQLException is swallowed, so a failure while closing does not replace the original error.
    if ( myDML != null )
    {
		    Enumeration e = myDML.elements();
		    while (e.hasMoreElements())
		    {
		      SQLStatement sqlStmt = (SQLStatement) e.nextElement();
		      if ( sqlStmt.isResultSetInDML() )
		      {
		        if ( count == 0 )
		        {
		          sb.append("\n");
		          sb.append(tabIn(3)).append("// ").append(getComment3()).append("\n");
		            
		          sb.append(tabIn(3)).append("try\n");
		          sb.append(tabIn(3)).append("{\n");
		        }
		        ++count;
			      sb.append(tabIn(4)).append("if (cursor").append(count).append(" != null) cursor").append(count).append(".close();\n");
		      }
		    }
    }
    sb.append(tabIn(4)).append("if (ctx != null) ").append("ctx.close();\n");
    // The nested try is closed only when one was opened, that is, when at least one cursor-close
    // line was written.
    if (count != 0)
    {
    	sb.append(tabIn(3)).append("} catch (SQLException e2) { /* ").append(getComment8()).append(" */ }\n");
    }
 
    // With the SQLException setting on, the original exception is rethrown after cleanup.
    if ( getThrowsSQLEXCEPTION() )
      sb.append(tabIn(3)).append("throw e;\n");
    sb.append(tabIn(2)).append("}\n");
    return sb.toString();
  }


  /**
   * Appends the _HV suffix to every colon variable in the SQL that is a collected INTO target and
   * leaves other host variables unchanged. With INTO targets [X], "SELECT C INTO :X FROM T WHERE K
   * = :P" becomes "SELECT C INTO :X_HV FROM T WHERE K = :P".
   */
  private String modifySqlWithIntoVars(String aSql)
  {
    int pos = 0;
    int beginVar;
    int endVar;

    if ( myIntoVars == null )
      return aSql;
    
    StringBuffer sb = new StringBuffer(128);
    
    beginVar = getIndexOf(aSql, ':', pos);
    endVar = Utility.indexOfEndVar(aSql, beginVar);
    while (beginVar > -1)
    {
      sb.append(aSql.substring(pos, endVar));
      String varName = aSql.substring(beginVar + 1, endVar);
      if ( myIntoVars.contains(varName) )
        sb.append("_HV");
      // Copying resumes from the end of each variable, so the text between variables passes
      // through as it is and only the suffix is inserted.
      pos = endVar;
      beginVar = getIndexOf(aSql, ':', endVar);
      if ( beginVar > -1 )
        endVar = Utility.indexOfEndVar(aSql, beginVar);
    }

    sb.append(aSql.substring(endVar));
    
    return sb.toString();
  }

  
  /**
   * Writes the success-path assignments for parameters whose mode value is 1 or 2. The SQLSTATE,
   * SQLCODE and message parameters get success values: "00000", 0 and a blank. Each other
   * parameter gets its _HV local if it was an INTO target, otherwise its own [0] element.
   */
  private String getSetReturnParms(int aTabCount)
  {
    int count = 1;
    StringBuffer sb = new StringBuffer(64);

    sb.append("\n");
    sb.append(tabIn(aTabCount)).append("// ").append(getComment5(myOutCount)).append("\n");
    if ( getSP().getParameters() != null )
    {
      Iterator e = getSP().getParameters().iterator();
      while (e.hasNext())
      {
        Parameter param = (Parameter) e.next();
        if ( param.getMode().getValue() == 1  ||  param.getMode().getValue() == 2)
        {
          String pName = param.getName().trim();
            if ( pName.equals(mySQLStateName) )
              sb.append(tabIn(aTabCount)).append(pName).append("[0] = \"00000\";  // ").append( getComment4("SQLSTATE"));
            else if ( pName.equals(mySQLCodeName) )
              sb.append(tabIn(aTabCount)).append(pName).append("[0] = 0;         // ").append(  getComment4("SQLCODE"));
            else if ( pName.equals(mySQLMessageName) )
              sb.append(tabIn(aTabCount)).append(pName).append("[0] = \" \";    // ").append(  getComment4("SQLMessage"));
            else
            {
              String suffix;
              if ( myIntoVars != null && myIntoVars.contains(pName) )
                suffix = "_HV";
              else
                suffix = "[0]";
              sb.append(tabIn(aTabCount)).append(pName).append("[0] = ").append(pName).append(suffix).append(";");
            }
            sb.append("\n");
          }
        count ++;
      }
    }

    return sb.toString();
  }
  
  /**
   * These helpers return message texts from RoutinesCoreMessages that are written into the
   * generated code as comments.
   */
  private String getComment10()
  {
    return RoutinesCoreMessages.CODE_GEN_ACCESS_QUERY_RESULTS2; 
  }
 
  private String getComment11()
  {
    return RoutinesCoreMessages.CODE_GEN_UNCOMMENT_AND_MOVE1; 
  }

  private String getComment12()
  {
    return RoutinesCoreMessages.CODE_GEN_UNCOMMENT_AND_MOVE2; 
  }

  private String getComment13()
  {
    return RoutinesCoreMessages.CODE_GEN_NO_ITERATOR_TYPES1; 
  }
 
  private String getComment14()
  {
    return RoutinesCoreMessages.CODE_GEN_NO_ITERATOR_TYPES2; 
  }
  private String getComment15()
  {
    return RoutinesCoreMessages.CODE_GEN_NO_ITERATOR_TYPES3; 
  }
  
  /**
   * Does nothing
   */
  public void installSource() {
  }
  /**
   * Does nothing
   */
  public void deleteSource() {
  }
  /**
   * Does nothing
   */
  public void installClass() {
  }
  /**
   * Does nothing
   */
  public void deleteClass() {
  }
  /**
   * Does nothing
   */
  public void registerSP() {
  }
  /**
   * Does nothing
   */
  public void dropSP() {
  }

  /**
   * Reads each file in importFragments through Utility.getSourceFromFile and appends every
   * non-empty result followed by a newline. An exception prints its stack trace and returns the
   * text gathered so far.
   */
  public String getImportFragment() 
  { 
  	StringBuffer importFgmt = new StringBuffer();

	try{
	  	if ((importFragments != null)&&(!importFragments.isEmpty()))
		{
			Iterator iter = importFragments.iterator();
			while (iter.hasNext()) 
			{
				Object obj = iter.next();
				if( obj instanceof File )
				{
					File new_obj = (File)obj;
					String source = Utility.getSourceFromFile(new_obj);
					if ((source != null)&&(source.length()>0))
					importFgmt = importFgmt.append(source).append("\n");
				}
			}
  	  		
	  	}
	  } catch (Exception e) {
	  	e.printStackTrace();
	  }
  	  
  	return importFgmt.toString();	
  }
  
  /**
   * Takes a semicolon-separated list of paths and replaces any previous list with one File per
   * path; existence is not checked here.
   */
  public void setImportFragment(String fragmentFilename)
  { 
	  try { 
	  	importFragments = new Vector();
	    if(fragmentFilename!="")
		{
			StringTokenizer st = new StringTokenizer(fragmentFilename, ";");
		    while (st.hasMoreTokens()) 
		    {
		      importFragments.addElement(new File(st.nextToken()));
		    }
    	}
  	  }catch (Exception e) {}
  }
  
  /**
   * Stores the file only if it exists and is a regular file; otherwise the previous value is kept.
   */
  public void setImportFragment( File file )
  {
  	try {
  	  if(file.exists() && file.isFile())
	  	importFragment = file;
  	  }catch (Exception e) {}
  }

  /**
   * Indents every line of each fragment file by one level so it sits inside the class, and adds a
   * blank line after each file. StringTokenizer skips empty tokens, so blank lines inside a
   * fragment are dropped.
   */
  public String getMbrDataFragment()
  { 
  	StringBuffer mbrDataFgmt = new StringBuffer();
	try{
	 	if ((mbrDataFragments != null) && (!mbrDataFragments.isEmpty()))
		{
			Iterator iter = mbrDataFragments.iterator();
			while(iter.hasNext()) 
			{
				Object obj = iter.next();
				if(obj instanceof File) 
				{
					File new_obj = (File)obj;
					String source = Utility.getSourceFromFile(new_obj);
                    if (( source != null ) && (source.length() > 0))
                    {
                    	StringTokenizer st = new StringTokenizer(source, "\n");
                    	while (st.hasMoreTokens()) {
                        	mbrDataFgmt.append(tabIn(1)).append(st.nextToken()).append("\n");
                        }
                        mbrDataFgmt.append("\n");
                    }				
				}
			}
  	  }
  	  } catch (Exception e) {}
  	  return mbrDataFgmt.toString();
  }
  
  /**
   * Same splitting rule as setImportFragment: a semicolon-separated path list replaces
   * mbrDataFragments.
   */
  public void setMbrDataFragment(String fragmentFilename) 
  { 
  	 try { 
       mbrDataFragments = new Vector();
       if ( fragmentFilename != "" )
        {
			StringTokenizer st = new StringTokenizer(fragmentFilename, ";");
                while (st.hasMoreTokens()) {
                    mbrDataFragments.addElement(new File(st.nextToken()));
                }
        }
	   } catch (Exception e) {}
  }
  
  public void setMbrDataFragment( File file )
  {
  	try{
	 	if (file.exists() && file.isFile()) {
			mbrDataFragment = file;
		}
	   } catch (Exception e) {}
  }
  
  /**
   * Emitted after the generated method and before the class end. Each fragment starts with a
   * newline and each of its lines is indented one level.
   */
  public String getMethodFragment()
  {
  	StringBuffer methodFgmt = new StringBuffer();
  	
  	try{
      if (( methodFragments != null ) && (!methodFragments.isEmpty()))
        {
				Iterator it = methodFragments.iterator();
				while (it.hasNext()) 
        {
					Object obj = it.next();
					if(obj instanceof File){
						String source = Utility.getSourceFromFile((File) obj);
            if (( source != null ) && (source.length() > 0))
              {
              methodFgmt.append("\n");
							StringTokenizer st = new StringTokenizer(source, "\n");
                  while (st.hasMoreTokens()) 
                  {
                      methodFgmt.append(tabIn(1)).append(st.nextToken()).append("\n");
                  }								

              }
          }
	  	}
        }
	  } catch (Exception e) {}
  	  return methodFgmt.toString();
  }
  
  /**
   * The string is split on semicolons, but only the first path is kept, so at most one method
   * fragment file is used.
   */
  public void setMethodFragment(String fragmentFilename)
  {
      try {
        methodFragments = new Vector();
        if ( fragmentFilename != "" )
        {
        	StringTokenizer st = new StringTokenizer(fragmentFilename, ";");
            if (st.hasMoreTokens()) 
            {
                String tempName = st.nextToken();
                methodFragments.addElement(new File(tempName));
            }
        }
        } catch (Exception e) {}
  }
  
  /**
   * Stores the file only if it exists and is a regular file.
   */
  public void setMethodFragment( File file )
  {
  	try {
	  	if (file.exists() && file.isFile()) {
			methodFragment = file;
	  	}
	  } catch (Exception e) {}    
  }

	/**
	 * Returns the CREATE PROCEDURE DDL for the given procedure and connection, built by
	 * getCreateProcedureDDL.
	 */
	public String showCreateDDL(ConnectionInfo conInfo, DB2Procedure aProcedure) {
		
		return getCreateProcedureDDL(conInfo, aProcedure);
	}
}
