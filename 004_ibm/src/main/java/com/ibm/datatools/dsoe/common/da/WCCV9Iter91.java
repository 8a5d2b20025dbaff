/*
 * Reads the int INSTID column from each row of an SQLJ named iterator; each constructor resolves
 * its index by name, and findColumn throws an SQLException when the column is absent.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter91 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  public WCCV9Iter91(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
  }

  public WCCV9Iter91(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
  }

  /**
   * Uses the no-null getter because an int return cannot carry SQL NULL.
   */
  public int INSTID() throws java.sql.SQLException {
    return resultSet.getIntNoNull(INSTIDNdx);
  }

  public static final boolean holdability = true;

  private int INSTIDNdx;

}
