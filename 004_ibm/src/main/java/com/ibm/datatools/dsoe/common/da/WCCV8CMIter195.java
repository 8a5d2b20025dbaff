/*
 * Named SQLJ iterator with a single integer STMT_TEXT_ID column. The column's index is found by
 * name at construction time and reused for every row read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter195
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

  public WCCV8CMIter195(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV8CMIter195(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows); }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    // Returns a primitive int; a NULL value surfaces as an SQLException rather than a zero id.
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }
}
