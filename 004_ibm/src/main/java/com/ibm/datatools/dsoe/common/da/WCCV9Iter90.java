/*
 * Reads the int STATUS column from each row of an SQLJ named iterator; each constructor resolves
 * its index by name, and findColumn throws an SQLException when the column is absent.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter90 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter90(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    STATUSNdx = findColumn("STATUS");
  }

  public WCCV9Iter90(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    STATUSNdx = findColumn("STATUS");
  }

  /**
   * Uses the no-null getter because an int return cannot carry SQL NULL.
   */
  public int STATUS() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STATUSNdx);
  }

  public static final boolean holdability = true;

  private int STATUSNdx;

}
