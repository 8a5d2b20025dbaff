/*
 * Provides a workbench preference page with one DB2 for z/OS tab hosting a read-only WTAAPanel4Z.
 * load and loadDefault read four IDAA keys from the plugin store, pack them into Properties, strip
 * the z/OS suffix and the "IDAA." prefix, and hand them to the panel. apply goes the other way,
 * adding "IDAA." and the suffix to each panel key that does not already start with "IDAA." before
 * writing it to the store. A ValidationManager shared with the panel sets the page's validity and
 * error message. createContents creates panel4Z, so it must run before load, loadDefault or apply.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Map;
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

public class WTAAPage extends PreferencePage implements IWorkbenchPreferencePage, IPreferenceGlobalPage {
	
	/**
	 * Class id passed to the log and trace helpers.
	 */
	private static final String CLASS_NAME = WTAAPage.class.getName();
	
	/**
	 * Shared with the panel; the listener added in createContents turns its events into page
	 * validity.
	 */
	private ValidationManager vm = new ValidationManager();
	
	private WTAAPanel4Z panel4Z;
	
	public WTAAPage() {
		// Uses the plugin's store, so the savePluginPreferences call in performOk persists what
		// apply writes.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// create the tab folder
	    TabFolder tf = new TabFolder(parent, SWT.NONE);
	    tf.setLayoutData(new GridData(GridData.FILL_BOTH));
	    
	    // create tab item
	    TabItem zTab = new TabItem(tf, SWT.NONE);
	    zTab.setText(PrefResource.getText("GENERAL_DB2_ZOS"));

	    Composite container = new Composite(tf, SWT.NONE);
	    container.setLayout(new GridLayout(1, false));
	    container.setLayoutData(new GridData(GridData.FILL_BOTH));
	    zTab.setControl(container);
	    PrefUIUtil.setWhiteBackgroundForAll(container);
	    
	    // Built read-only and without a change manager.
	    this.panel4Z = new WTAAPanel4Z(container, false, vm, null);
	    
	    // Fills the new panel with the stored values; it needs panel4Z, so it cannot move above
	    // the panel's creation.
	    this.load();
	    
	    vm.addValidationListner(
                    new ValidationListner()
                        {
                            public void validateOccured(ValidationEvent vd)
                            {
                                // An invalid page disables OK; the message comes from the
                                // validation manager's range text.
                                setValid(vd.valid);
                                if (!vd.valid)
                                {
                                    setErrorMessage(vm.getVMRange());
                                }
                                else
                                {
                                    setErrorMessage(null);
                                }                

                            }
                        }
                    );
		
	    
		return tf;
	}
	
	@Override
	public boolean apply() {
		
		Properties props = new Properties();
		// Copies the panel's values into a fresh Properties so the loop below iterates Properties
		// entries.
		props.putAll(panel4Z.getWTAAProperties());

		String key = null;
		for (Map.Entry<Object, Object> entry : props.entrySet())
		{
			// Keys already prefixed are written unchanged, e.g. "IDAA.X" stays "IDAA.X".
			if (entry.getKey().toString().substring(0, 5).equals("IDAA."))// already carries the IDAA prefix
			{
	            getPreferenceStore().setValue(entry.getKey().toString(), entry.getValue().toString());
			}
			else
			{
				// A bare key "X" is stored as "IDAA.X" followed by SUFFIX_ZOS.
				key = new StringBuilder("IDAA.").append(entry.getKey().toString())
						.append(PrefConstants.SUFFIX_ZOS).toString();
				
				getPreferenceStore().setValue(key, entry.getValue().toString());
			}
		}
		
		
		
		return true;
	}
	
	@Override
	public void loadDefault()
	{
		IPreferenceStore store = getPreferenceStore();
		
		// Same key set as load, but read from the store's defaults.
		String currentQueryAccelerations = store.getDefaultString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS);
		String useVirtual = store.getDefaultString(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR);
		String accelName = store.getDefaultString(PrefConstants.IDAA_VIRTUAL_NAME);
		boolean accelPrompt = store.getDefaultBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
		
		Properties props = new Properties();
		
		props.setProperty(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS, currentQueryAccelerations);
		props.setProperty(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR, useVirtual);
		props.setProperty(PrefConstants.IDAA_VIRTUAL_NAME, accelName);
		// Stores the boolean as "true" or "false" so every value in props is a string.
		props.put(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT, String.valueOf(accelPrompt));
		// The suffix is removed before the prefix, giving the panel bare key names.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
	
		props = PrefConfiguration.removePerfix(props, "IDAA.");
			
		this.panel4Z.load(props);
	}
	
	@Override
	public void load()
	{
		// Mirrors loadDefault, but reads the current store values.
		IPreferenceStore store = getPreferenceStore();
		
		String currentQueryAccelerations = store.getString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS);
		String useVirtual = store.getString(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR);
		String accelName = store.getString(PrefConstants.IDAA_VIRTUAL_NAME);
		boolean accelPrompt = store.getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
		
		Properties props = new Properties();
		
		props.setProperty(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS, currentQueryAccelerations);
		props.setProperty(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR, useVirtual);
		props.setProperty(PrefConstants.IDAA_VIRTUAL_NAME, accelName);
		props.put(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT, String.valueOf(accelPrompt));
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
	
		props = PrefConfiguration.removePerfix(props, "IDAA.");
			
		this.panel4Z.load(props);
	}

	@Override
	public void init(IWorkbench workbench) {
		
	}
	
	@Override
	public boolean performOk()
	{
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk()", "Begin to save WTAA preference");
		// Writes panel values to the store, then saves the plugin preferences to disk before the
		// superclass finishes.
		this.apply();
		PrefUIPlugin.getDefault().savePluginPreferences();
		return super.performOk();
	}
	
	@Override
	protected void performDefaults()
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults",
					"Restore WTAA preference with default value");

		// Only the panel shows defaults; the store is unchanged until OK runs apply.
		this.loadDefault();
		super.performDefaults();
	}
}
