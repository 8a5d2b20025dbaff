/*
 * Opens the connection dialog on the connection selected in the explorer so it can be edited; does
 * nothing unless the selection is structured.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.wizards.connection.ConnectionDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class EditConnectionHandler extends AbstractHandler{

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object obj = ConsoleUIPlugin.getDefault().getWorkbench()
		.getActiveWorkbenchWindow().getActivePage().getSelection();
		if (!(obj instanceof IStructuredSelection)) {
			return null;
		}
		IStructuredSelection selection = (IStructuredSelection) obj;
		// The first selected element is passed as the IOperatorNode to edit, and any other
		// selected elements are ignored.
		ConnectionDialog dialog = new ConnectionDialog(Display.getCurrent().getActiveShell(),(IOperatorNode)(selection.getFirstElement()));
		// create() builds the controls before open() shows the dialog.
		dialog.create();
		dialog.open();
		return null;
	}
}
