/*
 * Reads rows of a 40-column result set, addressing each column by its name rather than by its
 * position in the query. The constructor looks up every column name once through the inherited
 * findColumn and keeps each position in a private field. Every accessor then reads its column from
 * the row the inherited cursor currently points at, using that cached position. Callers must
 * advance the cursor with the inherited next() before calling any accessor. A column missing from
 * the query makes construction fail with an SQLException instead of failing later during a read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * As a named iterator it matches columns by their labels, so the SELECT list can put these 40
 * columns in any order, and other columns may be present too.
 */
class WCCV11Iter35 extends ResultSetIterImpl implements NamedIterator {
    /**
     * The NoNull getters follow the SQLJ rule for primitive results: an SQL NULL is raised as an
     * SQLException rather than returned as zero. Callers therefore cannot tell NULL from 0 by the
     * value they get back.
     */
    public int STAT_EXEC() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_EXECNdx);
    }

    public int STAT_GPAG() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_GPAGNdx);
    }

    public int STAT_SYNR() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_SYNRNdx);
    }

    public int STAT_WRIT() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_WRITNdx);
    }

    public int STAT_EROW() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_EROWNdx);
    }

    public int STAT_PROW() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_PROWNdx);
    }

    public int STAT_SORT() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_SORTNdx);
    }

    public int STAT_INDX() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_INDXNdx);
    }

    public int STAT_RSCN() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_RSCNNdx);
    }

    public int STAT_PGRP() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_PGRPNdx);
    }

    /**
     * Reads the column as a float, which keeps only about seven significant digits. A stored
     * 123456789.5 therefore comes back as roughly 1.2345679E8.
     */
    public float STAT_ELAP() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_ELAPNdx);
    }

    public float STAT_CPU() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_CPUNdx);
    }

    public float STAT_SUS_SYNIO() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
    }

    public float STAT_SUS_LOCK() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
    }

    public float STAT_SUS_SWIT() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
    }

    public float STAT_SUS_GLCK() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
    }

    public float STAT_SUS_OTHR() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
    }

    public float STAT_SUS_OTHW() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
    }

    /**
     * Follows the same int read-through pattern as the counters above, including the NULL rule
     * described on STAT_EXEC.
     */
    public int STAT_RIDLIMT() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
    }

    public int STAT_RIDSTOR() throws SQLException {
        return resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
    }

    /**
     * Reads an int with no null check of its own; the NoNull rule noted on STAT_EXEC applies here
     * as well.
     */
    public int EXCEPTION_COUNT() throws SQLException {
        return resultSet.getIntNoNull(this.EXCEPTION_COUNTNdx);
    }

    /**
     * Unlike the primitive accessors, this uses the plain getTimestamp. An SQL NULL therefore
     * comes back as a null reference, so callers must check for null before using the value.
     */
    public Timestamp BEGINTS() throws SQLException {
        return resultSet.getTimestamp(this.BEGINTSNdx);
    }

    /**
     * Has the same null behaviour as BEGINTS; a row may carry one timestamp without the other.
     */
    public Timestamp ENDTS() throws SQLException {
        return resultSet.getTimestamp(this.ENDTSNdx);
    }

    /**
     * Each column ending in B is read as a long, while its counterpart without the B is read as an
     * int. A value such as 3,000,000,000 can only be returned through these long accessors,
     * because it is larger than 2,147,483,647.
     */
    public long STAT_EXECB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_EXECBNdx);
    }

    public long STAT_GPAGB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_GPAGBNdx);
    }

    public long STAT_SYNRB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_SYNRBNdx);
    }

    public long STAT_WRITB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_WRITBNdx);
    }

    public long STAT_EROWB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_EROWBNdx);
    }

    public long STAT_PROWB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_PROWBNdx);
    }

    public long STAT_SORTB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_SORTBNdx);
    }

    public long STAT_INDXB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_INDXBNdx);
    }

    public long STAT_RSCNB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_RSCNBNdx);
    }

    public long STAT_PGRPB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_PGRPBNdx);
    }

    public long STAT_RIDLIMTB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_RIDLIMTBNdx);
    }

    public long STAT_RIDSTORB() throws SQLException {
        return resultSet.getLongNoNull(this.STAT_RIDSTORBNdx);
    }

    /**
     * These five float columns come after the long ones in the accessor order. They use the same
     * float precision and NULL rules as STAT_ELAP.
     */
    public float STAT_SUS_LATCH() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_LATCHNdx);
    }

    public float STAT_SUS_PLATCH() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_PLATCHNdx);
    }

    public float STAT_SUS_DRAIN() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_DRAINNdx);
    }

    public float STAT_SUS_CLAIM() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_CLAIMNdx);
    }

    public float STAT_SUS_LOG() throws SQLException {
        return resultSet.getFloatNoNull(this.STAT_SUS_LOGNdx);
    }

    /**
     * A public static constant that the SQLJ runtime reads as this iterator's holdability
     * attribute. Setting it to true asks for the cursor to stay open across a commit.
     */
    final public static boolean holdability = true;
    /**
     * Each Ndx field holds the column position for one accessor. It is set once in a constructor
     * and only read after that.
     */
    private int STAT_EXECNdx;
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
    private int STAT_EXECBNdx;
    private int STAT_GPAGBNdx;
    private int STAT_SYNRBNdx;
    private int STAT_WRITBNdx;
    private int STAT_EROWBNdx;
    private int STAT_PROWBNdx;
    private int STAT_SORTBNdx;
    private int STAT_INDXBNdx;
    private int STAT_RSCNBNdx;
    private int STAT_PGRPBNdx;
    private int STAT_RIDLIMTBNdx;
    private int STAT_RIDSTORBNdx;
    private int STAT_SUS_LATCHNdx;
    private int STAT_SUS_PLATCHNdx;
    private int STAT_SUS_DRAINNdx;
    private int STAT_SUS_CLAIMNdx;
    private int STAT_SUS_LOGNdx;

    /**
     * Wraps the runtime result set and resolves all 40 column positions before any row is read.
     * The position fields are written only here and in the other constructor, so every column must
     * exist by the time construction finishes.
     */
    public WCCV11Iter35(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // findColumn maps a label to its position in the result set and throws an SQLException if
        // the label is absent. If any lookup fails, the iterator is never returned to the caller.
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
        // The two timestamp columns are resolved in the same way as the numeric ones. Being
        // nullable does not change how the lookup works.
        BEGINTSNdx = findColumn("BEGINTS");
        ENDTSNdx = findColumn("ENDTS");
        // The long-valued B columns are resolved after the int and float columns. This order only
        // has to match the field assignments, not the order of the query's SELECT list.
        STAT_EXECBNdx = findColumn("STAT_EXECB");
        STAT_GPAGBNdx = findColumn("STAT_GPAGB");
        STAT_SYNRBNdx = findColumn("STAT_SYNRB");
        STAT_WRITBNdx = findColumn("STAT_WRITB");
        STAT_EROWBNdx = findColumn("STAT_EROWB");
        STAT_PROWBNdx = findColumn("STAT_PROWB");
        STAT_SORTBNdx = findColumn("STAT_SORTB");
        STAT_INDXBNdx = findColumn("STAT_INDXB");
        STAT_RSCNBNdx = findColumn("STAT_RSCNB");
        STAT_PGRPBNdx = findColumn("STAT_PGRPB");
        STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
        STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
        STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
        STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
        STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
        STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
        STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
    }

    /**
     * Does the same work as the one-argument constructor but also passes fetchSize and maxRows to
     * the superclass. Any column added to the iterator needs a field, an accessor, and a lookup in
     * both constructors; otherwise its position stays 0 on one path.
     */
    public WCCV11Iter35(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        // The superclass has to receive the result set first, because findColumn resolves names
        // against that result set.
        super(resultSet, fetchSize, maxRows);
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
        BEGINTSNdx = findColumn("BEGINTS");
        ENDTSNdx = findColumn("ENDTS");
        STAT_EXECBNdx = findColumn("STAT_EXECB");
        STAT_GPAGBNdx = findColumn("STAT_GPAGB");
        STAT_SYNRBNdx = findColumn("STAT_SYNRB");
        STAT_WRITBNdx = findColumn("STAT_WRITB");
        STAT_EROWBNdx = findColumn("STAT_EROWB");
        STAT_PROWBNdx = findColumn("STAT_PROWB");
        STAT_SORTBNdx = findColumn("STAT_SORTB");
        STAT_INDXBNdx = findColumn("STAT_INDXB");
        STAT_RSCNBNdx = findColumn("STAT_RSCNB");
        STAT_PGRPBNdx = findColumn("STAT_PGRPB");
        STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
        STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
        STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
        STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
        STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
        STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
        // This is the last lookup, and its list has to stay identical to the one in the first
        // constructor so both paths fill the same 40 position fields.
        STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
    }
}
