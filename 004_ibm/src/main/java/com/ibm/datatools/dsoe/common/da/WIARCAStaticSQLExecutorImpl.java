/*
 * Runs a fixed, numbered set of static SQLJ statements against a database connection, choosing
 * each statement by its index into the SQL text array from WIARCASQLs. Callers use executeQuery or
 * executeUpdate. These validate the arguments, trace the call and check conditions, then hand off
 * to a body method whose switch binds the host variables and runs the matching SQLJ profile
 * statement on a lazily created connection and execution context. When the connection reports
 * version 8 with a mode below 5, query and update calls go instead to a separate executor built by
 * SQLExecutorFactory. Query results stay in the shared rs field, which getNextResultSet advances
 * and close releases along with the connection and contexts.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Relies on SQLExecutorImpl for the connection field and for the getArrayString and
 * checkConditions helpers called below.
 */
public class WIARCAStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {

	/**
	 * Class name passed to every DAConst trace call in this class.
	 */
	private static final String className = WIARCAStaticSQLExecutorImpl.class.getName();
	/**
	 * Statement texts indexed by sqlNo; the same index selects the trace text, the text handed to
	 * checkConditions and the switch case in the body methods.
	 */
	private static final String[] sqls = WIARCASQLs.getSqls();

	/**
	 * Upper bound used by checkInputGeneral: sqlNo values up to 10 pass, and 11 or more are
	 * rejected.
	 */
	private static final int SQLSIZE = 11;

	/**
	 * Statement kinds passed to checkConditions: SELECT from executeQuery, NON_SELECT from
	 * executeUpdate.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;

	/**
	 * Created on the first execution from the current connection and reused by every later call
	 * until close or setConnection clears it.
	 */
	WIARCASQLJContext sqljCxt = null;
	/**
	 * Taken once from sqljCxt. Every statement registers on it, and getNextResultSet and the
	 * update count are read from it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * True only after checkV8cm found a version 8 connection with mode below 5 and obtained a
	 * delegate; while true, executeQuery and executeUpdate forward to sqlExecutorV8cm.
	 */
	private boolean isV8cm = false;
	private StaticSQLExecutor sqlExecutorV8cm;
	/**
	 * Class name handed to SQLExecutorFactory to build the delegate executor.
	 */
	private String sqlExecutorNameV8cm = WIARCAStaticSQLExecutorImplV8cm.class.getName();

	/**
	 * Result of the last query or getNextResultSet call; executeQuery returns it and close closes
	 * it.
	 */
	private ResultSet rs;

	/**
	 * Leaves isV8cm false; checkV8cm runs only when a connection arrives through the other
	 * constructor or setConnection.
	 */
	public WIARCAStaticSQLExecutorImpl() {
		super();
	}

	/**
	 * Runs checkV8cm at once so the routing decision is made before the first statement runs.
	 */
	public WIARCAStaticSQLExecutorImpl(Connection conn) {
		super(conn);
		this.checkV8cm();
	}

	/**
	 * close runs first because it closes rs, releases the delegate and nulls connection and both
	 * SQLJ contexts; assigning conn afterwards keeps it from being cleared, and the next call
	 * builds fresh contexts on it.
	 */
	public void setConnection(Connection conn) {
		this.close();
		this.connection = conn;
		this.checkV8cm();
	}

	/**
	 * Sets isV8cm from the connection's version and mode. The delegate is built only when none
	 * exists and is then reused. If building it fails, the failure is only traced and isV8cm ends
	 * false, so statements run on this executor. An OSCSQLException while reading the version or
	 * mode also leaves isV8cm false.
	 */
	private void checkV8cm() {
		// check if current connection is v8cm
		String methodName = "checkV8cm()";
		try {
			if (ConnectionFactory.getDBVersion(this.connection) == 8
					&& ConnectionFactory.getDbMode(connection) < 5) {
				if (this.sqlExecutorV8cm == null) {
					try {
						this.sqlExecutorV8cm = SQLExecutorFactory.newStaticSQLExecutor(
								this.connection, this.sqlExecutorNameV8cm);
					} catch (StaticSQLExecutorException e) {
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName,
									"Failed when generating static SQL executor for V8 CM.");
					}
				}
				// A failed factory call leaves the field null, which makes this false.
				this.isV8cm = this.sqlExecutorV8cm != null;
			} else
				this.isV8cm = false;
		} catch (OSCSQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, "Failed when checking DB version.");
			this.isV8cm = false;
		}
	}

	/**
	 * Returns the raw text for sqlNo; an index outside the array raises
	 * ArrayIndexOutOfBoundsException from the array access.
	 */
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 * Forwards at once when isV8cm, skipping every check here. Otherwise it validates, traces,
	 * checks conditions, runs executeQueryBody and returns rs. A SQLException with error code
	 * -4498 whose class name DSOECommon.isClientRerouteException accepts gets exactly one retry.
	 * Any other failure, or a failed retry, is wrapped in OSCSQLException with the original error
	 * code and SQL state.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		if (this.isV8cm)
			return this.sqlExecutorV8cm.executeQuery(sqlNo, hostVarTypes, hostVars);

		this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className,
					methodName,
					new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo])
							.append(". Parameters: ").append(this.getArrayString(hostVars))
							.append(". Parameter types: ").append(this.getArrayString(hostVarTypes)).toString());

		this.checkConditions(sqls[sqlNo], SELECT);
		/* Execute the sql statement */
		try {
			// Fills this.rs as a side effect; the method returns that field afterwards.
			this.executeQueryBody(sqlNo, hostVarTypes, hostVars);

		} catch (SQLException sqlEx) {
			// DSOECommon receives the exception's class name string, not the exception itself.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				try {
					// The retry reuses the sqljCxt and execSQLJCxt already created on the first
					// attempt.
					this.executeQueryBody(sqlNo, hostVarTypes, hostVars);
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
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		return this.rs;
	}

	/**
	 * Creates the SQLJ contexts on first use, then picks the case for sqlNo. Each case checks the
	 * host-variable count and unboxes the values in order. Inside a block synchronized on the
	 * execution context, it registers a profile statement of key 0, binds values by 1-based
	 * position, executes and releases the statement in finally. The iterator's ResultSet is then
	 * stored in rs. Query numbers 0 to 5 use profile statements 0 to 5, while 7 uses 6 and 8 uses
	 * 7.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
		/* Initialize SQLJ context */
		if (this.sqljCxt == null) {
			this.sqljCxt = new WIARCASQLJContext(this.connection);
		}
		if (this.execSQLJCxt == null) {
			this.execSQLJCxt = this.sqljCxt.getExecutionContext();
		}
		switch (sqlNo) {

		case 0: {

			/* Generate the iterator */
			WIARCAIter0 iter0 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			// hostVars[0] must be an Integer; another type fails the cast with ClassCastException,
			// and null fails unboxing with NullPointerException.
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			// Execute the sql statement
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			// The SQLJ runtime helper reports a null connection context; the same guard repeats in
			// every case.
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Locking the shared execution context keeps register, bind, execute and release from
			// interleaving with another thread using this executor.
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					// The iterator wraps the executed result with the context's fetch size and max
					// rows; its ResultSet is read after the lock is released.
					iter0 = new WIARCAIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					// Releases the registered statement whether binding or executing succeeded or
					// threw, so the context is free for the next registration.
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter0.getResultSet();

			break;
		}
		case 1: {

			/* Generate the iterator */
			WIARCAIter1 iter1 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			// Holds 30 slots because the statement binds exactly 30 parameters; unused slots stay
			// null and are bound as null strings.
			final String[] tabNames = new String[30];
			// hostVars[0] must be a String[], and more than 30 names are rejected before anything
			// is copied.
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			final int actureSize = ((Object[]) hostVars[0]).length;
			int hostVarsSize = tabNames.length;
			// Copies the smaller of 30 and the actual length. Example: 3 names fill slots 0 to 2,
			// and h4 through h30 stay null. After the check above, size never exceeds 30.
			int size = (hostVarsSize > actureSize) ? actureSize : hostVarsSize;

			System.arraycopy(hostVars[0], 0, tabNames, 0, size);
			// Execute the sql statement
			final String h1 = tabNames[0];
			final String h2 = tabNames[1];
			final String h3 = tabNames[2];
			final String h4 = tabNames[3];
			final String h5 = tabNames[4];
			final String h6 = tabNames[5];
			final String h7 = tabNames[6];
			final String h8 = tabNames[7];
			final String h9 = tabNames[8];
			final String h10 = tabNames[9];
			final String h11 = tabNames[10];
			final String h12 = tabNames[11];
			final String h13 = tabNames[12];
			final String h14 = tabNames[13];
			final String h15 = tabNames[14];
			final String h16 = tabNames[15];
			final String h17 = tabNames[16];
			final String h18 = tabNames[17];
			final String h19 = tabNames[18];
			final String h20 = tabNames[19];
			final String h21 = tabNames[20];
			final String h22 = tabNames[21];
			final String h23 = tabNames[22];
			final String h24 = tabNames[23];
			final String h25 = tabNames[24];
			final String h26 = tabNames[25];
			final String h27 = tabNames[26];
			final String h28 = tabNames[27];
			final String h29 = tabNames[28];
			final String h30 = tabNames[29];

			// The trace shows the copied count and all 30 slots, nulls included.
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						new StringBuilder("Count:").append(size).append("; Names: ")
								.append(this.getArrayString(tabNames)).toString());
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				// Profile statement 1 receives the 30 names as parameters 1 through 30.
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
				try {
					__sJT_stmt.setString(1, h1);
					__sJT_stmt.setString(2, h2);
					__sJT_stmt.setString(3, h3);
					__sJT_stmt.setString(4, h4);
					__sJT_stmt.setString(5, h5);
					__sJT_stmt.setString(6, h6);
					__sJT_stmt.setString(7, h7);
					__sJT_stmt.setString(8, h8);
					__sJT_stmt.setString(9, h9);
					__sJT_stmt.setString(10, h10);
					__sJT_stmt.setString(11, h11);
					__sJT_stmt.setString(12, h12);
					__sJT_stmt.setString(13, h13);
					__sJT_stmt.setString(14, h14);
					__sJT_stmt.setString(15, h15);
					__sJT_stmt.setString(16, h16);
					__sJT_stmt.setString(17, h17);
					__sJT_stmt.setString(18, h18);
					__sJT_stmt.setString(19, h19);
					__sJT_stmt.setString(20, h20);
					__sJT_stmt.setString(21, h21);
					__sJT_stmt.setString(22, h22);
					__sJT_stmt.setString(23, h23);
					__sJT_stmt.setString(24, h24);
					__sJT_stmt.setString(25, h25);
					__sJT_stmt.setString(26, h26);
					__sJT_stmt.setString(27, h27);
					__sJT_stmt.setString(28, h28);
					__sJT_stmt.setString(29, h29);
					__sJT_stmt.setString(30, h30);
					iter1 = new WIARCAIter1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter1.getResultSet();

			break;
		}
		// Same 30-name handling as case 1, but it runs profile statement 2 and wraps the result in
		// WIARCAIter2.
		case 2: {

			/* Generate the iterator */
			WIARCAIter2 iter2 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			final String[] tabNames = new String[30];
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			final int actureSize = ((Object[]) hostVars[0]).length;
			int hostVarsSize = tabNames.length;
			int size = (hostVarsSize > actureSize) ? actureSize : hostVarsSize;

			System.arraycopy(hostVars[0], 0, tabNames, 0, size);
			// Execute the sql statement
			final String h1 = tabNames[0];
			final String h2 = tabNames[1];
			final String h3 = tabNames[2];
			final String h4 = tabNames[3];
			final String h5 = tabNames[4];
			final String h6 = tabNames[5];
			final String h7 = tabNames[6];
			final String h8 = tabNames[7];
			final String h9 = tabNames[8];
			final String h10 = tabNames[9];
			final String h11 = tabNames[10];
			final String h12 = tabNames[11];
			final String h13 = tabNames[12];
			final String h14 = tabNames[13];
			final String h15 = tabNames[14];
			final String h16 = tabNames[15];
			final String h17 = tabNames[16];
			final String h18 = tabNames[17];
			final String h19 = tabNames[18];
			final String h20 = tabNames[19];
			final String h21 = tabNames[20];
			final String h22 = tabNames[21];
			final String h23 = tabNames[22];
			final String h24 = tabNames[23];
			final String h25 = tabNames[24];
			final String h26 = tabNames[25];
			final String h27 = tabNames[26];
			final String h28 = tabNames[27];
			final String h29 = tabNames[28];
			final String h30 = tabNames[29];

			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						new StringBuilder("Count:").append(size).append("; Names: ")
								.append(this.getArrayString(tabNames)).toString());
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
				try {
					__sJT_stmt.setString(1, h1);
					__sJT_stmt.setString(2, h2);
					__sJT_stmt.setString(3, h3);
					__sJT_stmt.setString(4, h4);
					__sJT_stmt.setString(5, h5);
					__sJT_stmt.setString(6, h6);
					__sJT_stmt.setString(7, h7);
					__sJT_stmt.setString(8, h8);
					__sJT_stmt.setString(9, h9);
					__sJT_stmt.setString(10, h10);
					__sJT_stmt.setString(11, h11);
					__sJT_stmt.setString(12, h12);
					__sJT_stmt.setString(13, h13);
					__sJT_stmt.setString(14, h14);
					__sJT_stmt.setString(15, h15);
					__sJT_stmt.setString(16, h16);
					__sJT_stmt.setString(17, h17);
					__sJT_stmt.setString(18, h18);
					__sJT_stmt.setString(19, h19);
					__sJT_stmt.setString(20, h20);
					__sJT_stmt.setString(21, h21);
					__sJT_stmt.setString(22, h22);
					__sJT_stmt.setString(23, h23);
					__sJT_stmt.setString(24, h24);
					__sJT_stmt.setString(25, h25);
					__sJT_stmt.setString(26, h26);
					__sJT_stmt.setString(27, h27);
					__sJT_stmt.setString(28, h28);
					__sJT_stmt.setString(29, h29);
					__sJT_stmt.setString(30, h30);
					iter2 = new WIARCAIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter2.getResultSet();

			break;
		}
		// Expects 4 values in order: Integer session id, String creator, String name and Double
		// card, with the Double bound through setDouble.
		case 3: {

			/* Generate the iterator */
			WIARCAIter3 iter3 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final String CREATOR = (String) hostVars[1];
			final String NAME = (String) hostVars[2];
			final double CARD = ((Double) hostVars[3]).doubleValue();
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setString(2, CREATOR);
					__sJT_stmt.setString(3, NAME);
					__sJT_stmt.setDouble(4, CARD);
					iter3 = new WIARCAIter3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter3.getResultSet();

			break;
		}
		// Expects 11 values. Index 5 is a hex string converted to bytes for parameter 6, and index
		// 8 is an Integer key count.
		case 4: {

			/* Generate the iterator */
			WIARCAIter4 iter4 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int TABLE_ID = ((Integer) hostVars[1]).intValue();
			final String TYPE = (String) hostVars[2];
			final String CREATOR = (String) hostVars[3];
			final String NAME = (String) hostVars[4];
			final String tStr = (String) hostVars[5];
			// Each pair of hex digits becomes one byte. Example: "0A1F" gives an array of length 2
			// holding 10 and 31. "FF" parses to 255, and byteValue keeps the low 8 bits, giving
			// -1. An odd trailing digit is dropped by the integer division, and a non-hex pair
			// raises NumberFormatException.
			final byte[] KEY_COL_NOS = new byte[tStr.length() / 2];
			for (int i = 0; i < KEY_COL_NOS.length; i++)
				KEY_COL_NOS[i] = Integer.valueOf(tStr.substring(i * 2, i * 2 + 2), 16).byteValue();

			final String KEY_COL_ORDER = (String) hostVars[6];
			final String VI_UNIQUE_RULE = (String) hostVars[7];
			final int KEYCOUNT = ((Integer) hostVars[8]).intValue();
			final String TRIMMED = (String) hostVars[9];
			final String EXISTING_IX_TYPE = (String) hostVars[10];
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, TABLE_ID);
					__sJT_stmt.setString(3, TYPE);
					__sJT_stmt.setString(4, CREATOR);
					__sJT_stmt.setString(5, NAME);
					// Key column numbers go in as bytes here, while case 8 binds its KEY_COL_NOS
					// as a String.
					__sJT_stmt.setBytes(6, KEY_COL_NOS);
					__sJT_stmt.setString(7, KEY_COL_ORDER);
					__sJT_stmt.setString(8, VI_UNIQUE_RULE);
					__sJT_stmt.setInt(9, KEYCOUNT);
					__sJT_stmt.setString(10, TRIMMED);
					__sJT_stmt.setString(11, EXISTING_IX_TYPE);
					iter4 = new WIARCAIter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter4.getResultSet();

			break;
		}
		// Expects 8 values: Integers at indexes 0, 1, 3 and 4 and Strings at 2, 5, 6 and 7.
		case 5: {

			/* Generate the iterator */
			WIARCAIter5 iter5 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 8);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int TABLE_ID = ((Integer) hostVars[1]).intValue();
			final String COL_NAME = (String) hostVars[2];
			final int COL_NO = ((Integer) hostVars[3]).intValue();
			final int LENGTH = ((Integer) hostVars[4]).intValue();
			final String COLTYPE = (String) hostVars[5];
			final String NULLABLE = (String) hostVars[6];
			final String IS_VARY_LENGTH = (String) hostVars[7];
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, TABLE_ID);
					__sJT_stmt.setString(3, COL_NAME);
					__sJT_stmt.setInt(4, COL_NO);
					__sJT_stmt.setInt(5, LENGTH);
					__sJT_stmt.setString(6, COLTYPE);
					__sJT_stmt.setString(7, NULLABLE);
					__sJT_stmt.setString(8, IS_VARY_LENGTH);
					iter5 = new WIARCAIter5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter5.getResultSet();

			break;
		}
		// sqlNo 7 registers profile statement 6, so a new case must take its profile index from
		// the profile order rather than from sqlNo.
		case 7: {

			/* Generate the iterator */
			WIARCAIter7 iter7 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					iter7 = new WIARCAIter7(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter7.getResultSet();

			break;
		}
		// Four values, with KEY_COL_NOS kept as a String here; the statement is profile entry 7.
		case 8: {

			/* Generate the iterator */
			WIARCAIter8 iter8 = null;

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int TABLE_ID = ((Integer) hostVars[1]).intValue();
			final String KEY_COL_NOS = (String) hostVars[2];
			final String KEY_COL_ORDER = (String) hostVars[3];
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, TABLE_ID);
					__sJT_stmt.setString(3, KEY_COL_NOS);
					__sJT_stmt.setString(4, KEY_COL_ORDER);
					iter8 = new WIARCAIter8(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			/* Get ResultSet from the generated iterator. */
			this.rs = iter8.getResultSet();

			break;
		}
		}
	}

	/**
	 * Follows executeQuery: it forwards when isV8cm, applies the same validation and the single
	 * -4498 retry, and passes NON_SELECT to checkConditions. It returns the update count produced
	 * by executeUpdateBody.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (this.isV8cm)
			return this.sqlExecutorV8cm.executeUpdate(sqlNo, hostVarTypes, hostVars);

		this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className,
					methodName,
					new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo])
							.append(". Parameters: ").append(this.getArrayString(hostVars))
							.append(". Parameter types: ").append(this.getArrayString(hostVarTypes))
							.toString());
		this.checkConditions(sqls[sqlNo], NON_SELECT);
		int retValue = -1;
		/* Execute the sql statement */
		try {
			retValue = this.executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				try {
					retValue = this.executeUpdateBody(sqlNo, hostVarTypes, hostVars);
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
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * Same structure as executeQueryBody but without iterators. Update numbers 6, 9 and 10 use
	 * profile statements 8, 9 and 10. After the switch, the count is read from the execution
	 * context.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		int retValue;
		/* Initialize SQLJ context */
		if (this.sqljCxt == null) {
			this.sqljCxt = new WIARCASQLJContext(this.connection);
		}
		if (this.execSQLJCxt == null) {
			this.execSQLJCxt = this.sqljCxt.getExecutionContext();
		}
		switch (sqlNo) {

		// Five values: four Integers for session, index, column and sequence, then a String order.
		case 6: {

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int INDEX_ID = ((Integer) hostVars[1]).intValue();
			final int COLUMN_ID = ((Integer) hostVars[2]).intValue();
			final int SEQUENCE = ((Integer) hostVars[3]).intValue();
			final String ORDER = (String) hostVars[4];
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, INDEX_ID);
					__sJT_stmt.setInt(3, COLUMN_ID);
					__sJT_stmt.setInt(4, SEQUENCE);
					__sJT_stmt.setString(5, ORDER);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			break;
		}
		case 9: {

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			// Execute the sql statement
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			break;
		}
		// Two values, with the String first and the Integer id second, unlike the leading Integer
		// of the other cases.
		case 10: {

			/* Check the input parameters */
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			// Execute the sql statement
			final String EXISTING_IX_TYPE = (String) hostVars[0];
			final int ID = ((Integer) hostVars[1]).intValue();
			ConnectionContext __sJT_connCtx = this.sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = this.execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						WIARCAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
				try {
					__sJT_stmt.setString(1, EXISTING_IX_TYPE);
					__sJT_stmt.setInt(2, ID);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}

			break;
		}
		}
		// Read after the synchronized block released the statement; the execution context keeps
		// the count of the last statement it ran.
		retValue = this.execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * This executor does not run stored procedures; every call throws
	 * UnsupportedOperationException.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException,
			OSCSQLException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Moves to the next result set of the last statement run on the execution context and stores
	 * it in rs, replacing the previous one. Returns null when no context exists yet or no further
	 * result set is available. A SQLException is wrapped in OSCSQLException.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try {
			if (this.execSQLJCxt != null) {
				if ((this.rs = this.execSQLJCxt.getNextResultSet()) != null)
					retValue = this.rs;
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");

		return retValue;
	}

	/**
	 * The inner finally releases the delegate even if closing rs throws. A SQLException is traced
	 * and logged as a warning, not rethrown. The outer finally clears rs, connection, both SQLJ
	 * contexts and the delegate in every case, so a connection must be set again before further
	 * use.
	 */
	public void close() {
		String methodName = "close()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			try {
				if (this.rs != null)
					this.rs.close();
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(this.sqlExecutorV8cm);
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			this.rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
			this.sqlExecutorV8cm = null;
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/**
	 * Rejects a sqlNo of SQLSIZE or more and parameter arrays of differing lengths. A null array
	 * skips the length comparison here and is caught later by checkInputSpecial. Returns true or
	 * throws.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (sqlNo >= SQLSIZE) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						new StringBuilder(
								"SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: ")
								.append(sqlNo).toString());
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}

		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(
							className,
							methodName,
							"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null,
						new OSCMessage("04010204"));
			}

		}
		return true;
	}

	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Both arrays must be non-null, and only the hostVars length is compared with the count
		// the case expects. The types array was already matched to that length by
		// checkInputGeneral. Example: case 3 passes 4, so 3 or 5 values throw.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarnumber) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(
							className,
							methodName,
							"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null,
						new OSCMessage("04010205"));
			}
			return true;
		} else {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
	}

}
