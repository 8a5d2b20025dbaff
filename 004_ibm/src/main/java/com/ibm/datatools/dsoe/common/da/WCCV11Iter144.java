/*
 * Pairs a PERMANENT_INSTID with a SNAPSHOT_INSTID for each row, reading both as primitive ints
 * through column indices stored when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter144 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter144(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

        SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
    }

    public WCCV11Iter144(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

        SNAPSHOT_INSTIDNdx = findColumn("SNAPSHOT_INSTID");
    }

    /**
     * Looked up right after super() returns, ahead of SNAPSHOT_INSTID, which each constructor body
     * sets; a new column must be added to both constructors or given its own initializer like this
     * one.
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
