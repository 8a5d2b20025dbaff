/*
 * Preference page holding BLU recommendation settings for DB2 LUW on a single tab. createContents
 * builds the tab, creates the panel, loads store values into it, then registers a validation
 * listener. The panel field stays null until then, so load, loadDefault, apply and performOk rely
 * on createContents having run first. Validation results from the shared ValidationManager set the
 * page's valid state and error message. performOk writes panel values into the plug-in preference
 * store and saves it. restoreGlobal and saveAsGlobal just return null and false.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class BLURecommendationPage extends PreferencePage implements IWorkbenchPreferencePage,IPreferenceGlobalPage,IPreferenceProjectPage{
	private static final String CLASS_NAME = BLURecommendationPage.class.getName();

	/**
	 * Shared with the panel, which reports field validation through it; the listener added in
	 * createContents turns those reports into page state.
	 */
	private ValidationManager vm;
	private BLURecommendationPanel4LUW bluPanel4LUW;
	
	public BLURecommendationPage(){
		// Created before any panel exists so it can be passed into the panel's constructor.
		this.vm = new ValidationManager();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}
	@Override
	public Properties restoreGlobal() {
			return null;
	}
	@Override
	public boolean saveAsGlobal(Properties props) {			
		return false;
	}
	@Override
	public boolean apply() {
		return performOk();
	}

	@Override
	public void loadDefault() {			
		IPreferenceStore store = getPreferenceStore();	
			bluPanel4LUW.loadDefault(store);
	}
	@Override
	public void load() {
		IPreferenceStore store = getPreferenceStore();	
			bluPanel4LUW.load(store);
	}
	public void init(IWorkbench workbench){
	}
	protected Control createContents(Composite parent){
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create BLU Recommendation preference page.  And load preference value");
		TabFolder tf = new TabFolder(parent,SWT.NONE);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Tab for DB2 LUW tab
		TabItem luwTab = new TabItem(tf,SWT.NONE);
		luwTab.setText(PrefResource.getText("GENERAL_DB2_LUW"));
		Composite container = new Composite(tf, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		luwTab.setControl(container);
		PrefUIUtil.setWhiteBackgroundForAll(container);
	
		bluPanel4LUW = new BLURecommendationPanel4LUW(container, false, true, this.vm, null);
	
		// load the preference value
		load();
		vm.addValidationListner(new ValidationListner(){
			public void validateOccured(ValidationEvent vd) {
				BLURecommendationPage.this.setValid(vd.valid);
	  			if(!vd.valid){
	  				// The manager supplies the error text shown while the page is invalid.
	  				setErrorMessage(vm.getVMRange());
	  			}else {
	  				setErrorMessage(null);
				}
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.wtoa_db2luw_global");
			// The tab folder, not the inner container, is the page's top control.
			return tf;
	}   
	public boolean performOk(){
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk()",
				"Begin to save BLU Advisor preference");
		IPreferenceStore store = getPreferenceStore();
		
		// Panel values must reach the store before savePluginPreferences, or the save would
		// persist the old values.
		bluPanel4LUW.apply(store);
			
		PrefUIPlugin.getDefault().savePluginPreferences();
		return super.performOk();
		}
	protected void performDefaults(){
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore BLU preference with default value");
		// Resets the panel from the store's defaults before the base class does its own default
		// handling.
		loadDefault();
		super.performDefaults();
		}
	}
