/*
 * Wraps a query result set as a named iterator over one fixed row shape. The constructors turn
 * each selected column name into a position once and keep it in a private index field, and each
 * accessor then reads the current row through that stored index. A caller advances with next() and
 * then calls accessors, which read whatever row the cursor is on. Int and float columns go through
 * the runtime's no-null getters, while string, timestamp and Clob columns come back as references
 * that can be null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Package-private, so only code in this package can create or read this iterator type.
 */
class WCCV9Iter146 extends ResultSetIterImpl implements NamedIterator {
  /**
   * Marks the cursor as holdable, meaning it is declared to stay open across commits rather than
   * close at the end of a transaction.
   */
  public static final boolean holdability = true;

  /**
   * Resolves all column positions up front so per-row reads skip name lookup; if any lookup
   * throws, the constructor fails and no iterator is produced. INSTIDNdx is already set before
   * this body runs, because Java runs field initializers right after super returns.
   */
  public WCCV9Iter146(sqlj.runtime.profile.RTResultSet resultSet)
    throws SQLException
  {
    super(resultSet);
    // Each lookup maps a name to its position in the result set, e.g. a query selecting INSTID
    // then QUALIFIER gives this field 2; the order of these lines need not match the query's
    // column order.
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
   * Same as the one-argument constructor but also hands fetch size and row cap to the base class.
   * Its lookup list must match the one above, or a column missing here keeps the int default 0 as
   * its index whenever this constructor is used.
   */
  public WCCV9Iter146(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // Java requires the super call first, and the lookups below depend on the result set it
    // stores.
    super(resultSet, fetchSize, maxRows);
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
   * Reads INSTID of the current row as a primitive int; SQL NULL cannot be an int, so the no-null
   * getter raises an SQLException instead of returning 0.
   */
  public int INSTID()
   throws SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }
  /**
   * Unlike the other index fields, this one is filled by its initializer, which runs before either
   * constructor body, so INSTID is resolved under both constructors without appearing in their
   * lists.
   */
  private int INSTIDNdx = findColumn("INSTID");

  /**
   * Reference-typed accessors such as this one return null when the column is SQL NULL, so callers
   * must check before dereferencing.
   */
  public String QUALIFIER()
   throws SQLException
  {
    return resultSet.getString(QUALIFIERNdx);
  }
  private int QUALIFIERNdx;

  public String TEXT()
   throws SQLException
  {
    return resultSet.getString(TEXTNdx);
  }
  private int TEXTNdx;

  /**
   * Returns the STMT_TEXT_LONG column as a Clob handle rather than a String; its text is read
   * through that handle after this call.
   */
  public java.sql.Clob STMT_TEXT_LONG()
   throws SQLException
  {
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }
  private int STMT_TEXT_LONGNdx;

  public String LITERALS()
   throws SQLException
  {
    return resultSet.getString(LITERALSNdx);
  }
  private int LITERALSNdx;

  public String PLANNAME()
   throws SQLException
  {
    return resultSet.getString(PLANNAMENdx);
  }
  private int PLANNAMENdx;

  public String COLLID()
   throws SQLException
  {
    return resultSet.getString(COLLIDNdx);
  }
  private int COLLIDNdx;

  public String PKGNAME()
   throws SQLException
  {
    return resultSet.getString(PKGNAMENdx);
  }
  private int PKGNAMENdx;

  public String VERSION()
   throws SQLException
  {
    return resultSet.getString(VERSIONNdx);
  }
  private int VERSIONNdx;

  /**
   * Like the other int accessors, treats SQL NULL as an error rather than as a default value.
   */
  public int SECTNOI()
   throws SQLException
  {
    return resultSet.getIntNoNull(SECTNOINdx);
  }
  private int SECTNOINdx;

  public String REOPT()
   throws SQLException
  {
    return resultSet.getString(REOPTNdx);
  }
  private int REOPTNdx;

  public String PRIMAUTH()
   throws SQLException
  {
    return resultSet.getString(PRIMAUTHNdx);
  }
  private int PRIMAUTHNdx;

  public String CURSQLID()
   throws SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }
  private int CURSQLIDNdx;

  public String BIND_ISO()
   throws SQLException
  {
    return resultSet.getString(BIND_ISONdx);
  }
  private int BIND_ISONdx;

  public String BIND_CDATA()
   throws SQLException
  {
    return resultSet.getString(BIND_CDATANdx);
  }
  private int BIND_CDATANdx;

  public String BIND_DYNRL()
   throws SQLException
  {
    return resultSet.getString(BIND_DYNRLNdx);
  }
  private int BIND_DYNRLNdx;

  public String BIND_DEGRE()
   throws SQLException
  {
    return resultSet.getString(BIND_DEGRENdx);
  }
  private int BIND_DEGRENdx;

  public String BIND_SQLRL()
   throws SQLException
  {
    return resultSet.getString(BIND_SQLRLNdx);
  }
  private int BIND_SQLRLNdx;

  public String BIND_CHOLD()
   throws SQLException
  {
    return resultSet.getString(BIND_CHOLDNdx);
  }
  private int BIND_CHOLDNdx;

  /**
   * Timestamp columns come back as java.sql.Timestamp and, like the strings, may be null.
   */
  public java.sql.Timestamp CACHED_TS()
   throws SQLException
  {
    return resultSet.getTimestamp(CACHED_TSNdx);
  }
  private int CACHED_TSNdx;

  public java.sql.Timestamp LAST_UPDATE_TS()
   throws SQLException
  {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }
  private int LAST_UPDATE_TSNdx;

  public java.sql.Timestamp LAST_EXPLAIN_TS()
   throws SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }
  private int LAST_EXPLAIN_TSNdx;

  /**
   * Reads only from the current row; before the first successful next(), or after next() returns
   * false, there is no row to read.
   */
  public int STAT_EXEC()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }
  private int STAT_EXECNdx;

  public int STAT_GPAG()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_GPAGNdx);
  }
  private int STAT_GPAGNdx;

  public int STAT_SYNR()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_SYNRNdx);
  }
  private int STAT_SYNRNdx;

  public int STAT_WRIT()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_WRITNdx);
  }
  private int STAT_WRITNdx;

  public int STAT_EROW()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_EROWNdx);
  }
  private int STAT_EROWNdx;

  public int STAT_PROW()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_PROWNdx);
  }
  private int STAT_PROWNdx;

  public int STAT_SORT()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_SORTNdx);
  }
  private int STAT_SORTNdx;

  public int STAT_INDX()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_INDXNdx);
  }
  private int STAT_INDXNdx;

  public int STAT_RSCN()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RSCNNdx);
  }
  private int STAT_RSCNNdx;

  public int STAT_PGRP()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_PGRPNdx);
  }
  private int STAT_PGRPNdx;

  /**
   * STAT_ELAP through STAT_SUS_OTHW are read as float through the float no-null getter, so a SQL
   * NULL raises an SQLException here too.
   */
  public float STAT_ELAP()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }
  private int STAT_ELAPNdx;

  public float STAT_CPU()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }
  private int STAT_CPUNdx;

  public float STAT_SUS_SYNIO()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
  }
  private int STAT_SUS_SYNIONdx;

  public float STAT_SUS_LOCK()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
  }
  private int STAT_SUS_LOCKNdx;

  public float STAT_SUS_SWIT()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
  }
  private int STAT_SUS_SWITNdx;

  public float STAT_SUS_GLCK()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
  }
  private int STAT_SUS_GLCKNdx;

  public float STAT_SUS_OTHR()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
  }
  private int STAT_SUS_OTHRNdx;

  public float STAT_SUS_OTHW()
   throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
  }
  private int STAT_SUS_OTHWNdx;

  public int STAT_RIDLIMT()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
  }
  private int STAT_RIDLIMTNdx;

  public int STAT_RIDSTOR()
   throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDSTORNdx);
  }
  private int STAT_RIDSTORNdx;

  /**
   * EXCEPTION_COUNT goes through the same no-null int path as the int STAT columns above.
   */
  public int EXCEPTION_COUNT()
   throws SQLException
  {
    return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
  }
  private int EXCEPTION_COUNTNdx;

  /**
   * The last column is a string, so unlike the numeric columns it yields null rather than an error
   * for SQL NULL.
   */
  public String PERMANENT()
   throws SQLException
  {
    return resultSet.getString(PERMANENTNdx);
  }
  private int PERMANENTNdx;

}
