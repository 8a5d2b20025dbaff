/*
 * Adds the server profiles chosen on a single selection page to a deployment group. In the editor
 * context, set by the two-argument constructor, it appends IServerProfile objects to the list the
 * caller supplied and saves nothing. In the Deployment Manager view context, it adds profile names
 * straight to the group's profile list, saves the group by name and refreshes the viewer. Both
 * paths run inside a WorkspaceModifyOperation and skip entries that are already present.
 */
package com.ibm.datatools.deployment.manager.ui.wizard;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupProfileSelectionPage;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class AddProfilesToDeploymentGroupWizard extends Wizard implements
		INewWizard {

	protected DeploymentGroupProfileSelectionPage profileSelectionPage;

	protected IDeploymentGroup group;
	/**
	 * Set only by the editor-context constructor; it stays null in the view context, where
	 * performFinish never reads it.
	 */
	protected List<IServerProfile> list; // list of selected profiles

	protected enum WIZARD_LAUNCH_CONTEXT {
		DEPLOYMENT_GROUP_EDITOR, DEPLOYMENT_MANAGER_VIEW
	};
	protected WIZARD_LAUNCH_CONTEXT launchContext;

	public AddProfilesToDeploymentGroupWizard(IDeploymentGroup group,
			List<IServerProfile> list) {
		this.group = group;
		this.list = list;
		setWindowTitle(ResourceLoader.AddToDeploymentGroupWizard_TITLE);
		launchContext = WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_GROUP_EDITOR;
	}

	public AddProfilesToDeploymentGroupWizard(IDeploymentGroup group) {
		this.group = group;
		setWindowTitle(ResourceLoader.AddToDeploymentGroupWizard_TITLE);
		launchContext = WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_MANAGER_VIEW;
	}

	public void addPages() {
		profileSelectionPage = new DeploymentGroupProfileSelectionPage(
				"ProfileSelectionPage"); //$NON-NLS-1$
		addPage(profileSelectionPage);
	}

	public boolean performFinish() {
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			public void execute(IProgressMonitor monitor) {
				if (launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_GROUP_EDITOR)) {
					// Each selected name is resolved to a profile object through
					// ServerProfileManager. The object is added only if the list does not already
					// contain it, so reselecting a profile creates no duplicate.
					for (String pname : profileSelectionPage
							.getSelectedProfileNames()) {
						IServerProfile sp = ServerProfileManager.getInstance()
								.getProfile(pname);
						if (!AddProfilesToDeploymentGroupWizard.this.list
								.contains(sp)) {
							AddProfilesToDeploymentGroupWizard.this.list.add(sp);
						}
					}
				} else if (launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_MANAGER_VIEW)) {
					for (String pname : profileSelectionPage
							.getSelectedProfileNames()) {
						// The group holds its profiles as names, so the duplicate check compares
						// strings: selecting "A" when the group already lists "A" leaves the list
						// unchanged.
						if (!AddProfilesToDeploymentGroupWizard.this.group
								.getProfiles().contains(pname)) {
							AddProfilesToDeploymentGroupWizard.this.group
									.getProfiles().add(pname);
						}
					}
					// The save comes after all names are added, so one save covers the whole
					// selection.
					DeploymentGroupManager.getInstance().saveDeploymentGroup(
							AddProfilesToDeploymentGroupWizard.this.group
									.getName());
					// The refresh runs inside the operation, whereas the editor path leaves the
					// view untouched.
					DeploymentGroupsContentProvider.getInstance().getViewer()
							.refresh();
				}
			}
		};
		// On either exception the error is logged and false is returned, which keeps the wizard
		// open.
		try {
			operation.run(null);
			return true;
		} catch (InvocationTargetException e) {
			DeploymentManagerActivator
					.writeLog(
							IStatus.ERROR,
							0,
							ResourceLoader.AddProfilesToDeploymentGroupWizard_ERROR_ADDING_PROFILES,
							e);
		} catch (InterruptedException e) {
			DeploymentManagerActivator
					.writeLog(
							IStatus.ERROR,
							0,
							ResourceLoader.AddProfilesToDeploymentGroupWizard_ERROR_ADDING_PROFILES,
							e);
		}
		return false;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
}
