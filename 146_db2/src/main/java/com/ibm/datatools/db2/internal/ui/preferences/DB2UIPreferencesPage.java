/*
 * Builds a preference page with two groups of check boxes and radio buttons, and copies their
 * state to and from two preference stores. createContents lays out the widgets, then calls
 * loadPreferences to show the saved values. performOk and performApply both write through
 * storePreferences: four keys go to the UiPlugin preferences and one goes to the extensions
 * Activator's store. performDefaults shows the default values without storing them. In every path,
 * the virtual-connection check box decides whether the restore-alias check box and both radio
 * buttons are enabled.
 */
package com.ibm.datatools.db2.internal.ui.preferences;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.UiPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DB2UIPreferencesPage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Fetched once when the page is built and shared by the load, store and defaults paths.
	 */
	private UiPlugin uiPlugin = UiPlugin.getDefault();

	/**
	 * All five buttons are created in createContents, and loadPreferences, storePreferences and
	 * performDefaults dereference them, so those methods may run only after the page contents
	 * exist.
	 */
	private Button virtualConnectionButton;
	private Button loadAndExtractButton;
	private Button type2ConnectionButton;
	private Button type4ConnectionButton;
	private Button restoreAliasButton;

	public DB2UIPreferencesPage() {
		super();
	}

	public DB2UIPreferencesPage(String title) {
		super(title);
	}

	public DB2UIPreferencesPage(String title, ImageDescriptor image) {
		super(title, image);
	}

	/**
	 * Adds a horizontal separator spanning two columns. When visible is false the line is hidden
	 * but still takes its row, so it acts as a vertical gap.
	 */
	private void createSeparator(Composite parent, boolean visible) {
		Label label = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setVisible(visible);
		GridData separatorData = new GridData(GridData.FILL_HORIZONTAL);
		separatorData.horizontalSpan = 2;
		label.setLayoutData(separatorData);
	}

	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		// One column with no margins, so the description, the first group, the separator and the
		// second group stack top to bottom at full width.
		GridLayout layout = new GridLayout(1, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		comp.setLayout(layout);

		GridData gd = null;
		
		CLabel descriptionLabel = new CLabel(comp, SWT.FLAT);
		descriptionLabel.setText(ResourceLoader.PREFERENCES_DB2_OPTIONS_DESCRIPTION);

		Group dseSettingsGrp = new Group(comp, SWT.SHADOW_ETCHED_IN);

		gd = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		dseSettingsGrp.setLayoutData(gd);
		// Three equal columns. Every child spans all three except typeLabel, which has no layout
		// data and takes one cell, so the next radio button, spanning three, wraps and starts its
		// own row.
		GridLayout groupdseSettingsLayout = new GridLayout(3, true);
		dseSettingsGrp.setLayout(groupdseSettingsLayout);
		dseSettingsGrp.setText(ResourceLoader.PREFERENCES_DSE_CONNECTIONS);

		virtualConnectionButton = new Button(dseSettingsGrp, SWT.CHECK);
		virtualConnectionButton
				.setText(ResourceLoader.PREFERENCES_CONNECTION_VIRTUAL_CONNECTIONS);
		virtualConnectionButton
				.setToolTipText(ResourceLoader.PREFERENCES_CONNECTION_VIRTUAL_CONNECTIONS_T);


		// This same GridData object is reused by restoreAliasButton, so a change here moves both
		// rows.
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		gd.horizontalSpan = 3;
		virtualConnectionButton.setLayoutData(gd);

		restoreAliasButton = new Button(dseSettingsGrp, SWT.CHECK);
		restoreAliasButton
				.setText(ResourceLoader.PREFERENCES_RESTORE_ALIASES_BUTTON_TEXT);
		restoreAliasButton
				.setToolTipText(ResourceLoader.PREFERENCES_RESTORE_ALIASES_BUTTON_TEXT);
		restoreAliasButton.setLayoutData(gd);

		// When the box is unchecked, the listener disables the three dependent controls and clears
		// the restore-alias tick. The radio selection is kept, so it comes back when the box is
		// checked again. The listener names the radio buttons created further down, which is fine
		// because it only runs on a user click after this method has returned.
		virtualConnectionButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent event) {
			}

			public void widgetSelected(SelectionEvent event) {
				if (virtualConnectionButton.getSelection()) {
					restoreAliasButton.setEnabled(true);
					type2ConnectionButton.setEnabled(true);
					type4ConnectionButton.setEnabled(true);
				} else {
					restoreAliasButton.setEnabled(false);
					type2ConnectionButton.setEnabled(false);
					type4ConnectionButton.setEnabled(false);
					restoreAliasButton.setSelection(false);
				}

			}

		});

		CLabel typeLabel = new CLabel(dseSettingsGrp, SWT.FLAT);
		typeLabel.setText(ResourceLoader.PREFERENCES_DB2_ALIAS_CONNECTION_TYPE);

		type2ConnectionButton = new Button(dseSettingsGrp, SWT.RADIO);
		type2ConnectionButton
				.setText(ResourceLoader.PREFERENCES_C_VIRTUAL_DRIVER_CONNECTION_2);
		type2ConnectionButton
				.setToolTipText(ResourceLoader.PREFERENCES_C_VIRTUAL_DRIVER_CONNECTION_2);
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		gd.horizontalSpan = 3;
		// A 15-pixel indent sets the radio buttons beneath the type label. type4ConnectionButton
		// reuses this object, so both rows share the indent.
		gd.horizontalIndent=15;
		type2ConnectionButton.setLayoutData(gd);


		type4ConnectionButton = new Button(dseSettingsGrp, SWT.RADIO);
		type4ConnectionButton
				.setText(ResourceLoader.PREFERENCES_C_VIRTUAL_DRIVER_CONNECTION_4);
		type4ConnectionButton
				.setToolTipText(ResourceLoader.PREFERENCES_C_VIRTUAL_DRIVER_CONNECTION_4);
		type4ConnectionButton.setLayoutData(gd);
		
		// Called with visible false, so the separator only adds space between the two groups.
		createSeparator(comp,false);
		// Second Group: Load and Extract Options Group
		Group loadSettingsGrp = new Group(comp, SWT.SHADOW_ETCHED_IN);

		gd = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		loadSettingsGrp.setLayoutData(gd);
		GridLayout groupLoadLayout = new GridLayout(3, true);
		loadSettingsGrp.setLayout(groupLoadLayout);
		// The text comes from the extensions Messages class rather than ResourceLoader, matching
		// the extensions store where this button's value is kept.
		loadSettingsGrp.setText(com.ibm.datatools.data.extensions.Messages.LOAD_AND_EXTRACT_OPTION_GROUP);

		loadAndExtractButton = new Button(loadSettingsGrp, SWT.CHECK);
		loadAndExtractButton
				.setText(com.ibm.datatools.data.extensions.Messages.LOAD_AND_EXTRACT_BUTTON_TEXT);
		loadAndExtractButton
				.setToolTipText(com.ibm.datatools.data.extensions.Messages.LOAD_AND_EXTRACT_TOOL_TIP);
		
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		gd.horizontalSpan = 3;
		loadAndExtractButton.setLayoutData(gd);

		// Load prefs
		loadPreferences();

		// Returned only after loadPreferences has run, so the page first appears with the saved
		// values and enablement.
		return comp;
	}

	/**
	 * Method init.
	 * 
	 * @param workbench
	 *            IWorkbench
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Store the values in the preferences as UDB specific preference settings.
	 * 
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		// The values are stored before the superclass finishes, so the page closes only after they
		// are written.
		storePreferences();

		return super.performOk();
	}

	/**
	 * Store the values in the preferences as UDB specific preference settings.
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#performApply()
	 */
	protected void performApply() {
		storePreferences();
		super.performApply();
	}

	/**
	 * Reads each boolean from the store that storePreferences writes to. A key with no stored
	 * value and no registered default reads as false. The dependent controls are enabled only when
	 * the virtual-connection box is checked. Unlike the listener, this method leaves the loaded
	 * restore-alias selection as it is when that control is disabled.
	 */
	private void loadPreferences() {
		virtualConnectionButton.setSelection(uiPlugin.getPluginPreferences()
				.getBoolean(
						"com.ibm.datatools.db2.ui.preferences.virtual_connection"));
		type2ConnectionButton.setSelection(uiPlugin.getPluginPreferences()
				.getBoolean(
						"com.ibm.datatools.db2.ui.preferences.virtual_connection_type_2"));
		type4ConnectionButton.setSelection(uiPlugin.getPluginPreferences()
				.getBoolean(
						"com.ibm.datatools.db2.ui.preferences.virtual_connection_type_4"));
		restoreAliasButton.setSelection(uiPlugin.getPluginPreferences()
				.getBoolean(
						"com.ibm.datatools.db2.ui.preferences.restore_deleted_aliases"));
		loadAndExtractButton.setSelection(com.ibm.datatools.data.extensions.Activator.getDefault().getPreferenceStore()
						.getBoolean(
								"com.ibm.datatools.data.extensions.preferences.data.useDB2command"));
		
		restoreAliasButton.setEnabled(virtualConnectionButton.getSelection());
		type2ConnectionButton.setEnabled(virtualConnectionButton
				.getSelection());
		type4ConnectionButton.setEnabled(virtualConnectionButton
				.getSelection());
	}

	/**
	 * Writes every control's current selection, even when the control is disabled. For example,
	 * with the virtual-connection box unchecked, the type-2 key still gets whichever radio button
	 * was last chosen.
	 */
	private void storePreferences() {
		uiPlugin.getPluginPreferences().setValue(
				"com.ibm.datatools.db2.ui.preferences.virtual_connection",
				virtualConnectionButton.getSelection());
		uiPlugin
				.getPluginPreferences()
				.setValue(
						"com.ibm.datatools.db2.ui.preferences.virtual_connection_type_2",
						type2ConnectionButton.getSelection());
		uiPlugin
				.getPluginPreferences()
				.setValue(
						"com.ibm.datatools.db2.ui.preferences.virtual_connection_type_4",
						type4ConnectionButton.getSelection());
		uiPlugin.getPluginPreferences().setValue(
				"com.ibm.datatools.db2.ui.preferences.restore_deleted_aliases",
				restoreAliasButton.getSelection());
		
		com.ibm.datatools.data.extensions.Activator.getDefault().getPreferenceStore().setValue(
				"com.ibm.datatools.data.extensions.preferences.data.useDB2command",
				loadAndExtractButton.getSelection());
		// Saves only the UiPlugin preferences. The extensions value is just set in its store here.
		uiPlugin.savePluginPreferences();

	}

	/**
	 * Restore the default from the Preferences and update the buttons on the
	 * page.
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		// Changes only the widgets. Nothing reaches either store until OK or Apply calls
		// storePreferences.
		virtualConnectionButton.setSelection(uiPlugin.getPluginPreferences()
				.getDefaultBoolean(
						"com.ibm.datatools.db2.ui.preferences.virtual_connection"));
		type2ConnectionButton.setSelection(uiPlugin.getPluginPreferences().getDefaultBoolean("com.ibm.datatools.db2.ui.preferences.virtual_connection_type_2"));
		type4ConnectionButton.setSelection(uiPlugin.getPluginPreferences().getDefaultBoolean("com.ibm.datatools.db2.ui.preferences.virtual_connection_type_4"));
		restoreAliasButton.setSelection(uiPlugin.getPluginPreferences().getDefaultBoolean("com.ibm.datatools.db2.ui.preferences.restore_deleted_aliases"));
		loadAndExtractButton.setSelection(com.ibm.datatools.data.extensions.Activator.getDefault().getPreferenceStore()
				.getDefaultBoolean("com.ibm.datatools.data.extensions.preferences.data.useDB2command"));
		// Uses the same gating as the listener, including clearing the restore-alias tick when the
		// virtual-connection default is false.
		if(virtualConnectionButton.getSelection()) {
			restoreAliasButton.setEnabled(true);
			type2ConnectionButton.setEnabled(true);
			type4ConnectionButton.setEnabled(true);
		}
		else {
			restoreAliasButton.setEnabled(false);
			type2ConnectionButton.setEnabled(false);
			type4ConnectionButton.setEnabled(false);
			restoreAliasButton.setSelection(false);
		}
	}
}
