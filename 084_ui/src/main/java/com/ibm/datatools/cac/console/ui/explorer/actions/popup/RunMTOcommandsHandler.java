/*
 * Opens a wizard that runs MTO commands, picking the wizard from the first selected element. A
 * server, or an operator node resolved to its server, gets the console wizard. A ConfigFile gets
 * the project wizard. Any other element leaves the dialog null, so nothing opens. The dialog
 * result is not used, and no refresh follows.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.wizards.config.RunConsoleMTOcommandsWizard;
import com.ibm.datatools.cac.console.ui.wizards.config.RunProjectMTOcommandsWizard;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.db2.cac.ui.nature.ConfigFile;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class RunMTOcommandsHandler extends AbstractHandler {
	public Object execute(ExecutionEvent event) throws ExecutionException {  
		RunConsoleMTOcommandsWizard consoleWizard;
		RunProjectMTOcommandsWizard projectWizard;
		// null marks a selection that matched none of the three kinds and is checked before
		// opening.
		ExtendedWizardDialog dialog=null;
		
		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
        if (!(selectedObj instanceof IStructuredSelection)) {
            return null;
        }
		IStructuredSelection selection = (IStructuredSelection) selectedObj;
		
		if (selection.getFirstElement() instanceof OperServer){
			OperServer operServer = (OperServer)selection.getFirstElement();
			consoleWizard = new RunConsoleMTOcommandsWizard(operServer);
			dialog = 
				new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), consoleWizard, consoleWizard.getHelpId()) {};
		}

		else if (selection.getFirstElement() instanceof IOperatorNode){
				IOperatorNode node = (IOperatorNode)selection.getFirstElement();
				// An operator node is handled by its server, so both console branches build the
				// same wizard.
				OperServer operServer = node.getOperServer();
				consoleWizard = new RunConsoleMTOcommandsWizard(operServer);
				dialog = 
					new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), consoleWizard, consoleWizard.getHelpId()) {};

		}

		else if (selection.getFirstElement() instanceof ConfigFile){
			
			 ConfigFile configFile = (ConfigFile)selection.getFirstElement();
			 // The project wizard works from the configuration file rather than from a live
			 // server.
			 projectWizard = new RunProjectMTOcommandsWizard(configFile);
			 dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), projectWizard, projectWizard.getHelpId()) {};
		}
		
		// create() builds the dialog's controls before open() shows it.
		if (dialog != null){
			dialog.create();
			dialog.open();	

		}
		return null;
	}
}
