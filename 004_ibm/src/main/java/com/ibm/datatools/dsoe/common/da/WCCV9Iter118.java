/*
 * Wraps a result set as a named iterator that exposes one STMT_TEXT_ID column, read as an int from
 * the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter118 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of STMT_TEXT_ID, looked up by name in each constructor so that row reads skip the name
 * search.
 */
private int STMT_TEXT_IDNdx;
public WCCV9Iter118(RTResultSet resultSet) throws SQLException
{
super(resultSet);
STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}

public WCCV9Iter118(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}

public int STMT_TEXT_ID() throws SQLException
{
return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
}

public static final boolean holdability = true;

}
