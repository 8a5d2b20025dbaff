/*
 * Builds the Java source text of a JDBC stored procedure class and stores it in mySPCode.
 * generateSource appends, in file order, the prolog, header, package, imports, an optional import
 * fragment, the class and method openings, the generated statement body, output-parameter
 * assignments, error handling and an optional method fragment. The body rewrites each SQL
 * statement's :name host variables as ? markers and emits matching PreparedStatement setter calls,
 * chosen from a shared map of JDBC type codes to setter names. The fragment files must be set
 * before generateSource runs, because they are read only while it builds the text. The install,
 * delete, register and drop operations are empty here, and DDL display is handed to the parent
 * class.
 */
package com.ibm.datatools.routines.core.cg;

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

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class SPCodeMgrJDBC extends SPCodeMgr
{

  /**
   * Maps boxed java.sql.Types codes to the PreparedStatement setter name written into generated
   * code. It is static, so all instances share it, and each constructor call rebuilds it.
   */
  private static HashMap javaPrepStmt;
  /**
   * Optional files whose text is spliced into the generated class; each is null until set, and
   * each is read only while source is generated.
   */
  private File importFragment;
  private File methodFragment;
  private File mbrDataFragment;


  /**
   * REAL maps to setFloat while FLOAT and DOUBLE both map to setDouble; BINARY, VARBINARY and
   * LONGVARBINARY all use setBytes.
   */
  public SPCodeMgrJDBC()
  {
    javaPrepStmt = new HashMap();

    javaPrepStmt.put(new Integer(Types.CLOB),    "setClob");
    javaPrepStmt.put(new Integer(Types.LONGVARCHAR),     "setString");
    javaPrepStmt.put(new Integer(Types.VARCHAR),     "setString");
    javaPrepStmt.put(new Integer(Types.DECIMAL),     "setBigDecimal");
    javaPrepStmt.put(new Integer(Types.NUMERIC),     "setBigDecimal");
    javaPrepStmt.put(new Integer(Types.BIT),     "setBoolean");
    javaPrepStmt.put(new Integer(Types.CHAR),    "setString");
    javaPrepStmt.put(new Integer(Types.TINYINT), "setByte");
    javaPrepStmt.put(new Integer(Types.BIGINT),  "setLong");
    javaPrepStmt.put(new Integer(Types.SMALLINT),    "setShort");
    javaPrepStmt.put(new Integer(Types.INTEGER), "setInt");
    javaPrepStmt.put(new Integer(Types.REAL),    "setFloat");
    javaPrepStmt.put(new Integer(Types.FLOAT),   "setDouble");
    javaPrepStmt.put(new Integer(Types.DOUBLE),  "setDouble");
    javaPrepStmt.put(new Integer(Types.BINARY),  "setBytes");
    javaPrepStmt.put(new Integer(Types.BLOB),  "setBlob");
    javaPrepStmt.put(new Integer(Types.VARBINARY),   "setBytes");    // Implemented using setBytes
    javaPrepStmt.put(new Integer(Types.LONGVARBINARY),   "setBytes");
    javaPrepStmt.put(new Integer(Types.DATE),    "setDate");
    javaPrepStmt.put(new Integer(Types.TIME),    "setTime");
    javaPrepStmt.put(new Integer(Types.TIMESTAMP),   "setTimestamp");
  }

  public void generateSource(Vector<Vector<String>> aJavaTypes, org.eclipse.core.resources.IProject project)
  {
    // Stores the project for inherited code, then runs the normal generation; this overload reads
    // nothing from aJavaTypes itself.
    this.project = project;
    generateSource(aJavaTypes);
  }

  public void generateSource(Vector aJavaTypes)
  {
    int curTabIndent;
    StringBuffer sb = new StringBuffer(512);
    sb.append(getProlog("JDBC"));
    sb.append(getHeaderFragment());
    sb.append(getPackageName());
    sb.append(getImports());
    sb.append(getImportFragment());
    sb.append(getClassBegin());
    sb.append(getMbrDataFragment());
    sb.append(getMethodBegin());

    // Inside the generated try block the statement lines sit three tabs deep; without it they sit
    // two deep, at method-body level.
    if (!getThrowsSQLEXCEPTION())  //catching SQLExceptions
    {
      sb.append(getErrorHandleBegin());
      curTabIndent = 3;
    }
    else                           //throwing SQLExceptions
    {
      curTabIndent = 2;
    }

    sb.append(getMethodBody(curTabIndent));

    // Output-parameter assignments are emitted only when the procedure has at least one OUT or
    // INOUT parameter.
    if( myOutCount > 0 )
    {
      sb.append(getSetReturnParms(curTabIndent));
    }

    if (!getThrowsSQLEXCEPTION())
    {
      sb.append(getErrorHandleEnd());
    }

    sb.append(getMethodEnd());
    sb.append(getMethodFragment());
    sb.append(getClassEnd());

    // The result is kept in mySPCode rather than returned, so callers read it after this method
    // finishes.
    mySPCode = sb.toString();
  }

  /**
   * Returns an empty string when myDML is null. When queries() is 1, only the first statement is
   * emitted. When it is 2, either every statement runs in sequence (more than one result set
   * declared) or a generated switch picks one statement at run time. Closing code for local result
   * sets follows either branch.
   */
  private String getMethodBody(int aTabCount)
  {
    StringBuffer sb = new StringBuffer(128);
    String myDefault = defaultStmt();

    // if DML statements exist.
    if (myDML != null)
    {
      if( queries() == 1 )
      {
        SQLStatement sqlStmt = getFirstSqlStatement();
        String pStmt[] = prepPrepareStatement(sqlStmt.getDML(), aTabCount);
        // Turns the rewritten SQL into a Java string-literal assignment to sql, split across lines
        // where the SQL has newlines.
        sb.append(this.formatSQL(pStmt[0], tabIn(aTabCount) + "sql = ", 3, true, false));
        sb.append(tabIn(aTabCount) + "stmt = con.prepareStatement( sql );\n");

        // The setter lines go after prepareStatement because they call methods on the stmt it
        // creates.
        sb.append(pStmt[1]);

        sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");

        // When the procedure returns result sets, rs1 is an output array parameter, so the result
        // set is stored in element [0]; otherwise rs1 is a local variable.
        if(!isAllUpdatesInDMLs() || isAnyResultSetInDMLs())
        {
          sb.append(tabIn(aTabCount) + "rs1");
          if(returnResultSet())
          {
            sb.append("[0]");
          }
          sb.append(" = stmt.getResultSet();\n");
        }
      }
      else if( queries() == 2 )
      {
        // Each statement gets its own prepared statement, and the n-th query fills rsN[0]. For
        // example, SELECT, UPDATE, SELECT fills rs1[0], runs executeUpdate for the UPDATE, then
        // fills rs2[0].
        if( getSP().getMaxResultSets() > 1 ) //Use one prepared statement for each sql stmt
        {
          int rsCount = 0;
          Enumeration e = myDML.elements();
          while( e.hasMoreElements() )
          {
            SQLStatement sqlStmt = (SQLStatement)e.nextElement();
            String sql = sqlStmt.getDML().trim();
            String pStmt[] = prepPrepareStatement(sql, aTabCount);
            sb.append(this.formatSQL(pStmt[0], tabIn(aTabCount) + "sql = ", 3, true, false));
            sb.append(tabIn(aTabCount) + "stmt = con.prepareStatement( sql );\n");
            sb.append(pStmt[1]);
            if( sqlStmt.isResultSetInDML() )
            {
              ++rsCount;
              sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");
              sb.append(tabIn(aTabCount) + "rs" + rsCount + "[0]" + " = stmt.getResultSet();\n");
            }
            else if( sqlStmt.isUpdateInDML() )
            {
              sb.append(tabIn(aTabCount) + "updateCount = stmt.executeUpdate();\n");
            }
            else // for statements other than SELECT and update statements.
            {
              sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");
            }
          }
        }
        else
        {
          // Case labels count from 0 in myDML order, so three statements give cases 0, 1 and 2.
          // The default case prepares the text returned by defaultStmt().
          sb.append(tabIn(aTabCount) + "switch (" + mySQLWhichQueryName + ")\n");
          sb.append(tabIn(aTabCount) + "{\n");

          int i = 0;
          Enumeration e = myDML.elements();
          while( e.hasMoreElements() )
          {
            SQLStatement sqlStmt = (SQLStatement)e.nextElement();
            String sql = sqlStmt.getDML().trim();

            // The indent is two levels deeper so the setter lines line up under the case label.
            String pStmt[] = prepPrepareStatement(sql, aTabCount + 2);

            sb.append(tabIn(aTabCount + 1)).append("case ").append(i++).append(":\n");
            sb.append(this.formatSQL(pStmt[0], tabIn(aTabCount + 2) + "sql = ", 3, true, false));
            sb.append(tabIn(aTabCount + 2) + "stmt = con.prepareStatement( sql );\n");
            sb.append(pStmt[1]);

            // When every statement is a query, or every one is an update, no execute line goes
            // inside the cases. A single execute is emitted after the switch instead, since stmt
            // holds whichever statement was chosen.
            if( !isAllResultSetsInDML() && !isAllUpdatesInDMLs() ) //print execute line only if not all stmts are QUERIES or all UPDATES
            {
              sb.append(tabIn(aTabCount + 2) + "bFlag = stmt.execute();\n");

              if(!isAllUpdatesInDMLs() || isAnyResultSetInDMLs())
              {
                sb.append(tabIn(aTabCount + 2) + "rs1");
                if(returnResultSet())
                {
                  sb.append("[0]");
                }
                sb.append(" = stmt.getResultSet();\n");
              }
            }
            sb.append(tabIn(aTabCount + 2) + "break;\n");
          }
          sb.append(tabIn(aTabCount + 1) + "default:\n");
          sb.append(tabIn(aTabCount + 2) + "sql = \"").append(myDefault).append("\";\n");
          sb.append(tabIn(aTabCount + 2) + "stmt = con.prepareStatement( sql );\n");

          // The default case executes only when the statements mix kinds; in the uniform cases the
          // shared execute after the switch covers it.
          if( ( isAnyUpdateInDMLs() || isAnyResultSetInDMLs() ) &&
              !isAllResultSetsInDML() &&
              !isAllUpdatesInDMLs() )
          {
            sb.append(tabIn(aTabCount + 2) + "bFlag = stmt.execute();\n");
          }

          sb.append(tabIn(aTabCount) + "}\n");

          // This runs after the switch closes, so it executes whichever statement the case
          // selected.
          if( isAllResultSetsInDML() )
          {
            sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");

            if(!isAllUpdatesInDMLs() || isAnyResultSetInDMLs())
            {
              sb.append(tabIn(aTabCount) + "rs1");
              if(returnResultSet())
              {
                sb.append("[0]");
              }
              sb.append(" = stmt.getResultSet();\n");
            }
          }
          else if( isAllUpdatesInDMLs() )
          {
            sb.append(tabIn(aTabCount) + "updateCount = stmt.executeUpdate();\n");
          }
          else // for statements other than SELECT and update statements.
          {
            if( !isAnyUpdateInDMLs() && !isAnyResultSetInDMLs() )
            {
              sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");
            }
          }
        }
      }

      // When result sets stay local instead of being returned, emits a commented-out read loop as
      // a template for the user, then closes rs1 and stmt.
      if( !returnResultSet() && isAnyResultSetInDMLs() )
      {
        sb.append("\n").append(tabIn(aTabCount) + "// ")
        .append(getComment2()).append("\n")
        .append(tabIn(aTabCount) + "//while (rs1.next())\n")
        .append(tabIn(aTabCount) + "//{\n")
        .append(tabIn(aTabCount) + "//\n")
        .append(tabIn(aTabCount) + "//}\n");

        sb.append("\n").append(tabIn(aTabCount) + "// ").append(getComment3()).append("\n");
        if( isAnyResultSetInDMLs() )
        {
          sb.append(tabIn(aTabCount) + "if (rs1 != null) rs1.close();\n");
        }
        sb.append(tabIn(aTabCount) + "if (stmt != null) stmt.close();\n");
      }
    }

    return sb.toString();
  }

  // Replaces each :host variable with ? and builds the matching stmt.setXxx() calls
  private String[] prepPrepareStatement(String aDml, int aTabCount)
  {
    StringBuffer sb = new StringBuffer();
    StringBuffer setVal = new StringBuffer();

    int count = 1;

    int pos0 = 0;
    int beginVar = getIndexOf(aDml, ':', pos0);
    int endVar = Utility.indexOfEndVar(aDml, beginVar);

    while( beginVar > -1 )
    {
      // Copies the SQL text between the previous variable and this one, then the marker.
      sb.append(aDml.substring(pos0, beginVar));
      sb.append(" ? ");
      String varName = aDml.substring(beginVar + 1, endVar);

      if( getSP() != null )
      {
        try
        {
          if( getSP().getParameters() != null )
          {
            Iterator e = getSP().getParameters().iterator();
            while( e.hasNext() )
            {
              Parameter param = (Parameter) e.next();
              // parameter modes: 0 = IN, 1 = OUT, 2 = INOUT
              if( (param.getMode().getValue() == 0 ||
                   param.getMode().getValue() == 2) )
              {
                if(param.getName().trim().equals(varName))
                {
                  // INOUT parameters are arrays in the generated method signature, so element [0]
                  // is passed.
                  if( param.getMode().getValue() == 2 )
                  {
                    setVal.append(tabIn(aTabCount)).append("stmt.")
                    .append(javaPrepStmt.get(new Integer(
                       ModelUtil.getJdbcEnumType(
                         getConInfo(), param.getDataType())))).append(
                    "( ").append(count).append(", ").append(varName)
                    .append("[0] );\n");
                  }
                  else
                  {
                    setVal.append(tabIn(aTabCount)).append("stmt.")
                    .append(javaPrepStmt.get(new Integer(
                       ModelUtil.getJdbcEnumType(
                         getConInfo(), param.getDataType())))).append(
                    "( ").append(count).append(", ").append(varName)
                    .append(" );\n");
                  }
                  // Stops at the first parameter whose trimmed name matches.
                  break;
                }
              }
            }
          }
        } // end try
        catch( NullPointerException e )
        {
          // If a parameter lacks a mode, name or data type, every setter line built so far for
          // this statement is dropped. Scanning goes on, so later markers can still add setters.
          setVal.setLength( 0);
        }
      }

      // Restarts scanning just past the variable; endVar is recomputed only when another colon is
      // found.
      pos0 = endVar;
      beginVar = getIndexOf(aDml, ':', endVar);
      if( beginVar > -1 )
      {
        endVar = Utility.indexOfEndVar( aDml, beginVar );
      }
      ++count;
    }
    // Appends the SQL text that follows the last variable, or the whole text when there was none.
    sb.append(aDml.substring(pos0));

    return new String[] { sb.toString().trim(), setVal.toString() };
  }

  /**
   * Converts SQL text into Java source: either a string literal continued with "+" lines (aComment
   * false) or // comment lines (aComment true). Line breaks outside single-quoted literals start a
   * new output line indented from aBegin via spaceIn. For example, "SELECT A\nFROM T" becomes sql
   * = "SELECT A" followed by + " FROM T"; on the next line.
   */
  private String formatSQL(String aSQL, String aBegin,
                           int anIndentShiftLeft, boolean aFirstIndent,
                           boolean aComment)
  {
    boolean insideDelimiter = false;
    StringBuffer stuff = new StringBuffer();
    String prefix;
    String suffix;
    String ending;
    String beginning;

    if( aComment )
    {
      prefix = "// ";
      suffix = "\n";
      ending = "\n";
      beginning = "// ";
    }
    else
    {
      prefix = "+ \" ";
      suffix = "\"\n";
      ending = "\";\n";
      beginning = "\"";
    }

    if( aFirstIndent )
    {
      stuff.append(aBegin);
    }
    stuff.append(beginning);

    for( int i = 0; i < aSQL.length(); i++ )
    {
      char c = aSQL.charAt(i);
      if( !insideDelimiter)
      {
        // In a CRLF pair the \r is skipped so the pair breaks the output line once, not twice.
        if ((c == '\r') && (i + 1 < aSQL.length()) && (aSQL.charAt(i + 1) == '\n'))
        {
          continue;
        }
        else if ((c == '\n') || (c == '\r'))
        {
          stuff.append(suffix).append(spaceIn(aBegin, anIndentShiftLeft)).append(prefix);
        }
        else
        {
          if( c == '\'' )
          {
            // A single quote opens an SQL literal. A doubled '' inside a literal closes and
            // reopens it, so the state still ends up correct.
            insideDelimiter = true;
          }
          // Double quotes are escaped because the output sits inside a Java string literal.
          if( c == '\"' )
          {
            stuff.append("\\");
          }
          stuff.append(c);
        }
      }
      else // insideDelimiter
      {
        // Inside an SQL literal, newlines are written as escape sequences so the literal keeps its
        // exact content instead of being split.
        if( c == '\n' )
        {
          stuff.append("\\n");
        }
        else if( c == '\r' )
        {
          stuff.append("\\r");
        }
        else if( c == '\'' )
        {
          insideDelimiter = false;
          stuff.append(c);
        }
        else
        {
          if( c == '\"' )
          {
            stuff.append("\\");
          }
          stuff.append(c);
        }
      }
    }
    stuff.append(ending);
    return stuff.toString();
  }

  /**
   * For each OUT and INOUT parameter, emits a [0] assignment. The SQLSTATE, SQLCODE and message
   * parameters get success defaults ("00000", 0 and " "). Every other parameter is assigned to
   * itself, as a placeholder the user can edit.
   */
  private String getSetReturnParms(int aTabCount)
  {
    int count = 1;
    StringBuffer sb = new StringBuffer(64);
    sb.append("\n");
    sb.append(tabIn(aTabCount)).append("// ")
    .append(getComment5(this.myOutCount)).append("\n");
    if( getSP().getParameters() != null )
    {
      Iterator e = getSP().getParameters().iterator();
      while( e.hasNext() )
      {
        Parameter param = (Parameter) e.next();
        // parameter modes: 1 = OUT, 2 = INOUT
        if( param.getMode().getValue() == 1 ||
            param.getMode().getValue() == 2 )
        {
          String pName = param.getName().trim();
          if( pName.equals( mySQLStateName ) )
          {
            sb.append(tabIn(aTabCount)).append(pName).append("[0] = \"00000\";  // ")
            .append(getComment4("SQLSTATE"));
          }
          else if( pName.equals( mySQLCodeName ) )
          {
            sb.append(tabIn(aTabCount)).append(pName).append("[0] = 0;         // ")
            .append(getComment4("SQLCODE"));
          }
          else if( pName.equals( mySQLMessageName ) )
          {
            sb.append(tabIn(aTabCount)).append(pName).append("[0] = \" \";    // ")
            .append(getComment4("SQLMessage"));
          }
          else
          {
            sb.append(tabIn(aTabCount)).append(pName).append("[0] = ").append(
                pName).append("[0];");
          }
          sb.append("\n");
        }
        ++count;
      }
    }
    return sb.toString();
  }

  public String getImports()
  {
    return new StringBuffer("import java.sql.*;                   // ")
    .append(getComment6()).append("\n").toString();
  }

  private String getClassBegin()
  {
    return new StringBuffer("\npublic class ").append(getClassName()).append(
        "\n{\n").toString();
  }

  private String getClassEnd()
  {
    return "}\n";
  }

  /**
   * Also used by getMethodBegin to measure the indent for continuation lines of the signature.
   */
  protected String getMethodPrefix()
  {
    return new StringBuffer(tabIn(1) + "public static void ").append(getMethodName()).append(
        " ( ").toString();
  }

  /**
   * Builds the signature from mySPParms, plus one ResultSet[] parameter per declared result set
   * when result sets are returned; a maximum of 2 gives "ResultSet[] rs1, ResultSet[] rs2". It
   * then declares the locals the body relies on, opening con through jdbc:default:connection, the
   * URL for a connection from inside a running routine.
   */
  private String getMethodBegin()
  {
    StringBuffer sb = new StringBuffer(128);
    sb.append(getMethodPrefix()).append(mySPParms);
    if( returnResultSet() )
    {
      // The comma and aligned line break are added only when there are ordinary parameters before
      // the result-set arrays.
      if( mySPParms != null && mySPParms.trim().length() > 0 )
      {
        sb.append(",\n").append(spaceIn(getMethodPrefix()));
      }
      int numResults = getSP().getMaxResultSets();
      for( int rsCount = 1; rsCount <= numResults; rsCount++ )
      {
        sb.append("ResultSet[] rs").append(rsCount);
        if( rsCount < numResults )
        {
          sb.append(", ");
        }
      }
    }

    sb.append(" ) ");
    if (getThrowsSQLEXCEPTION())
    {
      sb.append("throws SQLException, Exception\n");
    }
    else
    {
      sb.append("throws Exception\n");
    }

    sb.append(tabIn(1) + "{\n");
    sb.append(tabIn(2)).append("// ").append(getComment7()).append("\n").append(
        tabIn(2)).append(
        "Connection con = DriverManager.getConnection(\"jdbc:default:connection\");\n");
    sb.append(tabIn(2)).append("PreparedStatement stmt = null;\n");
    // rs1 is declared locally only when result sets are not output parameters, which matches how
    // getMethodBody assigns it.
    if(isAnyResultSetInDMLs() && !returnResultSet())
    {
      sb.append(tabIn(2)).append("ResultSet rs1 = null;\n");
    }
    // updateCount is declared only when some statement is an update, so it is never left as an
    // unused local.
    if(isAnyUpdateInDMLs())
    {
      sb.append(tabIn(2)).append("int updateCount = 0;\n");
    }
    sb.append(tabIn(2)).append("boolean bFlag;\n");
    sb.append(tabIn(2)).append("String sql;\n\n");
    return sb.toString();
  }

  private String getMethodEnd()
  {
    return new StringBuffer(tabIn(1) + "}\n").toString();
  }

  private String getErrorHandleBegin()
  {
    return new StringBuffer(tabIn(2) + "try\n")
    .append(tabIn(2) + "{\n").toString();
  }

  /**
   * Closes the main try and opens a catch for SQLException. It copies the exception's state, code
   * and message into whichever of those output parameters has a non-zero position field. It then
   * closes resources inside a nested try, which is opened only when some statement is a query.
   */
  private String getErrorHandleEnd()
  {
    StringBuffer sb = new StringBuffer();
    boolean newTry = false;

    sb.append(tabIn(2) + "}\n")
    .append(tabIn(2) + "catch (SQLException e)\n")
    .append(tabIn(2) + "{\n");

    if( !getThrowsSQLEXCEPTION() )
    {
      sb.append(tabIn(3)).append("// ").append(
          getComment5(sqlExceptionReturnParmCount())).append("\n");
      if( mySQLStatePosition != 0)
      {
        sb.append(tabIn(3)).append(mySQLStateName).append("[0] = e.getSQLState();\n");
      }
      if( mySQLCodePosition != 0)
      {
        sb.append(tabIn(3)).append(mySQLCodeName).append("[0] = e.getErrorCode();\n");
      }
      if( mySQLMsgPosition != 0)
      {
        sb.append(tabIn(3)).append(mySQLMessageName).append("[0] = e.getMessage();\n");
      }
      sb.append("\n");
    }

    int count = 0;
    int numResults = getSP().getMaxResultSets();

    if( myDML != null )
    {
      Enumeration e = myDML.elements();
      while( e.hasMoreElements() )
      {
        SQLStatement sqlStmt = (SQLStatement)e.nextElement();
        if( sqlStmt.isResultSetInDML() )
        {
          if( count == 0 )
          {
            sb.append("\n");
            sb.append(tabIn(3) + "// ").append(getComment3()).append("\n");
            sb.append(tabIn(3)).append("try\n");
            sb.append(tabIn(3)).append("{\n");
            newTry = true;
          }
          ++count;

          // Returned result sets are closed from the highest number down, one per query: with 3
          // declared and two queries, rs3[0] and then rs2[0] are closed.
          if( returnResultSet() && numResults > 0 )
          {
            sb.append(tabIn(4));
            sb.append("if (rs");
            sb.append(numResults);
            sb.append("[");
            sb.append(0);
            sb.append("]");
            sb.append(" != null) rs");
            sb.append(numResults);
            if( returnResultSet())
            {
              sb.append("[");
              sb.append(0);
              sb.append("]");
            }
            sb.append(".close();\n");
            --numResults;
          }
        }
      }
    }
    sb.append(tabIn(4)).append("if (stmt != null) stmt.close();\n");
    // The nested try is closed only if it was opened, so the braces in the generated code stay
    // balanced.
    if(newTry)
    {
      sb.append(tabIn(3)).append(
          "} catch (SQLException e2) { /* ").append(
              getComment8()).append(" */ };\n");
    }
    sb.append(tabIn(2)).append("}\n");
    return sb.toString();
  }

  /**
   * These lifecycle operations have empty bodies, so calling them has no effect on this generator.
   */
  public void installSource()
  {
  }

  public void deleteSource()
  {
  }

  public void installClass()
  {
  }

  public void deleteClass()
  {
  }

  public void registerSP()
  {
  }

  public void dropSP()
  {
  }

  /**
   * When no fragment file has been set, the null field throws inside the try and the catch returns
   * an empty string; a read failure likewise gives empty output.
   */
  public String getImportFragment()
  {
     StringBuffer importFgmt = new StringBuffer();

     try
     {
        if(importFragment.exists() && importFragment.isFile())
        {
           String source = Utility.getSourceFromFile(importFragment);

           if(source != null && source.length() > 0)
           {
              importFgmt = importFgmt.append(source).append("\n");
           }
        }
     }
     catch(Exception e)
     {
        ;
     }

     return importFgmt.toString();
  }

  /**
   * Existence is not checked here; getImportFragment checks it when the text is read. A null name
   * throws inside the try, and the previous file is kept.
   */
  public void setImportFragment(String fragmentFilename)
  {
     try
     {
        importFragment = new File(fragmentFilename);
     }
     catch(Exception e)
     {
        ;
     }
  }

  /**
   * Accepts only an existing regular file; otherwise the previous fragment file stays in place.
   */
  public void setImportFragment(File file)
  {
     try
     {
        if(file.exists() && file.isFile())
        importFragment = file;
     }
     catch(Exception e)
     {
        ;
     }
  }

  /**
   * Indents each line by tabIn(1) so the text sits at class-member level. StringTokenizer skips
   * empty tokens, so blank lines are dropped: "int a;\n\nint b;" becomes the two indented lines
   * plus a trailing blank line.
   */
  public String getMbrDataFragment()
  {
     StringBuffer mbrDataFgmt = new StringBuffer();

     try
     {
        if(mbrDataFragment.exists() && mbrDataFragment.isFile())
        {
           String source = Utility.getSourceFromFile(mbrDataFragment);

           if(source != null && source.length() > 0)
           {
	      StringTokenizer st = new StringTokenizer(source,"\n");
              while(st.hasMoreTokens())
              {
                 mbrDataFgmt.append(tabIn(1) + st.nextToken()+"\n");
              }
	      mbrDataFgmt.append("\n");
           }
        }
     }
     catch(Exception e)
     {
        ;
     }

     return mbrDataFgmt.toString();
  }

  public void setMbrDataFragment(String fragmentFilename)
  {
     try
     {
        mbrDataFragment = new File(fragmentFilename);
     }
     catch(Exception e)
     {
        ;
     }
  }

  /**
   * As with the other File setters, a missing file or a directory leaves the current fragment
   * unchanged.
   */
  public void setMbrDataFragment(File file)
  {
     try
     {
        if(file.exists() && file.isFile())
        mbrDataFragment = file;
     }
     catch(Exception e)
     {
        ;
     }
  }

  /**
   * Like the member-data fragment, but the blank line comes before the text, separating it from
   * the generated method.
   */
  public String getMethodFragment()
  {
     StringBuffer methodFgmt = new StringBuffer();

     try
     {
        if(methodFragment.exists() && methodFragment.isFile())
        {
           String source = Utility.getSourceFromFile(methodFragment);

           if(source != null && source.length() > 0)
           {
              methodFgmt.append("\n");

	      StringTokenizer st = new StringTokenizer(source,"\n");
              while(st.hasMoreTokens())
              {
                 methodFgmt.append(tabIn(1) + st.nextToken()+"\n");
              }
           }
        }
     }
     catch(Exception e)
     {
        ;
     }

     return methodFgmt.toString();
  }

  public void setMethodFragment(String fragmentFilename)
  {
     try
     {
        methodFragment = new File(fragmentFilename);
     }
     catch(Exception e)
     {
        ;
     }
  }

  public void setMethodFragment(File file)
  {
     try
     {
        if(file.exists() && file.isFile())
        methodFragment = file;
     }
     catch(Exception e)
     {
        ;
     }
  }

  /**
   * Delegates to the parent's DDL builder; the same DDL is also available from a connection
   * profile.
   */
  public String showCreateDDL(ConnectionInfo conInfo,  Procedure aProcedure)
  {
      String ddl = getCreateProcedureDDL(conInfo, aProcedure);
      return ddl;
  }

  public String showCreateDDL(org.eclipse.datatools.connectivity.IConnectionProfile profile, Procedure aProcedure)
  {
      return getCreateProcedureDDL(profile, aProcedure);
  }
}
