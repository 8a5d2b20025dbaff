/*
 * Reads a single integer column, SID, from a result set. Its position is resolved by name once at
 * construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the SID column of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm15 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    /**
     * Resolved in the declaration, after super returns, so both constructors share this lookup.
     */
    private int SIDIndex = findColumn("SID");

    public WIAWIAIterV8cm15(RTResultSet resultSet) throws SQLException {
        super(resultSet);
    }

    public WIAWIAIterV8cm15(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
    }

    public int SID() throws SQLException {
        return resultSet.getIntNoNull(SIDIndex);
    }
}
