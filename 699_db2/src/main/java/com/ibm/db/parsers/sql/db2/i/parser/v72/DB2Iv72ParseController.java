package com.ibm.db.parsers.sql.db2.i.parser.v72;

import com.ibm.db.parsers.sql.db2.common.DB2ParseController;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

/** The parse controller of DB2 for i V7R2 scripts. */
public class DB2Iv72ParseController extends DB2ParseController {

	public static final DatabaseTypeAndVersion TYPE_AND_VERSION = new DatabaseTypeAndVersion(
			DatabaseTypeAndVersion.TYPE_DB2_ISERIES, "V7R2"); //$NON-NLS-1$

	public DB2Iv72ParseController() {
		super(TYPE_AND_VERSION);
	}
}
