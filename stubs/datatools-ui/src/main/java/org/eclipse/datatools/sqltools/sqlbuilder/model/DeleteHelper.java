// Stands in for the data tools SQL builder's DeleteHelper (sqltools.sqlbuilder): edits a DELETE statement of the
// served SQL query model.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;

public class DeleteHelper {

	/** The statement no longer names a table, nor a condition on its columns. */
	public static void removeTableFromStatement(QueryDeleteStatement statement) {
		statement.setWhereClause(null);
		statement.setTargetTable(null);
	}
}
