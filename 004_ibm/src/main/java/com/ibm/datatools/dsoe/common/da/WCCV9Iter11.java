/*
 * Wraps a result set as a named iterator that exposes one INSTID column, read as an int from the
 * row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter11 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of INSTID, looked up by name in each constructor so that row reads skip the name
 * search.
 */
private int INSTIDNdx;
public WCCV9Iter11(RTResultSet resultSet) throws SQLException
{
super(resultSet);
INSTIDNdx = findColumn("INSTID");
}

public WCCV9Iter11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
INSTIDNdx = findColumn("INSTID");
}

public int INSTID() throws SQLException
{
return resultSet.getIntNoNull(INSTIDNdx);
}

public static final boolean holdability = true;

}
