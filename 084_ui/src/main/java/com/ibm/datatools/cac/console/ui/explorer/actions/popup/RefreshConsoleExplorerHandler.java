/*
 * Command-handler form of the explorer refresh. execute reads the active page's structured
 * selection and refreshes each element. Virtual nodes other than the root go through
 * refreshVirtualNode, and oper objects are refreshed directly. An operator node has its
 * oper-object children refreshed and then its server. Any other node has its children cleared and
 * is refreshed itself if it supports refresh; otherwise its parent object is refreshed, or the
 * walk continues up through parent virtual nodes.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.OperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRefreshNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;

import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RefreshConsoleExplorerHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// getSelection returns null for a non-structured selection, and then there is nothing
		// to refresh.
		ISelection selection = this.getSelection();
		if (selection == null) {
			return null;
		}
		Iterator iterator = ((IStructuredSelection) selection).iterator();
		while (iterator.hasNext()) {
			Object selectedObject = iterator.next();
			// Root nodes are filtered here, and refreshVirtualNode also ignores them, so selecting
			// the root changes nothing.
			if (selectedObject instanceof IVirtualNode && !(selectedObject instanceof IRootNode)) {
				this.refreshVirtualNode((IVirtualNode) selectedObject);
			} else if (selectedObject instanceof IOperObject) {
				this.refreshOperObject((IOperObject) selectedObject);
			}
		}
		return null;
	}
	
	/**
	 * Only IOperObject entries are refreshed; other child types in the array are ignored.
	 */
	private void refreshOperObject(Object[] catalogObjects) {

		for (int i = 0, n = catalogObjects.length; i < n; i++) {
			if (catalogObjects[i] instanceof IOperObject) {
				((IOperObject) catalogObjects[i]).refresh();
			}

		}
	}

	private void refreshVirtualNode(IVirtualNode virtualNode) {

		if (virtualNode instanceof IOperatorNode) {
			refreshOperObject(virtualNode.getChildrenArray()); // refresh the operator node's children first
			// This cast assumes every IOperatorNode here is an OperatorNode, which is needed to
			// reach getOperServer.
			OperatorNode opNode = (OperatorNode) virtualNode;
			if (opNode.getOperServer()!= null) {				
				opNode.getOperServer().refresh(); // then refresh the operator's server
			}
		} else if (!(virtualNode instanceof IRootNode)) {
			// The parent is read before the children are removed, and it decides the fallback
			// refresh target.
			Object object = virtualNode.getParent();
			virtualNode.removeAllChildren();
			if (virtualNode instanceof IRefreshNode) {
				((IRefreshNode) virtualNode).refresh();
			} else if (object instanceof IOperObject) {
				refreshOperObject((IOperObject) object);
			}else if (object instanceof IVirtualNode) {				
				// The walk ends at a refreshable node, an oper-object parent, an operator node or
				// the root. Each node passed clears its children.
				refreshVirtualNode((IVirtualNode)object);
			}
		}
	}

	private void refreshOperObject(IOperObject catalogObject) {
		this.refreshOperObject(new IOperObject[] { catalogObject });
	}

	/**
	 * Returns null unless the active page holds a structured selection, and execute relies on that
	 * null check.
	 */
	public ISelection getSelection(){
    	Object obj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
        if (!(obj instanceof IStructuredSelection)) {
            return null;
        }
        IStructuredSelection selection = (IStructuredSelection) obj;
        return selection;
        
    }

}
