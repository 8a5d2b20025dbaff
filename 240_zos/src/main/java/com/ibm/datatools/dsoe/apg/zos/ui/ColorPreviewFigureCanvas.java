package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.widgets.Composite;

/**
 * this will draw a preview rectangle with specified color 
 * 
 * It's based on the Draw2D API, so its behavior is totally implemented by rectangle figure
 */
public class ColorPreviewFigureCanvas extends FigureCanvas
{
    /**
     * A single bordered rectangle whose background colour is the preview; it starts white.
     */
    private RectangleFigure content;

    public ColorPreviewFigureCanvas(Composite parent)
    {
        super(parent);
        this.content = new RectangleFigure();
        this.content.setBorder(new LineBorder());
        this.content.setBackgroundColor(ColorManager.WHITE);
        this.setContents(this.content);

    }

    public void setPreviewColor(int red, int green, int blue)
    {
        System.out.println("Color:(" + red + "," + green + "," + blue + ")");
        // Colour objects come from ColorManager and are not disposed here.
        this.content.setBackgroundColor(ColorManager.getColor(red, green, blue));
        // The figure is repainted so the new colour shows at once.
        this.content.repaint();
    }

    public void setPreviewColor(String colorString)
    {
        this.content.setBackgroundColor(ColorManager.getColor(colorString));
        this.content.repaint();
    }

}
