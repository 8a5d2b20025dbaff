/*
 * Wraps a query result as an SQLJ named iterator with one typed accessor per column. Construction
 * resolves each column name to its index once. Every accessor then reads that index from the row
 * the base iterator's next() has made current. Integer columns are read with getIntNoNull. Text
 * and timestamp columns come back as objects that may be null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter130
  extends ResultSetIterImpl
  implements NamedIterator
{
  /**
   * SQLJ reads this constant as the iterator's holdability; true asks that the cursor stay open
   * across a commit.
   */
  public static final boolean holdability = true;
  /**
   * These indexes hold 0 until the constructor body assigns them, so no accessor gives a valid
   * read before construction finishes.
   */
  private int PROGNAMENdx;
  private int COLLIDNdx;
  private int SECTNONdx;
  private int CACHED_TSNdx;
  private int SCHEMANdx;
  private int BIND_QUALIFIERNdx;
  private int CURSQLIDNdx;
  private int BIND_DYNRLNdx;
  private int LENGTHNdx;
  private int STMT_TRUNCATEDNdx;
  private int EXCEPTION_COUNTNdx;
  private int EXCEPTION_TYPENdx;
  private int ROW_TYPENdx;
  private int REASONNdx;
  
  public int STMT_RUNTIME_INFO_ID()
    throws SQLException
  {
    // getIntNoNull is the SQLJ runtime's non-nullable getter, so a NULL in this column is raised
    // as an SQLException rather than returned as 0.
    return this.resultSet.getIntNoNull(this.STMT_RUNTIME_INFO_IDNdx);
  }
  
  /**
   * This field initializer runs right after super(...) returns in either constructor, so resultSet
   * is already attached when findColumn is called.
   */
  private int STMT_RUNTIME_INFO_IDNdx = findColumn("STMT_RUNTIME_INFO_ID");
  
  public int REASON()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.REASONNdx);
  }
  
  public int ROW_TYPE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.ROW_TYPENdx);
  }
  
  public int EXCEPTION_TYPE()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.EXCEPTION_TYPENdx);
  }
  
  public int EXCEPTION_COUNT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.EXCEPTION_COUNTNdx);
  }
  
  public String STMT_TRUNCATED()
    throws SQLException
  {
    // A NULL column yields null here, so callers must check before using the value.
    return this.resultSet.getString(this.STMT_TRUNCATEDNdx);
  }
  
  public int LENGTH()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.LENGTHNdx);
  }
  
  public String BIND_DYNRL()
    throws SQLException
  {
    return this.resultSet.getString(this.BIND_DYNRLNdx);
  }
  
  public String CURSQLID()
    throws SQLException
  {
    return this.resultSet.getString(this.CURSQLIDNdx);
  }
  
  public String BIND_QUALIFIER()
    throws SQLException
  {
    return this.resultSet.getString(this.BIND_QUALIFIERNdx);
  }
  
  public String SCHEMA()
    throws SQLException
  {
    return this.resultSet.getString(this.SCHEMANdx);
  }
  
  public Timestamp CACHED_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.CACHED_TSNdx);
  }
  
  public int SECTNO()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.SECTNONdx);
  }
  
  public String COLLID()
    throws SQLException
  {
    return this.resultSet.getString(this.COLLIDNdx);
  }
  
  public String PROGNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.PROGNAMENdx);
  }
  
  public WCCV9Iter130(RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    

    // Each name is looked up once so the per-row accessors do a plain indexed read; the lookups
    // are independent, so their order does not matter.
    this.REASONNdx = findColumn("REASON");
    this.ROW_TYPENdx = findColumn("ROW_TYPE");
    this.EXCEPTION_TYPENdx = findColumn("EXCEPTION_TYPE");
    this.EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    this.STMT_TRUNCATEDNdx = findColumn("STMT_TRUNCATED");
    this.LENGTHNdx = findColumn("LENGTH");
    this.BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    this.CURSQLIDNdx = findColumn("CURSQLID");
    this.BIND_QUALIFIERNdx = findColumn("BIND_QUALIFIER");
    this.SCHEMANdx = findColumn("SCHEMA");
    this.CACHED_TSNdx = findColumn("CACHED_TS");
    this.SECTNONdx = findColumn("SECTNO");
    this.COLLIDNdx = findColumn("COLLID");
    this.PROGNAMENdx = findColumn("PROGNAME");
  }
  
  public WCCV9Iter130(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // The lookups match the one-argument constructor and must be kept in step with it; only
    // fetchSize and maxRows, which go to the base iterator, differ.
    super(resultSet, fetchSize, maxRows);
    

    this.REASONNdx = findColumn("REASON");
    this.ROW_TYPENdx = findColumn("ROW_TYPE");
    this.EXCEPTION_TYPENdx = findColumn("EXCEPTION_TYPE");
    this.EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    this.STMT_TRUNCATEDNdx = findColumn("STMT_TRUNCATED");
    this.LENGTHNdx = findColumn("LENGTH");
    this.BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    this.CURSQLIDNdx = findColumn("CURSQLID");
    this.BIND_QUALIFIERNdx = findColumn("BIND_QUALIFIER");
    this.SCHEMANdx = findColumn("SCHEMA");
    this.CACHED_TSNdx = findColumn("CACHED_TS");
    this.SECTNONdx = findColumn("SECTNO");
    this.COLLIDNdx = findColumn("COLLID");
    this.PROGNAMENdx = findColumn("PROGNAME");
  }
}
