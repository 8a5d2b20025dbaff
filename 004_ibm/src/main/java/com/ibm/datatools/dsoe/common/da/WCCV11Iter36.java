/*
 * Wraps a query result that carries an instance id, two timestamps and a long run of statistic
 * columns, giving one typed accessor per column so callers read the current row by method rather
 * than by position. Both constructors hand the result set to the SQLJ base class and then resolve
 * every column name to its position once, storing it in a matching index field. Each accessor
 * later reads the current row through that cached index. Callers must advance the iterator with
 * next() before reading, and construction fails if the query does not return every named column.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter36 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Marks this iterator's cursor as holdable, the SQLJ setting under which the cursor stays open
     * after a commit, so a caller can commit between fetches without losing its place.
     */
    public static final boolean holdability = true;

    /**
     * Columns are resolved by name, so the order of columns in the SELECT does not matter.
     * findColumn throws SQLException when a name is absent, which aborts construction. For
     * example, if the query lists INSTID first, INSTIDNdx becomes 1, and every later INSTID() call
     * reads position 1.
     */
    public WCCV11Iter36(RTResultSet resultSet) throws SQLException {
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
     * Does the same column lookup as the one-argument constructor; the fetch size and row cap go
     * to the base class before any column is resolved, so both constructors must keep identical
     * findColumn lists.
     */
    public WCCV11Iter36(RTResultSet resultSet, int fetchSize, int maxRows)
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
     * Index fields like this one are assigned only in the constructors and never change
     * afterwards, so each accessor costs one positional read and no name lookup.
     */
    private int INSTIDNdx;

    /**
     * Uses the NoNull getter, which raises an SQLException when the column is SQL NULL instead of
     * returning 0, so a missing id cannot pass for a real one.
     */
    public int INSTID() throws SQLException {
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    private int STAT_TSNdx;

    /**
     * Returns a Timestamp object, so unlike the numeric accessors a SQL NULL comes back as null
     * rather than as an exception; callers must check it before use.
     */
    public Timestamp STAT_TS() throws SQLException {
        return resultSet.getTimestamp(STAT_TSNdx);
    }

    private int EXPLAIN_TSNdx;

    /**
     * Follows the same null rule as STAT_TS(): a NULL column yields a null reference, not an
     * exception.
     */
    public Timestamp EXPLAIN_TS() throws SQLException {
        return resultSet.getTimestamp(EXPLAIN_TSNdx);
    }

    private int STAT_EXECNdx;

    /**
     * The int counters from here through STAT_PGRP() all use the NoNull getter, so a NULL in any
     * of them fails the read rather than reading as zero.
     */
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
     * Float accessors such as this one also reject NULL, and they return values at float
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

    /**
     * STAT_RIDLIMT and STAT_RIDSTOR are read as int here, while their B-suffixed counterparts
     * further down are read as long.
     */
    public int STAT_RIDLIMT() throws SQLException {
        return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
    }

    private int STAT_RIDSTORNdx;

    public int STAT_RIDSTOR() throws SQLException {
        return resultSet.getIntNoNull(STAT_RIDSTORNdx);
    }

    private int STAT_EXECBNdx;

    /**
     * The B-suffixed columns from here through STAT_RIDSTORB() are read as long, so values above
     * Integer.MAX_VALUE, 2,147,483,647, fit without narrowing. A NULL still raises an
     * SQLException.
     */
    public long STAT_EXECB() throws SQLException {
        return resultSet.getLongNoNull(STAT_EXECBNdx);
    }

    private int STAT_GPAGBNdx;

    public long STAT_GPAGB() throws SQLException {
        return resultSet.getLongNoNull(STAT_GPAGBNdx);
    }

    private int STAT_SYNRBNdx;

    public long STAT_SYNRB() throws SQLException {
        return resultSet.getLongNoNull(STAT_SYNRBNdx);
    }

    private int STAT_WRITBNdx;

    public long STAT_WRITB() throws SQLException {
        return resultSet.getLongNoNull(STAT_WRITBNdx);
    }

    private int STAT_EROWBNdx;

    public long STAT_EROWB() throws SQLException {
        return resultSet.getLongNoNull(STAT_EROWBNdx);
    }

    private int STAT_PROWBNdx;

    public long STAT_PROWB() throws SQLException {
        return resultSet.getLongNoNull(STAT_PROWBNdx);
    }

    private int STAT_SORTBNdx;

    public long STAT_SORTB() throws SQLException {
        return resultSet.getLongNoNull(STAT_SORTBNdx);
    }

    private int STAT_INDXBNdx;

    public long STAT_INDXB() throws SQLException {
        return resultSet.getLongNoNull(STAT_INDXBNdx);
    }

    private int STAT_RSCNBNdx;

    public long STAT_RSCNB() throws SQLException {
        return resultSet.getLongNoNull(STAT_RSCNBNdx);
    }

    private int STAT_PGRPBNdx;

    public long STAT_PGRPB() throws SQLException {
        return resultSet.getLongNoNull(STAT_PGRPBNdx);
    }

    private int STAT_RIDLIMTBNdx;

    public long STAT_RIDLIMTB() throws SQLException {
        return resultSet.getLongNoNull(STAT_RIDLIMTBNdx);
    }

    private int STAT_RIDSTORBNdx;

    public long STAT_RIDSTORB() throws SQLException {
        return resultSet.getLongNoNull(STAT_RIDSTORBNdx);
    }

    private int STAT_SUS_LATCHNdx;

    /**
     * The STAT_SUS_ floats from here to the end come after the long block but follow the same
     * NoNull float rule as STAT_SUS_SYNIO().
     */
    public float STAT_SUS_LATCH() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_LATCHNdx);
    }

    private int STAT_SUS_PLATCHNdx;

    public float STAT_SUS_PLATCH() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_PLATCHNdx);
    }

    private int STAT_SUS_DRAINNdx;

    public float STAT_SUS_DRAIN() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_DRAINNdx);
    }

    private int STAT_SUS_CLAIMNdx;

    public float STAT_SUS_CLAIM() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_CLAIMNdx);
    }

    private int STAT_SUS_LOGNdx;

    /**
     * This is the last column the constructors resolve. Adding a column takes a new index field, a
     * findColumn line in both constructors and an accessor like this one.
     */
    public float STAT_SUS_LOG() throws SQLException {
        return resultSet.getFloatNoNull(STAT_SUS_LOGNdx);
    }

}
