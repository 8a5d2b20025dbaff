package com.ibm.datatools.common.id;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;

/**
 * The name of a user-defined function, qualified by its schema where given.
 */
public class FunctionID extends SQLObjectID {

	public FunctionID(String name, DatabaseDefinition def) {
		super(name, SQL, def);
	}

	public FunctionID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	public FunctionID(String name, ConnectionInfo info) {
		super(name, SQL, info);
	}

	public FunctionID(String name, int form, ConnectionInfo info) {
		super(name, form, info);
	}

	public FunctionID(String name, int form, Connection con) {
		super(name, form, con);
	}

	FunctionID(String name, int form, char delimiter, int platform) {
		super(name, form, delimiter, platform);
	}

	protected boolean isQualifiable() {
		return true;
	}

	/** The longest name of this kind the database's catalog keeps (the definition's length for a function). */
	public static int getMaxCatalogLength(DatabaseDefinition def) {
		return def == null ? DEFAULT_MAX_LENGTH : max(def.getMaximumIdentifierLength(SQLRoutinesFactory.eINSTANCE.createUserDefinedFunction()));
	}
}
