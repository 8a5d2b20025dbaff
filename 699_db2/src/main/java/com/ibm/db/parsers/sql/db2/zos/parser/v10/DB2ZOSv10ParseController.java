package com.ibm.db.parsers.sql.db2.zos.parser.v10;

import lpg.runtime.PrsStream;

import com.ibm.db.parsers.sql.db2.common.DB2ParseController;
import com.ibm.db.parsers.sql.db2.common.DB2RoutineReducer;
import com.ibm.db.parsers.sql.db2.zos.parser.DB2ZOSTriggerReducer;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

/**
 * The parse controller of DB2 for z/OS V10 (new-function mode) scripts; besides a routine's rules,
 * a trigger's header is reduced for the action handler (DB2ZOSTriggerReducer).
 */
public class DB2ZOSv10ParseController extends DB2ParseController {

	public static final DatabaseTypeAndVersion TYPE_AND_VERSION = new DatabaseTypeAndVersion(
			DatabaseTypeAndVersion.TYPE_DB2_ZSERIES, "V10 (New-Function Mode)"); //$NON-NLS-1$

	public DB2ZOSv10ParseController() {
		super(TYPE_AND_VERSION);
	}

	protected DB2ZOSv10ParseController(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}

	protected void reduceRules(PrsStream stream) {
		new DB2RoutineReducer(this, stream).reduce();
		new DB2ZOSTriggerReducer(this, stream).reduce();
	}
}
