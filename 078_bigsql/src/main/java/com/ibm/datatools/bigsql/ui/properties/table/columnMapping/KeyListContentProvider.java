/*
 * Lists the columns of a table model that have a data type, in model order, for a JFace structured
 * viewer. The lifecycle methods are empty and nothing is kept between calls.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class KeyListContentProvider implements IStructuredContentProvider {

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
		List<Column> colList = new ArrayList<Column>();
		while(colItor.hasNext())
		{
			Column col = (Column)colItor.next();
			// Columns whose data type is null are left out, and any Column subtype is accepted;
			// for example, four columns with one untyped give three elements.
			if(col.getDataType()!=null)
			{
				colList.add(col);
			}
		}
		return colList.toArray();
	}
}
