/*
 * Iterates query rows exposing the integer column TASKID, found at construction and read from
 * whichever row next() last reached.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter157 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int TASKIDNdx;

  public WCCV8CMIter157(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    TASKIDNdx = findColumn("TASKID");
  }

  public WCCV8CMIter157(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    TASKIDNdx = findColumn("TASKID");
  }
  public int TASKID()
    throws SQLException
  {
    // Throws SQLNullException when TASKID is SQL NULL, as the int return cannot hold null.
    return resultSet.getIntNoNull(TASKIDNdx);
  }
}
