/*
 * Opens deployment groups in the deployment group editor from the view's selection. groupOf is the
 * shared mapping from view elements to their group, and AddProfilesToGroupAction also uses it. run
 * maps each selected element and hands every group found to openDeploymentGroupInEditor.
 * updateSelection keeps the action enabled only while every selected element maps to a group.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditor;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorInput;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupProfilesFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNode;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Opens the selected deployment groups (or the groups of the selected folders and profiles) in the
 * deployment group editor.
 */
public class OpenDeploymentGroupAction extends SelectionListenerAction {
	protected ISelectionProvider provider;

	public OpenDeploymentGroupAction(String text, ISelectionProvider provider) {
		super(text);
		setText(text);
		this.provider = provider;
	}

	/** @return the group of a view element (a group, its folders, a profile of a group), or null */
	static IDeploymentGroup groupOf(Object element) {
		// The type tests run in order and the first match wins; a ProfileNode made with a null
		// group also gives null here, as if the element were not a group element.
		if (element instanceof IDeploymentGroup) {
			return (IDeploymentGroup) element;
		}
		if (element instanceof DeploymentGroupProfilesFolder) {
			return ((DeploymentGroupProfilesFolder) element).getDeploymentGroup();
		}
		if (element instanceof DeploymentGroupArtifactsFolder) {
			return ((DeploymentGroupArtifactsFolder) element).getDeploymentGroup();
		}
		if (element instanceof ProfileNode) {
			return ((ProfileNode) element).getDeploymentGroup();
		}
		return null;
	}

	/**
	 * Elements that map to no group are skipped rather than ending the loop; a group reached
	 * through two selected elements, such as a group and its Profiles folder, is passed to
	 * openDeploymentGroupInEditor twice.
	 */
	public void run() {
		Iterator<?> itr = getStructuredSelection().iterator();
		while (itr.hasNext()) {
			IDeploymentGroup group = groupOf(itr.next());
			if (group != null) {
				openDeploymentGroupInEditor(group);
			}
		}
	}

	/** opens the group in its editor (the open one when there is one) */
	public void openDeploymentGroupInEditor(IDeploymentGroup group) {
		// getActiveWorkbenchWindow returns null off the UI thread or with no active window, so
		// this must be called from the UI thread while a window is active.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.openEditor(new DeploymentGroupEditorInput(group), DeploymentGroupEditor.EDITOR_ID);
		} catch (PartInitException e) {
			DeploymentManagerActivator.writeLog(IStatus.ERROR, IStatus.OK, ResourceLoader.DEP_GROUP_EDITOR_ERROR_UPDATING_GROUP_IN_EDITOR, e);
		}
	}

	/**
	 * Unlike AddProfilesToGroupAction, any number of elements is accepted, but one element without
	 * a group, such as an artifact or a result, disables the whole action. An empty selection
	 * disables it too.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		if (selection.isEmpty()) {
			return false;
		}
		for (Object o : selection.toList()) {
			if (groupOf(o) == null) {
				return false;
			}
		}
		return true;
	}
}
