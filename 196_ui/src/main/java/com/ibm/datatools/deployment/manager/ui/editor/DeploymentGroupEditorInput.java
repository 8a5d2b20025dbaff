/*
 * Wraps one deployment group as an editor input; equality and hashing use only the group's name,
 * so a lookup with a new input built from any group object of that name finds the open editor. The
 * group's name must not be null, because getName, equals and hashCode use it directly.
 */
package com.ibm.datatools.deployment.manager.ui.editor;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the deployment group editor: one deployment group (inputs of the same group are
 * equal, so the group opens once).
 */
public class DeploymentGroupEditorInput implements IEditorInput {
	private final IDeploymentGroup group;

	public DeploymentGroupEditorInput(IDeploymentGroup group) {
		this.group = group;
	}

	public IDeploymentGroup getDeploymentGroup() {
		return group;
	}

	/**
	 * Returning false, together with the null persistable, keeps this input from being restored in
	 * a later session.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return group.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return group.getName();
	}

	/**
	 * Yields the group itself whenever the requested type is one the group implements, and null
	 * otherwise.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(group) ? adapter.cast(group) : null;
	}

	public boolean equals(Object o) {
		return o instanceof DeploymentGroupEditorInput
				&& ((DeploymentGroupEditorInput) o).group.getName().equals(group.getName());
	}

	public int hashCode() {
		return group.getName().hashCode();
	}
}
