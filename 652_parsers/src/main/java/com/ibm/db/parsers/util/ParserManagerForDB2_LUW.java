package com.ibm.db.parsers.util;

/** The parser manager for DB2 for Linux, UNIX and Windows scripts. */
public class ParserManagerForDB2_LUW extends ParserManager {

	public ParserManagerForDB2_LUW(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}
}
