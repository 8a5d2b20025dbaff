/*
 * Iterator over a result set that exposes its CREATOR column as a string for the current row, with
 * the column position resolved by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterAuthID extends ResultSetIterImpl implements NamedIterator
{
    /**
     * True marks the cursor as holdable, meaning it stays open across a commit.
     */
    public static final boolean holdability = true;
    // Iterator column positions:
    private int CREATORNdx;
    
    public IterAuthID(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        CREATORNdx = findColumn("CREATOR");
    }
    public IterAuthID(RTResultSet resultSet,
                      int fetchSize,
                      int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        CREATORNdx = findColumn("CREATOR");
    }
    
    public String CREATOR() throws SQLException
    {
        return resultSet.getString(CREATORNdx);
    }
}
