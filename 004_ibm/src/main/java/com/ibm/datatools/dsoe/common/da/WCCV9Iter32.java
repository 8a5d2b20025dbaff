/*
 * Wraps an SQLJ runtime result set as a named iterator that reads INSTID as an int and CACHED_TS
 * as a Timestamp. Both column positions are looked up once at construction: INSTID through its
 * field initializer and CACHED_TS in each constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("nls")
class WCCV9Iter32 extends ResultSetIterImpl implements NamedIterator {

    public static final boolean holdability = true;

    /* constructor */
    public WCCV9Iter32(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // A missing CACHED_TS column makes construction fail with SQLException.
        CACHED_TSNdx = findColumn("CACHED_TS");
    }

    public WCCV9Iter32(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        CACHED_TSNdx = findColumn("CACHED_TS");
    }

    public int INSTID() throws SQLException {

        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public java.sql.Timestamp CACHED_TS() throws SQLException {

        return resultSet.getTimestamp(CACHED_TSNdx);
    }

    /**
     * Runs right after super in both constructors, before CACHED_TS is looked up.
     */
    private int INSTIDNdx = findColumn("INSTID");

    private int CACHED_TSNdx;

}
