/*
 * Builds a grid-layout workbench preference page of Adabas mapping defaults, binding each field
 * editor to an "Adabas."-prefixed key in the UI plugin's preference store. createFieldEditors adds
 * integer fields whose text limits match their valid ranges, two combos filled from shared date
 * and time format lists, and a synonym checkbox. OK writes the editors into the store, then asks
 * the plugin to persist its preferences. The help context is attached only after the page control
 * exists.
 */
package com.ibm.datatools.db2.cac.ui.preferences;

import com.ibm.datatools.cac.preferences.ComboFieldEditor;
import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class AdabasOptionsPage extends FieldEditorPreferencePage implements
    IWorkbenchPreferencePage
{

  /**
   * Resolved when the page is instantiated; the constructor passes it to the page so the field
   * editors load from and store into this plugin store.
   */
  protected IPreferenceStore prefStore = DB2CACUIPlugin.getDefault().getPreferenceStore();

  
  public AdabasOptionsPage()
  {
    super(GRID);
    setPreferenceStore(prefStore);
    setDescription(Messages.ADABAS_PREFERENCE_DESC);
  }

  public void createControl(Composite parent) 
  {
    super.createControl(parent);
    // Must follow super.createControl, since getControl returns the page control only once it has
    // been built.
    initHelp();
  }
  
  
  protected void createFieldEditors() 
  {  	
    IntegerFieldEditor dictionaryPref = new IntegerFieldEditor("Adabas.Dictionary", Messages.AdabasOptionsPage_1, 
    		getFieldEditorParent());
    dictionaryPref.setErrorMessage(Messages.AdabasOptionsPage_2); 
    dictionaryPref.setValidRange(0, 5000);
    // Four characters cover the largest valid value, 5000, so every in-range number can be typed.
    dictionaryPref.setTextLimit(4); 
    dictionaryPref.setErrorMessage(Messages.AdabasOptionsPage_3); 
    addField(dictionaryPref);
    
    ComboFieldEditor dateComboPref = new ComboFieldEditor("Adabas.Date", Messages.AdabasOptionsPage_5, 
    		ClassicConstants.DATE_FORMATS, getFieldEditorParent());
    addField(dateComboPref);
    
    ComboFieldEditor timeComboPref = new ComboFieldEditor("Adabas.Time", Messages.AdabasOptionsPage_7,
    		ClassicConstants.TIME_FORMATS, getFieldEditorParent());
    addField(timeComboPref);    
    
    IntegerFieldEditor varCharPref = new IntegerFieldEditor("Adabas.VarChar", Messages.AdabasOptionsPage_9, getFieldEditorParent());
    varCharPref.setValidRange(0, 253);
    // The upper bound 253 has three digits, matching this limit.
    varCharPref.setTextLimit(3);
    varCharPref.setErrorMessage(Messages.AdabasOptionsPage_10);
    addField(varCharPref);
    
    IntegerFieldEditor lvarCharPref = new IntegerFieldEditor("Adabas.LvarChar", Messages.AdabasOptionsPage_12, getFieldEditorParent());
    lvarCharPref.setValidRange(0, 16831);
    lvarCharPref.setErrorMessage(Messages.AdabasOptionsPage_13);
    // The upper bound 16831 needs five characters, hence a limit of 5.
    lvarCharPref.setTextLimit(5);
    addField(lvarCharPref);
    
    IntegerFieldEditor maxOccurPref = new IntegerFieldEditor("Adabas.MaxOccurs", Messages.AdabasOptionsPage_15, 
    		getFieldEditorParent());
    maxOccurPref.setValidRange(0, 191);
    maxOccurPref.setTextLimit(3);
    maxOccurPref.setErrorMessage(Messages.AdabasOptionsPage_16);
    addField(maxOccurPref);
    
    BooleanFieldEditor synonymPref = new BooleanFieldEditor("Adabas.Synonym", Messages.AdabasOptionsPage_18, getFieldEditorParent());
    addField(synonymPref);    
  }


  public void init(IWorkbench workbench) {}

  public boolean performOk()
  {
    boolean ok = super.performOk();
    // super.performOk has already written each editor's value into the store; this call asks the
    // plugin to persist it, and the superclass result is returned unchanged.
    DB2CACUIPlugin.getDefault().savePluginPreferences();
    return ok;
  }
  
	private void initHelp() {
		String id = HelpContexts.getHelpContextId("pref_adabas");
		CDAPlugin.getHelpSystem().setHelp(getControl(), id);
	}

}
