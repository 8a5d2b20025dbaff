package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

/**
 * Static SQL executor that runs batch updates, returns further result sets
 * and closes its SQLJ context.
 */
public class WCCStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements
		StaticSQLExecutor, BatchStaticSQLExecutor {

	private static final String className = WCCStaticSQLExecutorImplV8CM.class
			.getName();

	WCCSQLJContextV8CM sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	private ResultSet rs;

	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		DAConst.entryTraceOnly(
				className,
				methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsV8CM.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

			/*
			 * If the statement fails with a client re-route exception (error
			 * code -4498), either directly or as the next exception, the
			 * statement is run once more.
			 */

			try {
				executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException sqlEx) {

				// A retry needs both the -4498 error code and an exception class that DSOECommon
				// recognises as a client re-route; the error code alone does not trigger it.
				if ((sqlEx.getErrorCode() == -4498)
						&& (DSOECommon.isClientRerouteException(sqlEx.getClass()
								.toString()))) {

					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(methodName, methodName,
								"sqlEx.getErrorCode() == -4498, re-run the statement");
					try {

						// The retry happens once only: if it fails again, even with another
						// re-route error, the new exception is wrapped and thrown, not retried.
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);

					} catch (SQLException sqlGenEx) {
						if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlGenEx, className, methodName, "Fails to execute the SQL statement.");

						throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
								sqlGenEx, new OSCMessage("04010201"),
								sqlGenEx.getErrorCode(), sqlGenEx.getSQLState());
					}

				} else {
					// check if there exists next exception, if it has exception
					// code -4498, re-run the statement
					SQLException nextSQLEx = sqlEx.getNextException();

					// With no chained exception there is nothing further to check, so the original
					// failure is wrapped and rethrown as OSCSQLException.
					if (nextSQLEx == null) {
						if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
						throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
								sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					} else {
						// Only the first chained exception is inspected, and only for the re-route
						// code; any other next exception falls through and the original exception
						// is reported.
						if (nextSQLEx.getErrorCode() == -4498
								&& (DSOECommon.isClientRerouteException(nextSQLEx
										.getClass().toString()))) {

							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(methodName, methodName,
										"nextSQLEx.getErrorCode() == -4498, re-run the statement");

							try {
								executeBatchUpdateBody(sqlNo, hostVarTypes,
										hostVars);

							} catch (SQLException sqlGenEx) {
								if (DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(sqlGenEx, className, methodName, "Fails to execute the SQL statement.");
								throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
										sqlGenEx, new OSCMessage(
												"04010201"),
										sqlGenEx.getErrorCode(),
										sqlGenEx.getSQLState());
							}
						} else {
							if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
							throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
									sqlEx, new OSCMessage(
											"04010201"),
									sqlEx.getErrorCode(), sqlEx.getSQLState());
						}
					}
				}
			}

			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");

	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		// Stored procedure calls are not supported by this executor.
		throw new java.lang.UnsupportedOperationException();
	}
	
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;

		try {
			// Before a statement has run, or after close(), there is no execution context, and
			// null is returned rather than an exception.
			if (execSQLJCxt != null) {
				// The result set is kept in a field so that close() can close it; when the context
				// has no further result set, null is returned.
				if ((rs = execSQLJCxt.getNextResultSet()) != null) {
					retValue = this.rs;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName,
					"Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(), sqlEx
					.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}
	
	@Override
	public void close() {

		String methodName = "close()";

		DAConst.entryTraceOnly(className, methodName,
				"Starts to close the SQL executor.");

		// A failure on close is logged and swallowed, so callers can always call close() without
		// handling SQLException.
		try {
			if (rs != null) {
				rs.close();
			}
			if (sqljCxt != null) {
				// The result set is closed before the context that produced it.
				sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
			// Ignore SQLException occurred during statement close
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");

		} finally {
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}

	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Host variables and types array should have same size except for no
		// input SQL.
		if ((hostVars != null && hostVarTypes != null)
				&& (hostVars.length != hostVarTypes.length)) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");

			throw new OSCSQLException(null, new OSCMessage(
					"04010204"));
		}
		// This either returns true or throws, so it never returns false.
		return true;
	}
}
