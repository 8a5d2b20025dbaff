/*
 * Iterator over rows carrying TBCREATOR, INAME, ICREATOR, ICOLCOUNT, ISTATSTIME and IFULLKEYCARDF.
 * Both constructors resolve all six positions by name once; the accessors then read the current
 * row by stored index, returning strings, a primitive int, a Timestamp and a primitive float.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterEstimatorQuery2 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int TBCREATORNdx;
    private int INAMENdx;
    private int ICREATORNdx;
    private int ICOLCOUNTNdx;
    private int ISTATSTIMENdx;
    private int IFULLKEYCARDFNdx;
    
    public IterEstimatorQuery2(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        TBCREATORNdx = findColumn("TBCREATOR");
        INAMENdx = findColumn("INAME");
        ICREATORNdx = findColumn("ICREATOR");
        ICOLCOUNTNdx = findColumn("ICOLCOUNT");
        ISTATSTIMENdx = findColumn("ISTATSTIME");
        IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
    }
    public IterEstimatorQuery2(RTResultSet resultSet,
                               int fetchSize,
                               int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        TBCREATORNdx = findColumn("TBCREATOR");
        INAMENdx = findColumn("INAME");
        ICREATORNdx = findColumn("ICREATOR");
        ICOLCOUNTNdx = findColumn("ICOLCOUNT");
        ISTATSTIMENdx = findColumn("ISTATSTIME");
        IFULLKEYCARDFNdx = findColumn("IFULLKEYCARDF");
    }
    
    public String TBCREATOR() throws SQLException
    {
        return resultSet.getString(TBCREATORNdx);
    }
    
    public String INAME() throws SQLException
    {
        return resultSet.getString(INAMENdx);
    }
    
    public String ICREATOR() throws SQLException
    {
        return resultSet.getString(ICREATORNdx);
    }
    
    /**
     * The result is a primitive int, so the no-null getter is used; SQL NULL cannot be returned as
     * a value here.
     */
    public int ICOLCOUNT() throws SQLException
    {
        return resultSet.getIntNoNull(ICOLCOUNTNdx);
    }
    
    /**
     * Timestamp is an object type, so unlike the numeric accessors this one yields null for SQL
     * NULL.
     */
    public Timestamp ISTATSTIME() throws SQLException
    {
        return resultSet.getTimestamp(ISTATSTIMENdx);
    }
    
    /**
     * Returns a primitive float, read with the no-null getter for the same reason as ICOLCOUNT.
     */
    public float IFULLKEYCARDF() throws SQLException
    {
        return resultSet.getFloatNoNull(IFULLKEYCARDFNdx);
    }
}
