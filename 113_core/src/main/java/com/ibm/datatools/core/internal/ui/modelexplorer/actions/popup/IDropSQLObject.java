package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Drops one catalog object of the class a drop provider is registered for.
 */
public interface IDropSQLObject {
	public void dropSQLObject(SQLObject sqlObject);
}
