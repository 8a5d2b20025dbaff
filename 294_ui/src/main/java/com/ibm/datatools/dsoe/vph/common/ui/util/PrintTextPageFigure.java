/*
 * Draws one printed page of plain text as a Draw2D figure. It paints a white background, a header
 * title with a rule under it, a rule above a right-aligned page label in the footer, and the
 * page's lines of text stacked from the top. The constructor takes the lines for one page, its
 * grid position and the fonts. getPageHeaderHeight and getPageFooterHeight give the vertical space
 * the header and footer use. makeImage paints the figure into an SWT image by calling paint once
 * per clip-sized tile.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import java.util.List;

import org.eclipse.draw2d.Figure;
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
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class PrintTextPageFigure extends Figure
{
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_GAP = 2;
	
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_WIDTH_GAP = 6;
	
	public static final int BOTTOM_PAGE_NUMBER_SYMBOL_HEIGHT_GAP = 4;	
	
	public static final Insets MARGIN = new Insets(5, 5, 5, 5);
	
	public static final int GAP_BETWEEN_LINE = 2;
	
	public static final int GAP_BETWEEN_FOOTER_AND_HEADER = 10;
	
	public static final Insets PRINT_MARGIN = new Insets(0, 0, 0, 0);
	
	//the size of one page
	private Dimension pageSize = null;
	
	//the position of this page in the total pages;
	private int page_x = 0;
	
	/**
	 * The label prints page_y first and page_x second, each padded to two digits.
	 */
	private int page_y = 0;
	
	//the font for outputing the content sentence in the page
	private Font contentFont = null;
	
	//the font for output header and footer
	private Font headerFont = null;
	
	//the data of the page;
	private List setenceList = null;
	
	//header tile text
	private String headerTitle = "";	
	
	//footer tile text
	private String footerTitle = "";
	
	/**
	 * A null header font becomes Helvetica 9 and a null content font becomes Courier New 9. Both
	 * come from the PrintUtility.getFont registry, so the figure does not own or dispose them.
	 */
	public PrintTextPageFigure(List setenceList, String headerTitle, String footerTitle, Dimension dimension, int page_x, int page_y, Font contentFont, Font headerFont)
	{
		pageSize = dimension;
		this.page_x = page_x;
		this.page_y = page_y;	
		this.contentFont = contentFont;
		this.headerFont = headerFont;
		if(headerFont == null){
			this.headerFont = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		if(this.contentFont == null){
			this.contentFont = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
		}
		this.setenceList = setenceList;	
		this.headerTitle = headerTitle;
		this.footerTitle = footerTitle;		
	}
	
	/**************************************************************************
	 * @see org.eclipse.draw2d.IFigure#getPreferredSize(int, int)
	 **************************************************************************
	 */
	public Dimension getPreferredSize(int w, int h)
	{
		// The size hints are ignored, so the preferred size is always the page size passed in.
		return new Dimension(pageSize.width, pageSize.height);
	}
	
	/**
	 * Left-pads the decimal form of num with zeros up to w characters. For example, num 3 and w 2
	 * gives "03", while 123 with w 2 comes back unchanged as "123".
	 */
	private String getNumberStringWithAsignedWidth(int num, int w)
	{
		String doc = num + "";
		if (doc.length() > w)
		{
			return doc;
		}
		int n = w - doc.length();
		for (int i = 0; i < n; i++)
		{
			doc = "0" + doc;
		}
		return doc;
	}
	
	/**
	 * The height is measured from the fixed sample "SQL Statement", plus the 10 px header gap, the
	 * 2 px line gap and 1 px for the rule. A text height of 12 gives 25. A null font falls back to
	 * the same Helvetica 9 default the constructor uses.
	 */
	public static int getPageHeaderHeight(Font headerFont){
		String headerTitle = "SQL Statement";		
		Font font = headerFont;
		if(font == null){
			font = PrintUtility.getFont("Helvetica", 9, SWT.NORMAL);
		}
		int headerTitleHeight = org.eclipse.draw2d.FigureUtilities.getStringExtents(headerTitle, font).height;
		return (headerTitleHeight + GAP_BETWEEN_FOOTER_AND_HEADER + GAP_BETWEEN_LINE + 1);
	}
	
	/**
	 * This has the same sum as the header, measured on "Page: ". Here a null font falls back to
	 * Courier New 9, not Helvetica.
	 */
	public static int getPageFooterHeight(Font headerFont){
		String footerTitle = "Page: ";		
		Font font = headerFont;
		if(font == null){
			font = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
		}
		int footerTitleHeight = org.eclipse.draw2d.FigureUtilities.getStringExtents(footerTitle, font).height;
		return (footerTitleHeight + GAP_BETWEEN_FOOTER_AND_HEADER + GAP_BETWEEN_LINE + 1);
	}
	
    /**
     * The image is the size of the bounds. The graphics and GC are disposed before returning, but
     * the returned image belongs to the caller, who must dispose it.
     */
    public Image makeImage()
    {
    	final Rectangle bounds = getBounds();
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
              // The translation moves figure point (x, y) to the image origin, and the clip then
              // limits painting to one tile. x and y then advance by the clip's width and height.
              graphics.translate(-x, -y);
              graphics.getClip(clipRect);
              clipRect.setLocation(x, y);
              graphics.clipRect(clipRect);
              paint(graphics);
              graphics.popState();
              x += clipRect.width;
           }
           x = bounds.x;
           y += clipRect.height;
        }
        graphics.dispose();
        gc.dispose();
        return img;
    }
	
	/**
	 * The scale is fixed at 1.0, so ScaledGraphics draws at full size. The page rectangle uses the
	 * figure's location but always has pageSize as its size, whatever the figure's bounds are.
	 */
	public void paint(Graphics graphics)
	{
		super.paint(graphics);
		double scale = 1.0; 
		ScaledGraphics g = new ScaledGraphics(graphics);
		Rectangle bounds = getBounds();
		bounds = new Rectangle((int)(getBounds().x / scale), (int)(getBounds().y / scale), pageSize.width, pageSize.height);
		g.scale(scale);
		g.pushState();
		g.setBackgroundColor(ColorRegistry.getInstance().getColor(new RGB(255,255,255)));
		g.fillRectangle(bounds);
		//draw header title
		String headerTitle = this.headerTitle;
		int header_x = bounds.x + MARGIN.left;
		int header_y = bounds.y + MARGIN.top ;
		g.setFont(headerFont);
		g.drawString(headerTitle, header_x, header_y);
		//draw a line beneath header
		int sep_line_y = header_y + org.eclipse.draw2d.FigureUtilities.getStringExtents(headerTitle, headerFont).height;
		Point p1 = new Point();
		p1.x = bounds.x + MARGIN.left;
		p1.y = sep_line_y + GAP_BETWEEN_LINE;
		Point p2 = new Point();
		p2.x = bounds.x + bounds.width - MARGIN.right ;
		p2.y = sep_line_y + GAP_BETWEEN_LINE;
		g.drawLine(p1, p2);
		//draw page number
		String pageNumberLabelText = this.footerTitle + this.getNumberStringWithAsignedWidth(page_y, 2) + "-" + this.getNumberStringWithAsignedWidth(page_x, 2);
		int pageNumberLabelWidth = org.eclipse.draw2d.FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).width;
		int pageNumberLabelHeight = org.eclipse.draw2d.FigureUtilities.getStringExtents(pageNumberLabelText, headerFont).height;
		//draw a line above footer
		Point footerStart = new Point();
		footerStart.x = bounds.x + MARGIN.left;
		// The footer rule sits GAP_BETWEEN_LINE above the label, which sits on the bottom margin.
		footerStart.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight - GAP_BETWEEN_LINE;
		Point footerEnd = new Point();
		footerEnd.x = bounds.x + bounds.width - MARGIN.right;
		footerEnd.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight - GAP_BETWEEN_LINE;
		g.drawLine(footerStart, footerEnd);
		//footer to display 
		Point pageNumberPoint = new Point();
		// Subtracting the measured label width right-aligns the label to the right margin.
		pageNumberPoint.x = bounds.x + bounds.width - MARGIN.right - pageNumberLabelWidth;
		pageNumberPoint.y = bounds.y + bounds.height - MARGIN.bottom - pageNumberLabelHeight;
		g.drawString(pageNumberLabelText, pageNumberPoint);
		
		int beginx = bounds.x + MARGIN.left;
		// The text starts below the header text plus GAP_BETWEEN_FOOTER_AND_HEADER. Nothing here
		// stops lines from running into the footer, so each page's list must already fit.
		int beginy = bounds.y + MARGIN.top + org.eclipse.draw2d.FigureUtilities.getStringExtents(headerTitle, headerFont).height + GAP_BETWEEN_FOOTER_AND_HEADER;
		//draw content
		g.setFont(contentFont);
		if(this.setenceList != null){
			int rowCount = this.setenceList.size();
			int sentenceX = beginx;
			int sentenceY = beginy;
			for(int i = 0; i < rowCount; i++){
				// Each element must be a String or the cast fails. Each line advances y by its own
				// measured height plus 2 px.
				String setence = (String)this.setenceList.get(i);
				g.drawString(setence, (int)sentenceX, (int)sentenceY);
				sentenceY = sentenceY + GAP_BETWEEN_LINE + org.eclipse.draw2d.FigureUtilities.getStringExtents(setence, contentFont).height;
			}
		}
		// This pops the state pushed before the background fill. restoreState then resets the
		// caller's graphics.
		g.popState();
		g.dispose();
		graphics.restoreState();

	}

	

}
