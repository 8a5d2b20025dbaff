package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Represents the preference page showAll options
 */
public class QueryAccessPathPage extends PreferencePage implements IWorkbenchPreferencePage,
		IPreferenceGlobalPage, IPreferenceProjectPage {
	/**
	 * Identifies this class as the source in trace and log entries.
	 */
	static final String CLASS_NAME = QueryAccessPathPage.class.getName();

	private Button showAllBtn;
	/**
	 * Set from the store in initValues, the button listener and performDefaults. performOk saves
	 * the button state, not this field.
	 */
	private boolean isShowingAllRecommendations; //keep record the initial value

	private boolean isWorkload = false;

	/**
	 * Constructor of the preference page.
	 */
	public QueryAccessPathPage() {
		super();
		//Set the preference store for the preference page.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	/**
	 * get flag for either Workload or APA
	 * 
	 * @return true if it's Workload, else APA as default
	 */
	public boolean isWorkload() {
		return isWorkload;
	}

	/**
	 * set flag for workload or apa
	 * 
	 * @param isWorkload
	 *            set flag for either Workload or APA
	 */
	public void setWorkload(boolean isWorkload) {
		this.isWorkload = isWorkload;
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", //$NON-NLS-1$
					"Begin to create Query Access Path Advisor preference page.  And load preference value"); //$NON-NLS-1$
		}

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(PrefUIUtil.createGrabBoth());

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		Label label = new Label(top, SWT.LEFT);

		if (isWorkload) {
			PrefUIUtil.setHelp(parent,
					"com.ibm.datatools.dsoe.preferences.ui.gloabl_prefs_wapa"); //$NON-NLS-1$
			label.setText(PrefConstants.WAPA_LEVEL_LABEL);
		} else {
			label.setText(PrefConstants.APA_WAPA_LEVEL_LABEL);
			PrefUIUtil.setHelp(parent,
					"com.ibm.datatools.dsoe.preferences.ui.gloabl_prefs_apa"); //$NON-NLS-1$
		}

		PrefUIUtil.createSpacer(2, top, false);

		showAllBtn = new Button(top, SWT.NONE);
		showAllBtn.setText(PrefConstants.WQA_PAGE_SHOW_ALL_LABEL);
		GridData data = new GridData();
		data.minimumWidth = 250;

		showAllBtn.setLayoutData(data);

		// Pressing the button only disables it. performOk turns show-all on and empties the
		// suppressed rule list.
		showAllBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// The store is not written here, so the field holds the value from before
				// the press.
				isShowingAllRecommendations = store
						.getBoolean("APA_IS_SHOW_ALL_RECOMMENDATIONS"); //$NON-NLS-1$
				// show all rules
				showAllBtn.setEnabled(false);

			}

		});

		//Advice List
		Group OptionsGroup = new Group(top, SWT.NONE);

		OptionsGroup.setText(PrefConstants.PREFERENCE_APA_PREPAGE_LABEL);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;

		OptionsGroup.setLayoutData(data);

		GridLayout layout = new GridLayout();
		OptionsGroup.setLayout(layout);

		PrefUIUtil.createSpacer(3, OptionsGroup);

		label = new Label(OptionsGroup, SWT.LEFT);

		label.setText(PrefConstants.QA_PAGE_LABEL);

		// Must run after showAllBtn is created, because initValues calls setEnabled on it.
		initValues();

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(
							CLASS_NAME,
							"createContents", "Succeeded to create Query Access Path Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		//Group advice list UI
		OptionsGroup.setVisible(false);

		Dialog.applyDialogFont(top);
		return top;
	}

	/**
	 * Initialize the values of this preference page.
	 */
	public void initValues() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "initValues", //$NON-NLS-1$
					"Load query advisor preference with default value"); //$NON-NLS-1$
		}

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		isShowingAllRecommendations = store
				.getBoolean("APA_IS_SHOW_ALL_RECOMMENDATIONS"); //$NON-NLS-1$

		// The button stays enabled only while show-all is off. A disabled button stands for a true
		// value when the page is saved.
		showAllBtn.setEnabled(!isShowingAllRecommendations);

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(CLASS_NAME, "initValues", //$NON-NLS-1$
							"Restore query advisor preference with default value successfully"); //$NON-NLS-1$
		}
	}

	/**
	 * Transfer string value to check box status.
	 * @param select The string value
	 * @return boolean
	 */
	private boolean transCheck(String select) {
		// The match is case-sensitive. Only "no" gives false. Null, "yes", "YES" and any other
		// text give true.
		if ("no".equals(select)) { //$NON-NLS-1$
			return false;
		} else if ("yes".equals(select)) { //$NON-NLS-1$
			return true;
		}

		return true;

	}

	/**
	 * Transfer boolean check box status to a string.
	 * @param select The check box status value
	 * @return String The string value
	 */
	private String transCheck(boolean select) {
		// The reverse of the String version: true gives "yes", false gives "no".
		if (select) {
			return "yes"; //$NON-NLS-1$
		}
		return "no"; //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Get the displayed rule name
	 * @param ruleId 
	 * @return String
	 */
	public static String getDisplayedName(String ruleId) {
		return PrefResource.getText(ruleId);
	}

	/**
	 * Writes the default values straight into the store, not only into the controls. The
	 * suppressed list is reset to its stored default, not emptied.
	 */
	protected void performDefaults() {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(CLASS_NAME, "performDefaults", //$NON-NLS-1$
							"Restore Query Access Path Advisor preference with default value"); //$NON-NLS-1$
		}
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		isShowingAllRecommendations = store
				.getDefaultBoolean("APA_IS_SHOW_ALL_RECOMMENDATIONS"); //$NON-NLS-1$

		//restore to default value
		showAllBtn.setEnabled(!isShowingAllRecommendations);

		// show all rules
		store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS", isShowingAllRecommendations); //$NON-NLS-1$
		// clear all rules fixed ID
		store.setValue("APA_SUPPRESS_RULES", //$NON-NLS-1$
				store.getDefaultString("APA_SUPPRESS_RULES")); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(CLASS_NAME, "performDefaults", //$NON-NLS-1$
							"Restore Query Access Path Advisor preference with default value successfully"); //$NON-NLS-1$
		}
		super.performDefaults();
	}

	/**
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", //$NON-NLS-1$
					"Begin to save Query Access Path Advisor preference"); //$NON-NLS-1$
		}
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		// show all rules when the button has been disabled
		store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS", !(showAllBtn.getEnabled())); //$NON-NLS-1$
		if (!showAllBtn.getEnabled() && !isShowingAllRecommendations) {
			// clear all rules fixed ID
			store.setValue("APA_SUPPRESS_RULES", ""); //$NON-NLS-1$ //$NON-NLS-2$
			isShowingAllRecommendations = true;
		}

		// Writes the plugin store to disk. Without this, the values last only for the session.
		PrefUIPlugin.getDefault().savePluginPreferences();

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", //$NON-NLS-1$
					"Succeeded to save Query Access Path Advisor preference"); //$NON-NLS-1$
		}

		return super.performOk();
	}

	/**
	 * Apply does the same as OK: it saves and returns the superclass result.
	 */
	public boolean apply() {
		return performOk();
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage#load()
	 */
	public void load() {
		// init is empty here, so load leaves the button and the store unchanged.
		init(PlatformUI.getWorkbench());
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage#loadDefault()
	 */
	public void loadDefault() {
		performDefaults();
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage#restoreGlobal()
	 */
	public Properties restoreGlobal() {
		// Exports the current show-all flag, as the text from getboolToString, and the raw
		// suppressed-rules string.
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		props.put("APA_IS_SHOW_ALL_RECOMMENDATIONS", //$NON-NLS-1$
				PrefUIUtil.getboolToString(store
						.getBoolean("APA_IS_SHOW_ALL_RECOMMENDATIONS"))); //$NON-NLS-1$
		props.put("APA_SUPPRESS_RULES", //$NON-NLS-1$
				store.getString("APA_SUPPRESS_RULES")); //$NON-NLS-1$

		return props;
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage#saveAsGlobal(java.util.Properties)
	 */
	public boolean saveAsGlobal(Properties props) {
		// A null or empty set returns false and writes nothing.
		if (props == null || props.size() <= 0) {
			return false;
		}

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		Iterator keys = props.keySet().iterator();
		while (keys.hasNext()) {
			// Every key must be a String, or this cast throws ClassCastException.
			String key = (String) keys.next();
			// Keys not listed in ACCESS_PATH_RULES are skipped without notice.
			if (validateKey(key)) {
				store.setValue(key, props.getProperty(key));
			}
		}

		// Saves and returns true even when no key matched.
		PrefUIPlugin.getDefault().savePluginPreferences();

		return true;
	}

	private boolean validateKey(String key) {
		boolean isFound = false;
		int i = 0;
		// Linear search that stops at the first match.
		for (i = 0; !isFound && i < PrefConstants.ACCESS_PATH_RULES.length; i++) {
			if (key.equals(PrefConstants.ACCESS_PATH_RULES[i])) {
				isFound = true;
			}
		}
		return isFound;
	}
}
