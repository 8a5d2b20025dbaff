/*
 * Reads a count and a timestamp from each row of a result set; both column positions are found by
 * name in the constructor, and the accessors read them from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter16 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int LAST_CAPTURE_TSNdx;
    private int NEW_QUERY_COUNTNdx;
    
    /**
     * The count uses the NoNull getter, so a NULL value raises an SQLException instead of giving
     * 0.
     */
    public int NEW_QUERY_COUNT()
        throws SQLException
    {
        return this.resultSet.getIntNoNull(this.NEW_QUERY_COUNTNdx);
    }
    
    /**
     * The timestamp uses plain getTimestamp, so a missing time comes back as null rather than
     * failing.
     */
    public Timestamp LAST_CAPTURE_TS()
        throws SQLException
    {
        return this.resultSet.getTimestamp(this.LAST_CAPTURE_TSNdx);
    }
    
    /**
     * Both names must be in the result set, or findColumn raises an SQLException.
     */
    public WCCV11Iter16(final RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.NEW_QUERY_COUNTNdx = this.findColumn("NEW_QUERY_COUNT");
        this.LAST_CAPTURE_TSNdx = this.findColumn("LAST_CAPTURE_TS");
    }
    
    /**
     * Same two lookups, after passing a fetch size and row limit to the superclass.
     */
    public WCCV11Iter16(final RTResultSet resultSet, final int fetchSize, final int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.NEW_QUERY_COUNTNdx = this.findColumn("NEW_QUERY_COUNT");
        this.LAST_CAPTURE_TSNdx = this.findColumn("LAST_CAPTURE_TS");
    }
}
