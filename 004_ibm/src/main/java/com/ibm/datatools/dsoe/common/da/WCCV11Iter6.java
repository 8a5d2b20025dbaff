/*
 * Named SQLJ iterator over one STMT_TEXT_ID column: the constructors resolve its position once,
 * and STMT_TEXT_ID() reads the current row, throwing an SQLNullException rather than returning 0
 * on SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter6 extends ResultSetIterImpl implements NamedIterator
{
  public static final boolean holdability = true;
  private int stmtTextIdIndex;

  public WCCV11Iter6(RTResultSet resultSet) throws SQLException
  {
    super(resultSet);
    this.stmtTextIdIndex = findColumn("STMT_TEXT_ID");
  }

  public WCCV11Iter6(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    super(resultSet, fetchSize, maxRows);
    this.stmtTextIdIndex = findColumn("STMT_TEXT_ID");
  }

  public int STMT_TEXT_ID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.stmtTextIdIndex);
  }
}
