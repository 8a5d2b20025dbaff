/*
 * Shows a message dialog with a single OK button and a checkbox, and on closing saves the setting
 * "true" under the properties key when the checkbox is ticked.
 */
package com.ibm.datatools.dsws.tooling.ui.dialogs;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;

/**
 * CheckboxOKMessageDialog is an OK MessageDialog with a checkbox.
 * When the checkbox is selected, the setting is stored under the properties key.
 */
public class CheckboxOKMessageDialog extends CheckboxMessageDialog
{

  public CheckboxOKMessageDialog(int type, String propertiesKey, String title, String message)
  {
    this(type, propertiesKey, title, message, DSWSToolingUIMessages.DO_NOT_ASK_AGAIN_LABEL);
  }


  public CheckboxOKMessageDialog(int type, String propertiesKey, String title, String message, String checkboxLabel)
  {
    // Must run on the UI thread, because Display.getCurrent() is null on other threads; the dialog
    // has only the OK button, at index 0.
    super(Display.getCurrent().getActiveShell(), type, propertiesKey, title, message, checkboxLabel, new String[] { DSWSToolingUIMessages.OK_LABEL }, 0, false);
  }
  
  public boolean close()
  {
    
    Button button = getSelectedButton();
    // Saves the setting only when a selected button exists, the checkbox is ticked and a
    // properties key was given; otherwise nothing is stored and the dialog still closes.
    if (button != null && isCheckboxSelected() && getPropertiesKey() != null)
    {
      DSWSToolingUI.getDefault().setUserSetting(getPropertiesKey(), Boolean.toString(true));
    }
    return super.close();
    
  }
  
}
