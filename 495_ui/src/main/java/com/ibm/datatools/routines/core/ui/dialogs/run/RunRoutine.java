package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.core.util.ResultsViewUtil;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.ExcuteAfterRunStatementActionEvent;
import com.ibm.datatools.routines.dbservices.ExcuteBeforeRunStatementActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.RunActionEvent;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.db.uibeans.Select;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs a routine on its database: asks for the values of its input parameters in the run dialog,
 * runs it through the routine services of its server and shows the run in the SQL Results view
 * (messages, the parameters with the values given and returned, each result set, the status).
 * Written from its callers: the run actions of the routine editor, the development project and the
 * Data Source Explorer, the test configuration launch, and the routines that run inside a package.
 * @see RunRoutineProfiling (the same run, profiled)
 */
public class RunRoutine implements IActionListener {

	private static final String PLUGIN_ID = "com.ibm.datatools.routines.core.ui"; //$NON-NLS-1$

	protected Routine routine;
	protected ConnectionInfo connectionInfo;
	protected Connection connection;
	// set by the runs of routines of the Data Source Explorer (kept for them; the services take the
	// path from the routine's schema)
	protected boolean fromServerPerspective;
	protected OperationCommand outItem;
	protected RunOptions rOptions;
	protected IRoutineServices services;

	private final List<IActionListener> listeners = new ArrayList<IActionListener>();
	private final List<ICompletionListener> completionListeners = new ArrayList<ICompletionListener>();
	private IStatus runStatus;

	public RunRoutine() {
		super();
	}

	public RunRoutine(Routine routine, ConnectionInfo connectionInfo, Connection connection) {
		this.routine = routine;
		this.connectionInfo = connectionInfo;
		this.connection = connection;
	}

	/** The connection given to this run; null when it is found from the routine. */
	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	/** The connection the routine runs on: the one given, else the routine's project's or catalog's. */
	protected ConnectionInfo getConnectionInfo(Routine routine) {
		if (connectionInfo != null) {
			return connectionInfo;
		}
		return DatabaseResolver.determineConnectionInfo(routine);
	}

	/** The name of the routine in the SQL Results view. */
	protected String getUniqueId(Routine routine, ConnectionInfo conInfo) {
		return OutputViewUtil.getUniqueId(routine, conInfo);
	}

	protected RunDialog constructRunDialog(Shell shell, Routine app) {
		return new RunDialog(shell, "RUN", app); //$NON-NLS-1$
	}

	/** Told of each event of the run, after this run has shown it. */
	public void addListener(IActionListener listener) {
		listeners.add(listener);
	}

	public void addCompletionListener(ICompletionListener listener) {
		completionListeners.add(listener);
	}

	/** Runs the routine given to the constructor. */
	public void showRunView(Shell shell) {
		showRunView(shell, routine);
	}

	/**
	 * Asks for the input values (when the routine takes any) and runs the routine in the
	 * background, the run shown in the SQL Results view.
	 */
	public void showRunView(Shell shell, Routine r) {
		routine = r;
		RunOptions options = new RunOptions();
		options.setParamListForRun(APIUtil.getParametersForRun(routine, getConnectionInfo(routine)));
		if (routine.getInputParameters().size() > 0) {
			RunDialog runDialog = constructRunDialog(shell, routine);
			runDialog.setRunOptions(options);
			runDialog.open();
			if (!runDialog.isOK() || !runDialog.setReturnValues()) {
				completed(Status.CANCEL_STATUS);
				return;
			}
		}
		setLimits(options);
		options.setDoInSeparateThread(true);
		execute(options);
	}

	/**
	 * Runs the routine with the given options (as a test configuration sets them: its parameter
	 * values, or the routine's own, and its limits) in this thread and tells how the run ended.
	 */
	public IStatus run(RunOptions options) {
		options.setDoInSeparateThread(false);
		execute(options);
		return runStatus;
	}

	protected void execute(RunOptions options) {
		rOptions = options;
		runStatus = null;
		ConnectionInfo conInfo = getConnectionInfo(routine);
		IConnectionProfile profile = conInfo.getConnectionProfile();
		String uniqueId = getUniqueId(routine, conInfo);
		outItem = new OperationCommand(OperationCommand.ACTION_RUN,
				NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, new Object[] { uniqueId }), routine.getName(),
				profile.getName(), ConnectionProfileUtility.getDatabaseName(profile));
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
		resultsView.createNewInstance(outItem, null);
		try {
			if (routine.getSchema() != null) {
				options.setCurrentSchema(routine.getSchema().getName());
			}
			services = ServicesAPI.getServices(conInfo, routine);
			services.addListener(this);
			services.run(options);
		} catch (Exception e) {
			RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			resultsView.appendStatusMessage(outItem, NLS.bind(RoutinesCoreUIMessages.MSG_INFO_106, new String[] { e.getMessage() }));
			resultsView.appendStatusMessage(outItem, NLS.bind(RoutinesCoreUIMessages.R_FAILED, new Object[] { uniqueId }));
			resultsView.updateStatus(outItem, OperationCommand.STATUS_FAILED);
			if (services != null) {
				services.removeListener(this);
			}
			completed(new Status(IStatus.ERROR, PLUGIN_ID,
					String.valueOf(e.getMessage()), e));
		}
	}

	// the rows and LOB lengths the SQL Results view preferences allow
	private void setLimits(RunOptions options) {
		int maximumRows = -1;
		if (RDBCorePlugin.getDefault().getPluginPreferences().getBoolean("OUTPUT_PREFERENCE_LIMIT_ROWS_RETRIEVED")) { //$NON-NLS-1$
			maximumRows = RDBCorePlugin.getDefault().getPluginPreferences().getInt("OUTPUT_PREFERENCE_MAX_ROW_RETRIEVED"); //$NON-NLS-1$
		}
		int valLength = Integer.MAX_VALUE;
		if (RoutinePreferences.getPreferenceStore().getBoolean("OUTPUT_LIMIT_LOB_LENGTH")) { //$NON-NLS-1$
			valLength = RDBCorePlugin.getDefault().getPluginPreferences().getInt("OUTPUT_PREFERENCE_MAX_LOB_LENGTH"); //$NON-NLS-1$
		}
		options.setMaxRowsRetrieval(maximumRows);
		options.setMaxColumnLength(valLength);
	}

	/**
	 * The run's end (a run event, or the services' final message when the run could not be made):
	 * its messages, the parameters with their values, each result set of the call, its status; then
	 * the listeners. The results of the statements run before and after the routine are passed on.
	 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
		ResultsViewAPI resultsView = ResultsViewAPI.getInstance();
		if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
			resultsView.appendStatusMessage(outItem, eventInfo.getMessage());
		}
		if (eventInfo instanceof ExcuteBeforeRunStatementActionEvent || eventInfo instanceof ExcuteAfterRunStatementActionEvent) {
			for (IActionListener l : listeners) {
				l.actionCompleted(object, eventInfo);
			}
			return;
		}
		services.removeListener(this);
		IStatus status;
		if (eventInfo.getActionEventCode() == 2) {
			try {
				if (eventInfo instanceof RunActionEvent) {
					List<org.eclipse.datatools.sqltools.result.Parameter> parms = ((RunActionEvent) eventInfo).getResultViewParameters();
					if (parms != null && !parms.isEmpty()) {
						resultsView.showParameters(outItem, parms);
					}
				}
				if (object instanceof Select) {
					ResultsViewUtil.appendResultToOutputView(outItem, (Select) object,
							resultsView.getMaxRowPreference(), resultsView.getMaxRowDisplayPreference());
				}
				resultsView.updateStatus(outItem, OperationCommand.STATUS_SUCCEEDED);
				status = Status.OK_STATUS;
			} catch (Exception e) {
				RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				resultsView.appendStatusMessage(outItem, RoutinesCoreUIMessages.RUN_RESULT_ERROR + " - " + e.getMessage()); //$NON-NLS-1$
				resultsView.updateStatus(outItem, OperationCommand.STATUS_FAILED);
				status = new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e);
			}
		} else {
			resultsView.updateStatus(outItem, OperationCommand.STATUS_FAILED);
			status = new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(eventInfo.getMessage()), eventInfo.getException());
		}
		for (IActionListener l : listeners) {
			l.actionCompleted(object, eventInfo);
		}
		completed(status);
	}

	public void actionStatusChanged(ActionEvent ae) {
		if (ae.getMessage() != null && ae.getMessage().length() > 0) {
			ResultsViewAPI.getInstance().appendStatusMessage(outItem, ae.getMessage());
		}
		for (IActionListener l : listeners) {
			l.actionStatusChanged(ae);
		}
	}

	private void completed(IStatus status) {
		runStatus = status;
		for (ICompletionListener l : completionListeners) {
			l.runCompleted(status);
		}
	}
}
