/*
 * Named iterator over rows that pair the integer columns INSTID and STMT_TEXT_ID; both positions
 * are looked up by name in either constructor and reused by the accessors for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter3 extends ResultSetIterImpl
  implements NamedIterator
{
  private int STMT_TEXT_IDNdx;
  private int INSTIDNdx;

  public WCCIter3(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.INSTIDNdx = findColumn("INSTID");
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public WCCIter3(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.INSTIDNdx = findColumn("INSTID");
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }

  public int INSTID()
    throws SQLException
  {
    // Each int accessor throws on SQL NULL instead of yielding a default, so a missing id shows up
    // as an exception.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }

  public static final boolean holdability = true;
}
