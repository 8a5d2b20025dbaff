/*
 * Reads one row per step from a result set with four integer status or count columns, one string
 * column and an integer PROFILEID. Each constructor resolves all six column names to positions
 * once, and the accessors read the current row by those positions after the caller's next() call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter89 extends ResultSetIterImpl implements NamedIterator {
    /**
     * SQLJ runtime constant; true requests a cursor held open across commits.
     */
    public static final boolean holdability = true;

    private int STATUSIndex;

    private int QUERY_COUNTIndex;

    private int CONSOLIDATE_STATUSIndex;

    private int MONITOR_STATUSIndex;

    private int MONITOR_ENABLEDIndex;

    private int PROFILEIDIndex;

    public WCCV10Iter89(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        STATUSIndex = findColumn("STATUS");
        QUERY_COUNTIndex = findColumn("QUERY_COUNT");
        CONSOLIDATE_STATUSIndex = findColumn("CONSOLIDATE_STATUS");
        MONITOR_STATUSIndex = findColumn("MONITOR_STATUS");
        MONITOR_ENABLEDIndex = findColumn("MONITOR_ENABLED");
        PROFILEIDIndex = findColumn("PROFILEID");
    }

    public WCCV10Iter89(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        // Passes fetch size and row cap through to the base iterator, then performs the same six
        // lookups.
        super(resultSet, fetchSize, maxRows);

        STATUSIndex = findColumn("STATUS");
        QUERY_COUNTIndex = findColumn("QUERY_COUNT");
        CONSOLIDATE_STATUSIndex = findColumn("CONSOLIDATE_STATUS");
        MONITOR_STATUSIndex = findColumn("MONITOR_STATUS");
        MONITOR_ENABLEDIndex = findColumn("MONITOR_ENABLED");
        PROFILEIDIndex = findColumn("PROFILEID");
    }

    public int STATUS() throws SQLException {
        // Integer accessors here use getIntNoNull, so a SQL NULL in STATUS, QUERY_COUNT,
        // CONSOLIDATE_STATUS, MONITOR_STATUS or PROFILEID raises an SQLException.
        return resultSet.getIntNoNull(STATUSIndex);
    }

    public int QUERY_COUNT() throws SQLException {
        return resultSet.getIntNoNull(QUERY_COUNTIndex);
    }

    public int CONSOLIDATE_STATUS() throws SQLException {
        return resultSet.getIntNoNull(CONSOLIDATE_STATUSIndex);
    }

    public int MONITOR_STATUS() throws SQLException {
        return resultSet.getIntNoNull(MONITOR_STATUSIndex);
    }

    public String MONITOR_ENABLED() throws SQLException {
        // The only accessor here that can return null, because MONITOR_ENABLED is read with
        // getString.
        return resultSet.getString(MONITOR_ENABLEDIndex);
    }

    public int PROFILEID() throws SQLException {
        return resultSet.getIntNoNull(PROFILEIDIndex);
    }
}
