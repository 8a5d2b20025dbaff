/*
 * Iterates query rows exposing the integer column SEQNO; its column position is looked up once so
 * per-row reads skip name matching.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter106 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int SEQNONdx;

  public WCCV8CMIter106(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // If the result lacks a SEQNO column, findColumn throws and the iterator is never built.
    SEQNONdx = findColumn("SEQNO");
  }

  public WCCV8CMIter106(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    SEQNONdx = findColumn("SEQNO");
  }
  public int SEQNO()
    throws SQLException
  {
    return resultSet.getIntNoNull(SEQNONdx);
  }
}
