/*
 * Reconnects the selected operator nodes one at a time, with model notifications driving each next
 * attempt. execute copies the selection into the shared list, registers with ModelRoot as a sub
 * change listener, and skips entries until connectNext starts a connection. The head of the list
 * is the node whose load is pending. Each "model_loaded" event drops that head and starts the next
 * node, and the listener is removed once the list is empty.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.explorer.content.ConsoleExplorerConfiguration;
import com.ibm.datatools.cac.console.ui.util.ServerUIDebugOptions;
import com.ibm.datatools.cac.console.ui.util.logging.Logger;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;

import java.util.ArrayList;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ReconnectServerHandler extends AbstractHandler implements IChangeListener {

	/**
	 * Pending selected elements; index 0 is the element currently being connected or tried.
	 */
	private ArrayList<ISelection> selected;
	private IOperatorNode node;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Object obj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
		if (!(obj instanceof IStructuredSelection)) {
			return null;
		}		
		IStructuredSelection selection = (IStructuredSelection) obj;
		
		selected = new ArrayList<ISelection>();
		selected.addAll(selection.toList());
		// attach to model changes
		ModelRoot.INSTANCE.addSubChangeListener(this);
		// processing is continued on model changes
		while (!selected.isEmpty() && !connectNext()) {
			// Non-operator entries, and nodes whose restore returns false or throws, are dropped
			// at once, with no wait for an event.
			selected.remove(0);
		}
				
		// if any connections we are waiting for, then we have nothing to do
		if (selected.isEmpty()) {
			// otherwise, we are done, so remove listener
			ModelRoot.INSTANCE.removeSubChangeListener(this);
		}		
		return null;
	}
				
	/**
	 * Tries the head element only: it stores it in node and returns restoreOperatorInfo's result.
	 * It returns false for non-operator elements and for exceptions, which are logged.
	 */
	private boolean connectNext() {
		Object obj = selected.get(0);
		if (obj != null && obj instanceof IOperatorNode) {
			node = (IOperatorNode) obj;
			try {
				return new ConsoleExplorerConfiguration().restoreOperatorInfo(node, node.getOperatorInfo());
			} catch (Exception e) {
				Logger.log(this, e, ServerUIDebugOptions.SERVER_EXPLORER_LOG);
			}
		}
		return false;
	}

	@Override
	public void statusChanged(ModelChangeEvent event) {			
	}

	@Override
	public void modelChanged(ModelChangeEvent event) {
		// Example with a selection [A, B, C] where B is not an operator node: execute starts A. On
		// A's load event, A is removed, B fails and is removed, and C starts. On the next load
		// event C is removed, the list is empty, and the listener detaches.
		if (event.getNotificationType() == "model_loaded") {
			// Guards against an event that arrives after the list has already emptied.
			if (!selected.isEmpty()) {
				selected.remove(0);
			}
			while (!selected.isEmpty() && !connectNext()) {
				selected.remove(0);
			}
			// all selected nodes are handled, so stop listening for model changes
			if (selected.isEmpty()) {
				ModelRoot.INSTANCE.removeSubChangeListener(this);
			}
		}
	}
	

}
