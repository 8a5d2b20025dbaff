package com.ibm.datatools.common.id;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The name of a stored procedure, qualified by its schema where given.
 */
public class ProcedureID extends SQLObjectID {

	public ProcedureID(String name, DatabaseDefinition def) {
		super(name, SQL, def);
	}

	public ProcedureID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	public ProcedureID(String name, ConnectionInfo info) {
		super(name, SQL, info);
	}

	public ProcedureID(String name, int form, ConnectionInfo info) {
		super(name, form, info);
	}

	public ProcedureID(String name, int form, Connection con) {
		super(name, form, con);
	}

	ProcedureID(String name, int form, char delimiter, int platform) {
		super(name, form, delimiter, platform);
	}

	protected boolean isQualifiable() {
		return true;
	}

	/** The longest name of this kind the database's catalog keeps. */
	public static int getMaxCatalogLength(DatabaseDefinition def) {
		return def == null ? DEFAULT_MAX_LENGTH : max(def.getMaximumIdentifierLength());
	}
}
