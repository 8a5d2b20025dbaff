/*
 * Opens the connected-server dialog and keeps the selected servers from the most recent OK, so
 * getUserSelection can read them later.
 */
package com.ibm.datatools.cac.console.ui.services;

import com.ibm.datatools.cac.console.ui.dialogs.ConnectedServerDialog;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

import org.eclipse.jface.dialogs.Dialog;

/*
 * opens the connected server dialog and keeps the selected servers
 */
public class ConnectedConsoleDialogService implements IConnectedConsoleDialog {

	private IOperatorNode[] connection;

	public int open() {
		ConnectedServerDialog dialog = new ConnectedServerDialog();
		int result = dialog.open();
		if (result == Dialog.OK) {
			connection = dialog.getSelectedServers();
		}
		return result;
	}
	public IOperatorNode getUserSelection(){
		// Returns a node only when exactly one server was selected; selecting several gives null.
		return connection.length == 1 ? connection[0] : null;
	}
}
