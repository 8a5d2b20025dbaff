/*
 * Streams the SQL objects of a workload straight from an open JDBC cursor instead of loading them
 * up front. A constructor runs the query and keeps its ResultSet. Controlled by checkNext, hasNext
 * moves the cursor at most once per consumed row, and next turns the current row into a SQL
 * through the strategy chosen by the row's TYPE column. The cursor is closed when hasNext finds no
 * more rows or when close is called. Two of the constructors only log a failed query, leaving rs
 * null so the iterator reports no rows; the other throws DataAccessException.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The class builds the iterator for a set of SQL statements of a workload, reading them row by
 * row from a query result.
 */

public class WCCSQLIteratorImpl implements SQLIterator
{
    protected List<SQL> sqls;

    protected WorkloadLUWImpl workload;

    protected Task task;

    /**
     * Open cursor of the constructor's query; null when the query failed, after the rows run out,
     * or after close.
     */
    protected ResultSet rs;

    /**
     * When set, the cursor must advance before a row is read. hasNext clears it, and next sets it
     * again after reading a row.
     */
    protected boolean checkNext = true;

    /**
     * Outcome of the last cursor move, returned unchanged while checkNext is false.
     */
    protected boolean hasNext = false;

    private String className = "com.ibm.datatools.dsoe.wcc.luw.impl.WCCSQLIteratorImpl";

    /**
     * Runs the statement that WCCLUWSQLs.getSQL(1200) returns with FOR READ ONLY appended, which
     * makes the cursor non-updatable, bound to the workload id. A failed query is logged only,
     * leaving rs null, so the iterator reports no rows.
     */
    public WCCSQLIteratorImpl(WorkloadLUWImpl workload, List<SQL> sqls, Connection con)
    {
        String methodName = "WCCSQLIteratorImpl(WorkloadLUWImpl workload, List<SQL> sqls, Connection con)";
        this.workload = workload;
        this.sqls = sqls;
        DynamicSQLExecutor eqe = SQLExecutorFactory.newDynamicSQLExecutor(con);

        String originalSQL = WCCLUWSQLs.getSQL(1200);
        String newSQL = originalSQL + " FOR READ ONLY";
        eqe.setSQLStatement(newSQL);

        try
        {
            rs = eqe.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
                    new Object[] { workload.getId() });

        }
        catch (ConnectionFailException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "there is no database connection");
            }

        }
        catch (OSCSQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "fail to get WCCSQLIterator because of JDBC error");
            }
        }
    }

    /**
     * Runs the caller's statement with the workload id as its single INTEGER parameter; unlike the
     * other two constructors, failures are rethrown as DataAccessException.
     */
    public WCCSQLIteratorImpl(WorkloadLUWImpl workload, List<SQL> sqls, Connection con, String sql)
            throws DataAccessException
    {
        String methodName = "WCCSQLIteratorImpl(WorkloadLUWImpl workload, List sqls, Connection con, String sql)";
        this.workload = workload;
        this.sqls = sqls;
        DynamicSQLExecutor eqe = SQLExecutorFactory.newDynamicSQLExecutor(con);
        eqe.setSQLStatement(sql);
        try
        {
            rs = eqe.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER },
                    new Object[] { workload.getId() });

        }
        catch (ConnectionFailException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(e, new OSCMessage("14010101"));
        }
        catch (OSCSQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "fail to get WCCSQLIterator because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
    }

    /**
     * Binds paraData to the statement by position, with the paraType entry at the same index; a
     * failed query is logged only and leaves rs null.
     */
    public WCCSQLIteratorImpl(WorkloadLUWImpl workload, List<SQL> sqls, Connection con,
            String sql, ParaType[] paraType, Object[] paraData)
    {
        String methodName = "WCCSQLIteratorImpl(WorkloadLUWImpl workload, List sqls, Connection con, String sql)";
        this.workload = workload;
        this.sqls = sqls;
        DynamicSQLExecutor eqe = SQLExecutorFactory.newDynamicSQLExecutor(con);
        eqe.setSQLStatement(sql);
        try
        {
            rs = eqe.executeQueryPreparedStmt(paraType, paraData);

        }
        catch (ConnectionFailException e)
        {

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "there is no database connection");
            }

        }
        catch (OSCSQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "fail to get WCCSQLIterator because of JDBC error");
            }

        }
    }

    /**
     * Advances the cursor only when checkNext is set, so several calls before next neither skip
     * rows nor move twice. When no row remains the cursor is closed and rs set to null, after
     * which every call returns false. A JDBC error is logged and reported as false.
     */
    public boolean hasNext()
    {
        final String methodName = "hasNext()";
        if (checkNext && rs != null)
        { // check whether there are more rows upon request
            try
            {
                hasNext = rs.next();
                if (!hasNext)
                {
                    rs.close();
                    rs = null;
                }
            }
            catch (SQLException e)
            {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                {
                    WCCConst.exceptionLogTrace(e, className, methodName,
                            "fail to get WCCSQLIterator because of JDBC error");
                }
                hasNext = false;
            }
        }
        // Cleared even when rs is null, so the cached answer stands until next consumes a row.
        checkNext = false;
        return hasNext;
    }

    public SQL next()
    {
        final String methodName = "next()";
        if (checkNext)
        {
            // Lets next work without a prior hasNext by moving the cursor first.
            hasNext();// for safety
        }
        // No current row: the cursor is exhausted or the query never ran, so nothing is consumed.
        if (!hasNext)
        {
            return null;
        }

        SQL sql = null;
        // The row is consumed whether or not a SQL is built, so the next hasNext moves the cursor.
        checkNext = true;
        try
        {
            // The row's TYPE value picks the strategy that builds the SQL from this row; a JDBC
            // error is logged and null is returned.
            int srcType = rs.getInt("TYPE");
            sql = BuildSQLObjectStrategyFactory.getInstance().buildSQLObject(srcType, rs);
        }
        catch (SQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "fail to get WCCSQLIterator because of JDBC error");
            }
        }

        return sql;
    }

    /**
     * Closes the cursor early and drops it, so later hasNext calls no longer move a cursor; if
     * closing fails the stack trace is printed and rs keeps its value.
     */
    public void close()
    {
        if (rs != null)
        {
            try
            {
                rs.close();
                rs = null;
            }
            catch (SQLException sqle)
            {
                sqle.printStackTrace();
            }
        }
    }

}
