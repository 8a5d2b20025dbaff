/*
 * Named SQLJ iterator exposing a single string column, NODE_DATA, resolved by name at
 * construction. NODE_DATA() reads it from the current row and returns null when the column is SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter67 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int NODE_DATANdx;

  public WCCIter67(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    NODE_DATANdx = findColumn("NODE_DATA");
  }

  /**
   * Adds the prefetch size and row cap passed to ResultSetIterImpl, then performs the same column
   * lookup.
   */
  public WCCIter67(RTResultSet resultSet, int prefetchRows, int maxRows) throws SQLException
  {
    super(resultSet, prefetchRows, maxRows);
    NODE_DATANdx = findColumn("NODE_DATA");
  }

  public String NODE_DATA() throws SQLException
  {
    return resultSet.getString(NODE_DATANdx);
  }
}
