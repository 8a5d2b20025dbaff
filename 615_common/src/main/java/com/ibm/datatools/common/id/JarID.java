package com.ibm.datatools.common.id;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The ID of a Java archive installed in the database, qualified by its schema where given.
 */
public class JarID extends SQLObjectID {

	public JarID(String name, DatabaseDefinition def) {
		super(name, SQL, def);
	}

	public JarID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	public JarID(String name, ConnectionInfo info) {
		super(name, SQL, info);
	}

	public JarID(String name, int form, ConnectionInfo info) {
		super(name, form, info);
	}

	public JarID(String name, int form, Connection con) {
		super(name, form, con);
	}

	JarID(String name, int form, char delimiter, int platform) {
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
