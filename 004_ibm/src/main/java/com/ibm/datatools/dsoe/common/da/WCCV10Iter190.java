/*
 * Named iterator with one integer COUNT column, located by name once when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter190 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int COUNTNdx;

public WCCV10Iter190(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  COUNTNdx = findColumn("COUNT");
}

public WCCV10Iter190(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  COUNTNdx = findColumn("COUNT");
}

  public int COUNT() throws SQLException {
    // Rejects SQL NULL with an exception, so a returned 0 is a stored zero count.
    return resultSet.getIntNoNull(COUNTNdx);
  }

}
