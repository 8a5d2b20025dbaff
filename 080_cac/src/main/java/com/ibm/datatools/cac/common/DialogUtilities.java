package com.ibm.datatools.cac.common;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog helpers.
 */
public class DialogUtilities {

	/** Closes every shell of the display but the workbench windows' (those without a parent). */
	public static void closeAllShells() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		for (Shell s : display.getShells())
			if (!s.isDisposed() && s.getParent() != null)
				s.close();
	}
}
