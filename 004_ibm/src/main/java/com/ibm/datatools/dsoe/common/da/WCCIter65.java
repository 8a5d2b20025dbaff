/*
 * Named SQLJ iterator over one integer column, COUNT, located by name at construction. COUNT()
 * reads it as a primitive int, so under SQLJ rules a NULL value raises an exception rather than
 * returning 0.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter65 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;

  private int COUNTNdx;

  public WCCIter65(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    COUNTNdx = findColumn("COUNT");
  }

  /**
   * Same as the one-argument constructor, plus the prefetch size and row limit passed to
   * ResultSetIterImpl.
   */
  public WCCIter65(RTResultSet resultSet, int prefetchRows, int maxRows) throws SQLException
  {
    super(resultSet, prefetchRows, maxRows);
    COUNTNdx = findColumn("COUNT");
  }

  public int COUNT() throws SQLException
  {
    return resultSet.getIntNoNull(COUNTNdx);
  }
}
