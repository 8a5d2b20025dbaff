/*
 * Reads the OWNER column of each row as a String through an SQLJ named iterator; each constructor
 * resolves its index by name, and findColumn throws an SQLException when the column is absent.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter92 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter92(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    OWNERNdx = findColumn("OWNER");
  }

  public WCCV9Iter92(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    OWNERNdx = findColumn("OWNER");
  }

  /**
   * Returns null when the column holds SQL NULL.
   */
  public String OWNER() throws java.sql.SQLException {
    return resultSet.getString(OWNERNdx);
  }

  public static final boolean holdability = true;

  private int OWNERNdx;

}
