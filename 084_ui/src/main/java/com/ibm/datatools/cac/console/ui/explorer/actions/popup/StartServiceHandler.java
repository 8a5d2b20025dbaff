/*
 * Starts the selected service after the user confirms. The command uses the owning server's
 * command object and runs through an OperatorAction. On success the service is refreshed, its
 * status decoration is updated and the explorer reselects it. A first element that is not an
 * OperService, or any answer other than "YES", does nothing.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.services.IConsoleStatusDecorationService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperService;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;

public class StartServiceHandler extends AbstractHandler {

	/**
	 * Returns the answer text from the query dialog, which execute compares with "YES".
	 */
	private String confirmStart(String deleteingObject) {
		return ClassicConstants.queryOne(Messages.START_SERVICE_TITLE,NLS.bind(Messages.START_SERVICE_CONFIRMATION,new Object[] { deleteingObject }));
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
        if (!(selectedObj instanceof IStructuredSelection)) {
            return null;
        }
		IStructuredSelection selection 			= (IStructuredSelection) selectedObj;
		String 			sStartingObject		= null;
		CacCmd 			cmd 					= null;
		OperService		service				= null;
		String			sStartingServiceCommand 	= null;
		boolean   result						= true;
		
		Object obj = selection.getFirstElement();
		if (obj instanceof OperService){
			service = (OperService)obj;
			// Example: name " ABC " with class type "XYZ " gives the label "ABC [XYZ]", which is
			// used in the prompt and as the action's object name.
			sStartingObject = new StringBuilder(service.getName().trim()).append(" [").append(service.getServiceRecord().getClassType().trim()).append("]").toString();		
			cmd 	   		  		= (service.getOperServer()).getCommand();
			// For service "ABC" this builds "START,SERVICE=ABC" followed by a NUL character.
			sStartingServiceCommand 	= new StringBuilder("START,SERVICE=").append(service.getName().trim()).append('\0').toString();
			String response = confirmStart(sStartingObject);
			if (response.equals("YES")) {
			OperatorAction operatorAction = new OperatorAction();
			operatorAction.setCmd(cmd);
			operatorAction.setOperCommand(sStartingServiceCommand);
			operatorAction.setObjName(sStartingObject);
			// Same action type value as the stop handler uses.
			operatorAction.setActionType(1);	
			operatorAction.setServerName(service.getOperServer().getName());
			// When the action fails, no refresh or selection update happens.
			result = operatorAction.executeAction();
			if(result) {
				service.refresh();
				// A second refresh is made when the first one lists no tasks.
				if(service.getTasks().isEmpty()){
					service.refresh();  // refresh once more if no tasks are listed yet
				}
				IConsoleStatusDecorationService serviceMgr = IServicesManager.INSTANCE.getServerStatusDecorationService();
				// Without a decoration service, only the explorer selection is updated.
				if(serviceMgr != null)
					serviceMgr.refreshDecoration(new Object[] {service});
				IServicesManager.INSTANCE.getConsoleExplorerContentService().updateSelection(new StructuredSelection(service));
			}
			}
		}
		else {
			return null;
		}		
		return null;
	}

}
