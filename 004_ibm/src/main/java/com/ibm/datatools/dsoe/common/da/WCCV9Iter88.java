/*
 * Wraps a result set as an SQLJ named iterator over 15 columns of the current row: seven ints,
 * seven strings and one timestamp. Both constructors resolve every column name to an index once
 * and keep it in a private field, and each accessor reads that index from the row the inherited
 * next() moved to. Int columns use the no-null getter, while the String and Timestamp accessors
 * use plain getters and so can return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Timestamp;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter88 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
  /**
   * Resolves all 15 names right after the superclass takes the result set; findColumn throws an
   * SQLException if the query's select list lacks any of them, so this list must match the query.
   */
  public WCCV9Iter88(RTResultSet resultSet) throws java.sql.SQLException {
    super(resultSet);
    STMT_RUNTIME_INFO_IDNdx = findColumn("STMT_RUNTIME_INFO_ID");
    REASONNdx = findColumn("REASON");
    ROW_TYPENdx = findColumn("ROW_TYPE");
    EXCEPTION_TYPENdx = findColumn("EXCEPTION_TYPE");
    EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    STMT_TRUNCATEDNdx = findColumn("STMT_TRUNCATED");
    LENGTHNdx = findColumn("LENGTH");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_QUALIFIERNdx = findColumn("BIND_QUALIFIER");
    SCHEMANdx = findColumn("SCHEMA");
    CACHED_TSNdx = findColumn("CACHED_TS");
    SECTNONdx = findColumn("SECTNO");
    COLLIDNdx = findColumn("COLLID");
    PROGNAMENdx = findColumn("PROGNAME");
  }

  /**
   * Resolves the same columns as the one-argument constructor and also passes fetchSize and
   * maxRows to the superclass; keep both column lists identical when changing either.
   */
  public WCCV9Iter88(RTResultSet resultSet, int fetchSize, int maxRows)
      throws java.sql.SQLException {
    super(resultSet, fetchSize, maxRows);
    STMT_RUNTIME_INFO_IDNdx = findColumn("STMT_RUNTIME_INFO_ID");
    REASONNdx = findColumn("REASON");
    ROW_TYPENdx = findColumn("ROW_TYPE");
    EXCEPTION_TYPENdx = findColumn("EXCEPTION_TYPE");
    EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    STMT_TRUNCATEDNdx = findColumn("STMT_TRUNCATED");
    LENGTHNdx = findColumn("LENGTH");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_QUALIFIERNdx = findColumn("BIND_QUALIFIER");
    SCHEMANdx = findColumn("SCHEMA");
    CACHED_TSNdx = findColumn("CACHED_TS");
    SECTNONdx = findColumn("SECTNO");
    COLLIDNdx = findColumn("COLLID");
    PROGNAMENdx = findColumn("PROGNAME");
  }

  /**
   * Reads through getIntNoNull because an int return cannot represent SQL NULL; the other six int
   * accessors do the same.
   */
  public int STMT_RUNTIME_INFO_ID() throws java.sql.SQLException {
    return resultSet.getIntNoNull(STMT_RUNTIME_INFO_IDNdx);
  }

  public int REASON() throws java.sql.SQLException {
    return resultSet.getIntNoNull(REASONNdx);
  }

  public int ROW_TYPE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(ROW_TYPENdx);
  }

  public int EXCEPTION_TYPE() throws java.sql.SQLException {
    return resultSet.getIntNoNull(EXCEPTION_TYPENdx);
  }

  public int EXCEPTION_COUNT() throws java.sql.SQLException {
    return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
  }

  /**
   * STMT_TRUNCATED is read as a String, not a boolean, and can be null when the column holds SQL
   * NULL.
   */
  public String STMT_TRUNCATED() throws java.sql.SQLException {
    return resultSet.getString(STMT_TRUNCATEDNdx);
  }

  public int LENGTH() throws java.sql.SQLException {
    return resultSet.getIntNoNull(LENGTHNdx);
  }

  public String BIND_DYNRL() throws java.sql.SQLException {
    return resultSet.getString(BIND_DYNRLNdx);
  }

  public String CURSQLID() throws java.sql.SQLException {
    return resultSet.getString(CURSQLIDNdx);
  }

  public String BIND_QUALIFIER() throws java.sql.SQLException {
    return resultSet.getString(BIND_QUALIFIERNdx);
  }

  public String SCHEMA() throws java.sql.SQLException {
    return resultSet.getString(SCHEMANdx);
  }

  /**
   * The only timestamp column here; it can come back null for SQL NULL.
   */
  public Timestamp CACHED_TS() throws java.sql.SQLException {
    return resultSet.getTimestamp(CACHED_TSNdx);
  }

  public int SECTNO() throws java.sql.SQLException {
    return resultSet.getIntNoNull(SECTNONdx);
  }

  public String COLLID() throws java.sql.SQLException {
    return resultSet.getString(COLLIDNdx);
  }

  public String PROGNAME() throws java.sql.SQLException {
    return resultSet.getString(PROGNAMENdx);
  }

  public static final boolean holdability = true;

  /**
   * Column positions cached at construction; their declaration order plays no part, since each is
   * looked up by name.
   */
  private int STMT_RUNTIME_INFO_IDNdx;

  private int REASONNdx;

  private int ROW_TYPENdx;

  private int EXCEPTION_TYPENdx;

  private int EXCEPTION_COUNTNdx;

  private int STMT_TRUNCATEDNdx;

  private int LENGTHNdx;

  private int BIND_DYNRLNdx;

  private int CURSQLIDNdx;

  private int BIND_QUALIFIERNdx;

  private int SCHEMANdx;

  private int CACHED_TSNdx;

  private int SECTNONdx;

  private int COLLIDNdx;

  private int PROGNAMENdx;

}
