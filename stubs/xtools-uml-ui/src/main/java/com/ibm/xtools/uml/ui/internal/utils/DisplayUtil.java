// Stand-in for com.ibm.xtools.uml.ui.internal.utils.DisplayUtil of the UML modeller's UI (another product, not
// served): the shell its dialogs open on.
package com.ibm.xtools.uml.ui.internal.utils;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DisplayUtil {

	/** The shell of the active workbench window, else the display's active shell (null for none). */
	public static Shell getDefaultShell() {
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window != null) {
				return window.getShell();
			}
		}
		return Display.getDefault().getActiveShell();
	}
}
