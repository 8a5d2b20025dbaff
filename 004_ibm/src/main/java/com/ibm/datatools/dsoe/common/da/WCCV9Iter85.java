/*
 * Exposes the KEYWORDS column of each row as a String through an SQLJ named iterator; each
 * constructor looks up the column index once, and the accessor reads it from the row that next()
 * moved to.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter85 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter85(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    KEYWORDSNdx = findColumn("KEYWORDS");
  }

  public WCCV9Iter85(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    KEYWORDSNdx = findColumn("KEYWORDS");
  }

  /**
   * Returns null when the column holds SQL NULL.
   */
  public String KEYWORDS() throws java.sql.SQLException {
    return resultSet.getString(KEYWORDSNdx);
  }

  public static final boolean holdability = true;

  private int KEYWORDSNdx;

}
