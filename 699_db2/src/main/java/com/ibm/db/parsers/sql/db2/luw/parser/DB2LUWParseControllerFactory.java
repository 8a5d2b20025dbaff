package com.ibm.db.parsers.sql.db2.luw.parser;

import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

/** Makes the parse controllers of DB2 for Linux, UNIX and Windows scripts. */
public class DB2LUWParseControllerFactory {

	/** The latest version the controllers read. */
	public static final String LATEST_VERSION = DatabaseTypeAndVersion.DEFAULT_VERSION;

	/** A controller for the latest version; each call gives a new one. */
	public static ISQLParseController createParseControllerLatestVersion() {
		return createParseController(LATEST_VERSION);
	}

	/** A controller for a version ("V9.7", "V10.1" ...); each call gives a new one. */
	public static ISQLParseController createParseController(String version) {
		return new DB2LUWParseController(new DatabaseTypeAndVersion(DatabaseTypeAndVersion.TYPE_DB2_LUW,
				version == null ? LATEST_VERSION : version));
	}
}
