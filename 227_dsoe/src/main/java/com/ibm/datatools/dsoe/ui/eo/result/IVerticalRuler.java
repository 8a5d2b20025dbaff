/*
 * Ruler that sits beside an annotated viewer, shows an annotation model and redraws on request;
 * createControl must precede getControl.
 */
package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.tap.ui.annotation.IAnnotationModel;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * vertical ruler
 */
public interface IVerticalRuler
{

	public void setModel(IAnnotationModel model);

	public void update();

	public Control createControl(Composite parent, ITargetAnnotatedViewer viewer);

	public Control getControl();

}
