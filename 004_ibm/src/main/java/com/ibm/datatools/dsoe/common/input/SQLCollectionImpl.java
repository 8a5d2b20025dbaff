package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.util.List;

/**
 * <p>
 * The implementation of SQL collection.
 * 
 */
public class SQLCollectionImpl implements SQLCollection
{

    /**
     * A collection of SQL objects.
     */
    private List sqlList;

    /**
     * Constructor method for the class.
     * 
     * @param sqlList a collection of SQL objects.
     */
    public SQLCollectionImpl(List sqlList)
    {
        // The caller's list is stored by reference, so later changes to it show in size() and in
        // new iterators.
        this.sqlList = sqlList;
    }

    /**
     * Create an iterator of the SQL Collection, which is ready to be got the status of it.
     * 
     * @return an iterator of the SQL Collection
     */
    @Override
    public SQLIterator iterator()
    {
        // A null list from the constructor makes this throw NullPointerException, while size()
        // returns 0 for it.
        SQLIterator sqlItr = new SQLItr(sqlList.iterator());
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
        int size = 0;
        if (sqlList != null)
        {
            size = sqlList.size();
        }
        return size;
    }

    /**
     * Does the operations required to close a result set, SQL connection.
     * 
     * @throws OSCSQLException
     */
    @Override
    public void close() throws OSCSQLException
    {
        // nothing to close for an in-memory list of SQL objects
    }

}
