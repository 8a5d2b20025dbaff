/*
 * Draws a preview of one node shape, centred on a white draw2d canvas. setPreviewShape gets an SWT
 * image for a shape type from a per-type cache or renders a new one. It renders by drawing the
 * APGNodeShapeMaker outline in blue into a 144x84 AWT image and handing the raw bytes to SWT. The
 * image becomes the icon of a single label, and repositionShapeLabel re-centres that label
 * whenever the canvas moves or is resized. dispose frees every cached image before the canvas
 * itself.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.model.impl.APGNodeShapeMaker;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * This class implements the shape preview area in Node Shape Dialog
 * It displays the shape of selected node type in Node Shape Dialog
 *
 */
public class ShapePreviewFigureCanvas extends FigureCanvas {


    /**
     * The red, green and blue masks fit the byte layout of a TYPE_4BYTE_ABGR raster read as 32-bit
     * pixels, so the AWT bytes can serve as SWT pixel data without conversion.
     */
    private static final PaletteData PALETTE_DATA = new PaletteData(0xFF, 0xFF00, 0xFF0000);
    /**
     * Used only as the background fill of generated images; no transparent pixel is set from it,
     * so the background is drawn as opaque.
     */
    private static int TRANSPARENT_COLOR = 0xFFFFFF;

    private Figure content;
    /**
     * Maps each shape type string to its SWT Image; the canvas owns these images and frees them in
     * dispose.
     */
    private Hashtable imageHashtable = null;
    private Image shapeImage = null;
    private Label shapeLabel = null;

    /**
     * Constructor
     * @param parent
     */
    public ShapePreviewFigureCanvas(Composite parent) {
        super(parent);

        // Create the content for the viewport
        content = new Figure();
        // XYLayout places the label by an explicit rectangle constraint, which
        // repositionShapeLabel updates.
        content.setLayoutManager(new XYLayout());
        content.setBorder(new LineBorder());
        // Set the viewport's content
        this.setContents(content);
        this.setBackground(ColorManager.WHITE);

        imageHashtable = new Hashtable();

        // Create a label in the view, to house the image
        shapeLabel = new Label();
        content.add(shapeLabel);

        this.addControlListener(new ControlListener(){

            public void controlMoved(ControlEvent e) {
                repositionShapeLabel();
            }

            public void controlResized(ControlEvent e) {
                repositionShapeLabel();
            }

        });
    }

    /**
     * set the newly selected shape as the preview shape
     */
    public void setPreviewShape(String shapeType){    	
        // An image that is not cached is rendered and stored; only a non-null image is cached or
        // shown, otherwise the label keeps its previous icon.
        shapeImage = (Image)imageHashtable.get(shapeType);
        if (shapeImage == null){
            shapeImage = generateShapeImage(shapeType);
            if (shapeImage != null){
                imageHashtable.put(shapeType, shapeImage);
            }
        }
        if (shapeImage != null){
            shapeLabel.setIcon(shapeImage);
            shapeLabel.repaint();
            repositionShapeLabel();
        }
    }

    /**
     * dispose all shape image generated previously
     */
    public void dispose(){
        // SWT images hold native resources that garbage collection does not free, so each cached
        // image is disposed before the canvas.
        for (Enumeration keys = imageHashtable.keys(); keys.hasMoreElements();) {
            String key = (String)keys.nextElement();
            Image img = (Image)imageHashtable.get(key);
            img.dispose();
        }
        super.dispose();
    }

    /**
     * Centres a fixed 144x84 box, which is the size of every generated image, in the client area.
     * For a 300x200 area, x=(300-144)/2=78 and y=(200-84)/2=58. When a side is not larger than the
     * box, that coordinate stays 0 and the label is pinned to the top or left. Width and height -1
     * tell XYLayout to use the label's preferred size.
     */
    private void repositionShapeLabel(){
        Rectangle viewBounds = this.getClientArea();
        // fixed label size used to center the preview image
        org.eclipse.draw2d.geometry.Rectangle labelBounds = new org.eclipse.draw2d.geometry.Rectangle(0,0,144,84);

        int x = 0;
        int y = 0;

        if (viewBounds.width>labelBounds.width){
            x = (viewBounds.width-labelBounds.width)/2;
        }

        if (viewBounds.height>labelBounds.height){
            y = (viewBounds.height-labelBounds.height)/2;
        }

        content.getLayoutManager().setConstraint(shapeLabel, new org.eclipse.draw2d.geometry.Rectangle(x, y, -1,-1));
        content.repaint();
    }

    private Image generateShapeImage(String shapeType){
        org.eclipse.draw2d.geometry.Rectangle nodeBounds;
        nodeBounds = new org.eclipse.draw2d.geometry.Rectangle(32,22,80,40);

        // The image is 80+64=144 by 40+44=84. The shape box at (32,22) leaves 32-pixel margins
        // left and right and 22 pixels top and bottom.
        BufferedImage awtImage = new BufferedImage(nodeBounds.width+64, nodeBounds.height+44, BufferedImage.TYPE_4BYTE_ABGR);

        Graphics2D g2 = (Graphics2D)awtImage.getGraphics();

        java.awt.Rectangle boundingRect = new java.awt.Rectangle(32,22,80,40);
        Shape shape = APGNodeShapeMaker.makeShape(boundingRect, shapeType);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(new Color(TRANSPARENT_COLOR));
        g2.fillRect(0,0,nodeBounds.width+64, nodeBounds.height+44);
        // When makeShape returns null, only the background is drawn. Otherwise the outline is
        // stroked in the colour still set on g2, which is the background colour, and the shape is
        // then filled blue.
        if(shape != null){
            g2.draw(shape);
            g2.setPaint(Color.blue);
            g2.fill(shape);
        }
        g2.dispose();

        if (awtImage == null) return null;
        int width = awtImage.getWidth();
        int height = awtImage.getHeight();

        ImageData swtImageData = new ImageData(width,height,32,PALETTE_DATA);

        // Each row is 144*4 bytes, a multiple of SWT's 4-byte scanline pad, so the raster's byte
        // array lines up row for row with the ImageData layout.
        swtImageData.data = ((DataBufferByte)awtImage.getData().getDataBuffer()).getData();

        Image swtImage = new Image(Display.getDefault(), swtImageData);
        awtImage.flush();

        awtImage = null;

        return swtImage;
    }
}
