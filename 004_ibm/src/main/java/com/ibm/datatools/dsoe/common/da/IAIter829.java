/*
 * Maps a three-column, all-String result set to accessors through an SQLJ named iterator. Both
 * constructors resolve IXCREATOR, IXNAME and COLNAME to positions once. Each accessor reads the
 * row that the last next() moved to, so an SQL NULL reaches the caller as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter829 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int COLNAMENdx;
  private int IXNAMENdx;
  private int IXCREATORNdx;

  public IAIter829(RTResultSet resultSet)
    throws SQLException
  {
    // The superclass must hold the result set before findColumn can search it. A missing name
    // makes construction throw SQLException.
    super(resultSet);
    this.IXCREATORNdx = findColumn("IXCREATOR");

    this.IXNAMENdx = findColumn("IXNAME");
    this.COLNAMENdx = findColumn("COLNAME");
  }

  public IAIter829(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // fetchSize and maxRows go only to the superclass.
    super(resultSet, fetchSize, maxRows);
    this.IXCREATORNdx = findColumn("IXCREATOR");

    this.IXNAMENdx = findColumn("IXNAME");
    this.COLNAMENdx = findColumn("COLNAME");
  }

  public String IXCREATOR() throws SQLException {
    return this.resultSet.getString(this.IXCREATORNdx);
  }

  public String IXNAME() throws SQLException {
    return this.resultSet.getString(this.IXNAMENdx);
  }

  public String COLNAME() throws SQLException {
    return this.resultSet.getString(this.COLNAMENdx);
  }
}
