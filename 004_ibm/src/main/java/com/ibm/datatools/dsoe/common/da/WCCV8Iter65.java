/*
 * Named SQLJ iterator over rows with TYPE, HAS_PRED and HASHKEY columns. Both constructors resolve
 * the three names to positions, and the accessors read the current row by those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter65 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability=true;
  private int typeIndex;
  private int hasPredIndex;
  private int hashkeyIndex;

  public WCCV8Iter65(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.typeIndex = findColumn("TYPE");
    this.hasPredIndex = findColumn("HAS_PRED");
    this.hashkeyIndex = findColumn("HASHKEY");
  }

  public WCCV8Iter65(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.typeIndex = findColumn("TYPE");
    this.hasPredIndex = findColumn("HAS_PRED");
    this.hashkeyIndex = findColumn("HASHKEY");
  }

  public String TYPE()
    throws SQLException
  {
    return this.resultSet.getString(this.typeIndex);
  }

  public String HAS_PRED()
    throws SQLException
  {
    return this.resultSet.getString(this.hasPredIndex);
  }

  /**
   * HASHKEY is a primitive int read under the NoNull rule, so a NULL there raises an SQLException,
   * while TYPE and HAS_PRED return null.
   */
  public int HASHKEY()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.hashkeyIndex);
  }
}
