/*
 * Names a schema: each constructor hands the name and its form to the shared name class, with the
 * delimiter and platform of a definition, connection info or connection, and refusing
 * qualification keeps a dotted SQL name whole instead of splitting off a schema.
 */
package com.ibm.datatools.common.id;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The name of a schema.
 */
public class SchemaID extends SQLObjectID {

	public SchemaID(String name, DatabaseDefinition def) {
		super(name, SQL, def);
	}

	public SchemaID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	public SchemaID(String name, ConnectionInfo info) {
		super(name, SQL, info);
	}

	public SchemaID(String name, int form, ConnectionInfo info) {
		super(name, form, info);
	}

	public SchemaID(String name, int form, Connection con) {
		super(name, form, con);
	}

	/**
	 * SQLObjectID.setFromSQL uses this to build the schema of a qualified name with the same
	 * delimiter and platform.
	 */
	SchemaID(String name, int form, char delimiter, int platform) {
		super(name, form, delimiter, platform);
	}

	protected boolean isQualifiable() {
		return false;
	}

	/** The longest name of this kind the database's catalog keeps. */
	public static int getMaxCatalogLength(DatabaseDefinition def) {
		// A null definition, or a length of zero or less, gives 128.
		return def == null ? DEFAULT_MAX_LENGTH : max(def.getSchemaMaximumIdentifierLength());
	}
}
