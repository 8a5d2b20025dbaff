/*
 * Named iterator over a five-column result set. It maps each column name to an index when built
 * and reads the current row through typed accessors once the cursor has been advanced.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;

class EPIter95 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public static final boolean holdability = true;

    /**
     * CARDF is already resolved by its field initializer before this body runs, so only the other
     * four names are looked up here.
     */
    public EPIter95(sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
        super(resultSet);
        STATSTIMENdx = findColumn("STATSTIME");
        COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
        NAMENdx = findColumn("NAME");
        NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
    }

    /**
     * Does the same lookups and also passes the fetch size and row limit to the superclass; keep
     * the lists in both constructors identical.
     */
    public EPIter95(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        STATSTIMENdx = findColumn("STATSTIME");
        COLGROUPCOLNONdx = findColumn("COLGROUPCOLNO");
        NAMENdx = findColumn("NAME");
        NUMCOLUMNSNdx = findColumn("NUMCOLUMNS");
    }

    public double CARDF() throws SQLException {
        return resultSet.getDoubleNoNull(CARDFNdx);
    }

    public java.sql.Timestamp STATSTIME() throws SQLException {
        return resultSet.getTimestamp(STATSTIMENdx);
    }

    public String COLGROUPCOLNO() throws SQLException {
        return resultSet.getString(COLGROUPCOLNONdx);
    }

    public String NAME() throws SQLException {
        return resultSet.getString(NAMENdx);
    }

    public int NUMCOLUMNS() throws SQLException {
        return resultSet.getIntNoNull(NUMCOLUMNSNdx);
    }

    /**
     * Runs right after super(...) in both constructors, so CARDF is mapped whichever constructor
     * is used.
     */
    private int CARDFNdx = findColumn("CARDF");
    private int STATSTIMENdx;
    private int COLGROUPCOLNONdx;
    private int NAMENdx;
    private int NUMCOLUMNSNdx;
}
