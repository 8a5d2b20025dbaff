/*
 * Cuts a large image into page-sized tiles and paints each tile as a draw2d figure with a black
 * frame and a boxed page label. spliteImageFigures works out how many pages fit across and down,
 * copies each region into a new page-sized image and builds a figure tagged with its column and
 * row. paintFigure scales the drawing, draws the tile at the figure's location, then the frame and
 * a row-column label such as 01-02 in the bottom-right corner. Each tile owns its image, which
 * disposeImageResource releases.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;

/**
 * Use to draw image graph for printing. Use draw image for print if image is
 * bigger than page.
 * 
 */
public class ImageGraphPrintFigure extends Figure {

	private Image image = null;

	public static final Font PAGE_NUM_FONT = PrintUtility.getFont("Helvetica",
			9, SWT.BOLD);

	/**
	 * Gap in pixels between the label box and the frame's right and bottom edges.
	 */
	public static final int PAGE_NUM_SPACE = 8;

	private Dimension pageSize = null;

	/**
	 * Zero-based column and row of this tile in the split grid; the page label shows them
	 * one-based.
	 */
	int page_x = 0, page_y = 0;

	/**
	 * Multiplies both the preferred size and the drawing.
	 */
	private double scale = 1.0;

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public ImageGraphPrintFigure(Image img, Dimension pageSize, int page_x,
			int page_y) {

		this.image = img;
		this.pageSize = pageSize;
		this.page_x = page_x;
		this.page_y = page_y;
	}
	public Dimension getPreferredSize(int w, int h) {

		if (image == null || pageSize == null) {
			return new Dimension(0, 0);
		}
		// A copy is scaled because spliteImageFigures passes one shared pageSize to every tile.
		return pageSize.getCopy().scale(scale);
	}
	public void disposeImageResource() {
		if (image != null && !image.isDisposed())
			image.dispose();
	}

	public void setBoundsForPrint() {
		// Places the figure at the origin with the unscaled page size.
		Rectangle bounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		setBounds(bounds);
	}

	/**
	 * Left-pads num with zeros to w digits; longer numbers are returned unchanged, e.g. (3, 2)
	 * gives 03 and (123, 2) gives 123.
	 */
	private String getNumberStringWithAsignedWidth(int num, int w) {
		String doc = "" + num;
		if (doc.length() > w) {
			return doc;
		}
		int n = w - doc.length();
		for (int i = 0; i < n; i++) {
			doc = "0" + doc;
		}
		return doc;
	}

	protected void paintFigure(Graphics graphics) {

		super.paintFigure(graphics);

		if (image == null || pageSize == null)
			return;
		ScaledGraphics g = new ScaledGraphics(graphics);
		Rectangle bounds = getBounds();
		// The location is divided by scale because g.scale multiplies coordinates again; e.g. x
		// 200 at scale 2 becomes 100 and is drawn at 200.
		bounds = new Rectangle((int) ((double) (getBounds().x) / scale),
				(int) ((double) (getBounds().y) / scale), pageSize.width,
				pageSize.height);
		g.scale(scale);
		Point image_p = new Point(bounds.x, bounds.y);
		g.drawImage(image, image_p);
		// draw outter frame
		int x = bounds.x;
		int y = bounds.y;
		Rectangle currentPageBounds = new Rectangle(x, y, pageSize.width,
				pageSize.height);
		g.setForegroundColor(ColorRegistry.getInstance().getColor(new RGB(0, 0, 0)));
		// Cropping 1 pixel on each side keeps the frame line inside the tile.
		g.drawRectangle(currentPageBounds.crop(new Insets(1, 1, 1, 1)));
		// draw page number
		String page_num_str = getNumberStringWithAsignedWidth(page_y + 1, 2)
				+ "-" + getNumberStringWithAsignedWidth(page_x + 1, 2);

		int page_num_w = FigureUtilities.getTextWidth(page_num_str,
				PAGE_NUM_FONT);
		int page_num_h = FigureUtilities
				.getStringExtents(page_num_str, PAGE_NUM_FONT).height;

		g.setFont(PAGE_NUM_FONT);
		// The text ends 12 pixels inside the frame's right and bottom edges, which leaves 4 pixels
		// of padding inside the box drawn next, whose outer edges sit PAGE_NUM_SPACE from the
		// frame.
		int x_ = currentPageBounds.x + currentPageBounds.width
				- PAGE_NUM_SPACE - 4 - page_num_w;
		int y_ = currentPageBounds.y + currentPageBounds.height
				- PAGE_NUM_SPACE - 4 - page_num_h;
		g.drawString(page_num_str, x_, y_);

		x_ = currentPageBounds.x + currentPageBounds.width - page_num_w
				- PAGE_NUM_SPACE - 8;
		y_ = currentPageBounds.y + currentPageBounds.height - page_num_h
				- PAGE_NUM_SPACE - 8;
		int w_ = page_num_w + 8;
		int h_ = page_num_h + 8;
		g.drawRectangle(x_, y_, w_, h_);
		// The scaled wrapper is disposed first, then the caller's graphics state is restored.
		g.dispose();
		graphics.restoreState();
	}

	public static List<ImageGraphPrintFigure> spliteImageFigures(Image img,
			Dimension pageSize) {
		List<ImageGraphPrintFigure> figures = new ArrayList<ImageGraphPrintFigure>();
		// A null image or page size gives an empty list.
		if (img == null || pageSize == null) {
			return figures;
		}
		int image_w = img.getImageData().width;
		int image_h = img.getImageData().height;
		// Ceiling division: a 1000-pixel-wide image on 400-pixel pages gives 3 columns, the last
		// holding 200 pixels.
		int count_x = image_w % pageSize.width > 0 ? (image_w / pageSize.width + 1)
				: (image_w / pageSize.width);
		int count_y = image_h % pageSize.height > 0 ? (image_h / pageSize.height + 1)
				: (image_h / pageSize.height);

		for (int j = 0; j < count_y; j++) {
			for (int i = 0; i < count_x; i++) {
				int x = i * pageSize.width;
				int y = j * pageSize.height;
				// Edge tiles copy only the remaining width and height; the rest of their
				// page-sized image is not drawn on.
				int w = (x + pageSize.width) > image_w ? image_w - x
						: pageSize.width;
				int h = (y + pageSize.height) > image_h ? image_h - y
						: pageSize.height;
				// Every tile gets a new full page-sized image, owned by its figure until
				// disposeImageResource is called.
				Image img_ = new Image(null, pageSize.width, pageSize.height);
				GC gc = new GC(img_);
				gc.drawImage(img, x, y, w, h, 0, 0, w, h);
				gc.dispose();
				ImageGraphPrintFigure fig = new ImageGraphPrintFigure(img_,
						pageSize, i, j);
				fig.setBoundsForPrint();
				figures.add(fig);
			}
		}

		return figures;
	}
}
