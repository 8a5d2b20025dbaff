/*
 * Steps through a result set, exposing its STATUS column as an int for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter90 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int STATUSIndex;

    public WCCV10Iter90(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        // STATUS is located by name once, so a query that omits it fails here with an
        // SQLException.
        STATUSIndex = findColumn("STATUS");
    }

    public WCCV10Iter90(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        STATUSIndex = findColumn("STATUS");
    }

    public int STATUS() throws SQLException {
        // Throws on SQL NULL rather than returning 0.
        return resultSet.getIntNoNull(STATUSIndex);
    }
}
