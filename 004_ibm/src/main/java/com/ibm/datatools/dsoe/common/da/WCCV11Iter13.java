/*
 * Reads a COUNT column as a primitive int for each row. Its index is found by name in a field
 * initializer, which runs after super() in both constructors, so either constructor sets it the
 * same way.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter13 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter13(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

    }

    public WCCV11Iter13(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

    }

    private int COUNTNdx = findColumn("COUNT");

    public int COUNT() throws java.sql.SQLException {
        return resultSet.getIntNoNull(COUNTNdx);
    }
}
