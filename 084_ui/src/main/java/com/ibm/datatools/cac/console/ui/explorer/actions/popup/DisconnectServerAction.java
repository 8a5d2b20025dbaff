/*
 * Disconnects each selected server node from its operator connection. For every IOperatorNode in
 * the selection it disconnects the OperatorInfo, tells the inherited operatorManager, resets the
 * server's error message and operator rights, and refreshes the node.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.ServerUIDebugOptions;
import com.ibm.datatools.cac.console.ui.util.logging.Logger;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DisconnectServerAction extends AbstractAction {
	
	/**
	 * Static, so the selection is shared by every instance of this action.
	 */
	private static ISelection selection;
	
	@Override
	protected void setSelection(ISelection sel) {
		selection = sel;
	}

	@Override
	protected ISelection getSelection() {
		return selection;
	}

	@Override
	public void run(IAction action) {
		for (Object element : ((IStructuredSelection) selection).toList()) {
			// Null and non-node elements in a multiple selection are skipped rather than failing
			// the whole run.
			if (element == null || !(element instanceof IOperatorNode)) {
				continue;
			}
	
			IOperatorNode  operNode	= (IOperatorNode) element;
			OperatorInfo operInfo	= operNode.getOperatorInfo();
		
			try {
				operInfo.disconnect( false );
				operatorManager.disconnect( operInfo );
				OperServer  operServer = operNode.getOperServer();
				// Clearing the message and setting rights to true leaves the disconnected server
				// with no stale error state before the refresh.
				operServer.setErrorMsg(""); // no currently known errors
				operServer.setOperRights(true);
				operNode.refresh();		
			} catch (Exception ex ) {
				Logger.log( this, ex, ServerUIDebugOptions.SERVER_EXPLORER_LOG);
			}	
		}
	}
}
