/*
 * Adds a single-field grid preference page holding an FTP subcommand string under the key
 * "FTPOPTION.Subcommand" in the UI plugin's preference store. The field may be left empty and
 * accepts at most 80 characters; help is attached once the page control exists.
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

public class FtpOptionsPage extends FieldEditorPreferencePage implements
    IWorkbenchPreferencePage
{

  protected IPreferenceStore prefStore = DB2CACUIPlugin.getDefault().getPreferenceStore();

  
  public FtpOptionsPage()
  {
    super(GRID);
    setPreferenceStore(prefStore);
    setDescription(Messages.FTP_PREFERENCE_DESC);
  }

  public void createControl(Composite parent) 
  {
    super.createControl(parent);
    // Must follow super.createControl, because getControl is only set once the control has been
    // built.
    initHelp();
  }
  
  protected void createFieldEditors() 
  {  	
    StringFieldEditor ftpSubcommandPref = new StringFieldEditor("FTPOPTION.Subcommand", Messages.FTP_PREFERENCE_LABEL, getFieldEditorParent());
    ftpSubcommandPref.setEmptyStringAllowed(true);
    ftpSubcommandPref.setTextLimit(80);
    addField(ftpSubcommandPref);
   }


  public void init(IWorkbench workbench) {}

  public boolean performOk()
  {
    // Storing happens in the superclass, which writes the field value to the store and returns its
    // status.
    boolean ok = super.performOk();
    return ok;
  }  
  
	private void initHelp() {
		String id = HelpContexts.getHelpContextId("pref_ftp");
		CDAPlugin.getHelpSystem().setHelp(getControl(), id);
	}
  
}
