/*
 * Orders sibling RDB nodes by object name with the inherited collator, but leaves columns
 * unordered relative to each other.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractNodeSortProvider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.Viewer;

public class RDBNodeSortProvider extends AbstractNodeSortProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof RDBNode && e2 instanceof RDBNode) {
			Object node1 = ((RDBNode) e1).getData();
			Object node2 = ((RDBNode) e2).getData();
			if (node1 instanceof Column && node2 instanceof Column) {
				// Two columns compare as equal, so sorting never reorders them by name; pairs that
				// are not both RDB nodes over SQL objects also compare equal.
				return 0;
			}
			if (node1 instanceof SQLObject && node2 instanceof SQLObject) {
				return this.collator.compare(((SQLObject)node1).getName(),((SQLObject) node2).getName());
			}
		}
		return 0;
	}
}
