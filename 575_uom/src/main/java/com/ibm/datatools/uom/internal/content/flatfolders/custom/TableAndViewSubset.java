/*
 * Folder that shows the tables or views that its associated aliases refer to. Loading fetches the
 * associated objects and then the aliased table or view. canContainObjectType accepts a table only
 * when some associated alias points at a table with the same name and schema.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2Alias;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class TableAndViewSubset extends PseudoFlatFolder {

	public TableAndViewSubset(String displayName) {
        super(displayName, new TableNode("", "", null)); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		// Passes two loaders in order: the associated objects, then the aliased table or view.
		LoadManager.load(this, listener,
				SubsetFolderLoadUtility.loadAssociatedSQLObjects, SubsetFolderLoadUtility.loadAliasedTableOrView);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		if (!(sqlObj instanceof Table))
			return false;
		Table child = (Table) sqlObj;
		for (SQLObject find : associatedObjects)
			if (find instanceof DB2Alias) {
				DB2Alias parent = (DB2Alias) find;
				// The candidate is compared with the alias's target, ignoring case; for example,
				// an alias resolving to SALES.ORDERS accepts the table sales.orders.
				Table aliasParent = parent.getAliasedTable();
				if ((aliasParent.getName().equalsIgnoreCase(child.getName())) 
						  && (aliasParent.getSchema().getName().equalsIgnoreCase(child.getSchema().getName()))
						  && (!isNewObject(find)))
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
