/*
 * Lists the HBase columns of a table model for a JFace structured viewer. getElements walks the
 * table's columns in model order and keeps only LUWHBaseColumn instances, while the lifecycle
 * methods are empty and no state is held.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.db.models.db2.luw.LUWHBaseColumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ColumnListContentProvider implements IStructuredContentProvider {

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The input must be a Table, or the cast throws.
		Table table = (Table)inputElement;
		Iterator colItor= table.getColumns().iterator();
		List<LUWHBaseColumn> colList = new ArrayList<LUWHBaseColumn>();
		while(colItor.hasNext())
		{
			Column col = (Column)colItor.next();
			// Columns of any other Column subtype are dropped, so a table with no HBase columns
			// yields an empty array.
			if(col instanceof LUWHBaseColumn)
			{
				LUWHBaseColumn hbaseCol = (LUWHBaseColumn)col;
				colList.add(hbaseCol);
			}
		}
		return colList.toArray();
	}
}
