/*
 * Carries a full statement-instance description through a named SQLJ iterator: id, last explain
 * time, schema, text as both String and Clob, type, path schemas, dynamic rules, current SQL id,
 * bind time, query number, bind owner and explain option, plus the cached-statement id and
 * timestamp and the package name, collection and version. Each constructor resolves all eighteen
 * column positions by name up front. Every accessor then reads the current row at its cached
 * position, so columns may come in any order, but each name must be present.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter26 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  public WCCV10Iter26(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    SCHEMANdx = findColumn("SCHEMA");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    TYPENdx = findColumn("TYPE");
    PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
    DYNAMICRULESNdx = findColumn("DYNAMICRULES");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_TIMENdx = findColumn("BIND_TIME");
    QUERYNONdx = findColumn("QUERYNO");
    BIND_OWNERNdx = findColumn("BIND_OWNER");
    BIND_EXPLAIN_OPTIONNdx = findColumn("BIND_EXPLAIN_OPTION");
    STMT_IDNdx = findColumn("STMT_ID");
    CACHED_TSNdx = findColumn("CACHED_TS");
    PKGNAMENdx = findColumn("PKGNAME");
    COLLIDNdx = findColumn("COLLID");
    VERSIONNdx = findColumn("VERSION");
  }

  public WCCV10Iter26(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    // Fetch size and row cap go to the superclass before the lookups. The lookup list must match
    // the one-argument constructor's so that both paths fill every index.
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    SCHEMANdx = findColumn("SCHEMA");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    TYPENdx = findColumn("TYPE");
    PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
    DYNAMICRULESNdx = findColumn("DYNAMICRULES");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_TIMENdx = findColumn("BIND_TIME");
    QUERYNONdx = findColumn("QUERYNO");
    BIND_OWNERNdx = findColumn("BIND_OWNER");
    BIND_EXPLAIN_OPTIONNdx = findColumn("BIND_EXPLAIN_OPTION");
    STMT_IDNdx = findColumn("STMT_ID");
    CACHED_TSNdx = findColumn("CACHED_TS");
    PKGNAMENdx = findColumn("PKGNAME");
    COLLIDNdx = findColumn("COLLID");
    VERSIONNdx = findColumn("VERSION");
  }

  public int INSTID() throws java.sql.SQLException
  {
    // INSTID, TYPE, QUERYNO and STMT_ID use the no-null int read, so a SQL NULL in any of them
    // throws instead of returning 0.
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  public String SCHEMA() throws java.sql.SQLException
  {
    return resultSet.getString(SCHEMANdx);
  }
  /**
   * TEXT is read as a String, whereas STMT_TEXT_LONG below is read as a Clob handle whose contents
   * are read through its own methods.
   */
  public String TEXT() throws java.sql.SQLException
  {
    return resultSet.getString(TEXTNdx);
  }
  public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException
  {
    // Under JDBC a Clob stays valid at least for the transaction that fetched it, so read its
    // contents before that transaction ends.
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }
  public int TYPE() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(TYPENdx);
  }
  public String PATHSCHEMAS() throws java.sql.SQLException
  {
    return resultSet.getString(PATHSCHEMASNdx);
  }
  public String DYNAMICRULES() throws java.sql.SQLException
  {
    return resultSet.getString(DYNAMICRULESNdx);
  }
  public String CURSQLID() throws java.sql.SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }
  public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(BIND_TIMENdx);
  }
  public int QUERYNO() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(QUERYNONdx);
  }
  public String BIND_OWNER() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_OWNERNdx);
  }
  public String BIND_EXPLAIN_OPTION() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_EXPLAIN_OPTIONNdx);
  }
  public int STMT_ID() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STMT_IDNdx);
  }
  public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException
  {
    // CACHED_TS, like the other timestamps and the String columns, returns null for SQL NULL.
    return resultSet.getTimestamp(CACHED_TSNdx);
  }
  public String PKGNAME() throws java.sql.SQLException
  {
    return resultSet.getString(PKGNAMENdx);
  }
  public String COLLID() throws java.sql.SQLException
  {
    return resultSet.getString(COLLIDNdx);
  }
  public String VERSION() throws java.sql.SQLException
  {
    return resultSet.getString(VERSIONNdx);
  }
  private int INSTIDNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int SCHEMANdx;
  private int TEXTNdx;
  private int STMT_TEXT_LONGNdx;
  private int TYPENdx;
  private int PATHSCHEMASNdx;
  private int DYNAMICRULESNdx;
  private int CURSQLIDNdx;
  private int BIND_TIMENdx;
  private int QUERYNONdx;
  private int BIND_OWNERNdx;
  private int BIND_EXPLAIN_OPTIONNdx;
  private int STMT_IDNdx;
  private int CACHED_TSNdx;
  private int PKGNAMENdx;
  private int COLLIDNdx;
  private int VERSIONNdx;
  /**
   * Marks the cursor holdable across commits.
   */
  public static final boolean holdability = true;
}
