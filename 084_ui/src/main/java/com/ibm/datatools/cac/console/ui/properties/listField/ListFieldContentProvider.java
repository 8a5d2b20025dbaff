package com.ibm.datatools.cac.console.ui.properties.listField;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.cac.server.oper.impl.OperListField;

/**
 * Rows of a list field's table: the values of the list field (loaded from the server on demand).
 */
public class ListFieldContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof OperListField)
			return ((OperListField) inputElement).getListValues().toArray();
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
