package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This class is the entry point of handling the global preferences of Statistics Advisor,
 * the main function of this class is to coordinator with the content panel(StatisticsAdvisorDialog) 
 * to handle the preference page's basic operations such as init the page, load value from the store, save value to the store
 * 
 * @see IPreferenceGlobalPage
 * @see IPreferenceProjectPage
 * @see StatisticsAdvisorDialog
 * @see ValidationManager
 *
 */
public class StatisticsAdvisorPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {

	private static final String CLASS_NAME = StatisticsAdvisorPage.class
			.getName();
	private ValidationManager vm; //The validation manager
	private StatisticsAdvisorDialog part; //the content panel delegator 

	/**
	 * Constructor of this class.
	 * 
	 */
	public StatisticsAdvisorPage() {
		// The manager is created here so it exists before createContents hands it to the content
		// panel.
		vm = new ValidationManager();

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	/**
	 * Creates the page's contents.
	 * 
	 */
	protected Control createContents(Composite parent) {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(CLASS_NAME, "createContents",
							"Begin to create StatisticsAdvisor preference page.  And load preference value");
		}

		// part is only created here. performOk, performDefaults, restoreGlobal and saveAsGlobal
		// all use it, so they require the contents to have been created.
		part = new StatisticsAdvisorDialog();
		Control top = part.createContents(parent, vm);

		//load from preference store
		part.load(PrefUIPlugin.getDefault().getPreferenceStore());

		//add validation listener to the validation manager
		vm.addValidationListner(new ValidationListner() {
			// Page validity follows every validation event. While the page is invalid, the error
			// message shows the manager's range text.
			public void validateOccured(ValidationEvent vd) {
				setValid(vd.valid);
				if (!vd.valid) {
					setErrorMessage(vm.getVMRange());
				} else {
					setErrorMessage(null);
				}
			}
		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_sa");
		
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(CLASS_NAME, "createContents",
							"Succeeded to create StatisticsAdvisor preference page,  and load preference value");
		}
		return top;
	}

	/**
	 * Init global preference page.
	 * 
	 */
	public void init(IWorkbench workbench) {

	}

	/**
	 * Override to save preference.
	 * 
	 */
	public boolean performOk() {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk",
					"Begin to save StatisticsAdvisor preference");
		}

		//save preference
		part.apply(PrefUIPlugin.getDefault().getPreferenceStore());
		// apply only writes to the store. This call persists it.
		PrefUIPlugin.getDefault().savePluginPreferences();

		return super.performOk();
	}

	/**
	 * Override to handle load default.
	 * 
	 */
	protected void performDefaults() {
		//load default preference
		part.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());
		// The panel resets first, then the base class handles its own defaults.
		super.performDefaults();
	}

	/**
	 * Apply the page (same as performOk)
	 */
	public boolean apply() {
		return performOk();
	}

	/**
	 * Re-initialize the page with the workbench
	 */
	public void load() {
		// init does nothing, so this call does not reload the panel from the store.
		init(PlatformUI.getWorkbench());
	}

	/**
	 * Load the page with default values.
	 */
	public void loadDefault() {
		performDefaults();
	}

	/**
	 * Get the preference values from the content panel.
	 */
	public Properties restoreGlobal() {
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		//transform preference value from content panel to a property object and return it
		props = part.getPrefs();

		return props;
	}

	/**
	 * Save preference values to store.
	 */
	public boolean saveAsGlobal(Properties props) {

		// A non-null but empty set is rejected with false. A null set is passed on to the panel.
		if (props != null && props.size() <= 0) {
			return false;
		}
		
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		
		//save the value in properties object to the content panel and save to the store
		part.apply(props);
		// Persisted immediately, without waiting for the page's OK.
		PrefUIPlugin.getDefault().savePluginPreferences(); // save to store directly!
		return true;
	}

	private boolean validateKey(String key) {
		boolean isFound = false;
		
		return isFound;
	}
}
