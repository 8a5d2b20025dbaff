/*
 * Callbacks for applying settings and switching a show-only option.
 */
package com.ibm.datatools.administrative.preferences.ui;

public interface PreferenceApplyActions {

	public void apply ();
	
	public void showOnlySettingChange (boolean showOnly);
}
