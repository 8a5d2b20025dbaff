package com.ibm.db.parsers.sql.db2.luw.parser;

import lpg.runtime.PrsStream;

import com.ibm.db.parsers.sql.db2.common.DB2ParseController;
import com.ibm.db.parsers.sql.db2.common.DB2RoutineReducer;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

/** The parse controller of DB2 for Linux, UNIX and Windows scripts: an SQL routine's rules are reduced for the action handler. */
public class DB2LUWParseController extends DB2ParseController {

	public DB2LUWParseController(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}

	protected void reduceRules(PrsStream stream) {
		new DB2RoutineReducer(this, stream).reduce();
	}
}
