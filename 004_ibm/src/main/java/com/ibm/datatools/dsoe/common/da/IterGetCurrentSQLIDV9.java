/*
 * Iterator over a result set whose SQLID column is returned as a string per row, with its position
 * found by name when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterGetCurrentSQLIDV9 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int SQLIDNdx;
    
    public IterGetCurrentSQLIDV9(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        SQLIDNdx = findColumn("SQLID");
    }
    /**
     * Also hands fetchSize and maxRows to the base iterator before doing the same SQLID lookup.
     */
    public IterGetCurrentSQLIDV9(RTResultSet resultSet,
                                 int fetchSize,
                                 int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        SQLIDNdx = findColumn("SQLID");
    }
    
    public String SQLID() throws SQLException
    {
        return resultSet.getString(SQLIDNdx);
    }
}
