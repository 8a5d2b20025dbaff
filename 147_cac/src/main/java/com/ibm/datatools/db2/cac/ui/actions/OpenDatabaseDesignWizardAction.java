/*
 * A selection-listener action that opens the new data design project wizard in a modal dialog
 * parented to the active workbench window's shell.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.project.internal.ui.wizard.NewDataDesignProjectWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class OpenDatabaseDesignWizardAction extends SelectionListenerAction implements IAction {

	public OpenDatabaseDesignWizardAction(String text) {
		super(text);
	}

	@Override
	public void run() {
		NewDataDesignProjectWizard wizard = new NewDataDesignProjectWizard();
		// Instantiates the wizard container with the wizard and opens it
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(),
				wizard);
		// create builds the dialog's controls before open shows it and blocks until the wizard is
		// closed.
		dialog.create();
		dialog.open();
		
	}

}
