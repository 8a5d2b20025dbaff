/*
 * Wraps a result set with COUNT, TCREATOR and TNAME columns as an SQLJ named iterator, with the
 * same columns and accessors as WIACIRIter0. Positions are found by name once in the constructors
 * and reused for every row that the inherited next() reaches.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIRIterV8cm0 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the cursor holdable, so it is meant to stay open across commits.
   */
  public static final boolean holdability = true;
  private int COUNTNdx;
  private int TCREATORNdx;
  private int TNAMENdx;

  public WIACIRIterV8cm0(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    COUNTNdx = findColumn("COUNT");
    TCREATORNdx = findColumn("TCREATOR");
    TNAMENdx = findColumn("TNAME");
  }

  public WIACIRIterV8cm0(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    COUNTNdx = findColumn("COUNT");
    TCREATORNdx = findColumn("TCREATOR");
    TNAMENdx = findColumn("TNAME");
  }

  public int COUNT()
    throws SQLException
  {
    // COUNT is read as an int; a NULL raises an SQLException instead of returning 0.
    return resultSet.getIntNoNull(COUNTNdx);
  }

  public String TCREATOR()
    throws SQLException
  {
    return resultSet.getString(TCREATORNdx);
  }

  public String TNAME()
    throws SQLException
  {
    return resultSet.getString(TNAMENdx);
  }
}
