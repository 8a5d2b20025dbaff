/*
 * Named iterator exposing only STAT_EXEC: the constructors resolve that column's position once,
 * and STAT_EXEC() reads it from the row the cursor is on; a NULL value raises an SQLException
 * since int cannot hold it.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter149 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  public WCCV9Iter149(sqlj.runtime.profile.RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    STAT_EXECNdx = findColumn("STAT_EXEC");
  }
  public WCCV9Iter149(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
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
  private int STAT_EXECNdx;

}
