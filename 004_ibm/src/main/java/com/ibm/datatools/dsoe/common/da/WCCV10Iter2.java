/*
 * Walks cached-statement rows (statement id, cached and explain timestamps, hash key, qualifier,
 * bind rule, current SQL id and length) through a named SQLJ iterator. Each constructor maps every
 * column name to its position once. The accessors then read the current row by that position, so
 * callers advance with next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter2 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter2(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    STMT_IDNdx = findColumn("STMT_ID");
    CACHED_TSNdx = findColumn("CACHED_TS");
    EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
    HASHKEYNdx = findColumn("HASHKEY");
    QUALIFIERNdx = findColumn("QUALIFIER");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    CURSQLIDNdx = findColumn("CURSQLID");
    LENGTHNdx = findColumn("LENGTH");
  }

  public WCCV10Iter2(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    STMT_IDNdx = findColumn("STMT_ID");
    CACHED_TSNdx = findColumn("CACHED_TS");
    EXPLAIN_TSNdx = findColumn("EXPLAIN_TS");
    HASHKEYNdx = findColumn("HASHKEY");
    QUALIFIERNdx = findColumn("QUALIFIER");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    CURSQLIDNdx = findColumn("CURSQLID");
    LENGTHNdx = findColumn("LENGTH");
  }

  public int STMT_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STMT_IDNdx);
  }
  public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException
  {
    // Timestamp and String accessors pass SQL NULL through as null, unlike the int accessors,
    // which throw.
    return resultSet.getTimestamp(CACHED_TSNdx);
  }
  public java.sql.Timestamp EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(EXPLAIN_TSNdx);
  }
  public int HASHKEY() throws java.sql.SQLException
  {
    // HASHKEY is read as a plain int, so a NULL here raises an exception rather than returning 0.
    return resultSet.getIntNoNull(HASHKEYNdx);
  }
  public String QUALIFIER() throws java.sql.SQLException
  {
    return resultSet.getString(QUALIFIERNdx);
  }
  public String BIND_DYNRL() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_DYNRLNdx);
  }
  public String CURSQLID() throws java.sql.SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }
  public int LENGTH() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(LENGTHNdx);
  }
  private int STMT_IDNdx;
  private int CACHED_TSNdx;
  private int EXPLAIN_TSNdx;
  private int HASHKEYNdx;
  private int QUALIFIERNdx;
  private int BIND_DYNRLNdx;
  private int CURSQLIDNdx;
  private int LENGTHNdx;
  /**
   * Declared holdable, so the cursor behind this iterator stays open across commits.
   */
  public static final boolean holdability = true;
}
