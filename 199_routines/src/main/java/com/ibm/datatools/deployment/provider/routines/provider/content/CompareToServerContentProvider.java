package com.ibm.datatools.deployment.provider.routines.provider.content;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Compare to Server Content Provider: the server profiles of a deployment group, whose routines
 * are compared with the server.
 */
public class CompareToServerContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IDeploymentGroup) {
			return ((IDeploymentGroup) parentElement).getIServerProfiles().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
