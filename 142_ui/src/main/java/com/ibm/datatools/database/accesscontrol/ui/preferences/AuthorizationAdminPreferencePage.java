package com.ibm.datatools.database.accesscontrol.ui.preferences;

import com.ibm.datatools.database.accesscontrol.ui.Activator;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By sub-classing <samp>FieldEditorPreferencePage </samp>,
 * we can use the field support built into JFace that allows us to create a page
 * that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 */
public class AuthorizationAdminPreferencePage extends
		FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Preference key for generating the AS clause.
	 */
	public static final String USE_GENERATED_AS_CLAUSE = "useAsClause"; //$NON-NLS-1$

	/**
	 * Preference key for generating system granted privileges.
	 */
	public static final String GENERATE_SYSTEM_GRANTED = "genSysGranted"; //$NON-NLS-1$

	/**
	 * Default value of the AS clause preference.
	 */
	public static final boolean DEFAULT_USE_GENERATED_AS_CLAUSE_VALUE = false;

	/**
	 * Default value of the system granted preference.
	 */
	public static final boolean DEFAULT_GENERATE_SYSTEM_GRANTED_VALUE = false;

	private IPropertyChangeListener storeListener;

	/**
	 * Constructor of AuthorizationAdminPreferencePage.
	 */
	public AuthorizationAdminPreferencePage() {
		// GRID layout places each field editor's label and control in columns of one grid, so the
		// two check boxes line up.
		super(FieldEditorPreferencePage.GRID);
		setDescription(ResourceLoader.AC_AUTH_ADMIN_PREFERENCE_PAGE_TITLE);
		// Values are read and written through the plug-in's own store, so other code can read
		// these keys from the same store.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	/**
	 * This method will create part of the preference page and contribute it to
	 * the Preference Dialog.
	 */
	protected void createFieldEditors() {
		final BooleanFieldEditor useAsClauseButton = new BooleanFieldEditor(
				USE_GENERATED_AS_CLAUSE,
				ResourceLoader.AC_USE_AS_CLAUSE_PREFERENCE_LABEL,
				getFieldEditorParent());
		final BooleanFieldEditor genSysGrantedButton = new BooleanFieldEditor(
				GENERATE_SYSTEM_GRANTED,
				ResourceLoader.AC_GENERATE_SYSTEM_GRANTED_PREFERENCE_LABEL,
				getFieldEditorParent());

		// The listener is added to the shared store when field editors are built and is removed
		// again when the page is disposed.
		storeListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// The event only says which key changed; the value is reread from the store, so
				// the flag matches what was persisted.
				if (event.getProperty().equals(USE_GENERATED_AS_CLAUSE)) {
					// Refresh current exported as clause flag value
					AccessControlUtilities.setAsClauseRequested(getPreferenceStore()
							.getBoolean(USE_GENERATED_AS_CLAUSE));
				}
				if (event.getProperty().equals(GENERATE_SYSTEM_GRANTED)) {
					// Refresh current system granted flag value
					AccessControlUtilities.setGenSysGrantedRequested(getPreferenceStore()
							.getBoolean(GENERATE_SYSTEM_GRANTED));
				}
			}
			
		};
		getPreferenceStore().addPropertyChangeListener(storeListener);
		// Adding the editors lets the page load their values from the store and write them back on
		// OK or Apply.
		addField(useAsClauseButton);
		addField(genSysGrantedButton);
	}

	/**
	 * Initialize this preference page. Nothing needs to be initialized.
	 *
	 * @param workbench
	 *            org.eclipse.ui.IWorkbench
	 */
	public void init(IWorkbench workbench) {

	}

	public void dispose() {
		if (storeListener != null) {
			getPreferenceStore().removePropertyChangeListener(storeListener);
			storeListener = null;
		}
		super.dispose();
	}

}
