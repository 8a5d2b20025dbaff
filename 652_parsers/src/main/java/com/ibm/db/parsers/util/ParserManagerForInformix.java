package com.ibm.db.parsers.util;

/** The parser manager for Informix scripts. */
public class ParserManagerForInformix extends ParserManager {

	public ParserManagerForInformix(DatabaseTypeAndVersion typeAndVersion) {
		super(typeAndVersion);
	}
}
