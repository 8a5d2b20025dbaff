/*
 * Keys of check constraints, whose parent is the key of the constraint's base table; the string
 * form is that table key's followed by .CK(name), or .CK() when the name is null.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

/**
 * Key of a check constraint, named within the table of its parent key.
 */
public class SQLCheckConstraintPKey extends NamedSQLPkey {

	protected SQLCheckConstraintPKey(PKey tablePKey, String name) {
		super(tablePKey, name, SQLConstraintsPackage.eINSTANCE.getCheckConstraint());
	}

	public static SQLCheckConstraintPKey factory(CheckConstraint constraint) {
		// No key is made for a null constraint or for one not attached to a base table.
		return constraint != null && constraint.getBaseTable() != null
				? new SQLCheckConstraintPKey(SQLTablePKey.factory(constraint.getBaseTable()), constraint.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "CK"; //$NON-NLS-1$
	}
}
