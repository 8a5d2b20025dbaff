/*
 * Shows a preference page with two settings saved in the core plugin's preference store: the
 * runtime version id, picked from a combo, and a flag for using generic properties. The combo's
 * choices come from the strings provider's version ids. createFieldEditors builds both editors and
 * attaches a store listener that copies each stored change of either key into the OptimUtilities
 * singleton. dispose detaches that listener before the page goes away.
 */
package com.ibm.datatools.optim.ui.preferences;

import com.ibm.datatools.optim.core.Activator;
import com.ibm.datatools.optim.core.util.OptimUtilities;
import com.ibm.datatools.optim.integration.util.IStringsProvider;
import com.ibm.datatools.optim.integration.util.StringsProviderFactory;
import com.ibm.datatools.optim.ui.util.resources.ResourceLoader;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class OptimPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage 
{
	
	public OptimPreferencePage() 
	{
		// GRID lays out each field editor's label and control in shared columns.
		super(FieldEditorPreferencePage.GRID);
		setDescription(ResourceLoader.OPTIM_PREFERENCE_PAGE_TITLE);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}
	

	
	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	protected void createFieldEditors() 
	{
		
		// A combobox to select the Optim Runtime Instance
		ComboFieldEditor versionComboFieldEditor = 
			new ComboFieldEditor("optimVersion", ResourceLoader.OPTIM_RUNTIME_PREFERENCE_LABEL, getEntryNamesAndValues(), getFieldEditorParent());
		
		// A button to select the use of generic optim properties
		BooleanFieldEditor optimFilterProperties = new BooleanFieldEditor("useGenericOptimProps", ResourceLoader.OPTIM_GENERIC_FILTER_LABEL, getFieldEditorParent());
		
		// A listener on the preference store to pass stored changes on to OptimUtilities
		storeListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Both branches read the value back from the store rather than from the event, so
				// OptimUtilities gets what the store now holds.
				if(event.getProperty().equals("optimVersion")) { 
					OptimUtilities.getInstance().setOptimRuntimeVersionId(getPreferenceStore().getString("optimVersion"));
				}
				if(event.getProperty().equals("useGenericOptimProps")) { 
					OptimUtilities.getInstance().setOptimUseGenericProps(getPreferenceStore().getBoolean("useGenericOptimProps"));
				}
			}
		};
		// The listener watches the whole store, so a change to either key made from elsewhere is
		// also passed on while this page exists.
		getPreferenceStore().addPropertyChangeListener(storeListener);
		
		addField(versionComboFieldEditor);
		addField(optimFilterProperties);
				
	}

	/**
	 * Builds the combo's rows as {label, value} pairs, one row per version id; for ids "a" and "b"
	 * the result is {{label of a, "a"}, {label of b, "b"}}. With no provider or an empty id list
	 * it keeps a single row of the not-found label with an empty value.
	 */
	private String[][] getEntryNamesAndValues() {
		String[][] returnMatrix = new String[][] {{ResourceLoader.OPTIM_FEATURE_NOT_FOUND, ""}}; //$NON-NLS-1$
		IStringsProvider provider = StringsProviderFactory.getStringProvider();
		if(provider != null) {
			List ids = provider.getVersionIds();
			if(ids.size() > 0) {
				returnMatrix = new String[ids.size()][2];
				int index = 0;
				Iterator it = ids.iterator();
				while ( it.hasNext() ) { 
					String id = (String) it.next();
					returnMatrix[index++] = new String[] {provider.getLabel(id), id}; 
				}
			}
		}
		return returnMatrix;
	}
	
	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Kept so dispose can remove the same listener; set to null afterwards so a second dispose
	 * skips the removal.
	 */
	private IPropertyChangeListener storeListener;

	public void dispose() {
		if (storeListener != null) {
			getPreferenceStore().removePropertyChangeListener(storeListener);
			storeListener = null;
		}
		super.dispose();
	}

}
