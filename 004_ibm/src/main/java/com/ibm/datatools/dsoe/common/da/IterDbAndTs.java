/*
 * Iterator over rows pairing a DBNAME with a TSNAME, both read as strings from the current row
 * through positions resolved by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IterDbAndTs extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;
    // Iterator column positions:
    private int DBNAMENdx;
    private int TSNAMENdx;
    
    public IterDbAndTs(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);
        DBNAMENdx = findColumn("DBNAME");
        TSNAMENdx = findColumn("TSNAME");
    }
    /**
     * Any added column must be looked up here as well as in the one-argument constructor, since
     * the two do not share code.
     */
    public IterDbAndTs(RTResultSet resultSet,
                       int fetchSize,
                       int maxRows) throws SQLException
    {
        super(resultSet, fetchSize, maxRows);
        DBNAMENdx = findColumn("DBNAME");
        TSNAMENdx = findColumn("TSNAME");
    }
    
    public String DBNAME() throws SQLException
    {
        return resultSet.getString(DBNAMENdx);
    }
    
    public String TSNAME() throws SQLException
    {
        return resultSet.getString(TSNAMENdx);
    }
}
