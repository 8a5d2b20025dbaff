/*
 * Presents one statement, looked up by ID, as a single-row result. next returns true on its first
 * call only. The getters map SSQL_TEXT, SSQL_SCHEMA and the three cost columns to the statement's
 * fields and hand everything else to the parent. Costs are doubles: getString gives their
 * String.valueOf text, getInt truncates them and getDouble returns them unchanged.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;

public class ResultSetWIA2 extends IAResultSet {

	private static final String className = ResultSetWIA2.class.getName();

	ResultSetWIA2() {

	}

	void initialize(int sessionID, int stmtID) {
		
		String methodName = "initialize";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceEntry(className, methodName, "Start...");
		super.initialize(sessionID);
		stmt = db.getStmts().getByID(stmtID);
		stmtLoc = -1;
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * Clears the statement reference and counter, then calls the parent's dispose.
	 */
	public void dispose() {
		stmt = null;
		stmtLoc = 0;
		super.dispose();
	}

	/**
	 * stmtLoc goes from -1 to 0 on the first call, which returns true, and to 1 or more on later
	 * calls, which return false, so the row is seen exactly once.
	 */
	public boolean next() throws SQLException {
		
		String methodName = "next";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceInfo(className, methodName, "next");
		stmtLoc++;
		if (stmtLoc > 0)
			return false;
		return true;
	}

	public String getString(String columnName) throws SQLException {
		if ("SSQL_TEXT".equals(columnName))
			return stmt.getSql_text();
		else if ("SSQL_SCHEMA".equals(columnName))
			return stmt.getSql_schema();
		else if ("SORIGINAL_COST".equals(columnName))
			return String.valueOf(stmt.getOriginal_cost());
		else if ("SEST_COST_BASE".equals(columnName))
			return String.valueOf(stmt.getEst_cost_base());
		else if ("SEST_COST_1".equals(columnName))
			return String.valueOf(stmt.getEst_cost_1());
		else
			return super.getString(columnName);
	}

	/**
	 * Costs are truncated toward zero by intValue: 123.75 gives 123 and -0.5 gives 0.
	 */
	public int getInt(String columnName) throws SQLException {
		if ("SSQL_TEXT".equals(columnName))
			return super.getInt(columnName);
		else if ("SSQL_SCHEMA".equals(columnName))
			return super.getInt(columnName);
		else if ("SORIGINAL_COST".equals(columnName))
			return new Double(stmt.getOriginal_cost()).intValue();
		else if ("SEST_COST_BASE".equals(columnName))
			return new Double(stmt.getEst_cost_base()).intValue();
		else if ("SEST_COST_1".equals(columnName))
			return new Double(stmt.getEst_cost_1()).intValue();
		else
			return super.getInt(columnName);
	}

	/**
	 * Text columns and unknown names are passed to the parent unchanged.
	 */
	public double getDouble(String columnName) throws SQLException {
		if ("SSQL_TEXT".equals(columnName))
			return super.getDouble(columnName);
		else if ("SSQL_SCHEMA".equals(columnName))
			return super.getDouble(columnName);
		else if ("SORIGINAL_COST".equals(columnName))
			return stmt.getOriginal_cost();
		else if ("SEST_COST_BASE".equals(columnName))
			return stmt.getEst_cost_base();
		else if ("SEST_COST_1".equals(columnName))
			return stmt.getEst_cost_1();
		else
			return super.getDouble(columnName);
	}

	private IADBStmt stmt;

	/**
	 * -1 before the first next, 0 while on the row.
	 */
	private int stmtLoc;
}
