/*
 * Iterates query rows exposing STAT_ELAP as a float, cached by column position at construction and
 * read from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter151 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STAT_ELAPNdx;

  public WCCV8CMIter151(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    STAT_ELAPNdx = findColumn("STAT_ELAP");
  }

  public WCCV8CMIter151(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STAT_ELAPNdx = findColumn("STAT_ELAP");
  }
  public float STAT_ELAP()
    throws SQLException
  {
    // A NULL STAT_ELAP raises SQLNullException instead of yielding a float.
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }
}
