/*
 * Named SQLJ iterator over rows of twenty-three columns: five integer ids and counters, fifteen
 * string settings and names, and three timestamps. Each column position is looked up by name once.
 * INSTID is resolved in its field initializer and the rest in whichever constructor runs. Each
 * typed accessor then reads the current row at its stored index. Integer columns go through the
 * NoNull getters, so a SQL NULL there is raised as an exception instead of read as zero. String
 * and Timestamp columns return null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter187
  extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator as holdable, meaning its cursor is declared to stay open across commits.
   */
  public static final boolean holdability = true;
  private int EXPLAIN_STATUSNdx;
  private int LAST_EXPLAIN_TSNdx;
  private int LAST_UPDATE_TSNdx;
  private int CACHED_TSNdx;
  private int BIND_CHOLDNdx;
  private int BIND_SQLRLNdx;
  private int BIND_DEGREENdx;
  private int BIND_DYNRLNdx;
  private int BIND_CDATANdx;
  private int BIND_ISONdx;
  private int CURSQLIDNdx;
  private int PRIMAUTHNdx;
  private int REOPTNdx;
  private int SECTNOINdx;
  private int VERSIONNdx;
  private int PKGNAMENdx;
  private int COLLIDNdx;
  private int PLANNAMENdx;
  private int PERMANENTNdx;
  private int LITERALSNdx;
  private int TRANS_TIDNdx;
  private int STMT_TEXT_IDNdx;
  /**
   * Initialized before either constructor body runs, but only after super(...) has attached the
   * result set that findColumn searches.
   */
  private int INSTIDNdx = findColumn("INSTID");

  public WCCV8CMIter187(RTResultSet resultSet)
    throws SQLException
  {
    // Both constructors repeat the same twenty-two lookups. A column added or renamed here must be
    // changed in both, or the field keeps Java's default index of 0. Any SQLException from
    // findColumn ends construction.
    super(resultSet);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    this.TRANS_TIDNdx = findColumn("TRANS_TID");
    this.LITERALSNdx = findColumn("LITERALS");
    this.PERMANENTNdx = findColumn("PERMANENT");
    this.PLANNAMENdx = findColumn("PLANNAME");
    this.COLLIDNdx = findColumn("COLLID");
    this.PKGNAMENdx = findColumn("PKGNAME");
    this.VERSIONNdx = findColumn("VERSION");
    this.SECTNOINdx = findColumn("SECTNOI");
    this.REOPTNdx = findColumn("REOPT");
    this.PRIMAUTHNdx = findColumn("PRIMAUTH");
    this.CURSQLIDNdx = findColumn("CURSQLID");
    this.BIND_ISONdx = findColumn("BIND_ISO");
    this.BIND_CDATANdx = findColumn("BIND_CDATA");
    this.BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    this.BIND_DEGREENdx = findColumn("BIND_DEGREE");
    this.BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    this.BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    this.CACHED_TSNdx = findColumn("CACHED_TS");
    this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  /**
   * fetchSize and maxRows are forwarded unchanged to the superclass. The lookups that follow
   * mirror the first constructor one for one.
   */
  public WCCV8CMIter187(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException { super(resultSet, fetchSize, maxRows);
    this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    this.TRANS_TIDNdx = findColumn("TRANS_TID");
    this.LITERALSNdx = findColumn("LITERALS");
    this.PERMANENTNdx = findColumn("PERMANENT");
    this.PLANNAMENdx = findColumn("PLANNAME");
    this.COLLIDNdx = findColumn("COLLID");
    this.PKGNAMENdx = findColumn("PKGNAME");
    this.VERSIONNdx = findColumn("VERSION");
    this.SECTNOINdx = findColumn("SECTNOI");
    this.REOPTNdx = findColumn("REOPT");
    this.PRIMAUTHNdx = findColumn("PRIMAUTH");
    this.CURSQLIDNdx = findColumn("CURSQLID");
    this.BIND_ISONdx = findColumn("BIND_ISO");
    this.BIND_CDATANdx = findColumn("BIND_CDATA");
    this.BIND_DYNRLNdx = findColumn("BIND_DYNRL");
    this.BIND_DEGREENdx = findColumn("BIND_DEGREE");
    this.BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    this.BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    this.CACHED_TSNdx = findColumn("CACHED_TS");
    this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
  }

  /**
   * getIntNoNull yields a primitive int, so a NULL INSTID cannot be returned and is reported as an
   * SQLException.
   */
  public int INSTID() throws SQLException {
    return this.resultSet.getIntNoNull(this.INSTIDNdx);
  }

  public int STMT_TEXT_ID() throws SQLException {
    return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
  }

  public int TRANS_TID() throws SQLException {
    return this.resultSet.getIntNoNull(this.TRANS_TIDNdx);
  }

  /**
   * Like every String accessor here, this returns null for SQL NULL, so callers must check before
   * dereferencing.
   */
  public String LITERALS() throws SQLException {
    return this.resultSet.getString(this.LITERALSNdx);
  }

  public String PERMANENT() throws SQLException {
    return this.resultSet.getString(this.PERMANENTNdx);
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
   * SECTNOI is read as a non-null int, like the other integer columns; a NULL section number
   * raises an exception.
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

  public String BIND_DEGREE() throws SQLException {
    return this.resultSet.getString(this.BIND_DEGREENdx);
  }

  public String BIND_SQLRL() throws SQLException {
    return this.resultSet.getString(this.BIND_SQLRLNdx);
  }

  public String BIND_CHOLD() throws SQLException {
    return this.resultSet.getString(this.BIND_CHOLDNdx);
  }

  /**
   * Timestamp accessors return null when the column is SQL NULL, so an absent time needs no
   * special handling here.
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

  /**
   * Also non-null: a missing EXPLAIN_STATUS fails the read instead of appearing as status 0.
   */
  public int EXPLAIN_STATUS() throws SQLException {
    return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
  }
}
