/*
 * Reads value-and-frequency pairs from a result set, caching both column indexes by name in the
 * constructors. Each getter reads the current row, so it is valid only after next() has positioned
 * the cursor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter34 extends ResultSetIterImpl implements NamedIterator {

  public final static boolean holdability= true;

  private int VALUENdx;

  private int FREQUENCYNdx;

  public WSAIter34(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    VALUENdx = findColumn("VALUE");
    FREQUENCYNdx = findColumn("FREQUENCY");
  }

  public WSAIter34(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    VALUENdx = findColumn("VALUE");
    FREQUENCYNdx = findColumn("FREQUENCY");
  }

  public String VALUE() throws SQLException {
    return resultSet.getString(VALUENdx);
  }

  /**
   * A NULL frequency throws an SQLException instead of returning 0.0.
   */
  public double FREQUENCY() throws SQLException {
    return resultSet.getDoubleNoNull(FREQUENCYNdx);
  }
}
