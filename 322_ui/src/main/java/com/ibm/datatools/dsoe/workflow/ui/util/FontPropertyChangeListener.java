/*
 * Applies a JFace font, looked up by key, to registered SWT controls and their whole widget tree,
 * then enlarges grid layout hints so the resized text still fits. regist records each control once
 * per key in a shared map and in a flat list of all registered controls, and a dispose listener
 * removes it from both. setFont recurses through children; a descendant that is itself registered
 * is skipped so it keeps its own font. Each composite then recomputes its preferred size, grows
 * its hints and is laid out again before redrawing.
 */
package com.ibm.datatools.dsoe.workflow.ui.util;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Section;

public class FontPropertyChangeListener
{
  /**
   * Font key to the list of controls registered under it; the same list object is captured by each
   * control's dispose listener.
   */
  private static HashMap register = new HashMap();
  private static ArrayList controlList = new ArrayList();
  
  private static ArrayList boldFontList = new ArrayList();
  
  public static void regist(String fontKey, Control targetControl)
  {
    ArrayList list = (ArrayList)register.get(fontKey);
    if (list == null) {
      list = new ArrayList();
    }
    // A control already in this key's list is ignored, so repeated calls add no second dispose
    // listener.
    if (list.contains(targetControl)) {
      return;
    }
    list.add(targetControl);
    register.put(fontKey, list);
    controlList.add(targetControl);
    final ArrayList ownerList = list;
    targetControl.addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        ownerList.remove(e.widget);
        controlList.remove(e.widget);
      }
    });
  
    // false marks the top-level call, so the registered control itself is never skipped by the
    // early return in setFont.
    setFont(targetControl, JFaceResources.getFont(fontKey),false);
  }
  
  private static void setFont(Object object, Font font,boolean inherent)
  {
    if (inherent&&(controlList.contains(object)||(boldFontList.contains(object)&&(object instanceof Label||object instanceof Section)))) {
      return;
    }
    Control control;
    if ((object instanceof Control)) {
      control = (Control)object;
      control.setFont(font);
      Object o = control.getLayoutData();
      int l;
      if (((control instanceof Button))&&(o instanceof GridData)) {
        GC gc = new GC(control);
        // The width of one "Q" serves as a per-character estimate: for a six-character button text
        // with "Q" 8 pixels wide, l = 48.
        Point p = gc.stringExtent("Q");
        gc.dispose();
        if (((control instanceof Button)))
        {
          l = p.x * ((Button)control).getText().length();
          // Only an explicit hint (not -1, SWT.DEFAULT) is widened, while minimumWidth is set
          // regardless.
          if ((((GridData)o).widthHint != -1) && (((GridData)o).widthHint < l)) {
            ((GridData)o).widthHint = l;
          }
          ((GridData)o).minimumWidth = l;
        }

      }

      if ((control instanceof Composite))
      {
        Control[] cs = ((Composite)control).getChildren();
        int i = cs.length;
        while (i-- > 0) {
          setFont(cs[i], font,true);
        }
        Point point = ((Composite)control).computeSize(-1, -1, true);
        o = control.getLayoutData();
        if ((o instanceof GridData))
        {
          if ((((GridData)o).widthHint != -1) && (((GridData)o).widthHint < point.x)) {
            ((GridData)o).widthHint = point.x;
          }
          // CLabel height hints are left unchanged.
          if ((((GridData)o).heightHint != -1) && (!(control instanceof CLabel)) && (((GridData)o).heightHint < point.y)) {
            ((GridData)o).heightHint = (point.y);
          }
        }
        ((Composite)control).layout(true, true);
      }

      control.redraw();
    }
  }
}
