/*
 * CICS VSAM options page. It binds to the plugin preference store and lays out six string editors
 * in a flat grid. Help is attached once the control exists, and OK relies on the inherited store
 * step alone. All six fields accept an empty string, so clearing a field is valid and stores an
 * empty value.
 */
package com.ibm.datatools.cac.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.Messages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CICSVSAMOptionsPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	protected IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();
	
	public CICSVSAMOptionsPage() {
		super(FLAT);
		setPreferenceStore(prefStore);
		setDescription(Messages.VSAM_PREFERENCE_DESC);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// super.createControl must run first so that getControl has a control to attach help to.
		super.createControl(parent);
		this.initHelp();
	}
	
	/**
	 * Creates a field editors in this page
	 * 
	 */
	protected void createFieldEditors() {
        // The application ID, CICS application ID, log mode and net name are each limited to eight
        // characters; the transaction ID allows four, and the data set name has no limit set.
        StringFieldEditor localApplidPref = new StringFieldEditor(PreferencesConstants.CICSVSAM_APPLID, Messages.CICS_SERVER_LUNAME, getFieldEditorParent());
        // Without this, a blank field would make the page invalid; the defaults for the CICS
        // application ID, net name and data set name are themselves empty.
        localApplidPref.setEmptyStringAllowed(true);
        localApplidPref.setTextLimit(8);
        addField(localApplidPref);
        
        StringFieldEditor cicsApplidPref = new StringFieldEditor(PreferencesConstants.CICSVSAM_CICSAPPLID, Messages.CICS_LUNAME, getFieldEditorParent());
        cicsApplidPref.setEmptyStringAllowed(true);
        cicsApplidPref.setTextLimit(8);
        addField(cicsApplidPref);
        
        StringFieldEditor logmodePref = new StringFieldEditor(PreferencesConstants.CICSVSAM_LOGMODE, Messages.CICS_LOGMODE, getFieldEditorParent());
        logmodePref.setEmptyStringAllowed(true);
        logmodePref.setTextLimit(8);
        addField(logmodePref);
        
        StringFieldEditor cicsTranidPref = new StringFieldEditor(PreferencesConstants.CICSVSAM_TRANID, Messages.CICS_TRANSID, getFieldEditorParent());
        cicsTranidPref.setEmptyStringAllowed(true);
        cicsTranidPref.setTextLimit(4);
        addField(cicsTranidPref);
        
        StringFieldEditor netNamePref = new StringFieldEditor(PreferencesConstants.CICSVSAM_NETNAME, Messages.CICS_NETNAME, getFieldEditorParent());              
        netNamePref.setEmptyStringAllowed(true);
        netNamePref.setTextLimit(8);
        addField(netNamePref);
        
        StringFieldEditor dsnNamePref = new StringFieldEditor(PreferencesConstants.CICSVSAM_DSNNAME, Messages.CICS_DSNNAME_PREF, getFieldEditorParent());
        dsnNamePref.setEmptyStringAllowed(true);
        addField(dsnNamePref);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

    public boolean performOk() {
    	// Only the inherited store step runs here; unlike the Adabas page, no explicit save of the
    	// plugin preferences follows.
    	boolean ok = super.performOk();
    	return ok;
    }
    
    /**
     * Initializes Help for this page.
     * 
     */
    private void initHelp() {
    	String id = HelpContexts.getHelpContextId("pref_cics"); //$NON-NLS-1$
        CDAPlugin.getHelpSystem().setHelp(getControl(), id);
    }

}
