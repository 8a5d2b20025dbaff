/*
 * Opens the wizard that adds artifacts to a deployment group. The group comes from the artifacts
 * folder node that is first in the given selection provider's selection.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.wizard.AddArtifactsToDeploymentGroupWizard;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.SelectionListenerAction;

public class AddArtifactsToGroupAction extends SelectionListenerAction {

	protected ISelectionProvider provider;
	
	public AddArtifactsToGroupAction(String text, ISelectionProvider provider) {
		super(text);
		setText(text);
		this.provider = provider;
	}

	/**
	 * Asserts that the first selected element is an artifacts folder, then reads the selection
	 * again to get its group. The dialog opens on the current display's active shell, and
	 * Display.getCurrent() is only non-null on the UI thread.
	 */
	public void run() {
		Assert.isTrue(((IStructuredSelection)provider.getSelection()).getFirstElement()instanceof DeploymentGroupArtifactsFolder);
		IDeploymentGroup group = ((DeploymentGroupArtifactsFolder)((IStructuredSelection)provider.getSelection()).getFirstElement()).getDeploymentGroup();
		AddArtifactsToDeploymentGroupWizard wizard =
				new AddArtifactsToDeploymentGroupWizard(group);						
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(),wizard);
		dialog.open();
	}

}
