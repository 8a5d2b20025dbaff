package com.ibm.datatools.deployment.manager.ui.view.nodes;

import com.ibm.datatools.deployment.manager.ui.wizard.NewDeploymentGroupWizard;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The link the Deployment Manager view shows while there is no deployment group: selecting it
 * opens the New Deployment Group wizard.
 */
public class NewDeploymentGroupLinkNode implements ISelectionChangedListener {
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSelection() instanceof IStructuredSelection
				&& ((IStructuredSelection) event.getSelection()).getFirstElement() == this) {
			NewDeploymentGroupWizard wizard = new NewDeploymentGroupWizard();
			new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();
		}
	}
}
