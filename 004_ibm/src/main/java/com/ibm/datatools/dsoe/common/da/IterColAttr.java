/*
 * Iterator over column-description rows with NAME, COLTYPE, LENGTH, NULLS and DEFAULT columns.
 * Each constructor resolves all five positions by name once; the accessors then read the current
 * row by stored index, four as strings and LENGTH as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterColAttr extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int NAMENdx;
    private int COLTYPENdx;
    private int LENGTHNdx;
    private int NULLSNdx;
    private int DEFAULTNdx;
    
    public IterColAttr(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        NAMENdx = findColumn("NAME");
        COLTYPENdx = findColumn("COLTYPE");
        LENGTHNdx = findColumn("LENGTH");
        NULLSNdx = findColumn("NULLS");
        DEFAULTNdx = findColumn("DEFAULT");
    }
    /**
     * Passes fetchSize and maxRows to the base iterator, then repeats the five lookups.
     */
    public IterColAttr(RTResultSet resultSet,
                       int fetchSize,
                       int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        NAMENdx = findColumn("NAME");
        COLTYPENdx = findColumn("COLTYPE");
        LENGTHNdx = findColumn("LENGTH");
        NULLSNdx = findColumn("NULLS");
        DEFAULTNdx = findColumn("DEFAULT");
    }
    
    public String NAME() throws SQLException
    {
        return resultSet.getString(NAMENdx);
    }
    
    public String COLTYPE() throws SQLException
    {
        return resultSet.getString(COLTYPENdx);
    }
    
    /**
     * The primitive int return cannot hold null, so this uses the no-null getter rather than a
     * nullable one; a NULL LENGTH cannot come back as a missing value.
     */
    public int LENGTH() throws SQLException
    {
        return resultSet.getIntNoNull(LENGTHNdx);
    }
    
    public String NULLS() throws SQLException
    {
        return resultSet.getString(NULLSNdx);
    }
    
    public String DEFAULT() throws SQLException
    {
        return resultSet.getString(DEFAULTNdx);
    }
}
