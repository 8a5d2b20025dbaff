/*
 * Opens the connection dialog without an existing node, on the active shell of the current
 * display; the handler always returns null.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.wizards.connection.ConnectionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class AddConnectionHandler extends AbstractHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ConnectionDialog dialog = new ConnectionDialog(Display.getCurrent().getActiveShell());
		// create() builds the dialog's controls before open() shows them.
		dialog.create();
		dialog.open();
		return null;
	}
}
