/*
 * Stops the selected service after the user confirms. For a service whose trimmed class type is
 * "PAA", the server is disconnected from the PAA first. The stop command then runs through an
 * OperatorAction. On success every service of the same server is refreshed and redecorated, and
 * the explorer reselects the stopped service. A first element that is not an OperService, or any
 * answer other than "YES", does nothing.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.services.IConsoleStatusDecorationService;
import com.ibm.datatools.cac.console.ui.services.IServicesManager;
import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperService;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_Disconnect;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;

import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;

public class StopServiceHandler extends AbstractHandler {

	/**
	 * Returns the query dialog's answer text, which execute compares with "YES".
	 */
	private String confirmDelete(String deleteingObject) {
		return ClassicConstants.queryOne(Messages.STOP_SERVICE_TITLE,NLS.bind(Messages.STOP_SERVICE_CONFIRMATION2,new Object[] { deleteingObject }));
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
        if (!(selectedObj instanceof IStructuredSelection)) {
            return null;
        }
		IStructuredSelection selection 			= (IStructuredSelection) selectedObj;
		String 			sStoppingObject		= null;
		CacCmd 			cmd 					= null;
		OperService		service				= null;
		String			sStoppingServiceCommand 	= null;
		boolean   result						= true;
		
		Object obj = selection.getFirstElement();
		if (obj instanceof OperService){
			service = (OperService)obj;
			// Example: name " ABC " with class type "XYZ " becomes "ABC [XYZ]", which is shown in
			// the prompt and passed as the object name.
			sStoppingObject = new StringBuilder(service.getName().trim()).append(" [").append(service.getServiceRecord().getClassType().trim()).append("]").toString();		
			cmd 	   		  		= (service.getOperServer()).getCommand();
			// For service "ABC" this builds "STOP,SERVICE=ABC" with a trailing NUL character,
			// matching the start command's form.
			sStoppingServiceCommand 	= new StringBuilder("STOP,SERVICE=").append(service.getName().trim()).append('\0').toString();
			String response = confirmDelete(sStoppingObject);
			if (response.equals("YES")) {
				// The class type is compared after trimming, like the label built above.
				if (service.getServiceRecord().getClassType().trim().equals("PAA")){
					// disconnect from the PAA before executing the stop command
					PAARequest_Disconnect request = new PAARequest_Disconnect(service.getOperServer());
					// This disconnect happens only after confirmation and before the stop command
					// is sent.
					request.disconnectFromPAA();	
				}
				
				OperatorAction operatorAction = new OperatorAction();
				operatorAction.setCmd(cmd);
				operatorAction.setOperCommand(sStoppingServiceCommand);
				operatorAction.setObjName(sStoppingObject);
				// Same action type value as the start handler uses.
				operatorAction.setActionType(1);	
				operatorAction.setServerName(service.getOperServer().getName());
				// When the action fails, no service is refreshed.
				result = operatorAction.executeAction();
				if(result) {
					// The loop below reuses service as its variable, so the stopped service is
					// kept here for the final selection.
					OperService origService = service;
					IConsoleStatusDecorationService serviceMgr = IServicesManager.INSTANCE.getServerStatusDecorationService();
					// Every service on the server is refreshed, not only the stopped one.
					for(Iterator i=service.getOperServer().getServices().iterator() ; i.hasNext() ; ){
						service = (OperService) i.next();
						service.refresh();
						if(!service.getTasks().isEmpty()){
							// Unlike the start handler, the second refresh happens while tasks are
							// still listed.
							service.refresh();  // refresh once more while tasks are still listed
						}
						// Decorations are skipped when the decoration service is null, but the
						// refreshes still run.
						if(serviceMgr != null)
							serviceMgr.refreshDecoration(new Object[] {service});
					}
					// The explorer selection returns to the service that was stopped, not to the
					// last one in the loop.
					IServicesManager.INSTANCE.getConsoleExplorerContentService().updateSelection(new StructuredSelection(origService));
				}
			}
		}
		else {
			return null;
		}		
		return null;
	}

}
