package com.ibm.db.parsers.util;

/** The parser manager for DB2 for z/OS scripts. */
public class ParserManagerForDB2_zSeries extends ParserManager {

	public ParserManagerForDB2_zSeries(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}
}
