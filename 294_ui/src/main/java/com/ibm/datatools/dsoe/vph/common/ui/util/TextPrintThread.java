/*
 * Prints a text message as one image per page. It builds the same PrintTextPageFigure pages as
 * PrintUtility.getPrintPages and paints each into an image wrapped in an ImageFigure. It hands the
 * list to MultiFigurePrintOperation under the job name, then disposes the printer and the images.
 * PrintUtility.print calls run() directly, so all of this runs on the caller's thread.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.apg.zos.ui.print.PageInfo;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.MultiFigurePrintOperation;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;

class TextPrintThread implements Runnable
{
	private String msg;
	private String headerTitle;
	private String footerTitle;
	private String printJobname;
	private PrinterData printerData;
	/**
	 * A null font means PrintUtility.CONTENT_FONT is used.
	 */
	private Font contendFont = null;
	
		
	/*****************************************************************
	 * Constructor
	 * @param msg
	 * @param headerTitle
	 * @param footerTitle
	 * @param printJobname
	 * @param printerData
	 *****************************************************************
	 */
	public TextPrintThread(String msg, String headerTitle, String footerTitle, String printJobname, PrinterData printerData)
	{
		super();
		this.msg = msg;
		this.headerTitle = headerTitle;
		this.footerTitle = footerTitle;
		this.printJobname = printJobname;
		this.printerData = printerData;
	}
	
	/*****************************************************************
	 * Constructor
	 * @param msg
	 * @param headerTitle
	 * @param footerTitle
	 * @param printJobname
	 * @param printerData
	 * @param font
	 *****************************************************************
	 */
	public TextPrintThread(String msg, String headerTitle, String footerTitle, String printJobname, PrinterData printerData, Font font)
	{
		super();
		this.msg = msg;
		this.headerTitle = headerTitle;
		this.footerTitle = footerTitle;
		this.printJobname = printJobname;
		this.printerData = printerData;
		this.contendFont = font;
	}
	
	/************************************************************************************
	 * @see java.lang.Runnable#run()
	 ************************************************************************************
	 */
	public void run(){
		print();
	}
	
	/*****************************************************************
	 * Prints the text as page images
	 *****************************************************************
	 */
	private void print(){
		// Without printer data nothing is printed and no printer is opened.
		if(printerData == null)
			return;
		Font printFont = null;
		// The header font is always the bold HEADER_FONT, whichever constructor was used.
		Font headerFont = PrintUtility.HEADER_FONT;
		Dimension pageSize = PrintUtility.getPrintSize(printerData);
		List setences = PrintUtility.parseSetence(msg);
		if(this.contendFont == null) {
			printFont = PrintUtility.CONTENT_FONT;
		}
		else {
			printFont = contendFont;
		}
	
		PagesInfo pages = PagesInfo.generatePages(setences, pageSize, printFont, headerFont);
		if (pages == null)
		{
			return;
		}
		List figures = new ArrayList();
		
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
			// The image is freed through disposeResource only after the print operation has
			// finished with it.
			Image img = fig1.makeImage();
			ImageFigure img_fig = new ImageFigure(img);
			img_fig.setBounds(new Rectangle(0, 0,pageSize.width, pageSize.height));
			img_fig.validate();			
			figures.add(img_fig);
		}
		Printer printer = new Printer(printerData);
		MultiFigurePrintOperation op = new MultiFigurePrintOperation(printer, figures);
		// String concatenation turns a null job name into the text "null".
		op.run("" + printJobname);
		printer.dispose();
		// Only ImageFigure entries are disposed, and every entry added above is one.
		for(int i = 0; i < figures.size(); i++){
			Object obj = figures.get(i);
			if(obj instanceof ImageFigure){
				ImageFigure fig = (ImageFigure)obj;
				fig.disposeResource();
			}
		}
	}

}
