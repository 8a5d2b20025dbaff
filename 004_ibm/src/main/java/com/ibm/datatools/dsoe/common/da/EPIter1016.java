/*
 * Gives name-based, typed access to the CREATOR and NAME columns of a result set. CREATOR's
 * position is resolved in a field initializer and NAME's in each constructor, both once per
 * iterator. Both accessors return null for an SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class EPIter1016 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int CREATORNdx = findColumn("CREATOR");
  private int NAMENdx;

  public EPIter1016(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.NAMENdx = findColumn("NAME");
  }

  /**
   * Also forwards fetchSize and maxRows to the superclass.
   */
  public EPIter1016(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.NAMENdx = findColumn("NAME");
  }

  public String CREATOR()
    throws SQLException
  {
    return this.resultSet.getString(this.CREATORNdx);
  }

  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }
}
