/*
 * Removes a saved server connection from the operator manager after the user confirms a message
 * that names it. Only the first selected element is used, and it is cast to IOperatorNode.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;

public class DeleteServerHandler extends AbstractHandler {
		
    /**
     * Binds the trimmed connection name into the delete-connection message and returns the
     * dialog's answer string.
     */
    private String confirmDelete(IOperatorNode connection)
    {
    	String response = ClassicConstants.queryOne(
    			Messages.DELETE_CONNECTION_TITLE,
    			NLS.bind(Messages.DELETE_CONNECTION_MSG, 
    					new Object[] { connection.getName().trim() }
    					));
    	
    	return response;
    }

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object obj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
	    if (obj instanceof IStructuredSelection) {
	    	IStructuredSelection selection = (IStructuredSelection) obj;
	        IOperatorNode connection = (IOperatorNode) selection.getFirstElement();
	        
	        String response = confirmDelete(connection);
	        
	        // Only an exact "YES" removes the connection's operator info; any other answer leaves
	        // the connection in place.
	        if((response.equals("YES")))
	        {
	        	CACOperPlugin.getDefault().getOperatorManager().removeOperatorInfo(connection.getOperatorInfo());
	        }
	    }
		return null;
	}
}
