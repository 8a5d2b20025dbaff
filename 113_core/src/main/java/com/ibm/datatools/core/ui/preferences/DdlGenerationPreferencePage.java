/*
 * Shows four boolean field editors over DMPlugin's preference store. The constructor sets their
 * defaults to true, true, false and false. A single store listener passes each key's stored value
 * to the matching DdlGenerationUtility setter whenever that key changes, whether or not the change
 * comes from this page. dispose removes the listener.
 */
package com.ibm.datatools.core.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for DdlGeneration
 */
public class DdlGenerationPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Rebuilt on each createFieldEditors call and removed in dispose.
	 */
	private IPropertyChangeListener storeListener;

	/**
	 * Constructor
	 */
	public DdlGenerationPreferencePage() {
		super(GRID);
		setDescription(ResourceLoader.DDL_GEN_PREFERENCE_PAGE_TITLE);
		setPreferenceStore(DMPlugin.getDefault().getPreferenceStore());

		IPreferenceStore preferenceStore = getPreferenceStore();
		// setDefault changes only the default layer, so values a user already saved are kept;
		// "Restore Defaults" falls back to these.
		preferenceStore.setDefault("quoteIdentifiersDefault", true);
		preferenceStore.setDefault("qualifyNamesDefault", true);
		preferenceStore.setDefault("spufi_runsqlstm", false);
		preferenceStore.setDefault("generate_character_varying", false);
	}

	@Override
	protected void createFieldEditors() {

		// create the fieldeditors
		BooleanFieldEditor quoteIdentifiersButton = new BooleanFieldEditor(
				"quoteIdentifiersDefault",
				ResourceLoader.QUOTE_IDENTIFIERS_DEFAULT_PREFERENCE_LABEL, getFieldEditorParent());

		BooleanFieldEditor qualifyNamesButton = new BooleanFieldEditor(
				"qualifyNamesDefault",
				ResourceLoader.QUALIFY_NAMES_DEFAULT_PREFERENCE_LABEL, getFieldEditorParent());

		BooleanFieldEditor spufiButton = new BooleanFieldEditor(
				"spufi_runsqlstm",
				ResourceLoader.DDL_GEN_SPUFI_FORMAT_LABEL,
				getFieldEditorParent());

		BooleanFieldEditor generateCharacterVaryingButton = new BooleanFieldEditor(
				"generate_character_varying",
				ResourceLoader.DDL_GEN_CHARACTER_VARYING_POSTGRES,
				getFieldEditorParent());

		// set the listeners
		if (storeListener != null) {
			// If createFieldEditors runs again, the earlier listener is dropped first, so only one
			// stays registered on the store.
			getPreferenceStore().removePropertyChangeListener(storeListener);
		}
		storeListener = new IPropertyChangeListener() {
			// Each property name matches at most one of the four tests, so one event triggers at
			// most one setter. The value is read back from the store rather than taken from the
			// event.
			public void propertyChange(PropertyChangeEvent event) {

				if (event.getProperty().equals("quoteIdentifiersDefault")) {
					DdlGenerationUtility.setQuoteIdentifiersDefault(getPreferenceStore()
							.getBoolean("quoteIdentifiersDefault"));
				}

				if (event.getProperty().equals("qualifyNamesDefault")) {
					DdlGenerationUtility.setQualifyNamesDefault(getPreferenceStore().getBoolean(
							"qualifyNamesDefault"));
				}

				if (event.getProperty().equals("spufi_runsqlstm")) {
					DdlGenerationUtility.setSpufiRunsqlstmFormat(getPreferenceStore().getBoolean(
							"spufi_runsqlstm"));
				}

				if (event.getProperty().equals("generate_character_varying")) {
					DdlGenerationUtility.setCharacterVaryingPostgres(getPreferenceStore()
							.getBoolean("generate_character_varying"));
				}
			}
		};
		// Added before the editors are registered, so values they store in performOk are passed on
		// to DdlGenerationUtility.
		getPreferenceStore().addPropertyChangeListener(storeListener);

		// addField lets the page load, reset and store each editor's value.
		addField(quoteIdentifiersButton);
		addField(qualifyNamesButton);
		addField(spufiButton);
		addField(generateCharacterVaryingButton);
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	public void dispose() {
		// Nulling the field after removal makes a second dispose call harmless.
		if (storeListener != null) {
			getPreferenceStore().removePropertyChangeListener(storeListener);
			storeListener = null;
		}
		super.dispose();
	}
}
