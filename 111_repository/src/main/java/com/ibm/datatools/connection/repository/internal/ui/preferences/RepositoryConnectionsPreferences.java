/*
 * Preference page with three checkboxes for the validate-on-startup, validate-on-connect and
 * refresh-on-startup options. init binds the page to the plugin's preference store, createContents
 * builds the checkboxes and loads their state from that store, and performOk and performApply both
 * write the state back through savePreferences. The three key strings must match in both places
 * for values to round-trip.
 */
package com.ibm.datatools.connection.repository.internal.ui.preferences;

import com.ibm.datatools.connection.repository.internal.ui.RepositoryUIPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class RepositoryConnectionsPreferences extends PreferencePage implements IWorkbenchPreferencePage {
	private Button validateOnStartupCheckbox;
	private Button validateOnConnectCheckbox;
	private Button refreshOnStartupCheckbox;
	
	protected Control createContents(Composite parent) {
		Composite baseComposite = new Composite(parent, SWT.NULL);
		baseComposite.setLayout(new GridLayout());
		
		Label descriptionLabel = new Label(baseComposite, SWT.LEFT | SWT.WRAP);
		descriptionLabel.setText(Messages.getString("RepositoryConnectionsPreferences.PreferencePageMessageText"));
		
		validateOnStartupCheckbox = new Button(baseComposite, SWT.CHECK);
		validateOnStartupCheckbox.setText(Messages.getString("RepositoryConnectionsPreferences.ValidateOnStartupOption"));
		
		validateOnConnectCheckbox = new Button(baseComposite, SWT.CHECK);
		validateOnConnectCheckbox.setText(Messages.getString("RepositoryConnectionsPreferences.ValidateOnConnectOption"));
		
		refreshOnStartupCheckbox = new Button(baseComposite, SWT.CHECK);
		refreshOnStartupCheckbox.setText(Messages.getString("RepositoryConnectionsPreferences.RefreshOnStartup"));
		
		// These reads depend on init having set the plugin's store; the workbench calls init
		// before createContents.
		validateOnStartupCheckbox.setSelection(getPreferenceStore().getBoolean(
				"VALIDATE_ON_STARTUP_PREFERENCE"));
		validateOnConnectCheckbox.setSelection(getPreferenceStore().getBoolean(
				"VALIDATE_ON_CONNECT_PREFERENCE"));
		refreshOnStartupCheckbox.setSelection(getPreferenceStore().getBoolean(
				"REFRESH_ON_STARTUP_PREFERENCE"));
			
		return baseComposite;
	}
	
	public void init(IWorkbench workbench) {
		// Every read and write on this page goes to the plugin's preference store set here.
		setPreferenceStore(RepositoryUIPlugin.getDefault().getPreferenceStore());
	}
	
	/**
	 * Only unchecks the boxes; nothing reaches the store until OK or Apply calls savePreferences,
	 * so cancelling afterwards keeps the stored values.
	 */
	protected void performDefaults() {
		validateOnStartupCheckbox.setSelection(false);
		validateOnConnectCheckbox.setSelection(false);
		refreshOnStartupCheckbox.setSelection(false);
	}
	
	public boolean performOk() {
		// Values are saved before the superclass handles OK, so they are already in the store when
		// the page closes.
		savePreferences();
		return super.performOk();
	}
	
	protected void performApply() {
		savePreferences();
		super.performApply();
	}
	
	/**
	 * Writes each checkbox under the same key that createContents reads, so a renamed key must
	 * change in both places.
	 */
	private void savePreferences() {
		getPreferenceStore().setValue("VALIDATE_ON_STARTUP_PREFERENCE", 
				validateOnStartupCheckbox.getSelection());
		
		getPreferenceStore().setValue("VALIDATE_ON_CONNECT_PREFERENCE",
				validateOnConnectCheckbox.getSelection());
		
		getPreferenceStore().setValue("REFRESH_ON_STARTUP_PREFERENCE",
				refreshOnStartupCheckbox.getSelection());
	}
}
