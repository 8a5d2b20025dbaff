/*
 * Iterates query rows exposing the integer column COUNT, with its position cached at construction
 * for reuse on every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter13 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COUNTNdx;

  public WCCV8CMIter13(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");
  }

  public WCCV8CMIter13(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    COUNTNdx = findColumn("COUNT");
  }
  public int COUNT()
    throws SQLException
  {
    // A NULL COUNT raises SQLNullException because the accessor returns a primitive int.
    return resultSet.getIntNoNull(COUNTNdx);
  }
}
