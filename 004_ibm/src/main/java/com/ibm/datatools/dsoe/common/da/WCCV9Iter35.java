/*
 * Wraps an SQLJ runtime result set as a named iterator that reads 23 columns by name: 13 as int, 8
 * as float and 2 as Timestamp. Every column position is resolved once when the iterator is built.
 * STAT_EXEC is resolved through its field initializer, which runs right after the superclass
 * constructor, and the other 22 are resolved in the constructor body. Each getter then reads the
 * current row at its cached position, so callers move from row to row with the inherited iterator
 * methods and call the getters in between.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("nls")
class WCCV9Iter35 extends ResultSetIterImpl implements NamedIterator {

    /**
     * Marks the iterator's cursor as holdable, meaning it is meant to stay open across a commit.
     */
    public static final boolean holdability = true;

    /* constructor */
    public WCCV9Iter35(RTResultSet resultSet) throws SQLException {
        // The superclass must receive the result set before any findColumn call. The STAT_EXECNdx
        // initializer runs at this point, ahead of the 22 lookups below. An absent column name
        // makes construction fail with SQLException.
        super(resultSet);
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
        BEGINTSNdx = findColumn("BEGINTS");
        ENDTSNdx = findColumn("ENDTS");
    }

    /**
     * Repeats the 22 lookups of the one-argument constructor. A new column must be added in both
     * places, or its index stays 0 whenever this constructor is used.
     */
    public WCCV9Iter35(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        // Fetch size and maximum row count go to the base iterator unchanged.
        super(resultSet, fetchSize, maxRows);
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
        BEGINTSNdx = findColumn("BEGINTS");
        ENDTSNdx = findColumn("ENDTS");
    }

    /**
     * Reads the current row at the index cached in STAT_EXECNdx. The value goes through
     * getIntNoNull because an int cannot represent SQL NULL.
     */
    public int STAT_EXEC() throws SQLException {

        return resultSet.getIntNoNull(STAT_EXECNdx);
    }

    public int STAT_GPAG() throws SQLException {

        return resultSet.getIntNoNull(STAT_GPAGNdx);
    }

    public int STAT_SYNR() throws SQLException {

        return resultSet.getIntNoNull(STAT_SYNRNdx);
    }

    public int STAT_WRIT() throws SQLException {

        return resultSet.getIntNoNull(STAT_WRITNdx);
    }

    public int STAT_EROW() throws SQLException {

        return resultSet.getIntNoNull(STAT_EROWNdx);
    }

    public int STAT_PROW() throws SQLException {

        return resultSet.getIntNoNull(STAT_PROWNdx);
    }

    public int STAT_SORT() throws SQLException {

        return resultSet.getIntNoNull(STAT_SORTNdx);
    }

    public int STAT_INDX() throws SQLException {

        return resultSet.getIntNoNull(STAT_INDXNdx);
    }

    public int STAT_RSCN() throws SQLException {

        return resultSet.getIntNoNull(STAT_RSCNNdx);
    }

    public int STAT_PGRP() throws SQLException {

        return resultSet.getIntNoNull(STAT_PGRPNdx);
    }

    /**
     * This is the first of eight float getters, which run from STAT_ELAP through STAT_SUS_OTHW.
     * Each reads through getFloatNoNull, so a NULL value is not turned into 0.0.
     */
    public float STAT_ELAP() throws SQLException {

        return resultSet.getFloatNoNull(STAT_ELAPNdx);
    }

    public float STAT_CPU() throws SQLException {

        return resultSet.getFloatNoNull(STAT_CPUNdx);
    }

    public float STAT_SUS_SYNIO() throws SQLException {

        return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
    }

    public float STAT_SUS_LOCK() throws SQLException {

        return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
    }

    public float STAT_SUS_SWIT() throws SQLException {

        return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
    }

    public float STAT_SUS_GLCK() throws SQLException {

        return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
    }

    public float STAT_SUS_OTHR() throws SQLException {

        return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
    }

    public float STAT_SUS_OTHW() throws SQLException {

        return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
    }

    /**
     * Returns to int reads through getIntNoNull, in the same way as the STAT_EXEC group.
     */
    public int STAT_RIDLIMT() throws SQLException {

        return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
    }

    public int STAT_RIDSTOR() throws SQLException {

        return resultSet.getIntNoNull(STAT_RIDSTORNdx);
    }

    public int EXCEPTION_COUNT() throws SQLException {

        return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
    }

    /**
     * Returns null for a SQL NULL, following JDBC Timestamp semantics, as does ENDTS below.
     */
    public java.sql.Timestamp BEGINTS() throws SQLException {

        return resultSet.getTimestamp(BEGINTSNdx);
    }

    public java.sql.Timestamp ENDTS() throws SQLException {

        return resultSet.getTimestamp(ENDTSNdx);
    }

    /**
     * This is the only index set at its declaration. Java runs this initializer before the body of
     * either constructor, so STAT_EXEC is resolved first in both.
     */
    private int STAT_EXECNdx = findColumn("STAT_EXEC");

    /**
     * This and the following indexes stay 0 until the constructor body assigns them. They are
     * written once and only read afterwards.
     */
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

    private int EXCEPTION_COUNTNdx;

    private int BEGINTSNdx;

    private int ENDTSNdx;

}
