/*
 * Opens the user-configuration wizard for a selected config-record node or service record, then
 * reloads the owning server's configuration when the dialog closes with OK. A config-record node
 * yields the server through its parent. A service record yields it through its own server
 * reference, and the wizard is then built from the record instead of the server. Any other first
 * element leaves the wizard null, so no dialog opens.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ConfigRecordNode;
import com.ibm.datatools.cac.console.ui.wizards.config.UserConfigWizard;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class NewUserHandler extends AbstractHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
        if (!(selectedObj instanceof IStructuredSelection)) {
            return null;
        }
		IStructuredSelection selection = (IStructuredSelection) selectedObj;
		OperServer 		operServer = null;
		Object obj = selection.getFirstElement();
		
		UserConfigWizard wizard = null;
				
		if(obj instanceof ConfigRecordNode){
			operServer 	= (OperServer)((ConfigRecordNode)obj).getParent();
		    wizard = new UserConfigWizard(operServer, true);
		}
		
		else if(obj instanceof OperServiceRecord){
			operServer 	= ((OperServiceRecord)obj).getOperServer();
		    // Here the wizard gets the service record itself, so it works on that record rather
		    // than on the whole server.
		    wizard = new UserConfigWizard(((OperServiceRecord)obj), true);
		}
		
		
		if(wizard != null){
			ExtendedWizardDialog dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()) {
			};
			dialog.create();
			int iResult = dialog.open();
			// 0 (NONE) equals the OK result. Only then is the server's configuration reloaded, and
			// a cancelled wizard leaves it as is.
			if (iResult == IMessageProvider.NONE) {
				operServer.refreshConfig();
			}
		}
		return null;
	}

}
