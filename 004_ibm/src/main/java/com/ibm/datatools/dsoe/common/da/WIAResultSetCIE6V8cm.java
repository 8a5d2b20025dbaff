/*
 * Runs statement base+1 through the CIE static executor with three of the caller's four host
 * variables, and keeps the dropped third one as a hex string of key column numbers. next walks the
 * result and returns only rows whose IKEY_COL_NOS bytes equal that string converted back to bytes,
 * so key matching happens in Java. initialize must run before next.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAResultSetCIE6V8cm extends WIAResultSetV8cm {

	private StaticSQLExecutor sExcutor1;
	private ResultSet rs1;
	String keyColNos;
	protected int sqlNo1 = WIARCASQLsV8cm.V8CM_SQLNO_BASE + 1;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {

		// The third host variable must be a String, or this cast throws ClassCastException.
		keyColNos = (String) hostVars[2];

		// The query receives positions 0, 1 and 3, so a caller's [a, b, c, d] becomes [a, b, d].
		ParaType[] types = new ParaType[3];
		types[0] = hostVarTypes[0];
		types[1] = hostVarTypes[1];
		types[2] = hostVarTypes[3];

		Object[] vars = new Object[3];
		vars[0] = hostVars[0];
		vars[1] = hostVars[1];
		vars[2] = hostVars[3];

		try {
			sExcutor1 = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIACIEStaticSQLExecutorImplV8cm.class.getName());
		} catch (StaticSQLExecutorException e) {
			throw new OSCSQLException(e);
		}
		rs1 = sExcutor1.executeQuery(sqlNo1, types, vars);
	}

	@Override
	public void dispose() {
		SQLExecutorFactory.releaseSQLExecutor(sExcutor1);
		sExcutor1 = null;
		keyColNos = null;
		if (rs1 != null)
			try {
				rs1.close();
			} catch (SQLException e) {
			}
		rs1 = null;
	}

	@Override
	public boolean next() throws SQLException {
		// skip rows whose binary key col nos differ from the requested ones
		while (rs1.next()) {
			// Rows that fail the comparison are skipped, and the loop returns false once the
			// result is used up.
			if (isEqual(getKeyColNosBytes(keyColNos), rs1.getBytes("IKEY_COL_NOS"))) {
				return true;
			}
		}

		return false;
	}

	@Override
	public String getString(String columnName) throws SQLException {
		return rs1.getString(columnName);
	}

	@Override
	public int getInt(String columnName) throws SQLException {
		return rs1.getInt(columnName);
	}
}
