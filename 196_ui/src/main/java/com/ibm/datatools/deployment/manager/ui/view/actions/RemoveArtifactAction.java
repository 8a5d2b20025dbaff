/*
 * Removes the selected artifacts and group profile nodes from their deployment groups, then saves
 * each changed group. run first edits the in-memory groups, collecting every group it touched, and
 * writes them afterwards through DeploymentGroupManager. updateSelection applies the same two
 * tests as run, so the action is enabled only when every selected element is one run will remove.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNode;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Removes the selected artifacts (and profiles) from their deployment groups and saves the groups.
 */
public class RemoveArtifactAction extends SelectionListenerAction {
	protected ISelectionProvider provider;

	public RemoveArtifactAction(String text, ISelectionProvider provider) {
		super(text);
		setText(text);
		this.provider = provider;
	}

	public void run() {
		// The LinkedHashSet keeps each changed group once, in the order it was first touched;
		// removing three artifacts of one group still saves it once.
		Set<IDeploymentGroup> changed = new LinkedHashSet<IDeploymentGroup>();
		for (Object o : getStructuredSelection().toList()) {
			// Only an artifact whose EMF container is a deployment group is removed; an artifact
			// held anywhere else is left as it is.
			if (o instanceof IDeployArtifact && ((IDeployArtifact) o).eContainer() instanceof IDeploymentGroup) {
				IDeploymentGroup group = (IDeploymentGroup) ((IDeployArtifact) o).eContainer();
				group.getArtifacts().remove(o);
				changed.add(group);
			} else if (o instanceof ProfileNode && ((ProfileNode) o).getDeploymentGroup() != null) {
				IDeploymentGroup group = ((ProfileNode) o).getDeploymentGroup();
				// The profile is removed from the group's profile collection by its name string,
				// not by the node or the profile object.
				group.getProfiles().remove(((ProfileNode) o).getProfile().getName());
				changed.add(group);
			}
		}
		// The saves run after the loop, so each group is written once, with all its removals
		// already applied.
		for (IDeploymentGroup group : changed) {
			DeploymentGroupManager.getInstance().saveDeploymentGroup(group.getName());
		}
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		if (selection.isEmpty()) {
			return false;
		}
		for (Object o : selection.toList()) {
			boolean artifact = o instanceof IDeployArtifact && ((IDeployArtifact) o).eContainer() instanceof IDeploymentGroup;
			boolean profile = o instanceof ProfileNode && ((ProfileNode) o).getDeploymentGroup() != null;
			if (!artifact && !profile) {
				return false;
			}
		}
		return true;
	}
}
