/*
 * Gives named access to the SCHEMA column of each row of a SQLJ result set, returned as a string.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter70 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int SCHEMANdx;

  public WCCV8CMIter70(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    SCHEMANdx = findColumn("SCHEMA");
  }

  public WCCV8CMIter70(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    // Both constructors must resolve the same column, since SCHEMA reads only the stored position
    // and never looks the name up again.
    SCHEMANdx = findColumn("SCHEMA");
  }

  public String SCHEMA() throws SQLException
  {
    return resultSet.getString(SCHEMANdx);
  }
}
