/*
 * Wraps a SQLJ result set as a named iterator whose single accessor returns the NODE_DATA column
 * of the current row as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter67 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int NODE_DATANdx;

  public WCCV8CMIter67(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    // Resolves the column position by name once, so each NODE_DATA call reads by index without
    // another lookup.
    NODE_DATANdx = findColumn("NODE_DATA");
  }

  public WCCV8CMIter67(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    NODE_DATANdx = findColumn("NODE_DATA");
  }

  public String NODE_DATA() throws SQLException
  {
    return resultSet.getString(NODE_DATANdx);
  }
}
