/*
 * Disconnects each selected server node one at a time, driven by model events. execute copies the
 * selection into a queue and registers this handler as a listener on the model root.
 * disconnectNext starts on the node at the head of the queue, and the next node starts only when a
 * "model_loaded" event arrives. Entries that cannot be disconnected are dropped at once, and the
 * listener is removed once the queue is empty.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.console.ui.util.ServerUIDebugOptions;
import com.ibm.datatools.cac.console.ui.util.logging.Logger;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.messaging.IChangeListener;
import com.ibm.datatools.cac.messaging.ModelChangeEvent;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DisconnectServerHandler extends AbstractHandler implements
		IChangeListener {

	private OperatorInfo info;
	private IOperatorNode node;
	/**
	 * Queue of selected elements not yet finished; its head is the node in progress, and info and
	 * node describe that node.
	 */
	private ArrayList<ISelection> selected;

	public Object execute(ExecutionEvent event) throws ExecutionException {

		Object obj = ConsoleUIPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getSelection();
		if (obj instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) obj;
			selected = new ArrayList<ISelection>();
			selected.addAll(selection.toList());
			ModelRoot.INSTANCE.addSubChangeListener(this);

			// Skips failing or non-node entries until one starts disconnecting; if none does, the
			// queue empties and the listener is removed immediately.
			while (!selected.isEmpty() && !disconnectNext())
				selected.remove(0);

			if (selected.isEmpty())
				ModelRoot.INSTANCE.removeSubChangeListener(this);
		}

		return null;
	}

	/**
	 * Returns true once the head node's disconnect calls finish without an exception. Returns
	 * false for a non-node entry or after logging an exception, and callers then drop that entry.
	 */
	private boolean disconnectNext() {
		Object obj = selected.get(0);
		if (obj != null && obj instanceof IOperatorNode) {
			node = (IOperatorNode) obj;
			info = node.getOperatorInfo();
			try {
				info.disconnect(false);
				OperatorManager.INSTANCE.disconnect(info);
				ProjectRoot.INSTANCE.clearDiagnosticMetricHistory(info
						.getServer());
				return true;
			} catch (Exception e) {
				Logger.log(this, e, ServerUIDebugOptions.SERVER_EXPLORER_LOG);
			}
		}
		return false;
	}

	/**
	 * Reacts only to the disconnect event for the server in progress, then clears its error
	 * message, restores operator rights and refreshes the node.
	 */
	public void statusChanged(ModelChangeEvent evt) {
		if (evt.getNotificationType() == "server_disconnected"
				&& evt.getData() == info) {
			OperServer operServer = node.getOperServer();
			operServer.setErrorMsg("");
			operServer.setOperRights(true);
			node.refresh();
		}
	}

	public void modelChanged(ModelChangeEvent evt) {
		if (evt.getNotificationType() == "model_loaded") {
			// the current node finished disconnecting; continue with the next one
			if (!selected.isEmpty())
				selected.remove(0);
			while (!selected.isEmpty() && !disconnectNext())
				selected.remove(0);

			if (selected.isEmpty())
				ModelRoot.INSTANCE.removeSubChangeListener(this);
		}
	}
}
