/*
 * Wraps an SQLJ result set with a single CREATION_TS column, resolving its position once in the
 * constructor so that CREATION_TS() reads it from the current row after each next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter124 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int CREATION_TSNdx;

    public WCCV9Iter124(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        CREATION_TSNdx = findColumn("CREATION_TS");
    }

    public WCCV9Iter124(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        CREATION_TSNdx = findColumn("CREATION_TS");
    }

    public Timestamp CREATION_TS() throws SQLException
    {
        // Gives null, not an exception, when CREATION_TS is SQL NULL.
        return resultSet.getTimestamp(CREATION_TSNdx);
    }
}
