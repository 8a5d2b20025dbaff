/*
 * Wraps an SQLJ result set whose rows carry INSTID and CACHED_TS; the constructor maps both names
 * to column positions once, so after each next() the accessors read the current row by position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter122 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int CACHED_TSNdx;
    private int INSTIDNdx;

    public WCCV9Iter122(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        INSTIDNdx = findColumn("INSTID");
        CACHED_TSNdx = findColumn("CACHED_TS");
    }

    public WCCV9Iter122(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        INSTIDNdx = findColumn("INSTID");
        CACHED_TSNdx = findColumn("CACHED_TS");
    }

    public int INSTID() throws SQLException
    {
        // Throws an SQLNullException rather than returning 0 when INSTID is NULL.
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public Timestamp CACHED_TS() throws SQLException
    {
        return resultSet.getTimestamp(CACHED_TSNdx);
    }
}
