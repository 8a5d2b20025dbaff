/*
 * Iterates query rows exposing the integer column WLID, cached by position at construction and
 * read per row after next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter105 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int WLIDNdx;

  public WCCV8CMIter105(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    WLIDNdx = findColumn("WLID");
  }

  public WCCV8CMIter105(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    WLIDNdx = findColumn("WLID");
  }
  public int WLID()
    throws SQLException
  {
    // A NULL WLID surfaces as SQLNullException rather than a default value.
    return resultSet.getIntNoNull(WLIDNdx);
  }
}
