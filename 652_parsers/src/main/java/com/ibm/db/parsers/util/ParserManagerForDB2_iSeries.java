package com.ibm.db.parsers.util;

/** The parser manager for DB2 for i scripts. */
public class ParserManagerForDB2_iSeries extends ParserManager {

	public ParserManagerForDB2_iSeries(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}
}
