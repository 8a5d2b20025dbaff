/*
 * Wraps a SQLJ result set as a holdable named iterator over four columns. TCREATOR's position is
 * found by the field initializer once the superclass holds the result set; TNAME, IUNIQUERULE and
 * KEY_COL_NOS are found in each constructor body. Accessors read the current row at those cached
 * positions. KEY_COL_NOS comes back as int through the no-null getter, and the other three columns
 * come back as strings.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIARCAIter7 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int KEY_COL_NOSNdx;
  private int IUNIQUERULENdx;
  private int TNAMENdx;
  private int TCREATORNdx = super.findColumn("TCREATOR");

  public WIARCAIter7(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    this.TNAMENdx = super.findColumn("TNAME");
    this.IUNIQUERULENdx = super.findColumn("IUNIQUERULE");
    this.KEY_COL_NOSNdx = super.findColumn("KEY_COL_NOS");
  }

  /**
   * Passes fetchSize and maxRows on to the superclass, then repeats the three lookups of the
   * one-argument constructor, which must stay in step with it.
   */
  public WIARCAIter7(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.TNAMENdx = super.findColumn("TNAME");
    this.IUNIQUERULENdx = super.findColumn("IUNIQUERULE");
    this.KEY_COL_NOSNdx = super.findColumn("KEY_COL_NOS");
  }

  public String TCREATOR() throws SQLException {
    return this.resultSet.getString(this.TCREATORNdx);
  }

  public String TNAME() throws SQLException {
    return this.resultSet.getString(this.TNAMENdx);
  }

  public String IUNIQUERULE() throws SQLException {
    return this.resultSet.getString(this.IUNIQUERULENdx);
  }

  public int KEY_COL_NOS() throws SQLException {
    return this.resultSet.getIntNoNull(this.KEY_COL_NOSNdx);
  }
}
