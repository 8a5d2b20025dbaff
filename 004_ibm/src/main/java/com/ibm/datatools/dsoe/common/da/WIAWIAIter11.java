/*
 * Typed view over a SQLJ result that exposes the SID and IID of the current row as ints. Both
 * column positions are resolved once at construction, and a NULL in either column makes its
 * accessor throw.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter11 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter11(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.IIDNdx = findColumn("IID");
    }

    public WIAWIAIter11(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.IIDNdx = findColumn("IID");
    }

    public int SID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.SIDNdx);
    }

    public int IID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.IIDNdx);
    }

    /**
     * Resolved by the field initializer, which runs right after super() in both constructors and
     * before the body looks up IID.
     */
    private int SIDNdx = findColumn("SID");
    private int IIDNdx;
}
