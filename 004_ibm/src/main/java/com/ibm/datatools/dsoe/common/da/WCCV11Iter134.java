/*
 * Reads the INSTID column of each row as a primitive int. The column's position is found by name
 * once, whichever constructor builds the iterator, so the query's column order does not matter.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter134 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter134(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

    }

    public WCCV11Iter134(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

    }

    private int INSTIDNdx = findColumn("INSTID");

    public int INSTID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(INSTIDNdx);
    }
}
