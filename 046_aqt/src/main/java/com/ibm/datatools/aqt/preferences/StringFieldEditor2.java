/*
 * Extends the JFace string field editor so that each change to its text widget runs the editor's
 * valueChanged handling. That handling updates the editor's validity and tells listeners about the
 * new value.
 */
package com.ibm.datatools.aqt.preferences;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class StringFieldEditor2
  extends StringFieldEditor
{
  public StringFieldEditor2() {}
  
  public StringFieldEditor2(String name, String labelText, Composite parent)
  {
    super(name, labelText, parent);
  }
  
  public StringFieldEditor2(String name, String labelText, int width, Composite parent)
  {
    super(name, labelText, width, parent);
  }
  
  public StringFieldEditor2(String name, String labelText, int width, int strategy, Composite parent)
  {
    super(name, labelText, width, strategy, parent);
  }
  
  public Text getTextControl(Composite parent)
  {
    // Read before the super call. A null result means the widget is being created by this call, so
    // the listener is attached only once. Later calls return the existing widget and would
    // otherwise stack duplicate listeners.
    Text oldText = getTextControl();
    Text text = super.getTextControl(parent);
    if (oldText == null) {
      text.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent e)
        {
          StringFieldEditor2.this.valueChanged();
        }
      });
    }
    return text;
  }
}
