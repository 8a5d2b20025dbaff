/*
 * Wraps a result set with one integer column named COUNT, as produced by the COUNT(*) AS COUNT
 * queries in EOSQLs.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EOIter2 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COUNTNdx;
  
  public EOIter2(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.COUNTNdx = findColumn("COUNT");
  }
  
  public EOIter2(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.COUNTNdx = findColumn("COUNT");
  }
  
  /**
   * Uses getIntNoNull, which rejects SQL NULL; COUNT(*) always returns a value.
   */
  public int COUNT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.COUNTNdx);
  }
}
