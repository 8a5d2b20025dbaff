/*
 * Named SQLJ iterator over one string column, NAME. The position is found once in the constructor,
 * and NAME() reads it from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter3 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int NAMENdx;

  public WCCV8CMIter3(RTResultSet rtRs)
    throws SQLException
  {
    super(rtRs);
    this.NAMENdx = findColumn("NAME");
  }

  public WCCV8CMIter3(RTResultSet rtRs, int fetchSize, int maxRows)
    throws SQLException
  {
    super(rtRs, fetchSize, maxRows);
    this.NAMENdx = findColumn("NAME");
  }

  public String NAME()
    throws SQLException
  {
    // Gives null when NAME is SQL NULL, not an empty string.
    return this.resultSet.getString(this.NAMENdx);
  }
}
