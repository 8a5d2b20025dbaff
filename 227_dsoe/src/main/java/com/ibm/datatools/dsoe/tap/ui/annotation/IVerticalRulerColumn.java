package com.ibm.datatools.dsoe.tap.ui.annotation;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * One column of a CompositeRuler. The ruler reads getWidth both for the column's bounds and for
 * its own total width, so the two stay in step.
 */
public interface IVerticalRulerColumn {

    /**
     * set annotation model
     *
     * @param model
     */
    public void setModel(IAnnotationModel model);


    /**
     * ask the column to update itself
     */
    public void redraw();

    /**
     * create control of this column
     *
     * @param ruler
     * @param parent
     */
    public Control createControl(CompositeRuler ruler,
            Composite parent);

    /**
     * get control of this column
     */
    public Control getControl();

    /**
     * get width of this column
     */
    public int getWidth();

    /**
     * set the font of this column
     * @param font
     */
    public void setFont(Font font);

}
