package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAAPAV8CMIter15 extends ResultSetIterImpl implements	NamedIterator
{
  /**
   * Keeps the cursor open across commits.
   */
  public static final boolean holdability = true;

  private int IDNdx;

  public WIAAPAV8CMIter15(RTResultSet resultSet) throws SQLException	{
    super(resultSet);
    // Throws SQLException if the result has no ID column. The index is cached for ID().
    IDNdx = findColumn("ID");
  }

  public WIAAPAV8CMIter15(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet,fetchSize,maxRows);
    IDNdx = findColumn("ID");
  }

  public int ID() throws SQLException {
    // A SQL NULL throws instead of returning 0.
    return resultSet.getIntNoNull(IDNdx);
    }
}
