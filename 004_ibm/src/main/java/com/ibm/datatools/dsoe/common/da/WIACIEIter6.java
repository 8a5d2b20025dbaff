/*
 * Wraps a SQLJ result set as a named iterator with one integer column, IID; its position is cached
 * right after the superclass is built, and IID() reads it from the current row with getIntNoNull.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter6 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int IIDNdx = findColumn("IID");
  public WIACIEIter6(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
  }

  public WIACIEIter6(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }

  public int IID() throws SQLException
  {
    return resultSet.getIntNoNull(this.IIDNdx);
  }
}
