/*
 * Named SQLJ iterator over rows with two String columns, NODE_DATA and TYPE. Both column positions
 * are found by name once per iterator, and each accessor reads the current row at its stored
 * index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter18
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int TYPENdx;
  private int NODE_DATANdx = findColumn("NODE_DATA");

  public WCCV8CMIter18(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Java runs the NODE_DATA field initializer right after super(...) returns, so this lookup
    // follows it and both see the wrapped result set.
    this.TYPENdx = findColumn("TYPE");
  }

  public WCCV8CMIter18(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows);
    this.TYPENdx = findColumn("TYPE");
  }

  public String NODE_DATA() throws SQLException {
    return this.resultSet.getString(this.NODE_DATANdx);
  }

  public String TYPE() throws SQLException {
    return this.resultSet.getString(this.TYPENdx);
  }
}
