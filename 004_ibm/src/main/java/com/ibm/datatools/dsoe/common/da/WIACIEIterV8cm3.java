/*
 * Iterates a result set with a single int column named ID, finding its index once when constructed
 * and reading it from the current row on each call to ID().
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIEIterV8cm3 extends ResultSetIterImpl implements NamedIterator {
  public static final boolean holdability=true;
  private int IDNdx;

  public int ID()
      throws java.sql.SQLException {
    return resultSet.getIntNoNull(IDNdx);
  }

  public WIACIEIterV8cm3(RTResultSet resultSet)
      throws java.sql.SQLException {
    super(resultSet);
    IDNdx = findColumn("ID");
  }

  public WIACIEIterV8cm3(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    IDNdx = findColumn("ID");
  }
}
