/*
 * Iterates query rows exposing the string columns WLNAME and SRCNAME. Each constructor finds both
 * positions before any row is read. Both accessors read the same current row, so a pair of calls
 * made between two next() calls describes one record.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter107 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int WLNAMENdx;
  private int SRCNAMENdx;

  public WCCV8CMIter107(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    WLNAMENdx = findColumn("WLNAME");

    SRCNAMENdx = findColumn("SRCNAME");
  }

  public WCCV8CMIter107(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    WLNAMENdx = findColumn("WLNAME");

    SRCNAMENdx = findColumn("SRCNAME");
  }
  public String WLNAME()
    throws SQLException
  {
    return resultSet.getString(WLNAMENdx);
  }

  public String SRCNAME() throws SQLException {
    // Returns null for a NULL SRCNAME rather than throwing.
    return resultSet.getString(SRCNAMENdx);
  }
}
