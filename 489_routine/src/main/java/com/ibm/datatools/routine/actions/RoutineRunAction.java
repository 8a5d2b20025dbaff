/*
 * Runs database routines from a context menu or an editor, once a connection can be
 * re-established. updateSelection enables the action only for built DB2 routines whose project
 * profile is online. Both run methods resolve the project, its connection profile and the shell.
 * They then either open the RunRoutine dialog or record a denied-connection entry in the results
 * view and the plugin log. run() handles every selected node, while run(boolean) handles only the
 * routine passed to the editor constructor.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * Invokes the routine run dialog. 
 */
public class RoutineRunAction extends Actions {

	/**
	 * Set only by the editor constructor and read only by run(boolean); it stays null when the
	 * text-only constructor is used.
	 */
	private DB2Routine rt = null;
	
	/**
	 * Constructor 
	 */
	public RoutineRunAction(String text) {
		super(text);
	}
	
	/**
	 * The editor argument is not kept; only the routine is stored.
	 */
	public RoutineRunAction(NewRoutineFormEditor feditor, DB2Routine routine) {
		super(RoutinesMessages.RUN_DLG_TITLE);
		rt  = routine;
	}
	
	@Override
	public void runWithEvent(Event event) {
		super.runWithEvent(event);
	}

	/**
	 * All selected items must pass, so a selection whose second node is not built returns false
	 * and stops there. A null or empty selection leaves ret true.
	 */
	public boolean updateSelection(IStructuredSelection selection) {

		boolean ret = true;

		if(selection != null) {
			for(Iterator iter = selection.iterator(); iter.hasNext(); ) {
				Object obj = iter.next();
				boolean curr = false;
				// Anything that is not an IRoutineNode leaves curr false, which disables the
				// action.
				if(obj != null && obj instanceof IRoutineNode) {
					Routine r = ((IRoutineNode) obj).getRoutine();
					final IProject project = ProjectHelper.getProject(r);
					// An offline profile returns false at once, even when earlier items passed.
					final IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
	                 //Disable Run Routine when the profile is working offline
					if (ConnectionProfileUtility.isWorkingOffline(profile)) return false;
					
					if(r instanceof DB2Routine) {
						@SuppressWarnings("unchecked")
						EList extOptList = ((DB2Routine)r).getExtendedOptions();

						// Only the first extended option's built flag is checked; a routine with
						// no options counts as not built.
						if(extOptList != null && extOptList.size() > 0) {
							DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
							curr = extOpts.isBuilt();
						}
					}
				}
				ret = ret && curr;
				if(ret == false) {
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Runs when a user selects the RUN menu item on the context menu. 
	 */
	public void run() {
		// Each item is cast to IRoutineNode without a check, so this relies on updateSelection
		// having accepted the selection.
		Iterator iterSel = getSelection().iterator();
		Object obj = null;
		while (iterSel.hasNext()) {
			obj = iterSel.next();
			
			//Extract the routine and then the connection profile from the project properties
			final Routine routine = ((IRoutineNode)obj).getRoutine();
			final IProject project = ProjectHelper.getProject(routine);
			final IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
			// The database name labels the results entry, and the driver class is used only in the
			// denied-connection message.
			final String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			final String driverName = ConnectionProfileUtility.getDriverClass(profile);

			// Bring up the routine run dialog to start the run. 
	        Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			//Work with reestablished connection
			if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)) {
			    // Each routine whose connection comes back gets its own run dialog, opened one
			    // after another in selection order.
			    RunRoutine runRt = new RunRoutine();
			    runRt.showRunView(shell, routine);
			} else {
				// The driver class fills the placeholder in the denied-connection message.
				final Object[] subs = {driverName};
			    final ResultsViewAPI outputView = ResultsViewAPI.getInstance();
			    // The operation label binds a routine-and-profile unique id, with the routine,
			    // profile and database names attached to the entry.
			    final OperationCommand outItem = new OperationCommand(13, 
	    		   	   NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, new Object[]{OutputViewUtil.getUniqueId(routine, profile)}), routine.getName(), profile.getName(), dbName);
			    // The entry must exist in the results view before its status and message can be
			    // updated.
			    outputView.createNewInstance(outItem, null);
			    outputView.updateStatus(outItem, 6);
			    outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));
			    // Also written to the plugin log as an error so the failure is kept outside the
			    // view.
			    RoutinePlugin.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunRoutineServerAction.run() for routine " + routine.getName(), null); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Runs the routine held by this action.
	 * @param isDirty not used
	 */
	public void run(boolean isDirty) {
		//Extract the routine and then the connection profile from the project properties
		final IProject project = ProjectHelper.getProject(rt);
		// Same steps as run(), applied to the stored routine instead of the selection.
		final IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		final String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		final String driverName = ConnectionProfileUtility.getDriverClass(profile);
		// Bring up the routine run dialog to start the run. 
        Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		//Work with reestablished connection
		if (ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell)) {
		    RunRoutine runRt = new RunRoutine();
		    runRt.showRunView(shell, rt);
		} else {
			final Object[] subs = {driverName};
		    final ResultsViewAPI outputView = ResultsViewAPI.getInstance();
		    final OperationCommand outItem = new OperationCommand(13, 
    		   	   NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, new Object[]{OutputViewUtil.getUniqueId(rt, profile)}), rt.getName(), profile.getName(), dbName);
		    outputView.createNewInstance(outItem, null);
		    outputView.updateStatus(outItem, 6);
		    outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));
		    // Mirrors the logging in run(), naming the stored routine.
		    RoutinePlugin.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunRoutineServerAction.run() for routine " + rt.getName(), null); //$NON-NLS-1$
		}
	}

}
