package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ModifyAbbreviationKeyMigrationDialog extends KeyMigrationDialog {

	static public final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	private Button cascadeButton, noactionButton;

	/**
	 * Construct the dialog using a default title. This option should be used in
	 * the Preferences dialog.
	 */
	public ModifyAbbreviationKeyMigrationDialog(String title) {
		super(title);
	}

	/**
	 * Construct the dialog using a message derived from the input parameters.
	 * This option should be used during diagram event handling.
	 * 
	 * @param parentName
	 *            -name of the parent (existing) table that has been modified
	 * @param childName
	 *            -name of the dependent (associated) table
	 */
	public ModifyAbbreviationKeyMigrationDialog(String parentName,
			String childName) {
		super(parentName, childName);
	}

	/**
	 * Construct the dialog using a message derived from the input parameters.
	 * This option should be used during diagram event handling.
	 * 
	 * @param title - the dialog title
	 * @param parentName -
	 *            name of the parent (existing) table that has been modified
	 * @param childName -
	 *            name of the dependent (associated) table
	 */
	public ModifyAbbreviationKeyMigrationDialog(String title, String parentName,
			String childName) {
		super(title, parentName, childName);
	}

	/**
	 * Determines whether the cascade option was selected when the dialog was
	 * closed
	 * 
	 * @return - true if cascade option selected; false otherwise
	 */
	public boolean isCascadeSelected() {
		// Reads the widget, so this must be called while the radio button still exists.
		return cascadeButton.getSelection();
	}

	public boolean isNoActionSelected() {
		return noactionButton.getSelection();
	}

	protected boolean canLaunch() {
		// check the user preference store to see if the user had
		// selected a cached value for this dialog
		return ICorePreferenceService.INSTANCE
				.getKeyMigrationAbbreviationPromptOption();
	}

	protected void addDialogContent(Composite parent) {
		Group optionsGroup = new Group(parent, SWT.NONE);
		optionsGroup.setLayout(new GridLayout());
		optionsGroup.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		optionsGroup.setEnabled(true);

		cascadeButton = new Button(optionsGroup, SWT.RADIO);
		cascadeButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_CHANGE_ABBREVIATION_CASCADE_TEXT);
		cascadeButton.setEnabled(true);

		noactionButton = new Button(optionsGroup, SWT.RADIO);
		noactionButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_NOACTION_TEXT);
		noactionButton.setEnabled(true);

	}

	protected void loadFromPreferenceStore() {

			cascadeButton
						.setSelection(ICorePreferenceService.INSTANCE
								.getKeyMigrationAbbreviationCascadeOption());
			noactionButton
			.setSelection(ICorePreferenceService.INSTANCE
					.getKeyMigrationAbbreviationNoActionOption());
		// The check box is the inverse of the prompt preference: ticked means do not prompt again.
		promptButton
				.setSelection(!ICorePreferenceService.INSTANCE
						.getKeyMigrationAbbreviationPromptOption());
	}

	protected void persistToPreferenceStore() {
		try {
			ICorePreferenceService.INSTANCE.setKeyMigrationAbbreviationCascadeOption(cascadeButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationAbbreviationNoActionOption(noactionButton.getSelection());
			// Stored inverted, to match how it was loaded.
			ICorePreferenceService.INSTANCE.setKeyMigrationAbbreviationPromptOption(!promptButton.getSelection());
			ICorePreferenceService.INSTANCE.flush();
		} catch (Exception e) {
			// Failures are only printed, and the dialog closes anyway.
			e.printStackTrace();
		}

	}

}
