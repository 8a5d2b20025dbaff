/*
 * Named iterator over one integer column, COUNT, whose index is resolved by name in either
 * constructor and read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter30 extends ResultSetIterImpl
  implements NamedIterator
{
  private int COUNTNdx;

  public WCCIter30(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.COUNTNdx = findColumn("COUNT");
  }

  public WCCIter30(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.COUNTNdx = findColumn("COUNT");
  }

  public int COUNT()
    throws SQLException
  {
    // A SQL NULL count raises an exception instead of reading as 0.
    return this.resultSet.getIntNoNull(this.COUNTNdx);
  }

  public static final boolean holdability = true;
}
