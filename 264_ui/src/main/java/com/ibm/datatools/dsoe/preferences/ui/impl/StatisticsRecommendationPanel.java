/*
 * Contract shared by the z/OS and LUW panels: moving values between the widgets and a preference
 * store or a Properties set, and exporting option groups as Properties.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;

public interface StatisticsRecommendationPanel {
	public void load(IPreferenceStore store);

	public void loadDefault(IPreferenceStore store);

	public void apply(IPreferenceStore store);

	public void load(Properties properties);

	public Properties getSACommonConfiguration();

	public Properties getSAConfiguration();

	public Properties getWSAConfiguration();

	public Properties getWSAConflictConfiguration();
}
