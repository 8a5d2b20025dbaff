/*
 * Named SQLJ iterator over a result set's BIND_TIME column, returning each row's value as a
 * java.sql.Timestamp.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter87 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int BIND_TIMEIndex;

    public WCCV10Iter87(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        // Looks the column up by name once; a result set without BIND_TIME makes construction
        // fail.
        BIND_TIMEIndex = findColumn("BIND_TIME");
    }

    public WCCV10Iter87(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        BIND_TIMEIndex = findColumn("BIND_TIME");
    }

    public java.sql.Timestamp BIND_TIME() throws SQLException {
        // Yields null for a SQL NULL timestamp.
        return resultSet.getTimestamp(BIND_TIMEIndex);
    }
}
