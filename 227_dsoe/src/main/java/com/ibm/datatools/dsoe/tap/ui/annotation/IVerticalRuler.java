package com.ibm.datatools.dsoe.tap.ui.annotation;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Ruler shown beside a target viewer. In CompositeRuler, getControl stays null until createControl
 * has run.
 */
public interface IVerticalRuler {

    /**
     * set annotation model
     *
     * @param model
     */
    public void setModel(IAnnotationModel model);

    /**
     * ask the ruler to update itself
     */
    public void update();

    /**
     * create control of this ruler
     *
     * @param parent
     * @param targetViewer
     */
    public Control createControl(Composite parent,ITargetAnnotatedViewer targetViewer);

    /**
     * get control of this ruler
     */
    public Control getControl();

}
