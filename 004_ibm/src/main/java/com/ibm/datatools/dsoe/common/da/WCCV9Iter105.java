/*
 * Wraps a result set as a named iterator that exposes one WLID column, read as an int from the row
 * the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter105 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of WLID, looked up by name in each constructor so that row reads skip the name search.
 */
private int WLIDNdx;
public WCCV9Iter105(RTResultSet resultSet) throws SQLException
{
super(resultSet);
WLIDNdx = findColumn("WLID");
}

public WCCV9Iter105(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
WLIDNdx = findColumn("WLID");
}

public int WLID() throws SQLException
{
return resultSet.getIntNoNull(WLIDNdx);
}

public static final boolean holdability = true;

}
