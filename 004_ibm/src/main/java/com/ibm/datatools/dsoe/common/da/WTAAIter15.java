/*
 * Named SQLJ iterator returning APPLNAME, USERID and WRKSTNNAME as Strings for each row. The
 * column indexes are resolved by name during construction. Each accessor returns null where the
 * column holds SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter15 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int wrkstnNameIndex;
  private int userIdIndex;
  /**
   * This initializer runs after super(...), so APPLNAME is found in the result set passed to
   * either constructor.
   */
  private int applNameIndex = findColumn("APPLNAME");

  public WTAAIter15(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.userIdIndex = findColumn("USERID");
    this.wrkstnNameIndex = findColumn("WRKSTNNAME");
  }
  public WTAAIter15(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.userIdIndex = findColumn("USERID");
    this.wrkstnNameIndex = findColumn("WRKSTNNAME");
  }
  public String APPLNAME() throws SQLException { return this.resultSet.getString(this.applNameIndex); } 
  public String USERID() throws SQLException { return this.resultSet.getString(this.userIdIndex); } 
  public String WRKSTNNAME() throws SQLException { return this.resultSet.getString(this.wrkstnNameIndex); }

}
