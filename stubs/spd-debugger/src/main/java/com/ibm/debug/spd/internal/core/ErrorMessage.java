// Stand-in for com.ibm.debug.spd.internal.core.ErrorMessage of the stored procedure debugger engine
// (served by no registry): the return code of a session manager request and the SQL message with it.
package com.ibm.debug.spd.internal.core;

public class ErrorMessage {

	private final int rc;
	private final String sqlMessage;

	public ErrorMessage(int rc, String sqlMessage) {
		this.rc = rc;
		this.sqlMessage = sqlMessage;
	}

	public int getRc() {
		return rc;
	}

	public String getSQLMessage() {
		return sqlMessage;
	}
}
