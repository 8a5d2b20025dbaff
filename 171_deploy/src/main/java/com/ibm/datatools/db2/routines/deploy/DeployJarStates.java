/*
 * Deploys DB2 jars to a target database through JarServices and reports each jar as an entry in
 * the results view. deployJarList walks each jar's Java path to gather that jar and every jar it
 * reaches into an insertion-ordered set. deployJarSet then installs or replaces each jar, applies
 * the error and duplicate handling codes, and afterwards alters Java paths when MJS is supported.
 * The instance also listens to JarServices events, which set errorOccurred and update the current
 * output item. The fields jar, outItem, errorOccurred and duplicateExists are overwritten for
 * every jar, so one instance runs one deployment at a time, and the current SQLID is switched to
 * the build owner around the whole run.
 */
package com.ibm.datatools.db2.routines.deploy;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class DeployJarStates implements IActionListener,
		DeployStateConstants {

	protected boolean errorOnDuplicates;   //whether it is a fatal error when duplicate jar exists
	/**
	 * Set by processJar, deployJar and the listener callbacks; deployOnebyOne reads it after each
	 * jar and clears it before the next one, so one jar's failure is not charged to the jar after
	 * it.
	 */
	protected boolean errorOccurred;        //whether any fatal error occurs
	protected boolean duplicateExists;        //whether duplicate jar exists
	/**
	 * Replaced by initializeOutputTask for every jar; displayMessage and both listener callbacks
	 * write to whichever item is current at that moment.
	 */
	protected OperationCommand outItem = null;     //output object for a single jar
	/**
	 * 11 defers the commit until all jars are done, 12 keeps going past a failed jar, 10 stops
	 * without rolling back, and any other value rolls back and stops.
	 */
	protected int errorHandlingCode ;              //error handling code
	/**
	 * 22 replaces a jar that already exists; 20 and 21 skip it and flag a duplicate, and only 20
	 * lets the run continue afterwards.
	 */
	protected int duplicateHandlingCode ;           //duplicate handling code
	/**
	 * When null, deployJarSet fills it with the shared connection of the target database's
	 * connection info.
	 */
	protected Connection jdbcConnection;
	protected ConnectionInfo conInfoSource;     //where the deployed jars reside
	protected ConnectionInfo conInfoTarget;         //where the deployed jars are to be installed
    protected Database targetDatabase;               //database where the jars are to be deployed
	protected String databaseAlias;
	protected String userID;
	protected String passWord;
	protected String currentSchema;
	protected String buildOwner;
	/**
	 * The SQLID read before switching to the build owner; resetSqlidBuildOwner writes it back.
	 */
	protected String restoreBuildOwner;
	/**
	 * The jar currently being processed; deploy and initializeOutputTask overwrite it, and
	 * alterJavaPath and dealWithDuplicate read it.
	 */
	protected DB2Jar jar;
	/**
	 * Created lazily by getGroupOperationCommand; once it exists, initializeOutputTask nests each
	 * jar's item under it instead of creating a top-level entry.
	 */
	protected OperationCommand groupOperationCommand = null;
	protected IProject project;
	/**
	 * True only between a successful SET and the reset, so the reset runs only when this instance
	 * actually changed the SQLID.
	 */
	protected boolean buildOwnerSet = false;
	
	/**
	 * Parameterized, so the build owner is bound as a value rather than spliced into the SQL text.
	 */
	private static final String SET_SQL_ID_STMT = "SET CURRENT SQLID = ?"; //$NON-NLS-1$
	private static final String GET_SQL_ID_STMT = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$

	private enum TRACE_TYPE {
		ENTER_TRACE, EXIT_TRACE
	}
	
	/**
	 * Selects which JarServices call processJar makes.
	 */
	private enum JAR_OPERATOR {
		INSTALL, REPLACE, ALTER_PATH
	}
	

	/**
	 * Attempt to deploy a list of DB2Jar objects, including all jars defined in the list's JavaPath. 
	 * @param project - optional.  
	 * @param jars
	 * @param fromWizard
	 * @throws Exception
	 */
	public void deployJarList(IProject project, ArrayList jars, boolean fromWizard)
    throws Exception {

		trace(TRACE_TYPE.ENTER_TRACE, "deployJarList"); //$NON-NLS-1$
		// Keeps first-seen order and drops repeats. For example, if A's path names B and C, and
		// B's path names C, traversal adds A, then B, then C from B; the later C from A is
		// skipped, giving the order A, B, C.
		LinkedHashSet orderedProcessingSet = new LinkedHashSet();
		// Sorted and unique, so an unresolved path entry appears once however many jars name it.
		TreeSet notFoundSet = new TreeSet();
		// Set before anything else, because getGroupOperationCommand names the group after this
		// project.
		setProject(project);
		
		for (Object jar : jars) {
			traverseJavaPathTree(project, (DB2Jar) jar, orderedProcessingSet, notFoundSet);
		}
		deployJarSet(orderedProcessingSet, fromWizard);		
		handleNotFoundSet(notFoundSet);
		trace(TRACE_TYPE.EXIT_TRACE, "deployJarList"); //$NON-NLS-1$
	}

	
    public void deployJarSet(LinkedHashSet orderedProcessingSet, boolean isFromWizard)
    throws Exception
    {

        trace(TRACE_TYPE.ENTER_TRACE, "deployJarSet"); //$NON-NLS-1$

        // Stays false unless error handling code 11 makes it read the connection's real setting.
        boolean previousAutoCommit = false;
        int jarNum = orderedProcessingSet.size();
        // Save all the booleans after deploy for later path alter
        boolean results[] = new boolean[jarNum];
        JarServices [] jarServices = new JarServices[jarNum];
        // False only for code 11; in that case auto-commit is switched off so all jars form one
        // transaction.
        boolean commitOnSuccess = (getErrorHandlingCode() != 11);
        
        // Ensure we have a connection to use
        if (jdbcConnection == null && jarNum > 0) 
        {
            conInfoTarget = DatabaseResolver.determineConnectionInfo(getTargetDatabase());
            jdbcConnection = conInfoTarget.getSharedConnection();            
        }

        // defer the commit until all jars have been processed
        if (!commitOnSuccess) {
            previousAutoCommit = jdbcConnection.getAutoCommit();
            jdbcConnection.setAutoCommit(false);
        }

        // create group operation command output entry for entire wizard invocation
        if (jarNum > 1 || isMJSSupported()) {
            setHasSubresultInResultsView();
        }

        try {
            // Inside the try, so the finally block restores the SQLID even when deployment throws.
            setSqlidBuildOwner();
            boolean noError = deployOnebyOne(orderedProcessingSet, 
                                          isFromWizard, 
                                          jarServices, 
                                          results,
                                          previousAutoCommit);
            
            // Runs after every jar is deployed, and only for jars whose deploy returned true.
            boolean alterPathNoError = alterJavaPathOnebyOne(orderedProcessingSet, results,
                    jarServices);

            if (groupOperationCommand != null) {
                if (noError && alterPathNoError) {
                    // The group entry ends with status 3 when both passes succeed and with status
                    // 6 otherwise.
                    updateStatusInResultsView(groupOperationCommand, 3);
                }
                else {
                    updateStatusInResultsView(groupOperationCommand, 6);
                }
            }
            

            // Under code 11, the work is committed only when no jar failed or was a duplicate.
            if (getErrorHandlingCode() == 11) {
                if (noError) {
                    jdbcConnection.commit();
                }
                jdbcConnection.setAutoCommit(previousAutoCommit);
            }
        }//try 
        catch (Exception e) {
            // With code 11 the uncommitted work is rolled back and auto-commit is restored.
            if (!commitOnSuccess && !jdbcConnection.getAutoCommit()) {
                jdbcConnection.rollback();
                jdbcConnection.setAutoCommit(previousAutoCommit);
            }
            // A statement that fails ends the group's entry with its error.
            if (groupOperationCommand != null) {
                ResultsViewAPI.getInstance().appendStatusMessage(groupOperationCommand, e.getMessage());
                updateStatusInResultsView(groupOperationCommand, 6);
            }
            // Rethrown after cleanup so the caller still sees the failure.
            throw e;
        }
        finally {
            resetSqlidBuildOwner();
        }
        trace(TRACE_TYPE.EXIT_TRACE, "deployJarSet"); //$NON-NLS-1$
    }

    /**
     * Alters the Java path of every successfully deployed jar when MJS is supported.
     * @param orderedProcessingSet
     * @param results
     * @param jarServices
     * @return false if altering the path of any jar failed
     * @throws Exception
     */
    private boolean alterJavaPathOnebyOne(LinkedHashSet orderedProcessingSet, boolean[] results,
            JarServices[] jarServices) throws Exception {
        boolean alterPathNoError = true;
        // Without MJS support no path is altered and the method returns true.
        if (isMJSSupported()) {
        	
            Iterator jars = orderedProcessingSet.iterator();
            // The iterator advances in lockstep with the index. Entries left after an early stop
            // in deployOnebyOne keep the false they got when the array was created, so those jars
            // are skipped.
            for (int i=0; i<results.length; i++) {
                DB2Jar jar = (DB2Jar) jars.next();
                if ( results[i] )
                {
                    // Must come before alterJavaPath, which reads the jar field that this call
                    // sets, and it also gives the alter step its own output item.
                    initializeOutputTask(jar);
                    if (alterJavaPath(jarServices[i])) {
                        displayMessage(getSchemaNameWithSeparator(jar, 
                    			getCurrentSchema()) + jar.getName() + " - " + //$NON-NLS-1$
                                DeployPluginMessages.DW_WIZARD_SUCCESS);                        
                        updateStatusInResultsView(outItem, 3);
                    }
                    else {
                        displayMessage(getSchemaNameWithSeparator(jar, 
                    			getCurrentSchema()) + jar.getName() + " - " + //$NON-NLS-1$
                                DeployPluginMessages.DW_WIZARD_FAILED); 
                        updateStatusInResultsView(outItem, 6);
                        alterPathNoError = false;
                    }
                }
                
            }

            return alterPathNoError;
        }
        return alterPathNoError;
    }

    /**
     * Deploys the jars in order and handles errors and duplicates according to the handling codes.
     * @param orderedProcessingSet
     * @param isFromWizard
     * @param jarServices
     * @param results
     * @param previousAutoCommit
     * @return false if any jar failed or was a duplicate
     * @throws Exception
     */
    private boolean deployOnebyOne(
                                    LinkedHashSet orderedProcessingSet, 
                                    boolean isFromWizard, 
                                    JarServices [] jarServices, 
                                    boolean [] results, 
                                    boolean previousAutoCommit)
    throws Exception {
        
        boolean noError = true;
        boolean duplicate = false; 
        // Jars already handled in this run; they are listed as rolled back when a later failure
        // forces a rollback.
        ArrayList rollbackList = new ArrayList();
    
        int jarIndex = 0;
        for ( Iterator itJars = orderedProcessingSet.iterator(); itJars.hasNext(); ) {
            DB2Jar jar = (DB2Jar)itJars.next();
            JarServices js = getJarServices(jar);
            jarServices[jarIndex] = js;      // Save it for later path alter
            results[jarIndex] = deployJar(js, isFromWizard);                
            jarIndex++;
    
            // This local copy shadows the field of the same name.
            int duplicateHandlingCode = getDuplicateHandlingCode();
            duplicate = isDuplicateExists();
            
            String jarSchema = getJarSchema(jar);
            if (duplicate || isErrorOccurred()) 
            {
                noError = false;
                int code = getErrorHandlingCode();
                //keep going with the next jar
                if (code == 12 || (duplicate && duplicateHandlingCode == 20)) 
                {
                    rollbackList.add(jar);
                    setErrorOccurred(false);
                    setDuplicateExists(false);
                }
                //roll back the jars deployed so far and stop
                else if (code != 10) 
                {
                    jdbcConnection.rollback();
                    jdbcConnection.setAutoCommit(previousAutoCommit);
                    
                    for ( int i=0; i< rollbackList.size(); i++ )
                    {
                        DB2Jar jarRollback = (DB2Jar)rollbackList.get(i);
                        displayMessage( getSchemaNameWithSeparator(jarRollback, jarSchema) +
                                                 jarRollback.getName() + " - " +  //$NON-NLS-1$
                                                 DeployPluginMessages.DW_WIZARD_BUILD_ROLLBACK);
                    }
                    
                    // signal that a duplicate was found
                    dealWithDuplicate(duplicate);
                    break;
                }
                //stop without rolling back
                else 
                {
                    dealWithDuplicate(duplicate);
                    break;
                }
            }
            else 
            {
                // Without MJS the success message is written here; with MJS it is written after
                // the path alter instead.
                if(!isMJSSupported()) {
	                if ( results[jarIndex-1] )
	                {
	                    displayMessage( getSchemaNameWithSeparator(jar, 
	                			jarSchema) +
	                            jar.getName() + " - " +  //$NON-NLS-1$
	                            DeployPluginMessages.DW_WIZARD_SUCCESS);
	                }
                }
                
                setErrorOccurred(false);
                setDuplicateExists(false);
                rollbackList.add(jar);
            }
    
        }
        return noError;
    }

	/**
	 * Reports the current jar as a duplicate if one was found.
	 * @param duplicate
	 */
	private void dealWithDuplicate(boolean duplicate) {
		// Uses the jar field, which deploy has set to the jar that just failed.
		if (duplicate)
		{
			// signal that a duplicate was found
		    Object[] err = new Object[] {getSchemaNameWithSeparator(jar, 
                    getJarSchema(jar))
		    		+ jar.getName(), 
		    		getDatabaseAlias()};
		    displayMessage(NLS.bind(DeployPluginMessages.MSG_INFO_12, err));
		}
	}
	
	public boolean deployJar( JarServices jarServices, boolean fromWizard ) throws Exception 
	{
		trace(TRACE_TYPE.ENTER_TRACE, "deployJar"); //$NON-NLS-1$
		// A false from checkDeploySupport marks an error without touching the database.
		if (!checkDeploySupport(jar, fromWizard) ) {
			errorOccurred = true;
			return false;
		}

		boolean deployedSuccessfully = deploy(jarServices);

		trace(TRACE_TYPE.EXIT_TRACE, "deployJar"); //$NON-NLS-1$
		return deployedSuccessfully;
	}

	/**
	 * Adds the jar and, recursively, the jars of its Java path to the processing set.
	 * @param project
	 * @param jar
	 * @param orderedProcessingSet
	 * @param notFoundSet receives the Java path entries not found in the project
	 */
	public void traverseJavaPathTree( IProject project, DB2Jar jar, LinkedHashSet orderedProcessingSet, SortedSet notFoundSet)
	{
		// Checking before adding stops cycles; for example, A naming B and B naming A ends when A
		// is met again.
		if (orderedProcessingSet.contains(jar)) {
			return;
		}
		orderedProcessingSet.add(jar);

		String javaPath = jar.getPath();
		if (javaPath != null){
			String [] parsedPath = RoutineUtilities.parseJavaPath(javaPath); 
			// Only the odd positions of the parsed path are treated as jar identifiers and
			// resolved.
			for ( int i=1; i< parsedPath.length; i+=2) {	
				// The identifier is split into parts 0 and 1 using the target connection's
				// identifier rules, and both parts are looked up in the project.
				Object [] foundResourceAndJar = RoutineProjectHelper.findJar(	project, 
						SQLIdentifier.getIdentifierPart(parsedPath[i], 0, this.conInfoTarget), 
						SQLIdentifier.getIdentifierPart(parsedPath[i], 1, this.conInfoTarget));   

				// Position 1 of the lookup result holds the DB2Jar; if it is null, the raw path
				// entry is recorded as not found.
				if (foundResourceAndJar[1] != null) {
					traverseJavaPathTree(project, 
							(DB2Jar)foundResourceAndJar[1], 
							orderedProcessingSet,
							notFoundSet); 
				}
				else {
					notFoundSet.add(parsedPath[i]);	
				}
			}
		}	
	}		

	private boolean isMJSSupported() 
    {
        return com.ibm.datatools.common.util.Utility.isMJSSupported(this.conInfoTarget);
	}

	//Create JarService from deploy JAR operation 
	private JarServices getJarServices(DB2Jar jar) {									
		// Each jar gets its own JarServices, and registering this object as its listener routes
		// its events to the current output item.
		JarServices js = (JarServices)ServicesAPI.
		getJarServices(jar);

		//need to setup this JarServices to work with a different ConnectionInfo
		//than the ConnectionInfo it thinks it should
		js.setupForNewConnectionInfo(this.conInfoTarget);
		js.addListener(this);
		return js;
	}		

	private void setHasSubresultInResultsView() {
		OperationCommand groupCmd = getGroupOperationCommand();
		ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();		
		resultsViewAPI.createNewInstance( groupCmd, null );
		// Marks the group entry as a parent, so each jar's item can be created as a sub-instance
		// of it.
		resultsViewAPI.getResultInstance(groupCmd).setMayHaveSubResults(true);
		
	}
	
	private void updateStatusInResultsView(OperationCommand command, int status) {
		ResultsViewAPI.getInstance().updateStatus( command, status );
	}

	/**
	 * "SCHEMA." of the jar, else of the given schema, else "".
	 */
	private static String getSchemaNameWithSeparator(DB2Jar jar, String schema) {
		if (jar.getSchema() != null && jar.getSchema().getName() != null) {
			schema = jar.getSchema().getName();
		}
		return schema == null || schema.length() == 0 ? "" : schema + "."; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Unlike getSchemaNameWithSeparator, this returns the jar's schema name even when that name is
	 * null, and falls back to the current schema only when the jar has no schema.
	 */
	protected String getJarSchema(DB2Jar jar) {		
		if ( jar.getSchema() != null )
		{
			return jar.getSchema().getName();
		}
		return getCurrentSchema();
	}	

	protected boolean deploy( JarServices jarServices ) throws Exception
	{
		DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);
		// The jar field is taken from the services before any lookup, so later messages and
		// listener callbacks refer to this jar.
		jar = jarServices.getJar();
		String jarSchema = getJarSchema(jar);
		boolean deployedSuccessfully = false;
		// Checks the target database, so whether the jar is new decides between install and the
		// duplicate handling code.
		boolean jarExist = BuildUtilities.jarexist(db2Version, jdbcConnection, jarSchema, jar.getName());
		
		initializeOutputTask(jar);
		String schemaNameWithSeparator = getSchemaNameWithSeparator(jar, jarSchema);
		
		if (!jarExist)  { 
			deployedSuccessfully = installJar(jarServices);
		}
		else    {
    		
			//if the jar to deploy already exists on the target database
			//process it according the duplicate handling code
			switch (duplicateHandlingCode) {
			//do not process the duplicated jar
				case 20:
				case 21:
					Object[] os = new Object[] { 
		    				schemaNameWithSeparator + jar.getName(),
						    getDatabaseAlias()};
					
					// signal that a duplicate
					jarServices.putMessage(
						4, 
						NLS.bind(DbServicesMessages.MSG_ERROR_153, os));
					deployedSuccessfully = false;
					
					// This flag tells deployOnebyOne to apply duplicate handling to this jar.
					duplicateExists = true;
					
					break;

				case 22:			
					displayMessage(schemaNameWithSeparator 
							+ jar.getName() + " - " +  //$NON-NLS-1$
							DeployPluginMessages.DW_WIZARD_STARTED);
				 
					deployedSuccessfully = replaceJar(jarServices);

					break;
				}
			}
		return deployedSuccessfully;
	}	

	protected boolean installJar(JarServices services) {
		return processJar(services, JAR_OPERATOR.INSTALL);
	}
	
	protected boolean replaceJar(JarServices services) {
		return processJar(services, JAR_OPERATOR.REPLACE);
	}
	
    /**
     * Reads the jar field, so initializeOutputTask for the same jar has to run first; a jar
     * missing from the target returns false without any call.
     */
    protected boolean alterJavaPath(JarServices services) throws Exception {
        DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);
        String jarSchema = null;
        if ( jar.getSchema() != null )
        {
            jarSchema = jar.getSchema().getName();
        }
        else {
            jarSchema = getCurrentSchema();
        }
        if ( BuildUtilities.jarexist(db2Version, jdbcConnection, jarSchema, jar.getName()))  
        {
            return processJar(services, JAR_OPERATOR.ALTER_PATH);
        }
        return false;
    }
    /**
     * Proxy for the different ways that are possible to do JAR commands.
     * @param services
     * @param type
     * @return true if the JAR command succeeded
     */
    private boolean processJar(JarServices services, JAR_OPERATOR type) {
        JarOptions jarOptions = new JarOptions();
        // Runs in the calling thread, so the operation and its listener callbacks finish before
        // the flags are read right after return.
        jarOptions.setDoInSeparateThread(false);
        jarOptions.setCurrentSchema(currentSchema);
        try
        {
            switch (type) {
            case INSTALL:
                services.install(jarOptions);
                break;
                
            case REPLACE:
                services.replace(jarOptions);
                break;
                
            case ALTER_PATH:
                services.alterPath(jarOptions);
                break;

            default:
                break;
            }
            return true;
        }
        catch (Exception e)
        {
            // A failure is written to the output item and also passed to the services, and
            // errorOccurred is set so deployOnebyOne applies the error handling code.
            displayMessage(e.getMessage());
            services.putMessage(4,  e.getMessage());
            errorOccurred = true;
            return false;
        }
    }
	
	
	public void handleNotFoundSet( SortedSet notFoundSet )
	{
		// jars not found in the project are currently not reported
		for (Iterator itr = notFoundSet.iterator(); itr.hasNext(); ) {
			itr.next();
		}
	}
	
	protected boolean checkDeploySupport(DB2Jar aJar, boolean fromWizard) 
	{
		return true;
	}
	

	/**
	 * The group name uses the project name, or the source connection's name when there is no
	 * project; conInfoTarget must be set before the first call.
	 */
	public OperationCommand getGroupOperationCommand ()

	{
	    if ( groupOperationCommand == null )
	    {
	    	String folderName = null;
	    	folderName = DeployPluginMessages.DEPLOY_JAR_FOLDER;
			IProject project = getProject();
	        String projectName = project != null ? project.getName() : conInfoSource.getName();
			String grpName = 
				NLS.bind(
						DeployPluginMessages.DEPLOY_OPERATION_GROUP, 
						new Object[] { 
	    				projectName, 
						folderName });	    	
	        IConnectionProfile profile = conInfoTarget.getConnectionProfile();
	        String profileName = profile.getName();	        
			groupOperationCommand = new 
				OperationCommand(4, 
						grpName, null, profileName, conInfoTarget.getDatabaseName());
	    }
	 
		return groupOperationCommand;
	}


	/**
	 * Writes entry and exit records only when the actions trace is enabled at FINER.
	 */
	private void trace(TRACE_TYPE type, String msg)
	{    
		TraceManager traceManager = DeployPlugin.getTraceManager();    
		if (traceManager.isTraceable("actions", Level.FINER)) // $NON-NLS-1$
		{      
			String classname = this.getClass().getName();
			switch (type) 
			{       
				case ENTER_TRACE:         
								traceManager.entering(classname, msg);
								break;       
				case EXIT_TRACE:         
								traceManager.exiting(classname, msg);         
								break;
				default:         
								break;      
			}    
		}  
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

	public void setTargetDatabase(Database target)
	{
	    targetDatabase = target;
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

	/*
	 * display a message for the current output item in the results view
	 */
	protected void displayMessage(String aMessage) {
		
	    // Appends to the item of the jar currently being processed.
	    ResultsViewAPI.getInstance().appendStatusMessage(outItem, aMessage );		
	}	
	

	protected void initializeOutputTask(DB2Jar jar)
	{
        // The target connection info is resolved again from the target database for every jar.
        conInfoTarget = DatabaseResolver.determineConnectionInfo(getTargetDatabase());
        ResultsViewAPI outputView = ResultsViewAPI.getInstance();
        String uniqueid = OutputViewUtil.getUniqueId(jar);
        outItem = new OperationCommand(4, NLS.bind(
                DeployPluginMessages.DEPLOY_OPERATION,
                new Object[] { uniqueid }), jar.getName(), conInfoTarget.getName(),
        		conInfoTarget.getDatabaseName());
        if (groupOperationCommand != null) {
			outputView.createSubInstance( groupOperationCommand, outItem, null );        	
        }
        else {
            outputView.createNewInstance(outItem, null);
        }
        outputView.appendStatusMessage(outItem, OperationCommand
                .getStatusString(2)); // $NON-NLS-1$
        this.jar = jar;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionCompleted(java.lang.Object, com.ibm.datatools.routines.dbservices.ActionEvent)
	 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
		
		if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) 
		{
			ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
		}		
		
		if (eventInfo.getActionEventCode() == 2)
		{
			ResultsViewAPI.getInstance().updateStatus(outItem, 3);
			Display display = Display.getDefault();
			if (display != null){
				// The refresh runs later on the UI thread. By then the jar field may already point
				// at a later jar, so the current jar is captured here.
				final DB2Jar refreshJar = jar;
				display.asyncExec(
						new Runnable(){
							public void run()
							{
								if (IServicesManager.INSTANCE.getServerExplorerNavigationService() != null) {
									String jarSchema = getJarSchema(refreshJar);
									Schema schema = ModelFactory.getInstance().createSchema(DeployJarStates.this.conInfoTarget, jarSchema);
									if (schema != null) {
										IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(schema);
									}
								}
							}
						});
			}
			else {
				// When there is no display, the jar's parent node is refreshed directly on the
				// calling thread.
				Object parent = IServicesManager.INSTANCE.getServerExplorerNavigationService().getParent(jar);
				if (parent != null) {
					IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(parent);
				}
			}
		}
		else if (eventInfo.getActionEventCode() == 4)
		{
			errorOccurred = true;
			ResultsViewAPI.getInstance().updateStatus(outItem, 6);
		}
	}


	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionStatusChanged(com.ibm.datatools.routines.dbservices.ActionEvent)
	 */
	public void actionStatusChanged(ActionEvent ae) {
		String msg = ae.getMessage();
		if (msg != null && msg.length() > 0) {
			displayMessage(msg);
		}
		if (ae.getActionEventCode() == 2) {
			updateStatusInResultsView(outItem, 3);
		}
		else if (ae.getActionEventCode() == 4) {
			errorOccurred = true;
			updateStatusInResultsView(outItem, 6);
		}
	}
	
	/**
	 * Example: with build owner "ABC" and current SQLID "abc", the case-insensitive match means no
	 * SET runs and buildOwnerSet stays false; an empty or null build owner never switches the
	 * SQLID.
	 */
	private void setSqlidBuildOwner() throws SQLException, Exception
	{
    	PreparedStatement statement = null;
    	try {
        	restoreBuildOwner = getCurrentSQLID();
        	
        	if (buildOwner != null && buildOwner.length() > 0 && !buildOwner.equalsIgnoreCase(restoreBuildOwner)) {
                statement = jdbcConnection.prepareStatement(SET_SQL_ID_STMT);
                statement.setString(1, buildOwner);
                statement.executeUpdate();
                buildOwnerSet = true;
    
                if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))
                {
                	DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "setSqlidBuildOwner()", //$NON-NLS-1$
                		"\n\nInformational - set current sqlid to build owner.\n", new Object[] { buildOwner } //$NON-NLS-1$
                		);
                }
        	}
		} finally {
	        if (statement != null) {
	            statement.close();
	        }
		}
	}

	/**
	 * Restores the SQLID saved by setSqlidBuildOwner, then clears buildOwnerSet so a second call
	 * does nothing.
	 */
	private void resetSqlidBuildOwner() throws SQLException
	{
    	PreparedStatement statement = null;
    	try {
        	if (buildOwnerSet) {
                statement = jdbcConnection.prepareStatement(SET_SQL_ID_STMT);
                statement.setString(1, restoreBuildOwner);
                statement.executeUpdate();
                buildOwnerSet = false;
                if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))
                {
                	DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "resetSqlidBuildOwner()", //$NON-NLS-1$
                		"\n\nInformational - reset current sqlid to saved value.\n", new Object[] { SQLIdentifier.toSQLFormat(restoreBuildOwner, conInfoSource) } //$NON-NLS-1$
                		);
                }
        	}
		} finally {
	        if (statement != null) {
	            statement.close();
	        }
		}
	}
	
  /**
   * method to get current SQL id
   */
	public String getCurrentSQLID() throws SQLException {

		String sqlid = null;

		Statement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = jdbcConnection.createStatement();
			rs = stmt.executeQuery(GET_SQL_ID_STMT);
			if (rs.next()) {
				sqlid = rs.getString(1);
			}
			
		} finally {
			if (stmt != null)
				stmt.close();
		}
		return sqlid;
	}
	
	public int getDuplicateHandlingCode() {
		return duplicateHandlingCode;
	}

	public void setDuplicateHandlingCode(int duplicateHandlingCode) {
		this.duplicateHandlingCode = duplicateHandlingCode;
	}
	
	
	/**
	 * Read by deployJarSet and deployOnebyOne; see the field for what each value does.
	 */
	public int getErrorHandlingCode() {
		return errorHandlingCode;
	}

	public void setErrorHandlingCode(int errorHandlingCode) {
		this.errorHandlingCode = errorHandlingCode;
	}
	
	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}


	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getCurrentSchema() {
		return currentSchema;
	}

	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}


	public void setBuildOwner(String buildOwner) {
		this.buildOwner = buildOwner;
	}
	
	
	public String getBuildOwner() {
		return buildOwner;
	}

	public ConnectionInfo getConInfoSource() {
		return conInfoSource;
	}

	public void setConInfoSource(ConnectionInfo conInfoSource) {
		this.conInfoSource = conInfoSource;
	}

	public Connection getJdbcConnection() {
		return jdbcConnection;
	}

	/**
	 * A connection set here is used as-is; only a null one makes deployJarSet resolve the target's
	 * shared connection.
	 */
	public void setJdbcConnection(Connection jdbcConnection) {
		this.jdbcConnection = jdbcConnection;
	}

	public ConnectionInfo getConInfoTarget() {
		return conInfoTarget;
	}

	/**
	 * initializeOutputTask overwrites this for every jar with the connection info resolved from
	 * the target database.
	 */
	public void setConInfoTarget(ConnectionInfo conInfoTarget) {
		this.conInfoTarget = conInfoTarget;
	}

	public void setProject(IProject project) {
		this.project = project; 
	}
	
	public IProject getProject() {
		return project; 
	}
}
