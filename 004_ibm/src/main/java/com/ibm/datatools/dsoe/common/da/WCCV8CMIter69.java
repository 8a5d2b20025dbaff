/*
 * Reads the TIMESTAMP column of each row of a SQLJ result set as a java.sql.Timestamp through one
 * named accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter69 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int TIMESTAMPNdx;

  public WCCV8CMIter69(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    TIMESTAMPNdx = findColumn("TIMESTAMP");
  }

  public WCCV8CMIter69(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    // fetchSize and maxRows go to the superclass; the column lookup below matches the other
    // constructor.
    super(resultSet, fetchSize, maxRows);

    TIMESTAMPNdx = findColumn("TIMESTAMP");
  }

  public Timestamp TIMESTAMP() throws SQLException
  {
    // Returns null when the column holds SQL NULL, as the JDBC getter does.
    return resultSet.getTimestamp(TIMESTAMPNdx);
  }

}
