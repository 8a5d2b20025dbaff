// Stands in for the requirements UI's ErrorUtil (com.ibm.xtools.reqpro.ui.internal.util): an error shown to the user
// (in a dialog when the workbench runs, else on the error stream).
package com.ibm.xtools.reqpro.ui.internal.util;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class ErrorUtil {

	public static void openError(String message, Throwable exception) {
		String text = exception == null || exception.getMessage() == null ? message : message + "\n" + exception.getMessage(); //$NON-NLS-1$
		Display display = Display.getCurrent();
		if (display != null && display.getActiveShell() != null) {
			MessageDialog.openError(display.getActiveShell(), "Requirements", text); //$NON-NLS-1$
		} else {
			System.err.println(text);
		}
	}
}
