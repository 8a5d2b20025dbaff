/*
 * Adds two preference keys, built on the inherited PREFERENCE_PREFIX, for the default tab of the
 * result view and of the detail view.
 */
package com.ibm.datatols.sqltools2.view;

import org.eclipse.datatools.sqltools.result.internal.ui.PreferenceConstants;

public class PreferenceConstants2 extends PreferenceConstants {
	public static final String DEFAULT_TAB_RESULT_VIEW = PREFERENCE_PREFIX + ".preferences.results.defaultTab";
	public static final String DEFAULT_TAB_DETAIL_VIEW = PREFERENCE_PREFIX + ".preferences.results.defaulTDetailTab";
}
