/*
 * Reads rows of a query result through a SQLJ named iterator that exposes four columns, WLID,
 * STMT_COUNT, TOTAL_STAT_CPU and TOTAL_STAT_ELAP, as typed accessors. Either constructor wraps the
 * runtime result set and then looks up each column's position by name once. The accessors read the
 * current row through those cached positions, so callers must advance the iterator with next()
 * before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter191 extends ResultSetIterImpl
    implements NamedIterator
{

    public WCCV9Iter191(RTResultSet rtresultset)
        throws SQLException
    {
        super(rtresultset);
        // Positions are resolved only after super() has run, because findColumn works on the
        // result set that the superclass wraps.
        WLIDNdx = findColumn("WLID");
        STMT_COUNTNdx = findColumn("STMT_COUNT");
        TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
        TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
    }

    public WCCV9Iter191(RTResultSet rtresultset, int fetchSize, int maxRows)
        throws SQLException
    {
        super(rtresultset, fetchSize, maxRows);
        WLIDNdx = findColumn("WLID");
        STMT_COUNTNdx = findColumn("STMT_COUNT");
        TOTAL_STAT_CPUNdx = findColumn("TOTAL_STAT_CPU");
        TOTAL_STAT_ELAPNdx = findColumn("TOTAL_STAT_ELAP");
    }

    public int WLID()
        throws SQLException
    {
        return resultSet.getIntNoNull(WLIDNdx);
    }

    public int STMT_COUNT()
        throws SQLException
    {
        return resultSet.getIntNoNull(STMT_COUNTNdx);
    }

    public float TOTAL_STAT_CPU()
        throws SQLException
    {
        return resultSet.getFloatNoNull(TOTAL_STAT_CPUNdx);
    }

    public float TOTAL_STAT_ELAP()
        throws SQLException
    {
        return resultSet.getFloatNoNull(TOTAL_STAT_ELAPNdx);
    }

    /**
     * The SQLJ runtime reads this as the iterator's holdability setting, so the cursor stays open
     * across a commit.
     */
    public static final boolean holdability = true;
    private int TOTAL_STAT_ELAPNdx;
    private int TOTAL_STAT_CPUNdx;
    private int STMT_COUNTNdx;
    private int WLIDNdx;
}
