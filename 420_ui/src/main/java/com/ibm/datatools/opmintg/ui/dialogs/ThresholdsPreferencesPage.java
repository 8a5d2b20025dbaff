/*
 * Lets the user edit one integer preference, accessPathAggressiveness, through a labelled spinner
 * bounded 1 to 25, using the store shared from OPMIntgUIPlugin. createContents builds the spinner
 * and loads the stored value, and OK writes the spinner value back. Restore Defaults puts the
 * store's default into the spinner only, so the store stays unchanged until OK is pressed.
 */
package com.ibm.datatools.opmintg.ui.dialogs;

import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;
import com.ibm.datatools.opmintg.ui.widgets.LabeledSpinner;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This page allows the user to configure thresholds.
 */
public class ThresholdsPreferencesPage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Created only in createContents, so performOk and performDefaults depend on the page controls
	 * having been built before they run.
	 */
	protected LabeledSpinner aggressiveness;
	
	/**
	 * Constructor for ThresholdsPreferencesPage.
	 */
	public ThresholdsPreferencesPage() {
		// Setting the store here makes getPreferenceStore return the shared OPMIntg store instead
		// of the container's default store.
		this.setPreferenceStore(OPMIntgUIPlugin.getInstance().getOPMIntgPreferenceStore());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), OPMIntgUIPlugin.PLUGIN_ID + ".thresholdsPreferencePage");   //$NON-NLS-1$

		Group performanceGroup = new Group(composite, SWT.NONE);
		layout = new GridLayout();
		performanceGroup.setLayout(layout);
		performanceGroup.setText(IAManager.ThresholdsPreferencesPage_AggressivenessGroupTitle);
				
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		performanceGroup.setLayoutData(gd);

		// The last two arguments are the spinner's bounds, 1 and 25.
		aggressiveness = new LabeledSpinner(performanceGroup, SWT.RIGHT,
				IAManager.ThresholdsPreferencesPage_AccessPathAggressivenessLabel,
				1, 25);
		
		// getInt yields the store's default when no value is saved, and 0 when no default is set
		// either.
		int aggressivenessValue = this.getPreferenceStore().getInt("accessPathAggressiveness"); //$NON-NLS-1$
		aggressiveness.setNumber(aggressivenessValue);
		
		return composite;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	@Override
	public boolean performOk() {
		// The value is saved before the base class completes OK, so the store holds the spinner
		// value by the time the page closes.
		storePreferences();
		return super.performOk();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		// Only the spinner changes here; the default reaches the store when OK calls
		// storePreferences.
		int aggressivenessValue = this.getPreferenceStore().getDefaultInt("accessPathAggressiveness"); //$NON-NLS-1$
		aggressiveness.setNumber(aggressivenessValue);
		super.performDefaults();
	}
	
	/*
	 * Store results.
	 */
	private void storePreferences() {

		// The key must match the string read in createContents and performDefaults, or the saved
		// value will never be read back.
		this.getPreferenceStore().setValue("accessPathAggressiveness", aggressiveness.getNumber()); //$NON-NLS-1$
	}
		
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
}
