/*
 * Wraps a result set as a named iterator over rows with an int INSTID column and a LAST_EXPLAIN_TS
 * timestamp, both read from the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter110 extends ResultSetIterImpl implements NamedIterator
{
private int INSTIDNdx;
private int LAST_EXPLAIN_TSNdx;
public WCCV9Iter110(RTResultSet resultSet) throws SQLException
{
super(resultSet);
// Both positions are resolved by name, so the query must return columns with exactly these names.
INSTIDNdx = findColumn("INSTID");
LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
}

public WCCV9Iter110(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
INSTIDNdx = findColumn("INSTID");
LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
}

public int INSTID() throws SQLException
{
return resultSet.getIntNoNull(INSTIDNdx);
}

public java.sql.Timestamp LAST_EXPLAIN_TS() throws SQLException
{
// Read with getTimestamp, so unlike INSTID this value comes back as an object rather than a
// primitive int.
return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
}

public static final boolean holdability = true;

}
