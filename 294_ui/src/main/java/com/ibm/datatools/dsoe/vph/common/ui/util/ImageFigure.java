package com.ibm.datatools.dsoe.vph.common.ui.util;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

/**
 * Use to draw image graph for printing. Use
 * com.ibm.datatools.dsoe.vph.common.ui.util.ImageGraphPrintFigure to draw image
 * for print if image is bigger than page.
 * 
 * 
 */
public class ImageFigure extends Figure {
	private Image image = null;
	private Dimension pageSize = null;

	/**
	 * The constructor with the image.
	 * 
	 * @param img
	 */
	public ImageFigure(Image img) {

		this.image = img;
		if (img != null) {
			pageSize = new Dimension(image.getImageData().width,
					image.getImageData().height);
		} else {
			pageSize = new Dimension(0, 0);
		}
	}
	public Dimension getPreferredSize(int w, int h) {
		return pageSize;
	}
	public void setBoundsForPrint() {
		Rectangle bounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		setBounds(bounds);
	}
	protected void paintFigure(Graphics g) {
		if (image == null || pageSize == null)
			return;
		Rectangle bounds = getBounds();
		Point image_p = new Point(bounds.x, bounds.y);
		g.drawImage(image, image_p);
	}

	/**
	 * Should dispose the image resource after printing to release memory.
	 */
	public void disposeResource() {
		if (image != null && !image.isDisposed())
			image.dispose();
	}
}
