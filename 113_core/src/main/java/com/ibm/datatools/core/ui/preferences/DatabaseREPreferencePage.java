/*
 * Field-editor page bound to DMPlugin's preference store that shows one boolean option. The option
 * appears only when the registry's definition for the page's product and version constants uses
 * the catalog provider class named by ORACLE_CATALOG_PROVIDER_NAME. When the editor exists, a
 * store listener copies the stored value into DatabaseREPreferences each time the key changes, and
 * dispose detaches that listener.
 */
package com.ibm.datatools.core.ui.preferences;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.DatabaseREPreferences;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class DatabaseREPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	// Oracle Info
	private static final String PRODUCT_ORACLE = "Oracle";

	private static final String VERSION_11 = "11";

	private static final String HELP_CONTEXT_ID = "com.ibm.datatools.core.ui.db_re_prefs";

	/**
	 * Compared by fully qualified name against the provider's runtime class, so the page needs no
	 * compile-time reference to that class.
	 */
	private static final String ORACLE_CATALOG_PROVIDER_NAME = "com.ibm.datatools.oracle.catalog.OracleCatalogProvider";

	/**
	 * Set only when createFieldEditors passes the provider check; otherwise it stays null, which
	 * dispose tests.
	 */
	private IPropertyChangeListener storeListener;

	/**
	 * Constructor
	 */
	public DatabaseREPreferencePage() {
		super(GRID);
		setDescription(ResourceLoader.DB_RE_PREFERENCE_PAGE_TITLE);
		setPreferenceStore(DMPlugin.getDefault().getPreferenceStore());

		IPreferenceStore preferenceStore = getPreferenceStore();
		// The default is given as the string "false", which the store's getBoolean reads as false.
		preferenceStore.setDefault("DbREPrefs.Oracle.XlateNum38ToInt", "false"); //$NON-NLS-1$
	}

	@Override
	protected Control createContents(Composite parent) {
		// The help context is attached to the parent before super builds the field editors inside
		// it.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HELP_CONTEXT_ID);

		return super.createContents(parent);
	}

	@Override
	protected void createFieldEditors() {
		// only create the field editors if the Oracle 11 definition uses the Oracle catalog provider
		if (isOracleCatalogLoadingSupported()) {
			// create the fieldeditors

			Group group = new Group(getFieldEditorParent(), SWT.NONE);
			// When the provider check fails, no editors are created and the page shows only its
			// description.
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			group.setLayoutData(gd);

			GridLayout layout = new GridLayout(1, false);
			group.setLayout(layout);
			group.setText(ResourceLoader.ORACLE_GROUP_PREFERENCE_LABEL);

			Composite composite = new Composite(group, SWT.NONE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			composite.setLayoutData(gd);

			BooleanFieldEditor xlateNum38ToIntButton = new BooleanFieldEditor(
					"DbREPrefs.Oracle.XlateNum38ToInt",
					ResourceLoader.ORACLE_NUM38_TO_INT_PREFERENCE_LABEL, composite);

			// set the listeners
			storeListener = new IPropertyChangeListener() {
				// Runs for any change to the shared store, including changes made outside this
				// page. Only this key is forwarded, using the value read back from the store
				// rather than the event's new value.
				public void propertyChange(PropertyChangeEvent event) {

					if (event.getProperty().equals("DbREPrefs.Oracle.XlateNum38ToInt")) {
						DatabaseREPreferences
								.setXlateOracleNum38ToIntPreference(getPreferenceStore()
										.getBoolean("DbREPrefs.Oracle.XlateNum38ToInt"));
					}
				}
			};
			// Registered before addField, so a value the editor stores in performOk reaches
			// DatabaseREPreferences.
			getPreferenceStore().addPropertyChangeListener(storeListener);

			addField(xlateNum38ToIntButton);
		}
	}

	private boolean isOracleCatalogLoadingSupported() {
		DatabaseDefinition dbDef = DatabaseDefinitionRegistryImpl.INSTANCE
				.getDefinition(PRODUCT_ORACLE, VERSION_11);

		// Returns false in three cases: no definition, a definition without a catalog provider, or
		// a provider of a different class.
		if (dbDef == null || dbDef.getDatabaseCatalogProvider() == null
				|| !ORACLE_CATALOG_PROVIDER_NAME.equals(dbDef.getDatabaseCatalogProvider().getClass().getName())) {
			return false;
		}

		return true;
	}

	@Override
	public void dispose() {
		// Removing the listener keeps the store from calling into a disposed page. Nulling it
		// makes a second dispose harmless.
		if (storeListener != null) {
			getPreferenceStore().removePropertyChangeListener(storeListener);
			storeListener = null;
		}
		super.dispose();
	}

	public void init(IWorkbench workbench) {
	}
}
