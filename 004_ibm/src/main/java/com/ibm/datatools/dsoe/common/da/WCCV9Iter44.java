/*
 * Reads PROFILEID and PROFILE_ENABLED from each row of a query, resolving both column positions by
 * name in the constructor so the getters can fetch by index from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter44 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int PROFILEIDNdx;

    private int PROFILE_ENABLEDNdx;

    public WCCV9Iter44(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        PROFILEIDNdx = findColumn("PROFILEID");
        PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
    }

    public WCCV9Iter44(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        PROFILEIDNdx = findColumn("PROFILEID");
        PROFILE_ENABLEDNdx = findColumn("PROFILE_ENABLED");
    }

    /**
     * A NULL PROFILEID raises an SQLException because the value is read into a primitive int;
     * PROFILE_ENABLED returns null instead.
     */
    public int PROFILEID() throws SQLException {
        return resultSet.getIntNoNull(PROFILEIDNdx);
    }

    public String PROFILE_ENABLED() throws SQLException {
        return resultSet.getString(PROFILE_ENABLEDNdx);
    }
}
