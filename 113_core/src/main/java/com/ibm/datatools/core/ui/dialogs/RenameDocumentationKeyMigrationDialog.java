package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Key migration dialog asking whether a table rename should update names in the documentation.
 */
public class RenameDocumentationKeyMigrationDialog extends KeyMigrationDialog {

	static public final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	private Button cascadeButton, noactionButton;

	private String infopop = "com.ibm.datatools.core.ui.infopop.key_mig_dialog";

	/**
	 * Construct the dialog using a default title. This option should be used in
	 * the Preferences dialog.
	 */
	public RenameDocumentationKeyMigrationDialog(String title) {
		super(title);
	}

	/**
	 * Construct the dialog using a message derived from the input parameters.
	 * This option should be used during diagram event handling.
	 * 
	 * @param oldName -
	 *            previous name of table that has been modified
	 * @param tabName -
	 *            current name of the table
	 */
	public RenameDocumentationKeyMigrationDialog(String oldName, String tabName) {
		super(oldName, tabName);
	}

	/**
	 * Constructor
	 * 
	 * @param title -  title of the dialog
	 * @param oldName -
	 *            previous name of table that has been modified
	 * @param tabName -
	 *            current name of the table
	 */
	public RenameDocumentationKeyMigrationDialog(String title, String oldName,
			String tabName) {
		super(title, oldName, tabName);
	}

	/**
	 * Determines whether the cascade option was selected when the dialog was
	 * closed
	 * 
	 * @return - true if cascade option selected; false otherwise
	 */
	public boolean isCascadeSelected() {
		return cascadeButton.getSelection();
	}

	public boolean isNoActionSelected() {
		return noactionButton.getSelection();
	}

	/**
	 * Shows the dialog only while the rename prompt preference is on.
	 */
	protected boolean canLaunch() {
		// check the user preference store to see if the user had
		// selected a cached value for this dialog
		return ICorePreferenceService.INSTANCE
				.getKeyMigrationRenamePromptOption();
	}

	protected void addDialogContent(Composite parent) {
		// create a group for box the options together.
		Group optionsGroup = new Group(parent, SWT.NONE);
		optionsGroup.setLayout(new GridLayout());
		optionsGroup.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		optionsGroup.setEnabled(true);

		// 'Update all presentation names in the Documentation' radiobutton
		cascadeButton = new Button(optionsGroup, SWT.RADIO);
		cascadeButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_DOCUMENTATION_CASCADE_TEXT);
		cascadeButton.setEnabled(true);

		// 'Leave all presentation names in the Documentation unchanged' radiobutton
		noactionButton = new Button(optionsGroup, SWT.RADIO);
		noactionButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_NOACTION_TEXT);
		noactionButton.setEnabled(true);

	}

	protected void loadFromPreferenceStore() {

		// Set the cascade/noaction selection based on
		// what the user selected for last time
		cascadeButton
				.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameDocumentationCascadeOption());

		noactionButton
				.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationRenameNoActionOption());

		// set the option for showing/not showing the warning dialog.
		promptButton
				.setSelection(!ICorePreferenceService.INSTANCE
						.getKeyMigrationRenamePromptOption());

	}

	protected void persistToPreferenceStore() {
		try {
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameDocumentationCascadeOption(cascadeButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationRenameNoActionOption(noactionButton.getSelection());
			// The check box means do not prompt again, so its inverse is stored.
			ICorePreferenceService.INSTANCE.setKeyMigrationRenamePromptOption(!promptButton.getSelection());
			ICorePreferenceService.INSTANCE.flush();

		} catch (Exception e) {
			// A write failure is only printed and does not stop the dialog from closing.
			e.printStackTrace();
		}
	}

}
