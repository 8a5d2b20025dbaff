/*
 * Runs a fixed set of numbered SQL statements through SQLJ connection and execution contexts,
 * choosing the statement by sqlNo. executeQuery and executeUpdate validate their input, trace, and
 * call a private body. executeBatchUpdate traces and calls its body directly. Each body's switch
 * casts hostVars in a fixed order, binds them, and runs one or two registered statements; a few
 * query numbers instead build a wrapper result set from the connection. The contexts are created
 * lazily by the first body call and shared by later calls until close clears them, together with
 * the last result set in rs and the wrappers collected in rses. The three execute methods rerun
 * their body once on a client-reroute error and wrap other SQL errors in OSCSQLException.
 */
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
import sqlj.runtime.profile.RTStatement;

/**
 * Calls on one instance share rs, rses and the two contexts without any lock of their own; the
 * only synchronization is the per-statement block on the execution context inside the bodies.
 */
@SuppressWarnings("unused")
public class WIACIEStaticSQLExecutorImplV8cm extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
  
/**
 * Source label passed to every trace and log call in this class.
 */
private static final String className = WIACIEStaticSQLExecutorImplV8cm.class.getName();
	
	private static final String[] sqls;
	
	private static final int size;
	
	/**
	 * Statement-kind flags handed to checkConditions: executeQuery passes SELECT and executeUpdate
	 * passes NON_SELECT.
	 */
	private static int SELECT = 1;
	
	private static int NON_SELECT = 2;
	/**
	 * Runs once at class load. sqls comes from WIACIESQLs, while the text used for tracing and
	 * checks here is read through WIACIESQLsV8cm.
	 */
	static
	{
	    sqls= WIACIESQLs.getSqls();
		size=31;
	}
	
	/**
	 * Leaves the connection to SQLExecutorImpl's own default; the bodies build their connection
	 * context from the inherited connection field.
	 */
	public WIACIEStaticSQLExecutorImplV8cm()
	{
		super();
	}
	
	/**
	 * Hands the connection to SQLExecutorImpl; the bodies later read the inherited connection
	 * field when they build the connection context.
	 */
	public WIACIEStaticSQLExecutorImplV8cm(Connection conn)
	{
		super(conn);
	}

	
	/**
	 * Both contexts start null. The first body call creates them, later calls reuse them, and
	 * close resets them to null. Every statement locks on execSQLJCxt while it is registered and
	 * run.
	 */
	WIACIESQLJContextV8cm sqljCxt = null;
	ExecutionContext execSQLJCxt = null;	
	/**
	 * Latest result set produced by this executor. executeQuery returns it, and each query,
	 * getNextResultSet and close's loop overwrite it.
	 */
	private ResultSet rs;	
	/**
	 * Wrapper result sets built for sqlNo 2, 6 and 9. Each such call adds one, and close closes
	 * and clears them, so the list grows until close.
	 */
	private ArrayList rses = new ArrayList();

/**
 * Get the SQL statement with the given number.
 * 
 * @param sqlNo
 *            the number of the SQL statement
 * @return the SQL statement
 */
public String getSQLStatement(int sqlNo)
{
	 // Looks the text up in WIACIESQLsV8cm, the same source the trace and checkConditions calls
	 // use.
	 return WIACIESQLsV8cm.getSQL(sqlNo);
}
	
/**
 * Execute the SQL query, return a result set.
 * 
 * @param sqlNo
 *            the index number of SQL query, starts from 0
 * @param hostVarTypes
 *            the type of input parameters
 * @param hostVars
 *            the input parameters
 * @return the result set
 * @throws ConnectionFailException
 * @throws OSCSQLException
 */
public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
		OSCSQLException
{
	String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
	
	// Rejects an unknown sqlNo or arrays of different lengths before any trace or database work.
	// Null arrays pass this check and are caught later by checkInputSpecial in the matching case.
	checkInputGeneral(sqlNo, hostVarTypes, hostVars);
	
	// The statement text and parameter strings are built only when tracing is on, so the
	// concatenation costs nothing otherwise.
	if(DAConst.isTraceEnabled()){
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIACIESQLsV8cm.getSQL(sqlNo) 
			+". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
	}
	
	// The base class's checkConditions gets the statement text and SELECT as the statement kind
	// before the contexts are touched.
	checkConditions(WIACIESQLsV8cm.getSQL(sqlNo), SELECT);
	
	try {
		// Only SQLException is caught here. An OSCSQLException from checkInputSpecial, or a
		// ClassCastException from a wrong parameter type, leaves without a rerun. For example, a
		// first failure with code -4498 of a reroute class leads to one rerun, and a failure with
		// any other code is wrapped at once.
		executeQueryBody(sqlNo, hostVarTypes, hostVars);
	} catch (SQLException sqlEx) {
		// client reroute: run the statement once more
		if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
			}
			try {
				// Second and last attempt, reusing the same context fields. A failure here is
				// wrapped rather than retried a third time.
				executeQueryBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException e) {
				if(DAConst.isTraceEnabled()){
					DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
				}
				// The original exception stays as the cause, with its vendor code and SQLState
				// copied, so callers can still inspect the database error.
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}			
		} else {
			if(DAConst.isTraceEnabled()){
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
			}
			// Same wrapping as the rerun path, applied to the first failure.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}
	}
	
	if(DAConst.isTraceEnabled()){
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}
	
	// Returns the field the body just set. A later query on this executor replaces the field but
	// not the reference the caller already holds.
	return rs;
}


/**
 * Binds hostVars for the chosen sqlNo and leaves the outcome in rs. SQL errors are thrown raw so
 * executeQuery can decide whether to rerun.
 */
private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException, ConnectionFailException {
	// The contexts are built on the first call and reused. After close nulls them, the next call
	// builds new ones from the connection field as it stands then.
	if(sqljCxt==null)
	{
		sqljCxt=new WIACIESQLJContextV8cm(connection);	
	}
	if(execSQLJCxt==null)
	{
		execSQLJCxt=sqljCxt.getExecutionContext();	
	}

	// sqlNo is not the profile entry number. The last argument of registerStatement holds that
	// number, and the entries run in case order. For example, sqlNo 10 uses entry 8, because 0, 1,
	// 7 and 8 take one entry each and 3 and 4 take two each, which uses up entries 0 through 7.
	switch(sqlNo)
	{
	case 0:
	{
	 // Requires exactly four values: session id, weight, part begin, part end. A non-Double weight
	 // throws ClassCastException and a null weight throws NullPointerException while unboxing;
	 // neither is a SQLException, so neither is rerun or wrapped.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	// The null checks guard the SQLJ calls below. Both fields were set just above unless
	// getExecutionContext returned null.
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		// registerStatement and releaseStatement bracket one statement on the shared execution
		// context. The lock stops another thread from interleaving its own statement on that
		// context, and finally releases even when executeQuery throws.
		synchronized(__sJT_execCtx)
		{
			// getKey(0) selects the profile, and the last argument selects the statement in it,
			// here entry 0. Placeholder positions start at 1.
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 0);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				// The iterator wraps the query's result together with the context's current fetch
				// size and max-row limit.
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
// Assigned after the statement is released; callers read the rows through the iterator's JDBC
// result set.
rs = iter0.getResultSet();
	}
	break;
	case 1:
	{
	 // Same four values and binding order as case 0, but profile entry 1 and the WIACIEIterV8cm1
	 // row shape.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 1);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 2:
	{
	 // Needs three values. The whole array then goes to WIAResultSetCIE2V8cm, which works on the
	 // connection itself, so no profile entry is registered for this sqlNo.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	WIAResultSetCIE2V8cm wrs=new WIAResultSetCIE2V8cm();
	wrs.initialize(connection,hostVarTypes,hostVars);
	// Recorded in rses so close can close it later, and also set as rs so executeQuery returns it.
	rses.add(wrs);
	rs=wrs;
	}
	break;
	case 3:
	{
	 // Ten values in this order: session id, table id, type, creator, name, hex key-column string,
	 // key order, unique rule, key count, trimmed flag. The two ids and the key count unbox to
	 // int, so a null among them throws NullPointerException.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,10);
	int  SESSION_ID =(Integer )hostVars[0];
	int  TABLE_ID =(Integer )hostVars[1];
	String   TYPE =(String )hostVars[2];
	String   CREATOR = (String )hostVars[3];
	String   NAME = (String )hostVars[4];
	String  tStr =(String )hostVars[5];
	 // decode the hex string into bytes, two characters per byte
	 byte[] KEY_COL_NOS =new byte[tStr.length()/2];
	// Each character pair is parsed as base 16 and narrowed to a byte. "0A1F" gives {10, 31}, and
	// "FF" parses to 255, which byteValue turns into -1. An odd length drops the last character
	// because length/2 rounds down. A non-hex pair throws NumberFormatException, which escapes the
	// reroute rerun and the OSCSQLException wrapping.
	for(int i=0;i<KEY_COL_NOS.length;i++){
		KEY_COL_NOS[i] = Integer.valueOf(tStr.substring(i * 2, (i * 2) + 2), 16).byteValue();
	}
	 
	   String KEY_COL_ORDER =(String )hostVars[6];
	   String VI_UNIQUE_RULE =(String )hostVars[7];
	   int KEYCOUNT =(Integer )hostVars[8];
	   String TRIMMED =(String )hostVars[9];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		synchronized(__sJT_execCtx)
		{
			// Entry 2 is the ten-value update. Its update count is not read.
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 2);
			try
			{
				__sJT_stmt.setInt(1, SESSION_ID);
__sJT_stmt.setInt(2, TABLE_ID);
__sJT_stmt.setString(3, TYPE);
__sJT_stmt.setString(4, CREATOR);
__sJT_stmt.setString(5, NAME);
__sJT_stmt.setBytes(6, KEY_COL_NOS);
__sJT_stmt.setString(7, KEY_COL_ORDER);
__sJT_stmt.setString(8, VI_UNIQUE_RULE);
__sJT_stmt.setInt(9, KEYCOUNT);
__sJT_stmt.setString(10, TRIMMED);
				__sJT_execCtx.executeUpdate();
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
ConnectionContext __sJT_connCtx1 = sqljCxt;
		if(__sJT_connCtx1 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx1 = execSQLJCxt;
		if(__sJT_execCtx1 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm3 iter3;
		synchronized(__sJT_execCtx1)
		{
			// Entry 3 runs second, with no host variables, on the same contexts. Its rows, not the
			// update's count, become rs.
			RTStatement __sJT_stmt = __sJT_execCtx1.registerStatement(__sJT_connCtx1, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 3);
			try
			{
				iter3 = new WIACIEIterV8cm3(__sJT_execCtx1.executeQuery(), __sJT_execCtx1.getFetchSize(), __sJT_execCtx1.getMaxRows());
			}
			finally
			{
				__sJT_execCtx1.releaseStatement();
			}
		}
rs = iter3.getResultSet();
	}
	break;
	case 4:
	{
	 // Three Integer values: session id, indexes id and table-reference id, bound as wrappers to
	 // entry 4.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer INDEXES_ID = (Integer )hostVars[1];
	Integer TAB_REF_ID = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		synchronized(__sJT_execCtx)
		{
			// Entry 4 updates first, then entry 5 queries with no parameters into the same
			// iterator type as case 3.
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 4);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, INDEXES_ID);
__sJT_stmt.setIntWrapper(3, TAB_REF_ID);
				__sJT_execCtx.executeUpdate();
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
ConnectionContext __sJT_connCtx1 = sqljCxt;
		if(__sJT_connCtx1 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx1 = execSQLJCxt;
		if(__sJT_execCtx1 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm3 iter3;
		synchronized(__sJT_execCtx1)
		{
			// The query's iterator, not the update, supplies rs.
			RTStatement __sJT_stmt = __sJT_execCtx1.registerStatement(__sJT_connCtx1, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 5);
			try
			{
				iter3 = new WIACIEIterV8cm3(__sJT_execCtx1.executeQuery(), __sJT_execCtx1.getFetchSize(), __sJT_execCtx1.getMaxRows());
			}
			finally
			{
				__sJT_execCtx1.releaseStatement();
			}
		}
rs = iter3.getResultSet();
	}
	break;
	case 6:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	// Like case 2 but with four values and the WIAResultSetCIE6V8cm wrapper, which is also kept in
	// rses for close.
	WIAResultSetCIE6V8cm wrs=new WIAResultSetCIE6V8cm();
	wrs.initialize(connection,hostVarTypes,hostVars);
	rses.add(wrs);
	rs=wrs;
	}
	break;
	case 7:
	{
	 // Same inputs and WIACIEIterV8cm0 row shape as case 0, run as profile entry 6. Cases 15 and
	 // 17 repeat the pattern at entries 11 and 13.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 6);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter0.getResultSet();
	}
	break;
	case 8:
	{
	 // Same inputs and WIACIEIterV8cm1 row shape as case 1, at entry 7. Cases 16 and 18 repeat it
	 // at entries 12 and 14.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 7);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 9:
	{
	 // Three values handed to WIAResultSetCIE9V8cm, which reads from the connection instead of a
	 // profile entry; the wrapper joins rses.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	WIAResultSetCIE9V8cm wrs=new WIAResultSetCIE9V8cm();
	wrs.initialize(connection,hostVarTypes,hostVars);
	rses.add(wrs);
	rs=wrs;
	}
	break;
	case 10:
	{
	 // Session id only, bound as a wrapper to entry 8 and read through its own iterator type.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	Integer SESSION_ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm10 iter10;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 8);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
				iter10 = new WIACIEIterV8cm10(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter10.getResultSet();
	}
	break;
	case 13:
	{
	 // Session id only, at entry 9. Case 25 runs entry 21 with the same iterator type.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	Integer SESSION_ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm13 iter13;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 9);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
				iter13 = new WIACIEIterV8cm13(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter13.getResultSet();
	}
	break;
	case 14:
	{
	 // Session id only, at entry 10. Case 24 runs entry 20 with the same iterator type.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	Integer SESSION_ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm14 iter14;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 10);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
				iter14 = new WIACIEIterV8cm14(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter14.getResultSet();
	}
	break;
	case 15:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 11);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter0.getResultSet();
	}
	break;
	case 16:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 12);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 17:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 13);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter0.getResultSet();
	}
	break;
	case 18:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 14);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 19:
	{
	 // Four values like case 0, but the weight is bound as MEDIUM_WEIGHT.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double MEDIUM_WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 15);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, MEDIUM_WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
// The statement takes the four values twice, at positions 1-4 and again at 5-8, so both halves
// must stay in the same order. Cases 20 to 22 bind the same way at entries 16 to 18.
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setDouble(6, MEDIUM_WEIGHT);
__sJT_stmt.setIntWrapper(7, PARTBEGIN);
__sJT_stmt.setIntWrapper(8, PARTEND);
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter0.getResultSet();
	}
	break;
	case 20:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 // Same doubled binding as case 19, but the weight is bound as HIGH_WEIGHT and read through
	 // WIACIEIterV8cm1.
	 double HIGH_WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 16);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, HIGH_WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setDouble(6, HIGH_WEIGHT);
__sJT_stmt.setIntWrapper(7, PARTBEGIN);
__sJT_stmt.setIntWrapper(8, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 21:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double MEDIUM_WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 17);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, MEDIUM_WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setDouble(6, MEDIUM_WEIGHT);
__sJT_stmt.setIntWrapper(7, PARTBEGIN);
__sJT_stmt.setIntWrapper(8, PARTEND);
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter0.getResultSet();
	}
	break;
	case 22:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	 double HIGH_WEIGHT = ((Double)hostVars[1]).doubleValue();
	Integer PARTBEGIN =(Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 18);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setDouble(2, HIGH_WEIGHT);
__sJT_stmt.setIntWrapper(3, PARTBEGIN);
__sJT_stmt.setIntWrapper(4, PARTEND);
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setDouble(6, HIGH_WEIGHT);
__sJT_stmt.setIntWrapper(7, PARTBEGIN);
__sJT_stmt.setIntWrapper(8, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 23:
	{
	 // Session id only, at entry 19, with its own WIACIEIterV8cm23 row shape.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	Integer SESSION_ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm23 iter23;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 19);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
				iter23 = new WIACIEIterV8cm23(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter23.getResultSet();
	}
	break;
	case 24:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	Integer SESSION_ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm14 iter14;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 20);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
				iter14 = new WIACIEIterV8cm14(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter14.getResultSet();
	}
	break;
	case 25:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	Integer SESSION_ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm13 iter13;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 21);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
				iter13 = new WIACIEIterV8cm13(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter13.getResultSet();
	}
	break;
	case 26:
	{
	 // Three values and no weight: session id, part begin, part end. The rows come back in the
	 // WIACIEIterV8cm0 shape, and case 27 does the same with WIACIEIterV8cm1 at entry 23.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer PARTBEGIN = (Integer )hostVars[1];
	Integer PARTEND = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm0 iter0;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 22);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, PARTBEGIN);
__sJT_stmt.setIntWrapper(3, PARTEND);
				iter0 = new WIACIEIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter0.getResultSet();
	}
	break;
	case 27:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer PARTBEGIN = (Integer )hostVars[1];
	Integer PARTEND = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm1 iter1;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 23);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, PARTBEGIN);
__sJT_stmt.setIntWrapper(3, PARTEND);
				iter1 = new WIACIEIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter1.getResultSet();
	}
	break;
	case 28:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer PARTBEGIN = (Integer )hostVars[1];
	Integer PARTEND = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm28 iter28;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 24);
			try
			{
				// SESSION_ID fills positions 1-6 and the part range fills 7-8. If the statement's
				// placeholders change, this binding list must change with them.
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, SESSION_ID);
__sJT_stmt.setIntWrapper(3, SESSION_ID);
__sJT_stmt.setIntWrapper(4, SESSION_ID);
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setIntWrapper(6, SESSION_ID);
__sJT_stmt.setIntWrapper(7, PARTBEGIN);
__sJT_stmt.setIntWrapper(8, PARTEND);
				iter28 = new WIACIEIterV8cm28(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter28.getResultSet();
	}
	break;
	case 29:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,4);
	Integer SESSION_ID = (Integer )hostVars[0];
	// WEIGHT stays a Double and is bound with setDoubleWrapper, unlike the other weighted cases
	// that unbox it, so a null weight does not throw at this cast.
	Double WEIGHT = (Double )hostVars[1];
	Integer PARTBEGIN = (Integer )hostVars[2];
	Integer PARTEND = (Integer )hostVars[3];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm28 iter28;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 25);
			try
			{
				// Session id at positions 1-7, weight at 8, part range at 9-10. The rows are read
				// through the same iterator type as case 28.
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, SESSION_ID);
__sJT_stmt.setIntWrapper(3, SESSION_ID);
__sJT_stmt.setIntWrapper(4, SESSION_ID);
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setIntWrapper(6, SESSION_ID);
__sJT_stmt.setIntWrapper(7, SESSION_ID);
__sJT_stmt.setDoubleWrapper(8, WEIGHT);
__sJT_stmt.setIntWrapper(9, PARTBEGIN);
__sJT_stmt.setIntWrapper(10, PARTEND);
				iter28 = new WIACIEIterV8cm28(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter28.getResultSet();
	}
	break;
	case 30:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer PARTBEGIN = (Integer )hostVars[1];
	Integer PARTEND = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cm28 iter28;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 26);
			try
			{
				// Session id at positions 1-7 and the part range at 8-9, with no weight.
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, SESSION_ID);
__sJT_stmt.setIntWrapper(3, SESSION_ID);
__sJT_stmt.setIntWrapper(4, SESSION_ID);
__sJT_stmt.setIntWrapper(5, SESSION_ID);
__sJT_stmt.setIntWrapper(6, SESSION_ID);
__sJT_stmt.setIntWrapper(7, SESSION_ID);
__sJT_stmt.setIntWrapper(8, PARTBEGIN);
__sJT_stmt.setIntWrapper(9, PARTEND);
				iter28 = new WIACIEIterV8cm28(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter28.getResultSet();
	}
	break;
	case 9000:
	{
	 // Session id and part range bound to entry 27. Case 9002 binds the same way at entry 29 with
	 // the same WIACIEIterV8cmA0 shape.
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer PARTBEGIN = (Integer )hostVars[1];
	Integer PARTEND = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cmA0 iter2;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 27);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, PARTBEGIN);
__sJT_stmt.setIntWrapper(3, PARTEND);
				iter2 = new WIACIEIterV8cmA0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter2.getResultSet();
	}
	break;
	case 9001:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	// Both ids unbox to int, so a null throws NullPointerException before any statement runs.
	// KEY_COL_ORDER is bound as a plain string at entry 28.
	int  SESSION_ID =(Integer )hostVars[0];
	int  TABLE_ID =(Integer )hostVars[1];
	String   KEY_COL_ORDER =(String )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cmA1 iter6;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 28);
			try
			{
				__sJT_stmt.setInt(1, SESSION_ID);
__sJT_stmt.setInt(2, TABLE_ID);
__sJT_stmt.setString(3, KEY_COL_ORDER);
				iter6 = new WIACIEIterV8cmA1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter6.getResultSet();
	}
	break;
	case 9002:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,3);
	Integer SESSION_ID = (Integer )hostVars[0];
	Integer PARTBEGIN = (Integer )hostVars[1];
	Integer PARTEND = (Integer )hostVars[2];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cmA0 iter2;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 29);
			try
			{
				__sJT_stmt.setIntWrapper(1, SESSION_ID);
__sJT_stmt.setIntWrapper(2, PARTBEGIN);
__sJT_stmt.setIntWrapper(3, PARTEND);
				iter2 = new WIACIEIterV8cmA0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter2.getResultSet();
	}
	break;
	case 9003:
	{
	 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
	// A single Integer id bound to entry 30, the last query entry.
	Integer ID = (Integer )hostVars[0];
	ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		WIACIEIterV8cmA3 iter2;
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 30);
			try
			{
				__sJT_stmt.setIntWrapper(1, ID);
				iter2 = new WIACIEIterV8cmA3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
rs = iter2.getResultSet();
	}
	break;
	// An sqlNo without a case runs nothing here and leaves rs as it was.
	default:;
	}
}

/**
 * Update counterpart of executeQueryBody, covering sqlNo 11 and 12, with profile entries 31 and
 * 32. It returns the update count the shared execution context reports afterwards.
 */
private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
{
	String methodName = "executeUpdate_body(int sqlNo, Object[] hostVar)";

	// Overwritten at the end whenever no exception leaves the switch.
	int retValue = -1;
	if(sqljCxt==null)
	{
		sqljCxt=new WIACIESQLJContextV8cm(connection);	
	}
	if(execSQLJCxt==null)
	{
		execSQLJCxt=sqljCxt.getExecutionContext();	
	}
	switch(sqlNo){
	
	case 11:
	{
		 // One value, the session id, unboxed to int and bound to entry 31.
		 checkInputSpecial(sqlNo, hostVarTypes, hostVars,1);
		int SESSION_ID =((Integer)hostVars[0]).intValue();
		ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 31);
			try
			{
				__sJT_stmt.setInt(1, SESSION_ID);
				__sJT_execCtx.executeUpdate();
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
	}
	break;
	case 12:
	{
		 checkInputSpecial(sqlNo, hostVarTypes, hostVars,2);
		// Two values: the indexes id as an Integer and an int[] of index ids. A different array
		// type throws ClassCastException.
		Integer INDEXES_ID = (Integer )hostVars[0];
		// the statement takes exactly 30 index ids; unused slots stay 0
		int[] hostVarSQLJ=new int[30];
		// More than 30 ids is refused before anything is bound. The resulting OSCSQLException has
		// no SQL cause, and executeUpdate does not rerun it because it catches only SQLException.
		// A null array throws NullPointerException here.
		if(((int[])hostVars[1]).length>30)
		{
			if(DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className,methodName,"Host variables' number exceeds the limitation.");
			}
			throw new OSCSQLException(null,new OSCMessage("04010207"));
		}
		// The local size shadows the static field of the same name.
		int actureSize=((int[])hostVars[1]).length;
		int hostVarsSize=hostVarSQLJ.length;
		// Lengths over 30 were already rejected, so size equals the caller's length. For example,
		// {5, 7, 9} copies three ids and leaves slots 3 to 29 at 0. An empty array copies nothing
		// and all thirty slots stay 0.
		int size=(hostVarsSize>actureSize)?actureSize:hostVarsSize;
		System.arraycopy(hostVars[1] ,0 ,hostVarSQLJ ,0, size);
		
	// The slots are copied to locals one by one because the statement has thirty fixed
	// placeholders for them.
	int h1=hostVarSQLJ[0];
int h2=hostVarSQLJ[1];
int h3=hostVarSQLJ[2];
int h4=hostVarSQLJ[3];
int h5=hostVarSQLJ[4];
int h6=hostVarSQLJ[5];
int h7=hostVarSQLJ[6];
int h8=hostVarSQLJ[7];
int h9=hostVarSQLJ[8];
int h10=hostVarSQLJ[9];
int h11=hostVarSQLJ[10];
int h12=hostVarSQLJ[11];
int h13=hostVarSQLJ[12];
int h14=hostVarSQLJ[13];
int h15=hostVarSQLJ[14];
int h16=hostVarSQLJ[15];
int h17=hostVarSQLJ[16];
int h18=hostVarSQLJ[17];
int h19=hostVarSQLJ[18];
int h20=hostVarSQLJ[19];
int h21=hostVarSQLJ[20];
int h22=hostVarSQLJ[21];
int h23=hostVarSQLJ[22];
int h24=hostVarSQLJ[23];
int h25=hostVarSQLJ[24];
int h26=hostVarSQLJ[25];
int h27=hostVarSQLJ[26];
int h28=hostVarSQLJ[27];
int h29=hostVarSQLJ[28];
int h30=hostVarSQLJ[29];
		
		if(DAConst.isTraceEnabled())
		{
			// Logs the caller's count and all thirty slots, including the zero padding.
			DAConst.entryTraceOnly(className, methodName, "Count:"+size+"; indexIDs: "+getArrayInt(hostVarSQLJ));
		}
		ConnectionContext __sJT_connCtx = sqljCxt;
		if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		synchronized(__sJT_execCtx)
		{
			RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 32);
			try
			{
				// INDEXES_ID goes to position 1 and the thirty slots to positions 2-31, so the
				// statement takes 31 host variables.
				__sJT_stmt.setIntWrapper(1, INDEXES_ID);
__sJT_stmt.setInt(2, h1);
__sJT_stmt.setInt(3, h2);
__sJT_stmt.setInt(4, h3);
__sJT_stmt.setInt(5, h4);
__sJT_stmt.setInt(6, h5);
__sJT_stmt.setInt(7, h6);
__sJT_stmt.setInt(8, h7);
__sJT_stmt.setInt(9, h8);
__sJT_stmt.setInt(10, h9);
__sJT_stmt.setInt(11, h10);
__sJT_stmt.setInt(12, h11);
__sJT_stmt.setInt(13, h12);
__sJT_stmt.setInt(14, h13);
__sJT_stmt.setInt(15, h14);
__sJT_stmt.setInt(16, h15);
__sJT_stmt.setInt(17, h16);
__sJT_stmt.setInt(18, h17);
__sJT_stmt.setInt(19, h18);
__sJT_stmt.setInt(20, h19);
__sJT_stmt.setInt(21, h20);
__sJT_stmt.setInt(22, h21);
__sJT_stmt.setInt(23, h22);
__sJT_stmt.setInt(24, h23);
__sJT_stmt.setInt(25, h24);
__sJT_stmt.setInt(26, h25);
__sJT_stmt.setInt(27, h26);
__sJT_stmt.setInt(28, h27);
__sJT_stmt.setInt(29, h28);
__sJT_stmt.setInt(30, h29);
__sJT_stmt.setInt(31, h30);
				__sJT_execCtx.executeUpdate();
			}
			finally
			{
				__sJT_execCtx.releaseStatement();
			}
		}
	}
	break;
	default:;
	}
	// Reads the count the shared context reports for the last statement it executed; after the
	// default case, which runs nothing, that is whatever an earlier statement left.
	retValue=execSQLJCxt.getUpdateCount();
	return retValue;
}

public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
{
	String methodName="executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

	// Same validation and tracing as executeQuery, but checkConditions receives NON_SELECT.
	checkInputGeneral(sqlNo, hostVarTypes, hostVars);
	
	if(DAConst.isTraceEnabled()){
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIACIESQLsV8cm.getSQL(sqlNo)
			+". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
	}
	checkConditions(WIACIESQLsV8cm.getSQL(sqlNo),NON_SELECT);
	
	// A body call assigns this before the method returns normally; otherwise an exception leaves
	// first.
	int retValue = -1;
		
	// The rerun follows the same rules as in executeQuery, and on success the count from the
	// second attempt is returned.
	try {
		retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
	} catch (SQLException sqlEx) { 
		// client reroute: run the statement once more
		if(sqlEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
			if(DAConst.isTraceEnabled()){
				DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
			}
			try {
				retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException e) {
				if(DAConst.isTraceEnabled()){
					DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"),
						e.getErrorCode(), e.getSQLState());
			}
			
		}else{
			if(DAConst.isTraceEnabled()){
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
			}
			// Keeps the driver's exception as the cause, together with its code and SQLState.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}		
	}
	
	if(DAConst.isTraceEnabled()){
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}
	return retValue;
}

/**
 * Execute the SQL statement in batch.
 * 
 * @param sqlNo
 *            the index number of SQL statement
 * @param hostVarTypes
 *            the type of input parameters
 * @param hostVars
 *            the input parameters
 * @throws ConnectionFailException
 * @throws OSCSQLException
 */
public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
		OSCSQLException
{
	// Unlike executeQuery and executeUpdate, this calls neither checkInputGeneral nor
	// checkConditions before the body runs.
	String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
	
	// This trace is written without checking isTraceEnabled, and it takes the statement text from
	// WIACIESQLsV8cm.
	DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIACIESQLsV8cm.getSQL(sqlNo) 
		+". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
	
	// A rerun calls the body again from its start, so every row is queued again from the first
	// one.
	try {
		executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
	} catch(SQLException sqlEx) {
		if(sqlEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
			if(DAConst.isTraceEnabled()){
				DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
			}
			try {
				executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException e) {
				if(DAConst.isTraceEnabled()){
					DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"),
						e.getErrorCode(), e.getSQLState());
			}
		} else {
			// a batch failure may carry the reroute error as its next exception
			SQLException nextSQLEx = sqlEx.getNextException();
			// With nothing chained, the outer exception is wrapped as it is.
			if(nextSQLEx==null){
				if(DAConst.isTraceEnabled()){
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}else{
				// The chained exception gets the same code and class test as a direct one, and
				// passing it leads to one rerun.
				if(nextSQLEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())){
					if(DAConst.isTraceEnabled()){
						DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
					}
					try {
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					} catch (SQLException e) {
						if(DAConst.isTraceEnabled()){
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(e, new OSCMessage("04010201"),
								e.getErrorCode(), e.getSQLState());
					}
				} else {
					// A chained exception that is not a reroute error is not thrown itself; the
					// outer sqlEx is wrapped, with its code and state.
					if(DAConst.isTraceEnabled()){
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
							sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
			}
		}
	}
	
	// Like the entry trace, this exit trace is written without checking isTraceEnabled.
	DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	return;
}

/**
 * Queues one update per row of hostVars and sends them together. SQL errors are thrown raw so
 * executeBatchUpdate can choose a rerun.
 */
private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException {	
	if(sqljCxt==null)
	{
		sqljCxt=new WIACIESQLJContextV8cm(connection);	
	}
	if(execSQLJCxt==null)
	{
		execSQLJCxt=sqljCxt.getExecutionContext();	
	}
	// Batching is switched on before the loop so the executeUpdate calls queue rows. An sqlNo
	// other than 5 queues nothing, but executeBatch still runs.
	execSQLJCxt.setBatching(true);
	// hostVars holds batchCount rows of batchLength values each
	int batchLength=hostVarTypes.length;
	// With five types and fifteen values batchCount is 3, and row i = 1 reads hostVars[5] to [9].
	// Seventeen values still give 3 rows, and the last two values are not read. An empty
	// hostVarTypes throws ArithmeticException from division by zero, and a null array throws
	// NullPointerException; neither is retried.
	int batchCount=hostVars.length/batchLength;
	switch (sqlNo)
	{
	case 5:
	{
		 // Case 5 expects five values per row: session id, index id, column id, sequence, order.
		 // The four ints are unboxed, so a null among them throws NullPointerException.
		 for(int i=0;i<batchCount;i++){				
int SESSION_ID =(Integer)hostVars[i*batchLength + 0];
int INDEX_ID =(Integer)hostVars[i*batchLength + 1];
int COLUMN_ID =(Integer)hostVars[i*batchLength + 2];
int SEQUENCE =(Integer)hostVars[i*batchLength + 3];
String ORDER =(String)hostVars[i*batchLength + 4];
				ConnectionContext __sJT_connCtx = sqljCxt;
					if(__sJT_connCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if(__sJT_execCtx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					synchronized(__sJT_execCtx)
					{
						// Entry 33, the highest profile entry used in this class.
						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIACIEStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 33);
						try
						{
							__sJT_stmt.setInt(1, SESSION_ID);
__sJT_stmt.setInt(2, INDEX_ID);
__sJT_stmt.setInt(3, COLUMN_ID);
__sJT_stmt.setInt(4, SEQUENCE);
__sJT_stmt.setString(5, ORDER);
							// With batching on, this adds the bound row to the context's batch
							// instead of running it. The rows reach the database at executeBatch
							// below.
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
		 }
	}		
	break;
	default:;
	}
	// This sends the queued rows. Batching is switched back off even if it throws.
	try {
		execSQLJCxt.executeBatch();
	} finally {
		execSQLJCxt.setBatching(false);
	}
	return;
}

public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
		Object[] outParas) throws ConnectionFailException, OSCSQLException
{
	// Every call throws the unchecked UnsupportedOperationException, so neither declared checked
	// exception is thrown and no trace is written.
	throw new UnsupportedOperationException();
}

public ResultSet getNextResultSet() throws OSCSQLException
{
	String methodName = "getNextResultSet()";
	if(DAConst.isTraceEnabled()){
		DAConst.entryTraceOnly(className, methodName, "");
	}
	
	ResultSet retValue = null;
	try
	{
		// Before the first body call, or after close, there is no context, and the method returns
		// null without touching rs.
		if (execSQLJCxt != null )
		{
			// rs takes the next result, or null when the context has none, and the method returns
			// the same value.
			rs=execSQLJCxt.getNextResultSet();
			if (rs != null)
				retValue = rs;
		}
	}
	catch (SQLException sqlEx)
	{
		if(DAConst.isTraceEnabled()){
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
		}
		// Wrapped with the driver's code and SQLState. No reroute rerun is attempted here.
		throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
				sqlEx.getErrorCode(), sqlEx.getSQLState());
	}
	
	if(DAConst.isTraceEnabled()){
		DAConst.exitTraceOnly(className, methodName, "");
	}
	return retValue;
}

/**
 * Close the SQL executor.
 */
public void close()
{
	String methodName = "close()";
	if(DAConst.isTraceEnabled()){
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
	}
	
	try {	
		// Only the wrapper result sets collected in rses are closed here. If one close() throws,
		// the ones after it are still closed, and the first failure is reported afterwards.
		SQLException closeEx = null;
		for(int i=0;i<rses.size();i++){
		  // The loop reuses the rs field as its cursor, so rs points at the last wrapper until the
		  // finally block clears it.
		  rs=(ResultSet)rses.get(i);
		  try {
		    rs.close();
		  } catch (SQLException e) {
		    if (closeEx == null) closeEx = e;
		  }
		}
		
		// Cleared even when a close failed, so a later close does not try the failed wrappers
		// again.
		rses.clear();
		// Hands the first failure to the catch below, which traces and logs it; close does not
		// pass it on to its caller.
		if (closeEx != null) throw closeEx;
	} catch (SQLException sqlEx) {
		if(DAConst.isTraceEnabled()){
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
		}
		// The warning is written when either tracing or logging is on.
		if(DAConst.isTraceEnabled()||DAConst.isLogEnabled()){
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
	}
	finally{
		// Runs whether or not closing failed. Because the context fields are nulled, the lazy
		// checks in the bodies would build new contexts from the connection field, which this also
		// nulls.
		rs = null;
		connection = null;
		sqljCxt=null;
		execSQLJCxt=null;
	}
	
	if(DAConst.isTraceEnabled()){
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}

/**
 * Shared first check for executeQuery and executeUpdate. It returns true whenever it does not
 * throw, and its callers ignore the result.
 */
private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object [] hostVars) throws OSCSQLException
{
	String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
	
	// WIACIESQLsV8cm.validate decides which sqlNo values are accepted. A rejected number throws an
	// OSCSQLException with no SQL cause.
	if (!WIACIESQLsV8cm.validate(sqlNo)) {
		if(DAConst.isTraceEnabled()){
			DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor." +
				"sqlNo is: " + sqlNo);
		}
		throw new OSCSQLException(null, new OSCMessage("04010203"));
	}

	// The lengths are compared only when both arrays are present, so one or both may be null here.
	// For every sqlNo with a case, checkInputSpecial rejects the nulls later.
	if (hostVars != null && hostVarTypes != null)
	{
		if (hostVars.length != hostVarTypes.length)
		{
			if(DAConst.isTraceEnabled()){
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
					"Length of input parameters and parameter types are not same");
			}
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
	}
	
	return true;
}

/**
 * Per-case check called at the top of each case, with the number of values that case reads.
 */
private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object [] hostVars,int hostVarnumber) throws OSCSQLException
{
	String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
	
	// Only hostVars is counted. The types array just has to be non-null, because checkInputGeneral
	// already matched its length to hostVars.
	if(hostVars != null && hostVarTypes != null){
		// Case 0 passes 4, so a call with three values throws here before any cast reaches
		// hostVars[3].
		if(hostVars.length != hostVarnumber){
			if(DAConst.isTraceEnabled()){
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
				"Input parameter's number doesn't match the host variable's number.");
			}
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}

	// Reached when either array is null, whatever the other holds.
	if(DAConst.isTraceEnabled()){
		DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
			"The parameter, which should not be null, is null.");
	}
	throw new OSCSQLException(null, new OSCMessage("04010206"));
}

/**
 * Formats ints for trace output: {5, 7} becomes "5; 7; " with a trailing separator, and null gives
 * an empty string.
 */
private String getArrayInt(int [] array)
{
	StringBuffer strBuffer=new StringBuffer();
	
	if(array==null)
	{
		return "";							
	}
	
	for(int i=0;i<array.length;i++)
	{
		strBuffer.append(String.valueOf(array[i]));
		strBuffer.append("; ");
	}
	return strBuffer.toString();
}


}
