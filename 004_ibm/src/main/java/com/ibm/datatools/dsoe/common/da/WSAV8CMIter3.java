/*
 * Iterates over rows of DBNAME and NAME pairs from a wrapped result set as an SQLJ named iterator.
 * Both columns are located by name in either constructor and read as Strings, which come back as
 * null when the column is NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAV8CMIter3 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int NAMENdx;
  private int DBNAMENdx;

  public WSAV8CMIter3(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.DBNAMENdx = findColumn("DBNAME");
    this.NAMENdx = findColumn("NAME");
  }

  public WSAV8CMIter3(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // Passes fetchSize and maxRows on to ResultSetIterImpl before resolving the two column
    // positions.
    super(resultSet, fetchSize, maxRows);
    this.DBNAMENdx = findColumn("DBNAME");
    this.NAMENdx = findColumn("NAME");
  }

  public String DBNAME() throws SQLException
  {
    return this.resultSet.getString(this.DBNAMENdx);
  }

  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.NAMENdx);
  }
}
