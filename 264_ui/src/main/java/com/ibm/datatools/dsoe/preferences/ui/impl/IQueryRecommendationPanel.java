/*
 * Contract for panels that load options from a preference store, its defaults or Properties, and
 * apply them to a store.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;

public interface IQueryRecommendationPanel {
	public void load(IPreferenceStore store);
	public void loadDefault(IPreferenceStore store);
	public void apply(IPreferenceStore store);

	public void load(Properties prefs);
}
