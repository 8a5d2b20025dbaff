/*
 * Keys a primary key by its name beneath its table's key; the factory builds that table key from
 * the constraint's own base table.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

/**
 * Key of a primary key, named within the table of its parent key.
 */
public class SQLPrimaryKeyPKey extends NamedSQLPkey {

	protected SQLPrimaryKeyPKey(PKey tablePKey, String name) {
		super(tablePKey, name, SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
	}

	/**
	 * Gives null for a null constraint or one without a base table, so every key it makes has a
	 * table parent.
	 */
	public static SQLPrimaryKeyPKey factory(PrimaryKey constraint) {
		return constraint != null && constraint.getBaseTable() != null
				? new SQLPrimaryKeyPKey(SQLTablePKey.factory(constraint.getBaseTable()), constraint.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "PK"; //$NON-NLS-1$
	}
}
