/*
 * Opens the import-connection dialog on the active shell of the current display without using the
 * explorer selection; execute always returns null.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.dialogs.ImportConnectionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class ImportConnectionsHandler extends AbstractHandler{
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ImportConnectionDialog dialog = new ImportConnectionDialog(Display.getCurrent().getActiveShell());
		// create() builds the dialog's controls before open() shows them.
		dialog.create();
	    dialog.open();

		return null;
	}
}
