package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

/**
 * This class contains all of the debug options for running in diagnostic mode.  Each option
 * is a key made of the plug-in id and an option path.
 */
public class CoreUIDebugOptions {
	private String value;

	/**
	 * Type-safe option constants: instances exist only as the static fields below.
	 */
	private CoreUIDebugOptions(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Every option key is the plug-in id followed by a path, for example "<pluginId>/editor/log".
	 */
	private static final String PLUGIN = DMPlugin.getPluginId();

	// enable these flags to trace the specified point in code
	public static final CoreUIDebugOptions MODEL_EXPLORER = new CoreUIDebugOptions(
		PLUGIN + "/modelExplorer/trace"); //$NON-NLS-1$
	public static final CoreUIDebugOptions MODEL_EXPLORER_DECORATION =
			new CoreUIDebugOptions(PLUGIN + "/modelExplorerDecoration/trace"); //$NON-NLS-1$

	// enable these flags to log the event/information
	public static final CoreUIDebugOptions LOG_ME = new CoreUIDebugOptions(
		PLUGIN + "/modelExplorer/log"); //$NON-NLS-1$

	public static final CoreUIDebugOptions LOG_EDITOR = new CoreUIDebugOptions(
		PLUGIN + "/editor/log"); //$NON-NLS-1$
	
	public static final CoreUIDebugOptions LOG_PLUGIN = new CoreUIDebugOptions(
			PLUGIN + "/plugin/log"); //$NON-NLS-1$
}
