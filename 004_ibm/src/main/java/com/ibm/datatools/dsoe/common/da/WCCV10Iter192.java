/*
 * Named iterator over a single NAME string column, its position fetched by name once and reused
 * for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter192 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int NAMENdx;

public WCCV10Iter192(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  NAMENdx = findColumn("NAME");
}

public WCCV10Iter192(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  NAMENdx = findColumn("NAME");
}

  public String NAME() throws SQLException {
    // SQL NULL comes back as null rather than as an exception.
    return resultSet.getString(NAMENdx);
  }

}
