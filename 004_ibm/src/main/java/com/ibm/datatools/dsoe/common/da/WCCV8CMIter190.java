/*
 * Wraps a SQLJ result set as a named iterator over one integer COUNT column. Its index is resolved
 * by name once and reused for every row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter190
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COUNTNdx = findColumn("COUNT");

  public WCCV8CMIter190(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV8CMIter190(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows); }

  public int COUNT()
    throws SQLException
  {
    // getIntNoNull raises an SQLException for SQL NULL instead of returning zero.
    return this.resultSet.getIntNoNull(this.COUNTNdx);
  }
}
