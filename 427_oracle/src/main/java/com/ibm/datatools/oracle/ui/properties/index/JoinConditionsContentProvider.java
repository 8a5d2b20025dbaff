/*
 * Supplies a viewer with the columns of an index's table that can still be added to that index. It
 * also has two static helpers: a membership test against the index's included members, and a
 * lookup of the database definition by vendor and version.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.index.IndexContentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class JoinConditionsContentProvider implements IStructuredContentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The input must be an Index. Columns with no data type, and columns already in the index
		// as judged by IndexContentProvider.IsColumnInIndex, are left out, so a table whose
		// columns are all indexed yields an empty array.
		Index index = (Index) inputElement;
		Table table = index.getTable();
		Iterator colItor = table.getColumns().iterator();
		List colList = new ArrayList();
		while (colItor.hasNext()) {
			Column col = (Column) colItor.next();
			// skip columns without a data type
			if (col.getDataType() != null ) {
				if (!IndexContentProvider.IsColumnInIndex(index,col)) {
					colList.add(col);
				}
			}
		}

		return colList.toArray();
	}
	
	/**
	 * Walks the included members and returns true at the first one whose column equals col. col
	 * must not be null, since equals is called on it, and an index with no included members gives
	 * false.
	 */
	public static boolean IsColumnInIncludedMembers(Index theKey, Column col)
	{
		Iterator theMemberKeysIterator = theKey
				.getIncludedMembers().iterator();
		while (theMemberKeysIterator.hasNext()) {
			
			Column theColumn = ((IndexMember) theMemberKeysIterator.next())
					.getColumn();
			if (col.equals(theColumn)) {
				return true;
			}
		}
		return false;
	}

	public static DatabaseDefinition getDBDefinition(Database db) {

		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(db.getVendor(), db.getVersion());

	}
}
