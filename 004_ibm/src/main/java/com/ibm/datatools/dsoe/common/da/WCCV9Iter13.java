/*
 * Wraps an SQLJ result set with one COUNT column, found once at construction, so COUNT() reads it
 * from the current row after next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter13 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int COUNTNdx;

    public WCCV9Iter13(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        COUNTNdx = findColumn("COUNT");
    }

    public WCCV9Iter13(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        COUNTNdx = findColumn("COUNT");
    }

    public int COUNT() throws SQLException
    {
        // Throws an SQLNullException if COUNT is NULL, rather than returning 0.
        return resultSet.getIntNoNull(COUNTNdx);
    }
}
