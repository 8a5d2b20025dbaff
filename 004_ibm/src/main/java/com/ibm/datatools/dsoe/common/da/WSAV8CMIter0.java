/*
 * Typed SQLJ named iterator over a result set that exposes one integer column, ID.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter0 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  public WSAV8CMIter0(RTResultSet resultSet) throws SQLException
  { super(resultSet);
    // The column's position is looked up by name once here, so each ID() call reads by index, and
    // both constructors must repeat this lookup.
    IDNdx = findColumn("ID"); }
  private int IDNdx;
  public int ID() throws SQLException
  { return resultSet.getIntNoNull(IDNdx); }
  public WSAV8CMIter0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  { super(resultSet,fetchSize,maxRows);
    IDNdx = findColumn("ID"); }
}
