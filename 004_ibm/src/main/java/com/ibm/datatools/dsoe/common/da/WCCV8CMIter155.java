/*
 * Iterates query rows exposing the integer column SIZE, found once by name so each row read is a
 * positional lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter155 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int SIZENdx;

  public WCCV8CMIter155(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // If the result has no SIZE column, findColumn throws and construction fails.
    SIZENdx = findColumn("SIZE");
  }

  public WCCV8CMIter155(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    SIZENdx = findColumn("SIZE");
  }
  public int SIZE()
    throws SQLException
  {
    return resultSet.getIntNoNull(SIZENdx);
  }
}
