/*
 * Starts a service chosen in the explorer once the user confirms it, by sending a start command
 * through an OperatorAction bound to the command channel of the service's server. run reads the
 * first element of the stored selection, which must be an IStructuredSelection set through
 * setSelection beforehand; a first element that is not an OperService does nothing. On success the
 * service is reloaded, its status decoration redrawn and the explorer selection reset to it.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.services.IConsoleStatusDecorationService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperService;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;

public class StartServiceAction extends AbstractAction {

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
	 * Starts the selected service
	 */
	public void run(IAction action) {
		String sStartingObject = null;
		CacCmd cmd = null;
		OperService service = null;
		String sStartingServiceCommand = null;
	   	boolean result = true; // success flag
	   	Object obj = ((IStructuredSelection)selection).getFirstElement();
		if (obj instanceof OperService) {
			service = (OperService) obj;
			// The label for the dialog and the action joins the trimmed name and class type, so
			// name "ABC " with class type "T1" gives "ABC [T1]".
			sStartingObject = new StringBuffer(service.getName().trim()).append(" [") //$NON-NLS-1$
			.append(service.getServiceRecord().getClassType().trim())
			.append("]").toString(); //$NON-NLS-1$
			cmd = service.getOperServer().getCommand();
			// The command text ends in a NUL character, so name "ABC" yields "START,SERVICE=ABC"
			// followed by \0.
			sStartingServiceCommand = new StringBuffer("START,SERVICE=").
			append(service.getName().trim()).
			append("\0").toString(); //$NON-NLS-1$
			String response = confirmStart(sStartingObject);
			// Any answer but an exact "YES" leaves the service untouched.
			if (response.equals("YES")) {
				OperatorAction operatorAction = new OperatorAction();
	   			operatorAction.setCmd(cmd);
	   			operatorAction.setOperCommand(sStartingServiceCommand);
	   			operatorAction.setObjectFullName(sStartingObject);
	   			operatorAction.setActionType(23);
				operatorAction.setCommandType(2);
				result = operatorAction.executeAction();
				if (result) {
					service.refresh(); //refresh the service
					// A first refresh may not list the tasks yet, so an empty list triggers one
					// more refresh and never more than two.
					if (service.getTasks().isEmpty()) {
						// no tasks listed yet, reload once more
						service.refresh();
					}
					IConsoleStatusDecorationService serviceMgr = IServicesManager.INSTANCE
							.getServerStatusDecorationService();
					// Without a decoration service only the explorer selection is updated.
					if (serviceMgr != null) 
						serviceMgr.refreshDecoration(new Object[] {service});
					IServicesManager.INSTANCE.getConsoleExplorerContentService().updateSelection(new StructuredSelection(service));
				}
			}
		}
	}


   private String confirmStart(String deleteingObject) {
		String response = ClassicConstants.
		queryOne(Messages.START_SERVICE_TITLE,
				NLS.bind(Messages.START_SERVICE_CONFIRMATION,
						new Object[] {deleteingObject}));
		return response;
	}

}
