/*
 * Flattens the session's staging tables into one row per existing catalog index key column.
 * initialize opens the table query (base+0) and, for the first table, the index-key query (base+1)
 * on a second executor. When next runs out of key rows, it moves to the following table and
 * reopens the key query. A table with no key rows still yields one row, whose key columns read as
 * null or 0. The table columns come from rs1, and all others come from rs2.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class is used to get a result set for index recommendations with CREATE type. The result of the result set is table columns, which is
 * not convenient for result set process. Therefore, we use this result set to directly get index columns for each row of recommendations.
 * 
 */
public class WIAResultSetRCA7V8cm extends WIAResultSetV8cm {

	private String tableCreator;
	private String tableName;
	private StaticSQLExecutor sExcutor1;
	private StaticSQLExecutor sExcutor2;
	private ResultSet rs1;
	private ResultSet rs2;
	/**
	 * Counts the rows returned for the current table, starting at 1; a value of 1 means the row is
	 * the table's first.
	 */
	private int rs2Loc;
	/**
	 * True once rs2 has no more rows for the current table; combined with rs2Loc == 1, it marks a
	 * table that has no key rows.
	 */
	private boolean rs2Null = false;
	/**
	 * Becomes false when the table query is exhausted, including when it returns no rows in
	 * initialize.
	 */
	private boolean hasNext = true;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		try {
			sExcutor1 = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIARCAStaticSQLExecutorImplV8cm.class.getName());
			rs1 = sExcutor1.executeQuery(WIARCASQLsV8cm.V8CM_SQLNO_BASE + 0, hostVarTypes, hostVars);
			// If the session has no tables, rs2 stays null and next returns false at once.
			if (hasNext = rs1.next()) {
				tableCreator = rs1.getString("TCREATOR");
				tableName = rs1.getString("TNAME");
				sExcutor2 = SQLExecutorFactory.newStaticSQLExecutor(con, WIARCAStaticSQLExecutorImplV8cm.class
						.getName());
				rs2 = sExcutor2.executeQuery(WIARCASQLsV8cm.V8CM_SQLNO_BASE + 1, new ParaType[] { ParaType.VARCHAR,
						ParaType.VARCHAR }, new Object[] { tableCreator, tableName });
				// Starts at 0 so the first next call raises it to 1 and reads the first key row.
				rs2Loc = 0;
			}

		} catch (SQLException e) {
			throw new OSCSQLException(e);
		} catch (StaticSQLExecutorException e) {
			throw new OSCSQLException(e);
		}
	}

	@Override
	public void dispose() {
		SQLExecutorFactory.releaseSQLExecutor(sExcutor1);
		SQLExecutorFactory.releaseSQLExecutor(sExcutor2);
		sExcutor1 = null;
		sExcutor2 = null;
		tableCreator = null;
		tableName = null;
		hasNext = true;
		rs2Null = false;
		try {
			if (rs1 != null)
				rs1.close();
			if (rs2 != null)
				rs2.close();
		} catch (SQLException e) {
		}
		rs1 = null;
		rs2 = null;
	}

	@Override
	public boolean next() throws SQLException {

		if (!hasNext) {
			return false;
		} else {
			rs2Loc++;// for the first time, move rs2 to the first row.
			// Once rs2Null is true, the short-circuit stops rs2.next from being called again. With
			// two key rows: call 1 returns row 1, call 2 returns row 2, and call 3 finds no row
			// and moves on to the next table.
			if (rs2Null || (rs2Null = !rs2.next())) {
				// For a table without keys, the first call returns true once; the second call sees
				// rs2Loc == 2 and advances to the next table.
				if (rs2Loc == 1) {
					return true; // this table has no index column
				} else if (rs1.next()) {
					tableCreator = rs1.getString("TCREATOR");
					tableName = rs1.getString("TNAME");
					rs2.close();
					try {
						rs2 = sExcutor2.executeQuery(WIARCASQLsV8cm.V8CM_SQLNO_BASE + 1, new ParaType[] {
								ParaType.VARCHAR, ParaType.VARCHAR }, new Object[] { tableCreator, tableName });
					} catch (ConnectionFailException e) {
						throw new SQLException(e.getMessages());
					} catch (OSCSQLException e) {
						throw new SQLException(e.getMessages());
					}
					// The new table's first key row is already read here, so rs2Loc becomes 1, and
					// the next call raises it to 2 and reads the second row.
					rs2Null = !rs2.next();
					rs2Loc = 1;
					return true;
				} else {
					hasNext = false;
					return false;
				}
			} else {
				return true;
			}
		}
	}

	@Override
	public String getString(String columnName) throws SQLException {
		if ("TID".equals(columnName)) {
			return rs1.getString(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			// Creator and name have blanks removed, but TID is returned as read.
			return removeBlanks(rs1.getString(columnName));
		} else if ("TNAME".equals(columnName)) {
			return removeBlanks(rs1.getString(columnName));
		} else {
			// This is the single row yielded for a table with no key rows, so no key value exists.
			if (rs2Null && rs2Loc == 1) {
				return null;
			} else {
				return removeBlanks(rs2.getString(columnName));
			}
		}
	}

	@Override
	public int getInt(String columnName) throws SQLException {
		if ("TID".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("TCREATOR".equals(columnName)) {
			return rs1.getInt(columnName);
		} else if ("TNAME".equals(columnName)) {
			return rs1.getInt(columnName);
		} else {
			if (rs2Null && rs2Loc == 1) {
				return 0;
			} else {
				return rs2.getInt(columnName);
			}
		}
	}
}
