/*
 * Reads KEYSEQ as a string and COLNO as a primitive int from each row of an SQLJ result set,
 * resolving both positions by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter31 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int keySeqIndex;
  private int colnoIndex;

  public WSAIter31(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // Looked up by name, so the two columns may appear in either order in the query; a missing one
    // fails construction.
    this.keySeqIndex = findColumn("KEYSEQ");

    this.colnoIndex = findColumn("COLNO");
  }

  public WSAIter31(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.keySeqIndex = findColumn("KEYSEQ");

    this.colnoIndex = findColumn("COLNO");
  }

  public String KEYSEQ()
    throws SQLException
  {
    return this.resultSet.getString(this.keySeqIndex);
  }

  /**
   * Unlike KEYSEQ, COLNO uses the NoNull getter, so SQL NULL raises an SQLNullException rather
   * than reading as 0.
   */
  public int COLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.colnoIndex);
  }
}
