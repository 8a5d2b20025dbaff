package com.ibm.db.parsers.util;

import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

/**
 * Makes the parser manager for a database product: DB2 for Linux, UNIX and Windows, for z/OS and
 * for i, Informix and Oracle (PL/SQL) have their own; other products get the generic one. Each
 * call gives a new manager.
 */
public class ParserManagerFactory {

	private static ParserManagerFactory instance;

	private DatabaseTypeAndVersion defaultDatabaseTypeAndVersion = new DatabaseTypeAndVersion();

	public static synchronized ParserManagerFactory getInstance() {
		if (instance == null) {
			instance = new ParserManagerFactory();
		}
		return instance;
	}

	public DatabaseTypeAndVersion getDefaultDatabaseTypeAndVersion() {
		return defaultDatabaseTypeAndVersion;
	}

	public void setDefaultDatabaseTypeAndVersion(DatabaseTypeAndVersion typeAndVersion) {
		if (typeAndVersion != null) {
			this.defaultDatabaseTypeAndVersion = typeAndVersion;
		}
	}

	/** A manager for the default product and version. */
	public ParserManager getParserManager() {
		return getParserManager(defaultDatabaseTypeAndVersion);
	}

	public ParserManager getDefaultParserManager() {
		return getParserManager(defaultDatabaseTypeAndVersion);
	}

	/**
	 * Whether scripts of a product can be checked: the served query parser reads the SQL of every
	 * product family it knows.
	 */
	public boolean isParserAvailable(String product, String version) {
		return !DatabaseTypeAndVersion.FAMILY_UNKNOWN.equals(new DatabaseTypeAndVersion(product, version).getProductFamily());
	}

	public ParserManager getParserManager(DatabaseTypeAndVersion typeAndVersion) {
		DatabaseTypeAndVersion tv = typeAndVersion == null ? defaultDatabaseTypeAndVersion : typeAndVersion;
		if (tv.isDB2_zOS()) {
			return new ParserManagerForDB2_zSeries(tv);
		}
		if (tv.isDB2_iSeries()) {
			return new ParserManagerForDB2_iSeries(tv);
		}
		if (tv.isDB2()) {
			return new ParserManagerForDB2_LUW(tv);
		}
		if (tv.isInformix()) {
			return new ParserManagerForInformix(tv);
		}
		if (tv.isOracle()) {
			return new ParserManagerForPLSQL(tv);
		}
		return new ParserManager(tv);
	}
}
