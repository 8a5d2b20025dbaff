/*
 * Shows and persists the workload index advisor settings, for both the general and the LUW
 * variants, through the plug-in preference store. createContents builds a
 * WorkloadIndexAdvisorPart, fills it from the store, wires validation results to the page's valid
 * state and error message, and fixes the parent's size. performOk writes the part's values back,
 * saves, and re-initializes the index advisor with the configuration from PrefConfiguration.
 * restoreGlobal and saveAsGlobal move one fixed key set between the store and a Properties object;
 * validateKey accepts the same keys restoreGlobal writes, so an exported set imports back
 * unchanged.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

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
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class WorkloadIndexAdvisorPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {

	private static final String CLASS_NAME = WorkloadIndexAdvisorPage.class.getName();

	/**
	 * Handed to the part when its controls are created; the listener added in createContents
	 * reacts to the results it reports.
	 */
	private ValidationManager vm = new ValidationManager();

	/**
	 * Created in createContents; performOk and performDefaults call into it without a null check,
	 * so the page contents must exist first.
	 */
	private WorkloadIndexAdvisorPart part;

	/**
	 * Uses the plug-in store, the same one the part loads from and applies to.
	 */
	public WorkloadIndexAdvisorPage() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	/**
	 * Empty, so load(), which only routes here, does not refresh anything; the stored values reach
	 * the controls through part.load in createContents.
	 */
	public void init(IWorkbench workbench) {

	}

	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.entryTraceOnly(
							CLASS_NAME,
							"createContents", "Begin to create workload index advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$

		part = new WorkloadIndexAdvisorPart(false, false);
		Control top = part.createContents(parent, vm);
		// Loads stored values after the controls are built so the page opens with the current
		// settings.
		part.load(PrefUIPlugin.getDefault().getPreferenceStore());

		vm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				// Keeps the OK button state in step with the latest validation result.
				WorkloadIndexAdvisorPage.this.setValid(vd.valid);
				if (vd.valid == false) {
					// The error text comes from vm.getVMRange(); a valid result clears it with
					// null.
					WorkloadIndexAdvisorPage.this
							.setErrorMessage(vm.getVMRange());
				} else {
					WorkloadIndexAdvisorPage.this.setErrorMessage(null);
				}
			}
		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.preferences.ui.global_prefs_wia"); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.exitTraceOnly(
							CLASS_NAME,
							"createContents", "Succeeded to create workload index advisor preference page,  and load preference value"); //$NON-NLS-1$ //$NON-NLS-2$
		// Sets the parent composite to 490 by 610 pixels after the contents are in place.
		parent.setSize(490, 610);

		return top;
	}
	
	public boolean performOk() {

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save workload index advisor preference"); //$NON-NLS-1$ //$NON-NLS-2$

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Copies the on-screen values into the store before it is saved.
		part.apply(store);

		// Saved before the advisor is rebuilt, so the written values are on disk when
		// re-initialization starts.
		PrefUIPlugin.getDefault().savePluginPreferences();

		try {
			// reinitialize wia with new preference
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Re-initialize workload index advisor with updated preference"); //$NON-NLS-1$ //$NON-NLS-2$
			
			// A DSOEException is only logged below; the save above stands and super.performOk
			// still runs, so the page can close even if the advisor fails to reinitialize.
			new WorkloadIndexAdvisor().initialize(PrefConfiguration.getWIAConfiguration());
			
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

	protected void performDefaults() {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore workload index advisor preference with default value"); //$NON-NLS-1$ //$NON-NLS-2$

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		part.loadDefault(store);

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore workload index advisor preference with default value successfully"); //$NON-NLS-1$ //$NON-NLS-2$

		super.performDefaults();
	}

	/**
	 * Maps the contract's apply onto the OK path, so it saves and re-initializes just as pressing
	 * OK does.
	 */
	public boolean apply() {

		return performOk();
	}

	public void load() {
		
		// init is empty in this class, so this call has no effect.
		init(PlatformUI.getWorkbench());
		
	}


	public void loadDefault() {
		// Resets the controls to the store defaults without saving; performOk must follow for them
		// to persist.
		performDefaults();
	}


	/**
	 * Reads every exported key straight from the store, so unsaved edits in the controls are not
	 * included.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		
		props.put("WIA.IXSPACE", store.getString("WIA.IXSPACE")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.MAX_IX_PER_TABLE", store.getString("WIA.MAX_IX_PER_TABLE")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.MAX_KEY_PER_IX", store.getString("WIA.MAX_KEY_PER_IX")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.MAX_IX_LIST", store.getString("WIA.MAX_IX_LIST")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.TABLE_PRIORITY", store.getString("WIA.TABLE_PRIORITY")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WCC_QW_POLICY", store.getString("WCC_QW_POLICY")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.RECOMMEND_POLICY", store.getString("WIA.RECOMMEND_POLICY")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.INDEX_GENERATION_POLICY", store.getString("WIA.INDEX_GENERATION_POLICY")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD", store.getString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.HIGH_SIGNIFICANCE_THRESHOLD", store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.FREEPAGE", store.getString("WIA.FREEPAGE")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.PCTFREE", store.getString("WIA.PCTFREE")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.CLUSTERRATIO", store.getString("WIA.CLUSTERRATIO")); //$NON-NLS-1$ //$NON-NLS-2$
		// These five entries are Boolean objects from getBoolean, not strings; for example a true
		// SKIP_RCA is stored as Boolean.TRUE, which is why saveAsGlobal converts with
		// String.valueOf instead of getProperty.
		props.put("WIA.SKIP_RCA", store.getBoolean("WIA.SKIP_RCA")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.NOT_REMIND_BEFORE_RUN", store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.RUNSTATS", store.getBoolean("WIA.RUNSTATS")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.ENABLE_LARGE_PAGE", store.getBoolean("WIA.ENABLE_LARGE_PAGE")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.INCREMENTAL", store.getBoolean("WIA.INCREMENTAL")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.INDEX_CREATOR", store.getString("WIA.INDEX_CREATOR")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", store.getString("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES", store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES", store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES")); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES", store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES")); //$NON-NLS-1$ //$NON-NLS-2$
		
		//add luw property
		props.put(PrefConstants.WIA_IXSPACE_LUW, store.getString(PrefConstants.WIA_IXSPACE_LUW));
		props.put(PrefConstants.WIA_TIME_LIMIT_LUW, store.getString(PrefConstants.WIA_TIME_LIMIT_LUW));
		props.put(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW, store.getString(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		props.put(PrefConstants.WIA_MAX_KEY_PER_IX_LUW, store.getString(PrefConstants.WIA_MAX_KEY_PER_IX_LUW));
		props.put(PrefConstants.WIA_INDEX_CREATOR_LUW, store.getString(PrefConstants.WIA_INDEX_CREATOR_LUW));
		
		return props;
	}

	public boolean saveAsGlobal(Properties props) {

		// Null or empty input stores nothing and returns false.
		if (props == null || props.size() <= 0)
			return false;

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();

			if (validateKey(key)) {
				// String.valueOf turns a Boolean from restoreGlobal into "true" or "false", so
				// boolean keys round-trip; getProperty would yield null for a non-string value.
				store.setValue(key, String.valueOf(props.get(key)));
			}

		}
		// One save after the loop persists all imported keys together.
		PrefUIPlugin.getDefault().savePluginPreferences();
		return true;
	}

	/**
	 * Whitelist check for imports, matching key by key the set restoreGlobal exports; any other
	 * key returns false and is skipped by saveAsGlobal.
	 */
	private boolean validateKey(String key) {

		boolean isFound = false;

		if (key.equals("WIA.IXSPACE") //$NON-NLS-1$
				|| key.equals("WIA.MAX_IX_PER_TABLE") //$NON-NLS-1$
				|| key.equals("WIA.MAX_KEY_PER_IX") //$NON-NLS-1$
				|| key.equals("WIA.MAX_IX_LIST") //$NON-NLS-1$
				|| key.equals("WIA.TABLE_PRIORITY") //$NON-NLS-1$
				|| key.equals("WCC_QW_POLICY") //$NON-NLS-1$
				|| key.equals("WIA.RECOMMEND_POLICY") //$NON-NLS-1$
				|| key.equals("WIA.INDEX_GENERATION_POLICY") //$NON-NLS-1$
				|| key.equals("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD") //$NON-NLS-1$
				|| key.equals("WIA.HIGH_SIGNIFICANCE_THRESHOLD") //$NON-NLS-1$
				|| key.equals("WIA.FREEPAGE") //$NON-NLS-1$
				|| key.equals("WIA.PCTFREE") //$NON-NLS-1$
				|| key.equals("WIA.CLUSTERRATIO") //$NON-NLS-1$
				|| key.equals("WIA.SKIP_RCA") //$NON-NLS-1$
				|| key.equals("WIA.NOT_REMIND_BEFORE_RUN") //$NON-NLS-1$
				|| key.equals("WIA.RUNSTATS") //$NON-NLS-1$
				|| key.equals("WIA.ENABLE_LARGE_PAGE") //$NON-NLS-1$
				|| key.equals("WIA.INCREMENTAL") //$NON-NLS-1$
				|| key.equals("WIA.INDEX_CREATOR") //$NON-NLS-1$
				|| key.equals("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP") //$NON-NLS-1$
				|| key.equals("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP") //$NON-NLS-1$
				|| key.equals("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES") //$NON-NLS-1$
				|| key.equals("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES") //$NON-NLS-1$
				|| key.equals("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES") //$NON-NLS-1$
				|| key.equals(PrefConstants.WIA_IXSPACE_LUW)	
				|| key.equals(PrefConstants.WIA_TIME_LIMIT_LUW)	
				|| key.equals(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW)	
				|| key.equals(PrefConstants.WIA_MAX_KEY_PER_IX_LUW)
				|| key.equals(PrefConstants.WIA_INDEX_CREATOR_LUW)
		) {
			isFound = true;
		}
		return isFound;
	}
}
