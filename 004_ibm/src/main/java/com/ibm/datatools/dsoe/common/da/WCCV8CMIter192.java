/*
 * Wraps a SQLJ result set as a named iterator with one String column, NAME. Its position is found
 * by name once and read from each current row, with SQL NULL returned as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter192
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int NAMENdx = findColumn("NAME");

  public WCCV8CMIter192(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV8CMIter192(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows); }

  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }
}
