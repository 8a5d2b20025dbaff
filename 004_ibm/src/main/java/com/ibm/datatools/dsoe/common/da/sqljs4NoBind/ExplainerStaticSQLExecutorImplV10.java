/*
 * Runs a fixed, numbered set of catalog queries for an explain feature through SQLJ static
 * execution contexts and returns their JDBC result sets. A caller passes a statement number plus
 * parallel arrays of parameter types and values; executeQuery validates them, traces the request
 * and delegates to executeQueryBody. executeQueryBody lazily builds one connection context and one
 * execution context, binds the values and stores the result set in the shared rs field.
 * getNextResultSet advances rs on the same execution context, and close releases rs and the
 * context and clears all shared state, so it should come last.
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

/**
 * Query-only executor: the update and stored-procedure entry points reject every call, and each
 * supported statement number maps to one fixed profile statement in executeQueryBody.
 */
public class ExplainerStaticSQLExecutorImplV10 extends SQLExecutorImpl implements
	StaticSQLExecutor {

    /**
     * Class name string passed to every DAConst trace and log call in this class.
     */
    private static final String className = ExplainerStaticSQLExecutorImplV10.class
	    .getName();

    /**
     * Statement texts indexed by sqlNo; used for tracing, for checkConditions and by
     * getSQLStatement, while execution itself goes through the profile entries.
     */
    private static final String[] sqls = ExplainerSQLs.getSqlsV10();

    /**
     * Upper bound for sqlNo enforced by checkInputGeneral: any value of 28 or more is rejected
     * before sqls is indexed. Case 11 and case 15 declare a local size that hides this field
     * inside executeQueryBody.
     */
    private static final int size = 28;

    /**
     * Statement kind handed to checkConditions by executeQuery, which only runs queries.
     */
    private static int SELECT = 1;

    private static int NON_SELECT = 2;

    private static int STORED_PROC = 3;

    /**
     * Connection context built from the inherited connection on first use and reused by every
     * later query until close clears it.
     */
    EPSQLJContext10 sqljCxt = null;

	/**
	 * Execution context taken from sqljCxt; every query synchronizes on it, and getNextResultSet
	 * reads further results from it.
	 */
	ExecutionContext execSQLJCxt = null;

    /**
     * Result set of the most recent query or getNextResultSet call; each call overwrites it, and
     * close only closes the one held at that moment.
     */
    private ResultSet rs;

    /**
     * Leaves the inherited connection unset, so a connection must be supplied some other way
     * before the first query creates the SQLJ context from it.
     */
    public ExplainerStaticSQLExecutorImplV10() {

    }

    /**
     * Stores the connection in the superclass; no SQLJ context is opened until the first query.
     */
    public ExplainerStaticSQLExecutorImplV10(Connection conn) {
	super(conn);
    }

    @Override
    public String getSQLStatement(int sqlNo) {

	// Only the upper bound is checked by the caller's checks elsewhere; this method indexes sqls
	// directly, so an out-of-range number fails with an array index exception here.
	return sqls[sqlNo];
    }

    @Override
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
	    Object[] hostVars) throws ConnectionFailException, OSCSQLException {

	// Label used only in the trace output of this method.
	final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

	// Must run before the trace call below, because the trace text reads sqls[sqlNo] and an
	// oversized number would otherwise fail with an array index exception instead of the intended
	// OSCSQLException.
	checkInputGeneral(sqlNo, hostVarTypes, hostVars);
	DAConst.entryTraceOnly(className, methodName,
		"Starts to execute the SQL statement:\n" + sqls[sqlNo]
			+ ". Parameters: " + getArrayString(hostVars)
			+ ". Parameter types: "
			+ getArrayString(hostVarTypes));
	// The statement text and the SELECT kind are checked before any SQLJ context is created, so a
	// failed check leaves the executor state untouched.
	checkConditions(sqls[sqlNo], SELECT);
	// Only SQLException is caught here; OSCSQLException from the per-case input checks and runtime
	// exceptions such as ClassCastException or NumberFormatException pass straight to the caller.
	try {
	    executeQueryBody(sqlNo, hostVarTypes, hostVars);
	} catch (SQLException sqlEx) {
	    // re-run the statement once when a -4498 client reroute error is met
    		if (sqlEx.getErrorCode() == -4498
    		        && DSOECommon.isClientRerouteException(sqlEx.getClass()
    		                .toString())) {
    		    if (DAConst.isTraceEnabled())
    			DAConst.traceOnly(className, methodName,
    				"meet -4498 error, re-run the statement");
    		    // The retry reuses the cached connection and execution contexts, because
    		    // executeQueryBody only creates them while they are null.
    		    try {
    			executeQueryBody(sqlNo, hostVarTypes, hostVars);
    		    } catch (SQLException e) {
    			if (DAConst.isTraceEnabled())
    			    DAConst.exceptionTraceOnly(e, className, methodName,
    				    "Fails to execute the SQL statement.");
    			// A second failure is wrapped with the driver's error code and SQL state; no third
    			// attempt is made.
    			throw new OSCSQLException(e, new OSCMessage(
    				"04010201"), e.getErrorCode(),
    				e.getSQLState());
    		    }
    	        } else {
    		    if (DAConst.isTraceEnabled())
    		        DAConst.exceptionTraceOnly(sqlEx, className, methodName,
    			        "Fails to execute the SQL statement.");
    		    // Any other SQL error is wrapped the same way without a retry.
    		    throw new OSCSQLException(sqlEx, new OSCMessage(
    			    "04010201"), sqlEx.getErrorCode(), sqlEx
    			    .getSQLState());
    		}
	}

	// Reached only after a successful first or second attempt.
	DAConst.exitTraceOnly(className, methodName,
		"Succeeds to execute the SQL statement.");

	// Returns the shared field, so a later query or getNextResultSet call replaces what this
	// reference points to in the executor, though the caller keeps its own reference.
	return rs;
    }

    /**
     * Binds the caller's values for one numbered statement and stores the resulting result set in
     * rs. Each case checks the exact value count, casts the values, registers its profile entry on
     * the shared execution context, sets the parameters in placeholder order and wraps the
     * execution in a typed iterator. A number with no case, such as 0, 1 or 6, does nothing, so rs
     * keeps whatever it held before and executeQuery returns that.
     */
    private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
	    Object[] hostVars) throws SQLException, OSCSQLException {

	final String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";

	// Lazy creation: the first query on this executor opens the context; a retry or a later query
	// reuses it.
	if (sqljCxt == null) {

	    sqljCxt = new EPSQLJContext10(connection);
	}

	// Taken once from the connection context and cached, so all statements share one execution
	// context and its fetch size and row limits.
	if (execSQLJCxt == null)

	    execSQLJCxt = sqljCxt.getExecutionContext();

	// Case labels are sqls indexes, while the third registerStatement argument is the profile
	// entry index: cases 2, 3, 4, 5, 11, 14, 15, 16, 17, 18, 19, 22, 23, 24 and 27 use entries 0
	// through 14 in that order.
	switch (sqlNo) {

	// Expects exactly two values, creator first and name second, but binds them to the
	// placeholders in reverse order below.
	case 2:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    // The casts assume String values; checkInputSpecial only checks the count, so another type
	    // raises ClassCastException.
	    String CREATOR = (String) hostVars[0];

	    String NAME = (String) hostVars[1];

	    {
		// Local copies of the shared contexts; the null checks raise the SQLJ runtime's own error
		// rather than a NullPointerException.
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter102 __sJT_r;
		// Locking the execution context keeps registration, execution and release of one statement
		// together when the executor is shared between threads.
		synchronized (__sJT_execCtx) {
		    // Profile key 0 with entry 0 selects the prepared form of this statement.
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 0);

		    // The finally block releases the registered statement even when binding or execution
		    // throws, so the next registration on this context is not blocked.
		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, NAME);

			__sJT_stmt.setString(2, CREATOR);

			// execute statement
			__sJT_r = new EPIter102(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		// The iterator is only a carrier; the raw JDBC result set is kept and returned to the
		// caller.
		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, creator then name, bound in the same order they are passed.
	case 3:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    String TBCREATOR = (String) hostVars[0];
	    String TBNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter103 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 1);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBCREATOR);

			__sJT_stmt.setString(2, TBNAME);

			// execute statement
			__sJT_r = new EPIter103(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, creator then name, but the name is bound to the first placeholder and the
	// creator to the second.
	case 4:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    TBCREATOR = (String) hostVars[0];
	    TBNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter104 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 2);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBNAME);

			__sJT_stmt.setString(2, TBCREATOR);

			// execute statement
			__sJT_r = new EPIter104(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, owner then table name, bound in the order passed.
	case 5:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    String TBOWNER = (String) hostVars[0];

	    TBNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter105 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 3);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBOWNER);

			__sJT_stmt.setString(2, TBNAME);

			// execute statement
			__sJT_r = new EPIter105(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Three values: owner, table name and a String array of up to 30 column names, which are
	// spread over 30 fixed placeholders after the first two.
	case 11:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

	    TBOWNER = (String) hostVars[0];

	    TBNAME = (String) hostVars[1];

	    // Fixed 30-slot buffer; slots the caller does not fill stay null and are bound as null
	    // strings.
	    String[] colNams = new String[30];
	    // More than 30 names cannot fit the statement's placeholders, so the call is rejected
	    // before anything is copied.
	    if (((String[]) hostVars[2]).length > 30) {

		DAConst.traceOnly(className, methodName,
			"Host variables' number exceeds the limitation.");
		throw new OSCSQLException(null, new OSCMessage(
			"04010207"));
	    }
	    // Read as Object[] after the String[] check above; both views give the same length.
	    int actureSize = ((Object[]) hostVars[2]).length;

	    int size = colNams.length;

	    // Copy count is the smaller of 30 and the caller's length, for example 3 names give size 3
	    // and slots 3 to 29 stay null.
	    size = size > actureSize ? actureSize : size;

	    // An empty name array copies nothing and every column placeholder receives null.
	    System.arraycopy(hostVars[2], 0, colNams, 0, size);

	    // Each slot is pulled into its own local so it can be bound by position; h1 goes to
	    // placeholder 3 and h30 to placeholder 32.
	    String h1 = colNams[0];

	    String h2 = colNams[1];

	    String h3 = colNams[2];

	    String h4 = colNams[3];

	    String h5 = colNams[4];

	    String h6 = colNams[5];

	    String h7 = colNams[6];

	    String h8 = colNams[7];

	    String h9 = colNams[8];

	    String h10 = colNams[9];

	    String h11 = colNams[10];

	    String h12 = colNams[11];

	    String h13 = colNams[12];

	    String h14 = colNams[13];

	    String h15 = colNams[14];

	    String h16 = colNams[15];

	    String h17 = colNams[16];

	    String h18 = colNams[17];

	    String h19 = colNams[18];

	    String h20 = colNams[19];

	    String h21 = colNams[20];

	    String h22 = colNams[21];

	    String h23 = colNams[22];

	    String h24 = colNams[23];

	    String h25 = colNams[24];

	    String h26 = colNams[25];

	    String h27 = colNams[26];

	    String h28 = colNams[27];

	    String h29 = colNams[28];

	    String h30 = colNams[29];

	    // Traces the number of names supplied and the full 30-slot buffer, including the trailing
	    // nulls.
	    DAConst.traceOnly(className, methodName, "Leading columns count:" + size
		    + "; Names: " + getArrayString(colNams));

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1011 __sJT_r;
		synchronized (__sJT_execCtx) {
		    // Entry 4 takes 32 parameters: owner, table name and the 30 column slots.
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 4);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBOWNER);

			__sJT_stmt.setString(2, TBNAME);

			// Column slots start at placeholder 3 because the first two hold owner and table name.
			__sJT_stmt.setString(3, h1);

			__sJT_stmt.setString(4, h2);

			__sJT_stmt.setString(5, h3);

			__sJT_stmt.setString(6, h4);

			__sJT_stmt.setString(7, h5);

			__sJT_stmt.setString(8, h6);

			__sJT_stmt.setString(9, h7);

			__sJT_stmt.setString(10, h8);

			__sJT_stmt.setString(11, h9);

			__sJT_stmt.setString(12, h10);

			__sJT_stmt.setString(13, h11);

			__sJT_stmt.setString(14, h12);

			__sJT_stmt.setString(15, h13);

			__sJT_stmt.setString(16, h14);

			__sJT_stmt.setString(17, h15);

			__sJT_stmt.setString(18, h16);

			__sJT_stmt.setString(19, h17);

			__sJT_stmt.setString(20, h18);

			__sJT_stmt.setString(21, h19);

			__sJT_stmt.setString(22, h20);

			__sJT_stmt.setString(23, h21);

			__sJT_stmt.setString(24, h22);

			__sJT_stmt.setString(25, h23);

			__sJT_stmt.setString(26, h24);

			__sJT_stmt.setString(27, h25);

			__sJT_stmt.setString(28, h26);

			__sJT_stmt.setString(29, h27);

			__sJT_stmt.setString(30, h28);

			__sJT_stmt.setString(31, h29);

			__sJT_stmt.setString(32, h30);

			// execute statement
			__sJT_r = new EPIter1011(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, database name then table space name, bound in reverse order below.
	case 14:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    String DBNAME = (String) hostVars[0];

	    String TSNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1014 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 5);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TSNAME);

			__sJT_stmt.setString(2, DBNAME);

			// execute statement
			__sJT_r = new EPIter1014(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// A single value: a String array of up to 30 numbers given as strings, each bound as an int.
	case 15:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

	    colNams = new String[30];
	    // Same 30-element limit as case 11, checked before the copy.
	    if (((String[]) hostVars[0]).length > 30) {

		DAConst.traceOnly(className, methodName,
			"Host variables' number exceeds the limitation.");
		throw new OSCSQLException(null, new OSCMessage(
			"04010207"));
	    }
	    // Reuses the locals declared in case 11; the copy rules and the padding with nulls are the
	    // same.
	    actureSize = ((Object[]) hostVars[0]).length;

	    size = colNams.length;

	    size = size > actureSize ? actureSize : size;

	    System.arraycopy(hostVars[0], 0, colNams, 0, size);

	    // A null slot becomes -1 so unused placeholders still get an int; for example {"3","7"}
	    // yields hh1 = 3, hh2 = 7 and hh3 to hh30 = -1. A non-numeric string throws
	    // NumberFormatException, which executeQuery does not catch.
	    int hh1 = colNams[0] != null ? Integer.valueOf(colNams[0])
		    .intValue() : -1;

	    int hh2 = colNams[1] != null ? Integer.valueOf(colNams[1])
		    .intValue() : -1;

	    int hh3 = colNams[2] != null ? Integer.valueOf(colNams[2])
		    .intValue() : -1;

	    int hh4 = colNams[3] != null ? Integer.valueOf(colNams[3])
		    .intValue() : -1;

	    int hh5 = colNams[4] != null ? Integer.valueOf(colNams[4])
		    .intValue() : -1;

	    int hh6 = colNams[5] != null ? Integer.valueOf(colNams[5])
		    .intValue() : -1;

	    int hh7 = colNams[6] != null ? Integer.valueOf(colNams[6])
		    .intValue() : -1;

	    int hh8 = colNams[7] != null ? Integer.valueOf(colNams[7])
		    .intValue() : -1;

	    int hh9 = colNams[8] != null ? Integer.valueOf(colNams[8])
		    .intValue() : -1;

	    int hh10 = colNams[9] != null ? Integer.valueOf(colNams[9])
		    .intValue() : -1;

	    int hh11 = colNams[10] != null ? Integer.valueOf(colNams[10])
		    .intValue() : -1;

	    int hh12 = colNams[11] != null ? Integer.valueOf(colNams[11])
		    .intValue() : -1;

	    int hh13 = colNams[12] != null ? Integer.valueOf(colNams[12])
		    .intValue() : -1;

	    int hh14 = colNams[13] != null ? Integer.valueOf(colNams[13])
		    .intValue() : -1;

	    int hh15 = colNams[14] != null ? Integer.valueOf(colNams[14])
		    .intValue() : -1;

	    int hh16 = colNams[15] != null ? Integer.valueOf(colNams[15])
		    .intValue() : -1;

	    int hh17 = colNams[16] != null ? Integer.valueOf(colNams[16])
		    .intValue() : -1;

	    int hh18 = colNams[17] != null ? Integer.valueOf(colNams[17])
		    .intValue() : -1;

	    int hh19 = colNams[18] != null ? Integer.valueOf(colNams[18])
		    .intValue() : -1;

	    int hh20 = colNams[19] != null ? Integer.valueOf(colNams[19])
		    .intValue() : -1;

	    int hh21 = colNams[20] != null ? Integer.valueOf(colNams[20])
		    .intValue() : -1;

	    int hh22 = colNams[21] != null ? Integer.valueOf(colNams[21])
		    .intValue() : -1;

	    int hh23 = colNams[22] != null ? Integer.valueOf(colNams[22])
		    .intValue() : -1;

	    int hh24 = colNams[23] != null ? Integer.valueOf(colNams[23])
		    .intValue() : -1;

	    int hh25 = colNams[24] != null ? Integer.valueOf(colNams[24])
		    .intValue() : -1;

	    int hh26 = colNams[25] != null ? Integer.valueOf(colNams[25])
		    .intValue() : -1;

	    int hh27 = colNams[26] != null ? Integer.valueOf(colNams[26])
		    .intValue() : -1;

	    int hh28 = colNams[27] != null ? Integer.valueOf(colNams[27])
		    .intValue() : -1;

	    int hh29 = colNams[28] != null ? Integer.valueOf(colNams[28])
		    .intValue() : -1;

	    int hh30 = colNams[29] != null ? Integer.valueOf(colNams[29])
		    .intValue() : -1;

	    // Traces the string buffer, not the parsed ints, so a -1 in the statement shows as null
	    // here.
	    DAConst.traceOnly(className, methodName, "Leading columns count:" + size
		    + "; Names: " + getArrayString(colNams));

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1015 __sJT_r;
		synchronized (__sJT_execCtx) {
		    // Entry 6 takes exactly 30 int parameters, hh1 to hh30 in order.
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 6);

		    // No table or owner placeholders here, so hh1 is bound to placeholder 1.
		    try {
			// Set input parameters in the statement
			__sJT_stmt.setInt(1, hh1);

			__sJT_stmt.setInt(2, hh2);

			__sJT_stmt.setInt(3, hh3);

			__sJT_stmt.setInt(4, hh4);

			__sJT_stmt.setInt(5, hh5);

			__sJT_stmt.setInt(6, hh6);

			__sJT_stmt.setInt(7, hh7);

			__sJT_stmt.setInt(8, hh8);

			__sJT_stmt.setInt(9, hh9);

			__sJT_stmt.setInt(10, hh10);

			__sJT_stmt.setInt(11, hh11);

			__sJT_stmt.setInt(12, hh12);

			__sJT_stmt.setInt(13, hh13);

			__sJT_stmt.setInt(14, hh14);

			__sJT_stmt.setInt(15, hh15);

			__sJT_stmt.setInt(16, hh16);

			__sJT_stmt.setInt(17, hh17);

			__sJT_stmt.setInt(18, hh18);

			__sJT_stmt.setInt(19, hh19);

			__sJT_stmt.setInt(20, hh20);

			__sJT_stmt.setInt(21, hh21);

			__sJT_stmt.setInt(22, hh22);

			__sJT_stmt.setInt(23, hh23);

			__sJT_stmt.setInt(24, hh24);

			__sJT_stmt.setInt(25, hh25);

			__sJT_stmt.setInt(26, hh26);

			__sJT_stmt.setInt(27, hh27);

			__sJT_stmt.setInt(28, hh28);

			__sJT_stmt.setInt(29, hh29);

			__sJT_stmt.setInt(30, hh30);

			// execute statement
			__sJT_r = new EPIter1015(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Same three-value shape as case 11: owner, table name and up to 30 column names, using
	// profile entry 7.
	case 16:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

	    String OWNER = (String) hostVars[0];

	    String TBNAME3 = (String) hostVars[1];

	    // Repeats the 30-name limit and null padding of case 11 on the third value.
	    colNams = new String[30];
	    if (((String[]) hostVars[2]).length > 30) {

		DAConst.traceOnly(className, methodName,
			"Host variables' number exceeds the limitation.");
		throw new OSCSQLException(null, new OSCMessage(
			"04010207"));
	    }
	    actureSize = ((Object[]) hostVars[2]).length;

	    size = colNams.length;

	    size = size > actureSize ? actureSize : size;

	    System.arraycopy(hostVars[2], 0, colNams, 0, size);

	    // Reuses the h1 to h30 locals from case 11; each is reassigned so no value from an earlier
	    // case carries over.
	    h1 = colNams[0];

	    h2 = colNams[1];

	    h3 = colNams[2];

	    h4 = colNams[3];

	    h5 = colNams[4];

	    h6 = colNams[5];

	    h7 = colNams[6];

	    h8 = colNams[7];

	    h9 = colNams[8];

	    h10 = colNams[9];

	    h11 = colNams[10];

	    h12 = colNams[11];

	    h13 = colNams[12];

	    h14 = colNams[13];

	    h15 = colNams[14];

	    h16 = colNams[15];

	    h17 = colNams[16];

	    h18 = colNams[17];

	    h19 = colNams[18];

	    h20 = colNams[19];

	    h21 = colNams[20];

	    h22 = colNams[21];

	    h23 = colNams[22];

	    h24 = colNams[23];

	    h25 = colNams[24];

	    h26 = colNams[25];

	    h27 = colNams[26];

	    h28 = colNams[27];

	    h29 = colNams[28];

	    h30 = colNams[29];

	    {
		// Entry 7 is bound like entry 4: owner, table name, then the 30 column slots at
		// placeholders 3 to 32.
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1016 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 7);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, OWNER);

			__sJT_stmt.setString(2, TBNAME3);

			__sJT_stmt.setString(3, h1);

			__sJT_stmt.setString(4, h2);

			__sJT_stmt.setString(5, h3);

			__sJT_stmt.setString(6, h4);

			__sJT_stmt.setString(7, h5);

			__sJT_stmt.setString(8, h6);

			__sJT_stmt.setString(9, h7);

			__sJT_stmt.setString(10, h8);

			__sJT_stmt.setString(11, h9);

			__sJT_stmt.setString(12, h10);

			__sJT_stmt.setString(13, h11);

			__sJT_stmt.setString(14, h12);

			__sJT_stmt.setString(15, h13);

			__sJT_stmt.setString(16, h14);

			__sJT_stmt.setString(17, h15);

			__sJT_stmt.setString(18, h16);

			__sJT_stmt.setString(19, h17);

			__sJT_stmt.setString(20, h18);

			__sJT_stmt.setString(21, h19);

			__sJT_stmt.setString(22, h20);

			__sJT_stmt.setString(23, h21);

			__sJT_stmt.setString(24, h22);

			__sJT_stmt.setString(25, h23);

			__sJT_stmt.setString(26, h24);

			__sJT_stmt.setString(27, h25);

			__sJT_stmt.setString(28, h26);

			__sJT_stmt.setString(29, h27);

			__sJT_stmt.setString(30, h28);

			__sJT_stmt.setString(31, h29);

			__sJT_stmt.setString(32, h30);

			// execute statement
			__sJT_r = new EPIter1016(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, name then schema, bound in the order passed.
	case 17:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    NAME = (String) hostVars[0];

	    String SCHEMA = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1017 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 8);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, NAME);

			__sJT_stmt.setString(2, SCHEMA);

			// execute statement
			__sJT_r = new EPIter1017(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, index name then index schema, but the schema is bound to the first placeholder.
	case 18:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    String IXNAME = (String) hostVars[0];

	    String IXSCHEMA = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1018 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 9);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, IXSCHEMA);

			__sJT_stmt.setString(2, IXNAME);

			// execute statement
			__sJT_r = new EPIter1018(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, name then owner, bound with the owner first.
	case 19:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    NAME = (String) hostVars[0];

	    String OWNER2 = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1019 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 10);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, OWNER2);

			__sJT_stmt.setString(2, NAME);

			// execute statement
			__sJT_r = new EPIter1019(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Same inputs as case 14, database name then table space name, bound in reverse order against
	// entry 11.
	case 22:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    DBNAME = (String) hostVars[0];

	    TSNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1022 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 11);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TSNAME);

			__sJT_stmt.setString(2, DBNAME);

			// execute statement
			__sJT_r = new EPIter1022(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, creator then table name, bound in the order passed against entry 12.
	case 23:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    TBCREATOR = (String) hostVars[0];

	    TBNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1023 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 12);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBCREATOR);

			__sJT_stmt.setString(2, TBNAME);

			// execute statement
			__sJT_r = new EPIter1023(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Same inputs and binding order as case 23 but against entry 13.
	case 24:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    TBCREATOR = (String) hostVars[0];

	    TBNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		EPIter1024 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 13);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBCREATOR);

			__sJT_stmt.setString(2, TBNAME);

			// execute statement
			__sJT_r = new EPIter1024(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;

	// Two values, owner then table name, bound in the order passed against entry 14.
	case 27:
	    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

	    TBOWNER = (String) hostVars[0];

	    TBNAME = (String) hostVars[1];

	    {
		ConnectionContext __sJT_connCtx = sqljCxt;

		if (__sJT_connCtx == null)
		    RuntimeRefErrors.raise_NULL_CONN_CTX();

		ExecutionContext __sJT_execCtx = execSQLJCxt;

		if (__sJT_execCtx == null)
		    RuntimeRefErrors.raise_NULL_EXEC_CTX();

		// Wraps the result in the same iterator type as case 11; only the raw result set is kept,
		// so the iterator type does not affect the caller.
		EPIter1011 __sJT_r;
		synchronized (__sJT_execCtx) {
		    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
			    __sJT_connCtx, ExplainerStaticSQLExecutorImplV10_SJProfileKeys
				    .getKey(0), 14);

		    try {
			// Set input parameters in the statement
			__sJT_stmt.setString(1, TBOWNER);

			__sJT_stmt.setString(2, TBNAME);

			// execute statement
			__sJT_r = new EPIter1011(__sJT_execCtx
				.executeQuery(), __sJT_execCtx.getFetchSize(),
				__sJT_execCtx.getMaxRows());
		    } finally {
			// release the registered statement
			__sJT_execCtx.releaseStatement();
		    }

		}

		rs = __sJT_r.getResultSet();
	    }

	    break;
	}

    }

    /**
     * General check run once per query before any trace or context use; the boolean result is
     * always true and failures are reported only by exception.
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
	    Object[] hostVars) throws OSCSQLException {

	final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

	// Only the upper bound is tested; for example sqlNo 28 is rejected while 27 passes.
	if (sqlNo >= size) {
	    DAConst.traceOnly(
		    className,
		    methodName,
		    "SQL number exceeds the number of SQLs in the static SQL executor."
			    + "sqlNo is: " + sqlNo);
	    throw new OSCSQLException(null, new OSCMessage(
		    "04010203"));
	}

	// Length comparison is skipped when either array is null, so null arrays pass here and are
	// left for checkInputSpecial to reject in the cases that need values.
	if (hostVars != null && hostVarTypes != null) {
	    if (hostVars.length != hostVarTypes.length) {
		DAConst.traceOnly(
			className,
			methodName,
			"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
		throw new OSCSQLException(null, new OSCMessage(
			"04010204"));
	    }
	}

	return true;
    }

    /**
     * Per-statement check called first in each switch case; it confirms both arrays are present
     * and the value count equals the statement's expected count, but does not inspect element
     * types.
     */
    private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
	    Object[] hostVars, int hostVarnumber) throws OSCSQLException {
	final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

	// Runs before the count check, so a null array fails with this error rather than a null
	// pointer when its length is read.
	if (hostVars == null || hostVarTypes == null) {
	    DAConst.traceOnly(
		    className,
		    methodName,
		    "Fails to execute the SQL statement.The parameter, which should not be null, is null.");
	    throw new OSCSQLException(null, new OSCMessage(
		    "04010206"));
	}

	// For example a two-value statement called with three values is rejected; the type array's
	// length was already matched to the value array by checkInputGeneral.
	if (hostVars.length != hostVarnumber) {
	    DAConst.traceOnly(
		    className,
		    methodName,
		    "Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
	    throw new OSCSQLException(null, new OSCMessage(
		    "04010205"));
	}

	return true;
    }

    /**
     * Updates are not supported by this executor; every call throws.
     */
    @Override
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
	    throws ConnectionFailException, OSCSQLException {
	throw new UnsupportedOperationException();
    }

    /**
     * Stored procedures are not supported by this executor; every call throws.
     */
    @Override
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
	    Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
	throw new UnsupportedOperationException();
    }

    /**
     * Advances to the next result set of the last statement run on the shared execution context
     * and stores it in rs.
     */
    @Override
    public ResultSet getNextResultSet() throws OSCSQLException {
	final String methodName = "getNextResultSet()";

	DAConst.entryTraceOnly(className, methodName, "");
	ResultSet retValue = null;

	try {
	    // Before the first query the context is null and the method returns null without error.
	    if (execSQLJCxt != null) {
		// The assignment happens even when no further result exists, so rs becomes null and a
		// later close has nothing to close.
		if ((rs = execSQLJCxt.getNextResultSet()) != null)
		    retValue = rs;
	    }

	} catch (SQLException sqlEx) {

	    DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
	    throw new OSCSQLException(sqlEx, new OSCMessage(
		    "04010201"), sqlEx.getErrorCode(), sqlEx
		    .getSQLState());
	}

	DAConst.exitTraceOnly(className, methodName, "");
	return retValue;
    }

    /**
     * Releases the current result set and the SQLJ context, then clears every shared field so a
     * later query would start from scratch.
     */
    @Override
    public void close() {
	final String methodName = "close()";

	DAConst.entryTraceOnly(className, methodName,
		"Starts to close the SQL executor.");
	try {
	    // Nested try so the connection context is closed even when closing the result set throws.
	    try {
		if (rs != null)
		    rs.close();
	    } finally {
		if (sqljCxt != null) {
		    // Passing false closes the SQLJ context while keeping the underlying JDBC connection
		    // open; only the reference to it is dropped below.
		    sqljCxt.close(false);
		}
	    }
	} catch (SQLException sqlEx) {
	    // A failure while closing is logged and traced but not rethrown, so close never fails the
	    // caller.
	    DAConst.exceptionTraceOnly(sqlEx, className, methodName,
		    "Fails to close SQL executor.");
	    DAConst.warningLogTrace(className, methodName,
		    "Fails to close SQL executor.");
	} finally {
	    // Cleared in finally so the executor holds no stale result set, connection or context even
	    // after a failed close.
	    rs = null;
	    connection = null;
	    sqljCxt = null;
	    execSQLJCxt = null;
	}

	DAConst.exitTraceOnly(className, methodName,
		"Succeeds to close the SQL executor.");
    }
}
