/*
 * Wraps an SQLJ result set holding one CURRENT_TIMESTAMP column. The column's position is resolved
 * once, in either constructor, and then read as a java.sql.Timestamp from whichever row the
 * iterator is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter1052 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int CURRENT_TIMESTAMPNdx;

  public IAIter1052(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.CURRENT_TIMESTAMPNdx = findColumn("CURRENT_TIMESTAMP");
  }

  public IAIter1052(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.CURRENT_TIMESTAMPNdx = findColumn("CURRENT_TIMESTAMP");
  }

  /**
   * Reads the current row, so next() must have returned true first. An SQL NULL comes back as a
   * null Timestamp.
   */
  public Timestamp CURRENT_TIMESTAMP() throws SQLException {
    return this.resultSet.getTimestamp(this.CURRENT_TIMESTAMPNdx);
  }
}
