/*
 * Iterator exposing a result set's BPOOL column as a string per row, with its position resolved by
 * name at construction so the accessor needs no lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterBpName extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int BPOOLNdx;
    
    public IterBpName(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        BPOOLNdx = findColumn("BPOOL");
    }
    public IterBpName(RTResultSet resultSet,
                      int fetchSize,
                      int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        BPOOLNdx = findColumn("BPOOL");
    }
    
    /**
     * Returns the value from the row the iterator currently sits on, so call it only after
     * advancing.
     */
    public String BPOOL() throws SQLException
    {
        return resultSet.getString(BPOOLNdx);
    }
}
