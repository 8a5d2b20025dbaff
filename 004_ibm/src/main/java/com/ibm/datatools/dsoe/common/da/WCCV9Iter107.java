/*
 * Wraps a result set as a named iterator over rows with two String columns, WLNAME and SRCNAME,
 * each read from the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter107 extends ResultSetIterImpl implements NamedIterator
{
private int WLNAMENdx;
private int SRCNAMENdx;
public WCCV9Iter107(RTResultSet resultSet) throws SQLException
{
super(resultSet);
// Both positions are resolved by name here, so the query must return columns with exactly these
// names.
WLNAMENdx = findColumn("WLNAME");
SRCNAMENdx = findColumn("SRCNAME");
}

public WCCV9Iter107(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
// Passes the fetch size and row cap to the parent before doing the same two lookups.
super(resultSet, fetchSize, maxRows);
WLNAMENdx = findColumn("WLNAME");
SRCNAMENdx = findColumn("SRCNAME");
}

public String WLNAME() throws SQLException
{
return resultSet.getString(WLNAMENdx);
}

public String SRCNAME() throws SQLException
{
return resultSet.getString(SRCNAMENdx);
}

public static final boolean holdability = true;

}
