/*
 * Exposes the NAME column of each row in an SQLJ result set as a string, finding the column's
 * position by name once at construction so each read is a direct index lookup.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter15 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int nameIndex;

  public WSAIter15(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);

    this.nameIndex = findColumn("NAME");
  }

  public WSAIter15(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);

    this.nameIndex = findColumn("NAME");
  }

  /**
   * Reads whichever row the iterator is on, so next() must have returned true first; SQL NULL
   * comes back as null.
   */
  public String NAME()
    throws SQLException
  {
    return this.resultSet.getString(this.nameIndex);
  }
}
