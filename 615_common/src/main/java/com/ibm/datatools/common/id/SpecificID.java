package com.ibm.datatools.common.id;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The specific name of a routine, qualified by its schema where given.
 */
public class SpecificID extends SQLObjectID {

	public SpecificID(String name, DatabaseDefinition def) {
		super(name, SQL, def);
	}

	public SpecificID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	public SpecificID(String name, ConnectionInfo info) {
		super(name, SQL, info);
	}

	public SpecificID(String name, int form, ConnectionInfo info) {
		super(name, form, info);
	}

	public SpecificID(String name, int form, Connection con) {
		super(name, form, con);
	}

	SpecificID(String name, int form, char delimiter, int platform) {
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
