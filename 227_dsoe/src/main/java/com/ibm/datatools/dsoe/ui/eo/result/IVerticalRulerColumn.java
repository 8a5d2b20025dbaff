package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.tap.ui.annotation.IAnnotationModel;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * IVerticalRulerColumn Interface
 */
public interface IVerticalRulerColumn {
    /**
     * set annotation model
     * 
     * @param model
     */
    void setModel(IAnnotationModel model);

    /**
     * redraw
     */
    void redraw();

    /**
     * create control for the ruler column
     */
    Control createControl(CompositeRuler parentRuler, Composite parentControl);

    /**
     * get control created by the ruler column
     */
    Control getControl();

    /**
     * get preference width
     * 
     * @return ruler column width
     */
    int getWidth();

    /**
     * set font of the control
     * 
     * @param font
     *            Font type
     */
    void setFont(Font font);
}
