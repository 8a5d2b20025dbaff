/*
 * Presents a two-level static query as one cursor. initialize runs the outer query (sqlNo1) with
 * the second and third host variables and takes TQBLOCKNO and TTABNO from the first outer row. It
 * then fetches BIND_TIME once with sqlNo2 and the first host variable, and opens the inner query
 * sqlNo3 keyed by that first host variable, the bind time and the two numbers. next drains inner
 * rows and, when they run out, moves to the next outer row and reruns sqlNo3 with the saved query
 * number and bind time. TID is read from the outer row; every other column comes from the inner
 * row.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class WIAResultSetWIA0V8cm extends WIAResultSetV8cm {

	/**
	 * Taken once from hostVars[0], which must be an Integer, and reused as the first parameter of
	 * every rerun of sqlNo3.
	 */
	private int queryNo;
	private int qBlockNo;
	private int tabNo;
	/**
	 * Read once in initialize and shared by all outer rows; next does not refetch it.
	 */
	private Timestamp bindTime;
	private StaticSQLExecutor sExcutor1, sExcutor2;
	private ResultSet rs1, rs2;
	protected int sqlNo1 = 9000;
	protected int sqlNo2 = 9001;
	protected int sqlNo3 = 9002;
	private boolean hasNext = true;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		try {
			queryNo = ((Integer) hostVars[0]).intValue();
			sExcutor1 = SQLExecutorFactory
					.newStaticSQLExecutor(
							con,
							"com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImplV8cm"); 

			rs1 = sExcutor1.executeQuery(sqlNo1, new ParaType[] {
					hostVarTypes[1], hostVarTypes[2] }, new Object[] {
					hostVars[1], hostVars[2] });
			if (hasNext = rs1.next()) {
				qBlockNo = rs1.getInt("TQBLOCKNO");
				tabNo = rs1.getInt("TTABNO");
				sExcutor2 = SQLExecutorFactory
						.newStaticSQLExecutor(
								con,
								"com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImplV8cm"); 

				rs2 = sExcutor2.executeQuery(sqlNo2,
						new ParaType[] { hostVarTypes[0] },
						new Object[] { hostVars[0] });
				// BIND_TIME is read from the first row of sqlNo2, and that cursor is closed before
				// rs2 is reassigned to the inner query.
				rs2.next();
				bindTime = rs2.getTimestamp("BIND_TIME");
				rs2.close();

				rs2 = sExcutor2
						.executeQuery(
								sqlNo3,
								new ParaType[] {
										hostVarTypes[0], ParaType.TIMESTAMP,
										ParaType.INTEGER, ParaType.INTEGER },
								new Object[] { hostVars[0], bindTime,
										new Integer(qBlockNo),
										new Integer(tabNo) });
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

		qBlockNo = 0;
		tabNo = 0;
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
		// hasNext is false when the outer query returned no rows, so rs2, never opened, is not
		// read.
		if (!hasNext)
			return false;
		if (rs2.next()) {
			return true;
		} else {
			while (rs1.next()) {
				qBlockNo = rs1.getInt("TQBLOCKNO");
				tabNo = rs1.getInt("TTABNO");
				rs2.close();

				try {
					// Rebuilds the inner parameters from the saved fields, passing queryNo as
					// INTEGER along with the current outer row's TQBLOCKNO and TTABNO.
					rs2 = sExcutor2.executeQuery(sqlNo3, new ParaType[] {
							ParaType.INTEGER, ParaType.TIMESTAMP,
							ParaType.INTEGER, ParaType.INTEGER }, new Object[] {
							new Integer(queryNo), bindTime,
							new Integer(qBlockNo), new Integer(tabNo) });
				} catch (ConnectionFailException e) {
					throw new SQLException(e.getMessages());
				} catch (OSCSQLException e) {
					throw new SQLException(e.getMessages());
				}

				if (rs2.next())
					return true;
			}
		}
		hasNext = false;
		return false;
	}

	public String getString(String columnName) throws SQLException {

		if ("TID".equals(columnName)) {
			return rs1.getString(columnName);
		} else {
			// Strings from the inner row pass through the inherited removeBlanks; TID from the
			// outer row is returned as is.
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

	public Timestamp getTimestamp(String columnName) throws SQLException {
		if ("TID".equals(columnName)) {
			return rs1.getTimestamp(columnName);
		} else {
			return rs2.getTimestamp(columnName);
		}
	}
}
