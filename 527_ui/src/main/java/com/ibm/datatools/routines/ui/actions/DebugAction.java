/*
 * Debugs a saved routine from its editor. run() saves a dirty editor, loads the routine model and
 * connection profile from the routine file, and checks the connection via prepareRunRoutine. It
 * then checks debuggability and, for a PL/SQL package, swaps in a routine taken from the package
 * before calling debug. checkDebuggable refuses inline UDFs on UNO servers, requires the debug
 * role on UNO 10.1.2 or later, and, when the file is not marked as built for debug, either warns
 * and stops or offers a recompile. debug fills one shared launch configuration, found by its
 * LAUNCHNAME attribute, registers the routine with the client session manager and launches it in
 * debug mode.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.ui.IRoutinesUIConstants;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;
import com.ibm.debug.spd.internal.core.ClientSessionManagerController;
import com.ibm.debug.spd.internal.core.RoutineRunner;
import com.ibm.debug.spd.internal.core.SPDMessages;
import com.ibm.debug.spd.internal.core.SPDUtils;
import com.ibm.debug.spd.internal.core.StoredProcedureDebugger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

/**
 * Action for DB2 Debug
 * 
 * @see IRoutineEditorAction
 */
public class DebugAction extends RunAction implements IRoutineEditorAction {

	/**
	 * Run the action. Debug action will:
	 * <li>Save file</li> <li>Get routine from model file</li>
	 * <li>Prepare the connection</li> <li>Check whether the routine can be debugged</li>
	 * <li>Launch the debugger</li>
	 * 
	 */
	public void run() {
		// dealWithDirtyEditor is inherited; a false result stops the action before anything is
		// read from routineFile.
		if(!super.dealWithDirtyEditor(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_))
			return;
		
			// Local Routine
			Routine routine = RoutineModelHelper.getModel(routineFile);
			IConnectionProfile profile = RoutinePersistenceHelper.getConnProfile(routineFile);
			DB2Version version = DB2Version.getSharedInstance(profile);
			Shell shell = RoutinesUIPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell();
			if(routine==null)
				return;
			// prepareRunRoutine, inherited from RunAction, receives the file, profile, version and
			// shell; a false result ends the action without debugging.
			if (!prepareRunRoutine(routineFile, profile, version, shell)) {
				return;
			}
			
			// This connection info is what the inline-UDF, debug-role and compile steps in
			// checkDebuggable all use.
			ConnectionInfo connInfo = ConnectionProfileUtility.getConnectionInfo(profile, false);
			if (!checkDebuggable(routine, routineFile, connInfo, version)) {
				return;
			}
			
			// Stays empty for ordinary routines; for a PL/SQL package it takes the package name
			// and routine is replaced by getRoutineFromPKG, so debug receives the member routine
			// together with its package name.
			String packageName = 	""; //$NON-NLS-1$
			if(RoutinePersistenceHelper.getRoutineType(routineFile).isOf(RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE)) {
				packageName = routine.getName();
				routine = getRoutineFromPKG(routine, profile, shell);
			}
			
			debug(routine, packageName, profile);
	}

	/**
	 * 
	 * Check whether routine can be debugged.
	 * 
	 * @param connInfo ConnectionInfo
	 * @param version Db2Version
	 * @param file IFile
	 * @param routine Routine
	 * @return boolean
	 */
	public boolean checkDebuggable(Routine routine, IFile file, ConnectionInfo connInfo, DB2Version version) {
		// Inline UDFs are refused only on UNO servers and only for DB2UserDefinedFunctionImpl
		// instances; the error is reported through the debugger's reportError rather than a dialog
		// built here.
		if (version != null && version.isUNO() 
				&& routine instanceof DB2UserDefinedFunctionImpl 
				&& APIUtil.isInlineUDF(routine.getSpecificName(), (DB2UserDefinedFunctionImpl)routine, connInfo)) {
			StoredProcedureDebugger.reportError(SPDMessages.ErrorDialog_inlineUDFNotDebugged);
			return false;
		}

		// Example: a UNO server at 10.1.2 or later passes isAtLeast(10, 1, 2), so the role check
		// runs with messages bound to the routine name; an older or non-UNO server skips it.
		if (version != null && version.isUNO() && version.isAtLeast(10, 1, 2)) {
			String msg = NLS.bind(
					RoutinesCoreUIMessages.DEBUG_ROLE_NOT_GRANTED, routine
							.getName());
			String title = NLS.bind(
					RoutinesCoreUIMessages.DEBUG_ROLE_CHECK_TITLE, routine
							.getName());

			if (!APIUtil.checkDebugRole(routine, connInfo, msg, title)) {
				return false;
			}
		}

		//check if the routine is built for debug in local or remote
		if(!Boolean.valueOf(RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_ISFORDEBUG))){
			// Reached only when the ISFORDEBUG property does not parse as true (Boolean.valueOf
			// gives false for null or any text other than "true" in any case). Older or non-UNO
			// servers get an information dialog and false, except isDB400 servers, which return
			// true; UNO 10.1.2 or later is offered a recompile.
			if (version == null || !version.isUNO() || !version.isAtLeast(10, 1, 2)) {
				if (version != null && version.isDB400()) {
					// iSeries routines are treated as debuggable
					return true;
				}
				// There is a single OK button, so the dialog result is ignored and this branch
				// always returns false.
				String[] buttonLabels = new String[] {IDialogConstants.OK_LABEL};
				MessageDialog msgDialog = new MessageDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
						RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_,
						null, RoutinesMessages.EDITOR_SP_DEBUG_WARNING,
						MessageDialog.INFORMATION, buttonLabels, 0);
				msgDialog.open();		
				
				return false;			

			} else {
				MessageDialog resDeleteDialog = new MessageDialog(
						RoutinesUIPlugin.getDefault().getWorkbench()
								.getActiveWorkbenchWindow().getShell(),
						SPDMessages.Auto_cimpile_dialog_title,
						null,
						SPDMessages.Auto_cimpile_dialog_content, MessageDialog.QUESTION,
						new String[] { IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL}, 0);
				
				// open returns the index of the pressed button: 0 for Yes, 1 for No, and -1 when
				// the dialog is closed without a button; both of the latter cancel debugging.
				int rtn = resDeleteDialog.open();
				if (rtn == 1 || rtn == -1) {
					// No to force compile option clicked
					return false;
				}
				
				// After a successful compile, the routine model is saved into its project when one
				// is found; a failed compile returns false.
				if (APIUtil.compileRoutine(routine, connInfo)) {
					IProject 	project = ProjectHelper.getProject(routine);
					if (project != null)
						RoutinePersistence.save(routine,project);
					return true;
				}
				return false;
			}
		}

		// A file already flagged ISFORDEBUG passes with no dialog.
		return true;
	}

	/**
	 * Creates a launch configuration with the supplied parameters.
	 * 
	 * @param routine
	 * @param packageName
	 * @param profile
	 */
	public static void debug(Routine routine, String packageName, IConnectionProfile profile) {
		// Convenience overload that launches without a RoutineRunner, so null is handed to the
		// session manager.
		debug(routine, packageName, profile, null);
	}

	public static void debug(Routine routine, String packageName, IConnectionProfile profile, RoutineRunner runner) {
		// Schema stays empty when the routine has none; either way it goes through
		// convertUserInput with a double quote as the delimiter before being stored.
		String schema = "";
		if(routine.getSchema()!=null)
			schema = routine.getSchema().getName();
		String pkgName = packageName;
		String spName = routine.getName();
		EList<Parameter> parmList = routine.getParameters();
		int argCount = parmList.size();
		// ROUTINETYPE is 1 for any DB2Function and 0 otherwise; ARGCOUNT is the size of the
		// model's parameter list.
		int rtnType = 0;
		if(routine instanceof DB2Function)
			rtnType = 1;
		String projectName = IRoutinesUIConstants.DEBUGGER_TEMP_PROJECT;
		String profileName = profile.getName();
		SPDUtils.logText("RoutineDebugAction - profileName: '" + profileName //$NON-NLS-1$
				+ "'"); //$NON-NLS-1$
		try {
			ILaunchConfiguration launchConfig = null;
			ILaunchConfigurationType launchType = null;
			ILaunchConfigurationWorkingCopy workingConfig = null;
			
			String url = ConnectionProfileUtility.getURL(profile);
			String launchSchema = SQLIdentifier.convertUserInput(schema, '\"');
			String launchName = "IBM.Routine.Debugger";
			SPDUtils.logText("RoutineDebugAction - launchName: " + launchName); //$NON-NLS-1$
			ILaunchManager launchManager = DebugPlugin.getDefault()
					.getLaunchManager();
			launchType = launchManager
					.getLaunchConfigurationType("com.ibm.debug.spd.SPDLaunchConfiguration"); //$NON-NLS-1$
			ILaunchConfiguration[] myLaunchConfigs = launchManager
					.getLaunchConfigurations(launchType);
			// Only the configuration named IBM.Routine.Debugger is reused; the LAUNCHNAME match
			// ignores case and the loop stops at the first hit.
			for (int i = 0; i < myLaunchConfigs.length; i++) {
				String tmpLaunchName = myLaunchConfigs[i].getAttribute(
						"com.ibm.debug.spd.launch.attrib.LAUNCHNAME", ""); //$NON-NLS-1$ //$NON-NLS-2$
				if (launchName.equalsIgnoreCase(tmpLaunchName)) {
					launchConfig = myLaunchConfigs[i];
					break;
				}
			}

			if (launchConfig != null) {
				workingConfig = launchConfig.getWorkingCopy();
			}
			// When no match exists, a new configuration is created with a null container and
			// tagged with the launch name, so later runs find and reuse it.
			if (workingConfig == null) {
				workingConfig = launchType.newInstance(null, launchName);
				// Set the launch name
				workingConfig
						.setAttribute(
								"com.ibm.debug.spd.launch.attrib.LAUNCHNAME", //$NON-NLS-1$
								launchName);
			}
			// Set the other attributes
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.PROJECT", projectName); //$NON-NLS-1$
			// Every debug run overwrites these attributes, so the one shared configuration
			// describes only the most recent routine.
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.CONINFO", profileName); //$NON-NLS-1$
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.DBURL", url); //$NON-NLS-1$
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.SCHEMA", launchSchema); //$NON-NLS-1$
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.PACKAGENAME", pkgName); //$NON-NLS-1$
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.ROUTINENAME", spName); //$NON-NLS-1$
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.ARGCOUNT", argCount); //$NON-NLS-1$
			workingConfig.setAttribute(
					"com.ibm.debug.spd.launch.attrib.ROUTINETYPE", rtnType); //$NON-NLS-1$

			// doSave persists the working copy and returns the saved configuration, which is the
			// one launched below.
			launchConfig = workingConfig.doSave();
			
			
			// The routine and runner are handed to the session manager singleton before the launch
			// call, so they are in place when the debug launch starts.
			ClientSessionManagerController csmCtrl = ClientSessionManagerController.getInstance();
			csmCtrl.addInitRoutine(routine);
			csmCtrl.setRoutineRunnre(runner);
			DebugUITools.launch(launchConfig, ILaunchManager.DEBUG_MODE);

		} catch (CoreException e) {
			// Launch configuration failures are only logged; this method shows the user no dialog.
			SPDUtils.logError(e);
		}
	}
}
