/*
 * SQLCollection over a list of SQL objects, backed by a single RefinedSQLIteratorImpl.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;

import java.util.List;

public class RefinedSQLCollectionImpl implements SQLCollection
{
    private RefinedSQLIteratorImpl iterator = null;

    public RefinedSQLCollectionImpl(List<SQL> sqlList)
    {
        this.iterator = new RefinedSQLIteratorImpl(sqlList);
    }

    public void close() throws OSCSQLException
    {

    }

    public SQLIterator iterator()
    {

        // Returns the same iterator each time, so a later pass sees only the entries not yet read.
        return iterator;
    }

    public int size()
    {
        // Shrinks as iteration proceeds, because next removes each SQL it returns.
        return iterator.getSqls().size();
    }
}
