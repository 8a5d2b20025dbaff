/*
 * Removes a saved server connection after the user confirms. run casts the first selected element
 * to IOperatorNode, shows a confirmation naming the trimmed node name, and on a YES answer passes
 * the node's OperatorInfo to the inherited operatorManager for removal.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class DeleteServerAction extends AbstractAction {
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
	    
	    // Only the first selected node is removed, and the cast assumes it is an IOperatorNode.
	    IOperatorNode connection = (IOperatorNode) ((IStructuredSelection) selection).getFirstElement();
	    
		String answer = confirmDelete(connection);
		if (answer.equals("YES")) {                                                 //$NON-NLS-1$
        	operatorManager.removeOperatorInfo(connection.getOperatorInfo());
		}
	}
	
	private String confirmDelete(IOperatorNode connection) {
        // The node name is trimmed before it is bound into the message.
        return ClassicConstants.queryOne(Messages.DELETE_CONNECTION_TITLE  , NLS.bind(Messages.DELETE_CONNECTION_MSG, new Object[]{connection.getName().trim()})); 
	}
}
