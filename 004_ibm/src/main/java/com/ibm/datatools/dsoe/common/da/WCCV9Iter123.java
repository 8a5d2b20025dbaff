/*
 * Wraps an SQLJ result set whose rows carry two timestamps, a run of integer and float statistics
 * columns, and a GROUP_MEMBER string. Each constructor first hands the result set to the
 * superclass, then looks up all 24 column names once and stores their positions. The accessors are
 * then plain positional reads of whichever row the caller last moved to with next(). Integer and
 * float accessors reject SQL NULL, while the timestamp and string accessors pass it through as
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter123 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Compile-time constant in the SQLJ iterator convention that marks the cursor as holdable;
     * because it is static final, it is the same for every instance.
     */
    public static final boolean holdability = true;
    /**
     * Each ...Ndx field holds the result-set position of its column. It is set once in the
     * constructor and never changed, so a missing column surfaces when findColumn runs at
     * construction rather than on the first read.
     */
    private int CACHED_TSNdx;
    private int PUSHOUT_TSNdx;
    private int STAT_EXECNdx;
    private int EXCEPTION_COUNTNdx;
    private int STAT_GPAGNdx;
    private int STAT_SYNRNdx;
    private int STAT_WRITNdx;
    private int STAT_EROWNdx;
    private int STAT_PROWNdx;
    private int STAT_SORTNdx;
    private int STAT_INDXNdx;
    private int STAT_RSCNNdx;
    private int STAT_PGRPNdx;
    private int STAT_ELAPNdx;
    private int STAT_CPUNdx;
    private int STAT_SUS_SYNIONdx;
    private int STAT_SUS_LOCKNdx;
    private int STAT_SUS_SWITNdx;
    private int STAT_SUS_GLCKNdx;
    private int STAT_SUS_OTHRNdx;
    private int STAT_SUS_OTHWNdx;
    private int STAT_RIDLIMTNdx;
    private int STAT_RIDSTORNdx;
    private int GROUP_MEMBERNdx;

    public WCCV9Iter123(RTResultSet resultSet) throws SQLException
    {
        // The superclass must be set up first, because findColumn below looks the names up in the
        // result set it holds.
        super(resultSet);
        CACHED_TSNdx = findColumn("CACHED_TS");
        PUSHOUT_TSNdx = findColumn("PUSHOUT_TS");
        STAT_EXECNdx = findColumn("STAT_EXEC");
        EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
        STAT_GPAGNdx = findColumn("STAT_GPAG");
        STAT_SYNRNdx = findColumn("STAT_SYNR");
        STAT_WRITNdx = findColumn("STAT_WRIT");
        STAT_EROWNdx = findColumn("STAT_EROW");
        STAT_PROWNdx = findColumn("STAT_PROW");
        STAT_SORTNdx = findColumn("STAT_SORT");
        STAT_INDXNdx = findColumn("STAT_INDX");
        STAT_RSCNNdx = findColumn("STAT_RSCN");
        STAT_PGRPNdx = findColumn("STAT_PGRP");
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        STAT_CPUNdx = findColumn("STAT_CPU");
        STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
        STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
        STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
        STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
        STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
        STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
        STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
        STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
        GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    }

    /**
     * Performs the same lookups as the one-argument constructor; fetchSize and maxRows are only
     * passed through to the superclass and are not stored here.
     */
    public WCCV9Iter123(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        CACHED_TSNdx = findColumn("CACHED_TS");
        PUSHOUT_TSNdx = findColumn("PUSHOUT_TS");
        STAT_EXECNdx = findColumn("STAT_EXEC");
        EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
        STAT_GPAGNdx = findColumn("STAT_GPAG");
        STAT_SYNRNdx = findColumn("STAT_SYNR");
        STAT_WRITNdx = findColumn("STAT_WRIT");
        STAT_EROWNdx = findColumn("STAT_EROW");
        STAT_PROWNdx = findColumn("STAT_PROW");
        STAT_SORTNdx = findColumn("STAT_SORT");
        STAT_INDXNdx = findColumn("STAT_INDX");
        STAT_RSCNNdx = findColumn("STAT_RSCN");
        STAT_PGRPNdx = findColumn("STAT_PGRP");
        STAT_ELAPNdx = findColumn("STAT_ELAP");
        STAT_CPUNdx = findColumn("STAT_CPU");
        STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
        STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
        STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
        STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
        STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
        STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
        STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
        STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
        GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    }

    public Timestamp CACHED_TS() throws SQLException
    {
        // Returns null when CACHED_TS is SQL NULL, because getTimestamp follows JDBC null
        // handling.
        return resultSet.getTimestamp(CACHED_TSNdx);
    }

    public Timestamp PUSHOUT_TS() throws SQLException
    {
        return resultSet.getTimestamp(PUSHOUT_TSNdx);
    }

    public int STAT_EXEC() throws SQLException
    {
        // The NoNull getters throw an SQLNullException when the column is NULL, so a row with a
        // missing count fails here instead of reading as 0. This holds for every int accessor in
        // this class.
        return resultSet.getIntNoNull(STAT_EXECNdx);
    }

    public int EXCEPTION_COUNT() throws SQLException
    {
        return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
    }

    public int STAT_GPAG() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_GPAGNdx);
    }

    public int STAT_SYNR() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_SYNRNdx);
    }

    public int STAT_WRIT() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_WRITNdx);
    }

    public int STAT_EROW() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_EROWNdx);
    }

    public int STAT_PROW() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_PROWNdx);
    }

    public int STAT_SORT() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_SORTNdx);
    }

    public int STAT_INDX() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_INDXNdx);
    }

    public int STAT_RSCN() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_RSCNNdx);
    }

    public int STAT_PGRP() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_PGRPNdx);
    }

    public float STAT_ELAP() throws SQLException
    {
        // Reads STAT_ELAP as a float. The NoNull form again rejects NULL, and the value the caller
        // sees carries only float precision, about seven significant digits.
        return resultSet.getFloatNoNull(STAT_ELAPNdx);
    }

    public float STAT_CPU() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_CPUNdx);
    }

    public float STAT_SUS_SYNIO() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
    }

    public float STAT_SUS_LOCK() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
    }

    public float STAT_SUS_SWIT() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
    }

    public float STAT_SUS_GLCK() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
    }

    public float STAT_SUS_OTHR() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
    }

    public float STAT_SUS_OTHW() throws SQLException
    {
        return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
    }

    /**
     * Returns to int reads after the float accessors; a NULL here also throws rather than yielding
     * 0.
     */
    public int STAT_RIDLIMT() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
    }

    public int STAT_RIDSTOR() throws SQLException
    {
        return resultSet.getIntNoNull(STAT_RIDSTORNdx);
    }

    public String GROUP_MEMBER() throws SQLException
    {
        // Unlike the numeric accessors, GROUP_MEMBER comes back null for an SQL NULL value, so
        // callers need a null check.
        return resultSet.getString(GROUP_MEMBERNdx);
    }
}
