/*
 * Opens the schedule-task wizard in a dialog for one selected deployed mart, with enablement
 * limited by updateSelection to that case.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.wizards.ScheduleTaskWizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class AddAdminTaskAction extends SelectionListenerAction{

	public AddAdminTaskAction(String message) {
		super(message);
	}
	
    protected boolean updateSelection(IStructuredSelection selection) {
    	if (super.updateSelection(selection)) {
    		// Enabled only for exactly one element that is a DeployedMart; an empty or multiple
    		// selection disables the action.
    		if (selection.size() == 1 && selection.getFirstElement() instanceof DeployedMart) {
    			return true;
    		}
    	}
    	return false;
    }

	/**
	 * Opens the schedule task wizard for the selected deployed mart.
	 */
	public void run() {
		Object element = getStructuredSelection().getFirstElement();
		if (element instanceof DeployedMart) {			
			ScheduleTaskWizard sscheduleTaskWizard = new ScheduleTaskWizard((DeployedMart) element, null);
			// The dialog is parented to the active workbench window's shell, and open() returns
			// when the user closes it.
			WizardDialog trdDialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), sscheduleTaskWizard);
			trdDialog.open();
		} else {
			// If run is invoked with another element type, it fails loudly, and the message
			// carries that element's class name.
			throw new RuntimeException(DSEMessages.AddAdminTaskAction_InvalidType + element.getClass().getName());
		}
	}
}
