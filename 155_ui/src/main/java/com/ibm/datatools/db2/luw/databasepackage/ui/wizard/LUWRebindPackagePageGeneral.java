/*
 * General bind options composite for LUW, backed by the shared dialog-settings history section.
 * Its text field opens with the most recently used options, and saved history replaces the stored
 * array through LUWSettingsUtilities. New entries are put at the end of the array, so the last
 * element is the latest.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.dialog.RebindPackagePageGeneral;
import com.ibm.datatools.db2.luw.databasepackage.ui.Activator;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.LUWSettingsUtilities;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class LUWRebindPackagePageGeneral extends RebindPackagePageGeneral{

  public LUWRebindPackagePageGeneral(Composite parent, int style) {
    super(parent, style);
      
  }
  
  /**
   * The third argument is the SWT style passed on to the base composite.
   */
  public LUWRebindPackagePageGeneral(LUWRebindOptionsWizardPage rebindOptionsWizardPage, Composite composite, int none) {
    super(rebindOptionsWizardPage, composite, none);
  }

  protected void initTextField(Text bindOptionsTextField2){
    
    // Initialize the content of the text field.
    
    String[] history = getHistory();
    
    // For example, a history of ["a","b"] fills in "b". A missing or empty history falls back to
    // the default option string below.
    if(history != null && history.length > 0) {
      String lastUsedOptions = history[history.length-1];
      bindOptionsTextField2.setText(lastUsedOptions);
    } else {
      bindOptionsTextField2.setText("reopt(none)");
    }
  }
  
  /**
   * Reading has a side effect: if the history section is missing, an empty one is created in the
   * settings. May return null when no array has been stored yet.
   */
  protected String[] getHistory() {
    IDialogSettings settings = Activator.getDefault().getDialogSettings();
    IDialogSettings selection = settings.getSection(LUWSettingsUtilities.LUWBIND_OPTIONS_HISTORY);

    if (selection == null) {
      selection = settings.addNewSection(LUWSettingsUtilities.LUWBIND_OPTIONS_HISTORY);
    }
    String[] history = selection.getArray("stringArray");//$NON-NLS-1$
    return history;
  }
  
  /**
   * The whole stored array is replaced by result, and a null result leaves the history unchanged.
   */
  protected void saveHistory(String[] result) {
    LUWSettingsUtilities.saveHistory(result);
  }
}
