/*
 * Turns DB2 LUW routine text into model objects using the LUW parser manager, and collects the
 * procedure names named in CALL statements. Every parse goes through getSemanticModel. It
 * configures the manager with a terminator and the V10.1 definition, and copies syntax errors into
 * the caller's list. The resulting model is then searched with a RoutineHelper, which comes from
 * the registered definition or, when none is found, from a fresh LUW parser manager. isRoutineUDF
 * reads the statement list the manager already holds, so the error-list overload of parseLUW
 * parses before it asks.
 */
package com.ibm.datatools.routines.visitors.luw;

import com.ibm.datatools.routines.visitors.RoutineVisitorsPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProvider;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory;
import com.ibm.db.models.sql.db2.util.ParserUtility;
import com.ibm.db.models.sql.db2.util.RoutineHelper;
import com.ibm.db.parsers.sql.db2.luw.util.ParserManagerForDB2LUW;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.emf.common.util.EList;

public class RoutineSourceEditUtilLUW {
	
	/**
	 * Gates printString; while it is false, printString writes nothing.
	 */
	private static boolean debug = false;
	
	/**
	 * Print string to the console if debug is set to true,
	 * and add the caller's plug-in as the prefix
	 * 
	 * @param outputString The string to show.
	 */
	private static void printString(String outputString) {
		if (debug) {
			System.out
				.println(new StringBuilder("[com.ibm.datatools.routines.visitors] ") //$NON-NLS-1$
						.append(outputString).toString());
		}
	}
	
	/**
	 * The terminator both parseLUW overloads hand to the parser; parseLUWFile takes its terminator
	 * from the caller instead.
	 */
	private static String DEFAULT_STATEMENT_TERMINATOR = "\\";
	
	/**
	 * Look for all the procedure names in the CALL statements within the source.
	 * 
	 * @param routine
	 * @return list of procedure name which appears in CALL statements found from routine
	 */
	public static List lookForCallStatement(Routine routine) {
		// Starting empty means a routine with no source is scanned as empty text and yields an
		// empty list.
		String source="";
		if (routine.getSource() != null) {
			DB2Source db2Source = (DB2Source)routine.getSource();
			source = db2Source.getBody();
		}
		
		return lookForCallStatement(source);
	}
	
	
	/**
	 * Look for all the procedure names in the CALL statements within the source.
	 * 
	 * @param source
	 * @return list of procedure name which appears in CALL statements found from source.
	 */
	public static synchronized List<String> lookForCallStatement(String source) {
		List<String> callStmtNames = new ArrayList<String>();
		
		// The manager splits the source into statements, and only entries with type id 400 are
		// looked at.
		ParserManager pm = getLuwParserManager();
		pm.setSource(source);
		List<StatementInfo> stmtInfoList = pm.getStatementInfoList();
		for (StatementInfo stmtInfo : stmtInfoList) {
			// 400: CALL statement
			if (stmtInfo.getTypeId() == 400) {
				String callStmt = stmtInfo.getText();
				
				// Example: for "CALL MYSCHEMA.PROC1(?, ?)" the keyword ends at index 4 and "("
				// sits at 19, so the trimmed name is MYSCHEMA.PROC1; "CALL P1" with no parenthesis
				// gives P1.
				int charAfterCall = callStmt.toUpperCase().indexOf("CALL")+"CALL".length();
				// With no "(" the name runs to the end of the statement.
				int firstLeftParen = callStmt.indexOf("(");
				if (firstLeftParen < 0)
					firstLeftParen = callStmt.length();
				try {
					String procName = callStmt.substring(charAfterCall, firstLeftParen).trim();
					if (!procName.isEmpty()) // i.e. call("XTRM")
						callStmtNames.add(procName);
				} catch (IndexOutOfBoundsException e) {
					// a "(" before the end of the keyword: the statement is skipped
				}
			}
		}
		// Names keep the statement order, and repeated calls to one procedure appear once per
		// statement.
		return callStmtNames;
	}
	
	
	/**
	 * Parse an LUW file and return all the found procs and udfs.
	 */
	public static ArrayList<DB2Routine> parseLUWFile(String fileName, ArrayList parseErrorList, String terminator) {
		// Stays empty when the file cannot be opened or read, so the caller gets an empty list
		// rather than null.
		List routineList = new ArrayList<DB2Routine>();
		
        String source = null;
        File  file = new File(fileName);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader( new FileReader(file) );
        } catch( FileNotFoundException e ) {
        }
        if( reader != null  ) {
            StringBuffer sb =  new StringBuffer();
            String line = null;

            try {
                line = reader.readLine();
                while( line != null ){
                    sb.append( line ).append( "\n" );
                    line = reader.readLine();
                }
            } catch( IOException e ) { RoutineVisitorsPlugin.log(e); sb = null; }
            try {
                reader.close();
            } catch( IOException e ) { }
            // Appending a newline and the terminator closes the last statement even when the file
            // lacks one. A read failure set sb to null, which leaves source null and skips
            // parsing.
            source = (sb == null) ? null : sb.toString() + "\n" + terminator;
        }
        if (null != source) {
    		// Syntax errors are appended to the caller's parseErrorList, and the model the parser
    		// built is still searched.
    		Object semanticModel = getSemanticModel(source, terminator, parseErrorList);
        	RoutineHelper routineHelper = getRoutineHelper( );
        	List<Procedure> procList = routineHelper.getAllProcedures(semanticModel);
        	// Procedures are added before functions, so all procedures precede all user-defined
        	// functions in the result.
        	if(procList!=null && procList.size()>0) {
        		routineList.addAll(procList);
        	}
        	List<UserDefinedFunction> udfList = routineHelper.getAllUserDefinedFunctions(semanticModel);
        	if(udfList != null && udfList.size() > 0) {
        		routineList.addAll(udfList);
        	}
        	for (Object routine : routineList) { // the build options a routine read from a script is imported with
        		((DB2Routine) routine).getExtendedOptions().add(DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions());
        	}
        }
		return (ArrayList<DB2Routine>) routineList;
	}
	
	/**
	 * Parses with the default terminator and drops the syntax errors. Returns the first procedure,
	 * else the first user-defined function, or null when the model has no elements.
	 */
	public static DB2Routine parseLUW(String newBody) {
		ArrayList parseErrorList= new ArrayList();
		// The cast relies on the parser's semantic model being an EList.
		EList semanticModel = (EList)getSemanticModel(newBody,DEFAULT_STATEMENT_TERMINATOR,parseErrorList);
		RoutineHelper routineHelper = getRoutineHelper();

		Iterator iterator = semanticModel.iterator();
		if (iterator.hasNext()) {
			iterator.next();
			DB2Routine routine = (DB2Routine) routineHelper.getFirstProcedure(semanticModel);
			if (routine != null) {
				return routine;
			}

			routine = (DB2Routine) routineHelper.getFirstUserDefinedFunction(semanticModel);
			return routine;
		}
		return null;
	}


	/**
	 * parse the routine source if it is assigned to UDF or SP on LUW platform.
	 */
	
	public static synchronized DB2Routine parseLUW(String newBody, ArrayList parseErrorList) {
		// Parsing comes first so that isRoutineUDF can read the statement list this parse left in
		// the manager. The first statement's type picks the function branch; any other type, and
		// an empty list, fall to the procedure branch.
		Object semanticModel = getSemanticModel(newBody,DEFAULT_STATEMENT_TERMINATOR,parseErrorList);
		RoutineHelper routineHelper = getRoutineHelper();
		if(isRoutineUDF(newBody)){
			return (DB2Routine) routineHelper.getFirstUserDefinedFunction(semanticModel);
		} 
		else {
			return (DB2Routine) routineHelper.getFirstProcedure(semanticModel);
		}
	}

	/**
	 * The terminator, definition and recovery count are set before parse because the manager uses
	 * them during that call. A null parseErrorList simply discards the errors.
	 */
	private static synchronized Object getSemanticModel(String source, String terminator,
			ArrayList parseErrorList) {
		ParserManager pm = getLuwParserManager();
		pm.setStatementTerminator(terminator);
		pm.setDatabaseDefinition(getLuwV10DbDefinition());
		pm.setErrorRecoveryCount(-1);
		pm.parse(source);
		ParseResult pr = pm.getParseResult();
		List<ParseError> errors = pr.getSyntaxErrorList();
		if (parseErrorList != null) {
			parseErrorList.addAll(errors);
		}
		return pr.getSemanticModel();
	}
	
	/**
	 * Like isRoutineUDF, it reads the statement list the manager already holds, so it reflects
	 * only a source parsed just before the call.
	 */
	private static boolean isRoutineProcedure(String newBody) {
		ParserManager pm = getLuwParserManager();
		List<StatementInfo> stmtInfoList = pm.getStatementInfoList();
		if (stmtInfoList.size() > 0) {
			StatementInfo stmtInfo = stmtInfoList.get(0);
			// statement type ids of the procedure statements
			if (stmtInfo.getTypeId() == 234 ||
					 stmtInfo.getTypeId() == 207) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * It feeds no source to the manager itself, so the answer comes from whatever the manager last
	 * parsed.
	 */
	private static boolean isRoutineUDF(String newBody) {
		ParserManager pm = getLuwParserManager();
		List<StatementInfo> stmtInfoList = pm.getStatementInfoList();
		if (stmtInfoList.size() > 0) {
			StatementInfo stmtInfo = stmtInfoList.get(0);
			// statement type ids of the function statements
			if (stmtInfo.getTypeId() == 229 ||
					stmtInfo.getTypeId() == 204) {
				return true;
			}
		}
		return false;
	}
	
	private static ParserManager getLuwParserManager() {
		return ParserUtility.getDB2LUWParserManager();
	}
	
	/**
	 * Returns null when the core plug-in is not active, or when the registry lookup throws; in the
	 * latter case the exception is logged.
	 */
	private static DatabaseDefinition getLuwV10DbDefinition() {
		try {
			DatabaseDefinition definition = null;
			if (RDBCorePlugin.getDefault() != null) {
				definition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
						"DB2 UDB", "V10.1"); //$NON-NLS-1$
			}
			return definition;
		} catch (Exception e) {
			RoutineVisitorsPlugin.log(e);
			return null;
		}
	}
	
	/**
	 * Without a registered V10.1 definition, it builds the helper from a new LUW parser manager
	 * instead of from the registry. Any exception is logged and yields null.
	 */
	private static RoutineHelper getRoutineHelper() {
		DDLModelHelperProvider mp = null;
		try {
			DatabaseDefinition dbDefinition = getLuwV10DbDefinition();
			if (dbDefinition == null) {
				ParserManager pm = new ParserManagerForDB2LUW();
				mp = DDLModelHelperProviderFactory.getInstance().getLUWModelHelper(pm);
			} else {
				mp = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
			}
			return mp.getRoutineHelper();
		} catch (Exception e){
			RoutineVisitorsPlugin.log(e);
			return null;
		}
		
	}
	
}
