package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.SQLException;

public class WCCStaticSQLExecutorImplV9 extends SQLExecutorImpl implements StaticSQLExecutor,
		BatchStaticSQLExecutor {
	private static final String className = WCCStaticSQLExecutorImplV9.class.getName();

	/*
	 * Runs the batch update and retries it once when the statement (or its
	 * next chained exception) fails with a client reroute error (-4498).
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		DAConst.entryTraceOnly(className, methodName, new StringBuilder(
				"Starts to execute the SQL statement:\n").append(WCCSQLsV9.getSQL(sqlNo)).append(". Parameters: ")
				.append(getArrayString(hostVars)).append(". Parameter types: ")
				.append(getArrayString(hostVarTypes)).toString());
		try {
			this.executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 and the exception is ClientRerouteException
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(methodName, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e1) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e1, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e1,
							new OSCMessage("04010201"), e1
									.getErrorCode(), e1.getSQLState());
				}
			} else {
				SQLException nextSQLEx = sqlEx.getNextException();
				// there is no next exception, throw OSCSQLEx
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				} else {
					// nextSQLEx.getErrorCode()==-4498 and the next exception
					// of sqlEx is ClientRerouteException
					if (nextSQLEx.getErrorCode() == -4498
							&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(methodName, methodName,
									"nextSQLEx.getErrorCode() == -4498, re-run the statement");
						try {
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
						} catch (SQLException e1) {
							if (DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(e1, className, methodName,
										"Fails to execute the SQL statement.");
							throw new OSCSQLException(e1, new OSCMessage(
									"04010201"), e1.getErrorCode(), e1
									.getSQLState());
						}
					} else {
						// the next SQLEx is not a ClientRerouteException, throw
						// OSCSQLEx
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						throw new OSCSQLException(sqlEx, new OSCMessage(
								"04010201"), sqlEx.getErrorCode(),
								sqlEx.getSQLState());
					}
				}
			}
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}
}
