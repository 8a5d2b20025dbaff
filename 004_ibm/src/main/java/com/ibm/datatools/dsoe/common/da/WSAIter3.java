/*
 * Reads a database name and a name from each row of an SQLJ result set as strings, resolving both
 * column positions by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter3 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int nameIndex;
  private int dbNameIndex;

  public WSAIter3(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    // Looked up by name, so DBNAME need not come first in the SELECT; if either column is missing,
    // construction fails.
    this.dbNameIndex = findColumn("DBNAME");

    this.nameIndex = findColumn("NAME");
  }

  public WSAIter3(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.dbNameIndex = findColumn("DBNAME");

    this.nameIndex = findColumn("NAME");
  }

  /**
   * Reads the current row, so call next() first; SQL NULL is returned as null.
   */
  public String DBNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.dbNameIndex);
  }

  public String NAME() throws SQLException {
    return this.resultSet.getString(this.nameIndex);
  }
}
