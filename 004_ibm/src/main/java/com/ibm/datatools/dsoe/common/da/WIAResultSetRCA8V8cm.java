/*
 * Walks the rows of one static query, run through a WIARCA executor, and hands back only rows
 * whose IKEY_COL_NOS bytes match a key supplied by the caller. initialize must run before next or
 * the getters; dispose releases the executor and closes the cursor.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAResultSetRCA8V8cm extends WIAResultSetV8cm {
	String keyColNos;
	private StaticSQLExecutor sExcutor1;
	private ResultSet rs1;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// Needs at least four host variables: the third is kept as the match key, and the first,
		// second and fourth, in that order, become the query's parameters.
		keyColNos = (String) hostVars[2];
		ParaType[] types = { hostVarTypes[0], hostVarTypes[1], hostVarTypes[3] };
		Object[] vars = { hostVars[0], hostVars[1], hostVars[3] };

		try {
			sExcutor1 = SQLExecutorFactory.newStaticSQLExecutor(con,
					"com.ibm.datatools.dsoe.common.da.WIARCAStaticSQLExecutorImplV8cm"); 

			rs1 = sExcutor1.executeQuery(9002, types, vars);
		} catch (StaticSQLExecutorException e) {
			throw new OSCSQLException(e);
		}
	}

	public void dispose() {

		SQLExecutorFactory.releaseSQLExecutor(sExcutor1);
		sExcutor1 = null;
		keyColNos = null;

		if (rs1 != null) {
			try {
				rs1.close();
			} catch (SQLException e) {
			}
		}
		rs1 = null;
	}

	public boolean next() throws SQLException {
		while (true) {
			// Skips rows that fail the key test; returns false once the cursor is exhausted.
			if (!rs1.next()) {
				return false;
			}
			if (isEqual(getKeyColNosBytes(keyColNos), rs1.getBytes("IKEY_COL_NOS"))) {
				return true;
			}
		}
	}
	
	public String getString(String columnName)
			throws SQLException {

		return rs1.getString(columnName);
	}
	
	public int getInt(String columnName) throws SQLException {
		return rs1.getInt(columnName);
	}

}
