/*
 * Single-column SQLJ iterator that yields the SID of each row as an int. The column's position is
 * found by name when the iterator is built, and a NULL value makes SID() throw.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter15 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter15(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
    }

    public WIAWIAIter15(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
    }

    public int SID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.SIDNdx);
    }

    /**
     * Neither constructor body does a lookup, so both rely on this initializer, which runs once
     * the result set is stored.
     */
    private int SIDNdx = findColumn("SID");
}
