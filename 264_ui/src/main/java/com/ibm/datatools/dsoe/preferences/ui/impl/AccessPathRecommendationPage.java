package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.core.ui.preferences.PreferencePage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * 
 * 
 * This class represents the field of the Access path recommendation preference page.
 * 
 * 
 */
public class AccessPathRecommendationPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {

	static final String CLASS_NAME =AccessPathRecommendationPage.class.getName();

	private QueryAccessPathPage apaPanel;
	
	//wrapper query access path page
	private QueryAccessPathPage wapaPanel;
	
	/**
	 * Every page uses the plugin's shared preference store, so all pages read and write the same
	 * values.
	 */
	public AccessPathRecommendationPage() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	/**
	 * Create the UI for the Access path advisor page
	 */
	protected Control createContents(Composite parent) {
		if (PrefUIUtil.isTraceEnabled()) 
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Query Recommendation preference page.  And load preference value");
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		// Values are loaded after the container exists, so that the controls are there to receive
		// them.
		load();
		
		return container; 
	}

	/**
	 * This page keeps no project values. restoreGlobal gives null and saveAsGlobal reports that
	 * nothing was saved.
	 */
	public Properties restoreGlobal() {
		return null;
	}

	public boolean saveAsGlobal(Properties props) {
		return false;
	}

	/**
	 * Save the user preference
	 */
	public boolean apply() {
		// Goes through performOk so that apply also writes the plugin preferences to disk.
		return performOk();
	}

	/**
	 * Restore the default preference value
	 */
	public void loadDefault() {
		performDefaults();
	}

	/**
	 * load the preference value
	 */
	public void load() {
		PrefUIPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * When user click Apply button, save the preference value
	 */
	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk()",
					"Begin to save query recommendation preference");
		// Saves the plugin preferences before the base class finishes the OK handling.
		PrefUIPlugin.getDefault().savePluginPreferences();
		return super.performOk();
	}

	/**
	 * When user click Restore Defaults button, restore the default preference
	 * value
	 */
	protected void performDefaults() {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore query recommendation preference with default value");
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore query recommendation preference with default value successfully");
		// This page restores no values itself; it only traces and then delegates to the base
		// class.
		super.performDefaults();
	}
}
