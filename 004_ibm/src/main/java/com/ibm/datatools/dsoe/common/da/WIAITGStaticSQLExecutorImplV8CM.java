/*
 * Runs a fixed set of numbered static SQLJ statements over one database connection and returns
 * result sets or update counts. Callers pass a statement number counted from one, with parallel
 * arrays of parameter types and values. executeQuery, executeUpdate and executeBatchUpdate each
 * call a private body method that switches on the number. They retry that body once when the
 * driver reports a client reroute (-4498). Each body builds one connection context and its
 * execution context on first use and reuses them across calls, and every statement is bound and
 * run in a block synchronized on that execution context. The rs field holds the latest result set,
 * which getNextResultSet can replace and close releases together with the context.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;

/**
 * Implements BatchStaticSQLExecutor by sending each statement number to a precompiled SQLJ
 * statement. Only some numbers in 1..sqls.length have a case here; a number in that range without
 * a case runs nothing.
 */
public class WIAITGStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements BatchStaticSQLExecutor {

	private static final String className = WIAITGStaticSQLExecutorImplV8CM.class.getName();

	/**
	 * Statement texts indexed from zero while callers count from one, so statement n is sqls[n-1].
	 * executeQuery uses them for tracing and for checkConditions.
	 */
	private static final String[] sqls = WIASQLsV8CM.getSqls();
	
	/**
	 * One more than the count of SQLs. checkInputGeneral rejects any sqlNo at or above this
	 * value.
	 */
	private static final int size = sqls.length + 1;
	
	/**
	 * Statement kinds passed to the inherited checkConditions: executeQuery passes SELECT and
	 * executeUpdate passes NON_SELECT.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;
	
	/**
	 * Built from the inherited connection on first use and kept until close. All three body
	 * methods share it, so statements from different calls run through the same context.
	 */
	WIAITGV8CMSQLJContext sqljCxt = null;
	/**
	 * Execution context of sqljCxt, also built on first use. Every statement registers on it and
	 * each statement block synchronizes on it. executeUpdateBody reads its update count,
	 * getNextResultSet asks it for further result sets, and executeBatchUpdateBody switches
	 * batching on and off on it.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Result set from the latest query case or getNextResultSet call. executeQuery returns this
	 * field, so a number with no query case returns whatever an earlier call left here; close
	 * releases it.
	 */
	private java.sql.ResultSet rs;
	
	public WIAITGStaticSQLExecutorImplV8CM(){
	}
	
	/**
	 * Hands the JDBC connection to the base class; the body methods later wrap it in a connection
	 * context.
	 */
	public WIAITGStaticSQLExecutorImplV8CM(Connection conn){
		super(conn);
	}
	
	@Override
	public String getSQLStatement(int sqlNo) {
        // Turns the statement number into an array index: sqlNo 1 returns sqls[0]. This method
        // does no range check.
        return sqls[sqlNo-1];
    }
	
	/**
	 * Runs one query case chosen by sqlNo and leaves its result in rs. Each case with parameters
	 * first calls checkInputSpecial with the exact count that statement binds, then casts the
	 * values to the Java types the bind calls need; a value of another type fails with
	 * ClassCastException. Cases 35 and 52 bind nothing and skip the check, so they accept null
	 * arrays.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {

		// Builds the context pair once; later calls reuse it until close clears it.
		if(sqljCxt==null){
			sqljCxt = new WIAITGV8CMSQLJContext(connection);
		}
		if(execSQLJCxt==null){
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// The case labels are not in numeric order. Inside each case, the index passed to
		// registerStatement under profile key 0 picks the SQL that actually runs, not sqlNo.
		switch (sqlNo) {
		case 1:
			{
				// Case 1 needs six values: a String, a Timestamp, then four Strings, in the order
				// of the six bind calls below.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);
	
	                    String hv0 = (String)hostVars[0];
	                    java.sql.Timestamp hv1 = (java.sql.Timestamp)hostVars[1];
	                    String hv2 = (String)hostVars[2];
	                    String hv3 = (String)hostVars[3];
	                    String hv4 = (String)hostVars[4];
	                    String hv5 = (String)hostVars[5];
	
	{
	    // First step of case 1 runs statement 0 as an update with the six values. The query that
	    // follows binds nothing, and its result becomes rs.
	    sqlj.runtime.ConnectionContext __sJC17 = sqljCxt;
	    if (__sJC17 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE17 = execSQLJCxt;
	    if (__sJE17 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    // Synchronizing on the execution context keeps one statement's register, bind, execute and
	    // release steps from interleaving with another thread using the same context. The finally
	    // block releases the statement even when binding or execution throws.
	    synchronized (__sJE17) {
	        sqlj.runtime.profile.RTStatement __sJS17 = __sJE17.registerStatement(__sJC17, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 0);
	        try {
	            __sJS17.setString(1, hv0);
	            __sJS17.setTimestamp(2, hv1);
	            __sJS17.setString(3, hv2);
	            __sJS17.setString(4, hv3);
	            __sJS17.setString(5, hv4);
	            __sJS17.setString(6, hv5);
	            __sJE17.executeUpdate();
	        }
	        finally {
	            __sJE17.releaseStatement();
	        }
	    }
	}

					// Second step of case 1 runs statement 1 as a query with no host variables. It
					// runs only if the update above did not throw.
					sqlj.runtime.ConnectionContext __sJC14 = sqljCxt;
					if (__sJC14 == null)
					    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					sqlj.runtime.ExecutionContext __sJE14 = execSQLJCxt;
					if (__sJE14 == null)
					    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					WIAITGV8CMIter1 __sJT14;
					synchronized (__sJE14) {
					    __sJE14.registerStatement(__sJC14, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 1);
					    try {
					        __sJT14 = new WIAITGV8CMIter1(__sJE14.executeQuery(), __sJE14.getFetchSize(), __sJE14.getMaxRows());
					    }
					    finally {
					        __sJE14.releaseStatement();
					    }
					}
					// Only the iterator's JDBC result set is kept; callers read rows from rs
					// directly.
					rs = __sJT14.getResultSet();

				}break;
		// Case 34 takes one Integer and unboxes it with intValue, so a null element throws
		// NullPointerException before anything runs.
		case 34:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC28 = sqljCxt;
	    if (__sJC28 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE28 = execSQLJCxt;
	    if (__sJE28 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter2 iter28;
	    synchronized (__sJE28) {
	        sqlj.runtime.profile.RTStatement __sJS28 = __sJE28.registerStatement(__sJC28, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 2);
	        try {
	            __sJS28.setInt(1, hv0);
	            iter28 = new WIAITGV8CMIter2(__sJE28.executeQuery(), __sJE28.getFetchSize(), __sJE28.getMaxRows());
	        }
	        finally {
	            __sJE28.releaseStatement();
	        }
	    }
	    rs = iter28.getResultSet();
	}

				}break;
		// Case 35 binds no values and does no input check, so hostVars and hostVarTypes may be
		// null here.
		case 35:
			{
				
	{
	    sqlj.runtime.ConnectionContext __sJC39 = sqljCxt;
	    if (__sJC39 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE39 = execSQLJCxt;
	    if (__sJE39 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter3 iter39;
	    synchronized (__sJE39) {
	        __sJE39.registerStatement(__sJC39, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 3);
	        try {
	            iter39 = new WIAITGV8CMIter3(__sJE39.executeQuery(), __sJE39.getFetchSize(), __sJE39.getMaxRows());
	        }
	        finally {
	            __sJE39.releaseStatement();
	        }
	    }
	    rs = iter39.getResultSet();
	}

				}break;
		// Cases 38, 39 and 40 each take one Integer and bind that same value to three markers; for
		// hostVars {7}, markers 1, 2 and 3 all receive 7. They run statements 5, 6 and 4.
		case 38:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC52 = sqljCxt;
	    if (__sJC52 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE52 = execSQLJCxt;
	    if (__sJE52 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    // Cases 38 and 39 use the same iterator type, WIAITGV8CMIter5, though they run different
	    // statements, 5 and 6.
	    WIAITGV8CMIter5 iter52;
	    synchronized (__sJE52) {
	        sqlj.runtime.profile.RTStatement __sJS52 = __sJE52.registerStatement(__sJC52, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 5);
	        try {
	            __sJS52.setInt(1, hv0);
	            __sJS52.setInt(2, hv0);
	            __sJS52.setInt(3, hv0);
	            iter52 = new WIAITGV8CMIter5(__sJE52.executeQuery(), __sJE52.getFetchSize(), __sJE52.getMaxRows());
	        }
	        finally {
	            __sJE52.releaseStatement();
	        }
	    }
	    rs = iter52.getResultSet();
	}

				}break;
		case 39:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC65 = sqljCxt;
	    if (__sJC65 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE65 = execSQLJCxt;
	    if (__sJE65 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter5 iter65;
	    synchronized (__sJE65) {
	        sqlj.runtime.profile.RTStatement __sJS65 = __sJE65.registerStatement(__sJC65, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 6);
	        try {
	            __sJS65.setInt(1, hv0);
	            __sJS65.setInt(2, hv0);
	            __sJS65.setInt(3, hv0);
	            iter65 = new WIAITGV8CMIter5(__sJE65.executeQuery(), __sJE65.getFetchSize(), __sJE65.getMaxRows());
	        }
	        finally {
	            __sJE65.releaseStatement();
	        }
	    }
	    rs = iter65.getResultSet();
	}

				}break;
		case 40:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC70 = sqljCxt;
	    if (__sJC70 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE70 = execSQLJCxt;
	    if (__sJE70 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter4 iter70;
	    synchronized (__sJE70) {
	        sqlj.runtime.profile.RTStatement __sJS70 = __sJE70.registerStatement(__sJC70, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 4);
	        try {
	            __sJS70.setInt(1, hv0);
	            __sJS70.setInt(2, hv0);
	            __sJS70.setInt(3, hv0);
	            iter70 = new WIAITGV8CMIter4(__sJE70.executeQuery(), __sJE70.getFetchSize(), __sJE70.getMaxRows());
	        }
	        finally {
	            __sJE70.releaseStatement();
	        }
	    }
	    rs = iter70.getResultSet();
	}

				}break;
		// Cases 53 and 54 each bind their one Integer once, into statements 9 and 10.
		case 53:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC78 = sqljCxt;
	    if (__sJC78 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE78 = execSQLJCxt;
	    if (__sJE78 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter7 iter78;
	    synchronized (__sJE78) {
	        sqlj.runtime.profile.RTStatement __sJS78 = __sJE78.registerStatement(__sJC78, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 9);
	        try {
	            __sJS78.setInt(1, hv0);
	            iter78 = new WIAITGV8CMIter7(__sJE78.executeQuery(), __sJE78.getFetchSize(), __sJE78.getMaxRows());
	        }
	        finally {
	            __sJE78.releaseStatement();
	        }
	    }
	    rs = iter78.getResultSet();
	}
				
				}break;
		// Case 57 binds its one Integer to three markers of statement 7.
		case 57:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	{
	    sqlj.runtime.ConnectionContext __sJC91 = sqljCxt;
	    if (__sJC91 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE91 = execSQLJCxt;
	    if (__sJE91 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter9 iter91;
	    synchronized (__sJE91) {
	        sqlj.runtime.profile.RTStatement __sJS91 = __sJE91.registerStatement(__sJC91, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 7);
	        try {
	            __sJS91.setInt(1, hv0);
	            __sJS91.setInt(2, hv0);
	            __sJS91.setInt(3, hv0);
	            iter91 = new WIAITGV8CMIter9(__sJE91.executeQuery(), __sJE91.getFetchSize(), __sJE91.getMaxRows());
	        }
	        finally {
	            __sJE91.releaseStatement();
	        }
	    }
	    rs = iter91.getResultSet();
	}
												
				}break;
		case 54:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC104 = sqljCxt;
	    if (__sJC104 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE104 = execSQLJCxt;
	    if (__sJE104 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter8 iter104;
	    synchronized (__sJE104) {
	        sqlj.runtime.profile.RTStatement __sJS104 = __sJE104.registerStatement(__sJC104, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 10);
	        try {
	            __sJS104.setInt(1, hv0);
	            iter104 = new WIAITGV8CMIter8(__sJE104.executeQuery(), __sJE104.getFetchSize(), __sJE104.getMaxRows());
	        }
	        finally {
	            __sJE104.releaseStatement();
	        }
	    }
	    rs = iter104.getResultSet();
	}

				}break;
		// Case 52, like case 35, binds nothing and skips checkInputSpecial.
		case 52:
			{
	{
	    sqlj.runtime.ConnectionContext __sJC130 = sqljCxt;
	    if (__sJC130 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE130 = execSQLJCxt;
	    if (__sJE130 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter6 iter130;
	    synchronized (__sJE130) {
	        __sJE130.registerStatement(__sJC130, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 8);
	        try {
	            iter130 = new WIAITGV8CMIter6(__sJE130.executeQuery(), __sJE130.getFetchSize(), __sJE130.getMaxRows());
	        }
	        finally {
	            __sJE130.releaseStatement();
	        }
	    }
	    rs = iter130.getResultSet();
	}

				}break;
		// Case 66 repeats its one Integer across ten markers of statement 11. If that statement's
		// marker count changes, this list of bind calls must change with it.
		case 66:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	
	                    int hv0 = ((Integer)hostVars[0]).intValue();
	
	{
	    sqlj.runtime.ConnectionContext __sJC143 = sqljCxt;
	    if (__sJC143 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE143 = execSQLJCxt;
	    if (__sJE143 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    WIAITGV8CMIter10 iter143;
	    synchronized (__sJE143) {
	        sqlj.runtime.profile.RTStatement __sJS143 = __sJE143.registerStatement(__sJC143, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 11);
	        try {
	            __sJS143.setInt(1, hv0);
	            __sJS143.setInt(2, hv0);
	            __sJS143.setInt(3, hv0);
	            __sJS143.setInt(4, hv0);
	            __sJS143.setInt(5, hv0);
	            __sJS143.setInt(6, hv0);
	            __sJS143.setInt(7, hv0);
	            __sJS143.setInt(8, hv0);
	            __sJS143.setInt(9, hv0);
	            __sJS143.setInt(10, hv0);
	            iter143 = new WIAITGV8CMIter10(__sJE143.executeQuery(), __sJE143.getFetchSize(), __sJE143.getMaxRows());
	        }
	        finally {
	            __sJE143.releaseStatement();
	        }
	    }
	    rs = iter143.getResultSet();
	}
				}break;
		// An unmatched number runs nothing and leaves rs as it was, so executeQuery returns the
		// previous result set or null.
		default:
				break;
		}
		
	}//end of executeQueryBody(sqlNo, hostVarTypes, hostVars)
	

	
	/**
	 * Validates the number and array lengths, traces the statement, checks it as a SELECT, then
	 * runs the query body. A SQLException is retried once, and only when its code is -4498 and its
	 * class is a client reroute exception. Otherwise, or if the retry also fails, it is wrapped in
	 * an OSCSQLException with message 04010201 plus the driver's error code and SQL state. Returns
	 * the rs field that the body set.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Runs before the trace, which reads sqls[sqlNo-1], so any number at or above size is
		// rejected before that lookup.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if(DAConst.isTraceEnabled()){
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo-1] 
			                                     + ". Parameters: " + this.getArrayString(hostVars)
			                                     +". Parameter types: " + getArrayString(hostVarTypes));
		}
		
		// The inherited checkConditions gets the statement text and the SELECT kind before
		// anything runs on the database.
		this.checkConditions(sqls[sqlNo-1], SELECT);
		
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// on a client reroute (-4498) the statement is run once more
			if((sqlEx.getErrorCode()==-4498) && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try{
					// The retry reuses the sqljCxt and execSQLJCxt built on the first attempt.
					this.executeQueryBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			else{
				// Failures other than a client reroute are traced, then wrapped and thrown without
				// a retry.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		if(DAConst.isTraceEnabled()){
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		// Returns the shared field, which a later executeQuery or getNextResultSet call
		// overwrites.
		return rs;

	}//end of executeQuery(sqlNo, hostVar)

	
	/**
	 * sqlNo must stay below size, which is the number of SQLs plus one. Callers index sqls with
	 * sqlNo-1. When both arrays are non-null, their lengths must match. When either array is null,
	 * this check passes, and per-statement checks decide later.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException{
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Example: with 70 SQLs, size is 71, so sqlNo 70 passes and 71 fails with message
		// 04010203.
		if (sqlNo >= size){
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// Lengths are compared only when both arrays are present; values {1, 2} with a single type
		// fail with 04010204.
		if(hostVars!=null && hostVarTypes!=null){
			int lengthOfHostVars = hostVars.length;
			int lengthOfHostVarTypes = hostVarTypes.length;
			if(lengthOfHostVars!=lengthOfHostVarTypes){
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}
		return true;
		
	}
	
	/**
	 * Requires both arrays to be non-null and hostVars to hold exactly hostVarnumber values. Only
	 * hostVars is counted here; on the executeQuery and executeUpdate paths, checkInputGeneral has
	 * already matched the two lengths. A null array fails with 04010206 and a wrong count with
	 * 04010205; case 18 expects 4, so a three-value array is rejected before any cast. Returns
	 * true whenever it does not throw.
	 */
	private boolean checkInputSpecial(int sqlNo,ParaType[] hostVarTypes, Object[] hostVars,int hostVarnumber) throws OSCSQLException{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if(hostVars!=null && hostVarTypes!=null){
			if(hostVars.length != hostVarnumber){
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage("04010205"));
			}
			return true;
		}
		else{
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
	}
	
	/**
	 * execute one SQL statement in the batch
	 * @param sqlNo sql no
	 * @param hostVarTypes the types of the host variables
	 * @param hostVars a list of parameters, which are in the form of array
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {

		// Unlike executeQuery and executeUpdate, this path calls neither checkInputGeneral nor
		// checkConditions before running; the trace reads sqls[sqlNo-1] directly.
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if(DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo-1] 
			                      + ". Parameters: " + this.getArrayString(hostVars)
			                      +". Parameter types: " + getArrayString(hostVarTypes));
		}
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);	 
		} catch (SQLException sqlEx) {
			// on a client reroute (-4498), also when chained, the batch is run once more
			if(sqlEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
				try{
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}	
			}
			else
			{
				// A batch failure may carry the reroute as a chained exception rather than on the
				// top one, so the first chained exception is checked. If there is none, or it is
				// not a -4498 client reroute, the top exception is wrapped and thrown.
				SQLException nextSQLEx = sqlEx.getNextException();
				if(nextSQLEx==null){
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());	
				}
				if(nextSQLEx.getErrorCode()!=-4498 || !DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString()))
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
				else{
					if(DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
					try{
						// This retry runs every row of the batch again, because the body rebuilds
						// the whole batch from hostVars.
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					}
					catch (SQLException e) {
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
					}
				}
			}
		}
		// Reached only when the first run or a retry finished without an exception.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

	}

	/**
	 * Runs the rows for one batch statement on the shared execution context. Batching is switched
	 * on before any row is bound and switched off after executeBatch or when the body fails, so each executeUpdate
	 * inside the loop queues its row and sends nothing on its own.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException {

		// Creates the contexts before batching is switched on, because batching is set on the
		// execution context.
		if(sqljCxt==null){
			sqljCxt = new WIAITGV8CMSQLJContext(connection);
		}
		if(execSQLJCxt==null){
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// Set before the try, so the finally block turns batching off on every exit from the body.
		execSQLJCxt.setBatching(true);
		try {
		
		// hostVars holds batchCount rows of batchLength values each
		int batchLength = hostVarTypes.length;
		// Integer division. With two types per row, six values give three rows at offsets 0, 2 and
		// 4; seven values also give three rows, and the last value is never read. An empty
		// hostVarTypes makes this division throw ArithmeticException, and a null array throws
		// NullPointerException. Neither is a SQLException, so the retry logic in
		// executeBatchUpdate does not handle them.
		int batchCount = hostVars.length / batchLength;
		
		switch (sqlNo) {
		
		// Case 68 reads each row as (Integer, String) and binds the two in swapped order: the
		// String to marker 1 and the Integer to marker 2 of statement 13. Row {5, "x"} binds "x"
		// first, then 5.
		case 68:
			{
			for(int i=0; i<batchCount; i++) {
		    
			    int ID = ((Integer)hostVars[i*batchLength + 0]).intValue();
			    String REASON = (String)hostVars[i*batchLength + 1];
			    {
			        sqlj.runtime.ConnectionContext __sJC1363 = sqljCxt;
			        if (__sJC1363 == null)
			            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			        sqlj.runtime.ExecutionContext __sJE1363 = execSQLJCxt;
			        if (__sJE1363 == null)
			            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			        synchronized (__sJE1363) {
			            sqlj.runtime.profile.RTStatement __sJS1363 = __sJE1363.registerStatement(__sJC1363, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 13);
			            try {
			                __sJS1363.setString(1, REASON);
			                __sJS1363.setInt(2, ID);
			                __sJE1363.executeUpdate();
			            }
			            finally {
			                __sJE1363.releaseStatement();
			            }
			        }
			    }
				}
			}break;
		// Case 67 reads each row as (Integer, Double) and binds the Double first, as marker 1 of
		// statement 12, and the Integer as marker 2.
		case 67:
			{
			for(int i=0; i<batchCount; i++) {
		    
			    int STATSROWA = ((Integer)hostVars[i*batchLength + 0]).intValue();
			    double DATA_ID = ((Double)hostVars[i*batchLength + 1]).doubleValue();
			    {
			        sqlj.runtime.ConnectionContext __sJC1377 = sqljCxt;
			        if (__sJC1377 == null)
			            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			        sqlj.runtime.ExecutionContext __sJE1377 = execSQLJCxt;
			        if (__sJE1377 == null)
			            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			        synchronized (__sJE1377) {
			            sqlj.runtime.profile.RTStatement __sJS1377 = __sJE1377.registerStatement(__sJC1377, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 12);
			            try {
			                __sJS1377.setDouble(1, DATA_ID);
			                __sJS1377.setInt(2, STATSROWA);
			                __sJE1377.executeUpdate();
			            }
			            finally {
			                __sJE1377.releaseStatement();
			            }
			        }
			    }
				}
			}break;
		// An unmatched number queues no rows, yet executeBatch below still runs on the context.
		default:
				break;
		
		}//end switch
		
		// Sends every queued row in one call; a failure here is a SQLException and reaches the
		// retry logic in executeBatchUpdate.
		execSQLJCxt.executeBatch();
		} finally {
			execSQLJCxt.setBatching(false);
		}
	}
	
	
	/**
	 * Runs one update case chosen by sqlNo and returns the update count that the execution context
	 * reports afterwards. retValue starts at -1 but is replaced by getUpdateCount whenever the
	 * switch finishes without an exception.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException{

		int retValue = -1;
		if(sqljCxt==null){
			sqljCxt = new WIAITGV8CMSQLJContext(connection);
		}
		if(execSQLJCxt==null){
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		switch (sqlNo) {
		   case 17:
					{
						// Case 17 takes 29 values in a fixed layout: an Integer, a String, then a
						// mix of Strings, Integers and one Double at index 19. Only index 0 is
						// unboxed. The other Integer and Double values stay boxed and go through
						// setIntWrapper or setDoubleWrapper, so those elements may be null, while
						// a null at index 0 throws NullPointerException.
						checkInputSpecial(sqlNo, hostVarTypes, hostVars, 29);
	
						int hv0 = ((Integer)hostVars[0]).intValue();
		                String hv1 = (String)hostVars[1];
		                Integer hv2 = ((Integer)hostVars[2]);
		                Integer hv3 = ((Integer)hostVars[3]);
		                Integer hv4 = ((Integer)hostVars[4]);
		                String hv5 = (String)hostVars[5];
		                String hv6 = (String)hostVars[6];
		                String hv7 = (String)hostVars[7];
		                Integer hv8 = ((Integer)hostVars[8]);
		                Integer hv9 = ((Integer)hostVars[9]);
		                Integer hv10 = ((Integer)hostVars[10]);
		                Integer hv11 = ((Integer)hostVars[11]);
		                String hv12 = (String)hostVars[12];
		                Integer hv13 = ((Integer)hostVars[13]);
		                String hv14 = (String)hostVars[14];
		                String hv15 = (String)hostVars[15];
		                String hv16 = (String)hostVars[16];
		                Integer hv17 = ((Integer)hostVars[17]);
		                Integer hv18 = ((Integer)hostVars[18]);
		                Double hv19 = ((Double)hostVars[19]);
		                Integer hv20 = ((Integer)hostVars[20]);
		                Integer hv21 = ((Integer)hostVars[21]);
		                Integer hv22 = ((Integer)hostVars[22]);
		                String hv23 = (String)hostVars[23];
		                Integer hv24 = ((Integer)hostVars[24]);
		                Integer hv25 = ((Integer)hostVars[25]);
		                Integer hv26 = ((Integer)hostVars[26]);
		                Integer hv27 = ((Integer)hostVars[27]);
		                Integer hv28 = ((Integer)hostVars[28]);
		
		{
		    sqlj.runtime.ConnectionContext __sJC161 = sqljCxt;
		    if (__sJC161 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		    sqlj.runtime.ExecutionContext __sJE161 = execSQLJCxt;
		    if (__sJE161 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		    synchronized (__sJE161) {
		        // Binds in array order, value i to marker i+1, into statement 14.
		        sqlj.runtime.profile.RTStatement __sJS161 = __sJE161.registerStatement(__sJC161, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 14);
		        try {
		            __sJS161.setInt(1, hv0);
		            __sJS161.setString(2, hv1);
		            __sJS161.setIntWrapper(3, hv2);
		            __sJS161.setIntWrapper(4, hv3);
		            __sJS161.setIntWrapper(5, hv4);
		            __sJS161.setString(6, hv5);
		            __sJS161.setString(7, hv6);
		            __sJS161.setString(8, hv7);
		            __sJS161.setIntWrapper(9, hv8);
		            __sJS161.setIntWrapper(10, hv9);
		            __sJS161.setIntWrapper(11, hv10);
		            __sJS161.setIntWrapper(12, hv11);
		            __sJS161.setString(13, hv12);
		            __sJS161.setIntWrapper(14, hv13);
		            __sJS161.setString(15, hv14);
		            __sJS161.setString(16, hv15);
		            __sJS161.setString(17, hv16);
		            __sJS161.setIntWrapper(18, hv17);
		            __sJS161.setIntWrapper(19, hv18);
		            __sJS161.setDoubleWrapper(20, hv19);
		            __sJS161.setIntWrapper(21, hv20);
		            __sJS161.setIntWrapper(22, hv21);
		            __sJS161.setIntWrapper(23, hv22);
		            __sJS161.setString(24, hv23);
		            __sJS161.setIntWrapper(25, hv24);
		            __sJS161.setIntWrapper(26, hv25);
		            __sJS161.setIntWrapper(27, hv26);
		            __sJS161.setIntWrapper(28, hv27);
		            __sJS161.setIntWrapper(29, hv28);
		            __sJE161.executeUpdate();
		        }
		        finally {
		            __sJE161.releaseStatement();
		        }
		    }
		}
		
			}break;
					
		case 18:
			{
				// Case 18 takes an Integer and three Strings and binds them in array order into
				// statement 15.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

		                int hv0 = ((Integer)hostVars[0]).intValue();
		                String hv1 = (String)hostVars[1];
		                String hv2 = (String)hostVars[2];
		                String hv3 = (String)hostVars[3];

		{
		    sqlj.runtime.ConnectionContext __sJC174 = sqljCxt;
		    if (__sJC174 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		    sqlj.runtime.ExecutionContext __sJE174 = execSQLJCxt;
		    if (__sJE174 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		    synchronized (__sJE174) {
		        sqlj.runtime.profile.RTStatement __sJS174 = __sJE174.registerStatement(__sJC174, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 15);
		        try {
		            __sJS174.setInt(1, hv0);
		            __sJS174.setString(2, hv1);
		            __sJS174.setString(3, hv2);
		            __sJS174.setString(4, hv3);
		            __sJE174.executeUpdate();
		        }
		        finally {
		            __sJE174.releaseStatement();
		        }
		    }
		}
		
			}break;
			
		case 58:
			{
				// Case 58 takes a String then an Integer, bound in that order into statement 20.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
	
		                String hv0 = (String)hostVars[0];
		                int hv1 = ((Integer)hostVars[1]).intValue();
		{
		    sqlj.runtime.ConnectionContext __sJC188 = sqljCxt;
		    if (__sJC188 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		    sqlj.runtime.ExecutionContext __sJE188 = execSQLJCxt;
		    if (__sJE188 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		    synchronized (__sJE188) {
		        sqlj.runtime.profile.RTStatement __sJS188 = __sJE188.registerStatement(__sJC188, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 20);
		        try {
		            __sJS188.setString(1, hv0);
		            __sJS188.setInt(2, hv1);
		            __sJE188.executeUpdate();
		        }
		        finally {
		            __sJE188.releaseStatement();
		        }
		    }
		}
		
			}break;
					
		// Case 36 binds nothing and skips checkInputSpecial, so its arrays may be null; its update
		// count still comes from getUpdateCount below.
		case 36:
			{
				
		{
		    sqlj.runtime.ConnectionContext __sJC196 = sqljCxt;
		    if (__sJC196 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		    sqlj.runtime.ExecutionContext __sJE196 = execSQLJCxt;
		    if (__sJE196 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		    synchronized (__sJE196) {
		        __sJE196.registerStatement(__sJC196, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 18);
		        try {
		            __sJE196.executeUpdate();
		        }
		        finally {
		            __sJE196.releaseStatement();
		        }
		    }
		}
		
			}break;		
				
		case 19:
			{
				// Case 19 uses the same four-value layout as case 18 but binds the Integer last.
				// For hostVars {3, "a", "b", "c"}, markers 1 to 3 get "a", "b", "c" and marker 4
				// gets 3, in statement 16.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

		                int hv0 = ((Integer)hostVars[0]).intValue();
		                String hv1 = (String)hostVars[1];
		                String hv2 = (String)hostVars[2];
		                String hv3 = (String)hostVars[3];

		{
		    sqlj.runtime.ConnectionContext __sJC203 = sqljCxt;
		    if (__sJC203 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		    sqlj.runtime.ExecutionContext __sJE203 = execSQLJCxt;
		    if (__sJE203 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		    synchronized (__sJE203) {
		        sqlj.runtime.profile.RTStatement __sJS203 = __sJE203.registerStatement(__sJC203, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 16);
		        try {
		            __sJS203.setString(1, hv1);
		            __sJS203.setString(2, hv2);
		            __sJS203.setString(3, hv3);
		            __sJS203.setInt(4, hv0);
		            __sJE203.executeUpdate();
		        }
		        finally {
		            __sJE203.releaseStatement();
		        }
		    }
		}
		
			}break;
			
							
		case 37:
			{
				// Case 37 takes the same 29-value layout as case 17. It binds indexes 2 through 28
				// to markers 1 through 27, and moves the first two values, the Integer and the
				// String, to markers 28 and 29 of statement 19. One array built for case 17
				// therefore also fits case 37.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 29);
	
		                int hv0 = ((Integer)hostVars[0]).intValue();
		                String hv1 = (String)hostVars[1];
		                Integer hv2 = ((Integer)hostVars[2]);
		                Integer hv3 = ((Integer)hostVars[3]);
		                Integer hv4 = ((Integer)hostVars[4]);
		                String hv5 = (String)hostVars[5];
		                String hv6 = (String)hostVars[6];
		                String hv7 = (String)hostVars[7];
		                Integer hv8 = ((Integer)hostVars[8]);
		                Integer hv9 = ((Integer)hostVars[9]);
		                Integer hv10 = ((Integer)hostVars[10]);
		                Integer hv11 = ((Integer)hostVars[11]);
		                String hv12 = (String)hostVars[12];
		                Integer hv13 = ((Integer)hostVars[13]);
		                String hv14 = (String)hostVars[14];
		                String hv15 = (String)hostVars[15];
		                String hv16 = (String)hostVars[16];
		                Integer hv17 = ((Integer)hostVars[17]);
		                Integer hv18 = ((Integer)hostVars[18]);
		                Double hv19 = ((Double)hostVars[19]);
		                Integer hv20 = ((Integer)hostVars[20]);
		                Integer hv21 = ((Integer)hostVars[21]);
		                Integer hv22 = ((Integer)hostVars[22]);
		                String hv23 = (String)hostVars[23];
		                Integer hv24 = ((Integer)hostVars[24]);
		                Integer hv25 = ((Integer)hostVars[25]);
		                Integer hv26 = ((Integer)hostVars[26]);
		                Integer hv27 = ((Integer)hostVars[27]);
		                Integer hv28 = ((Integer)hostVars[28]);
		{
		    sqlj.runtime.ConnectionContext __sJC213 = sqljCxt;
		    if (__sJC213 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
		    sqlj.runtime.ExecutionContext __sJE213 = execSQLJCxt;
		    if (__sJE213 == null)
		        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
		    synchronized (__sJE213) {
		        sqlj.runtime.profile.RTStatement __sJS213 = __sJE213.registerStatement(__sJC213, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 19);
		        try {
		            __sJS213.setIntWrapper(1, hv2);
		            __sJS213.setIntWrapper(2, hv3);
		            __sJS213.setIntWrapper(3, hv4);
		            __sJS213.setString(4, hv5);
		            __sJS213.setString(5, hv6);
		            __sJS213.setString(6, hv7);
		            __sJS213.setIntWrapper(7, hv8);
		            __sJS213.setIntWrapper(8, hv9);
		            __sJS213.setIntWrapper(9, hv10);
		            __sJS213.setIntWrapper(10, hv11);
		            __sJS213.setString(11, hv12);
		            __sJS213.setIntWrapper(12, hv13);
		            __sJS213.setString(13, hv14);
		            __sJS213.setString(14, hv15);
		            __sJS213.setString(15, hv16);
		            __sJS213.setIntWrapper(16, hv17);
		            __sJS213.setIntWrapper(17, hv18);
		            __sJS213.setDoubleWrapper(18, hv19);
		            __sJS213.setIntWrapper(19, hv20);
		            __sJS213.setIntWrapper(20, hv21);
		            __sJS213.setIntWrapper(21, hv22);
		            __sJS213.setString(22, hv23);
		            __sJS213.setIntWrapper(23, hv24);
		            __sJS213.setIntWrapper(24, hv25);
		            __sJS213.setIntWrapper(25, hv26);
		            __sJS213.setIntWrapper(26, hv27);
		            __sJS213.setIntWrapper(27, hv28);
		            __sJS213.setInt(28, hv0);
		            __sJS213.setString(29, hv1);
		            __sJE213.executeUpdate();
		        }
		        finally {
		            __sJE213.releaseStatement();
		        }
		    }
		}
		
			}break;
					
		case 20:
			{
				// Case 20 takes one Integer for the single marker of statement 17.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	                int hv0 = ((Integer)hostVars[0]).intValue();
	{
	    sqlj.runtime.ConnectionContext __sJC236 = sqljCxt;
	    if (__sJC236 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
	    sqlj.runtime.ExecutionContext __sJE236 = execSQLJCxt;
	    if (__sJE236 == null)
	        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
	    synchronized (__sJE236) {
	        sqlj.runtime.profile.RTStatement __sJS236 = __sJE236.registerStatement(__sJC236, WIAITGStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 17);
	        try {
	            __sJS236.setInt(1, hv0);
	            __sJE236.executeUpdate();
	        }
	        finally {
	            __sJE236.releaseStatement();
	        }
	    }
	}
				
			}break;
		// An unmatched number runs nothing; the count read below then reflects whatever the
		// execution context last recorded.
		default:
				break;
		}

		
		// Reads the count of the statement just run on the shared execution context, so it must be
		// read before any other statement runs on that context.
		retValue = execSQLJCxt.getUpdateCount();
		
	return retValue;
	}
	
	
	/**
	 * Follows the same flow as executeQuery but checks the statement as NON_SELECT and returns the
	 * body's update count. The statement text for tracing and checkConditions comes from
	 * WIASQLs.getSQL(sqlNo), not from the sqls array.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if(DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo) 
			                      + ". Parameters: " + this.getArrayString(hostVars) 
			                      +". Parameter types: " + getArrayString(hostVarTypes));
		}
	this.checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);
			// The -1 start value is never returned: either the body supplies a count or an
			// exception ends the method.
			int retValue = -1;
			try {
				retValue = this.executeUpdateBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException sqlEx) {
				// on a client reroute (-4498) the statement is run once more
				if(sqlEx.getErrorCode() == -4498 &&(DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
				{
					if(DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
					try{
						 retValue = this.executeUpdateBody(sqlNo, hostVarTypes, hostVars);
					}
					catch (SQLException e) {
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
					}
				}
				else{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),sqlEx.getSQLState());	
				}
			}
		if(DAConst.isTraceEnabled()){
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		return retValue;	
	} 
	
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		// not supported by this executor
		throw new UnsupportedOperationException();
	}

	
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		if(DAConst.isTraceEnabled()){
			DAConst.entryTraceOnly(className, methodName, "");
		}
		ResultSet retValue = null;
		try{
			// Returns null without touching rs when no execution context exists yet. Otherwise rs
			// takes the context's next result set, and becomes null once none remain.
			if(execSQLJCxt!=null && (rs = execSQLJCxt.getNextResultSet())!=null){
				retValue = rs;
			}
		}
		catch (SQLException sqlEx) {
			if(DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// A driver failure is wrapped with message 04010201, the same message the execute
			// methods use.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		
		if(DAConst.isTraceEnabled()){
			DAConst.exitTraceOnly(className, methodName, "");
		}
		return retValue;
		
	}
	
	/**
	 * Closes the result set, then the connection context, and clears every shared field whatever
	 * happens. The inner finally closes the context even when closing rs throws. close(false)
	 * closes the SQLJ context but leaves the underlying JDBC connection open. Any SQLException is
	 * traced and logged as a warning, not thrown.
	 */
	@Override
	public void close(){
		String methodName = "close()";
		if(DAConst.isTraceEnabled()){
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		}
		
		try {
			try {
				if(rs!=null){
					rs.close();
				}
			} finally {
				if(sqljCxt!=null){
					sqljCxt.close(false);
				}
			}
		} catch (SQLException sqlEx){
			if(DAConst.isTraceEnabled()){
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			}
			if(DAConst.isTraceEnabled() || DAConst.isLogEnabled()){
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
			}
		} finally{
			// Also clears the inherited connection, so close should be the last call made on this
			// executor.
			rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}
		
		if(DAConst.isTraceEnabled()){
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		}
	
	}

	
}//end of class
