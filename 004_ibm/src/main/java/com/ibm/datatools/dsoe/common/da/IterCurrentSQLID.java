/*
 * Iterator over a result set whose relevant column is CURRENT_SQLID, returned as a string; the
 * column position is found by name once in each constructor and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterCurrentSQLID extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int CURRENT_SQLIDNdx;
    
    public IterCurrentSQLID(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
    }
    /**
     * Also forwards fetchSize and maxRows to the base iterator.
     */
    public IterCurrentSQLID(RTResultSet resultSet,
                            int fetchSize,
                            int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
    }
    
    public String CURRENT_SQLID() throws SQLException
    {
        return resultSet.getString(CURRENT_SQLIDNdx);
    }
}
