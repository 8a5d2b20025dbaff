/*
 * Runs a fixed, numbered set of SQL statements from WQASQLs over a WQASQLJContext and its
 * ExecutionContext, both built lazily and shared by every call until close() clears them. Callers
 * pass a statement number plus positional host variables: executeQuery handles numbers 0 to 6 and
 * executeUpdate handles 7, 8, 9, 11, 14, 16 and 17. Each of these two methods validates the
 * number, runs the inherited condition check, executes the matching case, and retries once on
 * error code -4498 before wrapping failures in OSCSQLException. The last query's ResultSet is kept
 * in a field so that getNextResultSet can advance it and close() can release it. Batching uses the
 * order startBatch, then update calls, then executeBatch, which saves and later restores the
 * connection's auto-commit setting.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

public class WQAStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor
{
    private final static String className = WQAStaticSQLExecutorImpl.class.getName();

    /**
     * Statement texts indexed by sqlNo; getSQLStatement, the query trace and the upper bound
     * checked in checkInputGeneral (size) all read from this array.
     */
    private final static String[] sqls = WQASQLs.getSqls();
    private static final int size = sqls.length;
    

    /**
     * Statement kinds passed to the inherited checkConditions: executeQuery passes SELECT and
     * executeUpdate passes NON_SELECT.
     */
    private static int SELECT = 1;

    private static int NON_SELECT = 2;

    private static int STORED_PROC = 3;
    
    /**
     * Created on first use from the inherited connection and reused by every later statement and
     * batch call; close() sets both back to null.
     */
    WQASQLJContext sqljCxt = null;
    ExecutionContext execSQLJCxt = null;
    
    /**
     * Auto-commit value saved by startBatch and written back by executeBatch; it holds false until
     * startBatch has run.
     */
    private boolean autoCommit;
    
    /**
     * Result set of the most recent query; getNextResultSet replaces it and close() closes it.
     */
    private ResultSet rs;

    /**
     * Default constructor.
     */
    public WQAStaticSQLExecutorImpl()
    {
    }

    /**
     * Constructor with a given connection.
     * 
     * @param conn
     *            the given connection
     */
    public WQAStaticSQLExecutorImpl(Connection conn)
    {
        super(conn);
    }

    @Override
    public String getSQLStatement(int sqlNo)
    {
    
        // Unlike the execute methods, this performs no range check, so a number outside the array
        // throws ArrayIndexOutOfBoundsException.
        return sqls[sqlNo];
    }

    /**
     * Runs query number sqlNo and leaves its result in rs instead of returning it. Host variables
     * are read by position and cast to the type each case expects, so a wrongly typed entry fails
     * with ClassCastException before anything is sent; hostVarTypes is not consulted here. For
     * every query, the profile entry index passed to registerStatement equals sqlNo. A number with
     * no case falls to default and runs nothing, so rs keeps whatever the previous query left in
     * it.
     */
    private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
        throws SQLException, OSCSQLException
    {
        // Whichever statement runs first creates the contexts from the current connection; later
        // calls reuse them.
        if (sqljCxt == null)
            sqljCxt = new WQASQLJContext(connection);
        if (execSQLJCxt == null)
            execSQLJCxt = sqljCxt.getExecutionContext();
        
        switch (sqlNo) {		
            case 0: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                {
					
						// Registration and binding happen under a lock on the execution context.
						// releaseStatement runs in finally, so the statement is freed even when
						// binding or execution throws. The iterator wraps the result with the
						// context's fetch size and max-rows settings.
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter0 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); iter=new WQAIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						// Only the underlying ResultSet is kept; the typed iterator object is
						// dropped.
						rs=iter.getResultSet();
					
                }
            }
            break; 
            
            // Twelve host variables fill thirteen markers, because SESSIONID is bound both first
            // and last, at markers 1 and 13.
            case 1: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                String SH = (String) hostVars[1];
                String SM = (String) hostVars[2];
                String SL = (String) hostVars[3];
                String RLF = (String) hostVars[4];
                String RLA = (String) hostVars[5];
                String CH = (String) hostVars[6];
                String CM = (String) hostVars[7];
                String CL = (String) hostVars[8];
                String RTG = (String) hostVars[9];
                String RTS = (String) hostVars[10];
                Integer MINIMALWARNINGS = (Integer) hostVars[11];
                {
					
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter1 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); __sJT_stmt.setString(2, SH); __sJT_stmt.setString(3, SM); __sJT_stmt.setString(4, SL); __sJT_stmt.setString(5, RLF); __sJT_stmt.setString(6, RLA); __sJT_stmt.setString(7, CH); __sJT_stmt.setString(8, CM); __sJT_stmt.setString(9, CL); __sJT_stmt.setString(10, RTG); __sJT_stmt.setString(11, RTS); __sJT_stmt.setIntWrapper(12, MINIMALWARNINGS); __sJT_stmt.setIntWrapper(13, SESSIONID); iter=new WQAIter1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						rs=iter.getResultSet();
					
                }
            }
            break; 
            
            // Binds exactly as case 1 does, including SESSIONID twice, but against profile entry
            // 2.
            case 2: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                String SH = (String) hostVars[1];
                String SM = (String) hostVars[2];
                String SL = (String) hostVars[3];
                String RLF = (String) hostVars[4];
                String RLA = (String) hostVars[5];
                String CH = (String) hostVars[6];
                String CM = (String) hostVars[7];
                String CL = (String) hostVars[8];
                String RTG = (String) hostVars[9];
                String RTS = (String) hostVars[10];
                Integer MINIMALWARNINGS = (Integer) hostVars[11];
                {
					
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter2 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); __sJT_stmt.setString(2, SH); __sJT_stmt.setString(3, SM); __sJT_stmt.setString(4, SL); __sJT_stmt.setString(5, RLF); __sJT_stmt.setString(6, RLA); __sJT_stmt.setString(7, CH); __sJT_stmt.setString(8, CM); __sJT_stmt.setString(9, CL); __sJT_stmt.setString(10, RTG); __sJT_stmt.setString(11, RTS); __sJT_stmt.setIntWrapper(12, MINIMALWARNINGS); __sJT_stmt.setIntWrapper(13, SESSIONID); iter=new WQAIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						rs=iter.getResultSet();
					
                }
            }
            break; 
            
            // Reads no host variables, so hostVars may be null or empty for this query.
            case 3: {            	
                {
					
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter3 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3); try    { iter=new WQAIter3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						rs=iter.getResultSet();
                }
            }
            break; 
            
            // Eleven markers in the same order as case 1, without MINIMALWARNINGS and without the
            // trailing SESSIONID.
            case 4: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                String SH = (String) hostVars[1];
                String SM = (String) hostVars[2];
                String SL = (String) hostVars[3];
                String RLF = (String) hostVars[4];
                String RLA = (String) hostVars[5];
                String CH = (String) hostVars[6];
                String CM = (String) hostVars[7];
                String CL = (String) hostVars[8];
                String RTG = (String) hostVars[9];
                String RTS = (String) hostVars[10];
                {
					
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter4 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); __sJT_stmt.setString(2, SH); __sJT_stmt.setString(3, SM); __sJT_stmt.setString(4, SL); __sJT_stmt.setString(5, RLF); __sJT_stmt.setString(6, RLA); __sJT_stmt.setString(7, CH); __sJT_stmt.setString(8, CM); __sJT_stmt.setString(9, CL); __sJT_stmt.setString(10, RTG); __sJT_stmt.setString(11, RTS); iter=new WQAIter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						rs=iter.getResultSet();
					
                }
            }
            break; 
            
            // Like case 3, this takes no host variables.
            case 5: {            	
                {
					
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter5 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5); try    { iter=new WQAIter5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						rs=iter.getResultSet();
					
                }
            }
            break; 
            
            // The order of host variables differs from the order of markers: WLID, taken from
            // hostVars[1], goes to marker 1, then SESSIONID, MINIMALWARNINGS and SESSIONID again
            // fill markers 2 to 4. For example, hostVars {5, 9, 0} binds 9, 5, 0, 5.
            case 6: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                Integer WLID = (Integer) hostVars[1];
                Integer MINIMALWARNINGS = (Integer) hostVars[2];
                {
					
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } WQAIter6 iter=null; synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6); try    { __sJT_stmt.setIntWrapper(1, WLID); __sJT_stmt.setIntWrapper(2, SESSIONID); __sJT_stmt.setIntWrapper(3, MINIMALWARNINGS); __sJT_stmt.setIntWrapper(4, SESSIONID); iter=new WQAIter6(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows()); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
						rs=iter.getResultSet();
					
                }
            }
            break; 
            
            default:
                break;

        }
    }

    // Retries the query once when a client reroute (-4498) error occurs
    @Override
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
        throws ConnectionFailException, OSCSQLException
    {
        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

        // Validation precedes the trace, because the trace indexes sqls[sqlNo] and would fail on
        // an oversized number.
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);
        DAConst.entryTraceOnly(className, methodName,
            "Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
                + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

        // Inherited check, run with the SELECT kind before any database work.
        this.checkConditions(sqls[sqlNo], SELECT);

        try {
            this.executeQueryBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException sqlEx) {
            // The retry needs both the -4498 error code and a matching exception class. Any other
            // SQLException is wrapped at once with its error code and SQLState. The retry reuses
            // the same connection and execution contexts.
            if (sqlEx.getErrorCode() == -4498
                && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                // retry once
                if (DAConst.isTraceEnabled())
                    DAConst.traceOnly(className, methodName,
                        "meet -4498 error, re-run the statement");
                try {
                    // A second failure is wrapped and thrown; there is no third attempt.
                    this.executeQueryBody(sqlNo, hostVarTypes, hostVars);
                }
                catch (SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName,
                            "Fails to execute the SQL statement.");

                    // getErrorCode and sqlstate and put in the OSCSQLException
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
                        .getSQLState());
                }
            }
            else {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                        "Fails to execute the SQL statement.");

                // getErrorCode and sqlstate and put in the OSCSQLException
                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                    sqlEx.getSQLState());
            }
        }

        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

        // Returns the field itself, so the caller holds the same ResultSet that a later close() or
        // getNextResultSet will close or replace.
        return rs;
    }

    /**
     * Returns true or throws, and callers ignore the return value. It rejects any sqlNo at or
     * above the array length. The length comparison runs only when both arrays are non-null, so a
     * null on either side passes. Example: three host variables with two types throws the
     * exception.
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
        throws OSCSQLException
    {
        String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        if (sqlNo >= size) {
            DAConst
                .traceOnly(
                    className,
                    methodName,
                    "SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: "
                        + sqlNo);
            throw new OSCSQLException(null, new OSCMessage("04010203"));
        }

        if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
            DAConst.traceOnly(className, methodName,
                "Fails to execute the SQL statement.Length of input parameters"
                    + " and parameter types are not same");
            throw new OSCSQLException(null, new OSCMessage("04010204"));

        }

        return true;
    }

    /**
     * Runs update number sqlNo and returns the execution context's update count, or -1 while
     * batching. Profile entry indexes match sqlNo only for 7, 8 and 9; numbers 11, 14, 16 and 17
     * use entries 10, 11, 12 and 13, so both numberings must be kept in step when a statement is
     * added. An unmatched number executes nothing, yet the method still returns whatever update
     * count the context reports.
     */
    private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
        throws SQLException, OSCSQLException
    {
        // Stays -1 whenever batching is on, because the count is read only outside batching mode.
        int retValue = -1;
        if (sqljCxt == null)
            sqljCxt = new WQASQLJContext(connection);
        if (execSQLJCxt == null)
            execSQLJCxt = sqljCxt.getExecutionContext();
        
        
        switch (sqlNo) {
            case 7: {            	
                Integer WLID = (Integer) hostVars[0];
                Timestamp BEGINTIMESTAMP = (Timestamp) hostVars[1];
                Timestamp ENDTIMESTAMP = (Timestamp) hostVars[2];
                String STATUS = (String) hostVars[3];
                Integer FINISHED = (Integer) hostVars[4];
                {
				
					// Markers follow hostVars order directly: WLID, the two timestamps, STATUS,
					// then FINISHED.
					ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7); try    { __sJT_stmt.setIntWrapper(1, WLID); __sJT_stmt.setTimestamp(2, BEGINTIMESTAMP); __sJT_stmt.setTimestamp(3, ENDTIMESTAMP); __sJT_stmt.setString(4, STATUS); __sJT_stmt.setIntWrapper(5, FINISHED);   __sJT_execCtx.executeUpdate(); }
					finally     { __sJT_execCtx.releaseStatement(); }
				}
				
                }
            }
                break;
            case 8: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                Integer STMTID = (Integer) hostVars[1];
                // STATUS must be a Short here, bound with setShortWrapper, whereas other cases use
                // Integer or String for their status values.
                Short STATUS = (Short) hostVars[2];
                Clob ANNOTATEINFO = null;
				
					// A null annotation skips the cast and binds a null Clob at marker 4.
					if (hostVars[3] != null)
						ANNOTATEINFO = (Clob) hostVars[3];

                {
				
					ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); __sJT_stmt.setIntWrapper(2, STMTID); __sJT_stmt.setShortWrapper(3, STATUS); __sJT_stmt.setClob(4, ANNOTATEINFO);   __sJT_execCtx.executeUpdate(); }
					finally     { __sJT_execCtx.releaseStatement(); }
				}
				
                }
            }
                break;
            case 9: {            	
                Integer SESSIONID = (Integer) hostVars[0];
                Integer STMTID = (Integer) hostVars[1];
                String MESSAGECODE = (String) hostVars[2];
                String MESSAGETEXT = (String) hostVars[3];
                {
				
					ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); __sJT_stmt.setIntWrapper(2, STMTID); __sJT_stmt.setString(3, MESSAGECODE); __sJT_stmt.setString(4, MESSAGETEXT);   __sJT_execCtx.executeUpdate(); }
					finally     { __sJT_execCtx.releaseStatement(); }
				}
				
                }
            }
                break;
            case 11: {
                Integer SESSIONID = (Integer) hostVars[0];
                Integer STMTID = (Integer) hostVars[1];
                String MESSAGEID = (String) hostVars[2];
                String EXPLAINID = (String) hostVars[3];
                String SEVERITY = (String) hostVars[4];
                String RULENAME = (String) hostVars[5];
                String RULELEVEL = (String) hostVars[6];
                String CONFIDENCE = (String) hostVars[7];
                String RECOMMENDATIONTYPE = (String) hostVars[8];
                {
					
						// Uses profile entry 10 for sqlNo 11.
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10); try    { __sJT_stmt.setIntWrapper(1, SESSIONID); __sJT_stmt.setIntWrapper(2, STMTID); __sJT_stmt.setString(3, MESSAGEID); __sJT_stmt.setString(4, EXPLAINID); __sJT_stmt.setString(5, SEVERITY); __sJT_stmt.setString(6, RULENAME); __sJT_stmt.setString(7, RULELEVEL); __sJT_stmt.setString(8, CONFIDENCE); __sJT_stmt.setString(9, RECOMMENDATIONTYPE);   __sJT_execCtx.executeUpdate(); }
						finally     { __sJT_execCtx.releaseStatement(); }
					}
					
                }
            }
                break;
            case 14: {
                // SESSIONID is last in hostVars and is bound at marker 4, after the three values
                // it is stored with.
                Timestamp ENDTIMESTAMP = (Timestamp) hostVars[0];
                String STATUS = (String) hostVars[1];
                Integer FINISHED = (Integer) hostVars[2];
                Integer SESSIONID = (Integer) hostVars[3];
                {
				
					ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11); try    { __sJT_stmt.setTimestamp(1, ENDTIMESTAMP); __sJT_stmt.setString(2, STATUS); __sJT_stmt.setIntWrapper(3, FINISHED); __sJT_stmt.setIntWrapper(4, SESSIONID);   __sJT_execCtx.executeUpdate(); }
					finally     { __sJT_execCtx.releaseStatement(); }
				}
			    
                }
            }
                break;
            case 16: {
                Integer SESSIONID = (Integer) hostVars[0];
                {
				
						// Uses profile entry 12 for sqlNo 16, with SESSIONID as its only marker.
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12); try    { __sJT_stmt.setIntWrapper(1, SESSIONID);   __sJT_execCtx.executeUpdate(); }
					finally     { __sJT_execCtx.releaseStatement(); }
				}
				
                }
            }
                break;
            case 17: {
                Integer WLID = (Integer) hostVars[0];
                {
				
						// Uses profile entry 13 for sqlNo 17, with WLID as its only marker.
						ConnectionContext __sJT_connCtx=sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13); try    { __sJT_stmt.setIntWrapper(1, WLID);   __sJT_execCtx.executeUpdate(); }
					finally     { __sJT_execCtx.releaseStatement(); }
				}
				
                }
            }
                break;
            default:
                break;

        }
        // While batching, the update count is not available yet
    	if( !this.execSQLJCxt.isBatching())
    		retValue = this.execSQLJCxt.getUpdateCount();
    	return retValue;
    }

    // Retries the update once when a client reroute (-4498) error occurs
    @Override
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
        throws ConnectionFailException, OSCSQLException
    {
        String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);
        // Reads the statement text through WQASQLs.getSQL rather than the cached sqls array that
        // executeQuery uses.
        DAConst.entryTraceOnly(className, methodName,
            "Starts to execute the SQL statement:\n" + WQASQLs.getSQL(sqlNo)
                + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
                + getArrayString(hostVarTypes));

        // Inherited check, run with the NON_SELECT kind before any database work.
        this.checkConditions(WQASQLs.getSQL(sqlNo), NON_SELECT);

        // On success this is replaced by the body's result, which is itself -1 while batching.
        int retValue = -1;
        try {
            retValue = this.executeUpdateBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException sqlEx) {
            // Follows the same single-retry rule as executeQuery, keyed on error code -4498 and
            // the exception class.
            if (sqlEx.getErrorCode() == -4498
                && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                // retry once
                if (DAConst.isTraceEnabled())
                    DAConst.traceOnly(className, methodName,
                        "meet -4498 error, re-run the statement");
                try {

                    retValue = this.executeUpdateBody(sqlNo, hostVarTypes, hostVars);
                }
                catch (SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName,
                            "Fails to execute the SQL statement.");

                    // getErrorCode and sqlstate and put in the OSCSQLException
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
                        .getSQLState());
                }
            }
            else {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                        "Fails to execute the SQL statement.");

                // getErrorCode and sqlstate and put in the OSCSQLException
                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                    sqlEx.getSQLState());
            }
        }

        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

        return retValue;
    }

    @Override
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
        ParaType[] outParaTypes, Object[] outParas)
    {
        // This executor does not support stored procedures, so every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultSet getNextResultSet() throws OSCSQLException
    {
        String methodName = "getNextResultSet()";
        DAConst.entryTraceOnly(className, methodName, "");
        ResultSet retValue = null;
        try {
        	// The assignment inside the test updates rs even when no further result set exists,
        	// which leaves rs null. With no execution context, because no statement has run since
        	// construction or close(), the method returns null and leaves rs untouched.
        	if (this.execSQLJCxt!=null && (rs = this.execSQLJCxt.getNextResultSet()) != null)
                retValue = rs;
        }
        catch (SQLException sqlEx) {
            DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");

            // Failures here are wrapped without any retry.
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                sqlEx.getSQLState());
        }
        DAConst.exitTraceOnly(className, methodName, "");

        return retValue;
    }

    @Override
    public void close()
    {
        String methodName = "close()";
        DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

        try {
            // The inner finally closes the connection context even if closing the result set
            // throws. A SQLException from either step is logged and not propagated.
            try {
            	if(this.rs!=null)
            		this.rs.close();
            } finally {
                // close(false) releases the SQLJ connection context but keeps the underlying JDBC
                // connection open.
                if (sqljCxt != null)
                    this.sqljCxt.close(false);
            }
        }
        catch (SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                "Fails to close SQL executor.");
            DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
        }
        finally {
        	// Fields are cleared whatever happened above, including the inherited connection.
        	// After close() the executor holds no connection and must not be used for further
        	// statements.
        	this.rs = null;
        	this.connection=null;
        	this.sqljCxt=null;
        	this.execSQLJCxt=null;
        }
        DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
    }


	/**
	 * Turns off auto-commit and switches the execution context to batching mode.
	 */
	public void startBatch() throws SQLException 
	{
		// The current setting is saved before it is changed so that executeBatch can restore it;
		// call this before queueing any updates.
		this.autoCommit = this.connection.getAutoCommit();
		this.connection.setAutoCommit(false);
        if (this.sqljCxt == null)
            this.sqljCxt = new WQASQLJContext(this.connection);
        if (this.execSQLJCxt == null)
            this.execSQLJCxt = this.sqljCxt.getExecutionContext();
        // From here until the finally in executeBatch, executeUpdateBody returns -1 because no
        // update count is available yet.
        this.execSQLJCxt.setBatching(true);
	}

	/**
	 * Executes the pending batch, then restores the auto-commit setting and ends batching.
	 */
	public int[] executeBatch() throws SQLException 
	{
		// Holds the per-statement counts returned by the batch; it is never returned when
		// executeBatch throws.
		int[] retValue = null;
		// Contexts are created here too, so a call without startBatch still runs, but it then sets
		// auto-commit to the field's default of false.
		if (this.sqljCxt == null)
            this.sqljCxt = new WQASQLJContext(this.connection);
		if (this.execSQLJCxt == null)
            this.execSQLJCxt = this.sqljCxt.getExecutionContext();
		try
		{
			retValue = this.execSQLJCxt.executeBatch();
        	{
				
		    	// After the batch succeeds, the statement at profile entry 14 runs with no host
		    	// variables. Batching is still on at this point, because it is switched off only
		    	// in the finally block.
		    	ConnectionContext __sJT_connCtx=this.sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=this.execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14); try    {   __sJT_execCtx.executeUpdate(); }
				finally     { __sJT_execCtx.releaseStatement(); }
			}
			
			}
		}
		catch(SQLException e)
		{
			{
				
		    	// If the batch or the entry-14 statement fails, the statement at entry 15 runs
		    	// before the original exception is rethrown. If that statement throws as well, its
		    	// exception replaces the original one.
		    	ConnectionContext __sJT_connCtx=this.sqljCxt; if (null == __sJT_connCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX(); } ExecutionContext __sJT_execCtx=this.execSQLJCxt; if (null == __sJT_execCtx) { sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX(); } synchronized(__sJT_execCtx) { RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WQAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15); try    {   __sJT_execCtx.executeUpdate(); }
			    	finally     { __sJT_execCtx.releaseStatement(); }
				}			
		    }
			throw e;
		}
		finally
		{
			// Runs on both paths: auto-commit returns to the value saved by startBatch and
			// batching ends, so later executeUpdate calls run at once and return real counts.
			this.connection.setAutoCommit( this.autoCommit );
			this.execSQLJCxt.setBatching(false);
		}
		return retValue;
	}
    
}
