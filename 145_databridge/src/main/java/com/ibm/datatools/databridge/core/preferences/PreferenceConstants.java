package com.ibm.datatools.databridge.core.preferences;

/**
 * Constant definitions for plug-in preferences
 */
public interface PreferenceConstants {
	/**
	 * This key stores the auto-start setting in the plug-in preference store.
	 */
	public static final String AUTO_START_SERVER = "autoStartServerPreference";
}
