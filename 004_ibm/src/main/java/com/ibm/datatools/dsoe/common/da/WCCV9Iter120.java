/*
 * Wraps a result set as a named iterator that exposes one STMT_TEXT column, returned as a
 * java.sql.Clob from the row the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter120 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Position of STMT_TEXT, found by name once in each constructor and reused for every row read.
 */
private int STMT_TEXTNdx;
public WCCV9Iter120(RTResultSet resultSet) throws SQLException
{
super(resultSet);
STMT_TEXTNdx = findColumn("STMT_TEXT");
}

public WCCV9Iter120(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
super(resultSet, fetchSize, maxRows);
STMT_TEXTNdx = findColumn("STMT_TEXT");
}

public java.sql.Clob STMT_TEXT() throws SQLException
{
return resultSet.getClob(STMT_TEXTNdx);
}

public static final boolean holdability = true;

}
