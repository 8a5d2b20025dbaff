/*
 * Runs a three-page wizard that collects a deployment group's name, its server profile names and
 * its artifacts, then creates the group on finish. addPages fixes the page order. performFinish
 * reads each page's current values inside a workspace operation and looks the new group up again
 * by the same name. It then reveals the group in the deployment groups viewer when that viewer is
 * open, and opens it in an editor. Failures during creation are logged and keep the wizard open.
 */
package com.ibm.datatools.deployment.manager.ui.wizard;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.actions.OpenDeploymentGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupArtifactSelectionPage;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupProfileSelectionPage;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.NewDeploymentGroupNamePage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.navigator.CommonViewer;

public class NewDeploymentGroupWizard extends Wizard implements INewWizard {
	public static final String SERVER_TYPE_SELECTION_PAGE_NAME = "ServerTypeSelectionPage"; //$NON-NLS-1$
	protected NewDeploymentGroupNamePage groupNamepage;
	protected DeploymentGroupProfileSelectionPage profileSelectionPage;
	protected DeploymentGroupArtifactSelectionPage artifactSelectionPage;

	/**
	 * Sets the dialog title and the default banner image, which any page without its own image
	 * uses.
	 */
	public NewDeploymentGroupWizard() {
		setWindowTitle(ResourceLoader.NewDeploymentGroupWizard_TITLE);
		setDefaultPageImageDescriptor(DeploymentManagerUIPlugin.getDefault().getImageDescriptor("deploymentGroup_wiz.gif")); //$NON-NLS-1$
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// Pages appear in the order they are added: name, then profiles, then artifacts.
		groupNamepage = new NewDeploymentGroupNamePage("DeploymentGroupName"); //$NON-NLS-1$
		addPage(groupNamepage);
		profileSelectionPage = new DeploymentGroupProfileSelectionPage("ProfileSelectionPage"); //$NON-NLS-1$
		addPage(profileSelectionPage);
		// The available artifacts are gathered from the workspace once, when the pages are
		// created, and passing false lets the wizard finish with no artifact chosen.
		artifactSelectionPage = new DeploymentGroupArtifactSelectionPage("ArtifactSelectionPage",DeploymentGroupArtifactSelectionPage.getWorkspaceArtifactPathList(),false); //$NON-NLS-1$
		addPage(artifactSelectionPage);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {

		// Creation runs inside a workspace operation so its resource changes are batched, and it
		// reads the pages' values as they stand when Finish is pressed.
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			public void execute(final IProgressMonitor monitor) {
				
				DeploymentGroupManager.getInstance().createDeploymentGroup(groupNamepage.getGroupName(),
							profileSelectionPage.getSelectedProfileNames(),artifactSelectionPage.getSelectedArtifacts());
				
			}
		};
		
		try {
			// A null monitor means no progress is shown; failures come back as the two exceptions
			// caught below.
			operation.run(null);
			// The name is the lookup key, so it must be the same value passed to
			// createDeploymentGroup above.
			IDeploymentGroup newgroup = DeploymentGroupManager.getInstance().getDeploymentGroup(groupNamepage.getGroupName());
			// the deployment manager view shows it where it is open
			CommonViewer viewer = DeploymentGroupsContentProvider.getInstance().getViewer();
			// The viewer is used only if the content provider holds one whose control still
			// exists; refreshing first lets it know the new group before expanding and selecting
			// it.
			if (viewer != null && !viewer.getControl().isDisposed()) {
				viewer.refresh();
				viewer.expandToLevel(newgroup, AbstractTreeViewer.ALL_LEVELS);
				viewer.setSelection(new StructuredSelection(newgroup));
			}
			// The editor opens whether or not the viewer was updated.
			new OpenDeploymentGroupAction(null,null).openDeploymentGroupInEditor(newgroup);
			return true;
 
		} catch (InvocationTargetException e) {
   		// Both failure paths log the same message bound with the group name and return false,
   		// which leaves the wizard open for another attempt.
   		DeploymentManagerActivator.writeLog(
				IStatus.ERROR,
				IStatus.OK,
				NLS.bind(
						ResourceLoader.NewDeploymentGroupWizard_ERROR_CREATING_GROUP,
						groupNamepage.getGroupName()),
				e);	
			return false;
		} catch (InterruptedException e) {
    		DeploymentManagerActivator.writeLog(
    				IStatus.ERROR,
    				IStatus.OK,
    				NLS.bind(
    						ResourceLoader.NewDeploymentGroupWizard_ERROR_CREATING_GROUP,
    						groupNamepage.getGroupName()),
    				e);	
    			return false;
		}
		
	}

}
