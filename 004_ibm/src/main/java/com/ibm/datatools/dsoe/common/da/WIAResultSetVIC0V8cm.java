/*
 * Joins two static queries in a nested loop and presents the result as one cursor. initialize runs
 * the outer query (statement sqlNo1) with the caller's host variables, then runs the inner query
 * (sqlNo2) keyed by the outer row's TCREATOR, TNAME and CNAME. next walks the inner rows and, when
 * they run out, advances the outer cursor and reruns the inner query. The getters send each known
 * column name to whichever cursor carries it. Subclasses reuse this flow by changing sqlNo1 or
 * sqlNo2 before calling initialize.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAResultSetVIC0V8cm extends WIAResultSetV8cm {

	private String tableCreator;
	private String tableName;
	private String colName;
	private StaticSQLExecutor sExcutor1, sExcutor2;
	private ResultSet rs1, rs2;
	/**
	 * Statement numbers are protected and read only inside initialize and next, so a subclass must
	 * assign them before super.initialize for the change to reach the first query.
	 */
	protected int sqlNo1 = 9000;
	protected int sqlNo2 = 9001;
	/**
	 * Stays false when the outer query returns no rows; in that case sExcutor2 and rs2 are never
	 * created, and next returns false without touching them.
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
				colName = rs1.getString("CNAME");
				sExcutor2 = SQLExecutorFactory
						.newStaticSQLExecutor(
								con,
								"com.ibm.datatools.dsoe.common.da.WIAVICStaticSQLExecutorImplV8cm"); 

				// rs2 is left before its first row; the first next call moves onto it.
				rs2 = sExcutor2.executeQuery(sqlNo2, new ParaType[] {
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR },
						new Object[] { tableCreator, tableName, colName });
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
		colName = null;
		// Returns hasNext to its field-initial value.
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
		// Worked trace: outer rows A, B and C with 2, 0 and 1 inner rows give, on successive
		// calls, A's two rows, then B is skipped because its rerun inner query is empty, then C's
		// row, then false with hasNext cleared.
		if (rs2.next())
			return true;
		while (rs1.next()) {
			tableCreator = rs1.getString("TCREATOR");
			tableName = rs1.getString("TNAME");
			colName = rs1.getString("CNAME");
			// The same inner executor is reused for every outer row; the previous inner cursor is
			// closed before its reference is replaced.
			rs2.close();
			try {
				rs2 = sExcutor2.executeQuery(sqlNo2, new ParaType[] {
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR },
						new Object[] { tableCreator, tableName, colName });
			} catch (ConnectionFailException e) {
				// next may only throw SQLException, so executor failures are rewrapped with their
				// getMessages text.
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

	/**
	 * Routes by column name: IID, IVI_UNIQUE_RULE, IKEY_COL_NOS, TID, TVOLATILE, TCREATOR, TNAME
	 * and INDEX_SIZE come from the outer row; OLENGTH, OCOLCARDF, OCOLNO and BCARDF come from the
	 * inner row; any other name falls to the inherited getter. Names are matched case-sensitively.
	 */
	public String getString(String columnName) throws SQLException {

		if ("IID".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("IVI_UNIQUE_RULE".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("IKEY_COL_NOS".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("OLENGTH".equals(columnName)) {
			return rs2.getString(columnName);
		} else if ("OCOLCARDF".equals(columnName)) {
			return rs2.getString(columnName);
		} else if ("OCOLNO".equals(columnName)) {
			return rs2.getString(columnName);
		} else if ("TID".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("TVOLATILE".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("TNAME".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("BCARDF".equals(columnName)) {
			return rs2.getString(columnName);
		} else if ("INDEX_SIZE".equals(columnName)) {
			return rs1.getString(columnName);
		} else {
			return super.getString(columnName);
		}
	}

	/**
	 * Same column routing as getString, read as int.
	 */
	public int getInt(String columnName) throws SQLException {

		if ("IID".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("IVI_UNIQUE_RULE".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("IKEY_COL_NOS".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("OLENGTH".equals(columnName)) {
			return rs2.getInt(columnName);
		} else if ("OCOLCARDF".equals(columnName)) {
			return rs2.getInt(columnName);
		} else if ("OCOLNO".equals(columnName)) {
			return rs2.getInt(columnName);
		} else if ("TID".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("TVOLATILE".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("TNAME".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("BCARDF".equals(columnName)) {
			return rs2.getInt(columnName);
		} else if ("INDEX_SIZE".equals(columnName)) {
			return rs1.getInt(columnName);
		} else {
			return super.getInt(columnName);
		}
	}

	/**
	 * Same column routing as getString, read as double.
	 */
	public double getDouble(String columnName) throws SQLException {

		if ("IID".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("IVI_UNIQUE_RULE".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("IKEY_COL_NOS".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("OLENGTH".equals(columnName)) {
			return rs2.getDouble(columnName);
		} else if ("OCOLCARDF".equals(columnName)) {
			return rs2.getDouble(columnName);
		} else if ("OCOLNO".equals(columnName)) {
			return rs2.getDouble(columnName);
		} else if ("TID".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("TVOLATILE".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("TNAME".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else if ("BCARDF".equals(columnName)) {
			return rs2.getDouble(columnName);
		} else if ("INDEX_SIZE".equals(columnName)) {
			return rs1.getDouble(columnName);
		} else {
			return super.getDouble(columnName);
		}
	}

}
