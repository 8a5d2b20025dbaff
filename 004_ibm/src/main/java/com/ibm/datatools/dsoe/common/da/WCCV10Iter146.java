/*
 * Reads rows of a 44-column result set through an SQLJ named iterator: an INSTID key, text and
 * bind columns, three timestamps, a block of STAT_ counters and timings, EXCEPTION_COUNT and
 * PERMANENT. Each constructor resolves all 44 column positions by name into the index fields, so a
 * row is read by calling next() and then the accessors, which just pass the stored position to the
 * matching typed getter on the underlying result set.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter146 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator 
{
  /**
   * Marks the iterator's cursor as holdable, which under JDBC holdability means it stays open
   * across a commit; the other iterators here carry the same flag.
   */
  public static final boolean holdability = true;
  /**
   * Each holds the position findColumn returned for its column; JDBC positions start at 1, so both
   * constructors must assign every one of these fields.
   */
  private int INSTIDNdx,QUALIFIERNdx,TEXTNdx,STMT_TEXT_LONGNdx,LITERALSNdx,PLANNAMENdx,COLLIDNdx,PKGNAMENdx,VERSIONNdx,SECTNOINdx,REOPTNdx,PRIMAUTHNdx,CURSQLIDNdx,BIND_ISONdx,BIND_CDATANdx,BIND_DYNRLNdx,BIND_DEGRENdx,BIND_SQLRLNdx,BIND_CHOLDNdx,CACHED_TSNdx,LAST_UPDATE_TSNdx,LAST_EXPLAIN_TSNdx,STAT_EXECNdx,STAT_GPAGNdx,STAT_SYNRNdx,STAT_WRITNdx,STAT_EROWNdx,STAT_PROWNdx,STAT_SORTNdx,STAT_INDXNdx,STAT_RSCNNdx,STAT_PGRPNdx,STAT_ELAPNdx,STAT_CPUNdx,STAT_SUS_SYNIONdx,STAT_SUS_LOCKNdx,STAT_SUS_SWITNdx,STAT_SUS_GLCKNdx,STAT_SUS_OTHRNdx,STAT_SUS_OTHWNdx,STAT_RIDLIMTNdx,STAT_RIDSTORNdx,EXCEPTION_COUNTNdx,PERMANENTNdx;

  /**
   * Resolves all 44 names up front; if any column is absent from the result set, findColumn throws
   * an SQLException and no iterator is created.
   */
  public WCCV10Iter146(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
  {
    // The super call must come first, both by Java's rules and because findColumn resolves names
    // against the result set the superclass now holds.
    super(resultSet);
    // INSTID is resolved first, matching its place in the field list; the order of these calls
    // does not change the result, since each lookup is by name.
    INSTIDNdx = findColumn("INSTID");
    QUALIFIERNdx = findColumn("QUALIFIER");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    LITERALSNdx = findColumn("LITERALS");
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
    BIND_DEGRENdx = findColumn("BIND_DEGRE");
    BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    STAT_EXECNdx = findColumn("STAT_EXEC");
    STAT_GPAGNdx = findColumn("STAT_GPAG");
    STAT_SYNRNdx = findColumn("STAT_SYNR");
    STAT_WRITNdx = findColumn("STAT_WRIT");
    STAT_EROWNdx = findColumn("STAT_EROW");
    STAT_PROWNdx = findColumn("STAT_PROW");
    STAT_SORTNdx = findColumn("STAT_SORT");
    STAT_INDXNdx = findColumn("STAT_INDX");
    STAT_RSCNNdx = findColumn("STAT_RSCN");
    STAT_PGRPNdx = findColumn("STAT_PGRP");
    STAT_ELAPNdx = findColumn("STAT_ELAP");
    STAT_CPUNdx = findColumn("STAT_CPU");
    STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
    STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
    STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
    STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
    STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
    STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
    STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
    STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
    EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    PERMANENTNdx = findColumn("PERMANENT");
  }

  /**
   * Same lookups as the one-argument form, after passing fetchSize and maxRows to the superclass;
   * a column added to or dropped from the query must be changed in both constructors and in the
   * field list.
   */
  public WCCV10Iter146(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
  {
    super(resultSet, fetchSize, maxRows);
    INSTIDNdx = findColumn("INSTID");
    QUALIFIERNdx = findColumn("QUALIFIER");
    TEXTNdx = findColumn("TEXT");
    STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
    LITERALSNdx = findColumn("LITERALS");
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
    BIND_DEGRENdx = findColumn("BIND_DEGRE");
    BIND_SQLRLNdx = findColumn("BIND_SQLRL");
    BIND_CHOLDNdx = findColumn("BIND_CHOLD");
    CACHED_TSNdx = findColumn("CACHED_TS");
    LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
    LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
    STAT_EXECNdx = findColumn("STAT_EXEC");
    STAT_GPAGNdx = findColumn("STAT_GPAG");
    STAT_SYNRNdx = findColumn("STAT_SYNR");
    STAT_WRITNdx = findColumn("STAT_WRIT");
    STAT_EROWNdx = findColumn("STAT_EROW");
    STAT_PROWNdx = findColumn("STAT_PROW");
    STAT_SORTNdx = findColumn("STAT_SORT");
    STAT_INDXNdx = findColumn("STAT_INDX");
    STAT_RSCNNdx = findColumn("STAT_RSCN");
    STAT_PGRPNdx = findColumn("STAT_PGRP");
    STAT_ELAPNdx = findColumn("STAT_ELAP");
    STAT_CPUNdx = findColumn("STAT_CPU");
    STAT_SUS_SYNIONdx = findColumn("STAT_SUS_SYNIO");
    STAT_SUS_LOCKNdx = findColumn("STAT_SUS_LOCK");
    STAT_SUS_SWITNdx = findColumn("STAT_SUS_SWIT");
    STAT_SUS_GLCKNdx = findColumn("STAT_SUS_GLCK");
    STAT_SUS_OTHRNdx = findColumn("STAT_SUS_OTHR");
    STAT_SUS_OTHWNdx = findColumn("STAT_SUS_OTHW");
    STAT_RIDLIMTNdx = findColumn("STAT_RIDLIMT");
    STAT_RIDSTORNdx = findColumn("STAT_RIDSTOR");
    EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
    PERMANENTNdx = findColumn("PERMANENT");
  }

  /**
   * Accessors read the row the iterator currently sits on, so next() must have returned true
   * first.
   */
  public int INSTID() throws java.sql.SQLException
  {
    // getIntNoNull raises an SQLException when the column is SQL NULL, so callers never see a
    // default 0 in place of a missing INSTID.
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  public String QUALIFIER() throws java.sql.SQLException
  {
    // String columns come back as null for SQL NULL, unlike the int and float accessors.
    return resultSet.getString(QUALIFIERNdx);
  }
  public String TEXT() throws java.sql.SQLException
  {
    return resultSet.getString(TEXTNdx);
  }
  /**
   * Returns a Clob rather than a String; per java.sql.Clob it is valid only within the transaction
   * that produced it, so its content should be read before that transaction ends, even though the
   * cursor itself is holdable.
   */
  public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException
  {
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }
  public String LITERALS() throws java.sql.SQLException
  {
    return resultSet.getString(LITERALSNdx);
  }
  public String PLANNAME() throws java.sql.SQLException
  {
    return resultSet.getString(PLANNAMENdx);
  }
  public String COLLID() throws java.sql.SQLException
  {
    return resultSet.getString(COLLIDNdx);
  }
  public String PKGNAME() throws java.sql.SQLException
  {
    return resultSet.getString(PKGNAMENdx);
  }
  public String VERSION() throws java.sql.SQLException
  {
    return resultSet.getString(VERSIONNdx);
  }
  /**
   * SECTNOI is read as an int and, like INSTID, throws on SQL NULL.
   */
  public int SECTNOI() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(SECTNOINdx);
  }
  public String REOPT() throws java.sql.SQLException
  {
    return resultSet.getString(REOPTNdx);
  }
  public String PRIMAUTH() throws java.sql.SQLException
  {
    return resultSet.getString(PRIMAUTHNdx);
  }
  public String CURSQLID() throws java.sql.SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }
  public String BIND_ISO() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_ISONdx);
  }
  public String BIND_CDATA() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_CDATANdx);
  }
  public String BIND_DYNRL() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_DYNRLNdx);
  }
  public String BIND_DEGRE() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_DEGRENdx);
  }
  public String BIND_SQLRL() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_SQLRLNdx);
  }
  public String BIND_CHOLD() throws java.sql.SQLException
  {
    return resultSet.getString(BIND_CHOLDNdx);
  }
  /**
   * The three timestamp accessors return null for SQL NULL, so callers comparing them must check
   * for null first.
   */
  public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(CACHED_TSNdx);
  }
  public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }
  public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  /**
   * The counters STAT_EXEC through STAT_PGRP, plus STAT_RIDLIMT, STAT_RIDSTOR and EXCEPTION_COUNT,
   * are all read as Java int through getIntNoNull and throw on SQL NULL.
   */
  public int STAT_EXEC() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }
  public int STAT_GPAG() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_GPAGNdx);
  }
  public int STAT_SYNR() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_SYNRNdx);
  }
  public int STAT_WRIT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_WRITNdx);
  }
  public int STAT_EROW() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_EROWNdx);
  }
  public int STAT_PROW() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_PROWNdx);
  }
  public int STAT_SORT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_SORTNdx);
  }
  public int STAT_INDX() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_INDXNdx);
  }
  public int STAT_RSCN() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_RSCNNdx);
  }
  public int STAT_PGRP() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_PGRPNdx);
  }
  /**
   * STAT_ELAP, STAT_CPU and the six STAT_SUS_ values are read as float through getFloatNoNull,
   * which also throws on SQL NULL; float keeps about seven significant decimal digits, so large
   * values lose their low digits, for example 16777217 comes back as 16777216.
   */
  public float STAT_ELAP() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }
  public float STAT_CPU() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }
  public float STAT_SUS_SYNIO() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
  }
  public float STAT_SUS_LOCK() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
  }
  public float STAT_SUS_SWIT() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
  }
  public float STAT_SUS_GLCK() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
  }
  public float STAT_SUS_OTHR() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
  }
  public float STAT_SUS_OTHW() throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
  }
  public int STAT_RIDLIMT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
  }
  public int STAT_RIDSTOR() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDSTORNdx);
  }
  public int EXCEPTION_COUNT() throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
  }
  /**
   * PERMANENT is a String, not a boolean, so callers compare its text; null means SQL NULL.
   */
  public String PERMANENT() throws java.sql.SQLException
  {
    return resultSet.getString(PERMANENTNdx);
  }
}
