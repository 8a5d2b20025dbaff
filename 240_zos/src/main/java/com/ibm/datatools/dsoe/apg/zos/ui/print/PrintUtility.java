/*
 * Turns a block of text into page figures for printing or preview. The text is split into lines,
 * the printer's printable area is measured and scaled to screen units, and PagesInfo lays the
 * lines out into pages. Every page figure then gets the same page size and fonts. It also renders
 * annotated SQL as text by padding each statement line to a shared column and appending its
 * annotations, and it hands print jobs to TextPrintThread. Fonts are cached in the JFace font
 * registry, so repeated requests reuse one instance.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.print;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Display;

/**
 * The utility to print the text context.
 */
public class PrintUtility
{
    /**
     * Default content font, used by TextPrintThread when the caller gives no font; created through
     * getFont so it is held in the JFace registry.
     */
    public static final Font CONTENT_FONT = PrintUtility.getFont("Courier New", 9, SWT.NORMAL);//$NON-NLS-1$

    public static final Font HEADER_FONT = PrintUtility.getFont("Courier New", 9, SWT.BOLD);//$NON-NLS-1$
    


    /**
     * Looks the font up in the JFace font registry under a key made by joining family, size and
     * style, so ("Courier New", 9, SWT.NORMAL) gives "Courier New90". On a miss it registers the
     * font data first and then fetches it, so later calls with the same arguments get the
     * registry's instance.
     */
    public static Font getFont(String familyName, int size, int style)
    {
        Font font = null;
        String key = familyName + Integer.toString(size) + Integer.toString(style);
        if (JFaceResources.getFontRegistry().hasValueFor(key))
            font = JFaceResources.getFontRegistry().get(key);
        else
        {
            JFaceResources.getFontRegistry().put(key, new FontData[] {new FontData(familyName, size, style)});
            font = JFaceResources.getFontRegistry().get(key);
        }
        return font;
    }

    /**
     * Splits the text on '\n' and drops one trailing '\r' from each piece, so "\n" and "\r\n"
     * endings both work; null gives an empty list. StringTokenizer skips empty tokens, so "a\n\nb"
     * yields two entries, while "a\r\n\r\nb" yields three with an empty middle one.
     */
    public static List parseSetence(String msg)
    {
        List ret = new ArrayList();
        if (msg == null)
            return ret;
        StringTokenizer st = new StringTokenizer(msg, "\n");
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            if(token.endsWith("\r"))
            {
                token = token.substring(0,token.length()-1);
            }
            ret.add(token);
        }

        return ret;

    }

    /**
     * get the printer's available size (remove the margin)
     */
    private static Rectangle getPrintRegion(Printer prt)
    {
        // The margins are in points (1/72 inch) and become printer pixels by multiplying by DPI
        // and dividing by 72; a 36-point margin at 600 DPI is 300 pixels. The trim from
        // computeTrim is taken off because that part of the margin is already unprintable.
        org.eclipse.swt.graphics.Rectangle trim = prt.computeTrim(0, 0, 0, 0);
        org.eclipse.swt.graphics.Rectangle clientArea = prt.getClientArea();
        Point printerDPI = prt.getDPI();

        Rectangle printRegion = new Rectangle();
        printRegion.x = Math.max((PrintTextPageFigure.PRINT_MARGIN.left * printerDPI.x) / 72 - trim.width, clientArea.x);
        printRegion.y = Math.max((PrintTextPageFigure.PRINT_MARGIN.top * printerDPI.y) / 72 - trim.height, clientArea.y);
        // Width runs from the region's left edge to the client area's right edge, less the right
        // margin; the margin is clamped at zero so a trim wider than the margin never widens the
        // region.
        printRegion.width = clientArea.x
            + clientArea.width
            - printRegion.x
            - Math.max(0, (PrintTextPageFigure.PRINT_MARGIN.right * printerDPI.x) / 72 - trim.width);
        printRegion.height = clientArea.y
            + clientArea.height
            - printRegion.y
            - Math.max(0, (PrintTextPageFigure.PRINT_MARGIN.bottom * printerDPI.y) / 72 - trim.height);

        return printRegion;
    }

    /**
     * Opens a temporary Printer and divides its printable region by the ratio of printer DPI to
     * screen DPI, so the result is in screen pixels. For example, 600 DPI over 96 DPI is 6.25,
     * turning a 4800-pixel width into 768. Returns null for null data or when anything thrown is
     * caught. Display.getCurrent() is only non-null on a UI thread, so elsewhere this also ends in
     * null.
     */
    public static Dimension getPrintSize(PrinterData p_data)
    {
        try
        {
            if (p_data == null)
                return null;
    
            Printer printer = new Printer(p_data);
            double dpiScale = (double)printer.getDPI().x / (double)Display.getCurrent().getDPI().x;
            Rectangle printRegion = PrintUtility.getPrintRegion(printer);
            printRegion.width = (int)(printRegion.width / dpiScale);
            printRegion.height = (int)(printRegion.height / dpiScale);
    
            printer.dispose();
            return new Dimension(printRegion.width, printRegion.height);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    

    /**
     * Builds one PrintTextPageFigure per page from PagesInfo.generatePages, passing on each page's
     * page_x and page_y. Each figure is sized to the whole page in screen units, given the content
     * font and validated so its layout is done. Returns an empty list for null printer data or
     * when no pages are generated.
     */
    public static List getPrintPages(String msg, String headerTitle, String footerTitle, PrinterData printerData, Font printFont, Font headerFont)
    {
        ArrayList figures = new ArrayList();
       
   
        if (printerData == null)
            return figures;

        Dimension pageSize = PrintUtility.getPrintSize(printerData);

        List setences = PrintUtility.parseSetence(msg);

       

        PagesInfo pages = PagesInfo.generatePages(setences, pageSize, printFont, headerFont);
        if (pages == null)
            return figures;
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
            figures.add(fig);
        }
        return figures;
    }
    
    /**
     * Paginates exactly as getPrintPages does, but wraps each page in a PagePreviewFigure and does
     * not set bounds, font or validate it here.
     */
    public static List getPreviewPages(String msg, String headerTitle, String footerTitle, PrinterData printerData, Font printFont, Font headerFont)
    {
        ArrayList figures = new ArrayList();
       
        if (printerData == null)
            return figures;
        
        Dimension pageSize = PrintUtility.getPrintSize(printerData);

        List setences = PrintUtility.parseSetence(msg);

       

        PagesInfo pages = PagesInfo.generatePages(setences, pageSize, printFont, headerFont);
        if (pages == null)
            return figures;
        int size = pages.getPageData().size();
        for (int i = 0; i < size; i++)
        {
            PageInfo page = (PageInfo)pages.getPageData().get(i);
            PagePreviewFigure fig = new PagePreviewFigure(page.getPageData(), headerTitle, footerTitle, pageSize,
                page.getPage_x(), page.getPage_y(), printFont, headerFont);
            figures.add(fig);
        }
        return figures;
    }

    /**
     * Runs the job on the calling thread: run() is called directly rather than through a new
     * Thread, so the caller waits until printing and image cleanup finish.
     */
    public static void print(String msg,String headerTitle,String footerTitle,String printJobname,PrinterData printerData, Font printFont)
    {
        TextPrintThread thread = new TextPrintThread(msg,headerTitle,footerTitle,printJobname,printerData, printFont);
        thread.run();
    }
    
    /**
     * Same as the other print, but with no content font, so TextPrintThread falls back to
     * CONTENT_FONT.
     */
    public static void print(String msg,String headerTitle,String footerTitle,String printJobname,PrinterData printerData)
    {
        TextPrintThread thread = new TextPrintThread(msg,headerTitle,footerTitle,printJobname,printerData);
        thread.run();
    }

    
    /**
     * Maps the annotation keys known here to the shorter labels printed beside the SQL; any other
     * key gives null.
     */
    private  static String getDisplayName(String name)
    {
    	if("TABLE_CARDF".equals(name))
    	{
    		return "CARDF";
    	}
    	else if("TABLE_NPAGESF".equals(name))
    	{
    		return "NPAGESF";
    	}
    	else if("TABLE_QUALIFIED_ROWS".equals(name))
    	{
    		return "QUALIFIED_ROWS";
    	}
    	else if("COL_CARDF".equals(name))
    	{
    		return "COLCARDF";
    	}
    	else if("COL_LOW2KEY".equals(name))
    	{
    		return "LOW2KEY";
    	}
    	else if("COL_HIGH2KEY".equals(name))
    	{
    		return "HIGH2KEY";
    	}
    	else if("MAX_FREQ".equals(name))
    	{
    		return "MAX_FREQ";
    	}
    	else if("PREDICATE_FF".equals(name))
    	{
    		return "FF";
    	}
    	else
    	{
    	    return null;
    	}
    }
    
    /**
     * Left-aligns the value in a field of len characters by appending spaces, treating null as
     * empty: ("AB", 5) gives "AB   ". Longer values come back whole, not cut.
     */
    private static String getStringWithWidth(String value,int len)
    {
        String originalStr = "";
        StringBuffer out = new StringBuffer();
        
        if(value == null)
        {
            originalStr="";
        }
        else 
        {
            originalStr=value;
        }
        
        if(originalStr.length()<=len)
        {
            int count = len - originalStr.length();
            out.append(originalStr);
            for(int i=0;i<count;i++)
            {
                out.append(" ");
            }
        }
        else
        {
            out.append(originalStr);
        }
        
        return out.toString();
        
    }

    /**
     * Renders the SQL for one query stage as text, one output line per annotated SQL line, with
     * annotations in a shared column to the right; null info gives "". A first pass collects the
     * texts, finds the longest and formats the annotations. A second pass pads each text and
     * appends its annotation string.
     */
    public static String parseAnnotationInfo(AnnotateInfo info,QueryStage stage)
    {
        if(info == null)
        {
            return "";
        }
        
        List input = info.getSQLWithAnnotation(stage);
        List sqlParts = new ArrayList(input.size());
        List annotationParts = new ArrayList(input.size());
        int max = 0;
        for (int i = 0; i < input.size(); i++)
        {
            AnnotateLineValue line = (AnnotateLineValue)input.get(i);
            sqlParts.add(line.getText());
            if (line.getText().length() > max)
            {
                max = line.getText().length();
            }
            String annotations = line.getAnnotations();
            // Annotations are a ';'-separated list of name=value pairs, each written as "
            // LABEL=value": "COL_CARDF=10;PREDICATE_FF=0.5" becomes " COLCARDF=10 FF=0.5". Lines
            // with blank annotations get "" so both lists stay index-aligned.
            if (!"".equals(annotations.trim()) )
            {
                StringTokenizer st = new StringTokenizer(annotations, ";");
                Properties tokens = new Properties();
                StringBuffer buf = new StringBuffer();
                while (st.hasMoreTokens())
                {
                    String token = st.nextToken().trim();
                    int pos = token.indexOf("=");
                    String name = token.substring(0, pos).trim();
                    String value = token.substring(pos + 1).trim();
                    String displayedName =getDisplayName(name);
                    if(displayedName != null)
                    {
                        tokens.setProperty(displayedName, value);
                    }
                    
                    buf.append(" " + displayedName + "=" + value);
                }
                annotationParts.add(buf.toString());
            }
            else
            {
                annotationParts.add("");
            }
        }
        int count = sqlParts.size();
        StringBuffer retStringBuffer = new StringBuffer();
        // Leaves six spaces past the longest text: if it has 40 characters, every text is padded
        // to 46, so each annotation string starts in column 47.
        int SIZE = max + 6;
        for (int i = 0; i < count; i++)
        {
            StringBuffer out = new StringBuffer();
            String part = (String)sqlParts.get(i);
            String anno = (String)annotationParts.get(i);
            out.append(PrintUtility.getStringWithWidth(part, SIZE));
            out.append(anno);
            
            // Ends each line with "\r\n", which parseSetence splits back into lines without the
            // '\r'.
            retStringBuffer.append(out.toString()+"\r\n");
        }
        
        return retStringBuffer.toString();
    }
}
