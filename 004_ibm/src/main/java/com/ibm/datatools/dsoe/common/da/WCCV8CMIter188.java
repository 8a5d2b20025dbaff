/*
 * Named SQLJ iterator over rows with two timestamp columns, BEGINTS and ENDTS. Their positions are
 * found by name once, BEGINTS in the field initializer and ENDTS in the constructor. Each accessor
 * reads the current row and returns null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter188
  extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int ENDTSNdx;
  private int BEGINTSNdx = findColumn("BEGINTS");

  public WCCV8CMIter188(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Both constructors must perform this lookup, because ENDTS has no field initializer.
    this.ENDTSNdx = findColumn("ENDTS");
  }

  public WCCV8CMIter188(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows);
    this.ENDTSNdx = findColumn("ENDTS");
  }

  public Timestamp BEGINTS() throws SQLException {
    return this.resultSet.getTimestamp(this.BEGINTSNdx);
  }

  public Timestamp ENDTS() throws SQLException {
    return this.resultSet.getTimestamp(this.ENDTSNdx);
  }
}
