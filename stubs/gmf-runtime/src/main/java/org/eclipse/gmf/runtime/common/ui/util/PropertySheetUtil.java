// Stand-in for org.eclipse.gmf.runtime.common.ui.util.PropertySheetUtil of the graphical modelling
// runtime (not served): hands a part's selection to the open properties view.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.PropertySheet;

public final class PropertySheetUtil {

	private PropertySheetUtil() {
	}

	public static void setCurrentPageSelection(IWorkbenchPart part, ISelection selection) {
		if (part == null || part.getSite() == null || part.getSite().getPage() == null) {
			return;
		}
		IViewPart view = part.getSite().getPage().findView(IPageLayout.ID_PROP_SHEET);
		if (view instanceof PropertySheet) {
			((PropertySheet) view).selectionChanged(part, selection);
		}
	}
}
