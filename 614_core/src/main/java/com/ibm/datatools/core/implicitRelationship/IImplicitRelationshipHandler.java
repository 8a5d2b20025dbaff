package com.ibm.datatools.core.implicitRelationship;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Finds the relationships a database does not declare: a table whose columns have the names and
 * types of another table's primary key columns refers to it. Each one found becomes a foreign key
 * that is not enforced.
 */
public interface IImplicitRelationshipHandler {

	/** Column names (case ignored) that never make a relationship; null for none. */
	void setColumnNamesToIgnore(List columnNames);

	/** Creates the implicit relationships among the tables of the schema. */
	void FindAndCreate(Schema schema);

	/** Creates the implicit relationships of the table to the other tables of the list. */
	void FindAndCreate(BaseTable table, List tables);

	/**
	 * Creates the implicit relationships among the tables of the list outside any command, for
	 * models that are not saved (e.g. of a live connection).
	 */
	void FindAndCreateInMemory(List tables);
}
