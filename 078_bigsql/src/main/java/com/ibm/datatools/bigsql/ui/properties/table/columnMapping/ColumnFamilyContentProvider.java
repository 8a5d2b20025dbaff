/*
 * Supplies a JFace structured viewer with the column mappings of an HBase table model, leaving out
 * key mappings. getElements does all the work, while dispose and inputChanged are empty, so no
 * state is kept between calls.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWHBaseTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ColumnFamilyContentProvider implements IStructuredContentProvider {

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The input must be an LUWHBaseTable, because any other type throws ClassCastException
		// here.
		LUWHBaseTable theTable = (LUWHBaseTable) inputElement;
		EList colMappings = theTable.getColumnMappings();
		List members = new ArrayList();
		for (int i = 0; i < colMappings.size(); i++) 
		{
			LUWHBaseColumnMapping thisMapping = (LUWHBaseColumnMapping)colMappings.get(i);
			// Only non-key mappings are kept, in model order; for example, three mappings with one
			// key give a two-element array.
			if(!thisMapping.isKey())
			{
				members.add(thisMapping);
			}
		}

		return members.toArray();
	}
}
