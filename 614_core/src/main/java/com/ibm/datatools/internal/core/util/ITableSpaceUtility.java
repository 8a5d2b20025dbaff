package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Applies a table space's properties to the tables placed in it, as each database vendor does.
 */
public interface ITableSpaceUtility {

	void updateTableSpaceProperties(SQLObject source, SQLObject target, Table[] tables);
}
