/*
 * Wraps an SQLJ runtime result set as a named iterator that exposes a single int column,
 * MEMBER_COUNT, read through getIntNoNull.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("nls")
class WCCV9Iter34 extends ResultSetIterImpl implements NamedIterator {

    public static final boolean holdability = true;

    /* constructor */
    public WCCV9Iter34(RTResultSet resultSet) throws SQLException {
        super(resultSet);
    }

    public WCCV9Iter34(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
    }

    public int MEMBER_COUNT() throws SQLException {

        return resultSet.getIntNoNull(MEMBER_COUNTNdx);
    }

    /**
     * This field initializer is the only column lookup in the class. It runs after super in both
     * constructors, so neither constructor body needs code of its own.
     */
    private int MEMBER_COUNTNdx = findColumn("MEMBER_COUNT");

}
