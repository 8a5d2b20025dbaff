/*
 * Named iterator exposing two string columns, NODE_DATA and TYPE, from a SQLJ runtime result set.
 * Each constructor maps both names to column indexes before any row is read, so the accessors only
 * index into the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter18 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int NODE_DATANdx;

  private int TYPENdx;

  public WCCV11Iter18(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    NODE_DATANdx = findColumn("NODE_DATA");
    TYPENdx = findColumn("TYPE");
  }

  public WCCV11Iter18(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    NODE_DATANdx = findColumn("NODE_DATA");
    TYPENdx = findColumn("TYPE");
  }

  public String NODE_DATA() throws SQLException {
    return resultSet.getString(NODE_DATANdx);
  }

  /**
   * Both accessors return null for SQL NULL values.
   */
  public String TYPE() throws SQLException {
    return resultSet.getString(TYPENdx);
  }
}
