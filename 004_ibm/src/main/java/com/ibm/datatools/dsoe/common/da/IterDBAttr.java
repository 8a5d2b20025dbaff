/*
 * Iterator over rows with NAME, STGROUP, BPOOL and INDEXBP columns, all read as strings. The
 * constructors resolve the four positions by name up front, so the query may list the columns in
 * any order and each accessor is a plain indexed read of the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterDBAttr extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int NAMENdx;
    private int STGROUPNdx;
    private int BPOOLNdx;
    private int INDEXBPNdx;
    
    public IterDBAttr(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        NAMENdx = findColumn("NAME");
        STGROUPNdx = findColumn("STGROUP");
        BPOOLNdx = findColumn("BPOOL");
        INDEXBPNdx = findColumn("INDEXBP");
    }
    /**
     * Does the same lookups as the first constructor, plus passes fetchSize and maxRows to the
     * base iterator; a new column needs adding in both places.
     */
    public IterDBAttr(RTResultSet resultSet,
                      int fetchSize,
                      int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        NAMENdx = findColumn("NAME");
        STGROUPNdx = findColumn("STGROUP");
        BPOOLNdx = findColumn("BPOOL");
        INDEXBPNdx = findColumn("INDEXBP");
    }
    
    public String NAME() throws SQLException
    {
        return resultSet.getString(NAMENdx);
    }
    
    public String STGROUP() throws SQLException
    {
        return resultSet.getString(STGROUPNdx);
    }
    
    public String BPOOL() throws SQLException
    {
        return resultSet.getString(BPOOLNdx);
    }
    
    public String INDEXBP() throws SQLException
    {
        return resultSet.getString(INDEXBPNdx);
    }
}
