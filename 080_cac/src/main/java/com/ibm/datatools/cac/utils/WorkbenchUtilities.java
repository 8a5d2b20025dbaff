package com.ibm.datatools.cac.utils;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Workbench helpers.
 */
public class WorkbenchUtilities {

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
