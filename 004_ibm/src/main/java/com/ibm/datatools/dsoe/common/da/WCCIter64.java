/*
 * Named SQLJ iterator over one column, DETAIL, whose position is found by name at construction.
 * DETAIL() returns the current row's value as a JDBC Blob, which is null when the column is SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter64 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int DETAILNdx;

  public WCCIter64(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    DETAILNdx = findColumn("DETAIL");
  }

  /**
   * Passes prefetchRows and maxRows to ResultSetIterImpl and resolves the same single column.
   */
  public WCCIter64(RTResultSet resultSet, int prefetchRows, int maxRows) throws SQLException
  {
    super(resultSet, prefetchRows, maxRows);
    DETAILNdx = findColumn("DETAIL");
  }

  public Blob DETAIL() throws SQLException
  {
    return resultSet.getBlob(DETAILNdx);
  }
}
