/*
 * Exposes a query result that carries a LAST_UPDATE_TS column as a SQLJ named iterator; either
 * constructor resolves that column's position once, and the accessor reads it from the current row
 * by that position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter177 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int LAST_UPDATE_TSNdx;

public WCCV10Iter177(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
}

public WCCV10Iter177(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
}

  public java.sql.Timestamp LAST_UPDATE_TS() throws SQLException {
    // Yields null when the value is SQL NULL.
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

}
