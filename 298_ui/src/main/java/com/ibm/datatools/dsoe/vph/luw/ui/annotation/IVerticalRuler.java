/*
 * Ruler contract: accepts an annotation model, updates its display, and creates or returns its SWT
 * control.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IVerticalRuler 
{

  void setModel(IAnnotationModel model);

  void update();

  Control createControl(Composite parent, ITargetAnnotatedViewer viewer);

  Control getControl();
}
