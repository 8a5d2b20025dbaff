/*
 * Typed SQLJ named iterator over a seven-column result set, mostly strings plus a timestamp and an
 * int count. Constructors resolve each column label to a position once, and the getters read the
 * current row at those positions after the caller's next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1023 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Static attribute the SQLJ runtime reads to hold the cursor open across commits.
     */
    public static final boolean holdability = true;
    private int CONSTNAMENdx;
    private int CREATORNdx;
    private int TYPENdx;
    private int CREATEDTSNdx;
    private int COLCOUNTNdx;
    private int IXOWNERNdx;
    private int IXNAMENdx;

    public EPIter1023(RTResultSet resultSet)
        throws SQLException
    {
        // findColumn throws SQLException if the query omits any of these labels.
        super(resultSet);
        this.CONSTNAMENdx = findColumn("CONSTNAME");
        this.CREATORNdx = findColumn("CREATOR");
        this.TYPENdx = findColumn("TYPE");
        this.CREATEDTSNdx = findColumn("CREATEDTS");
        this.COLCOUNTNdx = findColumn("COLCOUNT");
        this.IXOWNERNdx = findColumn("IXOWNER");
        this.IXNAMENdx = findColumn("IXNAME");
    }

    public EPIter1023(RTResultSet resultSet, int fetchSize, int maxRows)
        throws SQLException
    {
        // Forwards fetchSize and maxRows to the superclass, then repeats the same lookups; keep
        // both in step.
        super(resultSet, fetchSize, maxRows);
        this.CONSTNAMENdx = findColumn("CONSTNAME");
        this.CREATORNdx = findColumn("CREATOR");
        this.TYPENdx = findColumn("TYPE");
        this.CREATEDTSNdx = findColumn("CREATEDTS");
        this.COLCOUNTNdx = findColumn("COLCOUNT");
        this.IXOWNERNdx = findColumn("IXOWNER");
        this.IXNAMENdx = findColumn("IXNAME");
    }

    public String CONSTNAME()
        throws SQLException
    {
        // String and Timestamp getters return null for SQL NULL.
        return super.resultSet.getString(this.CONSTNAMENdx);
    }

    public String CREATOR()
        throws SQLException
    {
        return super.resultSet.getString(this.CREATORNdx);
    }

    public String TYPE()
        throws SQLException
    {
        return super.resultSet.getString(this.TYPENdx);
    }

    public Timestamp CREATEDTS()
        throws SQLException
    {
        return super.resultSet.getTimestamp(this.CREATEDTSNdx);
    }

    public int COLCOUNT()
        throws SQLException
    {
        // The only primitive column here; a NULL value raises an exception rather than returning
        // 0.
        return super.resultSet.getIntNoNull(this.COLCOUNTNdx);
    }

    public String IXOWNER()
        throws SQLException
    {
        return super.resultSet.getString(this.IXOWNERNdx);
    }

    public String IXNAME()
        throws SQLException
    {
        return super.resultSet.getString(this.IXNAMENdx);
    }
}
