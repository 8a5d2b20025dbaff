/*
 * Stops a service chosen in the explorer once the user confirms it, by sending a stop command
 * through an OperatorAction tied to the command channel of the service's server. run takes the
 * first element of the selection set through setSelection, builds a display label and a STOP
 * command from it, and asks for confirmation. After a successful stop the service is reloaded, its
 * status decoration refreshed and the explorer selection reset to it. The private tree helpers
 * walk explorer nodes and call refresh on each IOperObject they reach.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.OperatorNode;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ServicesNode;
import com.ibm.datatools.cac.console.ui.services.IConsoleStatusDecorationService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRefreshNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.OperService;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * 
 * This class is used to stop service managed by CAC
 *
 */
public class StopServiceAction extends AbstractAction {
	/**
	 * run casts this to IStructuredSelection and refreshServicesNode casts it to TreeSelection, so
	 * it must be set to a matching type before either runs.
	 */
	private ISelection selection;

	/**
	 * @param selection the selection to set
	 */
	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	/**
	 * @return the selection
	 */
	protected ISelection getSelection() {
		return selection;
	}

	/**
	 *Stop selected Service
	 */
	public void run(IAction action) {
		String sStoppingObject = null;
		CacCmd cmd = null;
		OperService service = null;
		String sStoppingServiceCommand = null;
	   	boolean result = true; // success flag
	   	Object obj = ((IStructuredSelection)selection).getFirstElement();
		if (obj instanceof OperService) {
			service = (OperService) obj;
			// The label joins the trimmed name and class type, so name "ABC " with class type "T1"
			// gives "ABC [T1]".
			sStoppingObject = new StringBuffer(service.getName().trim()).append(" [") //$NON-NLS-1$
			.append(service.getServiceRecord().getClassType().trim())
			.append("]").toString(); //$NON-NLS-1$
			cmd = service.getOperServer().getCommand();
			// Trailing NUL included, so name "ABC" gives "STOP,SERVICE=ABC" followed by \0.
			sStoppingServiceCommand = new StringBuffer("STOP,SERVICE=").
			append(service.getName().trim()).
			append("\0").toString(); //$NON-NLS-1$
			
			// Only an exact "YES" answer goes on to send the command.
			String response = confirmDelete(sStoppingObject);
			if (response.equals("YES")) {
				OperatorAction operatorAction = new OperatorAction();
	   			operatorAction.setCmd(cmd);
	   			operatorAction.setOperCommand(sStoppingServiceCommand);
	   			operatorAction.setObjectFullName(sStoppingObject);
	   			operatorAction.setActionType(23);
				operatorAction.setCommandType(4);
				result = operatorAction.executeAction();
				if (result) {
					service.refresh();
					// Refresh one more time if tasks are still listed
					if (!service.getTasks().isEmpty()) {
						service.refresh();
					}
					IConsoleStatusDecorationService serviceMgr = IServicesManager.INSTANCE
					.getServerStatusDecorationService();
					// The decoration update is skipped when no decoration service is available.
					if (serviceMgr != null) 
						serviceMgr.refreshDecoration(new Object[] {service});
					IServicesManager.INSTANCE.getConsoleExplorerContentService().updateSelection(
							                                           new StructuredSelection(service));
				}
			}
		}

	}


	private String confirmDelete(String deleteingObject) {
		String response = ClassicConstants.
		queryOne(Messages.STOP_SERVICE_TITLE,
				NLS.bind(Messages.STOP_SERVICE_CONFIRMATION2,
						new Object[] {deleteingObject}));
		return response;
	}
	
	/**
	 * Only the first tree path is read; the ServicesNode nearest the root on it is refreshed, and
	 * nothing happens when the path holds none.
	 */
	private void refreshServicesNode() {
		TreePath[] path = ((TreeSelection)selection).getPaths();
		for (int i=0; i<path[0].getSegmentCount(); i++) {
			if (path[0].getSegment(i) instanceof ServicesNode) {
				ServicesNode node = (ServicesNode)path[0].getSegment(i);
				refreshVirtualNode(node);
				return;
			}
		}
	}
	
    /**
     * Operator nodes refresh each IOperObject child and then their server. Root nodes are left
     * alone. Any other node is emptied first and then rebuilt by its own refresh if it is an
     * IRefreshNode. Otherwise its IOperObject parent is refreshed, or a virtual parent is handled
     * the same way, walking up until one of these cases stops it.
     */
    private void refreshVirtualNode(IVirtualNode virtualNode) {
		if (virtualNode instanceof IOperatorNode) {
			refreshOperObject(virtualNode.getChildrenArray());
			OperatorNode opNode = (OperatorNode) virtualNode;
			if (opNode.getOperServer() != null)
				opNode.getOperServer().refresh();
		} else if (!(virtualNode instanceof IRootNode)){
			Object object = virtualNode.getParent();
			virtualNode.removeAllChildren();
			if (virtualNode instanceof IRefreshNode) {
				((IRefreshNode) virtualNode).refresh();
			} else if (object instanceof IOperObject) {
				refreshOperObject((IOperObject) object);
			} else if (object instanceof IVirtualNode) {
				refreshVirtualNode((IVirtualNode) object);
			}
		}
	}
	
	/**
	 * refreshes the catalog objects if they are IOperObject
	 * @param catalogObjects the catalog objects to refresh
	 */
    private void refreshOperObject(Object[] catalogObjects) {
		// Elements that are not IOperObject, null entries included, are skipped.
		int n = catalogObjects.length;
		for (int i = 0; i < n; i++) {
			if (catalogObjects[i] instanceof IOperObject) {
				((IOperObject) catalogObjects[i]).refresh();
			}
		}
	}
	
    /**
     * refreshes the catalog object if they are IOperObject
     * @param catalogObject the catalog object to refresh
     */
    private void refreshOperObject(IOperObject catalogObject) {
		// Wraps the object in a one-element array so the loop above does the work.
		refreshOperObject(new IOperObject[]{catalogObject});
	}
}
