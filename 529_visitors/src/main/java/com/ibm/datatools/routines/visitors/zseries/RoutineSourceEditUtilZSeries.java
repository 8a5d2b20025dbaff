package com.ibm.datatools.routines.visitors.zseries;

import com.ibm.datatools.routines.visitors.RoutineVisitorsPlugin;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProvider;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory;
import com.ibm.db.models.sql.db2.util.ParserUtility;
import com.ibm.db.models.sql.db2.util.RoutineHelper;
import com.ibm.db.models.sql.db2.util.RoutineOptions;
import com.ibm.db.parsers.sql.db2.zos.util.ParserManagerForDB2_ZOSv10;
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

/** 
 * This class allows users to convert the create/alter statements of zSeries routines
 * from one type to another (i.e. CREATE->REPLACE, ALTER->CREATE, etc)
 */
public class RoutineSourceEditUtilZSeries {
	private static boolean debug = false;
	/**
	 * The backslash is the statement terminator used when parsing a single routine body.
	 */
	private static String DEFAULT_STATEMENT_TERMINATOR = "\\"; 

    private static void printString(String outputString)
    {
        if (debug)
            System.out.println("[com.ibm.datatools.routines.visitors] " + outputString);
    }
	
    /**
     *  REPLACE or CREATE    =>    ADD VERSION
     *  The user CAN add a version.
     *  
     *  returns the full create statement to reflect the new changes
     *  
     */
    public static String convertToAddVersion (DB2Routine procedure)
    {
        // Returns the empty string when the routine has no source.
        String src = ""; 
        // getSource is called on procedure without a null check, so procedure must not be null.
        if (procedure.getSource() != null)
        {
            DB2Source db2Source = (DB2Source) procedure.getSource();
            String body = db2Source.getBody(); 
            RoutineHelper rh = getRoutineHelper();
            
            String version = null; 
            if (procedure instanceof DB2Procedure)
            {
            	String s = ((DB2Procedure)procedure).getVersion();
            	// A blank or null version gives a null version clause to the helper; otherwise it
            	// is padded with spaces, e.g. "V2" becomes " VERSION V2 ".
            	if (s != null && s.trim().length() > 0)
            		version = " VERSION " + s + " ";
            }
            else if (procedure instanceof DB2UserDefinedFunction)
            {
                String s = ((DB2UserDefinedFunction)procedure).getVersion();
                if (s != null && s.trim().length() > 0)
                    version = " VERSION " + s + " ";
            }
            
            // A null result falls back to the unchanged body. A result starting with a newline has
            // lost the comments before the statement, so they are copied back from the original
            // body.
            src = rh.convertToAddVersion(body, version);
            if (src==null)
            {
                src = body; 
                printString ("convertToAddVersion() : no source returned by helper");

            }
            else if (src.startsWith("\n"))
            {
                src = ParserUtility.restorePrologComments(body, src);
            }
        }
        return src; 
    }

    /**
     *   ADD VERSION    => ALTER
     *   
     *   The user can remove the version.
     *   
     *   returns the full alter statement to reflect the new changes
     * 
     */
    public static String convertToAlterVersion (DB2Procedure procedure)
    {
        String src = ""; 
        if (procedure.getSource() != null)
        {
            DB2Source db2Source = (DB2Source) procedure.getSource();
            String body = db2Source.getBody(); 
            String version = null; 
            String s = procedure.getVersion();
            if (s != null && s.trim().length() > 0)
                version = " VERSION " + s + " ";
    
            RoutineHelper rh = getRoutineHelper();
            // Same fallback as convertToAddVersion: the original body on null, prolog comments
            // restored on a leading newline.
            src = rh.convertToAlterVersion(body, version);
            if (src==null)
            {
                src = body; 
                printString ("convertToAlterVersion() : no source returned by helper");
            }
            else if (src.startsWith("\n"))
            {
                src = ParserUtility.restorePrologComments(body, src);
            }
        }
        return src; 
    }
    
    /**
     *  ???    =>    CREATE
     *  
     *  The user can modify any of the characteristics changes. 
     *  
     *  returns the full create statement to reflect the new changes
     *   
     */
    public static String convertToCreateVersion (DB2Procedure procedure)
    {
        String src = ""; 
        // Only this conversion allows a null procedure, returning the empty string.
        if (procedure != null && procedure.getSource() != null)
        {
            String body = procedure.getSource().getBody(); 
            RoutineHelper rh = getRoutineHelper();
            // The helper builds the statement from the whole model object rather than from the
            // body text.
            src = rh.convertToCreateVersion(procedure);
            if (src==null)
            {
                src = body; 
                printString ("convertToCreateVersion() : no source returned by helper");
            }
            else if (src.startsWith("\n"))
            {
                src = ParserUtility.restorePrologComments(body, src);
            }
        }
        return src; 
    }
    

    /**
     *   CREATE    =>    REPLACE 
     *  
     *   returns the full replace statement to reflect the new changes
     */
    public static String convertToReplaceVersion (DB2Routine procedure)
    {
        String src = ""; 
        if (procedure.getSource() != null)
        {
            DB2Source db2Source = (DB2Source) procedure.getSource();
            String body = db2Source.getBody(); 
            
            String version =null;
            if (procedure instanceof DB2Procedure)
            {
                String s = ((DB2Procedure)procedure).getVersion();
                if (s != null && s.trim().length() > 0)
                    version = " VERSION " + s + " ";

            }
            else if (procedure instanceof DB2UserDefinedFunction)
            {
                String s = ((DB2UserDefinedFunction)procedure).getVersion();
                if (s != null && s.trim().length() > 0)
                    version = " VERSION " + s + " ";
            }
            
            RoutineHelper rh = getRoutineHelper();
            // Same fallback as convertToAddVersion; the version clause is built the same way for
            // procedures and functions.
            src = rh.convertToReplaceVersion(body, version);
            if (src==null)
            {
                src = body; 
                printString ("convertToReplaceVersion() : no source returned by helper");
            }
            else if (src.startsWith("\n"))
            {
                src = ParserUtility.restorePrologComments(body, src);
            }
        }
        return src; 

    }
    
    
    /**
     * Find if there are any call statements within this routine.
     *  
     * @param routine
     * @return  List of call statement names 
     */
    public static List<String> lookForCallStatement (Routine routine)
    {
    	RoutineHelper rh = getRoutineHelper();
        List<String> callStmtNames = rh.getCallStatementList(routine);
        return callStmtNames;
    }
    
    /**
     * Find if there are any call statements within this source string
     *  
     * @param source
     * @return  List of call statement names
     */
    public static List<String> lookForCallStatement (String source) 
    {
        List<String> callStmtNames = new ArrayList<String>();
        ParserManager pm = getZosParserManager();
        pm.setSource(source);
        // The source is only set here, not parsed; the statement list comes from the manager's own
        // split of the source.
        List<StatementInfo> stmtInfoList = pm.getStatementInfoList();

        for (StatementInfo stmtInfo: stmtInfoList)
        {
            // 400 is the parser's type id of a CALL statement
            if (stmtInfo.getTypeId() == 400)
            {
            	String callStmt = stmtInfo.getText();
            	// indexOf is -1 when "CALL" is missing, giving 3; the text before "(" is then
            	// taken from index 3, up to the end when there is no "(". A "(" before that
            	// point makes substring throw, and the statement is skipped.
            	int charAfterCall = callStmt.toUpperCase().indexOf("CALL") +
            			"CALL".length();
            	int firstLeftParen = callStmt.indexOf("(");
            	if (firstLeftParen < 0)
            		firstLeftParen = callStmt.length();
            	try {
            		// For "CALL MYPROC (1)" this yields "MYPROC"; "CALL MYPROC" yields
            		// "MYPROC" as well.
            		String procName = callStmt.substring(charAfterCall, firstLeftParen).trim();
            		if (!procName.isEmpty())
            			callStmtNames.add(procName);
            	}
            	catch (IndexOutOfBoundsException e)
            	{
            		// no procedure name between CALL and "(", skip this statement
            	}
            }
        }
        return callStmtNames;
    }
    
 
    /**
     * Options from the routine editor will be used to generate the procedure string as appropriate. 
     * The control values are only for those options that affect the behavior of the database engine itself.
     *  i.e. The database engine would NOT behave any different if the SPECIFIC VERSION clause was missing or not. 
     *  
     *  This is for generating the ALTER attributes on stored procedures. 
     * 
     * @param   procedure    Original procedure model object.  Its attributes will be compared to the new options. 
     * @param   options      New characteristics for this procedure
     */
    public static String updateProcedureCharacteristics (Routine procedure, RoutineOptions options)
    {
        RoutineHelper rh = getRoutineHelper(); 
        // Only attributes that differ from the original routine are written as updated
        // characteristics.
        String updatedSrc = rh.getSourceWithUpdatedAttributes(procedure, options);
        // No null check on the helper's result, and procedure must have a source when prolog
        // comments are restored.
        if (updatedSrc.startsWith("\n"))
        {
            updatedSrc = ParserUtility.restorePrologComments(procedure.getSource().getBody(), updatedSrc);
        }
        return updatedSrc;
    }
    
    
    public static ArrayList<DB2Routine> parseZSeriesFile(String fileName, ArrayList parseErrorList, String terminator)
    {
    	List routineList = new ArrayList();
    	String source = null;
    	
        // Read the file into a string    	
    	File file = new File(fileName);
        BufferedReader reader = null;
        // A missing file leaves reader null, so the method returns an empty list and no errors are
        // added.
        try {
            reader = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException e) {
            // ignored, there is then no source to parse
        }
        
        if (reader != null) {
            StringBuffer sb = new StringBuffer();
            String line = null;
            try {
                line = reader.readLine();
                while (line != null) {
                    sb.append(line).append("\n");
                    line = reader.readLine();
                }
            } catch (IOException e) {
                // a partly read file is not parsed
                RoutineVisitorsPlugin.log(e);
                sb = null;
            }
            try {
                reader.close();
            } catch (IOException e) {
                // ignore any input and output exceptions
            }
            // The terminator is appended on a line of its own so that the last statement ends even
            // when the file lacks a closing terminator; with "\\" the source ends "...\n\n\\".
            source = (sb == null) ? null : sb.toString() + "\n" + terminator;
        }
        
        if (source != null)
        {
        	// Parse the file
	    	Object semanticModel = getSemanticModel(source, terminator, parseErrorList);
	    	RoutineHelper routineHelper = getRoutineHelper();
    	
	    	// Walk the model and get the routine objects.
	    	List<Procedure> procList = routineHelper.getAllProcedures(semanticModel);
	    	// Procedures are added before functions, so the list follows that order, not the order
	    	// in the file.
	    	if (procList != null && procList.size() > 0)
	    		routineList.addAll(procList);
    	
	    	List<UserDefinedFunction> udfList = routineHelper.getAllUserDefinedFunctions(semanticModel);
	    	if (udfList != null && udfList.size() > 0)
	    		routineList.addAll(udfList);
        }
        else {
        	printString("parseZSeries(), input file " + fileName + " contains no source to parse");
        }
        // The list is created as an ArrayList, so this cast always holds.
        return (ArrayList)routineList;
    }
    

    public static DB2Routine parseZSeries(String newBody, ArrayList parseErrorList)
    {
    	// Parse the statement
    	Object semanticModel = getSemanticModel(newBody, DEFAULT_STATEMENT_TERMINATOR, parseErrorList);
    	RoutineHelper routineHelper = getRoutineHelper();
    	
    	// I don't know that there is a "getFirstRoutine" method.  
    	//		So, I need to know the parser statement is a Procedure or a UDF before creating the routine object.
    	DB2Routine routine;
    	if (isRoutineUDF(newBody))
    		routine = (DB2Routine)routineHelper.getFirstUserDefinedFunction(semanticModel);
    	else
    	// Anything that is not judged a function, including an empty statement list, is looked up
    	// as a procedure; null if none was parsed.
    		routine = (DB2Routine)routineHelper.getFirstProcedure(semanticModel);
    	// As in the other parses here, the routine gets its z/OS extended options: the copies
    	// made from it (New Version...) and the routine editor's save read them.
    	if (routine != null && routine.getExtendedOptions().isEmpty()) {
    		routine.getExtendedOptions().add( ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions() );
    	}
    	return routine;
    }
    
    public static DB2Routine parseZSeries(String newBody)
    {
    	ArrayList parseErrorList = new ArrayList();
    	
    	// Parse the statement
    	EList semanticModel = (EList)getSemanticModel(newBody, DEFAULT_STATEMENT_TERMINATOR, parseErrorList);
    	RoutineHelper routineHelper = getRoutineHelper();
    	
    	// Look for a procedure first, then for a UDF.
    	DB2Routine routine = null;
    	// The loop index is not used by the lookups, which search the whole model each time; the
    	// loop only ensures an empty model yields null.
    	Iterator iterator = semanticModel.iterator();
    	while (iterator.hasNext()) {
    		iterator.next();
    		routine = (DB2Routine)routineHelper.getFirstProcedure(semanticModel);
    		if (routine != null)
    			break;
    		routine = (DB2Routine)routineHelper.getFirstUserDefinedFunction(semanticModel);
    		if (routine != null)
    			break;
    	}
    	if (routine != null ) {
			// There will be only one DB2Routine put in here so apparently the extended options needs to be populated
			if(routine.getExtendedOptions().isEmpty()) { 
				routine.getExtendedOptions().add( ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions() );
			}
    	}
    	return routine;
    }
    
    public static DB2Routine parseZSeriesUDF(String newBody)
    {
    	ArrayList parseErrorList = new ArrayList();
    	
    	// Parse the statement
    	EList semanticModel = (EList)getSemanticModel(newBody, DEFAULT_STATEMENT_TERMINATOR, parseErrorList);
    	RoutineHelper routineHelper = getRoutineHelper();
    	
    	DB2Routine routine = null;
    	// Same as parseZSeries, but only functions are looked for.
    	Iterator iterator = semanticModel.iterator();
    	while (iterator.hasNext()) {
    		iterator.next();
    		routine = (DB2Routine)routineHelper.getFirstUserDefinedFunction(semanticModel);
    		if (routine != null)
    			break;
    	}
    	if (routine != null ) {
			// There will be only one DB2Routine put in here so apparently the extended options needs to be populated
			if(routine.getExtendedOptions().isEmpty()) { 
				routine.getExtendedOptions().add( ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions() );
			}
		}
    	
    	return routine;
    }
    
    /**
     * Parse the source string using the DB2_ZOS parser
     * and generate a semantic model from the parse result.
     */
    private static synchronized Object getSemanticModel (String source, String terminator,
    		ArrayList parseErrorList)
    {
    	ParserManager pm = getZosParserManager(); 
        pm.setStatementTerminator(terminator);
        pm.setDatabaseDefinition(getZosV10DbDefinition());
        // A negative count is passed so that parsing keeps recovering past syntax errors instead
        // of stopping at a limit.
        pm.setErrorRecoveryCount(-1);
        pm.parse(source);
        
        // Save off syntax errors
        ParseResult pr = pm.getParseResult();
        List<ParseError> errors = pr.getSyntaxErrorList();
        // A null list is allowed; the syntax errors are then dropped. Errors are appended, never
        // cleared, so one list can collect errors over several parses.
        if (parseErrorList != null) {
        	parseErrorList.addAll(errors);
        }
        
        return pr.getSemanticModel();
    }
    
    
    /**
     * Like isRoutineUDF, reads only the first statement of the shared parser manager's list and
     * ignores newBody.
     */
    private static boolean isRoutineProcedure (String newBody)
    {
        ParserManager pm = getZosParserManager();
        List<StatementInfo> stmtInfoList = pm.getStatementInfoList();

        boolean isProcedure = false;

        if (stmtInfoList.size() > 0)
        {
            StatementInfo stmtInfo = stmtInfoList.get(0);

            // 234 and 207 are the parser's type ids of ALTER/CREATE PROCEDURE
            if (stmtInfo.getTypeId() == 234 ||
            	stmtInfo.getTypeId() == 207)
                return true;
            else
                return false;
        }
        return isProcedure;
    } 

    /**
     * Judges only the first statement of the shared zOS parser manager's statement list; the
     * newBody argument is not read, so the manager must hold the matching source when this is
     * called.
     */
    private static boolean isRoutineUDF (String newBody)
    {
        ParserManager pm = getZosParserManager();
        List<StatementInfo> stmtInfoList = pm.getStatementInfoList();

        boolean isUdf = false;

        if (stmtInfoList.size() > 0)
        {
            StatementInfo stmtInfo = stmtInfoList.get(0);

            // 229 and 204 are the parser's type ids of ALTER/CREATE FUNCTION
            if (stmtInfo.getTypeId() == 229 ||
            	stmtInfo.getTypeId() == 204)
                return true;
            else
                return false;
        }
        return isUdf;
    }

    private static ParserManager getZosParserManager()
    {
    	return ParserUtility.getDB2ZOSParserManager();
    }
    
    private static DatabaseDefinition getZosV10DbDefinition()
    {
    	try {
        	DatabaseDefinition definition = null;
            // With no core plugin running, null is returned and getRoutineHelper builds a zOS v10
            // parser of its own instead.
            if (RDBCorePlugin.getDefault() != null) {
            	// The lookup keys are the registry's product and version names and must match them
            	// exactly.
            	definition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V10 (New-Function Mode)");
            }
            return definition; 
	    } catch (Exception e) {
	        	RoutineVisitorsPlugin.log(e);
	    }
	    return null; 
    }
    
    private static RoutineHelper getRoutineHelper()
    {
        DDLModelHelperProvider mp = null; 
        try {
	    	
	    	DatabaseDefinition dbDefinition = getZosV10DbDefinition();
	        // When no definition is registered, the helper is built from a new v10 parser manager,
	        // not from the registry.
	        if (dbDefinition == null)
	        {
	            ParserManager pm =  new ParserManagerForDB2_ZOSv10();
	            
	            DDLModelHelperProviderFactory.getInstance();
	            mp = DDLModelHelperProviderFactory.getZOSModelHelper(pm);
	        }
	        else
	        {
	            DDLModelHelperProviderFactory.getInstance();
	            mp = DDLModelHelperProviderFactory.getModelHelperProvider(dbDefinition);
	        }
	
	        // Any failure is logged and null returned, so callers then fail with a
	        // NullPointerException on the helper.
	        RoutineHelper rh = mp.getRoutineHelper();
	
	        // The helper's debug output follows the same switch as printString.
	        rh.setDebug(debug);
	        return rh;
	    } catch (Exception e) {
    	RoutineVisitorsPlugin.log(e);
	    }
	    return null;
    }
    
}
