/*
 * Deploys database routines from a source connection to a target database, reporting progress to
 * the SQL results view or, when launched from the deployment tool, into an accumulated message
 * buffer. Callers configure an instance through its setters, including both ConnectionInfo
 * objects, and then call deployRoutineList or deployRoutine. Each routine first passes a
 * connection check and has its advanced options written into its model. It is then either copied
 * as binaries (a routine archive copy on UNO targets, a binary build on z/OS) or built through
 * IRoutineServices. The per-routine errorOccurred and duplicateExists flags carry each deploy's
 * outcome back to deployRoutineList, which uses errorHandlingCode and duplicateHandlingCode to
 * skip, stop, roll back or commit the batch. Subclasses supply the listener callbacks, output
 * set-up, build options, routine services and message display.
 */
package com.ibm.datatools.db2.routines.deploy;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.makers.BadBuilderCreation;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;

/**
 * Holds all configuration and per-run state as protected fields shared with subclasses. One
 * instance is reused across the routines of a batch, so exceptionMessage and the two flags
 * describe the routine handled most recently. The services field is replaced by each
 * deployUsingBinaries or deployUsingBuild call.
 */
public abstract class DeployStates implements IActionListener, DeployStateConstants
{
    
    public static final int OS390 = 1;
    public static final int AS400 = 2;
    public static final int UNO   = 3;
    public static final int MAX_SAR_SIZE=1048576;
    public static final String UNO_GET_ROUTINE = "CALL GET_ROUTINE_SAR (?, ?, ?)";
    public static final String UNO_PUT_ROUTINE = "CALL PUT_ROUTINE_SAR (?)";
    public static final String ZIP_DIR = "tempExportDir";
    public static final String DB2PLATFORM_OS390 = "DB2";
    public static final String DB2PLATFORM_AS400 = "AS";
    public static final int ALIAS_DRIVER = 50;
	public static final int TOOLBOX_DRIVER=55;
	public static final int JCC_TYPE2_DRIVER=60;
	public static final int JCC_TYPE4_DRIVER=65;
    
    /**
     * Source of the values that fill390Options and fillOtherOptions write into the routine; it is
     * read only when deployRoutine runs outside the wizard against a DB2 target.
     */
    protected AdvancedOptions advancedOptions;
    protected Database targetDatabase;
    protected Database sourceDatabase;
    /**
     * Target connection used for existence checks, archive puts, commit and rollback. When it is
     * null, deployRoutineList and deployRoutine take the shared connection of conInfoTarget
     * instead.
     */
    protected Connection jdbcConnection;
    protected Connection possibleConnection;  	
    protected Object deployObject;
    protected  String sourceFile;
    protected  String databaseAlias;
    protected String connectedAlias;
    protected String userID;
    protected String passWord;
    protected String exceptionMessage;
    protected String tempFile;
    protected String tvfFile;
    protected String connectionFailedMessage;
    protected String jccHost;
    protected StringBuffer deployToolMessage;
    protected String tracing;
    protected String traceoptionsfile;
    protected String  sqljTranslatorPath;
    protected String sqljTranslatorClassname;
    protected boolean fullDeploy;
    protected boolean errorOnDuplicates;
    protected boolean alwaysBuild;
    protected boolean useDefault;
    /**
     * Set by the deploy methods for the current routine and cleared by deployRoutineList before
     * each one; together with duplicateExists it is the result deployRoutineList reads back from
     * deployRoutine, besides thrown exceptions.
     */
    protected boolean errorOccurred;
    protected boolean duplicateExists;
    protected boolean  binaryFileCreated;
    protected String jdkLocation;
    protected String jdkVersion;
    protected String jreVersion;
    protected String workingDir;
    protected String db2Home;
    protected String currentSchema;
    protected String currentPath;
    protected String targetLoadLibrary;
    protected String driverLocation;
    protected boolean fromDeploymentTool;
    protected boolean keepFilesAfterBuildFailure;
    protected boolean isDeployPQ;
    protected boolean isBindPQInterfaces;
    protected boolean isActivate = false;
    protected boolean useToolBoxDriver;
    protected Class cl;
    /**
     * Read by deployRoutineList. 11 turns off autocommit and commits the batch at the end, 12
     * continues past failures, and 10 stops without rollback. Any other value, 11 included, stops
     * at the first failure and rolls back.
     */
    protected int errorHandlingCode;
    /**
     * Chooses the duplicate branch in deployUsingBinaries and deployUsingBuild. With 20 and the
     * default, a routine is deployed only when it is absent; the build path also deploys it when
     * the server says the duplicate may be ignored. 22 drops and rebuilds, and 23 in the build
     * path drops only non-native routines.
     */
    protected int duplicateHandlingCode;
    protected int counter = 1;
    protected int driverType;
    protected long jccPort;
    protected PreparedStatement pstmt;
    protected CallableStatement callStmt;
	protected ModelFactory mf;
	protected List <Routine> modifiedRoutines;
	protected IRoutineServices services;
	/**
	 * Describes the database the routines come from; it is used for display names, binary lookups,
	 * group naming and connection checks, so it must be set before deploying.
	 */
	protected ConnectionInfo conInfoSource;
	/**
	 * Describes the target; deployRoutineList and deployRoutine resolve it from targetDatabase
	 * when they open a connection themselves, otherwise the caller must set it.
	 */
	protected ConnectionInfo conInfoTarget;	
	protected IProject project;
	/**
	 * Created lazily by getGroupOperationCommand and then reused. It stays null when launched from
	 * the deployment tool, which turns off the group message in deployRoutine and the group status
	 * update in deployRoutineList.
	 */
	protected OperationCommand groupOperationCommand = null;
	/**
	 * Recreated at the start of deployRoutineList. The rollback loop reads entry i together with
	 * entry i of the local rollbackList. The final status loop pairs it with entry i of sqlresItem
	 * and gives up if the two sizes differ.
	 */
	protected List<OperationCommand> outItemList;
	protected List<Integer> sqlresItem;
    /**
     * When set, deployRoutineList passes refresh=true only for the last z/OS Java procedure in the
     * list, so the WLM refresh is asked for once per batch.
     */
    private boolean refreshWLM = false;
	
    /**
     * Stores whether messages go to the deployment tool buffer instead of the results view, and
     * caches the ModelFactory singleton.
     */
    public DeployStates(boolean fromDeploymentTool)
    {
        this.fromDeploymentTool = fromDeploymentTool;
		mf = ModelFactory.getInstance();
    }
	
	public void setProject(IProject project)
	{
		this.project = project;
	}
	
	public IProject getProject()
	{
		return this.project;
	}
    public void setTargetDatabase(Database target)
    {
        targetDatabase = target;
    }
    
    public void setAdvancedOptions(AdvancedOptions advancedOptions)
    {
        this.advancedOptions = advancedOptions;
    }    
    public Database getTargetDatabase()
    {
        return targetDatabase;
    }
    
    public void setDatabaseAlias(String anAlias)
    {
    	databaseAlias = anAlias;      
    }
    
    public String getDatabaseAlias()
    {
        return databaseAlias;
    }
    
 
    public void setUserID(String id)
    {
        userID = id;
    }
    
    public String getUserID()
    {
        return userID;
    }
    
     
    public String getCurrentPath()
    {
        return currentPath;
    }
    
    
    public void setCurrentPath(String currentPath)
    {
        this.currentPath = currentPath;
    }
    
    public String getCurrentSchema()
    {
        return currentSchema;
    }
    
    public void setCurrentSchema(String currentSchema)
    {
        this.currentSchema = currentSchema;
    }
    
    public String getTargetLoadLibrary()
    {
        return targetLoadLibrary;
    }
    
    public void setTargetLoadLibrary(String targetLoadLibrary)
    {
        this.targetLoadLibrary = targetLoadLibrary;
    }
    
    public String getDriverLocation()
    {
        return driverLocation;
    }
    
    public void setDriverLocation(String driverLocation)
    {
        this.driverLocation = driverLocation;
    }
    
    public void setPassWord(String pw)
    {
        passWord = pw;    
    }
    
    public String getPassWord()
    {
        return passWord;
        
    }
    	
    public void setKeepFilesAfterBuildFailure(boolean keepFilesAfterBuildFailure)
    {
        this.keepFilesAfterBuildFailure = keepFilesAfterBuildFailure;
    }
    
    public String getConnectionFailedMessage()
    {
        return connectionFailedMessage;
    }
    
    /**
     * The old connection is given back to ConService under conInfoTarget, so conInfoTarget must
     * still describe it when this is called; removeConReference also drops possibleConnection.
     * Passing null only releases the current connection.
     */
    public void setJdbcConnection(Connection conn)
    {
      if(jdbcConnection!=null)
	  {
		// shared connection: release it instead of closing it
		ConService.releaseConnection(conInfoTarget,jdbcConnection);
		removeConReference();
	  }
        jdbcConnection = conn;
    }
    
    public Connection getJdbcConnection()
    {
        return jdbcConnection;
    }
    public void setSourceDatabase(Database source)
    {
        sourceDatabase = source;
    }
    
    public Database getSourceDatabase()
    {
        return sourceDatabase;
    }
    
    public String getExceptionMessage()
    {
        return exceptionMessage;
    }
    
    
    
    
    public abstract void displayMessage(String aMessage);
    public void removeConReference()
    {
        jdbcConnection = null;
        possibleConnection = null;
    }
    
    public void setWorkingDir(String workingDir)
    {
        this.workingDir = workingDir;
    }
    
    public void setJdkLocation(String jdkLocation)
    {
        this.jdkLocation = jdkLocation;
    }
    
    public void setJdkVersion(String jdkVersion)
    {
        this.jdkVersion = jdkVersion;
    }
    
    public void setJreVersion(String jreVersion)
    {
        this.jreVersion = jreVersion;
    }
    
    public void setDB2Home(String db2Home)
    {
        this.db2Home = db2Home;
    }
    
	public void setSourceFile(String source)
	{
	    sourceFile = source;
	}
	
    public String getSourceFile()
    {
        return sourceFile;
    }
    
    
    public void setErrorHandlingCode(int errorCode)
    {
        this.errorHandlingCode = errorCode;
    }
    
    public int getErrorHandlingCode()
    {
        return errorHandlingCode;
    }
    
    public void setDuplicateHandlingCode(int duplicateCode)
    {
        this.duplicateHandlingCode = duplicateCode;
    }
    
    public int getDuplicateHandlingCode()
    {
        return duplicateHandlingCode;
    }
    
    public void setFullDeploy(boolean full)
    {
        this.fullDeploy  = full;
    }
    
    public boolean isFullDeploy()
    {
        return fullDeploy;
    }
    
    public void setAlwaysBuild(boolean build)
    {
        this.alwaysBuild = build;
    }
    
    public boolean isAlwaysBuild()
    {
        return alwaysBuild;
    }
    
    public void setUseDefault(boolean defaultID)
    {
        this.useDefault = defaultID;
    }
    
    public boolean isUseDefault()
    {
        return useDefault;
    }
    
    public void setErrorOnDuplicates(boolean error)
    {
        errorOnDuplicates = error;
    }
    
    public boolean isErrorOnDuplicates()
    {
        return errorOnDuplicates;
    }
    
    public void setErrorOccurred(boolean anError)
    {
        errorOccurred = anError;
    }
   
    public boolean isErrorOccurred()
    {
        return errorOccurred;
    }
    
    
    public void setDuplicateExists(boolean anError)
    {
        duplicateExists = anError;
    }
    
     
    public boolean isDuplicateExists()
    {
        return duplicateExists;
    }
    
    public String getSqljTranslatorClassname()
    {
        return sqljTranslatorClassname;
    }
    
    public void setSqljTranslatorClassname(String sqljTranslatorClassname)
	    {
	        this. sqljTranslatorClassname = sqljTranslatorClassname;
	    }
    
    public String getSqljTranslatorPath()
    {
        return sqljTranslatorPath;
    }
    
    public void setSqljTranslatorPath(String sqljTranslatorPath)
    {
        this. sqljTranslatorPath = sqljTranslatorPath;
    }

    public void setDeployObject(Object obj)
    {
        deployObject = obj;
    }
    
    public Object getDeployObject()
    {
        return deployObject;
    }
    
    public void setConnectedAlias(String alias){
        this.connectedAlias=alias;        
    }
    
    public String getConnectedAlias(){
        return connectedAlias;        
    }
	
	//A reference set so that we don't have to derive the modified
	//routines from the diff in project build.
	public void setModifiedRoutines (List<Routine> aList)
	{
		modifiedRoutines = aList;
	}

	//Have we been launched from the deployment tool?
	public boolean isFromDeploymentTool(){
		return fromDeploymentTool;
	}
	
	public String getTraceoptionsfile()
	{
	    return traceoptionsfile;
	}
	
	public void setTraceoptionsfile(String traceoptionsfile)
	{
	    this.traceoptionsfile = traceoptionsfile;
	}

	public String getTracing()
	{
	    return tracing;
	}
	
	public void setTracing(String tracing)
	{
	    this.tracing = tracing;
	}
	
	
	/**
	 * Appends the message and a \r\n\r separator to a buffer created on first use with room for
	 * 200 chars; messages accumulate across routines until resetDeployToolMessage(true) is called.
	 */
	public void setDeployToolMessage(String aMessage)
	{
	    if (deployToolMessage == null) deployToolMessage = new StringBuffer(200);
		deployToolMessage.append(aMessage);
	    deployToolMessage.append("\r\n\r");
	}
	
	/**
	 * Returns an empty string before any message has been added.
	 */
	public String getDeployToolMessage()
	{
	    if (deployToolMessage == null) return "";
	    return deployToolMessage.toString();
	}
	
       
    public void setUseToolBox(boolean b)
    {
        useToolBoxDriver = b;
    }
    
    public void setDriverType(int aType)
    {
        driverType = aType;
    }
    
    public int getDriverType()
    {
        return driverType;
    }
    
    public void setJccHost(String aHost)
    {
        jccHost = aHost;
    }
    
    public void setJccPort(long aPort)
    {
        jccPort = aPort;
    }
    
    /**
     * Only a true argument empties the buffer; the StringBuffer object is kept for reuse, and a
     * null buffer is left alone.
     */
    public void resetDeployToolMessage(boolean b)
	   {
		   if (deployToolMessage != null && b)
		   {
			   // set length to 0 
			   deployToolMessage.setLength(0);	     
		   }
	   	     
	   }
	   
    
    /**
     * Returns the position of the first NOTEST( if present, else of the first TEST(, else the
     * string length; matching ignores case, and null gives 0. NOTEST( is searched first because
     * TEST( also matches inside it two characters later. Example: "RUN(X) test(Y)" has no NOTEST(,
     * and TEST( is found at 7, so 7 is returned; "ABC" returns 3.
     */
    public static int getIndexOfDebugOption(String st){
    
			int index =0;
			if(st==null)
				return 0;
    		String uppercase=st.toUpperCase();
    		
			index = uppercase.indexOf("NOTEST(");
			if(index!=-1)
				return index;
			else
			{
				index = uppercase.indexOf("TEST(");
				if(index!=-1)
					return index;
				else
					return st.length();
															
			}
	}

	public void setDeployPQ(boolean deployPQ) 
	{
		this.isDeployPQ = deployPQ;    
	}

	/**
	 * Builds the results-view group command once and caches it, so its folder name comes from the
	 * type of the first routine it is asked about. The group is named from the project name and
	 * that folder. When launched from the deployment tool, nothing is created and null is
	 * returned. Needs conInfoSource with a connection profile.
	 */
	public OperationCommand getGroupOperationCommand(Routine routine)
	{
		

			
		if (groupOperationCommand == null)
    	{
				
			if (!fromDeploymentTool)
    		{
								
    			
						          		
        		String folderName = null;
        		// Triggers are tested before procedures and functions; a routine of any other type
        		// leaves folderName null.
        		if (routine instanceof Trigger)
        		{
        			folderName = DeployPluginMessages.DEPLOY_TRIGGER_FOLDER;
        		}
        		else
        		if (routine instanceof Procedure)
        		{
        			folderName = DeployPluginMessages.DEPLOY_SP_FOLDER;
        		}
        		else
	       		if (routine instanceof Function)
	        	{
        			folderName = DeployPluginMessages.DEPLOY_UDF_FOLDER;
        		}	
					
				else assert(false);
					
			
				IProject project = getProject();
			
				String projectName = (project != null) ? project.getName() : null;				
			
		
    			// Without a project, the source connection's name is used in the group name.
    			if (projectName == null)
    			{
    			    projectName = conInfoSource.getName();    				
    			}
					
    			String grpName = NLS.bind(DeployPluginMessages.DEPLOY_OPERATION_GROUP, new Object[] {projectName, folderName});				
			
    			IConnectionProfile profile = conInfoSource.getConnectionProfile();
    			String profileName = profile.getName();
    			groupOperationCommand = new OperationCommand(4, grpName, null, profileName, conInfoSource.getDatabaseName());												
    		}
    	}
    		
		return groupOperationCommand;

	}

	/**
	 * Deploys each routine in order through deployRoutine and applies errorHandlingCode after each
	 * one: ignorable failures are skipped, others stop the batch and may roll it back. Under code
	 * 11 the batch runs in one transaction, committed at the end only when every routine
	 * succeeded. The results-view items are then updated per routine, and the group gets a final
	 * status.
	 */
	public void deployRoutineList(ArrayList routines, boolean fromWizard) throws Exception
	{
		if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployPlugin.getTraceManager().entering(this.getClass().getName(), "deployRoutineList");

		// for rollback purpose
		boolean previousAutoCommit = false;
		ArrayList<Routine> rollbackList = new ArrayList<Routine>();
		boolean commitOnSuccess = false;
		boolean noError = true;
		outItemList = new ArrayList<OperationCommand>();
		sqlresItem = new ArrayList<Integer>();
		Iterator<Routine> itRoutines = routines.iterator();

		// initial error handling code
		if( errorHandlingCode == 11 )
 		  commitOnSuccess = false;
		else
		  commitOnSuccess = true;
		// initial target DB connection
		if (jdbcConnection == null && !routines.isEmpty())
		  {
			conInfoTarget = DatabaseResolver.determineConnectionInfo(getTargetDatabase());
			jdbcConnection =  conInfoTarget.getSharedConnection();
		  }
		// create one main group with multiple sub groups
		if (routines.size() > 1 )
		{
			OperationCommand groupCmd = getGroupOperationCommand((Routine) routines.get(0));
			ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();
			resultsViewAPI.createNewInstance(groupCmd, null);
		  
			resultsViewAPI.getResultInstance(groupCmd).setMayHaveSubResults(true);
		}

		// Set the batch to be commitOnSuccess for zos
		if (DB2Version.getSharedInstance(conInfoTarget).isDB390()) {
		  if (routines.size() >1){
			commitOnSuccess = true;
		  }
		}
		// Disable autocommit
		if (getErrorHandlingCode() == 11 ){
		  previousAutoCommit = jdbcConnection.getAutoCommit();
		  try{
			jdbcConnection.setAutoCommit(false);
		  }
		  catch (Exception e) {}
		}
		
		// Created once for the batch and used only to ask whether a duplicate on the server may be
		// ignored.
		DatabaseService dbService = ServiceFactory.createDatabaseService(conInfoTarget, jdbcConnection); 

		//begin deploy each routine
		int lastZJSP = -1;
		// lastZJSP stays -1 unless refreshWLM is set; since seq starts at 0, -1 never matches and
		// no routine asks for a refresh.
		int seq = 0;
		if(refreshWLM)
		{
		  lastZJSP = getLastZosJavaSP(routines); //find last Java SP, the WLM environment is refreshed when it is deployed
		 			
		}
		while (itRoutines.hasNext())
		{
			Routine routine = itRoutines.next();
			setErrorOccurred(false);
			setDuplicateExists(false);
			// seq counts every routine handled so far, skipped ones included, so it matches the
			// list index from getLastZosJavaSP.
			boolean refresh = (refreshWLM && (seq == lastZJSP));
			// An exception from deployRoutine propagates out of this method, skipping the commit,
			// autocommit and status steps below.
			deployRoutine(routine, fromWizard, commitOnSuccess, refresh);

			// Reports the duplicate through the services object of the routine just deployed; it
			// is cast to Services, so getServices must return that type.
			if (isDuplicateExists())
			{
				String qualifiedName = getDisplayName(routine);
				Object[] err = {qualifiedName, getDatabaseAlias()};				
				String duplicateMessage = NLS.bind(DeployPluginMessages.MSG_INFO_12,err);
				
				((Services) services).putMessage(4, duplicateMessage);
			}

			if (isDuplicateExists() || isErrorOccurred()){
				
				noError = false;
				int code = getErrorHandlingCode();

				// if ignorable error, continue
				if (code == 12 || (isDuplicateExists() && (duplicateHandlingCode == 20 || dbService.shouldIgnoreExistingDuplicateInServer(routine))))
				{
					seq++;
					continue;
				}
				// quit when meeting first error
				else
				{
				  // Code 10 leaves at once without rollback. Any other code rolls back the target
				  // connection. Off z/OS, each routine that had already succeeded is then marked
				  // as rolled back in its results item and has its built flag cleared in its first
				  // extended options.
				  if (code != 10) {
				    jdbcConnection.rollback();
				    // rollback all objects
				    int size = rollbackList.size();
					if (!DB2Version.getSharedInstance(
							conInfoTarget).isDB390()) {
						for (int i = 0; i < size; i++) {
							Routine routineRollback = (Routine) rollbackList.get(i);
							String qualifiedName = getDisplayName(routineRollback);
							OperationCommand rollbackOutItem = (OperationCommand) outItemList.get(i);
							String statusResult = qualifiedName
									+ " - "
									+ DeployPluginMessages.DW_WIZARD_BUILD_ROLLBACK;
							ResultsViewAPI.getInstance().appendStatusMessage(
									rollbackOutItem, statusResult);
							ResultsViewAPI.getInstance().updateStatus(
									rollbackOutItem, 6);
							// Need to set build status back to no-build for DB2
							// Routine
							if (routineRollback instanceof DB2Routine) {
								// Assumes a DB2Routine has at least one extended options entry and
								// that the first one is a DB2ExtendedOptions.
								DB2ExtendedOptions extOpt = (DB2ExtendedOptions) ((List) getExtendedOptions(routineRollback)).get(0);
								extOpt.setBuilt(false);
							}
						}
					}
				  }
				  // The remaining routines are not attempted.
				  break;
				}
				
			}
			else{
				// Successful routines are collected so that a later failure can mark them as
				// rolled back and clear their built flag.
				setErrorOccurred(false);
				setDuplicateExists(false);
				
				//successfully build or register or get no command executed for duplicates,
				//add procedure to roll back list
				if(rollbackList!=null && !isErrorOccurred() && !isDuplicateExists())
					rollbackList.add(routine);
				seq++;
				continue;
			}
		}


	    // Ends the single transaction of code 11: it commits only if no routine failed or was
	    // skipped, and a failed commit counts as an error for the group status.
	    if (getErrorHandlingCode() == 11)
	    { 
	      if (noError)
	     	{ 
	       	try{
	     	   	jdbcConnection.commit();}
	     	   catch (Exception e) { noError = false; }
	     	   	// update each routine
	     	   	if (noError && !DB2Version.getSharedInstance(conInfoTarget).isDB390()){
	     	   		int size = outItemList.size();
	     	   		// If the two lists differ in length, the method returns here, before
	     	   		// autocommit is restored and before the group status is set.
	     	   		if (size != sqlresItem.size()){
	     	   			return;
	     	   		}
	     	   		// Pairs each results item with the result code at the same index: code 2 gives
	     	   		// status 3, any other code gives status 4.
	     	   		for (int i = 0 ; i<size; i++){
	     	   			OperationCommand currentItem = (OperationCommand) outItemList.get(i);
	     	   			// no ignorable error, update status
	     	   			if (sqlresItem.get(i) == 2)
	     	   				ResultsViewAPI.getInstance().updateStatus(currentItem,3);
	     	   			// if ignorable error occurs, update status
	     	   			else
	     	   				ResultsViewAPI.getInstance().updateStatus(currentItem,4);
	     	   	  } 
	     	   		
	     	   	 }
	     	 }

	      // Runs whether or not the commit happened, restoring the setting saved before the batch;
	      // errors while restoring are ignored.
	      try{
	      	 jdbcConnection.setAutoCommit(previousAutoCommit);}
	           	   catch (Exception e) {}
	      
	    }
	    
	  
	  // The group gets status 3 only if noError stayed true. A skipped ignorable failure also
	  // clears noError, so a batch in which one routine was ignored under code 12 still ends with
	  // status 6.
	  if(groupOperationCommand != null)
	  {
	  		ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();
	  		
	  		// mark group command status as successful when there is no error in execution sequence
	  		int status = 3;
	  		if (!noError)
	  			status = 6;
	  		
			resultsViewAPI.updateStatus(groupOperationCommand, status);	
	  }
			
		if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployPlugin.getTraceManager().exiting(this.getClass().getName(), "deployRoutineList");
   }
	
	
	
	
	/**
	 * Only on z/OS, scans from the end and returns the index of the last DB2Procedure whose
	 * language is Java, or -1. Example: [SQL procedure, Java procedure, SQL function] returns 1,
	 * so the second routine deployed asks for the refresh.
	 */
	private int getLastZosJavaSP(ArrayList routines)
	{
	    if(DB2Version.getSharedInstance(conInfoTarget).isDB390())
		{
		    for(int i = routines.size() -1;i > -1; i--)
			{
			    Routine routine = (Routine) routines.get(i);
			    if(routine instanceof DB2Procedure)
				{
				    if(((DB2Procedure) routine).getLanguage().equalsIgnoreCase("Java"))
					   return i;
				}
			}
		}
		return -1;
	}
	
	 
	/**
	 * Qualified routine name built with the source connection info; used as the message tag
	 * throughout.
	 */
	protected String getDisplayName(Routine routine)
    {
		return DBServicesGenUtil.genQualifiedName(routine, conInfoSource);		
    }

 	
	/**
	 * Synchronizes on the command, so appends from different threads to the same results item do
	 * not interleave.
	 */
	protected void displayMessage(OperationCommand opcmd, String aMessage)
	{
	    synchronized(opcmd)
		{
           ResultsViewAPI.getInstance().appendStatusMessage(opcmd,aMessage);
		}
	}
	
	   

    

    /**
     * Deploys a single routine without asking for a WLM refresh.
     */
    public void deployRoutine(Routine routine, boolean fromWizard, boolean commitBuild) throws Exception
	{
		deployRoutine(routine, fromWizard, commitBuild, false);
	}
	
	   /**
	    * Checks the connection, writes advanced options into the routine model unless called from
	    * the wizard, then picks binary deployment or a build. The outcome is reported through the
	    * errorOccurred and duplicateExists flags; exceptions from the chosen path propagate.
	    */
	   public void deployRoutine(Routine routine, boolean fromWizard, boolean commitBuild, boolean refreshWLM) throws Exception
	{
	    if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER))
			DeployPlugin.getTraceManager().entering(this.getClass().getName(), "deployRoutine");
        
        // Tags the group output with the routine name before the routine's own messages.
        if (groupOperationCommand!=null)
           displayMessage(groupOperationCommand, getDisplayName(routine));
        
		// allow a target connection to be passed in from the calling program before we need to create one
		if (jdbcConnection == null)
		{
 	  	    conInfoTarget = DatabaseResolver.determineConnectionInfo(getTargetDatabase());
            jdbcConnection =  conInfoTarget.getSharedConnection();
		}
		
		
        // A rejected connection marks the routine as failed and skips option writing and
        // deployment; checkDeploySupport has already reported the reason.
        if (!checkDeploySupport(routine, fromWizard))
        {
	       setErrorOccurred(true);

	      return;
        }
	
        //advanced tab info writing when deploy
        DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);
	    // Options are written only for non-wizard deploys to DB2 targets; on z/OS, SQL routines
	    // are also adjusted through Utility.modifyModelObjectZOS, while other DB2 targets use
	    // fillOtherOptions.
	    if (!fromWizard && db2Version.isDB2()){
		    	
		    	if (db2Version.isDB390())
		    	{
		    		fill390Options(routine, advancedOptions);
		    		if (routine.getLanguage().equalsIgnoreCase("SQL")) Utility.modifyModelObjectZOS((DB2Routine) routine,conInfoTarget, false);
		    	}
		    	else
		    	fillOtherOptions(routine, advancedOptions);
	    }
	    // Adds -XDDeployPQ to the compile options of the first extended options entry; routines
	    // without extended options are unchanged.
	    if (isDeployPQ)
	    {
	        List extOpts = getExtendedOptions(routine);
	        if (extOpts != null && !extOpts.isEmpty())
	        {
	            DB2ExtendedOptions options = (DB2ExtendedOptions) extOpts.get(0);
	            options.setCompileOpts(options.getCompileOpts() + " -XDDeployPQ " );
	        }
	    }
	    
	    // Binary deployment is tried only when alwaysBuild is off and DeployUtility allows it for
	    // this source, target and routine. A supported routine whose language has no contributed
	    // service and is not SQL takes no deploy step here.
	    if (!alwaysBuild && DeployUtility.isBinaryDeploySupported(conInfoSource, conInfoTarget, routine))
	    {
	    	// A deploy service contributed for the routine's language takes precedence,
	    	// SQL routines otherwise go through deployUsingBinaries.
	    	IDeployStatesService service = DeployStatesServiceExtensionManager.getInstance().getService(routine.getLanguage());
	    	if (service != null){	    		
	    		service.deployRoutine(routine, fromWizard, commitBuild, this);
	    		      		
	    	}else if (routine.getLanguage().equalsIgnoreCase("SQL")){
	    		deployUsingBinaries(routine, fromWizard, commitBuild);
	    	}
	    }
	    else
	    {
	    	// Everything else is built, with source deploy set and the caller's refresh choice
	    	// passed on.
	    	deployUsingBuild(routine, fromWizard, commitBuild, true, refreshWLM);
	    }
	    
	    if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER))
            DeployPlugin.getTraceManager().exiting(this.getClass().getName(), "deployRoutine");
        
	}
    
    
    
    
    
			
	/**
	 * Copies an SQL procedure's compiled form from the source database to the target instead of
	 * rebuilding it. On UNO targets the archive is read with SYSFUN.GET_ROUTINE_SAR on the source
	 * and written with SYSFUN.PUT_ROUTINE_SAR on the target. On z/OS targets passing
	 * isAtLeast(8,-1,5), a binary build runs through the services. Other targets, and routines
	 * without binaries on the source, fall back to deployUsingBuild.
	 */
	protected void deployUsingBinaries(Routine routine,  boolean fromWizard, boolean commitBuild) throws Exception
	{
		if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER))
            DeployPlugin.getTraceManager().entering(this.getClass().getName(), "deployUsingBinaries");
	
		// Replaces services with the routine's own services object and listens to it; the message,
		// drop and build calls below go through it.
		services = getServices(routine);
		services.addListener(this);
		DropOptions dOptions = new DropOptions();
		// The drop in case 22 runs in the calling thread, so it has finished before the archive is
		// put.
		dOptions.setDoInSeparateThread(false);
		// Only the first slot is filled, with the display name; the array is bound into
		// MSG_INFO_16.
		String[] msgsubs = {"","",""};
		String myMessageTag = getDisplayName(routine);

		msgsubs[0] = myMessageTag;
		
		Connection sourceConn = null;
		DatabaseService dbService = null;
		DatabaseService targetDbService = null;
		CallableStatement callStmt = null;
		CallableStatement putStmt = null;


			String sp = "SP";
			Blob blobData = null;
			byte[] bs = new byte[MAX_SAR_SIZE];
            
			//make connection to source 
			try
			{  			  	
				// Uses the source's shared connection when there is one, otherwise opens a
				// connection through ServicesAPI; either way it is handed to
				// ConService.releaseConnection in the finally block.
				if (sourceConn == null) 
				{
				    if(conInfoSource.getSharedConnection() == null) {
				 	sourceConn = ServicesAPI.getJDBCConnection(conInfoSource);
		       } else
				    sourceConn = conInfoSource.getSharedConnection();
				} 
				dbService = ServiceFactory.createDatabaseService(conInfoSource, sourceConn);
				
				// One-slot array that routineHasBinaries passes to existingInServer; its first
				// entry then gives the specific name in the archive lookup.
				String[] specific = new String[1];
	            DB2Version db2VersionTarget = DB2Version.getSharedInstance(conInfoTarget);
		        // Only DB2 procedures found on the source under their original schema are copied
		        // as binaries; anything else goes to deployUsingBuild below.
		        if (routine instanceof DB2Procedure && routineHasBinaries(routine,dbService, specific))
		        {
					if (db2VersionTarget.isUNO())
					{	
						String sql = new String("CALL SYSFUN.GET_ROUTINE_SAR(?,?,?)");
		                String putSql = new String("CALL SYSFUN.PUT_ROUTINE_SAR(?,?,?)");		                		               
						callStmt = sourceConn.prepareCall(sql);
						putStmt = jdbcConnection.prepareCall(putSql);
						// Parameter 2 is the type string "SP", parameter 3 the name in
						// schema.specific form, and the archive comes back in BLOB output
						// parameter 1.
						callStmt.setString(2,sp);
		                // fetch the routine archive from the source under its original schema
		                callStmt.setString(3,getOriginalSchema (routine)	+ "." + specific[0]);
						callStmt.registerOutParameter(1,java.sql.Types.BLOB);
						callStmt.execute();
											
						// The archive is read both as bytes and as a Blob; the Blob is what is put
						// on the target.
						bs = callStmt.getBytes(1);
						blobData= callStmt.getBlob(1);
						
                        targetDbService = ServiceFactory.createDatabaseService(conInfoTarget, jdbcConnection);
                        
						// Sets up the output for this routine before any message is written.
						initializeOutputTask(routine);
						
						switch(duplicateHandlingCode)
						{
						    // Puts the archive only when the routine is absent on the target;
						    // otherwise it records a duplicate without showing a started message.
						    case 20:
							    //Check if exists
                                if (!targetDbService.existingInServer(routine,new String[1]))
								
								{
									displayMessage(msgsubs[0] + " - " + DeployPluginMessages.DW_WIZARD_BD_STARTED);
									// Put parameter 2 is the target schema and parameter 3 the
									// integer 1; the current schema of the target service is set
									// to that schema before executing.
									putStmt.setString(2, routine.getSchema().getName());
									putStmt.setInt(3, 1);
									targetDbService.setCurrentSchema(routine.getSchema().getName());
								
								    putStmt.setBlob(1, blobData);
								    putStmt.execute();
									
								    ((Services) services).putMessage(2, NLS.bind(DbServicesMessages.MSG_INFO_16, msgsubs));
								}
								else 
								   setDuplicateExists(true);
							
								break;								
							
			
							case 22: //Drop existing object and re-build
							{
								displayMessage(msgsubs[0] + " - " + DeployPluginMessages.DW_WIZARD_BD_STARTED);

								// An existing routine is dropped through services in this thread
								// before the archive is put into the same schema.
								if (targetDbService.existingInServer(routine,new String[1]))
								     services.drop(dOptions);
								
								putStmt.setBlob(1, blobData);								
								putStmt.setString(2, routine.getSchema().getName());
								putStmt.setInt(3, 1);								
								targetDbService.setCurrentSchema(routine.getSchema().getName());
								putStmt.execute();
								
								((Services) services).putMessage(2, NLS.bind(DbServicesMessages.MSG_INFO_16, msgsubs));
							
								break;
							}
							
													
							// Same as case 20, except that the started message is shown before the
							// existence check, so a duplicate shows it too.
							default:
							
							    displayMessage(msgsubs[0] + " - " + DeployPluginMessages.DW_WIZARD_BD_STARTED);
							
								if (!targetDbService.existingInServer(routine,new String[1]))
								{
								    putStmt.setBlob(1, blobData);
								    putStmt.setString(2, routine.getSchema().getName());
								    putStmt.setInt(3, 1);
								    targetDbService.setCurrentSchema(routine.getSchema().getName());
								    putStmt.execute();
								
								    ((Services) services).putMessage(2, NLS.bind(DbServicesMessages.MSG_INFO_16, msgsubs));
								}
								else
								{
								    setDuplicateExists(true);
								}	
							
								break;
							
						}
						
						
						
					}
					else if (db2VersionTarget.isDB390() && db2VersionTarget.isAtLeast(8,-1,5)) //  binary build on zOS V8
					{
						
						// The binary build uses fresh options from createBuildOptions with
						// setMyBinaryBuild(true) and the source connection info; it commits
						// according to commitBuild.
						try{
							
		                    BuildOptions bOptions = createBuildOptions();
							bOptions.setCommitOnSuccess(commitBuild);							
							bOptions.setWorkDirectory(workingDir);	
							
							List extOpts = getExtendedOptions(routine);
							// The debug setting comes from the first extended options entry when
							// there is one.
							if (extOpts != null && !extOpts.isEmpty())
							{
							    DB2ExtendedOptions options = (DB2ExtendedOptions) extOpts.get(0);	
							    bOptions.setBuildForDebug(options.isForDebug());	
                             }
							
							bOptions.setMyBinaryBuild(true);
	                        bOptions.setSourceConnectionInfo(conInfoSource);
							
							initializeOutputTask(routine);
							
							switch(duplicateHandlingCode)
							{
							    // Builds only when the routine is absent on the target. Otherwise
							    // it records a duplicate and, for the deployment tool, appends
							    // MSG_INFO_12 with the name and alias.
							    case 20:
							    {
								    //Check if exists
	                                dbService = ServiceFactory.createDatabaseService(conInfoTarget, jdbcConnection);
		                        
	                                if (!dbService.existingInServer(routine,new String[1]))
								    {
	                                    bOptions.setDropFlag(false);
								        services.build(bOptions);
								    }
								    else 
								    {
								        if (fromDeploymentTool)
									   {
									       Object[] err = {msgsubs[0],getDatabaseAlias()};
											String message = NLS.bind(DeployPluginMessages.MSG_INFO_12,err);
											setDeployToolMessage(message);
											}
								       setDuplicateExists(true);

								    }
							    }	
								    break;

								
							
			
							    case 22: //Drop existing object and re-build
	                                bOptions.setDropFlag(true);
								    services.build(bOptions);
								    break;
							
							
							    default:
							    {
							                // Takes the shared target connection again if it was
							                // cleared, then builds only when the routine is
							                // absent.
							                if (jdbcConnection==null){
							                	jdbcConnection=conInfoTarget.getSharedConnection();
							            }
	                                	DatabaseService service = ServiceFactory.createDatabaseService(conInfoTarget, jdbcConnection);
								    	if (!service.existingInServer(routine,new String[1]))
									    {
	                                        bOptions.setDropFlag(false);
									        services.build(bOptions);
									    }
								    else 
								       setDuplicateExists(true);
							    }	
								    break;
							}
							
							
						}
						catch(BadBuilderCreation bb)
						{
						   setErrorOccurred(true);
				
							exceptionMessage = bb.getMessage();
							setDeployToolMessage(exceptionMessage);
							bb.printStackTrace();
							   ((Services) services).putMessage(4, exceptionMessage);		
				
						}
						catch(Exception ex)
						{
					
							// Other failures are recorded and rethrown; the rethrown exception
							// also reaches the outer catch below, which sets the flag again and
							// rethrows it.
							setErrorOccurred(true);
							exceptionMessage = ex.getMessage();
							setDeployToolMessage(exceptionMessage);
							ex.printStackTrace();
							((Services) services).putMessage(4,  exceptionMessage);	
																				
							throw ex;
						}
					
					
					}	
					else
					{
						// deploy using registration
						deployUsingBuild(routine, fromWizard, commitBuild, isFullDeploy(), true);
					}
									
		        }
			    else
			    {
						deployUsingBuild(routine, fromWizard,  commitBuild, isFullDeploy(), true);
       			}
									

		}catch(SQLException sqlex)
				  {
					// SQL failures, including those from the archive calls, mark the routine as
					// failed, are reported, and are rethrown; exceptionMessage is not updated
					// here.
					setErrorOccurred(true);
										
					((Services) services).putMessage(4, sqlex.getMessage());

					throw sqlex;

				  }
		   catch(Exception ex)
		   {
			  setErrorOccurred(true);
			  
			  exceptionMessage = ex.getMessage();
			  ((Services) services).putMessage(4,  exceptionMessage);

			  throw ex;
		   }
              finally{
               // This always runs, closing the archive statements and releasing the shared source connection or the one opened above.
               if (callStmt != null) try { callStmt.close(); } catch (SQLException e) {}
               if (putStmt != null) try { putStmt.close(); } catch (SQLException e) {}
               ConService.releaseConnection(conInfoSource, sourceConn);
              }
              // Reached only when no exception escaped.
              if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER))
                  DeployPlugin.getTraceManager().exiting(this.getClass().getName(), "deployUsingBinaries");

			}

	/**
	 * The routine's schema is changed to its original name for the lookup and then changed back.
	 * If the lookup throws, the target schema is still put back, and false makes the caller fall
	 * back to a build.
	 */
	private boolean routineHasBinaries(Routine srcRoutine, DatabaseService dbService, String[] specific)
	{
		boolean hasBinaries = false;
		// A routine without a schema counts as having no binaries, so the caller builds it.
		if (srcRoutine.getSchema() != null)
		{
			// look the routine up on the source under its original schema
			String targetSchema = srcRoutine.getSchema().getName();
			String origSchema = getOriginalSchema(srcRoutine);
			// The schema model object is renamed in place, so its name must be restored on both
			// the normal and the failing path.
			srcRoutine.getSchema().setName(origSchema);
			try
			{
				hasBinaries = dbService.existingInServer(srcRoutine, specific);
				srcRoutine.getSchema().setName(targetSchema);
			}
			catch(Exception ex)
			{
				srcRoutine.getSchema().setName(targetSchema);
				//If we fail just go ahead and build it
			}			
		} 
		return hasBinaries;
 }
	
	
	/**
	 * A DB2 routine gives its recorded original schema name; other routines use their schema's
	 * current name, or currentSchema when they have no schema.
	 */
	private String getOriginalSchema(Routine routine)
	{
		String origSchema = null;		
		if (routine instanceof DB2Routine)
		{
			origSchema = ((DB2Routine) routine).getOrigSchemaName();
		}
		else
			if (routine.getSchema() != null)
			{
				origSchema = routine.getSchema().getName();
				}
			else
			{
				origSchema = getCurrentSchema();
			}
		return origSchema;
	}
	
	/**
	 * Builds without asking for a WLM refresh.
	 */
	public void deployUsingBuild(Routine routine, boolean fromWizard, boolean commitBuild, boolean setSourceDeploy)
	        throws Exception
	{
		deployUsingBuild(routine, fromWizard, commitBuild, setSourceDeploy, false);
	}
	
	/**
	 * Builds the routine through its services, using options from createBuildOptions and this
	 * object's settings, and chooses the drop behaviour from duplicateHandlingCode. Builder
	 * creation failures are recorded and swallowed; any other exception is recorded, reported and
	 * rethrown.
	 */
	public void deployUsingBuild(Routine routine, boolean fromWizard, boolean commitBuild, boolean setSourceDeploy, boolean refreshWLM)
	        throws Exception
	{
		if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
			DeployPlugin.getTraceManager().entering(this.getClass().getName(), "deployUsingBuild");
		}
		
		services = getServices(routine);
		services.addListener(this);

        String qualifiedName = getDisplayName(routine);

		try
		{
			initializeOutputTask(routine);
            
        	//Make sure the jar of a Java procedure has a schema
			if (routine.getLanguage().equalsIgnoreCase("Java") && routine instanceof DB2Procedure){
				
				DB2Jar jar = ((DB2Procedure)routine).getJavaOptions().getJar();
				if (jar != null && (jar.getSchema() == null || jar.getSchema().getName().length() == 0 )){
					jar.setSchema(ModelFactory.getInstance().createSchema(SQLIdentifier.toCatalogFormat(this.currentSchema, conInfoTarget)));
				}
			}
			
			
			
			// Fresh options per build; modifyBuildOptions then adds debug and build-owner settings
			// taken from the routine.
			BuildOptions bOptions = createBuildOptions();
			bOptions.setProject(getProject());
			bOptions.setCommitOnSuccess(commitBuild);
			bOptions.setWorkDirectory(workingDir);
			bOptions.setSourceDeploy(setSourceDeploy);
			bOptions.setSourceConnectionInfo(conInfoSource);
			bOptions.setBindPQInterfaces(isBindPQInterfaces());
			bOptions.setActivate(isActivate());
			bOptions.setRefreshWLM(refreshWLM);

			modifyBuildOptions(routine, bOptions);
			
			// Substitution values for MSG_INFO_12: display name and target alias.
			Object[] err = {qualifiedName,getDatabaseAlias()};
			
			
	    switch (duplicateHandlingCode) // int code
						{
							
							case 20: //Register existing object
							{
								
								//Check if exists
                                DatabaseService dbService = ServiceFactory.createDatabaseService(conInfoTarget, jdbcConnection);
                                // Builds without dropping when the routine is absent or the server
                                // says the existing one may be ignored. Otherwise it records a
                                // duplicate, adding MSG_INFO_12 to the tool buffer when launched
                                // from the deployment tool.
                                if (!dbService.existingInServer(routine,new String[1]) || dbService.shouldIgnoreExistingDuplicateInServer(routine))
								{
								    bOptions.setDropFlag(false);
									services.build(bOptions);
								}
								else 
								{
								    if (fromDeploymentTool)//should write messages in dialog
								    {

									    String message = NLS.bind(DeployPluginMessages.MSG_INFO_12,err);
										setDeployToolMessage(message);
								    }
				
								    setDuplicateExists(true);
								}					
								break;
							}
							
			
							case 22: //Drop existing object and re-build
								bOptions.setDropFlag(true);
								services.build(bOptions);
								break;
							
							case 23:
                                // native routines are not dropped, external ones are dropped before the rebuild
                                if (isNativeRoutine(routine))
                                {		    
                                    bOptions.setDropFlag(false);
                                }
                                else
                                {
                                    bOptions.setDropFlag(true);
								}
								services.build(bOptions);
								break;
							
                            default:
							{	
								// Takes the shared target connection again if it is null; both
								// drop flags are cleared so nothing is dropped before the build.
								if (jdbcConnection==null){
				                	jdbcConnection=conInfoTarget.getSharedConnection();
				            	}
                                DatabaseService service = ServiceFactory.createDatabaseService(conInfoTarget, jdbcConnection);
								if (!service.existingInServer(routine,new String[1]) || service.shouldIgnoreExistingDuplicateInServer(routine))
								{
								    bOptions.setDropFlag(false);  
								    bOptions.setOtherDropFlag(false);
									services.build(bOptions);
								}
								else 
								{
								   setDuplicateExists(true);
								}
								
								break;
							}
                        }
		}
		catch (BadBuilderCreation bb)
		{
		    // Recorded and reported but not rethrown, so the caller learns of it only through the
		    // error flag.
		    setErrorOccurred(true);
			
			exceptionMessage = bb.getMessage();
            setDeployToolMessage(exceptionMessage);
			bb.printStackTrace();
		    ((Services) services).putMessage(4, exceptionMessage);
			
        }
		catch (Exception ex)
		{
			// Recorded, reported and rethrown to the caller, which leaves deployRoutineList as
			// well.
			setErrorOccurred(true);
		
			exceptionMessage = ex.getMessage();
            setDeployToolMessage(exceptionMessage);
			ex.printStackTrace();
			((Services) services).putMessage(4,  exceptionMessage);
										
			throw ex;
		}
        
        if(DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
			DeployPlugin.getTraceManager().exiting(this.getClass().getName(), "deployUsingBuild");
		}
		   
		
	}
	
	
	
	
    
	protected void handleErrors(){}
    
	/**
	 * Asks DeployUtility to validate the source and target connections with the target profile's
	 * driver class; SQL and SPL routines are flagged to the check, and an empty message means the
	 * routine may be deployed. On rejection, the message goes to the results view through the
	 * routine's services, or, for the deployment tool, two lines go into the tool buffer. Requires
	 * conInfoTarget with a connection profile.
	 */
	protected boolean checkDeploySupport(Routine aRoutine, boolean fromWizard)
	{
		boolean isSQL = ("SQL".equalsIgnoreCase(aRoutine.getLanguage()) || "SPL".equalsIgnoreCase(aRoutine.getLanguage()));
		String errorMessage = "";
		
		IConnectionProfile targetProfile =  conInfoTarget.getConnectionProfile();
		String driverName = ConnectionProfileUtility.getDriverClass(targetProfile);
		
		
		errorMessage = DeployUtility.checkConnection(conInfoSource, conInfoTarget, driverName, isSQL, fromWizard);
		
		if (errorMessage.length() == 0)
		{			
			
			return true;
		}
	
		
		String qualifiedName = getDisplayName(aRoutine);
		
		if (!fromDeploymentTool)
		{
			// Uses a local services object, so the services field is left untouched on rejection.
			IRoutineServices services = getServices(aRoutine);
			services.addListener(this);
			initializeOutputTask(aRoutine);
			String err = qualifiedName + " - " + errorMessage;
			((Services) services).putMessage(4, err);
			
			
		}
		else
		{
			setDeployToolMessage(qualifiedName + " - " + DeployPluginMessages.DW_WIZARD_STARTED);
			setDeployToolMessage(qualifiedName + " - " + errorMessage);			
		}
		
		return false;
	}
	
    
    /**
     * Listener callbacks from IActionListener, implemented by subclasses.
     */
    public abstract void actionCompleted(Object source, ActionEvent event);
    public abstract void actionStatusChanged(ActionEvent event);
	/**
	 * Called by the deploy methods and checkDeploySupport before messages are written for a
	 * routine.
	 */
	public abstract void initializeOutputTask(Routine aRoutine);	
	/**
	 * Called once per build to supply fresh BuildOptions.
	 */
	public abstract BuildOptions createBuildOptions();
	/**
	 * Returns the services for one routine; the result is cast to Services whenever a message is
	 * posted.
	 */
	public abstract IRoutineServices getServices(Routine aRoutine);
	
    public void setConInfoSource(ConnectionInfo conInfoSource)
	{
	 this.conInfoSource =  conInfoSource;
	}

	public void setConInfoTarget(ConnectionInfo conInfoTarget)
	{
		this.conInfoTarget = conInfoTarget;
	}
	
	/**
	 * Copies z/OS advanced options into the routine model. Fenced is only ever set to FENCED here,
	 * never cleared. Options are written only when the first extended options entry is a
	 * ZSeriesRoutineExtOptions. The build utility is split at its first dot: "ABC.XYZ" gives build
	 * schema ABC and name XYZ, while a value without a dot becomes the name alone and leaves the
	 * schema as it was.
	 */
	public void fill390Options(Routine targetRoutine, AdvancedOptions options){
		DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);
		boolean isAtLeastV7 = false;
		if (db2Version.isAtLeast(7))
			isAtLeastV7 = true;
		
			ZSeriesRoutineExtOptions extOpt = null;
			List list = getExtendedOptions(targetRoutine);
			if (targetRoutine instanceof DB2Routine){
			    
				 
			    if (options.isFenced())
					((DB2Routine) targetRoutine).setFenced("FENCED");

                if (list != null && list.size() >0 && list.get(0)instanceof ZSeriesRoutineExtOptions )
                {
                    extOpt = (ZSeriesRoutineExtOptions )list.get(0);
                
				
				 
				String buildUtil = options.getBuildUtility();
				int dotIndex = -1;
				if (buildUtil != null)
				{
					dotIndex = buildUtil.indexOf(".");
				}	
				if (dotIndex != -1)
				{
					extOpt.setBuildSchema(buildUtil.substring(0,dotIndex));
					extOpt.setBuildName(buildUtil.substring(dotIndex+1));
				}
				else
					extOpt.setBuildName(buildUtil);
				
				// SQL routines take the precompile, prelink, link and debug settings; when debug
				// is on, the test compile and run-time options replace the normal ones if they are
				// non-null. Other languages get only the compile options.
				if ("SQL".equalsIgnoreCase(targetRoutine.getLanguage())){
					extOpt.setPreCompileOpts(options.getPrecompileOptions());
					extOpt.setPrelinkOpts(options.getPrelinkOptions());
					extOpt.setLinkOpts(options.getLinkOptions());
					extOpt.setForDebug(options.isForDebug());
					if (extOpt.isForDebug() && options.getCompileTestOptions() != null)
						extOpt.setCompileOpts(options.getCompileTestOptions());
					else
						extOpt.setCompileOpts(options.getCompileOptions());
					if (extOpt.isForDebug() && options.getRunTimeTestOptions() != null)
						extOpt.setRunTimeOpts(options.getRunTimeTestOptions());
					else
						extOpt.setRunTimeOpts(options.getRunTimeOptions());
				}
				else{
					extOpt.setCompileOpts(options.getCompileOptions());
				}
				extOpt.setBindOpts(options.getBindOptions());	
				extOpt.setWlm(options.getWlmEnvironment());
				extOpt.setExternalSecurity(DeployUtility.getExternalSecurity(options.getExternalSecurity()));
				extOpt.setVerbose(options.isVerbose());
				extOpt.setStayResident(options.isStayResident());
				extOpt.setBuildOwner(options.getBuildOwner());
				extOpt.setColid(options.getCollectionID());
				// Java routines that do not use DSN, when isAtLeast(7) holds, have their build
				// schema and name cleared. Otherwise the build utility is split with SQLIdentifier
				// into parts 0 and 1, and missing parts become empty strings.
				if ("Java".equalsIgnoreCase(targetRoutine.getLanguage())){
					if (!options.isUseDSN() && isAtLeastV7){
						extOpt.setBuildSchema(null);
						extOpt.setBuildName(null);
						Utility.isSQLJ((DB2Routine) targetRoutine);										
					}
					else{
						String buildSchema = SQLIdentifier.getIdentifierPart(options.getBuildUtility(), 0, conInfoTarget);
						String buildName =  SQLIdentifier.getIdentifierPart(options.getBuildUtility(), 1, conInfoTarget);
						if(buildSchema == null) buildSchema = "";
						if(buildName == null) buildName = "";
						extOpt.setBuildSchema(buildSchema);
						extOpt.setBuildName(buildName);
					}
				}
			
				
			 }
			}
				
	}
	
	
	/**
	 * Used by deployRoutine for DB2 targets other than z/OS. Fenced is set either way, and when
	 * the routine has extended options its precompile and compile options are replaced. A package
	 * name found in the precompile options by JavaSPHelper is also stored on the routine's
	 * DB2Source.
	 */
	public void fillOtherOptions(Routine targetRoutine, AdvancedOptions options){
		DB2ExtendedOptions extOpt = null;
		List list = null;
		if (targetRoutine instanceof DB2Routine){
			
			list = ((DB2Routine) targetRoutine).getExtendedOptions(); 
			
			if (options.isFenced())
				((DB2Routine) targetRoutine).setFenced("FENCED");
			else
				((DB2Routine) targetRoutine).setFenced("NOT FENCED");

			if (list != null && list.size() > 0 ){
				extOpt = (DB2ExtendedOptions) list.get(0);	
				String preCompileOpts = options.getPrecompileOptions();
				extOpt.setPreCompileOpts(preCompileOpts);
				String pack = JavaSPHelper.extractDb2PackageName(preCompileOpts);
				if (pack != null){
					DB2Source source = (DB2Source)targetRoutine.getSource();
					source.setDb2PackageName(pack);
				}
				extOpt.setCompileOpts(options.getCompileOptions());
			
			}
		}
		
	}
	
	public ConnectionInfo getConInfoTarget(){
		return conInfoTarget;
	}
	
	public IRoutineServices getServices(){
		return services;
	}

	public void setServices(IRoutineServices services) {
		this.services = services;
	}


	public ConnectionInfo getConInfoSource() {
		return conInfoSource;
	}
	
	public String getWorkingDir() {
		return workingDir;
	}
	/**
	 * Null for routines that are not DB2Routines; callers check for both null and empty.
	 */
	protected List getExtendedOptions(Routine routine)
	{
		 List extOpts = null;
		 if (routine instanceof DB2Routine)
		        extOpts = ((DB2Routine) routine).getExtendedOptions();
		 
		 return extOpts;
	}
		
	/**
	 * Copies the debug flag from the first extended options entry and, for z/OS options, sets the
	 * build owner as the current SQLID; routines without extended options leave the build options
	 * unchanged.
	 */
	protected void modifyBuildOptions(Routine routine, BuildOptions bOptions)
	{
		List extOpts = getExtendedOptions(routine);
		if (extOpts != null && !extOpts.isEmpty())
		{
           DB2ExtendedOptions options = (DB2ExtendedOptions) extOpts.get(0);	
		   bOptions.setBuildForDebug(options.isForDebug());	   
			
			if (options instanceof ZSeriesRoutineExtOptions)
			{
				String buildOwner = ((ZSeriesRoutineExtOptions) options).getBuildOwner();
				bOptions.setCurrentSQLID(buildOwner);
            }
		}
	}
	
	public boolean isBindPQInterfaces() {
		return isBindPQInterfaces;
	}

	public void setBindPQInterfaces(boolean bindPQInterfaces) {
		this.isBindPQInterfaces = bindPQInterfaces;
	}
	/**
	 * @return the isActivate flag
	 */
	public boolean isActivate() {
		return isActivate;
	}

	/**
	 * @param isActivate the isActivate flag to set
	 */
	public void setActivate(boolean isActivate) {
		this.isActivate = isActivate;
	}
	
	/**
	 * A routine counts as native when it is an SQL procedure with neither a fenced setting nor an
	 * external name, or an SQL DB2UserDefinedFunction with a non-blank version. Example: an SQL
	 * procedure whose fenced value is "FENCED" is not native, so case 23 drops it before
	 * rebuilding.
	 */
	private boolean isNativeRoutine(Routine routine)
    {
		if (!(routine instanceof DB2Routine))
		{
			return false;
		}
		
		DB2Routine nativeRoutine = (DB2Routine) routine;
	         
	    //          Native SQL PL routines
		if (nativeRoutine.getLanguage().equalsIgnoreCase("SQL")){
			if (nativeRoutine instanceof Procedure) {
				
				if ((nativeRoutine.getFenced() == null || nativeRoutine.getFenced().length() == 0) &&
					(nativeRoutine.getExternalName() ==  null || nativeRoutine.getExternalName().length() == 0)){ //distinguish between SQL PL Routine & external routine
				return true;
				}
			}else if(routine instanceof DB2UserDefinedFunction){
				DB2UserDefinedFunction r = (DB2UserDefinedFunction) routine;
				if (r.getVersion() != null && r.getVersion().trim().length() > 0){
					return true;
				}
				
			}
		}
		
		return false;
    }

	/**
	 * @param refreshWLM the refreshWLM to set
	 */
	public void setRefreshWLM(boolean refreshWLM) {
		this.refreshWLM = refreshWLM;
	}

	/**
	 * @return the refreshWLM
	 */
	public boolean getRefreshWLM() {
		return refreshWLM;
	}
	
}
