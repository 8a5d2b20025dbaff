package com.ibm.datatools.data.extensions.samplecontent;

import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * The rows of a result set as the DB2 table viewer shows them: each row by its index (0, 1, ...) in the result,
 * which DB2ResultSetLabelProvider reads the row's values by.
 */
public class DB2ResultSetContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (!(inputElement instanceof IResultSetObject)) {
			return new Integer[0];
		}
		Integer[] rows = new Integer[((IResultSetObject) inputElement).getRowCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = Integer.valueOf(i);
		}
		return rows;
	}
}
