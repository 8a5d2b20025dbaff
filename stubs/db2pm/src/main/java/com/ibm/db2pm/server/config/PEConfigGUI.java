// Stand-in for com.ibm.db2pm.server.config.PEConfigGUI of the product maker's performance monitor libraries: the
// configuration commands of the performance monitor server (setting up its repository database, adding, enabling,
// restarting and dropping monitored instances and databases). That server is not here: every command answers with the
// error NOT_AVAILABLE and its message, which the repository API reports as the command's failure.
package com.ibm.db2pm.server.config;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public final class PEConfigGUI {

	/** The error code of every command here. */
	public static final int NOT_AVAILABLE = -1;

	private PEConfigGUI() {
	}

	private static PEResult notAvailable(String command) {
		return new PEResult(NOT_AVAILABLE, "The performance monitor server is not available: " + command + " was not run", 0, null, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static PEResult firstSteps(Map<String, Object> parameters) {
		return notAvailable("firstSteps"); //$NON-NLS-1$
	}

	public static PEResult getDefaultsForMasterDB() {
		return notAvailable("getDefaultsForMasterDB"); //$NON-NLS-1$
	}

	public static PEResult createDB2PM(HashMap parameters) {
		return notAvailable("createDB2PM"); //$NON-NLS-1$
	}

	public static PEResult recreateDB2PM(HashMap parameters) {
		return notAvailable("recreateDB2PM"); //$NON-NLS-1$
	}

	public static PEResult postDB2PMSteps() {
		return notAvailable("postDB2PMSteps"); //$NON-NLS-1$
	}

	public static PEResult finalSteps() {
		return notAvailable("finalSteps"); //$NON-NLS-1$
	}

	public static PEResult getDefaultsForRemoteInstance() {
		return notAvailable("getDefaultsForRemoteInstance"); //$NON-NLS-1$
	}

	public static PEResult commandAddRemoteInstance(HashMap parameters) {
		return notAvailable("commandAddRemoteInstance"); //$NON-NLS-1$
	}

	public static PEResult commandAddDatabase(int instanceID, HashMap parameters) {
		return notAvailable("commandAddDatabase"); //$NON-NLS-1$
	}

	public static PEResult commandChange(int instanceID, HashMap<String, String> parameters) {
		return notAvailable("commandChange"); //$NON-NLS-1$
	}

	public static PEResult commandChangeRemoteAlias(int instanceID, HashMap parameters) {
		return notAvailable("commandChangeRemoteAlias"); //$NON-NLS-1$
	}

	public static PEResult commandPrepareInstance(Integer instanceID) {
		return notAvailable("commandPrepareInstance"); //$NON-NLS-1$
	}

	public static PEResult commandEnableInstance(int instanceID) {
		return notAvailable("commandEnableInstance"); //$NON-NLS-1$
	}

	public static PEResult commandDisable(int instanceID) {
		return notAvailable("commandDisable"); //$NON-NLS-1$
	}

	public static PEResult commandRestartInstance(int instanceID) {
		return notAvailable("commandRestartInstance"); //$NON-NLS-1$
	}

	public static PEResult commandDropInstance(int instanceID, HashMap parameters) {
		return notAvailable("commandDropInstance"); //$NON-NLS-1$
	}

	public static PEResult commandRemoveDatabase(int instanceID, String databaseAlias, HashMap parameters) {
		return notAvailable("commandRemoveDatabase"); //$NON-NLS-1$
	}

	public static PEResult getMonitoredInstanceStates() {
		return notAvailable("getMonitoredInstanceStates"); //$NON-NLS-1$
	}

	public static PEResult isPEServerRunning() {
		return notAvailable("isPEServerRunning"); //$NON-NLS-1$
	}
}
