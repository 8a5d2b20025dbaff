/*
 * Iterates query rows exposing the integer COUNT and the timestamp BIND_TIME. Both constructors
 * find the two column positions once, and the accessors read them from the current row after
 * next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter14 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COUNTNdx;
  private int BIND_TIMENdx;

  public WCCV8CMIter14(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");

    BIND_TIMENdx = findColumn("BIND_TIME");
  }

  public WCCV8CMIter14(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    COUNTNdx = findColumn("COUNT");

    // Looking up BIND_TIME here means a result without it fails at construction, not at the first
    // BIND_TIME() call.
    BIND_TIMENdx = findColumn("BIND_TIME");
  }
  public int COUNT()
    throws SQLException
  {
    return resultSet.getIntNoNull(COUNTNdx);
  }

  public Timestamp BIND_TIME() throws SQLException {
    return resultSet.getTimestamp(BIND_TIMENdx);
  }
}
