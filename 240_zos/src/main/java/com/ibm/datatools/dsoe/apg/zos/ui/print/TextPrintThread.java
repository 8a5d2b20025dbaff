/*
 * Prints text as page images. The text is split into lines and paginated as in PrintUtility, and
 * each page figure is drawn into an Image. The images, wrapped in ImageFigures, go to the printer
 * as one job through MultiFigurePrintOperation. The constructors only store their arguments, and
 * run() calls print() directly. The printer and page images are released in a finally block
 * whether the job succeeds or throws.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.MultiFigurePrintOperation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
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
     * Null when built with the five-argument constructor, in which case print falls back to
     * PrintUtility.CONTENT_FONT.
     */
    private Font contendFont = null;

    public TextPrintThread(String msg, String headerTitle, String footerTitle, String printJobname,
        PrinterData printerData)
    {
        this.msg = msg;
        this.headerTitle = headerTitle;
        this.footerTitle = footerTitle;
        this.printJobname = printJobname;
        this.printerData = printerData;

    }
    
    public TextPrintThread(String msg, String headerTitle, String footerTitle, String printJobname,
        PrinterData printerData, Font font)
    {
        this.msg = msg;
        this.headerTitle = headerTitle;
        this.footerTitle = footerTitle;
        this.printJobname = printJobname;
        this.printerData = printerData;
        this.contendFont = font;
    }

    public void run()
    {
        print();
    }

    /**
     * Returns without printing when there is no printer data or when pagination yields no pages;
     * headers always use HEADER_FONT.
     */
    private void print()
    {
        if (printerData == null)
            return;
        Font printFont =null;
        Font headerFont = PrintUtility.HEADER_FONT;

        Dimension pageSize = PrintUtility.getPrintSize(printerData);

        List setences = PrintUtility.parseSetence(msg);

        
        if(contendFont == null)
           printFont = PrintUtility.CONTENT_FONT;
        else 
            printFont = contendFont;

        PagesInfo pages = PagesInfo.generatePages(setences, pageSize, printFont, headerFont);
        if (pages == null)
            return;
        ArrayList figures = new ArrayList();
        int size = pages.getPageData().size();
        for (int i = 0; i < size; i++)
        {
            PageInfo page = (PageInfo)pages.getPageData().get(i);
            PrintTextPageFigure fig = new PrintTextPageFigure(page.getPageData(), headerTitle, footerTitle, pageSize,
                page.getPage_x(), page.getPage_y(), printFont, headerFont);
            Rectangle bounds = new Rectangle();
            bounds.x = 0;
            bounds.y = 0;
            bounds.width = pageSize.width;
            bounds.height = pageSize.height;
            fig.setBounds(bounds);
            fig.setFont(printFont);
            fig.validate();
            
            // Each laid-out page is drawn into an Image at screen-unit size and wrapped in an
            // ImageFigure, which is what the print operation receives.
            Image img = fig.makeImage();
            ImageFigure img_fig =new ImageFigure(img);
            img_fig.setBounds(new Rectangle(0,0,pageSize.width,pageSize.height));
            img_fig.validate();
            figures.add(img_fig);
        }

        Printer printer = new Printer(printerData);
        try
        {
        MultiFigurePrintOperation op = new MultiFigurePrintOperation(printer, figures);
        // The margins are zero here because pageSize already has PrintTextPageFigure.PRINT_MARGIN
        // taken out by getPrintRegion.
        op.setPrintMargin(new Insets(0, 0, 0, 0));
        // Joining with "" turns a null job name into the text "null".
        op.run(printJobname + "");
        }
        finally
        {
        printer.dispose();
        
        
        // Runs inside finally, after the printer is disposed, so every ImageFigure's
        // disposeResource is called even if the print operation throws.
        for (int i = 0; i < figures.size(); i++)
        {

            Object obj = figures.get(i);
            if (obj instanceof ImageFigure)
            {
                ImageFigure fig = (ImageFigure)obj;
                fig.disposeResource();
            }
        }
        }
    }

}
