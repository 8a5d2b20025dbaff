package com.ibm.datatools.routines.xmludf.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployThread;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.UDFCodeMgr;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.mqudf.DBMgr;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * This class provides common functions for all pages in the Create wizard, as well as any operations
 * that require data from more than one page.  It initiates the CodeMgr and invokes it to generate
 * the UDF code, and builds and deploys the new UDF.
 * 
 */
public class XMLUdfCreateWizardAssist{

	//Hashtable keys...
	public static final String DETAIL_LANGUAGE = "sLanguage";
	public static final String DETAIL_QUERY = "sQUERY";
	public static final String DETAIL_EXPRESSION = "bExpression";
	public static final String DETAIL_RETURNTYPE_TABLE = "bReturnTable";
	public static final String DETAIL_BUILD = "bBuild";
	public static final String DETAIL_NAME_IMAGE = "iName";
	public static final String DETAIL_QUERY_IMAGE = "iQuery";
	public static final String DETAIL_PARAMS_IMAGE = "iParameters";
	public static final String DETAIL_OPTIONS_IMAGE = "iOptions";
	public static final String DETAIL_FINISH_IMAGE = "iFinish";
	public static final String DETAIL_TYPE_IMAGE = "iType";
	public static final String DETAIL_GEARS_IMAGE = "iGears";
	public static final String DETAIL_UDF_NAME = "sUdf_Name";
	public static final String DETAIL_OPTION_SPECIFIC_NAME = "sSpecificName";
	public static final String DETAIL_OPTION_SCHEMA_NAME = "sSchemaName";
	public static final String DETAIL_OPTION_CURRENT_SCHEMA_NAME = "sCurrentSchemaName";
	public static final String REPLACE_UDF = "sSelected";
	public static final String ABS_PATH_TBL_ELEM = "sAbs_Path_tbl_elem";	
	public static final String REL_PATH_ROW_ELEM = "sRel_Path_row_elem";	
	public static final String UDF_INPUT_PARAM = "sUdf_input_param";	
	public static final String PERFORM_XSL_TRANSFORM = "Selected";
	public static final String XSL_DOC_INPUT_PARAM = "sXSL_input_param";	
	public static final String SAVE_PATH_COL_DEFNS = "Selected";
	public static final String SAVE_FILE_NAME = "sSave_file_name";
	 
	// The UDF created by this wizard
	protected DB2UserDefinedFunction newUDF;

	// SQL statements of the UDF
	protected Vector sqlStmt;
	
	// Hashtable of details gathered by the wizard
	protected Hashtable details;
	
	// Routine type passed by the caller; not used
	protected int theType;
	
	// Title built from the new UDF
	protected StringBuffer title = new StringBuffer();
	
	// Platform of the target database
	protected int os = -1;
	
	// Routine type
	protected int routineType = -1;
	
	// Access type of the routine; forced to reads SQL data
	protected int accessType = -1;
	
	// This will generate the source code for the new UDF
	protected UDFCodeMgr cm = null;
	
	// DB version
	protected int dbVersion = -1;
	
	// Parent wizard
	protected XMLUdfCreateWizard myWizard;
		
	//Source file of the new UDF
	DB2Source newUDFSrc;
	
	private DB2Version db2Version;
	private int db2VersionN;  //Major
	private int db2ReleaseN; //Minor
	
	// Connection to DB
	private ConnectionInfo dbConnection;
	
	// Connection profile, passed in by XMLUdfCreateWizard
	private IConnectionProfile profile;
	
	//Name of the XML UDF...
	private String udfName;
	
	//Build information...
	private XMLUdfBuildInfo xmlInfo;

	//The manager for all the key values...
	private XMLUdfMgr manager = new XMLUdfMgr();
	
	//Holds the return values for the key value pages...
	private  Vector keyValues;
	
	//Project for the UDF
	private IProject targetProject;
	
	/**
	  *  XMLUdfCreateWizardAssist constructor. 
	  *
	  * @param udf The UDF that is being built or reviewed and edited
	  * @param type Indicates whether it is a regular UDF or Method; currently ignored.
	  * @param theFather The owning wizard; Create wizard always needs a parent
	  * @param connInfo The connection object  
	  * @param name The name for the new UDF
	  */
	public XMLUdfCreateWizardAssist(DB2UserDefinedFunction udf, int type, XMLUdfCreateWizard theFather, 
			ConnectionInfo connInfo, String name){
		// Delegates first so all state is set from the profile; the ConnectionInfo given by the
		// caller then replaces the lazy lookup that doBuild would otherwise do.
		this(udf, type, theFather, connInfo.getConnectionProfile(), name);
		dbConnection = connInfo;
	}
		
	  /**
	   *  XMLUdfCreateWizardAssist constructor. 
	   *
	   * @param udf The UDF that is being built or reviewed and edited
	   * @param type Indicates whether it is a regular UDF or Method; currently ignored.
	   * @param theFather The owning wizard; Create wizard always needs a parent
	   * @param iprofile  The connection profile 
	   * @param name The name for the new UDF
	   */
	public XMLUdfCreateWizardAssist(DB2UserDefinedFunction udf, int type, XMLUdfCreateWizard theFather, 
			IConnectionProfile iprofile, String name){
		this.profile = iprofile;
		this.udfName = name;
		db2Version = DB2Version.getSharedInstance(profile);
		db2VersionN = db2Version.getVersion();
		db2ReleaseN = db2Version.getRelease();
		targetProject = theFather.getProject();
		theType = type;  //ignored for XML UDFs
		myWizard = theFather;
		newUDF = udf;
		sqlStmt = new Vector();
		// The statement vector starts with one empty statement so it is never empty when read.
		sqlStmt.addElement(new SQLStatement(""));
		os = 3;
		details = new Hashtable( 50 );
		// Defaults for the wizard details; pages overwrite them through putDetail.
		putDetail( DETAIL_QUERY, new Integer( 1 ) );
		putDetail( DETAIL_EXPRESSION, Boolean.FALSE );
		putDetail( DETAIL_RETURNTYPE_TABLE, Boolean.TRUE );
		putDetail( DETAIL_BUILD, Boolean.FALSE );
		putDetail( DETAIL_LANGUAGE, "SQL" );
		accessType = 3;
		//Default name for a new UDF
		if ( newUDF.getName() == null ) {
			// A UDF with no name gets a default before the title is built from it, so the title
			// never reads a null name.
			newUDF.setName("FUNCTION1");
		}
		// The title is taken once here and does not follow later renames.
		title.append( newUDF.toString() );
	}
	
	/**
	 * Allows polymorphic API to set connection profile
	 * @param profile
	 */
	public void setConnectionProfile(IConnectionProfile profile){
		if (profile != null){
			// A null profile is ignored so the one from construction stays in place.
			this.profile = profile;
		}
	}
		
	/**
	 * @return XMLUdfCreateWizard
	 */
	public XMLUdfCreateWizard getUdfCreateWizard()
	{
		return myWizard;
	}

	/**
	 * @param Object
	 * @param Object
	 */
	public void putDetail( Object key, Object val ) {
		details.put( key, val );
	}
	
	/**
	 * @param Object
	 * @param Object
	 * @return Object
	 */
	public Object getDetail( Object key, Object value ) {
		// Returns the fallback only when the key is absent; Hashtable cannot hold null values, so
		// a stored value is always returned as is.
		Object detail = details.get( key );
		if ( detail == null )
			return value;
		return detail;
	}

	/**
	 * @param Object
	 * @return Object
	 */
	public Object getDetail( Object key ){
		return details.get( key );
	}

	/**
	 * @return int
	 */
	public int getOS(){ 
		return os; 
	}
	
	/**
	 * This function is deprecated.
	 * @deprecated
	 * @return boolean
	 */
	public boolean is390(){  
		// True only when os is 1; the constructor sets os to 3, so this is false unless os is
		// changed elsewhere.
		if (os == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * This function is deprecated.
	 * @deprecated
	 * @return boolean
	 */
	public boolean isUNO(){  
		if (os == 3)
			return true;
		else
			return false;
	}
	
	/**
	 * Initialize the code manager for the new UDF
	 */
	public void initCodeMgr(){
		// The model object is updated before the code manager reads it in init.
		if (myWizard != null) getUpdatedObject();
		cm = UDFCodeMgrFactory.getUDFCodeMgr( accessType );
		cm.init( newUDF, profile );
	}
	
	/**
	 * Update the model object and return the create DDL of the new UDF.
	 * @return java.lang.String The create DDL for the new UDF.
	 */
	public String getDDL(){
		
	// Make sure the new model object is updated with all the pre-code gen info
	// gathered from the wizard pages.
		if (myWizard != null)
        {
			getUpdatedObject();
        }
				
	// Create the code manager if needed
		if (cm == null){
			// The code manager is reused if initCodeMgr has already run; otherwise one is made
			// without init, which is enough for the DDL view.
			cm = UDFCodeMgrFactory.getUDFCodeMgr(accessType);
		}

		return cm.showCreateDDL(newUDF); 
	}
		
	/**
	 * Set the source file name using a unique name based on the UDF "base" name
	 */
	public void setSourceFile(){
		
		ModelFactory model = ModelFactory.getInstance();
		if(newUDF.getSource() == null) newUDFSrc = model.createSource(newUDF);
		else newUDFSrc = (DB2Source)newUDF.getSource();
			
		//Setup the source paths...
		StringBuffer srcFileName = new StringBuffer();
		// The path always ends with a separator; if making a unique name fails, or the language is
		// not SQL, the file name is just the directory.
		srcFileName.append(Utility.getSourceCodePath(targetProject, newUDF)).append(File.separator);
		
		//Set up the source file name with respect to the language...
		if (getDetail(DETAIL_LANGUAGE,"SQL").equals("SQL")){
			String aSQLFileName = null;
			try{
				// The unique name is based on the wizard's UDF name with an sql extension, so an
				// existing file in the source folder is not overwritten.
				aSQLFileName = Utility.getUniqueFileName(Utility.getSourceCodePath(targetProject, newUDF), udfName,"sql"); //$NON-NLS-1$
				srcFileName.append(aSQLFileName);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		//Set the source file object name...
		newUDFSrc.setFileName( srcFileName.toString());	
	}
	
	/**
	 * Update the new UDF model object with the information gathered by the wizard.
	 */
	protected void getUpdatedObject(){
		// The build info is refreshed first because the return clause set below comes from the
		// same manager that filled it.
		buildXMLUdfInfo();
		ModelFactory model = ModelFactory.getInstance();

		//Check to see if we already have one...
		if(newUDF.getSource() == null) newUDFSrc = model.createSource(newUDF);
		else newUDFSrc = (DB2Source)newUDF.getSource();

		// Only the first extended options entry is used; an empty list makes next() throw
		// NoSuchElementException.
		DB2ExtendedOptions bldOptions = (DB2ExtendedOptions)newUDF.getExtendedOptions().iterator().next();
		String languageCode = ""; //$NON-NLS-1$
		
		// The language and access type are fixed here whatever DETAIL_LANGUAGE holds, so XML UDFs
		// are always generated as SQL functions that read SQL data.
		languageCode = "SQL"; 
		accessType = 3; //Force it to read_sql
				
		newUDF.setLanguage(languageCode);
		newUDF.setImplicitSchema(true); 
		
		//Return type true for table functions...
		if (((Boolean)getDetail(DETAIL_RETURNTYPE_TABLE,Boolean.TRUE)).booleanValue()){
			newUDF.setFunctionType("T");
		}

		newUDF.setChangeState(3);
		newUDF.setDeterministic( true ); 
		newUDF.setReturnClause( manager.getReturnClause().toString() );

		//Turn off debug and clear the compile classpath for the build...
		bldOptions.setForDebug(false);
		bldOptions.setClasspathCompileJars(""); //$NON-NLS-1$
	}
	
	/**
	 * Initialize code manager and generate source
	 * @return boolean
	 */
	public boolean done(){
		// Order matters: the code manager must be set up on the updated model before source is
		// generated, and the source must exist before it is stored in the model.
		initCodeMgr();
		cm.generateSource();
		cm.storeUDFSourceInModel();
		return true;
	}
	
	/**
	 * Perform the build using a DeployThread
	 */
	public void doBuild(){
		if (myWizard != null){
			IProject proj = myWizard.getProject();
			// initialize database connection
			if (dbConnection == null) {
				dbConnection = ConnectionProfileUtility.getConnectionInfo(profile, false);
			}
			
			// retrieve database definition for the connection profile
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

			//schema: wizard detail first, then the project's current schema
			String currentSchema = (String)getDetail(DETAIL_OPTION_CURRENT_SCHEMA_NAME);			
			// Schema resolution falls back in three steps: wizard detail, then the project's
			// current schema, then the user ID from the profile converted to an authorization ID;
			// an empty string counts as missing at each step.
			if (currentSchema == null || currentSchema.equals("")) {
				currentSchema = ProjectHelper.getCurrentSchema(proj);
				if (currentSchema == null || currentSchema.equals("")) {
					// default schema is authorization ID
					String uid = ConnectionProfileUtility.getUID(profile);
					currentSchema = SQLIdentifier.convertAuthID(uid, dbDef);
				}
			}
			// Whichever source won, the name is put into catalog form for the target database
			// definition before deployment uses it.
			currentSchema = SQLIdentifier.toCatalogFormat(currentSchema, dbDef);
			
			String dbName = null;
			DeployStates deployStates = new DeployStatesWorkspace(dbConnection, false);
			// The deploy always builds and deploys fully, so every finish rebuilds the UDF.
			deployStates.setWorkingDir(RoutinesPlugin.getWorkingDir());
			deployStates.setAlwaysBuild(true);
			deployStates.setFullDeploy(true);
			// The duplicate handling code follows the wizard's replace choice: 22 when the user
			// asked to replace an existing UDF, 21 otherwise.
			if (myWizard.getReplUdf() == true){
				deployStates.setDuplicateHandlingCode(22);
			}
			else{
				deployStates.setDuplicateHandlingCode(21);
			}
			deployStates.setErrorHandlingCode(11);
			deployStates.setJdkLocation(RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME")); //$NON-NLS-1$

			deployStates.setTargetDatabase((DB2Database) dbConnection.getSharedDatabase());
			deployStates.setCurrentSchema(currentSchema);
			
			dbName = ConnectionProfileUtility.getDatabaseName(profile);
			deployStates.setDatabaseAlias(dbName);

			deployStates.setKeepFilesAfterBuildFailure(RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE")); //$NON-NLS-1$
			
		// deploy UDFs
			ArrayList deployCopiedRoutines = new ArrayList();
			ArrayList originalImplicitRoutines = new ArrayList();
			ArrayList originalExplicitRoutines = new ArrayList();

			if (newUDF.isImplicitSchema()) {

				DB2UserDefinedFunction copiedFunction = ModelUtil.getCopy(newUDF);
				
				// The deployed copy takes a fresh schema built from the resolved current schema,
				// so the wizard's own model object keeps its implicit schema; the original goes in
				// the implicit list so the deploy thread can match it to its copy.
				Schema newSchema = ModelFactory.getInstance().createSchema(dbConnection, deployStates.getCurrentSchema());
				copiedFunction.setSchema(newSchema);

				deployCopiedRoutines.add(copiedFunction);
				originalImplicitRoutines.add(newUDF);
			}
			else {
				// An explicitly schema-qualified UDF keeps its own schema name on the copy; the
				// original goes in the explicit list instead of the implicit one.
				DB2UserDefinedFunction copiedFunction = ModelUtil.getCopy(newUDF);
				originalExplicitRoutines.add(newUDF);

				Schema newSchema = ModelFactory.getInstance().createSchema(dbConnection, newUDF.getSchema().getName());
				copiedFunction.setSchema(newSchema);
				deployCopiedRoutines.add(copiedFunction);
			}

			DeployThread deployThread = null;
			// The deploy runs on its own thread, so doBuild returns before the build finishes and
			// reports nothing back to the caller.
			deployThread = new DeployThread(deployStates, deployCopiedRoutines, originalImplicitRoutines, originalExplicitRoutines, myWizard.myProject, true, true, true);
			deployThread.start();
		}

	}

	/**
	 * This function is deprecated.
	 * @deprecated
	 * @return int
	 */
	public int getDBVersion(){ 
		return dbVersion; 
	}
	
	/**
	 * @return DB2UserDefinedFunction
	 */
	public DB2UserDefinedFunction getNewUDF() 
	{
		return newUDF;
	}

	/**
	 * @return ConnectionInfo
	 */
	public ConnectionInfo getDbConnection(){
		return dbConnection;
	}
	
	/**
	* Retrieve the connection profile
	* @return IConnectionProfile
	*/
	public IConnectionProfile getConnectionProfile(){
		return profile;
	}
	
	/** 
	 * @return Vector
	 */
	public Vector getSqlStmt() 
	{
		return sqlStmt;
	}

	/**
	 * Check to see if the UDF is unique in the project; if it is not, show an error message.
	 * @param aUDF The new UDF that is currently being built.
	 * @return boolean
	 */
	public boolean isUDFUnique(DB2UserDefinedFunction aUDF){
		boolean answer = false;
		
		//Check to see if the UDF already exists...
		answer = ModelUtil.isUniqueInProject(aUDF, myWizard.myProject);
	
		if (answer == false){
			//Show the error message...
			Object[] subs = new Object[1];
			subs[0] = aUDF.getName();

			// The z/OS message takes only the name; the other one also gives the parameter count,
			// for example a name and 2 for a function with two parameters.
			if (is390()){
				getUdfCreateWizard().showErrorMsg(NLS.bind(RoutinesMessages.MSG_ERROR_125, (Object[]) subs), NLS.bind(RoutinesMessages.DCEDITOR_WARNING, (Object[]) subs), 8);
			}
			else{
				Object[] subs1 = new Object[2];
				subs1[0] = aUDF.getName();
				subs1[1] = new Integer(aUDF.getParameters().size());
				getUdfCreateWizard().showErrorMsg(NLS.bind(RoutinesMessages.MSG_ERROR_124, (Object[]) subs1 ), NLS.bind(RoutinesMessages.DCEDITOR_WARNING, (Object[]) subs ), 8);
			}
		}		
		return answer;
	}


	/**
	 * Persist the UDF and open it in an editor so that the user can review and/or edit it.
	 * @param udf The routine to be opened in an editor.
	 * @param showUDF Currently ignored.
	 */
	public void generateUDFFile(DB2UserDefinedFunction udf, boolean showUDF){

		//Persist it so that we see it in the explorer...
		RoutinePersistence.save( udf, targetProject ); 

		// Open the routine
		IWorkbench workbench = PlatformUI.getWorkbench();
		if ( workbench != null ){
			IWorkbenchWindow aw = workbench.getActiveWorkbenchWindow(); 
			if ( aw != null )
					openEditor( udf );
		}
	}

	/**
	 * Open the new UDF so that the UDF Editor will let the user review and/or edit it.
	 * @param udf The new routine to be opened.
	 */
	public void openEditor( DB2UserDefinedFunction udf) {

		// This assumes an active window and page; generateUDFFile checks the window before
		// calling.
		IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

		Resource routineRes = udf.eResource();
		IFile r = EMFUtilities.getIFile(routineRes);
		try {
			IDE.openEditor(wbPage, r, true);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
}
	
	/**
	 * This method fills the build info object from the wizard pages.
	 * @return xmludf.XMLUdfBuildInfo
	 */
	public XMLUdfBuildInfo buildXMLUdfInfo(){
		
		xmlInfo = manager.getBuildInfo();
		
		//Set the connection info in the build info object so that it can be used 
		//whenever necessary, instead of passing the connection around.
		ConnectionInfo connInfo = myWizard.getConnectionInfo();
		if (connInfo != null){
			xmlInfo.setConnection(connInfo.getSharedConnection());
		}
		
		//Set the XML document type from the input parameter type...
		if (myWizard.getInputPage().isInputXMLParamVarchar()){
			// Document type 1 stands for a VARCHAR input parameter and 2 for any other type; the
			// XSL document type below uses the same coding.
			xmlInfo.setXmlDocType(1);
		}
		else{
			xmlInfo.setXmlDocType(2);
		}
		
		//Check if we are importing an XML document...
		if (myWizard.getDocDescPage().isImportXML()){
			xmlInfo.setXMLDocFilename(myWizard.getDocDescPage().getXMLDocFilename());
		}

		xmlInfo.setTableXpath(myWizard.getDocDescPage().getTableXpath());
		xmlInfo.setRowXpath(myWizard.getDocDescPage().getRowXpath());

		//Get all of the getters for the table setup page...
		xmlInfo.setReturnTable(myWizard.getColDefnPage().getTableElements());
		
		/* Check to see if this function has a performance XSL component.
		 * If it is a V8 connection, then set the ExternalAction flag.
		 */ 
		if (myWizard.getOptionsPage().isCheckPerfXSLTransformSelected()){
			
			// External action is set only when an XSL transform is chosen and the connected server
			// reports version 8 or later.
			if (XMLUdfMgr.isVersion8DB(xmlInfo)){
				xmlInfo.setExternalAction(true);
			}
			
			xmlInfo.setXslTransformation(true);
    		
			//Set the XSL document type from the input parameter type...
			if (myWizard.getOptionsPage().isInputXMLParamVarchar()){
				xmlInfo.setXslDocType(1);
			}else{
				xmlInfo.setXslDocType(2);
			}
		}else{
			xmlInfo.setXslTransformation(false);
		}

		return xmlInfo;
	}
	
	/**
	 * return the current manager object.
	 * @return xmludf.XMLUdfMgr
	 */
	public XMLUdfMgr getXMLUdfMgr(){
		return manager;
	}
	
	/**
	 * Returns boolean 'true' if a v8 database; otherwise 'false'.
	 * @param anInfo
	 * @return boolean
	 */
	public static boolean isVersion8DB(XMLUdfBuildInfo anInfo){
		boolean v8 = false;
		int ver = 0;
		Connection aConnection = anInfo.getConnection();
		
		//Check to see if there is a connection
		if (aConnection != null){
			//There is, so check to see if it is a V8 DB...
			try{
				//Get the database version...
				String version = aConnection.getMetaData().getDatabaseProductVersion();
				// The major version is the text before the first dot, for example "08.02.0000"
				// gives 8; a version string with no dot leaves it at 0, so the result is false.
				int index = version.indexOf(".");
				if (index != -1){
					ver = Integer.parseInt(version.substring(0,index));
				}
				// Any later major version also counts, so version 9 returns true.
				if (ver >= 8){
					v8 = true;
				}
			}catch(SQLException ex){
				//Something went wrong with the sql, so show it...
				ex.printStackTrace();
			}
		}
		return v8;
	}
	
	/**
	 * @return xmludf.XMLUdfBuildInfo
	 */
	public XMLUdfBuildInfo getBldInfo(){
		return xmlInfo;
	}
	
	/**
	 * Fill the key value information in from the pages...
	 */
	public void addKeyValues(){
		// The vector is rebuilt on each call, with nine entries in a fixed order that
		// returnKeyValues indexes by position; unselected options hold empty strings so the
		// positions never shift.
		keyValues = new Vector();
		
		//XMLUdfs return elements.
		keyValues.addElement(getDetail(DETAIL_UDF_NAME));
		keyValues.addElement(getDetail(REPLACE_UDF));	
		keyValues.addElement(getDetail(UDF_INPUT_PARAM));	
		keyValues.addElement(getDetail(ABS_PATH_TBL_ELEM));	
		keyValues.addElement(getDetail(REL_PATH_ROW_ELEM));	

		//Add the actions here if needed.					
		//Check first if they are there...
		if (getUdfCreateWizard().getOptionsPage().isCheckPerfXSLTransformSelected()){
			// PERFORM_XSL_TRANSFORM and SAVE_PATH_COL_DEFNS are the same key, so both slots read
			// the same detail.
			keyValues.addElement(getDetail(PERFORM_XSL_TRANSFORM));
		}else{
			keyValues.addElement("");
		}
		if (getUdfCreateWizard().getOptionsPage().isCheckPerfXSLTransformSelected()){
			keyValues.addElement(getDetail(XSL_DOC_INPUT_PARAM));
		}else{
			keyValues.addElement("");
		}

		if (getUdfCreateWizard().getOptionsPage().isSaveColDefinitionsSelected()){
			keyValues.addElement(getDetail(SAVE_PATH_COL_DEFNS));
		}else{
			keyValues.addElement("");
		}
		if (getUdfCreateWizard().getOptionsPage().isSaveColDefinitionsSelected()){
			keyValues.addElement(getDetail(SAVE_FILE_NAME));
		}else{
			keyValues.addElement("");
		}						
	}
	
	/**
	 * Return the key value at the given index
	 * @param int
	 * @return java.lang.String
	 */
	public String returnKeyValues(int i){
		// Throws if addKeyValues has not run yet or the index is outside 0 to 8.
		return (String) keyValues.elementAt(i);
	}
	/** Check whether the DB2XML functions are available in the database.
	 *  Returns true if there is no connection.
	 */
	public boolean checkXSLTransformUDFsAvailable(){
		// Any function in a schema starting with DB2XML counts as the XML extender being present.
		String testQuery = "SELECT FUNCSCHEMA, FUNCNAME FROM SYSCAT.FUNCTIONS " + //$NON-NLS-1$
				"where RTRIM(FUNCSCHEMA) like 'DB2XML%'";  //$NON-NLS-1$

		try {
			ConnectionInfo conInfo = myWizard.getConnectionInfo();
			// With no connection nothing can be checked, so the functions are taken as available;
			// a failing query counts as unavailable.
			if (conInfo == null) return true;
			ResultSet resultSet = DBMgr.executeSQL(testQuery, conInfo.getSharedConnection());
			try {
				boolean hasFirst = resultSet.next();
				if (hasFirst == true ){
					return true;
				}
				else
					return false;
			} finally {
				if (resultSet != null) {
					java.sql.Statement statement = resultSet.getStatement();
					resultSet.close();
					if (statement != null) statement.close();
				}
			}
			
		}	catch (Exception e) {
			return false;
		}
		

	}

	/**
	 * Method to enable the DB as an XML enabled database.
	 *
	 */
	public void enableXMLDB(){
	
		String dbName; //The database to enable
		StringBuffer sb = new StringBuffer(100);
		Process process;
		Runtime runtime;
		String db2path=null;

		//Retrieve the db2 installation path...
		db2path = ClientUtil.getDB2Path();
		if (db2path == null){
			db2path = ClientUtil.getDB2PathJNI();
		}
		// Without a DB2 install path the database cannot be enabled, so the method returns
		// quietly.
		if (db2path == null || db2path.equals("")){
			return;
		}

		// retrieve database name from connection profile
		dbName = ConnectionProfileUtility.getDatabaseName(profile);

		//Form up the command to enable the db...
		sb.append(db2path).append(System.getProperty("file.separator")).append("bin").append(System.getProperty("file.separator"));
		// The command runs the dxxadm tool from the bin folder of the DB2 install against the
		// profile's database name.
		sb.append("dxxadm ").append("enable_db ").append(dbName);
		
		//Get a runtime instance
		runtime = Runtime.getRuntime();

		//Run the command.
		try{
			// The call waits for the tool to finish, but its exit code and output are not checked;
			// failures to start or interruptions are ignored.
			process = runtime.exec(sb.toString());
			process.waitFor();	
		}catch (IOException ioe){
			//Consume the exception and do nothing.
		}catch (InterruptedException ie){
			//Consume the exception and do nothing.
		}
	}
}
