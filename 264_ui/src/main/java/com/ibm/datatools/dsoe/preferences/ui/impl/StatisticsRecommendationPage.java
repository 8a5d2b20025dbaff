/*
 * Builds an Eclipse preference page with two tabs, one for DB2 z/OS and one for DB2 LUW. Each tab
 * holds a statistics recommendation panel inside a scrolled area, and both panels share one
 * ValidationManager. createContents must run first, because it builds both panels and then fills
 * them from the plugin preference store. A validation listener turns the manager's events into the
 * page's valid state and error message. performOk writes both panels back to the store and saves
 * it, and performDefaults refills both panels from the store's defaults.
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

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class StatisticsRecommendationPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage, IPreferenceProjectPage {
	/**
	 * Class name passed as the source name to every trace and log entry this page writes.
	 */
	private static final String CLASS_NAME = StatisticsRecommendationPage.class.getName();
	/**
	 * Shared by both panels, so a single listener reflects an invalid field on either tab, and its
	 * range text becomes the page error message.
	 */
	private ValidationManager vm = new ValidationManager();
	/**
	 * Both panel fields are set only in createContents, and load, performOk and performDefaults
	 * use them without null checks, so those calls must come after createContents.
	 */
	private StatisticsRecommendationPanel4Z panel4Z;
	private StatisticsRecommendationPanel4LUW panel4LUW;

	public StatisticsRecommendationPage()
	{
		super();
		// This is the same plugin store that load, performOk and performDefaults read and write.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}

	public void init(IWorkbench workbench) {
	}

	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents",
					"Begin to create Statistics Recommendation preference page.  And load preference value");
		}
		TabFolder srTabFolder = new TabFolder(parent, SWT.NONE);
		srTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Tab Item - DB2 z/OS
		TabItem zOSTab = new TabItem(srTabFolder, SWT.NONE);
		zOSTab.setText(PrefResource.getText("GENERAL_DB2_ZOS"));

		// Intermediate FillLayout composite so that the scrolled composite fills the whole tab
		// area.
		Composite temp = new Composite(srTabFolder, SWT.NONE);
		temp.setLayout(new FillLayout());
		zOSTab.setControl(temp);

		ScrolledComposite sc = new ScrolledComposite(temp, SWT.H_SCROLL
				| SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);

		Composite general = new Composite(sc, SWT.NONE);
		general.setLayout(new GridLayout());
		general.setLayoutData(new GridData(GridData.FILL_BOTH));
		sc.setContent(general);

		// The flags isSA, isWSA and editable are all true and the change manager is null, so the
		// panel takes its preference-page help branch instead of adding a help icon.
		panel4Z = new StatisticsRecommendationPanel4Z(general, true, true, true, vm, null);

		// The content size is set by hand because the scrolled composite only stretches
		// horizontally; without it the content keeps a zero size and the scroll bars have nothing
		// to measure.
		general.setSize(general.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		general.layout();
		PrefUIUtil.setWhiteBackground(temp);

		// Tab Item -DB2 LUW
		TabItem luwTab = new TabItem(srTabFolder, SWT.NONE);
		luwTab.setText(PrefResource.getText("GENERAL_DB2_LUW"));

		Composite temp1 = new Composite(srTabFolder, SWT.NONE);
		temp1.setLayout(new FillLayout());
		luwTab.setControl(temp1);

		ScrolledComposite sc1 = new ScrolledComposite(temp1, SWT.H_SCROLL
				| SWT.V_SCROLL);
		sc1.setAlwaysShowScrollBars(false);
		sc1.setExpandHorizontal(true);

		Composite general1 = new Composite(sc1, SWT.NONE);
		sc1.setContent(general1);
		// The LUW content uses a two-column grid, while the z/OS content uses the default single
		// column.
		general1.setLayout(new GridLayout(2, false));
		general1.setLayoutData(new GridData(GridData.FILL_BOTH));

		panel4LUW = new StatisticsRecommendationPanel4LUW(general1, true, true, true, vm, null);
		general1.setSize(general1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		general1.layout();
		PrefUIUtil.setWhiteBackground(temp1);
		// Tab Item end

		load();

		// Registered after load(), so validation events raised while the first values are filled
		// in do not reach this listener.
		vm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				// An invalid event blocks OK and shows vm.getVMRange() as the message, and a valid
				// event clears the message.
				setValid(vd.valid);
				if (!vd.valid) setErrorMessage(vm.getVMRange());
				else setErrorMessage(null);
			}
		});

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.gp_stats_top"); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents",
					"Succeeded to create Statistics recommendation preference page,  and load preference value");
		}

		Dialog.applyDialogFont(parent);

		// Forces a fixed size of 500 by 620 on the parent, overriding whatever size the layout
		// computed.
		parent.setSize(500, 620);
		return srTabFolder;
	}

	public boolean apply()
	{
		// Delegates to performOk, so both entry points write and save the preferences in the same
		// way.
		return performOk();
	}

	public boolean performOk()
	{
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk()",
					"Begin to save StatisticsAdvisor preference");
		}
		// Both panels must write into the store before savePluginPreferences, or the save would
		// persist the old values.
		panel4Z.apply(PrefUIPlugin.getDefault().getPreferenceStore());
		panel4LUW.apply(PrefUIPlugin.getDefault().getPreferenceStore());

		PrefUIPlugin.getDefault().savePluginPreferences();

		// JFace's default performOk returns true, so this page reports success once the values are
		// saved.
		return super.performOk();

	}

	protected void performDefaults() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults",
					"Restore StatisticsAdvisor preference with default value");
		}

		// Only the widgets are reset to the store defaults here; nothing is written or saved until
		// performOk runs.
		panel4Z.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());
		panel4LUW.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults",
					"Restore StatisticsAdvisor preference with default value successfully");
		}

		super.performDefaults();
	}

	/**
	 * Reads the current store values into both panels, and createContents calls it once both
	 * panels exist.
	 */
	public void load() {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		panel4Z.load(store);
		panel4LUW.load(store);
	}

	public void loadDefault() {
		// Routes through performDefaults, so callers of loadDefault also get the tracing and
		// super.performDefaults.
		performDefaults();
	}

	public Properties restoreGlobal()
	{
		// The global-properties hooks carry no data for this page: restore yields an empty set and
		// save reports success.
		Properties props = new Properties();
		return props;
	}

	public boolean saveAsGlobal(Properties props) {
		return true;
	}

}
