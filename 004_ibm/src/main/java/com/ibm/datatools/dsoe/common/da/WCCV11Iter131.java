/*
 * Exposes rows with PROFILEID, WLID, CONDITION and VALUE columns through typed accessors. Each
 * column's position is stored when the iterator is built, so reading a row needs no name lookup.
 * The two IDs come back as primitive ints, while CONDITION and VALUE come back as String
 * references.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter131 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter131(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

        WLIDNdx = findColumn("WLID");
        CONDITIONNdx = findColumn("CONDITION");
        VALUENdx = findColumn("VALUE");
    }

    public WCCV11Iter131(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

        WLIDNdx = findColumn("WLID");
        CONDITIONNdx = findColumn("CONDITION");
        VALUENdx = findColumn("VALUE");
    }

    /**
     * Resolved during instance initialization, before the constructor body, so this is the only
     * index set in its declaration, while both constructors assign the other three in the same
     * way.
     */
    private int PROFILEIDNdx = findColumn("PROFILEID");

    public int PROFILEID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(PROFILEIDNdx);
    }

    private int WLIDNdx;

    public int WLID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(WLIDNdx);
    }

    private int CONDITIONNdx;

    public String CONDITION() throws java.sql.SQLException {
        return resultSet.getString(CONDITIONNdx);
    }

    private int VALUENdx;

    public String VALUE() throws java.sql.SQLException {
        return resultSet.getString(VALUENdx);
    }
}
