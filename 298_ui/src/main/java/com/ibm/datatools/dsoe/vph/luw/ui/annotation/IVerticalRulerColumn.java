/*
 * One ruler column: accepts a model and font, redraws, reports its pixel width, and creates its
 * control inside a ruler.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IVerticalRulerColumn 
{
  void setModel(IAnnotationModel model);

  void redraw();

  Control createControl(CompositeRuler parentRuler, Composite parentControl);

  Control getControl();

  int getWidth();

  void setFont(Font font);
}
