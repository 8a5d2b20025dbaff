/*
 * Iterates over key-group statistics rows: key count, key numbers, cardinality and three
 * statistics timestamps. Both constructors cache each column's index by name once. Each typed
 * getter reads the row the cursor currently sits on, so next() must have returned true before a
 * getter is called.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter33 extends ResultSetIterImpl implements NamedIterator {

  /**
   * The SQLJ runtime reads this flag to mark the cursor holdable, so it stays open across commits.
   */
  public final static boolean holdability= true;

  private int NUMKEYSNdx;

  private int KEYGROUPKEYNONdx;

  private int CARDINALITYNdx;

  private int UNIFORMSTATSTIMENdx;

  private int FREQSTATSTIMENdx;

  private int HISTSTATSTIMENdx;

  /**
   * If any of the six named columns is absent, findColumn throws here, so a bad query fails at
   * construction.
   */
  public WSAIter33(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    NUMKEYSNdx = findColumn("NUMKEYS");
    KEYGROUPKEYNONdx = findColumn("KEYGROUPKEYNO");
    CARDINALITYNdx = findColumn("CARDINALITY");
    UNIFORMSTATSTIMENdx = findColumn("UNIFORMSTATSTIME");
    FREQSTATSTIMENdx = findColumn("FREQSTATSTIME");
    HISTSTATSTIMENdx = findColumn("HISTSTATSTIME");
  }

  public WSAIter33(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    NUMKEYSNdx = findColumn("NUMKEYS");
    KEYGROUPKEYNONdx = findColumn("KEYGROUPKEYNO");
    CARDINALITYNdx = findColumn("CARDINALITY");
    UNIFORMSTATSTIMENdx = findColumn("UNIFORMSTATSTIME");
    FREQSTATSTIMENdx = findColumn("FREQSTATSTIME");
    HISTSTATSTIMENdx = findColumn("HISTSTATSTIME");
  }

  public int NUMKEYS() throws SQLException {
    return resultSet.getIntNoNull(NUMKEYSNdx);
  }

  public String KEYGROUPKEYNO() throws SQLException {
    return resultSet.getString(KEYGROUPKEYNONdx);
  }

  /**
   * Cardinality comes back as a double. A NULL value raises an SQLException rather than yielding
   * 0.0.
   */
  public double CARDINALITY() throws SQLException {
    return resultSet.getDoubleNoNull(CARDINALITYNdx);
  }

  /**
   * A NULL column gives a null Timestamp here, and the same holds for the two timestamp getters
   * below.
   */
  public Timestamp UNIFORMSTATSTIME() throws SQLException {
    return resultSet.getTimestamp(UNIFORMSTATSTIMENdx);
  }

  public Timestamp FREQSTATSTIME() throws SQLException {
    return resultSet.getTimestamp(FREQSTATSTIMENdx);
  }

  public Timestamp HISTSTATSTIME() throws SQLException {
    return resultSet.getTimestamp(HISTSTATSTIMENdx);
  }
}
