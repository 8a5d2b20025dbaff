/*
 * Shows one text value in a label made by the form toolkit, passing a Property's value through
 * Messages.getMessage before display. create must run before initialize or clear take effect.
 * dispose only detaches the key listener given to create.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.Messages;

import java.util.Map;

import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class LabelPodWidget
  implements IPodWidget
{
  private Label control = null;
  private KeyListener keyListener = null;
  
  public void clear()
  {
    if (this.control == null) {
      return;
    }
    this.control.setText("");
  }
  
  public Control create(Composite parent, FormToolkit toolkit, int controlStyle, BaseWidgetInfo widgetInfo, KeyListener _keyListener)
  {
    this.keyListener = _keyListener;
    this.control = toolkit.createLabel(parent, "", controlStyle);
    this.control.addKeyListener(this.keyListener);
    
    return this.control;
  }
  
  public void dispose()
  {
    if ((this.keyListener != null) && (this.control != null)) {
      this.control.removeKeyListener(this.keyListener);
    }
  }
  
  public void initialize(Map<String, IData> context, IData value, BaseWidgetInfo widgetInfo, String database, String messageProfix)
  {
    if (this.control == null) {
      return;
    }
    // A null value blanks the label. An IData that is not a Property leaves the current text
    // unchanged.
    if (value == null)
    {
      this.control.setText("");
    }
    else if ((value instanceof Property))
    {
      Property p = (Property)value;
      String v = p == null ? "" : p.getValue();
      v = Messages.getMessage(v);
      this.control.setText(v);
    }
  }
  
  public Control getControl()
  {
    return this.control;
  }
}
