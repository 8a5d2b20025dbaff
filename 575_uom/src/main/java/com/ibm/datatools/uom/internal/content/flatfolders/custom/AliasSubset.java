/*
 * Decides which aliases belong in a folder tied to selected tables or schemas; it tests each
 * candidate against associatedObjects, which PseudoFlatFolder fills before loading. Names are
 * compared ignoring case, so another model instance with the same names also matches.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.db.models.db2.DB2Alias;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public abstract class AliasSubset extends PseudoFlatFolder {

	public AliasSubset(String displayName, IVirtualCreationNode vnode) {
		super(displayName, vnode);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		if (!(sqlObj instanceof DB2Alias))
			return false;
		DB2Alias child = (DB2Alias) sqlObj;
		// Returns true at the first associated object that matches; a parent that an active change
		// plan records as a create is passed over, and the loop moves on.
		for (SQLObject find : associatedObjects) {
			if (find instanceof Table) {
				// A table match needs both the aliased table's name and its schema name equal; for
				// example, an alias of SALES.ORDERS matches the associated table sales.orders.
				if ((find.getName().equalsIgnoreCase(child.getAliasedTable().getName()))
					&& ((Table)find).getSchema().getName().equalsIgnoreCase(child.getAliasedTable().getSchema().getName()))
					if (!isNewObject(find))
						return true;
			} else if (find instanceof Schema) {
				// A schema match uses the alias's own schema, not the schema of the table it
				// refers to.
				if (find.getName().equalsIgnoreCase(child.getSchema().getName()))
					if (!isNewObject(find))
						return true;
			}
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
