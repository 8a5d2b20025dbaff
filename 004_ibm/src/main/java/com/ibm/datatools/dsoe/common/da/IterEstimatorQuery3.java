/*
 * Iterator over rows with CREATOR, CARDF and STATSTIME columns, each returned as a string for the
 * current row, with positions resolved by name in each constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterEstimatorQuery3 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int CARDFNdx;
    private int STATSTIMENdx;
    private int CREATORNdx;
    
    public IterEstimatorQuery3(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        // The lookup order differs from the field order but has no effect, since each position is
        // found by name.
        CREATORNdx = findColumn("CREATOR");
        CARDFNdx = findColumn("CARDF");
        STATSTIMENdx = findColumn("STATSTIME");
    }
    public IterEstimatorQuery3(RTResultSet resultSet,
                               int fetchSize,
                               int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        CREATORNdx = findColumn("CREATOR");
        CARDFNdx = findColumn("CARDF");
        STATSTIMENdx = findColumn("STATSTIME");
    }
    
    public String CREATOR() throws SQLException
    {
        return resultSet.getString(CREATORNdx);
    }
    
    /**
     * CARDF is read with getString, so callers receive its text form rather than a number.
     */
    public String CARDF() throws SQLException
    {
        return resultSet.getString(CARDFNdx);
    }
    
    public String STATSTIME() throws SQLException
    {
        return resultSet.getString(STATSTIMENdx);
    }
}
