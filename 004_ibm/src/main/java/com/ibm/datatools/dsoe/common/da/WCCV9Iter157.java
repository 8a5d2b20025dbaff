/*
 * Wraps a query result that must contain a TASKID column and returns its value for each row as an
 * int, with the column position resolved once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter157 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int taskidIndex;

  public WCCV9Iter157(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    taskidIndex = findColumn("TASKID");
  }

  public WCCV9Iter157(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    taskidIndex = findColumn("TASKID");
  }

  public int TASKID()
    throws SQLException
  {
    // A NULL TASKID raises an SQLException through the NoNull getter instead of returning 0.
    return super.resultSet.getIntNoNull(taskidIndex);
  }
}
