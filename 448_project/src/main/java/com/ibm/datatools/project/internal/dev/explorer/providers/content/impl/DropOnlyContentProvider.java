package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider of a navigator content that only drops objects on the development
 * project and its folders: it adds no children of its own.
 */
public class DropOnlyContentProvider implements ITreeContentProvider {

	private static final Object[] NO_CHILDREN = new Object[0];

	public Object[] getElements(Object inputElement) {
		return NO_CHILDREN;
	}

	public Object[] getChildren(Object parentElement) {
		return NO_CHILDREN;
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
