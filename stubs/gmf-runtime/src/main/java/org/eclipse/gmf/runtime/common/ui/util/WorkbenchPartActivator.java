// Stand-in for org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator of the graphical modelling
// runtime (not served): shows views (by id, the properties view, the problems view) in the active page.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public final class WorkbenchPartActivator {

	private WorkbenchPartActivator() {
	}

	/** Shows the view of the id in the active page; null when there is no active page or it fails to open. */
	public static IViewPart showView(String viewId) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page == null) {
			return null;
		}
		try {
			return page.showView(viewId);
		} catch (PartInitException e) {
			return null;
		}
	}

	public static IViewPart showPropertySheet() {
		return showView(IPageLayout.ID_PROP_SHEET);
	}

	public static IViewPart showProblemView() {
		return showView(IPageLayout.ID_PROBLEM_VIEW);
	}
}
