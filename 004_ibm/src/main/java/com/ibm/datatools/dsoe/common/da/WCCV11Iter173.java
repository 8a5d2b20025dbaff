/*
 * Reads one integer column per row from an SQLJ result set, with its position looked up by name
 * once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV11Iter173 extends ResultSetIterImpl
  implements NamedIterator
{
  public static final boolean holdability = true;
  private int instidIndex = findColumn("INSTID");

  public WCCV11Iter173(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
  }

  public WCCV11Iter173(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
  }

  public int INSTID()
    throws SQLException
  {
    // Yields a primitive int through getIntNoNull, so a SQL NULL cannot be returned as null.
    return this.resultSet.getIntNoNull(this.instidIndex);
  }
}
