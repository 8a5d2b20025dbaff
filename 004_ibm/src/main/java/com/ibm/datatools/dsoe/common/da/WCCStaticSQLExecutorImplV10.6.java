package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

/**
 * Executes statements from WCCSQLsV10 by number through an SQLJ context. A batch update is retried
 * once after a client reroute.
 */
public class WCCStaticSQLExecutorImplV10 extends SQLExecutorImpl implements StaticSQLExecutor,
		BatchStaticSQLExecutor {
	private static final String className = WCCStaticSQLExecutorImplV10.class.getName();

	WCCSQLJContextV10 sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	private ResultSet rs;


	/**
	 * Every SQLException ends up wrapped in OSCSQLException with message 04010201, keeping the
	 * original error code and SQL state.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        DAConst.entryTraceOnly(className, methodName,
				new StringBuilder("Starts to execute the SQL statement:\n").append(WCCSQLsV10.getSQL(sqlNo)).append(
						". Parameters: ").append(getArrayString(hostVars)).append(". Parameter types: ").append(
						getArrayString(hostVarTypes)).toString());

		// execute the statement.
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// The reroute check looks at this exception first. The chained one is examined only
			// when this one does not match.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(methodName, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
                // if the sqlcode is -4498 after a client reroute, re-execute the sql (only run once)
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(e, new OSCMessage("04010201"),
                            e.getErrorCode(), e.getSQLState());
				}
			} else {
                // With no chained exception there is nothing else to inspect, so the original
                // error is reported.
                SQLException nextSQLEx = sqlEx.getNextException();
                if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
                            sqlEx.getErrorCode(), sqlEx.getSQLState());
                } else if (nextSQLEx.getErrorCode() == -4498
                        && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(methodName, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
					// if the chained sqlcode is -4498 after a client reroute, re-execute the sql (only run once)
					try {
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					} catch (SQLException e) {
						if (DAConst.isTraceEnabled())
                            DAConst.exceptionTraceOnly(e, className, methodName,
                                    "Fails to execute the SQL statement.");
                        throw new OSCSQLException(e, new OSCMessage("04010201"),
                                e.getErrorCode(), e.getSQLState());
					}
				} else {
					if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
                            sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
			}
		}
        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}



	/**
	 * Stored procedures are not supported by this executor; every call throws.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null when no execution context exists or it holds no further result set.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
        DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try {
			// The result is also kept in rs so that close() can release the last one handed out.
			if (execSQLJCxt != null && (rs = execSQLJCxt.getNextResultSet()) != null) {
				// the execution context may hold several result sets: RS1-RS2-RS3; null is
				// returned when there is no further one
				retValue = rs;

			}
		} catch (SQLException sqlEx) {
            DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}

        DAConst.exitTraceOnly(className, methodName, "");

		return retValue;
	}

	/**
	 * Close failures are only traced and logged as a warning, never rethrown.
	 */
	public void close() {
		String methodName = "close()";
        DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try {
			if (rs != null)
				rs.close();
			if (sqljCxt != null)
				sqljCxt.close(false);
		} catch (SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
            DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// Fields are cleared even if a close threw, so a later close() closes nothing again.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

        DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/**
	 * Returns true or throws; it never returns false.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType hostVarTypes[], Object[] hostVars)
			throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// When either array is null the lengths are not compared, so the check passes.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
            DAConst.traceOnly(className, methodName,
                    "Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}


		return true;
	}

}
