/*
 * Runs a caller-supplied query once, at construction, and turns every result row into a SQL object
 * held in memory, so iteration later needs no database access. The three constructors differ only
 * in the integer parameters they bind. For each row, getQueryText reads the statement text and
 * buildTokens reads the tokens, and buildSQLObject packs them with the TASKID, INSTID, WLID and
 * MESSAGE_ID columns. hasNext peeks the head of the list into a field and next removes and returns
 * that head, so the two are called in turn. Database failures surface as DataAccessException, and
 * connection failures use a different message from JDBC ones.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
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
 * Iterator over the SQLs of a workload that have not been explained yet
 */
public class UnexplainedSQLIteratorImpl implements SQLIterator
{

    /**
     * Cursor of the constructor's query; the first constructor closes it before returning, and
     * hasNext and next never read it.
     */
    private ResultSet rs;

    /**
     * Queue of built SQL objects, filled in row order by a constructor and consumed from index 0
     * by next.
     */
    private List<SQL> sqls = new ArrayList<SQL>();

    /**
     * Head element peeked by the last hasNext, or null once next has consumed it or the list was
     * empty.
     */
    private SQL sql;

    /**
     * Result of the last hasNext call.
     */
    private boolean hasNext = false;

    /**
     * Binds only the workload id, fills sqls from every row and closes the cursor before
     * returning, so all later work uses the in-memory list.
     */
    public UnexplainedSQLIteratorImpl(WorkloadLUWImpl workload, Connection con, String sql)
            throws DataAccessException
    {
        // Used only as labels in the log and trace calls of the catch blocks.
        String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";
        String methodName = "getStatementsNotExplained(Connection conLocal,int stmtNumber)";

        // The finally block hands this executor back to the factory once the cursor is closed.
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        executor.setSQLStatement(sql);

        try
        {
            // The caller's statement must take one INTEGER parameter, which receives the workload
            // id.
            ParaType[] paraType = new ParaType[] { ParaType.INTEGER };
            Object[] paraData = new Object[] { workload.getId() };

            rs = executor.executeQueryPreparedStmt(paraType, paraData);

            // parse results to generate the sqls
            while (rs.next())
            {
                // These locals are declared inside the loop, so they start out null for every row
                // and nothing carries over from one row to the next.
                String queryText = null;
                Object taskId = null;
                Object instId = null;
                Object wlid = null;
                String messageId = null;

                String nextQueryText = null;
                Object nextTaskId = null;
                Object nextInstId = null;
                Object nextWlid = null;
                String nextMessageId = null;

                List<String> tokens = null;

                int tokenNumber = 0;

                if (tokens == null) // first entry, new a list
                {
                    // The statement text, identifying columns and tokens of this row make up one
                    // SQL object; e.g. a result of 3 rows yields 3 entries in row order.
                    queryText = getQueryText(rs);
                    taskId = rs.getObject("TASKID");
                    instId = rs.getObject("INSTID");
                    wlid = rs.getObject("WLID");
                    messageId = rs.getString("MESSAGE_ID");

                    // Each row gets its own token list, and buildSQLObject copies it into a new
                    // array, so the list is not shared with the SQL object.
                    tokens = new ArrayList<String>();
                    buildTokens(tokens, rs);
                    // Marks this row as read, which steers the build step below to the values just
                    // read.
                    tokenNumber++;
                }
                else
                // added usage, check whether a new list should be created
                {
                    nextQueryText = getQueryText(rs);
                    nextTaskId = rs.getObject("TASKID");
                    nextInstId = rs.getObject("INSTID");
                    nextWlid = rs.getObject("WLID");
                    nextMessageId = rs.getString("MESSAGE_ID");

                    // if new usage found, save old usage into
                    // list
                    if (((taskId != null && taskId.equals(nextTaskId)) || (taskId == null))
                            && instId != null && instId.equals(nextInstId) && wlid != null
                            && wlid.equals(nextWlid))
                    {
                        ;
                    }
                    else
                    {
                        SQL tempSql = buildSQLObject(queryText, taskId, instId, wlid, messageId,
                                tokens);
                        sqls.add(tempSql);
                        // clear tokens, then add new token information
                        if (tokens.size() > 0)
                        {
                            tokens.clear();
                        }
                        tokenNumber++;
                    }
                    queryText = nextQueryText;
                    taskId = nextTaskId;
                    instId = nextInstId;
                    wlid = nextWlid;
                    messageId = nextMessageId;
                    buildTokens(tokens, rs);
                }

                // With tokenNumber at 1, the SQL is built from the current row's values and
                // appended to the end of sqls.
                if (tokenNumber == 1)
                {
                    SQL tempSql = buildSQLObject(queryText, taskId, instId, wlid, messageId,
                            tokens);
                    sqls.add(tempSql);
                }
                else
                {
                    SQL tempSql = buildSQLObject(nextQueryText, nextTaskId, nextInstId, nextWlid,
                            nextMessageId, tokens);
                    sqls.add(tempSql);
                }

            }

        }
        catch (ConnectionFailException e)
        {
            // Logged when either logging or tracing is on, then rethrown with the
            // connection-failure message; the finally block still runs.
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(e, new OSCMessage("14010101"));

        }
        catch (OSCSQLException e)
        {
            // Failures the executor reports while running the query share the JDBC-failure message
            // with the plain SQLExceptions below.
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName,
                        "fail to retrieve statements unexplained because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
        catch (SQLException e)
        {
            // SQLExceptions from reading rows, such as a missing column in getQueryText or
            // buildTokens, are only traced, not logged.
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(e, className, methodName,
                        "fail to retrieve statements unexplained because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
        finally
        {
            // The cursor is closed here because all rows are already copied into sqls. A failure
            // to close is thrown from finally and replaces any exception already propagating.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException e)
                {
                    if (WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionTraceOnly(e, className, methodName,
                                "fail to retrieve statements unexplained because of JDBC error");
                    }
                    throw new DataAccessException(e, new OSCMessage("14010102"));
                }
            }
            // Executor handed back to the factory after the cursor is closed.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
    }

    /**
     * Binds three INTEGER parameters in order: workload id, lastExplainTaskId, then workload id
     * again. The caller's statement must place its markers in that order.
     */
    public UnexplainedSQLIteratorImpl(WorkloadLUWImpl workload, int lastExplainTaskId,
            Connection con, String sql) throws DataAccessException
    {
        String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";
        String methodName = "getStatementsNotExplained(Connection conLocal,int stmtNumber)";

        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        executor.setSQLStatement(sql);

        try
        {
            ParaType[] paraType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER,
                    ParaType.INTEGER };
            // The workload id is bound twice, so the statement can use it at two separate markers.
            Object[] paraData = new Object[] { workload.getId(), lastExplainTaskId,
                    workload.getId() };

            rs = executor.executeQueryPreparedStmt(paraType, paraData);

            // parse results to generate the sqls
            while (rs.next())
            {
                String queryText = null;
                Object taskId = null;
                Object instId = null;
                Object wlid = null;
                String messageId = null;

                String nextQueryText = null;
                Object nextTaskId = null;
                Object nextInstId = null;
                Object nextWlid = null;
                String nextMessageId = null;

                List<String> tokens = null;

                int tokenNumber = 0;

                if (tokens == null) // first entry, new a list
                {
                    // Same per-row build as in the first constructor: one SQL object per row,
                    // appended in row order.
                    queryText = getQueryText(rs);
                    taskId = rs.getObject("TASKID");
                    instId = rs.getObject("INSTID");
                    wlid = rs.getObject("WLID");
                    messageId = rs.getString("MESSAGE_ID");

                    tokens = new ArrayList<String>();
                    buildTokens(tokens, rs);
                    tokenNumber++;
                }
                else
                // added usage, check whether a new list should be created
                {
                    nextQueryText = getQueryText(rs);
                    nextTaskId = rs.getObject("TASKID");
                    nextInstId = rs.getObject("INSTID");
                    nextWlid = rs.getObject("WLID");
                    nextMessageId = rs.getString("MESSAGE_ID");

                    // if new usage found, save old usage into
                    // list
                    if (((taskId != null && taskId.equals(nextTaskId)) || (taskId == null))
                            && instId != null && instId.equals(nextInstId) && wlid != null
                            && wlid.equals(nextWlid))
                    {
                        ;
                    }
                    else
                    {
                        SQL tempSql = buildSQLObject(queryText, taskId, instId, wlid, messageId,
                                tokens);
                        sqls.add(tempSql);
                        // clear tokens, then add new token information
                        if (tokens.size() > 0)
                        {
                            tokens.clear();
                        }
                        tokenNumber++;
                    }
                    queryText = nextQueryText;
                    taskId = nextTaskId;
                    instId = nextInstId;
                    wlid = nextWlid;
                    messageId = nextMessageId;
                    buildTokens(tokens, rs);
                }

                if (tokenNumber == 1)
                {
                    SQL tempSql = buildSQLObject(queryText, taskId, instId, wlid, messageId,
                            tokens);
                    sqls.add(tempSql);
                }
                else
                {
                    SQL tempSql = buildSQLObject(nextQueryText, nextTaskId, nextInstId, nextWlid,
                            nextMessageId, tokens);
                    sqls.add(tempSql);
                }
            }

        }
        catch (ConnectionFailException e)
        {
            // Connection and executor failures are logged and rethrown with the same messages as
            // in the first constructor.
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
                        "fail to retrieve statements unexplained because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
        catch (SQLException e)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(e, className, methodName,
                        "fail to retrieve statements unexplained because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
        finally
        {
            // The executor is handed back to the factory on success and on failure.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
    }

    /**
     * Binds the workload id and then the taskId argument as two INTEGER parameters; rows become
     * SQL objects as in the other constructors.
     */
    public UnexplainedSQLIteratorImpl(int taskId, WorkloadLUWImpl workload, Connection con,
            String sql) throws DataAccessException
    {
        String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";
        String methodName = "getStatementsNotExplained(Connection conLocal,int stmtNumber)";

        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        executor.setSQLStatement(sql);

        try
        {
            ParaType[] paraType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER };
            Object[] paraData = new Object[] { workload.getId(), taskId };

            rs = executor.executeQueryPreparedStmt(paraType, paraData);

            // parse results to generate the sqls
            while (rs.next())
            {
                String queryText = null;
                // taskID holds each row's TASKID column and is a separate variable from the taskId
                // parameter, whose name differs only in case.
                Object taskID = null;
                Object instId = null;
                Object wlid = null;
                String messageId = null;

                String nextQueryText = null;
                Object nextTaskId = null;
                Object nextInstId = null;
                Object nextWlid = null;
                String nextMessageId = null;

                List<String> tokens = null;

                int tokenNumber = 0;

                if (tokens == null) // first entry, new a list
                {
                    // Each row's text, ids and tokens become one SQL appended to sqls in row
                    // order.
                    queryText = getQueryText(rs);
                    taskID = rs.getObject("TASKID");
                    instId = rs.getObject("INSTID");
                    wlid = rs.getObject("WLID");
                    messageId = rs.getString("MESSAGE_ID");

                    tokens = new ArrayList<String>();
                    buildTokens(tokens, rs);
                    tokenNumber++;
                }
                else
                // added usage, check whether a new list should be created
                {
                    nextQueryText = getQueryText(rs);
                    nextTaskId = rs.getObject("TASKID");
                    nextInstId = rs.getObject("INSTID");
                    nextWlid = rs.getObject("WLID");
                    nextMessageId = rs.getString("MESSAGE_ID");

                    // if new usage found, save old usage into
                    // list
                    if (((taskID != null && taskID.equals(nextTaskId)) || (taskID == null))
                            && instId != null && instId.equals(nextInstId) && wlid != null
                            && wlid.equals(nextWlid))
                    {
                        ;
                    }
                    else
                    {
                        SQL tempSql = buildSQLObject(queryText, taskId, instId, wlid, messageId,
                                tokens);
                        sqls.add(tempSql);
                        // clear tokens, then add new token information
                        if (tokens.size() > 0)
                        {
                            tokens.clear();
                        }
                        tokenNumber++;
                    }
                    queryText = nextQueryText;
                    taskID = nextTaskId;
                    instId = nextInstId;
                    wlid = nextWlid;
                    messageId = nextMessageId;
                    buildTokens(tokens, rs);
                }

                if (tokenNumber == 1)
                {
                    // Built from this row's own TASKID held in taskID, not from the taskId
                    // parameter.
                    SQL tempSql = buildSQLObject(queryText, taskID, instId, wlid, messageId,
                            tokens);
                    sqls.add(tempSql);
                }
                else
                {
                    SQL tempSql = buildSQLObject(nextQueryText, nextTaskId, nextInstId, nextWlid,
                            nextMessageId, tokens);
                    sqls.add(tempSql);
                }
            }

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
                        "fail to retrieve statements unexplained because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
        catch (SQLException e)
        {
            // Row-reading errors are traced only, as in the other constructors.
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(e, className, methodName,
                        "fail to retrieve statements unexplained because of JDBC error");
            }
            throw new DataAccessException(e, new OSCMessage("14010102"));
        }
        finally
        {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
    }

    /**
     * Collects TOKEN_1 to TOKEN_4 in column order, skipping nulls, so later tokens move up into
     * the gaps. For example, TOKEN_1 = a, TOKEN_2 = null, TOKEN_3 = c, TOKEN_4 = null adds [a, c].
     * A missing column makes getString throw SQLException.
     */
    private void buildTokens(List<String> tokens, ResultSet rs) throws SQLException
    {
        String token1 = rs.getString("TOKEN_1");
        if (token1 != null)
            tokens.add(token1);

        String token2 = rs.getString("TOKEN_2");

        if (token2 != null)
            tokens.add(token2);

        String token3 = rs.getString("TOKEN_3");

        if (token3 != null)
            tokens.add(token3);

        String token4 = rs.getString("TOKEN_4");

        if (token4 != null)
            tokens.add(token4);
    }

    /**
     * Packs the row's identifying columns into an attribute map and hands it with the text to
     * SQLManager.create. TOKEN holds a new Object[] from toArray, or null when no token column had
     * a value.
     */
    private SQL buildSQLObject(String queryText, Object taskId, Object instId, Object wlid,
            String messageId, List<String> tokens)
    {
        // Keys match the result column names, and a null column value is stored as null, which
        // HashMap allows.
        HashMap<String, Object> sqlAttr = new HashMap<String, Object>();
        sqlAttr.put("TASKID", taskId);
        sqlAttr.put("INSTID", instId);
        sqlAttr.put("WLID", wlid);
        sqlAttr.put("MESSAGE_ID", messageId);
        // set token
        if (tokens != null && tokens.size() > 0)
            sqlAttr.put("TOKEN", tokens.toArray());
        else
            sqlAttr.put("TOKEN", null);

        // build sql object
        SQL sql = SQLManager.create(queryText, sqlAttr);
        return sql;
    }

    /**
     * Peeks without consuming: the head of sqls goes into the sql field for next, and repeated
     * calls return the same element until next removes it.
     */
    public boolean hasNext()
    {
        // sqls is set at declaration and never reassigned, so the size decides the result; an
        // empty list clears sql so a later next returns null.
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

    /**
     * Each call must follow a hasNext that returned true. sql is set only in hasNext and cleared
     * here, so a second next without hasNext returns null and removes nothing.
     */
    public SQL next()
    {
        if (sql != null)
        {
            SQL current = sql;
            // Index 0 is the element hasNext peeked, so removing it moves the queue forward by
            // one.
            sqls.remove(0);
            sql = null;
            return current;
        }
        return null;
    }

    /**
     * Returns STMT_TEXT, falling back to the STMT_TEXT_LONG Clob only when the short text is null.
     * findColumn returns a 1-based index, so > 0 holds whenever the column exists; an absent
     * column makes it throw SQLException rather than return 0.
     */
    private String getQueryText(ResultSet rs) throws SQLException
    {
        String textStr = null;

        if (rs.findColumn("STMT_TEXT") > 0)
            textStr = rs.getString("STMT_TEXT");

        if (textStr == null && rs.findColumn("STMT_TEXT_LONG") > 0)
        {
            Clob text = rs.getClob("STMT_TEXT_LONG");
            // Clob positions start at 1, so reading length characters from position 1 returns the
            // whole text; the length is narrowed to int.
            textStr = text.getSubString(1, (int) text.length());
        }

        return textStr;
    }

    /**
     * Returns the list itself, not a copy, so entries removed by next disappear from it and
     * changes made by a caller affect what hasNext sees.
     */
    public List<SQL> getSqls()
    {
        return sqls;
    }
}
