/*
 * Reads per-table-space rows that carry database and space names, reference counts, cardinality,
 * page count, a statistics timestamp and two text flags. Both constructors cache all nine column
 * indexes by name. Each getter then reads the current row at its cached index, so callers advance
 * with next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WSAIter5 extends ResultSetIterImpl implements NamedIterator {

  /**
   * The SQLJ runtime reads this flag to make the cursor holdable, so it stays open across commits.
   */
  public final static boolean holdability= true;

  private int DBNAMENdx;

  private int TSNAMENdx;

  private int REFCOUNTNdx;

  private int WEIGHTEDREFCOUNTNdx;

  private int CARDINALITYNdx;

  private int PAGESNdx;

  private int STATSTIMENdx;

  private int CONFLICTINGNdx;

  private int PARTITIONSNdx;

  /**
   * Lookup by name makes the query's column order irrelevant. A missing column makes findColumn
   * throw, so construction fails.
   */
  public WSAIter5(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    DBNAMENdx = findColumn("DBNAME");
    TSNAMENdx = findColumn("TSNAME");
    REFCOUNTNdx = findColumn("REFCOUNT");
    WEIGHTEDREFCOUNTNdx = findColumn("WEIGHTEDREFCOUNT");
    CARDINALITYNdx = findColumn("CARDINALITY");
    PAGESNdx = findColumn("PAGES");
    STATSTIMENdx = findColumn("STATSTIME");
    CONFLICTINGNdx = findColumn("CONFLICTING");
    PARTITIONSNdx = findColumn("PARTITIONS");
  }

  /**
   * Performs the same lookups, and passes fetchSize and maxRows to the base iterator.
   */
  public WSAIter5(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    DBNAMENdx = findColumn("DBNAME");
    TSNAMENdx = findColumn("TSNAME");
    REFCOUNTNdx = findColumn("REFCOUNT");
    WEIGHTEDREFCOUNTNdx = findColumn("WEIGHTEDREFCOUNT");
    CARDINALITYNdx = findColumn("CARDINALITY");
    PAGESNdx = findColumn("PAGES");
    STATSTIMENdx = findColumn("STATSTIME");
    CONFLICTINGNdx = findColumn("CONFLICTING");
    PARTITIONSNdx = findColumn("PARTITIONS");
  }

  public String DBNAME() throws SQLException {
    return resultSet.getString(DBNAMENdx);
  }

  public String TSNAME() throws SQLException {
    return resultSet.getString(TSNAMENdx);
  }

  /**
   * Throws an SQLException on NULL instead of returning 0.
   */
  public int REFCOUNT() throws SQLException {
    return resultSet.getIntNoNull(REFCOUNTNdx);
  }

  /**
   * The weighted count, cardinality and pages getters all return doubles and throw on NULL rather
   * than yielding 0.0.
   */
  public double WEIGHTEDREFCOUNT() throws SQLException {
    return resultSet.getDoubleNoNull(WEIGHTEDREFCOUNTNdx);
  }

  public double CARDINALITY() throws SQLException {
    return resultSet.getDoubleNoNull(CARDINALITYNdx);
  }

  public double PAGES() throws SQLException {
    return resultSet.getDoubleNoNull(PAGESNdx);
  }

  /**
   * A NULL statistics time comes back as a null Timestamp.
   */
  public Timestamp STATSTIME() throws SQLException {
    return resultSet.getTimestamp(STATSTIMENdx);
  }

  /**
   * Text columns such as this one and PARTITIONS return null for NULL values.
   */
  public String CONFLICTING() throws SQLException {
    return resultSet.getString(CONFLICTINGNdx);
  }

  public String PARTITIONS() throws SQLException {
    return resultSet.getString(PARTITIONSNdx);
  }
}
