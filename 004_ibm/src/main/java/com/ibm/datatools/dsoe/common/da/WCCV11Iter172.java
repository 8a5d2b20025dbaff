/*
 * Reads a single text column from each row of an SQLJ result set, looking up its position by name
 * once when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV11Iter172 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  /**
   * Runs after super(...) in either constructor, so neither constructor needs its own lookup.
   */
  private int descriptionIndex = findColumn("DESCRIPTION");

  public WCCV11Iter172(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV11Iter172(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }

  public String DESCRIPTION()
    throws SQLException
  {
    return this.resultSet.getString(this.descriptionIndex);
  }
}
