/*
 * Named iterator returning a BEGINTS and an ENDTS timestamp per row, with both column positions
 * looked up by name when either constructor runs.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter188 extends ResultSetIterImpl implements NamedIterator 
{
  public static final boolean holdability = true;

private int BEGINTSNdx;
private int ENDTSNdx;

public WCCV10Iter188(RTResultSet resultSet)  throws SQLException
{
  super(resultSet);
  BEGINTSNdx = findColumn("BEGINTS");
  ENDTSNdx = findColumn("ENDTS");
}

public WCCV10Iter188(RTResultSet resultSet, int fetchSize, int maxRows)  throws SQLException
{
  super(resultSet, fetchSize, maxRows);
  BEGINTSNdx = findColumn("BEGINTS");
  ENDTSNdx = findColumn("ENDTS");
}

  /**
   * Both values belong to the row the iterator is currently on, so read them together before
   * advancing; SQL NULL yields null.
   */
  public java.sql.Timestamp BEGINTS() throws SQLException {
    return resultSet.getTimestamp(BEGINTSNdx);
  }

  public java.sql.Timestamp ENDTS() throws SQLException {
    return resultSet.getTimestamp(ENDTSNdx);
  }

}
