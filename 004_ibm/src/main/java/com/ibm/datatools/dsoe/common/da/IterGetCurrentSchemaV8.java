/*
 * Iterator that returns a result set's SCHEMA column as a string for the current row, resolving
 * the column position by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterGetCurrentSchemaV8 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int SCHEMANdx;
    
    public IterGetCurrentSchemaV8(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        SCHEMANdx = findColumn("SCHEMA");
    }
    public IterGetCurrentSchemaV8(RTResultSet resultSet,
                                  int fetchSize,
                                  int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        SCHEMANdx = findColumn("SCHEMA");
    }
    
    /**
     * Reads through the cached index; a SQL NULL comes back as null, as getString returns it.
     */
    public String SCHEMA() throws SQLException
    {
        return resultSet.getString(SCHEMANdx);
    }
}
