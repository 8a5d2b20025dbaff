/*
 * FTP options page holding one free-text editor for an FTP subcommand, bound to the plugin
 * preference store. Help is attached after the control is built, and OK only runs the inherited
 * store step.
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

public class FtpOptionsPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	protected IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();
	
	public FtpOptionsPage() {
		super(FLAT);
		setPreferenceStore(prefStore);
		setDescription(Messages.FTP_PREFERENCE_DESC);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// The help call needs the control that super.createControl creates, so the order of these
		// two calls matters.
		super.createControl(parent);
		this.initHelp();
	}
	
	/**
	 * Creates a field editors in this page
	 * 
	 */
	protected void createFieldEditors() {
        StringFieldEditor ftpSubcommandPref = new StringFieldEditor(PreferencesConstants.FTPOPTION_SUBCOMMAND, 
        		Messages.FTP_PREFERENCE_LABEL, getFieldEditorParent());
        // An empty subcommand is accepted, and the text box stops taking input after 80
        // characters.
        ftpSubcommandPref.setEmptyStringAllowed(true);
        ftpSubcommandPref.setTextLimit(80);
        addField(ftpSubcommandPref);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}
	
    public boolean performOk() {
    	// Returns the inherited result unchanged; unlike the Adabas page, savePluginPreferences is
    	// not called here.
    	boolean ok = super.performOk();
    	return ok;
    }

    /**
     * Initializes Help for this page.
     * 
     */
    private void initHelp() {
    	String id = HelpContexts.getHelpContextId("pref_ftp"); //$NON-NLS-1$
        CDAPlugin.getHelpSystem().setHelp(getControl(), id);
    }

	
}
