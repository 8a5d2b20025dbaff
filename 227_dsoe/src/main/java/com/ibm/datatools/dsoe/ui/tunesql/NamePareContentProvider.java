package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a table of creator and name pairs. Used by the objects page of the query environment capture wizard and the
 * environment capture review.
 */
public class NamePareContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof String[][])
			return (String[][]) inputElement;
		else
			return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
