/*
 * Named iterator reading the floating-point WEIGHT column; its index is resolved by name in the
 * constructor and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAAPAIter60 extends ResultSetIterImpl implements	NamedIterator
{
  public static final boolean holdability = true;

  private int WEIGHTNdx;

  public WIAAPAIter60(RTResultSet resultSet) throws SQLException	{
    super(resultSet);
    WEIGHTNdx = findColumn("WEIGHT");
  }

  public WIAAPAIter60(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet,fetchSize,maxRows);
    WEIGHTNdx = findColumn("WEIGHT");
  }

  /**
   * Reads WEIGHT from the current row, so next() comes first; a primitive double cannot represent
   * SQL NULL.
   */
  public double WEIGHT() throws SQLException {
    return resultSet.getDoubleNoNull(WEIGHTNdx);
    }
}
