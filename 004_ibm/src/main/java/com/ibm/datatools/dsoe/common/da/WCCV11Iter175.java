/*
 * Reads one integer status column per row from an SQLJ result set; the column's position is looked
 * up by name once, then reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV11Iter175 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int explainStatusIndex = findColumn("EXPLAIN_STATUS");

  public WCCV11Iter175(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV11Iter175(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }

  public int EXPLAIN_STATUS()
    throws SQLException
  {
    // Returned as a primitive int via getIntNoNull; the value is passed on without interpretation.
    return this.resultSet.getIntNoNull(this.explainStatusIndex);
  }
}
