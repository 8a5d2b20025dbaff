/*
 * Lets the user add server profiles to one deployment group chosen in the view. The group comes
 * from the single selected element through OpenDeploymentGroupAction.groupOf, the wizard opens as
 * a modal dialog on that group, and the group is then saved by name through
 * DeploymentGroupManager.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.wizard.AddProfilesToDeploymentGroupWizard;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Adds server profiles to the deployment group of the selected group or Profiles folder (the Add
 * Profiles wizard); the group is saved when the wizard finishes.
 */
public class AddProfilesToGroupAction extends SelectionListenerAction {
	protected ISelectionProvider provider;

	public AddProfilesToGroupAction(String text, ISelectionProvider provider) {
		super(text);
		setText(text);
		this.provider = provider;
	}

	public void run() {
		// groupOf maps a group, its Profiles or Artifacts folder, or a group's profile node to the
		// group; any other element gives null and the action does nothing.
		IDeploymentGroup group = OpenDeploymentGroupAction.groupOf(getStructuredSelection().getFirstElement());
		if (group == null) {
			return;
		}
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				new AddProfilesToDeploymentGroupWizard(group));
		// The save happens only when the dialog closes with OK; on Cancel this method saves
		// nothing.
		if (dialog.open() == Window.OK) {
			DeploymentGroupManager.getInstance().saveDeploymentGroup(group.getName());
		}
	}

	/**
	 * Enabled only for exactly one element that maps to a group, since run only ever looks at the
	 * first element.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		return selection.size() == 1 && OpenDeploymentGroupAction.groupOf(selection.getFirstElement()) != null;
	}
}
