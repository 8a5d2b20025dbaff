/*
 * Parses DB2 for z/OS routine text, given directly or read from a file, into DB2Routine model
 * objects. DB2VisitorUtil builds the semantic model. A RoutineHelper obtained for the caller's
 * database definition then picks procedures from it or, when isUDF is set, user-defined functions.
 * Each routine returned is detached from its schema when that schema is implicit, or otherwise its
 * schema is detached from the database.
 */
package com.ibm.datatools.routines.visitors.zseries;

import com.ibm.datatools.routines.visitors.DB2VisitorUtil;
import com.ibm.datatools.routines.visitors.RoutineVisitorsPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProvider;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory;
import com.ibm.db.models.sql.db2.util.ParserUtility;
import com.ibm.db.models.sql.db2.util.RoutineHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class RoutineParserUtilZSeries {
	/**
	 * Passed to printString to decide whether it prints.
	 */
	private static boolean debug = false;
	private static String ver = "V10 (New-Function Mode)"; //$NON-NLS-1$
	
	public static DB2Routine parseZSeries(String newBody,
			DatabaseDefinition dbDefinition, boolean isUDF) throws Exception{
		// Forwards a null terminator to DB2VisitorUtil.
		return parseZSeries(newBody, dbDefinition, isUDF, null);
	}
	
	public static DB2Routine parseZSeries(String newBody,
			DatabaseDefinition dbDefinition,boolean isUDF, String terminator) throws Exception{
		// Parse the new body into a model object
		Object semanticModel = DB2VisitorUtil.getzOSRoutineSemanticModel(newBody,dbDefinition, terminator);
		DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
		
		// With no helper for this definition no routine can be picked, so null is returned.
		if (helper == null){
			return null;
		}		
			
		RoutineHelper routineHelper = helper.getRoutineHelper();

		// The first procedure is always fetched, then replaced by the first function when isUDF is
		// true, even when that function is null.
		DB2Routine rt = (DB2Routine) routineHelper.getFirstProcedure(semanticModel);
		if (isUDF){
			rt = (DB2Routine) routineHelper.getFirstUserDefinedFunction(semanticModel);
		}
		if (rt != null){
			String sourceFromModel = rt.getSource().getBody();
			// Only a model body beginning with a newline is patched from the original newBody
			// text.
			if(sourceFromModel.startsWith("\n")){
				// restore the prolog comments lost by the parser
				String bodyWithRestoredProlog = ParserUtility.restorePrologComments(newBody , sourceFromModel);
				rt.getSource().setBody(bodyWithRestoredProlog.toString());
			}
	   		// Clearing an implicit schema first means the database step below runs only for a
	   		// schema that is still set.
	   		if (rt.isImplicitSchema() && rt.getSchema() != null){
	    		rt.setSchema(null);
	    	}
	   		
	   		if (rt.getSchema() != null && rt.getSchema().getDatabase() != null) {
	   			rt.getSchema().setDatabase(null);
	   		}
		}
		
		return rt;
	}
	
	public static ArrayList parseZSeriesFile(String fileName, DatabaseDefinition dbDefinition, String terminator,boolean isUDF) {
		printString("using the new parser: parseZSeriesFile",debug);
		
		// Returned unchanged, empty, when the file cannot be opened.
		ArrayList returnList = new ArrayList(0);
        File  file = new File(fileName);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader( new FileReader(file) ); // this will be used as input to the parser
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
            } catch( IOException e ) { RoutineVisitorsPlugin.log(e); sb.setLength(0); }
            try {
                reader.close();
            } catch( IOException e ) { }

    		// Parse the new body into a model object
    		String newBody = new String(sb.toString().toCharArray());
    		Object semanticModel = DB2VisitorUtil.getzOSRoutineSemanticModel(newBody, dbDefinition, terminator);
    		
			// Any exception while getting the helper or the routines leaves returnList null.
			// Callers therefore get null here, but an empty list for a missing file.
			try{
				DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
				RoutineHelper routineHelper = helper.getRoutineHelper();
				returnList = (ArrayList)routineHelper.getAllProcedures(semanticModel);
				// UDFs instead of procedures
				if (isUDF){
					returnList = (ArrayList)routineHelper.getAllUserDefinedFunctions(semanticModel);
				}
			}catch (Exception e){
				// This could fail to get the helper for the dbdefinition...
				returnList = null;
			}

    		// set database or schema to null for implicit schemas
    		if (returnList != null){
    			// Applies the same schema detaching as parseZSeries, skipping null entries.
    			Iterator iterator = returnList.iterator();
				while (iterator.hasNext()) {
					DB2Routine object = (DB2Routine) iterator.next();
		    		if (object != null && object.isImplicitSchema() && object.getSchema() != null){
		    			object.setSchema(null);	
		    		}
		    		
		   		if (object != null && object.getSchema() != null && object.getSchema().getDatabase() != null)  {
		   			object.getSchema().setDatabase(null);
		   		}
				}
    		}
		}
		return returnList;
	}
	
    /**
     * Prints the text unprefixed, and only when print is true.
     */
    private static void printString(String outputString, boolean print) {
		if (print) {
			System.out.println(outputString);
		}
	}

}
