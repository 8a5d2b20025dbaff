/*
 * Wraps a result set as a named iterator that exposes one COUNT column, read as an int from the
 * row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter109 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of COUNT, looked up by name in each constructor so that row reads skip the name search.
 */
private int COUNTNdx;
public WCCV9Iter109(RTResultSet resultSet) throws SQLException
{
super(resultSet);
COUNTNdx = findColumn("COUNT");
}

public WCCV9Iter109(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
COUNTNdx = findColumn("COUNT");
}

public int COUNT() throws SQLException
{
return resultSet.getIntNoNull(COUNTNdx);
}

public static final boolean holdability = true;

}
