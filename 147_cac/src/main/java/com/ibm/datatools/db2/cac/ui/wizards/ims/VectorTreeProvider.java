package com.ibm.datatools.db2.cac.ui.wizards.ims;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Contents and labels of the path trees of the table mapping pages: the items of a vector (the
 * records or segments of a path), an item that is a vector holding its own items; each shown by
 * its text.
 */
public class VectorTreeProvider extends LabelProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof Collection) {
			return ((Collection) parentElement).toArray();
		}
		if (parentElement instanceof Object[]) {
			return (Object[]) parentElement;
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public String getText(Object element) {
		return String.valueOf(element);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
