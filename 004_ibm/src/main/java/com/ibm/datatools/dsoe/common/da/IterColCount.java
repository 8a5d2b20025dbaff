/*
 * Iterator reading one integer column, COLCOUNT, from each row, with its position resolved by name
 * when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterColCount extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int COLCOUNTNdx;
    
    public IterColCount(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        COLCOUNTNdx = findColumn("COLCOUNT");
    }
    public IterColCount(RTResultSet resultSet,
                        int fetchSize,
                        int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        COLCOUNTNdx = findColumn("COLCOUNT");
    }
    
    public int COLCOUNT() throws SQLException
    {
        // Returns a primitive int, so SQL NULL has no representation here; the no-null getter is
        // used for that reason.
        return resultSet.getIntNoNull(COLCOUNTNdx);
    }
}
