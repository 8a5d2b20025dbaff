/*
 * Iterator reading a single integer column, RESULT, from each row, with the position resolved by
 * name when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterIXExtType extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdablilty = true;
    // Iterator column positions:
    private int RESULTNdx;
    
    public IterIXExtType(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        RESULTNdx = findColumn("RESULT");
    }
    public IterIXExtType(RTResultSet resultSet,
                         int fetchSize,
                         int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        RESULTNdx = findColumn("RESULT");
    }
    
    /**
     * The return is a primitive int, so the no-null getter is used and SQL NULL cannot be returned
     * as a value.
     */
    public int RESULT() throws SQLException
    {
        return resultSet.getIntNoNull(RESULTNdx);
    }
}
