/*
 * Integer editor variant that revalidates on every keystroke: the text control gets a modify
 * listener that calls valueChanged, so the check state and error display follow typing.
 */
package com.ibm.datatools.aqt.preferences;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class IntegerFieldEditorIcu2 extends IntegerFieldEditorIcu
{
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";
  
  public IntegerFieldEditorIcu2()
  {
    super();
  }

  public IntegerFieldEditorIcu2(String name, String labelText, Composite parent)
  {
    super(name, labelText, parent);
  }

  public IntegerFieldEditorIcu2(String name, String labelText, Composite parent, int textLimit)
  {
    super(name, labelText, parent, textLimit);
  }

  @Override
  public Text getTextControl(Composite parent)
  {
    // The no-argument getter returns null until the control exists, while the parent overload
    // creates it on first call; null here marks that first call, so the listener is added only
    // once.
    Text control1 = getTextControl();
    Text control2 = super.getTextControl(parent);
    // register the listener only when the text control is created
    if (control1 == null)
    {
      control2.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent e)
        {
          valueChanged();
        }
      });
    }

    return control2;
  }

}
