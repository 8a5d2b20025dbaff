package com.ibm.datatools.dsoe.wcc.luw.sp.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Runs a statement given as text, with parameters bound by their ParaType.
 */
public interface DynamicSQLExecutor extends SQLExecutor {

	public void setSQLStatement(String sql);

	public ResultSet executeQuery() throws ConnectionFailException, SQLException;

	public int executeUpdate() throws ConnectionFailException, SQLException;

	public ResultSet executeQueryPreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, SQLException;

	public int executeUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, SQLException;

	/**
	 * Runs the statement once a row of parameters: the values are the rows one after another, each
	 * as long as the types.
	 */
	public int[] batchUpdatePreparedStmt(ParaType[] paraTypes, Object[] paras)
			throws ConnectionFailException, SQLException;

	/** Runs the statement (any kind); true when it gave a result set. */
	public boolean execute() throws SQLException;

	/** The warnings of the last statement run. */
	public SQLWarning getWarnings() throws SQLException;
}
