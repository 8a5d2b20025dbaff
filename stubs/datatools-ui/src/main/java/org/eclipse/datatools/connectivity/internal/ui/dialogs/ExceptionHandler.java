// Stands in for the data tools ExceptionHandler (connectivity.ui): shows an exception in an error dialog with
// the exception's status.
package org.eclipse.datatools.connectivity.internal.ui.dialogs;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

public class ExceptionHandler {
	public static void showException(Shell shell, String title, String message, Throwable t) {
		IStatus status = new Status(IStatus.ERROR, "org.eclipse.datatools.connectivity.ui", 0, //$NON-NLS-1$
				t == null || t.getMessage() == null ? message : t.getMessage(), t);
		ErrorDialog.openError(shell, title, message, status);
	}
}
