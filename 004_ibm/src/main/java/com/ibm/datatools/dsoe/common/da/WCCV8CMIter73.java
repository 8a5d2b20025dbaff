/*
 * Reads the INSTID column of each row of a SQLJ result set as a primitive int through one
 * accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter73 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int INSTIDNdx;

  public WCCV8CMIter73(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    INSTIDNdx = findColumn("INSTID");
  }

  public WCCV8CMIter73(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    INSTIDNdx = findColumn("INSTID");
  }

  public int INSTID() throws SQLException
  {
    // Since an int cannot hold SQL NULL, getIntNoNull raises an SQLException for a null INSTID
    // rather than returning 0.
    return resultSet.getIntNoNull(INSTIDNdx);
  }
}
