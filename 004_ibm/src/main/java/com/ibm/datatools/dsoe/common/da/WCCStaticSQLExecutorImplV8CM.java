package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

/**
 * Runs WCCSQLsV8CM statements by number; sqlNo picks the text both for tracing and for the SELECT
 * check.
 */
public class WCCStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor {
	private static final String className = WCCStaticSQLExecutorImplV8CM.class
			.getName();
	/**
	 * Captured once when the class loads; size is fixed from this array's length at the same time.
	 */
	private static final String[] sqls = WCCSQLsV8CM.getSqls();

	private static final int size = sqls.length;
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;

	WCCSQLJContextV8CM sqljCxt = null;
	ExecutionContext execSQLJCxt = null;

	private ResultSet rs;

	/**
	 * Constructor
	 */
	public WCCStaticSQLExecutorImplV8CM() {
	}

	/**
	 * Constructor
	 * 
	 * @param conn
	 *            the connection to execute the statements on
	 */
	public WCCStaticSQLExecutorImplV8CM(Connection conn) {
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		return WCCSQLsV8CM.getSQL(sqlNo);
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName,
				(new StringBuilder(
						"Starts to execute the SQL statement:\n")).append(
						WCCSQLsV8CM.getSQL(sqlNo)).append(
						". Parameters: ").append(getArrayString(hostVars))
						.append(". Parameter types: ").append(
								getArrayString(hostVarTypes)).toString());
		checkConditions(WCCSQLsV8CM.getSQL(sqlNo), SELECT);
		// Executed before the try, so a statement that fails the SELECT check is reported on its
		// own path and never reaches the -4498 retry.
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 from a client reroute: the statement is run once more
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(methodName, methodName,
							"meet -4498 error, re-run the statement");
				try {
					// Runs the statement once more only. A second failure of any kind, -4498
					// included, is wrapped and thrown without another try.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst
								.exceptionTraceOnly(e, className, methodName,
										"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst
							.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
				// Every other SQLException is wrapped under message 04010201, keeping its error
				// code and SQLSTATE.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx
						.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");

		// rs is an instance field, so the returned result set belongs to this executor's state; a
		// later call on the same instance can replace it.
		return rs;
	}

}
