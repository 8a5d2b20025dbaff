/*
 * Wraps a SQLJ result set as a named iterator with a single integer column, ID; its position is
 * resolved once by a field initializer that runs after super(...) in either constructor, and ID()
 * reads the current row through getIntNoNull.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIter3 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int IDNdx = findColumn("ID");
  public WIACIEIter3(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
  }

  public WIACIEIter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows); }

  public int ID() throws SQLException {
    return resultSet.getIntNoNull(this.IDNdx);
  }
}
