/*
 * Wraps a result set as a named iterator that exposes one SRCID column, read as an int from the
 * row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter104 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of SRCID, looked up by name in each constructor so that row reads skip the name search.
 */
private int SRCIDNdx;
public WCCV9Iter104(RTResultSet resultSet) throws SQLException
{
super(resultSet);
SRCIDNdx = findColumn("SRCID");
}

public WCCV9Iter104(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
SRCIDNdx = findColumn("SRCID");
}

public int SRCID() throws SQLException
{
return resultSet.getIntNoNull(SRCIDNdx);
}

public static final boolean holdability = true;

}
