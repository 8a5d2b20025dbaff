/*
 * Named iterator with a single STMT_TEXT_ID integer column, located by name in either constructor
 * and read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter195 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int STMT_TEXT_IDNdx;

public WCCV10Iter195(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}

/**
 * Fetch size and maximum row count go to the base class before the column lookup.
 */
public WCCV10Iter195(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}

  public int STMT_TEXT_ID() throws SQLException {
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }

}
