/*
 * Opens the connection dialog for the selected server node so its connection settings can be
 * edited. The first element of the stored selection is cast to IOperatorNode and passed to the
 * dialog, unlike AddConnectionAction, which passes no node.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.wizards.connection.ConnectionDialog;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class EditConnectionAction extends AbstractAction {
	private ISelection selection;
	
	@Override
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	@Override
	protected ISelection getSelection() {
		return this.selection;
	}

	public void run(IAction action) {
        final ConnectionDialog dialog = new ConnectionDialog(	Display.getCurrent().getActiveShell(),
				((IOperatorNode)((IStructuredSelection) selection).getFirstElement()));				  
        dialog.create();
        dialog.open();
	}
}
