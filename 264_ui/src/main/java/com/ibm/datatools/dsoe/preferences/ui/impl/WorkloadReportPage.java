package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;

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
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements the WorkloadReport preference page
 * 
 */
public class WorkloadReportPage extends PreferencePage implements IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {

	private final static String CLASS_NAME = WorkloadReportPage.class.getName();

	private Button tableButton;
	private Button genHTMLReport;
	private Button genTextReport;
	private Button showLegendButton;

	/**
	 * Constructor. Load the preference given by the preference store.
	 */
	public WorkloadReportPage() {
		// The page works on the plugin-wide store. The other methods fetch this same store again
		// rather than calling getPreferenceStore.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	/**
	 * Creates the contents to be presented on the page and loads the appropriate preference values.
	 * 
	 * @param parent
	 *            the parent window
	 */
	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create workload report preference page.  And load preference value");
		}

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_wrkld_rpt");

		Composite top = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		top.setLayout(layout);

		createWorkloadReportFrame(top);
		PrefUIUtil.createSpacer(1, top, false);
		createCommonOption(top);

		Dialog.applyDialogFont(top);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_wrkld_rpt");

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents", "Succeeded to create workload report preference page,  and load preference value");
		}
		return top;
	}

	/**
	 * creates the option of the report format
	 * 
	 * @param parent
	 */
	private void createCommonOption(Composite parent) {

		Group reportFormatsGroup = new Group(parent, SWT.NONE);
		reportFormatsGroup.setText(PrefConstants.REPORT_PAGE_FORMAT_LABEL);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		reportFormatsGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		reportFormatsGroup.setLayout(layout);

		genHTMLReport = PrefUIUtil.createButton(reportFormatsGroup, PrefConstants.REPORT_PAGE_FORMAT_HTML, SWT.CHECK);
		genHTMLReport.setToolTipText(PrefConstants.REPORT_HTML_tooltip);

		genTextReport = PrefUIUtil.createButton(reportFormatsGroup, PrefConstants.REPORT_PAGE_FORMAT_TEXT, SWT.CHECK);
		genTextReport.setToolTipText(PrefConstants.REPORT_TEXT_tooltip);

		showLegendButton = PrefUIUtil.createButton(reportFormatsGroup, PrefConstants.REPORT_PAGE_SHOW_LEGEND, SWT.CHECK);
		showLegendButton.setToolTipText(PrefConstants.REPORT_Showlegend_tooltip);

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		// This shows the saved value. A key that was never set and has no default reads as false.
		genHTMLReport.setSelection(store.getBoolean("WORKLOAD_GEN_HTML"));
		genTextReport.setSelection(store.getBoolean("WORKLOAD_GEN_TEXT"));
		showLegendButton.setSelection(store.getBoolean("WORKLOAD_SHOW_LEGEND"));
	}

	/**
	 * Creates the workload report frame and adds it to the page's children.
	 * 
	 * @param parent
	 *            the parent window
	 */
	private void createWorkloadReportFrame(Composite parent) {
		Group reportOptionsGroup = new Group(parent, SWT.NONE);
		reportOptionsGroup.setText(PrefConstants.REPORT_PAGE_QUERY_REPORT_OPTIONS);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		reportOptionsGroup.setLayoutData(data);

		GridLayout layout = new GridLayout();
		reportOptionsGroup.setLayout(layout);

		tableButton = PrefUIUtil.createButton(reportOptionsGroup, PrefConstants.REPORT_PAGE_SHOW_TABLE, SWT.CHECK);
		// The box is disabled, so the user cannot change it. performOk still writes back whatever
		// it shows, and Restore Defaults can change that value.
		tableButton.setEnabled(false);
		tableButton.setLayoutData(PrefUIUtil.createGrabHorizon());
		tableButton.setToolTipText(PrefConstants.REPORT_Showtablereport_tooltip);

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		tableButton.setSelection(store.getBoolean("WORKLOAD_SHOW_TABLE_REPORT"));

	}

	/**
	 * initialize the page
	 * 
	 * @param workbench
	 *            the workbench
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * the method called when the ok button is clicked
	 * 
	 * @return true if success
	 */
	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save workload report preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		// These four keys must match the ones read in createCommonOption,
		// createWorkloadReportFrame, performDefaults and restoreGlobal, and the ones accepted by
		// validateKey. A key renamed in only one place reads as false everywhere else.
		store.setValue("WORKLOAD_SHOW_TABLE_REPORT", tableButton.getSelection());
		store.setValue("WORKLOAD_GEN_HTML", genHTMLReport.getSelection());
		store.setValue("WORKLOAD_GEN_TEXT", genTextReport.getSelection());
		store.setValue("WORKLOAD_SHOW_LEGEND", showLegendButton.getSelection());
		PrefUIPlugin.getDefault().savePluginPreferences();

		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Begin to re-initialize WorkloadReporter with updated preference");
			}

			// The store is saved before a fresh QueryReporter is initialized from
			// PrefConfiguration. A DSOEException is only logged, so the saved values stay and the
			// page still reports success.
			QueryReporter reporter = new QueryReporter();
			reporter.initialize(PrefConfiguration.getQueryReportConfiguration());

			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Succeeded to re-initialize WorkloadReporter with updated preference");
			}

		} catch (DSOEException e) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk", "Failed to re-initialize WorkloadReporter with updated preference");
			}
		}

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save workload report preference");
		}

		return super.performOk();
	}

	/**
	 * the method called when the defaults button is clicked
	 */
	protected void performDefaults() {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore report preference with default value");
		}

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Only the check boxes change here; the store keeps its values until performOk runs. A key
		// with no registered default reads as false. The buttons exist only after createContents,
		// so calling loadDefault earlier fails.
		tableButton.setSelection(store.getDefaultBoolean("WORKLOAD_SHOW_TABLE_REPORT"));
		genHTMLReport.setSelection(store.getDefaultBoolean("WORKLOAD_GEN_HTML"));
		genTextReport.setSelection(store.getDefaultBoolean("WORKLOAD_GEN_TEXT"));
		showLegendButton.setSelection(store.getDefaultBoolean("WORKLOAD_SHOW_LEGEND"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore report preference with default value successfully");
		}
		super.performDefaults();
	}

	/**
	 * apply the current settings of the page
	 * 
	 * @return true if success
	 */
	public boolean apply() {
		// This is the same as OK, so applying also saves to disk and re-initializes the query
		// reporter.
		return performOk();
	}

	/**
	 * load the saved property for the project preference page
	 */
	public void load() {
		init(PlatformUI.getWorkbench());
	}

	/**
	 * load the default property for the project preference page
	 */
	public void loadDefault() {
		performDefaults();
	}

	/**
	 * Get the current global preference attribute.
	 * 
	 * @return a property object
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// The values go in as Boolean objects, not strings, and they come from the saved store
		// rather than from the check boxes.
		props.put("WORKLOAD_SHOW_TABLE_REPORT", store.getBoolean("WORKLOAD_SHOW_TABLE_REPORT"));
		props.put("WORKLOAD_GEN_HTML", store.getBoolean("WORKLOAD_GEN_HTML"));
		props.put("WORKLOAD_GEN_TEXT", store.getBoolean("WORKLOAD_GEN_TEXT"));
		props.put("WORKLOAD_SHOW_LEGEND", store.getBoolean("WORKLOAD_SHOW_LEGEND"));
		return props;
	}

	/**
	 * Save the global preference attributes passed in.
	 * 
	 * @param props
	 *            the properties being stored in the global preference
	 * @return true if success
	 */
	public boolean saveAsGlobal(Properties props) {
		// A null or empty set returns false and leaves the store untouched. Otherwise the result
		// is true even when no key passes validateKey.
		if ((props == null) || (props.size() <= 0)) {
			return false;
		}
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Iterate over all of the keys given in the
		// properties object and save the value of them
		// in the global preferences based on the key.
		for (Iterator keys = props.keySet().iterator(); keys.hasNext();) {
			// Every key must be a String, or this cast throws. Keys outside the four workload keys
			// are skipped without notice.
			String key = (String) keys.next();
			if (validateKey(key)) {
				store.setValue(key, String.valueOf(props.get(key)));
			}
		}
		PrefUIPlugin.getDefault().savePluginPreferences();
		return true;
	}

	/**
	 * Check to see if the key that is given is a valid preference key
	 * 
	 * @param key
	 * @return true if found
	 */
	private boolean validateKey(String key) {
		boolean isFound = false;

		// Keep this list in step with the keys written in performOk. A preference left out here
		// cannot be set through saveAsGlobal.
		if (key.equals("WORKLOAD_SHOW_TABLE_REPORT") || key.equals("WORKLOAD_GEN_HTML") || key.equals("WORKLOAD_GEN_TEXT") || key.equals("WORKLOAD_SHOW_LEGEND")) {
			isFound = true;
		}
		return isFound;
	}
}
