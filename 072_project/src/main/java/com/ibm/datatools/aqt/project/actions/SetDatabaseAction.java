/*
 * Workbench action that opens the SelectConnectionWizard in a dialog on the active window's shell,
 * initialised with the action's current structured selection, so the selection must be set before
 * run is called.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.wizards.SelectConnectionWizard;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class SetDatabaseAction extends SelectionListenerAction{
	
	protected SetDatabaseAction(String text) {
		super(text);
	}
	
	public void run () {
		SelectConnectionWizard wiz =  new SelectConnectionWizard();
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		wiz.init(window.getWorkbench(), getStructuredSelection());
		WizardDialog dialog = new WizardDialog(window.getShell(), wiz);
		dialog.open();
	}

}
