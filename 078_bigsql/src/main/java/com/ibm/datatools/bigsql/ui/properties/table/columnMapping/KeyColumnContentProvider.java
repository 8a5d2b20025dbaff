/*
 * Supplies the elements of the row-key viewer. For a Table input it returns the HBase columns
 * whose mapping is marked as key, in the table's column order. Any other input gives an empty
 * array. It keeps no state, so dispose and inputChanged have nothing to do.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The row key's columns of an HBase table: its columns mapped to the key.
 */
public class KeyColumnContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		List<LUWHBaseColumn> keyColumns = new ArrayList<LUWHBaseColumn>();
		if (inputElement instanceof Table) {
			for (Object column : ((Table) inputElement).getColumns()) {
				if (column instanceof LUWHBaseColumn) {
					LUWHBaseColumnMapping mapping = ((LUWHBaseColumn) column).getLUWHBaseColumnMapping();
					// Columns with no mapping or with a non-key mapping are left out.
					if (mapping != null && mapping.isKey()) {
						keyColumns.add((LUWHBaseColumn) column);
					}
				}
			}
		}
		return keyColumns.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
