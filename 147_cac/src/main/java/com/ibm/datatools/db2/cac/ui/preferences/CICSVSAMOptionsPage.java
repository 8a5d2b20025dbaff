/*
 * Presents a grid-layout preference page for CICS VSAM connection defaults, storing five text
 * values under "CICSVSAM." keys in the UI plugin's preference store. Each field accepts an empty
 * string, so leaving one blank is valid, and each is capped by a character limit: eight for the
 * application identifiers, logmode and network name, four for the transaction id. The help context
 * is bound after the page control is created.
 */
package com.ibm.datatools.db2.cac.ui.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CICSVSAMOptionsPage extends FieldEditorPreferencePage implements
    IWorkbenchPreferencePage
{

  /**
   * Handed to the page in the constructor so the editors load and store their values here.
   */
  protected IPreferenceStore prefStore = DB2CACUIPlugin.getDefault().getPreferenceStore();
  
  public CICSVSAMOptionsPage()
  {
    super(GRID);
    setPreferenceStore(prefStore);
    setDescription(Messages.VSAM_PREFERENCE_DESC);
  }

  public void createControl(Composite parent) 
  {
    super.createControl(parent);
    // Runs after super.createControl so getControl is non-null when help is attached.
    initHelp();
  }

  protected void createFieldEditors() 
  {  	
    StringFieldEditor localApplidPref = new StringFieldEditor("CICSVSAM.Applid", Messages.CICS_SERVER_LUNAME, getFieldEditorParent());
    localApplidPref.setEmptyStringAllowed(true);
    localApplidPref.setTextLimit(8);
    addField(localApplidPref);
    
    StringFieldEditor cicsApplidPref = new StringFieldEditor("CICSVSAM.CicsApplid", Messages.CICS_LUNAME, getFieldEditorParent());
    cicsApplidPref.setEmptyStringAllowed(true);
    cicsApplidPref.setTextLimit(8);
    addField(cicsApplidPref);
        
    StringFieldEditor logmodePref = new StringFieldEditor("CICSVSAM.Logmode", Messages.CICS_LOGMODE, getFieldEditorParent());
    logmodePref.setEmptyStringAllowed(true);
    logmodePref.setTextLimit(8);
    addField(logmodePref);    
    
    StringFieldEditor cicsTranidPref = new StringFieldEditor("CICSVSAM.Tranid", Messages.CICS_TRANSID, getFieldEditorParent());
    cicsTranidPref.setEmptyStringAllowed(true);
    cicsTranidPref.setTextLimit(4);
    addField(cicsTranidPref);

    StringFieldEditor netNamePref = new StringFieldEditor("CICSVSAM.NetName", Messages.CICS_NETNAME, getFieldEditorParent());
    netNamePref.setEmptyStringAllowed(true);
    netNamePref.setTextLimit(8);
    addField(netNamePref);
    
  }


  public void init(IWorkbench workbench) {}

  public boolean performOk()
  {
    // The superclass stores each field editor's value into the preference store; no separate
    // plugin save is requested here.
    boolean ok = super.performOk();    
    return ok;
  }
  	
	private void initHelp() {
		String id = HelpContexts.getHelpContextId("pref_cics");
		CDAPlugin.getHelpSystem().setHelp(getControl(), id);
	}

}
