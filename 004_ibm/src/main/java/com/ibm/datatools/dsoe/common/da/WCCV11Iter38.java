/*
 * Exposes the single GROUP_MEMBER column of each result row as a String, resolving its position
 * once in either constructor and reading the current row through it after next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter38 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WCCV11Iter38(RTResultSet resultSet) throws SQLException {
        super(resultSet);
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    }

    public WCCV11Iter38(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
		GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    }

    private int GROUP_MEMBERNdx;

    /**
     * Unlike the NoNull numeric reads elsewhere, getString returns null for a SQL NULL value.
     */
    public String GROUP_MEMBER() throws SQLException {
        return resultSet.getString(GROUP_MEMBERNdx);
    }

}
