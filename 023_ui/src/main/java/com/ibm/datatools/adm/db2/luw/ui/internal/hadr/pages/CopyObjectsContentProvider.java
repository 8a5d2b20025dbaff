package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a list of objects to copy to the standby (routine libraries and their files): the
 * list it was made with, kept by reference so moves between the lists show on refresh.
 */
public class CopyObjectsContentProvider implements ITreeContentProvider {

	private final List<CopyObjects> copyObjects;

	public CopyObjectsContentProvider(List<CopyObjects> copyObjects, TreeViewer viewer) {
		this.copyObjects = copyObjects;
	}

	public Object[] getElements(Object inputElement) {
		return copyObjects.toArray();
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
