/*
 * Gives a typed view over result rows that hold an instance id, two timestamps, the int and float
 * statistic columns and an exception count, with no long-valued columns. As in WCCV11Iter36, both
 * constructors look up every column index once by name, and the accessors read the current row
 * through those cached indexes. next() must position the iterator before any accessor is called. A
 * query that leaves out any listed column makes construction fail.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter37 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Declares the cursor holdable, so under SQLJ it stays open across commits while the rows are
     * being read.
     */
    public static final boolean holdability = true;

    /**
     * The column names match the first twenty-three that WCCV11Iter36 resolves, INSTID through
     * STAT_RIDSTOR, plus EXCEPTION_COUNT. Lookup is by name, so their order in the SELECT is free.
     */
    public WCCV11Iter37(RTResultSet resultSet) throws SQLException {
        super(resultSet);
		INSTIDNdx = findColumn("INSTID");
		STAT_TSNdx = findColumn("STAT_TS");
		EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
		STAT_EXECNdx = findColumn("STAT_EXEC");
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
		EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    }

    /**
     * Passes fetch size and row cap to the base class and then resolves the same columns as the
     * one-argument constructor. The two lists must stay identical, or the index fields left unset
     * by one constructor stay at 0.
     */
    public WCCV11Iter37(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
		INSTIDNdx = findColumn("INSTID");
		STAT_TSNdx = findColumn("STAT_TS");
		EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
		STAT_EXECNdx = findColumn("STAT_EXEC");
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
		EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    }

    private int INSTIDNdx;

    /**
     * The NoNull getter raises an SQLException on a SQL NULL id instead of returning 0.
     */
    public int INSTID() throws SQLException {
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    private int STAT_TSNdx;

    /**
     * Returns a Timestamp object, so a SQL NULL arrives as null rather than as an exception,
     * unlike the numeric accessors.
     */
    public Timestamp STAT_TS() throws SQLException {
        return resultSet.getTimestamp(STAT_TSNdx);
    }

    private int EXPLAIN_TSNdx;

    public Timestamp EXPLAIN_TS() throws SQLException {
        return resultSet.getTimestamp(EXPLAIN_TSNdx);
    }

    private int STAT_EXECNdx;

    public int STAT_EXEC() throws SQLException {
        return resultSet.getIntNoNull(STAT_EXECNdx);
    }

    private int STAT_GPAGNdx;

    public int STAT_GPAG() throws SQLException {
        return resultSet.getIntNoNull(STAT_GPAGNdx);
    }

    private int STAT_SYNRNdx;

    public int STAT_SYNR() throws SQLException {
        return resultSet.getIntNoNull(STAT_SYNRNdx);
    }

    private int STAT_WRITNdx;

    public int STAT_WRIT() throws SQLException {
        return resultSet.getIntNoNull(STAT_WRITNdx);
    }

    private int STAT_EROWNdx;

    public int STAT_EROW() throws SQLException {
        return resultSet.getIntNoNull(STAT_EROWNdx);
    }

    private int STAT_PROWNdx;

    public int STAT_PROW() throws SQLException {
        return resultSet.getIntNoNull(STAT_PROWNdx);
    }

    private int STAT_SORTNdx;

    public int STAT_SORT() throws SQLException {
        return resultSet.getIntNoNull(STAT_SORTNdx);
    }

    private int STAT_INDXNdx;

    public int STAT_INDX() throws SQLException {
        return resultSet.getIntNoNull(STAT_INDXNdx);
    }

    private int STAT_RSCNNdx;

    public int STAT_RSCN() throws SQLException {
        return resultSet.getIntNoNull(STAT_RSCNNdx);
    }

    private int STAT_PGRPNdx;

    public int STAT_PGRP() throws SQLException {
        return resultSet.getIntNoNull(STAT_PGRPNdx);
    }

    private int STAT_ELAPNdx;

    /**
     * Float columns here and down through STAT_SUS_OTHW() reject NULL and come back at float
     * precision, about seven significant digits.
     */
    public float STAT_ELAP() throws SQLException {
        return resultSet.getFloatNoNull(STAT_ELAPNdx);
    }

    private int STAT_CPUNdx;

    public float STAT_CPU() throws SQLException {
        return resultSet.getFloatNoNull(STAT_CPUNdx);
    }

    private int STAT_SUS_SYNIONdx;

    public float STAT_SUS_SYNIO() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
    }

    private int STAT_SUS_LOCKNdx;

    public float STAT_SUS_LOCK() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
    }

    private int STAT_SUS_SWITNdx;

    public float STAT_SUS_SWIT() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
    }

    private int STAT_SUS_GLCKNdx;

    public float STAT_SUS_GLCK() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
    }

    private int STAT_SUS_OTHRNdx;

    public float STAT_SUS_OTHR() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
    }

    private int STAT_SUS_OTHWNdx;

    public float STAT_SUS_OTHW() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
    }

    private int STAT_RIDLIMTNdx;

    public int STAT_RIDLIMT() throws SQLException {
        return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
    }

    private int STAT_RIDSTORNdx;

    public int STAT_RIDSTOR() throws SQLException {
        return resultSet.getIntNoNull(STAT_RIDSTORNdx);
    }

    /**
     * This is the only column this iterator has that WCCV11Iter36 does not, and it is resolved
     * last in both constructors.
     */
    private int EXCEPTION_COUNTNdx;

    /**
     * Read with the NoNull int getter, so a NULL count raises an SQLException rather than reading
     * as zero, and the query must supply a non-null value for every row.
     */
    public int EXCEPTION_COUNT() throws SQLException {
        return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
    }

}
