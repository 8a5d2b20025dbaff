/*
 * Gives typed access to rows that hold a COUNT integer and a BIND_TIME timestamp, with both column
 * positions found by name when the iterator is built. COUNT is located in its field initializer
 * and BIND_TIME in each constructor body. Both constructors must keep that lookup, or the
 * BIND_TIME index would stay at 0.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter14 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter14(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

        BIND_TIMENdx = findColumn("BIND_TIME");
    }

    public WCCV11Iter14(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

        BIND_TIMENdx = findColumn("BIND_TIME");
    }

    private int COUNTNdx = findColumn("COUNT");

    public int COUNT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(COUNTNdx);
    }

    private int BIND_TIMENdx;

    public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException {
        return resultSet.getTimestamp(BIND_TIMENdx);
    }
}
