package com.ibm.datatools.db2.internal.ui.util.logging;

import com.ibm.datatools.db2.ui.UiPlugin;

/**
 * Debug options.
 */
public class DB2UIDebugOptions {

	private String value;

	private DB2UIDebugOptions(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	// These options are prefixed with the plugin's string form.
	private static final String PLUGIN = UiPlugin.getDefault().toString();

	/**
	 * Must stay below PLUGIN: static fields initialize in textual order, so moving this line up
	 * would build the key from null.
	 */
	public static final DB2UIDebugOptions LOG_ME = new DB2UIDebugOptions(PLUGIN + "/debug/ui");

}
