package com.ibm.db.parsers.sql.db2.luw.util;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManagerForDB2_LUW;

/** The parser manager of DB2 for Linux, UNIX and Windows scripts, by default of the latest version. */
public class ParserManagerForDB2LUW extends ParserManagerForDB2_LUW {

	public ParserManagerForDB2LUW() {
		this(new DatabaseTypeAndVersion(DatabaseTypeAndVersion.TYPE_DB2_LUW, DatabaseTypeAndVersion.DEFAULT_VERSION));
	}

	public ParserManagerForDB2LUW(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}
}
