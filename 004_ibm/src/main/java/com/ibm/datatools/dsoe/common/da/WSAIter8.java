/*
 * Reads rows of a numeric identifier plus three small-integer reason codes, resolving the four
 * column indexes by name in the constructors. Getters read the current row, so they are valid only
 * after next() has returned true.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter8 extends ResultSetIterImpl implements NamedIterator {

  public final static boolean holdability= true;

  private int NAMENdx;

  private int POINTSKEWREASONSNdx;

  private int RANGESKEWREASONSNdx;

  private int CORRELATIONREASONSNdx;

  /**
   * If any named column is missing, findColumn throws and construction fails.
   */
  public WSAIter8(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    NAMENdx = findColumn("NAME");
    POINTSKEWREASONSNdx = findColumn("POINTSKEWREASONS");
    RANGESKEWREASONSNdx = findColumn("RANGESKEWREASONS");
    CORRELATIONREASONSNdx = findColumn("CORRELATIONREASONS");
  }

  public WSAIter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    NAMENdx = findColumn("NAME");
    POINTSKEWREASONSNdx = findColumn("POINTSKEWREASONS");
    RANGESKEWREASONSNdx = findColumn("RANGESKEWREASONS");
    CORRELATIONREASONSNdx = findColumn("CORRELATIONREASONS");
  }

  /**
   * Despite its name, this column is read as an int, and a NULL value throws an SQLException
   * rather than returning 0.
   */
  public int NAME() throws SQLException {
    return resultSet.getIntNoNull(NAMENdx);
  }

  /**
   * Each reason getter reads a short and throws on NULL. Values outside short range are subject to
   * the runtime's conversion rules.
   */
  public short POINTSKEWREASONS() throws SQLException {
    return resultSet.getShortNoNull(POINTSKEWREASONSNdx);
  }

  public short RANGESKEWREASONS() throws SQLException {
    return resultSet.getShortNoNull(RANGESKEWREASONSNdx);
  }

  public short CORRELATIONREASONS() throws SQLException {
    return resultSet.getShortNoNull(CORRELATIONREASONSNdx);
  }
}
