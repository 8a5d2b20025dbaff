// Stands in for the DB2 administration server client library (com.ibm.db2.das.core), which no registry serves:
// the SQL communication area that the administration server gives back with each request (0: the request ran).
package com.ibm.db2.das.core;

public class Sqlca {

	private final int sqlCode;

	private final String sqlErrmc;

	public Sqlca(int sqlCode, String sqlErrmc) {
		this.sqlCode = sqlCode;
		this.sqlErrmc = sqlErrmc;
	}

	public int getSqlCode() {
		return sqlCode;
	}

	/** The message tokens of the SQL code. */
	public String getSqlErrmc() {
		return sqlErrmc;
	}
}
