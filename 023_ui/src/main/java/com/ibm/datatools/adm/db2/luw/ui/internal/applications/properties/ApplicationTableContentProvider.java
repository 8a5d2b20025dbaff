/*
 * Supplies the rows of the applications table as a tree that has no depth: the top level is the
 * application list of an ApplicationsTAInput, and no row has children.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.applications.ApplicationsTAInput;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the applications table: the applications the task's input lists (a flat tree).
 */
public class ApplicationTableContentProvider implements ITreeContentProvider {

	/**
	 * Any input that is not an ApplicationsTAInput, null included, gives no rows. Each call builds
	 * a new array from the current list.
	 */
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof ApplicationsTAInput) {
			return ((ApplicationsTAInput) inputElement).getApplicationList().toArray();
		}
		return new Object[0];
	}

	/**
	 * A row never has children, so hasChildren is always false and getParent is null.
	 */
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
