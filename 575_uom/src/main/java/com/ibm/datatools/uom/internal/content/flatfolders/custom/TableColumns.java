/*
 * Folder listing the columns of the tables associated with it. Loading runs after PseudoFlatFolder
 * has resolved associatedObjects and fetches those objects and then the table columns.
 * canContainObjectType admits a column only when its own table matches an associated Table.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class TableColumns extends PseudoFlatFolder {

	public TableColumns(String displayName) {
        // The virtual node is a ColumnNode made of empty strings and null.
        super(displayName, new ColumnNode("", "", null)); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		LoadManager.load(this, listener,
				SubsetFolderLoadUtility.loadAssociatedSQLObjects, LoadUtility.loadTableColumns);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		if (!(sqlObj instanceof Column))
			return false;
		Column child = (Column) sqlObj;
		for (SQLObject find : associatedObjects)
			if (find instanceof Table) {
				Table parent = (Table) find;
				// A match needs the table name and the schema name to be equal ignoring case; for
				// example, a column of HR.EMP matches the associated table hr.emp. A table
				// recorded as a create in an active change plan is skipped. Because of the
				// short-circuit, its change plan is looked up only after the names match.
				if ((parent.getName().equalsIgnoreCase(child.getTable().getName())) && (parent.getSchema().getName().equalsIgnoreCase(child.getTable().getSchema().getName())) && (!isNewObject(parent)))
					return true;
			}
		return false;
	}

    /**
     * Returns a copy of the copyright notice
     * @return String containing copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
             "\ufffd Copyright Examplesoft Ltd. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
             "US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
             "duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
             "Contract with Examplesoft Ltd." ; //$NON-NLS-1$
    }
}
