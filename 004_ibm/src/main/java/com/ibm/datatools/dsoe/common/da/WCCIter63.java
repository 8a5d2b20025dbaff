/*
 * Exposes the rows of a SQLJ result set as a named iterator over 60 columns. Each constructor
 * hands the result set to ResultSetIterImpl, then looks up every column by name and caches its
 * position in a per-column index field. Callers advance the inherited cursor with next() and then
 * call the accessor named after a column, which reads that column of the current row at the cached
 * position. Because lookup is by name, the query's column order does not matter, but every listed
 * name must be present in the result set. Accessors return String, Timestamp, int or float
 * depending on the column.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter63 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * SQLJ iterator option marking this iterator's cursor as holdable, so it can stay open across a
   * commit.
   */
  public static final boolean holdability = true;

  /**
   * Each field ending in Ndx holds the 1-based JDBC position of the column with the same stem, for
   * example INSTIDNdx for INSTID. Constructors are the only writers and the matching accessor is
   * the only reader, so the values never change after construction.
   */
  private int INSTIDNdx;

  private int QUALIFIERNdx;

  private int TEXTNdx;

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

  private int STAT_EXECNdx;

  private int STAT_GPAGNdx;

  private int STAT_SYNRNdx;

  private int STAT_WRITNdx;

  private int STAT_EROWNdx;

  private int STAT_PROWNdx;

  private int STAT_SORTNdx;

  private int STAT_INDXNdx;

  private int STAT_RSCNNdx;

  private int STAT_PGRPNdx;

  private int STAT_ELAPNdx;

  private int STAT_CPUNdx;

  private int STAT_SUS_SYNIONdx;

  private int STAT_SUS_LOCKNdx;

  private int STAT_SUS_SWITNdx;

  private int STAT_SUS_GLCKNdx;

  private int STAT_SUS_OTHRNdx;

  private int STAT_SUS_OTHWNdx;

  private int STAT_RIDLIMTNdx;

  private int STAT_RIDSTORNdx;

  /**
   * The AVG_ indexes start here. Their STAT_ counterparts for the same stem are read as int where
   * the counter is integral, but every AVG_ column is read as float.
   */
  private int AVG_STAT_GPAGNdx;

  private int AVG_STAT_SYNRNdx;

  private int AVG_STAT_WRITNdx;

  private int AVG_STAT_EROWNdx;

  private int AVG_STAT_PROWNdx;

  private int AVG_STAT_SORTNdx;

  private int AVG_STAT_INDXNdx;

  private int AVG_STAT_RSCNNdx;

  private int AVG_STAT_PGRPNdx;

  private int AVG_STAT_ELAPNdx;

  private int AVG_STAT_CPUNdx;

  private int AVG_STAT_SUS_SYNIONdx;

  private int AVG_STAT_SUS_LOCKNdx;

  private int AVG_STAT_SUS_SWITNdx;

  private int AVG_STAT_SUS_GLCKNdx;

  private int AVG_STAT_SUS_OTHRNdx;

  private int AVG_STAT_SUS_OTHWNdx;

  private int AVG_STAT_RIDLIMTNdx;

  private int AVG_STAT_RIDSTORNdx;

  /**
   * Builds the iterator with the runtime's default fetch settings and resolves all 60 column
   * positions before any row is read.
   */
  public WCCIter63(RTResultSet resultSet) throws SQLException
  {
    // The superclass call has to come first, because it stores the result set that findColumn
    // searches. A name the result set lacks makes findColumn throw SQLException, so the iterator
    // fails at construction rather than on a later read.
    super(resultSet);
    // Names are resolved in declaration order, but the order only affects which missing column is
    // reported first. It has no effect on the positions stored.
    INSTIDNdx = findColumn("INSTID");
    QUALIFIERNdx = findColumn("QUALIFIER");
    TEXTNdx = findColumn("TEXT");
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
    AVG_STAT_GPAGNdx = findColumn("AVG_STAT_GPAG");
    AVG_STAT_SYNRNdx = findColumn("AVG_STAT_SYNR");
    AVG_STAT_WRITNdx = findColumn("AVG_STAT_WRIT");
    AVG_STAT_EROWNdx = findColumn("AVG_STAT_EROW");
    AVG_STAT_PROWNdx = findColumn("AVG_STAT_PROW");
    AVG_STAT_SORTNdx = findColumn("AVG_STAT_SORT");
    AVG_STAT_INDXNdx = findColumn("AVG_STAT_INDX");
    AVG_STAT_RSCNNdx = findColumn("AVG_STAT_RSCN");
    AVG_STAT_PGRPNdx = findColumn("AVG_STAT_PGRP");
    AVG_STAT_ELAPNdx = findColumn("AVG_STAT_ELAP");
    AVG_STAT_CPUNdx = findColumn("AVG_STAT_CPU");
    AVG_STAT_SUS_SYNIONdx = findColumn("AVG_STAT_SUS_SYNIO");
    AVG_STAT_SUS_LOCKNdx = findColumn("AVG_STAT_SUS_LOCK");
    AVG_STAT_SUS_SWITNdx = findColumn("AVG_STAT_SUS_SWIT");
    AVG_STAT_SUS_GLCKNdx = findColumn("AVG_STAT_SUS_GLCK");
    AVG_STAT_SUS_OTHRNdx = findColumn("AVG_STAT_SUS_OTHR");
    AVG_STAT_SUS_OTHWNdx = findColumn("AVG_STAT_SUS_OTHW");
    AVG_STAT_RIDLIMTNdx = findColumn("AVG_STAT_RIDLIMT");
    AVG_STAT_RIDSTORNdx = findColumn("AVG_STAT_RIDSTOR");
  }

  /**
   * Same as the one-argument constructor, except that prefetchRows and maxRows are passed to
   * ResultSetIterImpl to control row prefetching and the row cap. The lookup list below duplicates
   * the one above. A column added to only one list keeps index 0 when the other constructor is
   * used, and its accessor then reads an invalid position.
   */
  public WCCIter63(RTResultSet resultSet, int prefetchRows, int maxRows) throws SQLException
  {
    // Must precede the findColumn calls for the same reason as in the first constructor.
    super(resultSet, prefetchRows, maxRows);
    INSTIDNdx = findColumn("INSTID");
    QUALIFIERNdx = findColumn("QUALIFIER");
    TEXTNdx = findColumn("TEXT");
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
    AVG_STAT_GPAGNdx = findColumn("AVG_STAT_GPAG");
    AVG_STAT_SYNRNdx = findColumn("AVG_STAT_SYNR");
    AVG_STAT_WRITNdx = findColumn("AVG_STAT_WRIT");
    AVG_STAT_EROWNdx = findColumn("AVG_STAT_EROW");
    AVG_STAT_PROWNdx = findColumn("AVG_STAT_PROW");
    AVG_STAT_SORTNdx = findColumn("AVG_STAT_SORT");
    AVG_STAT_INDXNdx = findColumn("AVG_STAT_INDX");
    AVG_STAT_RSCNNdx = findColumn("AVG_STAT_RSCN");
    AVG_STAT_PGRPNdx = findColumn("AVG_STAT_PGRP");
    AVG_STAT_ELAPNdx = findColumn("AVG_STAT_ELAP");
    AVG_STAT_CPUNdx = findColumn("AVG_STAT_CPU");
    AVG_STAT_SUS_SYNIONdx = findColumn("AVG_STAT_SUS_SYNIO");
    AVG_STAT_SUS_LOCKNdx = findColumn("AVG_STAT_SUS_LOCK");
    AVG_STAT_SUS_SWITNdx = findColumn("AVG_STAT_SUS_SWIT");
    AVG_STAT_SUS_GLCKNdx = findColumn("AVG_STAT_SUS_GLCK");
    AVG_STAT_SUS_OTHRNdx = findColumn("AVG_STAT_SUS_OTHR");
    AVG_STAT_SUS_OTHWNdx = findColumn("AVG_STAT_SUS_OTHW");
    AVG_STAT_RIDLIMTNdx = findColumn("AVG_STAT_RIDLIMT");
    // After this line every index is set. The iterator is positioned before the first row until
    // next() is called.
    AVG_STAT_RIDSTORNdx = findColumn("AVG_STAT_RIDSTOR");
  }

  /**
   * Reads the current row, so it is valid only after next() has returned true. The NoNull form
   * reads into a primitive int, and under SQLJ rules a SQL NULL here is reported as an exception
   * instead of being returned as 0.
   */
  public int INSTID() throws SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }

  public String QUALIFIER() throws SQLException
  {
    // String columns go through getString, which returns null for SQL NULL. Callers of this and
    // the other String accessors must handle null.
    return resultSet.getString(QUALIFIERNdx);
  }

  public String TEXT() throws SQLException
  {
    return resultSet.getString(TEXTNdx);
  }

  public String LITERALS() throws SQLException
  {
    return resultSet.getString(LITERALSNdx);
  }

  public String PLANNAME() throws SQLException
  {
    return resultSet.getString(PLANNAMENdx);
  }

  public String COLLID() throws SQLException
  {
    return resultSet.getString(COLLIDNdx);
  }

  public String PKGNAME() throws SQLException
  {
    return resultSet.getString(PKGNAMENdx);
  }

  public String VERSION() throws SQLException
  {
    return resultSet.getString(VERSIONNdx);
  }

  public int SECTNOI() throws SQLException
  {
    // Read as a primitive int like INSTID, so a NULL in this column raises an exception rather
    // than yielding a value.
    return resultSet.getIntNoNull(SECTNOINdx);
  }

  public String REOPT() throws SQLException
  {
    return resultSet.getString(REOPTNdx);
  }

  public String PRIMAUTH() throws SQLException
  {
    return resultSet.getString(PRIMAUTHNdx);
  }

  public String CURSQLID() throws SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }

  public String BIND_ISO() throws SQLException
  {
    return resultSet.getString(BIND_ISONdx);
  }

  public String BIND_CDATA() throws SQLException
  {
    return resultSet.getString(BIND_CDATANdx);
  }

  public String BIND_DYNRL() throws SQLException
  {
    return resultSet.getString(BIND_DYNRLNdx);
  }

  public String BIND_DEGRE() throws SQLException
  {
    return resultSet.getString(BIND_DEGRENdx);
  }

  public String BIND_SQLRL() throws SQLException
  {
    return resultSet.getString(BIND_SQLRLNdx);
  }

  public String BIND_CHOLD() throws SQLException
  {
    return resultSet.getString(BIND_CHOLDNdx);
  }

  public Timestamp CACHED_TS() throws SQLException
  {
    // getTimestamp returns null for a SQL NULL. The three timestamp accessors are the only ones
    // here that return Timestamp.
    return resultSet.getTimestamp(CACHED_TSNdx);
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException
  {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

  public Timestamp LAST_EXPLAIN_TS() throws SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }

  public int STAT_EXEC() throws SQLException
  {
    // The STAT_ counters from here to STAT_PGRP are all read as non-null int. A value outside the
    // int range, or a NULL, surfaces as an SQLException from the read, not as a wrapped number.
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }

  public int STAT_GPAG() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_GPAGNdx);
  }

  public int STAT_SYNR() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_SYNRNdx);
  }

  public int STAT_WRIT() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_WRITNdx);
  }

  public int STAT_EROW() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_EROWNdx);
  }

  public int STAT_PROW() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_PROWNdx);
  }

  public int STAT_SORT() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_SORTNdx);
  }

  public int STAT_INDX() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_INDXNdx);
  }

  public int STAT_RSCN() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RSCNNdx);
  }

  public int STAT_PGRP() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_PGRPNdx);
  }

  public float STAT_ELAP() throws SQLException
  {
    // From STAT_ELAP through STAT_SUS_OTHW the values are read as float rather than int, so
    // fractional values are kept. A float keeps only about 7 significant digits, so large totals
    // lose their low digits.
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }

  public float STAT_CPU() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }

  public float STAT_SUS_SYNIO() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
  }

  public float STAT_SUS_LOCK() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
  }

  public float STAT_SUS_SWIT() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
  }

  public float STAT_SUS_GLCK() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
  }

  public float STAT_SUS_OTHR() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
  }

  public float STAT_SUS_OTHW() throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
  }

  public int STAT_RIDLIMT() throws SQLException
  {
    // STAT_RIDLIMT and STAT_RIDSTOR revert to int reads, unlike the float block just above.
    return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
  }

  public int STAT_RIDSTOR() throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDSTORNdx);
  }

  public float AVG_STAT_GPAG() throws SQLException
  {
    // Every AVG_ accessor reads float through the NoNull form. A NULL average, for example one
    // computed over zero executions, raises an exception instead of returning 0.0.
    return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
  }

  public float AVG_STAT_SYNR() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
  }

  public float AVG_STAT_WRIT() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
  }

  public float AVG_STAT_EROW() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
  }

  public float AVG_STAT_PROW() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
  }

  public float AVG_STAT_SORT() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
  }

  public float AVG_STAT_INDX() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
  }

  public float AVG_STAT_RSCN() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
  }

  public float AVG_STAT_PGRP() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
  }

  public float AVG_STAT_ELAP() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
  }

  public float AVG_STAT_CPU() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
  }

  public float AVG_STAT_SUS_SYNIO() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
  }

  public float AVG_STAT_SUS_LOCK() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
  }

  public float AVG_STAT_SUS_SWIT() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
  }

  public float AVG_STAT_SUS_GLCK() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
  }

  public float AVG_STAT_SUS_OTHR() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
  }

  public float AVG_STAT_SUS_OTHW() throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
  }

  public float AVG_STAT_RIDLIMT() throws SQLException
  {
    // This average is read as float even though STAT_RIDLIMT itself is read as int, so a value
    // such as 2.5 keeps its fraction here.
    return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
  }

  public float AVG_STAT_RIDSTOR() throws SQLException
  {
    // Last accessor. Like the others it reads the current row through the index cached at
    // construction and performs no lookup of its own.
    return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
  }
}
