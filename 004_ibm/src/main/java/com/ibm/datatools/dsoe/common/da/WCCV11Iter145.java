/*
 * Reads rows that map a PERMANENT_INSTID to a SNAPSHOT_INSTID, both as primitive ints, using the
 * same column set and lookup order as WCCV11Iter144.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter145 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter145(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

        SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
    }

    public WCCV11Iter145(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

        SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
    }

    /**
     * This initializer runs between super() and the constructor body, so the index is ready before
     * SNAPSHOT_INSTIDNdx is assigned; the accessors rely on both being set, and only a finished
     * constructor ensures that.
     */
    private int PERMANENT_INSTIDNdx = findColumn("PERMANENT_INSTID");

    public int PERMANENT_INSTID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(PERMANENT_INSTIDNdx);
    }

    private int SNAPSHOT_INSTIDNdx;

    public int SNAPSHOT_INSTID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(SNAPSHOT_INSTIDNdx);
    }
}
