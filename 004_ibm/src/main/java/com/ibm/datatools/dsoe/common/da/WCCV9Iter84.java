/*
 * Exposes the LITERALS column of each row as a String through an SQLJ named iterator; each
 * constructor looks up the column index once, and the accessor reads it from the row that next()
 * moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter84 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter84(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    LITERALSNdx = findColumn("LITERALS");
  }

  public WCCV9Iter84(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    LITERALSNdx = findColumn("LITERALS");
  }

  /**
   * Returns null when the column holds SQL NULL.
   */
  public String LITERALS() throws java.sql.SQLException {
    return resultSet.getString(LITERALSNdx);
  }

  public static final boolean holdability = true;

  private int LITERALSNdx;

}
