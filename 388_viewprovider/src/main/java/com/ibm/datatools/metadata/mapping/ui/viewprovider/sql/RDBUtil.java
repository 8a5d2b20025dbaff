package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class RDBUtil {
	/**
	 * Returns the direct children of a SQL object.
	 * @param sqlObject the parent object
	 * @return the schemas, tables or columns below the object, or null if it has none
	 */
	public static List getChildren(SQLObject sqlObject) {
		// The hierarchy runs database to schemas to tables to columns; any other object, including
		// a column, gets null.
		List list = null;
		if (sqlObject instanceof Database) {
			list = ModelHelper.getSchemas((Database) sqlObject);
		} else if (sqlObject instanceof Schema) {
			list = ((Schema) sqlObject).getTables();
		} else if (sqlObject instanceof Table) {
			list = ((Table) sqlObject).getColumns();
		}
		
		return list;
	}
}
