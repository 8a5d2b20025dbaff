/*
 * Runs a stored routine while event monitors record it, then shows the captured profiling data.
 * showRunView lets the user pick event monitors and points the routine's shared connection at the
 * user's schema. It then runs six start scripts and hands off to runAndProfileRoutine, which
 * builds RunOptions, registers this object as a listener on the routine services and starts the
 * run. The services report back through actionCompleted and actionStatusChanged, which fill the
 * results-view entries created before the run. On a successful run, actionCompleted stops the
 * monitors, reads the discovery data and opens a filter dialog built from the evtData string saved
 * by showRunView.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.ResultsViewUtil;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildActionEvent;
import com.ibm.datatools.routines.dbservices.ExcuteAfterRunStatementActionEvent;
import com.ibm.datatools.routines.dbservices.ExcuteBeforeRunStatementActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.RunActionEvent;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.profiling.db.DbAccess;
import com.ibm.datatools.routines.dbservices.profiling.util.SqlScript;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.uibeans.ProcedureCall;
import com.ibm.db.uibeans.Select;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs and profiles a stored procedure, this 
 * class does the following:
 * <br>1) prompt user to select event monitors and start them.</br>
 * <br>2) get parameters and prompt user to enter input values.</br>
 * <br>3) run the stored procedure and collect the profiling data.</br>
 * <br>4) populate resultset, default output and input parameters on output view
 * @see IActionListener
 * @see RunDialog
 *
 */
@SuppressWarnings({"unchecked", "unused"})
public class RunRoutineProfiling implements IActionListener {

	// Results-view entries for the main run and for the before-run and after-run statements. They
	// are created in runAndProfileRoutine, so they stay null until it gets past the input dialog,
	// and every listener callback writes into them.
	protected OperationCommand outItem = null;
	protected OperationCommand beforeRunOutItem = null;
	protected OperationCommand afterRunOutItem = null;
	// Built fresh for each run; the run dialog fills in its parameter values, and then the row,
	// LOB, thread, schema and path settings are added before services.run.
	protected RunOptions rOptions = null;
	protected DB2Routine routine = null;
	// Assigned in runAndProfileRoutine; actionCompleted removes this listener from it when the
	// RunActionEvent arrives, so later run events from the same services are not received.
	protected IRoutineServices services = null;
	// Defaults to false through the no-argument constructor; when false the routine's project path
	// is passed as the current path for the run.
	protected boolean fromServerPerspective;
	protected DbAccess dbAccess;
	protected Shell shell;
	// Comma-prefixed list of the chosen event monitor columns, set in showRunView and later handed
	// to the filter dialog, so both the start scripts and the result filter use the same column
	// list.
	protected String evtData;
	// Holds the CURRENT SCHEMA value read by setCurrentSchemaToUSER; restoreCurrentSchema writes
	// it back only when it is non-null.
	protected String previousCurrentSchema = null;
	// Last DBAPIResult received by actionCompleted, kept after its result set has been appended to
	// the view.
	protected DBAPIResult dbapiResult;
	
	public RunRoutineProfiling() {
		super();
	}
	
	// Pass true when the run starts outside a project, so no project current path is set on the
	// run options.
	public RunRoutineProfiling(boolean fromServer){
		super();
		fromServerPerspective = fromServer;
	}

	/**
	 * Starts the actions of this Run Handler
	 */
	public void showRunView(Shell shell, Routine r) {
		
		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
    		RoutinesCoreUIPlugin.getTraceManager().entering(this.getClass().getName(), "showRunView()");
    	}
		// Saved so runAndProfileRoutine can parent its RunDialog on the same shell.
		this.shell = shell;
		
		// The parameter r is expected to be a DB2Routine instance
		routine = (DB2Routine)r;
		
		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
			
    		RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
    				this.getClass().getName(),
    				"showRunView()", 
    				"Routine Name = {0}", 
    				routine.getName()); 		
    	}
		
		// Filled by the selection dialog with the chosen event monitor column names; 16 is only
		// the starting capacity.
		ArrayList selectedEventMonitorNames = new ArrayList(16);
		
		// Select event monitors to monitor the routine
		RunProfilingEventMonitorSelectionDialog rpDialog = new RunProfilingEventMonitorSelectionDialog(shell, routine, selectedEventMonitorNames);
		rpDialog.open();
		
		// Call the stored procedure to monitor
		if (rpDialog.isOK()) {
			// Reached only when the user confirms the selection dialog; on cancel the method does
			// nothing except trace.
			ConnectionInfo dbCon = DatabaseResolver.determineConnectionInfo(r);
		    dbAccess = new DbAccess();
		    // Uses the shared connection, so the schema change below and the monitor scripts act
		    // on the same session the routine later runs in.
		    dbAccess.setI_dbConn(dbCon.getSharedConnection()); 		
		    	
		    // Switches CURRENT SCHEMA to the connection's user before the start scripts run;
		    // restoreCurrentSchema undoes this after runAndProfileRoutine returns.
		    setCurrentSchemaToUSER();
		    	
		    SqlScript sqlScript = new SqlScript();	
		    
		    // To add selected event monitor columns for later retrieval.
		    evtData = getOptEvtMonColumns(selectedEventMonitorNames);		
		    
		    if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
		        RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
		           	this.getClass().getName(),
		           	"showRunView()", 
		           	"selected event monitor columns = {0}", 
		           	evtData); 		
		    }
		    
		    // May be null if the query fails or returns no row; the null is still passed to the
		    // script builder.
		    String appID = getAppId(dbCon);
		    
		    if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
		    	RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
		    			this.getClass().getName(),
		    			"showRunView()", 
		    			"app id = {0}", 
		    			appID); 		
		    }
		    
		    // Runs start scripts 1 to 6 in order. A failing script does not stop the rest: its
		    // SQLException is logged, except for script 3, whose failure is ignored without a log
		    // entry.
		    for (int i = 1; i < 7; i++) {
		    	try {
		    		String sqlToExecute = sqlScript.getSqlScriptToStartEvtMon(i, appID, evtData);
		    			
		    		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
		    			RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
		    					this.getClass().getName(),
		    					"showRunView()", 
		    					"sql before execute = {0}", 
		    					sqlToExecute); 		
		    		}
		    		
		    		dbAccess.doSql(sqlToExecute);
		    		
		    		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
		    			RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
		    					this.getClass().getName(),
				    			"showRunView()", 
				    			"sql after execute success= {0}", 
				    			sqlToExecute); 		
		    		}
		    	} 
		    	catch (SQLException e) {
		    		if (i != 3) {
		    			RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		    		}		
		    	}
		    }
		    	
		    // Run and profile the routine
		    runAndProfileRoutine();
		    	
		    // Runs once runAndProfileRoutine returns; actionCompleted switches the schema to the
		    // user again and restores it around its own stop script.
		    restoreCurrentSchema();
			
		}
	
		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			RoutinesCoreUIPlugin.getTraceManager().exiting(this.getClass().getName(), "showRunView()");
		}
	}
	
	// Get application ID
	private String getAppId(ConnectionInfo ci) {
	      
		String appID = null;
	      
		// Shared connection from the profile; only the statement and result set are closed by the
		// try-with-resources below, never the connection.
		Connection con = ci.getSharedConnection();
	     
		try (Statement stmt = con.createStatement();
	         ResultSet rs = stmt.executeQuery("SELECT APPLICATION_ID() AS APPL_ID FROM SYSIBM.SYSDUMMY1")) {
	         
	        // Reads just the first row's first column; no row leaves appID null, and any
	        // SQLException is logged and also yields null.
	        if (rs.next()) {
	        	appID = rs.getString(1);
	        }
	    } 
		catch (SQLException e) {
	        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	    }	
	      
	    return appID;   
	}
	
	private String getOptEvtMonColumns(ArrayList optEvtMonColumns) {
		 
		String resultStr = new String();
		   	
		StringBuffer evtData = new StringBuffer();
		 
		boolean isEvtData = false;
		 
		// Each name becomes ", name " so the result can follow a fixed column list. For ["A","B"]
		// the buffer is ", A , B ", and the trailing space is then removed to give ", A , B". An
		// empty list returns an empty string.
		for (Iterator itr = optEvtMonColumns.iterator(); itr.hasNext(); ) {
			evtData.append(", ");
			evtData.append((String)itr.next());
		 		
			evtData.append(" ");
			isEvtData = true;
		}
		   	
		if (isEvtData) {
			// We have data:
			//  - remove last space
			int ind = evtData.lastIndexOf(" ");				
			// lastIndexOf finds the trailing space added in the final pass, so only that one
			// character is removed.
			evtData.replace(ind, ind + 1, "");
			resultStr = evtData.toString();
		}
		 
		return resultStr;
	}
	
	/**
	 * Runs and profiles the stored procedure.
	 */
	protected void runAndProfileRoutine() {
		
		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
    		RoutinesCoreUIPlugin.getTraceManager().entering(this.getClass().getName(), "runAndProfileRoutine()");
    	}
        
        // get parameters and prompt user to enter input values.
		List inputs = routine.getInputParameters();
		
		rOptions = new RunOptions();
		// The parameter list comes from the routine and its connection; RunDialog writes the
		// entered values into these same RunOptions.
		rOptions.setParamListForRun( APIUtil.getParametersForRun(routine, getConnectionInfo(routine)));

		// A routine with no input parameters skips the dialog and saveRunProfile and runs at once.
		if (inputs.size() > 0) {  // prompt run dialog to enter input values.
			RunDialog runDialog = new RunDialog(shell, "RUN", routine);
			runDialog.setRunOptions(rOptions);
			runDialog.open();
			// Cancel or failed value entry returns before services are created, so no listener is
			// registered and nothing is shown in the results view.
			if (!runDialog.isOK()) {
				return;
			}
			if (!runDialog.setReturnValues()) {
				return;
			}
			
			//Persist run settings
			saveRunProfile(routine, runDialog);
		}
		
		// Check whether the maxRowPreference is set.
		int maximumRows = -1;
		int valLength = -1;

		// maximumRows stays -1 unless the row-limit preference is on; valLength becomes
		// Integer.MAX_VALUE unless the LOB-length limit is on. With both off, the options get -1
		// and Integer.MAX_VALUE.
		boolean limit = RDBCorePlugin.getDefault().getPluginPreferences().getBoolean("OUTPUT_PREFERENCE_LIMIT_ROWS_RETRIEVED");
		if (limit) { // limit rows returned
			maximumRows = RDBCorePlugin.getDefault().getPluginPreferences().getInt("OUTPUT_PREFERENCE_MAX_ROW_RETRIEVED");
		}

		boolean isLimitLOB = RoutinePreferences.getPreferenceStore().getBoolean("OUTPUT_LIMIT_LOB_LENGTH");
		if (isLimitLOB) { 
			valLength = RDBCorePlugin.getDefault().getPluginPreferences().getInt("OUTPUT_PREFERENCE_MAX_LOB_LENGTH");
		}
		else {
			valLength = Integer.MAX_VALUE;
		}

		//Get services
		ConnectionInfo conn = DatabaseResolver.determineConnectionInfo(routine);
		services = ServicesAPI.getServices(conn, routine);
		// Must be registered before services.run, otherwise build, run and statement events would
		// never reach actionCompleted or actionStatusChanged.
		services.addListener(this);
		
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
		String uniqueid = OutputViewUtil.getUniqueId(routine, conn);
		IConnectionProfile profile = conn.getConnectionProfile();
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		// Only outItem is opened in the results view here; the before-run and after-run entries
		// are opened in actionStatusChanged when a message for them arrives.
		beforeRunOutItem = new OperationCommand(11, NLS.bind(RoutinesCoreUIMessages.BEFORE_RUN_OPERATION,new Object[]{uniqueid}) , routine.getName(), profile.getName(),dbName);
		outItem = new OperationCommand(13, NLS.bind(RoutinesCoreUIMessages.RP_TITLE, new Object[]{uniqueid}), routine.getName(), profile.getName(),dbName);
		resultsView.createNewInstance(outItem, null);
		afterRunOutItem = new OperationCommand(12, NLS.bind(RoutinesCoreUIMessages.AFTER_RUN_OPERATION, new Object[]{uniqueid}), routine.getName(), profile.getName(),dbName);

		try {
			//check for connection
			ConnectionInfo dbConn = DatabaseResolver.determineConnectionInfo(routine); 
			boolean isConOK = true;

			//cancelled by user
			if (!isConOK) {
				resultsView.appendStatusMessage(outItem, NLS.bind(RoutinesCoreUIMessages.DENIED_CONNECTION, new String[]{dbConn.toString()} ));
				resultsView.updateStatus(outItem, 6);
				return;
			}

			rOptions.setMaxRowsRetrieval(maximumRows);
			rOptions.setMaxColumnLength(valLength);
			// With the run on a separate thread, actionCompleted may be called off the UI thread,
			// which is why it reaches the UI through Display.asyncExec and syncExec.
			rOptions.setDoInSeparateThread(true);
			// A routine without a schema leaves the current schema option unset.
			if(routine.getSchema() != null)
			    rOptions.setCurrentSchema(routine.getSchema().getName());
			// The project current path is used only for runs started from a project; from the
			// server view it is left unset.
			if(!fromServerPerspective){
				IProject project = ProjectHelper.getProject(routine);
				String projPath = ProjectHelper.getCurrentPath(project);
				rOptions.setCurrentPath(projPath);
			}
			services.run(rOptions);

		} catch (Exception e) {
			// Any failure while setting up or starting the run is logged and reported on outItem.
			// The entry receives status 2, the error text and a failure line naming the routine,
			// and then status 6.
			RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			resultsView.updateStatus(outItem, 2);
			resultsView.appendStatusMessage(outItem, NLS.bind(RoutinesCoreUIMessages.MSG_INFO_106,new String[]{e.getMessage()}) );
			Object[] subs = { routine.toString() };
			resultsView.appendStatusMessage(outItem, NLS.bind(RoutinesCoreUIMessages.R_FAILED, subs));
			resultsView.updateStatus(outItem, 6);
		}
		
		if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			RoutinesCoreUIPlugin.getTraceManager().exiting(this.getClass().getName(), "runAndProfileRoutine()");
		}
	}
	
	/**
	 * get the default run settings from the passed routine
	 * @param rt - the routine
	 * @return DB2RoutineRun - the run
	 */
	public static DB2RoutineRun getRLRun(Routine rt) {
		// Returns the routine's run model and overwrites its name, description and auto-commit
		// flag on every call, so auto-commit always starts from the PROCESS_COMMIT_RUN preference.
		DB2RoutineRun aRun = ModelUtil.getDB2RoutineRun((DB2Routine)rt); 
		aRun.setName("Default");
		aRun.setDescription("Default run settings profile");
		boolean commitRun = RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_COMMIT_RUN");
		aRun.setAutoCommit(commitRun);
		
		return aRun;
	}
	
	/**
	 * get or create a pre-run DB2RoutineExecution
	 * @param run - the run
	 * @return DB2RoutineExecution - the pre-execution
	 */
	public static DB2RoutineExecution getPreExecution(DB2RoutineRun run) {
		List exeList = run.getPreExecution();
		// Creates a pre-execution with an empty statement only when the list is empty; otherwise
		// the first entry is returned and any others are ignored.
		if (exeList.isEmpty()) {
			ModelFactory mf = ModelFactory.getInstance();
			DB2RoutineExecution exe = mf.createPreExecution(run);
			exe.setStatement("");
			return exe;
		} 
		return (DB2RoutineExecution)exeList.get(0);
	}
	
	/**
	 * get or create a post-run DB2RoutineExecution
	 * @param run - the run
	 * @return DB2RoutineExecution - the post-execution
	 */
	public static DB2RoutineExecution getPostExecution(DB2RoutineRun run) {
		List exeList = run.getPostExecution();
		// Same get-or-create rule as getPreExecution, applied to the post-execution list.
		if (exeList.isEmpty()) {
			ModelFactory mf = ModelFactory.getInstance();
			DB2RoutineExecution exe = mf.createPostExecution(run);
			exe.setStatement("");
			return exe;
		} 
		return (DB2RoutineExecution)exeList.get(0);
	}
	
	/**
	 * try to get a pre-run DB2RoutineExecution
	 * @param run - the run
	 * @return DB2RoutineExecution - the pre-execution
	 */
	public static DB2RoutineExecution findPreExecution(DB2RoutineRun run) {
		// Unlike getPreExecution, never creates an entry; callers must handle null when the run
		// has no pre-execution.
		List exeList = run.getPreExecution();
		if (exeList.isEmpty()) {
			return null;
		} 
		return (DB2RoutineExecution)exeList.get(0);
	}
	
	/**
	 * try to get a post-run DB2RoutineExecution
	 * @param run - the run
	 * @return DB2RoutineExecution - the post-execution
	 */
	public static DB2RoutineExecution findPostExecution(DB2RoutineRun run) {
		// Returns null rather than creating a post-execution when the list is empty.
		List exeList = run.getPostExecution();
		if (exeList.isEmpty()) {
			return null;
		} 
		return (DB2RoutineExecution)exeList.get(0);
	}
	
	/**
	 * create the run profile with pre and post execution
	 * @param rt - the routine
	 */
	public static void createRunProfile(Routine rt) {
		// Called only for its side effects: it makes sure the default run and both execution
		// entries exist in the model.
		DB2RoutineRun aRun = getRLRun(rt);
		getPreExecution(aRun);
		getPostExecution(aRun);
		
	}
	
	/**
	 * save the run profile with pre and post execution
	 * using the parms in the dialog
	 * @param rt - the routine
	 * @param dialog - the running dialog
	 */
	public static void saveRunProfile(Routine rt, RunSettingDialog dialog) {
		DB2RoutineRun aRun = getRLRun(rt);
		DB2RoutineExecution preExe = getPreExecution(aRun);
		DB2RoutineExecution postExe = getPostExecution(aRun);
		// Copies the dialog's commit flag and pre/post action text into the default run, replacing
		// any earlier statements.
		aRun.setAutoCommit(dialog.getCommitRun());
		preExe.setStatement(dialog.getPreActions());
		postExe.setStatement(dialog.getPostActions());
		
	}
	
	/**
	 * Does nothing for the run dialog.
	 * @param rt - the routine
	 * @param dialog - the running dialog
	 */
	public static void saveRunProfile(Routine rt, RunDialog dialog) {
	}
	/**
	 * @param object - 
	 * Can be an instance of Select, ProcedureCall, DBAPIResult or ResultSet
	 * Select and ProcedureCall correspond to basic select or 
	 * call query and are passed for returning results only.
	 * ResultSet corresponds to results returned
	 * @param eventInfo
	 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
			
		// Run completion handler: the listener is removed first, so no further events from these
		// services reach this object.
		if (eventInfo instanceof RunActionEvent) {
			
			services.removeListener(this);
			
			// Display messages returned from backend.
			if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
				ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
			}
			
			// Normal completion.
			if (eventInfo.getActionEventCode() == 2) {
				
				// Only event code 2 reaches this block; any other run code marks outItem with
				// status 6 and skips profiling data collection.
				try {
					// Input and output parameters, if any.
					EList<Parameter> modelParms = services.getParameterListForRun();
					
					List<org.eclipse.datatools.sqltools.result.Parameter> resultViewParms = null;
					
					// Show results if applicable.
					if (object instanceof ProcedureCall) {
						// Parameters are shown only when the model has a non-empty run parameter
						// list; result sets are appended either way.
						if (modelParms != null && !modelParms.isEmpty()) {
							resultViewParms = ResultsViewUtil.createResultsViewParameters( 
													(ProcedureCall)object, modelParms, getConnectionInfo(routine));
							// Show parameters in Result panel.
							ResultsViewAPI.getInstance().showParameters(outItem, resultViewParms);
						}
						
						// Final results if applicable.
						int maxRowCount = ResultsViewAPI.getInstance().getMaxRowPreference();
						int maxDisplayRowCount = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
						ResultsViewUtil.appendResultToOutputView(outItem, (ProcedureCall)object, maxRowCount, maxDisplayRowCount);
						
					}
					else if (object instanceof Select) {
						if (modelParms != null && !modelParms.isEmpty()) {
							resultViewParms = ResultsViewUtil.createResultsViewParameters( 
												(Select)object, modelParms, getConnectionInfo(routine));
							ResultsViewAPI.getInstance().showParameters(outItem, resultViewParms);
						}
						
						// Final results if applicable.
						int maxRowCount = ResultsViewAPI.getInstance().getMaxRowPreference();
						int maxDisplayRowCount = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
						ResultsViewUtil.appendResultToOutputView(outItem, (Select)object, maxRowCount, maxDisplayRowCount);
					}
					else if (object instanceof DBAPIResult) {
						// The select bean inside the result is cast to Select to build the
						// parameter view, and its ResultSet is appended directly.
						dbapiResult = (DBAPIResult)object;
						
						// Show parameters in Result panel.
						if (modelParms != null && !modelParms.isEmpty()) {
							resultViewParms = ResultsViewUtil.createResultsViewParameters(
										(Select)dbapiResult.getSelectBean(), modelParms, getConnectionInfo(routine));
							ResultsViewAPI.getInstance().showParameters(outItem, resultViewParms);
						}
						
						ResultsViewAPI.getInstance().appendResultSet(outItem, (java.sql.ResultSet)dbapiResult.getResult());
					}
				} 
				catch (Exception e) {
					// Errors while showing results are reported on outItem, but profiling data
					// collection below still runs.
					RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					ResultsViewAPI.getInstance().appendStatusMessage(outItem, RoutinesCoreUIMessages.RUN_RESULT_ERROR+" - "+e.getMessage() );
					ResultsViewAPI.getInstance().updateStatus(outItem, 6);
				}
				
				// Profiling data is collected only when a default Display exists; otherwise the
				// monitors are not stopped here.
				Display display = Display.getDefault();
				if (display != null) {
					// Set current schema to the current user
				    setCurrentSchemaToUSER();
				    
					// A new DbAccess on the same shared connection, since the monitors were
					// started in that session.
					ConnectionInfo dbCon = DatabaseResolver.determineConnectionInfo(routine);
				    DbAccess dbAccess2 = new DbAccess();
				    dbAccess2.setI_dbConn(dbCon.getSharedConnection()); 		
				    	
				    SqlScript sqlScript = new SqlScript();
				    
				    // Only stop script 1 is issued; a failure is logged and discovery data is
				    // still read.
				    String sql = sqlScript.getSqlScriptToStopEvtMon(1);
				    
				    try {
				    	if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				    		RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
				    				this.getClass().getName(),
				    				"createDialogArea()", 
				    				"sql before execute = {0}", 
				    				sql); 		
				    	}
				    	
				    	dbAccess2.doSql(sql);
				    	
				    	if (RoutinesCoreUIPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				    		RoutinesCoreUIPlugin.getTraceManager().logp(Level.FINEST, 
				    				this.getClass().getName(),
				    				"createDialogArea()", 
				    				"sql after execute success= {0}", 
				    				sql); 		
				    	}
				    } 
				    catch (SQLException e) {
				    	RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				    }

				    boolean isRemote = false;
					
				    // Rows of captured monitor data; an empty result means nothing was recorded
				    // for the run.
				    final Object[][] data1 = dbAccess2.getDiscoveryData(isRemote);
				    
				    // The warning is queued with asyncExec so this callback does not wait for the
				    // user; outItem then receives status 3.
				    if (data1.length == 0) {
					    display.asyncExec(new Runnable() {
						  public void run() {
						    	
							MessageDialog.openWarning(Display.getCurrent().getActiveShell(), 
						    			NLS.bind(RoutinesCoreUIMessages.RP_TITLE_NO_PROFILING_DATA_CAPTURED, null), 
							            NLS.bind(RoutinesCoreUIMessages.RP_MESSAGE_NO_PROFILING_DATA_CAPTURED, null));
						  }
					    });
					    
					    ResultsViewAPI.getInstance().updateStatus(outItem, 3);
				    } else {
				    	
					    // syncExec blocks this thread until the filter dialog closes, so
					    // restoreCurrentSchema runs only after the user is done. data1 is final so
					    // the Runnable can read it.
					    display.syncExec(new Runnable() {
					
					    	public void run() {
					    		// A fresh parent shell for the dialog, disposed once the dialog
					    		// closes.
					    		Shell dialogShell = new Shell();
					    		RunProfilingFilterDialog rpfDialog = new RunProfilingFilterDialog(dialogShell, 
					    				                                    routine, 
					    				                                    evtData, 
					    				                                    data1,
					    				                                    outItem);
					    
					    		rpfDialog.open();
					    		
					    		// If the dialog is cancelled the entry is given status 3 here; on
					    		// OK, outItem is passed to the dialog itself.
					    		if (! rpfDialog.isOK()) {
					    			ResultsViewAPI.getInstance().updateStatus(outItem, 3);
					    		}
					    		dialogShell.dispose();
					        
					    	}
					    });
				    }
				    // Now restore the schema
				    restoreCurrentSchema();
				}
			}
			else {
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			}
		} 
		else if (eventInfo instanceof BuildActionEvent) {
			BuildActionEvent bae = (BuildActionEvent)eventInfo;
			// For build code 4 the message is shown only when the event reports that the routine
			// does not already exist.
			if (bae.getActionEventCode() == 4) {
				if (!bae.isRoutineExists() && bae.getMessage() != null && bae.getMessage().length() > 0) {
					ResultsViewAPI.getInstance().appendStatusMessage(outItem, bae.getMessage());
				}
			}
			
			else if (bae.getActionEventCode() == 2 || bae.getActionEventCode() == 3) {
				// Build codes 2 and 3 copy the specific name, the package name and the built flag
				// from the event into the routine model.
				if (bae.getMessage() != null && bae.getMessage().length() > 0) {
			 		ResultsViewAPI.getInstance().appendStatusMessage(outItem, bae.getMessage());
 				}
				if (bae.getSpecificName() != null){
					routine.setSpecificName(bae.getSpecificName());
				}
				if (bae.getSQLPackageName() != null){
					DB2Source source = (DB2Source)routine.getSource();
					if (source != null){
						source.setDb2PackageName(bae.getSQLPackageName());
					} 
				} 
				
				// Only the first extended options entry is marked as built.
				EList extOptList = routine.getExtendedOptions();
				if ( extOptList != null && extOptList.size() > 0){
					DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
					extOpts.setBuilt(true);
				}
				
				// updateModel changes the routine model, so it is queued on the UI thread when a
				// display exists and called directly when none does.
				Display display = Display.getDefault();
				if (display != null) {
					display.asyncExec(new Runnable() {
						public void run(){
							//update parm sig and change state
							updateModel();
						}
					});
				} else {
					updateModel();
				}
			}
		}
		else if (eventInfo instanceof ExcuteBeforeRunStatementActionEvent){
			// Before-run and after-run statement results go to their own entries rather than
			// outItem.
			showBeforeAfterRunResult( object , eventInfo, beforeRunOutItem);
		}
		
		else if (eventInfo instanceof ExcuteAfterRunStatementActionEvent){
			showBeforeAfterRunResult( object, eventInfo, afterRunOutItem);			
		}

		//Display other events
		else {
		   // Display messages returned from backend.
			if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
				// Any other event type writes its message to outItem; code 2 sets status 3 and
				// code 4 sets status 6, and other codes leave the status unchanged.
				ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
			}
			
			// Normal completion.
			if (eventInfo.getActionEventCode() == 2) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 3);
			}
			else if (eventInfo.getActionEventCode() == 4) {
				ResultsViewAPI.getInstance().updateStatus(outItem, 6);
			}
		}
	}
	
	// Shows a ResultSet or ProcedureCall from a before-run or after-run statement in the given
	// entry. Code 2 also sets status 3, or status 6 if displaying fails, and code 4 sets status 6.
	private void showBeforeAfterRunResult(Object object, ActionEvent eventInfo, OperationCommand runItem){		
		if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
			ResultsViewAPI.getInstance().appendStatusMessage(runItem, eventInfo.getMessage());	
		}
		// Normal completion.
		if (eventInfo.getActionEventCode() == 2) {
			try{
				if (object instanceof ResultSet){
					ResultsViewAPI.getInstance().appendResultSet(runItem, (ResultSet)object); 
				}else if (object instanceof ProcedureCall){
					int maxRowCount = ResultsViewAPI.getInstance().getMaxRowPreference();
                    int maxDisplayRowCount = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
					ResultsViewUtil.appendResultToOutputView(runItem, (ProcedureCall)object, maxRowCount, maxDisplayRowCount);
				}
				ResultsViewAPI.getInstance().updateStatus(runItem, 3);
			}
			catch (Exception e) { 
				RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				ResultsViewAPI.getInstance().appendStatusMessage(runItem, e.getMessage());
				ResultsViewAPI.getInstance().updateStatus(runItem, 6);
			}			
		}
		else if (eventInfo.getActionEventCode() == 4) {
			ResultsViewAPI.getInstance().updateStatus(runItem, 6);
		}	
	}
	
	/**
	 * When a actionStatusChanged event is received,
	 * post message into appropriate view.
	 * 
	 * @param ae
	 */
	public void actionStatusChanged(ActionEvent ae) {
		// Events with no message are ignored. For before-run and after-run statements,
		// createNewInstance is called with every message, so the entry is opened before text is
		// appended to it.
		if ((ae.getMessage() != null) && (ae.getMessage().length() > 0)) {
			if (ae instanceof ExcuteBeforeRunStatementActionEvent){
				ResultsViewAPI.getInstance().createNewInstance(beforeRunOutItem, null);
				ResultsViewAPI.getInstance().appendStatusMessage(beforeRunOutItem, ae.getMessage());
			} else if (ae instanceof ExcuteAfterRunStatementActionEvent){
				ResultsViewAPI.getInstance().createNewInstance(afterRunOutItem, null);
				ResultsViewAPI.getInstance().appendStatusMessage(afterRunOutItem, ae.getMessage());
			} else {
				ResultsViewAPI.getInstance().appendStatusMessage(outItem, ae.getMessage());
			}
		}
	}
	
	private void updateModel(){
		// Saves the current parameter signature as the original one and clears the change state,
		// so a freshly built routine is not shown as modified.
		String parmSig = ModelUtil.getParameterSignature( routine, false, false);
		routine.setOrigParmSig(parmSig);
		//reset changeState
		routine.setChangeState(0);
	}
	
    /**
     * Set the current schema to the current user id.
     */
    protected void setCurrentSchemaToUSER(){
    	// Every failure, including a missing profile or property, is logged and leaves the session
    	// schema as it was.
    	ConnectionInfo dbCon = DatabaseResolver.determineConnectionInfo(routine);
        try {
            DatabaseService dbService = ServiceFactory.createDatabaseService(dbCon, dbCon.getSharedConnection());
            // Saves the CURRENT SCHEMA special register value, which restoreCurrentSchema later
            // writes back as the current schema. If an exception is thrown before this assignment,
            // the field keeps whatever it held from an earlier call.
            previousCurrentSchema = dbService.getSpecialRegister("CURRENT SCHEMA");
            // The user name from the connection profile is converted to an authorization ID before
            // it is used as the schema name.
            String authID = dbCon.getConnectionProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.username");
            dbService.setCurrentSchema(SQLIdentifier.convertAuthID(authID, dbCon));
            
        }
        catch (Exception e) {
            RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
        }
    }
    
    /**
     * If previousCurrentSchema has been set, then restore it into the current session.
     */
    protected void restoreCurrentSchema()
    {
    	ConnectionInfo dbCon = DatabaseResolver.determineConnectionInfo(routine);
        // When setCurrentSchemaToUSER never read a schema the session is left as it is; the field
        // is not cleared after restoring.
        if (previousCurrentSchema != null)
        {
            try {
                 DatabaseService dbService = ServiceFactory.createDatabaseService(dbCon, dbCon.getSharedConnection());
                 dbService.setCurrentSchema(previousCurrentSchema);
            }
            catch (Exception e) {
                RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
            }
        }
    }
	
	// Resolves a fresh ConnectionInfo on every call; it is used to build run parameters and
	// results-view parameters.
	protected ConnectionInfo getConnectionInfo(Routine routine) {
		return DatabaseResolver.determineConnectionInfo(routine);
	}
}
