package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs statements by number through SQLJ contexts built on this executor's connection (update 9),
 * its queries over the connection by the text of WIACIRSQLsV8cm (the recommendations 1, 2, 3 and
 * 10 through the WIAResultSetCIR result sets, which run their V8 CM forms from V8CM_SQLNO_BASE)
 * and its other updates over the connection too.
 */
public class WIACIRStaticSQLExecutorImplV8cm extends SQLExecutorImpl implements BatchStaticSQLExecutor {

	private static final String className = WIACIRStaticSQLExecutorImplV8cm.class.getName();

	private static final String[] sqls = WIACIRSQLs.getSqls();

	private final static int size = 13;

	private static int SELECT = 1;

	private static int NON_SELECT = 2;

	WIACIRSQLJContextV8cm sqljCxt = null;

	ExecutionContext execSQLJCxt = null;

	private ResultSet rs;

	private ArrayList rses = new ArrayList();

	/**
	 * Constructor of WIACIRStaticSQLExecutorImplV8cm.
     */
	public WIACIRStaticSQLExecutorImplV8cm() {
	}

	/**
	 * The SQLJ contexts are not created here. They are built from this connection on the first
	 * execute call.
	 */
	public WIACIRStaticSQLExecutorImplV8cm(Connection conn) {
		super(conn);
	}

	public String getSQLStatement(int sqlNo) {
		return WIACIRSQLsV8cm.getSQL(sqlNo);
	}

	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException,
			ConnectionFailException {
		// Both contexts are created once and reused until close() clears them.
		if (sqljCxt == null) {
			sqljCxt = new WIACIRSQLJContextV8cm(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// The recommendations (1, 2, 3, 10) are read through the result sets that give their key
		// column numbers as hex; the other queries run as their catalog has them.
		WIAResultSetCIR1V8cm wrs;
		switch (sqlNo) {
		case 1:
			wrs = new WIAResultSetCIR1V8cm();
			break;
		case 2:
			wrs = new WIAResultSetCIR2V8cm();
			break;
		case 3:
			wrs = new WIAResultSetCIR3V8cm();
			break;
		case 10:
			wrs = new WIAResultSetCIR10V8cm();
			break;
		default:
			java.sql.PreparedStatement stmt = prepareCatalogStatement(WIACIRSQLsV8cm.getSQL(sqlNo), hostVarTypes, hostVars);
			try {
				stmt.closeOnCompletion();
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				stmt.close();
				throw e;
			}
			return;
		}
		wrs.initialize(connection, hostVarTypes, hostVars);
		rses.add(wrs);
		rs = wrs;
	}

	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// Validation comes before tracing because the trace message looks up the SQL text by this
		// number.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst
					.entryTraceOnly(
							className,
							methodName,
							"Starts to execute the SQL statement:"
									+ "\n"
									+ WIACIRSQLsV8cm.getSQL(sqlNo)
									+ ". Parameters: "
									+ getArrayString(hostVars)
									+ ". Parameter types: "
									+ getArrayString(hostVarTypes));

		checkConditions(WIACIRSQLsV8cm.getSQL(sqlNo),
				SELECT);

		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Only a -4498 raised as a client-reroute exception is retried, and only once. A
			// failure on the retry, or any other SQLException, is wrapped as 04010201.
			if (sqlEx.getErrorCode() == -4498) {
				if (DSOECommon.isClientRerouteException(sqlEx.getClass()
						.toString())) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");

					try {
						executeQueryBody(sqlNo, hostVarTypes, hostVars);
					} catch (SQLException e) {

						if (DAConst.isTraceEnabled())
							DAConst
									.exceptionTraceOnly(e, className,
											methodName,
											"Fails to execute the SQL statement.");

						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(),
								e.getSQLState());
					}
				} else {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");

				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");

		return rs;
	}

	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException, ConnectionFailException {

		int retValue = -1;

		if (sqljCxt == null) {
			sqljCxt = new WIACIRSQLJContextV8cm(connection);
		}
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		switch (sqlNo) {

		// Needs hostVars and hostVarTypes non-null with exactly one host variable. hostVars[0]
		// must be an Integer session id, or the cast below throws ClassCastException.
		case 9: {

			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();

			WIACIRIterV8cmA9 iter = null;

			// select the index weights of the session
			{
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				;

				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				;

				// Each register/release pair runs under the context's lock, so another thread
				// cannot register a statement on this context between the two calls.
				synchronized (execCtx) {
					// Statement 0 of profile key 0 is the query. Statement 1 is the per-row
					// update.
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys
									.getKey(0), 0);
					try {
						stmt.setInt(1, SESSION_ID);
						iter = new WIACIRIterV8cmA9(
								execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx
										.getMaxRows());
					} finally {
						// Released in finally so the context is freed even when binding or
						// executing throws. The iterator still reads the rows after this.
						execCtx.releaseStatement();
					}
				}

			}

			// update the weight of each selected index
			try {
			while (iter.next()) {
				final int ID = iter.RWINNER_INDEX_ID();
				final double WEIGHT = iter.WEIGHT();

				{
					ConnectionContext connCtx1 = sqljCxt;
					if (connCtx1 == null) {
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					;

					ExecutionContext execCtx1 = execSQLJCxt;
					if (execCtx1 == null) {
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					;

					synchronized (execCtx1) {
						RTStatement stmt = execCtx1
								.registerStatement(
										connCtx1,
										WIACIRStaticSQLExecutorImplV8cm_SJProfileKeys
												.getKey(0), 1);

						// Parameters are bound by position: weight, then session id, then index
						// id. This order must match statement 1 of the profile.
						try {
							stmt.setDouble(1, WEIGHT);
							stmt.setInt(2, SESSION_ID);
							stmt.setInt(3, ID);
							execCtx1.executeUpdate();
						} finally {
							execCtx1.releaseStatement();
						}
					}

				}

			}
			} finally {
				iter.close();
			}

			;
			break;
		}
		default:
			// the marking and clearing of recommended indexes run as their catalog has them
			return executeCatalogUpdate(WIACIRSQLsV8cm.getSQL(sqlNo), hostVarTypes, hostVars);
		}

		// This is the update count of the last statement run on the context, not a total over all
		// rows.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;

	}

	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst
					.entryTraceOnly(
							className,
							methodName,
							"Starts to execute the SQL statement:"
									+ "\n"
									+ WIACIRSQLsV8cm.getSQL(sqlNo)
									+ ". Parameters: "
									+ getArrayString(hostVars)
									+ ". Parameter types: "
									+ getArrayString(hostVarTypes));

		checkConditions(WIACIRSQLsV8cm.getSQL(sqlNo),
				NON_SELECT);

		int retValue = -1;

		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498) {
				if (DSOECommon.isClientRerouteException(sqlEx.getClass()
						.toString())) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");

					try {
						retValue = executeUpdateBody(sqlNo, hostVarTypes,
								hostVars);

					} catch (SQLException e) {

						if (DAConst.isTraceEnabled())
							DAConst
									.exceptionTraceOnly(e, className,
											methodName,
											"Fails to execute the SQL statement.");

						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(), e
								.getSQLState());
					}
				} else {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName,
								"Fails to execute the SQL statement.");

					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");

				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");

		return retValue;
	}

	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
			throws ConnectionFailException, OSCSQLException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null when nothing has been executed yet or there are no more result sets. rs is
	 * overwritten either way.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;

		try {
			if (execSQLJCxt != null) {
				rs = execSQLJCxt.getNextResultSet();

				if (rs != null)
					retValue = rs;
			}
		} catch (SQLException sqlEx) {

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to get more ResultSet.");

			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");

		return retValue;
	}

	/**
	 * The first SQLException from a close is logged as a warning and not thrown. The references
	 * are still dropped in finally.
	 */
	public void close() {
		final String methodName = "close()";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					"Starts to close the SQL executor.");

		try {

			// If one close throws, the ones after it are still closed, and the first failure is
			// reported afterwards.
			SQLException closeEx = null;
			for (int i = 0; i < rses.size(); i++) {
				rs = (ResultSet) rses.get(i);
				try {
					rs.close();
				} catch (SQLException e) {
					if (closeEx == null)
						closeEx = e;
				}
			}

			rses.clear();
			if (closeEx != null)
				throw closeEx;

		} catch (SQLException sqlEx) {

			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");

			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName,
						"Fails to close SQL executor.");

		} finally {
			rs = null;
			// After this the executor holds no connection or contexts.
			connection = null;
			sqljCxt = null;

			execSQLJCxt = null;
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to close the SQL executor.");
	}

	/**
	 * Rejects an unknown number (04010203) and arrays of unequal length (04010204). Null arrays
	 * pass this check. The method returns true or throws.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {

		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		if (!WIACIRSQLsV8cm.validate(sqlNo)) {
			if (DAConst.isTraceEnabled())
				DAConst
						.traceOnly(
								className,
								methodName,
								"SQL number exceeds the number of SQLs in the static SQL executor."
										+ "sqlNo is: " + sqlNo);

			throw new OSCSQLException(null, //no "cause"
					new OSCMessage("04010203"));
		}

		if ((hostVars != null) && (hostVarTypes != null)) {
			if (hostVars.length != hostVarTypes.length) {
				if (DAConst.isTraceEnabled())
					DAConst
							.traceOnly(
									className,
									methodName,
									"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");

				throw new OSCSQLException(null, //no "cause"
						new OSCMessage("04010204"));
			}
		}

		return true;
	}

	/**
	 * Both arrays must be non-null (04010206), and hostVars must hold exactly hostVarnumber
	 * entries (04010205). Matching the length of the types array is left to checkInputGeneral.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {

		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		if ((hostVars != null) && (hostVarTypes != null)) {
			if (hostVars.length != hostVarnumber) {
				if (DAConst.isTraceEnabled())
					DAConst
							.traceOnly(
									className,
									methodName,
									"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");

				throw new OSCSQLException(null, //no "cause"
						new OSCMessage("04010205"));
			}
		} else {
			if (DAConst.isTraceEnabled())
				DAConst
						.traceOnly(
								className,
								methodName,
								"Fails to execute the SQL statement.The parameter, which should not be null, is null.");

			throw new OSCSQLException(null, //no "cause"
					new OSCMessage("04010206"));
		}

		return true;

	}

	/**
	 * A null array gives "". Otherwise each value is followed by "; ", so {1, 2} gives "1; 2; ".
	 */
	private String getArrayInt(int[] array) {
		StringBuffer strBuffer = new StringBuffer();

		if (array == null)
			return "";

		for (int i = 0; i < array.length; ++i) {
			strBuffer.append(String.valueOf(array[i]));
			strBuffer.append("; ");
		}

		return strBuffer.toString();
	}

	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {

	}

}
