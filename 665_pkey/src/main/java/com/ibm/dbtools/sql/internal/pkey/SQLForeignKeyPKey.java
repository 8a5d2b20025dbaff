/*
 * Keys of foreign keys, parented by the key of the constraint's base table; the string form is
 * that table key's followed by .FK(name).
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

/**
 * Key of a foreign key, named within the table of its parent key.
 */
public class SQLForeignKeyPKey extends NamedSQLPkey {

	protected SQLForeignKeyPKey(PKey tablePKey, String name) {
		super(tablePKey, name, SQLConstraintsPackage.eINSTANCE.getForeignKey());
	}

	public static SQLForeignKeyPKey factory(ForeignKey constraint) {
		// A null constraint or one with no base table gets no key.
		return constraint != null && constraint.getBaseTable() != null
				? new SQLForeignKeyPKey(SQLTablePKey.factory(constraint.getBaseTable()), constraint.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "FK"; //$NON-NLS-1$
	}
}
