/*
 * Gives named access to the AUTHID column of each row of a SQLJ result set, returned as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter72 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int AUTHIDNdx;

  public WCCV8CMIter72(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    // The name lookup runs once here; later AUTHID reads use only the stored position, and a SQL
    // NULL comes back as null.
    AUTHIDNdx = findColumn("AUTHID");
  }

  public WCCV8CMIter72(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    AUTHIDNdx = findColumn("AUTHID");
  }

  public String AUTHID() throws SQLException
  {
    return resultSet.getString(AUTHIDNdx);
  }
}
