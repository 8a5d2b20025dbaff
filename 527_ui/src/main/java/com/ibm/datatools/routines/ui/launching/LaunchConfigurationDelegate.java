package com.ibm.datatools.routines.ui.launching;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunPLSQLRoutineProfiling;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.ui.util.DefaultRoutineParameterValuesHandler;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.eclipse.datatools.sqltools.result.internal.core.IResultManager;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * This class executes the test configuration launch.
 */

public class LaunchConfigurationDelegate implements
		ILaunchConfigurationDelegate {

	// test configuration keys
	public final static String ConnectionProfile = "RunRoutineConfiguration.ConnectionProfile"; //$NON-NLS-1$
	public final static String RoutineSchema = "RunRoutineConfiguration.RoutineSchema"; //$NON-NLS-1$
	public final static String RoutineName = "RunRoutineConfiguration.RoutineName"; //$NON-NLS-1$
	// unique name defining the routine including the signature
	public final static String RoutineMangledName = "RunRoutineConfiguration.RoutineMangledName"; //$NON-NLS-1$
	public static final String RoutineSignature = "RunRoutineConfiguration.RoutineSignature"; // routine signature //$NON-NLS-1$
	public static final String RoutineVersion = "RunRoutineConfiguration.RoutineVersion"; //$NON-NLS-1$
	public final static String RoutineType = "RunRoutineConfiguration.RoutineType"; //$NON-NLS-1$
	public final static String RoutineTypeSP = "RunRoutineConfiguration.StoredProcedure"; //$NON-NLS-1$
	public final static String RoutineTypeUDF = "RunRoutineConfiguration.UserDefinedFunction"; //$NON-NLS-1$
	public final static String RoutineTypePackageSP = "RunRoutineConfiguration.PackageStoredProcedure"; //$NON-NLS-1$
	public final static String RoutineTypePackageUDF = "RunRoutineConfiguration.PackageUserDefinedFunction"; //$NON-NLS-1$
	public static final String RoutinePackageName = "RunRoutineConfiguration.RoutinePackageName"; //$NON-NLS-1$
	public static final String DefaultSchema = "RunRoutineConfiguration.DefaultSchema"; //$NON-NLS-1$

	// baseline comparison information
	public static final String EnableComparison = "RunRoutineConfiguration.EnableComparison"; //$NON-NLS-1$
	public static final String BaselineDesc = "RunRoutineConfiguration.BaselineDesc"; //$NON-NLS-1$
	public static final String UseOutputAsBaseline = "RunRoutineConfiguration.UseOutputAsBaseline"; //$NON-NLS-1$

	protected final ResultsViewAPI resultsViewAPI = ResultsViewAPI
			.getInstance();
	protected final SQLXStatementSupport stmtSupport = new SQLXStatementSupport();

	// launch type
	public static final String ROUTINES_LAUNCHTYPE = "com.ibm.datatools.routines.ui.launchConfigurationType"; //$NON-NLS-1$
	public static final String ROUTINES_LAUNCHGROUP = "com.ibm.datatools.routines.ui.launchGroup"; //$NON-NLS-1$

	/**
	 * Launches the test configuration.
	 * 
	 * @param configuration
	 *            ILaunchConfiguration
	 * @param mode
	 *            String
	 * @param launch
	 *            ILaunch
	 * @param monitor
	 *            IProgressMonitor
	 * @throws CoreException
	 */
	public void launch(ILaunchConfiguration configuration, String mode,
			ILaunch launch, IProgressMonitor monitor) throws CoreException {
		IStatus currentStatus = Status.OK_STATUS;
		boolean commitChanges = true;

		// get test configuration values
		String profileName = configuration.getAttribute(ConnectionProfile,
				(String) null);
		String routineSchemaName = configuration.getAttribute(RoutineSchema,
				(String) null);
		String mangledName = configuration.getAttribute(RoutineMangledName,
				(String) null);
		String routineType = configuration.getAttribute(RoutineType,
				(String) null);
		String projectName = configuration.getAttribute(
				"ServiceOptions.Project", ""); //$NON-NLS-1$ //$NON-NLS-2$
		String packageName = configuration.getAttribute(RoutinePackageName,
				(String) null);
		String routineVersion = configuration.getAttribute(RoutineVersion,
				(String) null);
		IProject project = ProjectHelper.findProject(projectName);
		boolean savedAutoCommit = true;
		RunPLSQLRoutineProfiling profiler = null;

		ILaunchConfigurationWorkingCopy configurationWorkingCopy = configuration
				.getWorkingCopy();

		// give an error if the routine information wasn't retrieved
		if ((project == null) || (routineSchemaName == null)
				|| (mangledName == null) || (routineType == null)) {
			displayErrorMessage(configuration,
					RoutinesMessages.LaunchConfigurationDelegate_NoRoutine);
			return;
		}

		// find the Routine object in the specified project
		Routine routine = LaunchUtil.findRoutineInProject(project,
				routineSchemaName, mangledName, routineType, packageName,
				routineVersion);
		if (routine == null) {
			String routineSig = configuration.getAttribute(
					RoutineSignature, ""); //$NON-NLS-1$
			displayErrorMessage(
					configuration,
					NLS.bind(
							RoutinesMessages.LaunchConfigurationDelegate_RtnNotFound,
							routineSig));
			return;
		}

		// get connection
		IConnectionProfile conProfile = ProfileManager.getInstance()
				.getProfileByName(profileName);
		String databaseName = ConnectionProfileUtility
				.getDatabaseName(conProfile);

		// verify a connection was obtained
		if (!ConnectionProfileUtility.isConnected(conProfile)
				|| ConnectionProfileUtility.isWorkingOffline(conProfile)) {
			displayErrorMessage(configuration, NLS.bind(
					RoutinesMessages.LaunchConfigurationDelegate_NoActiveConnection, conProfile.getName()));
			return;
		}
		ConnectionInfo conInfo = ConnectionProfileUtility
				.getConnectionInfo(conProfile);
		if (conInfo == null) {
			displayErrorMessage(configuration, NLS.bind(
					RoutinesMessages.LaunchConfigurationDelegate_ConnNotObtained, conProfile.getName()));
			return;
		}
		Connection con = conInfo.getSharedConnection();

		// get run options for running the test configuration
		RunOptions configurationRunOptions = new RunOptions();
		configurationRunOptions.initializeOptions(configuration);
		// Holding the operation open keeps the results view entry active so later steps (scripts,
		// comparisons) can still add sub-results and set the final status.
		configurationRunOptions.setHoldOperationOpen(true);

		boolean gatherPerformanceInfo = configurationRunOptions
				.getGatherPerformanceInfo();
		commitChanges = configurationRunOptions.getCommitChanges();

		// This ID names both the results view commands and the comparison result objects, so the
		// same routine and profile always map to the same label.
		String uniqueID = OutputViewUtil.getUniqueIdWithVersion(routine,
				conProfile);

		OperationCommand configurationOperationCommand = getConfigurationOperationCommand(
				configuration, conProfile, databaseName, uniqueID,
				gatherPerformanceInfo);
		configurationRunOptions
				.setOperationCommand(configurationOperationCommand);
		// Set again after the operation command is attached; both calls set the same value.
		configurationRunOptions.setHoldOperationOpen(true);

		OperationCommand runRoutineCommand = null;
		// With profiling, a separate run command is nested under the configuration command so
		// profiling results and the routine run appear as siblings; without it, the configuration
		// command itself receives all routine output.
		if (configurationRunOptions.getGatherPerformanceInfo()) {
			runRoutineCommand = new OperationCommand(
					13,
					RoutinesMessages.LaunchConfigurationDelegate_RunPrefix + uniqueID,
					null, profileName, databaseName);
			resultsViewAPI.createSubInstance(configurationOperationCommand,
					runRoutineCommand, null);
			// display the Routine command with +/- so additional result may be
			// inserted
			resultsViewAPI.getResultInstance(runRoutineCommand)
					.setMayHaveSubResults(true);

		} else {
			runRoutineCommand = configurationOperationCommand;
		}

		// get the before and after run scripts including terminators
		String beforeRunScript = configuration.getAttribute(
				"RunRoutineConfiguration.BeforeRunScript", (String) null); //$NON-NLS-1$
		String beforeRunStmtTerminator = configuration.getAttribute(
				"RunRoutineConfiguration.BeforeRunStmtTerminator", ";"); //$NON-NLS-1$ //$NON-NLS-2$
		String afterRunScript = configuration.getAttribute(
				"RunRoutineConfiguration.AfterRunScript", (String) null); //$NON-NLS-1$
		String afterRunStmtTerminator = configuration.getAttribute(
				"RunRoutineConfiguration.AfterRunStmtTerminator", ";"); //$NON-NLS-1$ //$NON-NLS-2$

		// prepare the profiler object if gathering performance info
		if (gatherPerformanceInfo) {
			profiler = new RunPLSQLRoutineProfiling(routine, conInfo, con,
					true, configurationRunOptions);
			profiler.setup(configurationRunOptions);
		}

		// run the test configuration
		try {
			// set auto-commit mode to false; save the current setting
			savedAutoCommit = setAutoCommitToFalse(con);

			// run the before SQL script if it exists
			if ((beforeRunScript != null) && (beforeRunScript.length() > 0)) {
				OperationCommand beforeRunCommand = new OperationCommand(
						11,
						RoutinesMessages.LaunchConfigurationDelegate_BeforeRun,
						null, profileName, databaseName);
				IStatus beforeStatus = runSQLScript(conProfile, con,
						beforeRunScript, beforeRunStmtTerminator,
						beforeRunCommand, runRoutineCommand);
				currentStatus = getMaxStatus(beforeStatus, currentStatus);
			}

			// continue if no error occurred with the before SQL script
			if (!errorEncountered(currentStatus)) {

				// get run options for the run to run the routine - the routine
				// operation command should be parented to the test
				// configuration run command, and should contain the test
				// configuration run command's run options if a performance
				// analysis is being done
				RunOptions routineRunOptions = null;
				// Without profiling, the routine writes straight into the configuration command;
				// with profiling, it gets its own options parented to the configuration command so
				// its output is nested under that command.
				if (!gatherPerformanceInfo) {
					routineRunOptions = configurationRunOptions;
				} else {
					routineRunOptions = new RunOptions();
					routineRunOptions.setHoldOperationOpen(true);
					routineRunOptions.setOperationCommand(runRoutineCommand);
					routineRunOptions
							.setParentOperationCommand(configurationRunOptions
									.getOperationCommand());
				}

				// insert the parameters in the run options
				try {
					// Parameters are read from the server rather than from the local model so the
					// run matches the routine as it is deployed; saved input values from the
					// configuration are then loaded into those parameters.
					EList<Parameter> routineParameters = APIUtil
							.getParametersForRoutineFromServer(routine, conInfo);
					routineRunOptions.setParameters(routineParameters);
					DefaultRoutineParameterValuesHandler
							.loadInputParametersToRunOptions(routineRunOptions,
									configuration);
				} catch (Exception e) {
					RoutinesUILog
							.error("com.ibm.datatools.routines.ui", //$NON-NLS-1$
									"ERROR- LaunchConfigurationDelegate.launch(): Error retrieving parameters", e); //$NON-NLS-1$
					resultsViewAPI.appendStatusMessage(runRoutineCommand,
							e.getMessage());
					if (gatherPerformanceInfo) {
						resultsViewAPI.updateStatus(runRoutineCommand,
								6);
					}
					resultsViewAPI.updateStatus(
							configurationOperationCommand,
							6);
					configurationWorkingCopy
							.setAttribute(
									"testStatus", //$NON-NLS-1$
									RoutinesMessages.TestStatus_Fail);
					// This early return still passes through finally; the status is set to
					// CANCEL so the transaction, including the before-script's work, is rolled back.
					currentStatus = Status.CANCEL_STATUS;
					return;
				}

				// run the test configuration
				if (!gatherPerformanceInfo) {
					RunRoutine runner = new RunRoutine(routine, conInfo, con);

					// clear the before and after run scripts in the run options
					// while the routine itself is run
					configurationRunOptions.setBeforeRunScript(null);
					configurationRunOptions.setAfterRunScript(null);
					IStatus runRoutineStatus = runner.run(
							configurationRunOptions);

					// restore the scripts to the run options
					configurationRunOptions.setBeforeRunScript(beforeRunScript);
					configurationRunOptions.setAfterRunScript(afterRunScript);
					currentStatus = getMaxStatus(runRoutineStatus,
							currentStatus);

				} else {
					IStatus profileRoutineStatus = profiler
							.run(configurationRunOptions,
									routineRunOptions);
					currentStatus = getMaxStatus(profileRoutineStatus,
							currentStatus);
				}

				// only continue if no error occurred with the routine run
				if (!errorEncountered(currentStatus)) {

					// check if comparison should be run
					boolean enableComparison = configuration.getAttribute(
							EnableComparison, false);
					if (enableComparison) {
						// run the comparison
						IStatus compareResultStatus = compareResults(
								configuration,
								configurationOperationCommand,
								runRoutineCommand, 
								project,
								configurationWorkingCopy, uniqueID, routine, monitor);
						currentStatus = getMaxStatus(compareResultStatus,
								currentStatus);
					}

					// run the after SQL script if it exists
					if ((afterRunScript != null) && (afterRunScript.length() > 0)) {
						OperationCommand afterRunCommand = new OperationCommand(
								12,
								RoutinesMessages.LaunchConfigurationDelegate_AfterRun,
								null, profileName, databaseName);
						IStatus afterRunStatus = runSQLScript(conProfile, con,
								afterRunScript, afterRunStmtTerminator,
								afterRunCommand, runRoutineCommand);
						currentStatus = getMaxStatus(afterRunStatus,
								currentStatus);
					}
					if (!errorEncountered(currentStatus)) {

						// get the status to set on the pass icon
						// - 3 for an OK severity IStatus
						// - 4 for any other non-error IStatus
						int commandStatus;
						// Status 3 marks a clean pass and 4 a pass with warnings or info; any
						// ERROR or CANCEL was already sent to the fail branch.
						if (currentStatus.getSeverity() == Status.OK) {
							commandStatus = 3;
						} else {
							commandStatus = 4;
						}

						// set the status on the test configuration and if
						// performance analysis was performed, the run Routine
						// commands
						if (gatherPerformanceInfo) {
							resultsViewAPI.updateStatus(runRoutineCommand,
									commandStatus);
						}
						resultsViewAPI.updateStatus(
								configurationOperationCommand, commandStatus);

						// update the test status indicating pass
						configurationWorkingCopy.setAttribute(
								"testStatus", //$NON-NLS-1$
								RoutinesMessages.TestStatus_Pass);

					} else {
						// update the test status indicating fail
						if (gatherPerformanceInfo) {
							resultsViewAPI.updateStatus(runRoutineCommand,
									6);
						}
						resultsViewAPI.updateStatus(
								configurationOperationCommand,
								6);
						configurationWorkingCopy
								.setAttribute(
										"testStatus", //$NON-NLS-1$
										RoutinesMessages.TestStatus_Fail);
					}
				} else {
					// update the test status indicating fail
					if (gatherPerformanceInfo) {
						resultsViewAPI.updateStatus(runRoutineCommand,
								6);
					}
					resultsViewAPI.updateStatus(configurationOperationCommand,
							6);
					configurationWorkingCopy
							.setAttribute(
									"testStatus", //$NON-NLS-1$
									RoutinesMessages.TestStatus_Fail);
				}
			} else {
				if (gatherPerformanceInfo) {
					resultsViewAPI.updateStatus(runRoutineCommand,
							6);
				}
				resultsViewAPI.updateStatus(configurationOperationCommand,
						6);
				configurationWorkingCopy.setAttribute(
						"testStatus", //$NON-NLS-1$
						RoutinesMessages.TestStatus_Fail);
			}
		} catch (Exception e) {
			RoutinesUILog
					.error("com.ibm.datatools.routines.ui", //$NON-NLS-1$
							"ERROR- LaunchConfigurationDelegate.launch():", e); //$NON-NLS-1$
			currentStatus = Status.CANCEL_STATUS;
			configurationWorkingCopy.setAttribute(
					"testStatus", //$NON-NLS-1$
					RoutinesMessages.TestStatus_Fail);
		} finally {
			// commit or rollback changes on the DBMS as needed
			try {
				try {
					// Commit only when the caller asked for it and no step ended in ERROR or
					// CANCEL; any failure, including a thrown exception, is rolled back.
					if (commitChanges && !errorEncountered(currentStatus)) {
						con.commit();
					} else {
						con.rollback();
						resultsViewAPI.appendStatusMessage(runRoutineCommand,
								NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, "")); //$NON-NLS-1$
					}
				} finally {
					// restore the saved auto-commit value
					restoreAutoCommit(con, savedAutoCommit);
				}
			} catch (SQLException e) {
				RoutinesUILog
						.error("com.ibm.datatools.routines.ui", //$NON-NLS-1$
								"ERROR- LaunchConfigurationDelegate.launch():", e); //$NON-NLS-1$
			}
			// write the LaunchConfiguration working copy to disk
			configurationWorkingCopy.doSave();
		}

	}

	protected IStatus runSQLScript(IConnectionProfile conProfile,
			Connection con, String script, String stmtTerminator,
			OperationCommand runCommand, OperationCommand runRoutineCommand) {

		IDocument doc = new Document(script);

		// set up the document so its statements can be parsed
		SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
		setupParticipant.setup(doc);

		stmtSupport.setDocument(doc);
		stmtSupport.setStatementTerminator(stmtTerminator);

		List<String> stmtList = stmtSupport.getStatementList();
		// An empty statement list returns OK without creating a child command, so nothing appears
		// in the results view for a script with no statements.
		if (stmtList.size() == 0) {
			return Status.OK_STATUS;
		}
		// do not stop the script when a statement fails
		boolean stopOnException = false;

		final String displayName = ""; //$NON-NLS-1$

		// use the SQLExecuteScriptJob to run the script
		// Need to create a subinstance beneath the 'run Routine' view
		// displayed command
		resultsViewAPI.createSubInstance(runRoutineCommand, runCommand, null);
		// display the before/after command with +/- so additional result may be
		// inserted
		resultsViewAPI.getResultInstance(runCommand).setMayHaveSubResults(true);

		// The same statement list is passed for both list arguments; the job runs them on the
		// shared connection, so they take part in the transaction opened in launch.
		SQLExecuteScriptJob scriptRunner = new SQLExecuteScriptJob(
				displayName, conProfile,
				
				null,
				
				RoutinesMessages.LaunchConfigurationDelegate_TestConfigScript, 

				stmtList,

				stmtList,

				con,

				stopOnException);
		scriptRunner.setAlternateOpCommandParent(runCommand);

		scriptRunner.setVariableList(new ArrayList<>());

		// run the script in the foreground so it completes before
		// continuing
		IStatus scriptRunStatus = scriptRunner.runQueryInForeGround(null);
		if (!scriptRunStatus.isOK()) {
			// A failed script whose result instance reports status 6 is turned into CANCEL so
			// errorEncountered treats it as a failure and the following steps are skipped; other
			// non-OK statuses pass through unchanged.
			if (resultsViewAPI.getResultInstance(runCommand).getStatus() == 6) {
				scriptRunStatus = Status.CANCEL_STATUS;
			}
		}
		return scriptRunStatus;
	}

	/**
	 * Compares the result sets and output parameters of the run with the
	 * baseline files. <br>
	 * For Result Set,<br>
	 * 1. If the output is to be used as baseline, copy the result set files
	 *    as the baseline files <br>
	 * 2. Otherwise compare each baseline file with the corresponding output
	 *    file; the comparison fails if any pair differs <br>
	 *  For Output Params,<br>
	 *  1. If the output is to be used as baseline, copy the output param.
	 *     file as the baseline file<br>
	 *  2. Otherwise compare the baseline output param. file with the output
	 *     one<br>
	 * 
	 * @param configuration
	 * @param configurationOperationCommand
	 * @param runRoutineCommand
	 * @param project
	 * @param configurationWorkingCopy
	 * @param uniqueID
	 * @param routine
	 * @param monitor
	 * @return IStatus
	 * @throws Exception
	 */
	protected IStatus compareResults(ILaunchConfiguration configuration,
			OperationCommand configurationOperationCommand,
			OperationCommand runRoutineCommand, 
			IProject project,
			ILaunchConfigurationWorkingCopy configurationWorkingCopy,
			String uniqueID, Routine routine, IProgressMonitor monitor) throws Exception {
		IStatus currentStatus = Status.OK_STATUS;
		String outputParamFileFullpath = null;
		String outputResultFileFullpath = null;
	
		int outputFilesCount = 0;
		
		IResultManager manager = ResultsViewPlugin.getDefault()
				.getResultManager();

		boolean useOutputAsBaseline = configuration.getAttribute(
				UseOutputAsBaseline, false);

		IResultInstance resInstance = null;
		String outputResultFilename = null;
		String outputParamsFilename = null;
		boolean resultComparePass = true;
		String projectPath = null;
		
		// Records are collected for every result set index and then attached to one comparison
		// result object, so the view shows each pair of files side by side.
		List<CompareResultRecord> compareResultRecords = new ArrayList<CompareResultRecord>();
		boolean resultStatus = false;
		boolean paramStatus = false;
				
		// get the IResultInstance corresponding to the configuration run
		resInstance = manager.getInstance(runRoutineCommand);
		
		if (resInstance != null) {			
			String testName = configuration.getName();				

			TestTextOutputter outputter = new TestTextOutputter(configuration,
					resInstance);
			projectPath = project.getLocation().toOSString();	
					
			int nameCount = 0;

			// read result, output param and save files
			if(LaunchUtil.isResultSetExits(resInstance)) {
				outputResultFilename = testName + "_" + "OutputResult";	 //$NON-NLS-1$	//$NON-NLS-2$			
				for (int i = 0; i < resInstance.getItemCount(); i++) {
					ResultItem item = resInstance.getItem(i);
					if (item != null) {
						if (item.getResultObject() instanceof IResultSetObject) {
							nameCount ++;	
								String outputResultFullname = testName + "_" + "OutputResult" + nameCount + ".txt";	 //$NON-NLS-1$	//$NON-NLS-2$ //$NON-NLS-3$
								outputResultFileFullpath = projectPath + File.separator + outputResultFullname;								
								outputter.saveIndividualResultsetToFile(outputResultFileFullpath,
										(IResultSetObject)item.getResultObject() );	
								resultStatus = true;											
						}
					}					
				}
			}

			// The stored base name has no index or extension; readers append the index and ".txt"
			// themselves. It stays null when no result set exists.
			configurationWorkingCopy.setAttribute("OutputResultFiles", outputResultFilename); //$NON-NLS-1$
			configurationWorkingCopy.setAttribute("OutputResultFilesCount", nameCount); //$NON-NLS-1$
			outputFilesCount = nameCount;

			if(LaunchUtil.isContainOutputParams(resInstance)) {		
				outputParamsFilename = testName + "_" + "OutputParams" +".txt";	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				outputParamFileFullpath = projectPath + File.separator + outputParamsFilename;

				paramStatus = outputter.saveOutputParamsToFile(outputParamFileFullpath);
				}
			configurationWorkingCopy.setAttribute("OutputParamsFile", outputParamsFilename); //$NON-NLS-1$

		}
		// comparison in Result and/or PARAM
		int baseFilesCount = configuration.getAttribute("BaseResultFilesCount", 0); //$NON-NLS-1$
		if (resultStatus || baseFilesCount > 0) {					
					
			OperationCommand compareCommand = new OperationCommand(
					14,
					RoutinesMessages.RoutineResult_Comparison,
					null, runRoutineCommand.getProfileName(), runRoutineCommand.getDatabaseName());			

			String baseResultFileFullpath = null;
			String baselineResultFilename = null;

			//compare with baseline result sets one by one				
			if (useOutputAsBaseline) {
				// copy output result as baseline reuslt sets
				boolean status = false;
				boolean allCopied = true;
				String testName = configuration.getName();
				baselineResultFilename = testName + "_" + "BaseResult";	 //$NON-NLS-1$ //$NON-NLS-2$					
				// When the output becomes the baseline, every output file is copied to the same
				// index, for example T_OutputResult2.txt to T_BaseResult2.txt.
				for (int i = 1; i <= outputFilesCount; i++){					
					CompareResultRecord resultRecord = new CompareResultRecord();
					baseResultFileFullpath = projectPath + File.separator + baselineResultFilename + i + ".txt"; //$NON-NLS-1$
					outputResultFileFullpath = projectPath + File.separator + outputResultFilename + i + ".txt"; //$NON-NLS-1$
					status = copyFile(outputResultFileFullpath, baseResultFileFullpath);
					allCopied = allCopied && status;
					resultRecord.setResultSetNo(i);
					resultRecord.setProjectFullpath(projectPath);
					resultRecord.setBaseFilename(baselineResultFilename + i + ".txt"); //$NON-NLS-1$
					resultRecord.setOutputFilename(outputResultFilename + i + ".txt"); //$NON-NLS-1$
					resultRecord.setCompareStauts(status);
					compareResultRecords.add(resultRecord);								
				}
				// The attributes are updated only when every copy succeeded. With zero output
				// files, status stays false and the old baseline is kept.
				if(status && allCopied) {						
					// change the reference (attribute BaseResultFiles) in te test config. to the new base result set						
					configurationWorkingCopy.setAttribute("BaseResultFiles", baselineResultFilename); //$NON-NLS-1$
					configurationWorkingCopy.setAttribute("BaseResultFilesCount", outputFilesCount); //$NON-NLS-1$
											
					// get the operation command from the configuration and set the new baseline description
					IResultInstance configResult = manager
							.getInstance(configurationOperationCommand);
					configurationWorkingCopy.setAttribute(
							BaselineDesc, LaunchUtil
									.getResultDisplayString(configResult));
					// turn off the flag to reset the baseline in the test configuration
					configurationWorkingCopy.setAttribute(
							UseOutputAsBaseline,
							false);
					// update the status
					resultComparePass = true;						
				}
			} else {								
					//compare the outputs with the baseline result sets
				//set baseline result name if not exists for compare
				baselineResultFilename = configuration.getAttribute("BaseResultFiles", (String)null); //$NON-NLS-1$
				int filesCount = 0; 		
				// compare as many files as the larger of the two counts
				if(baseFilesCount >= outputFilesCount) {
					filesCount = baseFilesCount;
				}else{
					filesCount = outputFilesCount;
				}
				if (filesCount > 0) {	
					if (baselineResultFilename == null) {
						// use the default baseline name
						baselineResultFilename = configuration.getName() + "_" + "BaseResult"; //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (outputResultFilename == null){
						outputResultFilename = configuration.getName() + "_" + "OutputResult";	 //$NON-NLS-1$	//$NON-NLS-2$				
					}		//compare with baseline result sets one by one			
					TestConfCompareFiles compare = new TestConfCompareFiles(new CompareConfiguration());
					for (int i = 1; i <= filesCount; i++){
						boolean compareStatus = false;
						CompareResultRecord resultRecord = new CompareResultRecord();
						baseResultFileFullpath = projectPath + File.separator + baselineResultFilename + i + ".txt"; //$NON-NLS-1$
						outputResultFileFullpath = projectPath + File.separator + outputResultFilename + i + ".txt"; //$NON-NLS-1$
						
						// Both counts are passed along so the comparer can recognize an index past
						// the end of one side.
						compare.setFiles(baseResultFileFullpath, baseFilesCount, outputResultFileFullpath, outputFilesCount);
						Object obj = compare.prepareInput(monitor);
					
						//compare the result status PASS (same as base result) (equal null) 
						if(obj == null) {
							compareStatus = true;
						}else{
						// result comparison as fail (not equal baseline result)
							if (resultComparePass) {
								resultComparePass = false;
							}					
						}
						resultRecord.setResultSetNo(i);
						resultRecord.setProjectFullpath(projectPath);
						resultRecord.setBaseFilename(baselineResultFilename + i + ".txt"); //$NON-NLS-1$
						resultRecord.setOutputFilename(outputResultFilename + i + ".txt"); //$NON-NLS-1$							
						resultRecord.setCompareStauts(compareStatus);
						compareResultRecords.add(resultRecord);								
				
					}
				
				
				}
			}							
						
			// make the comparison command a sub instance of the	run command				
			resultsViewAPI.createSubInstance(runRoutineCommand,
					compareCommand, null);
			// set the results
						
			CompareResultObject compareObj = new CompareResultObject(uniqueID,
					routine.getSchema().getName(), routine.getName());
			compareObj.setViewerID("com.ibm.datatools.routines.ui.launching.CompareResultView"); //$NON-NLS-1$
			// resInstance is dereferenced here without a null check; the code reaches this point
			// when only a stored baseline count is present.
			compareObj.setConnectionProfileName(resInstance
					.getOperationCommand().getProfileName());
			// get the run time from the result instance
			compareObj.setRuntime(resInstance.getExecuteDate().getTime());			
			// set the comparison type
			compareObj.setCompareType("ResultSet"); //$NON-NLS-1$				
			compareObj.setRecords(compareResultRecords);
			ResultsViewAPI.getInstance().appendCustomResult(
					compareCommand, compareObj);
		
			if(resultComparePass) {
				// update the status
				resultsViewAPI.updateStatus(compareCommand,
						3);
			} else{
				resultsViewAPI.updateStatus(compareCommand,
						6);
				// A mismatch returns CANCEL, which errorEncountered counts as a failure, so launch
				// marks the test as failed and rolls back.
				currentStatus = Status.CANCEL_STATUS;
			}
		}

		// comparison in output parameter		
		String baseParamsFileFullpath = null;		
		boolean compareParamPass = false;		
		OperationCommand compareParamCommand = null;
		String baselineParamsFilename = null;		
			
		// set baseline result name if not exists for compare
		baselineParamsFilename = configuration.getAttribute("BaseParamsFile", (String)null); //$NON-NLS-1$
		// Parameters are compared when this run produced a parameter file or a baseline file is on
		// record; a missing file on either side is shown by passing a count of 0 for that side.
		if (paramStatus || baselineParamsFilename != null) {	
			
			compareParamCommand = new OperationCommand(
					14,
					RoutinesMessages.RoutineParams_Comparison, null,
					runRoutineCommand.getProfileName(), runRoutineCommand
							.getDatabaseName());		
			
			// This is the opposite branch of useOutputAsBaseline from the result-set path above;
			// that path may already have set the flag to false in the working copy, but the local
			// value read at the start still applies here.
			if (!useOutputAsBaseline){				
				
				int baseParamCount = 0; 
				if (baselineParamsFilename == null) {
					// The default baseline file name here ends in "BaseParamsFile.txt", while the
					// copy branch writes "BaseParams.txt". The count stays 0 so the comparer
					// treats the baseline as missing.
					baselineParamsFilename = configuration.getName() + "_" + "BaseParamsFile" + ".txt"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}else{
					baseParamCount = 1;
				}
				int outParamCount = 0;
				if (outputParamFileFullpath == null) {
					outputParamsFilename = configuration.getName() + "_" + "OutputParams" +".txt";	 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					outputParamFileFullpath = projectPath + File.separator + outputParamsFilename;
				}else{
					outParamCount = 1;
				}
				baseParamsFileFullpath = projectPath + File.separator + baselineParamsFilename;										
				
				TestConfCompareFiles compare = new TestConfCompareFiles(new CompareConfiguration());
				compare.setFiles(baseParamsFileFullpath, baseParamCount,outputParamFileFullpath,outParamCount);
				Object obj = compare.prepareInput(monitor);
				if (obj == null) {
						compareParamPass = true;
				}					
							
			} else {	
				String testName = configuration.getName();
				baselineParamsFilename = testName + "_" + "BaseParams";	 //$NON-NLS-1$ //$NON-NLS-2$	
				baselineParamsFilename = baselineParamsFilename + ".txt"; //$NON-NLS-1$
				baseParamsFileFullpath = projectPath + File.separator + baselineParamsFilename;
				// copy outputparams.txt as baseline params file
				boolean status = outputParamFileFullpath != null
						&& copyFile(outputParamFileFullpath, baseParamsFileFullpath);
				if (status){					
					// change the reference (attribute BaseParamsFile) in te test config. to the new base result set						
					configurationWorkingCopy.setAttribute("BaseParamsFile", baselineParamsFilename); //$NON-NLS-1$
					// get the operation command from the configuration and set the new baseline description
					IResultInstance configResult = manager
							.getInstance(configurationOperationCommand);
					configurationWorkingCopy.setAttribute(
							BaselineDesc, LaunchUtil
									.getResultDisplayString(configResult));
					// turn off the flag to reset the baseline in the test configuration
					configurationWorkingCopy.setAttribute(
							UseOutputAsBaseline,
							false);
					compareParamPass = true;
				}	

			}						
																	
			// A single record with number 1 covers the one parameter file pair; its output
			// filename is null when the run produced no parameter file.
			CompareResultRecord paramRecord = new CompareResultRecord();
			List<CompareResultRecord> compareParamRecords = new ArrayList<CompareResultRecord>();							
			paramRecord.setResultSetNo(1);
			paramRecord.setProjectFullpath(projectPath);
			paramRecord.setBaseFilename(baselineParamsFilename);
			paramRecord.setOutputFilename(outputParamsFilename);
			paramRecord.setCompareStauts(compareParamPass);
			compareParamRecords.add(paramRecord);								
															
			// make the comparison command a sub instance of the	run command	
			resultsViewAPI.createSubInstance(runRoutineCommand,
					compareParamCommand, null);
			// set the results
						
			CompareResultObject compareObj = new CompareResultObject(uniqueID,
					routine.getSchema().getName(), routine.getName());
			compareObj.setViewerID("com.ibm.datatools.routines.ui.launching.CompareResultView"); //$NON-NLS-1$
			compareObj.setConnectionProfileName(resInstance
					.getOperationCommand().getProfileName());
			// get the run time from the result instance
			compareObj.setRuntime(resInstance.getExecuteDate().getTime());			
			// set the comparison type
			compareObj.setCompareType("OutputParam"); //$NON-NLS-1$				
			compareObj.setRecords(compareParamRecords);
			ResultsViewAPI.getInstance().appendCustomResult(
					compareParamCommand, compareObj);		
				
			if(compareParamPass) {
				// update the status
				resultsViewAPI.updateStatus(compareParamCommand,
						3);
			} else{
				resultsViewAPI.updateStatus(compareParamCommand,
						6);
				currentStatus = Status.CANCEL_STATUS;
			}
		}
		return currentStatus;

	}

	/**
	 * Copies outFile over baseFile, truncating any existing target. Returns true on success;
	 * returns false and logs when the source is missing or an I/O error occurs. The streams are
	 * always closed.
	 */
	private static boolean copyFile(String outFile, String baseFile){
		boolean status = true;				
		try{
			File f1 = new File(outFile);
			File f2 = new File(baseFile);
			try (InputStream in = new FileInputStream(f1);
					 //For Overwrite the file.
					OutputStream out = new FileOutputStream(f2)) {
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream; the loop also stops on 0, which FileInputStream
				// never returns for a non-empty buffer.
				while ((len = in.read(buf)) > 0){
				   out.write(buf, 0, len);
				}
			}
			
			return status;
		}
		catch(FileNotFoundException ex){
			RoutinesUILog.error(ex.getMessage() + " in the specified directory.", ex); //$NON-NLS-1$
			status = false;
		}
		catch(IOException e){
			RoutinesUILog.error("ERROR- Copying a file :", e); //$NON-NLS-1$
			status = false;
		}
		return status;
		
	}

	/**
	 * Gets the group operation command for the test configuration; this is used
	 * as the parent operation command of the test configuration run
	 * 
	 * @param configuration
	 * @param conProfile
	 * @param databaseName
	 * @param uniqueID
	 * @param gatherPerformanceInfo
	 * @return the new group operation command
	 */
	protected OperationCommand getConfigurationOperationCommand(
			ILaunchConfiguration configuration, IConnectionProfile conProfile,
			String databaseName, String uniqueID, boolean gatherPerformanceInfo) {
		// differentiate this operation command by indicating that profiled data
		// is being output (if that is the case
		String grpName;
		// The action type separates a profiled run from a plain run in the results view; the
		// plain-run value matches the routine run command created in launch.
		final int actionType;
		if (gatherPerformanceInfo) {
			grpName = RoutinesMessages.LaunchConfigurationDelegate_ProfileConfig
					+ configuration.getName() + " - " + uniqueID; //$NON-NLS-1$
			actionType = 2012;
		} else {
			grpName = RoutinesMessages.LaunchConfigurationDelegate_RunConfig
					+ configuration.getName() + " - " + uniqueID; //$NON-NLS-1$	
			actionType = 13;
		}
		OperationCommand groupOperationCommand = new OperationCommand(
				actionType, grpName, null, conProfile.getName(), databaseName);
		ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();
		// create a new launching instance (so this command (Run Test
		// Configuration) starts a new 'tree'
		resultsViewAPI.createNewInstance(groupOperationCommand, null);
		// display the parent command with +/- so additional result may be
		// inserted
		resultsViewAPI.getResultInstance(groupOperationCommand)
				.setMayHaveSubResults(true);
		return groupOperationCommand;
	}

	/**
	 * Posts the error message.
	 * 
	 * @param configuration
	 *            ILaunchConfiguration
	 * @param errMsg
	 *            String
	 */
	protected void displayErrorMessage(
			final ILaunchConfiguration configuration, final String errMsg) {
		// syncExec runs the dialog on the UI thread and blocks the launch until it has been
		// scheduled, because launch may be called from a background thread.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				String configName = configuration.getName();

				final Status status = new Status(IStatus.ERROR,
						"com.ibm.datatools.routines.ui", 0, errMsg, null); //$NON-NLS-1$
				ErrorDialog
						.openError(
								Display.getCurrent().getActiveShell(),
								RoutinesMessages.LaunchConfigurationDelegate_RunTestConfigTitle,
								NLS.bind(
										RoutinesMessages.LaunchConfigurationDelegate_NotRun,
										configName), status);
			}
		});
	}

	/**
	 * Reconnects through the UI utility on the UI thread, since it may show dialogs.
	 */
	protected void connectToDatabase(final IConnectionProfile conProfile) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// reconnect to the database
				ConnectionProfileUIUtility.reestablishConnection(conProfile,
						true, false);
			}
		});
	}

	/**
	 * Sets the auto-commit mode of the input connection to false to support
	 * rollback, saving the current auto-commit mode before setting
	 * 
	 * @param con
	 *            Connection the connection to set
	 * @return boolean the previous auto-commit setting
	 * @throws SQLException
	 */
	private boolean setAutoCommitToFalse(Connection con) throws SQLException {
		boolean savedAutoCommit = con.getAutoCommit();
		con.setAutoCommit(false);
		return savedAutoCommit;
	}

	/**
	 * Restores the auto-commit mode to the value passed as an input parameter.
	 * 
	 * @param con
	 *            Connection the connection being operated on
	 * @param savedAutoCommit
	 *            boolean the auto-commit value to restore
	 * @throws SQLException
	 */
	private void restoreAutoCommit(Connection con, boolean savedAutoCommit)
			throws SQLException {
		// restore the previous auto-commit value
		con.setAutoCommit(savedAutoCommit);
	}

	/**
	 * Only ERROR and CANCEL count as failures; WARNING and INFO let the run continue and still
	 * pass, with status 4.
	 */
	protected boolean errorEncountered(IStatus status) {
		if ((status.getSeverity() != IStatus.ERROR)
				&& (status.getSeverity() != IStatus.CANCEL)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Gets the most severe status of the two IStatus parameters.
	 * 
	 * @param newStatus
	 *            IStatus
	 * @param currentStatus
	 *            IStatus
	 * @return IStatus
	 */
	protected IStatus getMaxStatus(IStatus newStatus, IStatus currentStatus) {
		// On equal severity the current status is kept, so the first status reported at a level is
		// the one returned.
		if (newStatus.getSeverity() > currentStatus.getSeverity()) {
			return newStatus;
		} else {
			return currentStatus;
		}
	}
}
