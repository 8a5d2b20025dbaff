/*
 * Wraps a SQLJ result set as a named iterator with one timestamp column labelled TIMESTAMP, whose
 * position is found once in either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter69
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int timestampIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter69(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.timestampIndex = this.findColumn("TIMESTAMP");
  }
  
  public WCCV9Iter69(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.timestampIndex = this.findColumn("TIMESTAMP");
  }
  
  public Timestamp TIMESTAMP()
    throws SQLException
  {
    // Reads from the row the iterator currently sits on; SQL NULL comes back as a null Timestamp.
    return this.resultSet.getTimestamp(this.timestampIndex);
  }
}
