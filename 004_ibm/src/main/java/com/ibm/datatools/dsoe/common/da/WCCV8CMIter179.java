/*
 * Wraps a SQLJ result set as a named iterator with one String column, GRANTEE. Its column position
 * is looked up by name once, when the iterator is built, and the accessor reuses it for each row
 * reached with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter179
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int GRANTEENdx = findColumn("GRANTEE");

  public WCCV8CMIter179(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV8CMIter179(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows); }

  public String GRANTEE()
    throws SQLException
  {
    // Reads the current row, so the caller must advance with next() first; a SQL NULL grantee
    // comes back as null.
    return this.resultSet.getString(this.GRANTEENdx);
  }
}
