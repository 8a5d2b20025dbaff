package com.ibm.datatools.dsoe.wcc.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Runs one of the numbered statements of WCCLUWSQLs with its parameters on a connection, the
 * executor taken from and given back to the factory, each failure as a DataAccessException.
 */
public class DBTemplate {

	private static final String className = DBTemplate.class.getName();

	/**
	 * The first column of the first row the query gives, or null when it gives no row.
	 */
	public Object queryForOneCell(Connection con, int sqlNo, ParaType[] paraTypes, Object[] paras)
			throws DataAccessException {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		executor.setSQLStatement(WCCLUWSQLs.getSQL(sqlNo));
		ResultSet rs = null;
		try {
			rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			return rs.next() ? rs.getObject(1) : null;
		} catch (ConnectionFailException e) {
			throw fail(e, sqlNo);
		} catch (OSCSQLException e) {
			throw fail(e, sqlNo);
		} catch (SQLException e) {
			throw fail(e, sqlNo);
		} finally {
			close(rs);
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	/** The number of rows the update, insert or delete changed. */
	public int executeUpdate(Connection con, int sqlNo, ParaType[] paraTypes, Object[] paras)
			throws DataAccessException {
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		executor.setSQLStatement(WCCLUWSQLs.getSQL(sqlNo));
		try {
			return executor.executeUpdatePreparedStmt(paraTypes, paras);
		} catch (ConnectionFailException e) {
			throw fail(e, sqlNo);
		} catch (OSCSQLException e) {
			throw fail(e, sqlNo);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	static void close(ResultSet rs) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, "close(ResultSet)", "fail to close the result set");
			}
		}
	}

	static DataAccessException fail(Exception e, int sqlNo) {
		if (WCCConst.isTraceEnabled())
			WCCConst.exceptionTraceOnly(e, className, "SQL " + sqlNo, "fail to run the statement because of JDBC error");
		return new DataAccessException(e, new OSCMessage("14010102"));
	}
}
