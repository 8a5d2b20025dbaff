/*
 * Presents a SQLJ result set as a named iterator with a single int accessor for the INSTID column,
 * its index resolved at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter76
  extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability;
  private int instIdIndex;
  
  static
  {
    holdability = true;
  }
  
  public WCCV9Iter76(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Throws SQLException if the query returns no INSTID column, so the iterator cannot be built
    // over a mismatched select.
    this.instIdIndex = this.findColumn("INSTID");
  }
  
  public WCCV9Iter76(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.instIdIndex = this.findColumn("INSTID");
  }
  
  public int INSTID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.instIdIndex);
  }
}
