/*
 * Builds an Eclipse preference page for the workload statistics advisor, with two tabs, each
 * filled by its own dialog object: one for DB2 z/OS and one for DB2 LUW. Both dialogs share one
 * ValidationManager and read from and write to the plugin's preference store. createContents must
 * run before performOk or performDefaults, because those methods call the dialog fields that only
 * createContents assigns. performOk applies both tabs to the store, saves it, then re-initializes
 * the advisor from the saved configuration. restoreGlobal and saveAsGlobal copy a fixed list of
 * WSA keys between the store and a Properties object, and validateKey decides which incoming keys
 * are written.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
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

public class WorkloadStatisticsAdvisorPage extends PreferencePage implements IWorkbenchPreferencePage ,IPreferenceGlobalPage,IPreferenceProjectPage
{
	/**
	 * Used as the source name in every trace and log call of this class.
	 */
	private static final String CLASS_NAME = WorkloadStatisticsAdvisorPage.class.getName();
	/**
	 * Shared by both tabs, so a validation failure in either tab reaches the single listener
	 * registered in createContents and marks the whole page invalid.
	 */
	private ValidationManager vm = new ValidationManager();
	/**
	 * Null until createContents runs; performOk and performDefaults dereference it without a
	 * check.
	 */
	private WorkloadStatisticsAdvisorDialog part;
	/**
	 * Same lifecycle as part, but backs the LUW tab; assigned only in createContents.
	 */
	private WorkloadStatisticsAdvisorDialog4LUW part4LUW;

	/**
	 * Points the page at the same plugin store that the dialogs load from and apply to, so the
	 * page and its parts work on one set of values.
	 */
	public WorkloadStatisticsAdvisorPage()
	{
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		this.setPreferenceStore(store);
	}

	/**
	 * Creates the z/OS tab and then the LUW tab, loads each from the store, hooks validation to
	 * the page state, and returns the tab folder as the page's control.
	 */
	protected Control createContents(Composite parent)
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", //$NON-NLS-1$
					"Begin to create StatisticsAdvisor preference page.  And load preference value"); //$NON-NLS-1$

		// The tab folder is the control this method returns, so it becomes the page's content
		// area.
		final TabFolder wsaTabFolder = new TabFolder(parent, SWT.TOP);
		GridData data = new GridData(GridData.FILL_BOTH);
		wsaTabFolder.setLayoutData(data);

		// create tab item for DB2 z/OS
		TabItem zOSTab = new TabItem(wsaTabFolder, 768);
		zOSTab.setText(PrefResource.getText("GENERAL_DB2_ZOS")); //$NON-NLS-1$
		// Each tab gets its own composite with a grid layout; the dialog builds its widgets inside
		// it.
		Composite zOSparent = new Composite(wsaTabFolder, SWT.NONE);
		zOSparent.setLayout(new GridLayout());
		zOSparent.setLayoutData(new GridData(GridData.FILL_BOTH));
		zOSTab.setControl(zOSparent);
		// The z/OS dialog receives the shared vm but a new PrefValueChangeManager of its own.
		part = new WorkloadStatisticsAdvisorDialog();
		part.setPreferencePage(true);
		part.createContents(zOSparent, vm,false,new PrefValueChangeManager(),false);
		// Loading must follow createContents, because load fills widgets that exist only after
		// they are built.
		part.load(PrefUIPlugin.getDefault().getPreferenceStore());
		
		// create tab item for DB2 LUW
		TabItem LUWTab = new TabItem(wsaTabFolder, 768);
		LUWTab.setText(PrefResource.getText("GENERAL_DB2_LUW")); //$NON-NLS-1$
		Composite LUWparent = new Composite(wsaTabFolder, SWT.NONE);
		LUWparent.setLayout(new GridLayout());
		LUWparent.setLayoutData(new GridData(GridData.FILL_BOTH));
		LUWTab.setControl(LUWparent);
		// Built the same way as the z/OS tab, with the same vm and a separate change manager.
		part4LUW = new WorkloadStatisticsAdvisorDialog4LUW();
		part4LUW.setPreferencePage(true);
		part4LUW.createContents(LUWparent, vm,false,new PrefValueChangeManager(),false);
		part4LUW.load(PrefUIPlugin.getDefault().getPreferenceStore());

		// Handle the validation result.
		vm.addValidationListner(new ValidationListner() {
			// setValid(false) keeps the preference container from accepting the page, and the
			// message text comes from the validation manager's range description.
			public void validateOccured(ValidationEvent vd) {
				setValid(vd.valid);
				if (!vd.valid)
					setErrorMessage(vm.getVMRange());
				else {
					// Clearing the message on a valid result removes any error left from an
					// earlier invalid entry.
					setErrorMessage(null);
				}
			}
		});

		// Bind help with F1 key
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_wsa"); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents", //$NON-NLS-1$
					"Succeeded to create StatisticsAdvisor preference page,  and load preference value"); //$NON-NLS-1$
		// Called last so the dialog font reaches every widget both tabs created.
		Dialog.applyDialogFont(parent);
		return wsaTabFolder;
	}

	/**
	 * Has an empty body, so load() has no effect beyond this call.
	 */
	@Override
	public void init(IWorkbench workbench)
	{
	}

	/**
	 * Save the preference settings on preference page.
	 */
	public boolean performOk()
	{
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", //$NON-NLS-1$
					"Begin to save StatisticsAdvisor preference");
		part.apply(PrefUIPlugin.getDefault().getPreferenceStore());
		part4LUW.apply(PrefUIPlugin.getDefault().getPreferenceStore());
		// Saving before re-initialization lets PrefConfiguration read the values just applied.
		PrefUIPlugin.getDefault().savePluginPreferences();

		// A failure to re-initialize is only logged; the preferences stay saved and the method
		// still returns the result of super.performOk.
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.infoLogTrace(CLASS_NAME,
								"performOk", "Re-initialize WorkloadStatisticsAdvisor with updated preference"); //$NON-NLS-1$
			// Builds a new advisor and initializes it from the configuration that
			// PrefConfiguration derives from the saved preferences.
			new WorkloadStatisticsAdvisor().initialize(PrefConfiguration.getWSAConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.infoLogTrace(
								CLASS_NAME,
								"performOk", "Succeeded to re-initialize WorkloadStatisticsAdvisor with updated preference"); //$NON-NLS-1$
		} catch (DSOEException e) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil
						.exceptionLogTrace(
								e,
								CLASS_NAME,
								"performOk", "Failed to initialize StatisticsAdvisor with updated preference"); //$NON-NLS-1$
		}

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", //$NON-NLS-1$
					"Succeeded to save StatisticsAdvisor preference");
		// Return value comes from the JFace base class, not from the advisor's initialization.
		return super.performOk();
	}

	/**
	 * Reload default preference settings
	 */
	protected void performDefaults()
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.entryTraceOnly(CLASS_NAME,
							"performDefaults", "Restore StatisticsAdvisor preference with default value"); //$NON-NLS-1$
		part.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());
		part4LUW.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil
					.exitTraceOnly(
							CLASS_NAME,
							"performDefaults", "Restore StatisticsAdvisor preference with default value successfully"); //$NON-NLS-1$
		// The base class is called after both tabs have restored their values.
		super.performDefaults();
	}

	/**
	 * Runs the whole performOk path: both tabs are applied, the store is saved and the advisor is
	 * re-initialized.
	 */
	public boolean apply() {
		return this.performOk();
	}

	/**
	 * Delegates to init, whose body is empty, so the widgets are not reloaded from the store here.
	 */
	public void load() {
		this.init(PlatformUI.getWorkbench());
	}

	/**
	 * Same as pressing Restore Defaults: both tabs restore their default values.
	 */
	public void loadDefault() {
		this.performDefaults();
	}

	/**
	 * Snapshots the current store values for the WSA keys; this key list matches validateKey, so
	 * passing the result to saveAsGlobal writes every key back.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Flags are put as boxed Boolean objects, while numeric and conflict settings are read
		// with getString and kept as String.
		props.put("WSA.DISABLE_VOLATILE", store.getBoolean("WSA.DISABLE_VOLATILE"));
		props.put("WSA.DISABLE_XML", store.getBoolean("WSA.DISABLE_XML"));
		props.put("WSA.DISABLE_DRF", store.getBoolean("WSA.DISABLE_DRF"));
		props.put("WSA.LITERAL.BLANK", store.getBoolean("WSA.LITERAL.BLANK"));
		// Sampling, frequency, quantile and sort settings are read as strings, in whatever text
		// form the store holds them.
		props.put("WSA.SAMPLING.THRESHOLD", store.getString("WSA.SAMPLING.THRESHOLD"));
		props.put("WSA.SAMPLING.RATE", store.getString("WSA.SAMPLING.RATE"));
		props.put("WSA.FREQUENCY.VALUE.COUNT", store.getString("WSA.FREQUENCY.VALUE.COUNT"));
		props.put("WSA.QUANTILE.COUNT", store.getString("WSA.QUANTILE.COUNT"));
		props.put("WSA.SORT.NUMBER", store.getString("WSA.SORT.NUMBER"));
		props.put("WSA.SORT.DEVT", store.getString("WSA.SORT.DEVT"));
		props.put("WSA.RUNSTATS.REPORT", store.getBoolean("WSA.RUNSTATS.REPORT"));
		// Each conflict key is read with getString, so its stored text is copied as is.
		props.put("WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD", store
				.getString("WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.INCONSISTENT_DRF", store
				.getString("WSA.CONFLICT.INCONSISTENT_DRF"));
		props.put("WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX", store
				.getString("WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
		props.put("WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER", store
				.getString("WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
		props.put("WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE", store
				.getString("WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
		props.put("WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE", store
				.getString("WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));
		
		// Histogram flags for LIKE and range predicates are boolean settings, like the
		// aggressive-collection flag below.
		props.put("WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP", store
				.getBoolean("WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP"));
		
		props.put("WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP", store
				.getBoolean("WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP"));
		
		props.put("WSA.AGGRESSIVE_COLLECT", store.getBoolean("WSA.AGGRESSIVE_COLLECT"));
		
		// The period-tolerance flag is boolean, while the tolerance days and the threshold values
		// after it are strings.
		props.put("WSA.DISABLE_PERIOD_TOLERANCE", store.getBoolean("WSA.DISABLE_PERIOD_TOLERANCE"));
		props.put("WSA.TOLERANCE_DAYS", store.getString("WSA.TOLERANCE_DAYS"));
		props.put("WSA.UNIFORM_THRESHOLD", store.getString("WSA.UNIFORM_THRESHOLD"));
		props.put("WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN", store.getString("WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN"));
		props.put("WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN", store.getString("WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN"));
		props.put("WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN", store.getString("WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN"));
		props.put("WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN", store.getString("WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN"));
		// The cardinality and index conflict keys below follow the same string pattern as the
		// earlier conflict keys.
		props.put("WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD", store.getString("WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD"));
		props.put("WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD", store.getString("WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", store.getString("WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
		props.put("WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD", store.getString("WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
		props.put("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD", store.getString("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
		props.put("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD", store.getString("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));
		props.put("WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD", store.getString("WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
		props.put("WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD", store.getString("WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE", store.getString("WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));
		props.put("WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE", store.getString("WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE"));
		props.put("WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD", store.getString("WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD", store.getString("WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES", store.getString("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
		props.put("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", store.getString("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		props.put("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES", store.getString("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
		props.put("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX", store.getString("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		props.put("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD", store.getString("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));
		props.put("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD", store.getString("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE", store.getString("WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
		props.put("WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE", store.getString("WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
		props.put("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD", store.getString("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
		props.put("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD", store.getString("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));
		props.put("WSA.CONFLICT.DRF_GREATER_THAN_TABCARD", store.getString("WSA.CONFLICT.DRF_GREATER_THAN_TABCARD"));
		props.put("WSA.CONFLICT.DRF_LESS_THAN_NPAGES", store.getString("WSA.CONFLICT.DRF_LESS_THAN_NPAGES"));
		// The two page flags at the end are booleans; saveAsGlobal writes them back as "true" or
		// "false".
		props.put("WSA.SA_PAGE_PROMPT_DIALOG", store.getBoolean("WSA.SA_PAGE_PROMPT_DIALOG"));
		props.put("WSA.SA_PAGE_ALWAYS_VALIDDATION", store.getBoolean("WSA.SA_PAGE_ALWAYS_VALIDDATION"));
		return props;
	}

	/**
	 * Writes each recognized key from props into the store and saves once; keys that validateKey
	 * rejects are skipped without an error.
	 */
	public boolean saveAsGlobal(Properties props) {
		// A null or empty Properties returns false and leaves the store untouched.
		if (props == null || props.size() <= 0) {
			return false;
		}
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Iteration order of a Properties key set is not defined, so keys are written in no fixed
		// order.
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext()) {
			// The cast requires every key to be a String; a key of another type throws
			// ClassCastException.
			String key = (String) keys.next();
			// Example: props {WSA.SAMPLING.RATE=25, FOO=1} stores "25" under WSA.SAMPLING.RATE,
			// skips FOO and returns true.
			if (validateKey(key)) {
				// The value is converted to its string form and stored under the same key.
				store.setValue(key, String.valueOf(props.get(key)));
			}
		}
		// Saves once after the loop, even when no key matched, and the method still returns true.
		PrefUIPlugin.getDefault().savePluginPreferences();
		return true;
	}
	
	/**
	 * Accepts a key only when it equals one of the WSA keys that restoreGlobal writes; the
	 * comparison uses equals, so it is exact and case-sensitive.
	 */
	private boolean validateKey(String key) {
		boolean isFound = false;

		// Each branch tests one literal key; adding a preference needs the same key both here and
		// in restoreGlobal, or saveAsGlobal drops it.
		if (key.equals("WSA.DISABLE_VOLATILE")) {
			isFound = true;
		} else if (key.equals("WSA.DISABLE_XML")) {
			isFound = true;
		} else if (key.equals("WSA.DISABLE_DRF")) {
			isFound = true;
		} else if (key.equals("WSA.LITERAL.BLANK")) {
			isFound = true;
		} else if (key.equals("WSA.SAMPLING.THRESHOLD")) {
			isFound = true;
		} else if (key.equals("WSA.SAMPLING.RATE")) {
			isFound = true;
		} else if (key.equals("WSA.FREQUENCY.VALUE.COUNT")) {
			isFound = true;
		} else if (key.equals("WSA.QUANTILE.COUNT")) {
			isFound = true;
		} else if (key.equals("WSA.SORT.NUMBER")) {
			isFound = true;
		} else if (key.equals("WSA.SORT.DEVT")) {
			isFound = true;
		} else if (key.equals("WSA.RUNSTATS.REPORT")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.INCONSISTENT_DRF")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE")) {
			isFound = true;
		} else if (key.equals("WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP")) {
			isFound = true;
		} else if (key.equals("WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP")) {
			isFound = true;
		} else if (key.equals("WSA.AGGRESSIVE_COLLECT")) {
			isFound = true;
		} else if (key.equals("WSA.DISABLE_PERIOD_TOLERANCE")) {
			isFound = true;
		} else if (key.equals("WSA.TOLERANCE_DAYS")) {
			isFound = true;
		} else if (key.equals("WSA.UNIFORM_THRESHOLD")) {
			isFound = true;
		} else if (key.equals("WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN")) {
			isFound = true;
		} else if (key.equals("WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN")) {
			isFound = true;
		} else if (key.equals("WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN")) {
			isFound = true;
		} else if (key.equals("WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.DRF_GREATER_THAN_TABCARD")) {
			isFound = true;
		} else if (key.equals("WSA.CONFLICT.DRF_LESS_THAN_NPAGES")) {
			isFound = true;
		} else if (key.equals("WSA.SA_PAGE_PROMPT_DIALOG")) {
			isFound = true;
		} else if (key.equals("WSA.SA_PAGE_ALWAYS_VALIDDATION")) {
			isFound = true;
		}

		// Stays false when no branch matched; for example "wsa.sampling.rate" in lower case is
		// rejected, and saveAsGlobal then skips it.
		return isFound;
	}
}
