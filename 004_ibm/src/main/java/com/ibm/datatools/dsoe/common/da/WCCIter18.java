/*
 * Wraps an SQLJ result set as a named iterator over rows with the string columns NODE_DATA and
 * TYPE. Each constructor looks up both column positions by name once, and the accessors read the
 * current row through those cached positions, so next() must succeed before either accessor is
 * called.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter18 extends ResultSetIterImpl
  implements NamedIterator
{
  private int TYPENdx;
  private int NODE_DATANdx;

  public WCCIter18(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.NODE_DATANdx = findColumn("NODE_DATA");
    this.TYPENdx = findColumn("TYPE");
  }

  public WCCIter18(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.NODE_DATANdx = findColumn("NODE_DATA");
    this.TYPENdx = findColumn("TYPE");
  }

  public String NODE_DATA()
    throws SQLException
  {
    return this.resultSet.getString(this.NODE_DATANdx);
  }

  public String TYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.TYPENdx);
  }

  // Marks the iterator's cursor as holdable, so it can stay open across a commit.
  public static final boolean holdability = true;
}
