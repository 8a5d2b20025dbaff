/*
 * Reads two integer columns, SID and IID, from a result set. Each column's position is resolved by
 * name once at construction and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the SID and IID columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm11 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    /**
     * Resolved in the declaration, which runs after super has attached the result set. IID is
     * resolved in each constructor body.
     */
    private int SIDIndex = findColumn("SID");

    private int IIDIndex;

    public WIAWIAIterV8cm11(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.IIDIndex = findColumn("IID");
    }

    public WIAWIAIterV8cm11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.IIDIndex = findColumn("IID");
    }

    /**
     * Returns a primitive int, so SQL NULL cannot be returned as null.
     */
    public int SID() throws SQLException {
        return resultSet.getIntNoNull(SIDIndex);
    }

    public int IID() throws SQLException {
        return resultSet.getIntNoNull(IIDIndex);
    }
}
