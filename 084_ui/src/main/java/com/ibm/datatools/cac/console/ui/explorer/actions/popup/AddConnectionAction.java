/*
 * Opens the connection dialog on the active shell so the user can define a new server connection,
 * with no existing node passed in. The selection accessors only read and write the field, and the
 * empty delegate callbacks never set it.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.wizards.connection.ConnectionDialog;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class AddConnectionAction implements IViewActionDelegate {
	private ISelection selection;
	
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection() {
		return selection;
	}

	public void run(IAction action) {
        // Display.getCurrent() is non-null only on the UI thread, so run must be invoked there for
        // getActiveShell to work.
        final ConnectionDialog dialog = new ConnectionDialog(Display.getCurrent().getActiveShell());
        dialog.create();
        dialog.open();
	}

	public void init(IViewPart view) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}
}
