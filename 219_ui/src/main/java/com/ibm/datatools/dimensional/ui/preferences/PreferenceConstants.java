/*
 * Holds preference key strings shared by the dimensional preference page and the compare/sync
 * ignore-list provider.
 */
package com.ibm.datatools.dimensional.ui.preferences;

public class PreferenceConstants {

	public static final String PREF_DIMENSIONAL_AUTO_DISCOVERY_OVERWRITE_KEY = "dimensional_auto_discovery_overwrite";

	public static final String PREF_DIMENSIONAL_DISCOVER_MEASURES = "shouldDiscoverMeasures";
	/**
	 * constant the key to ignore dimensional notation
	 */
	public static final String PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_KEY = "ignore_dimensional_notation";

}
