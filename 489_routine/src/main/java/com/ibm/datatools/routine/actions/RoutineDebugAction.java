/*
 * Debugs a DB2 stored procedure or user-defined function, either from a project tree selection or
 * from a routine form editor. updateSelection enables the action only when the first selected
 * element is a routine node that Utility.isDebuggable accepts. run() debugs that node's routine,
 * while run(boolean) uses the routine stored by an editor constructor. Both paths reach the
 * private run(Routine). For a Cloudscape database that method only shows a message or looks up the
 * Cloudscape debug service. For any other database it reconnects the project's profile and starts
 * a DebugRoutine.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutinePlugin;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.actions.DebugRoutine;
import com.ibm.datatools.routines.actions.RoutineDebugServiceExtensionManager;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

public class RoutineDebugAction extends Actions {

	/**
	 * Set only by the editor constructors and used by run(boolean); it stays null for the String
	 * constructor.
	 */
	private DB2Routine rt;
	public static final String SP_PLUGIN_ID = "com.ibm.debug.cloudscape.sp"; //$NON-NLS-1$

	/**
	 * These keys are built on SP_PLUGIN_ID, so ATTR_SP_RUNNER_CLASSPATH is SP_PLUGIN_ID followed
	 * by ".SP_RUNNER_CLASSPATH".
	 */
	public static final String ATTR_STOREDPROCEDURE_CLASSNAME = SP_PLUGIN_ID + ".STORED_PROCEDURE_CLASSNAME"; //$NON-NLS-1$
	public static final String ATTR_STOREDPROCEDURE_METHODNAME = SP_PLUGIN_ID + ".STORED_PROCEDURE_METHODNAME"; //$NON-NLS-1$

	public static final String ATTR_SP_RUNNER_ARGUMENTS = SP_PLUGIN_ID + ".SP_RUNNER_ARGUMENTS"; //$NON-NLS-1$
	public static final String ATTR_SP_RUNNER_CLASSPATH = SP_PLUGIN_ID + ".SP_RUNNER_CLASSPATH"; //$NON-NLS-1$
	public static final String SP_LAUNCHCONFIG_TYPENAME = SP_PLUGIN_ID + ".Launch"; //$NON-NLS-1$
	public static final String SP_LAUNCHCONFIG_NAME = "Cloudscape Stored Procedure Debug"; //$NON-NLS-1$
	public static final String SP_RUNNER_CLASSNAME = "com.ibm.debug.cloudscape.sp.internal.sprunner.StoredProcedureRunner"; //$NON-NLS-1$
	public static final String ATTR_DERBY_CLASSPATH = "DerbyClassPath"; //$NON-NLS-1$

	public RoutineDebugAction(String text){
		super(text);
	}
	
	/**
	 * The editor argument is not stored; only the routine is kept for run(boolean).
	 */
	public RoutineDebugAction(RoutineFormEditor feditor,DB2Routine routine){
		super(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
		this.rt = routine;
	}

	public RoutineDebugAction(NewRoutineFormEditor feditor,DB2Routine routine){
		super(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
		this.rt = routine;
	}

	@Override
	public void runWithEvent(Event event)
{
		super.runWithEvent(event);
	}

	public boolean updateSelection(IStructuredSelection selection)
{
		// Only the first selected element decides enablement; any further elements are ignored.
		Object obj = selection.getFirstElement();
		if (obj != null && obj instanceof IRoutineNode)
{
			Routine r = ((IRoutineNode) obj).getRoutine();
			return Utility.isDebuggable(r, null);
		}

		return false;
	}

	public void run(){
		// Relies on updateSelection having enabled the action, so the first selected element is an
		// IRoutineNode.
		Iterator iterSel = getSelection().iterator();
		Object obj = null;
		if (iterSel.hasNext())
{
			obj = iterSel.next();
		}
		Routine routine = ((IRoutineNode) obj).getRoutine();
		run(routine);
	}

	private void run(Routine routine)
{
		// Routines of any other type pass through without any message.
		if (routine instanceof DB2Procedure || routine instanceof DB2UserDefinedFunction)
{
			IProject project = ProjectHelper.getProject(routine);
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
			ConnectionProfileUtility.getDatabaseDefinition(profile);
			DB2Version version = DB2Version.getSharedInstance(profile);
			// Cloudscape routines never reach DebugRoutine; this branch always returns after one
			// of its two steps.
			if (version.isIBMCloudscape())
{
				ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
			    Connection conn = conInfo.getSharedConnection();

				// An open shared connection makes the user close it first; with no connection, the
				// debug service registered under "IBM Cloudscape" is looked up.
				if (conn != null)
{
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), RoutinesMessages.SP_CREATE_SUMMARY_ROUTINE_DEBUG, RoutinesMessages.DEBUG_CLOSE_CONNECTION);
				}
				else
{
					RoutineDebugServiceExtensionManager.getInstance().getService("IBM Cloudscape");
				}
				return;
			}

			// Debugging needs a live connection, so the profile is reconnected first, with no
			// parent shell given.
			boolean ok = ConnectionProfileUIUtility.reestablishConnection(profile, true, false);
			if (ok)
{
				DebugRoutine debugRoutine = new DebugRoutine((DB2Routine) routine, project, profile);
				
				debugRoutine.run();				
			}
			else
{
				// A failed reconnect is only logged at INFO level, and the user sees no dialog.
				RoutinePlugin.getDefault().writeLog(IStatus.INFO, 0, "Debug Action: selection not a routine ", null);
			}
		}
	}

	/**
	 * The dirty flag is ignored; the routine given to the editor constructor is debugged as
	 * stored.
	 */
	public void run(boolean isDirty) {
		run(rt);
	}
}
