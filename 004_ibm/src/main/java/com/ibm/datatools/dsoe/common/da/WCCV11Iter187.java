/*
 * Named iterator over a wide 26-column row from a SQLJ runtime result set, mixing int, String and
 * Timestamp columns. Each constructor resolves every column name to an index before the first row
 * is read, storing them in the private index fields. Each accessor then does a single positional
 * read from the current row, so callers must advance with the inherited next() before calling any
 * of them. String and Timestamp columns pass NULL through as null, while int columns cannot.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter187 extends ResultSetIterImpl implements NamedIterator {
  /**
   * Public constant that SQLJ treats as this iterator's holdability setting; true marks the cursor
   * as holdable across commits.
   */
  public static final boolean holdability = true;

  /**
   * Each index field holds the JDBC position of the column it is named after. It is set once per
   * constructor and only read afterwards.
   */
  private int STMT_TEXT_IDNdx;

  private int TRANS_TIDNdx;

  private int LITERALSNdx;

  private int PERMANENTNdx;

  private int PLANNAMENdx;

  private int COLLIDNdx;

  private int PKGNAMENdx;

  private int VERSIONNdx;

  private int SECTNOINdx;

  private int REOPTNdx;

  private int PRIMAUTHNdx;

  private int CURSQLIDNdx;

  private int BIND_ISONdx;

  private int BIND_CDATANdx;

  private int BIND_DYNRLNdx;

  private int BIND_DEGREENdx;

  private int BIND_SQLRLNdx;

  private int BIND_CHOLDNdx;

  private int CACHED_TSNdx;

  private int LAST_UPDATE_TSNdx;

  private int LAST_EXPLAIN_TSNdx;

  private int EXPLAIN_STATUSNdx;

  private int STMT_TOKENNdx;

  private int GROUP_MEMBERNdx;

  private int LITERAL_REPLNdx;

  private int INSTIDNdx;

  /**
   * Looks up all 26 names. The lookups are independent, so their order is free, but if findColumn
   * rejects any name the SQLException escapes and no iterator is built.
   */
  public WCCV11Iter187(final sqlj.runtime.profile.RTResultSet resultSet) throws SQLException {
    super(resultSet);
    INSTIDNdx = findColumn("INSTID");
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    TRANS_TIDNdx = findColumn("TRANS_TID");
    LITERALSNdx = findColumn("LITERALS");
    PERMANENTNdx = findColumn("PERMANENT");
    PLANNAMENdx = findColumn("PLANNAME");
    COLLIDNdx = findColumn("COLLID");
    PKGNAMENdx = findColumn("PKGNAME");
    VERSIONNdx = findColumn("VERSION");
    SECTNOINdx = findColumn("SECTNOI");
    REOPTNdx = findColumn("REOPT");
    PRIMAUTHNdx = findColumn("PRIMAUTH");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_ISONdx = findColumn("BIND_ISO");
    BIND_CDATANdx = findColumn("BIND_CDATA");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    BIND_DEGREENdx = findColumn("BIND_DEGREE");
    BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
    STMT_TOKENNdx = findColumn("STMT_TOKEN");
    GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    LITERAL_REPLNdx = findColumn("LITERAL_REPL");
  }

  /**
   * Runs the same lookups after giving fetchSize and maxRows to the superclass. A column added to
   * only one constructor would keep index 0 when the other constructor is used.
   */
  public WCCV11Iter187(final sqlj.runtime.profile.RTResultSet resultSet, final int fetchSize,
      final int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    TRANS_TIDNdx = findColumn("TRANS_TID");
    LITERALSNdx = findColumn("LITERALS");
    PERMANENTNdx = findColumn("PERMANENT");
    PLANNAMENdx = findColumn("PLANNAME");
    COLLIDNdx = findColumn("COLLID");
    PKGNAMENdx = findColumn("PKGNAME");
    VERSIONNdx = findColumn("VERSION");
    SECTNOINdx = findColumn("SECTNOI");
    REOPTNdx = findColumn("REOPT");
    PRIMAUTHNdx = findColumn("PRIMAUTH");
    CURSQLIDNdx = findColumn("CURSQLID");
    BIND_ISONdx = findColumn("BIND_ISO");
    BIND_CDATANdx = findColumn("BIND_CDATA");
    BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    BIND_DEGREENdx = findColumn("BIND_DEGREE");
    BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
    STMT_TOKENNdx = findColumn("STMT_TOKEN");
    GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
    LITERAL_REPLNdx = findColumn("LITERAL_REPL");
  }

  public int INSTID() throws SQLException {
    // getIntNoNull cannot pass a NULL through the primitive int, so an SQL NULL in INSTID raises
    // SQLException instead of reading as 0. The other int accessors behave the same way.
    return resultSet.getIntNoNull(INSTIDNdx);
  }

  public int STMT_TEXT_ID() throws SQLException {
    // Like INSTID, a NULL STMT_TEXT_ID throws rather than defaulting.
    return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
  }

  public int TRANS_TID() throws SQLException {
    return resultSet.getIntNoNull(TRANS_TIDNdx);
  }

  public String LITERALS() throws SQLException {
    // String accessors such as this one return null for an SQL NULL value.
    return resultSet.getString(LITERALSNdx);
  }

  public String PERMANENT() throws SQLException {
    return resultSet.getString(PERMANENTNdx);
  }

  public String PLANNAME() throws SQLException {
    return resultSet.getString(PLANNAMENdx);
  }

  public String COLLID() throws SQLException {
    return resultSet.getString(COLLIDNdx);
  }

  public String PKGNAME() throws SQLException {
    return resultSet.getString(PKGNAMENdx);
  }

  public String VERSION() throws SQLException {
    return resultSet.getString(VERSIONNdx);
  }

  public int SECTNOI() throws SQLException {
    // SECTNOI is read as an int, so it follows the same no-null rule as INSTID.
    return resultSet.getIntNoNull(SECTNOINdx);
  }

  public String REOPT() throws SQLException {
    return resultSet.getString(REOPTNdx);
  }

  public String PRIMAUTH() throws SQLException {
    return resultSet.getString(PRIMAUTHNdx);
  }

  public String CURSQLID() throws SQLException {
    return resultSet.getString(CURSQLIDNdx);
  }

  public String BIND_ISO() throws SQLException {
    return resultSet.getString(BIND_ISONdx);
  }

  public String BIND_CDATA() throws SQLException {
    return resultSet.getString(BIND_CDATANdx);
  }

  public String BIND_DYNRL() throws SQLException {
    return resultSet.getString(BIND_DYNRLNdx);
  }

  public String BIND_DEGREE() throws SQLException {
    return resultSet.getString(BIND_DEGREENdx);
  }

  public String BIND_SQLRL() throws SQLException {
    return resultSet.getString(BIND_SQLRLNdx);
  }

  public String BIND_CHOLD() throws SQLException {
    return resultSet.getString(BIND_CHOLDNdx);
  }

  public Timestamp CACHED_TS() throws SQLException {
    // Timestamp accessors return null when the column is NULL.
    return resultSet.getTimestamp(CACHED_TSNdx);
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

  public Timestamp LAST_EXPLAIN_TS() throws SQLException {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }

  public int EXPLAIN_STATUS() throws SQLException {
    // EXPLAIN_STATUS is an int read with the no-null getter, so a row whose status is NULL makes
    // this call throw.
    return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
  }

  public String STMT_TOKEN() throws SQLException {
    return resultSet.getString(STMT_TOKENNdx);
  }

  public String GROUP_MEMBER() throws SQLException {
    return resultSet.getString(GROUP_MEMBERNdx);
  }

  public String LITERAL_REPL() throws SQLException {
    return resultSet.getString(LITERAL_REPLNdx);
  }
}
