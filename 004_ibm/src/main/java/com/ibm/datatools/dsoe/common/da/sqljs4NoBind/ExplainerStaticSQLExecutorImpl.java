/*
 * Runs a fixed, numbered set of read-only queries through the SQLJ runtime over the JDBC
 * connection held by the superclass. executeQuery validates the statement number and host
 * variables and checks query conditions, then hands off to executeQueryBody. executeQueryBody
 * creates the SQLJ connection and execution contexts on first use, binds the host variables for
 * the chosen statement, and stores the result in the shared rs field, which executeQuery then
 * returns. A failure that is a client-reroute exception with code -4498 is retried once; any other
 * SQL failure becomes an OSCSQLException. getNextResultSet reads further result sets from the same
 * execution context, and close releases rs and the SQLJ context and clears all state, so each
 * query overwrites the previous result set.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.DAConst;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

public class ExplainerStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {
	private final static String className = ExplainerStaticSQLExecutorImpl.class.getName();

	/**
	 * Statement texts indexed by sqlNo; they are used for tracing, for checkConditions and for
	 * getSQLStatement, while execution goes through the registered profile statements.
	 */
	private final static String[] sqls = ExplainerSQLs.getSqls();

	/**
	 * Upper bound for sqlNo in checkInputGeneral: any number of 28 or more is rejected before the
	 * statement text is read.
	 */
	private final static int size = 28;// the total SQL count

	/**
	 * Statement kind passed to checkConditions; only SELECT is used here, because updates and
	 * stored procedures are unsupported.
	 */
	private static int SELECT = 1;

	private static int NON_SELECT = 2;

	private static int STORED_PROC = 3;

	/**
	 * Created lazily by executeQueryBody from the current connection and kept for every later
	 * query and for the retry; close closes it and sets it back to null.
	 */
	EPSQLJContext sqljCxt = null;

	/**
	 * Execution context taken from sqljCxt on first use; it is shared by every statement run and
	 * by getNextResultSet.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result of the most recent query or getNextResultSet call; each call overwrites it, and close
	 * closes it.
	 */
	private ResultSet rs;

	/**
	 * Sets no connection here, so sqljCxt is built from whatever connection the superclass holds
	 * when the first query runs.
	 */
	public ExplainerStaticSQLExecutorImpl() {

	}

	public ExplainerStaticSQLExecutorImpl(Connection conn) {
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		// Trace label only; it does not match the full parameter list.
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// Check input parameters
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// Both arrays are rendered through getArrayString only after checkInputGeneral has
		// confirmed that sqlNo is below size and that the lengths agree.
		DAConst.entryTraceOnly(className, methodName,
				new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo])
						.append(". Parameters: ").append(getArrayString(hostVars))
						.append(". Parameter types: ").append(getArrayString(hostVarTypes))
						.toString());

		// Check the conditions for query
		checkConditions(sqls[sqlNo], SELECT);

		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Retries once, only when the error code is -4498 and DSOECommon recognizes the
			// exception class as a client-reroute exception; every other error goes to the else
			// branch.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				// handle -4498 exception and re-run the sql

				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				// re-run the sql

				try {
					// The retry reuses the sqljCxt and execSQLJCxt already built, since
					// executeQueryBody recreates them only when they are null; a second failure is
					// wrapped and not retried again.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}

					// Wraps the SQLException with the same message code as the first-failure path
					// and carries over the driver's error code and SQLState.
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			} else {

				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}

				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		// Returns the field set by executeQueryBody; for a sqlNo with no case in the switch, rs is
		// whatever the previous call left there, or null.
		return rs;
	}

	/**
	 * Chooses the profile statement by sqlNo, binds host variables in the order that statement
	 * expects, runs it and keeps its result set in rs. Only numbers 2, 3, 4, 5, 11, 14, 15, 22,
	 * 23, 24 and 27 have a case; every case registers profile key 0 with its own statement index,
	 * running in order from 0 for case 2 to 10 for case 27.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {

		final String methodName = "executeQuery_body(int sqlNo, Object[] hostVar)";

		// Lazy creation means the context is bound to the connection present at the first query,
		// not to any connection set afterwards.
		if (sqljCxt == null) {
			sqljCxt = new EPSQLJContext(this.connection);
		}

		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo) {

			case 2:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				// hostVars[0] is read as CREATOR and hostVars[1] as NAME, but NAME is bound to
				// parameter 1 and CREATOR to parameter 2.
				String CREATOR = (String) hostVars[0];
				String NAME = (String) hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				// Both null checks can only fail if the fields were cleared; raise_NULL_CONN_CTX
				// and raise_NULL_EXEC_CTX throw the SQLJ runtime's null-context errors.
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter2 iter;
				// The execution context is locked while one statement is registered, bound and
				// executed, so other users of the same context cannot register a statement in the
				// meantime.
				synchronized (execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try {
						stmt.setString(1, NAME);
						stmt.setString(2, CREATOR);
						iter = new EPIter2(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					} finally {
						// Releasing the statement in finally frees the execution context even when
						// binding or executing throws; the iterator keeps the query's results
						// after release.
						execCtx.releaseStatement();
					}
				}
				// The typed iterator is used only to reach its underlying JDBC result set.
				rs = iter.getResultSet();

				break;

			case 3:

				// Cases 3, 5, 23 and 24 bind hostVars[0] then hostVars[1] directly; cases 4, 14
				// and 22 bind them in reverse order.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				String TBCREATOR = (String) hostVars[0];
				String TBNAME = (String) hostVars[1];

				ConnectionContext connCtx1 = sqljCxt;
				if (connCtx1 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx1 = execSQLJCxt;
				if (execCtx1 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter3 iter1;
				synchronized (execCtx1) {
					RTStatement stmt = execCtx1.registerStatement(connCtx1,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
					try {
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
						iter1 = new EPIter3(execCtx1.executeQuery(), execCtx1.getFetchSize(),
								execCtx1.getMaxRows());
					} finally {
						execCtx1.releaseStatement();
					}
				}
				rs = iter1.getResultSet();

				break;

			case 4:

				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				String TBCREATOR1 = (String) hostVars[0];
				String TBNAME1 = (String) hostVars[1];

				ConnectionContext connCtx2 = sqljCxt;
				if (connCtx2 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx2 = execSQLJCxt;
				if (execCtx2 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter4 iter2;
				synchronized (execCtx2) {
					RTStatement stmt = execCtx2.registerStatement(connCtx2,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
					try {
						// Reversed binding again: the table name goes to parameter 1 and the
						// creator to parameter 2.
						stmt.setString(1, TBNAME1);
						stmt.setString(2, TBCREATOR1);
						iter2 = new EPIter4(execCtx2.executeQuery(), execCtx2.getFetchSize(),
								execCtx2.getMaxRows());
					} finally {
						execCtx2.releaseStatement();
					}
				}
				rs = iter2.getResultSet();

				break;

			case 5:

				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				String TBOWNER = (String) hostVars[0];
				String TBNAME2 = (String) hostVars[1];

				ConnectionContext connCtx3 = sqljCxt;
				if (connCtx3 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx3 = execSQLJCxt;
				if (execCtx3 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter5 iter3;
				synchronized (execCtx3) {
					RTStatement stmt = execCtx3.registerStatement(connCtx3,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
					try {
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME2);
						iter3 = new EPIter5(execCtx3.executeQuery(), execCtx3.getFetchSize(),
								execCtx3.getMaxRows());
					} finally {
						execCtx3.releaseStatement();
					}
				}
				rs = iter3.getResultSet();
				break;

			case 11:

				// Expects three host variables: owner, table name, and a String[] of up to 30
				// column names in hostVars[2].
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				String TBOWNER1 = (String) hostVars[0];
				String TBNAME3 = (String) hostVars[1];

				// The statement always takes 30 column parameters; slots not filled from the input
				// stay null and are bound as null strings.
				String[] columnNames = new String[30];
				// Arrays longer than 30 are rejected; a hostVars[2] that is not a String[] fails
				// this cast with ClassCastException before any check.
				if (((String[]) hostVars[2]).length > 30) {
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actualSize = ((Object[]) hostVars[2]).length;
				int arraySize = columnNames.length;
				// get the array size
				int size = arraySize > actualSize ? actualSize : arraySize;
				// initialize the array
				System.arraycopy(hostVars[2], 0, columnNames, 0, size);
				String columnName1 = columnNames[0];
				String columnName2 = columnNames[1];
				String columnName3 = columnNames[2];
				String columnName4 = columnNames[3];
				String columnName5 = columnNames[4];
				String columnName6 = columnNames[5];
				String columnName7 = columnNames[6];
				String columnName8 = columnNames[7];
				String columnName9 = columnNames[8];
				String columnName10 = columnNames[9];
				String columnName11 = columnNames[10];
				String columnName12 = columnNames[11];
				String columnName13 = columnNames[12];
				String columnName14 = columnNames[13];
				String columnName15 = columnNames[14];
				String columnName16 = columnNames[15];
				String columnName17 = columnNames[16];
				String columnName18 = columnNames[17];
				String columnName19 = columnNames[18];
				String columnName20 = columnNames[19];
				String columnName21 = columnNames[20];
				String columnName22 = columnNames[21];
				String columnName23 = columnNames[22];
				String columnName24 = columnNames[23];
				String columnName25 = columnNames[24];
				String columnName26 = columnNames[25];
				String columnName27 = columnNames[26];
				String columnName28 = columnNames[27];
				String columnName29 = columnNames[28];
				String columnName30 = columnNames[29];
				// Traces the copied count and the full 30-slot array, including its null tail.
				DAConst.traceOnly(className, methodName,
						new StringBuilder("Leading columns count:").append(size).append("; Names: ")
								.append(getArrayString(columnNames)).toString());

				ConnectionContext connCtx4 = sqljCxt;
				if (connCtx4 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx4 = execSQLJCxt;
				if (execCtx4 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter11 iter4;
				synchronized (execCtx4) {
					RTStatement stmt = execCtx4.registerStatement(connCtx4,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
					try {
						// Owner and table name take parameters 1 and 2; the 30 column names follow
						// in parameters 3 through 32.
						stmt.setString(1, TBOWNER1);
						stmt.setString(2, TBNAME3);
						stmt.setString(3, columnName1);
						stmt.setString(4, columnName2);
						stmt.setString(5, columnName3);
						stmt.setString(6, columnName4);
						stmt.setString(7, columnName5);
						stmt.setString(8, columnName6);
						stmt.setString(9, columnName7);
						stmt.setString(10, columnName8);
						stmt.setString(11, columnName9);
						stmt.setString(12, columnName10);
						stmt.setString(13, columnName11);
						stmt.setString(14, columnName12);
						stmt.setString(15, columnName13);
						stmt.setString(16, columnName14);
						stmt.setString(17, columnName15);
						stmt.setString(18, columnName16);
						stmt.setString(19, columnName17);
						stmt.setString(20, columnName18);
						stmt.setString(21, columnName19);
						stmt.setString(22, columnName20);
						stmt.setString(23, columnName21);
						stmt.setString(24, columnName22);
						stmt.setString(25, columnName23);
						stmt.setString(26, columnName24);
						stmt.setString(27, columnName25);
						stmt.setString(28, columnName26);
						stmt.setString(29, columnName27);
						stmt.setString(30, columnName28);
						stmt.setString(31, columnName29);
						stmt.setString(32, columnName30);
						iter4 = new EPIter11(execCtx4.executeQuery(), execCtx4.getFetchSize(),
								execCtx4.getMaxRows());
					} finally {
						execCtx4.releaseStatement();
					}
				}
				rs = iter4.getResultSet();
				break;

			case 14:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String DBNAME = (String) hostVars[0];
				String TSNAME = (String) hostVars[1];

				ConnectionContext connCtx5 = sqljCxt;
				if (connCtx5 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx5 = execSQLJCxt;
				if (execCtx5 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter14 iter5;
				synchronized (execCtx5) {
					RTStatement stmt = execCtx5.registerStatement(connCtx5,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
					try {
						stmt.setString(1, TSNAME);
						stmt.setString(2, DBNAME);
						iter5 = new EPIter14(execCtx5.executeQuery(), execCtx5.getFetchSize(),
								execCtx5.getMaxRows());
					} finally {
						execCtx5.releaseStatement();
					}
				}
				rs = iter5.getResultSet();
				break;

			case 15:
				// Expects one host variable: a String[] of up to 30 numeric strings, each bound as
				// an int.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				String[] columnNames1 = new String[30];

				// Same 30-element limit as case 11, checked before the copy.
				if (((String[]) hostVars[0]).length > 30) {
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}

				int actualSize1 = ((Object[]) hostVars[0]).length;
				int arraySize1 = columnNames1.length;
				// get the array size
				int size1 = arraySize1 > actualSize1 ? actualSize1 : arraySize1;
				// initialize the array
				System.arraycopy(hostVars[0], 0, columnNames1, 0, size1);

				// Unfilled slots become -1 instead of null because setInt cannot take null.
				// Example: input {"3", "7"} gives colValue1 = 3, colValue2 = 7 and -1 for the
				// remaining 28; a non-numeric string makes Integer.valueOf throw
				// NumberFormatException, which is not an SQLException and so is not wrapped by
				// executeQuery.
				int colValue1 = columnNames1[0] != null ? Integer.valueOf(columnNames1[0]) : -1;
				int colValue2 = columnNames1[1] != null ? Integer.valueOf(columnNames1[1]) : -1;
				int colValue3 = columnNames1[2] != null ? Integer.valueOf(columnNames1[2]) : -1;
				int colValue4 = columnNames1[3] != null ? Integer.valueOf(columnNames1[3]) : -1;
				int colValue5 = columnNames1[4] != null ? Integer.valueOf(columnNames1[4]) : -1;
				int colValue6 = columnNames1[5] != null ? Integer.valueOf(columnNames1[5]) : -1;
				int colValue7 = columnNames1[6] != null ? Integer.valueOf(columnNames1[6]) : -1;
				int colValue8 = columnNames1[7] != null ? Integer.valueOf(columnNames1[7]) : -1;
				int colValue9 = columnNames1[8] != null ? Integer.valueOf(columnNames1[8]) : -1;
				int colValue10 = columnNames1[9] != null ? Integer.valueOf(columnNames1[9]) : -1;
				int colValue11 = columnNames1[10] != null ? Integer.valueOf(columnNames1[10]) : -1;
				int colValue12 = columnNames1[11] != null ? Integer.valueOf(columnNames1[11]) : -1;
				int colValue13 = columnNames1[12] != null ? Integer.valueOf(columnNames1[12]) : -1;
				int colValue14 = columnNames1[13] != null ? Integer.valueOf(columnNames1[13]) : -1;
				int colValue15 = columnNames1[14] != null ? Integer.valueOf(columnNames1[14]) : -1;
				int colValue16 = columnNames1[15] != null ? Integer.valueOf(columnNames1[15]) : -1;
				int colValue17 = columnNames1[16] != null ? Integer.valueOf(columnNames1[16]) : -1;
				int colValue18 = columnNames1[17] != null ? Integer.valueOf(columnNames1[17]) : -1;
				int colValue19 = columnNames1[18] != null ? Integer.valueOf(columnNames1[18]) : -1;
				int colValue20 = columnNames1[19] != null ? Integer.valueOf(columnNames1[19]) : -1;
				int colValue21 = columnNames1[20] != null ? Integer.valueOf(columnNames1[20]) : -1;
				int colValue22 = columnNames1[21] != null ? Integer.valueOf(columnNames1[21]) : -1;
				int colValue23 = columnNames1[22] != null ? Integer.valueOf(columnNames1[22]) : -1;
				int colValue24 = columnNames1[23] != null ? Integer.valueOf(columnNames1[23]) : -1;
				int colValue25 = columnNames1[24] != null ? Integer.valueOf(columnNames1[24]) : -1;
				int colValue26 = columnNames1[25] != null ? Integer.valueOf(columnNames1[25]) : -1;
				int colValue27 = columnNames1[26] != null ? Integer.valueOf(columnNames1[26]) : -1;
				int colValue28 = columnNames1[27] != null ? Integer.valueOf(columnNames1[27]) : -1;
				int colValue29 = columnNames1[28] != null ? Integer.valueOf(columnNames1[28]) : -1;
				int colValue30 = columnNames1[29] != null ? Integer.valueOf(columnNames1[29]) : -1;

				// The trace shows the original strings, not the parsed ints or the -1 defaults.
				DAConst.traceOnly(className, methodName,
						new StringBuilder("Leading columns count:").append(size1).append("; Names: ")
								.append(getArrayString(columnNames1)).toString());

				ConnectionContext connCtx6 = sqljCxt;
				if (connCtx6 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx6 = execSQLJCxt;
				if (execCtx6 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter15 iter6;
				synchronized (execCtx6) {
					RTStatement stmt = execCtx6.registerStatement(connCtx6,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
					try {
						// Parameters 1 through 30 take colValue1 through colValue30 in order.
						stmt.setInt(1, colValue1);
						stmt.setInt(2, colValue2);
						stmt.setInt(3, colValue3);
						stmt.setInt(4, colValue4);
						stmt.setInt(5, colValue5);
						stmt.setInt(6, colValue6);
						stmt.setInt(7, colValue7);
						stmt.setInt(8, colValue8);
						stmt.setInt(9, colValue9);
						stmt.setInt(10, colValue10);
						stmt.setInt(11, colValue11);
						stmt.setInt(12, colValue12);
						stmt.setInt(13, colValue13);
						stmt.setInt(14, colValue14);
						stmt.setInt(15, colValue15);
						stmt.setInt(16, colValue16);
						stmt.setInt(17, colValue17);
						stmt.setInt(18, colValue18);
						stmt.setInt(19, colValue19);
						stmt.setInt(20, colValue20);
						stmt.setInt(21, colValue21);
						stmt.setInt(22, colValue22);
						stmt.setInt(23, colValue23);
						stmt.setInt(24, colValue24);
						stmt.setInt(25, colValue25);
						stmt.setInt(26, colValue26);
						stmt.setInt(27, colValue27);
						stmt.setInt(28, colValue28);
						stmt.setInt(29, colValue29);
						stmt.setInt(30, colValue30);
						iter6 = new EPIter15(execCtx6.executeQuery(), execCtx6.getFetchSize(),
								execCtx6.getMaxRows());
					} finally {
						execCtx6.releaseStatement();
					}
				}
				rs = iter6.getResultSet();
				break;

			case 22:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String DBNAME1 = (String) hostVars[0];
				String TSNAME1 = (String) hostVars[1];

				ConnectionContext connCtx7 = sqljCxt;
				if (connCtx7 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx7 = execSQLJCxt;
				if (execCtx7 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter22 iter7;
				synchronized (execCtx7) {
					RTStatement stmt = execCtx7.registerStatement(connCtx7,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
					try {
						// Tablespace name is bound first and database name second, the reverse of
						// their host-variable order.
						stmt.setString(1, TSNAME1);
						stmt.setString(2, DBNAME1);
						iter7 = new EPIter22(execCtx7.executeQuery(), execCtx7.getFetchSize(),
								execCtx7.getMaxRows());
					} finally {
						execCtx7.releaseStatement();
					}
				}
				rs = iter7.getResultSet();
				break;

			case 23:

				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				String TBCREATOR2 = (String) hostVars[0];
				String TBNAME4 = (String) hostVars[1];

				ConnectionContext connCtx8 = sqljCxt;
				if (connCtx8 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx8 = execSQLJCxt;
				if (execCtx8 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter23 iter8;
				synchronized (execCtx8) {
					RTStatement stmt = execCtx8.registerStatement(connCtx8,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
					try {
						stmt.setString(1, TBCREATOR2);
						stmt.setString(2, TBNAME4);
						iter8 = new EPIter23(execCtx8.executeQuery(), execCtx8.getFetchSize(),
								execCtx8.getMaxRows());
					} finally {
						execCtx8.releaseStatement();
					}
				}
				rs = iter8.getResultSet();

				break;

			case 24:

				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				String TBCREATOR3 = (String) hostVars[0];
				String TBNAME5 = (String) hostVars[1];

				ConnectionContext connCtx9 = sqljCxt;
				if (connCtx9 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx9 = execSQLJCxt;
				if (execCtx9 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter24 iter9;
				synchronized (execCtx9) {
					RTStatement stmt = execCtx9.registerStatement(connCtx9,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
					try {
						stmt.setString(1, TBCREATOR3);
						stmt.setString(2, TBNAME5);
						iter9 = new EPIter24(execCtx9.executeQuery(), execCtx9.getFetchSize(),
								execCtx9.getMaxRows());
					} finally {
						execCtx9.releaseStatement();
					}
				}
				rs = iter9.getResultSet();

				break;

			case 27:

				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				String TBOWNER2 = (String) hostVars[0];
				String TBNAME6 = (String) hostVars[1];

				ConnectionContext connCtx10 = sqljCxt;
				if (connCtx10 == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx10 = execSQLJCxt;
				if (execCtx10 == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// Reuses the EPIter11 iterator type from case 11, but with statement index 10 and
				// only two parameters.
				EPIter11 iter10;
				synchronized (execCtx10) {
					RTStatement stmt = execCtx10.registerStatement(connCtx10,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
					try {
						stmt.setString(1, TBOWNER2);
						stmt.setString(2, TBNAME6);
						iter10 = new EPIter11(execCtx10.executeQuery(), execCtx10.getFetchSize(),
								execCtx10.getMaxRows());
					} finally {
						execCtx10.releaseStatement();
					}
				}
				rs = iter10.getResultSet();
				break;

		}
	}

	/**
	 * Rejects a sqlNo of size or more, and arrays of different lengths when both are non-null;
	 * null arrays pass here and are caught later by checkInputSpecial for numbers that have a
	 * case. It always returns true or throws, so callers ignore the result.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// The sqlNo exceeds the statement count
		if (sqlNo >= size) {
			DAConst.traceOnly(className, methodName,
					new StringBuilder(
							"SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: ")
									.append(sqlNo).toString());
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// The input parameters' length is not same as that of the input parameter
		// types
		if ((hostVars != null) && (hostVarTypes != null)
				&& (hostVars.length != hostVarTypes.length)) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.Length of input parameters and parameter types"
							+ " are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Called by each case with the count its statement needs: both arrays must be non-null and
	 * hostVars must have exactly hostVarnumber entries. Together with checkInputGeneral, this also
	 * fixes the length of hostVarTypes.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {

		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		if ((hostVars == null) || (hostVarTypes == null)) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}

		// Special: The input parameter's number doesn't match the need
		if ((hostVars != null) && (hostVars.length != hostVarnumber)) {
			DAConst.traceOnly(
					className,
					methodName,
					"Fails to execute the SQL statement."
							+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;

	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// Updates are not supported by this executor.
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		// Stored procedures are not supported by this executor.
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try {
			if (execSQLJCxt != null) {
				// Overwrites rs even when the result is null, so close will not close an earlier
				// result set after this returns null.
				rs = execSQLJCxt.getNextResultSet();
				if (rs != null) {
					retValue = rs;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Uses the same message code as query failures, with the driver's error code and
			// SQLState.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	@Override
	public void close() {
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			// The inner finally closes the SQLJ context even when closing rs fails.
			try {
				if (rs != null)
					rs.close();
			} finally {
				// Passing false asks the SQLJ context not to close the underlying JDBC connection.
				if (sqljCxt != null)
					sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// Fields are cleared whether or not closing succeeded; the executor also drops its
			// connection reference, so the next query builds a new context from whatever
			// connection is set then.
			rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

}
