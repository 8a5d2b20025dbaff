/*
 * Iterates query rows exposing the integer column STAT_EXEC, looked up once by name and then read
 * by position on each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter149 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator's cursor as holdable, so it stays open across commits.
   */
  public static final boolean holdability = true;
  private int STAT_EXECNdx;

  public WCCV8CMIter149(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    STAT_EXECNdx = findColumn("STAT_EXEC");
  }

  public WCCV8CMIter149(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STAT_EXECNdx = findColumn("STAT_EXEC");
  }
  public int STAT_EXEC()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }
}
