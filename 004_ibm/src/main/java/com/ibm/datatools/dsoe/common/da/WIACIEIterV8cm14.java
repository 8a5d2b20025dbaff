/*
 * Iterates a result set with one int column, SFREQUENCY, whose position is found by name in the
 * constructor and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm14 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability=true;
  private int SFREQUENCYNdx;

  public int SFREQUENCY()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(SFREQUENCYNdx);
  }

  public WIACIEIterV8cm14(RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    SFREQUENCYNdx = findColumn("SFREQUENCY");
  }

  public WIACIEIterV8cm14(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    // Passing fetchSize and maxRows on lets the caller set the fetch-size hint and a cap on the
    // rows returned.
    super(resultSet, fetchSize, maxRows);
    SFREQUENCYNdx = findColumn("SFREQUENCY");
  }
}
