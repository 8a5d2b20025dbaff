/*
 * Opens GenerateMTOcommandsWizard in a wizard dialog and passes it the whole structured selection,
 * so the wizard itself reads the selected items.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.console.ui.wizards.config.GenerateMTOcommandsWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class GenerateMTOcommandsHandler extends AbstractHandler {

	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		

		Object selectedObj = ConsoleUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
	    if (selectedObj instanceof IStructuredSelection) {
	    	IStructuredSelection selection = (IStructuredSelection) selectedObj;
	        GenerateMTOcommandsWizard wizard
	        = new GenerateMTOcommandsWizard(selection);

	        // The dialog is an empty anonymous subclass of ExtendedWizardDialog on the active
	        // shell, and it receives the wizard's help id.
	        ExtendedWizardDialog wizardDialog = new ExtendedWizardDialog(
	            				Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId()){};

	        // create builds the dialog before open shows it; a selection that is not structured
	        // opens nothing.
	        wizardDialog.create();
	        wizardDialog.open();
	    }

		
		return null;
	}
}
