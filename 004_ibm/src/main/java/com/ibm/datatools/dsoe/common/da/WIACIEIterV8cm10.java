/*
 * Reads a single SID column from a result set as an SQLJ named iterator, with its index resolved
 * by name once in either constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm10 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability=true;
  private int SIDNdx;

  public int SID()
      throws java.sql.SQLException {
    // A NULL SID cannot be returned as an int, so the NoNull read raises an SQLException.
    return resultSet.getIntNoNull(SIDNdx);
  }

  public WIACIEIterV8cm10(RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    SIDNdx = findColumn("SID");
  }

  public WIACIEIterV8cm10(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    SIDNdx = findColumn("SID");
  }
}
