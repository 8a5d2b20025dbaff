package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/**
 * This action class is for running routines. 
 * 
 *
 */
public class RoutineRunAction extends Actions{
	
	/* Internal variables used by this class only. */
	
	// Routine object is stored as a local variable if only one routine is selected.
	private DB2Routine rt;
	
	// Editor associated with this action invocation.
	private RoutineFormEditor feditor;
	
	/**
	 * Constructor to be called when an action is first available in the
	 * right-click pop-up menu.
	 * 
	 * @param text The descriptive text for the action.
	 */
	public RoutineRunAction(String text) {
		super(text);
	}
	
	/*
	 * This constructor is called from within an editor.
	 */
    public RoutineRunAction(RoutineFormEditor feditor, DB2Routine routine) {
        super(RoutinesMessages.RUN_DLG_TITLE);
        
        this.rt = routine;
        this.feditor = feditor;
    }

	/**
	 * Run assuming Event is a regular right-mouse-click.
	 */
	public void runWithEvent(Event event) {
		super.runWithEvent(event);
	}
	
	/**
	 * This method decides whether the action should be enabled or disabled and active.
	 */
	public boolean updateSelection(IStructuredSelection selection) {
		// Starts as true so that a null or empty selection leaves the action enabled.
		boolean ret = true;
		
		if (selection != null) {
			Iterator iter = selection.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				boolean curr = false;
			
				// If we are not dealing with one of the Routine Nodes, we are done.
				if (obj != null && obj instanceof IRoutineNode) {
					Routine r = ((IRoutineNode) obj).getRoutine();
					
					// Early opt-out.
					IProject project = ProjectHelper.getProject(r);
					IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);		
					// One offline profile disables the action for the whole selection, before the
					// build state is read.
					if (ConnectionProfileUtility.isWorkingOffline(profile)) return false;
					
					if (r instanceof DB2Routine) {
						EList extOptList = ((DB2Routine) r).getExtendedOptions();
						if (extOptList != null && extOptList.size() > 0) {
							// Only the first extended options entry holds the built flag; a
							// routine without one counts as not built.
							DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList.get(0);
							curr = extOpts.isBuilt();
						}
					}									
				}
				
				// Enabled only while every selected routine is built
				ret = ret && curr;
				// Stops at the first unbuilt routine, so later elements are not examined.
				if (!ret) return ret;
			}
		}
		
		return ret;
	}
	
	/**
	 * Runs the selected routines. 
	 */
	public void run() {
		Iterator iterSel = getSelection().iterator();
		Object obj = null;
	
		// Each selected element is handled on its own and must be a routine node, as
		// updateSelection required.
		while (iterSel.hasNext() ) {
			obj = iterSel.next();
			
			Routine routine = ((IRoutineNode) obj).getRoutine();
			
			// Start Calling Core API
			IProject project = ProjectHelper.getProject(routine);

			IConnectionProfile profile = 
				ProjectHelper.getConnectionProfile(project);

			String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			String driverName = ConnectionProfileUtility.getDriverClass(profile);
			
			Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
				
			// Passing the workbench shell lets reconnect prompts appear over the active window.
			boolean connected = 
				ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
		    // Connected, the routine runs (RunRoutine: its input values asked, the run shown in the
		    // results view). A refused connection is reported: a results view entry is created, its
		    // status is set, the denial message naming the driver class is appended, and an error
		    // is logged.
		    if (connected) {
		        ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		        new RunRoutine(routine, connectionInfo, connectionInfo.getSharedConnection()).showRunView(shell);
		    }
		    else {
		        Object[] subs = new Object[] {driverName};
				ResultsViewAPI outputView = ResultsViewAPI.getInstance();
				// Labelled with the routine's unique id, name, profile and database so the failed
				// attempt can be told apart in the results view.
				OperationCommand outItem = 
					new OperationCommand(13, NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, new Object[] {OutputViewUtil.getUniqueId(routine,profile)}), routine.getName(), profile.getName(), dbName);
				outputView.createNewInstance(outItem, null);
				outputView.updateStatus(outItem, 6);
				outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));
		        RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunRoutineServerAction.run() for routine " + routine.getName(), null);						
            }
		}
	}

	/**
	 * Editor entry point: Yes saves before running, Cancel stops, and any other answer runs
	 * without saving.
	 */
	public void run(boolean isDirty) {
		if (isDirty) {
            // display Yes No Cancel buttons dialog with appropriate message
            // and take appropriate action
            String[] buttonLabels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
                    IDialogConstants.CANCEL_LABEL};
            
            String msg;
            if (rt instanceof DB2UserDefinedFunction) {
                msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
            }
            else {
                msg = RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
            }
             
            MessageDialog msgDialog =
                new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
                    RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TITLE, null, msg, MessageDialog.QUESTION,
                        buttonLabels, 0);

            int returnCode = msgDialog.open();
            // Index 0 matches YES_LABEL and the default button, index 1 NO_LABEL; Cancel or a
            // dismissed dialog stops without running.
            if (returnCode == 0) {
                feditor.doSave(null);
            }
            else if (returnCode != 1) {
                return;
            }
        }
		
		// Start Calling Core API
		IProject project = ProjectHelper.getProject(rt);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);

		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		String driverName = ConnectionProfileUtility.getDriverClass(profile);
		
		Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			
		// Reconnects through the profile with the workbench shell as parent for any prompt.
		boolean connected = 
			ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
	    // The run and the denial go the same way as in run(), with the editor's routine in place of
	    // the selected one.
	    if (connected) {
	        ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile);
	        new RunRoutine(rt, connectionInfo, connectionInfo.getSharedConnection()).showRunView(shell);
	    }
	    else {
	        Object[] subs = new Object[] {driverName};
			ResultsViewAPI outputView = ResultsViewAPI.getInstance();
			OperationCommand outItem = 
				new OperationCommand(13, NLS.bind(RoutinesCoreUIMessages.RUN_OPERATION, new Object[] {OutputViewUtil.getUniqueId(rt,profile)}), rt.getName(), profile.getName(), dbName);
			outputView.createNewInstance(outItem, null);
			outputView.updateStatus(outItem, 6);
			outputView.appendStatusMessage(outItem, NLS.bind(RoutinesMessages.DENIED_CONNECTION, subs));
	        RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Denied Connection in RunRoutineServerAction.run() for routine " + rt.getName(), null);						
    	}
	}
}
