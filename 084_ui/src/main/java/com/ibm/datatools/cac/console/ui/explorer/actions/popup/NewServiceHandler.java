/*
 * Opens the service-configuration wizard for the server that owns the first selected explorer
 * node, and refreshes that server once the wizard finishes. The selection is read from the active
 * workbench page rather than from the event. A non-structured selection, or a first element that
 * is neither a config-record node nor a services node, ends the command without opening a dialog.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ConfigRecordNode;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ServicesNode;
import com.ibm.datatools.cac.console.ui.wizards.config.ServiceConfigWizard;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class NewServiceHandler extends AbstractHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
        if (!(selectedObj instanceof IStructuredSelection)) {
            return null;
        }
		IStructuredSelection selection 			= (IStructuredSelection) selectedObj;		
		Object obj = selection.getFirstElement();
		OperServer 		operServer = null;
		
		if(obj instanceof ConfigRecordNode){
			// Both accepted node kinds keep the server as their parent, and the cast depends on
			// that.
			operServer 	= (OperServer)((ConfigRecordNode)obj).getParent();
		} else if(obj instanceof ServicesNode) {
			operServer	= (OperServer)((ServicesNode)obj).getParent();
		}else{
			return null;
		}
	
		ServiceConfigWizard wizard = new ServiceConfigWizard(operServer, true);
		ExtendedWizardDialog dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()) {
		};
		dialog.create();
		int iResult = dialog.open();
		// IMessageProvider.NONE is 0, the same value that open() returns for OK, so the refresh
		// runs only when the wizard is finished. Cancel returns 1 and skips it.
		if (iResult == IMessageProvider.NONE) {
			operServer.refresh();
		}
		return null;
	}

}
