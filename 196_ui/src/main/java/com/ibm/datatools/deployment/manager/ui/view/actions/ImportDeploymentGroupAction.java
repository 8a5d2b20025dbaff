/*
 * View action delegate that opens the deployment groups import wizard in a dialog on the current
 * display's active shell; it does not use the view or the selection.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.ui.wizard.DeploymentGroupsImportWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class ImportDeploymentGroupAction implements IViewActionDelegate{

	public void init(IViewPart view) {
		// nothing to do
	}

	public void run(IAction action) {
		DeploymentGroupsImportWizard ew = new DeploymentGroupsImportWizard();
		WizardDialog wd = new WizardDialog(Display.getCurrent().getActiveShell(),ew);
		wd.open();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// nothing to do
	}
}
