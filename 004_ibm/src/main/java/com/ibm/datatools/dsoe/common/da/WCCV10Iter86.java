/*
 * Reads INSTID and BIND_TIME from each row of a SQLJ result set; both column positions are
 * resolved once in the constructors and reused by the two accessors.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV10Iter86 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int INSTIDIndex;

    private int BIND_TIMEIndex;

    public WCCV10Iter86(RTResultSet resultSet) throws SQLException {
        super(resultSet);

        INSTIDIndex = findColumn("INSTID");
        BIND_TIMEIndex = findColumn("BIND_TIME");
    }

    public WCCV10Iter86(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);

        INSTIDIndex = findColumn("INSTID");
        BIND_TIMEIndex = findColumn("BIND_TIME");
    }

    public int INSTID() throws SQLException {
        // Throws an SQLException if INSTID is SQL NULL.
        return resultSet.getIntNoNull(INSTIDIndex);
    }

    public java.sql.Timestamp BIND_TIME() throws SQLException {
        // BIND_TIME may come back null, unlike INSTID, since getTimestamp returns null for SQL
        // NULL.
        return resultSet.getTimestamp(BIND_TIMEIndex);
    }
}
