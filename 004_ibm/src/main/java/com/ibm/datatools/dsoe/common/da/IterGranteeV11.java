/*
 * Iterator over rows with a GRANTEE column, read as a string through a position found by name once
 * in each constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterGranteeV11 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int GRANTEENdx;
    
    public IterGranteeV11(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        GRANTEENdx = findColumn("GRANTEE");
    }
    public IterGranteeV11(RTResultSet resultSet,
                          int fetchSize,
                          int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        GRANTEENdx = findColumn("GRANTEE");
    }
    
    /**
     * Returns the value on the iterator's current row, or null where GRANTEE is SQL NULL.
     */
    public String GRANTEE() throws SQLException
    {
        return resultSet.getString(GRANTEENdx);
    }
}
