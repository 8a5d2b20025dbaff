/*
 * Gives a database object's privileges table every privilege held on the object, read afresh from
 * its privileges list on each call; any other input, null included, gives no rows.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The privileges granted on a database object.
 */
public class DbObjectPrivilegesContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof SQLObject) {
			// Rows keep the order of the object's privileges list.
			return ((SQLObject) inputElement).getPrivileges().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
