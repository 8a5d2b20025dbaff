/*
 * Iterates a result set with one double column, SWEIGHT, bound by name, so the query may alias any
 * expression to that name.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm13 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability=true;
  private int SWEIGHTNdx;

  public double SWEIGHT()
      throws java.sql.SQLException {
    // getDoubleNoNull signals a NULL SWEIGHT with an SQLException instead of returning 0.0.
    return resultSet.getDoubleNoNull(SWEIGHTNdx);
  }

  public WIACIEIterV8cm13(RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    SWEIGHTNdx = findColumn("SWEIGHT");
  }

  public WIACIEIterV8cm13(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    SWEIGHTNdx = findColumn("SWEIGHT");
  }
}
