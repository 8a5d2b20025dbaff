/*
 * Exposes one column, MAXREFCOUNT, of a wrapped result set as an SQLJ named iterator, with its
 * position resolved once by name in either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter19 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int MAXREFCOUNTNdx;

  public WSAV8CMIter19(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.MAXREFCOUNTNdx = findColumn("MAXREFCOUNT");
  }

  public WSAV8CMIter19(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.MAXREFCOUNTNdx = findColumn("MAXREFCOUNT");
  }

  public short MAXREFCOUNT() throws SQLException
  {
    // getShortNoNull gives a primitive short, so a NULL MAXREFCOUNT raises an SQLException rather
    // than returning 0.
    return this.resultSet.getShortNoNull(this.MAXREFCOUNTNdx);
  }
}
