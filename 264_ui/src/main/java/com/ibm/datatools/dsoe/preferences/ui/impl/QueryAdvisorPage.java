package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * Represents the preference page showAll options
 */
public class QueryAdvisorPage implements IQueryRecommendationPanel {
	/**
	 * Identifies this class as the source in trace and log entries.
	 */
	static final String CLASS_NAME = QueryAdvisorPage.class.getName();

	private Button showAllBtn;
	private boolean isShowingAllRecommendations; //keep record the initial value

	/**
	 * Constructor of the preference page.
	 */
	public QueryAdvisorPage(Composite parent) {
		super();

		// The controls are built in the constructor, so showAllBtn exists before load, loadDefault
		// or apply use it.
		createContents(parent);
	}

	/**
	 * Creates the controls of this panel.
	 */
	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Begin to create Query Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		//Global title
		Label label = new Label(top, SWT.WRAP);

		label.setText(PrefConstants.QA_LEVEL_LABEL);

		PrefUIUtil.createSpacer(2, top, false);

		showAllBtn = new Button(top, SWT.NONE);
		showAllBtn.setText(PrefConstants.WQA_PAGE_SHOW_ALL_LABEL);
		GridData data = new GridData();
		data.minimumWidth = 250;

		showAllBtn.setLayoutData(data);

		showAllBtn.addSelectionListener(new SelectionAdapter() {

			// Only disables the button. apply turns show-all on and empties the suppressed rule
			// list.
			public void widgetSelected(SelectionEvent e) {

				// show all rules
				showAllBtn.setEnabled(false);

			}

		});

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Succeeded to create Query Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		Dialog.applyDialogFont(top);

		// Help is attached to the parent composite, not to top.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_qa");

		return top;
	}

	/**
	 * Get the displayed rule name
	 * @param ruleId 
	 * @return String
	 */
	public static String getDisplayedName(String ruleId) {
		return PrefResource.getText(ruleId);
	}

	public void init(IWorkbench workbench) {

	}

	/**
	 * Uses the plugin store. loadDefault does the same work on a store passed in.
	 */
	protected void performDefaults() {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults",
					"Restore query advisor preference with default value"); //$NON-NLS-1$
		}
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		isShowingAllRecommendations = store
				.getDefaultBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"); //$NON-NLS-1$

		//restore to default value
		showAllBtn.setEnabled(!isShowingAllRecommendations);

		// show all rules
		store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", isShowingAllRecommendations); //$NON-NLS-1$

		// clear all rules fixed ID
		store.setValue("QA_SUPPRESS_RULES", //$NON-NLS-1$
				store.getDefaultString("QA_SUPPRESS_RULES")); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults",
					"Restore query advisor preference with default value successfully"); //$NON-NLS-1$
		}
	}

	/**
	 * The match is case-sensitive. "YES" maps to 0, "YES_HIGH" to 1, "YES_MEDIUM" to 2 and
	 * "YES_LOW" to 3. Null or any other text also gives 0.
	 */
	public static int transSelection(String select) {
		if ("YES".equals(select)) { //$NON-NLS-1$
			return 0;
		} else if ("YES_HIGH".equals(select)) { //$NON-NLS-1$
			return 1;
		} else if ("YES_MEDIUM".equals(select)) { //$NON-NLS-1$
			return 2;
		} else if ("YES_LOW".equals(select)) { //$NON-NLS-1$
			return 3;
		}
		return 0;

	}

	/**
	 * The reverse mapping. Any index outside 0 to 3 gives "YES", so
	 * transSelection(transSelection(7)) is 0.
	 */
	public static String transSelection(int selectIndex) {

		switch (selectIndex) {
		case 0:
			return "YES"; //$NON-NLS-1$
		case 1:
			return "YES_HIGH"; //$NON-NLS-1$
		case 2:
			return "YES_MEDIUM"; //$NON-NLS-1$
		case 3:
			return "YES_LOW"; //$NON-NLS-1$
		default:
			return "YES"; //$NON-NLS-1$
		}

	}

	/**
	 * Try to convert the input object to boolean value
	 * 
	 * @param value
	 *            input value
	 * @return true if success convert to boolean, else retrun false
	 */
	public static boolean transBoolean(Object value) {
		// Null and objects other than String or Boolean give false.
		boolean b = false;
		if (value == null) {
			return b;
		}
		if (value instanceof String) {
			String s = (String) value;

			try {
				// Boolean.parseBoolean gives true only for "true", ignoring case. For example
				// "yes" and "1" give false.
				b = Boolean.parseBoolean(s);
			} catch (Exception e) {
				if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
					PrefUIUtil.infoLogTrace(CLASS_NAME, "transBoolean",
							"Parse boolean exception, value:" + s);
				}
			}
		}
		if (value instanceof Boolean) {
			Boolean bObj = (Boolean) value;
			return bObj.booleanValue();
		}
		return b;

	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.impl.IQueryRecommendationPanel#load(IPreferenceStore)
	 */

	public void load(IPreferenceStore store) {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "load",
					"load query advisor preference with global value"); //$NON-NLS-1$
		}
		// Reads from the given store, not from the plugin store.
		isShowingAllRecommendations = store
				.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"); //$NON-NLS-1$
		showAllBtn.setEnabled(!isShowingAllRecommendations);
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "load",
					"Succeeded to load query advisor preference with global value"); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.impl.IQueryRecommendationPanel#loadDefault(IPreferenceStore)
	 */
	public void loadDefault(IPreferenceStore store) {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "loadDefault",
					"Restore query advisor preference with default value"); //$NON-NLS-1$
		}

		// Writes the defaults into the given store at once. The suppressed list is reset to its
		// stored default, not emptied.
		isShowingAllRecommendations = store
				.getDefaultBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"); //$NON-NLS-1$

		//restore to default value
		showAllBtn.setEnabled(!isShowingAllRecommendations);

		// show all rules
		store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", isShowingAllRecommendations); //$NON-NLS-1$

		// clear all rules fixed ID
		store.setValue("QA_SUPPRESS_RULES", //$NON-NLS-1$
				store.getDefaultString("QA_SUPPRESS_RULES")); //$NON-NLS-1$

	}

	public Properties restoreGlobal() {
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Reads from the plugin store, whatever store was used by load or apply.
		props.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", //$NON-NLS-1$
				PrefUIUtil.getboolToString(store
						.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"))); //$NON-NLS-1$
		props.put("QA_SUPPRESS_RULES", //$NON-NLS-1$
				store.getString("QA_SUPPRESS_RULES")); //$NON-NLS-1$

		return props;
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.impl.IQueryRecommendationPanel#load(Properties)
	 */
	public void load(Properties properties) {
		//do nothing
	}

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
			// Every key is written with no filter, including keys other than the two QA keys.
			store.setValue(key, props.getProperty(key));
		}

		PrefUIPlugin.getDefault().savePluginPreferences();

		return true;
	}

	/**
	 * @see com.ibm.datatools.dsoe.preferences.ui.impl.IQueryRecommendationPanel#apply(IPreferenceStore)
	 */
	public void apply(IPreferenceStore store) {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(CLASS_NAME, "apply", "Begin to query advisor preference"); //$NON-NLS-1$
		}

		// show all rules when the button has been disabled
		store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", !(showAllBtn.getEnabled())); //$NON-NLS-1$
		if (!showAllBtn.getEnabled() && !isShowingAllRecommendations) {
			// clear all rules fixed ID
			store.setValue("QA_SUPPRESS_RULES", ""); //$NON-NLS-1$ //$NON-NLS-2$
			isShowingAllRecommendations = true;
		}

		// This persists the plugin store. The flag above goes into the store passed in, so it
		// reaches disk here only when that store is the plugin store.
		PrefUIPlugin.getDefault().savePluginPreferences();

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(CLASS_NAME, "apply", "Succeeded to save query advisor preference"); //$NON-NLS-1$
		}
	}
}
