package com.ibm.datatools.cac.repl.vsam.ui.tables;

import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the subscription table (SubsSelectionPage): the page's Vector of
 * VsamDataSetObject rows, given as the viewer's input, in their order. The page adds and removes
 * rows in the Vector and in the viewer itself.
 */
public class SubContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Vector) {
			return ((Vector<?>) inputElement).toArray();
		}
		if (inputElement instanceof Object[]) {
			return (Object[]) inputElement;
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
