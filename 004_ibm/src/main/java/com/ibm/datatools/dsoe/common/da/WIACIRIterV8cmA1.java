/*
 * Exposes rows with IID, IKEY_COL_NOS, IKEY_COL_ORDER, IINDEX_SIZE, TCREATOR and TNAME through an
 * SQLJ named iterator, with the same columns and accessors as WIACIRIter1. Each constructor
 * resolves the six column names to positions once. The accessors then read the current row by
 * those positions after the inherited next() has moved the cursor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIRIterV8cmA1 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  /**
   * Written only in a constructor; it stays valid for every row because all rows share one column
   * layout.
   */
  private int IIDNdx;
  private int IKEY_COL_NOSNdx;
  private int IKEY_COL_ORDERNdx;
  private int IINDEX_SIZENdx;
  private int TCREATORNdx;
  private int TNAMENdx;

  public WIACIRIterV8cmA1(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    // A missing column name makes findColumn throw, so the iterator cannot be built against a
    // result set that lacks any of these six columns.
    IIDNdx = findColumn("IID");
    IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
    IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    IINDEX_SIZENdx = findColumn("IINDEX_SIZE");
    TCREATORNdx = findColumn("TCREATOR");
    TNAMENdx = findColumn("TNAME");
  }

  public WIACIRIterV8cmA1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    IIDNdx = findColumn("IID");
    IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
    IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    IINDEX_SIZENdx = findColumn("IINDEX_SIZE");
    TCREATORNdx = findColumn("TCREATOR");
    TNAMENdx = findColumn("TNAME");
  }

  public int IID()
    throws SQLException
  {
    // IID and IINDEX_SIZE are read as primitive ints, so NULL in either raises an SQLException.
    return resultSet.getIntNoNull(IIDNdx);
  }

  public String IKEY_COL_NOS()
    throws SQLException
  {
    // Returns null for SQL NULL, since this column is read as a String.
    return resultSet.getString(IKEY_COL_NOSNdx);
  }

  public String IKEY_COL_ORDER()
    throws SQLException
  {
    return resultSet.getString(IKEY_COL_ORDERNdx);
  }

  public int IINDEX_SIZE()
    throws SQLException
  {
    return resultSet.getIntNoNull(IINDEX_SIZENdx);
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
