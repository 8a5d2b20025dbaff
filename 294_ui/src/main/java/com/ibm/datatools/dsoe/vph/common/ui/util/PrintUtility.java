/*
 * Turns a text message into page figures for printing or preview. It also keeps fonts cached in
 * the JFace font registry, splits text into lines, and measures the printable page in screen
 * pixels. getPrintPages and getPreviewPages follow one path: page size from getPrintSize, lines
 * from parseSetence, pagination by PagesInfo.generatePages, then one figure per PageInfo. The
 * print overloads call run() on a runnable directly, so printing runs on the calling thread.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.apg.zos.ui.print.PageInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;

public class PrintUtility
{
	/**
	 * Both fonts are fetched once when the class loads. They are owned by the font registry and
	 * must not be disposed.
	 */
	public static final Font CONTENT_FONT = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);
	
	public static final Font HEADER_FONT = PrintUtility.getFont("Courier New", 9, SWT.BOLD);
	
	/**
	 * The registry key joins family, size and style. For example, "Courier New", 9 and SWT.NORMAL
	 * give "Courier New90". The first request registers the FontData, and later requests return
	 * the same registry-owned Font.
	 */
	public static Font getFont(String family, int size, int style)
	{
		Font font = null;
		String key = family + Integer.toString(size) + Integer.toString(style);
		if (JFaceResources.getFontRegistry().hasValueFor(key))
		{
			font = JFaceResources.getFontRegistry().get(key);
		}
		else
		{
			JFaceResources.getFontRegistry().put(key, new FontData[]
			{ new FontData(family, size, style) });
			font = JFaceResources.getFontRegistry().get(key);
		}
		return font;
	}

	
	/**
	 * Splits on \n and strips one trailing \r, so CRLF text gives clean lines. StringTokenizer
	 * skips empty tokens, so "a\n\nb" gives ["a", "b"], but a line holding only "\r" becomes "". A
	 * null message gives an empty list.
	 */
	public static List parseSetence(String msg)
	{
		List ret = new ArrayList();
		if(msg == null)
			return ret;
		StringTokenizer st = new StringTokenizer(msg, "\n");
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			if (token.endsWith("\r"))
			{
				token = token.substring(0, token.length() - 1);
			}
			ret.add(token);
		}
		return ret;
	}
	
	/*****************************************************************
	 * Returns the printable region of this printer
	 * @param printer
	 * @return printable region of this printer
	 *****************************************************************
	 */
	private static Rectangle getPrintRegion(Printer printer)
	{
		//we determine the Metric of the current OS: definite the margin of this 
		//printing Job
		org.eclipse.swt.graphics.Rectangle trim = printer.computeTrim(0, 0, 0, 0);
		//we determint the printing region (ClientArea) 
		org.eclipse.swt.graphics.Rectangle clientArea = printer.getClientArea();
		//determine the printer's DPI, the "Dot Per Inch" 
		Point printerDPI = printer.getDPI();
		//we calculate the printing Area according to printer's DPI
		Rectangle printRegion = new Rectangle();
		// Margins are in points, 1/72 inch, and are scaled to printer dots. With PRINT_MARGIN all
		// zero, x is the larger of -trim.width and clientArea.x.
		printRegion.x = Math.max(PrintTextPageFigure.PRINT_MARGIN.left * printerDPI.x / 72 - trim.width, clientArea.x);
		printRegion.y = Math.max(PrintTextPageFigure.PRINT_MARGIN.top * printerDPI.y / 72 - trim.height, clientArea.y);
		// Width runs from x to the right edge of the client area, less the right margin clamped at
		// zero.
		printRegion.width = clientArea.x + clientArea.width - printRegion.x - Math.max(0, PrintTextPageFigure.PRINT_MARGIN.right * printerDPI.x / 72 - trim.width);
		printRegion.height = clientArea.y + clientArea.height - printRegion.y - Math.max(0, PrintTextPageFigure.PRINT_MARGIN.bottom * printerDPI.y / 72 - trim.height);
		return printRegion;
	}
	
	/**
	 * Converts the printable region from printer dots to screen pixels. A null PrinterData or any
	 * Throwable gives null. Off the UI thread Display.getCurrent() is null, so the resulting
	 * exception is also caught and null comes back.
	 */
	public static Dimension getPrintSize(PrinterData p_data)
	{
		try
		{
			if (p_data == null)
				return null;
			Printer printer = new Printer(p_data);
			// Division is done in double, so a 600 DPI printer on a
			// 96 DPI screen gives a scale of 6.25.
			double dpiScale = (double) printer.getDPI().x / Display.getCurrent().getDPI().x;
			Rectangle printRegion = getPrintRegion(printer);
			// For example, a region 4800 dots wide at a scale of 6.25 becomes 768 pixels.
			printRegion.width = (int) (printRegion.width / dpiScale);
			printRegion.height = (int) (printRegion.height / dpiScale);
			printer.dispose();
			return new Dimension(printRegion.width, printRegion.height);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Each figure is placed at the origin, sized to the page and validated, ready to be printed. A
	 * null printer or a null pagination result gives an empty list.
	 */
	public static List getPrintPages(String msg, String headerTitle, String footerTitle, PrinterData printerData, Font printFont, Font headerFont){
		ArrayList<PrintTextPageFigure> figures = new ArrayList<PrintTextPageFigure>();
	
		if (printerData == null)
		{
			return figures;
		}		
		Dimension pageSize = getPrintSize(printerData);
		List setences = parseSetence(msg);
		PagesInfo pages = PagesInfo.generatePages(setences, pageSize, printFont, headerFont);
		if (pages == null)
		{
			return figures;
		}
		int size = pages.getPageData().size();
		for (int i = 0; i < size; i++)
		{
			PageInfo page = (PageInfo) pages.getPageData().get(i);
			PrintTextPageFigure fig1 = new PrintTextPageFigure(page.getPageData(), headerTitle, footerTitle, pageSize, page.getPage_x(),
					page.getPage_y(), printFont, headerFont);
			Rectangle bounds = new Rectangle();
			bounds.x = 0;
			bounds.y = 0;
			bounds.width = pageSize.width;
			bounds.height = pageSize.height;
			fig1.setBounds(bounds);
			fig1.setFont(printFont);
			fig1.validate();	
			figures.add(fig1);	
		}
		return figures;
	}	
	
	/**
	 * This follows the same path as getPrintPages but builds PagePreviewFigure objects and sets no
	 * bounds on them.
	 */
	public static List getPreviewPages(String msg, String headerTitle, String footerTitle, PrinterData printerData, Font printFont, Font headerFont){
		ArrayList<PagePreviewFigure> figures = new ArrayList<PagePreviewFigure>();	
		if (printerData == null)
		{
			return figures;
		}		
		Dimension pageSize = getPrintSize(printerData);
		List setences = parseSetence(msg);
		PagesInfo pages = PagesInfo.generatePages(setences, pageSize, printFont, headerFont);
		if (pages == null)
		{
			return figures;
		}
		int size = pages.getPageData().size();
		for (int i = 0; i < size; i++)
		{
			PageInfo page = (PageInfo) pages.getPageData().get(i);
			PagePreviewFigure fig1 = new PagePreviewFigure(page.getPageData(), headerTitle, footerTitle, pageSize, page.getPage_x(),
					page.getPage_y(), printFont, headerFont);
			figures.add(fig1);	
		}
		return figures;
	}
	
	public static void print(String msg, String headerTitle, String footerTitle, String printJobname, PrinterData printerData, Font font)
	{
		 // run() is called directly rather than starting a Thread, so the call blocks until
		 // printing ends.
		 TextPrintThread thread = new TextPrintThread(msg,headerTitle, footerTitle, printJobname, printerData, font);
		 thread.run();
	}
	
	public static void print(String printJobname, PrinterData printerData, Image image)
	{
		ImagePrintThread thread = new ImagePrintThread(printJobname, printerData, image);
		thread.run();
	}
	
	public static void print(String msg, String headerTitle, String footerTitle, String printJobname, PrinterData printerData)
	{
		 // Without a font, TextPrintThread falls back to PrintUtility.CONTENT_FONT.
		 TextPrintThread thread = new TextPrintThread(msg,headerTitle, footerTitle, printJobname, printerData);
		 thread.run();
	}
	

	

}
