package com.ibm.datatools.mdsi.bridge.dapiui.table;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the data type default table: the pattern elements of its content list.
 */
public class TransformerTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof TransformerTableContentList)
			return ((TransformerTableContentList) inputElement).getTransformerPatternElements().toArray();
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
