/*
 * Named SQLJ iterator returning VALUE as a String and FREQUENCY as a double for each row. Column
 * positions are looked up by name once, during construction, so the query's select-list order does
 * not matter.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter36 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int frequencyIndex;
  private int valueIndex = findColumn("VALUE");

  public WSAV8CMIter36(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.frequencyIndex = findColumn("FREQUENCY");
  }
  public WSAV8CMIter36(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.frequencyIndex = findColumn("FREQUENCY");
  }
  public String VALUE() throws SQLException { return this.resultSet.getString(this.valueIndex); } 
  /**
   * The NoNull getter has no null to return for a primitive double, so a NULL FREQUENCY makes this
   * throw an SQLException.
   */
  public double FREQUENCY() throws SQLException { return this.resultSet.getDoubleNoNull(this.frequencyIndex); }

}
