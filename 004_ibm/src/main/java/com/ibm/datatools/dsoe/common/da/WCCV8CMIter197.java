/*
 * Named SQLJ iterator over rows with an integer INSTID and a LAST_EXPLAIN_TS timestamp. INSTID's
 * position is found in its field initializer and the timestamp's in the constructor. Each accessor
 * reads the current row at its stored index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter197
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int LAST_EXPLAIN_TSNdx;
  private int INSTIDNdx = findColumn("INSTID");

  public WCCV8CMIter197(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
  }

  public WCCV8CMIter197(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows);
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
  }

  public int INSTID() throws SQLException {
    // A NULL INSTID raises an SQLException through the NoNull getter.
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public Timestamp LAST_EXPLAIN_TS() throws SQLException {
    // Returns null when the row has no LAST_EXPLAIN_TS value.
    return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
  }
}
