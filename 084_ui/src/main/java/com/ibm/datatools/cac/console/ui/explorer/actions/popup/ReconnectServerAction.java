/*
 * Reconnects each selected server node by restoring its saved operator connection through the
 * explorer configuration. The selection is held in a static field shared by every instance, and
 * run walks all selected elements, skipping any that are not operator nodes.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerConfiguration;
import com.ibm.datatools.cac.console.ui.util.ServerUIDebugOptions;
import com.ibm.datatools.cac.console.ui.util.logging.Logger;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ReconnectServerAction extends AbstractAction {
	
	private static ISelection	selection = null;
	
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
			if (element == null || !(element instanceof IOperatorNode)) {
				continue;
			}
			
			IOperatorNode  operNode	= (IOperatorNode) element;
		
			try {
				// A new configuration object is made for each node, and the node is restored from
				// its own OperatorInfo.
				new ConsoleExplorerConfiguration().restoreOperatorInfo (operNode, operNode.getOperatorInfo());
			} catch (Exception e) {
				Logger.log( this, e, ServerUIDebugOptions.SERVER_EXPLORER_LOG);
			}	
		}
	} 
}
