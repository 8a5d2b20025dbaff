/*
 * Contract for preference pages that save, restore defaults, or reload values.
 */
package com.ibm.datatools.dsoe.preferences.ui;

public interface IPreferenceGlobalPage {
	
	public boolean apply();
	
	public void loadDefault();

	public void load();

}
