package com.ibm.db.parsers.util.plsql;

import java.sql.Connection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

/**
 * The parser manager for Informix SPL routines, whose headers read as PL/SQL ones do (CREATE
 * PROCEDURE or FUNCTION, parameters, RETURNING types, SPECIFIC name).
 */
public class ParserManagerForIDS extends ParserManagerForPLSQL {

	public ParserManagerForIDS() {
		super(new DatabaseTypeAndVersion(DatabaseTypeAndVersion.FAMILY_INFORMIX, "Informix", 11, 0, 0)); //$NON-NLS-1$
	}

	public ParserManagerForIDS(DatabaseDefinition dbDef) {
		this();
		setDatabaseDefinition(dbDef);
	}

	public ParserManagerForIDS(DatabaseDefinition dbDef, Connection connection) {
		this(dbDef);
	}

	/** The headers of the CREATE statements of a routine text. */
	public List<PLSQLStatementInfo> doParse(String text) throws Exception {
		return determineType(text);
	}
}
