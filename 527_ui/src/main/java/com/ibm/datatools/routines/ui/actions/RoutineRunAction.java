/*
 * Runs database routines through the run view, either for routines picked in a selection or for
 * one routine held by a form editor. updateSelection decides enablement. It requires a single
 * routine node whose project profile is online and whose DB2 routine reports built in its first
 * extended options entry. Both run paths first reestablish the profile's connection with the
 * workbench shell. On success a RunRoutine opens its run view on the shared connection; when the
 * reconnection fails, the results view gets a new operation entry with a denied-connection message
 * and the error is logged.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

public class RoutineRunAction extends Actions {

	/**
	 * Routine and editor used only by run(boolean); both stay null when the action is built with
	 * the label-only constructor.
	 */
	private Routine rt = null;
	private RoutineFormEditor feditor = null;

	public RoutineRunAction(String text) {
		super(text, 4);
	}

	public RoutineRunAction(RoutineFormEditor feditor, Routine routine) {
		super(RoutinesMessages.RUN_DLG_TITLE);
		this.feditor = feditor;
		rt = routine;
	}

	public void runWithEvent(Event event) {
		super.runWithEvent(event);
	}

	/**
	 * Returns true for a null or empty selection, since no element is checked; otherwise every
	 * element must be an IRoutineNode meeting the checks below, and the loop stops at the first
	 * that fails.
	 */
	public boolean updateSelection(IStructuredSelection selection) {
		boolean ret = true;
		if (selection != null) {
			if (selection.size() > 1)
				return false;
			Iterator iter = selection.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				boolean curr = false;
				if ((obj != null) && (obj instanceof IRoutineNode)) {
					Routine r = ((IRoutineNode) obj).getRoutine();
					// disable the Run action while working offline
					IConnectionProfile profile = ProjectHelper
							.getConnectionProfile(ProjectHelper
									.getProject(r));
					// An offline profile disables the action at once, whatever the routine's build
					// state.
					if (ConnectionProfileUtility
							.isWorkingOffline(profile))
						return false;

					if (r instanceof DB2Routine) {
						EList extOptList = ((DB2Routine) r)
								.getExtendedOptions();
						// Only the first extended options entry is read; a routine with no entries
						// stays disabled because curr keeps false.
						if (extOptList != null && extOptList.size() > 0) {
							DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList
									.get(0);
							curr = extOpts.isBuilt();
						}
					}
				}

				ret = ret && curr;
				if (!ret)
					break;
			}
		}
		return ret;
	}

	public void run() {
		// Each selected element is cast to IRoutineNode, so the selection must hold only routine
		// nodes, which is what updateSelection checks.
		Iterator iterSel = getSelection().iterator();
		Object obj = null;
		while (iterSel.hasNext()) {
			obj = iterSel.next();
			Routine routine = ((IRoutineNode) obj).getRoutine();
			IProject project = ProjectHelper.getProject(routine);
			IConnectionProfile profile = ProjectHelper
					.getConnectionProfile(project);
			Shell shell = RoutinesUIPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();
			// When reestablishConnection returns false, the else branch reports the denied
			// connection instead of running.
			if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
					false, shell)) {
				ConnectionInfo connectionInfo = ConnectionProfileUtility
						.getConnectionInfo(profile);

				// run
				RunOptions runOptions = new RunOptions();
				runOptions.setProject(project);
				RunRoutine rt = new RunRoutine(routine, connectionInfo,
						connectionInfo.getSharedConnection());
				rt.showRunView(shell);
			} else {
				// Database name and driver class are read only for the failure report; the driver
				// class fills the denied-connection message.
				String dbName = ConnectionProfileUtility
						.getDatabaseName(profile);
				String driverName = ConnectionProfileUtility
						.getDriverClass(profile);
				// denied
				Object[] subs = { driverName };
				ResultsViewAPI outputView = null;
				outputView = ResultsViewAPI.getInstance();

				// The operation label binds the routine's unique id with version into the run
				// operation pattern, and the entry also carries the routine, profile and database
				// names.
				OperationCommand outItem = new OperationCommand(
						13,
						NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION,
								new Object[] { OutputViewUtil
										.getUniqueIdWithVersion(routine,
												profile) }),
						routine.getName(), profile.getName(), dbName);
				outputView.createNewInstance(outItem, null);
				outputView.updateStatus(outItem, 6);
				outputView.appendStatusMessage(outItem, NLS.bind(
						RoutinesMessages.DENIED_CONNECTION, subs));
				RoutinesUILog
						.error(
								null,
								new StringBuilder(
										"Denied Connection in RunRoutineServerAction.run() for routine ").append(routine.getName()).toString(),
								null);
			}
		}
	}

	/**
	 * Same flow as run() but for the routine and editor passed to the constructor; the profile
	 * comes from RoutinesUtility using both, so this path needs the two-argument constructor.
	 */
	public void run(boolean isDirty) {
		IConnectionProfile profile = RoutinesUtility.getProfile(rt, feditor);
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		String driverName = ConnectionProfileUtility.getDriverClass(profile);
		Shell shell = RoutinesUIPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell();
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true,
				false, shell)) {
			ConnectionInfo connectionInfo = ConnectionProfileUtility
					.getConnectionInfo(profile);

			// run
			RunRoutine runRt = new RunRoutine(rt, connectionInfo,
					connectionInfo.getSharedConnection());
			runRt.showRunView(shell);
		} else {
			// denied
			Object[] subs = { driverName };
			ResultsViewAPI outputView = null;
			outputView = ResultsViewAPI.getInstance();

			// As in run(), the operation label is bound from the run operation pattern.
			OperationCommand outItem = new OperationCommand(
					13,
					NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION,

							new Object[] { OutputViewUtil
									.getUniqueIdWithVersion(rt, profile) }),
					rt.getName(), profile.getName(), dbName);
			outputView.createNewInstance(outItem, null);
			outputView.updateStatus(outItem, 6);
			outputView.appendStatusMessage(outItem, NLS.bind(
					RoutinesMessages.DENIED_CONNECTION, subs));
			// Unlike run(), the log text comes from a localized pattern bound with the routine
			// name.
			RoutinesUILog.error(null, NLS.bind(
					RoutinesMessages.RoutineRunAction_ConnectionDenied, rt
							.getName()), null);

		}

	}

}
