package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.SQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The implementation of SQL collection, from which the collection is retrieved by query to the
 * trigger tables.
 * 
 */
public abstract class SQLCollectionFromTrigger implements SQLCollection
{
    /**
     * The canonical name of the class
     */
    private final String className = SQLCollectionFromTrigger.class.getName();

    /**
     * The list of SQL object.
     */
    protected List<SQL> sqlList;

    /**
     * The result set retrieved when query the trigger tables
     */
    protected ResultSet rsForTrigger;

    /**
     * The SQL executor used to do the query
     */
    protected SQLExecutor sqlExecutor;

    /**
     * The connection used for query.
     */
    protected Connection conn;

    /**
     * Set once the trigger result set is no longer read: by the constructor when no result set is
     * given, and by close(). While true, iterator() walks only the SQLs already fetched into
     * sqlList.
     */
    protected boolean isResultSetClosed;

    /**
     * This flag is used to flag if there is any more rows in the result set of trigger query.
     */
    protected boolean hasMoreRows;

    /**
     * Constructor method for the class.
     * 
     * @param rs result set for trigger query
     * @param sqlExecutor reference to the SQL executor for query
     * @param conn connection for trigger query
     */
    public SQLCollectionFromTrigger(ResultSet rs, SQLExecutor sqlExecutor, Connection conn)
    {
        // A null result set makes the collection start closed with no more rows, so its iterator
        // only ever sees the in-memory list.
        if (rs != null)
        {
            this.rsForTrigger = rs;
            this.isResultSetClosed = false;
            this.hasMoreRows = true;
        }
        else
        {
            this.isResultSetClosed = true;
            this.hasMoreRows = false;
        }

        // A null executor or connection leaves the field null rather than failing here.
        if (sqlExecutor != null)
        {
            this.sqlExecutor = sqlExecutor;
        }
        if (conn != null)
        {
            this.conn = conn;
        }

        // sqlList is non-null from construction on, and later fetches only append to it.
        this.sqlList = new ArrayList<SQL>();
    }

    /**
     * Get an iterator of the SQL Collection, which is ready to be got the status of it.
     * 
     * @return an iterator of the SQL Collection
     */
    @Override
    public SQLIterator iterator()
    {
        String methodName = "SQLIterator iterator()";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.entryLogTrace(className, methodName, "Began to get the iterator of the SQL collection.");
        }

        SQLIterator sqlItr = null;

        // Closed collections hand out a plain list iterator; open ones hand out TriggerRSItr,
        // which pulls further rows on demand.
        if (isResultSetClosed)
        {
            // the result set is closed, so iterate over the SQLs collected so far
            if (sqlList != null)
            {
                sqlItr = new SQLItr(sqlList.iterator());
            }
            else
            {
                sqlItr = null;
            }
        }
        else
        {
            if (!isResultSetClosed)
            {
                sqlItr = new TriggerRSItr();
            }
            else
            {
                sqlItr = null;
            }
        }

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.exitLogTrace(className, methodName, "Succeeded to get the iterator of the SQL collection.");
        }
        return sqlItr;
    }

    /**
     * Get the size of the SQL collection.
     * 
     * @return the size of the SQL collection
     */
    @Override
    public int size()
    {
        // Counts only the SQLs fetched into sqlList so far, not rows still unread in the trigger
        // result set.
        int size = 0;
        if (sqlList != null)
        {
            size = sqlList.size();
        }
        return size;
    }

    /**
     * Does the operations required to close a result set, SQL connection. NOTE the connection is
     * not closed here but returned to the connection pool.
     */
    @Override
    public void close()
    {
        String methodName = "void close()";
        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.entryLogTrace(className, methodName, "Began to close the result set.");
        }

        // close trigger result set
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        // Clearing these stops every later hasNext() from fetching, and makes iterator() return a
        // list-backed iterator. The connection field is left as it is.
        sqlExecutor = null;
        rsForTrigger = null;
        isResultSetClosed = true;
        hasMoreRows = false;

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
        {
            InputConst.exitLogTrace(className, methodName, "Succeeded to close the result set.");
        }
    }

    /**
     * Get statements from trigger, as well as creating the SQL objects. Output: true if there are
     * some more records in the dynamic statement cache, else false
     */
    protected abstract boolean getStatementsFromTrigger();

    /**
     * The implementation of SQL Iterator, which enables the user to retrieve the SQL objects from
     * the SQL collection. </br>
     * Since this Iterator is implemented by using current trigger query status, once the trigger
     * query is closed, no more SQL objects can be got from this iterator.
     * 
     */
    class TriggerRSItr implements SQLIterator
    {
        /**
         * The index of current SQL object got from iterator.
         */
        private int index = -1;//the index of last one returned by next()

        /**
         * Checks if there is a next SQL object.
         * 
         * @return true if there is a next SQL object, otherwise return false
         */
        @Override
        public boolean hasNext()
        {
            boolean hasNextStmt;
            // index is the position of the last SQL returned, so index + 1 is the next one to hand
            // out.
            if ((index + 1) < sqlList.size()) //there is new added SQLs to be returned
            {
                hasNextStmt = true;
            }
            else
            //or else try to get SQL from trigger table
            {
                int currentSize = size();
                int newSize = currentSize;
                // Fetches batches until one adds at least one SQL, the subclass reports no more
                // rows, or a fetch failure has closed the collection. A batch that adds nothing
                // can only end the loop through hasMoreRows turning false.
                while (hasMoreRows && !isResultSetClosed && currentSize == newSize)
                {
                    hasMoreRows = getStatementsFromTrigger();
                    newSize = size();
                }
            }
            if ((index + 1) < sqlList.size())
            {
                hasNextStmt = true;
            }
            else
            {
                hasNextStmt = false;
            }
            return hasNextStmt;
        }

        /**
         * Returns the next SQL object.
         * 
         * @return the next SQL object
         */
        @Override
        public SQL next()
        {
            // Callers must call hasNext() first; next() itself never fetches, so going past the
            // last SQL makes the list throw IndexOutOfBoundsException.
            index++;
            return (SQL) sqlList.get(index);
        }

    }

}
