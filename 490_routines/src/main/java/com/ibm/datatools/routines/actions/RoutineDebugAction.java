package com.ibm.datatools.routines.actions;

import com.ibm.datatools.routines.ui.extensions.IRoutineDebugService;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * This action class is for Debugging routines.
 * 
 *
 */
public class RoutineDebugAction extends Actions {
	
	/* Internal variables used by this class only. */
	
	// Routine object is stored as a local variable if only one routine is selected.
	private DB2Routine rt;
	
	// Editor associated with this action invocation.
	private RoutineFormEditor feditor;

	/**
	 * Plug-in id of the Cloudscape stored procedure debugger; the ATTR_ and SP_ constants below
	 * share its prefix.
	 */
	public static final String SP_PLUGIN_ID				= 
		"com.ibm.debug.cloudscape.sp";
	
	public static final String ATTR_STOREDPROCEDURE_CLASSNAME	= 
		"com.ibm.debug.cloudscape.sp.STORED_PROCEDURE_CLASSNAME";
	
	public static final String ATTR_STOREDPROCEDURE_METHODNAME	= 
		"com.ibm.debug.cloudscape.sp.STORED_PROCEDURE_METHODNAME";
	
	public static final String ATTR_SP_RUNNER_ARGUMENTS			= 
		"com.ibm.debug.cloudscape.sp.SP_RUNNER_ARGUMENTS";
	
	public static final String ATTR_SP_RUNNER_CLASSPATH			= 
		"com.ibm.debug.cloudscape.sp.SP_RUNNER_CLASSPATH";
	
	public static final String SP_LAUNCHCONFIG_TYPENAME			= 
		"com.ibm.debug.cloudscape.sp.Launch";
	
	public static final String SP_LAUNCHCONFIG_NAME				= 
		"Cloudscape Stored Procedure Debug";
	
	public static final String SP_RUNNER_CLASSNAME				= 
		"com.ibm.debug.cloudscape.sp.internal.sprunner.StoredProcedureRunner";
	
	/**
	 * Unlike the constants above, this attribute key carries no plug-in prefix.
	 */
	public static final String ATTR_DERBY_CLASSPATH					= 
    	"DerbyClassPath";
	
	/**
	 * Constructor to be called when an action is first available in the
	 * right-click pop-up menu.
	 * 
	 * @param text The descriptive text for the action.
	 */
	public RoutineDebugAction(String text) {
		super(text);
	}
	
	/*
	 * This constructor is called from within an editor.
	 */
    public RoutineDebugAction(RoutineFormEditor feditor, DB2Routine routine) {
        // The editor constructor always uses the deploy-and-debug label and keeps the routine and
        // editor for run(boolean).
        super(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
        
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
		// Only the first selected element decides enablement, since run() debugs just one routine.
		Object obj = selection.getFirstElement();
		
		// If we are not dealing with one of the valid selections, we are done.
		if (obj != null && obj instanceof IRoutineNode) {
			Routine r = ((IRoutineNode) obj).getRoutine();			
			return Utility.isDebuggable(r, null);
		}		
		return false; // obj is null or not a routine node
	}	
	
	public void run() {
		// Only the first selected element is debugged; the cast below expects it to be a routine
		// node, as updateSelection required.
		Iterator iterSel = getSelection().iterator();
		Object obj = null;

		if (iterSel.hasNext()) {
			obj = iterSel.next();
		}
	
		Routine routine = ((IRoutineNode) obj).getRoutine();
				
    	run(routine);
	}

	/**
	 * Only DB2Procedure routines are handled; any other routine type returns without action.
	 */
	private void run(Routine routine) {
		// Try to debug the routine.
		if (routine instanceof DB2Procedure) {
			routine.getLanguage();
			DB2Procedure sp = (DB2Procedure)routine;
			IProject project = ProjectHelper.getProject(routine);
			IConnectionProfile profile = 
				ProjectHelper.getConnectionProfile(project);
			
			ConnectionProfileUtility.getDatabaseDefinition(profile);
			DB2Version version = DB2Version.getSharedInstance(profile);

			// Cloudscape databases use the pure-Java debugger; every other DB2 version goes
			// through DebugRoutine.
			boolean isPureJavaDebugger = version.isIBMCloudscape();
			if (isPureJavaDebugger) {
				// Pure-Java, Stored Procedure Debugger
				boolean isConnected = ConnectionProfileUtility.isConnected(profile);
			
				// The pure-Java debugger is launched only while the profile is disconnected; if it
				// is connected, the user is told to close it and nothing is launched.
				if (isConnected) {
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), RoutinesMessages.SP_CREATE_SUMMARY_ROUTINE_DEBUG, RoutinesMessages.DEBUG_CLOSE_CONNECTION);						
				}
				else {
					// If no debug service is registered under this name, the launch is skipped
					// without any message.
					IRoutineDebugService service = RoutineDebugServiceExtensionManager.getInstance().getService("IBM Cloudscape"); 
					if(service != null)
						service.launch(sp, profile, project.getName());
				}
			}
			else {
				// DB2-based Stored Procedure Debugger
				boolean connected = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
		    	if (connected) {
			    	DebugRoutine debugRoutine = new DebugRoutine(sp, project, profile);
			    	debugRoutine.run();
		    	}
		    	else {
		    		// A failed or refused reconnection is only logged; the user sees no dialog
		    		// here.
		    		RoutinesPlugin.getDefault().writeLog(IStatus.INFO, 0, "SP Debug Action: selection not a Stored Procedure ", null);
		    	}
			}
		}
	}
	
    /**
     * Editor entry point: with unsaved changes, the user chooses Yes to save first, No to debug
     * the last saved routine, or Cancel to stop.
     */
    public void run(boolean isDirty) {
       
        if (isDirty) {
            // display Yes No Cancel buttons dialog with appropriate message
            // and take appropriate action
            String[] buttonLabels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
                    IDialogConstants.CANCEL_LABEL};
            
            String msg;
            // Any routine that is not a user-defined function, including a null one, gets the
            // stored procedure message.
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
            // Button indexes follow buttonLabels: 0 is Yes, 1 is No, and any other code (Cancel or
            // a dismissed dialog) stops without debugging.
            if (returnCode == 0) {
                feditor.doSave(null);
            }
            else if (returnCode != 1) {
                return;
            }

        }
		
		run(rt);
    }	
}
