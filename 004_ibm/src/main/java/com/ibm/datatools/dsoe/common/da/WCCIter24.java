/*
 * Named iterator over a single string column, LITERALS, which is resolved by name at construction
 * and read from the current row by the accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings({ "nls", "cast", "unused" }) class WCCIter24 extends ResultSetIterImpl
  implements NamedIterator
{
  private int LITERALSNdx;

  public WCCIter24(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.LITERALSNdx = findColumn("LITERALS");
  }

  public WCCIter24(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.LITERALSNdx = findColumn("LITERALS");
  }

  public String LITERALS()
    throws SQLException
  {
    // Returns null for SQL NULL rather than throwing, since a String can hold null.
    return this.resultSet.getString(this.LITERALSNdx);
  }

  public static final boolean holdability = true;
}
