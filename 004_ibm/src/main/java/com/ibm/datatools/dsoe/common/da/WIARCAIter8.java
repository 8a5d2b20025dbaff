/*
 * Caches column positions by name: NAME's is found by the field initializer once the superclass
 * holds the result set, and CREATOR's and COLNO's are found in each constructor body. The
 * accessors read the current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Holdable named iterator over NAME, CREATOR and COLNO. NAME and CREATOR are read as strings,
 * COLNO as int through the no-null getter.
 */
class WIARCAIter8 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int COLNONdx;
  private int CREATORNdx;
  private int NAMENdx = super.findColumn("NAME");

  public WIARCAIter8(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    this.CREATORNdx = super.findColumn("CREATOR");
    this.COLNONdx = super.findColumn("COLNO");
  }

  /**
   * Besides the result set, hands fetchSize and maxRows to the superclass, then runs the same two
   * lookups as the one-argument constructor.
   */
  public WIARCAIter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.CREATORNdx = super.findColumn("CREATOR");
    this.COLNONdx = super.findColumn("COLNO");
  }

  public String NAME() throws SQLException {
    return this.resultSet.getString(this.NAMENdx);
  }

  public String CREATOR() throws SQLException {
    return this.resultSet.getString(this.CREATORNdx);
  }

  public int COLNO() throws SQLException {
    return this.resultSet.getIntNoNull(this.COLNONdx);
  }
}
