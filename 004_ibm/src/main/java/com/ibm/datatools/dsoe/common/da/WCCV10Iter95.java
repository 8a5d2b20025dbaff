/*
 * Walks a result set with next() and returns each row's INSTID as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter95 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Read by the SQLJ runtime; true keeps the cursor open across commits.
     */
    public static final boolean holdability = true;

    private int INSTIDIndex;

    public WCCV10Iter95(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        INSTIDIndex = findColumn("INSTID");
    }

    public WCCV10Iter95(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        INSTIDIndex = findColumn("INSTID");
    }

    public int INSTID() throws SQLException {
        // Because the return type is primitive, a SQL NULL raises an SQLException.
        return resultSet.getIntNoNull(INSTIDIndex);
    }
}
