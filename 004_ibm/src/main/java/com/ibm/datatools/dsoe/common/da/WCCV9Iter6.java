/*
 * Reads a single int column, STMT_TEXT_ID, from each row through a typed SQLJ named iterator. The
 * column's index is cached by name when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter6
extends ResultSetIterImpl
implements NamedIterator
{
  /**
   * The SQLJ runtime reads this flag to keep the cursor open across commits.
   */
  public static final boolean holdability = true;
  private int STMT_TEXT_IDNdx;
  
  public WCCV9Iter6(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }
  
  public WCCV9Iter6(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
  }
  
  public int STMT_TEXT_ID()
    throws SQLException
  {
    // STMT_TEXT_ID is returned as a primitive int, which cannot carry SQL NULL, so it is read with
    // the NoNull getter.
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }
}
