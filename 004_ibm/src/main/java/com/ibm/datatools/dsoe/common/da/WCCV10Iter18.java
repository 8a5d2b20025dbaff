/*
 * Named iterator yielding two string columns, NODE_DATA and TYPE, per row; both positions are
 * resolved by name in the constructor and read from the current row by the accessors.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter18 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int TYPENdx;
private int NODE_DATANdx;

public WCCV10Iter18(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  // Lookups go by name, so the order of these two calls and the columns' order in the select list
  // do not matter.
  NODE_DATANdx = findColumn("NODE_DATA");
  TYPENdx = findColumn("TYPE");
}

public WCCV10Iter18(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  NODE_DATANdx = findColumn("NODE_DATA");
  TYPENdx = findColumn("TYPE");
}

  public String NODE_DATA() throws SQLException {
    return resultSet.getString(NODE_DATANdx);
  }

  public String TYPE() throws SQLException {
    return resultSet.getString(TYPENdx);
  }

}
