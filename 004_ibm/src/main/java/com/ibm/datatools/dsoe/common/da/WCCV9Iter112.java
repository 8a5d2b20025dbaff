/*
 * Wraps a result set as a named iterator that exposes one PROFILEID column, read as an int from
 * the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter112 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of PROFILEID, looked up by name in each constructor so that row reads skip the name
 * search.
 */
private int PROFILEIDNdx;
public WCCV9Iter112(RTResultSet resultSet) throws SQLException
{
super(resultSet);
PROFILEIDNdx = findColumn("PROFILEID");
}

public WCCV9Iter112(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
PROFILEIDNdx = findColumn("PROFILEID");
}

public int PROFILEID() throws SQLException
{
return resultSet.getIntNoNull(PROFILEIDNdx);
}

public static final boolean holdability = true;

}
