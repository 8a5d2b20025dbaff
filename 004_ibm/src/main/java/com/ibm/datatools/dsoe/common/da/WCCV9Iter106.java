/*
 * Wraps a result set as a named iterator that exposes one SEQNO column, read as an int from the
 * row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter106 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of SEQNO, looked up by name in each constructor so that row reads skip the name search.
 */
private int SEQNONdx;
public WCCV9Iter106(RTResultSet resultSet) throws SQLException
{
super(resultSet);
SEQNONdx = findColumn("SEQNO");
}

public WCCV9Iter106(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
SEQNONdx = findColumn("SEQNO");
}

public int SEQNO() throws SQLException
{
return resultSet.getIntNoNull(SEQNONdx);
}

public static final boolean holdability = true;

}
