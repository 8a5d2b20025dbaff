package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Named iterator over three string columns; any of them may come back as null, since they are read
 * with getString.
 */
@SuppressWarnings("deprecation")
class WIAITGV8CMIter2 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  private int CURRENT_PHASENdx;
  private int SUCCESS_PHASENdx;
  private int CURRENT_SQLIDNdx;

  // constructor
  public WIAITGV8CMIter2(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException {
    super(resultSet);
    // All three names must exist in the result set, or construction throws SQLException.
    this.CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
    this.SUCCESS_PHASENdx = findColumn("SUCCESS_PHASE");
    this.CURRENT_PHASENdx = findColumn("CURRENT_PHASE");
  }

  /**
   * Same lookups; only fetch size and row limit differ.
   */
  public WIAITGV8CMIter2(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    this.CURRENT_SQLIDNdx = findColumn("CURRENT_SQLID");
    this.SUCCESS_PHASENdx = findColumn("SUCCESS_PHASE");
    this.CURRENT_PHASENdx = findColumn("CURRENT_PHASE");
  }

  // ---- Column getter methods

  public String CURRENT_SQLID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.CURRENT_SQLIDNdx);
  }

  public String SUCCESS_PHASE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.SUCCESS_PHASENdx);
  }

  public String CURRENT_PHASE()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getString(this.CURRENT_PHASENdx);
  }

}
