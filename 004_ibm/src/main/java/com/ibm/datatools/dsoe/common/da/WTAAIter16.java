/*
 * Named SQLJ iterator with a single accessor that reads PROFILEID from each row as a non-null int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter16 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  /**
   * Resolving the only column in its initializer leaves both constructors with nothing to do
   * beyond calling super(...).
   */
  private int profileIdIndex = findColumn("PROFILEID");

  public WTAAIter16(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
  }
  public WTAAIter16(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }
  /**
   * A NULL PROFILEID raises an SQLException, because the NoNull getter cannot return null for an
   * int.
   */
  public int PROFILEID() throws SQLException { return this.resultSet.getIntNoNull(this.profileIdIndex); }

}
