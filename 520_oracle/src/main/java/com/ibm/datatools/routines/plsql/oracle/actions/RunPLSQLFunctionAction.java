/*
 * Runs PL/SQL functions of development projects and decides when Run... is enabled. For each
 * selected function node, run reestablishes the connection of its project's profile and opens the
 * Oracle PL/SQL run dialog; if the connection is refused it records a failed run in the SQL
 * Results view and logs an error. updateSelection is what SelectionListenerAction calls on each
 * selection change to set the enabled state.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.plsql.oracle.inodes.IPLSQLFunctionNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.plsql.oracle.Activator;
import com.ibm.datatools.routines.plsql.oracle.dialogs.run.RunOraclePLSQLRoutine;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Run... on PL/SQL functions of development projects: each selected function, once its connection
 * is established, in the run dialog of Oracle PL/SQL routines (its input values asked, its value
 * shown in the SQL Results view); offered while the functions are deployed and their connections
 * online (as RunProcedureAction for procedures).
 */
public class RunPLSQLFunctionAction extends SelectionListenerAction {

	public RunPLSQLFunctionAction(String text, ISelectionProvider selProvider) {
		super(text);
	}

	public void run() {
		// One shell, taken from the active workbench window, serves every function's connection
		// prompt and run dialog.
		Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		for (Iterator<?> it = getStructuredSelection().iterator(); it.hasNext();) {
			Object obj = it.next();
			// Non-function elements are skipped here, though updateSelection keeps the action
			// disabled when any is selected.
			if (!(obj instanceof IPLSQLFunctionNode)) {
				continue;
			}
			DB2Function function = ((IPLSQLFunctionNode) obj).getPLSQLFunction();
			// The connection comes from the project that holds the function, not from the node.
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(function));
			if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)) {
				new RunOraclePLSQLRoutine().showRunView(shell, function);
			} else {
				ResultsViewAPI outputView = ResultsViewAPI.getInstance();
				// A results entry for the refused run: it is created, given a status and then the
				// denied-connection message naming the profile's driver class.
				OperationCommand outItem = new OperationCommand(13,
						NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, OutputViewUtil.getUniqueId(function, profile)),
						function.getName(), profile.getName(), ConnectionProfileUtility.getDatabaseName(profile));
				outputView.createNewInstance(outItem, null);
				outputView.updateStatus(outItem, 6);
				outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION,
						new Object[] { ConnectionProfileUtility.getDriverClass(profile) }));
				// The log entry names the function, while the results view names the driver.
				Activator.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunPLSQLFunctionAction.run() for routine " //$NON-NLS-1$
						+ function.getName(), null);
			}
		}
	}

	/**
	 * Enabled while every selected element is a function node of a deployed function whose
	 * connection is not offline.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object obj = it.next();
			// One non-function element disables the action for the whole selection.
			if (!(obj instanceof IPLSQLFunctionNode)) {
				return false;
			}
			DB2Function function = ((IPLSQLFunctionNode) obj).getPLSQLFunction();
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(function));
			if (ConnectionProfileUtility.isWorkingOffline(profile)) {
				return false;
			}
			EList<?> options = function.getExtendedOptions();
			// Only the first extended option is read; a function with no options counts as not
			// deployed.
			if (options == null || options.isEmpty() || !((DB2ExtendedOptions) options.get(0)).isBuilt()) {
				return false;
			}
		}
		// Reached also for an empty selection, which enables the action; run then does nothing.
		return true;
	}
}
