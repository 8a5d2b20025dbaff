/*
 * Wraps a SQLJ result set and exposes its ID column as an int, finding the column's position by
 * name once at construction and reading by that position for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("deprecation")
class WIAITGV8CMIter1 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public static final boolean holdability = true;

  private int IDNdx;

  // constructor
  public WIAITGV8CMIter1(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException {
    super(resultSet);
    // The index is set right after the base constructor, before any call to ID().
    this.IDNdx = findColumn("ID");
  }

  public WIAITGV8CMIter1(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    this.IDNdx = findColumn("ID");
  }

  // ---- Column getter methods

  public int ID()
    throws java.sql.SQLException {
    // return the column utilizing resultSet object and associated index value
    return resultSet.getIntNoNull(this.IDNdx);
  }

}
