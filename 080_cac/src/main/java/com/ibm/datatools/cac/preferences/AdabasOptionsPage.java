/*
 * Adabas options page in the preferences dialog. The constructor binds the page to the plugin
 * preference store, and createFieldEditors adds integer, combo and boolean editors keyed by
 * PreferencesConstants. createControl builds the controls and then attaches the help context.
 * performOk stores the editors and saves the plugin preferences. The defaults these editors show
 * and restore are the ones PreferenceInitializer sets on the same store.
 */
package com.ibm.datatools.cac.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.Constants;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.Messages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class AdabasOptionsPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Fetched from the plugin singleton when the page is created, so every field editor here reads
	 * and writes the store that PreferenceInitializer fills with defaults.
	 */
	protected IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();
	
	public AdabasOptionsPage() {
		super(FLAT);
		setPreferenceStore(prefStore);
		setDescription(Messages.ADABAS_PREFERENCE_DESC);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// Help must be attached after super.createControl, because getControl only returns the
		// page control once it has been created.
		super.createControl(parent);
		this.initHelp();
	}
	
	/**
	 * Creates a field editors in this page
	 * 
	 */
	protected void createFieldEditors() {
		IntegerFieldEditor dictionaryPref = new IntegerFieldEditor(PreferencesConstants.ADABAS_DICTIONARY,
			Messages.AdabasOptionsPage_1, getFieldEditorParent());
		dictionaryPref.setErrorMessage(Messages.AdabasOptionsPage_2);
		// The four-character limit admits every value up to the 5000 maximum; a value outside 0 to
		// 5000 marks the editor invalid, and the page cannot be confirmed until it is corrected.
		dictionaryPref.setValidRange(0, 5000);
		dictionaryPref.setTextLimit(4);
		dictionaryPref.setErrorMessage(Messages.AdabasOptionsPage_3);
    	addField(dictionaryPref);
    	
		ComboFieldEditor dateComboPref = new ComboFieldEditor(PreferencesConstants.ADABAS_DATE,
			Messages.AdabasOptionsPage_5, Constants.DATE_FORMATS, getFieldEditorParent());
    	addField(dateComboPref);
    	
		ComboFieldEditor timeComboPref = new ComboFieldEditor(PreferencesConstants.ADABAS_TIME,
				Messages.AdabasOptionsPage_7, Constants.TIME_FORMATS, getFieldEditorParent());
    	addField(timeComboPref);

		BooleanFieldEditor serverTimePref = new BooleanFieldEditor(PreferencesConstants.ADABAS_SERVERTIME,
				Messages.AdabasOptionsPage_8, getFieldEditorParent());
    	addField(serverTimePref);

    	IntegerFieldEditor varCharPref = new IntegerFieldEditor(PreferencesConstants.ADABAS_VARCHAR,
    	Messages.AdabasOptionsPage_9, getFieldEditorParent());
		// Three digits allow up to 999, so it is the range check that rejects values such as 254,
		// which fit the box but exceed 253.
		varCharPref.setValidRange(0, 253);
		varCharPref.setTextLimit(3);
		varCharPref.setErrorMessage(Messages.AdabasOptionsPage_10);
    	addField(varCharPref);
    	
    	IntegerFieldEditor lvarCharPref = new IntegerFieldEditor(PreferencesConstants.ADABAS_LVARCHAR,
    	Messages.AdabasOptionsPage_12, getFieldEditorParent());
		// Five digits cover the 16831 maximum; values from 16832 to 99999 can be typed but fail
		// the range check.
		lvarCharPref.setValidRange(0, 16831);
		lvarCharPref.setErrorMessage(Messages.AdabasOptionsPage_13);
		lvarCharPref.setTextLimit(5);
    	addField(lvarCharPref);
    	
    	IntegerFieldEditor maxOccurPref = new IntegerFieldEditor(PreferencesConstants.ADABAS_MAXOCCURS,
    	Messages.AdabasOptionsPage_15, getFieldEditorParent());
		maxOccurPref.setValidRange(0, 191);
		maxOccurPref.setTextLimit(3);
		maxOccurPref.setErrorMessage(Messages.AdabasOptionsPage_16);
    	addField(maxOccurPref);
    	
		BooleanFieldEditor synonymPref = new BooleanFieldEditor(PreferencesConstants.ADABAS_SYNONYM,
				Messages.AdabasOptionsPage_18, getFieldEditorParent());
    	addField(synonymPref);
    	
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
    public boolean performOk() {
    	// super.performOk copies each editor value into the store; savePluginPreferences then
    	// writes the plugin preferences, so the change persists without waiting for shutdown.
    	boolean ok = super.performOk();
    	CDAPlugin.getDefault().savePluginPreferences();
    	return ok;
    }

    /**
     * Initializes Help for this page.
     * 
     */
    private void initHelp() {
    	String id = HelpContexts.getHelpContextId("pref_adabas"); //$NON-NLS-1$
        CDAPlugin.getHelpSystem().setHelp(getControl(), id);
    }

	
}
