/*
 * Loads a workload's unexplained statements eagerly in the constructor through numbered static
 * queries and turns each result row into an SQL object carrying task, instance, workload, message,
 * description and token attributes. One constructor limits the rows to a single task, and another
 * collects rows across the whole workload. The loaded objects sit in a list that hasNext and next
 * consume from the front. Callers must call hasNext before each next, because hasNext caches the
 * head that next returns and removes.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is an implementation of <code>SQLIterator</code> that wraps unexplained statements of a workload
 * 
 *
 */
public class UnexplainedSQLIteratorImpl implements SQLIterator
{
    /**
     * Pending statements in query row order. next removes from index 0, so the list shrinks as
     * iteration proceeds.
     */
    private List<SQL> sqls = new ArrayList<SQL>();

    /**
     * Head of sqls cached by hasNext. next returns it only while it is set and clears it
     * afterwards.
     */
    private SQL sql;

    private boolean hasNext = false;

    /**
     * Constructor
     * 
     * @param workload
     * @param con
     * @throws DataAccessException
     */
    public UnexplainedSQLIteratorImpl(int taskId, boolean isLastTaskId, WorkloadImpl workload, Connection con) throws DataAccessException
    {

        String className = "com.ibm.datatools.dsoe.dc.wcc.impl.UnexplainedSQLIteratorImpl";
        String methodName = "getStatementsNotExplained(int taskId, Connection conLocal,int stmtNumber)";

        StaticSQLExecutor staExecutor = null;
        ResultSet rs = null;

        try
        {

            // Binds the workload id and then the task id, both as integers, to the static query.
            ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
            Object[] hvData = { workload.getId(), taskId };

            staExecutor = WCCConst.getCommonStaticSQLExecutor(con);

            // isLastTaskId picks static query 1006 instead of 1005; both take the same two
            // parameters.
            if (isLastTaskId)
            {
                rs = staExecutor.executeQuery(1006, hvType, hvData);
            }
            else
            {
                rs = staExecutor.executeQuery(1005, hvType, hvData);
            }

            // Each row adds exactly one SQL object to sqls, which keeps the query's row order.
            while (rs.next())
            {

                String queryText = null;
                Object instId = null;
                Object wlid = null;
                String messageId = null;

                String noQueryText = null;
                Object noTaskId = null;
                Object noInstId = null;
                Object noWlid = null;
                String noMessageId = null;

                List<String> tokens = null;
                int tokenNumber = 0;
                String description = null;

                if (tokens == null)
                {
                    queryText = getQueryText(rs);
                    instId = rs.getObject("INSTID");
                    wlid = rs.getObject("WLID");
                    messageId = rs.getString("MESSAGE_ID");
                    description = rs.getString("DESCRIPTION");
                    // An empty description is stored as null, so consumers see one value for
                    // absent text.
                    if ("".equals(description))
                    {
                        description = null;
                    }
                    tokens = new ArrayList<String>();
                    buildTokens(tokens, rs);
                    tokenNumber++;
                }

                if (tokenNumber == 1)
                {
                    // The caller's taskId is recorded for every row, because this query does not
                    // read a TASKID column.
                    SQL tempSql = buildSQLObject(queryText, taskId, instId, wlid, messageId, tokens, description);

                    sqls.add(tempSql);
                }
                else
                {
                    SQL tempSql = buildSQLObject(noQueryText, noTaskId, noInstId, noWlid, noMessageId, tokens, description);
                    sqls.add(tempSql);
                }
            }
        }
        catch (ConnectionFailException cfe)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
        }
        catch (OSCSQLException ose)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(ose, className, methodName, ("fail to get unexplained statements in workload " + workload.getId() + " because of JDBC error"));
            }
        }
        catch (StaticSQLExecutorException ssee)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(ssee, className, methodName, ("fail to initialize a static sql executor during get unexplained statements in workload "
                        + workload.getId() + " because of JDBC error"));
            }
        }
        catch (SQLException sqlException)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(sqlException, className, methodName, ("fail to initialize a static sql executor during get unexplained statements in workload "
                        + workload.getId() + " because of JDBC error"));
            }
        }
        finally
        {
            // The finally block closes the result set and releases the executor even after a
            // failure. A close error is traced, not thrown, so the release below still runs.
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (SQLException sqlException)
            {
                if (WCCConst.isTraceEnabled())
                {
                    WCCConst.exceptionLogTrace(sqlException, className, methodName, ("fail to initialize a static sql executor during get unexplained statements in workload "
                            + workload.getId() + " because of JDBC error"));
                }
            }

            if (staExecutor != null)
            {
                SQLExecutorFactory.releaseSQLExecutor(staExecutor);
            }
        }
    }

    /**
     * Constructor
     * @param workload
     * @param con
     * @throws DataAccessException
     */
    public UnexplainedSQLIteratorImpl(WorkloadImpl workload, Connection con) throws DataAccessException
    {

        String className = "com.ibm.datatools.dsoe.dc.wcc.impl.UnexplainedSQLIteratorImpl";
        String methodName = "getStatementsNotExplained(Connection conLocal)";

        StaticSQLExecutor staExecutor = null;
        ResultSet rs = null;

        try
        {

            // Only the workload id is bound here. The task id comes from each row's TASKID column
            // instead, so statements from every task of the workload are gathered.
            ParaType[] hvType = { ParaType.INTEGER };
            Object[] hvData = { workload.getId() };

            staExecutor = WCCConst.getCommonStaticSQLExecutor(con);

            // Static query 1011 takes the single workload-id parameter.
            rs = staExecutor.executeQuery(1011, hvType, hvData);

            while (rs.next())
            {

                String queryText = null;
                Object taskID = null;
                Object instId = null;
                Object wlid = null;
                String messageId = null;

                String noQueryText = null;
                Object noTaskId = null;
                Object noInstId = null;
                Object noWlid = null;
                String noMessageId = null;

                List<String> tokens = null;
                int tokenNumber = 0;
                String description = null;

                if (tokens == null)
                {
                    queryText = getQueryText(rs);
                    taskID = rs.getObject("TASKID");
                    instId = rs.getObject("INSTID");
                    wlid = rs.getObject("WLID");
                    messageId = rs.getString("MESSAGE_ID");
                    description = rs.getString("DESCRIPTION");
                    if ("".equals(description))
                    {
                        description = null;
                    }
                    tokens = new ArrayList<String>();
                    buildTokens(tokens, rs);
                    tokenNumber++;
                }

                if (tokenNumber == 1)
                {
                    SQL tempSql = buildSQLObject(queryText, taskID, instId, wlid, messageId, tokens, description);

                    sqls.add(tempSql);
                }
                else
                {
                    SQL tempSql = buildSQLObject(noQueryText, noTaskId, noInstId, noWlid, noMessageId, tokens, description);
                    sqls.add(tempSql);
                }
            }
        }
        catch (ConnectionFailException cfe)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
        }
        catch (OSCSQLException ose)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(ose, className, methodName, ("fail to get unexplained statements in workload " + workload.getId() + " because of JDBC error"));
            }
        }
        catch (StaticSQLExecutorException ssee)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(ssee, className, methodName, ("fail to initialize a static sql executor during get unexplained statements in workload "
                        + workload.getId() + " because of JDBC error"));
            }
        }
        catch (SQLException sqlException)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(sqlException, className, methodName, ("fail to initialize a static sql executor during get unexplained statements in workload "
                        + workload.getId() + " because of JDBC error"));
            }
        }
        finally
        {
            try
            {
                if (rs != null)
                {
                    rs.close();
                }
            }
            catch (SQLException sqlException)
            {
                if (WCCConst.isTraceEnabled())
                {
                    WCCConst.exceptionLogTrace(sqlException, className, methodName, ("fail to initialize a static sql executor during get unexplained statements in workload "
                            + workload.getId() + " because of JDBC error"));
                }
            }

            if (staExecutor != null)
            {
                SQLExecutorFactory.releaseSQLExecutor(staExecutor);
            }
        }
    }

    /**
     * Appends TOKEN_1 to TOKEN_4 in column order and skips nulls, so positions compact. For
     * example, "A", null, "C", null yields ["A", "C"].
     */
    private void buildTokens(List<String> tokens, ResultSet rs) throws SQLException
    {
        String token1 = rs.getString("TOKEN_1");
        if (token1 != null)
        {
            tokens.add(token1);
        }
        String token2 = rs.getString("TOKEN_2");
        if (token2 != null)
        {
            tokens.add(token2);
        }
        String token3 = rs.getString("TOKEN_3");
        if (token3 != null)
        {
            tokens.add(token3);
        }
        String token4 = rs.getString("TOKEN_4");
        if (token4 != null)
        {
            tokens.add(token4);
        }
    }

    /**
     * Packs the row's values into an attribute map keyed by column name and passes it to
     * SQLManager.create with the statement text. TOKEN holds the tokens as an Object array, or
     * null when none were present, so an empty list is never stored.
     */
    private SQL buildSQLObject(String queryText, Object taskId, Object instId, Object wlid, String messageId, List<String> tokens, String description)
    {
        SQL sql;
        HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
        sqlAttr.put("TASKID", taskId);
        sqlAttr.put("INSTID", instId);
        sqlAttr.put("WLID", wlid);
        sqlAttr.put("MESSAGE_ID", messageId);
        sqlAttr.put("DESCRIPTION", description);
        if (tokens != null && tokens.size() > 0)
            sqlAttr.put("TOKEN", tokens.toArray());
        else
            sqlAttr.put("TOKEN", null);

        sql = SQLManager.create(queryText, sqlAttr);
        return sql;
    }

    private String getQueryText(ResultSet rs) throws SQLException
    {
        String textStr = null;

        // Prefers the STMT_TEXT column and falls back to the STMT_TEXT_LONG CLOB only when the
        // short text is null.
        if (rs.findColumn("STMT_TEXT") > 0)
        {
            textStr = rs.getString("STMT_TEXT");
        }

        if (textStr == null && rs.findColumn("STMT_TEXT_LONG") > 0)
        {
            Clob text = rs.getClob("STMT_TEXT_LONG");
            // CLOB positions start at 1, so this reads the whole value from its first character.
            textStr = text.getSubString(1, (int) text.length());
        }

        return textStr;
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.dsoe.common.input.SQLIterator#hasNext()
     */
    public boolean hasNext()
    {
        // Caches the head without removing it, so repeated calls return the same answer and do not
        // advance.
        if (sqls != null && sqls.size() > 0)
        {
            sql = sqls.get(0);
            hasNext = true;
        }
        else
        {
            sql = null;
            hasNext = false;
        }

        return hasNext;
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.dsoe.common.input.SQLIterator#next()
     */
    public SQL next()
    {
        // Returns and removes the head cached by hasNext. Without a prior hasNext, or after the
        // list empties, it returns null.
        if (sql != null)
        {
            SQL current = sql;
            sqls.remove(0);
            sql = null;

            return current;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes to it alter what hasNext and next
     * later see.
     */
    public List<SQL> getSqls()
    {
        return sqls;
    }

}
