/*
 * Presents two nested static queries as one cursor. The outer query (statement sqlNo1) runs with
 * the caller's host variables, and for each outer row the inner query (sqlNo2) runs with that
 * row's TCREATOR and TNAME. next drains the current inner rows before advancing the outer cursor,
 * skipping outer rows whose inner query is empty. Only TID is read from the outer row; every other
 * column comes from the inner row.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAResultSetVIC1V8cm extends WIAResultSetV8cm {

	private String tableCreator;
	private String tableName;
	private StaticSQLExecutor sExcutor1, sExcutor2;
	private ResultSet rs1, rs2;
	protected int sqlNo1 = 9002;
	protected int sqlNo2 = 9003;
	/**
	 * False after initialize when the outer query is empty; next then returns false without
	 * touching rs2, which was never opened.
	 */
	private boolean hasNext = true;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		try {
			sExcutor1 = SQLExecutorFactory
					.newStaticSQLExecutor(
							con,
							"com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImplV8cm"); 

			rs1 = sExcutor1.executeQuery(sqlNo1, hostVarTypes, hostVars);
			if (hasNext = rs1.next()) {
				tableCreator = rs1.getString("TCREATOR");
				tableName = rs1.getString("TNAME");
				sExcutor2 = SQLExecutorFactory
						.newStaticSQLExecutor(
								con,
								"com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImplV8cm"); 

				rs2 = sExcutor2.executeQuery(sqlNo2, new ParaType[] {
						ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] {
						tableCreator, tableName });
			}
		} catch (SQLException e) {
			throw new OSCSQLException(e);
		} catch (StaticSQLExecutorException e) {
			throw new OSCSQLException(e);
		}
	}

	public void dispose() {

		SQLExecutorFactory.releaseSQLExecutor(sExcutor1);
		SQLExecutorFactory.releaseSQLExecutor(sExcutor2);
		sExcutor1 = null;
		sExcutor2 = null;

		tableCreator = null;
		tableName = null;
		hasNext = true;

		try {
			if (rs1 != null)
				rs1.close();
			if (rs2 != null)
				rs2.close();
		} catch (SQLException e) {
			;
		}

		rs1 = null;
		rs2 = null;
	}

	public boolean next() throws SQLException {
		if (!hasNext)
			return false;

		// Inner rows are consumed first; an outer row that yields no inner rows is passed over by
		// the while loop, which ends with hasNext cleared.
		if (rs2.next())
			return true;

		while (rs1.next()) {
			tableCreator = rs1.getString("TCREATOR");
			tableName = rs1.getString("TNAME");
			// Closes the old inner cursor before the reused executor opens a new one.
			rs2.close();

			try {
				rs2 = sExcutor2.executeQuery(sqlNo2, new ParaType[] {
						ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] {
						tableCreator, tableName });
			} catch (ConnectionFailException e) {
				throw new SQLException(e.getMessages());
			} catch (OSCSQLException e) {
				throw new SQLException(e.getMessages());
			}
			if (rs2.next())
				return true;
		}

		hasNext = false;
		return false;
	}

	public String getString(String columnName) throws SQLException {

		if ("TID".equals(columnName)) {
			return rs1.getString(columnName);
		} else {
			// Strings from the inner row go through the inherited removeBlanks; the TID string
			// from the outer row does not.
			return removeBlanks(rs2.getString(columnName));
		}
	}

	public int getInt(String columnName) throws SQLException {

		if ("TID".equals(columnName)) {
			return rs1.getInt(columnName);
		} else {
			return rs2.getInt(columnName);
		}
	}

}
