/*
 * Iterates rows of COSTGAIN, IID, IKEY_COL_NOS, IKEY_COL_ORDER, IINDEX_SIZE, TCREATOR, TNAME and
 * REP_IDX_ID as an SQLJ named iterator, with the same columns and accessors as WIACIRIter10. Both
 * constructors resolve every column name to a position before any row is read. A caller advances
 * with the inherited next(), and each accessor then reads the current row by its cached position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIRIterV8cmA10 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Declares the cursor holdable, so it is meant to remain open across a commit.
   */
  public static final boolean holdability = true;
  /**
   * Set by findColumn at construction; for example, if COSTGAIN is first in the select list, this
   * holds the first column's position.
   */
  private int COSTGAINNdx;
  private int IIDNdx;
  private int IKEY_COL_NOSNdx;
  private int IKEY_COL_ORDERNdx;
  private int IINDEX_SIZENdx;
  private int TCREATORNdx;
  private int TNAMENdx;
  private int REP_IDX_IDNdx;

  public WIACIRIterV8cmA10(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);

    COSTGAINNdx = findColumn("COSTGAIN");
    IIDNdx = findColumn("IID");
    IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
    IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    IINDEX_SIZENdx = findColumn("IINDEX_SIZE");
    TCREATORNdx = findColumn("TCREATOR");
    TNAMENdx = findColumn("TNAME");
    REP_IDX_IDNdx = findColumn("REP_IDX_ID");
  }

  /**
   * fetchSize and maxRows pass straight to the superclass; the lookups afterwards are the same as
   * in the one-argument constructor.
   */
  public WIACIRIterV8cmA10(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    COSTGAINNdx = findColumn("COSTGAIN");
    IIDNdx = findColumn("IID");
    IKEY_COL_NOSNdx = findColumn("IKEY_COL_NOS");
    IKEY_COL_ORDERNdx = findColumn("IKEY_COL_ORDER");
    IINDEX_SIZENdx = findColumn("IINDEX_SIZE");
    TCREATORNdx = findColumn("TCREATOR");
    TNAMENdx = findColumn("TNAME");
    REP_IDX_IDNdx = findColumn("REP_IDX_ID");
  }

  public double COSTGAIN()
    throws SQLException
  {
    // COSTGAIN comes back as a double; a NULL raises an SQLException, so 0.0 here is a stored
    // value.
    return resultSet.getDoubleNoNull(COSTGAINNdx);
  }

  public int IID()
    throws SQLException
  {
    return resultSet.getIntNoNull(IIDNdx);
  }

  public String IKEY_COL_NOS()
    throws SQLException
  {
    // Returns null when the column is NULL, unlike the int and double accessors.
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

  public int REP_IDX_ID()
    throws SQLException
  {
    return resultSet.getIntNoNull(REP_IDX_IDNdx);
  }
}
