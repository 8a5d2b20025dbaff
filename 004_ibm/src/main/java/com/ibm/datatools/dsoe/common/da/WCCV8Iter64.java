/*
 * Named SQLJ iterator over a query returning one DETAIL column. The constructors find its position
 * once, and DETAIL() reads it from the current row as a Blob, or null when the column is NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter64 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability=true;
  private int detailIndex;

  public WCCV8Iter64(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.detailIndex = findColumn("DETAIL");
  }

  public WCCV8Iter64(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.detailIndex = findColumn("DETAIL");
  }

  public Blob DETAIL()
    throws SQLException
  {
    return this.resultSet.getBlob(this.detailIndex);
  }
}
