/*
 * Opens the export-connection dialog on the active shell of the current display; it takes nothing
 * from the selection and always returns null.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.dialogs.ExportConnectionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class ExportConnectionsHandler extends AbstractHandler{
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ExportConnectionDialog dialog = new ExportConnectionDialog(Display.getCurrent().getActiveShell());
		dialog.create();
		dialog.open();
		
		return null;
	}
}
