/*
 * Wraps a SQLJ result set as a named iterator over a single integer COUNT column. Its position is
 * resolved by name once and read from each current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter189
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COUNTNdx = findColumn("COUNT");

  public WCCV8CMIter189(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV8CMIter189(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows); }

  public int COUNT()
    throws SQLException
  {
    // The NoNull getter reports a SQL NULL count as an SQLException, not as 0.
    return this.resultSet.getIntNoNull(this.COUNTNdx);
  }
}
