/*
 * Holdable named iterator over one ID column, whose position is looked up by name in the field
 * initializer once the superclass holds the result set, so neither constructor needs a body; ID()
 * reads it as int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIARCAIter3 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int IDNdx = super.findColumn("ID");

  public WIARCAIter3(RTResultSet resultSet) throws SQLException {
    super(resultSet);
  }

  public WIARCAIter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }

  public int ID() throws SQLException {
    return this.resultSet.getIntNoNull(this.IDNdx);
  }
}
