/*
 * Typed SQLJ named iterator over a result set that exposes a single string column, NAME, with the
 * same shape as WSAV8CMIter1.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter15 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  public WSAV8CMIter15(RTResultSet resultSet) throws SQLException
  { super(resultSet);
    // NAME's position is found once here and reused by every NAME() call.
    NAMENdx = findColumn("NAME"); }
  private int NAMENdx;
  public String NAME() throws SQLException
  { return resultSet.getString(NAMENdx); }
  public WSAV8CMIter15(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  { super(resultSet,fetchSize,maxRows);
    NAMENdx = findColumn("NAME"); }
}
