package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.SQLExecutor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * <p>
 * The implementation of SQL collection, from which the collection is retrieved by query to the
 * trigger tables for ZOS platform.
 * 
 */
public class SQLCollectionFromZOSTrigger extends SQLCollectionFromTrigger
{
    /**
     * The canonical name of the class
     */
    private final String className = SQLCollectionFromZOSTrigger.class.getName();

    /**
     * Constructor method for the class.
     * 
     * @param rs result set for trigger query
     * @param sqlExecutor reference to the SQL executor for query
     * @param conn connection for trigger query
     */
    public SQLCollectionFromZOSTrigger(ResultSet rs, SQLExecutor sqlExecutor, Connection conn)
    {
        super(rs, sqlExecutor, conn);
    }

    /**
     * Get statements from trigger, as well as creating the SQL objects. Output: true if there are
     * some more records in the dynamic statement cache, else false
     */
    @Override
    protected boolean getStatementsFromTrigger()
    {
        String methodName = "getStatementsFromTrigger()";
        if (InputConst.isTraceEnabled())
        {
            InputConst.entryTraceOnly(className, methodName, "Begin to generate the SQL objects from the "
                    + "result set from ZOS Trigger Query.");
        }

        int numberOfStmts = 0;
        boolean hasMoreRow = false;

        try
        {
            // The closed flag is checked first because close() nulls rsForTrigger. Each call reads
            // at most 20 rows and appends them, so earlier batches stay in sqlList.
            while (!isResultSetClosed && (rsForTrigger.next()))
            {
                HashMap sqlAttr = new HashMap();
                sqlAttr.put("COLLID", rsForTrigger.getString("COLLID"));
                sqlAttr.put("NAME", rsForTrigger.getString("NAME"));
                sqlAttr.put("OWNER", rsForTrigger.getString("OWNER"));
                sqlAttr.put("VERSION", rsForTrigger.getString("VERSION"));
                sqlAttr.put("TIMESTAMP", rsForTrigger.getTimestamp("TIMESTAMP"));
                sqlAttr.put("QUALIFIER", rsForTrigger.getString("QUALIFIER"));

                SQL createdSQL = SQLManager.create("", sqlAttr);
                sqlList.add(createdSQL);
                numberOfStmts++;

                //get up to 20 rows in one fetch
                if (numberOfStmts >= 20)
                {
                    break;
                }
            }
        }
        catch (SQLException sqlEx)
        {
            if (InputConst.isTraceEnabled())
            {
                InputConst.exceptionTraceOnly(sqlEx, className, methodName, "SQLException occured when getting statements"
                        + " from ZOS Trigger Query.");
            }
            // On a read failure the collection is closed, which releases the executor and stops
            // further fetching. SQLs added before the failure stay in sqlList.
            close();
        }

        // Exactly 20 means the batch hit the limit, so more rows may remain; fewer means the
        // result set ran out. With exactly 20 rows left, the next call reads none and returns
        // false.
        if (numberOfStmts == 20)
        {
            hasMoreRow = true;
        }
        else
        // <20
        {
            hasMoreRow = false;
        }

        if (InputConst.isTraceEnabled())
        {
            InputConst.exitTraceOnly(className, methodName, "Succeeded to generate the SQL objects from the "
                    + "result set from ZOS Trigger Query.");
        }

        return hasMoreRow;
    }

}
