/*
 * Wraps a database result set as a typed row cursor that finds its columns by label. Each instance
 * looks up a fixed set of column labels once, at construction, and then offers one getter per
 * column that reads the current row through the stored positions. The calling pattern is:
 * construct over an RTResultSet, advance with the inherited next(), call any getters for that row,
 * repeat until next() returns false, then call the inherited close(). The only state is the index
 * fields, which are written only in the constructors and read only by the getters, plus the
 * inherited resultSet they read from. Every primitive getter uses a NoNull read, so SQL NULL in
 * those columns is reported as an exception, while the String, Timestamp and Clob getters return
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * The class is package-private, so only classes in this package can name or construct it.
 * Implementing NamedIterator means callers reach columns through named accessors rather than by
 * position. The annotation turns off every warning category for the whole class body.
 */
@SuppressWarnings("all")
class WCCV11Iter61 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * This SQLJ with-clause constant asks for the cursor behind this iterator to stay open across
   * commits. No code in this class reads it, so changing it here has no local effect that can be
   * traced.
   */
  public static final boolean holdability = true;
  /**
   * Each field ending in Ndx holds the JDBC column position of the result column with the matching
   * label, filled by findColumn in whichever constructor ran. The fields are plain ints with no
   * sentinel, so a getter is only as correct as the lookup that filled its field.
   */
  private int SRCTYPENdx;
  private int QUALIFIERNdx;
  private int TEXTNdx;
  /**
   * This is the only index read through getClob. Its counterpart TEXTNdx is read as a String, so
   * the two columns can hold the same statement in different shapes.
   */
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
  /**
   * The three timestamp positions, from CACHED_TSNdx to LAST_EXPLAIN_TSNdx, are read with
   * getTimestamp, which returns null for SQL NULL instead of throwing.
   */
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
   * From here on the fields mix types: some are read as Strings, and INSTID and EXPLAIN_STATUS are
   * read as NoNull ints, as the getters below show.
   */
  private int SRCNAMENdx;
  private int INSTIDNdx;
  private int EXPLAIN_STATUSNdx;
  private int STMT_TOKENNdx;
  private int GROUP_MEMBERNdx;
  private int LITERAL_REPLNdx;
  /**
   * The positions whose names end in B are read with getLongNoNull. The same names without the B,
   * where they exist above, are read as int, so the two groups differ in width and not only in
   * label.
   */
  private int STAT_EXECBNdx;
  private int STAT_GPAGBNdx;
  private int STAT_SYNRBNdx;
  private int STAT_WRITBNdx;
  private int STAT_EROWBNdx;
  private int STAT_PROWBNdx;
  private int STAT_SORTBNdx;
  private int STAT_INDXBNdx;
  private int STAT_RSCNBNdx;
  private int STAT_PGRPBNdx;
  private int STAT_RIDLIMTBNdx;
  private int STAT_RIDSTORBNdx;
  private int STAT_SUS_LATCHNdx;
  private int STAT_SUS_PLATCHNdx;
  private int STAT_SUS_DRAINNdx;
  private int STAT_SUS_CLAIMNdx;
  private int STAT_SUS_LOGNdx;
  /**
   * STMTNONdx and STMTNOINdx are separate columns, and both are read as NoNull ints.
   */
  private int STMTNONdx;
  private int STMTNOINdx;
  private int COST_CATEGORYNdx;
  private int PROCMSNdx;
  private int PROCSUNdx;
  private int NUM_RELATIONAL_SCANSNdx;
  private int NUM_NONMATCHING_INDEXSCANSNdx;
  private int NUM_MERGESCAN_JOINSNdx;
  private int NUM_HYBRID_JOINSNdx;
  private int NUM_SORT_NODESNdx;

  /**
   * Binds this iterator to a result set that has already been executed and resolves every column
   * position up front, so the per-row getters never look a name up. If any listed label is missing
   * from the result set, findColumn throws SQLException. That exception leaves the constructor, so
   * the caller gets no instance.
   */
  public WCCV11Iter61(RTResultSet resultSet)
    throws SQLException
  {
    // findColumn works against the result set handed to the superclass here, so every lookup must
    // come after this call.
    super(resultSet);

    // The lookups run in field order, but because each one is by label, the SELECT list may
    // present these columns in any order. If a label appears more than once, JDBC label lookup
    // resolves to the first matching column.
    SRCTYPENdx = findColumn("SRCTYPE");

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

    // Timestamp columns are resolved the same way as the others. Only the getter differs, and that
    // is where NULL handling changes.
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

    // Each AVG_STAT label is looked up separately from its STAT counterpart. Both columns must be
    // present, and neither value is derived from the other in this class.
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

    SRCNAMENdx = findColumn("SRCNAME");

    INSTIDNdx = findColumn("INSTID");

    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");

    STMT_TOKENNdx = findColumn("STMT_TOKEN");

    GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

    LITERAL_REPLNdx = findColumn("LITERAL_REPL");

    // The B-suffixed labels are looked up alongside their shorter counterparts. A result set that
    // supplies only one form of a pair fails at the first label it lacks.
    STAT_EXECBNdx = findColumn("STAT_EXECB");

    STAT_GPAGBNdx = findColumn("STAT_GPAGB");

    STAT_SYNRBNdx = findColumn("STAT_SYNRB");

    STAT_WRITBNdx = findColumn("STAT_WRITB");

    STAT_EROWBNdx = findColumn("STAT_EROWB");

    STAT_PROWBNdx = findColumn("STAT_PROWB");

    STAT_SORTBNdx = findColumn("STAT_SORTB");

    STAT_INDXBNdx = findColumn("STAT_INDXB");

    STAT_RSCNBNdx = findColumn("STAT_RSCNB");

    STAT_PGRPBNdx = findColumn("STAT_PGRPB");

    STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");

    STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");

    STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");

    STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");

    STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");

    STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");

    STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");

    STMTNONdx = findColumn("STMTNO");

    STMTNOINdx = findColumn("STMTNOI");

    COST_CATEGORYNdx = findColumn("COST_CATEGORY");

    PROCMSNdx = findColumn("PROCMS");

    PROCSUNdx = findColumn("PROCSU");

    NUM_RELATIONAL_SCANSNdx = findColumn("NUM_RELATIONAL_SCANS");

    NUM_NONMATCHING_INDEXSCANSNdx = findColumn("NUM_NONMATCHING_INDEXSCANS");

    NUM_MERGESCAN_JOINSNdx = findColumn("NUM_MERGESCAN_JOINS");

    NUM_HYBRID_JOINSNdx = findColumn("NUM_HYBRID_JOINS");

    // The lookup list ends here and must stay identical to the one in the other constructor. A
    // field left out of either list keeps its default of 0, which sends its getter to position 0,
    // a position JDBC does not use.
    NUM_SORT_NODESNdx = findColumn("NUM_SORT_NODES");
  }

  /**
   * Does the same binding as the single-argument form, but also forwards fetchSize and maxRows to
   * the superclass constructor. The column lookups that follow do not depend on those two values.
   */
  public WCCV11Iter61(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // As in the other constructor, this call must come first so that the findColumn calls below
    // have a result set to search.
    super(resultSet, fetchSize, maxRows);

    // The full set of lookups is repeated rather than shared. A constructor body may begin with
    // only one of super(...) or this(...), so this constructor cannot pass its arguments to super
    // and also reuse the other constructor.
    SRCTYPENdx = findColumn("SRCTYPE");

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

    SRCNAMENdx = findColumn("SRCNAME");

    INSTIDNdx = findColumn("INSTID");

    EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");

    STMT_TOKENNdx = findColumn("STMT_TOKEN");

    GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");

    LITERAL_REPLNdx = findColumn("LITERAL_REPL");

    STAT_EXECBNdx = findColumn("STAT_EXECB");

    STAT_GPAGBNdx = findColumn("STAT_GPAGB");

    STAT_SYNRBNdx = findColumn("STAT_SYNRB");

    STAT_WRITBNdx = findColumn("STAT_WRITB");

    STAT_EROWBNdx = findColumn("STAT_EROWB");

    STAT_PROWBNdx = findColumn("STAT_PROWB");

    STAT_SORTBNdx = findColumn("STAT_SORTB");

    STAT_INDXBNdx = findColumn("STAT_INDXB");

    STAT_RSCNBNdx = findColumn("STAT_RSCNB");

    STAT_PGRPBNdx = findColumn("STAT_PGRPB");

    STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");

    STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");

    STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");

    STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");

    STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");

    STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");

    STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");

    STMTNONdx = findColumn("STMTNO");

    STMTNOINdx = findColumn("STMTNOI");

    COST_CATEGORYNdx = findColumn("COST_CATEGORY");

    PROCMSNdx = findColumn("PROCMS");

    PROCSUNdx = findColumn("PROCSU");

    NUM_RELATIONAL_SCANSNdx = findColumn("NUM_RELATIONAL_SCANS");

    NUM_NONMATCHING_INDEXSCANSNdx = findColumn("NUM_NONMATCHING_INDEXSCANS");

    NUM_MERGESCAN_JOINSNdx = findColumn("NUM_MERGESCAN_JOINS");

    NUM_HYBRID_JOINSNdx = findColumn("NUM_HYBRID_JOINS");

    NUM_SORT_NODESNdx = findColumn("NUM_SORT_NODES");
  }

  /**
   * Reads from whichever row the cursor is on, so it is meaningful only after next() has returned
   * true. getIntNoNull reports SQL NULL as an SQLNullException rather than returning 0, so a
   * caller that expects NULL must catch that exception.
   */
  public int SRCTYPE()
    throws SQLException
  {
    return resultSet.getIntNoNull(SRCTYPENdx);
  }

  /**
   * The String getters return null for SQL NULL, unlike the int getters, so callers must check for
   * null before using the value.
   */
  public String QUALIFIER()
    throws SQLException
  {
    return resultSet.getString(QUALIFIERNdx);
  }

  public String TEXT()
    throws SQLException
  {
    return resultSet.getString(TEXTNdx);
  }

  /**
   * Returns a JDBC Clob, which by the JDBC contract is valid only for the transaction in which it
   * was created. A caller that needs the text after a commit should copy it out first, through
   * getSubString or a character stream. A SQL NULL comes back as null.
   */
  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    return resultSet.getClob(STMT_TEXT_LONGNdx);
  }

  public String LITERALS()
    throws SQLException
  {
    return resultSet.getString(LITERALSNdx);
  }

  public String PLANNAME()
    throws SQLException
  {
    return resultSet.getString(PLANNAMENdx);
  }

  public String COLLID()
    throws SQLException
  {
    return resultSet.getString(COLLIDNdx);
  }

  public String PKGNAME()
    throws SQLException
  {
    return resultSet.getString(PKGNAMENdx);
  }

  public String VERSION()
    throws SQLException
  {
    return resultSet.getString(VERSIONNdx);
  }

  /**
   * Like SRCTYPE, this NoNull read throws instead of returning 0 when the column is NULL.
   */
  public int SECTNOI()
    throws SQLException
  {
    return resultSet.getIntNoNull(SECTNOINdx);
  }

  public String REOPT()
    throws SQLException
  {
    return resultSet.getString(REOPTNdx);
  }

  public String PRIMAUTH()
    throws SQLException
  {
    return resultSet.getString(PRIMAUTHNdx);
  }

  public String CURSQLID()
    throws SQLException
  {
    return resultSet.getString(CURSQLIDNdx);
  }

  public String BIND_ISO()
    throws SQLException
  {
    return resultSet.getString(BIND_ISONdx);
  }

  public String BIND_CDATA()
    throws SQLException
  {
    return resultSet.getString(BIND_CDATANdx);
  }

  public String BIND_DYNRL()
    throws SQLException
  {
    return resultSet.getString(BIND_DYNRLNdx);
  }

  public String BIND_DEGRE()
    throws SQLException
  {
    return resultSet.getString(BIND_DEGRENdx);
  }

  public String BIND_SQLRL()
    throws SQLException
  {
    return resultSet.getString(BIND_SQLRLNdx);
  }

  public String BIND_CHOLD()
    throws SQLException
  {
    return resultSet.getString(BIND_CHOLDNdx);
  }

  /**
   * getTimestamp returns null for SQL NULL, so a row can report no cache time without the getter
   * failing.
   */
  public Timestamp CACHED_TS()
    throws SQLException
  {
    return resultSet.getTimestamp(CACHED_TSNdx);
  }

  public Timestamp LAST_UPDATE_TS()
    throws SQLException
  {
    return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
  }

  /**
   * This count is read as an int, while STAT_EXECB is read as a long. An int stops at
   * 2,147,483,647, so a caller that needs counts past that reads the B-suffixed getter.
   */
  public int STAT_EXEC()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_EXECNdx);
  }

  public int STAT_GPAG()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_GPAGNdx);
  }

  public int STAT_SYNR()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_SYNRNdx);
  }

  public int STAT_WRIT()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_WRITNdx);
  }

  public int STAT_EROW()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_EROWNdx);
  }

  public int STAT_PROW()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_PROWNdx);
  }

  public int STAT_SORT()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_SORTNdx);
  }

  public int STAT_INDX()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_INDXNdx);
  }

  public int STAT_RSCN()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RSCNNdx);
  }

  public int STAT_PGRP()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_PGRPNdx);
  }

  /**
   * Elapsed and CPU values are read as float. A float keeps whole numbers exactly only up to
   * 16,777,216, so a stored 16,777,217 reads back as 16,777,216. Larger magnitudes also lose
   * fractional detail.
   */
  public float STAT_ELAP()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_ELAPNdx);
  }

  public float STAT_CPU()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_CPUNdx);
  }

  public float STAT_SUS_SYNIO()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
  }

  public float STAT_SUS_LOCK()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
  }

  public float STAT_SUS_SWIT()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
  }

  public float STAT_SUS_GLCK()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
  }

  public float STAT_SUS_OTHR()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
  }

  public float STAT_SUS_OTHW()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
  }

  public int STAT_RIDLIMT()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
  }

  public int STAT_RIDSTOR()
    throws SQLException
  {
    return resultSet.getIntNoNull(STAT_RIDSTORNdx);
  }

  /**
   * Every AVG_STAT getter returns float, even where the STAT counterpart, such as STAT_GPAG, is
   * read as int. A fractional average therefore survives the read.
   */
  public float AVG_STAT_GPAG()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
  }

  public float AVG_STAT_SYNR()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
  }

  public float AVG_STAT_WRIT()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
  }

  public float AVG_STAT_EROW()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
  }

  public float AVG_STAT_PROW()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
  }

  public float AVG_STAT_SORT()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
  }

  public float AVG_STAT_INDX()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
  }

  public float AVG_STAT_RSCN()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
  }

  public float AVG_STAT_PGRP()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
  }

  public float AVG_STAT_ELAP()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
  }

  public float AVG_STAT_CPU()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
  }

  public float AVG_STAT_SUS_SYNIO()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
  }

  public float AVG_STAT_SUS_LOCK()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
  }

  public float AVG_STAT_SUS_SWIT()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
  }

  public float AVG_STAT_SUS_GLCK()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
  }

  public float AVG_STAT_SUS_OTHR()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
  }

  public float AVG_STAT_SUS_OTHW()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
  }

  /**
   * AVG_STAT_RIDLIMT is a float read, while STAT_RIDLIMT is an int read. Callers comparing the two
   * need to convert one of them.
   */
  public float AVG_STAT_RIDLIMT()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
  }

  public float AVG_STAT_RIDSTOR()
    throws SQLException
  {
    return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
  }

  /**
   * SRCNAME is a nullable String read, unlike INSTID and EXPLAIN_STATUS next to it, which throw on
   * NULL.
   */
  public String SRCNAME()
    throws SQLException
  {
    return resultSet.getString(SRCNAMENdx);
  }

  /**
   * This is a NoNull int read, so a NULL in this column stops the caller with an SQLNullException
   * rather than yielding 0.
   */
  public int INSTID()
    throws SQLException
  {
    return resultSet.getIntNoNull(INSTIDNdx);
  }

  /**
   * The status is returned as a raw int. This class gives its values no meaning, so any
   * interpretation belongs to the caller.
   */
  public int EXPLAIN_STATUS()
    throws SQLException
  {
    return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
  }

  public String STMT_TOKEN()
    throws SQLException
  {
    return resultSet.getString(STMT_TOKENNdx);
  }

  public String GROUP_MEMBER()
    throws SQLException
  {
    return resultSet.getString(GROUP_MEMBERNdx);
  }

  public String LITERAL_REPL()
    throws SQLException
  {
    return resultSet.getString(LITERAL_REPLNdx);
  }

  /**
   * The B-suffixed getters use getLongNoNull. They carry the full 64-bit range and still throw on
   * SQL NULL.
   */
  public long STAT_EXECB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_EXECBNdx);
  }

  public long STAT_GPAGB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_GPAGBNdx);
  }

  public long STAT_SYNRB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_SYNRBNdx);
  }

  public long STAT_WRITB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_WRITBNdx);
  }

  public long STAT_EROWB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_EROWBNdx);
  }

  public long STAT_PROWB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_PROWBNdx);
  }

  public long STAT_SORTB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_SORTBNdx);
  }

  public long STAT_INDXB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_INDXBNdx);
  }

  public long STAT_RSCNB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_RSCNBNdx);
  }

  public long STAT_PGRPB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_PGRPBNdx);
  }

  public long STAT_RIDLIMTB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_RIDLIMTBNdx);
  }

  public long STAT_RIDSTORB()
    throws SQLException
  {
    return resultSet.getLongNoNull(STAT_RIDSTORBNdx);
  }

  /**
   * The STAT_SUS getters from here to STAT_SUS_LOG are float reads, matching the other STAT_SUS
   * getters above. They are subject to the same float precision limits as STAT_ELAP.
   */
  public float STAT_SUS_LATCH()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LATCHNdx);
  }

  public float STAT_SUS_PLATCH()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_PLATCHNdx);
  }

  public float STAT_SUS_DRAIN()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_DRAINNdx);
  }

  public float STAT_SUS_CLAIM()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_CLAIMNdx);
  }

  public float STAT_SUS_LOG()
    throws SQLException
  {
    return resultSet.getFloatNoNull(STAT_SUS_LOGNdx);
  }

  /**
   * STMTNO and STMTNOI are separate NoNull int reads, so each can throw on NULL independently of
   * the other.
   */
  public int STMTNO()
    throws SQLException
  {
    return resultSet.getIntNoNull(STMTNONdx);
  }

  public int STMTNOI()
    throws SQLException
  {
    return resultSet.getIntNoNull(STMTNOINdx);
  }

  /**
   * COST_CATEGORY is returned as the stored String, or null, with no mapping to any fixed set of
   * values in this class.
   */
  public String COST_CATEGORY()
    throws SQLException
  {
    return resultSet.getString(COST_CATEGORYNdx);
  }

  /**
   * PROCMS and PROCSU are plain NoNull int reads, so values beyond the int range cannot be
   * represented here.
   */
  public int PROCMS()
    throws SQLException
  {
    return resultSet.getIntNoNull(PROCMSNdx);
  }

  public int PROCSU()
    throws SQLException
  {
    return resultSet.getIntNoNull(PROCSUNdx);
  }

  /**
   * The NUM_ counters are NoNull int reads, so NULL throws rather than counting as zero.
   */
  public int NUM_RELATIONAL_SCANS()
    throws SQLException
  {
    return resultSet.getIntNoNull(NUM_RELATIONAL_SCANSNdx);
  }

  public int NUM_NONMATCHING_INDEXSCANS()
    throws SQLException
  {
    return resultSet.getIntNoNull(NUM_NONMATCHING_INDEXSCANSNdx);
  }

  public int NUM_MERGESCAN_JOINS()
    throws SQLException
  {
    return resultSet.getIntNoNull(NUM_MERGESCAN_JOINSNdx);
  }

  public int NUM_HYBRID_JOINS()
    throws SQLException
  {
    return resultSet.getIntNoNull(NUM_HYBRID_JOINSNdx);
  }

  /**
   * This is the last getter, and it pairs with the final lookup in both constructors. Adding a
   * column means adding a field, a lookup in each constructor, and a getter like this one.
   */
  public int NUM_SORT_NODES()
    throws SQLException
  {
    return resultSet.getIntNoNull(NUM_SORT_NODESNdx);
  }
}
