/*
 * Named iterator that reads the floating-point SWEIGHT column; the constructors find its index by
 * name once and reuse it for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAAPAIter59 extends ResultSetIterImpl implements	NamedIterator
{
  public static final boolean holdability = true;

  private int SWEIGHTNdx;

  public WIAAPAIter59(RTResultSet resultSet) throws SQLException	{
    super(resultSet);
    SWEIGHTNdx = findColumn("SWEIGHT");
  }

  public WIAAPAIter59(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet,fetchSize,maxRows);
    SWEIGHTNdx = findColumn("SWEIGHT");
  }

  /**
   * Reads from the current row after next(); a primitive double has no SQL NULL value to return.
   */
  public double SWEIGHT() throws SQLException {
    return resultSet.getDoubleNoNull(SWEIGHTNdx);
    }
}
