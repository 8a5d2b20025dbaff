/*
 * Named SQLJ iterator that reads two columns of each row: VALUE as a String, which comes back null
 * for SQL NULL, and FREQUENCY as a double. Both indexes are resolved by name at construction,
 * after the superclass has taken the result set.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter34 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int frequencyIndex;
  private int valueIndex = findColumn("VALUE");

  public WSAV8CMIter34(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.frequencyIndex = findColumn("FREQUENCY");
  }
  public WSAV8CMIter34(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.frequencyIndex = findColumn("FREQUENCY");
  }
  public String VALUE() throws SQLException { return this.resultSet.getString(this.valueIndex); } 
  /**
   * This is a NoNull read, so a NULL FREQUENCY raises an SQLException rather than yielding 0.0.
   */
  public double FREQUENCY() throws SQLException { return this.resultSet.getDoubleNoNull(this.frequencyIndex); }

}
