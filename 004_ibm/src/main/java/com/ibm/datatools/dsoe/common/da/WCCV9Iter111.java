/*
 * Wraps a result set as a named iterator that exposes one NAME column, read as a String from the
 * row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter111 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of NAME, found by name once in each constructor and then reused for every row read.
 */
private int NAMENdx;
public WCCV9Iter111(RTResultSet resultSet) throws SQLException
{
super(resultSet);
NAMENdx = findColumn("NAME");
}

public WCCV9Iter111(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
NAMENdx = findColumn("NAME");
}

public String NAME() throws SQLException
{
return resultSet.getString(NAMENdx);
}

public static final boolean holdability = true;

}
