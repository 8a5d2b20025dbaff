/*
 * A draw2d flow layout for ER figures; its layout pass defers entirely to FlowLayout.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.layout;

import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;

public class ERFlowLayout extends FlowLayout
{

    public void layout(IFigure parent)
    {
        super.layout(parent);
    }
}
