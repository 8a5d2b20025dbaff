package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;

/**
 * Key of a procedure: procedures may share a name (overloads), so the key names it by its
 * specific name within its schema.
 */
public class SQLProcedurePKey extends SQLRoutinePKey {

	public SQLProcedurePKey(String schemaName, String name, String specificName) {
		this(SQLSchemaPKey.factory(schemaName), name, specificName);
	}

	private SQLProcedurePKey(PKey schemaPKey, String name, String specificName) {
		super(schemaPKey, name, specificName, SQLRoutinesPackage.eINSTANCE.getProcedure());
	}

	public static SQLProcedurePKey factory(Procedure procedure) {
		return procedure != null ? new SQLProcedurePKey(SQLSchemaPKey.factory(procedure.getSchema()),
				procedure.getName(), procedure.getSpecificName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "P"; //$NON-NLS-1$
	}
}
