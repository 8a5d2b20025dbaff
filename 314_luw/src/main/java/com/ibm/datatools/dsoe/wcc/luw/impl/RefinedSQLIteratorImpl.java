/*
 * Iterates over a private copy of the given list by consuming it from the front.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;

import java.util.ArrayList;
import java.util.List;

public class RefinedSQLIteratorImpl implements SQLIterator
{
    private List<SQL> sqls = new ArrayList<SQL>();

    private SQL sql;

    private boolean hasNext = false;

    /**
     * Copies the entries, so iteration does not empty the caller's list.
     */
    public RefinedSQLIteratorImpl(List<SQL> sqlList)
    {
        if (sqlList != null && sqlList.size() > 0)
            this.sqls.addAll(sqlList);
    }

    public boolean hasNext()
    {
        if (sqls != null && sqls.size() > 0)
        {
            // Looks at the head of the list without removing it; next depends on this call.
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
     * Returns and removes the SQL cached by hasNext; without a preceding hasNext call it returns
     * null and removes nothing.
     */
    public SQL next()
    {
        if (sql != null)
        {
            SQL current = sql;
            sqls.remove(0);
            sql = null;
            return current;
        }

        return null;
    }

    public List getSqls()
    {
        return sqls;
    }

    public void setSqls(List sqls)
    {
        this.sqls = sqls;
    }
}
