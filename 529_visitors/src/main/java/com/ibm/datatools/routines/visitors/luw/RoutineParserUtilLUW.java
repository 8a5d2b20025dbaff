/*
 * Builds DB2 LUW routine and trigger models from SQL text or files. Routine parsing turns the text
 * into a semantic model with DB2VisitorUtil.getLUWRoutineSemanticModel. It then asks the
 * RoutineHelper of the database definition's DDLModelHelperProvider for procedures, or
 * user-defined functions when isUDF is set. Triggers skip the parser: a case-insensitive regex is
 * matched against each terminator-separated statement. The file readers rebuild text line by line
 * with "\n" endings.
 */
package com.ibm.datatools.routines.visitors.luw;

import com.ibm.datatools.routines.visitors.DB2VisitorUtil;
import com.ibm.datatools.routines.visitors.RoutineVisitorsPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProvider;
import com.ibm.db.models.sql.db2.util.DDLModelHelperProviderFactory;
import com.ibm.db.models.sql.db2.util.ParserUtility;
import com.ibm.db.models.sql.db2.util.RoutineHelper;
import com.ibm.db.parsers.util.ParserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.emf.ecore.EAnnotation;

public class RoutineParserUtilLUW {
	private static boolean debug = false;
		
	/**
	 * The terminator passed on is null.
	 */
	public static DB2Routine parseLUW(String newBody, DatabaseDefinition dbDefinition, boolean isUDF)throws Exception{
		return parseLUW(newBody, dbDefinition, isUDF, null);
	}
	
    public static Object getSubstitutedSQLs(String newBody, DatabaseDefinition dbDefinition, boolean isUDF) {
    	return null;
    }
   
	
	/**
	 * The semantic model is built before the helper is looked up; with no provider for the
	 * definition the result is null.
	 */
	public static DB2Routine parseLUW(String newBody, DatabaseDefinition dbDefinition, boolean isUDF, String terminator, ParserManager pm)throws Exception{
		
		Object semanticModel = DB2VisitorUtil.getLUWRoutineSemanticModel(newBody, dbDefinition, terminator, pm);
		DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
		if (helper == null)
			return null ;
		RoutineHelper routineHelper = helper.getRoutineHelper();
			
		// The procedure lookup always runs, but with isUDF set its result is replaced by the first
		// user-defined function, which can be null even when a procedure exists.
		DB2Routine rt = (DB2Routine)routineHelper.getFirstProcedure(semanticModel);
		if(isUDF){
			rt = (DB2Routine)routineHelper.getFirstUserDefinedFunction(semanticModel);
		}
		if (rt != null){
			// A found routine must have a source with a non-null body.
			String sourceFromModel = rt.getSource().getBody();
			
			// Only when the model's body begins with a newline is it rebuilt from newBody and that
			// body by ParserUtility.restorePrologComments.
			if(sourceFromModel.startsWith("\n")){
				String bodyWithRestoredProlog = ParserUtility.restorePrologComments(newBody, sourceFromModel);
				rt.getSource().setBody(bodyWithRestoredProlog);
			}
			
			// A schema the text did not name is removed, so an implicit-schema routine carries no
			// schema object.
			if(rt.isImplicitSchema() && rt.getSchema()!=null){
				rt.setSchema(null);
			}	
		}
		
		return rt;
		
	}
	
	/**
	 * Same steps as the overload above, with no ParserManager passed to the model builder.
	 */
	public static DB2Routine parseLUW(String newBody, DatabaseDefinition dbDefinition, boolean isUDF, String terminator)throws Exception{
		
		Object semanticModel = DB2VisitorUtil.getLUWRoutineSemanticModel(newBody, dbDefinition, terminator);
		DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
		if (helper == null)
			return null ;
		RoutineHelper routineHelper = helper.getRoutineHelper();
			
		DB2Routine rt = (DB2Routine)routineHelper.getFirstProcedure(semanticModel);
		if(isUDF){
			rt = (DB2Routine)routineHelper.getFirstUserDefinedFunction(semanticModel);
		}
		if (rt != null){
			String sourceFromModel = rt.getSource().getBody();
			
			if(sourceFromModel.startsWith("\n")){
				String bodyWithRestoredProlog = ParserUtility.restorePrologComments(newBody, sourceFromModel);
				rt.getSource().setBody(bodyWithRestoredProlog);
			}
			
			if(rt.isImplicitSchema() && rt.getSchema()!=null){
				rt.setSchema(null);
			}	
		}
		
		return rt;
		
	}
	
	public static ArrayList parseLUWFile(String fileName, DatabaseDefinition dbDefinition, String terminator, boolean isUDF){
		printString("using the new parser: parseLUWFile terminator", debug);
		
		// Returned empty when the file cannot be opened.
		ArrayList returnList = new ArrayList(0);
		File file = new File(fileName);
		BufferedReader reader = null;
		try{
			reader = new BufferedReader(new FileReader(file));
		}catch( java.io.FileNotFoundException e){
			reader = null;			
		}
		
		if(reader != null){
			StringBuffer sb = new StringBuffer();
			String line = null;
			try{
				for( line = reader.readLine(); line != null; line = reader.readLine() ){
		    		sb.append( line ).append( "\n" );
		    	}
			}catch( IOException e ){
				// a partly read file is not parsed
				RoutineVisitorsPlugin.log(e);
				// The model is then still built, from an empty body.
				sb.setLength(0);
			}	
			try{
				reader.close();
			}catch(IOException e){}
			
			String newBody = new String(sb.toString().toCharArray());
			Object semanticModel = DB2VisitorUtil.getLUWRoutineSemanticModel(newBody, dbDefinition, terminator);
			
			try{
				// Any exception in the lookup or extraction makes the result null. That includes
				// the NullPointerException thrown when no helper exists for the definition.
				DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
				RoutineHelper routineHelper = helper.getRoutineHelper();
			
			
				returnList = (ArrayList)routineHelper.getAllProcedures(semanticModel);
				if(isUDF){
					returnList = (ArrayList)routineHelper.getAllUserDefinedFunctions(semanticModel);
				}
			}catch(Exception e){
				returnList=null;
			}
				
			// Only here is each routine's implicit schema removed; parseALLFile returns routines
			// with it kept.
			if(returnList != null){
				
				Iterator iterator = returnList.iterator();
				while( iterator.hasNext())
				{
					DB2Routine object = (DB2Routine)iterator.next();
					if(object.isImplicitSchema() && object.getSchema()!=null){
						object.setSchema(null);
					}
				}
				
				return returnList;
			}
		}
		
		return returnList;
	}
	
	
	private static void printString(String outputString, boolean print){
		
		if (print){
			System.out.println(outputString);
	
		}
	}
	
	
	/**
	 * Same reading and extraction as parseLUWFile, without clearing implicit schemas; null on any
	 * extraction exception.
	 */
	public static ArrayList parseALLFile(String fileName, DatabaseDefinition dbDefinition, String terminator, boolean isUDF){
		printString("using the new parser: parseLUWFile terminator", debug);
		
		ArrayList returnList = new ArrayList(0);
		File file = new File(fileName);
		BufferedReader reader = null;
		try{
			reader = new BufferedReader(new FileReader(file));
		}catch( java.io.FileNotFoundException e){
			reader = null;			
		}
		
		if(reader != null){
			StringBuffer sb = new StringBuffer();
			String line = null;
			try{
				for( line = reader.readLine(); line != null; line = reader.readLine() ){
		    		sb.append( line ).append( "\n" );
		    	}
			}catch( IOException e ){
				// a partly read file is not parsed
				RoutineVisitorsPlugin.log(e);
				sb.setLength(0);
			}	
			try{
				reader.close();
			}catch(IOException e){}
			
			String newBody = new String(sb.toString().toCharArray());
		
			Object semanticModel = DB2VisitorUtil.getLUWRoutineSemanticModel(newBody, dbDefinition, terminator);
			
			try{
				DDLModelHelperProvider helper = DDLModelHelperProviderFactory.getInstance().getModelHelperProvider(dbDefinition);
				RoutineHelper routineHelper = helper.getRoutineHelper();
			
			
				returnList = (ArrayList)routineHelper.getAllProcedures(semanticModel);
				if(isUDF){
					returnList = (ArrayList)routineHelper.getAllUserDefinedFunctions(semanticModel);
				}
			}catch(Exception e){
				returnList=null;
			}
				
		}
		return returnList;
	}
	
	/**
	 * The triggers of a file's CREATE TRIGGER statements (the statements ended by the terminator): each named as
	 * its statement names it, in the schema it names, with the statement as its "source" annotation.
	 */
	public static ArrayList parseTrigger(String fileName, DatabaseDefinition dbDefinition, String terminator){
		printString("using the new parser: parseLUWFile terminator", debug);
		
		ArrayList returnList = new ArrayList();
		String text;
		try {
			// Bytes are decoded with the platform default charset; any IOException, a missing file
			// included, gives an empty list.
			text = new String(Files.readAllBytes(new File(fileName).toPath()));
		} catch (IOException e) {
			return returnList;
		}
		// A null or empty terminator leaves the whole text as a single statement.
		String[] statements = terminator == null || terminator.length() == 0 ? new String[] { text } : text.split(Pattern.quote(terminator));
		for (int i = 0; i < statements.length; i++) {
			// find() takes only the first CREATE TRIGGER in each statement, and statements without
			// one are skipped. For `create or replace trigger "S1".T1 after ...` group 1 is S1 and
			// group 2 is T1; for `CREATE TRIGGER T1 ...` group 1 is null.
			Matcher m = CREATE_TRIGGER.matcher(statements[i]);
			if (!m.find())
				continue;
			DB2Trigger db2trigger = DB2ModelFactory.eINSTANCE.createDB2Trigger();
			db2trigger.setName(m.group(2));
			if (m.group(1) != null) {
				// Each trigger gets its own new schema object, even when several name the same
				// schema.
				DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
				schema.setName(m.group(1));
				db2trigger.setSchema(schema);
			}
			EAnnotation annotation = db2trigger.addEAnnotation("source");
			// The stored statement is trimmed but otherwise kept exactly as split, terminator
			// excluded.
			db2trigger.addEAnnotationDetail(annotation, "source", statements[i].trim());
			returnList.add(db2trigger);
		}
		return returnList;
		
	}
	
	/** CREATE TRIGGER [schema.]name: the schema and the name, unquoted. */
	private static final Pattern CREATE_TRIGGER = Pattern.compile(
			"\\bCREATE\\s+(?:OR\\s+REPLACE\\s+)?TRIGGER\\s+(?:\"?([^\\s\".(]+)\"?\\s*\\.\\s*)?\"?([^\\s\".(]+)\"?", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);
	
	
	
	/**
	 * Drops the first character of the version. For products whose name contains "z", versions
	 * starting with 10, 9 or 8 become "10.0", "9.0" or "8.0": "V9.1" gives "9.0", while "V11"
	 * gives "11" unchanged.
	 */
	private static String getVersionNumber(DatabaseDefinition dbDefinition){
			
		String version = dbDefinition.getVersion().substring(1);
		if (dbDefinition.getProduct().indexOf("z") != -1) //$NON-NLS-1$
		{
			if (version.startsWith("10")) //$NON-NLS-1$
				version = "10.0"; //$NON-NLS-1$
			else if (version.startsWith("9")) //$NON-NLS-1$
				version = "9.0"; //$NON-NLS-1$
			else if (version.startsWith("8")) //$NON-NLS-1$
				version = "8.0"; //$NON-NLS-1$
		}
		return version;
	}

	
	
}
