/*
 * Builds and starts a stored procedure debug session for one DB2 routine of a project, over a
 * connection profile. createLaunchConfiguration finds or creates the debugger's launch
 * configuration for the project and profile, fills in the connection and routine attributes, and
 * saves it. run calls it, registers the routine with the debugger's session controller, then
 * launches the saved configuration in debug mode. run writes failures to the plug-in log rather
 * than throwing them.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.debug.spd.internal.core.ClientSessionManagerController;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;

/**
 * Debugs a DB2 routine of a development project in the stored procedure debugger: the debugger's launch
 * configuration of the project and connection (routine, schema, database URL, driver, user, argument count,
 * routine type) is written and launched in debug mode.
 */
public class DebugRoutine {
	public static final String LAUNCH_TYPE = "com.ibm.debug.spd.SPDLaunchConfiguration"; //$NON-NLS-1$
	/**
	 * Every attribute key written below is this prefix plus a suffix such as LAUNCHNAME or SCHEMA.
	 */
	private static final String ATTR = "com.ibm.debug.spd.launch.attrib."; //$NON-NLS-1$

	private DB2Routine routine;
	private IProject project;
	private IConnectionProfile profile;

	public DebugRoutine(DB2Routine routine, IProject project, IConnectionProfile profile) {
		this.routine = routine;
		this.project = project;
		this.profile = profile;
	}

	/** Writes the routine's debug launch configuration; null when the debugger's launch type is not installed. */
	public ILaunchConfiguration createLaunchConfiguration() throws CoreException {
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType launchType = launchManager.getLaunchConfigurationType(LAUNCH_TYPE);
		if (launchType == null)
			return null;
		// Element 0 is the user id and element 1 the password; the user id also stands in for an
		// empty schema below.
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
		String schema = routine.getSchema() != null && routine.getSchema().getName() != null
			? routine.getSchema().getName().trim() : ""; //$NON-NLS-1$
		// A routine with no schema, or a blank one, is debugged under the connecting user's id.
		if (schema.length() == 0)
			schema = uidpwd[0];
		// One configuration is kept per project and profile pair; for example project Dev and
		// profile Sample give Dev.Sample.
		String launchName = project.getName() + "." + profile.getName(); //$NON-NLS-1$

		ILaunchConfigurationWorkingCopy workingConfig = null;
		ILaunchConfiguration[] configs = launchManager.getLaunchConfigurations(launchType);
		// The first configuration whose stored launch name matches, ignoring case, is reused, so
		// dev.sample would match Dev.Sample and its attributes are overwritten instead of adding a
		// duplicate.
		for (int i = 0; i < configs.length && workingConfig == null; i++) {
			if (launchName.equalsIgnoreCase(configs[i].getAttribute(ATTR + "LAUNCHNAME", ""))) //$NON-NLS-1$ //$NON-NLS-2$
				workingConfig = configs[i].getWorkingCopy();
		}
		if (workingConfig == null) {
			workingConfig = launchType.newInstance(null, launchName);
			workingConfig.setAttribute(ATTR + "LAUNCHNAME", launchName); //$NON-NLS-1$
		}
		workingConfig.setAttribute(ATTR + "PROJECT", project.getName()); //$NON-NLS-1$
		workingConfig.setAttribute(ATTR + "CONINFO", profile.getName()); //$NON-NLS-1$
		String url = ConnectionProfileUtility.getURL(profile);
		if (url != null)
			workingConfig.setAttribute(ATTR + "DBURL", url); //$NON-NLS-1$
		workingConfig.setAttribute(ATTR + "USECURRENT", ConnectionProfileUtility.useClientAuthentication(profile)); //$NON-NLS-1$
		// User name and password are written only when non-empty, so a reused configuration keeps
		// any earlier value.
		if (uidpwd[0] != null && uidpwd[0].length() > 0)
			workingConfig.setAttribute(ATTR + "USERNAME", uidpwd[0]); //$NON-NLS-1$
		if (uidpwd[1] != null && uidpwd[1].length() > 0)
			workingConfig.setAttribute(ATTR + "PASSWORD", uidpwd[1]); //$NON-NLS-1$
		// The schema is null only when both the routine's schema and the user id are missing;
		// otherwise it is passed through convertUserInput with the double-quote delimiter.
		workingConfig.setAttribute(ATTR + "SCHEMA", schema == null ? null : SQLIdentifier.convertUserInput(schema, '"')); //$NON-NLS-1$
		workingConfig.setAttribute(ATTR + "ROUTINENAME", routine.getName()); //$NON-NLS-1$
		workingConfig.setAttribute(ATTR + "ARGCOUNT", routine.getParameters().size()); //$NON-NLS-1$
		// The debugger reads 1 as a user-defined function and 0 as any other routine, such as a
		// stored procedure.
		workingConfig.setAttribute(ATTR + "ROUTINETYPE", routine instanceof DB2UserDefinedFunction ? 1 : 0); //$NON-NLS-1$
		String driverFile = ConnectionProfileUtility.getDriverPath(profile);
		if (driverFile != null && driverFile.length() > 0)
			workingConfig.setAttribute(ATTR + "DBJARFILE", driverFile); //$NON-NLS-1$
		String driverClass = ConnectionProfileUtility.getDriverClass(profile);
		if (driverClass != null && driverClass.length() > 0)
			workingConfig.setAttribute(ATTR + "DBCLASS", driverClass); //$NON-NLS-1$
		// doSave returns the persisted configuration, which is what gets launched.
		return workingConfig.doSave();
	}

	public void run() {
		try {
			ILaunchConfiguration config = createLaunchConfiguration();
			if (config == null) {
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "No stored procedure debugger: launch type " + LAUNCH_TYPE, null); //$NON-NLS-1$
				return;
			}
			// The routine is handed to the session controller before the launch starts.
			ClientSessionManagerController.getInstance().addInitRoutine(routine);
			DebugUITools.launch(config, ILaunchManager.DEBUG_MODE);
		} catch (CoreException e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}
}
