package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.routines.preferences.PreferencesPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The DataPreferencePage is the main "Data" preference page.
 * 
 * 
 */
public class DataPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {
	/**
	 * The page itself only shows an empty composite.
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {
		// An empty composite, so this page works only as a parent for the pages beneath it.
		return new Composite(parent, SWT.NONE);
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Shares the plugin's preference store with the other pages of this plugin.
		setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());		
	}
}
