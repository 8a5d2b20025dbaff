/*
 * Keys a unique constraint by name beneath its base table's key, which SQLTablePKey.factory makes
 * from that table.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

/**
 * Key of a unique constraint, named within the table of its parent key.
 */
public class SQLUniqueConstraintPKey extends NamedSQLPkey {

	protected SQLUniqueConstraintPKey(PKey tablePKey, String name) {
		super(tablePKey, name, SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
	}

	public static SQLUniqueConstraintPKey factory(UniqueConstraint constraint) {
		// Gives null for a null constraint or one with no base table, so every key made here has a
		// table parent.
		return constraint != null && constraint.getBaseTable() != null
				? new SQLUniqueConstraintPKey(SQLTablePKey.factory(constraint.getBaseTable()), constraint.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "UK"; //$NON-NLS-1$
	}
}
