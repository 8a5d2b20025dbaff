/*
 * Typed SQLJ named iterator over a result set that exposes one string column, NAME.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter1 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  public WSAV8CMIter1(RTResultSet resultSet) throws SQLException
  { super(resultSet);
    // Resolves NAME to its position once, after which NAME() reads by that index, and the
    // fetch-size constructor repeats the lookup.
    NAMENdx = findColumn("NAME"); }
  private int NAMENdx;
  public String NAME() throws SQLException
  { return resultSet.getString(NAMENdx); }
  public WSAV8CMIter1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  { super(resultSet,fetchSize,maxRows);
    NAMENdx = findColumn("NAME"); }
}
