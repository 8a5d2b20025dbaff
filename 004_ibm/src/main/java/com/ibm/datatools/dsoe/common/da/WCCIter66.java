/*
 * Named SQLJ iterator over one column, NODE_DATA, whose position is found by name at construction.
 * NODE_DATA() returns the current row's value through getString, which yields null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter66 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int NODE_DATANdx;

  public WCCIter66(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    NODE_DATANdx = findColumn("NODE_DATA");
  }

  /**
   * Forwards prefetchRows and maxRows to ResultSetIterImpl and then resolves the same column.
   */
  public WCCIter66(RTResultSet resultSet, int prefetchRows, int maxRows) throws SQLException
  {
    super(resultSet, prefetchRows, maxRows);
    NODE_DATANdx = findColumn("NODE_DATA");
  }

  public String NODE_DATA() throws SQLException
  {
    return resultSet.getString(NODE_DATANdx);
  }
}
