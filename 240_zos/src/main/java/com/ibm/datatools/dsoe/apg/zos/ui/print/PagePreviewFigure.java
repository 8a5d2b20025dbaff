/*
 * Draws one page of a paged text preview at an adjustable zoom: a header title with a rule beneath
 * it, the given lines of text below that, and a footer rule with a right-aligned page label built
 * from the footer title and the vertical and horizontal page numbers. The page is laid out in
 * unscaled page coordinates and drawn through a ScaledGraphics, so the scale field drives both
 * getPreferredSize and paint. The static header and footer height helpers let paging code reserve
 * room for those bands before it splits the text.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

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

/**
 * the figure for the preview of one page source sql statement page
 *  
 */
public class PagePreviewFigure extends Figure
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
	 * Each element is cast to String when painted, so the list must hold only strings; a null list
	 * leaves the content area blank.
	 */
	private List setenceList = null;

	private String headerTitle = "";

	private String footerTitle = "";
	
	/**
	 * Zoom factor: 1.0 draws the page at its own size and 0.5 draws it at half size.
	 */
	private double scale = 1.0;

	public PagePreviewFigure(List setenceList, String headerTitle, String footerTitle,
			Dimension dimension, int page_x, int page_y,
			Font contentFont, Font headerFont)
	{
		pageSize = dimension;
		this.page_x = page_x;
		this.page_y = page_y;
		this.contentFont = contentFont;
		this.headerFont = headerFont;
		// Missing fonts fall back to 9-point Helvetica for header and footer and 9-point Courier
		// New for the body, so paint always has fonts to measure with.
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
	public Dimension getPreferredSize(int wHint, int hHint)
	{
		// Scaling the page size means a 600 by 800 page at scale 0.5 asks for 300 by 400.
		Dimension size = new Dimension(pageSize.width, pageSize.height);;
		return size.scale(scale);
	}

	/**
	 * Left-pads num with zeros to w digits, so 3 with width 2 gives "03"; a number that is already
	 * longer, such as 123, is returned as it is.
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
	 * Measures the fixed text "SQL Statement" rather than the real title, then adds the header gap
	 * and 3 more pixels; a 12-pixel text height gives a 25-pixel band.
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
	 * Same sum as the header band but measured on "Page: ", with the same Helvetica fallback when
	 * headerFont is null.
	 */
	public static int getPageFooterHeight(Font headerFont)
	{
		String footerTitle = "Page: ";
		Font font = headerFont;
		if (font == null)
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		int h = FigureUtilities.getStringExtents(footerTitle, font).height;
		return h + GAP_BETWEEN_FOOTER_AND_HEADER + 3;
	}

	/**
	 * @see org.eclipse.draw2d.Figure#paint(org.eclipse.draw2d.Graphics)
	 */
	@Override
	public void paint(Graphics graphics)
	{
		super.paint(graphics);
		ScaledGraphics g = new ScaledGraphics(graphics);
		Rectangle bounds =  getBounds();
		// Dividing the location by the scale undoes the multiplication that ScaledGraphics applies
		// after g.scale: a figure at x 100 with scale 0.5 draws from x 200 in page units and lands
		// back at 100 on screen. Width and height stay in page units.
		bounds = new Rectangle((int)(getBounds().x/scale), (int)(getBounds().y/scale), pageSize.width, pageSize.height);
		g.scale(scale);
		g.pushState();

		g.setBackgroundColor(ColorManager.getColor("FFFFFF"));
		// The white fill covers the whole page so that nothing painted earlier under the figure
		// shows through.
		g.fillRectangle(bounds);
				
		String headerTitle = this.headerTitle;
		int header_x = bounds.x + MARGIN.left;
		int header_y = bounds.y + MARGIN.top;
		g.setFont(headerFont);
		g.drawString(headerTitle, header_x, header_y);
		
		int sep_line_y = header_y + FigureUtilities.getStringExtents(headerTitle, headerFont).height;
		
		Point p1 = new Point();
		p1.x = bounds.x + MARGIN.left;
		// The rule sits GAP_BETWEEN_LINE pixels below the bottom of the header text.
		p1.y = sep_line_y + GAP_BETWEEN_LINE;
		Point p2 = new Point();
		p2.x = bounds.x + bounds.width - MARGIN.right;
		p2.y = sep_line_y + GAP_BETWEEN_LINE;
		g.drawLine(p1, p2);
		// With footer title "Page: ", page_y 1 and page_x 2, the label reads "Page: 01-02".
		String pageNumberLabelText = footerTitle + getNumberStringWithAsignedWidth(page_y, 2) + "-"
				+ getNumberStringWithAsignedWidth(page_x, 2);
		int pageNumberLabelWidth =  FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).width;
		int pageNumberLabelHeight =  FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).height;

		Point p1_ = new Point();
		p1_.x = bounds.x + MARGIN.left;
		// The footer rule sits just above the label, at the label height plus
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
		// Body text starts below the header text plus GAP_BETWEEN_FOOTER_AND_HEADER. The number of
		// lines is not limited here, so fitting them to the page is left to whoever builds
		// setenceList.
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
				// Each line advances by its own measured height plus GAP_BETWEEN_LINE, the same
				// per-line height PagesInfo.generatePages sums when filling a page.
				y_ = y_ + GAP_BETWEEN_LINE + FigureUtilities.getStringExtents(setence, contentFont).height;				
			}
		}
		// Pops the state pushed above and disposes the scaled wrapper created for this paint
		// before control returns to the caller's graphics.
		g.popState();
		g.dispose();
		graphics.restoreState();
	}

	public double getScale()
	{
		return scale;
	}

	/**
	 * getPreferredSize and paint both read this value, so a new scale takes effect on the next
	 * layout and repaint.
	 */
	public void setScale(double scale)
	{
		this.scale = scale;
	}

}
