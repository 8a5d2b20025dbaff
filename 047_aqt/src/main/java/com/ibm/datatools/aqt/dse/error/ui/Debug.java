/*
 * Offers static helpers for tracing error-dialog layout: a colour picker that cycles through six
 * system colours, a call count with three running sums for stages of resizing a scrolled
 * composite, and two lists of points. Each group pairs a clear method that resets its state with a
 * report method that prints it. All state is static and shared by every caller.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.SimpleDateFormat;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

/**
 * This class contains helper functions that are used to debug the
 * error dialog.
 */
@Deprecated
public class Debug {

    /**
     * Formats time stamps as hour, minute, second and millisecond.
     */
    private static final DateFormat df = new SimpleDateFormat("HH:mm:ss.SSS");     //$NON-NLS-1$
    
    private static final int [] colors = new int []{SWT.COLOR_YELLOW,
                                                    SWT.COLOR_RED,
                                                    SWT.COLOR_BLUE,
                                                    SWT.COLOR_CYAN,
                                                    SWT.COLOR_GREEN,
                                                    SWT.COLOR_MAGENTA
    };
       
    @SuppressWarnings("unused")
    private static Color getColor(int index, Widget widget) {
        Color color = null;
        Display display = widget.getDisplay();
        // The modulo wraps the index over the six colours, so index 7 gives 7 % 6 = 1, which is
        // COLOR_RED.
        int colorIndex = index % colors.length;
        
        // System colours belong to the display, so the caller must not dispose them.
        color = display.getSystemColor(colors[colorIndex]);
        
        return color;
    }

    /**
     * Track timing of resizeScrolledComposite() on dialog
     */
    private static int resizeScrolledCompCount = 0;
    private static long resizeScrolledCompComputeSize = 0;
    private static long resizeScrolledCompSetMinSize = 0;
    private static long resizeScrolledCompLayout = 0;
    
    @SuppressWarnings("unused")
    private static void clearResizeScrolledComp() {
        resizeScrolledCompCount = 0;
        resizeScrolledCompComputeSize = 0;
        resizeScrolledCompSetMinSize = 0;
        resizeScrolledCompLayout = 0;
    }

    @SuppressWarnings("unused")
    private static void reportResizeScrolledComp() {
        System.out.println("\n\nresizeScrolledCompCount..........: " + resizeScrolledCompCount);
        System.out.println("resizeScrolledCompComputeSize sum: " + resizeScrolledCompComputeSize);
        // Each average is printed only when the count is positive, which avoids division by zero;
        // integer division truncates, so a sum of 10 over 4 calls prints 2.
        if (resizeScrolledCompCount > 0)
            System.out.println("resizeScrolledCompComputeSize avg: " + resizeScrolledCompComputeSize / resizeScrolledCompCount);
        System.out.println("resizeScrolledCompSetMinSize sum.: " + resizeScrolledCompSetMinSize);
        if (resizeScrolledCompCount > 0)
            System.out.println("resizeScrolledCompSetMinSize avg.: " + resizeScrolledCompSetMinSize / resizeScrolledCompCount);
        System.out.println("resizeScrolledCompLayout sum.....: " + resizeScrolledCompLayout);
        if (resizeScrolledCompCount > 0)
            System.out.println("resizeScrolledCompLayout avg.....: " + resizeScrolledCompLayout / resizeScrolledCompCount);
    }


    /**
     * Created eagerly, unlike computeSizeList, so reportPointList works before any clear call.
     */
    private static List<Point> pointList = new LinkedList<Point>();

    @SuppressWarnings("unused")
    private static void clearPointList() {
        // Creates the list again if it was set to null, otherwise empties it in place.
        if (pointList == null)
            pointList = new LinkedList<Point>();
        else
            pointList.clear();
    }

    @SuppressWarnings("unused")
    private static void reportPointList() {
        System.out.println("\n\nPointList: ");
        for (Point point : pointList) {
            System.out.println(point);
        }
    }

    /**
     * Stays null until clearComputeSizeList runs, so that method must be called before
     * reportComputeSizeList.
     */
    private static List<Point> computeSizeList;
    @SuppressWarnings("unused")
    private static void clearComputeSizeList() {
        if (computeSizeList == null)
            computeSizeList = new LinkedList<Point>();
        else
            computeSizeList.clear();
    }

    @SuppressWarnings("unused")
    private static void reportComputeSizeList() {
        // Writes to standard error, while the other reports write to standard output.
        System.err.println("\n\nreportComputeSizeList:");
        for (Point point : computeSizeList)
            System.err.println("  " + point);
    }
}
