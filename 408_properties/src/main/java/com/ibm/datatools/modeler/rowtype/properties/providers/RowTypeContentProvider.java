package com.ibm.datatools.modeler.rowtype.properties.providers;

import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the row type table: the fields of the row type given as input, in their order.
 */
public class RowTypeContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof RowDataType) {
			return ((RowDataType) inputElement).getFields().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
