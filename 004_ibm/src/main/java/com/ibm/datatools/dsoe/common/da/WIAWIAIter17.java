/*
 * Single-column SQLJ iterator that yields the ID of each row as an int. The column's position is
 * resolved once at construction, and a NULL value makes ID() throw.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter17 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter17(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
    }

    public WIAWIAIter17(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
    }

    public int ID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IDNdx);
    }

    /**
     * Neither constructor body does a lookup, so both depend on this initializer, which runs after
     * super().
     */
    private int IDNdx = findColumn("ID");
}
