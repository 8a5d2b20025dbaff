/*
 * Named iterator over one GRANTEE column. The constructor resolves the column index once, and the
 * accessor reads that string from the row the caller has advanced to.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter180 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability = true;

  private int GRANTEENdx;

  public WCCV11Iter180(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    GRANTEENdx = findColumn("GRANTEE");
  }

  public WCCV11Iter180(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    GRANTEENdx = findColumn("GRANTEE");
  }

  public String GRANTEE() throws SQLException {
    // A NULL value is returned as a null String.
    return resultSet.getString(GRANTEENdx);
  }
}
