package com.ibm.datatools.routines.core.ui.commonwidgets;

import java.util.Collection;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the jar selection tree: item providers (the project and its Jars folder) with their
 * children; the jar nodes are leaves.
 */
public class JarTreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ItemProvider) {
			Collection children = ((ItemProvider) parentElement).getChildren();
			return children.toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof ItemProvider ? ((ItemProvider) element).getParent(element) : null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}
}
