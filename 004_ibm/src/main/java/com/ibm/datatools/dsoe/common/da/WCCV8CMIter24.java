/*
 * Named SQLJ iterator over one string column, LITERALS. It looks up the column position once and
 * reads it from each row the caller moves to with next().
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter24 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int LITERALSNdx;

  public WCCV8CMIter24(RTResultSet rtRs)
    throws SQLException
  {
    super(rtRs);
    this.LITERALSNdx = findColumn("LITERALS");
  }

  public WCCV8CMIter24(RTResultSet rtRs, int fetchSize, int maxRows)
    throws SQLException
  {
    super(rtRs, fetchSize, maxRows);
    this.LITERALSNdx = findColumn("LITERALS");
  }

  public String LITERALS()
    throws SQLException
  {
    // Returns null when LITERALS is SQL NULL, not an empty string.
    return this.resultSet.getString(this.LITERALSNdx);
  }
}
