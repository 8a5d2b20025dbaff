/*
 * Typed SQLJ named iterator over a result set with eight columns read as int, String, double or
 * Timestamp. Each constructor wraps the runtime result set and maps every label to a position
 * once. The getters then read the current row by those stored positions after the caller advances
 * with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1022 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Static attribute the SQLJ runtime reads to hold the cursor open across commits.
     */
    public static final boolean holdability = true;
    private int PPARTITIONNdx;
    private int PIXNAMENdx;
    private int PIXCREATORNdx;
    private int PLIMITKEYNdx;
    private int PLOGICAL_PARTNdx;
    private int TNPAGESNdx;
    private int TSTATSTIMENdx;
    private int TCARDFNdx;

    /**
     * findColumn throws SQLException on any missing label, so the query must select all eight
     * names.
     */
    public EPIter1022(RTResultSet resultSet)
        throws SQLException
    {
        super(resultSet);
        this.PPARTITIONNdx = findColumn("PPARTITION");
        this.PIXNAMENdx = findColumn("PIXNAME");
        this.PIXCREATORNdx = findColumn("PIXCREATOR");
        this.PLIMITKEYNdx = findColumn("PLIMITKEY");
        this.PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
        this.TNPAGESNdx = findColumn("TNPAGES");
        this.TSTATSTIMENdx = findColumn("TSTATSTIME");
        this.TCARDFNdx = findColumn("TCARDF");
    }

    /**
     * Mirrors the one-argument lookups after forwarding fetchSize and maxRows; keep both lists
     * identical.
     */
    public EPIter1022(RTResultSet resultSet, int fetchSize, int maxRows)
        throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        this.PPARTITIONNdx = findColumn("PPARTITION");
        this.PIXNAMENdx = findColumn("PIXNAME");
        this.PIXCREATORNdx = findColumn("PIXCREATOR");
        this.PLIMITKEYNdx = findColumn("PLIMITKEY");
        this.PLOGICAL_PARTNdx = findColumn("PLOGICAL_PART");
        this.TNPAGESNdx = findColumn("TNPAGES");
        this.TSTATSTIMENdx = findColumn("TSTATSTIME");
        this.TCARDFNdx = findColumn("TCARDF");
    }

    public int PPARTITION()
        throws SQLException
    {
        // getIntNoNull raises an exception on SQL NULL because an int return cannot express it.
        return super.resultSet.getIntNoNull(this.PPARTITIONNdx);
    }

    public String PIXNAME()
        throws SQLException
    {
        return super.resultSet.getString(this.PIXNAMENdx);
    }

    public String PIXCREATOR()
        throws SQLException
    {
        return super.resultSet.getString(this.PIXCREATORNdx);
    }

    public String PLIMITKEY()
        throws SQLException
    {
        return super.resultSet.getString(this.PLIMITKEYNdx);
    }

    public int PLOGICAL_PART()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.PLOGICAL_PARTNdx);
    }

    public int TNPAGES()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.TNPAGESNdx);
    }

    public Timestamp TSTATSTIME()
        throws SQLException
    {
        // Returns null when the value is SQL NULL, unlike the int and double getters.
        return super.resultSet.getTimestamp(this.TSTATSTIMENdx);
    }

    public double TCARDF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.TCARDFNdx);
    }
}
