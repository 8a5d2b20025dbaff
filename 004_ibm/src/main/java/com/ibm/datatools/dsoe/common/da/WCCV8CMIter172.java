/*
 * Wraps an SQLJ result set as a named iterator over a single DESCRIPTION column, finding its
 * position once at construction so DESCRIPTION() reads it by index on each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter172
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int DESCRIPTIONNdx;
  
  public WCCV8CMIter172(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
  }
  
  public WCCV8CMIter172(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.DESCRIPTIONNdx = findColumn("DESCRIPTION");
  }
  
  public String DESCRIPTION()
    throws SQLException
  {
    // getString gives null when this row's DESCRIPTION is SQL NULL; next() must have returned true
    // first.
    String value = this.resultSet.getString(this.DESCRIPTIONNdx);
    return value;
  }
}
