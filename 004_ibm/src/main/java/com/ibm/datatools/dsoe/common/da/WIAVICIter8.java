/*
 * Reads rows of an index-key join in which each row is one key column. Fields prefixed I, O, T and
 * B hold the index, catalog column, table and catalog table values, following the aliases in the
 * WIAVICSQLs joins. Both constructors resolve all thirteen labels to positions, and the accessors
 * read those positions from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAVICIter8 extends ResultSetIterImpl implements NamedIterator {
    /**
     * The SQLJ runtime reads this flag to open this iterator's cursor with hold, which keeps it
     * across commits.
     */
    public static final boolean holdability = true;

    private int IIDNdx;

    private int IVI_UNIQUE_RULENdx;

    private int IKEY_COL_NOSNdx;

    private int OLENGTHNdx;

    private int OCOLCARDFNdx;

    private int OCOLNONdx;

    private int TIDNdx;

    private int TVOLATILENdx;

    private int TCREATORNdx;

    private int TNAMENdx;

    private int BCARDFNdx;

    private int INDEX_SIZENdx;

    private int PROPERTIESNdx;

    /**
     * All thirteen lookups run before any row is read, so each accessor costs one positional read
     * and no name search.
     */
    public WIAVICIter8(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        IIDNdx = findColumn("IID");
        IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
        IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
        OLENGTHNdx = findColumn("OLENGTH");
        OCOLCARDFNdx = findColumn("OCOLCARDF");
        OCOLNONdx = findColumn("OCOLNO");
        TIDNdx = findColumn("TID");
        TVOLATILENdx = findColumn("TVOLATILE");
        TCREATORNdx = findColumn("TCREATOR");
        TNAMENdx = findColumn("TNAME");
        BCARDFNdx = findColumn("BCARDF");
        INDEX_SIZENdx = findColumn("INDEX_SIZE");
        PROPERTIESNdx = findColumn("PROPERTIES");
    }

    /**
     * Does the same lookups as above. fetchSize and maxRows pass to the base iterator, which uses
     * them to tune fetching and to cap the number of rows.
     */
    public WIAVICIter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        IIDNdx = findColumn("IID");
        IVI_UNIQUE_RULENdx = findColumn("IVI_UNIQUE_RULE");
        IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
        OLENGTHNdx = findColumn("OLENGTH");
        OCOLCARDFNdx = findColumn("OCOLCARDF");
        OCOLNONdx = findColumn("OCOLNO");
        TIDNdx = findColumn("TID");
        TVOLATILENdx = findColumn("TVOLATILE");
        TCREATORNdx = findColumn("TCREATOR");
        TNAMENdx = findColumn("TNAME");
        BCARDFNdx = findColumn("BCARDF");
        INDEX_SIZENdx = findColumn("INDEX_SIZE");
        PROPERTIESNdx = findColumn("PROPERTIES");
    }

    /**
     * IID, OLENGTH, OCOLCARDF, OCOLNO, TID, BCARDF and INDEX_SIZE use NoNull getters. These raise
     * an SQLException on a SQL NULL rather than return 0.
     */
    public int IID() throws SQLException {
        return resultSet.getIntNoNull(IIDNdx);
    }

    /**
     * String accessors such as this one return null when the column is NULL, so callers must check
     * the result.
     */
    public String IVI_UNIQUE_RULE() throws SQLException {
        return resultSet.getString(IVI_UNIQUE_RULENdx);
    }

    public String IKEY_COL_NOS() throws SQLException {
        return resultSet.getString(IKEY_COL_NOSNdx);
    }

    public int OLENGTH() throws SQLException {
        return resultSet.getIntNoNull(OLENGTHNdx);
    }

    public double OCOLCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(OCOLCARDFNdx);
    }

    public int OCOLNO() throws SQLException {
        return resultSet.getIntNoNull(OCOLNONdx);
    }

    public int TID() throws SQLException {
        return resultSet.getIntNoNull(TIDNdx);
    }

    public String TVOLATILE() throws SQLException {
        return resultSet.getString(TVOLATILENdx);
    }

    public String TCREATOR() throws SQLException {
        return resultSet.getString(TCREATORNdx);
    }

    public String TNAME() throws SQLException {
        return resultSet.getString(TNAMENdx);
    }

    public double BCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(BCARDFNdx);
    }

    public int INDEX_SIZE() throws SQLException {
        return resultSet.getIntNoNull(INDEX_SIZENdx);
    }

    public String PROPERTIES() throws SQLException {
        return resultSet.getString(PROPERTIESNdx);
    }
}
