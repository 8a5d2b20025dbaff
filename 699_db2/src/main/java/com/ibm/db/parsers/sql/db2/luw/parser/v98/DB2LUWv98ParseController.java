package com.ibm.db.parsers.sql.db2.luw.parser.v98;

import com.ibm.db.parsers.sql.db2.luw.parser.DB2LUWParseController;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

/** The parse controller of DB2 for Linux, UNIX and Windows V9.8 scripts. */
public class DB2LUWv98ParseController extends DB2LUWParseController {

	public static final DatabaseTypeAndVersion TYPE_AND_VERSION = new DatabaseTypeAndVersion(
			DatabaseTypeAndVersion.TYPE_DB2_LUW, "V9.8"); //$NON-NLS-1$

	public DB2LUWv98ParseController() {
		super(TYPE_AND_VERSION);
	}
}
