/*
 * Imports the deployment groups chosen on a single import page, asking the user before replacing
 * an existing group of the same name. For each clashing group, it deletes the old group and
 * closes, without saving, any open editor found for the group's input. It then registers an EMF
 * copy of the imported group with DeploymentGroupManager and opens that copy in an editor. The
 * Deployment Manager view is refreshed once at the end.
 */
package com.ibm.datatools.deployment.manager.ui.wizard;

import com.ibm.datatools.common.ui.dialogs.ConfirmOverwriteDialog;
import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorInput;
import com.ibm.datatools.deployment.manager.ui.view.actions.OpenDeploymentGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupImportWizardPage;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class DeploymentGroupsImportWizard extends Wizard implements
		IImportWizard {

	protected DeploymentGroupImportWizardPage page;

	public DeploymentGroupsImportWizard() {
		setWindowTitle(ResourceLoader.DeploymentGroupsImportWizard_TITLE);
		setDefaultPageImageDescriptor(DeploymentManagerUIPlugin.getDefault()
				.getImageDescriptor("import_wiz.gif")); //$NON-NLS-1$
	}

	public boolean performFinish() {
		page.saveDialogSettings();
		// rc carries the last dialog answer across iterations. A value of 1 is kept, so later
		// clashes are overwritten without asking; 2 skips only this group; 3 stops the import; any
		// other value overwrites this group and asks again at the next clash. Example: if three
		// selected groups all clash and 1 is chosen at the first prompt, all three are replaced
		// after a single dialog.
		int rc = 0;
		IWorkbenchPage workbenchPage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		for (IDeploymentGroup group : page.getSelectedItems()) {
			if (DeploymentGroupManager.getInstance().checkGroupExists(
					group.getName())) {
				if (rc != 1)
					rc = confirmOverwrite(group);
				if (rc == 3)
					break;
				if (rc == 2)
					continue;
				// delete old deployment group
				IDeploymentGroup oldgroup = DeploymentGroupManager.getInstance()
						.getDeploymentGroup(group.getName());
				// Deletion happens before createDeploymentGroup, so two groups of this name are
				// never registered at the same time.
				DeploymentGroupManager.getInstance().deleteDeploymentGroup(
						oldgroup);
				// close the opened group editor
				DeploymentGroupEditorInput input = new DeploymentGroupEditorInput(group);
				IEditorPart part = workbenchPage.findEditor(input);
				if (part != null) {
					// Passing false closes the editor without saving, so its unsaved edits are
					// discarded instead of prompting.
					part.getSite().getWorkbenchWindow().getActivePage()
							.closeEditor(part, false);
				}
			}
			// EcoreUtil.copy makes a separate EMF copy, so the registered group is not the object
			// held by the import page.
			IDeploymentGroup newGroup = (IDeploymentGroup) EcoreUtil.copy(group);
			DeploymentGroupManager.getInstance().createDeploymentGroup(newGroup);
			// create and open a deployment group editor on the new deployment
			// group
			new OpenDeploymentGroupAction(null, null)
					.openDeploymentGroupInEditor(newGroup);
		}

		// refresh Deployment Group View
		if (DeploymentGroupsContentProvider.getInstance().getViewer() != null)
			DeploymentGroupsContentProvider.getInstance().getViewer().refresh();
		// Always true, even when the loop stopped on answer 3; groups imported before that point
		// stay.
		return true;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// unused
	}

	public void addPages() {
		page = new DeploymentGroupImportWizardPage("DeploymentGroupsPage"); //$NON-NLS-1$
		addPage(page);
	}

	/**
	 * Uses the active shell of Display.getCurrent, which is non-null only on the UI thread, so
	 * this must be called from there. Returns the dialog's open code unchanged for performFinish
	 * to interpret.
	 */
	public static int confirmOverwrite(IDeploymentGroup group) {
		ConfirmOverwriteDialog cod = new ConfirmOverwriteDialog(
				Display.getCurrent().getActiveShell(),
				"Confirm overwrite", //$NON-NLS-1$
				NLS.bind(
						ResourceLoader.DeploymentGroupsImportWizard_OVERRIDE_GROUP_MESSAGE,
						group.getName()));
		return cod.open();
	}
}
