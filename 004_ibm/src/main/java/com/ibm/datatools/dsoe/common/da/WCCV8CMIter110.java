/*
 * Iterates query rows exposing the integer INSTID and the timestamp LAST_EXPLAIN_TS. Each
 * constructor finds both positions up front. Both accessors read the row next() last reached, so
 * calls made between the same two next() calls return values from one record.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter110 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;

  public WCCV8CMIter110(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");

    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
  }

  public WCCV8CMIter110(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");

    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
  }
  public int INSTID()
    throws SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }

  public Timestamp LAST_EXPLAIN_TS() throws SQLException {
    // Unlike INSTID, a NULL here is returned as null rather than raising an exception.
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
}
