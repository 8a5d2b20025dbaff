package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * a simple figure used to add a space between elements
 *
 */
public class SpaceFigure extends Figure {
    private int height = 0; //height of the figure

    public SpaceFigure(int height)
    {
        this.height=height;
    } //SpaceFigure


    /**
     * Width follows the hint as given; height is always the fixed value from the constructor.
     */
    public Dimension getPreferredSize(int wHint, int hHint) {
        return new Dimension(wHint, height);
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
     */
    protected void paintFigure(Graphics g)
    { }

} //SpaceFigure
