/*
 * Iterates a SQLJ result set whose rows expose one string column, AUTHID. Its position is looked
 * up by name once, in either constructor, and reused for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter45 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int AUTHIDNdx;

    public WCCIter45(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // Fails construction if the result set has no AUTHID column.
        AUTHIDNdx = findColumn("AUTHID");
    }

    public WCCIter45(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        AUTHIDNdx = findColumn("AUTHID");
    }

    public String AUTHID() throws SQLException {
        // A NULL value comes back as null.
        return resultSet.getString(AUTHIDNdx);
    }
}
