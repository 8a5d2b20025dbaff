package com.ibm.datatools.dsoe.vph.joinsequence.ui.util;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * A special Graph Figure used for print. This Figure draw image only
 * without border, header or page number.
 */
public class ImageFigure  extends Figure {
	/**
	 * image.
	 */
	private Image image = null;
	/**
	 * page size.
	 */
	private Dimension pageSize = null;

	/**
	 * Constructs a new image figure.
	 * 
	 * @param img image
	 */	
	public ImageFigure(Image img){
		// With a null image the preferred size is 0x0, and paintFigure draws nothing.
		image = img;
		if(img != null){
		pageSize = new Dimension(image.getImageData().width,image.getImageData().height);
		}else
		pageSize = new Dimension(0,0);
	}
	
	/**
	 * @{inheritedDoc}
	 */	
	public Dimension getPreferredSize(int w, int h) {
		// This returns the stored Dimension itself, not a copy, so a caller that changes it also
		// changes the print bounds.
		return pageSize;
	}
	
	/**
	 * The boundary set for print
	 */
	public void setBoundsForPrint(){
		Rectangle bounds = new Rectangle(0,0,pageSize.width,pageSize.height);
		this.setBounds(bounds);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#paintFigure(org.eclipse.draw2d.Graphics)
	 */
	protected void paintFigure(Graphics g){
		if(image != null && pageSize != null){
			Rectangle bounds = this.getBounds();
			Point image_p = new Point(bounds.x,bounds.y);
			g.drawImage(image, image_p);
		}
	}
	
	/**
	 * just dispose the image resource 
	 */
	public void disposeResource(){
		// The image is disposed only once; calling this again, or after someone else disposed it,
		// does nothing.
		if(image != null && !image.isDisposed())image.dispose();
	}
}
