/*
 * Returns the fields of a row data type as the table's rows; any other input, null included, gives
 * an empty array.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The fields of a module row type, in their order.
 */
public class RowTypeContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof RowDataType) {
			// The array is built from the fields list on each call, so the rows follow the field
			// order.
			return ((RowDataType) inputElement).getFields().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
