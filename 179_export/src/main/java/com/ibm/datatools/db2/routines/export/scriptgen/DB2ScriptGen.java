/*
 * Generates a SQL deployment script file for a collection of SQL-language DB2 routines and reports
 * each routine's progress in the SQL results view. genDB2ScriptForSQLRoutine first calls
 * createRoutineScript to build the CREATE (or CREATE plus ALTER) text. Only if that text is
 * non-blank does it open the file and write a header, a commented connect line, optional SET
 * CURRENT SCHEMA/PATH statements, optional DROP statements, the create text and a commented
 * disconnect. Routine source is rewritten line by line through shared tokenizer state (st,
 * currentToken, storeString), so that the schema qualifier and double-quote delimiting of the
 * routine name follow the isFullyQualify and isDelimited flags. Results-view entries hang under
 * groupOperationCommand when one is set, and groupExported records whether any routine failed.
 */
package com.ibm.datatools.db2.routines.export.scriptgen;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.db2.routines.export.util.ExportServicesHandler;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;

/**
 * Keeps per-run state in instance fields, so one instance should not generate two scripts at the
 * same time.
 */
public  class DB2ScriptGen 
{
	/**
	 * Return codes of createPrintWriter.
	 */
	private static final int OK = 0;
	private static final int ERROR = -1;
	
	protected org.eclipse.datatools.sqltools.result.OperationCommand outItem;
	/**
	 * Statement terminator appended after each generated statement. createRoutineScript switches
	 * it to a backslash when it meets a Sybase routine, and it stays that way for later routines
	 * and later calls on this instance.
	 */
	protected String separatorCharacters = "@";
	/**
	 * Writer for the script file; it is only valid between a successful createPrintWriter and the
	 * close at the end of genDB2ScriptForSQLRoutine.
	 */
	private PrintWriter out = null;
	private String targetFilename;
	protected String targetName, targetDir;
 	protected boolean isScript = false;
 	protected boolean isZip = false;
 	protected boolean doDrop = false;
 	/**
 	 * Header text that handleWord has accepted but not yet written; it is flushed together with
 	 * the rest of the line once a flush condition is met.
 	 */
 	private String storeString = "";
 	/**
 	 * Both flags are read by handleWord; createRoutineScript sets them through setFullyQualify and
 	 * setDelimiter before rewriting each routine.
 	 */
 	private boolean isFullyQualify = false;
 	private boolean isDelimited = true;
 	
 	/**
 	 * Tokenizer over the lines of the routine source being rewritten; currentToken holds the
 	 * still-unconsumed, trimmed remainder of the current line.
 	 */
 	protected  StringTokenizer st;
 	protected  String currentToken;
    /**
     * Set by createRoutineScript to true only when the generated DDL contains non-whitespace text.
     */
    protected  boolean routinesExported;
    /**
     * Cache from routine to whether its source is available, so the source is fetched at most once
     * per run.
     */
    private Hashtable hasSource;
	private ExportServicesHandler handler;
	
	/**
	 * Kinds of header word understood by handleWord; each kind decides how a matched or missing
	 * word is written.
	 */
	protected final int TYPE_NORMAL = 1;
	protected final int TYPE_SCHEMA = 2;
	protected final int TYPE_DOT = 3;
	protected final int TYPE_PROCEDURE = 4;
	protected final int TYPE_FUNCTION = 5;
	/**
	 * When non-null, per-routine results-view entries are created as children of this command and
	 * are also added to outItemList, which must then be set.
	 */
	protected org.eclipse.datatools.sqltools.result.OperationCommand groupOperationCommand = null;
	protected List<org.eclipse.datatools.sqltools.result.OperationCommand> outItemList;
	/**
	 * Overall export result; setStatus only ever ANDs into it, so it starts true and sticks at
	 * false after the first failure.
	 */
	protected boolean groupExported ;
	
	private String fileExtention = "sql";
	
	public DB2ScriptGen()
	{
		super();
		routinesExported = false; 
		groupExported = true;
	}
	
	/**
	 * Writes one script file named targetName plus the current extension inside tempFolder and
	 * adds its path to generatedFiles. Nothing is written when no routine yields DDL or the file
	 * cannot be created. The header, connection and schema settings come from the first routine's
	 * project and profile. Created names are fully qualified but not forced into delimiters.
	 */
	public void genDB2ScriptForSQLRoutine(Collection routines, String targetName, 
			String targetDir, boolean doDrop, boolean isScriptFolder, 
			boolean isZip, ArrayList generatedFiles, String tempFolder) {
		
		if (ExportPlugin.getTraceManager().isTraceable("actions",Level.FINER)){ 
			ExportPlugin.getTraceManager().entering 
													(this.getClass().getName(), 
															"genDB2ScriptForSQLRoutine()"); 
		}
		
		this.targetName = targetName;
		this.targetDir = targetDir;
		isScript = isScriptFolder;
		this.isZip = isZip;
		this.doDrop = doDrop;
		
		// these two variables are used to generate ALTER statements 

		hasSource = new Hashtable();
		handler = new ExportServicesHandler();	
		
		Object[] obj = routines.toArray();
		
		// The create text has to be built before the file is opened, because routinesExported, set
		// here, decides whether a file is produced at all.
		String createScript = createRoutineScript (obj, true, false, true); 
		
		if (this.routinesExported)
		{				
			// tempFolder is concatenated directly with targetName, so it must already end with a
			// path separator.
			if( createPrintWriter( tempFolder + targetName, fileExtention) == ERROR)
			{
				return;
			}		
			
			if(routines.size() > 0){
				Routine routine0 = (Routine)obj[0];
				out.println(generateComment(routine0));
				generateNativeSQLComment(ExportPluginMessages.NATIVE_SQL_DEPLOY_COMMENT);
				if( !isScriptFolder){
					IProject proj = com.ibm.datatools.project.dev.util.ProjectHelper.getProject(routine0);
					IConnectionProfile profile = com.ibm.datatools.project.dev.util.ProjectHelper.getConnectionProfile(proj);					
					DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
					DB2Version db2Version = DB2Version.getSharedInstance(profile);
					String userid = ConnectionProfileUtility.getUID(profile);
			
					// On non-Sybase targets the connect line is written as a SQL comment naming
					// the alias or database and the user; the password itself is never written.
					if (!db2Version.isSybase()) { // Sybase doesn't use the Connect syntax
						if (null == userid || userid.trim().length() == 0) {
							// no user-id provided; use System property
							userid = System.getProperty("user.name"); //$NON-NLS-1$
						}
						out.println("-- connect to " + getAliasOrDBFromConnectionInfo(profile) + " user " + userid + " using password");  //$NON-NLS-1$//$NON-NLS-2$
							
						// Only the first character of the terminator is written after each header
						// statement.
						out.println(separatorCharacters.charAt(0));
						if (proj != null) { // if there is an associated project
							String currentSchema = com.ibm.datatools.project.dev.util.ProjectHelper.getCurrentSchema(proj);
							if (currentSchema != null && currentSchema.trim().length() > 0) { // there is a valid current schema
								// The project's schema is converted to catalog form before being
								// quoted as a string literal in SET CURRENT SCHEMA.
								currentSchema = SQLIdentifier.toCatalogFormat(currentSchema, dbDef);
								out.println("SET CURRENT SCHEMA '" + currentSchema.trim() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
								out.println(separatorCharacters.charAt(0));
							}
							String currentPath = com.ibm.datatools.project.dev.util.ProjectHelper.getCurrentPath(proj);
							if (currentPath != null && currentPath.trim().length() > 0) { // there is a valid current path
								out.println("SET CURRENT PATH " + currentPath.trim()); //$NON-NLS-1$
								out.println(separatorCharacters.charAt(0));
							}
						}
					}
				}    
			}
			// Drops use fully qualified, non-delimited names and include routines of any language,
			// unlike the create text, which skips non-SQL routines.
			if(doDrop){
				String dropScript = createDropScriptDDL(obj, true, false, false);
				if(dropScript != null){
					out.println(createDropScriptDDL(obj, true, false, false));
				} 
			}
			out.println(createScript);
			// The disconnect comment mirrors the connect line, so it is only written when the
			// header was written for a non-script-folder export.
			if( ! isScriptFolder )
			{
				out.println(getDisconnectDDL());
				out.println("-- " +separatorCharacters.charAt(0)); //$NON-NLS-1$
			}
			out.close();
			generatedFiles.add(targetFilename); 
			ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(targetFilename.toString()));
			
		}
		if (ExportPlugin.getTraceManager().isTraceable("actions",Level.FINER)){ 
			ExportPlugin.getTraceManager().exiting(this.getClass().getName(), 
					"genDB2ScriptForSQLRoutine()"); //$NON-NLS-1$ 
		}		
	}
	
	private int createPrintWriter ( String fullyQualifiedFileName, String fileExtention )
	{
		try
		{			
			out = new PrintWriter( new BufferedWriter ( new FileWriter(fullyQualifiedFileName + "." +fileExtention)));	 //$NON-NLS-1$ //$NON-NLS-2$
			targetFilename = fullyQualifiedFileName + "." + fileExtention; //$NON-NLS-1$
			return OK;
		}
		catch (IOException e)
		{
			if(out != null)
			{
				out.close();
				
			}
			
			if(groupOperationCommand != null){
				ResultsViewAPI
						.getInstance()
						.createNewInstance(groupOperationCommand, null);
				ResultsViewAPI.getInstance().appendStatusMessage(groupOperationCommand,
						ExportPluginMessages.EXPORT_MSG_FILE_CREATION_ERROR);		
			}
			else{
				outItem = new org.eclipse.datatools.sqltools.result.OperationCommand (13, 
					"DDL", "123", null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ResultsViewAPI
						.getInstance()
						.createNewInstance(outItem, null);
				ResultsViewAPI.getInstance().appendStatusMessage(outItem,
						ExportPluginMessages.EXPORT_MSG_FILE_CREATION_ERROR);
			}
			return ERROR;
		}
	}
	
	
	/**
	 * Builds a single DROP statement without a terminator, or returns an empty string when the
	 * routine has no source or is a z/OS native SQL procedure or non-inline function. For example,
	 * with schema S, name P, qualification and delimiting requested, and S and P not already
	 * quoted, the result is DROP PROCEDURE "S"."P" followed by the parameter signature in
	 * parentheses.
	 */
	protected String createDropDDL(Routine aRoutine, boolean doFullyQualifiedName, boolean doDelimited)
	{
		StringBuffer ddl = new StringBuffer ();
		
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(aRoutine));
		DB2Version db2Version = DB2Version.getSharedInstance(profile);
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
	
		if (hasSource(aRoutine, null, false)){
			
			// z/OS doesn't allow the DROP of PROCEDURES for native SQL or non-inline UDF SPs
			if (db2Version.isDB390()) {
				if(Utility.isNativeSQLSP(aRoutine, profile) || Utility.isNonInlineUDF(aRoutine, profile)) {
					// return an empty string
					return ""; //$NON-NLS-1$
				}
			}
			
			ddl.append("DROP "); //$NON-NLS-1$
			// Trigger wrappers are recognised by their class name rather than by a model type.
			if(aRoutine.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") != -1){//$NON-NLS-1$
				ddl.append("TRIGGER "); //$NON-NLS-1$
			}else if(aRoutine instanceof UserDefinedFunction){
				ddl.append("FUNCTION "); //$NON-NLS-1$			
			}else{
				ddl.append("PROCEDURE "); //$NON-NLS-1$
			}
			
			// A schema prefix is added only when requested and only for DB2 routines whose schema
			// is explicit and non-null.
			if (doFullyQualifiedName && aRoutine instanceof DB2Routine && !((DB2Routine)aRoutine).isImplicitSchema() && aRoutine.getSchema() != null) {
				// user has asked for us generate fully qualified name
				
				if (doDelimited && !isDelimited( aRoutine.getSchema().getName())){
					ddl.append("\""); //$NON-NLS-1$
					ddl.append(SQLIdentifier.toSQLFormat(aRoutine.getSchema().getName(), dbDef)); 
					ddl.append("\""); //$NON-NLS-1$
				}else{
					ddl.append(SQLIdentifier.toSQLFormat(aRoutine.getSchema().getName(), dbDef)); 
				}
						
				ddl.append("."); //$NON-NLS-1$
			}
			if (doDelimited && !isDelimited(aRoutine.getName()))
				{
				ddl.append("\""); //$NON-NLS-1$
				ddl.append(SQLIdentifier.toSQLFormat(aRoutine.getName(), dbDef)); 				
				ddl.append("\""); //$NON-NLS-1$
				}
			else
				ddl.append(SQLIdentifier.toSQLFormat(aRoutine.getName(), dbDef)); 
			
			// Triggers and z/OS native SQL procedures are dropped by name alone, without a
			// parameter list.
			if(aRoutine.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") == -1 && !(db2Version.isDB390() && Utility.isNativeSQLSP(aRoutine, profile))){ //$NON-NLS-1$
				ddl.append(" ("); //$NON-NLS-1$
				ddl.append(ModelUtil.getParameterSignature( aRoutine, false, false)); 
				ddl.append(")"); //$NON-NLS-1$				
			}
	
		}
				
		return ddl.toString();
	}

	/**
	 * Returned as a SQL comment, so running the script does not reset the connection.
	 */
	protected String getDisconnectDDL() {
		return "-- CONNECT RESET"; //$NON-NLS-1$
	}
	
	
	public void setFileExtention(String extention) {
		
		this.fileExtention = extention;
	}
	
	
	
	/**
	 * Joins the DROP statements of all non-null routines, each preceded by a line separator and
	 * followed by another separator and the terminator. Empty statements are skipped, so the
	 * result is an empty string when nothing can be dropped. When generateDDLAction is true, only
	 * SQL-language routines are included.
	 */
	private String createDropScriptDDL (Object [] routines, boolean doFullyQualifiedName, boolean doDelimited, boolean generateDDLAction)
	{
		
		StringBuffer ddlString = new StringBuffer ();
		
		for (int i = 0; i < routines.length; i++)
		{
			if (routines[i] != null) {
				Routine routine = (Routine) routines[i];
				if(generateDDLAction){
					if (routine.getLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
					 {					
						String statement = createDropDDL( routine, doFullyQualifiedName, doDelimited ); 
						if (!statement.trim().equals(""))  //$NON-NLS-1$
						{ 			
							ddlString.append(getLineSeparator());
							ddlString.append(statement);
							ddlString.append(getLineSeparator());
							ddlString.append(separatorCharacters);
						}
					 }
				}else{
					
					String statement = createDropDDL( routine, doFullyQualifiedName, doDelimited ); 
					if (!statement.trim().equals(""))  //$NON-NLS-1$
					{ 
						ddlString.append(getLineSeparator());
						ddlString.append(createDropDDL( routine, doFullyQualifiedName, doDelimited ));
						ddlString.append(getLineSeparator());
						ddlString.append(separatorCharacters);
					}  
				}
			}

		}
		return ddlString.toString();
	}
	
	
	// create all the create source for all the selected routines in a collection.
	protected String createRoutineScript(Object[] routines, boolean doFullyQualifiedName, boolean doDelimited, boolean showOutputViewMsgs) {
if (ExportPlugin.getTraceManager().isTraceable("actions",Level.FINER)){ 
		ExportPlugin.getTraceManager().entering (this.getClass().getName(), 
		"createRoutineScript()");  //$NON-NLS-1$
	}
		// Keys of versioned routines already emitted in this call; a repeated key means a further
		// version of the same routine.
		HashSet hs = new HashSet();
		String hsKey = null;
		// Reset so that, when messages are off, hasSource and the handler receive null rather than
		// a stale entry from an earlier routine.
		outItem = null;
		
		StringBuffer ddl = new StringBuffer ();
		for (int i = 0; i < routines.length; i++ ){
			if (routines[i] != null) {
 				Routine routine = (Routine) routines[i];
if (ExportPlugin.getTraceManager().isTraceable("actions",Level.FINEST)){ 
				ExportPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),
						"createRoutineScript()", "\nCreating script for ...routine = {0}",  routine); //$NON-NLS-1$ //$NON-NLS-2$ 
				}
				if (routine.getLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
				{
					IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
					DB2Version db2Version = DB2Version.getSharedInstance(profile);
					if(db2Version.isSybase()){
						separatorCharacters = "\\"; //$NON-NLS-1$
				    }
					if(showOutputViewMsgs){
						String identifier = ModelUtil.getTitleBarUniqueIdentifier(routine, profile); 					
						identifier = identifier + "(" + ModelUtil.getParameterSignature( routine, true, true) + ")" ; //$NON-NLS-1$ //$NON-NLS-2$
						outItem = new org.eclipse.datatools.sqltools.result.OperationCommand (
								7, 
								NLS.bind(ExportPluginMessages.EXPORT_OPERATION, new Object[] { identifier }),
								routine.getName(),profile.getName(), ConnectionProfileUtility.getDatabaseName(profile)); 
						if(groupOperationCommand == null){
							ResultsViewAPI
							.getInstance()
							.createNewInstance(outItem, null);
						}
						else{
							ResultsViewAPI
							.getInstance()
							.createSubInstance(groupOperationCommand, outItem, null);
							outItemList.add(outItem);
						}
						
						ResultsViewAPI.getInstance().appendStatusMessage(outItem,
								org.eclipse.datatools.sqltools.result.OperationCommand.getStatusString(1));
						
					}
					
					// A routine whose source cannot be obtained is marked failed without any text
					// being emitted.
					if (hasSource(routine, outItem, showOutputViewMsgs)){
						Source source = routine.getSource() ;
						String sourceCode = null;
						try{
							// For versioned routines sourceCode stays null: their text is appended
							// here directly, and the generic append below is skipped.
							if(!Utility.isNativeSQLSP(routine, profile) && !Utility.isNonInlineUDF(routine, profile)){
								sourceCode = source.getBody();	
							}else{
								String tempDDL = "";//$NON-NLS-1$
								
								// the first occurrence of a routine key gets CREATE and ALTER, later ones only ALTER
								if (sourceCode == null){
									hsKey = generateKey(routine);								
									if(hsKey != null){
										// The empty-set branch and the unseen-key branch act the
										// same way: a first occurrence gets CREATE plus ALTER,
										// while a repeated key gets only an ALTER of that version.
										if (hs.isEmpty()){
											hs.add(hsKey);
											tempDDL = generateCreateAndAlter(routine);
										}else if (hs.contains(hsKey))
											tempDDL = generateAlter((DB2Routine)routine);
										else{
											tempDDL = generateCreateAndAlter(routine);
											 hs.add(hsKey);
										}
										ddl.append(tempDDL);
									}
								}
							}
							
							setFullyQualify(doFullyQualifiedName);
							setDelimiter(doDelimited);
							
							// Each plain routine appears as two line separators, its rewritten
							// source, a line separator and the terminator.
							if(sourceCode !=null){
								ddl.append(getLineSeparator());
								ddl.append(getLineSeparator());
								// Sybase routines and trigger wrappers are appended unchanged; every
								// other routine goes through handleQualifyAndDelimiter.
								if (db2Version.isSybase() || routine.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") != -1){ //$NON-NLS-1$
									ddl.append(sourceCode);
								}
								else
									handleQualifyAndDelimiter(sourceCode, routine, ddl, false);
									
								ddl.append(getLineSeparator());
								ddl.append(separatorCharacters);
							}
							if(showOutputViewMsgs){
								ResultsViewAPI.getInstance().updateStatus(outItem, 3);
								ResultsViewAPI.getInstance().appendStatusMessage(outItem, NLS.bind(
										ExportPluginMessages.EXPORT_SUCCESS,
										new Object[] { routine.getName()}));
							}

						} catch (Exception e){
							// Any exception, including the one handleWord throws when the header
							// does not match, lands here and is reported as a syntax failure for
							// this routine.
							this.setStatus(false);
							
							if(showOutputViewMsgs){
								ResultsViewAPI.getInstance().updateStatus(outItem, 6);
								ResultsViewAPI.getInstance().appendStatusMessage(outItem, NLS.bind(
										ExportPluginMessages.EXPORT_FAILURE, new Object[] { routine
												.getName() }));
								ResultsViewAPI.getInstance().appendStatusMessage(outItem, NLS.bind(
										ExportPluginMessages.EXPORT_MSG_SYNTAX, 
										new Object[] { routine.getName() }));
								
							}
						}
					}else {
						this.setStatus(false);
						if(showOutputViewMsgs){
							ResultsViewAPI.getInstance().updateStatus(outItem, 6);
							ResultsViewAPI.getInstance().appendStatusMessage(outItem,NLS.bind(
									ExportPluginMessages.EXPORT_FAILURE, new Object[] { routine
											.getName() }));}
					}
				}
			}
		}
	
		// Whitespace-only output counts as nothing exported, so the caller writes no file.
		if (ddl.toString().trim().equals(""))  //$NON-NLS-1$
		{
			routinesExported = false;
		}
		else 
		{
			routinesExported = true;
		}
		if (ExportPlugin.getTraceManager().isTraceable("actions",Level.FINER)){
			ExportPlugin.getTraceManager().exiting (this.getClass().getName(), 
					"createRoutineScript()");  //$NON-NLS-1$ 
		}
		return ddl.toString();
	}
	
	/**
	 * Builds the identity used to spot repeated versions of a routine: the SQL-format schema and
	 * name joined by a dot, followed by the parameter signature, or the name alone for implicit or
	 * absent schemas. With schema S, name P and signature sig, the key is "S.P" followed by sig,
	 * so two versions of P with the same parameters share a key.
	 */
	protected String generateKey(Routine routine){
		String parmSignature = null;
		StringBuffer genKey = new StringBuffer(100);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		parmSignature = ModelUtil.getParameterSignature(routine, true, true);
		
		// no parameter signature: key is the (qualified) name only
		if(parmSignature== null || parmSignature.length()== 0) {
			
			if (!(routine instanceof DB2Routine && ((DB2Routine)routine).isImplicitSchema()) && routine.getSchema() != null){
				
				genKey.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), dbDef))
						.append('.')
						.append(SQLIdentifier.toSQLFormat(routine.getName(), dbDef));
			}
			else{				
				genKey.append(SQLIdentifier.toSQLFormat(routine.getName(), dbDef));
			}
			
			return genKey.toString();
		}
		
		if (!(routine instanceof DB2Routine && ((DB2Routine)routine).isImplicitSchema()) && routine.getSchema() != null){
			
			genKey.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), dbDef))
					.append('.')
					.append(SQLIdentifier.toSQLFormat(routine.getName(), dbDef))
					.append(parmSignature);
		}
		else {
			genKey.append(SQLIdentifier.toSQLFormat(routine.getName(), dbDef))
					.append(parmSignature);		
		}
		
		return genKey.toString();
	}
	
	/**
	 * Returns two statements, each ended with a hard-coded "@" rather than separatorCharacters:
	 * the routine body rewritten as a CREATE (forCreate true), then the body converted to REPLACE
	 * VERSION form and rewritten as an ALTER.
	 */
	protected String generateCreateAndAlter(Routine rtn) throws Exception { 
		
		String sourceCode = null;
		StringBuffer tempddl = new StringBuffer();
		StringBuffer sb1 = new StringBuffer(); 
		StringBuffer sb2 = new StringBuffer(); 
		Source source = rtn.getSource() ;
	
		sourceCode = source.getBody(); // this source code will be the create procedure statement
		sb1.append(getLineSeparator());
		sb1.append(getLineSeparator());  
		handleQualifyAndDelimiter(sourceCode, rtn, sb1, true);
		sb1.append("@");  //$NON-NLS-1$
		tempddl.append(sb1.toString());
		
		sb2.append(getLineSeparator());
		// convert the procedure source string from ADD VERSION to REPLACE VERSION	
		sourceCode = RoutineSourceEditUtilZSeries.convertToReplaceVersion((DB2Routine)rtn);
		sb2.append(getLineSeparator());
		handleQualifyAndDelimiter(sourceCode, rtn, sb2, false); // qualifier and delimeter are handled here
		
		sb2.append("@");  //$NON-NLS-1$
		tempddl.append(sb2.toString());
		
		return tempddl.toString();
	}
	
	/**
	 * Emits only an ALTER for a repeated routine version: when drops are requested the version
	 * text becomes REPLACE VERSION, otherwise ADD VERSION, so the version is added rather than
	 * replacing one. The statement ends with "@".
	 */
	protected String generateAlter(DB2Routine rtn) throws Exception { 

		String sourceCode = null;
		StringBuffer tempddl = new StringBuffer();
		Source source = rtn.getSource(); //Get the source
		sourceCode = source.getBody();
		if(doDrop){
			tempddl.append(getLineSeparator());	
			// convert the procedure source string from ADD VERSION to REPLACE VERSION
			sourceCode = RoutineSourceEditUtilZSeries.convertToReplaceVersion(rtn);
			
			tempddl.append(getLineSeparator());
			handleQualifyAndDelimiter(sourceCode, rtn, tempddl, false); // qualifier and delimeter are handled here
				
			tempddl.append("@");  //$NON-NLS-1$
		}
		else{
			tempddl.append(getLineSeparator());
			// convert the procedure source string from REPLACE VERSION to ADD VERSION
			sourceCode = RoutineSourceEditUtilZSeries.convertToAddVersion(rtn);
			
			tempddl.append(getLineSeparator());
			handleQualifyAndDelimiter(sourceCode, rtn, tempddl, false); // qualifier and delimeter are handled here
				
			tempddl.append("@");  //$NON-NLS-1$
		}
		return tempddl.toString();
	}
	public void setFullyQualify( boolean val) {
		 
		isFullyQualify = val;	
	}

	public void setDelimiter( boolean val) {
		
		isDelimited = val;	
	}

	
	/**
	 * Matches one expected header word at the start of currentToken, case-insensitively. On a
	 * match it records the word in storeString in the form the type and flags call for, and
	 * removes it from currentToken. Without a match, a schema or dot is inserted when qualifying,
	 * while any other type throws. For example, with qualification on, delimiting off, schema S
	 * and name P, the line CREATE PROCEDURE S.P (IN X INT) passes through calls for CREATE,
	 * PROCEDURE, S, "." and P. That leaves currentToken as (IN X INT) and flushes CREATE PROCEDURE
	 * S.P (IN X INT).
	 */
	protected void handleWord (String wd, int type, StringBuffer ddl) throws Exception {
		
		
		if (currentToken.toUpperCase().startsWith(wd.toUpperCase())) {
			if (type == TYPE_NORMAL) {
				// Keywords keep their spelling from wd and are followed by a space.
				storeString += wd + " "; //$NON-NLS-1$
			} 
			else if (type == TYPE_SCHEMA) {
				// With qualification off, a schema present in the source is consumed but not
				// written, which strips the qualifier from the output.
				if (isFullyQualify) {
					if (isDelimited  && !isDelimited(wd))
						storeString += "\"" + wd + "\"";  //$NON-NLS-2$ //$NON-NLS-1$
					else
						storeString += wd;
				} 
			}
			else if (type == TYPE_DOT) {
				if (isFullyQualify) {
					storeString += wd ; 
				} 
				
			}
			else if (type == TYPE_PROCEDURE) {
				if (isDelimited  && !isDelimited(wd))
					storeString += "\"" + wd + "\" " ;   //$NON-NLS-1$ //$NON-NLS-2$ 
				else
					storeString += wd + " " ;   //$NON-NLS-1$
			} else if (type == TYPE_FUNCTION) {
				if (isDelimited  && !isDelimited(wd))
					storeString += "\"" + wd + "\" " ;   //$NON-NLS-1$ //$NON-NLS-2$ 
				else
					storeString += wd + " " ;   //$NON-NLS-1$
			} 
			// Prefix match then trim: the word's length is cut from the front, and the spaces
			// before the next word are dropped.
			currentToken = currentToken.substring(wd.length()).trim();
		} 
		else {
			// The source has no schema here, so when qualifying, the routine's schema is inserted,
			// and quoted when delimiting is on, without consuming anything.
			if (type == TYPE_SCHEMA) {
				if (isFullyQualify) {
				//	handle case wehre the name is a keyword.
					
					if( isDelimited ){
						storeString += "\"" + wd + "\"" ;   //$NON-NLS-2$ //$NON-NLS-1$
					}
					else{
						storeString += wd ;   
					}
				} 
			}
			else if(type == TYPE_DOT) {
				if (isFullyQualify) {
					storeString += ".";  //$NON-NLS-1$
				} 
			}
			else {
				// Missing CREATE, ALTER, PROCEDURE, FUNCTION or name means the header is not in
				// the expected shape.
				throw new Exception ();
			}
		}
		// The pending text is written as one output line once the current line is used up, a
		// comment starts, or the name is followed by its parameter list or a version clause. The
		// next source line is then loaded and any comment lines after it are copied through.
		if (currentToken.startsWith("--") || currentToken.equals("")  //$NON-NLS-1$//$NON-NLS-2$
				|| (type == TYPE_PROCEDURE  && currentToken.startsWith("(")) //$NON-NLS-1$
				|| (type == TYPE_FUNCTION && currentToken.startsWith("(")) //$NON-NLS-1$
				|| (type == TYPE_PROCEDURE  && currentToken.startsWith("ADD VERSION")) //$NON-NLS-1$
				|| (type == TYPE_PROCEDURE  && currentToken.startsWith("REPLACE VERSION"))) { //$NON-NLS-1$
			ddl.append(storeString + currentToken + getLineSeparator());
			storeString = "";				 //$NON-NLS-1$
			if (st.hasMoreTokens()) {
				currentToken = st.nextToken().trim();
			} 
			else {
				currentToken = ""; //$NON-NLS-1$
			}
			handleComments(ddl);
		}
	}
		
	/**
	 * A word counts as already delimited only when its trimmed form both starts and ends with a
	 * double quote.
	 */
	private boolean isDelimited(String word ) {
		
		boolean result = false;
		
		if (word.trim().startsWith("\"") && word.trim().endsWith("\"")){ //$NON-NLS-1$ //$NON-NLS-2$
			result = true;
		}
		
		return result;
		
	}
	/**
	 * Copies whole-line comments to the output unchanged and advances past them; it stops at the
	 * first non-comment line, or at an empty currentToken once the source is exhausted.
	 */
	protected void handleComments(StringBuffer ddl) {
		while (currentToken.startsWith("--")) {		 //$NON-NLS-1$
			ddl.append(currentToken + getLineSeparator());
			if (st.hasMoreTokens()) {
				currentToken = st.nextToken().trim();
			} 
			else {
				currentToken = ""; //$NON-NLS-1$
			}
		}
	}
		
	// Handles case where SP body has schema and/or delimiter in the name.
	protected void handleQualifyAndDelimiter(String sourceCode, Routine routine, StringBuffer ddl, boolean forCreate) throws Exception {
		String schemaName = null;
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		DB2Version db2Version = DB2Version.getSharedInstance(profile);
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		if (routine instanceof DB2Routine && !((DB2Routine)routine).isImplicitSchema() && routine.getSchema() != null )
			schemaName = routine.getSchema().getName();
		String spName = routine.getName();
		// Treating CR and LF as delimiters that collapse together means blank lines in the source
		// are not reproduced in the output.
		st = new StringTokenizer(sourceCode.trim(),"\n\r",false); //$NON-NLS-1$
		if (!st.hasMoreTokens()) {
			return;
		}
		currentToken = st.nextToken().trim();
		handleComments(ddl);	
		
		// native SQL routines on z/OS start with ALTER unless the CREATE statement is wanted
		
		if (db2Version.isDB390() && (Utility.isNativeSQLSP(routine, profile) || Utility.isNonInlineUDF(routine, profile))) {
			if(forCreate){
				handleWord("CREATE", TYPE_NORMAL, ddl);	 //$NON-NLS-1$
			}
			else {    // need to read an alter statement here
				handleWord("ALTER", TYPE_NORMAL, ddl);	 //$NON-NLS-1$
			}
		}else {
			handleWord("CREATE", TYPE_NORMAL, ddl);	 //$NON-NLS-1$			
		}
		// For routines that are neither DB2 procedures nor DB2 functions no routine keyword is
		// consumed, so the schema or name must follow CREATE directly.
		if (routine instanceof DB2Procedure)
		{
			handleWord("PROCEDURE", TYPE_NORMAL, ddl);		 //$NON-NLS-1$
		}
		else if (routine instanceof DB2UserDefinedFunction)
		{
			handleWord("FUNCTION", TYPE_NORMAL, ddl);		 //$NON-NLS-1$
		}

		
		if (schemaName !=null){
			String spSchemaNameSQL = SQLIdentifier.toSQLFormat( schemaName, dbDef );
			handleWord(spSchemaNameSQL, TYPE_SCHEMA, ddl);	
			handleWord(".", TYPE_DOT, ddl);			 //$NON-NLS-1$
		}		
		String spNameSQL = null ;
		// Sybase names are matched as stored, without conversion to SQL format.
		if( db2Version.isSybase() ){
			spNameSQL = spName;
		}
		else{
			spNameSQL = SQLIdentifier.toSQLFormat( spName, dbDef );
		}
		// Function names also go through TYPE_PROCEDURE, which additionally ends the header line
		// before a version clause.
		handleWord(spNameSQL, TYPE_PROCEDURE, ddl);		
		
		// Lines after the header are appended as tokenized, without trimming, each followed by the
		// platform line separator.
		ddl.append(currentToken + getLineSeparator());
		while (st.hasMoreTokens()) {
			currentToken = st.nextToken();
			ddl.append(currentToken + getLineSeparator());
		}
	}
	
	/**
	 * First header line of the script: the current time and the product display name of the first
	 * routine's database definition.
	 */
	private String generateComment(Routine routine)
	{
		Date currentTime = new Date ();
	
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		return "-- Generated on " + currentTime + " for " + dbDef.getProductDisplayString() + getLineSeparator(); //$NON-NLS-1$ //$NON-NLS-2$		
	}
	
	/**
	 * Writes a multi-line message as SQL comments by splitting on "--" and prefixing each piece
	 * again. For example, "--A--B" splits into "", "A" and "B" and prints "--", "--A" and "--B",
	 * followed by an extra blank line.
	 */
	private void generateNativeSQLComment(String comment) {
		String[] comLines = comment.split("--"); //$NON-NLS-1$
		for (int i=0;i<comLines.length;i++){
			out.println("--" + comLines[i]);  //$NON-NLS-1$
		}
		out.println(getLineSeparator());
	}

	/**
	 * Platform line separator, used between all generated lines.
	 */
	protected String getLineSeparator() {
		return (String) System.getProperties().getProperty("line.separator");  //$NON-NLS-1$
	}

	/**
	 * Checks cache as appropriate, returning true if source exists, and false otherwise.
	 * Also handles update of VIEW.
	 * Note that caching should make it more efficient to not have to retrieve 
	 * source more than once.
	 * 
	 * @param routine
	 * @return boolean
	 */
	protected boolean hasSource(Routine routine, org.eclipse.datatools.sqltools.result.OperationCommand outItem, boolean showOutputViewMsgs) {

		boolean bHasSource;

		// Lazily created because subclasses can call createDropDDL and this method without going
		// through genDB2ScriptForSQLRoutine, which normally creates both.
		if (hasSource == null)
			hasSource = new Hashtable();

		if (handler == null)
			handler = new ExportServicesHandler();

		if (hasSource.containsKey(routine)) {
			bHasSource = ((Boolean) (hasSource.get(routine))).booleanValue();
		} else {
			// The routine is cast to DB2Routine here, so non-DB2 routines cannot pass through this
			// check.
			if (Utility.needToGetSource((DB2Routine) routine)){
				if(showOutputViewMsgs){
				ResultsViewAPI.getInstance().updateStatus(outItem, 2);}

				bHasSource = handler.getSource(routine, outItem,  showOutputViewMsgs);}
			else {
				bHasSource = true;
			}
			// Negative results are cached too, so a failed fetch is not retried for the same
			// routine in this run.
			hasSource.put(routine, new Boolean(bHasSource));
		}
		return bHasSource;
	}
	
	public String getAliasOrDBFromConnectionInfo(ConnectionInfo conInfo) {

		return getAliasOrDBFromConnectionInfo(conInfo.getConnectionProfile());
	}
	
	/**
	 * Starts with the profile's database name, but for the legacy app driver, or for the JCC
	 * driver with a URL containing no slash, it uses the text after the URL's last colon. For
	 * example, jdbc:db2:SAMPLE yields SAMPLE.
	 */
	public String getAliasOrDBFromConnectionInfo(IConnectionProfile profile){
		
		String url = ConnectionProfileUtility.getURL(profile);
		String jdbcDriverClass = ConnectionProfileUtility.getDriverClass(profile);
		String result = ConnectionProfileUtility.getDatabaseName(profile);

		if ((url != null) && (url.length() > 0) &&
				(jdbcDriverClass != null)) {
			
			if (jdbcDriverClass.equals("COM.ibm.db2.jdbc.app.DB2Driver") || //$NON-NLS-1$
					(jdbcDriverClass.equals("com.ibm.db2.jcc.DB2Driver") && //$NON-NLS-1$
							(url.indexOf("/") == -1))) {  //$NON-NLS-1$
				// Use alias if driver is the app driver, or if driver is
				// the jcc driver and URL is in old format
				int index = url.lastIndexOf(":");  //$NON-NLS-1$
				result = url.substring(index + 1);		
			}
		}

		return result;
	}

	public org.eclipse.datatools.sqltools.result.OperationCommand
	getGroupOperationCommand() {
    
	return groupOperationCommand;
	
}

public void setGroupOperationCommand(
		org.eclipse.datatools.sqltools.result.OperationCommand groupcommand) {
	
	this.groupOperationCommand = groupcommand;
	
}

public void setOutItemList(
		List<org.eclipse.datatools.sqltools.result.OperationCommand> outItems) {

	this.outItemList = outItems;
	
}

public boolean getStatus(){
	return groupExported;
}

/**
 * ANDs the new result into the overall status; for example, true then false then true leaves
 * getStatus returning false.
 */
public void setStatus(boolean status){
	this.groupExported = this.groupExported && status;
}
}
