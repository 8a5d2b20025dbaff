/*
 * Named SQLJ iterator exposing one NODE_DATA column. Each constructor looks up its position once,
 * and NODE_DATA() returns it from the current row as a String, or null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter66 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability=true;
  private int nodeDataIndex;

  public WCCV8Iter66(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.nodeDataIndex = findColumn("NODE_DATA");
  }

  public WCCV8Iter66(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.nodeDataIndex = findColumn("NODE_DATA");
  }

  public String NODE_DATA()
    throws SQLException
  {
    return this.resultSet.getString(this.nodeDataIndex);
  }
}
