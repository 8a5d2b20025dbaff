package com.ibm.datatools.om.ui.provider;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * The content provider of the object movement navigator content, which only drops objects on
 * schemas: it adds no children of its own.
 */
public class NullContentProvider implements ITreeContentProvider {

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
}
