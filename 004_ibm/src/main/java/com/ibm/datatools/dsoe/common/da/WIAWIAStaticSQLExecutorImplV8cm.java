/*
 * Runs a fixed, numbered set of static SQLJ statements over one database connection and hands back
 * result sets or update counts. Callers pass a statement number plus parallel arrays of parameter
 * types and values. executeQuery and executeUpdate first map a few numbers to replacement numbers,
 * validate the input, then dispatch to a private body method. The body binds the values in a fixed
 * positional order and runs one entry of the SQLJ profile. One SQLJ connection context and one
 * execution context are created lazily, shared by every call, and dropped by close. A failure that
 * the reroute check accepts is retried once; any other failure is wrapped in OSCSQLException.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Executor for the numbered statements listed in WIAWIASQLsV8cm. It implements the single-row,
 * result-set and batch entry points of BatchStaticSQLExecutor and rejects stored procedures. An
 * instance keeps mutable per-call state (rs, the contexts, rses), so one instance serves one
 * caller at a time, even though each statement run is synchronized on the execution context.
 */
public class WIAWIAStaticSQLExecutorImplV8cm extends SQLExecutorImpl implements
		BatchStaticSQLExecutor {
	/**
	 * Class name passed to every DAConst trace and log call, so output can be filtered by this
	 * executor.
	 */
	private static final String className = WIAWIAStaticSQLExecutorImplV8cm.class.getName();
	/**
	 * Filled once at class load from WIAWIASQLs.getSqls(); the statement text for traces and
	 * checks is fetched from WIAWIASQLsV8cm instead.
	 */
	private static final String[] sqls = WIAWIASQLs.getSqls();
	private static final int size = 26;

	/**
	 * Built on the first execute from the inherited connection field and reused by all later
	 * calls; close sets it back to null.
	 */
	WIAWIASQLJContextV8cm sqljCxt = null;
	/**
	 * Execution context taken from sqljCxt. Every statement registers, runs and releases on this
	 * one object, and it also carries the batching flag, the update count and the next-result-set
	 * state that later calls read.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Result set of the last query, handed back by executeQuery and overwritten by
	 * getNextResultSet. close also uses it as a scratch variable while walking rses.
	 */
	private ResultSet rs;
	/**
	 * Result sets this executor builds itself (statement 3) rather than getting from the SQLJ
	 * runtime. close closes each one and then empties the list.
	 */
	private ArrayList rses = new ArrayList();
	/**
	 * Statement-kind flags passed to the inherited checkConditions: SELECT from executeQuery,
	 * NON_SELECT from executeUpdate.
	 */
	private static int SELECT = 1, NON_SELECT = 2;

	/**
	 * Leaves the connection to the superclass. The SQLJ context is only built from the inherited
	 * connection field on the first execute, so the field has to be set by then.
	 */
	public WIAWIAStaticSQLExecutorImplV8cm() {
		super();
	}

	/**
	 * Stores the connection through the superclass. No SQLJ context is opened yet; that happens
	 * lazily in the body methods.
	 */
	public WIAWIAStaticSQLExecutorImplV8cm(Connection conn) {
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		// Looks the number up directly, with no remapping, so getSQLStatement(4) returns the text
		// of statement 4 even though executeQuery actually runs 24. executeBatchUpdate uses this
		// for its entry trace.
		return WIAWIASQLsV8cm.getSQL(sqlNo);
	}

	/**
	 * Runs a query statement and returns its result set. The order is fixed: remap the number,
	 * validate it with the parameter arrays, trace, run checkConditions with SELECT, then execute.
	 * A SQLException whose error code is -4498 and which passes the reroute check is retried
	 * exactly once with the same arguments and contexts. A second failure, or any other
	 * SQLException, becomes OSCSQLException with the driver's error code and SQLState. Validation
	 * failures from the checks are thrown unchanged.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// statement 4 is executed through its replacement statement 24
		switch (sqlNo) {
		// After this remap, the case 4 branch of executeQueryBody can only be reached by calling
		// the body directly, never through this method.
		case 4:
			sqlNo = 24;
			break;
		default:
			break;
		}
		// Validation runs on the remapped number. For a call with 4, validate(24) decides, and the
		// lengths of hostVars and hostVarTypes must match when both are given.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(
					className,
					methodName,
					"Starts to execute the SQL statement:\n" + WIAWIASQLsV8cm.getSQL(sqlNo)
							+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
							+ getArrayString(hostVarTypes));
		// The statement text is fetched again for checkConditions. Its SELECT flag marks this as
		// the read path, as opposed to NON_SELECT in executeUpdate.
		checkConditions(WIAWIASQLsV8cm.getSQL(sqlNo), SELECT);
		// SQLExceptions are handled here and not in the body, so the body can be called a second
		// time for the reroute retry. OSCSQLException and ConnectionFailException from the body
		// pass straight through.
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			/** add for DB2 client re-route feature */
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				// The retry reuses sqljCxt and execSQLJCxt as they stand and re-binds every
				// parameter from the unchanged hostVars array.
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					// The failure of the retry is reported, not the original reroute exception.
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				// A failure that the reroute check does not accept is never retried.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// rs was set by the body. If the body matched no case, it returns the value rs already
		// held.
		return rs;

	}

	/**
	 * Creates the SQLJ contexts if needed, then picks one profile entry by statement number. It
	 * unpacks and casts hostVars in the order that entry expects, binds the values by position and
	 * wraps the runtime result in the matching iterator type. Only the iterator's ResultSet is
	 * kept, in rs. A wrong element type in hostVars fails with ClassCastException. A null where an
	 * int is unboxed fails with NullPointerException, before any statement is registered.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException, ConnectionFailException {
		final String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
		// Lazy creation: the first call builds both contexts and every later call reuses them,
		// until close nulls them.
		if (sqljCxt == null)
			sqljCxt = new WIAWIASQLJContextV8cm(this.connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Statement numbers map to profile entries under key 0 as follows: 0→0, 2→1, 9→2, 10→3,
		// 11→4, 15→5, 16→6, 17→7, 18→8, 19→9, 20→10, 24→11, 9000→12, 9001→13, 9002→14. The query
		// for 4 is served by entry 11 through the remap to 24.
		switch (sqlNo) {
		// Takes one int[] of ids and binds exactly 30 int parameters. Ids beyond the supplied
		// array are bound as 0.
		case 0: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			// the statement always takes 30 ids; unused slots stay 0
			int[] parasAry = new int[30];
			// An array longer than 30 is rejected before any copy, so nothing is truncated
			// silently. Exactly 30 is accepted.
			if (((int[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			int actureSize = ((int[]) hostVars[0]).length;
			int hostVarsSize = parasAry.length;
			// Since lengths over 30 were already rejected, size always equals the supplied length.
			// Example: an array of 3 gives size 3.
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			// Example: {7, 12, 3} gives parasAry {7, 12, 3, 0, …, 0}. Parameters 1–3 receive 7, 12
			// and 3, and parameters 4–30 receive 0. An empty array binds 30 zeros.
			System.arraycopy(hostVars[0], 0, parasAry, 0, size);
			// The statement takes 30 separate int parameters, so the padded array is split into
			// scalars h1…h30 for positional binding.
			int h1 = parasAry[0];
			int h2 = parasAry[1];
			int h3 = parasAry[2];
			int h4 = parasAry[3];
			int h5 = parasAry[4];
			int h6 = parasAry[5];
			int h7 = parasAry[6];
			int h8 = parasAry[7];
			int h9 = parasAry[8];
			int h10 = parasAry[9];
			int h11 = parasAry[10];
			int h12 = parasAry[11];
			int h13 = parasAry[12];
			int h14 = parasAry[13];
			int h15 = parasAry[14];
			int h16 = parasAry[15];
			int h17 = parasAry[16];
			int h18 = parasAry[17];
			int h19 = parasAry[18];
			int h20 = parasAry[19];
			int h21 = parasAry[20];
			int h22 = parasAry[21];
			int h23 = parasAry[22];
			int h24 = parasAry[23];
			int h25 = parasAry[24];
			int h26 = parasAry[25];
			int h27 = parasAry[26];
			int h28 = parasAry[27];
			int h29 = parasAry[28];
			int h30 = parasAry[29];
			// The trace prints all 30 slots, padding zeros included. Count shows how many were
			// real ids.
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						"Count:" + size + "; indexIDs: " + getArrayInt(parasAry));
			// Guard checks, kept for each case. With the lazy setup above, both contexts are
			// already non-null when these run.
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm0 iter0;
			// Register, bind, execute and release all run under the execution context's monitor,
			// so two threads sharing this executor cannot interleave their parameter binding on
			// the one context.
			synchronized (execCtx) {
				// Selects profile entry 0 under key 0. The parameter positions set below must
				// match that entry's host variables one to one.
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 0);
				try {
					stmt.setInt(1, h1);
					stmt.setInt(2, h2);
					stmt.setInt(3, h3);
					stmt.setInt(4, h4);
					stmt.setInt(5, h5);
					stmt.setInt(6, h6);
					stmt.setInt(7, h7);
					stmt.setInt(8, h8);
					stmt.setInt(9, h9);
					stmt.setInt(10, h10);
					stmt.setInt(11, h11);
					stmt.setInt(12, h12);
					stmt.setInt(13, h13);
					stmt.setInt(14, h14);
					stmt.setInt(15, h15);
					stmt.setInt(16, h16);
					stmt.setInt(17, h17);
					stmt.setInt(18, h18);
					stmt.setInt(19, h19);
					stmt.setInt(20, h20);
					stmt.setInt(21, h21);
					stmt.setInt(22, h22);
					stmt.setInt(23, h23);
					stmt.setInt(24, h24);
					stmt.setInt(25, h25);
					stmt.setInt(26, h26);
					stmt.setInt(27, h27);
					stmt.setInt(28, h28);
					stmt.setInt(29, h29);
					stmt.setInt(30, h30);
					// The iterator wraps the runtime result together with the context's current
					// fetch size and max-rows settings.
					iter0 = new WIAWIAIterV8cm0(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					// Released in finally, so a failed bind or execute still frees the registered
					// statement before the exception reaches executeQuery.
					execCtx.releaseStatement();
				}
			}
			// Only the underlying ResultSet is kept; the caller reads it directly and is
			// responsible for closing it.
			rs = iter0.getResultSet();
			break;
		}
		// hostVars is {sessionId, stmtId}, bound to parameters 1 and 2 of profile entry 1.
		case 2: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int SESSION_ID = (Integer) hostVars[0];
			int STMT_ID = (Integer) hostVars[1];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm2 iter2;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 1);
				try {
					stmt.setInt(1, SESSION_ID);
					stmt.setInt(2, STMT_ID);
					iter2 = new WIAWIAIterV8cm2(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter2.getResultSet();
			break;
		}
		// The only query that is not run through SQLJ. It builds a WIAResultSetWIA0V8cm from the
		// connection and all three host values, so its result set lives in rses and is closed by
		// close().
		case 3: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			WIAResultSetWIA0V8cm wrs = new WIAResultSetWIA0V8cm();
			wrs.initialize(this.connection, hostVarTypes, hostVars);
			// Registered before it is returned, so close() still releases it even if the caller
			// never closes it.
			rses.add(wrs);
			rs = wrs;
			break;
		}
		// Reached only by calling the body with 4 directly, because executeQuery remaps 4 to 24
		// first.
		case 4:
			throw new UnsupportedOperationException();
		// hostVars is {id, sessionId}, but the binding order is sessionId, id, sessionId. Example:
		// {5, 9} binds 9, 5, 9.
		case 9: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int ID = (Integer) hostVars[0];
			int SESSION_ID = (Integer) hostVars[1];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm9 iter9;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 2);
				try {
					stmt.setInt(1, SESSION_ID);
					stmt.setInt(2, ID);
					stmt.setInt(3, SESSION_ID);
					iter9 = new WIAWIAIterV8cm9(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter9.getResultSet();
			break;
		}
		// The same 30-slot padding as case 0, followed by a 31st parameter. hostVars is {int[]
		// stmtIds, sessionId}.
		case 10: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int[] parasAry = new int[30];
			// The session id is unboxed before the length check, so a null session id fails even
			// when the id array is valid.
			int SESSION_ID = (Integer) hostVars[1];
			if (((int[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			int actureSize = ((int[]) hostVars[0]).length;
			int hostVarsSize = parasAry.length;
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			System.arraycopy(hostVars[0], 0, parasAry, 0, size);
			int h1 = parasAry[0];
			int h2 = parasAry[1];
			int h3 = parasAry[2];
			int h4 = parasAry[3];
			int h5 = parasAry[4];
			int h6 = parasAry[5];
			int h7 = parasAry[6];
			int h8 = parasAry[7];
			int h9 = parasAry[8];
			int h10 = parasAry[9];
			int h11 = parasAry[10];
			int h12 = parasAry[11];
			int h13 = parasAry[12];
			int h14 = parasAry[13];
			int h15 = parasAry[14];
			int h16 = parasAry[15];
			int h17 = parasAry[16];
			int h18 = parasAry[17];
			int h19 = parasAry[18];
			int h20 = parasAry[19];
			int h21 = parasAry[20];
			int h22 = parasAry[21];
			int h23 = parasAry[22];
			int h24 = parasAry[23];
			int h25 = parasAry[24];
			int h26 = parasAry[25];
			int h27 = parasAry[26];
			int h28 = parasAry[27];
			int h29 = parasAry[28];
			int h30 = parasAry[29];
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						"Count:" + size + "; stmtIDs: " + getArrayInt(parasAry));
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm11 iter11;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 3);
				try {
					stmt.setInt(1, h1);
					stmt.setInt(2, h2);
					stmt.setInt(3, h3);
					stmt.setInt(4, h4);
					stmt.setInt(5, h5);
					stmt.setInt(6, h6);
					stmt.setInt(7, h7);
					stmt.setInt(8, h8);
					stmt.setInt(9, h9);
					stmt.setInt(10, h10);
					stmt.setInt(11, h11);
					stmt.setInt(12, h12);
					stmt.setInt(13, h13);
					stmt.setInt(14, h14);
					stmt.setInt(15, h15);
					stmt.setInt(16, h16);
					stmt.setInt(17, h17);
					stmt.setInt(18, h18);
					stmt.setInt(19, h19);
					stmt.setInt(20, h20);
					stmt.setInt(21, h21);
					stmt.setInt(22, h22);
					stmt.setInt(23, h23);
					stmt.setInt(24, h24);
					stmt.setInt(25, h25);
					stmt.setInt(26, h26);
					stmt.setInt(27, h27);
					stmt.setInt(28, h28);
					stmt.setInt(29, h29);
					stmt.setInt(30, h30);
					// The session id always goes to position 31, after all 30 id slots, whatever
					// the number of ids actually supplied.
					stmt.setInt(31, SESSION_ID);
					iter11 = new WIAWIAIterV8cm11(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();
			break;
		}
		// hostVars is {sessionId}, bound once to profile entry 4. It reuses the iterator type of
		// case 10.
		case 11: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSION_ID = (Integer) hostVars[0];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm11 iter11;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 4);
				try {
					stmt.setInt(1, SESSION_ID);
					iter11 = new WIAWIAIterV8cm11(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();
			break;
		}
		// Same single-session-id shape as case 11, but with profile entry 5 and its own iterator
		// type.
		case 15: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSION_ID = (Integer) hostVars[0];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm15 iter15;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 5);
				try {
					stmt.setInt(1, SESSION_ID);
					iter15 = new WIAWIAIterV8cm15(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter15.getResultSet();
			break;
		}
		// Same input and iterator type as case 15, with profile entry 6.
		case 16: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSION_ID = (Integer) hostVars[0];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm15 iter15;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 6);
				try {
					stmt.setInt(1, SESSION_ID);
					iter15 = new WIAWIAIterV8cm15(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter15.getResultSet();
			break;
		}
		// Same layout as case 10 (30 padded ids, then the session id at 31) against profile entry
		// 7.
		case 17: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int[] parasAry = new int[30];
			int SESSION_ID = (Integer) hostVars[1];
			if (((int[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			int actureSize = ((int[]) hostVars[0]).length;
			int hostVarsSize = parasAry.length;
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			System.arraycopy(hostVars[0], 0, parasAry, 0, size);
			int h1 = parasAry[0];
			int h2 = parasAry[1];
			int h3 = parasAry[2];
			int h4 = parasAry[3];
			int h5 = parasAry[4];
			int h6 = parasAry[5];
			int h7 = parasAry[6];
			int h8 = parasAry[7];
			int h9 = parasAry[8];
			int h10 = parasAry[9];
			int h11 = parasAry[10];
			int h12 = parasAry[11];
			int h13 = parasAry[12];
			int h14 = parasAry[13];
			int h15 = parasAry[14];
			int h16 = parasAry[15];
			int h17 = parasAry[16];
			int h18 = parasAry[17];
			int h19 = parasAry[18];
			int h20 = parasAry[19];
			int h21 = parasAry[20];
			int h22 = parasAry[21];
			int h23 = parasAry[22];
			int h24 = parasAry[23];
			int h25 = parasAry[24];
			int h26 = parasAry[25];
			int h27 = parasAry[26];
			int h28 = parasAry[27];
			int h29 = parasAry[28];
			int h30 = parasAry[29];
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						"Count:" + size + "; stmtIDs: " + getArrayInt(parasAry));
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm11 iter11;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 7);
				try {
					stmt.setInt(1, h1);
					stmt.setInt(2, h2);
					stmt.setInt(3, h3);
					stmt.setInt(4, h4);
					stmt.setInt(5, h5);
					stmt.setInt(6, h6);
					stmt.setInt(7, h7);
					stmt.setInt(8, h8);
					stmt.setInt(9, h9);
					stmt.setInt(10, h10);
					stmt.setInt(11, h11);
					stmt.setInt(12, h12);
					stmt.setInt(13, h13);
					stmt.setInt(14, h14);
					stmt.setInt(15, h15);
					stmt.setInt(16, h16);
					stmt.setInt(17, h17);
					stmt.setInt(18, h18);
					stmt.setInt(19, h19);
					stmt.setInt(20, h20);
					stmt.setInt(21, h21);
					stmt.setInt(22, h22);
					stmt.setInt(23, h23);
					stmt.setInt(24, h24);
					stmt.setInt(25, h25);
					stmt.setInt(26, h26);
					stmt.setInt(27, h27);
					stmt.setInt(28, h28);
					stmt.setInt(29, h29);
					stmt.setInt(30, h30);
					stmt.setInt(31, SESSION_ID);
					iter11 = new WIAWIAIterV8cm11(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();
			break;
		}
		// Same layout as case 10 and 17 against profile entry 8.
		case 18: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int[] parasAry = new int[30];
			int SESSION_ID = (Integer) hostVars[1];
			if (((int[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			int actureSize = ((int[]) hostVars[0]).length;
			int hostVarsSize = parasAry.length;
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			System.arraycopy(hostVars[0], 0, parasAry, 0, size);
			int h1 = parasAry[0];
			int h2 = parasAry[1];
			int h3 = parasAry[2];
			int h4 = parasAry[3];
			int h5 = parasAry[4];
			int h6 = parasAry[5];
			int h7 = parasAry[6];
			int h8 = parasAry[7];
			int h9 = parasAry[8];
			int h10 = parasAry[9];
			int h11 = parasAry[10];
			int h12 = parasAry[11];
			int h13 = parasAry[12];
			int h14 = parasAry[13];
			int h15 = parasAry[14];
			int h16 = parasAry[15];
			int h17 = parasAry[16];
			int h18 = parasAry[17];
			int h19 = parasAry[18];
			int h20 = parasAry[19];
			int h21 = parasAry[20];
			int h22 = parasAry[21];
			int h23 = parasAry[22];
			int h24 = parasAry[23];
			int h25 = parasAry[24];
			int h26 = parasAry[25];
			int h27 = parasAry[26];
			int h28 = parasAry[27];
			int h29 = parasAry[28];
			int h30 = parasAry[29];
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						"Count:" + size + "; stmtIDs: " + getArrayInt(parasAry));
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm11 iter11;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 8);
				try {
					stmt.setInt(1, h1);
					stmt.setInt(2, h2);
					stmt.setInt(3, h3);
					stmt.setInt(4, h4);
					stmt.setInt(5, h5);
					stmt.setInt(6, h6);
					stmt.setInt(7, h7);
					stmt.setInt(8, h8);
					stmt.setInt(9, h9);
					stmt.setInt(10, h10);
					stmt.setInt(11, h11);
					stmt.setInt(12, h12);
					stmt.setInt(13, h13);
					stmt.setInt(14, h14);
					stmt.setInt(15, h15);
					stmt.setInt(16, h16);
					stmt.setInt(17, h17);
					stmt.setInt(18, h18);
					stmt.setInt(19, h19);
					stmt.setInt(20, h20);
					stmt.setInt(21, h21);
					stmt.setInt(22, h22);
					stmt.setInt(23, h23);
					stmt.setInt(24, h24);
					stmt.setInt(25, h25);
					stmt.setInt(26, h26);
					stmt.setInt(27, h27);
					stmt.setInt(28, h28);
					stmt.setInt(29, h29);
					stmt.setInt(30, h30);
					stmt.setInt(31, SESSION_ID);
					iter11 = new WIAWIAIterV8cm11(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();
			break;
		}
		// Same input as case 10, but profile entry 9 takes 62 parameters: ids 1–30, the session id
		// at 31, then the same 30 ids at 32–61 and the session id again at 62.
		case 19: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int[] parasAry = new int[30];
			int SESSION_ID = (Integer) hostVars[1];
			if (((int[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			int actureSize = ((int[]) hostVars[0]).length;
			int hostVarsSize = parasAry.length;
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			System.arraycopy(hostVars[0], 0, parasAry, 0, size);
			int h1 = parasAry[0];
			int h2 = parasAry[1];
			int h3 = parasAry[2];
			int h4 = parasAry[3];
			int h5 = parasAry[4];
			int h6 = parasAry[5];
			int h7 = parasAry[6];
			int h8 = parasAry[7];
			int h9 = parasAry[8];
			int h10 = parasAry[9];
			int h11 = parasAry[10];
			int h12 = parasAry[11];
			int h13 = parasAry[12];
			int h14 = parasAry[13];
			int h15 = parasAry[14];
			int h16 = parasAry[15];
			int h17 = parasAry[16];
			int h18 = parasAry[17];
			int h19 = parasAry[18];
			int h20 = parasAry[19];
			int h21 = parasAry[20];
			int h22 = parasAry[21];
			int h23 = parasAry[22];
			int h24 = parasAry[23];
			int h25 = parasAry[24];
			int h26 = parasAry[25];
			int h27 = parasAry[26];
			int h28 = parasAry[27];
			int h29 = parasAry[28];
			int h30 = parasAry[29];
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						"Count:" + size + "; stmtIDs: " + getArrayInt(parasAry));
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm11 iter11;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 9);
				try {
					// the id list and session id are bound twice
					stmt.setInt(1, h1);
					stmt.setInt(2, h2);
					stmt.setInt(3, h3);
					stmt.setInt(4, h4);
					stmt.setInt(5, h5);
					stmt.setInt(6, h6);
					stmt.setInt(7, h7);
					stmt.setInt(8, h8);
					stmt.setInt(9, h9);
					stmt.setInt(10, h10);
					stmt.setInt(11, h11);
					stmt.setInt(12, h12);
					stmt.setInt(13, h13);
					stmt.setInt(14, h14);
					stmt.setInt(15, h15);
					stmt.setInt(16, h16);
					stmt.setInt(17, h17);
					stmt.setInt(18, h18);
					stmt.setInt(19, h19);
					stmt.setInt(20, h20);
					stmt.setInt(21, h21);
					stmt.setInt(22, h22);
					stmt.setInt(23, h23);
					stmt.setInt(24, h24);
					stmt.setInt(25, h25);
					stmt.setInt(26, h26);
					stmt.setInt(27, h27);
					stmt.setInt(28, h28);
					stmt.setInt(29, h29);
					stmt.setInt(30, h30);
					stmt.setInt(31, SESSION_ID);
					// The second copy starts at 32. Example: ids {4, 8} and session 2 bind 4, 8,
					// 0…0, 2, 4, 8, 0…0, 2.
					stmt.setInt(32, h1);
					stmt.setInt(33, h2);
					stmt.setInt(34, h3);
					stmt.setInt(35, h4);
					stmt.setInt(36, h5);
					stmt.setInt(37, h6);
					stmt.setInt(38, h7);
					stmt.setInt(39, h8);
					stmt.setInt(40, h9);
					stmt.setInt(41, h10);
					stmt.setInt(42, h11);
					stmt.setInt(43, h12);
					stmt.setInt(44, h13);
					stmt.setInt(45, h14);
					stmt.setInt(46, h15);
					stmt.setInt(47, h16);
					stmt.setInt(48, h17);
					stmt.setInt(49, h18);
					stmt.setInt(50, h19);
					stmt.setInt(51, h20);
					stmt.setInt(52, h21);
					stmt.setInt(53, h22);
					stmt.setInt(54, h23);
					stmt.setInt(55, h24);
					stmt.setInt(56, h25);
					stmt.setInt(57, h26);
					stmt.setInt(58, h27);
					stmt.setInt(59, h28);
					stmt.setInt(60, h29);
					stmt.setInt(61, h30);
					stmt.setInt(62, SESSION_ID);
					iter11 = new WIAWIAIterV8cm11(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();
			break;
		}
		// The single session id is bound to both parameters of profile entry 10.
		case 20: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int SESSION_ID = (Integer) hostVars[0];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm11 iter11;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 10);
				try {
					stmt.setInt(1, SESSION_ID);
					stmt.setInt(2, SESSION_ID);
					iter11 = new WIAWIAIterV8cm11(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter11.getResultSet();
			break;
		}
		// Reached for callers who ask for 4 or 24. hostVars is {queryNo, Timestamp}, and the pair
		// is bound twice, at positions 1–2 and again at 3–4.
		case 24: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int QUERYNO = (Integer) hostVars[0];
			Timestamp EXPLAIN_TIME = (Timestamp) hostVars[1];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cm4 iter4;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 11);
				try {
					stmt.setInt(1, QUERYNO);
					stmt.setTimestamp(2, EXPLAIN_TIME);
					stmt.setInt(3, QUERYNO);
					stmt.setTimestamp(4, EXPLAIN_TIME);
					iter4 = new WIAWIAIterV8cm4(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iter4.getResultSet();
			break;
		}
		// hostVars is {sessionId, stmtId}, the same input shape as case 2, run against profile
		// entry 12.
		case 9000: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			int SESSION_ID = (Integer) hostVars[0];
			int STMT_ID = (Integer) hostVars[1];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cmA0 iterA0;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 12);
				try {
					stmt.setInt(1, SESSION_ID);
					stmt.setInt(2, STMT_ID);
					iterA0 = new WIAWIAIterV8cmA0(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iterA0.getResultSet();
			break;
		}
		// hostVars is {queryNo}, one int bound to profile entry 13.
		case 9001: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			int QUERYNO = (Integer) hostVars[0];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cmA1 iterA1;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 13);
				try {
					stmt.setInt(1, QUERYNO);
					iterA1 = new WIAWIAIterV8cmA1(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iterA1.getResultSet();
			break;
		}
		// Four values, queryNo, Timestamp, qblockNo and tabNo, bound in that order to profile
		// entry 14.
		case 9002: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int QUERYNO = (Integer) hostVars[0];
			Timestamp BIND_TIME = (Timestamp) hostVars[1];
			int QBLOCKNO = (Integer) hostVars[2];
			int TABNO = (Integer) hostVars[3];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			WIAWIAIterV8cmA2 iterA2;
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 14);
				try {
					stmt.setInt(1, QUERYNO);
					stmt.setTimestamp(2, BIND_TIME);
					stmt.setInt(3, QBLOCKNO);
					stmt.setInt(4, TABNO);
					iterA2 = new WIAWIAIterV8cmA2(execCtx.executeQuery(), execCtx.getFetchSize(),
							execCtx.getMaxRows());
				} finally {
					execCtx.releaseStatement();
				}
			}
			rs = iterA2.getResultSet();
			break;
		}
		// An unlisted number that passed validation runs nothing and leaves rs untouched.
		default:
			return;
		}
	}

	/**
	 * Runs a non-query statement and returns the count from the execution context. It follows the
	 * same remap → validate → trace → checkConditions(NON_SELECT) → execute order as executeQuery,
	 * with the same single retry for an exception the reroute check accepts and the same wrapping
	 * of other SQLExceptions.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// statements 1, 5 and 6 are executed through their replacements 21, 22 and 23
		switch (sqlNo) {
		// Numbers 1, 5 and 6 never reach the body unchanged. Their body cases for 5 and 6 are
		// therefore reachable only by a direct body call, and 1 has a body case only in the batch
		// path.
		case 1:
			sqlNo = 21;
			break;
		case 5:
			sqlNo = 22;
			break;
		case 6:
			sqlNo = 23;
			break;
		default:
			break;
		}
		// Validation uses the replacement number, for example validate(21) when the caller passed
		// 1.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(
					className,
					methodName,
					"Starts to execute the SQL statement:\n" + WIAWIASQLsV8cm.getSQL(sqlNo)
							+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
							+ getArrayString(hostVarTypes));
		checkConditions(WIAWIASQLsV8cm.getSQL(sqlNo), NON_SELECT);
		// Stays -1 only if an exception escapes; every normal return carries the body's update
		// count.
		int retValue = -1;
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			/** add for DB2 client re-route feature */
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try {
					// The retry re-binds everything and runs the statement again from the start on
					// the same contexts.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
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
		// For case 14, which runs two statements, this is the count reported after the second one.
		return retValue;

	}

	/**
	 * Creates the contexts if needed, then runs the profile entry for the number. Mapping: 5→15,
	 * 6→16, 7→17, 8→18, 12→19, 13→20, 14→21 and 22, 21→23, 22→24, 23→25. Cases 5, 6, 13, 14, 22
	 * and 23 take no parameters and skip checkInputSpecial, so hostVars may be null for them. The
	 * result is read from the execution context after the switch, not from executeUpdate itself.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		final String methodName = "executeUpdateBody(int sqlNo, Object[] hostVar)";
		int retValue = -1;

		if (sqljCxt == null)
			sqljCxt = new WIAWIASQLJContextV8cm(this.connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Each case below registers, runs and releases one statement, or two for case 14, under
		// the context monitor, with release in finally.
		switch (sqlNo) {
		// No parameters are bound; profile entry 15 runs as it stands.
		case 5: {
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 15);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Parameterless like case 5, using profile entry 16.
		case 6: {
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 16);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// hostVars is {Double, Double, Integer id, Integer sessionId}. The doubles bind to
		// positions 1–2 and the ids to 3–4.
		case 7: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			double EST_COST_1 = (Double) hostVars[0];
			double EST_CPU_COST_1 = (Double) hostVars[1];
			int ID = (Integer) hostVars[2];
			int SESSION_ID = (Integer) hostVars[3];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 17);
				try {
					stmt.setDouble(1, EST_COST_1);
					stmt.setDouble(2, EST_CPU_COST_1);
					stmt.setInt(3, ID);
					stmt.setInt(4, SESSION_ID);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Seven values. Only the first is kept boxed; the other ints are unboxed, so a null in any
		// of them throws NullPointerException before any statement is registered.
		case 8: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 7);
			// Kept as Integer and bound with setIntWrapper, so a null reference is passed through
			// to the statement instead of failing on unboxing.
			Integer WINNER_INDEX_ID = (Integer) hostVars[0];
			String ACCESS_TYPE = (String) hostVars[1];
			int MATCH_COLS = (Integer) hostVars[2];
			int SESSION_ID = (Integer) hostVars[3];
			int STMT_ID = (Integer) hostVars[4];
			int QBLOCKNO = (Integer) hostVars[5];
			int TABNO = (Integer) hostVars[6];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 18);
				try {
					stmt.setIntWrapper(1, WINNER_INDEX_ID);
					stmt.setString(2, ACCESS_TYPE);
					stmt.setInt(3, MATCH_COLS);
					stmt.setInt(4, SESSION_ID);
					stmt.setInt(5, STMT_ID);
					stmt.setInt(6, QBLOCKNO);
					stmt.setInt(7, TABNO);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Same shape and binding order as case 7 (two doubles, id, session id), but with profile
		// entry 19.
		case 12: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			double EST_COST_BASE = (Double) hostVars[0];
			double EST_CPU_COST_1 = (Double) hostVars[1];
			int ID = (Integer) hostVars[2];
			int SESSION_ID = (Integer) hostVars[3];
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 19);
				try {
					stmt.setDouble(1, EST_COST_BASE);
					stmt.setDouble(2, EST_CPU_COST_1);
					stmt.setInt(3, ID);
					stmt.setInt(4, SESSION_ID);
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Parameterless, profile entry 20.
		case 13: {
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 20);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Entry 21 runs first and entry 22 second, each in its own synchronized block. If the
		// first throws, the second never runs, and a reroute retry repeats both.
		case 14: {
			// two statements are executed one after the other
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 21);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			// The same shared contexts are read again. The second statement overwrites the update
			// count left by the first.
			ConnectionContext connCtx2 = sqljCxt;
			if (connCtx2 == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx2 = execSQLJCxt;
			if (execCtx2 == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx2) {
				execCtx2.registerStatement(connCtx2,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 22);
				try {
					execCtx2.executeUpdate();
				} finally {
					execCtx2.releaseStatement();
				}
			}
			break;
		}
		// Nineteen values: 17 scalars, then int[] column numbers at index 17 and String[]
		// orderings at index 18. Profile entry 23 takes 145 parameters, the 17 scalars followed by
		// 64 (column, ordering) pairs.
		case 21: {
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 19);
			String TBCREATOR = (String) hostVars[0];
			String TBNAME = (String) hostVars[1];
			String IXCREATOR = (String) hostVars[2];
			String IXNAME = (String) hostVars[3];
			String ENABLE = (String) hostVars[4];
			String MODE = (String) hostVars[5];
			String UNIQUERULE = (String) hostVars[6];
			int COLCOUNT = (Integer) hostVars[7];
			String CLUSTERING = (String) hostVars[8];
			int NLEAF = (Integer) hostVars[9];
			int NLEVELS = (Integer) hostVars[10];
			String INDEXTYPE = (String) hostVars[11];
			int PGSIZE = (Integer) hostVars[12];
			double FIRSTKEYCARDF = (Double) hostVars[13];
			double FULLKEYCARDF = (Double) hostVars[14];
			double CLUSTERRATIOF = (Double) hostVars[15];
			String PADDED = (String) hostVars[16];
			// Up to 64 column numbers. They are boxed into a 64-slot array so unused slots stay
			// null instead of 0.
			int[] tColNos = (int[]) hostVars[17];
			// the statement always takes 64 column/ordering pairs; unused slots stay null
			Integer[] colNos = new Integer[64];
			// More than 64 columns is rejected before any copy; exactly 64 fills every pair.
			if (tColNos.length > 64) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			int actureSize = tColNos.length;
			int hostVarsSize = colNos.length;
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			// Boxes each int. Slots from size up to 63 remain null and are bound as null
			// references below.
			for (int i = 0; i < size; i++) {
				colNos[i] = new Integer(tColNos[i]);
			}
			// Split into 64 named values because each is bound to its own position.
			Integer COLNO1 = colNos[0];
			Integer COLNO2 = colNos[1];
			Integer COLNO3 = colNos[2];
			Integer COLNO4 = colNos[3];
			Integer COLNO5 = colNos[4];
			Integer COLNO6 = colNos[5];
			Integer COLNO7 = colNos[6];
			Integer COLNO8 = colNos[7];
			Integer COLNO9 = colNos[8];
			Integer COLNO10 = colNos[9];
			Integer COLNO11 = colNos[10];
			Integer COLNO12 = colNos[11];
			Integer COLNO13 = colNos[12];
			Integer COLNO14 = colNos[13];
			Integer COLNO15 = colNos[14];
			Integer COLNO16 = colNos[15];
			Integer COLNO17 = colNos[16];
			Integer COLNO18 = colNos[17];
			Integer COLNO19 = colNos[18];
			Integer COLNO20 = colNos[19];
			Integer COLNO21 = colNos[20];
			Integer COLNO22 = colNos[21];
			Integer COLNO23 = colNos[22];
			Integer COLNO24 = colNos[23];
			Integer COLNO25 = colNos[24];
			Integer COLNO26 = colNos[25];
			Integer COLNO27 = colNos[26];
			Integer COLNO28 = colNos[27];
			Integer COLNO29 = colNos[28];
			Integer COLNO30 = colNos[29];
			Integer COLNO31 = colNos[30];
			Integer COLNO32 = colNos[31];
			Integer COLNO33 = colNos[32];
			Integer COLNO34 = colNos[33];
			Integer COLNO35 = colNos[34];
			Integer COLNO36 = colNos[35];
			Integer COLNO37 = colNos[36];
			Integer COLNO38 = colNos[37];
			Integer COLNO39 = colNos[38];
			Integer COLNO40 = colNos[39];
			Integer COLNO41 = colNos[40];
			Integer COLNO42 = colNos[41];
			Integer COLNO43 = colNos[42];
			Integer COLNO44 = colNos[43];
			Integer COLNO45 = colNos[44];
			Integer COLNO46 = colNos[45];
			Integer COLNO47 = colNos[46];
			Integer COLNO48 = colNos[47];
			Integer COLNO49 = colNos[48];
			Integer COLNO50 = colNos[49];
			Integer COLNO51 = colNos[50];
			Integer COLNO52 = colNos[51];
			Integer COLNO53 = colNos[52];
			Integer COLNO54 = colNos[53];
			Integer COLNO55 = colNos[54];
			Integer COLNO56 = colNos[55];
			Integer COLNO57 = colNos[56];
			Integer COLNO58 = colNos[57];
			Integer COLNO59 = colNos[58];
			Integer COLNO60 = colNos[59];
			Integer COLNO61 = colNos[60];
			Integer COLNO62 = colNos[61];
			Integer COLNO63 = colNos[62];
			Integer COLNO64 = colNos[63];
			// The orderings array is checked against the same 64 limit, independently of the
			// column array.
			String[] tOrderings = (String[]) hostVars[18];
			String[] orderings = new String[64];
			if (tOrderings.length > 64) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			// The copy count comes from the column array again, so the orderings array must have
			// at least as many entries as the column array. Example: 3 columns copy orderings 0–2.
			actureSize = tColNos.length;
			hostVarsSize = colNos.length;
			size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			// Unused ordering slots stay null, matching the null column slots.
			System.arraycopy(tOrderings, 0, orderings, 0, size);
			String ORDERING1 = orderings[0];
			String ORDERING2 = orderings[1];
			String ORDERING3 = orderings[2];
			String ORDERING4 = orderings[3];
			String ORDERING5 = orderings[4];
			String ORDERING6 = orderings[5];
			String ORDERING7 = orderings[6];
			String ORDERING8 = orderings[7];
			String ORDERING9 = orderings[8];
			String ORDERING10 = orderings[9];
			String ORDERING11 = orderings[10];
			String ORDERING12 = orderings[11];
			String ORDERING13 = orderings[12];
			String ORDERING14 = orderings[13];
			String ORDERING15 = orderings[14];
			String ORDERING16 = orderings[15];
			String ORDERING17 = orderings[16];
			String ORDERING18 = orderings[17];
			String ORDERING19 = orderings[18];
			String ORDERING20 = orderings[19];
			String ORDERING21 = orderings[20];
			String ORDERING22 = orderings[21];
			String ORDERING23 = orderings[22];
			String ORDERING24 = orderings[23];
			String ORDERING25 = orderings[24];
			String ORDERING26 = orderings[25];
			String ORDERING27 = orderings[26];
			String ORDERING28 = orderings[27];
			String ORDERING29 = orderings[28];
			String ORDERING30 = orderings[29];
			String ORDERING31 = orderings[30];
			String ORDERING32 = orderings[31];
			String ORDERING33 = orderings[32];
			String ORDERING34 = orderings[33];
			String ORDERING35 = orderings[34];
			String ORDERING36 = orderings[35];
			String ORDERING37 = orderings[36];
			String ORDERING38 = orderings[37];
			String ORDERING39 = orderings[38];
			String ORDERING40 = orderings[39];
			String ORDERING41 = orderings[40];
			String ORDERING42 = orderings[41];
			String ORDERING43 = orderings[42];
			String ORDERING44 = orderings[43];
			String ORDERING45 = orderings[44];
			String ORDERING46 = orderings[45];
			String ORDERING47 = orderings[46];
			String ORDERING48 = orderings[47];
			String ORDERING49 = orderings[48];
			String ORDERING50 = orderings[49];
			String ORDERING51 = orderings[50];
			String ORDERING52 = orderings[51];
			String ORDERING53 = orderings[52];
			String ORDERING54 = orderings[53];
			String ORDERING55 = orderings[54];
			String ORDERING56 = orderings[55];
			String ORDERING57 = orderings[56];
			String ORDERING58 = orderings[57];
			String ORDERING59 = orderings[58];
			String ORDERING60 = orderings[59];
			String ORDERING61 = orderings[60];
			String ORDERING62 = orderings[61];
			String ORDERING63 = orderings[62];
			String ORDERING64 = orderings[63];
			// The trace shows both 64-slot arrays, nulls included.
			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,
						"Parameters detail, COLNOS: " + getArrayString(colNos)
								+ "ORDERINGS: " + getArrayString(orderings));
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 23);
				try {
					stmt.setString(1, TBCREATOR);
					stmt.setString(2, TBNAME);
					stmt.setString(3, IXCREATOR);
					stmt.setString(4, IXNAME);
					stmt.setString(5, ENABLE);
					stmt.setString(6, MODE);
					stmt.setString(7, UNIQUERULE);
					stmt.setInt(8, COLCOUNT);
					stmt.setString(9, CLUSTERING);
					stmt.setInt(10, NLEAF);
					stmt.setInt(11, NLEVELS);
					stmt.setString(12, INDEXTYPE);
					stmt.setInt(13, PGSIZE);
					stmt.setDouble(14, FIRSTKEYCARDF);
					stmt.setDouble(15, FULLKEYCARDF);
					stmt.setDouble(16, CLUSTERRATIOF);
					stmt.setString(17, PADDED);
					// Pairs start at position 18: column k goes to position 16 + 2k and its
					// ordering to 17 + 2k. Example: columns {3, 1} with orderings {"A", "D"} bind
					// 3, "A", 1, "D" at 18–21, and positions 22–145 get nulls.
					stmt.setIntWrapper(18, COLNO1);
					stmt.setString(19, ORDERING1);
					stmt.setIntWrapper(20, COLNO2);
					stmt.setString(21, ORDERING2);
					stmt.setIntWrapper(22, COLNO3);
					stmt.setString(23, ORDERING3);
					stmt.setIntWrapper(24, COLNO4);
					stmt.setString(25, ORDERING4);
					stmt.setIntWrapper(26, COLNO5);
					stmt.setString(27, ORDERING5);
					stmt.setIntWrapper(28, COLNO6);
					stmt.setString(29, ORDERING6);
					stmt.setIntWrapper(30, COLNO7);
					stmt.setString(31, ORDERING7);
					stmt.setIntWrapper(32, COLNO8);
					stmt.setString(33, ORDERING8);
					stmt.setIntWrapper(34, COLNO9);
					stmt.setString(35, ORDERING9);
					stmt.setIntWrapper(36, COLNO10);
					stmt.setString(37, ORDERING10);
					stmt.setIntWrapper(38, COLNO11);
					stmt.setString(39, ORDERING11);
					stmt.setIntWrapper(40, COLNO12);
					stmt.setString(41, ORDERING12);
					stmt.setIntWrapper(42, COLNO13);
					stmt.setString(43, ORDERING13);
					stmt.setIntWrapper(44, COLNO14);
					stmt.setString(45, ORDERING14);
					stmt.setIntWrapper(46, COLNO15);
					stmt.setString(47, ORDERING15);
					stmt.setIntWrapper(48, COLNO16);
					stmt.setString(49, ORDERING16);
					stmt.setIntWrapper(50, COLNO17);
					stmt.setString(51, ORDERING17);
					stmt.setIntWrapper(52, COLNO18);
					stmt.setString(53, ORDERING18);
					stmt.setIntWrapper(54, COLNO19);
					stmt.setString(55, ORDERING19);
					stmt.setIntWrapper(56, COLNO20);
					stmt.setString(57, ORDERING20);
					stmt.setIntWrapper(58, COLNO21);
					stmt.setString(59, ORDERING21);
					stmt.setIntWrapper(60, COLNO22);
					stmt.setString(61, ORDERING22);
					stmt.setIntWrapper(62, COLNO23);
					stmt.setString(63, ORDERING23);
					stmt.setIntWrapper(64, COLNO24);
					stmt.setString(65, ORDERING24);
					stmt.setIntWrapper(66, COLNO25);
					stmt.setString(67, ORDERING25);
					stmt.setIntWrapper(68, COLNO26);
					stmt.setString(69, ORDERING26);
					stmt.setIntWrapper(70, COLNO27);
					stmt.setString(71, ORDERING27);
					stmt.setIntWrapper(72, COLNO28);
					stmt.setString(73, ORDERING28);
					stmt.setIntWrapper(74, COLNO29);
					stmt.setString(75, ORDERING29);
					stmt.setIntWrapper(76, COLNO30);
					stmt.setString(77, ORDERING30);
					stmt.setIntWrapper(78, COLNO31);
					stmt.setString(79, ORDERING31);
					stmt.setIntWrapper(80, COLNO32);
					stmt.setString(81, ORDERING32);
					stmt.setIntWrapper(82, COLNO33);
					stmt.setString(83, ORDERING33);
					stmt.setIntWrapper(84, COLNO34);
					stmt.setString(85, ORDERING34);
					stmt.setIntWrapper(86, COLNO35);
					stmt.setString(87, ORDERING35);
					stmt.setIntWrapper(88, COLNO36);
					stmt.setString(89, ORDERING36);
					stmt.setIntWrapper(90, COLNO37);
					stmt.setString(91, ORDERING37);
					stmt.setIntWrapper(92, COLNO38);
					stmt.setString(93, ORDERING38);
					stmt.setIntWrapper(94, COLNO39);
					stmt.setString(95, ORDERING39);
					stmt.setIntWrapper(96, COLNO40);
					stmt.setString(97, ORDERING40);
					stmt.setIntWrapper(98, COLNO41);
					stmt.setString(99, ORDERING41);
					stmt.setIntWrapper(100, COLNO42);
					stmt.setString(101, ORDERING42);
					stmt.setIntWrapper(102, COLNO43);
					stmt.setString(103, ORDERING43);
					stmt.setIntWrapper(104, COLNO44);
					stmt.setString(105, ORDERING44);
					stmt.setIntWrapper(106, COLNO45);
					stmt.setString(107, ORDERING45);
					stmt.setIntWrapper(108, COLNO46);
					stmt.setString(109, ORDERING46);
					stmt.setIntWrapper(110, COLNO47);
					stmt.setString(111, ORDERING47);
					stmt.setIntWrapper(112, COLNO48);
					stmt.setString(113, ORDERING48);
					stmt.setIntWrapper(114, COLNO49);
					stmt.setString(115, ORDERING49);
					stmt.setIntWrapper(116, COLNO50);
					stmt.setString(117, ORDERING50);
					stmt.setIntWrapper(118, COLNO51);
					stmt.setString(119, ORDERING51);
					stmt.setIntWrapper(120, COLNO52);
					stmt.setString(121, ORDERING52);
					stmt.setIntWrapper(122, COLNO53);
					stmt.setString(123, ORDERING53);
					stmt.setIntWrapper(124, COLNO54);
					stmt.setString(125, ORDERING54);
					stmt.setIntWrapper(126, COLNO55);
					stmt.setString(127, ORDERING55);
					stmt.setIntWrapper(128, COLNO56);
					stmt.setString(129, ORDERING56);
					stmt.setIntWrapper(130, COLNO57);
					stmt.setString(131, ORDERING57);
					stmt.setIntWrapper(132, COLNO58);
					stmt.setString(133, ORDERING58);
					stmt.setIntWrapper(134, COLNO59);
					stmt.setString(135, ORDERING59);
					stmt.setIntWrapper(136, COLNO60);
					stmt.setString(137, ORDERING60);
					stmt.setIntWrapper(138, COLNO61);
					stmt.setString(139, ORDERING61);
					stmt.setIntWrapper(140, COLNO62);
					stmt.setString(141, ORDERING62);
					stmt.setIntWrapper(142, COLNO63);
					stmt.setString(143, ORDERING63);
					stmt.setIntWrapper(144, COLNO64);
					stmt.setString(145, ORDERING64);
					// One row is written per call. Repeated rows need executeBatchUpdate, which
					// uses profile entry 26.
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Parameterless, profile entry 24; this is what a request for 5 runs.
		case 22: {
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 24);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// Parameterless, profile entry 25; this is what a request for 6 runs.
		case 23: {
			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (execCtx) {
				execCtx.registerStatement(connCtx,
						WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 25);
				try {
					execCtx.executeUpdate();
				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		}
		// No statement runs, so the count read below is whatever the context last recorded.
		default:
			break;
		}
		// The count comes from the shared execution context; this is why the value reflects the
		// last statement executed on it.
		retValue = (execSQLJCxt.getUpdateCount());
		return retValue;
	}

	/**
	 * Queues one row per group of values and sends them as a single batch. It retries once when
	 * the reroute check accepts either the thrown exception itself or, when that one does not
	 * match, the exception chained to it through getNextException.
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + getSQLStatement(sqlNo)
						+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));
		// SQLExceptions are handled here so the whole body, including batching setup, can run
		// again.
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx)
		{
			// The direct reroute case: retry once and wrap a second failure.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}else{
				// check if the next exception is sql4498, if yes, we re-run statement.
				SQLException nextSQLEx = sqlEx.getNextException();
				// Without a chained exception there is nothing more to inspect, so the original
				// failure is wrapped and thrown.
				if(nextSQLEx==null)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
							sqlEx.getErrorCode(), sqlEx.getSQLState());
				}else{
					// Only the first chained exception is checked, not the whole chain.
					if(nextSQLEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())){
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
						try {
							// The retry re-queues every row from the start, because the body
							// rebuilds the batch from hostVars.
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
						} catch (SQLException e2) {
							if (DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(e2, className, methodName,
										"Fails to execute the SQL statement.");
							throw new OSCSQLException(e2, new OSCMessage("04010201"),
									e2.getErrorCode(), e2.getSQLState());
						}
						
					}else{
						// When the chained exception does not match either, the outer exception is
						// the one reported, not the chained one.
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					}
				}
			}
		}
		// Reached only after a body run completed, the first time or on retry.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		
	}

	/**
	 * Turns batching on, queues each row with the profile entry for the number, then sends the
	 * batch; batching is switched off in finally. hostVars is flat, row after row, and
	 * hostVarTypes describes a single row. For a number with no case, no row is queued but
	 * executeBatch still runs.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		final String methodName = "executeBatchUpdateBody(int sqlNo, Object[] hostVar)";

		if (sqljCxt == null)
			sqljCxt = new WIAWIASQLJContextV8cm(this.connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Must be set before the rows are queued; while it is on, each executeUpdate below adds to
		// the batch rather than running at once.
		execSQLJCxt.setBatching(true);
		try {
		// hostVars holds batchCount rows of batchLength values each
		int batchLength = hostVarTypes.length;
		// Integer division. Example: 19 types and 38 values give 2 rows; 40 values also give 2
		// rows, and the last 2 values are not read.
		int batchCount = hostVars.length / batchLength;

		switch (sqlNo) {
		// Each row has the same 19-value layout as case 21 of executeUpdateBody, and is bound to
		// the same 145 positions of profile entry 26.
		case 1: {
			for (int i = 0; i < batchCount; i++) {
				// Row i starts at i × batchLength. Example: with 19 types, row 1 reads indexes 19
				// to 37.
				String TBCREATOR = (String) hostVars[i * batchLength + 0];
				String TBNAME = (String) hostVars[i * batchLength + 1];
				String IXCREATOR = (String) hostVars[i * batchLength + 2];
				String IXNAME = (String) hostVars[i * batchLength + 3];
				String ENABLE = (String) hostVars[i * batchLength + 4];
				String MODE = (String) hostVars[i * batchLength + 5];
				String UNIQUERULE = (String) hostVars[i * batchLength + 6];
				int COLCOUNT = (Integer) hostVars[i * batchLength + 7];
				String CLUSTERING = (String) hostVars[i * batchLength + 8];
				int NLEAF = (Integer) hostVars[i * batchLength + 9];
				int NLEVELS = (Integer) hostVars[i * batchLength + 10];
				String INDEXTYPE = (String) hostVars[i * batchLength + 11];
				int PGSIZE = (Integer) hostVars[i * batchLength + 12];
				double FIRSTKEYCARDF = (Double) hostVars[i * batchLength + 13];
				double FULLKEYCARDF = (Double) hostVars[i * batchLength + 14];
				double CLUSTERRATIOF = (Double) hostVars[i * batchLength + 15];
				String PADDED = (String) hostVars[i * batchLength + 16];
				int[] tColNos = (int[]) hostVars[i * batchLength + 17];
				Integer[] colNos = new Integer[64];
				// One oversized row aborts the whole call; the finally below still switches
				// batching off, and the rows queued before it are never sent.
				if (tColNos.length > 64) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName,
								"Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actureSize = tColNos.length;
				int hostVarsSize = colNos.length;
				int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				for (int j = 0; j < size; j++) {
					colNos[j] = new Integer(tColNos[j]);
				}
				Integer COLNO1 = colNos[0];
				Integer COLNO2 = colNos[1];
				Integer COLNO3 = colNos[2];
				Integer COLNO4 = colNos[3];
				Integer COLNO5 = colNos[4];
				Integer COLNO6 = colNos[5];
				Integer COLNO7 = colNos[6];
				Integer COLNO8 = colNos[7];
				Integer COLNO9 = colNos[8];
				Integer COLNO10 = colNos[9];
				Integer COLNO11 = colNos[10];
				Integer COLNO12 = colNos[11];
				Integer COLNO13 = colNos[12];
				Integer COLNO14 = colNos[13];
				Integer COLNO15 = colNos[14];
				Integer COLNO16 = colNos[15];
				Integer COLNO17 = colNos[16];
				Integer COLNO18 = colNos[17];
				Integer COLNO19 = colNos[18];
				Integer COLNO20 = colNos[19];
				Integer COLNO21 = colNos[20];
				Integer COLNO22 = colNos[21];
				Integer COLNO23 = colNos[22];
				Integer COLNO24 = colNos[23];
				Integer COLNO25 = colNos[24];
				Integer COLNO26 = colNos[25];
				Integer COLNO27 = colNos[26];
				Integer COLNO28 = colNos[27];
				Integer COLNO29 = colNos[28];
				Integer COLNO30 = colNos[29];
				Integer COLNO31 = colNos[30];
				Integer COLNO32 = colNos[31];
				Integer COLNO33 = colNos[32];
				Integer COLNO34 = colNos[33];
				Integer COLNO35 = colNos[34];
				Integer COLNO36 = colNos[35];
				Integer COLNO37 = colNos[36];
				Integer COLNO38 = colNos[37];
				Integer COLNO39 = colNos[38];
				Integer COLNO40 = colNos[39];
				Integer COLNO41 = colNos[40];
				Integer COLNO42 = colNos[41];
				Integer COLNO43 = colNos[42];
				Integer COLNO44 = colNos[43];
				Integer COLNO45 = colNos[44];
				Integer COLNO46 = colNos[45];
				Integer COLNO47 = colNos[46];
				Integer COLNO48 = colNos[47];
				Integer COLNO49 = colNos[48];
				Integer COLNO50 = colNos[49];
				Integer COLNO51 = colNos[50];
				Integer COLNO52 = colNos[51];
				Integer COLNO53 = colNos[52];
				Integer COLNO54 = colNos[53];
				Integer COLNO55 = colNos[54];
				Integer COLNO56 = colNos[55];
				Integer COLNO57 = colNos[56];
				Integer COLNO58 = colNos[57];
				Integer COLNO59 = colNos[58];
				Integer COLNO60 = colNos[59];
				Integer COLNO61 = colNos[60];
				Integer COLNO62 = colNos[61];
				Integer COLNO63 = colNos[62];
				Integer COLNO64 = colNos[63];
				String[] tOrderings = (String[]) hostVars[i * batchLength + 18];
				String[] orderings = new String[64];
				if (tOrderings.length > 64) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName,
								"Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				// As in case 21, the ordering copy count comes from this row's column array.
				actureSize = tColNos.length;
				hostVarsSize = colNos.length;
				size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				System.arraycopy(tOrderings, 0, orderings, 0, size);
				String ORDERING1 = orderings[0];
				String ORDERING2 = orderings[1];
				String ORDERING3 = orderings[2];
				String ORDERING4 = orderings[3];
				String ORDERING5 = orderings[4];
				String ORDERING6 = orderings[5];
				String ORDERING7 = orderings[6];
				String ORDERING8 = orderings[7];
				String ORDERING9 = orderings[8];
				String ORDERING10 = orderings[9];
				String ORDERING11 = orderings[10];
				String ORDERING12 = orderings[11];
				String ORDERING13 = orderings[12];
				String ORDERING14 = orderings[13];
				String ORDERING15 = orderings[14];
				String ORDERING16 = orderings[15];
				String ORDERING17 = orderings[16];
				String ORDERING18 = orderings[17];
				String ORDERING19 = orderings[18];
				String ORDERING20 = orderings[19];
				String ORDERING21 = orderings[20];
				String ORDERING22 = orderings[21];
				String ORDERING23 = orderings[22];
				String ORDERING24 = orderings[23];
				String ORDERING25 = orderings[24];
				String ORDERING26 = orderings[25];
				String ORDERING27 = orderings[26];
				String ORDERING28 = orderings[27];
				String ORDERING29 = orderings[28];
				String ORDERING30 = orderings[29];
				String ORDERING31 = orderings[30];
				String ORDERING32 = orderings[31];
				String ORDERING33 = orderings[32];
				String ORDERING34 = orderings[33];
				String ORDERING35 = orderings[34];
				String ORDERING36 = orderings[35];
				String ORDERING37 = orderings[36];
				String ORDERING38 = orderings[37];
				String ORDERING39 = orderings[38];
				String ORDERING40 = orderings[39];
				String ORDERING41 = orderings[40];
				String ORDERING42 = orderings[41];
				String ORDERING43 = orderings[42];
				String ORDERING44 = orderings[43];
				String ORDERING45 = orderings[44];
				String ORDERING46 = orderings[45];
				String ORDERING47 = orderings[46];
				String ORDERING48 = orderings[47];
				String ORDERING49 = orderings[48];
				String ORDERING50 = orderings[49];
				String ORDERING51 = orderings[50];
				String ORDERING52 = orderings[51];
				String ORDERING53 = orderings[52];
				String ORDERING54 = orderings[53];
				String ORDERING55 = orderings[54];
				String ORDERING56 = orderings[55];
				String ORDERING57 = orderings[56];
				String ORDERING58 = orderings[57];
				String ORDERING59 = orderings[58];
				String ORDERING60 = orderings[59];
				String ORDERING61 = orderings[60];
				String ORDERING62 = orderings[61];
				String ORDERING63 = orderings[62];
				String ORDERING64 = orderings[63];
				if (DAConst.isTraceEnabled())
					DAConst.entryTraceOnly(className, methodName,
							"Parameters detail, COLNOS: " + getArrayString(colNos)
									+ "ORDERINGS: " + getArrayString(orderings));
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx) {
					// Registering and releasing happens per row, inside the loop, so each row's
					// binding is finished before the next row starts.
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WIAWIAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 26);
					try {
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
						stmt.setString(3, IXCREATOR);
						stmt.setString(4, IXNAME);
						stmt.setString(5, ENABLE);
						stmt.setString(6, MODE);
						stmt.setString(7, UNIQUERULE);
						stmt.setInt(8, COLCOUNT);
						stmt.setString(9, CLUSTERING);
						stmt.setInt(10, NLEAF);
						stmt.setInt(11, NLEVELS);
						stmt.setString(12, INDEXTYPE);
						stmt.setInt(13, PGSIZE);
						stmt.setDouble(14, FIRSTKEYCARDF);
						stmt.setDouble(15, FULLKEYCARDF);
						stmt.setDouble(16, CLUSTERRATIOF);
						stmt.setString(17, PADDED);
						stmt.setIntWrapper(18, COLNO1);
						stmt.setString(19, ORDERING1);
						stmt.setIntWrapper(20, COLNO2);
						stmt.setString(21, ORDERING2);
						stmt.setIntWrapper(22, COLNO3);
						stmt.setString(23, ORDERING3);
						stmt.setIntWrapper(24, COLNO4);
						stmt.setString(25, ORDERING4);
						stmt.setIntWrapper(26, COLNO5);
						stmt.setString(27, ORDERING5);
						stmt.setIntWrapper(28, COLNO6);
						stmt.setString(29, ORDERING6);
						stmt.setIntWrapper(30, COLNO7);
						stmt.setString(31, ORDERING7);
						stmt.setIntWrapper(32, COLNO8);
						stmt.setString(33, ORDERING8);
						stmt.setIntWrapper(34, COLNO9);
						stmt.setString(35, ORDERING9);
						stmt.setIntWrapper(36, COLNO10);
						stmt.setString(37, ORDERING10);
						stmt.setIntWrapper(38, COLNO11);
						stmt.setString(39, ORDERING11);
						stmt.setIntWrapper(40, COLNO12);
						stmt.setString(41, ORDERING12);
						stmt.setIntWrapper(42, COLNO13);
						stmt.setString(43, ORDERING13);
						stmt.setIntWrapper(44, COLNO14);
						stmt.setString(45, ORDERING14);
						stmt.setIntWrapper(46, COLNO15);
						stmt.setString(47, ORDERING15);
						stmt.setIntWrapper(48, COLNO16);
						stmt.setString(49, ORDERING16);
						stmt.setIntWrapper(50, COLNO17);
						stmt.setString(51, ORDERING17);
						stmt.setIntWrapper(52, COLNO18);
						stmt.setString(53, ORDERING18);
						stmt.setIntWrapper(54, COLNO19);
						stmt.setString(55, ORDERING19);
						stmt.setIntWrapper(56, COLNO20);
						stmt.setString(57, ORDERING20);
						stmt.setIntWrapper(58, COLNO21);
						stmt.setString(59, ORDERING21);
						stmt.setIntWrapper(60, COLNO22);
						stmt.setString(61, ORDERING22);
						stmt.setIntWrapper(62, COLNO23);
						stmt.setString(63, ORDERING23);
						stmt.setIntWrapper(64, COLNO24);
						stmt.setString(65, ORDERING24);
						stmt.setIntWrapper(66, COLNO25);
						stmt.setString(67, ORDERING25);
						stmt.setIntWrapper(68, COLNO26);
						stmt.setString(69, ORDERING26);
						stmt.setIntWrapper(70, COLNO27);
						stmt.setString(71, ORDERING27);
						stmt.setIntWrapper(72, COLNO28);
						stmt.setString(73, ORDERING28);
						stmt.setIntWrapper(74, COLNO29);
						stmt.setString(75, ORDERING29);
						stmt.setIntWrapper(76, COLNO30);
						stmt.setString(77, ORDERING30);
						stmt.setIntWrapper(78, COLNO31);
						stmt.setString(79, ORDERING31);
						stmt.setIntWrapper(80, COLNO32);
						stmt.setString(81, ORDERING32);
						stmt.setIntWrapper(82, COLNO33);
						stmt.setString(83, ORDERING33);
						stmt.setIntWrapper(84, COLNO34);
						stmt.setString(85, ORDERING34);
						stmt.setIntWrapper(86, COLNO35);
						stmt.setString(87, ORDERING35);
						stmt.setIntWrapper(88, COLNO36);
						stmt.setString(89, ORDERING36);
						stmt.setIntWrapper(90, COLNO37);
						stmt.setString(91, ORDERING37);
						stmt.setIntWrapper(92, COLNO38);
						stmt.setString(93, ORDERING38);
						stmt.setIntWrapper(94, COLNO39);
						stmt.setString(95, ORDERING39);
						stmt.setIntWrapper(96, COLNO40);
						stmt.setString(97, ORDERING40);
						stmt.setIntWrapper(98, COLNO41);
						stmt.setString(99, ORDERING41);
						stmt.setIntWrapper(100, COLNO42);
						stmt.setString(101, ORDERING42);
						stmt.setIntWrapper(102, COLNO43);
						stmt.setString(103, ORDERING43);
						stmt.setIntWrapper(104, COLNO44);
						stmt.setString(105, ORDERING44);
						stmt.setIntWrapper(106, COLNO45);
						stmt.setString(107, ORDERING45);
						stmt.setIntWrapper(108, COLNO46);
						stmt.setString(109, ORDERING46);
						stmt.setIntWrapper(110, COLNO47);
						stmt.setString(111, ORDERING47);
						stmt.setIntWrapper(112, COLNO48);
						stmt.setString(113, ORDERING48);
						stmt.setIntWrapper(114, COLNO49);
						stmt.setString(115, ORDERING49);
						stmt.setIntWrapper(116, COLNO50);
						stmt.setString(117, ORDERING50);
						stmt.setIntWrapper(118, COLNO51);
						stmt.setString(119, ORDERING51);
						stmt.setIntWrapper(120, COLNO52);
						stmt.setString(121, ORDERING52);
						stmt.setIntWrapper(122, COLNO53);
						stmt.setString(123, ORDERING53);
						stmt.setIntWrapper(124, COLNO54);
						stmt.setString(125, ORDERING54);
						stmt.setIntWrapper(126, COLNO55);
						stmt.setString(127, ORDERING55);
						stmt.setIntWrapper(128, COLNO56);
						stmt.setString(129, ORDERING56);
						stmt.setIntWrapper(130, COLNO57);
						stmt.setString(131, ORDERING57);
						stmt.setIntWrapper(132, COLNO58);
						stmt.setString(133, ORDERING58);
						stmt.setIntWrapper(134, COLNO59);
						stmt.setString(135, ORDERING59);
						stmt.setIntWrapper(136, COLNO60);
						stmt.setString(137, ORDERING60);
						stmt.setIntWrapper(138, COLNO61);
						stmt.setString(139, ORDERING61);
						stmt.setIntWrapper(140, COLNO62);
						stmt.setString(141, ORDERING62);
						stmt.setIntWrapper(142, COLNO63);
						stmt.setString(143, ORDERING63);
						stmt.setIntWrapper(144, COLNO64);
						stmt.setString(145, ORDERING64);
						// Adds this row to the pending batch; nothing reaches the database until
						// executeBatch.
						execCtx.executeUpdate();
					} finally {
						execCtx.releaseStatement();
					}
				}
			}
			break;
		}
		// Unlisted numbers queue nothing.
		default:
			break;
		}
		// Batching is switched back off whether or not the batch has been sent successfully.
		execSQLJCxt.executeBatch();
		} finally {
			// Runs on success and on failure, so the shared context never stays in batching mode
			// for later single-statement calls.
			execSQLJCxt.setBatching(false);
		}
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException,
			OSCSQLException {
		// Stored procedures are not supported by this executor; every call throws.
		throw new UnsupportedOperationException();
	}

	/**
	 * Asks the shared execution context for its next result set and stores it in rs. It returns
	 * null when there is no context yet, or after close, or when the context reports no further
	 * result. A SQLException becomes OSCSQLException, with no retry.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try {
			if (execSQLJCxt != null) {
				// The assignment happens before the null test, so rs becomes null once the results
				// are exhausted.
				if ((rs = execSQLJCxt.getNextResultSet()) != null) {
					retValue = rs;
				}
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
	 * Closes every result set in rses and drops all references, connection included. It never
	 * throws: a close failure is traced and logged as a warning. After it, a later execute would
	 * build a new context from the now-null connection.
	 */
	@Override
	public void close() {
		final String methodName = "close()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			// If one close throws, the remaining entries are still closed, rses is cleared, and the
			// first failure is logged. The finally still drops the references.
			SQLException closeEx = null;
			// Each entry is closed even if an earlier one failed; only the first failure is kept
			// for reporting.
			for (int i = 0; i < rses.size(); i++) {
				rs = (ResultSet) rses.get(i);
				try {
					rs.close();
				} catch (SQLException e) {
					if (closeEx == null) closeEx = e;
				}
			}
			rses.clear();
			// The first close failure is rethrown into the shared handler below, after the list
			// has already been emptied.
			if (closeEx != null) throw closeEx;
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");
			}
			// The warning goes out when either tracing or logging is on, so a failed close can be
			// logged with tracing off.
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled()) {
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
			}
		} finally {
			// Runs in every case, so the executor loses its contexts and connection even when
			// closing a result set failed.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/**
	 * Common validation used by executeQuery and executeUpdate on the remapped number: the number
	 * must pass WIAWIASQLsV8cm.validate, and when both arrays are given they must be the same
	 * length. Null arrays pass here; the per-statement check rejects them where values are needed.
	 * The method returns true or throws, and callers ignore the value.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (!WIAWIASQLsV8cm.validate(sqlNo)) {
			if (DAConst.isTraceEnabled()) {
				String infoString = "SQL number exceeds the number of SQLs in the static SQL executor.";
				infoString += "sqlNo is: " + sqlNo;
				DAConst.traceOnly(className, methodName, infoString);
			}
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		} else if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
							+ "Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}
		// Reaching this line means the input passed; the only other outcome is an exception.
		return true;
	}

	/**
	 * Per-statement check run inside each case that reads parameters. Both arrays must be
	 * non-null, and hostVars must have exactly hostVarnumber entries; fewer or more is rejected.
	 * The length of hostVarTypes is not compared here, since checkInputGeneral already required it
	 * to match when both arrays were given.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if (hostVars == null || hostVarTypes == null) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		} else if (hostVars.length != hostVarnumber) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}

		return true;
	}

	/**
	 * Formats ints for traces as each value followed by "; ". Example: {7, 0} gives "7; 0; ". A
	 * null array gives an empty string, and an empty array also gives an empty string.
	 */
	private String getArrayInt(int[] array) {
		StringBuffer strBuffer = new StringBuffer();
		if (array == null)
			return "";
		for (int i = 0; i < array.length; i++) {
			strBuffer.append(String.valueOf(array[i]));
			strBuffer.append("; ");
		}
		return strBuffer.toString();
	}
}
