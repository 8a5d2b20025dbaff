/*
 * Reads quantile rows, each holding a number, low and high bound values, a frequency and a
 * cardinality. The constructors resolve the five column indexes by name once. Each getter reads
 * the current row, so it is valid only after next() returns true.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter35 extends ResultSetIterImpl implements NamedIterator {

  public final static boolean holdability= true;

  private int QUANTILENONdx;

  private int LOWVALUENdx;

  private int HIGHVALUENdx;

  private int FREQUENCYNdx;

  private int CARDINALITYNdx;

  /**
   * If any named column is missing, findColumn throws, so an incomplete query fails here and not
   * in a getter.
   */
  public WSAIter35(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    QUANTILENONdx = findColumn("QUANTILENO");
    LOWVALUENdx = findColumn("LOWVALUE");
    HIGHVALUENdx = findColumn("HIGHVALUE");
    FREQUENCYNdx = findColumn("FREQUENCY");
    CARDINALITYNdx = findColumn("CARDINALITY");
  }

  public WSAIter35(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    QUANTILENONdx = findColumn("QUANTILENO");
    LOWVALUENdx = findColumn("LOWVALUE");
    HIGHVALUENdx = findColumn("HIGHVALUE");
    FREQUENCYNdx = findColumn("FREQUENCY");
    CARDINALITYNdx = findColumn("CARDINALITY");
  }

  /**
   * Throws on a NULL quantile number. The bound getters below return null for NULL values instead.
   */
  public int QUANTILENO() throws SQLException {
    return resultSet.getIntNoNull(QUANTILENONdx);
  }

  public String LOWVALUE() throws SQLException {
    return resultSet.getString(LOWVALUENdx);
  }

  public String HIGHVALUE() throws SQLException {
    return resultSet.getString(HIGHVALUENdx);
  }

  /**
   * Both double getters throw on NULL rather than returning 0.0.
   */
  public double FREQUENCY() throws SQLException {
    return resultSet.getDoubleNoNull(FREQUENCYNdx);
  }

  public double CARDINALITY() throws SQLException {
    return resultSet.getDoubleNoNull(CARDINALITYNdx);
  }
}
