package com.ibm.datatools.ddl.service.command.db2.luw.util;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Facts about a table's columns that decide how its data is moved.
 */
public class LuwTableUtility {

	/** True when a column of the table has a user-defined type. */
	public static boolean isTableHasUDT(Table table) {
		if (table == null) {
			return false;
		}
		for (Object o : table.getColumns()) {
			Column column = (Column) o;
			if (column.getContainedType() instanceof UserDefinedType
					|| column.getReferencedType() instanceof UserDefinedType) {
				return true;
			}
		}
		return false;
	}
}
