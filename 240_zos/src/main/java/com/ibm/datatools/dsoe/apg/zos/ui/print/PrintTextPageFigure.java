/*
 * Paints one printable page of text at a fixed scale of 1.0: a header title with a rule under it,
 * the page's lines, and a footer rule with a right-aligned label made of the footer title and
 * two-digit vertical and horizontal page numbers. Its public margin, line gap and band heights are
 * the values PagesInfo uses to decide how many lines and how much width each page gets, so
 * changing them alters both paging and painting. makeImage renders the figure into an SWT image by
 * calling paint on a graphics bound to that image.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * the figure for print one page source sql statement page
 * 
 */
public class PrintTextPageFigure extends Figure
{

	//the gap between bottom symbol & border 
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_GAP = 2;

	//the gap between bottom symbol & border - width
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_WIDTH_GAP = 6;

	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_HEIGHT_GAP = 4;

	//the margin of the figure
	public static final Insets MARGIN = new Insets(5, 5, 5, 5);

	//the gap between lines
	public static final int GAP_BETWEEN_LINE = 2;

	//the gap between header and footer
	public static final int GAP_BETWEEN_FOOTER_AND_HEADER = 10;

	//the margin of printed pages
	public static final Insets PRINT_MARGIN = new Insets(0, 0, 0, 0);

	//the page size
	private Dimension pageSize = null;
	//the horizontal and vertical page numbers
	private int page_x = 0;

	private int page_y = 0;
	
	private Font contentFont = null;

	private Font headerFont = null;

	/**
	 * Lines are cast to String when painted; null means no body text.
	 */
	private List setenceList = null;

	private String headerTitle = "";

	private String footerTitle = "";


	public PrintTextPageFigure(List setenceList, String headerTitle, String footerTitle,
			Dimension dimension, int page_x, int page_y,
			Font contentFont, Font headerFont)
	{
		pageSize = dimension;
		this.page_x = page_x;
		this.page_y = page_y;
		this.contentFont = contentFont;
		this.headerFont = headerFont;
		// A null content or header font is replaced by a 9-point default, so paint always has
		// fonts to measure with.
		if (this.headerFont == null)
			this.headerFont = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);

		if (this.contentFont == null)
			this.contentFont = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
		this.setenceList = setenceList;

		this.headerTitle = headerTitle;
		this.footerTitle = footerTitle;
	}

	/**
	 * @see org.eclipse.draw2d.IFigure#getPreferredSize(int, int)
	 */
	@Override
	public Dimension getPreferredSize(int w, int h)
	{
		// Returns the page size and ignores both hints.
		return new Dimension(this.pageSize.width, this.pageSize.height);
	}

	/**
	 * Left-pads with zeros to w digits, so 7 becomes "07" and 12 stays "12"; longer numbers are
	 * returned unchanged.
	 */
	private String getNumberStringWithAsignedWidth(int num, int w)
	{
		String doc = "" + num;
		if (doc.length() > w)
			return doc;

		int n = w - doc.length();
		for (int i = 0; i < n; i++)
			doc = "0" + doc;
		return doc;
	}

	/**
	 * PagesInfo subtracts this band from the page height. It measures the fixed text "SQL
	 * Statement" in the header font, so a 12-pixel text gives 12 + 10 + 3 = 25.
	 */
	public static int getPageHeaderHeight(Font headerFont)
	{
		String headerTitle = "SQL Statement";
		Font font = headerFont;
		if (font == null)
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		int h = FigureUtilities.getStringExtents(headerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + 3;
	}

	/**
	 * Like the header band but measured on "Page: "; when headerFont is null, the fallback here is
	 * 9-point Courier New.
	 */
	public static int getPageFooterHeight(Font headerFont)
	{
		String footerTitle = "Page: ";
		Font font = headerFont;
		if (font == null)
			font = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
		int h = FigureUtilities.getStringExtents(footerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + 3;
	}

	/**
	 * Returns a new SWT image that the caller owns and must dispose. Display.getCurrent() is
	 * non-null only on the user-interface thread, so this must run there.
	 */
	public Image makeImage()
	{
		Rectangle bounds = getBounds();
		// The image has the figure's size with its origin at zero, so figure coordinates must be
		// shifted by the bounds location when painting.
		Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, bounds.width, bounds.height));
		GC gc = new GC(img);
		SWTGraphics graphics = new SWTGraphics(gc);

		int x = bounds.x;
		int y = bounds.y;
		Rectangle clipRect = new Rectangle();

		while (y < bounds.y + bounds.height)
		{

			while (x < bounds.x + bounds.width)
			{
				graphics.pushState();
				// Translating by the tile origin puts the figure point (x, y) at the image origin;
				// for the first tile, this maps the bounds location onto pixel 0,0.
				graphics.translate(-x, -y);
				// The tile size is taken from the clip of the image graphics, so a clip as large
				// as the image lets one pass cover the whole figure.
				graphics.getClip(clipRect);
				clipRect.setLocation(x, y);
				graphics.clipRect(clipRect);

				paint(graphics);

				graphics.popState();
				// Steps right by the tile width; the outer loop then steps down by the tile height
				// and resets x to the left edge.
				x += clipRect.width;
			}
			y += clipRect.height;
			x = bounds.x;
		}

		graphics.dispose();
		gc.dispose();
		return img;
	}

	/**
	 * @see org.eclipse.draw2d.Figure#paint(org.eclipse.draw2d.Graphics)
	 */
	@Override
	public void paint(Graphics graphics)
	{
		// The scale is fixed at 1.0, so the division below leaves the location unchanged and the
		// output matches page units exactly.
		double scale = 1.0;
		super.paint(graphics);
		ScaledGraphics g = new ScaledGraphics(graphics);
		Rectangle bounds =  getBounds();
		// Width and height come from pageSize rather than the figure bounds, so the layout always
		// spans the full page.
		bounds = new Rectangle((int)(getBounds().x/scale), (int)(getBounds().y/scale), pageSize.width, pageSize.height);
		g.scale(scale);
		g.pushState();
//draw background
		g.setBackgroundColor(ColorManager.getColor("FFFFFF"));
		g.fillRectangle(bounds);
		
		
		String headerTitle = this.headerTitle;
		int header_x = bounds.x + MARGIN.left;
		int header_y = bounds.y + MARGIN.top;
		g.setFont(headerFont);
		g.drawString(headerTitle, header_x, header_y);
		
		// draw a line below the header
		int sep_line_y = header_y + FigureUtilities.getStringExtents(headerTitle, headerFont).height;
		
		Point p1 = new Point();
		p1.x = bounds.x + MARGIN.left;
		p1.y = sep_line_y + GAP_BETWEEN_LINE;
		Point p2 = new Point();
		p2.x = bounds.x + bounds.width - MARGIN.right;
		p2.y = sep_line_y + GAP_BETWEEN_LINE;
		g.drawLine(p1, p2);

//draw page number		
		String pageNumberLabelText = footerTitle + this.getNumberStringWithAsignedWidth(page_y, 2) + "-"
				+ this.getNumberStringWithAsignedWidth(page_x, 2);
		int pageNumberLabelWidth =  FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).width;
		int pageNumberLabelHeight =  FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).height;

		Point p1_ = new Point();
		p1_.x = bounds.x + MARGIN.left;
		// The footer rule sits above the label, at the label height plus
		// BOTTOM_PAGE_NUMBER_SYMBOL_GAP up from the bottom margin.
		p1_.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight - BOTTOM_PAGE_NUMBER_SYMBOL_GAP;
		Point p2_ = new Point();
		p2_.x = bounds.x + bounds.width - MARGIN.right;
		p2_.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight - BOTTOM_PAGE_NUMBER_SYMBOL_GAP;
        g.drawLine(p1_, p2_);
        
        
		Point p3_ = new Point();
		// Subtracting the measured label width right-aligns the label against the right margin.
		p3_.x = bounds.x + bounds.width - MARGIN.right - pageNumberLabelWidth;
		p3_.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight;
        g.drawString(pageNumberLabelText, p3_);
                    
		// draw content
		int beginx = bounds.x + MARGIN.left;
		// Body text starts below the header text plus GAP_BETWEEN_FOOTER_AND_HEADER.
		int beginy = bounds.y + MARGIN.top
				+ FigureUtilities.getStringExtents(headerTitle, headerFont).height
				+ GAP_BETWEEN_FOOTER_AND_HEADER;	
		g.setFont(contentFont);
		
		if (setenceList != null)
		{
			int rowCount = setenceList.size();
			int x_ = beginx, y_ = beginy;
			for (int i = 0; i < rowCount; i++)
			{
				String setence = (String)setenceList.get(i);
				g.drawString(setence, x_, y_);
				// Advances by the line's height plus GAP_BETWEEN_LINE, the same per-line height
				// generatePages sums when filling a page.
				y_ = y_ + GAP_BETWEEN_LINE + FigureUtilities.getStringExtents(setence, contentFont).height;				
			}
		}
		// Pops the state pushed above and disposes the scaled wrapper created for this paint.
		g.popState();
		g.dispose();
		graphics.restoreState();
	}
}
