package com.ibm.datatools.cac.repl.ui.views;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;

/**
 * Rows of the Subscriptions view: the subscriptions of the replication project (source and target
 * joined), with no children.
 */
public class SubscriptionContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ProjectRoot)
			return ((ProjectRoot) inputElement).getSubscriptions().toArray();
		return new Object[0];
	}

	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
