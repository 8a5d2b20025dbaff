/*
 * Named SQLJ iterator over one int column, STMT_TEXT_ID. Its position is looked up once when the
 * iterator is built and is read on each row reached with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter21 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STMT_TEXT_IDNdx;

  public WCCV8CMIter21(RTResultSet rtRs)
    throws SQLException
  {
    super(rtRs);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCV8CMIter21(RTResultSet rtRs, int fetchSize, int maxRows)
    throws SQLException
  {
    super(rtRs, fetchSize, maxRows);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    // A NULL id raises an SQLException here rather than producing 0, because the NoNull getter has
    // no null to return in an int.
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }
}
