/*
 * Wraps a SQLJ result set as a named iterator over a single NODE_DATA column, resolving the
 * column's position once at construction so that each per-row read is a direct index lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter67
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int nodeDataIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter67(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.nodeDataIndex = this.findColumn("NODE_DATA");
  }
  
  public WCCV9Iter67(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.nodeDataIndex = this.findColumn("NODE_DATA");
  }
  
  public String NODE_DATA()
    throws SQLException
  {
    // Returns null when the current row holds SQL NULL.
    return this.resultSet.getString(this.nodeDataIndex);
  }
}
