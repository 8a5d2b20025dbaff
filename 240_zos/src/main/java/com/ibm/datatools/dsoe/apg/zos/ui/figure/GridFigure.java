package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;

/**
 * This class is a figure that renders a grid of page boundaries with page
 * numbers for printing the diagram on multiple pages.
 * 
 * 
 */
public class GridFigure extends Figure {
	/** Bolded font used for drawing information. */
	protected static final Font BOLD = new Font(null, "Helvetica", 10, SWT.BOLD);

	/**
	 * Static, so setPrintMargin on any instance affects every later print size computation.
	 */
	private static Insets printMargin = new Insets(0, 0, 0, 0);

	/**
	 * Computes the printable region of the given printer, converting the
	 * print margins from points (1/72 of an inch) to printer pixels.
	 * @param printer Printer to get the print region for.
	 * @return Rectangle representing the printable region in printer pixels.
	 */
	private static Rectangle getPrintRegion(Printer printer) {
		// Compute the amount of padding that the printer driver adds to
		// the sides of the printed image

		org.eclipse.swt.graphics.Rectangle trim = printer.computeTrim(0, 0, 0,
				0);
		org.eclipse.swt.graphics.Rectangle clientArea = printer.getClientArea();
		Point printerDPI = printer.getDPI();
		Rectangle printRegion = new Rectangle();
		// Converts margin points to printer pixels (points * dpi / 72) less the driver's trim,
		// kept no smaller than the client origin. E.g. 36 points at 600 dpi is 300 pixels.
		printRegion.x = Math.max(printMargin.left * printerDPI.x / 72 - trim.width,
				clientArea.x);
		printRegion.y = Math.max(printMargin.top * printerDPI.y / 72 - trim.height,
				clientArea.y);
		// Width runs from the region start to the client's right edge less the right margin in
		// pixels, never less than zero.
		printRegion.width = clientArea.x + clientArea.width	- printRegion.x
				- Math.max(0, printMargin.right * printerDPI.x / 72	- trim.width);
		printRegion.height = clientArea.y + clientArea.height - printRegion.y
				- Math.max(0, printMargin.bottom * printerDPI.y / 72 - trim.height);
		return printRegion;
	}

	/**
	 * Compute the print size in SWT logical pixels
	 * @param p_data PrinterData to get print size for.
	 * @return Dimension representing the print size in logical pixels for the
	 * given printer.
	 */
	public static Dimension getPrintSize(PrinterData p_data) {
		if(p_data == null)
			return null;
		Printer printer = new Printer(p_data);
        // Ratio of printer to screen DPI, e.g. 600/96 = 6.25, so a 5000-pixel region becomes 800
        // logical pixels. Display.getCurrent is null off the UI thread, so this must run there.
        double dpiScale = (double) printer.getDPI().x
                / Display.getCurrent().getDPI().x;
		Rectangle printRegion = getPrintRegion(printer);
		printRegion.width = (int) (printRegion.width / dpiScale);
		printRegion.height = (int) (printRegion.height / dpiScale);
		// The printer is created only to measure it and is disposed before returning.
		printer.dispose();
		return new Dimension(printRegion.width, printRegion.height);
	}

	/**
	 * Set the print margin (in points, 1/72 of an inch).
	 * @param margin the print margin (in points, 1/72 of an inch).
	 */
	public void setPrintMargin(Insets margin) {
		printMargin = margin;
	}

	Rectangle area = null;
	Dimension size = null;
	IFigure main;
	PrinterData p_data = null;
	
	/**
	 * Left-pads with zeros to width w, e.g. (7, 2) gives "07"; longer numbers such as 123 are
	 * unchanged.
	 */
	private String getNumberStringWithAsignedWidth(int num, int w)
	{
		String doc = ""+num;
		int n = w - doc.length();
		for(int i=0;i<n;i++)
		{
			doc="0"+doc;
		}
		return doc;
	}
	
	private int count_x = 0;
	private int count_y = 0;
	
	public int getPageNumber_x()
	{
		return count_x;
	}
	
	public int getPageNumber_y()
	{
		return count_y;
	}

	public GridFigure(Rectangle r, IFigure main, PrinterData p_data) {
		setLayoutManager(new XYLayout());
		size = getPrintSize(p_data);
		this.main = main;
		// Page counts round up. E.g. width 2100 with 800-pixel pages gives 3 columns and a grid
		// width of 2400. Needs a non-null p_data, since size is dereferenced here.
		count_x = r.width/size.width;
		int w = (r.width/size.width)*size.width;
		if(r.width % size.width > 0)
		{
			w+=size.width;
			count_x++;
		}
		int h = (r.height/size.height)*size.height;
		count_y = r.height/size.height;
		if(r.height % size.height > 0)
		{
			h+=size.height;
			count_y++;
		}
		area = new Rectangle(r.x, r.y, w, h);
		addMouseListener(new FigureMouseListener(this));	
		addMouseMotionListener(new FigureMouseListener(this));
	}
	
	public Dimension getPreferredSize(int w, int h)
	{
		return new Dimension(area.width, area.height);
	}
		
	public Rectangle getBounds()
	{
		// Always has origin 0,0, whatever area.x and area.y are.
		return new Rectangle(0,0,area.width, area.height);
	}
	
	/*Paint the page borders and page numbers*/
	protected void paintFigure(Graphics g) {

		for (int i = 0; i < count_y; i++) {
			for (int j = 0; j < count_x; j++) {
				// The label is row then column, e.g. "02-03" for the second row, third column.
				String labelText = getNumberStringWithAsignedWidth(i+1, 2) + "-" + getNumberStringWithAsignedWidth(j+1, 2);
				int width = FigureUtilities.getStringExtents(labelText, BOLD).width;
				int height = FigureUtilities.getStringExtents(labelText, BOLD).height;
				//Draw page number
				int w = width+12;
				int h = height + 4;
				// Places the label box in the bottom-right corner of each page.
				int x = area.x + (j+1)*size.width - w;
				int y = area.y + (i+1)*size.height - h;
				g.drawRectangle(x,y, w, h);
				g.setFont(BOLD);
				g.drawString(labelText, x + 8, 
						y + 4);
				
				//Draw border 
				int border_x = area.x + j*size.width + 1;
				int border_y = area.y + i*size.height + 1;
				g.drawRectangle(border_x, border_y, size.width - 2, size.height - 2);				
			}
		}

	}
	
	//Forwards mouse events to the main figure
	class FigureMouseListener implements MouseListener,
			MouseMotionListener {

		Figure figure_ = null;

		public FigureMouseListener(Figure f) {
			figure_ = f;
		}

		public void mouseDoubleClicked(MouseEvent me) {	
			main.handleMouseDoubleClicked(me);
		}

		public void mousePressed(MouseEvent me) {
			main.handleMousePressed(me);
		}

		public void mouseReleased(MouseEvent me) {
			main.handleMouseReleased(me);
		}

		public void mouseDragged(MouseEvent me) {
			main.handleMouseDragged(me);
		}

		public void mouseEntered(MouseEvent me) {
			main.handleMouseEntered(me);
		}

		public void mouseExited(MouseEvent me) {
			main.handleMouseExited(me);
		}

		public void mouseHover(MouseEvent me) {
			main.handleMouseHover(me);
		}

		public void mouseMoved(MouseEvent me) {
			main.handleMouseMoved(me);
		}
	}
}
