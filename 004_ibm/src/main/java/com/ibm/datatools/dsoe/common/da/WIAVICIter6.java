/*
 * Reads rows of the SYSINDEXES and SYSKEYS query at index 6 of WIAVICSQLs, one row per index key
 * column. The constructors find each alias's column position once, and each accessor reads that
 * position from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAVICIter6 extends ResultSetIterImpl implements NamedIterator {
    /**
     * The SQLJ runtime reads this flag; true declares the cursor with hold, so it can stay open
     * across a commit.
     */
    public static final boolean holdability = true;

    private int ICREATORNdx;

    private int INAMENdx;

    private int IFULLKEYCARDFNdx;

    private int ISTATSTIMENdx;

    private int KCOLNONdx;

    /**
     * Resolves all five labels to positions before any row is read, so the accessors below never
     * search by name.
     */
    public WIAVICIter6(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        ICREATORNdx = findColumn("ICREATOR");
        INAMENdx = findColumn("INAME");
        IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
        ISTATSTIMENdx = findColumn("ISTATSTIME");
        KCOLNONdx = findColumn("KCOLNO");
    }

    public WIAVICIter6(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        ICREATORNdx = findColumn("ICREATOR");
        INAMENdx = findColumn("INAME");
        IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
        ISTATSTIMENdx = findColumn("ISTATSTIME");
        KCOLNONdx = findColumn("KCOLNO");
    }

    public String ICREATOR() throws SQLException {
        return resultSet.getString(ICREATORNdx);
    }

    public String INAME() throws SQLException {
        return resultSet.getString(INAMENdx);
    }

    /**
     * The NoNull getter returns a primitive double. It signals a SQL NULL with an SQLException
     * rather than returning 0.
     */
    public double IFULLKEYCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(IFULLKEYCARDFNdx);
    }

    public Timestamp ISTATSTIME() throws SQLException {
        return resultSet.getTimestamp(ISTATSTIMENdx);
    }

    public int KCOLNO() throws SQLException {
        return resultSet.getIntNoNull(KCOLNONdx);
    }
}
