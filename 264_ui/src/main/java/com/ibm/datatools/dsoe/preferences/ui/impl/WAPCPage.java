/*
 * Shows two checkboxes for WAPC options, one for partial results and one for runtime metrics, and
 * keeps them in step with the plugin's preference store under the keys WAPC_PARTIAL_RESULT and
 * WAPC_SHOW_RUNTIME_METRICS. createContents builds the controls and fills them from the stored
 * values. performOk writes the checkbox states back and saves the plugin preferences, while
 * performDefaults only resets the checkboxes from the store's defaults. apply, load and
 * loadDefault route the global and project page interfaces to these same methods, and
 * restoreGlobal and saveAsGlobal move the two values between the store and a Properties object.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for the WAPC options.
 */
public class WAPCPage extends PreferencePage implements IWorkbenchPreferencePage,
		IPreferenceGlobalPage, IPreferenceProjectPage
{
	
	
	
	private static final String CLASS_NAME = WAPCPage.class.getName();	
	 private Button runtimeMetrics; 
	 private Button partialResult;
	 
	 /**
	  * Binds the page to the plugin's preference store, so the inherited PreferencePage machinery
	  * uses the same store that this class reads and writes directly.
	  */
	 public WAPCPage(){
		 IPreferenceStore store = PrefUIPlugin.getDefault()
					.getPreferenceStore();
			setPreferenceStore(store);
	
	 }
	 
	 /**
	  * Called by the preference framework to build the page. The checkboxes exist only after this
	  * runs, so performOk and performDefaults depend on it having been called first.
	  */
	 protected Control createContents(Composite parent)
	 {
		 if (PrefUIUtil.isTraceEnabled())
			 PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
				"Begin to create WAPC preference page.  And load preference value");
		 
			Composite top = new Composite(parent, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.grabExcessHorizontalSpace = true;
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 1;
			top.setLayout(layout);

			createCommonOption(top);

			Dialog.applyDialogFont(top);
			
			if (PrefUIUtil.isTraceEnabled())
				 PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents",
					"Succeeded to create WAPC preference page,  and load preference value");	
			return top;
		}
	 
	 /**
	  * Creates the two checkboxes in a single-column grid and sets them from the stored values
	  * right away, so the page opens showing the current preferences.
	  */
	 private void createCommonOption(Composite parent) {

			Composite wapcCommonGroup = new Composite(parent, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.verticalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			wapcCommonGroup.setLayoutData(data);
			GridLayout layout = new GridLayout();
			wapcCommonGroup.setLayout(layout);

			// Partial result and runtime metrics options
			partialResult = PrefUIUtil.createButton(wapcCommonGroup,
					PrefConstants.WAPC_PARTIAL_RESULT_TEXT, SWT.CHECK);
			partialResult.setToolTipText("");
			
			runtimeMetrics = PrefUIUtil.createButton(wapcCommonGroup,
					PrefConstants.WAPC_SHOW_METRICS_TEXT, SWT.CHECK);
			runtimeMetrics
					.setToolTipText("");
			
			
			// Load stored values
			IPreferenceStore store = PrefUIPlugin.getDefault()
					.getPreferenceStore();
		
			 // getBoolean returns false when a key has neither a stored nor a default value, which
			 // leaves the box unchecked.
			 runtimeMetrics.setSelection(store.getBoolean("WAPC_SHOW_RUNTIME_METRICS"));		
			 partialResult.setSelection(store.getBoolean("WAPC_PARTIAL_RESULT"));
			 
			
		}

	public void init(IWorkbench workbench)
	{
		
	}
	
	/**
	 * Order matters here: both values go into the store, the plugin preferences are saved, and
	 * only then does the superclass report the result.
	 */
	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save wapc preference");
		
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        store.setValue("WAPC_SHOW_RUNTIME_METRICS", runtimeMetrics.getSelection());
        store.setValue("WAPC_PARTIAL_RESULT", partialResult.getSelection());
        
        PrefUIPlugin.getDefault().savePluginPreferences();
        
        if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save workload report preference");
		
		return super.performOk();
	}
	
	/**
	 * Only the checkboxes change here. The store keeps its current values until performOk runs, so
	 * cancelling after Restore Defaults leaves the saved settings as they were.
	 */
	protected void performDefaults() {
        if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore wapc preference with default value");
        
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        runtimeMetrics.setSelection(store.getDefaultBoolean("WAPC_SHOW_RUNTIME_METRICS"));        
        partialResult.setSelection(store.getDefaultBoolean("WAPC_PARTIAL_RESULT"));
        

        if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore wapc preference with default value successfully");
		
		super.performDefaults();
    }

	
	
	/**
	 * Lets callers outside the preference dialog save the page through the same path as the OK
	 * button.
	 */
	public boolean apply()
	{
		return performOk();
	}

	public void load()
	{
		init(PlatformUI.getWorkbench());
		
	}

	public void loadDefault()
	{
		performDefaults();
		
	}

	/**
	 * The values are put as Boolean objects, not strings. A caller that reads them with
	 * getProperty gets null, while get returns the Boolean.
	 */
	public Properties restoreGlobal()
	{ 
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		props.put("WAPC_PARTIAL_RESULT", store.getBoolean("WAPC_PARTIAL_RESULT"));
		props.put("WAPC_SHOW_RUNTIME_METRICS", store.getBoolean("WAPC_SHOW_RUNTIME_METRICS"));
		return props;
	}

	/**
	 * A null or empty map returns false and writes nothing. Otherwise every key must be a String.
	 * Only the two WAPC keys are copied, as the String.valueOf text of their value (Boolean.TRUE
	 * becomes "true"), and any other key is skipped. The preferences are saved and true is
	 * returned even when no key matched.
	 */
	public boolean saveAsGlobal(Properties props)
	{
		if (props == null || props.size() <= 0)
			return false;		
		
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext())
		{
			String key = (String) keys.next();
			if (validateKey(key) == true)
			{
				store.setValue(key, String.valueOf(props.get(key)));
			}
		}	
					

		PrefUIPlugin.getDefault().savePluginPreferences();				
		return true;
	
	}

	/**
	 * Lists the keys that saveAsGlobal accepts. The comparison is exact and case-sensitive.
	 */
	private boolean validateKey(String key)
	{
		boolean isFound = false;
		if(key.equals("WAPC_SHOW_RUNTIME_METRICS") || key.equals("WAPC_PARTIAL_RESULT")) 
		{		
			isFound = true;
		}
		return isFound;
	}
	
	 
}
