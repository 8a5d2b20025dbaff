/*
 * Draws one page of a paginated text layout as an on-screen preview, enlarged or shrunk by a zoom
 * factor. The constructor takes the page's lines, header and footer text, page size, horizontal
 * and vertical page numbers and fonts, and picks default fonts when none are given.
 * getPreferredSize and paint both work in unscaled page units and apply scale only at the end, so
 * a caller sets the scale and then relayouts and repaints. The header, rule lines, page label and
 * content are placed the same way as in PrintPageFigure.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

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
import org.eclipse.swt.graphics.RGB;

public class PagePreviewFigure extends Figure {

	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_GAP = 2;
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_WIDTH_GAP = 6;
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_HEIGHT_GAP = 4;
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
	/**
	 * Zoom factor for the whole page; 1 draws at pageSize. getPreferredSize and paint read it on
	 * every call.
	 */
	private double scale = 1;

	public PagePreviewFigure(List setenceList, String headerTitle, String footerTitle,
			Dimension dimension, int page_x, int page_y, Font contentFont, Font headerFont) {

		this.pageSize = dimension;
		this.page_x = page_x;
		this.page_y = page_y;
		this.contentFont = contentFont;
		this.headerFont = headerFont;
		if (this.headerFont == null) {
			this.headerFont = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		if (this.contentFont == null) {
			this.contentFont = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
		}
		this.setenceList = setenceList;
		this.headerTitle = headerTitle;
		this.footerTitle = footerTitle;
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		// Copies pageSize before scaling because Dimension.scale changes the object it is called
		// on; a 600x800 page at scale 0.5 reports 300x400 and pageSize stays 600x800.
		Dimension size = new Dimension(pageSize.width, pageSize.height);
		return size.scale(scale);
	}

	/**
	 * Left-pads num with zeros to w characters, so (7, 2) gives "07", while (123, 2) comes back
	 * unchanged as "123".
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
	 * Header band height is measured on fixed text, not the page's real title: text height plus 10
	 * plus 2 plus 1, so a 12-pixel text height gives 25.
	 */
	public static int getPageHeaderHeight(Font headerFont) {
		String headerTitle = "SQL Statement";
		Font font = headerFont;
		if (font == null) {
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		int h = FigureUtilities.getStringExtents(headerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + BOTTOM_PAGE_NUMBER_SYMBOL_GAP + 1;
	}

	public static int getPageFooterHeight(Font headerFont) {
		String footerTitle = "Page: ";
		Font font = headerFont;
		if (font == null) {
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		int h = FigureUtilities.getStringExtents(footerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + BOTTOM_PAGE_NUMBER_SYMBOL_GAP + 1;
	}

	public void paint(Graphics graphics) {
		super.paint(graphics);

		// Wraps the incoming graphics so everything below is drawn in unscaled page coordinates
		// and resized by scale.
		ScaledGraphics g = new ScaledGraphics(graphics);
		Rectangle bounds = this.getBounds();
		// Divides the figure's location by scale so that the page lands at the figure's real
		// position once scaled; at scale 0.5 a figure at x 100 is drawn from page x 200. Width and
		// height stay unscaled because the scaling resizes them.
		bounds = new Rectangle((int) (getBounds().x / scale), (int) (getBounds().y / scale),
				pageSize.width, pageSize.height);
		g.scale(scale);
		g.pushState();
		g.setBackgroundColor(ColorRegistry.getInstance().getColor(new RGB(255, 255, 255)));

		// Paints the whole page white first so the text and lines sit on a page-coloured sheet.
		g.fillRectangle(bounds);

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
		// The footer rule lies 2 pixels above the page label's top, and the label's bottom sits on
		// the bottom margin.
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
		// Content starts below the header text plus a 10-pixel gap; lines are not clipped at the
		// footer, so each page's list must already fit, as PagesInfo arranges.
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
				// Each line advances by its own height in the content font plus 2.
				drawY += GAP_BETWEEN_LINE + FigureUtilities.getStringExtents(setence, contentFont).height;

			}
		}

		// Restores the state pushed after scaling and releases the wrapper before the outer
		// graphics state is restored.
		g.popState();
		g.dispose();

		graphics.restoreState();

	}

	public double getScale() {
		return scale;
	}

	/**
	 * Does not relayout or repaint by itself; the new value takes effect the next time
	 * getPreferredSize or paint runs.
	 */
	public void setScale(double scale) {
		this.scale = scale;
	}

}
