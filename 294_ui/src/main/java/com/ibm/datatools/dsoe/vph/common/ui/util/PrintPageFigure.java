/*
 * Draws one printable page: a header title with a rule under it, a footer rule with a
 * right-aligned page label, and the page's lines below the header. It takes the same inputs as
 * PagePreviewFigure, chooses default fonts the same way, and lays everything out in the figure's
 * bounds at full size. makeImage paints the figure into a new SWT image the size of its bounds.
 * PagesInfo uses this class's MARGIN, line gap and header and footer heights to decide how many
 * lines and how much width fit on a page, so changing them here changes pagination.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class PrintPageFigure extends Figure {

	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_GAP = 2;
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_WIDTH_GAP = 6;
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_HEIGHT_GAP = 4;
	/**
	 * Space kept inside each edge of the page; PagesInfo subtracts the same values when fitting
	 * content.
	 */
	public static final Insets MARGIN = new Insets(5, 5, 5, 5);
	public static final int GAP_BETWEEN_LINE = 2;
	public static final int GAP_BETWEEN_FOOTER_AND_HEADER = 10;
	public static final Insets PRINT_MARGIN = new Insets(0, 0, 0, 0);
	private Dimension pageSize = null;
	private int page_x = 0;
	private int page_y = 0;
	private Font contentFont = null;
	private Font headerFont = null;
	private List setenceList = null;
	private String headerTitle = "";
	private String footerTitle = "";

	public PrintPageFigure(List setenceList, String headerTitle, String footerTitle,
			Dimension dimension, int page_x, int page_y, Font contentFont, Font headerFont) {

		this.pageSize = dimension;
		this.page_x = page_x;
		this.page_y = page_y;
		this.contentFont = contentFont;
		this.headerFont = headerFont;
		if (this.contentFont == null) {
			this.contentFont = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
		}

		if (this.headerFont == null) {
			this.headerFont = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		this.setenceList = setenceList;
		this.headerTitle = headerTitle;
		this.footerTitle = footerTitle;
	}

	/**
	 * Always the full page size; both hints are ignored.
	 */
	public Dimension getPreferredSize(int w, int h) {
		return new Dimension(pageSize.width, pageSize.height);
	}

	/**
	 * Left-pads num with zeros to w characters, so 4 with width 2 gives "04"; longer numbers are
	 * kept as they are.
	 */
	private String getNumberStringWithAsignedWidth(int num, int w) {
		String doc = num + "";
		if (doc.length() > w) {
			return doc;
		} else {
			int n = w - doc.length();
			for (int i = 0; i < n; i++) {
				doc = "0" + doc;
			}
			return doc;
		}
	}

	/**
	 * Header band height is taken from fixed text in the header font, not from the page's real
	 * title: text height plus 10 plus 2 plus 1.
	 */
	public static int getPageHeaderHeight(Font headerFont) {

		Font font = headerFont;
		if (font == null) {
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}

		String headerTitle = "SQL Statement";

		int h = FigureUtilities.getStringExtents(headerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + BOTTOM_PAGE_NUMBER_SYMBOL_GAP + 1;
	}

	/**
	 * Footer band height is computed like the header band, from the fixed label text in the same
	 * font.
	 */
	public static int getPageFooterHeight(Font headerFont) {
		Font font = headerFont;
		if (font == null) {
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		String footerTitle = "Page: ";
		int h = FigureUtilities.getStringExtents(footerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + BOTTOM_PAGE_NUMBER_SYMBOL_GAP + 1;
	}

	/**
	 * Needs a current display, so it must run on the UI thread; the caller owns the returned image
	 * and must dispose it.
	 */
	public Image makeImage() {
		Rectangle bounds = getBounds();
		Image img = new Image(Display.getCurrent(),
				new org.eclipse.swt.graphics.Rectangle(0, 0, bounds.width, bounds.height));
		GC gc = new GC(img);
		SWTGraphics graphics = new SWTGraphics(gc);
		int x = bounds.x;
		int y = bounds.y;
		Rectangle clipRect = new Rectangle();
		// Paints in tiles: each pass shifts the origin so the tile's corner maps to the image
		// origin and limits the clip to that tile. It then steps right and then down by the clip's
		// size until the bounds are covered.
		while (y < bounds.y + bounds.height) {
			while (x < bounds.x + bounds.width) {
				graphics.pushState();
				graphics.translate(-x, -y);
				graphics.getClip(clipRect);
				clipRect.setLocation(x, y);
				graphics.clipRect(clipRect);
				paint(graphics);
				// Pops the translation and clip so the next tile starts from the original state.
				graphics.popState();
				x += clipRect.width;
			}
			x = bounds.x;
			y += clipRect.height;
		}
		// The draw2d wrapper and the GC are both released before returning; the image itself stays
		// usable.
		graphics.dispose();
		gc.dispose();

		return img;

	}

	protected void paintFigure(Graphics g) {
		super.paintFigure(g);
		// Draws straight into the bounds at full size, with no scaling and no explicit page fill
		// as in the preview.
		Rectangle bounds = this.getBounds();
		String headerTitle = this.headerTitle;
		int header_x = bounds.x + MARGIN.left;
		int header_y = bounds.y + MARGIN.top;
		g.setFont(headerFont);

		g.drawString(headerTitle, header_x, header_y);

		// draw a separate line
		int sep_line_y = header_y + FigureUtilities.getStringExtents(headerTitle, headerFont).height;
		Point p1 = new Point();
		p1.x = bounds.x + MARGIN.left;
		p1.y = sep_line_y + GAP_BETWEEN_LINE;

		Point p2 = new Point();
		p2.x = bounds.x + bounds.width - MARGIN.right;
		p2.y = sep_line_y + GAP_BETWEEN_LINE;

		g.drawLine(p1, p2);

		// draw a page number at bottom

		String pageNumberLabelText = footerTitle + getNumberStringWithAsignedWidth(page_y, 2) + "-"
				+ getNumberStringWithAsignedWidth(page_x, 2);
		int pageNumberLabelWidth = FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).width;
		int pageNumberLabelHeight = FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).height;
		// draw a horizontal line above page number
		Point footerLineStart = new Point();
		footerLineStart.x = bounds.x + MARGIN.left;
		// The rule lies 2 pixels above the label's top, and the label's bottom sits on the bottom
		// margin.
		footerLineStart.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight
				- BOTTOM_PAGE_NUMBER_SYMBOL_GAP;

		Point footerLineEnd = new Point();
		footerLineEnd.x = bounds.x + bounds.width - MARGIN.right;
		footerLineEnd.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight
				- BOTTOM_PAGE_NUMBER_SYMBOL_GAP;

		g.drawLine(footerLineStart, footerLineEnd);

		Point pageNumberLabelPoint = new Point();
		pageNumberLabelPoint.x = bounds.x + bounds.width - MARGIN.right - pageNumberLabelWidth;
		pageNumberLabelPoint.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight;

		g.drawString(pageNumberLabelText, pageNumberLabelPoint);

		// draw contents here
		int beginx = bounds.x + MARGIN.left;
		// Content begins after the header text and a 10-pixel gap; lines are not clipped above the
		// footer and rely on PagesInfo to have fitted them.
		int beginy = bounds.y + MARGIN.top
				+ FigureUtilities.getStringExtents(headerTitle, headerFont).height
				+ GAP_BETWEEN_FOOTER_AND_HEADER;

		g.setFont(contentFont);
		if (setenceList != null) {
			int rowCount = setenceList.size();

			int drawX = beginx;
			int drawY = beginy;
			for (int i = 0; i < rowCount; i++) {
				String setence = (String) setenceList.get(i);

				g.drawString(setence, drawX, drawY);
				// Advances by each line's own height in the content font plus 2, the same step
				// PagesInfo counts when filling a page.
				drawY += GAP_BETWEEN_LINE + FigureUtilities.getStringExtents(setence, contentFont).height;

			}
		}

	}

}
