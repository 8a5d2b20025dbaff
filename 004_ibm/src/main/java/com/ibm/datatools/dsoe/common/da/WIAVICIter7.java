/*
 * Reads rows of the SYSCOLDIST query at index 7 of WIAVICSQLs. The constructors resolve the
 * aliases DCARDF, DSTATSTIME and DCOLGROUPCOLNO to positions, and the accessors read those
 * positions from each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAVICIter7 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int DCARDFNdx;

    private int DSTATSTIMENdx;

    private int DCOLGROUPCOLNONdx;

    /**
     * Both constructors must resolve all three labels, because the accessors use only the stored
     * positions.
     */
    public WIAVICIter7(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        DCARDFNdx = findColumn("DCARDF");
        DSTATSTIMENdx = findColumn("DSTATSTIME");
        DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
    }

    public WIAVICIter7(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        DCARDFNdx = findColumn("DCARDF");
        DSTATSTIMENdx = findColumn("DSTATSTIME");
        DCOLGROUPCOLNONdx = findColumn("DCOLGROUPCOLNO");
    }

    public double DCARDF() throws SQLException {
        return resultSet.getDoubleNoNull(DCARDFNdx);
    }

    public Timestamp DSTATSTIME() throws SQLException {
        // getTimestamp returns null for a NULL STATSTIME, unlike the NoNull getters beside it.
        return resultSet.getTimestamp(DSTATSTIMENdx);
    }

    public int DCOLGROUPCOLNO() throws SQLException {
        return resultSet.getIntNoNull(DCOLGROUPCOLNONdx);
    }
}
