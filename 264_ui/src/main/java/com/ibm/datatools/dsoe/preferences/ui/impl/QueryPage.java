/*
 * Builds a preference page with one checkbox for each entry in a local rule array, which holds the
 * single key TUNE_QUERY_SHOW_VERSION_DIALOG, and keeps that box in step with the plugin's
 * preference store. createContents fills the shared buttons list and loads each box from the
 * store. performDefaults resets the boxes from the store defaults, and performOk writes them back
 * and saves the plugin preferences. restoreGlobal and saveAsGlobal work on the store directly,
 * without the widgets: one exports the key as a string value, and the other imports only keys that
 * validateKey accepts.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class QueryPage extends PreferencePage implements IWorkbenchPreferencePage,IPreferenceGlobalPage, IPreferenceProjectPage {
	
	static final String CLASS_NAME		= QueryPage.class.getName();
	/**
	 * Checkboxes made by createContents, each carrying its preference key as widget data. The list
	 * is empty until createContents runs, so performOk and performDefaults change nothing before
	 * then.
	 */
	private List buttons =  new ArrayList();

	public QueryPage() {

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		this.setPreferenceStore(store);

	}

	@Override
	protected Control createContents(Composite parent) {

		// Each key here yields one checkbox, whose label comes from looking up the key itself in
		// PrefResource through getDisplayedName.
		String[] rules = { PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG };
				

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Tune Query preference page. And load preference value");

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(PrefUIUtil.createGrabBoth());

		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout());
		
		Dialog.applyDialogFont(composite);

		for (int i = 0; i < rules.length; i++) {
			Button button = PrefUIUtil.createButton(composite, getDisplayedName(rules[i]), SWT.CHECK);
			button.setData(rules[i]);
			button.setToolTipText(PrefResource.getText("SINGLE_QUERY_ALWAYS_PROMPT_TOOLTIP"));	
			buttons.add(button);
			// Each box is hidden once it is created. Its selection is still loaded below and is
			// reset and saved by performDefaults and performOk.
			button.setVisible(false);
		}

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			// The data check limits loading to the one known key, so a box added to rules with any
			// other key would be neither loaded nor saved by this page.
			if ( PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG.equals(button.getData()))
				button.setSelection( store.getBoolean((String) button.getData()));

		}

		if (PrefUIUtil.isTraceEnabled())

			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Tune Query preference page. And load preference value");
		Dialog.applyDialogFont(top);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_single");
		return top;

	}

	/**
	 * Sets the boxes to the store's default values without writing the store; the stored value
	 * changes only if performOk runs afterwards.
	 */
	protected void performDefaults() {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore Tune Query preference with default value");

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			if ( PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG.equals(button.getData()))
				button.setSelection( store.getDefaultBoolean((String) button.getData()));
		}

		if (PrefUIUtil.isTraceEnabled())

			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore Tune Query preference with default value successfully");

		super.performDefaults();

	}

	public static String getDisplayedName(String ruleId) {
		return PrefResource.getText(ruleId);
	}

	public void init(IWorkbench workbench) {

	}

	/**
	 * Copies each known box into the store, then saves the plugin preferences so the value
	 * persists beyond the in-memory store.
	 */
	public boolean performOk() {

		if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )

			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save Tune Query preference");

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			if ( PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG.equals(button.getData()))
				store.setValue((String) button.getData(), button.getSelection());
		}

		PrefUIPlugin.getDefault().savePluginPreferences();

		if ( PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled() )
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save Tune Query preference");

		return super.performOk();

	}
	
	public boolean apply() {
		return this.performOk();
	}

	public void load() {
	      this.init( PlatformUI.getWorkbench() );
	}

	public void loadDefault() {
	      this.performDefaults();
	}
	
	/**
	 * Reads from the store rather than the widgets, so it works before the page is shown. The
	 * boolean is put in as text: for example, true becomes the string "true", which saveAsGlobal
	 * reads back through getProperty.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
	      IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

	      props.put(PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG, String.valueOf(store.getBoolean(PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG )));
	      	      
	      return props;
	}
	
	public boolean saveAsGlobal(Properties props) {
	      // A null or empty set returns false without touching the store. Any other set returns
	      // true, even when no key passes validateKey.
	      if(props==null || props.size()<=0)
	              return false;
	  
	      IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
	      
	      for(Iterator keys=props.keySet().iterator(); keys.hasNext(); ) {
	              // Keys must be Strings; the cast fails for any other key type.
	              String key = (String)keys.next();
	              if(!this.validateKey(key))
	                      continue;
	      
	              // getProperty returns only String values, so an accepted key mapped to a
	              // non-string value reaches setValue as null.
	              store.setValue(key, props.getProperty(key));
	      }

	      PrefUIPlugin.getDefault().savePluginPreferences();
	      return true;
	}

	/**
	 * Accepts only TUNE_QUERY_SHOW_VERSION_DIALOG, so imports touch just the one setting this page
	 * manages.
	 */
	private boolean validateKey(String key) {
	      boolean isFound=false;
	      if(key.equals(PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG)) {
	              isFound=true;
	      }
	      return isFound;
	}


}
