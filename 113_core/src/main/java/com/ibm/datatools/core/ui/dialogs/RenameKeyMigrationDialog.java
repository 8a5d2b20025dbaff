/*
 * Shows the rename choice for key migration as two buttons, cascade and no action, and keeps them
 * in step with the core preference service. addDialogContent must run first, because it creates
 * the buttons that the getters, loadFromPreferenceStore and persistToPreferenceStore read; before
 * that, those fields are null. Loading copies the stored cascade, no-action and prompt options
 * into the controls, and persisting writes the same three back and then flushes.
 */
package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RenameKeyMigrationDialog extends KeyMigrationDialog {

	public static final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	// this is for basic migration options
	private Button cascadeButton;
	private Button noactionButton;

	private String infopop = "com.ibm.datatools.core.ui.infopop.key_mig_dialog"; //$NON-NLS-1$

	public RenameKeyMigrationDialog(String title) {
		super(title);
	}

	public RenameKeyMigrationDialog(String sourceName, String targetName) {
		super(sourceName, targetName);
	}

	public RenameKeyMigrationDialog(String title, String sourceName,
			String targetName) {
		super(title, sourceName, targetName);
	}

	public boolean isCascadeSelected() {
		return this.cascadeButton.getSelection();
	}

	public boolean isNoActionSelected() {
		return this.noactionButton.getSelection();
	}

	/**
	 * Returns the stored rename prompt option as is, the same value the prompt checkbox shows
	 * inverted.
	 */
	protected boolean canLaunch() {
		return ICorePreferenceService.INSTANCE
				.getKeyMigrationRenamePromptOption();
	}

	protected void addDialogContent(Composite parentComposite) {
		Group renameGroup = new Group(parentComposite, 0);
		GridLayout layout = new GridLayout();
		renameGroup.setLayout(layout);
		GridData data = new GridData(768);
		renameGroup.setLayoutData(data);
		renameGroup.setEnabled(true);

		// Both buttons share renameGroup, so their selections are grouped together.
		this.cascadeButton = new Button(renameGroup, 16);
		this.cascadeButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_CASCADE_TEXT);
		this.cascadeButton.setEnabled(true);

		this.noactionButton = new Button(renameGroup, 16);
		this.noactionButton
				.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_NOACTION_TEXT);
		this.noactionButton.setEnabled(true);
	}

	protected void loadFromPreferenceStore() {

		this.cascadeButton.setSelection(ICorePreferenceService.INSTANCE
				.getKeyMigrationRenameNameCascadeOption());

		this.noactionButton.setSelection(ICorePreferenceService.INSTANCE
				.getKeyMigrationRenameNoActionOption());

		// promptButton comes from the base dialog. It is checked when the prompt option is false,
		// and persistToPreferenceStore inverts it again, so a load followed by a save with no
		// clicks keeps true as true.
		this.promptButton.setSelection(!ICorePreferenceService.INSTANCE
				.getKeyMigrationRenamePromptOption());
	}

	protected void persistToPreferenceStore() {
		try {
			ICorePreferenceService.INSTANCE
					.setKeyMigrationRenameNameCascadeOption(this.cascadeButton
							.getSelection());

			ICorePreferenceService.INSTANCE
					.setKeyMigrationRenameNoActionOption(this.noactionButton
							.getSelection());

			ICorePreferenceService.INSTANCE
					.setKeyMigrationRenamePromptOption(!this.promptButton
							.getSelection());

			// Flushes only after all three setters have run, so the values are written together.
			ICorePreferenceService.INSTANCE.flush();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

	}
}
