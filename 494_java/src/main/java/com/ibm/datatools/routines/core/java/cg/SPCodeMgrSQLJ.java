/*
 * Builds the text of a Java stored procedure that uses SQLJ, appending pieces in a fixed order in
 * generateSource and storing the formatted result in mySPCode. Iterator declarations for
 * statements that yield result sets are written before the class, and their count goes into
 * myRsCount, which getMethodBegin uses to declare cursor locals. getMethodBegin also gathers
 * SELECT INTO host variables into myIntoVars, which getMethodBody and getSetReturnParms read
 * afterward, so those calls must follow it. Optional import, member and method fragments come from
 * files registered through the fragment setters.
 */
package com.ibm.datatools.routines.core.java.cg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.cg.CGUtility;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;

import java.io.File;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;

public class SPCodeMgrSQLJ extends SPCodeMgrJava
{
	/**
	 * Number of result-set statements counted by getIteratorDeclarations; getMethodBegin declares
	 * cursor1 through this number. Zero on a new instance until iterators are declared.
	 */
	private int myRsCount;
	/**
	 * Distinct SELECT INTO host-variable names gathered by getMethodBegin across all statements;
	 * while null, modifySqlWithIntoVars returns SQL unchanged.
	 */
	private Vector<String> myIntoVars;
	/**
	 * Maps java.sql.Types codes to the Java type names written into host-variable declarations.
	 */
	protected HashMap<Integer, String> jdbcToJava = new HashMap<Integer, String>();
	/**
	 * File lists whose contents are inserted as import, method and member-data fragments; each
	 * stays null until one of its setters runs.
	 */
	private Vector<File> importFragments;
	private Vector<File> methodFragments;
	private Vector<File> mbrDataFragments;
	
	public SPCodeMgrSQLJ()
	{
		super();
		
		// DATE, TIME and TIMESTAMP map to unqualified names that resolve through the java.sql.*
		// import emitted by getImports; character types become String and binary types byte[].
		jdbcToJava.put(new Integer(Types.CLOB), "java.sql.Clob");
		jdbcToJava.put(new Integer(Types.LONGVARCHAR), "String");
		jdbcToJava.put(new Integer(Types.VARCHAR), "String");
		jdbcToJava.put(new Integer(Types.DECIMAL), "java.math.BigDecimal");
		jdbcToJava.put(new Integer(Types.BIT), "boolean");
		jdbcToJava.put(new Integer(Types.CHAR), "String");
		jdbcToJava.put(new Integer(Types.TINYINT), "byte");
		jdbcToJava.put(new Integer(Types.SMALLINT), "short");
		jdbcToJava.put(new Integer(Types.INTEGER), "int");
		jdbcToJava.put(new Integer(Types.BIGINT), "long");
		jdbcToJava.put(new Integer(Types.NUMERIC), "java.math.BigDecimal");
		jdbcToJava.put(new Integer(Types.REAL), "float");
		jdbcToJava.put(new Integer(Types.FLOAT), "float");
		jdbcToJava.put(new Integer(Types.DOUBLE), "double");
		jdbcToJava.put(new Integer(Types.BINARY), "byte[]");
		jdbcToJava.put(new Integer(Types.BLOB), "java.sql.Blob");
		jdbcToJava.put(new Integer(Types.LONGVARBINARY), "byte[]");
		jdbcToJava.put(new Integer(Types.VARBINARY), "byte[]");
		jdbcToJava.put(new Integer(Types.DATE), "Date");
		jdbcToJava.put(new Integer(Types.TIME), "Time");
		jdbcToJava.put(new Integer(Types.TIMESTAMP), "Timestamp");
	}

	/**
	 *
	 * @param aJavaTypes	Vector of Vectors.  Each outer Vector holds a Vector
	 *						for each ResultSet.  Each ResultSet Vector contains
	 *						the Java type names for the ResultSet columns.
	 * @param project
	 */
	public void generateSource(Vector<Vector<String>> aJavaTypes, IProject project,
			boolean showExample)
	{
		// Records the project in the inherited field, then builds the source as the
		// single-argument form does.
		this.project = project;
		generateSource(aJavaTypes);
	}

	public void generateSource(Vector<Vector<String>> aJavaTypes, IProject project)
	{
		// Records the project in the inherited field before delegating to the single-argument
		// form.
		this.project = project;
		generateSource(aJavaTypes);
	}
	
	/**
	 *
	 * @param aJavaTypes	Vector of Vectors.  Each outer Vector holds a Vector
	 *						for each ResultSet.  Each ResultSet Vector contains
	 *						the Java type names for the ResultSet columns.
	 */

	public void generateSource(Vector<Vector<String>> aJavaTypes)
	{
		StringBuffer sb = new StringBuffer(512);

		sb.append(getProlog("SQLJ"));
		sb.append(this.getHeaderFragment());
		sb.append(this.getPackageName());
		sb.append(getImports());
		sb.append(getImportFragment());
		sb.append(getConnectionContextDecl());
		// getClassBegin must run before getMethodBegin, because it sets myRsCount, which the
		// cursor declarations use.
		sb.append(getClassBegin(aJavaTypes));
		sb.append(getMbrDataFragment());
		// getMethodBegin fills myIntoVars, so it must come before getMethodBody, which relies on
		// that list to add the _HV suffix to SELECT INTO variables.
		sb.append(getMethodBegin());

		int curTabIndent = 2;
		// The body is built before the try header is appended but is placed inside the try; its
		// statements use two tabs, while the return-parameter copies use three.
		String methodBody = getMethodBody(curTabIndent);
		sb.append(getErrorHandleBegin());

		curTabIndent = 3;
		
		sb.append(methodBody);

		// Output copies are written at the end of the try block only when myOutCount is positive,
		// so they run after every statement has succeeded.
		if (myOutCount > 0)
			sb.append(getSetReturnParms(curTabIndent));

		sb.append(getErrorHandleEnd());
		sb.append(getMethodEnd());
		sb.append(getMethodFragment());
		sb.append(getClassEnd());

		// The assembled text goes through formatSource, and the result becomes mySPCode.
		mySPCode = formatSource(sb.toString(), true);
	}

	/**
	 * Writes the statements that go inside the try block: it opens SPContext on the default
	 * connection, then writes a #sql clause per statement, numbering cursors in statement order so
	 * they match the iterator and local declarations.
	 */
	private String getMethodBody(int aTabCount)
	{
		StringBuffer sb = new StringBuffer(128);
        
        String sql;

		sb.append(tabIn(aTabCount)).append("ctx = new SPContext( \"jdbc:default:connection\", false );\n");
		
		if (myDML != null)
		{
			// With queries() equal to 1, only the first statement is emitted; a result set goes to
			// cursor1 and, when result sets are returned, is passed to rs1[0].
			if (queries() == 1)
			{
				SQLStatement sqlStmt = (SQLStatement)myDML.firstElement();
				if (sqlStmt.isResultSetInDML())
					sb.append(tabIn(aTabCount)).append("#sql [ctx] cursor1 =\n");
				else 
					sb.append(tabIn(aTabCount)).append("#sql [ctx]\n");
                if (sqlStmt.isSelectInto())
                {
                    sql = modifySqlWithIntoVars(sqlStmt.getDML());
                }
                else
                    sql = sqlStmt.getDML();
				sb.append(formatSQL(sql, tabIn(aTabCount)));

				if (sqlStmt.isResultSetInDML() && returnResultSet())
					sb.append(tabIn(aTabCount)).append("rs1[0] = cursor1").append(".getResultSet();\n");
			}
			else if (queries() == 2)
			{
				// With at most one result set, the statements become cases of a switch on
				// mySQLWhichQueryName. Case numbers count every statement from 0, while cursor
				// numbers count only result-set statements. For [UPDATE, SELECT, SELECT], case 1
				// uses cursor1 and case 2 uses cursor2, and both feed rs1[0].
				if (getSP().getMaxResultSets() <= 1)
				{
						sb.append(tabIn(aTabCount)).append("switch (").append(mySQLWhichQueryName).append(")\n")
							.append(tabIn(aTabCount)).append("{\n");
							
					int rsCount = 0;
					int i = 0;
					
					Enumeration<SQLStatement> stmtEnum = myDML.elements();
					while (stmtEnum.hasMoreElements())
					{
						SQLStatement sqlStmt = stmtEnum.nextElement();
                        if (sqlStmt.isSelectInto())
                            sql = modifySqlWithIntoVars(sqlStmt.getDML()).trim();
                        else
                            sql = sqlStmt.getDML().trim();
					
						sb.append(tabIn(aTabCount+1)).append("case ").append(i++).append(":\n");

						if (sqlStmt.isResultSetInDML())
						{
							rsCount++;
							sb.append(tabIn(aTabCount+2)).append("#sql [ctx] cursor").append(rsCount).append(" =\n");
						}
						else
							sb.append(tabIn(aTabCount+2)).append("#sql [ctx]\n");

						sb.append(formatSQL(sql, tabIn(aTabCount+2)));

						if (sqlStmt.isResultSetInDML() && returnResultSet())
							sb.append(tabIn(aTabCount+2)).append("rs1[0] = cursor").append(rsCount).append(".getResultSet();\n");

						sb.append(tabIn(aTabCount+2)).append("break;\n");
					}

					sb.append(tabIn(aTabCount+1)).append("default:\n")
							.append(tabIn(aTabCount+2)).append("break;\n")
						.append(tabIn(aTabCount)).append("}\n");
				}
				else
				{
					// With several result sets, every statement runs in sequence, and the nth
					// result-set statement fills rsN[0] from cursorN.
					int rsCount = 0;

					Enumeration<SQLStatement> stmtEnum = myDML.elements();
					while (stmtEnum.hasMoreElements())
					{
						SQLStatement sqlStmt = stmtEnum.nextElement();
						if (sqlStmt.isSelectInto())
                            sql = modifySqlWithIntoVars(sqlStmt.getDML()).trim();
                        else
                            sql = sqlStmt.getDML().trim();

						if (sqlStmt.isResultSetInDML())
						{
							rsCount++;
							sb.append(tabIn(aTabCount)).append("#sql [ctx] cursor").append(rsCount).append(" =\n");
						}
						else
							sb.append(tabIn(aTabCount)).append("#sql [ctx]\n");

						sb.append(formatSQL(sql, tabIn(aTabCount)));

						if (sqlStmt.isResultSetInDML() && returnResultSet())
							sb.append(tabIn(aTabCount)).append("rs").append(rsCount).append("[0] = cursor")
								.append(rsCount).append(".getResultSet();\n");
					}
				}
			}

			// When result sets are not returned to the caller, commented sample code for reading
			// them is written instead, followed by real close calls for each cursor.
			if (! returnResultSet() && isAnyResultSetInDMLs())
			{
				int count = 1;
				int rsCount = getNumberOfResultSetsInDML();

				sb.append(tabIn(aTabCount)).append("// ").append(getComment10()).append("\n");

				if (rsCount > 1)
				{
					sb.append(tabIn(aTabCount)).append("// ResultSet rs1 = null;\n")
							.append(tabIn(aTabCount)).append("// switch(").append(mySQLWhichQueryName).append(")\n")
						.append(tabIn(aTabCount)).append("// {\n");
					
					// The sample switch numbers its cases by statement index, as the real switch
					// does, so each label selects the matching cursor.
					int stmtCount = 0;

					Enumeration<SQLStatement> stmtEnum = myDML.elements();
					while (stmtEnum.hasMoreElements())
					{
						SQLStatement sqlStmt = stmtEnum.nextElement();
						if (sqlStmt.isResultSetInDML())
						{
							sb.append(tabIn(aTabCount)).append("// ").append(tabIn(1)).append("case ").append(stmtCount).append(" :\n")
								.append(tabIn(aTabCount)).append("// ").append(tabIn(2)).append("rs1 = cursor").append(count).append(".getResultSet();\n")
								.append(tabIn(aTabCount)).append("// ").append(tabIn(2)).append("break;\n");
							count++;
						}

						stmtCount++;
					}

					sb.append(tabIn(aTabCount)).append("// }\n");
				}
				else
				{
					sb.append(tabIn(aTabCount)).append("// ResultSet rs1 = cursor").append(count).append(".getResultSet();\n");
				}

				sb.append(tabIn(aTabCount)).append("// while (rs1.next())\n")
					.append(tabIn(aTabCount)).append("// {\n")
						.append(tabIn(aTabCount)).append("//\n")
					.append(tabIn(aTabCount)).append("// }\n");

				// Numbering restarts at 1 so the close calls name the same cursors as the
				// declarations.
				count = 1;

				Enumeration<SQLStatement> stmtEnum = myDML.elements();
				while (stmtEnum.hasMoreElements())
				{
					SQLStatement sqlStmt = stmtEnum.nextElement();
					if (sqlStmt.isResultSetInDML())
					{
						if (count == 1)
							sb.append("\n").append(tabIn(aTabCount)).append("// ").append(getComment3()).append("\n");

						sb.append(tabIn(aTabCount)).append("if (cursor").append(count).append(" != null) cursor").append(count).append(".close();\n");
						count++;
					}
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Returns all variables found in the SQL which are prefixed with a colon (:)
	 * @param aSql  SQL(DML) to parse
	 * @return Vector of variable names found in the SQL which are prefixed with a colon (:)
	 */
	private Vector<String> getIntoVars(String aSql)
	{
		int t = 0;
		int intoPos=-1;
		int selectPos=-1;
		Vector<String> intoVars = new Vector<String>();
		// Commas count as delimiters, so a list such as :x,:y splits into separate tokens, and no
		// token is ever empty.
		StringTokenizer st = new StringTokenizer(aSql, ", \n\r\t");

		while (st.hasMoreTokens())
		{
			t++;
			String token = st.nextToken();
			if (token.equalsIgnoreCase("SELECT"))
			{
				selectPos=t;
				continue;
			}
			if (token.equalsIgnoreCase("INTO"))
			{
				intoPos = t;
				continue;
			}
			
			if (token.equalsIgnoreCase("FROM"))
				break;

			// Only colon tokens seen after both SELECT and INTO, and before the first FROM, are
			// collected, each cut at the index Utility.indexOfEndVar returns from position 1. For
			// SELECT a, b INTO :x, :y FROM t, SELECT is token 1, INTO is token 4, and the result
			// is x and y; a statement without INTO yields an empty vector.
			if (intoPos > 0 && selectPos > 0 && token.charAt(0) == ':') // found a colon var
			{
				int endPos = Utility.indexOfEndVar(token, 1);
				String colonVar = token.substring(1, endPos);
				intoVars.addElement(colonVar);
			}
		}
		
		return intoVars;
	}	
	/**
	 * Wraps one statement in the braces of an SQLJ clause: the opening brace follows aBegin, each
	 * SQL line starts with lineBegin plus tabIn(1), and the closing brace is followed by a
	 * semicolon.
	 */
	private String formatSQL(String aDml, String aBegin)
	{
		StringBuffer stuff = new StringBuffer();
        stuff.append(aBegin).append("{\n");
		String lineBegin;
		
		if (aBegin == null)
			lineBegin = "";
		else
			lineBegin = aBegin;
        
        stuff.append(lineBegin).append(tabIn(1));
        for (int i = 0; i < aDml.length(); i++)
        {
            char c = aDml.charAt(i);
            
            // Every CR or LF starts a new output line with the same indent; all other characters
            // are copied as they are.
            if (c == '\n' || c == '\r')
                stuff.append("\n").append(lineBegin).append(tabIn(1));
            else
                stuff.append(c);
        }

        stuff.append("\n").append(lineBegin).append("};\n");

		return stuff.toString();
	}

	public String getImports()
	{
		// java.sql.* also supplies the ResultSet, SQLException and unqualified date and time names
		// used elsewhere in the generated code.
		return    new StringBuilder("import java.sql.*;           // ").append(getComment6()).append("\n")
				.append("import sqlj.runtime.*;\n")
				.append("import sqlj.runtime.ref.*;\n")
				.toString();
	}

	private String getConnectionContextDecl()
	{
		// Declares the SQLJ connection context class SPContext, which the method opens as ctx and
		// which every #sql [ctx] clause runs on.
		return "#sql context SPContext;\n";
	}

	private String getClassBegin(Vector<Vector<String>> aJavaTypes)
	{
		StringBuffer sb = new StringBuffer();

		sb.append('\n');
		
		Enumeration<SQLStatement> stmtEnum = myDML.elements();
		while (stmtEnum.hasMoreElements())
		{
			SQLStatement sqlStmt = stmtEnum.nextElement();
			if (sqlStmt.isResultSetInDML())
			{
			}
		}

		// Iterator declarations are written ahead of the public class, and only when there are
		// queries and column types; otherwise myRsCount keeps its earlier value.
		if (queries() != 0 && aJavaTypes.size() > 0)
			sb.append(getIteratorDeclarations(0, aJavaTypes));
			
		sb.append("\npublic class ").append(getClassName());
		sb.append("\n{\n");

		return sb.toString();
	}

	private String getIteratorDeclarations(int aCursorSuffix, Vector<Vector<String>> aJavaTypes)
	{
		int rsCount = 0;
		StringBuffer sb = new StringBuffer();

		Enumeration<SQLStatement> stmtEnum = myDML.elements();
		while (stmtEnum.hasMoreElements())
		{
			SQLStatement sqlStmt = stmtEnum.nextElement();
			if (sqlStmt.isResultSetInDML())
			{
				// aJavaTypes is indexed by result-set order, so it needs an entry for each
				// result-set statement; a shorter vector makes get throw.
				Vector<String> aJavaType = aJavaTypes.get(rsCount);
				
				rsCount++;

				int cursorSuffix;

				// A zero aCursorSuffix numbers iterators 1, 2 and so on by result-set order; any
				// other value gives every iterator that same suffix.
				if (aCursorSuffix == 0)
					cursorSuffix = rsCount;
				else
					cursorSuffix = aCursorSuffix;

				// Without column types the iterator is still declared, with empty parentheses,
				// after a comment whose text depends on whether the connection info has a shared
				// connection; that text is also stored in myGenErrMsg.
				if ((aJavaType != null && aJavaType.size() == 0) || aJavaType == null)
				{
					String comment = null;
					ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(getConnectionProfile(), false);
					if (conInfo != null && conInfo.getSharedConnection() != null )
						comment = getComment14();
					else
						comment = getComment15();
					sb.append("// ").append(comment).append("\n");
					myGenErrMsg = comment;
				}

				// For class P with column types int and String, this produces #sql iterator
				// P_Cursor1 ( int, String );.
				sb.append("#sql iterator ").append(getClassName()).append("_Cursor").append(cursorSuffix).append(" ( ");

				boolean firstTime = true;

				// java type will be null when proc metadata showed no result sets,
				// but the SP actually did
				// return result sets
				if (aJavaType != null)
				{
					Enumeration<String> typeEnum = aJavaType.elements();
					while (typeEnum.hasMoreElements())
					{
						if (firstTime)
							firstTime = false;
						else
							sb.append(", ");

						sb.append(typeEnum.nextElement());
					}
				}
							
				sb.append(" );\n");
			}
		}

		myRsCount = rsCount;

		return sb.toString();
	}

	private String getClassEnd()
	{
		return "}\n";
	}

	protected String getMethodPrefix()
	{
		return new StringBuilder(String.valueOf(tabIn(1)))
				.append("public static void ").append(getMethodName())
				.append(" ( ").toString();
	}

	/**
	 * Writes the method signature and the locals declared before the try: null cursors, the _HV
	 * copies of SELECT INTO parameters, and a null ctx.
	 */
	private String getMethodBegin()
	{
		Vector<String> tempVars = new Vector<String>();
		StringBuffer sb = new StringBuffer(128);
		int i;
		String varName;

		sb.append(getMethodPrefix()).append(mySPParms);

		if (returnResultSet())
		{
			// A comma and a continuation line, aligned by spaceIn with the prefix, separate the
			// declared parameters from the ResultSet arrays.
			if (mySPParms != null && mySPParms.trim().length() > 0)
				sb.append(",\n").append(spaceIn(getMethodPrefix()));

			int numResults = getSP().getMaxResultSets();
            // One ResultSet[] is added per allowed result set; a maximum of 2 gives ResultSet[]
            // rs1, ResultSet[] rs2.
            for (int rsCount = 1; rsCount <= numResults; rsCount++)
			{
				sb.append("ResultSet[] rs").append(rsCount);

				if (rsCount < numResults)
					sb.append(", ");
			}
		}

		sb.append(" ) ");

		if (getThrowsSQLEXCEPTION())
			sb.append("throws SQLException, Exception\n");
		else
			sb.append("throws Exception\n");
		
		sb.append(tabIn(1)).append("{\n");

		for (i = 1; i <= myRsCount; i++)
			sb.append(tabIn(2)).append(getClassName()).append("_Cursor").append(i).append(" cursor").append(i).append(" = null;\n");

		// Declare all the Host Variables (local versions)
		// These are required because Host Variables do NOT allow arrays
		// therefore we map them to local variables and pass them as Host Variables.

		if (myDML != null)
		{
			Enumeration<SQLStatement> stmtEnum = myDML.elements();
			while (stmtEnum.hasMoreElements())
			{
				SQLStatement sqlStmt = stmtEnum.nextElement();
	
			
				// Every statement is scanned, and duplicate names are skipped so each host
				// variable is declared only once.
				Vector<String> intoVars = getIntoVars(sqlStmt.getDML());
				Enumeration<String> varEnum = intoVars.elements();
				while (varEnum.hasMoreElements())
				{
					varName = varEnum.nextElement();
					if (!tempVars.contains(varName))
						tempVars.addElement(varName);
				}
			}
			myIntoVars = tempVars;
			
	
			Enumeration<String> tempVarEnum = tempVars.elements();
			nextVar:
			while (tempVarEnum.hasMoreElements())
			{
				varName = tempVarEnum.nextElement();
				
				/** Search the parameter list to determine the type of the HV */
				varName = SQLIdentifier.toCatalogFormat(varName, dbdef);
	
				if (getSP().getParameters() != null)
				{
					Iterator<Parameter> paramIter = getSP().getParameters().iterator();
					Parameter param;

					while (paramIter.hasNext())
					{
						param = (Parameter) paramIter.next();
						if (SQLIdentifier.equals(param.getName(), varName, dbdef))
						{
							// A match declares a local of the parameter's mapped Java type, set
							// from element 0 of the parameter array, for example int total_HV =
							// total[0]; for an INTEGER parameter named total. A variable with no
							// matching parameter gets no local.
							sb.append(tabIn(2)).append(
                                removeArrayNotation(jdbcToJava.get(
                                    new Integer(
                                        ModelUtil.getJdbcEnumType(profile, param.getDataType())))))
								.append(' ').append(varName).append("_HV")
								.append(" = ").append(varName).append("[0];\n");
							// continue with next HV variable name
							continue nextVar;
						}
					}
				}
			}
		}

		// ctx is declared null outside the try so that the catch block can test it before closing.
		sb.append(tabIn(2)).append("SPContext ctx = null;\n");

		return sb.toString();
	}

	private String getMethodEnd()
	{
		return new StringBuilder(String.valueOf(tabIn(1))).append("}\n").toString();
	}
	
	private String getErrorHandleBegin()
	{
		return new StringBuilder(String.valueOf(tabIn(2))).append("try\n")
				.append(tabIn(2)).append("{\n").toString();
	}

	/**
	 * Closes the try and writes the SQLException handler, which reports or rethrows the error and
	 * closes any open cursors and the context.
	 */
	private String getErrorHandleEnd()
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append(tabIn(2)).append("}\n")
			.append(tabIn(2)).append("catch (SQLException e)\n")
			.append(tabIn(2)).append("{\n");

		// When SQLException is not rethrown, the error is copied into each SQLSTATE, SQLCODE or
		// message parameter whose position is nonzero.
		if (! getThrowsSQLEXCEPTION())
		{
			sb.append(tabIn(3)).append("// ").append(getComment5(sqlExceptionReturnParmCount())).append("\n");

			if (mySQLStatePosition != 0)
				sb.append(tabIn(3)).append(mySQLStateName).append("[0] = e.getSQLState();\n");

			if (mySQLCodePosition != 0)
				sb.append(tabIn(3)).append(mySQLCodeName).append("[0] = e.getErrorCode();\n");

			if (mySQLMsgPosition != 0)
				sb.append(tabIn(3)).append(mySQLMessageName).append("[0] = e.getMessage();\n");
		}

		int count = 0;
		if (myDML != null)
		{
			Enumeration<SQLStatement> e = myDML.elements();
			while (e.hasMoreElements())
			{
				SQLStatement sqlStmt = (SQLStatement)e.nextElement();
				
				if (sqlStmt.isResultSetInDML())
				{
					// The first result-set statement opens a nested try, so failures while closing
					// stay inside the handler; the counter numbers cursors the same way the
					// declarations do.
					if (count == 0)
					{
						sb.append("\n");
						sb.append(tabIn(3)).append("// ").append(getComment3()).append("\n");
						sb.append(tabIn(3)).append("try\n");
						sb.append(tabIn(3)).append("{\n");
					}
					
					count++;
					sb.append(tabIn(4)).append("if (cursor").append(count).append(" != null) cursor").append(count).append(".close();\n");
				}
			}
		}

		// ctx is closed in every case; this line falls inside the nested try only when one was
		// opened.
		sb.append(tabIn(4)).append("if (ctx != null) ")
			.append("ctx.close();\n");
		
		if (count != 0)	// close the try block opened for the cursor cleanup
		{
			sb.append(tabIn(3)).append("} catch (SQLException e2) { /* ").append(getComment8())
					.append(" */ }\n");
		}

		// With SQLException in the throws clause, the caught exception is rethrown after cleanup.
		if (getThrowsSQLEXCEPTION())
			sb.append(tabIn(3)).append("throw e;\n");

		sb.append(tabIn(2)).append("}\n");

		return sb.toString();
	}

	//Modify DML to replace colon variable names with _HV suffix
	private String modifySqlWithIntoVars(String sql)
	{
		if (myIntoVars == null)
		{
			return sql; // no SELECT INTO vars to modify
		}

		StringBuffer sb = new StringBuffer(128);
		int pos = 0, beginVar, endVar;

		// Text is copied up to the end of each colon variable, and _HV is added right after names
		// found in myIntoVars. For SELECT c INTO :x FROM t WHERE k = :y with myIntoVars holding x,
		// the result is SELECT c INTO :x_HV FROM t WHERE k = :y.
		beginVar = getIndexOf(sql, ':', pos);
		endVar = Utility.indexOfEndVar(sql, beginVar);
		while (beginVar > -1)
		{
			sb.append(sql.substring(pos, endVar));
			String varName = sql.substring(beginVar + 1, endVar);
			// myIntoVars covers all statements, so a listed name gets the suffix wherever it
			// appears, even where another statement only reads it.
			if (myIntoVars.contains(varName))
			{
				sb.append("_HV");
			}
			pos = endVar;
			beginVar = getIndexOf(sql, ':', endVar);
			if (beginVar > -1)
			{
				endVar = Utility.indexOfEndVar(sql, beginVar);
			}
		}
		// The text after the last variable is appended.
		sb.append(sql.substring(endVar));

		return sb.toString();
	}
	
	/**
	 * Writes the assignments, placed at the end of the try, that fill the OUT and INOUT parameter
	 * arrays after the statements succeed.
	 */
	private String getSetReturnParms(int aTabCount)
	{
		StringBuffer sb = new StringBuffer(64);
		sb.append("\n");

		sb.append(tabIn(aTabCount)).append("// ").append(
				getComment5(myOutCount)).append("\n");

		if (getSP().getParameters() != null)
		{
			Iterator<Parameter> e = getSP().getParameters().iterator();
	
			while (e.hasNext())
			{
				Parameter param = (Parameter) e.next();
	
				// only OUT (1) and INOUT (2) parameters are returned
				if ((param.getMode().getValue() == 1)
						|| (param.getMode().getValue() == 2))
				{
					String pName = param.getName().trim();
	
					// The SQLSTATE, SQLCODE and message parameters get success values, since this
					// code runs only when no SQLException was thrown; names must match exactly
					// after trimming.
					if (pName.equals(mySQLStateName))
						sb.append(tabIn(aTabCount)).append(pName).append("[0] = \"00000\";  // ").append(getComment4("SQLSTATE"));
					else if (pName.equals(mySQLCodeName))
						sb.append(tabIn(aTabCount)).append(pName).append("[0] = 0;         // ").append(getComment4("SQLCODE"));
					else if (pName.equals(mySQLMessageName))
						sb.append(tabIn(aTabCount)).append(pName).append("[0] = \" \";    // ").append(getComment4("SQLMESSAGE"));
					else
					{
						String suffix;
						
						// A SELECT INTO target copies its _HV local back into the array, while any
						// other output parameter copies element 0 onto itself, for example
						// total[0] = total_HV; compared with count[0] = count[0];.
						if (myIntoVars != null && myIntoVars.contains(pName))	// check if there was a Select into
							suffix = "_HV";
						else
							suffix = "[0]";
							
						sb.append(tabIn(aTabCount)).append(pName).append("[0] = ").append(pName).append(suffix).append(';');
					}
	
					sb.append('\n');
				}
			}
		}
		return sb.toString();
	}

	/**
	 * These getters return the message texts used for the sample-code comment and for the two
	 * comments written when iterator column types are missing.
	 */
	private String getComment10()
	{
		return RoutinesCoreMessages.CODE_GEN_ACCESS_QUERY_RESULTS2;
	}
	private String getComment14()
	{
		return RoutinesCoreMessages.CODE_GEN_NO_ITERATOR_TYPES2;
	}
	private String getComment15()
	{
		return RoutinesCoreMessages.CODE_GEN_NO_ITERATOR_TYPES3;
	}
    
    public void installSource()
    {
    }
    
    public void deleteSource()
    {
    }
    
    public void  installClass()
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
    
    public String getImportFragment()
    {
        // Import fragments are inserted with no indentation, while member-data and method
        // fragments use tabIn(1).
        return CGUtility.getFragments(importFragments, "");
    }
    
    public void setImportFragment(String fragmentFilenames)
    {
        // The list is created on first use and then handed to CGUtility.setFragments, so later
        // calls work on the same vector.
        if (importFragments == null)
        {
            importFragments = new Vector<File>();
        }    
        CGUtility.setFragments(fragmentFilenames, importFragments);
    }
    
    public void setImportFragment(File file)
    {
        try
        {
            // The list is replaced before the file is checked, so a missing or non-regular file,
            // or an exception such as one from a null file, leaves it empty.
            importFragments = new Vector<File>();
            if ((file.exists()) && (file.isFile()))
            {
                importFragments.addElement(file);
            }
        }
        catch(Exception ex)
        {
        }
    }

    
    public String getMbrDataFragment()
    {
        return CGUtility.getFragments(mbrDataFragments, tabIn(1));
    }
    
    public void setMbrDataFragment(String fragmentFilenames)
    {
        if (mbrDataFragments == null)
        {
            mbrDataFragments = new Vector<File>();
        }    
        CGUtility.setFragments(fragmentFilenames, mbrDataFragments);
    }
    
    public void setMbrDataFragment(File file)
    {
        try
        {
            // As with the import setter, the list is replaced first and any exception is
            // swallowed, leaving it empty.
            mbrDataFragments = new Vector<File>();
            if ((file.exists()) && (file.isFile()))
            {
                mbrDataFragments.addElement(file);
            }
        }
        catch(Exception ex)
        {
        }
    }
    
    
    public String getMethodFragment()
    {
        return CGUtility.getFragments(methodFragments, tabIn(1));
    }
    
    public void setMethodFragment(String fragmentFilenames)
    {
        if (methodFragments == null)
        {
            methodFragments = new Vector<File>();
        }    
        CGUtility.setFragments(fragmentFilenames, methodFragments);
    }
    
    public void setMethodFragment(File file)
    {
        try
        {
            // As with the import setter, the list is replaced first and any exception is
            // swallowed, leaving it empty.
            methodFragments = new Vector<File>();
            if ((file.exists()) && (file.isFile()))
            {
                methodFragments.addElement(file);
            }
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Both overloads return the inherited CREATE PROCEDURE DDL for the given connection and
     * procedure.
     */
    public String showCreateDDL(ConnectionInfo conInfo, Procedure aProcedure)
    {
        return getCreateProcedureDDL(conInfo, aProcedure);
    }        
    
    public String showCreateDDL(IConnectionProfile profile, Procedure aProcedure)
    {
        return getCreateProcedureDDL(profile, aProcedure);
    }         
}
