/*
 * Generates the text of an SQL PL stored procedure as a CREATE PROCEDURE statement, with clauses
 * chosen for the connection type, followed by a labelled BEGIN ... END body built from the
 * procedure's parameters and the SQL statements in myDML. generateSource first fills hostVars from
 * the statements. It then joins the DDL, a comment prolog, optional fragment files, local variable
 * declarations, cursors, handlers, body statements and copy-back SETs in a fixed order, and stores
 * the result in mySPCode. Each output parameter that no statement writes directly gets a NAME_TMP
 * local variable that is declared up front and copied into the parameter just before END. getDDL
 * can also be called alone, through showCreateDDL, to produce only the CREATE PROCEDURE header.
 */
package com.ibm.datatools.routines.core.cg;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.osgi.util.NLS;

/**
 * SQL PL code manager. Fields such as myDML, dbdef, profile, mySPCode and the SQLSTATE/SQLCODE
 * names and positions are inherited, not declared here.
 */
public class SPCodeMgrPSM extends SPCodeMgr {
	
	/**
	 * Prefix for generated cursor names. Cursors are numbered from 1 (cursor1, cursor2, ...) in
	 * the order their statements appear, both when declared and when opened.
	 */
	private static final String CURSOR_IDENTIFIER = "cursor"; //$NON-NLS-1$
	/**
	 * Appended to a trimmed output parameter name to form its local variable, so parameter TOTAL
	 * is staged in TOTAL_TMP.
	 */
	private static final String TEMP_OUTPUT_VAR_SUFFIX = "_TMP"; //$NON-NLS-1$
	/**
	 * Width of the dashed separator lines that open and close the prolog: 72 dashes.
	 */
	private static final int MAX_390_COL = 72;
	
	/**
	 * Label of the outer compound statement. getBegin switches it to L1 when the procedure is
	 * itself named P1. It is never set back, so later generations on this instance keep L1.
	 */
	private String myLabel = "P1"; //$NON-NLS-1$
	
	/**
	 * Rebuilt by setHostVariables at the start of each generateSource. The declaration and
	 * copy-back methods read it and rely on that call having run first.
	 */
	private Vector<String> hostVars;
	
	/**
	 * Fragment file lists for the variable-declaration, exception-handler and pre-return positions
	 * of the body. Each stays null until one of its setters runs.
	 */
	private Vector<File> varFragments;
	private Vector<File> excFragments;
	private Vector<File> preReturnFragments;
	
	
// ++ interface methods
	public void generateSource(Vector<Vector<String>> aJavaTypes) {
		// The append order follows the SQL PL rule for compound statements: variables first, then
		// cursors, then handlers, then executable statements. Moving a generator out of this order
		// yields a body DB2 rejects.
		StringBuffer sb = new StringBuffer(512);
				
		// Must run before the declaration and output-copy steps, because both skip parameters
		// found in hostVars.
		setHostVariables();
		// getSQLExceptionSetStatements appears here on the normal path as well as inside the exit
		// handler, so the SQLSTATE/SQLCODE output parameters also receive the final values when no
		// exception occurs.
		sb.append(getDDL())
		  .append(getProlog())
		  .append(getHeaderFragment())
		  .append(getBegin(0))
		  .append(getSQLVariableDeclaration(1))
		  .append(getVarDeclarationFragment())
		  .append(getDeclareCursors(1))
		  .append(getDeclareException(1))
		  .append(getExceptionFragment())
		  .append(getBody(1))
		  .append(getOutputVarSets(1))
		  .append(getSQLExceptionSetStatements(1))
		  .append(getPreReturnFragment())
		  .append(getEnd(0));
		  
		// aJavaTypes is not read. The whole procedure text replaces any earlier value of mySPCode.
		mySPCode = sb.toString();
	}
	/**
	 * Records the project for later use, then runs the ordinary generation.
	 */
	public void generateSource(Vector<Vector<String>> aJavaTypes, IProject project) {
		this.project = project;
		generateSource(aJavaTypes);
	}
	/**
	 * Gathers every host variable name of every statement, in statement order, with duplicates
	 * kept. It leaves an empty vector when myDML is null.
	 */
	private void setHostVariables() {
		hostVars = new Vector<String>();
		if(myDML != null){
			Iterator<SQLStatement> e = myDML.iterator();
			while (e.hasNext()) {
				SQLStatement sqlStmt = (SQLStatement) e.next();
						
				Vector<String> stmtHostVars = sqlStmt.getVars();
				for (int i = 0; i < stmtHostVars.size(); ++i) {
					hostVars.addElement((String) stmtHostVars.elementAt(i));
				}
			}
		}
	}
	private Vector<String> getHostVariables() {
		return hostVars;
	}
	/**
	 * Works in two passes. The first pass only counts what will be declared, and the method
	 * returns an empty string when that count is zero. The second pass emits the declarations. The
	 * count also picks a singular or plural heading, and it is reset to 0 right after the heading
	 * is written so that only the first group prints one. Example: SQLSTATE and SQLCODE parameters
	 * present and errors not thrown, plus one other output parameter, gives a count of 3 and the
	 * plural heading.
	 */
	private String getSQLVariableDeclaration(int aTab) {
		StringBuffer sb = new StringBuffer();
		String larrParm = " "; //$NON-NLS-1$
		int varCount = 0;
		// A statement returns rows that are not handed back to the caller, so the commented
		// ENDTABLE variable used by the sample fetch loop counts as one declaration.
		if (!returnResultSet() && isAnyResultSetInDMLs())
			varCount++;
		// SQLSTATE and SQLCODE locals are needed only when errors are reported through output
		// parameters rather than thrown.
		if (!getThrowsSQLEXCEPTION()){
			if (mySQLStatePosition != 0)
				varCount++;
			if (mySQLCodePosition != 0)
				varCount++;
		}
		if(getSP().getParameters() != null){
			Iterator<Parameter> e = getSP().getParameters().iterator();
			while (e.hasNext()) {
				Parameter param = (Parameter) e.next();
				// mode value 1: output parameters
				if (param != null && param.getMode().getValue() == 1 
						&& !param.getName().trim().equalsIgnoreCase(mySQLStateName) 	
						&& !param.getName().trim().equalsIgnoreCase(mySQLCodeName))
					varCount++; // TEMP parameters to be added.
			}
		}
		if (varCount == 0)
			return ""; //$NON-NLS-1$
				
		// The ENDTABLE declaration is written as an SQL comment. It pairs with the commented NOT
		// FOUND handler in getDeclareException and the commented loop in getSampleCode, which a
		// user can enable together.
		if (!returnResultSet() && isAnyResultSetInDMLs()) {
			// add a comment if there are any variable declarations to process
			if (varCount > 0) {
				sb.append(tabIn(aTab))
					.append("-- ") //$NON-NLS-1$
					.append(getComment24(varCount))
					.append('\n');
						
				// set this to make it obvious we are constructing it now ...
				varCount = 0;
			}
			sb.append(tabIn(aTab))
				.append("--DECLARE ENDTABLE INT DEFAULT 0;\n"); //$NON-NLS-1$
		}
		if (!getThrowsSQLEXCEPTION()){
			if (varCount > 0) {
				// add a comment if there are any variable declarations to process
				sb.append(tabIn(aTab))
					.append("-- ") //$NON-NLS-1$
					.append(getComment24(varCount))
					.append('\n');
						
				// set this to make it obvious we are constructing it now ...
				varCount = 0;
			}
			
			// Declaring SQLSTATE and SQLCODE as locals lets the handler and the closing SET
			// statements read the status of the last SQL statement. The defaults represent
			// success.
			if (mySQLStatePosition != 0){
				sb.append(tabIn(aTab))
					.append("DECLARE ") //$NON-NLS-1$
					.append("SQLSTATE") //$NON-NLS-1$
					.append(" CHAR(5) DEFAULT '00000'") //$NON-NLS-1$
					.append(';')
					.append('\n');
			}
			
			if (mySQLCodePosition != 0){
				sb.append(tabIn(aTab))
					.append("DECLARE ") //$NON-NLS-1$
					.append("SQLCODE") //$NON-NLS-1$
					.append(" INT DEFAULT 0") //$NON-NLS-1$
					.append(';')
					.append('\n');
			}
		}
		
		if(getSP().getParameters() != null){
			Iterator<Parameter> e = getSP().getParameters().iterator();
			while (e.hasNext()) {
				Parameter param = (Parameter) e.next();
				String paramName = param.getName();
				// only do output paamaeters...
				if (param != null && param.getMode().getValue() == 1
						&& !paramName.trim().equalsIgnoreCase(mySQLStateName) 	
						&& !paramName.trim().equalsIgnoreCase(mySQLCodeName)
						&& !getHostVariables().contains(paramName)){ // don't include vars which will be used as host vars
	
					// add a comment if there are any variable declarations to process
					if (varCount > 0){
						sb.append(tabIn(aTab))
							.append("-- ") //$NON-NLS-1$
							.append(getComment24(varCount))
							.append('\n');
												
						// set this to make it obvious we are constructing it now ...
						varCount = 0;
					}
					// Only a predefined type can produce a default literal through dummyTypeValue,
					// so other types are left unresolved here.
					PredefinedDataType type;
					if(param.getDataType() instanceof PredefinedDataType)
					{
						type = (PredefinedDataType)param.getDataType();	
					}
					else{
						type =null;
					}
					// Parameters whose type is not a PredefinedDataType get no temporary variable.
					// getOutputVarSets emits no SET that reads NAME_TMP for them either.
					if(type!=null){
						// Example: output parameter "Total " with a DDL type string of CHAR(10)
						// FOR BIT DATA produces DECLARE Total_TMP CHAR(10) DEFAULT followed by the
						// literal for its primitive type. The FOR BIT DATA suffix is removed
						// first.
						sb.append(tabIn(aTab))
					  	.append("DECLARE ") //$NON-NLS-1$
					  	.append(paramName.trim()).append(TEMP_OUTPUT_VAR_SUFFIX)
					  	.append(larrParm)
					  	.append(filterOutForBitData(ParameterUtil.getDDLTypeString(dbdef, "SQL", 5, param))) //$NON-NLS-1$
					  	.append(" DEFAULT ") //$NON-NLS-1$
					  	.append(dummyTypeValue(type))
					  	.append(';')
					  	.append('\n');
					}
				}
			}
		
		}
		// Adds a blank line after the declaration block to separate it from the cursor
		// declarations.
		return sb.append('\n').toString();
	}
	
	/**
	 * Cuts the string one character before the phrase to drop the separating space as well.
	 * Example: "CHAR(10) FOR BIT DATA" finds the phrase at index 9 and returns substring(0, 8),
	 * which is "CHAR(10)". Strings without the phrase come back unchanged.
	 */
	private String filterOutForBitData(String aStr) {
		int i = aStr.indexOf("FOR BIT DATA"); //$NON-NLS-1$
		if (i == -1) {
			return aStr;
		} else {
			return aStr.substring(0, i - 1);
		}
	}
	
	/**
	 * The first loop counts every statement, not only result-set ones, and that count only chooses
	 * the singular or plural heading. The second loop declares a cursor for each statement that
	 * returns rows, numbering from 1. If statements exist but none returns rows, only a newline is
	 * returned.
	 */
	private String getDeclareCursors(int aTab) {
		int rsCount = 1;
		int totalRS = 0;
		StringBuffer sb = new StringBuffer();
		if(myDML == null)return "";
		Enumeration<SQLStatement> e = myDML.elements();
		while(e.hasMoreElements()){
			@SuppressWarnings("unused")
			SQLStatement sqlStmt = (SQLStatement) e.nextElement();
			totalRS++;
		}
		if(totalRS == 0)
			return ""; //$NON-NLS-1$
		e = myDML.elements();
		while (e.hasMoreElements()) {
			SQLStatement sqlStmt = (SQLStatement) e.nextElement();
			if (sqlStmt.isResultSetInDML()) {
						
				// An empty buffer means no cursor has been written yet, so the heading is added
				// only before the first cursor.
				if (sb.length() == 0) {
					sb.append(tabIn(aTab))
						.append("-- ") //$NON-NLS-1$
						.append(getComment20(totalRS))
						.append('\n');
				}
						
				sb.append(tabIn(aTab))
					.append("DECLARE ") //$NON-NLS-1$
					.append(CURSOR_IDENTIFIER)
					.append(rsCount++)
					.append(" CURSOR "); //$NON-NLS-1$
					// WITH RETURN, which leaves the cursor open for the caller, is added only when
					// result sets are returned and the target is not an AS/400 connection.
					if(!isAS400Con)
						sb.append(returnResultSet() ? "WITH RETURN "  : ""); //$NON-NLS-1$ //$NON-NLS-2$
				sb.append("FOR\n") //$NON-NLS-1$
					.append(formatSQL(sqlStmt.getDML().trim(), tabIn(aTab + 1), getName(), true))
					.append('\n');
			}
		}
		return sb.append('\n').toString();
	}
	/**
	 * Counts the handlers to decide whether anything is emitted and which heading form to use.
	 * When there are two or more SQLSTATE/SQLCODE return parameters, the exit handler captures
	 * them with one SELECT INTO instead of separate SETs. In DB2 each executed SET updates
	 * SQLSTATE and SQLCODE itself, so a second SET would no longer see the original error.
	 */
	private String getDeclareException(int aTab) {
		StringBuffer sb = new StringBuffer();
		int handlerCount = 0;
			
		if (!returnResultSet() && isAnyResultSetInDMLs())
			handlerCount++;
		if (!getThrowsSQLEXCEPTION() && sqlExceptionReturnParmCount() > 0)
			handlerCount++;
		if (handlerCount == 0)
			return ""; //$NON-NLS-1$
			
		// The commented NOT FOUND handler sets ENDTABLE for the commented sample fetch loop. It
		// stays inert until a user uncomments both.
		if (!returnResultSet() && isAnyResultSetInDMLs()) {
			if (handlerCount > 0) {
				// Process any comments which may indicate a segment is being generated
				sb.append(tabIn(aTab))
					.append("-- ") //$NON-NLS-1$
					.append(getComment25(handlerCount))
					.append('\n');
						
				// set this to make it obvious we are constructing it now ...
				handlerCount = 0;
			}
			sb.append(tabIn(aTab))
				.append("--DECLARE CONTINUE HANDLER FOR NOT FOUND\n"); //$NON-NLS-1$
			sb.append(tabIn(aTab + 1))
				.append("--SET ENDTABLE = 1;\n"); //$NON-NLS-1$
		}
		if (!getThrowsSQLEXCEPTION()) {
			switch (sqlExceptionReturnParmCount()) {
				case 0 :
					break;
				case 1 :
					// handlerCount is still positive here only when the NOT FOUND block above did
					// not already print the heading.
					if (handlerCount > 0) {
						// Process any comments which may indicate a segment is being generated
						sb.append(tabIn(aTab))
							.append("-- ") //$NON-NLS-1$
							.append(getComment25(handlerCount))
							.append('\n');
					}
					sb.append(tabIn(aTab))
						.append("DECLARE EXIT HANDLER FOR SQLEXCEPTION\n") //$NON-NLS-1$
						.append(getSQLExceptionSetStatements(aTab + 1));
					break;
				default :
					if (handlerCount > 0) {
						// Process any comments which may indicate a segment is being generated
						sb.append(tabIn(aTab))
							.append("-- ") //$NON-NLS-1$
							.append(getComment25(handlerCount))
							.append('\n');
					}
					sb.append(tabIn(aTab))
						.append("DECLARE EXIT HANDLER FOR SQLEXCEPTION\n") //$NON-NLS-1$
						.append(getSQLExceptionHandlerSetStatements(aTab + 1));
					break;
			}
		}
		return sb.append('\n').toString();
	}
	
	/**
	 * Reads both status values in a single statement from the one-row SYSIBM.SYSDUMMY1 table, so
	 * they come from the same failing statement.
	 */
	private String getSQLExceptionHandlerSetStatements(int aTab) {
		StringBuffer sb = new StringBuffer();
		sb.append(tabIn(aTab))
			.append("SELECT ") //$NON-NLS-1$
			.append("SQLSTATE") //$NON-NLS-1$
			.append(", ") //$NON-NLS-1$
			.append("SQLCODE") //$NON-NLS-1$
			.append(" INTO ") //$NON-NLS-1$
			.append(mySQLStateName)
			.append(", ") //$NON-NLS-1$
			.append(mySQLCodeName)
			.append('\n');
		sb.append(tabIn(aTab + 1))
			.append("FROM SYSIBM.SYSDUMMY1;\n"); //$NON-NLS-1$
		return sb.toString();
	}
	/**
	 * A nonzero position means the procedure has that status parameter. Each existing one gets a
	 * SET from the matching special variable, and the method returns an empty string when neither
	 * exists.
	 */
	private String getSQLExceptionSetStatements(int aTab) {
		StringBuffer sb = new StringBuffer();
		if (mySQLStatePosition != 0) {
			sb.append(tabIn(aTab))
				.append("SET ") //$NON-NLS-1$
				.append(mySQLStateName)
				.append(" = ") //$NON-NLS-1$
				.append("SQLSTATE") //$NON-NLS-1$
				.append(";\n"); //$NON-NLS-1$
		}
		if (mySQLCodePosition != 0) {
			sb.append(tabIn(aTab))
				.append("SET ") //$NON-NLS-1$
				.append(mySQLCodeName)
				.append(" = ") //$NON-NLS-1$
				.append("SQLCODE") //$NON-NLS-1$
				.append(";\n"); //$NON-NLS-1$
		}
		return sb.toString();
	}
	/**
	 * Applies the same filter as the TMP declarations, including the predefined-type check, so
	 * every SET reads a variable that was actually declared. Parameters used as host variables are
	 * skipped because the statements write to them directly.
	 */
	private String getOutputVarSets(int aTab) {
		StringBuffer sb = new StringBuffer();
		String parmName;
		if(getSP().getParameters() != null){
			Iterator<Parameter> e = getSP().getParameters().iterator();
			while (e.hasNext()) {
				Parameter param = (Parameter) e.next();
				parmName = param.getName();
						
				// only do output paamaeters...
				if (param != null && param.getMode().getValue() == 1
						&& !parmName.trim().equalsIgnoreCase(mySQLStateName) 	
						&& !parmName.trim().equalsIgnoreCase(mySQLCodeName)
						&& param.getDataType() instanceof PredefinedDataType
						&& !getHostVariables().contains(parmName)) { // don't include vars which will be used as host vars

					sb.append(tabIn(aTab))
				  	.append("SET ") //$NON-NLS-1$
					.append(parmName.trim())
					.append(" = ") //$NON-NLS-1$
					.append(parmName.trim())
					.append(TEMP_OUTPUT_VAR_SUFFIX)
					.append(";\n"); //$NON-NLS-1$
				}
			}
		}
		return sb.toString();
	}
	/**
	 * Changes myLabel as a side effect. getEnd reads the same field, so getBegin must run first
	 * for BEGIN and END to match, as generateSource ensures.
	 */
	private String getBegin(int aTab) {
		if (getName().equalsIgnoreCase(myLabel))
			myLabel = "L1"; //$NON-NLS-1$
		return new StringBuilder(String.valueOf(tabIn(aTab))).append(myLabel).append(": BEGIN\n").toString(); //$NON-NLS-1$
	}
	private String getEnd(int aTab) {
		return new StringBuilder(String.valueOf(tabIn(aTab))).append("END ").append(myLabel).append("\n").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * Generates the executable statements. With one query, that query is opened, sampled or
	 * emitted inline. When queries() returns 2, the statements are either dispatched by a CASE on
	 * mySQLWhichQueryName, when at most one result set is allowed, or run in sequence. cursorCount
	 * rises only for result-set statements, in the same order getDeclareCursors used, so each OPEN
	 * names the cursor declared for that statement. Other values of queries() produce no body.
	 */
	private String getBody(int aTab) {
	
		StringBuffer sb = new StringBuffer(128);
				
		if(myDML != null){
			int cursorCount = 1;
					
			if (queries() == 1) {
				SQLStatement sqlStmt = (SQLStatement) myDML.firstElement();
				if (sqlStmt.isResultSetInDML()) {
					// The cursor is opened and left open so its rows are returned to the caller.
					// Otherwise commented sample fetch code is emitted instead.
					if (returnResultSet()) {
						// Process any comments which may indicate a segment is being generated
						sb.append(tabIn(aTab))
							.append("-- ") //$NON-NLS-1$
							.append(getComment21())
							.append('\n');
								
						sb.append(tabIn(aTab))
							.append("OPEN ") //$NON-NLS-1$
							.append(CURSOR_IDENTIFIER)
							.append(cursorCount)
							.append(";\n"); //$NON-NLS-1$
					} else {
						sb.append(getSampleCode(aTab, new StringBuilder(CURSOR_IDENTIFIER).append(cursorCount).toString(), false));
					}
				} else{
					// A statement that returns no rows is written inline, indented one tab and
					// ended with a semicolon.
					sb.append(formatSQL(sqlStmt.getDML(), tabIn(aTab), getName(), true))
			  .append('\n');
				}
			} else if (queries() == 2){
				if (getSP().getMaxResultSets() <= 1) {
					int whichCount = 0;
					// The CASE selects one statement per call by its zero-based position. Three
					// statements give WHEN 0, WHEN 1 and WHEN 2.
					sb.append(tabIn(aTab))
						.append("CASE ") //$NON-NLS-1$
						.append(mySQLWhichQueryName)
						.append('\n');
					Enumeration<SQLStatement> e = myDML.elements();
					while (e.hasMoreElements()) {
						SQLStatement sqlStmt = (SQLStatement) e.nextElement();
								
						sb.append(tabIn(aTab + 1))
							.append("WHEN ") //$NON-NLS-1$
							.append(whichCount++)
							.append(" THEN\n"); //$NON-NLS-1$
								
						if (sqlStmt.isResultSetInDML()) {
							if (returnResultSet()) {
								// Process any comments which may indicate a segment is being generated
								sb.append(tabIn(aTab + 2))
									.append("-- ") //$NON-NLS-1$
									.append(getComment21())
									.append('\n');
										
								sb.append(tabIn(aTab + 2))
									.append("OPEN ") //$NON-NLS-1$
									.append(CURSOR_IDENTIFIER)
									.append(cursorCount)
									.append(";\n"); //$NON-NLS-1$
							} else {
								// Compound mode wraps the commented sample in a commented IF ...
								// END IF inside the WHEN branch and indents its inner lines one
								// more tab.
								sb.append(getSampleCode(aTab + 2, new StringBuilder(CURSOR_IDENTIFIER).append(cursorCount).toString(), true));
							}
							cursorCount++;
						} else {
							sb.append(formatSQL(sqlStmt.getDML(), tabIn(aTab + 2), getName(), true))
				  .append('\n');
						}
					}
					sb.append(tabIn(aTab))
						.append("END CASE;\n"); //$NON-NLS-1$
				} else {
					// More than one result set may be returned, so every statement runs in order
					// and each result-set cursor is opened and left open.
					Enumeration<SQLStatement> e = myDML.elements();
					while (e.hasMoreElements()) {
						SQLStatement sqlStmt = (SQLStatement) e.nextElement();
						if (sqlStmt.isResultSetInDML()) {        			
							// Process any comments which may indicate a segment is being generated
							sb.append(tabIn(aTab))
								.append("-- ") //$NON-NLS-1$
								.append(getComment21())
								.append('\n');
											
							sb.append(tabIn(aTab))
								.append("OPEN ") //$NON-NLS-1$
								.append(CURSOR_IDENTIFIER)
								.append(cursorCount)
								.append(";\n"); //$NON-NLS-1$
							cursorCount++;
									
						} else {
							sb.append(formatSQL(sqlStmt.getDML(), tabIn(aTab), getName(), true))
				  			.append('\n');
						}
					}
				}
			}
		}
		else if(sb.toString().trim().length() > 0)
			sb.append('\n');
				
		return sb.toString();
	}

	/**
	 * Builds commented-out sample code that opens, fetches from and closes the given cursor.
	 */
	private String getSampleCode(int aTab, String aCursor, boolean isCompound) {	
			
		StringBuffer sb = new StringBuffer(128);
		int supIndent = isCompound ? 1 : 0;
			
		sb.append(tabIn(aTab))
			.append("-- ") //$NON-NLS-1$
			.append(getComment22(new StringBuilder(String.valueOf('\n')).append(tabIn(aTab)).append("-- \"DECLARE ENDTABLE...\"").toString(), "\"DECLARE CONTINUE...\"")) //$NON-NLS-1$ //$NON-NLS-2$
			.append('\n');
			
		if (isCompound) {		
			sb.append(tabIn(aTab))
				.append("--IF ( 1 = 1 ) THEN\n"); //$NON-NLS-1$
		}
			
		sb.append(tabIn(aTab + supIndent))
			.append("--OPEN ") //$NON-NLS-1$
			.append(aCursor)
			.append(";\n"); //$NON-NLS-1$
			
		sb.append(tabIn(aTab + supIndent))
			.append("--SET ENDTABLE = 0;\n"); //$NON-NLS-1$
			
		sb.append(tabIn(aTab + supIndent))
			.append("--WHILE ENDTABLE = 0 DO\n") //$NON-NLS-1$
	
			.append(tabIn(aTab + supIndent+1))
			.append("--FETCH ").append(aCursor).append(" INTO <") //$NON-NLS-1$ //$NON-NLS-2$
			.append(getComment23())
			.append("> ;\n"); //$NON-NLS-1$
	
			sb.append(tabIn(aTab + supIndent))
			.append("--END WHILE;\n") ; //$NON-NLS-1$
	
			sb.append(tabIn(aTab + supIndent))
			.append("--CLOSE ").append(aCursor) //$NON-NLS-1$
	
			.append(";\n"); //$NON-NLS-1$
	
		if (isCompound) {			
			sb.append(tabIn(aTab))
				.append("--END IF;\n"); //$NON-NLS-1$
		}
			
		return sb.toString();
	}
	
	protected String getProlog() {
		StringBuffer sb = new StringBuffer(64);
		String copyright = ""; //$NON-NLS-1$
		
		StringBuffer sb2 = new StringBuffer(MAX_390_COL);
		for(int i = 0; i < MAX_390_COL; i++)
			sb2.append('-');
		String separator = sb2.toString();
				
		sb.append(separator)
			.append('\n')
			.append("-- ") //$NON-NLS-1$
			.append(NLS.bind(RoutinesCoreMessages.CODE_GEN_PROCEDURE_TITLE, new String[] {"SQL", ""})) //$NON-NLS-1$ //$NON-NLS-2$
			.append('\n');
				
		if (copyright.length() != 0) {
			sb.append("--\n") //$NON-NLS-1$
				.append("-- "); //$NON-NLS-1$
			// Rewrites each carriage return or line feed as a new line starting with "-- ", so a
			// multi-line text stays inside SQL comments.
			for (int i = 0; i < copyright.length(); i++) {
				char c = copyright.charAt(i);
				if (c != '\n' && c != '\r')
					sb.append(c);
				else
					sb.append("\n-- "); //$NON-NLS-1$
			}
			sb.append('\n');
		}
				
		String paramComments = getParameterComments(1, "--"); //$NON-NLS-1$
		if (paramComments.length() > 0)
			sb.append(paramComments);

		sb.append(separator)
			.append('\n');

		return sb.toString();
	}
	/**
	 * Returns an empty string for null input. Otherwise it removes the procedure's host-variable
	 * prefix, drops carriage returns, prefixes every line after a line feed with aBegin, and ends
	 * with a semicolon. Example: "SELECT *\r\nFROM T" with aBegin of two spaces becomes "  SELECT
	 * *\n  FROM T;". aFirstIndent controls only the prefix of the first line.
	 */
	private String formatSQL(String aDml, String aBegin, String aSPName, boolean aFirstIndent) {
		if (aDml == null){
			return ""; //$NON-NLS-1$
		}
		
		StringBuffer stuff = new StringBuffer();
		String dml = SQLStatement.getSQLWithoutHostVarPrefix(aDml, aSPName).trim();
		if (aFirstIndent)
			stuff.append(aBegin);
		for (int i = 0; i < dml.length(); i++) {
			char c = dml.charAt(i);
			if (c != '\n' && c != '\r')
				stuff.append(c);
			else if (c == '\n')
				stuff.append('\n').append(aBegin);
		}
		return stuff.append(';').toString();
	}
	
	/**
	 * Both arguments are ignored. The DDL comes from the procedure and connection state already
	 * set on this manager.
	 */
	public String getCreateProcedureDDL(ConnectionInfo conInfo, Procedure aSP) {
		return getDDL();
	}
	/**
	 * Rebinds this manager to the given procedure through init before building its DDL, so earlier
	 * state is replaced.
	 */
	public String showCreateDDL(ConnectionInfo conInfo, Procedure aProcedure) {
		init(conInfo.getConnectionProfile(), aProcedure);
    	return getDDL();
	}

	public String showCreateDDL(IConnectionProfile profile, Procedure aProcedure) {
		init(profile, aProcedure);
    	return getDDL();
	}

	/**
	 * Builds the CREATE PROCEDURE header. Parameters after the first are moved to new lines and
	 * padded with spaces to the column just after "( ". For schema S and procedure P, if formatted
	 * without quotes, "CREATE PROCEDURE S.P ( " is 23 characters, so each later parameter line
	 * starts with 23 spaces. The remaining clauses depend on whether the connection is z/OS,
	 * AS/400 or another DB2 platform.
	 */
	public String getDDL() {
		StringBuffer sb = new StringBuffer();

		DB2Procedure sp = (DB2Procedure)getSP();
		SQLAttribute sqlAttribute = new SQLAttribute(sp, profile);
		sb.append("CREATE PROCEDURE "); //$NON-NLS-1$

		// schema
		Schema schema = sp.getSchema();
		// The schema qualifier is omitted when the schema is implicit or its name is blank,
		// leaving the name to the server's current schema.
		if (schema != null && (schema.getName()).trim().length() > 0 && !sp.isImplicitSchema()){
			sb.append(SQLIdentifier.toSQLFormat(schema.getName().trim() , dbdef))
				.append('.');
		}
				
		sb.append(SQLIdentifier.toSQLFormat(sp.getName(), dbdef));

		sb.append(" ( ");			 //$NON-NLS-1$

		// save the current length for indentation purposes
		int parmIndent = sb.length();

		if(sp.getParameters() != null){
			Iterator<Parameter> params = sp.getParameters().iterator();
			while (params.hasNext()) {
				Parameter param = params.next();
				// The buffer grows past parmIndent only after the first parameter is written, so
				// this check puts the comma and line break before every parameter except the
				// first.
				if (sb.length() > parmIndent)
					sb.append(",\n").append(spaceIn(parmIndent)); //$NON-NLS-1$
					String name = param.getName();

					sb.append(modeName(param.getMode().getValue()))
						.append(' ')
						.append(name)
						.append(' ')
												
						// now the type, with all applicable modifiers
						.append(ParameterUtil.getDDLTypeString(dbdef, "SQL", 5, param)); //$NON-NLS-1$
				}
				sb.append(" )\n"); //$NON-NLS-1$
			}

		// output any variant information for the SP
		if (is390Con) {
			
			
			if (getNativeSQL()) {
				if (sp.getVersion() != null) {
					sb.append(tabIn(1));
					sb.append("VERSION "); //$NON-NLS-1$
					sb.append(SQLIdentifier.toSQLFormat(sp.getVersion(), dbdef));
					sb.append(" \n"); //$NON-NLS-1$
				}
				if (!sp.getExtendedOptions().isEmpty()) {
					DB2ExtendedOptions options = (DB2ExtendedOptions) sp.getExtendedOptions().get(0);
					sb.append(tabIn(1));
					sb.append(options.getBindOpts());
					sb.append("\n"); //$NON-NLS-1$
				}
			}
			 
			 /* RESULT SETS */
		    Integer iResultSets = (Integer) sqlAttribute.getAttributeValue(34);
	        // RESULT SETS is written only for a positive count, so a count of 0 or a missing value
	        // leaves the server default in place.
	        if (iResultSets != null && iResultSets > 0)
		        sb.append(tabIn(1))
				.append("RESULT SETS ") //$NON-NLS-1$
				.append(iResultSets)
				.append('\n');
	        
	        // add the language part.  Standard clause
			sb.append(tabIn(1))
				.append("LANGUAGE SQL") //$NON-NLS-1$
				.append('\n');
	        	        	        
			Boolean deterministic = (Boolean) sqlAttribute.getAttributeValue(5);
			if (deterministic != null && deterministic)
				sb.append(tabIn(1))
					.append("DETERMINISTIC") //$NON-NLS-1$
					.append('\n');
			
			if (!getNativeSQL())
				sb.append(tabIn(1)).append("FENCED\n"); //$NON-NLS-1$

			String sqlDataAccess = (String) sqlAttribute.getAttributeValue(8);
			// The data-access clause is written verbatim, and only when it differs from the
			// attribute's default value.
			if (sqlDataAccess != null && !sqlDataAccess.equals((String) sqlAttribute.getDefaultValue(8)))
				sb.append(tabIn(1))
					.append(sqlDataAccess)
					.append('\n');
		
			Boolean dbInfo = (Boolean) sqlAttribute.getAttributeValue(13);
			if (dbInfo != null && dbInfo)
				sb.append(tabIn(1))
					.append("DBINFO") //$NON-NLS-1$
					.append('\n');
			
			if (!getNativeSQL()) {
		        // COLLID information
		        String colid = (String)sqlAttribute.getAttributeValue(20);
		        // Without a collection id the clause NO COLLID is written explicitly, and likewise
		        // NO WLM ENVIRONMENT below when no environment is set.
		        if (colid != null && colid.trim().length() > 0)
			        sb.append(tabIn(1))
					.append("COLLID ") //$NON-NLS-1$
					.append(colid)
					.append('\n');
		        else
			        sb.append(tabIn(1))
					.append("NO COLLID ") //$NON-NLS-1$
					.append('\n');
			
		        // WLM Environment information
		        String wlm = (String)sqlAttribute.getAttributeValue(21);
		        if (wlm != null && wlm.trim().length() > 0)
			        sb.append(tabIn(1))
					.append("WLM ENVIRONMENT ") //$NON-NLS-1$
					.append(wlm)
					.append('\n');
		        else
			        sb.append(tabIn(1))
					.append("NO WLM ENVIRONMENT") //$NON-NLS-1$
					.append('\n');
			}
			
			// Debugging a native procedure emits ALLOW DEBUG MODE. It reuses the WLM environment
			// value, when set, as the debug environment.
			if (getNativeSQL() && getDebug()) {
				sb.append(tabIn(1))
					.append("ALLOW DEBUG MODE ") //$NON-NLS-1$
					.append('\n');
				// WLM Environment information, for debug mode
				String wlm = (String)sqlAttribute.getAttributeValue(21);
				if (wlm != null && wlm.trim().length() > 0)
					sb.append(tabIn(1)).append("WLM ENVIRONMENT FOR DEBUG MODE ").append(wlm).append('\n'); //$NON-NLS-1$
			}
			
			Integer iAsu = (Integer) sqlAttribute.getAttributeValue(22);
			if (iAsu != null && iAsu > 0)
				sb.append(tabIn(1))
					.append("ASUTIME LIMIT ") //$NON-NLS-1$
					.append(iAsu)
					.append('\n');
	        	    	        	
			if (!getNativeSQL()) {
				Boolean stayResident = (Boolean) sqlAttribute.getAttributeValue(23);
				if (stayResident != null && stayResident)
					sb.append(tabIn(1))
						.append("STAY RESIDENT YES") //$NON-NLS-1$
						.append('\n');
	        	    	        	
				Integer iXternalSec = (Integer) sqlAttribute.getAttributeValue(25);
				if (iXternalSec != null) {
					// Only values 1 and 2 map to SECURITY USER and SECURITY DEFINER. Any other
					// value adds no clause.
					switch (iXternalSec.intValue()) {
						case 1 :
							sb.append(tabIn(1)).append("SECURITY USER").append('\n'); //$NON-NLS-1$
							break;
						case 2 :
							sb.append(tabIn(1)).append("SECURITY DEFINER").append('\n'); //$NON-NLS-1$
							break;
					}
				}
	        	
	        	    // Run options.
	    		String ropts = (String) sqlAttribute.getAttributeValue(26);
	    		if (ropts != null && ropts.trim().length() != 0)
	    			sb.append(tabIn(1)).append("RUN OPTIONS ").append(addSingleQuotes(ropts)).append('\n'); //$NON-NLS-1$	
			}
	    	
	    	Boolean commitOpt = (Boolean) sqlAttribute.getAttributeValue(27);
	    	if(commitOpt != null && commitOpt)
	    	sb.append(tabIn(1)).append("COMMIT ON RETURN YES \n"); //$NON-NLS-1$
	    	
		}
		else if(isAS400Con){
			/* RESULT SETS */
		    Integer iResultSets = (Integer) sqlAttribute.getAttributeValue(34);
	        // On AS/400 connections RESULT SETS is written whenever the value differs from the
	        // attribute default, rather than only when it is positive.
	        if (iResultSets != null && !iResultSets.equals((Integer) sqlAttribute.getDefaultValue(34)))
		        sb.append(tabIn(1))
				.append("RESULT SETS ") //$NON-NLS-1$
				.append(iResultSets)
				.append('\n');
	        
	        // add the language part	        
			sb.append(tabIn(1))
				.append("LANGUAGE SQL")   //$NON-NLS-1$
				.append('\n');
			String specificName = (String) sqlAttribute.getAttributeValue(1);
			String s_specific = SQLIdentifier.toSQLFormat(specificName, this.dbdef);  
			 
			// SPECIFIC is written only for a non-blank specific name. appendSchema may put a
			// qualifier before it.
			if(specificName != null && specificName.trim().length() > 0){
			    sb.append(tabIn(1)).append("SPECIFIC ");  //$NON-NLS-1$
			    appendSchema(dbdef, sb, sp);
			    sb.append(s_specific).append('\n');
			}

			Boolean deterministic = (Boolean) sqlAttribute.getAttributeValue(5);
			if (deterministic != null && deterministic)
				sb.append(tabIn(1))
					.append("DETERMINISTIC") //$NON-NLS-1$
					.append('\n');
     	
			if (getDebug())
				sb.append(tabIn(1)).append("ALLOW DEBUG MODE ").append('\n'); //$NON-NLS-1$
		}
		else {
			 /* SPECIFIC NAME */
			String specificName = (String) sqlAttribute.getAttributeValue(1);
		
			String s_specific = SQLIdentifier.toSQLFormat(specificName, this.dbdef);  
	        
			if(specificName != null && specificName.trim().length() > 0){
			    sb.append(tabIn(1)).append("SPECIFIC ");  //$NON-NLS-1$
			    appendSchema(dbdef, sb, sp);
			    sb.append(s_specific).append('\n');
			}
			    
			/* RESULT SETS */
		    Integer iResultSets = (Integer) sqlAttribute.getAttributeValue(34);
	        // From version 8 on, the clause is written as DYNAMIC RESULT SETS; older versions use
	        // RESULT SETS.
	        if (iResultSets != null && iResultSets > 0) {
		        sb.append(tabIn(1));
				if(db2Version.isAtLeast(8))
					sb.append("DYNAMIC RESULT SETS "); //$NON-NLS-1$
				else
					sb.append("RESULT SETS "); //$NON-NLS-1$
				sb.append(iResultSets).append('\n');
	        }
	        
	        String sqlDataAccess = (String) sqlAttribute.getAttributeValue(8);
			if (sqlDataAccess != null && !sqlDataAccess.equals((String) sqlAttribute.getDefaultValue(8)))
				sb.append(tabIn(1))
					.append(sqlDataAccess)
					.append('\n');
			
			Boolean deterministic = (Boolean) sqlAttribute.getAttributeValue(5);
		    if(deterministic != null && deterministic)
		    	sb.append(tabIn(1)).append("DETERMINISTIC").append('\n'); //$NON-NLS-1$

			if(db2Version.isAtLeast(8)){
			     Boolean federated = (Boolean) sqlAttribute.getAttributeValue(17);
			     if(federated != null && federated)
			     	sb.append(tabIn(1)).append("FEDERATED").append('\n'); //$NON-NLS-1$
			}
		    	    
			// add the language part	        
			if (!db2Version.isAtLeast(8))
			sb.append(tabIn(1))
				.append("LANGUAGE SQL") //$NON-NLS-1$
				.append('\n');
		}
					
			return sb.toString();
		}
	/**
	 * A count above 1 picks the plural message. Counts of 0 and 1 both pick the singular.
	 */
	private String getComment24 (int aVarCount) {
		return aVarCount > 1 ? RoutinesCoreMessages.CODE_GEN_DECLARE_VARIABLES : RoutinesCoreMessages.CODE_GEN_DECLARE_VARIABLE; 
	}
	private String getComment25 (int aHandlerCount) {
		return aHandlerCount > 1 ? RoutinesCoreMessages.CODE_GEN_DECLARE_HANDLERS : RoutinesCoreMessages.CODE_GEN_DECLARE_HANDLER;
	}
	private String getComment20 (int aParmCount) {
		return aParmCount > 1 ? RoutinesCoreMessages.CODE_GEN_DECLARE_CURSORS : RoutinesCoreMessages.CODE_GEN_DECLARE_CURSOR;
	}
	private String getComment21 () {
		return RoutinesCoreMessages.CODE_GEN_CURSOR_LEFT_OPEN;
	}
	/**
	 * Binds the two placeholders of the sample-code instruction message, here the names of the
	 * declarations the sample needs.
	 */
	protected String getComment22 (String zero, String one) {
		return NLS.bind(RoutinesCoreMessages.CODE_GEN_PSM_SAMPLE_CODE_INSTR, new String[] {zero, one});
	}
	private String getComment23 () {
		return RoutinesCoreMessages.CODE_GEN_DECLARED_VARIABLES;
	}
	// Default value literal for a temporary variable, chosen by the primitive type's value
	private String dummyTypeValue(PredefinedDataType aType) {
		
		// Character-like cases get a quoted blank. Decimal-like cases get "0." when the scale is 0
		// and "0.0" otherwise. Integer-like cases get 0. Date, time and timestamp cases get quoted
		// literals taken from the clock when the code is generated, so repeated generation gives
		// different text. Any other type gets NULL.
		int enumType = aType.getPrimitiveType().getValue();
		String value;
		switch (enumType) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				value = "' '"; //$NON-NLS-1$
				break;
			case 9:
			case 10:
				// The scale is converted to text and compared with "0". Integer.toString never
				// returns null, so only the comparison with "0" decides the result.
				String scale = (new Integer(ParameterUtil.getScale(aType))).toString();					
				if((scale != null) && (scale.trim().equals("0"))) //$NON-NLS-1$
					value = "0.";					 //$NON-NLS-1$
				else
					value = "0.0";										 //$NON-NLS-1$
				break;
			case 11:
			case 12:
			case 14:
			case 15:
			case 16:
				value = "0"; //$NON-NLS-1$
				break;
			case 18:
				value = new StringBuilder("'").append(new java.sql.Date(System.currentTimeMillis()).toString()).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case 19:
				value = new StringBuilder("'").append(new java.sql.Time(System.currentTimeMillis()).toString()).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			case 20:
				// The timestamp is first rewritten by RunUtility.convertToDB2Format before being
				// quoted.
				value = new StringBuilder("'").append(RunUtility.convertToDB2Format(new java.sql.Timestamp(System.currentTimeMillis()).toString())).append("'").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				break;
			default:
				value = "NULL"; //$NON-NLS-1$
		}
		return value;
	}
//	 -- interface methods

	public String getMethodPrefix() {
		//no op.  The PSM code generator does not use this method
		return null;
	}
	public void installSource() {
		//no op.  The PSM code generator does not use this method
	}
	public void deleteSource() {
		//no op.  The PSM code generator does not use this method
	}
	public void installClass() {
		//no op.  The PSM code generator does not use this method
	}
	public void deleteClass() {
		//no op.  The PSM code generator does not use this method
	}
	public void registerSP() {
		//no op.  The PSM code generator does not use this method
	}
	public void dropSP() {
		//no op.  The PSM code generator does not use this method
	}
	/**
	 * Returns the exception-handler fragments, indented one tab, for insertion right after the
	 * generated handler declarations.
	 */
	public String getExceptionFragment() {
		return CGUtility.getFragments(excFragments, tabIn(1));
	}
	
	/**
	 * Creates the list on first use and reuses it on later calls, passing it to
	 * CGUtility.setFragments together with the file names.
	 */
	public void setExceptionFragment(String fragmentFilenames) {
		if (excFragments == null)
			excFragments = new Vector<File>();
		CGUtility.setFragments(fragmentFilenames, excFragments);
	}
	/**
	 * Replaces the list with this single file only when it exists and is a regular file. A missing
	 * file, a null argument or an exception from the checks leaves the earlier fragments in place.
	 */
	public void setExceptionFragment(File file) {
		try {
			if (file.exists() && file.isFile()) {
				excFragments = new Vector<File>();
				excFragments.addElement(file);
			}
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Returns the variable-declaration fragments, inserted after the generated declarations and
	 * before the cursors, as DB2 requires.
	 */
	public String getVarDeclarationFragment() {
		return CGUtility.getFragments(varFragments, tabIn(1));
	}
	
	/**
	 * Follows the same lazy creation and reuse as setExceptionFragment.
	 */
	public void setVarDeclarationFragment(String fragmentFilenames) {
		if (varFragments == null)
			varFragments = new Vector<File>();
		CGUtility.setFragments(fragmentFilenames, varFragments);
	}
	/**
	 * Replaces the list only with an existing regular file. Any failure is swallowed and the
	 * earlier list is kept.
	 */
	public void setVarDeclarationFragment(File file) {
		try {
			if (file.exists() && file.isFile()) {
				varFragments = new Vector<File>();
				varFragments.addElement(file);
			}
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Returns the pre-return fragments, placed after the copy-back SETs and directly before END.
	 */
	public String getPreReturnFragment() {
		return CGUtility.getFragments(preReturnFragments, tabIn(1));
	}
	
	/**
	 * Follows the same lazy creation and reuse as setExceptionFragment.
	 */
	public void setPreReturnFragment(String fragmentFilenames) {
		if (preReturnFragments == null)
			preReturnFragments = new Vector<File>();
		CGUtility.setFragments(fragmentFilenames, preReturnFragments);
	}
	/**
	 * Replaces the list only with an existing regular file. Any failure is swallowed and the
	 * earlier list is kept.
	 */
	public void setPreReturnFragment(File file) {
		try {
			if (file.exists() && file.isFile()) {
				preReturnFragments = new Vector<File>();
				preReturnFragments.addElement(file);
			}
		} catch (Exception e) {
			;
		}
	}

	/**
	 * showExample is ignored. Generation is the same as the two-argument form.
	 */
	public void generateSource(Vector<Vector<String>> javaTypes, IProject project, boolean showExample) {
		generateSource(javaTypes, project);
		
	}
}
