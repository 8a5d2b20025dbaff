/*
 * Wraps a SQLJ result set whose rows carry SRCID, PROFILEID, WLID, CONDITION and VALUE columns,
 * and gives each column a typed accessor for the current row. Each column's position is found by
 * name once, when the iterator is built. Every later read then uses the stored index rather than
 * the column name.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter129 extends sqlj.runtime.ref.ResultSetIterImpl implements
        sqlj.runtime.NamedIterator {
    public final static boolean holdability = true;

    public WCCV11Iter129(sqlj.runtime.profile.RTResultSet resultSet)
            throws java.sql.SQLException {
        super(resultSet);

        PROFILEIDNdx = findColumn("PROFILEID");
        WLIDNdx = findColumn("WLID");
        CONDITIONNdx = findColumn("CONDITION");
        VALUENdx = findColumn("VALUE");
    }

    public WCCV11Iter129(sqlj.runtime.profile.RTResultSet resultSet,
            int fetchSize, int maxRows) throws java.sql.SQLException {
        super(resultSet, fetchSize, maxRows);

        PROFILEIDNdx = findColumn("PROFILEID");
        WLIDNdx = findColumn("WLID");
        CONDITIONNdx = findColumn("CONDITION");
        VALUENdx = findColumn("VALUE");
    }

    /**
     * Field initializers run right after super() returns and before the constructor body, so SRCID
     * is looked up first in either constructor, while the other four indices hold Java's default 0
     * until the body assigns them.
     */
    private int SRCIDNdx = findColumn("SRCID");

    public int SRCID() throws java.sql.SQLException {
        return resultSet.getIntNoNull(SRCIDNdx);
    }

    private int PROFILEIDNdx;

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
