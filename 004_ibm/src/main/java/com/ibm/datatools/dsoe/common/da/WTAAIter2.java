/*
 * Named SQLJ iterator with a single String accessor for the ACCELERATORNAME column of each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter2 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  /**
   * The sole column index is resolved here, after super(...) has stored the result set, so neither
   * constructor needs a body of its own.
   */
  private int acceleratorNameIndex = findColumn("ACCELERATORNAME");

  public WTAAIter2(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
  }
  public WTAAIter2(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }
  public String ACCELERATORNAME() throws SQLException { return this.resultSet.getString(this.acceleratorNameIndex); }

}
