/*
 * Declares boolean getters for key-migration options covering prompting, reuse, replace, create,
 * manual handling, rename, and delete with their cascade or no-action variants. INSTANCE is
 * implicitly public static final, so every caller shares one CorePreferenceService, created when
 * the interface is initialized.
 */
package com.ibm.datatools.core.ui.preferences;

public interface ICorePreferenceService {
	public CorePreferenceService INSTANCE = new CorePreferenceService();

	public boolean getKeyMigrationOption();

	public boolean getKeyMigrationPromptOption();

	public boolean getKeyMigrationReuseOption();

	public boolean getKeyMigrationReplaceOption();

	public boolean getKeyMigrationCreateOption();

	public boolean getKeyMigrationManualOption();

	public boolean getKeyMigrationRenameOption();

	public boolean getKeyMigrationRenamePromptOption();

	public boolean getKeyMigrationRenameCascadeOption();

	public boolean getKeyMigrationRenameDocumentationCascadeOption();

	public boolean getKeyMigrationRenameNameCascadeOption();

	public boolean getKeyMigrationRenameNoActionOption();

	public boolean getKeyMigrationDeleteOption();

	public boolean getKeyMigrationDeletePromptOption();

	public boolean getKeyMigrationDeleteCascadeOption();

	public boolean getKeyMigrationDeleteNoActionOption();
}
