/*
 * Iterates query rows exposing the single string column NAME, whose position is found once at
 * construction and reused for every row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter102 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int NAMENdx;

  public WCCV8CMIter102(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    NAMENdx = findColumn("NAME");
  }

  public WCCV8CMIter102(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    NAMENdx = findColumn("NAME");
  }
  public String NAME()
    throws SQLException
  {
    // getString yields null for an SQL NULL, unlike the NoNull reads used for int columns.
    return resultSet.getString(NAMENdx);
  }
}
