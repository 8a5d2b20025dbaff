/*
 * Reads a single integer COUNT column per row, the same as WCCV11Iter13. The column is found by
 * name in a field initializer that runs after super() in both constructors, and COUNT() returns it
 * as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter147 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter147(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

    }

    public WCCV11Iter147(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

    }

    private int COUNTNdx = findColumn("COUNT");

    public int COUNT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(COUNTNdx);
    }
}
