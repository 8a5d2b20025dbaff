/*
 * Typed SQLJ named iterator that exposes the COLNO column, read as a string rather than a number.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter11 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  public WSAV8CMIter11(RTResultSet resultSet) throws SQLException
  { super(resultSet);
    // COLNO's index is found by name at construction, so each COLNO() read skips the name lookup.
    COLNONdx = findColumn("COLNO"); }
  private int COLNONdx;
  public String COLNO() throws SQLException
  { return resultSet.getString(COLNONdx); }
  public WSAV8CMIter11(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  { super(resultSet,fetchSize,maxRows);
    COLNONdx = findColumn("COLNO"); }
}
