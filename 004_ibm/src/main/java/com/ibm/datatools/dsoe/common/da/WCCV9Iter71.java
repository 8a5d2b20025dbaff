/*
 * Wraps a SQLJ result set as a named iterator returning the EXPLAIN_TIME column as a Timestamp,
 * with its position found once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter71
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int explainTimeIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter71(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Fails with SQLException when the query's result has no EXPLAIN_TIME column, so a mismatched
    // query never yields an iterator.
    this.explainTimeIndex = this.findColumn("EXPLAIN_TIME");
  }
  
  public WCCV9Iter71(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.explainTimeIndex = this.findColumn("EXPLAIN_TIME");
  }
  
  public Timestamp EXPLAIN_TIME()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.explainTimeIndex);
  }
}
