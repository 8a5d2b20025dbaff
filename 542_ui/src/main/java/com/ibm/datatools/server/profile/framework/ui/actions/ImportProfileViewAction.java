/*
 * Opens the profile import wizard as a modal dialog on the active shell when the view action runs;
 * the wizard is created without any input from the selection.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.ui.wizard.ProfileImportWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ImportProfileViewAction implements IViewActionDelegate {

	protected IStructuredSelection currentSelecton;
	
	public ImportProfileViewAction(){

	}
	
	public void init(IViewPart view) {
		
	}

	public void run(IAction action) {
		ProfileImportWizard importProfileWizard = new ProfileImportWizard();
		// Display.getCurrent() returns a display only on the UI thread, so run must be called
		// there for the shell lookup to work.
		WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), importProfileWizard);
		wizardDialog.open();	
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if(selection instanceof IStructuredSelection){
			currentSelecton = (IStructuredSelection)selection;
		}
	}

}
