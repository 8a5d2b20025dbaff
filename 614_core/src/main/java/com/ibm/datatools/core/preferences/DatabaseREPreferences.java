package com.ibm.datatools.core.preferences;

/**
 * Preferences of reverse engineering that the catalog loaders read; the preference page sets them.
 */
public class DatabaseREPreferences {

	/** Whether an Oracle NUMBER(38) column comes into the model as INTEGER. */
	private static boolean xlateOracleNum38ToInt = false;

	private DatabaseREPreferences() {
	}

	public static boolean getXlateOracleNum38ToIntPreference() {
		return xlateOracleNum38ToInt;
	}

	public static void setXlateOracleNum38ToIntPreference(boolean value) {
		xlateOracleNum38ToInt = value;
	}
}
