/*
 * Named iterator over a result holding EXPLAIN_TIME; the column position is found by name at
 * construction and reused for every row read through the accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter178 extends ResultSetIterImpl implements NamedIterator 
{
  /**
   * Declares the iterator holdable, so its cursor can stay open across a commit.
   */
  public static final boolean holdability = true;

private int EXPLAIN_TIMENdx;

public WCCV10Iter178(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
}

public WCCV10Iter178(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
}

  public java.sql.Timestamp EXPLAIN_TIME() throws SQLException {
    return resultSet.getTimestamp(EXPLAIN_TIMENdx);
  }

}
