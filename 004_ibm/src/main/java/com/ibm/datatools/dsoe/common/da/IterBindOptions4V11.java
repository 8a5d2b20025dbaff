/*
 * Named iterator over a result set carrying three columns, SYSTIMESENSITIVE, BUSTIMESENSITIVE and
 * ARCHIVESENSITIVE, each returned as a string for the current row. Both constructors wrap the
 * result set and resolve the three positions by name, so the accessors only index into the row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterBindOptions4V11 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    private int SYSTIMESENSITIVENdx;
    private int BUSTIMESENSITIVENdx;
    private int ARCHIVESENSITIVENdx;
    
    public IterBindOptions4V11(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        SYSTIMESENSITIVENdx = findColumn("SYSTIMESENSITIVE");
        BUSTIMESENSITIVENdx = findColumn("BUSTIMESENSITIVE");
        ARCHIVESENSITIVENdx = findColumn("ARCHIVESENSITIVE");
    }
    /**
     * Same as the one-argument form but also passes fetchSize and maxRows on to the base iterator;
     * the column lookup is repeated here because neither constructor calls the other.
     */
    public IterBindOptions4V11(RTResultSet resultSet,
                               int fetchSize,
                               int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        SYSTIMESENSITIVENdx = findColumn("SYSTIMESENSITIVE");
        BUSTIMESENSITIVENdx = findColumn("BUSTIMESENSITIVE");
        ARCHIVESENSITIVENdx = findColumn("ARCHIVESENSITIVE");
    }
    
    public String SYSTIMESENSITIVE() throws SQLException
    {
        return resultSet.getString(SYSTIMESENSITIVENdx);
    }
    
    public String BUSTIMESENSITIVE() throws SQLException
    {
        return resultSet.getString(BUSTIMESENSITIVENdx);
    }
    
    public String ARCHIVESENSITIVE() throws SQLException
    {
        return resultSet.getString(ARCHIVESENSITIVENdx);
    }
}
