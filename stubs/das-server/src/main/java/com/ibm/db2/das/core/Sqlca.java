// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// the SQL communication area that the administration server gives back with each request (0: the request ran).
package com.ibm.db2.das.core;

public class Sqlca {

	private final int sqlCode;

	public Sqlca(int sqlCode) {
		this.sqlCode = sqlCode;
	}

	public int getSqlCode() {
		return sqlCode;
	}
}
