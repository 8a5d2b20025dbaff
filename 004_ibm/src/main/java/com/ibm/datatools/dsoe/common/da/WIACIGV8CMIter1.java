/*
 * Iterator over a result set that exposes one integer column, ID, whose position is found by name
 * when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIGV8CMIter1 extends ResultSetIterImpl implements NamedIterator
{
  public final static boolean holdability = true;
  private int IDNdx;

  public WIACIGV8CMIter1(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    // The column is looked up by name once here, so each ID() call reads the current row by this
    // cached index.
    this.IDNdx = findColumn("ID");
  }

  public WIACIGV8CMIter1(RTResultSet resultSet, int fetchSize, int maxRows)
      throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.IDNdx = findColumn("ID");
  }

  public int ID() throws SQLException
  {
    return resultSet.getIntNoNull(this.IDNdx);
  }
}
