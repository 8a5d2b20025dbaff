// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.pagesetup.PageInfoHelper of the graphical
// modelling runtime (not served): the page a diagram prints on (its size and margins in inches, from the
// viewer's preference store, letter and half an inch by default) in the logical units of a map mode, and
// the bounds of a diagram's contents.
package org.eclipse.gmf.runtime.diagram.ui.internal.pagesetup;

import java.util.Iterator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.jface.preference.IPreferenceStore;

public class PageInfoHelper {

	public static final String PAGE_WIDTH = "print.page.width"; //$NON-NLS-1$

	public static final String PAGE_HEIGHT = "print.page.height"; //$NON-NLS-1$

	public static final String MARGIN = "print.page.margin"; //$NON-NLS-1$

	private static final int DPI = 72;

	private PageInfoHelper() {
	}

	private static double get(IPreferenceStore store, String key, double dflt) {
		return store == null || !store.contains(key) ? dflt : store.getDouble(key);
	}

	/** The page size; less the margins on each side when asked. */
	public static Point getPageSize(IPreferenceStore store, boolean subtractMargins, IMapMode mm) {
		double margin = subtractMargins ? get(store, MARGIN, 0.5) * 2 : 0;
		double w = get(store, PAGE_WIDTH, 8.5) - margin;
		double h = get(store, PAGE_HEIGHT, 11) - margin;
		return new Point(mm.DPtoLP((int) Math.round(w * DPI)), mm.DPtoLP((int) Math.round(h * DPI)));
	}

	/** The whole page size. */
	public static Point getPageSize(IPreferenceStore store, IMapMode mm) {
		return getPageSize(store, false, mm);
	}

	/** The union of the bounds of the diagram's figures, less those of the class given. */
	public static Rectangle getChildrenBounds(DiagramEditPart diagramEditPart, Class ignoreClass) {
		Rectangle bounds = null;
		for (Iterator i = diagramEditPart.getFigure().getChildren().iterator(); i.hasNext();) {
			IFigure child = (IFigure) i.next();
			if (ignoreClass != null && ignoreClass.isInstance(child)) {
				continue;
			}
			bounds = bounds == null ? child.getBounds().getCopy() : bounds.union(child.getBounds());
		}
		return bounds == null ? new Rectangle() : bounds;
	}
}
