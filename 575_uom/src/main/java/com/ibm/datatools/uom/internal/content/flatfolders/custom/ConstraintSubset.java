/*
 * Abstract folder for the constraints of the tables associated with it. Loading runs after
 * PseudoFlatFolder has resolved associatedObjects and set the description. It fetches those
 * objects and then their table constraints. canContainObjectType decides whether a constraint
 * belongs here by matching its base table against the associated objects.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ConstraintNode;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public abstract class ConstraintSubset extends PseudoFlatFolder {
	
	public ConstraintSubset(String displayName) {
		// The virtual node is a ConstraintNode built from two empty strings and a null third
		// argument.
		super(displayName, new ConstraintNode("", "", null)); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		// Two loaders are passed in order: the associated SQL objects first, then the table
		// constraints.
		LoadManager.load(this, listener,
					SubsetFolderLoadUtility.loadAssociatedSQLObjects, LoadUtility.loadTableConstraints);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		if (!(sqlObj instanceof TableConstraint))
			return false;
		TableConstraint child = (TableConstraint) sqlObj;
		for (SQLObject find : associatedObjects)
			if (find instanceof BaseTable) {
				BaseTable parent = (BaseTable) find;
				// Only BaseTable entries count. A match needs the table name and the schema name
				// to be equal ignoring case, and the table must not be recorded as a create in an
				// active change plan. For example, a constraint on HR.EMP matches the associated
				// table hr.emp.
				if ((parent.getName().equalsIgnoreCase(child.getBaseTable().getName())) && (parent.getSchema().getName().equalsIgnoreCase(child.getBaseTable().getSchema().getName())) && (!isNewObject(parent)))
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
