/*
 * Abstract folder that accepts materialized query tables whose schema is one of the folder's
 * associated schemas. Associated objects of any other type are ignored.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public abstract class MQTSubset extends PseudoFlatFolder {

	public MQTSubset(String displayName, IVirtualCreationNode vnode) {
		super(displayName, vnode);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		// Any other object type, and null, gives false.
		if (!(sqlObj instanceof DB2MaterializedQueryTable))
			return false;
		DB2MaterializedQueryTable child = (DB2MaterializedQueryTable) sqlObj;
		for (SQLObject find : associatedObjects)
			if (find instanceof Schema) {
				Schema parent = (Schema) find;
				// Compared by schema name ignoring case, so an MQT in schema SALES matches the
				// associated schema sales. A schema created in an active change plan is passed
				// over, and the search goes on.
				if ((parent.getName().equalsIgnoreCase(child.getSchema().getName())) && (!isNewObject(parent)))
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
