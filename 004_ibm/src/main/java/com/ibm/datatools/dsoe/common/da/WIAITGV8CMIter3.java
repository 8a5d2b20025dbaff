/*
 * Wraps a SQLJ result set and exposes its CURRENT_SQLID column as a String, finding the column's
 * position by name once at construction and reading by that position for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("deprecation")
class WIAITGV8CMIter3 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  private int CURRENT_SQLIDNdx;

  // constructor
  public WIAITGV8CMIter3(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException {
    super(resultSet);
    this.CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
  }

  /**
   * Same column lookup as the one-argument constructor, with fetch size and row limit handed to
   * the base iterator.
   */
  public WIAITGV8CMIter3(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    this.CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
  }

  // ---- Column getter methods

  public String CURRENT_SQLID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.CURRENT_SQLIDNdx);
  }

}
