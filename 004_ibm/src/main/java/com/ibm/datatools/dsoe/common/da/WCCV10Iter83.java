/*
 * Iterates over rows of a result set that pairs two timestamps with twenty statistic columns,
 * exposing each column through a typed accessor named after it. Both constructors hand the result
 * set to the SQLJ base iterator, then resolve every column name to its position once, storing them
 * in the Index fields that the accessors share. Callers must advance with next() before reading;
 * accessors then read the current row by the cached position. The timestamp accessors can yield
 * null, while the int and float accessors reject SQL NULL with an exception.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter83 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Constant read by the SQLJ runtime; true asks for a cursor that stays open across commits.
     */
    public static final boolean holdability = true;

    /**
     * Each Index field holds the result-set position of the column it names; the fields are set
     * only by the constructors and then read by the accessors.
     */
    private int CACHED_TSIndex;

    private int LAST_UPDATE_TSIndex;

    private int STAT_EXECIndex;

    private int STAT_GPAGIndex;

    private int STAT_SYNRIndex;

    private int STAT_WRITIndex;

    private int STAT_EROWIndex;

    private int STAT_PROWIndex;

    private int STAT_SORTIndex;

    private int STAT_INDXIndex;

    private int STAT_RSCNIndex;

    private int STAT_PGRPIndex;

    private int STAT_ELAPIndex;

    private int STAT_CPUIndex;

    private int STAT_SUS_SYNIOIndex;

    private int STAT_SUS_LOCKIndex;

    private int STAT_SUS_SWITIndex;

    private int STAT_SUS_GLCKIndex;

    private int STAT_SUS_OTHRIndex;

    private int STAT_SUS_OTHWIndex;

    private int STAT_RIDLIMTIndex;

    private int STAT_RIDSTORIndex;

    public WCCV10Iter83(RTResultSet resultSet) throws SQLException {
        // Hands the result set to the base iterator first, since findColumn below looks columns up
        // in it.
        super(resultSet);

        // All 22 names are resolved up front, so a result set lacking any of them fails
        // construction with an SQLException rather than at the first read.
        CACHED_TSIndex = findColumn("CACHED_TS");
        LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
        STAT_EXECIndex = findColumn("STAT_EXEC");
        STAT_GPAGIndex = findColumn("STAT_GPAG");
        STAT_SYNRIndex = findColumn("STAT_SYNR");
        STAT_WRITIndex = findColumn("STAT_WRIT");
        STAT_EROWIndex = findColumn("STAT_EROW");
        STAT_PROWIndex = findColumn("STAT_PROW");
        STAT_SORTIndex = findColumn("STAT_SORT");
        STAT_INDXIndex = findColumn("STAT_INDX");
        STAT_RSCNIndex = findColumn("STAT_RSCN");
        STAT_PGRPIndex = findColumn("STAT_PGRP");
        STAT_ELAPIndex = findColumn("STAT_ELAP");
        STAT_CPUIndex = findColumn("STAT_CPU");
        STAT_SUS_SYNIOIndex = findColumn("STAT_SUS_SYNIO");
        STAT_SUS_LOCKIndex = findColumn("STAT_SUS_LOCK");
        STAT_SUS_SWITIndex = findColumn("STAT_SUS_SWIT");
        STAT_SUS_GLCKIndex = findColumn("STAT_SUS_GLCK");
        STAT_SUS_OTHRIndex = findColumn("STAT_SUS_OTHR");
        STAT_SUS_OTHWIndex = findColumn("STAT_SUS_OTHW");
        STAT_RIDLIMTIndex = findColumn("STAT_RIDLIMT");
        STAT_RIDSTORIndex = findColumn("STAT_RIDSTOR");
    }

    public WCCV10Iter83(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        // Same lookups as the one-argument constructor, after passing the fetch size and maximum
        // row count to the base iterator.
        super(resultSet, fetchSize, maxRows);

        CACHED_TSIndex = findColumn("CACHED_TS");
        LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
        STAT_EXECIndex = findColumn("STAT_EXEC");
        STAT_GPAGIndex = findColumn("STAT_GPAG");
        STAT_SYNRIndex = findColumn("STAT_SYNR");
        STAT_WRITIndex = findColumn("STAT_WRIT");
        STAT_EROWIndex = findColumn("STAT_EROW");
        STAT_PROWIndex = findColumn("STAT_PROW");
        STAT_SORTIndex = findColumn("STAT_SORT");
        STAT_INDXIndex = findColumn("STAT_INDX");
        STAT_RSCNIndex = findColumn("STAT_RSCN");
        STAT_PGRPIndex = findColumn("STAT_PGRP");
        STAT_ELAPIndex = findColumn("STAT_ELAP");
        STAT_CPUIndex = findColumn("STAT_CPU");
        STAT_SUS_SYNIOIndex = findColumn("STAT_SUS_SYNIO");
        STAT_SUS_LOCKIndex = findColumn("STAT_SUS_LOCK");
        STAT_SUS_SWITIndex = findColumn("STAT_SUS_SWIT");
        STAT_SUS_GLCKIndex = findColumn("STAT_SUS_GLCK");
        STAT_SUS_OTHRIndex = findColumn("STAT_SUS_OTHR");
        STAT_SUS_OTHWIndex = findColumn("STAT_SUS_OTHW");
        STAT_RIDLIMTIndex = findColumn("STAT_RIDLIMT");
        STAT_RIDSTORIndex = findColumn("STAT_RIDSTOR");
    }

    /**
     * Returns null when the column is SQL NULL, so callers must check before using the value.
     */
    public java.sql.Timestamp CACHED_TS() throws SQLException {
        return resultSet.getTimestamp(CACHED_TSIndex);
    }

    /**
     * Same null behaviour as CACHED_TS(); reads the second timestamp column.
     */
    public java.sql.Timestamp LAST_UPDATE_TS() throws SQLException {
        return resultSet.getTimestamp(LAST_UPDATE_TSIndex);
    }

    /**
     * The integer statistics use getIntNoNull: a SQL NULL raises an SQLException rather than
     * reading as 0, so these columns must be non-null in the query.
     */
    public int STAT_EXEC() throws SQLException {
        return resultSet.getIntNoNull(STAT_EXECIndex);
    }

    public int STAT_GPAG() throws SQLException {
        return resultSet.getIntNoNull(STAT_GPAGIndex);
    }

    public int STAT_SYNR() throws SQLException {
        return resultSet.getIntNoNull(STAT_SYNRIndex);
    }

    public int STAT_WRIT() throws SQLException {
        return resultSet.getIntNoNull(STAT_WRITIndex);
    }

    public int STAT_EROW() throws SQLException {
        return resultSet.getIntNoNull(STAT_EROWIndex);
    }

    public int STAT_PROW() throws SQLException {
        return resultSet.getIntNoNull(STAT_PROWIndex);
    }

    public int STAT_SORT() throws SQLException {
        return resultSet.getIntNoNull(STAT_SORTIndex);
    }

    public int STAT_INDX() throws SQLException {
        return resultSet.getIntNoNull(STAT_INDXIndex);
    }

    public int STAT_RSCN() throws SQLException {
        return resultSet.getIntNoNull(STAT_RSCNIndex);
    }

    public int STAT_PGRP() throws SQLException {
        return resultSet.getIntNoNull(STAT_PGRPIndex);
    }

    /**
     * The float accessors follow the same no-null rule via getFloatNoNull; values arrive as
     * single-precision floats, so wider database numbers may be rounded here.
     */
    public float STAT_ELAP() throws SQLException {
        return resultSet.getFloatNoNull(STAT_ELAPIndex);
    }

    public float STAT_CPU() throws SQLException {
        return resultSet.getFloatNoNull(STAT_CPUIndex);
    }

    public float STAT_SUS_SYNIO() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_SYNIOIndex);
    }

    public float STAT_SUS_LOCK() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_LOCKIndex);
    }

    public float STAT_SUS_SWIT() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_SWITIndex);
    }

    public float STAT_SUS_GLCK() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_GLCKIndex);
    }

    public float STAT_SUS_OTHR() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_OTHRIndex);
    }

    public float STAT_SUS_OTHW() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_OTHWIndex);
    }

    /**
     * Back to integer reads for the last two statistics, again rejecting SQL NULL.
     */
    public int STAT_RIDLIMT() throws SQLException {
        return resultSet.getIntNoNull(STAT_RIDLIMTIndex);
    }

    public int STAT_RIDSTOR() throws SQLException {
        return resultSet.getIntNoNull(STAT_RIDSTORIndex);
    }
}
