/*
 * Adds deployment artifacts to one or more deployment groups, with its pages and finish action
 * chosen by the launch context that each public constructor records. When launched from a
 * deployment group editor or the Deployment Manager view, it shows only an artifact page listing
 * workspace artifacts. When launched from a project, it shows a group page followed by an artifact
 * page limited to that project. When launched with a preselected artifact list, it shows only the
 * group page. performFinish runs the addition inside a WorkspaceModifyOperation, then refreshes
 * the Deployment Manager viewer in every context except the editor one.
 */
package com.ibm.datatools.deployment.manager.ui.wizard;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupArtifactSelectionPage;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.DeploymentGroupSelectionPage;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class AddArtifactsToDeploymentGroupWizard extends Wizard implements
		INewWizard {

	protected DeploymentGroupSelectionPage groupSelectionPage;
	protected DeploymentGroupArtifactSelectionPage artifactSelectionPage;

	protected enum WIZARD_LAUNCH_CONTEXT {
		DEPLOYMENT_GROUP_EDITOR, PROJECT, ARTIFACTS, DEPLOYMENT_MANAGER_VIEW
	};

	/**
	 * Set only by the single-group constructor, as a one-element list; null in every other
	 * context.
	 */
	protected List<IDeploymentGroup> groups = null;
	/**
	 * Null in the project context. In the editor context this is the caller's own list, which
	 * performFinish extends in place.
	 */
	protected List<IDeployArtifact> artifacts = null;
	protected IProject project = null;

	protected WIZARD_LAUNCH_CONTEXT launchContext;

	/**
	 * Sets only the title. addPages and performFinish both dereference launchContext, so a
	 * subclass using this constructor must assign it before either runs.
	 */
	protected AddArtifactsToDeploymentGroupWizard() {
		setWindowTitle(ResourceLoader.AddToDeploymentGroupWizard_TITLE);
	}

	public AddArtifactsToDeploymentGroupWizard(List<IDeployArtifact> artifacts) {
		this();
		this.artifacts = artifacts;
		launchContext = WIZARD_LAUNCH_CONTEXT.ARTIFACTS;
	}

	public AddArtifactsToDeploymentGroupWizard(IProject project) {
		this();
		this.project = project;
		launchContext = WIZARD_LAUNCH_CONTEXT.PROJECT;
	}

	public AddArtifactsToDeploymentGroupWizard(IDeploymentGroup group,
			List<IDeployArtifact> artifacts) {
		this();
		this.artifacts = artifacts;
		launchContext = WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_GROUP_EDITOR;
	}

	public AddArtifactsToDeploymentGroupWizard(IDeploymentGroup group) {
		this();
		this.groups = new ArrayList<IDeploymentGroup>();
		this.groups.add(group);
		this.artifacts = group.getArtifacts();
		launchContext = WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_MANAGER_VIEW;
	}

	public void addPages() {
		if (launchContext.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_GROUP_EDITOR)
				|| launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_MANAGER_VIEW)) {
			artifactSelectionPage = new DeploymentGroupArtifactSelectionPage(
					"ArtifactSelectionPage", //$NON-NLS-1$
					DeploymentGroupArtifactSelectionPage
							.getWorkspaceArtifactPathList(), true);
			addPage(artifactSelectionPage);
		} else if (launchContext.equals(WIZARD_LAUNCH_CONTEXT.PROJECT)) {
			groupSelectionPage = new DeploymentGroupSelectionPage(
					"GroupSelectionPage"); //$NON-NLS-1$
			addPage(groupSelectionPage);
			artifactSelectionPage = new DeploymentGroupArtifactSelectionPage(
					"ArtifactSelectionPage", //$NON-NLS-1$
					DeploymentGroupArtifactSelectionPage
							.getProjectArtifactPathList(project), true);
			addPage(artifactSelectionPage);
		} else if (launchContext.equals(WIZARD_LAUNCH_CONTEXT.ARTIFACTS)) {
			groupSelectionPage = new DeploymentGroupSelectionPage(
					"GroupSelectionPage"); //$NON-NLS-1$
			addPage(groupSelectionPage);
		}
	}

	/**
	 * Returns true after a successful run so the wizard closes. On an InvocationTargetException or
	 * InterruptedException it logs the error and returns false, which keeps the wizard open.
	 */
	public boolean performFinish() {
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			public void execute(IProgressMonitor monitor) {
				if (launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_GROUP_EDITOR)) {
					// Appends to the list given to the constructor and saves nothing, so the
					// caller sees the added artifacts through the list it passed in.
					AddArtifactsToDeploymentGroupWizard.this.artifacts
							.addAll(artifactSelectionPage
									.getSelectedArtifacts());
				} else if (launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_MANAGER_VIEW)) {
					// Builds a one-element list from groups.get(0), resolved through
					// getDeploymentGroupOrDirtyEditor, because the processing helper takes a list
					// of groups.
					List deploymentGroups = new ArrayList(1);
					deploymentGroups
							.add(DeploymentManagerUIUtil
									.getDeploymentGroupOrDirtyEditor(groups
											.get(0)));
					DeploymentManagerUIUtil
							.processArtifactsForDeploymentGroupsOrTheirDirtyEditors(
									deploymentGroups, artifactSelectionPage
											.getSelectedArtifacts());
				} else if (launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.PROJECT)) {
					// Passes the groups picked on the first page and the artifacts picked on the
					// second page to the shared helper.
					DeploymentManagerUIUtil
							.processArtifactsForDeploymentGroupsOrTheirDirtyEditors(
									groupSelectionPage
											.getSelectedDeploymentGroups(),
									artifactSelectionPage
											.getSelectedArtifacts());

				} else if (launchContext
						.equals(WIZARD_LAUNCH_CONTEXT.ARTIFACTS)) {
					// Here the artifacts are the ones given to the constructor; only the target
					// groups are chosen in the wizard.
					DeploymentManagerUIUtil
							.processArtifactsForDeploymentGroupsOrTheirDirtyEditors(
									groupSelectionPage
											.getSelectedDeploymentGroups(),
									AddArtifactsToDeploymentGroupWizard.this.artifacts);
				}
			}
		};
		try {
			// The operation runs in the calling thread with a null progress monitor, so no
			// progress is reported.
			operation.run(null);
			// The editor context skips the refresh because only the caller's list changed there.
			// The viewer is checked for null before refresh is called on it.
			if (!launchContext
					.equals(WIZARD_LAUNCH_CONTEXT.DEPLOYMENT_GROUP_EDITOR)
					&& DeploymentGroupsContentProvider.getInstance().getViewer() != null) {
				DeploymentGroupsContentProvider.getInstance().getViewer()
						.refresh(); // refresh Deployment Group View
			}
			return true;
		} catch (InvocationTargetException e) {
			DeploymentManagerActivator
					.writeLog(
							IStatus.ERROR,
							0,
							ResourceLoader.AddArtifactsToDeploymentGroupWizard_ERROR_ADDING_ARTIFACTS,
							e);
		} catch (InterruptedException e) {
			DeploymentManagerActivator
					.writeLog(
							IStatus.ERROR,
							0,
							ResourceLoader.AddArtifactsToDeploymentGroupWizard_ERROR_ADDING_ARTIFACTS,
							e);
		}
		return false;
	}

	/**
	 * The selection is ignored; all state comes from the constructors.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
}
