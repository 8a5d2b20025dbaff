/*
 * Maps each row of a twenty-five-column result set to typed accessors. Both constructors resolve
 * every label to a position with findColumn, and each accessor then reads that position from the
 * row the inherited next() last reached. Most columns are returned as String or Timestamp, which
 * give null for SQL NULL, while INSTID and SECTNOI are read as primitive int. STMT_TEXT_LONG is
 * handed back as a Clob object instead of text. The cursor is declared holdable, so it stays open
 * across commits.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter62 extends ResultSetIterImpl implements NamedIterator {
  /**
   * Every Ndx field is the 1-based column position found for its label, e.g. INSTIDNdx is 1 if
   * INSTID heads the select list. The values are set only in the constructors.
   */
  private int INSTIDNdx;
  private int QUALIFIERNdx;
  private int TEXTNdx;
  private int STMT_TEXT_LONGNdx;
  private int LITERALSNdx;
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
  private int BIND_DEGRENdx;
  private int BIND_SQLRLNdx;
  private int BIND_CHOLDNdx;
  private int CACHED_TSNdx;
  private int LAST_UPDATE_TSNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int STMT_TOKENNdx;
  private int GROUP_MEMBERNdx;
  private int LITERAL_REPLNdx;
  public static final boolean holdability = true;

  /**
   * If any of the twenty-five labels is missing, findColumn throws SQLException here and the
   * caller gets no iterator.
   */
  public WCCV10Iter62(RTResultSet rtResultSet) throws SQLException {
    super(rtResultSet);
    this.INSTIDNdx = this.findColumn("INSTID");
    this.QUALIFIERNdx = this.findColumn("QUALIFIER");
    this.TEXTNdx = this.findColumn("TEXT");
    this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
    this.LITERALSNdx = this.findColumn("LITERALS");
    this.PLANNAMENdx = this.findColumn("PLANNAME");
    this.COLLIDNdx = this.findColumn("COLLID");
    this.PKGNAMENdx = this.findColumn("PKGNAME");
    this.VERSIONNdx = this.findColumn("VERSION");
    this.SECTNOINdx = this.findColumn("SECTNOI");
    this.REOPTNdx = this.findColumn("REOPT");
    this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
    this.CURSQLIDNdx = this.findColumn("CURSQLID");
    this.BIND_ISONdx = this.findColumn("BIND_ISO");
    this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
    this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
    this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
    this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
    this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
    this.CACHED_TSNdx = this.findColumn("CACHED_TS");
    this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
    this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
    this.STMT_TOKENNdx = this.findColumn("STMT_TOKEN");
    this.GROUP_MEMBERNdx = this.findColumn("GROUP_MEMBER");
    this.LITERAL_REPLNdx = this.findColumn("LITERAL_REPL");
  }

  /**
   * Makes the same lookups as the one-argument constructor, and fetchSize and maxRows go unchanged
   * to ResultSetIterImpl.
   */
  public WCCV10Iter62(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
    super(rtResultSet, fetchSize, maxRows);
    this.INSTIDNdx = this.findColumn("INSTID");
    this.QUALIFIERNdx = this.findColumn("QUALIFIER");
    this.TEXTNdx = this.findColumn("TEXT");
    this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
    this.LITERALSNdx = this.findColumn("LITERALS");
    this.PLANNAMENdx = this.findColumn("PLANNAME");
    this.COLLIDNdx = this.findColumn("COLLID");
    this.PKGNAMENdx = this.findColumn("PKGNAME");
    this.VERSIONNdx = this.findColumn("VERSION");
    this.SECTNOINdx = this.findColumn("SECTNOI");
    this.REOPTNdx = this.findColumn("REOPT");
    this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
    this.CURSQLIDNdx = this.findColumn("CURSQLID");
    this.BIND_ISONdx = this.findColumn("BIND_ISO");
    this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
    this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
    this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
    this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
    this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
    this.CACHED_TSNdx = this.findColumn("CACHED_TS");
    this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
    this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
    this.STMT_TOKENNdx = this.findColumn("STMT_TOKEN");
    this.GROUP_MEMBERNdx = this.findColumn("GROUP_MEMBER");
    this.LITERAL_REPLNdx = this.findColumn("LITERAL_REPL");
  }

  /**
   * Read with getIntNoNull, so a NULL INSTID makes the SQLJ runtime throw an SQLException rather
   * than return 0.
   */
  public int INSTID() throws SQLException {
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public String QUALIFIER() throws SQLException {
    return this.resultSet.getString(this.QUALIFIERNdx);
  }

  /**
   * TEXT and STMT_TEXT_LONG are separate columns. This one is read as a String and is null when
   * NULL.
   */
  public String TEXT() throws SQLException {
    return this.resultSet.getString(this.TEXTNdx);
  }

  /**
   * Returns the Clob object, not its characters, and null when the column is NULL. Callers read
   * the text through it, for example with getSubString(1, (int) clob.length()) for the whole
   * value.
   */
  public Clob STMT_TEXT_LONG() throws SQLException {
    return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
  }

  public String LITERALS() throws SQLException {
    return this.resultSet.getString(this.LITERALSNdx);
  }

  public String PLANNAME() throws SQLException {
    return this.resultSet.getString(this.PLANNAMENdx);
  }

  public String COLLID() throws SQLException {
    return this.resultSet.getString(this.COLLIDNdx);
  }

  public String PKGNAME() throws SQLException {
    return this.resultSet.getString(this.PKGNAMENdx);
  }

  public String VERSION() throws SQLException {
    return this.resultSet.getString(this.VERSIONNdx);
  }

  /**
   * This is the second int column, and like INSTID, a NULL here raises an SQLException instead of
   * yielding 0.
   */
  public int SECTNOI() throws SQLException {
    return this.resultSet.getIntNoNull(this.SECTNOINdx);
  }

  public String REOPT() throws SQLException {
    return this.resultSet.getString(this.REOPTNdx);
  }

  public String PRIMAUTH() throws SQLException {
    return this.resultSet.getString(this.PRIMAUTHNdx);
  }

  public String CURSQLID() throws SQLException {
    return this.resultSet.getString(this.CURSQLIDNdx);
  }

  public String BIND_ISO() throws SQLException {
    return this.resultSet.getString(this.BIND_ISONdx);
  }

  public String BIND_CDATA() throws SQLException {
    return this.resultSet.getString(this.BIND_CDATANdx);
  }

  public String BIND_DYNRL() throws SQLException {
    return this.resultSet.getString(this.BIND_DYNRLNdx);
  }

  public String BIND_DEGRE() throws SQLException {
    return this.resultSet.getString(this.BIND_DEGRENdx);
  }

  public String BIND_SQLRL() throws SQLException {
    return this.resultSet.getString(this.BIND_SQLRLNdx);
  }

  public String BIND_CHOLD() throws SQLException {
    return this.resultSet.getString(this.BIND_CHOLDNdx);
  }

  /**
   * This Timestamp accessor and the two below return null when the stored value is NULL.
   */
  public Timestamp CACHED_TS() throws SQLException {
    return this.resultSet.getTimestamp(this.CACHED_TSNdx);
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException {
    return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
  }

  public Timestamp LAST_EXPLAIN_TS() throws SQLException {
    return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
  }

  public String STMT_TOKEN() throws SQLException {
    return this.resultSet.getString(this.STMT_TOKENNdx);
  }

  public String GROUP_MEMBER() throws SQLException {
    return this.resultSet.getString(this.GROUP_MEMBERNdx);
  }

  /**
   * Last accessor, whose value comes back as a String and is null when the column is NULL.
   */
  public String LITERAL_REPL() throws SQLException {
    return this.resultSet.getString(this.LITERAL_REPLNdx);
  }
}
