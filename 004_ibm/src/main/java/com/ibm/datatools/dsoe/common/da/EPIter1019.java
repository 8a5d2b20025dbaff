/*
 * Typed SQLJ named iterator over a result set with eight columns, exposing each as an int, double
 * or Timestamp. Both constructors resolve every column name to its position once, so each per-row
 * getter reads by index only. Callers advance with the inherited next() and read the current row
 * through the getters.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1019 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Static attribute the SQLJ runtime reads to hold the cursor open across commits.
     */
    public static final boolean holdability = true;
    private int PARTITIONNdx;
    private int NLEAFNdx;
    private int NLEVELSNdx;
    private int FIRSTKEYCARDFNdx;
    private int FULLKEYCARDFNdx;
    private int CLUSTERRATIOFNdx;
    private int DATAREPEATFACTORFNdx;
    private int STATSTIMENdx;

    /**
     * findColumn throws SQLException when a label is absent, so the feeding query must select all
     * eight names exactly as spelled.
     */
    public EPIter1019(RTResultSet resultSet)
        throws SQLException
    {
        super(resultSet);
        this.PARTITIONNdx = findColumn("PARTITION");
        this.NLEAFNdx = findColumn("NLEAF");
        this.NLEVELSNdx = findColumn("NLEVELS");
        this.FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
        this.FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
        this.CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
        this.DATAREPEATFACTORFNdx = findColumn("DATAREPEATFACTORF");
        this.STATSTIMENdx = findColumn("STATSTIME");
    }

    /**
     * Repeats the lookups after passing fetchSize and maxRows to the superclass; a column added to
     * one constructor must be added to the other.
     */
    public EPIter1019(RTResultSet resultSet, int fetchSize, int maxRows)
        throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        this.PARTITIONNdx = findColumn("PARTITION");
        this.NLEAFNdx = findColumn("NLEAF");
        this.NLEVELSNdx = findColumn("NLEVELS");
        this.FIRSTKEYCARDFNdx = findColumn("FIRSTKEYCARDF");
        this.FULLKEYCARDFNdx = findColumn("FULLKEYCARDF");
        this.CLUSTERRATIOFNdx = findColumn("CLUSTERRATIOF");
        this.DATAREPEATFACTORFNdx = findColumn("DATAREPEATFACTORF");
        this.STATSTIMENdx = findColumn("STATSTIME");
    }

    public int PARTITION()
        throws SQLException
    {
        // A primitive return cannot carry SQL NULL, so the NoNull getter raises an exception on
        // NULL rather than yielding zero.
        return super.resultSet.getIntNoNull(this.PARTITIONNdx);
    }

    public int NLEAF()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.NLEAFNdx);
    }

    public int NLEVELS()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.NLEVELSNdx);
    }

    public double FIRSTKEYCARDF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.FIRSTKEYCARDFNdx);
    }

    public double FULLKEYCARDF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.FULLKEYCARDFNdx);
    }

    public double CLUSTERRATIOF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.CLUSTERRATIOFNdx);
    }

    public double DATAREPEATFACTORF()
        throws SQLException
    {
        return super.resultSet.getDoubleNoNull(this.DATAREPEATFACTORFNdx);
    }

    public Timestamp STATSTIME()
        throws SQLException
    {
        // Unlike the numeric getters, this returns null when the column is SQL NULL.
        return super.resultSet.getTimestamp(this.STATSTIMENdx);
    }
}
