// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.PrintHelperUtil of the graphical
// modelling runtime (not served): the print scale (a percentage, or the pages wide and tall to fit) and the
// bounds a diagram's print covers.
package org.eclipse.gmf.runtime.diagram.ui.printing.internal.util;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.PageBreaksFigure;
import org.eclipse.gmf.runtime.diagram.ui.internal.pagesetup.PageInfoHelper;

public class PrintHelperUtil {

	private static int scale = 100;

	private static int scaleToWidth = 1;

	private static int scaleToHeight = 1;

	private PrintHelperUtil() {
	}

	public static int getScale() {
		return scale;
	}

	public static void setScale(int percent) {
		scale = percent;
	}

	public static int getScaleToWidth() {
		return scaleToWidth;
	}

	public static void setScaleToWidth(int pages) {
		scaleToWidth = pages;
	}

	public static int getScaleToHeight() {
		return scaleToHeight;
	}

	public static void setScaleToHeight(int pages) {
		scaleToHeight = pages;
	}

	/** The bounds of the diagram's contents (the page break figures left out when asked). */
	public static Rectangle getPageBreakBounds(DiagramEditPart diagramEditPart, boolean ignorePageBreaks) {
		return PageInfoHelper.getChildrenBounds(diagramEditPart, ignorePageBreaks ? PageBreaksFigure.class : null);
	}
}
