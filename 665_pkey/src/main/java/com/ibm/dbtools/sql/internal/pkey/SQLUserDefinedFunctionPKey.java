package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;

/**
 * Key of a user defined function: functions may share a name (overloads), so the key names it
 * by its specific name within its schema.
 */
public class SQLUserDefinedFunctionPKey extends SQLRoutinePKey {

	private SQLUserDefinedFunctionPKey(PKey schemaPKey, String name, String specificName) {
		super(schemaPKey, name, specificName, SQLRoutinesPackage.eINSTANCE.getFunction());
	}

	public static SQLUserDefinedFunctionPKey factory(Function function) {
		return function != null ? new SQLUserDefinedFunctionPKey(SQLSchemaPKey.factory(function.getSchema()),
				function.getName(), function.getSpecificName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "F"; //$NON-NLS-1$
	}
}
