/*
 * Shows and persists the workload design advisor settings from the plug-in preference store.
 * createContents builds a WDAConfigSection, fills it from the store and hooks a validation
 * listener that drives the page's valid flag and error text. performOk writes the section back,
 * saves the plug-in preferences and re-initializes the LUW design advisor with the updated
 * configuration. restoreGlobal and saveAsGlobal export and import three advisor keys as
 * Properties, and saveAsGlobal ignores any other key.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.core.ui.preferences.PreferencePage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wda.luw.WorkloadDesignAdvisorLUW;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class WorkloadDesignAdvisorPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {

	private static final String CLASS_NAME = WorkloadDesignAdvisorPage.class.getName();

	/**
	 * Assigned only in createContents, and performOk and performDefaults dereference it, so the
	 * page's controls must be created before either runs.
	 */
	private WDAConfigSection section;
	/**
	 * Passed into the section when its controls are built; the listener added in createContents
	 * turns each validation result it reports into the page's valid state.
	 */
	private ValidationManager vm = new ValidationManager();

	/**
	 * Binds the page to the plug-in store that every other method here also reads or writes.
	 */
	public WorkloadDesignAdvisorPage() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.entryTraceOnly(
							CLASS_NAME,
							"createContents", "Begin to create workload index advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$

		section = new WDAConfigSection();
		Control top = section.createContents(parent, vm);
		// Fills the section from the store only after its controls exist, so the page opens
		// showing the saved values.
		section.load(PrefUIPlugin.getDefault().getPreferenceStore());

		vm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				WorkloadDesignAdvisorPage.this.setValid(vd.valid);
				if (vd.valid == false) {
					// When validation fails, the text from vm.getVMRange() becomes the error
					// message; a later valid result clears it by passing null.
					WorkloadDesignAdvisorPage.this.setErrorMessage(vm.getVMRange());
				} else {
					WorkloadDesignAdvisorPage.this.setErrorMessage(null);
				}
			}
		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.preferences.ui.wda_gp"); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.exitTraceOnly(
							CLASS_NAME,
							"createContents", "Succeeded to create workload design advisor preference page,  and load preference value"); //$NON-NLS-1$ //$NON-NLS-2$

		return top;
	}

	/**
	 * Reuses the OK path, so an apply through the global or project page contract also saves and
	 * re-initializes the advisor.
	 */
	public boolean apply() {

		return performOk();
	}

	public void load() {
		
		// init is not declared in this class, so this runs the inherited version with the running
		// workbench.
		init(PlatformUI.getWorkbench());
		
	}


	public void loadDefault() {
		performDefaults();
	}


	/**
	 * Takes a snapshot of the three design advisor keys as strings straight from the store, not
	 * from the on-screen controls.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		
		props.put(PrefConstants.WDA_IXSPACE_LUW, store.getString(PrefConstants.WDA_IXSPACE_LUW));
		props.put(PrefConstants.WDA_TIME_LIMIT_LUW, store.getString(PrefConstants.WDA_TIME_LIMIT_LUW));
		props.put(PrefConstants.WDA_TABLESPACE, store.getString(PrefConstants.WDA_TABLESPACE));

		return props;
	}

	public boolean saveAsGlobal(Properties props) {

		// A null or empty set imports nothing, and false reports that nothing was stored.
		if (props == null || props.size() <= 0)
			return false;

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();

			// Keys outside the three accepted by validateKey are skipped, so a Properties shared
			// with other pages can be passed in whole.
			if (validateKey(key)) {
				store.setValue(key, props.getProperty(key));
			}

		}
		// Persists the store once after all keys are set rather than per key.
		PrefUIPlugin.getDefault().savePluginPreferences();
		return true;
	}

	protected void performDefaults() {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore workload index advisor preference with default value"); //$NON-NLS-1$ //$NON-NLS-2$

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		// Resets the section's controls to the store's default values; nothing is persisted until
		// performOk.
		section.loadDefault(store);

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore workload index advisor preference with default value successfully"); //$NON-NLS-1$ //$NON-NLS-2$

		super.performDefaults();
	}

	/**
	 * Accepts exactly the three keys restoreGlobal exports, keeping import and export symmetric.
	 */
	private boolean validateKey(String key) {

		boolean isFound = false;

		if (key.equals(PrefConstants.WDA_IXSPACE_LUW)
				|| key.equals(PrefConstants.WDA_TIME_LIMIT_LUW)
				|| key.equals(PrefConstants.WDA_TABLESPACE)) {
			isFound = true;
		}
		return isFound;
	}
	
	public boolean performOk() {

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save workload index advisor preference"); //$NON-NLS-1$ //$NON-NLS-2$

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		section.apply(store);
		// Saves before re-initializing, so the stored values are already written when the advisor
		// is rebuilt.
		PrefUIPlugin.getDefault().savePluginPreferences();

		try {
			// reinitialize wda with new preference
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Re-initialize workload index advisor with updated preference"); //$NON-NLS-1$ //$NON-NLS-2$
			
			// A DSOEException here is only logged, so a failed re-initialization still lets the
			// page accept and keeps the saved values.
			new WorkloadDesignAdvisorLUW().initialize(PrefConfiguration.getWDAConfiguration4LUW());
			
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Succeeded to re-initialize workload index advisor with updated preference"); //$NON-NLS-1$ //$NON-NLS-2$

		} catch (DSOEException e) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk", "Failed to initialize workload index advisor with updated preference"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save workload index advisor preference"); //$NON-NLS-1$ //$NON-NLS-2$

		return super.performOk();
	}
	
}
