/*
 * Runs profiling on the routine selected in the workspace tree. The run path goes from routine
 * node to routine, then to its project and connection profile, and reconnects through the profile
 * before doing anything. On a connection that is not partitioned it opens the profiling run view,
 * and on a partitioned one it shows an error dialog. When the reconnect is refused, it records a
 * failed run entry in the Results view and writes to the plugin log. updateSelection decides when
 * the action is enabled and only accepts a single built DB2 procedure on a UNO server at version
 * 8.2 or later.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutineProfiling;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

/**
 * Action class for Run->Profiling on routine
 * 
 */
public class RoutineRunProfilingAction extends Actions
{
	/**
	 * Constructor
	 */
	public RoutineRunProfilingAction()
	{
		super("Run Profiling");
	}

	/**
	 * Constructor
	 */
	public RoutineRunProfilingAction(String text)
	{
		super(text);
	}

	/**
	 * Performs this action.
	 */
	public void run()
	{
		// Each element is cast to IRoutineNode, so run relies on the selection holding only
		// routine nodes, as updateSelection requires.
		Iterator iterSel = getSelection().iterator();
		Object obj = null;
		// single selection
		while(iterSel.hasNext())
		{
			obj = iterSel.next();

			Routine routine = ((IRoutineNode)obj).getRoutine();
			IProject project = ProjectHelper.getProject(routine);
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
			// Database name and driver class are read before connecting because the
			// refused-connection branch needs them for the Results view entry and message.
			String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			String driverName = ConnectionProfileUtility.getDriverClass(profile);

			// The active window's shell parents the reconnect prompt, the profiling view and the
			// error dialog.
			Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();

			// Start profile section
			if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell))
			{
				// Profiling is refused on partitioned LUW databases; the user gets an error dialog
				// instead of the run view.
				if (!Utility.isLUWCurrentDatabasePartitioned(profile))
				{
					RunRoutineProfiling runRtProfiling;
					runRtProfiling = new RunRoutineProfiling(false);
					runRtProfiling.showRunView(shell, routine);
				}
				else
				{
					MessageDialog.openError(shell,RoutinesCoreUIMessages.RoutineRunProfilingAction_SQLProcedureProfilingNotSupportedTitle,RoutinesCoreUIMessages.RoutineRunProfilingAction_SQLProcedureProfilingNotSupportedMessage);
				}
			}
			else
			{
				Object[] subs = { driverName };
				ResultsViewAPI outputView = ResultsViewAPI.getInstance();
				// Creates a Results view entry whose operation text carries an id unique to this
				// routine and profile, and which names the routine, profile and database, so the
				// refused run is visible next to other runs.
				OperationCommand outItem = new OperationCommand(
					13,
					NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION,new Object[]{OutputViewUtil.getUniqueId(routine, profile)}),
					routine.getName(),
					profile.getName(),
					dbName);
				outputView.createNewInstance(outItem, null);
				outputView.updateStatus(outItem, 6);
				// The denied-connection message is filled with the driver class taken from the
				// profile.
				outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));

				RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, "Denied Connection in RunRoutineServerAction.run() for routine " + routine.getName(), null);
			}
		}
	}

	/**
	 * Validate the selection
	 *
	 * @return true if the selection is a valid , false otherwise
	 */
	public boolean updateSelection(IStructuredSelection selection)
	{
		// Starts false, so any check that fails or is skipped leaves the action disabled.
		boolean ret = false;

		// Exactly one element is required; a null, empty or multiple selection stays false.
		if (selection != null && selection.size() == 1)
		{
			Object obj = selection.getFirstElement();

			if (obj != null && obj instanceof IRoutineNode)
			{
				Routine r = ((IRoutineNode)obj).getRoutine();
				IProject project = ProjectHelper.getProject(r);
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
				DB2Version version = DB2Version.getSharedInstance(profile);
				// For example, a built procedure on a UNO 9.7 connection passes to the built
				// check, while a UNO 8.1 connection or a function instead of a procedure leaves
				// the result false.
				if (version.isUNO() && version.isAtLeast(8,2) && r instanceof DB2Procedure)
				{

					EList extOptList = ((DB2Routine) r).getExtendedOptions();

					// Only the first extended options entry is consulted; a routine with no
					// entries is treated as not built.
					if (extOptList != null && extOptList.size()>0)
					{
						DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList.get(0);

						ret = extOpts.isBuilt();
					}
				}
			}
		}
		return ret;
	}
}
