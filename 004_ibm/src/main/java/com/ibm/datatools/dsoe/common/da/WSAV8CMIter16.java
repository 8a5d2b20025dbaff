/*
 * Typed SQLJ named iterator that exposes a single string column, NAME, laid out the same way as
 * WSAV8CMIter15.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter16 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  public WSAV8CMIter16(RTResultSet resultSet) throws SQLException
  { super(resultSet);
    NAMENdx = findColumn("NAME"); }
  private int NAMENdx;
  public String NAME() throws SQLException
  { return resultSet.getString(NAMENdx); }
  /**
   * Passes the fetch size and maximum row count to the base class, then resolves NAME's index just
   * as the other constructor does.
   */
  public WSAV8CMIter16(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  { super(resultSet,fetchSize,maxRows);
    NAMENdx = findColumn("NAME"); }
}
