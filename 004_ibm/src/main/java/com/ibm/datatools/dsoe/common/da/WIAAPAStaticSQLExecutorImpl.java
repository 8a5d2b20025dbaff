/*
 * Runs a fixed, numbered set of SQL statements through the SQLJ runtime, binding caller-supplied
 * host variables by position and turning driver failures into OSCSQLException. A caller passes a
 * 1-based statement number to executeQuery, executeUpdate or executeBatchUpdate. Each of these
 * validates or delegates, then calls a body method whose switch registers a profile entry on a
 * shared ExecutionContext, binds the values and runs it. The SQLJ contexts are built lazily from
 * the inherited connection and reused until close() drops them. When checkV8CM obtains a
 * WIAAPAStaticSQLExecutorImplV8CM, those three calls go to it instead, and an accepted -4498
 * failure gets one re-run.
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
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Extends SQLExecutorImpl, which supplies the connection field and the helpers checkConditions and
 * getArrayString used below. Implements BatchStaticSQLExecutor, so batch updates are offered
 * alongside single queries and updates.
 */
public class WIAAPAStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
    /**
     * Class name passed as the source to every trace and log call in this class.
     */
    private final static String className = WIAAPAStaticSQLExecutorImpl.class.getName();

    /**
     * Statement texts indexed from 0, so statement number n is sqls[n - 1]; getSQLStatement(1)
     * returns sqls[0], and executeQuery traces the same slot.
     */
    private final static String[] sqls = WIASQLs.getSqls();

    /**
     * One more than the number of statement texts, so checkInputGeneral accepts 1 through
     * sqls.length. If the array held 80 texts, size would be 81: sqlNo 80 passes, while 81 and 0
     * are rejected.
     */
    private final static int size = sqls.length + 1;

    /**
     * Latest result set handed out by executeQuery or getNextResultSet. It is shared by all calls
     * on this instance, so only the most recent one is tracked, and close() closes that one.
     */
    private ResultSet rs;
    /**
     * Statement kinds passed to the inherited checkConditions: executeQuery passes SELECT and
     * executeUpdate passes NON_SELECT.
     */
    private static int SELECT = 1;
    private static int NON_SELECT = 2;
    private static int STORED_PROC = 3;

    /**
     * SQLJ connection context over connection. It is created on the first execution, every
     * statement in this class registers against it, and close() nulls it so the next call builds
     * it again over whatever connection is current.
     */
    WIAAPASQLJContext sqljCxt = null;

    /**
     * Execution context taken from sqljCxt. Each statement synchronizes on it; it also holds the
     * batching flag, the update count read by executeUpdateBody, and the further result sets read
     * by getNextResultSet.
     */
    ExecutionContext execSQLJCxt = null;

    // This is the flag for V8CM
    private boolean isV8cm = false;

    // if the instance is running on V8CM, V8CM based static SQL executor will be created
    private WIAAPAStaticSQLExecutorImplV8CM sqlExecutorV8CM;

    /**
     * Leaves connection unset and skips checkV8CM, so isV8cm stays false until setConnection
     * supplies a connection and runs the check.
     */
    public WIAAPAStaticSQLExecutorImpl()
    {
    }

    /**
     * Stores the connection through the superclass first, because checkV8CM reads the version and
     * mode from that field.
     */
    public WIAAPAStaticSQLExecutorImpl(Connection conn)
    {
        super(conn);
        checkV8CM();
    }

    /**
     * Swaps this executor onto another connection. Everything bound to the old one must be
     * released before the new connection is stored.
     */
    public void setConnection(Connection conn)
    {
        // close() closes rs and sqljCxt, releases the V8CM executor and nulls every resource
        // field, including connection, so the assignment that follows starts from a clean state.
        close();
        this.connection = conn;
        // Because close() nulled sqlExecutorV8CM, a new V8CM executor is requested for the new
        // connection if its version and mode call for one.
        checkV8CM();
    }

    /**
     * Sets isV8cm from the version and mode of connection. It becomes true only when the version
     * is 8, the mode is below 5 and an executor of class WIAAPAStaticSQLExecutorImplV8CM exists or
     * can be made. Version 8 with mode 3 gives true if the executor is created. Version 9 gives
     * false whatever the mode. Any failure is traced, leaves isV8cm false, and lets this class run
     * the statements itself.
     */
    private void checkV8CM()
    {
        final String methodName = "checkV8CM()";

        try
        {
            // Both values are read through ConnectionFactory from the current connection. Either
            // call may throw OSCSQLException, which is handled by the outer catch.
            if (ConnectionFactory.getDBVersion(connection) == 8 && ConnectionFactory.getDbMode(connection) < 5)
            {
                // An executor kept from an earlier check on this instance is reused rather than
                // requested again.
                if (sqlExecutorV8CM == null)
                {
                    try
                    {
                        // The factory builds the executor by class name on the same connection. A
                        // StaticSQLExecutorException is only traced, which leaves the field null.
                        this.sqlExecutorV8CM = (WIAAPAStaticSQLExecutorImplV8CM) SQLExecutorFactory.newStaticSQLExecutor(connection,
                            WIAAPAStaticSQLExecutorImplV8CM.class.getName());
                    }
                    catch (StaticSQLExecutorException e)
                    {
                        if (DAConst.isTraceEnabled())
                        {
                            DAConst.exceptionTraceOnly(e, className, methodName,
                                "Failed when generating static SQL executor for V8 CM.");
                        }
                    }
                }
                // Follows whether an executor is actually available, not the version test alone,
                // so a failed creation falls back to this class.
                isV8cm = sqlExecutorV8CM != null;
            }
            else
            {
                isV8cm = false;
            }
        }
        catch (OSCSQLException e)
        {
            if (DAConst.isTraceEnabled())
            {
                DAConst.exceptionTraceOnly(e, className, methodName, "Failed when checking DB version.");
            }
            // If version or mode cannot be read, statements run through this class.
            isV8cm = false;
        }
    }

    /**
     * Callers must pass a number from 1 to sqls.length. Outside that range the array access throws
     * ArrayIndexOutOfBoundsException, because this method does not go through checkInputGeneral.
     */
    public String getSQLStatement(int sqlNo)
    {
        return sqls[sqlNo - 1];
    }

    /**
     * Runs a numbered query and returns its result set, which also stays in rs until the next
     * query, getNextResultSet or close(). The steps run in this order: V8CM delegation,
     * checkInputGeneral, entry trace, checkConditions with SELECT, then the database call. A
     * driver error comes back as OSCSQLException carrying the message key, the driver's error code
     * and SQL state. A ClassCastException from a wrongly typed host variable is not caught and
     * passes through unwrapped.
     */
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
        OSCSQLException
    {
        final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
        // On DB2 V8 CM the queries are run by the V8 CM based executor.
        if (isV8cm)
        {
            // The delegate's result is returned directly; neither rs nor this instance's contexts
            // are touched on this path.
            return sqlExecutorV8CM.executeQuery(sqlNo, hostVarTypes, hostVars);
        }
        
        // Rejects a number outside 1..sqls.length, or arrays of unequal length, before anything is
        // traced or sent to the database.
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);

        // The statement text and the parameter listings are built only when tracing is on.
        if (DAConst.isTraceEnabled())
        {
            DAConst.entryTraceOnly(className, methodName,
                "Starts to execute the SQL statement:\n" + sqls[sqlNo - 1] + ". Parameters: " + getArrayString(hostVars)
                    + ". Parameter types: " + getArrayString(hostVarTypes));
        }

        checkConditions(sqls[sqlNo - 1], SELECT);

        try
        {
            // First attempt. The body creates the contexts if they are missing and stores the
            // result in rs.
            executeQueryBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException sqlEx)
        {

              // A failure is retried only when its code is -4498 and
              // DSOECommon.isClientRerouteException accepts its class name. Any other code, or
              // that code on a class it rejects, is wrapped and thrown at once. For example, code
              // -1 throws immediately, while -4498 from an accepted class leads to exactly one
              // more executeQueryBody call.
              if (sqlEx.getErrorCode() != -4498 ||
                 !(DSOECommon.isClientRerouteException(sqlEx.getClass().toString()) ))
              {
                if (DAConst.isTraceEnabled())
                {
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
                }
                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx
                    .getSQLState());
              } 
              else
                {
                 // retry once after a client reroute
                 if (DAConst.isTraceEnabled())
                {
                    DAConst.traceOnly(className, methodName,"meet -4498 error, re-run the statement"); 
                 }
                  // The retry reuses the same sqljCxt and execSQLJCxt objects. A second failure is
                  // wrapped whatever its code, so there is never a third attempt.
                  try
                  {
                     executeQueryBody(sqlNo, hostVarTypes, hostVars);
                 }
                 catch (SQLException e)
                 {
                    if (DAConst.isTraceEnabled())
                    {
                    DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                    }
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
                       .getSQLState());
                 }
              }
        }

        if (DAConst.isTraceEnabled())
        {
            DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        }

        // The field was set by whichever executeQueryBody attempt succeeded.
        return rs;
    }

    /**
     * Dispatches to the sixteen query cases: 1, 2, 4, 5, 6, 8, 10, 12, 13, 16, 27, 32, 55, 56, 59
     * and 60. Each case unpacks hostVars by position into typed locals, registers its profile
     * entry, binds those locals 1-based in the same order, runs the query under the context lock,
     * and stores the iterator's result set in rs. The entry index differs from sqlNo: 32 uses
     * entry 0, 1 uses 1, 16 uses 12 and 60 uses 15.
     */
    private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
    {
        // Created only when missing, so consecutive statements share one connection context and
        // one execution context for the life of the connection.
        if (sqljCxt == null)
            sqljCxt = new WIAAPASQLJContext(connection);

        if (execSQLJCxt == null)
            execSQLJCxt = sqljCxt.getExecutionContext();

        switch (sqlNo)
        {
            // Six values bound to profile entry 1: a String, a Timestamp, then four Strings. The
            // rows are read through WIAAPAIter2.
            case 1:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);

                // Each cast throws ClassCastException if the element has another type. In the
                // cases that use primitive locals, a null element also throws NullPointerException
                // when it is unboxed.
                String hv0 = (String) hostVars[0];

                Timestamp hv1 = (Timestamp) hostVars[1];

                String hv2 = (String) hostVars[2];

                String hv3 = (String) hostVars[3];

                String hv4 = (String) hostVars[4];

                String hv5 = (String) hostVars[5];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter2 iter2 = null;

                // The null checks raise the SQLJ runtime's errors for a missing connection or
                // execution context before any statement is registered.
                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                // Registration, binding, execution and release all happen while holding the
                // execution context's monitor. Two threads sharing this executor therefore cannot
                // interleave parameter bindings on the same context.
                synchronized (__sJT_execCtx)
                {

                    // Key 0 selects this class's profile, and the last argument selects the entry
                    // within it. The binding positions below must match the placeholders of that
                    // entry.
                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);

                    try
                    {

                        __sJT_stmt.setString(1, hv0);

                        __sJT_stmt.setTimestamp(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        __sJT_stmt.setString(4, hv3);

                        __sJT_stmt.setString(5, hv4);

                        __sJT_stmt.setString(6, hv5);

                        // Wraps the driver result with the context's fetch size and row limit. The
                        // iterator's getResultSet later supplies what the caller receives.
                        iter2 = new WIAAPAIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        // Released in finally so the context is free for the next registration
                        // even when binding or execution throws; the exception still reaches
                        // executeQuery's retry logic.
                        __sJT_execCtx.releaseStatement();

                    }

                }

                // Runs after the lock is released and replaces rs with this query's result set.
                rs = iter2.getResultSet();

                break;
            }
            // Nineteen values bound to entry 2, in this order: two ints, seven doubles, a String,
            // a double, two Strings, a nullable Integer, four doubles and an int. WIAAPAIter2 is
            // reused, so the rows have the same iterator shape as case 1.
            case 2:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 19);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                double hv2 = (Double) hostVars[2];

                double hv3 = (Double) hostVars[3];

                double hv4 = (Double) hostVars[4];

                double hv5 = (Double) hostVars[5];

                double hv6 = (Double) hostVars[6];

                double hv7 = (Double) hostVars[7];

                double hv8 = (Double) hostVars[8];

                String hv9 = (String) hostVars[9];

                double hv10 = (Double) hostVars[10];

                String hv11 = (String) hostVars[11];

                String hv12 = (String) hostVars[12];

                // Kept as Integer and bound with setIntWrapper, so a null element reaches the
                // statement instead of failing at unboxing.
                Integer hv13 = (Integer) hostVars[13];

                double hv14 = (Double) hostVars[14];

                double hv15 = (Double) hostVars[15];

                double hv16 = (Double) hostVars[16];

                double hv17 = (Double) hostVars[17];

                int hv18 = (Integer) hostVars[18];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter2 iter2 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setDouble(3, hv2);

                        __sJT_stmt.setDouble(4, hv3);

                        __sJT_stmt.setDouble(5, hv4);

                        __sJT_stmt.setDouble(6, hv5);

                        __sJT_stmt.setDouble(7, hv6);

                        __sJT_stmt.setDouble(8, hv7);

                        __sJT_stmt.setDouble(9, hv8);

                        __sJT_stmt.setString(10, hv9);

                        __sJT_stmt.setDouble(11, hv10);

                        __sJT_stmt.setString(12, hv11);

                        __sJT_stmt.setString(13, hv12);

                        __sJT_stmt.setIntWrapper(14, hv13);

                        __sJT_stmt.setDouble(15, hv14);

                        __sJT_stmt.setDouble(16, hv15);

                        __sJT_stmt.setDouble(17, hv16);

                        __sJT_stmt.setDouble(18, hv17);

                        __sJT_stmt.setInt(19, hv18);

                        iter2 = new WIAAPAIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter2.getResultSet();

                break;
            }
            // Twelve values bound to entry 3, in this order: an int, three Strings, a double,
            // three ints, two doubles and two ints. All are primitives or Strings, so a null
            // numeric element fails before the lock is taken.
            case 4:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 12);

                int hv0 = (Integer) hostVars[0];

                String hv1 = (String) hostVars[1];

                String hv2 = (String) hostVars[2];

                String hv3 = (String) hostVars[3];

                double hv4 = (Double) hostVars[4];

                int hv5 = (Integer) hostVars[5];

                int hv6 = (Integer) hostVars[6];

                int hv7 = (Integer) hostVars[7];

                double hv8 = (Double) hostVars[8];

                double hv9 = (Double) hostVars[9];

                int hv10 = (Integer) hostVars[10];

                int hv11 = (Integer) hostVars[11];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter4 iter4 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setString(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        __sJT_stmt.setString(4, hv3);

                        __sJT_stmt.setDouble(5, hv4);

                        __sJT_stmt.setInt(6, hv5);

                        __sJT_stmt.setInt(7, hv6);

                        __sJT_stmt.setInt(8, hv7);

                        __sJT_stmt.setDouble(9, hv8);

                        __sJT_stmt.setDouble(10, hv9);

                        __sJT_stmt.setInt(11, hv10);

                        __sJT_stmt.setInt(12, hv11);

                        iter4 = new WIAAPAIter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter4.getResultSet();

                break;
            }
            // Twenty-three values bound to entry 4, in this order: two ints, a String, an int,
            // twelve doubles, an int, three Strings and three doubles. The rows are read through
            // WIAAPAIter5.
            case 5:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 23);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                String hv2 = (String) hostVars[2];

                int hv3 = (Integer) hostVars[3];

                double hv4 = (Double) hostVars[4];

                double hv5 = (Double) hostVars[5];

                double hv6 = (Double) hostVars[6];

                double hv7 = (Double) hostVars[7];

                double hv8 = (Double) hostVars[8];

                double hv9 = (Double) hostVars[9];

                double hv10 = (Double) hostVars[10];

                double hv11 = (Double) hostVars[11];

                double hv12 = (Double) hostVars[12];

                double hv13 = (Double) hostVars[13];

                double hv14 = (Double) hostVars[14];

                double hv15 = (Double) hostVars[15];

                int hv16 = (Integer) hostVars[16];

                String hv17 = (String) hostVars[17];

                String hv18 = (String) hostVars[18];

                String hv19 = (String) hostVars[19];

                double hv20 = (Double) hostVars[20];

                double hv21 = (Double) hostVars[21];

                double hv22 = (Double) hostVars[22];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter5 iter5 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        __sJT_stmt.setInt(4, hv3);

                        __sJT_stmt.setDouble(5, hv4);

                        __sJT_stmt.setDouble(6, hv5);

                        __sJT_stmt.setDouble(7, hv6);

                        __sJT_stmt.setDouble(8, hv7);

                        __sJT_stmt.setDouble(9, hv8);

                        __sJT_stmt.setDouble(10, hv9);

                        __sJT_stmt.setDouble(11, hv10);

                        __sJT_stmt.setDouble(12, hv11);

                        __sJT_stmt.setDouble(13, hv12);

                        __sJT_stmt.setDouble(14, hv13);

                        __sJT_stmt.setDouble(15, hv14);

                        __sJT_stmt.setDouble(16, hv15);

                        __sJT_stmt.setInt(17, hv16);

                        __sJT_stmt.setString(18, hv17);

                        __sJT_stmt.setString(19, hv18);

                        __sJT_stmt.setString(20, hv19);

                        __sJT_stmt.setDouble(21, hv20);

                        __sJT_stmt.setDouble(22, hv21);

                        __sJT_stmt.setDouble(23, hv22);

                        iter5 = new WIAAPAIter5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter5.getResultSet();

                break;
            }
            // Twenty-two values bound to entry 5. Position 7 takes a byte array through setBytes,
            // and position 10 takes a nullable Integer; the other positions are ints, doubles and
            // Strings, as listed by the casts.
            case 6:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 23);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                double hv2 = (Double) hostVars[2];

                String hv3 = (String) hostVars[3];

                String hv4 = (String) hostVars[4];

                String hv5 = (String) hostVars[5];

                // A binary value, passed as byte[] and bound with setBytes at position 7.
                byte[] hv6 = (byte[]) hostVars[6];

                int hv7 = (Integer) hostVars[7];

                String hv8 = (String) hostVars[8];

                // The only nullable numeric value in this case; it is bound at position 10.
                Integer hv9 = (Integer) hostVars[9];

                String hv10 = (String) hostVars[10];

                String hv11 = (String) hostVars[11];

                int hv12 = (Integer) hostVars[12];

                int hv13 = (Integer) hostVars[13];

                String hv14 = (String) hostVars[14];

                int hv15 = (Integer) hostVars[15];

                double hv16 = (Double) hostVars[16];

                double hv17 = (Double) hostVars[17];

                int hv18 = (Integer) hostVars[18];

                String hv19 = (String) hostVars[19];

                String hv20 = (String) hostVars[20];

                String hv21 = (String) hostVars[21];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter6 iter6 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setDouble(3, hv2);

                        __sJT_stmt.setString(4, hv3);

                        __sJT_stmt.setString(5, hv4);

                        __sJT_stmt.setString(6, hv5);

                        __sJT_stmt.setBytes(7, hv6);

                        __sJT_stmt.setInt(8, hv7);

                        __sJT_stmt.setString(9, hv8);

                        __sJT_stmt.setIntWrapper(10, hv9);

                        __sJT_stmt.setString(11, hv10);

                        __sJT_stmt.setString(12, hv11);

                        __sJT_stmt.setInt(13, hv12);

                        __sJT_stmt.setInt(14, hv13);

                        __sJT_stmt.setString(15, hv14);

                        __sJT_stmt.setInt(16, hv15);

                        __sJT_stmt.setDouble(17, hv16);

                        __sJT_stmt.setDouble(18, hv17);

                        __sJT_stmt.setInt(19, hv18);

                        __sJT_stmt.setString(20, hv19);

                        __sJT_stmt.setString(21, hv20);

                        __sJT_stmt.setString(22, hv21);

                        iter6 = new WIAAPAIter6(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter6.getResultSet();

                break;
            }
            // Ten values bound to entry 6. Positions 4, 5 and 10 are nullable Integers bound
            // through setIntWrapper; the rest are ints and two Strings. The rows are read through
            // WIAAPAIter8.
            case 8:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                int hv2 = (Integer) hostVars[2];

                Integer hv3 = (Integer) hostVars[3];

                Integer hv4 = (Integer) hostVars[4];

                String hv5 = (String) hostVars[5];

                int hv6 = (Integer) hostVars[6];

                String hv7 = (String) hostVars[7];

                int hv8 = (Integer) hostVars[8];

                Integer hv9 = (Integer) hostVars[9];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter8 iter8 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setInt(3, hv2);

                        __sJT_stmt.setIntWrapper(4, hv3);

                        __sJT_stmt.setIntWrapper(5, hv4);

                        __sJT_stmt.setString(6, hv5);

                        __sJT_stmt.setInt(7, hv6);

                        __sJT_stmt.setString(8, hv7);

                        __sJT_stmt.setInt(9, hv8);

                        __sJT_stmt.setIntWrapper(10, hv9);

                        iter8 = new WIAAPAIter8(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter8.getResultSet();

                break;
            }
            // Six values bound to entry 7: an int, two Strings, a double, a byte array bound
            // through setBytes, and a String.
            case 10:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);

                int hv0 = (Integer) hostVars[0];

                String hv1 = (String) hostVars[1];

                String hv2 = (String) hostVars[2];

                double hv3 = (Double) hostVars[3];

                byte[] hv4 = (byte[]) hostVars[4];

                String hv5 = (String) hostVars[5];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter10 iter10 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setString(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        __sJT_stmt.setDouble(4, hv3);

                        __sJT_stmt.setBytes(5, hv4);

                        __sJT_stmt.setString(6, hv5);

                        iter10 = new WIAAPAIter10(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter10.getResultSet();

                break;
            }
            // Six values bound to entry 8: three nullable Integers, a String, a nullable Double
            // and a String. Every numeric value here may be null, because the wrapper setters are
            // used throughout.
            case 12:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

                Integer hv0 = (Integer) hostVars[0];

                Integer hv1 = (Integer) hostVars[1];

                Integer hv2 = (Integer) hostVars[2];

                String hv3 = (String) hostVars[3];

                // Kept as Double and bound with setDoubleWrapper, so null passes through to the
                // statement.
                Double hv4 = (Double) hostVars[4];

                String hv5 = (String) hostVars[5];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter12 iter12 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);

                    try
                    {

                        __sJT_stmt.setIntWrapper(1, hv0);

                        __sJT_stmt.setIntWrapper(2, hv1);

                        __sJT_stmt.setIntWrapper(3, hv2);

                        __sJT_stmt.setString(4, hv3);

                        __sJT_stmt.setDoubleWrapper(5, hv4);

                        __sJT_stmt.setString(6, hv5);

                        iter12 = new WIAAPAIter12(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter12.getResultSet();

                break;
            }

            // Five values bound to entry 9: four nullable Integers followed by a String. The rows
            // are read through WIAAPAIter13.
            case 13:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

                Integer hv0 = (Integer) hostVars[0];

                Integer hv1 = (Integer) hostVars[1];

                Integer hv2 = (Integer) hostVars[2];

                Integer hv3 = (Integer) hostVars[3];

                String hv4 = (String) hostVars[4];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter13 iter13 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);

                    try
                    {

                        __sJT_stmt.setIntWrapper(1, hv0);

                        __sJT_stmt.setIntWrapper(2, hv1);

                        __sJT_stmt.setIntWrapper(3, hv2);

                        __sJT_stmt.setIntWrapper(4, hv3);

                        __sJT_stmt.setString(5, hv4);

                        iter13 = new WIAAPAIter13(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter13.getResultSet();

                break;
            }

            // Five values bound to entry 12, in this order: a nullable Integer, two Strings, a
            // byte array and a String. The rows are read through WIAAPAIter16.
            case 16:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

                Integer hv0 = (Integer) hostVars[0];

                String hv1 = (String) hostVars[1];

                String hv2 = (String) hostVars[2];

                byte[] hv3 = (byte[]) hostVars[3];

                String hv4 = (String) hostVars[4];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter16 iter16 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);

                    try
                    {

                        __sJT_stmt.setIntWrapper(1, hv0);

                        __sJT_stmt.setString(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        __sJT_stmt.setBytes(4, hv3);

                        __sJT_stmt.setString(5, hv4);

                        iter16 = new WIAAPAIter16(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter16.getResultSet();

                break;
            }

            // Three values bound to entry 13: a nullable Integer and two Strings.
            case 27:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

                Integer hv0 = (Integer) hostVars[0];

                String hv1 = (String) hostVars[1];

                String hv2 = (String) hostVars[2];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter27 iter27 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);

                    try
                    {

                        __sJT_stmt.setIntWrapper(1, hv0);

                        __sJT_stmt.setString(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        iter27 = new WIAAPAIter27(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter27.getResultSet();

                break;
            }

            // A single int bound to entry 0. WIAAPAIter2 is reused here as in cases 1 and 2.
            case 32:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

                int hv0 = (Integer) hostVars[0];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter2 iter2 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        iter2 = new WIAAPAIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter2.getResultSet();

                break;
            }

            // An int and two Strings bound to entry 10. The rows are read through WIAAPAIter14,
            // whose number does not follow sqlNo.
            case 55:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

                int hv0 = (Integer) hostVars[0];

                String hv1 = (String) hostVars[1];

                String hv2 = (String) hostVars[2];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter14 iter14 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setString(2, hv1);

                        __sJT_stmt.setString(3, hv2);

                        iter14 = new WIAAPAIter14(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter14.getResultSet();

                break;
            }

            // Three ints bound to entry 11. The rows are read through WIAAPAIter15.
            case 56:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                int hv2 = (Integer) hostVars[2];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter15 iter15 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setInt(3, hv2);

                        iter15 = new WIAAPAIter15(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter15.getResultSet();

                break;
            }

            // One nullable Integer bound to entry 14. The rows are read through WIAAPAIter59.
            case 59:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

                Integer hv0 = (Integer) hostVars[0];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter59 iter59 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);

                    try
                    {

                        __sJT_stmt.setIntWrapper(1, hv0);

                        iter59 = new WIAAPAIter59(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter59.getResultSet();

                break;
            }

            // One nullable Integer bound to entry 15. The rows are read through WIAAPAIter60.
            case 60:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

                Integer hv0 = (Integer) hostVars[0];

                com.ibm.datatools.dsoe.common.da.WIAAPAIter60 iter60 = null;

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);

                    try
                    {

                        __sJT_stmt.setIntWrapper(1, hv0);

                        iter60 = new WIAAPAIter60(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx
                            .getMaxRows());

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                rs = iter60.getResultSet();

                break;
            }

        }
    }

    /**
     * Checks the SQL number and that parameters and parameter types have the same length.
     * 
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @return true if the input is valid
     * @throws OSCSQLException
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException
    {
        final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        // Numbers below 1, or not below size, are rejected with message 04010203.
        if (sqlNo < 1 || sqlNo >= size)
        {
            if (DAConst.isTraceEnabled())
            {
                DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor."
                    + "sqlNo is: " + sqlNo);
            }

            // No cause is attached; the message key alone identifies the out-of-range case.
            throw new OSCSQLException(null, new OSCMessage("04010203"));
        }

        // Lengths are compared only when both arrays are present, so a null array passes this
        // check. Three types with four values fails; three with three passes.
        if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length)
        {
            if (DAConst.isTraceEnabled())
            {
                DAConst.traceOnly(className, methodName,
                    "Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");
            }
            throw new OSCSQLException(null, new OSCMessage("04010204"));
        }

        // Every rejection is an exception, so the callers ignore this value.
        return true;
    }

    /**
     * Statement specific input check; currently every input passes.
     * 
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @return always true
     * @throws OSCSQLException
     */
    private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException
    {
        return true;
    }

    /**
     * Runs a numbered non-query statement and returns the count the execution context reports. The
     * order matches executeQuery: V8CM delegation, checkInputGeneral, trace, checkConditions with
     * NON_SELECT, then one attempt and at most one retry after a reroute error. The text used for
     * tracing and for checkConditions comes from WIASQLs.getSQL(sqlNo) rather than from the sqls
     * array.
     */
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
    {
        final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        // On DB2 V8 CM the updates are run by the V8 CM based executor.
        if (isV8cm)
        {
            return sqlExecutorV8CM.executeUpdate(sqlNo, hostVarTypes, hostVars);
        }
        
        // Rejects bad numbers or mismatched arrays before any trace or database work.
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);

        if (DAConst.isTraceEnabled())
        {
            DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo)
                + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
        }

        checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);

        // Needed for definite assignment; every path that returns has overwritten it with a count
        // from executeUpdateBody.
        int retValue = -1;
        try
        {
            retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException sqlEx)
        {

              // Same rule as executeQuery: only a -4498 code from a class accepted by
              // isClientRerouteException is retried; anything else is wrapped and thrown.
              if (sqlEx.getErrorCode() != -4498 ||
                  !(DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
              {
                if (DAConst.isTraceEnabled())
                {
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
                }
                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx
                    .getSQLState());
              }
              else      
              {
                 // retry once after a client reroute
                 if (DAConst.isTraceEnabled())
                 { DAConst.traceOnly(className, methodName,"meet -4498 error, re-run the statement");
                 }
                 // The retry's count replaces retValue. A second failure is wrapped whatever its
                 // code.
                 try
                 {   retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
                 }
                 catch (SQLException e)
                 {
                    if (DAConst.isTraceEnabled())
                    {
                    DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                    }
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
                       .getSQLState());
                 }
             }

        }

        if (DAConst.isTraceEnabled())
        {
            DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        }

        // The count reported for the statement that last ran on execSQLJCxt.
        return retValue;
    }

    /**
     * Dispatches update statements 3, 11, 14, 61 and 78 to profile entries 16 through 20, in that
     * order. Each case binds its values by position and calls executeUpdate under the context
     * lock. After the switch, the method reads the count from the shared execution context instead
     * of using executeUpdate's return value.
     */
    private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
    {
        // Same lazy creation as executeQueryBody, so queries and updates share one connection
        // context and one execution context.
        if (sqljCxt == null)
            sqljCxt = new WIAAPASQLJContext(connection);

        if (execSQLJCxt == null)
        {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }

        switch (sqlNo)
        {
            // Six values bound to entry 16: three ints, two Strings and a double. The locals are
            // named hv1 to hv6 but read hostVars[0] to hostVars[5].
            case 3:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);

                int hv1 = (Integer) hostVars[0];

                int hv2 = (Integer) hostVars[1];

                int hv3 = (Integer) hostVars[2];

                String hv4 = (String) hostVars[3];

                String hv5 = (String) hostVars[4];

                double hv6 = (Double) hostVars[5];

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);

                    try
                    {

                        __sJT_stmt.setInt(1, hv1);

                        __sJT_stmt.setInt(2, hv2);

                        __sJT_stmt.setInt(3, hv3);

                        __sJT_stmt.setString(4, hv4);

                        __sJT_stmt.setString(5, hv5);

                        __sJT_stmt.setDouble(6, hv6);

                        // The count is read later through getUpdateCount rather than from this
                        // call's return value.
                        __sJT_execCtx.executeUpdate();

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                break;
            }
            // Five values bound to entry 17: four ints and a String.
            case 11:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                int hv2 = (Integer) hostVars[2];

                int hv3 = (Integer) hostVars[3];

                String hv4 = (String) hostVars[4];

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setInt(3, hv2);

                        __sJT_stmt.setInt(4, hv3);

                        __sJT_stmt.setString(5, hv4);

                        __sJT_execCtx.executeUpdate();

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                break;
            }
            // Four values bound to entry 18: two doubles, then two ints.
            case 14:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

                double hv0 = (Double) hostVars[0];

                double hv1 = (Double) hostVars[1];

                int hv2 = (Integer) hostVars[2];

                int hv3 = (Integer) hostVars[3];

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 18);

                    try
                    {

                        __sJT_stmt.setDouble(1, hv0);

                        __sJT_stmt.setDouble(2, hv1);

                        __sJT_stmt.setInt(3, hv2);

                        __sJT_stmt.setInt(4, hv3);

                        __sJT_execCtx.executeUpdate();

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                break;
            }
            // Four values bound to entry 19: two ints, then two doubles.
            case 61:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

                int hv0 = (Integer) hostVars[0];

                int hv1 = (Integer) hostVars[1];

                double hv2 = (Double) hostVars[2];

                double hv3 = (Double) hostVars[3];

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 19);

                    try
                    {

                        __sJT_stmt.setInt(1, hv0);

                        __sJT_stmt.setInt(2, hv1);

                        __sJT_stmt.setDouble(3, hv2);

                        __sJT_stmt.setDouble(4, hv3);

                        __sJT_execCtx.executeUpdate();

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                break;
            }
            // Three values bound to entry 20: two doubles and an int.
            case 78:
            {
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

                double hv0 = (Double) hostVars[0];

                double hv1 = (Double) hostVars[1];

                int hv2 = (Integer) hostVars[2];

                ConnectionContext __sJT_connCtx = sqljCxt;

                if (__sJT_connCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_CONN_CTX();

                }

                ExecutionContext __sJT_execCtx = execSQLJCxt;

                if (__sJT_execCtx == null)
                {

                    RuntimeRefErrors.raise_NULL_EXEC_CTX();

                }

                synchronized (__sJT_execCtx)
                {

                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 20);

                    try
                    {

                        __sJT_stmt.setDouble(1, hv0);

                        __sJT_stmt.setDouble(2, hv1);

                        __sJT_stmt.setInt(3, hv2);

                        __sJT_execCtx.executeUpdate();

                    }
                    finally
                    {

                        __sJT_execCtx.releaseStatement();

                    }

                }

                break;
            }
        }
        // Read after the lock is released, from the same context the matching case just used.
        int retValue = execSQLJCxt.getUpdateCount();

        return retValue;
    }

    /**
     * Runs one numbered statement as a batch. hostVars holds the rows back to back, and
     * hostVarTypes describes a single row. Reroute detection looks at the top exception and then
     * at its first chained exception, so a -4498 error carried inside a batch failure also
     * triggers one re-run of the whole batch.
     */
    public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
        OSCSQLException
    {
        final String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo)
            + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

        // retry once in case the connection is rerouted.
        // reroute method start
        if (isV8cm)
        {
            // The delegate performs the whole batch, and returning here skips this method's exit
            // trace.
            sqlExecutorV8CM.executeBatchUpdate(sqlNo, hostVarTypes, hostVars);
            return;
        }
        try
        {
            executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException sqlEx)
        {
            // Checked on the top exception first. A match re-runs the whole batch once, so rows
            // from the failed attempt are bound and sent again.
            if (sqlEx.getErrorCode() == -4498 && (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
            {
                if (DAConst.isTraceEnabled())
                {
                    DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
                }
                try
                {
                    executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
                }
                catch (SQLException e)
                {
                    if (DAConst.isTraceEnabled())
                    {
                        DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                    }
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
                        .getSQLState());
                }
            }
            else
            {
                // if this exception is not returned directly but nested, open the exception and retry.
                SQLException nextSQLEx = sqlEx.getNextException();
                // With no chained exception there is nothing more to inspect, so the original is
                // wrapped and thrown.
                if (nextSQLEx == null)
                {
                    if (DAConst.isTraceEnabled())
                    {
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
                    }
                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx
                        .getSQLState());
                }
                else if ((nextSQLEx.getErrorCode() == -4498 && (DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString()))))
                {
                    if (DAConst.isTraceEnabled())
                    {
                        DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
                    }
                    // Only the first chained exception is examined. A match here re-runs the whole
                    // batch once, just as a top-level match does.
                    try
                    {
                        executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
                    }
                    catch (SQLException e)
                    {
                        if (DAConst.isTraceEnabled())
                        {
                            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                        }
                        throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
                            .getSQLState());
                    }
                }
                else
                {
                    // Any other chained error is reported through the top exception, whose code
                    // and state go into the wrapper.
                    if (DAConst.isTraceEnabled())
                    {
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
                    }
                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx
                        .getSQLState());
                }
            }
        }

        // reroute method end

        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

    }

    /**
     * Turns batching on for the shared execution context, so each executeUpdate in the row loop
     * queues the row instead of sending it; executeBatch then sends the queue. Batching is
     * switched off in finally, so a failure never leaves later single updates queued. Supported
     * statements are 7, 9 and 15, using profile entries 23, 21 and 22. Row i starts at hostVars[i
     * * batchLength].
     */
    private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException
    {
        if (sqljCxt == null)
            sqljCxt = new WIAAPASQLJContext(connection);

        if (execSQLJCxt == null)
            execSQLJCxt = sqljCxt.getExecutionContext();

        // Set before the try, so the finally block that clears it covers every path that follows.
        execSQLJCxt.setBatching(true);
        try
        {

        // The width of one row comes from the types array, so hostVarTypes must describe exactly
        // one row and must not be empty; an empty array makes the division below throw
        // ArithmeticException.
        int batchLength = hostVarTypes.length;

        // Integer division: with 5 types and 12 values, batchCount is 2 and the last 2 values are
        // never bound.
        int batchCount = hostVars.length / batchLength;

        switch (sqlNo)
        {
            // Rows of five values bound to entry 23: four ints and a String. With batchLength 5,
            // row 1 reads hostVars[5] to hostVars[9]; the offsets follow batchLength, so it must
            // equal the five values read per row.
            case 7:
            {

                for (int i = 0; i < batchCount; i++)
                {

                    // Column k of row i sits at i * batchLength + k. For row 2 with width 5,
                    // column 0 is hostVars[10].
                    int hv0 = (Integer) hostVars[i * batchLength + 0];

                    int hv1 = (Integer) hostVars[i * batchLength + 1];

                    int hv2 = (Integer) hostVars[i * batchLength + 2];

                    int hv3 = (Integer) hostVars[i * batchLength + 3];

                    String hv4 = (String) hostVars[i * batchLength + 4];

                    ConnectionContext __sJT_connCtx = sqljCxt;

                    if (__sJT_connCtx == null)
                    {

                        RuntimeRefErrors.raise_NULL_CONN_CTX();

                    }

                    ExecutionContext __sJT_execCtx = execSQLJCxt;

                    if (__sJT_execCtx == null)
                    {

                        RuntimeRefErrors.raise_NULL_EXEC_CTX();

                    }

                    // Each row locks, registers, binds, queues and releases on its own, so a
                    // failing row leaves the context released for the retry.
                    synchronized (__sJT_execCtx)
                    {

                        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                            WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 23);

                        try
                        {

                            __sJT_stmt.setInt(1, hv0);

                            __sJT_stmt.setInt(2, hv1);

                            __sJT_stmt.setInt(3, hv2);

                            __sJT_stmt.setInt(4, hv3);

                            __sJT_stmt.setString(5, hv4);

                            // With batching on, this adds the bound row to the pending batch
                            // instead of running it immediately.
                            __sJT_execCtx.executeUpdate();

                        }
                        finally
                        {

                            __sJT_execCtx.releaseStatement();

                        }

                    }

                }

                break;
            }
            // Rows of six values bound to entry 21: five nullable Integers through setIntWrapper
            // and a String. Width 6 means row 1 reads hostVars[6] to hostVars[11].
            case 9:
            {

                for (int i = 0; i < batchCount; i++)
                {

                    Integer hv0 = (Integer) hostVars[i * batchLength + 0];

                    Integer hv1 = (Integer) hostVars[i * batchLength + 1];

                    Integer hv2 = (Integer) hostVars[i * batchLength + 2];

                    Integer hv3 = (Integer) hostVars[i * batchLength + 3];

                    Integer hv4 = (Integer) hostVars[i * batchLength + 4];

                    String hv5 = (String) hostVars[i * batchLength + 5];

                    ConnectionContext __sJT_connCtx = sqljCxt;

                    if (__sJT_connCtx == null)
                    {

                        RuntimeRefErrors.raise_NULL_CONN_CTX();

                    }

                    ExecutionContext __sJT_execCtx = execSQLJCxt;

                    if (__sJT_execCtx == null)
                    {

                        RuntimeRefErrors.raise_NULL_EXEC_CTX();

                    }

                    synchronized (__sJT_execCtx)
                    {

                        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                            WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 21);

                        try
                        {

                            __sJT_stmt.setIntWrapper(1, hv0);

                            __sJT_stmt.setIntWrapper(2, hv1);

                            __sJT_stmt.setIntWrapper(3, hv2);

                            __sJT_stmt.setIntWrapper(4, hv3);

                            __sJT_stmt.setIntWrapper(5, hv4);

                            __sJT_stmt.setString(6, hv5);

                            __sJT_execCtx.executeUpdate();

                        }
                        finally
                        {

                            __sJT_execCtx.releaseStatement();

                        }

                    }

                }

                break;
            }
            // Rows of fifteen values bound to entry 22: fourteen doubles and one int. The locals
            // are numbered hv1 to hv15 while reading columns 0 to 14.
            case 15:
            {

                for (int i = 0; i < batchCount; i++)
                {

                    double hv1 = (Double) hostVars[i * batchLength + 0];

                    double hv2 = (Double) hostVars[i * batchLength + 1];

                    double hv3 = (Double) hostVars[i * batchLength + 2];

                    double hv4 = (Double) hostVars[i * batchLength + 3];

                    double hv5 = (Double) hostVars[i * batchLength + 4];

                    double hv6 = (Double) hostVars[i * batchLength + 5];

                    double hv7 = (Double) hostVars[i * batchLength + 6];

                    double hv8 = (Double) hostVars[i * batchLength + 7];

                    double hv9 = (Double) hostVars[i * batchLength + 8];

                    double hv10 = (Double) hostVars[i * batchLength + 9];

                    double hv11 = (Double) hostVars[i * batchLength + 10];

                    double hv12 = (Double) hostVars[i * batchLength + 11];

                    double hv13 = (Double) hostVars[i * batchLength + 12];

                    double hv14 = (Double) hostVars[i * batchLength + 13];

                    int hv15 = (Integer) hostVars[i * batchLength + 14];

                    ConnectionContext __sJT_connCtx = sqljCxt;

                    if (__sJT_connCtx == null)
                    {

                        RuntimeRefErrors.raise_NULL_CONN_CTX();

                    }

                    ExecutionContext __sJT_execCtx = execSQLJCxt;

                    if (__sJT_execCtx == null)
                    {

                        RuntimeRefErrors.raise_NULL_EXEC_CTX();

                    }

                    synchronized (__sJT_execCtx)
                    {

                        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                            WIAAPAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 22);

                        try
                        {

                            __sJT_stmt.setDouble(1, hv1);

                            __sJT_stmt.setDouble(2, hv2);

                            __sJT_stmt.setDouble(3, hv3);

                            __sJT_stmt.setDouble(4, hv4);

                            __sJT_stmt.setDouble(5, hv5);

                            __sJT_stmt.setDouble(6, hv6);

                            __sJT_stmt.setDouble(7, hv7);

                            __sJT_stmt.setDouble(8, hv8);

                            __sJT_stmt.setDouble(9, hv9);

                            __sJT_stmt.setDouble(10, hv10);

                            __sJT_stmt.setDouble(11, hv11);

                            __sJT_stmt.setDouble(12, hv12);

                            __sJT_stmt.setDouble(13, hv13);

                            __sJT_stmt.setDouble(14, hv14);

                            __sJT_stmt.setInt(15, hv15);

                            __sJT_execCtx.executeUpdate();

                        }
                        finally
                        {

                            __sJT_execCtx.releaseStatement();

                        }

                    }

                }

                break;
            }

        }

        // Sends every queued row in one call. Its per-row counts are not returned to the caller.
        execSQLJCxt.executeBatch();
        }
        finally
        {
        // Restores single-statement mode even when a row fails or executeBatch throws, because
        // executeUpdateBody shares this context.
        execSQLJCxt.setBatching(false);
        }

    }

    /**
     * Every call throws UnsupportedOperationException, whatever the arguments.
     */
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
        Object[] outParas)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the next result set from the shared execution context, storing it in rs as well. It
     * returns null when no context exists yet, after close(), or when the context has no further
     * result set. An SQLException is wrapped with the same message key as the execute methods.
     */
    public ResultSet getNextResultSet() throws OSCSQLException
    {
        final String methodName = "getNextResultSet()";
        if (DAConst.isTraceEnabled())
        {
            DAConst.entryTraceOnly(className, methodName, "");

        }

        ResultSet retValue = null;

        try
        {
            // The context exists only after some statement has run through this instance since the
            // last close().
            if (execSQLJCxt != null)
            {
                // The field follows the context, so a later close() closes this set, or has
                // nothing to close when this is null.
                rs = execSQLJCxt.getNextResultSet();
                if (rs != null)
                    retValue = rs;
            }
        }
        catch (SQLException sqlEx)
        {
            if (DAConst.isTraceEnabled())
            {
                DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
            }
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx
                .getSQLState());
        }

        if (DAConst.isTraceEnabled())
        {
            DAConst.exitTraceOnly(className, methodName, "");

        }

        return retValue;
    }

    /**
     * Releases resources in a fixed order: the result set, then the SQLJ connection context, then
     * the V8CM executor through SQLExecutorFactory. It then nulls every resource field, connection
     * included. An SQLException is only traced and logged as a warning, never thrown, so
     * setConnection can always proceed after calling it.
     */
    public void close()
    {
        final String methodName = "close()";
        if (DAConst.isTraceEnabled())
        {
            DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
        }

        try
        {
            try
            {
            // Closing rs first lets the nested finally still release the context and the executor
            // when this close throws.
            if (rs != null)
            {
                rs.close();
            }
            }
            finally
            {
            if (sqljCxt != null)
                sqljCxt.close(false);
            // Called even when no V8CM executor was created, in which case the argument is null.
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutorV8CM);
            }
        }
        catch (SQLException sqlEx)
        {
            if (DAConst.isTraceEnabled())
            {
                DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
            }
            if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
            {
                DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
            }
        }
        finally
        {
            // Nulling the contexts makes the next execution rebuild them lazily. Nulling
            // connection means setConnection must run before this executor is used again.
            this.rs = null;
            this.connection = null;
            this.sqljCxt = null;
            this.execSQLJCxt = null;
            this.sqlExecutorV8CM = null;
        }

        if (DAConst.isTraceEnabled())
        {
            DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
        }

    }
}
