/*
 * Named iterator over a single COUNT column: both constructors resolve its position once, and
 * COUNT() reads it from the current row as an int, raising an SQLException if the value is SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter147 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  public WCCV9Iter147(sqlj.runtime.profile.RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");
  }
  public WCCV9Iter147(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    COUNTNdx = findColumn("COUNT");
  }
  public int COUNT()
   throws SQLException
  {
    return resultSet.getIntNoNull(COUNTNdx);
  }
  private int COUNTNdx;

}
