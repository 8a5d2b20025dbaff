/*
 * Feeds the add-columns dialog: given a Table, it returns that table's columns in their order,
 * skipping any column whose data type is null. dispose and inputChanged do nothing because it
 * keeps no state.
 */
package com.ibm.datatools.bigsql.ui.properties.column.partition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PartitionColumnContentProvider implements IStructuredContentProvider {

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	public Object[] getElements(Object newInput) {
		Table theTable = (Table)newInput;
		Iterator colItor = theTable.getColumns().iterator();
		List colList = new ArrayList();
		while(colItor.hasNext()){
			Column col = (Column)colItor.next();
			if(col.getDataType() != null)
				colList.add(col);
		}
		return colList.toArray();
	}
}
