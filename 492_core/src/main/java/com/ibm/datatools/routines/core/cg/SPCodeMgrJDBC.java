/*
 * Generates the Java source text of a JDBC stored procedure. generateSource assembles the prolog,
 * header, package and imports, any fragment files, then the class and method declaration. It
 * follows with a body that prepares and runs the SQL statements held in myDML, the
 * output-parameter assignments and an optional SQLException handler, and stores the formatted text
 * in mySPCode. Host variables in the SQL become parameter markers, bound through PreparedStatement
 * setters looked up in a static table keyed by JDBC type code. Fragment setters must run before
 * generateSource, since the fragment files are read only while the source is assembled.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;

public class SPCodeMgrJDBC extends SPCodeMgr {
	/**
	 * Shared by every instance; each constructor replaces it with a new map of the same entries.
	 * It maps the integer type code returned by ModelUtil.getJdbcEnumType to the name of the
	 * PreparedStatement setter written into the generated binding call.
	 */
	private static HashMap javaPrepStmt;
	/**
	 * Last file accepted by the matching File setter; generation reads the Vector fields below,
	 * not these.
	 */
	private java.io.File importFragment;
	private java.io.File methodFragment;
	private java.io.File mbrDataFragment;
	/**
	 * Fragment files whose text is spliced into the source: imports after java.sql.*, member data
	 * after the class opening, and methods after the procedure method. While a list is null or
	 * empty, nothing is added for it.
	 */
	private Vector importFragments;
	private Vector methodFragments;
	private Vector mbrDataFragments;

	public SPCodeMgrJDBC() {
		// Rebuilt on every construction, so all instances always see identical entries.
		javaPrepStmt = new HashMap();

		javaPrepStmt.put(new Integer(2005), "setClob");
		javaPrepStmt.put(new Integer(-1), "setString");
		javaPrepStmt.put(new Integer(12), "setString");
		javaPrepStmt.put(new Integer(3), "setBigDecimal");
		javaPrepStmt.put(new Integer(2), "setBigDecimal");
		javaPrepStmt.put(new Integer(-7), "setBoolean");

		javaPrepStmt.put(new Integer(1), "setString");
		javaPrepStmt.put(new Integer(-6), "setByte");
		javaPrepStmt.put(new Integer(-5), "setLong");
		javaPrepStmt.put(new Integer(5), "setShort");
		javaPrepStmt.put(new Integer(4), "setInt");
		javaPrepStmt.put(new Integer(7), "setFloat");
		javaPrepStmt.put(new Integer(6), "setDouble");
		javaPrepStmt.put(new Integer(8), "setDouble");
		javaPrepStmt.put(new Integer(-2), "setBytes");
		javaPrepStmt.put(new Integer(2004), "setBlob");
		javaPrepStmt.put(new Integer(-4), "setBytes");
		javaPrepStmt.put(new Integer(-3), "setBytes");
		javaPrepStmt.put(new Integer(91), "setDate");
		javaPrepStmt.put(new Integer(92), "setTime");
		javaPrepStmt.put(new Integer(93), "setTimestamp");

	}

	public void generateSource(Vector aJavaTypes) {
		StringBuffer sb = new StringBuffer(512);

		sb.append(getProlog("JDBC"));

		sb.append(getHeaderFragment());

		sb.append(getPackageName());
		sb.append(getImports());

		//add import fragment if needed
		sb.append(getImportFragment());

		sb.append(getClassBegin());

		sb.append(getMbrDataFragment());

		sb.append(getMethodBegin());

		// Body lines sit one tab deeper when wrapped in the generated try block, so the indent is
		// 3 with the handler and 2 without.
		int curTabIndent;
		if (! getThrowsSQLEXCEPTION()) {
			sb.append(getErrorHandleBegin());
			curTabIndent = 3;
		} else curTabIndent = 2;

		sb.append(getMethodBody(curTabIndent));

		// Output assignments are written only when the procedure has output parameters.
		if (myOutCount > 0)
			sb.append(getSetReturnParms(curTabIndent));

		if (! getThrowsSQLEXCEPTION()) {
			sb.append(getErrorHandleEnd());
		}

		// Closing the method before the method fragment makes fragment code a separate class
		// member rather than part of the procedure body.
		sb.append(getMethodEnd());
		//append the method fragment
	    sb.append(getMethodFragment());
		sb.append(getClassEnd());

		// Each call overwrites mySPCode with the newly formatted source.
		mySPCode = formatSource(sb.toString(), false);
	}

	/**
	 * overload of generateSource that also records the project
	 */
	public void generateSource(Vector aJavaTypes, IProject project) {
		
		// Stored before delegating, so the field already holds the project while the source is
		// generated.
		this.project = project;
		generateSource(aJavaTypes);
	}

	/**
	 * Returns an empty string when myDML is null. Otherwise, for each emitted statement it writes
	 * the sql literal, prepareStatement and the setter calls from prepPrepareStatement, then the
	 * execute call. Results go to rs1, or to rs1[0] when result sets are passed back through array
	 * parameters.
	 */
	private String getMethodBody(int aTabCount) {
		StringBuffer sb = new StringBuffer(128);
		String[] pStmt;
		SQLStatement sqlStmt;
		String sql;
		String myDefault = defaultStmt();

		if (myDML != null) {
			// When queries() returns 1, only the first statement in myDML is generated, at the
			// current indent.
			if (queries() == 1) {
				sqlStmt = getFirstSqlStatement();
				pStmt = prepPrepareStatement(sqlStmt.getDML(), aTabCount);
				sb.append(
					formatSQL(
						pStmt[0],
						tabIn(aTabCount) + "sql = ",
						3,
						true,
						false));

				sb.append(
					tabIn(aTabCount) + "stmt = con.prepareStatement( sql );\n");
				sb.append(pStmt[1]);

				sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");
				// rs1 is assigned unless every statement is an update and none returns a result
				// set.
				if (!isAllUpdatesInDMLs() || isAnyResultSetInDMLs()) {
					sb.append(tabIn(aTabCount) + "rs1");
					if (returnResultSet())  sb.append("[0]");
					sb.append(" = stmt.getResultSet();\n");
				}
			} else if (queries() == 2) {
				// With at most one result set the statements are alternatives: a switch on the
				// variable named mySQLWhichQueryName selects one by its position in myDML, case 0
				// being the first.
				if (getSP().getMaxResultSets() <= 1) {
					sb.append(
						tabIn(aTabCount)
							+ "switch ("
							+ mySQLWhichQueryName
							+ ")\n"
							+ tabIn(aTabCount)
							+ "{\n");
					int i = 0;
					for (Enumeration e = myDML.elements();
						e.hasMoreElements();
						) {
						sqlStmt = (SQLStatement) e.nextElement();
						sql = sqlStmt.getDML().trim();
						// Case bodies are two tabs deeper than the switch, so markers and setter
						// calls get the same indent.
						pStmt = prepPrepareStatement(sql, aTabCount + 2);
						sb.append(
							tabIn(aTabCount + 1)
								+ "case "
								+ i++
								+ ":\n");
						sb.append(
							formatSQL(
								pStmt[0],
								tabIn(aTabCount + 2) + "sql = ",
								3,
								true,
								false));

						sb.append(
							tabIn(aTabCount + 2)
								+ "stmt = con.prepareStatement( sql );\n")
							.append(pStmt[1]);
						// Execution goes inside each case only for a mix of statement kinds; when
						// all are result-set queries or all are updates, one shared execute call
						// follows the switch instead.
						if (!isAllResultSetsInDML() && !isAllUpdatesInDMLs()){
							sb.append(tabIn(aTabCount + 2) + "bFlag = stmt.execute();\n");
							if (! isAllUpdatesInDMLs() || isAnyResultSetInDMLs()){
								sb.append(tabIn(aTabCount + 2) + "rs1");
								if (returnResultSet())  sb.append("[0]");
								sb.append(" = stmt.getResultSet();\n");
							}
						}
						sb.append(tabIn(aTabCount + 2) + "break;\n");
					}
					// The default branch prepares defaultStmt() as a plain literal, so no setter
					// calls follow it.
					sb.append(
						tabIn(aTabCount + 1)
							+ "default:\n"
											+ tabIn(aTabCount + 2)
											+ "sql = \""
											+ myDefault
											+ "\";\n");
					sb.append(
											tabIn(aTabCount + 2)
											+ "stmt = con.prepareStatement( sql );\n");
					if ((isAnyUpdateInDMLs()|| isAnyResultSetInDMLs()) && ! isAllResultSetsInDML() && !isAllUpdatesInDMLs())
						sb
										.append(tabIn(aTabCount + 2)
												+ "bFlag = stmt.execute();\n");

					sb.append(tabIn(aTabCount) + "}\n");

					// Shared execution after the switch: execute into rs1 when every statement is
					// a query, executeUpdate into updateCount when every one is an update, and
					// plain execute when neither kind appears.
					if (isAllResultSetsInDML()){
						sb.append(tabIn(aTabCount) + "bFlag = stmt.execute();\n");
						if (!isAllUpdatesInDMLs() || isAnyResultSetInDMLs()) {
							sb.append(tabIn(aTabCount) + "rs1");
							if (returnResultSet())  sb.append("[0]");
							sb.append(" = stmt.getResultSet();\n");
						}
					}
					else if (isAllUpdatesInDMLs())
						sb.append(
							tabIn(aTabCount)
								+ "updateCount = stmt.executeUpdate();\n");
					else if (!isAnyUpdateInDMLs() &&!isAnyResultSetInDMLs())
						sb.append(
								tabIn(aTabCount) + "bFlag = stmt.execute();\n");

				} else {
					// With several result sets every statement runs in sequence, and the n-th
					// result-set statement fills rsN[0]. For example, a query, an update and then
					// a query fill rs1[0] and rs2[0].
					int rsCount = 0;

					for (Enumeration e = myDML.elements();
						e.hasMoreElements();
						) {
						sqlStmt = (SQLStatement) e.nextElement();
						sql = sqlStmt.getDML().trim();
						pStmt = prepPrepareStatement(sql, aTabCount);
						sb.append(
							formatSQL(
								pStmt[0],
								tabIn(aTabCount) + "sql = ",
								3,
								true,
								false));
						sb
							.append(
								tabIn(aTabCount)
									+ "stmt = con.prepareStatement( sql );\n")
							.append(pStmt[1]);

						if (sqlStmt.isResultSetInDML()) {
							rsCount++;
							sb.append(
								tabIn(aTabCount)
									+ "bFlag = stmt.execute();\n");
							sb.append(
								tabIn(aTabCount) + "rs" + rsCount + "[0]"
									+ " = stmt.getResultSet();\n");
						} else if (sqlStmt.isUpdateInDML())
							sb.append(
								"updateCount = stmt.executeUpdate();\n");

						else
							sb.append(
								tabIn(aTabCount) + "bFlag = stmt.execute();\n");

					}
				}
			}
			// When result sets are not handed back to the caller, the generated method gets a
			// commented-out reading loop over rs1 and closes rs1 and stmt itself.
			if (! returnResultSet() && isAnyResultSetInDMLs()) {
                sb.append("\n").append(tabIn(aTabCount)).append("// ").append(getComment2()).append("\n").append(tabIn(aTabCount)).append("//while (rs1.next())\n").append(tabIn(aTabCount)).append("//{\n").append(tabIn(aTabCount)).append("//\n").append(tabIn(aTabCount)).append("//}\n");
                sb.append("\n").append(tabIn(aTabCount)).append("// ").append(getComment3()).append("\n");

				if (isAnyResultSetInDMLs())
					sb
						.append(tabIn(aTabCount) + "if (rs1 != null) rs1.close();\n");
				sb.append(tabIn(aTabCount) + "if (stmt != null) stmt.close();\n");
			}
		}

		return sb.toString();
	}

	/**
	 * Replaces the host variables (":name") in the DML with parameter markers and
	 * builds the matching stmt.setXxx(...) calls.
	 * @return the prepared SQL text and the generated setter calls
	 */
	private String[] prepPrepareStatement(String aDml, int aTabCount) {
		StringBuffer sb = new StringBuffer();
		StringBuffer setVal = new StringBuffer();

		// count is the 1-based marker index and advances for every host variable, matched or not,
		// so setter indices stay aligned with marker positions. For example, UPDATE T SET A = :a
		// WHERE B = :b with input parameters a and b gives UPDATE T SET A =  ?  WHERE B =  ? and
		// setter calls with indices 1 and 2.
		int count = 1;
		int pos0 = 0;
		int beginVar = getIndexOf(aDml, ':', pos0);
		int endVar = Utility.indexOfEndVar(aDml, beginVar);

		while (beginVar > -1) {
			sb.append(aDml.substring(pos0, beginVar));
			sb.append(" ? ");

			// endVar is the first position after the variable name, as the substring bound shows,
			// and copying of plain SQL resumes there.
			String varName = aDml.substring(beginVar + 1, endVar);

			if (getSP() != null) {
				try {
					if (getSP().getParameters() != null) {
						for (Iterator e = getSP().getParameters().iterator();
							e.hasNext();
							) {
							Parameter param = (Parameter) e.next();
							// Only parameters of mode 0 or 2 are bound, and the first whose
							// trimmed name equals the variable is used. A mode 2 parameter is
							// passed as element [0] of its array; others are passed by name.
							if ((param.getMode().getValue() == 0
								|| param.getMode().getValue() == 2)
								&& param.getName().trim().equals(varName)) {
								if (param.getMode().getValue() == 2)
									setVal.append(tabIn(aTabCount)).append(
										"stmt." + javaPrepStmt.get(
												new Integer(ModelUtil.getJdbcEnumType(getConInfo(), param.getDataType())))).append(
										"( ").append(count).append(", ").append(
										varName + "[0]" + " );\n");
								else
									setVal.append(tabIn(aTabCount)).append(
										"stmt." + javaPrepStmt.get(
												new Integer(ModelUtil.getJdbcEnumType(getConInfo(), param.getDataType())))).append(
										"( ").append(count).append(", ").append(
										varName + " );\n");
								break;
							}
						}
					}
				} catch (NullPointerException e) {
					// A NullPointerException during the lookup discards every setter call built so
					// far, leaving only the rewritten SQL.
					setVal.setLength(0);
				}
			}
			pos0 = endVar;
			beginVar = getIndexOf(aDml, ':', endVar);
			if (beginVar > -1)
				endVar = Utility.indexOfEndVar(aDml, beginVar);
			count++;
		}

		// Text after the last host variable, or the whole DML when there is none, is copied
		// unchanged.
		sb.append(aDml.substring(pos0));

		return new String[] { sb.toString().trim(), setVal.toString()};
	}

	/**
	 * Turns SQL into a Java string expression when aComment is false, or into Java line comments
	 * when it is true. Outside single-quoted literals, a line break ends the current piece and
	 * starts a new one, indented through spaceIn. For example, SELECT A, LF, FROM T with aBegin
	 * sql = gives sql = "SELECT A" and a next line + " FROM T";.
	 */
	private String formatSQL(
		String aSQL,
		String aBegin,
		int anIndentShiftLeft,
		boolean aFirstIndent,
		boolean aComment) {
		boolean insideDelimiter = false;
		StringBuffer stuff = new StringBuffer();
		String prefix, suffix, ending, beginning;
		if (aComment) {
			prefix = "// ";
			suffix = "\n";
			ending = "\n";
			beginning = "// ";
		}
		else {
			prefix = "+ \" ";
			suffix = "\"\n";
			ending = "\";\n";
			beginning = "\"";
		}
		if (aFirstIndent) {
			stuff.append(aBegin);
		}

		stuff.append(beginning);

		for (int i = 0; i < aSQL.length(); i++) {

			char c = aSQL.charAt(i);

			if (!insideDelimiter) {
				// For a CRLF pair the CR is dropped, so the pair produces one line break rather
				// than two.
				if ((c == 13) && (i + 1 < aSQL.length()) && (aSQL.charAt(i + 1) == 10)) {
					// CR of a CRLF pair is skipped; the LF breaks the line
				} else if ((c == 10) || (c == 13)) {
					stuff
						.append(suffix)
						.append(spaceIn(aBegin, anIndentShiftLeft))
						.append(prefix);

				} else {
					// A single quote opens an SQL string literal; the quote itself is still
					// copied.
					if (c == '\'')
						insideDelimiter = true;
					if (c == '"')
						stuff.append("\\");
					stuff.append(c);
				}
			} else {
				// Inside an SQL literal a line break cannot split the Java literal, so it is
				// written as an escape sequence instead.
				if (c == 10)
					stuff.append("\\n");
				else if (c == 13)
					stuff.append("\\r");
				else if (c == '\'') {
					insideDelimiter = false;
					stuff.append(c);
				}

				else {
					if (c == '"')
						stuff.append("\\");
					stuff.append(c);
				}
			}
		}
		stuff.append(ending);
		return stuff.toString();
	}

	/**
	 * Writes one assignment per parameter of mode 1 or 2, in declaration order. Parameters named
	 * as the SQLSTATE, SQLCODE and message parameters get the success values "00000", 0 and a
	 * blank. Every other output is assigned to itself.
	 */
	private String getSetReturnParms(int aTabCount) {
		int count = 1;
		StringBuffer sb = new StringBuffer(64);

		sb.append("\n")
			.append(tabIn(aTabCount))
			.append("// ").append(getComment5(myOutCount)).append("\n");
		if (getSP().getParameters() != null) {
			for (Iterator e = getSP().getParameters().iterator();
				e.hasNext();
				) {
				Parameter param = (Parameter) e.next();

				if (param.getMode().getValue()
					== 1 || param.getMode().getValue() == 2) {

					String pName = param.getName().trim();

					if (pName.equals(mySQLStateName)) {
						sb
							.append(tabIn(aTabCount))
							.append(pName)
							.append("[0] = \"00000\";  // ")
							.append(getComment4("SQLSTATE"));
					} else if (pName.equals(mySQLCodeName)) {
						sb
							.append(tabIn(aTabCount))
							.append(pName)
							.append("[0] = 0;         // ")
							.append(getComment4("SQLCODE"));
					} else if (pName.equals(mySQLMessageName)) {
						sb
							.append(tabIn(aTabCount))
							.append(pName)
							.append("[0] = \" \";    // ")
							.append(getComment4("SQLMessage"));
					} else {
						sb
							.append(tabIn(aTabCount))
							.append(pName)
							.append("[0] = ")
							.append(pName)
							.append("[0];");
					}
					sb.append("\n");
				}
				count++;
			}
		}
		return sb.toString();
	}

	/**
	 * java.sql.* covers Connection, DriverManager, PreparedStatement, ResultSet and SQLException,
	 * all used by the generated code.
	 */
	public String getImports() {
		return "import java.sql.*;                   // " + getComment6() + "\n";
	}

	private String getClassBegin() {
		return "\npublic class " + getClassName() + "\n{\n";
	}

	private String getClassEnd() {
		return "}\n";
	}

	/**
	 * Also passed to spaceIn by getMethodBegin to indent the continuation line of the parameter
	 * list.
	 */
	String getMethodPrefix() {
		return new StringBuffer()
			.append(tabIn(1))
			.append("public static void ")
			.append(getMethodName())
			.append(" ( ")
			.toString();
	}

	/**
	 * Declares the static method with mySPParms followed, when result sets are returned, by
	 * ResultSet[] rs1 up to rsN for N equal to getMaxResultSets(). For example, N = 2 gives
	 * ResultSet[] rs1, ResultSet[] rs2. The body then opens with the default connection and the
	 * locals that getMethodBody refers to.
	 */
	private String getMethodBegin() {
		StringBuffer sb = new StringBuffer(128);

		sb.append(getMethodPrefix()).append(mySPParms);
		if (returnResultSet()) {
			// separate the result set parameters only when other parameters precede them
			if ( mySPParms != null && mySPParms.trim().length() > 0 )
				sb.append(",\n").append(spaceIn(getMethodPrefix()));
			int numResults = getSP().getMaxResultSets();
			for (int rsCount = 1; rsCount <= numResults; rsCount++) {
				sb.append("ResultSet[] rs").append(rsCount);
				if (rsCount < numResults)
					sb.append(", ");
			}
		}
		sb.append(" ) ");
		// SQLException is declared only when no generated handler catches it inside the method.
		if (getThrowsSQLEXCEPTION())
		   sb.append("throws SQLException, Exception\n");
		else
		   sb.append("throws Exception\n");
		sb.append(tabIn(1)).append("{\n");
		sb.append(tabIn(2)).append("// ").append(getComment7()).append("\n").append(tabIn(2)).append(
			"Connection con = DriverManager.getConnection(\"jdbc:default:connection\");\n");
		sb.append(tabIn(2)).append("PreparedStatement stmt = null;\n");
		// rs1 is a local only when result sets are not returned; otherwise the name refers to the
		// rs1 array parameter.
		if (isAnyResultSetInDMLs() && ! returnResultSet())
		    sb.append(tabIn(2)).append("ResultSet rs1 = null;\n");
		// updateCount is declared only when some statement is an update, matching the
		// executeUpdate calls in the body.
		if (isAnyUpdateInDMLs())
		    sb.append(tabIn(2)).append("int updateCount = 0;\n");
		sb.append(tabIn(2)).append("boolean bFlag;\n");
		sb.append(tabIn(2)).append("String sql;\n\n");

		return sb.toString();
	}

	private String getMethodEnd() {
		return tabIn(1) + "}\n";
	}

	private String getErrorHandleBegin() {
		return tabIn(2) + "try\n" + tabIn(2) + "{\n";
	}

	/**
	 * Closes the try opened by getErrorHandleBegin with a catch that copies the SQL state, error
	 * code and message into their output parameters, each only when its position is non-zero. It
	 * then closes result sets and the statement.
	 */
	private String getErrorHandleEnd() {
		StringBuffer sb = new StringBuffer();
		boolean newTry = false;
		sb.append(tabIn(2)).append("}\n").append(tabIn(2)).append("catch (SQLException e)\n").append(tabIn(2)).append("{\n");
		if (! getThrowsSQLEXCEPTION()) {
			sb.append(tabIn(3)).append("// ").append(getComment5(sqlExceptionReturnParmCount())).append("\n");

			if (mySQLStatePosition != 0)
				sb
					.append(tabIn(3))
					.append(mySQLStateName)
					.append("[0] = e.getSQLState();\n");

			if (mySQLCodePosition != 0)
				sb
					.append(tabIn(3))
					.append(mySQLCodeName)
					.append("[0] = e.getErrorCode();\n");

			if (mySQLMsgPosition != 0)
				sb
					.append(tabIn(3))
					.append(mySQLMessageName)
					.append("[0] = e.getMessage();\n");
			sb.append("\n");
		}

		// Result sets are closed from the highest index down, one per result-set statement, while
		// numResults stays positive. For example, with 2 result sets and 3 query statements,
		// rs2[0] and rs1[0] are closed and the third statement gets no close call.
		int count = 0;
		int numResults = getSP().getMaxResultSets();
		SQLStatement sqlStmt;
		if (myDML != null) {
			for (Enumeration e = myDML.elements(); e.hasMoreElements();) {
				sqlStmt = (SQLStatement) e.nextElement();
				if (sqlStmt.isResultSetInDML()) {
					// The nested try opens at the first result-set statement, and newTry ensures
					// its catch of e2 is emitted only then.
					if (count == 0) {
						sb.append("\n");
						sb.append(tabIn(3)).append("// ").append(getComment3()).append("\n");
						sb.append(tabIn(3)).append("try\n");
						sb.append(tabIn(3)).append("{\n");
						newTry = true;
					}
					count++;
					if (returnResultSet() && numResults > 0) {
						sb.append(tabIn(4));
						sb.append("if (rs");
						sb.append(numResults);
						sb.append("[");
						sb.append(0);
						sb.append("]");
						sb.append(" != null) rs");
						sb.append(numResults);
						if (returnResultSet()) {
							sb.append("[");
							sb.append(0);
							sb.append("]");
						}
						sb.append(".close();\n");
						numResults--;
					}
				}
			}
		}
		// stmt is closed in every handler, whether or not the nested try was opened.
		sb.append(tabIn(4)).append("if (stmt != null) stmt.close();\n");
		if (newTry) {
			sb.append(tabIn(3)).append("} catch (SQLException e2) { /* ").append(getComment8()).append(" */ };\n");
		}
		sb.append(tabIn(2)).append("}\n");
		return sb.toString();
	}

	public void installSource() {

	}

	public void deleteSource() {

	}

	public void installClass() {

	}

	public void deleteClass() {

	}

	public void registerSP() {

	}

	public void dropSP() {
	}
	
	/**
	 * Concatenates the text of each File in importFragments, adding a newline after each non-empty
	 * file. An exception ends the loop but keeps the text already read.
	 */
	public String getImportFragment() {
		StringBuffer importFgmt = new StringBuffer();

        try {
        	
            if (importFragments != null && !importFragments.isEmpty()){
            	
            	String source;
            	File fragment;

            	for (Iterator iter = importFragments.iterator(); iter.hasNext();){
            		Object obj = iter.next();
            		
            		if (obj instanceof File){
            			fragment = (File)obj;
            			source = Utility.getSourceFromFile(fragment);
            	
            			if (source != null && source.length() > 0) {
            				importFgmt = importFgmt.append(source).append("\n");
            			}            			
		
            		}
            	}
            }
        } catch (Exception e) {
        	// unreadable fragments are skipped
        }

	    return importFgmt.toString();
	}
	
    /**
     * Replaces the list with one File per semicolon-separated path. The paths are not checked
     * here; a missing file is only met when getImportFragment reads it.
     */
    public void setImportFragment(String fragmentFilename) {
        try {
        	importFragments = new Vector();

            if (fragmentFilename != ""){
            	
            	StringTokenizer st = new StringTokenizer(fragmentFilename,";");
            	
            	while (st.hasMoreTokens()){
            		importFragments.addElement(new File(st.nextToken()));
            	}
            }
        } catch (Exception e) {
        }

    }
    
    /**
     * Accepts the file only if it exists and is a regular file, then makes it the sole entry;
     * otherwise both fields keep their earlier values.
     */
    public void setImportFragment(File file) {
        try {
            	if (file.exists() && file.isFile()){
            		importFragment = file;
            		importFragments = new Vector();
            		importFragments.addElement(file);
            	}            
        } catch (Exception e) {
        }

    }
    
    /**
     * Indents each fragment line by one tab to place it inside the class body, with a blank line
     * after each file. StringTokenizer on \n skips empty tokens, so blank lines inside a fragment
     * are dropped.
     */
    public String getMbrDataFragment() {

		StringBuffer mbrDataFgmt = new StringBuffer();

        try {        	
            if (mbrDataFragments != null && !mbrDataFragments.isEmpty()){
            	
            	String source;
            	File fragment;
            	

            	for (Iterator iter = mbrDataFragments.iterator(); iter.hasNext();){
            		Object obj = iter.next();
            			
            		if (obj instanceof File){
            			fragment = (File)obj;
            		    source = Utility.getSourceFromFile(fragment);
            			
                    	if (source != null && source.length() > 0) {
                        	StringTokenizer st = new StringTokenizer(source,"\n");
                        	
                        	while (st.hasMoreTokens()){
                        		mbrDataFgmt.append(tabIn(1)).append(st.nextToken()).append("\n");
                        	}
                        	mbrDataFgmt.append("\n");
                    	}
            		}
            	}
            }
        } catch (Exception e) {
        	// unreadable fragments are skipped
        }
	    return mbrDataFgmt.toString();
    }

    /**
     * Parses the same way as setImportFragment(String): every semicolon-separated path becomes an
     * entry, replacing any earlier list.
     */
    public void setMbrDataFragment(String fragmentFilename) {
        try {
        	mbrDataFragments = new Vector();

            if (fragmentFilename != ""){
            	
            	StringTokenizer st = new StringTokenizer(fragmentFilename,";");
            	
            	while (st.hasMoreTokens()){
            		mbrDataFragments.addElement(new File(st.nextToken()));           	}
 

            }
        } catch (Exception e) {
        }

    }
    
    /**
     * A missing or non-regular file leaves the earlier member-data list in place.
     */
    public void setMbrDataFragment(File file) {
        try {
            	if (file.exists() && file.isFile()){
            		mbrDataFragment = file;
            		mbrDataFragments = new Vector();
            		mbrDataFragments.addElement(file);
            	}            
        } catch (Exception e) {
        }

    }
    
    /**
     * Puts a blank line before each file and indents every line by one tab, so the text follows
     * the procedure method as class members. Empty lines are lost in tokenizing.
     */
    public String getMethodFragment() {
		StringBuffer methodFgmt = new StringBuffer();
		
        try {
            if (methodFragments != null && !methodFragments.isEmpty()){
            	
            	String source;
            	Object obj;
            	File fragment;
            	StringTokenizer st;
            	
            	for (Iterator it = methodFragments.iterator(); it.hasNext();){
            		obj = it.next();
            		
            		if (obj instanceof File){
            			fragment = (File)obj;
            			source = Utility.getSourceFromFile(fragment);
            			
            			if (source != null && source.length() > 0) {
                			methodFgmt.append("\n");
                        	st = new StringTokenizer(source,"\n");

                        	while (st.hasMoreTokens()){
                        		methodFgmt.append(tabIn(1)).append(st.nextToken()).append("\n");
                        	}
                        }
            		}
            	}            	
            }
        } catch (Exception e) {
        	// unreadable fragments are skipped
        }

	    return methodFgmt.toString();
    }
    
    /**
     * Only the first semicolon-separated path is added to methodFragments.
     */
    public void setMethodFragment(String fragmentFilename) {
        try {
        	methodFragments = new Vector();

            if (fragmentFilename != ""){
            	
            	StringTokenizer st = new StringTokenizer(fragmentFilename,";");
            	
            	if (st.hasMoreTokens()){
            		methodFragments.addElement(new File(st.nextToken()));
            	}
            }
        } catch (Exception e) {
        }

    }    
    
    
    /**
     * As with the other File setters, a missing or non-regular file leaves the previous list
     * intact.
     */
    public void setMethodFragment(File file) {
        try {
            	if (file.exists() && file.isFile()){
            		methodFragment = file;
            		methodFragments = new Vector();
            		methodFragments.addElement(file);
            	}            
        } catch (Exception e) {
        }

    }

	 /** Show the native "create procedure" DDL (Data Definition Language).
	  */
	 public String showCreateDDL(ConnectionInfo conInfo, DB2Procedure aProcedure) {

	  // Returns whatever getCreateProcedureDDL builds for the given connection and procedure;
	  // nothing else is generated here.
	  return 	getCreateProcedureDDL( conInfo, aProcedure );

	 }

}
