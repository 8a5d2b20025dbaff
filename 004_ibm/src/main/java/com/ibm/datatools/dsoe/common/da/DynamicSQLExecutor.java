/*
 * Declares executors whose SQL text is set directly and then run, on top of what SQLExecutor
 * declares. Callers call setSQLStatement first, and the execute methods then work on that text;
 * the PreparedStmt forms bind paraTypes and paras to its markers.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract interface DynamicSQLExecutor extends SQLExecutor {
	/**
	 * Replaces the current statement text used by the no-argument execute methods.
	 */
	public abstract void setSQLStatement(String sql);

	public abstract String getSQLStatement();

	public abstract ResultSet executeQuery() throws ConnectionFailException,
			OSCSQLException;

	public abstract int executeUpdate() throws ConnectionFailException,
			OSCSQLException;

	public abstract int[] batchUpdate() throws ConnectionFailException,
			OSCSQLException;

	public abstract ResultSet executeQueryPreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException;

	public abstract int executeUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException;

	public abstract ResultSet executeUpdatePreparedStmtReturnResultSet(
			ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException;

	/**
	 * Returns one count per executed row; DerbyExecutor returns a single count when the values do
	 * not form several whole rows.
	 */
	public abstract int[] batchUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, OSCSQLException;

	public abstract ResultSet executeStoredProc(ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException, OSCSQLException;

	public abstract ResultSet getResultSet() throws OSCSQLException;

	public abstract boolean getMoreResults() throws OSCSQLException;

	public abstract boolean execute() throws SQLException;
}
