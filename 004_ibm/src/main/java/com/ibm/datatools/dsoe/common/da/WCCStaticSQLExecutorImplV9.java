package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;

public class WCCStaticSQLExecutorImplV9 extends SQLExecutorImpl implements
		StaticSQLExecutor, BatchStaticSQLExecutor {
	private static final String className = WCCStaticSQLExecutorImplV9.class
			.getName();
	private static final String[] sqls = WCCSQLsV9.getSqls();
	private static final int size = sqls.length;
	// statement kinds passed to checkConditions
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;
	WCCSQLJContextV9 sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	private ResultSet rs;

	public WCCStaticSQLExecutorImplV9() {

	}

	public WCCStaticSQLExecutorImplV9(Connection conn) {
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		return WCCSQLsV9.getSQL(sqlNo);
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// check the input
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsV9.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// check the SQL and return type is matched.
		checkConditions(WCCSQLsV9.getSQL(sqlNo), SELECT);

		try {
			// run the query
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// SQLCODE -4498 signals a client reroute; the statement is run
			// once more.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(methodName, methodName,
							"meet -4498 error, re-run the statement");
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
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
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		return rs;
	}

}
