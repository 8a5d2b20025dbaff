/*
 * JFace action that refreshes selected explorer items. selectionChanged stores the latest
 * structured selection and enables the action only for one element that is neither the root node
 * nor a disconnected operator node. run then iterates that stored selection. Virtual nodes go
 * through refreshVirtualNode, which refreshes an operator node's children and server, and
 * otherwise clears the node and refreshes it, its parent object, or, recursively, its parent node.
 * Oper objects are refreshed directly.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.OperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRefreshNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RefreshAction extends Action {
	/**
	 * Last structured selection seen; a non-structured selection keeps the previous value.
	 */
	private IStructuredSelection selection;

	/**
	 * Calls refresh only on IOperObject entries; other entries are skipped, and an empty array
	 * does nothing.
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
			// The cast to OperatorNode gives access to the server that is refreshed after the
			// children.
			OperatorNode opNode = (OperatorNode) virtualNode;
			if (opNode.getOperServer()!= null) {				
				opNode.getOperServer().refresh(); // then refresh the operator's server
			}
		} else if (!(virtualNode instanceof IRootNode)) {
			Object object = virtualNode.getParent();
			// Children are cleared before any refresh, including when the parent or an ancestor
			// does the refreshing.
			virtualNode.removeAllChildren();
			if (virtualNode instanceof IRefreshNode) {
				((IRefreshNode) virtualNode).refresh();
			} else if (object instanceof IOperObject) {
				refreshOperObject((IOperObject) object);
			}else if (object instanceof IVirtualNode) {				
				// The recursion climbs until it reaches a refreshable node, an oper-object parent,
				// an operator node, or the root, which stops it. Each level clears its own
				// children.
				refreshVirtualNode((IVirtualNode)object);
			}
		}
	}

	private void refreshOperObject(IOperObject catalogObject) {
		this.refreshOperObject(new IOperObject[] { catalogObject });
	}
	
	/**
	 * Callers pass only elements already checked to be IOperatorNode.
	 */
	private boolean isConnected(Object current){
		IOperatorNode operNode = (IOperatorNode)current;
		return operNode.isConnected();			
		}

	protected void setSelection(ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection) selection;
		}
	}

	protected ISelection getSelection() {
		return this.selection;
	}

	public void selectionChanged(IAction action, ISelection sel) {
		if (sel instanceof IStructuredSelection) {
			if (action != null) {
				if (((IStructuredSelection) sel).size() == 1) {
					Object current = ((IStructuredSelection) sel)
							.getFirstElement();
					// For example, a single connected operator node enables the action, while the
					// root, a disconnected operator node, or two selected items disable it.
					if (current instanceof IRootNode||(current instanceof IOperatorNode && !isConnected(current))) {
						action.setEnabled(false);
					} else {
						action.setEnabled(true);
					}
				} else {
					action.setEnabled(false);
				}
			}
		}
		this.setSelection(sel);
	}

	public void run() {
		// Iterates the selection captured by the latest selectionChanged call.
		Iterator iterator = ((IStructuredSelection) this.getSelection())
				.iterator();
		while (iterator.hasNext()) {
			Object selectedObject = iterator.next();
			if (selectedObject instanceof IVirtualNode) {
				this.refreshVirtualNode((IVirtualNode) selectedObject);
			} else if (selectedObject instanceof IOperObject) {
				this.refreshOperObject((IOperObject) selectedObject);
			}
		}
	}
}
