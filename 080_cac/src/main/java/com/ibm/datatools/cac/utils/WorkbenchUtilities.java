package com.ibm.datatools.cac.utils;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Workbench helpers.
 */
public class WorkbenchUtilities {

	/** The active workbench window, or null when the workbench is not running or has none. */
	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
	}

	/** The view of the active page with the given ID, if it is open (not restored), else null. */
	public static IViewPart getViewPart(String viewId) {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window == null || window.getActivePage() == null)
			return null;
		IViewReference reference = window.getActivePage().findViewReference(viewId);
		return reference == null ? null : reference.getView(false);
	}

	/** The active workbench window's shell, else the display's active shell, else a new shell. */
	public static Shell getActiveShell() {
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbenchWindow w = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (w != null)
				return w.getShell();
		}
		Display d = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Shell s = d.getActiveShell();
		return s != null ? s : new Shell(d);
	}
}
