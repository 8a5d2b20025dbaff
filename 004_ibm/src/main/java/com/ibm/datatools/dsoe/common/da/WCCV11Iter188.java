/*
 * Named iterator over two timestamp columns, BEGINTS and ENDTS. Both indexes are resolved at
 * construction, and each accessor reads its column from the current row, returning null for an SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter188 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int ENDTSNdx;

  private int BEGINTSNdx;

  public WCCV11Iter188(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    BEGINTSNdx = findColumn("BEGINTS");
    // Lookup order is independent of field order; each call fills only its own index.
    ENDTSNdx = findColumn("ENDTS");
  }

  public WCCV11Iter188(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    BEGINTSNdx = findColumn("BEGINTS");
    ENDTSNdx = findColumn("ENDTS");
  }

  public Timestamp BEGINTS() throws SQLException {
    return resultSet.getTimestamp(BEGINTSNdx);
  }

  public Timestamp ENDTS() throws SQLException {
    return resultSet.getTimestamp(ENDTSNdx);
  }
}
