/*
 * Reads and writes boolean key-migration and generalization-set options in the instance-scope
 * preference node "com.ibm.datatools.core.ui". Each getter reads one key with a literal fallback
 * that is used only while the key is unset, and setters write keys with the same strings. Setters
 * change the node in memory, and flush writes it to the backing store. The node is static, so
 * every instance of the service sees the same values.
 */
package com.ibm.datatools.core.ui.preferences;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.Preferences;

public class CorePreferenceService implements ICorePreferenceService {

	
	/**
	 * Created once when the class loads and shared by all instances; setters written with
	 * this.instanceNode reach this same static node.
	 */
	static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$

	/**
	 * getBoolean returns the fallback without storing it, so an untouched node reports true here
	 * until setKeyMigrationOption writes a value.
	 */
	@Override
	public boolean getKeyMigrationOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true);
	}
	
	@Override
	public boolean getKeyMigrationPromptOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_PROMPT", true);
	}
	
	@Override
	public boolean getKeyMigrationReuseOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_REUSE", true);
	}
	
	/**
	 * Defaults to false, as do the create and manual options, while the main, prompt and reuse
	 * options above default to true.
	 */
	@Override
	public boolean getKeyMigrationReplaceOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_REPLACE", false);
	}
	
	@Override
	public boolean getKeyMigrationCreateOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_CREATE", false);
	}
	
	@Override
	public boolean getKeyMigrationManualOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_MANUAL", false);
	}
	
		
	/**
	 * Rename and abbreviation keys use a dotted form such as MIGRATION.RENAME_OPTION, unlike
	 * MIGRATION_OPTION above; a setter has to repeat the exact string or it writes a different
	 * key.
	 */
	@Override
	public boolean getKeyMigrationRenameOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_OPTION", true);
	}
	
	/**
	 * Reads RENAME.NAME_OPTION, the key that setKeyMigrationRenameNameCascadeOption writes and
	 * getKeyMigrationRenameNameCascadeOption also reads, so these two getters always return the
	 * same value.
	 */
	public boolean getKeyMigrationRenameNameOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME.NAME_OPTION", true);
	}
	
	/**
	 * Shares the RENAME.DOCUMENTATION_OPTION key with
	 * getKeyMigrationRenameDocumentationCascadeOption; both fall back to false.
	 */
	public boolean getKeyMigrationRenameDocumentationOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME.DOCUMENTATION_OPTION", false);
	}
	
	/**
	 * The abbreviation options mirror the rename ones with ABBREVIATION in the key: option, prompt
	 * and cascade default to true, and no-action defaults to false.
	 */
	public boolean getKeyMigrationAbbreviationOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_OPTION", true);
	}	

	
	@Override
	public boolean getKeyMigrationRenamePromptOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_PROMPT", true);
	}
	
	public boolean getKeyMigrationAbbreviationPromptOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_PROMPT", true);
	}	
		
	@Override
	public boolean getKeyMigrationRenameCascadeOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_CASCADE", true);
	}
	
	/**
	 * Reads the same RENAME.NAME_OPTION key as getKeyMigrationRenameNameOption, not a key of its
	 * own.
	 */
	@Override

	public boolean getKeyMigrationRenameNameCascadeOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME.NAME_OPTION", true);
	}
	
	/**
	 * Reads RENAME.DOCUMENTATION_OPTION, the same key as getKeyMigrationRenameDocumentationOption,
	 * written by setKeyMigrationRenameDocumentationCascadeOption.
	 */
	@Override
	public boolean getKeyMigrationRenameDocumentationCascadeOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME.DOCUMENTATION_OPTION", false);
	}
	
	public boolean getKeyMigrationAbbreviationCascadeOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_CASCADE", true);
	}

		
	/**
	 * The no-action options for rename, abbreviation and delete all default to false.
	 */
	@Override
	public boolean  getKeyMigrationRenameNoActionOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_NOACTION", false);
	}
	
	public boolean  getKeyMigrationAbbreviationNoActionOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_NOACTION", false);
	}	
	
	
	/**
	 * The delete options follow the rename pattern: option, prompt and cascade default to true,
	 * and no-action defaults to false.
	 */
	@Override
	public boolean getKeyMigrationDeleteOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_OPTION", true);
	}
	
	@Override
	public boolean getKeyMigrationDeletePromptOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_PROMPT", true);
	}
	
	@Override
	public boolean getKeyMigrationDeleteCascadeOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_CASCADE", true);
	}
	
	@Override
	public boolean  getKeyMigrationDeleteNoActionOption() {
		return instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_NOACTION", false);
	}

	/**
	 * Uses a lower-case key outside the COM.IBM.DATATOOLS naming, with false as the fallback.
	 */
	public boolean getAddToGeneralizationSetPromptOption() {
		return instanceNode.getBoolean("logical_data_model_generalization_set_key", false);
	}
		
	/**
	 * This and every other setter only update the in-memory node; nothing is written to the
	 * backing store until flush is called.
	 */
	public void setKeyMigrationOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", value);
	}
	
	public void setKeyMigrationPromptOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_PROMPT", value);
	}
	
	public void setKeyMigrationReuseOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_REUSE", value);
	}
	
	public void setKeyMigrationReplaceOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_REPLACE", value);
	}
	
	
	public void setKeyMigrationCreateOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_CREATE", value);
	}
	
	public void setKeyMigrationManualOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_MANUAL", value);
	}
	
	
	public void setKeyMigrationRenameOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_OPTION", value);
	}
	
	public void setKeyMigrationAbbreviationOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_OPTION", value);
	}	
	
	
	public void setKeyMigrationRenamePromptOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_PROMPT", value);
	}
	
	public void setKeyMigrationAbbreviationPromptOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_PROMPT", value);
	}
	
	
	public void setKeyMigrationRenameCascadeOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_CASCADE", value);
	}	
	
	/**
	 * Writes RENAME.NAME_OPTION, so it also changes what getKeyMigrationRenameNameOption returns.
	 */
	public void setKeyMigrationRenameNameCascadeOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME.NAME_OPTION", value);
	}
	
	/**
	 * Writes RENAME.DOCUMENTATION_OPTION, so it also changes what
	 * getKeyMigrationRenameDocumentationOption returns.
	 */
	public void setKeyMigrationRenameDocumentationCascadeOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME.DOCUMENTATION_OPTION", value);
	}
	
	public void setKeyMigrationAbbreviationCascadeOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_CASCADE", value);
	}
	
	
	public void setKeyMigrationRenameNoActionOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.RENAME_NOACTION", value);
	}
	
	public void setKeyMigrationAbbreviationNoActionOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.ABBREVIATION_NOACTION", value);
	}

	
	public void setKeyMigrationDeleteOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_OPTION", value);
	}
	
	public void setKeyMigrationDeletePromptOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_PROMPT", value);
	}
	
	public void setKeyMigrationDeleteCascadeOption(boolean value) {
		instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_CASCADE", value);
	}
	
	public void setKeyMigrationDeleteNoActionOption(boolean value) {
		this.instanceNode.putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_NOACTION", value);
	}

	
	public void setAddToGeneralizationSetPromptOption(boolean value) {
		this.instanceNode.putBoolean("logical_data_model_generalization_set_key", value);
	}
	
	/**
	 * Persists the whole node through Preferences.flush; any exception, such as
	 * BackingStoreException, is printed and swallowed, so callers get no sign that saving failed.
	 */
	public void flush() {
		try {
			instanceNode.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
