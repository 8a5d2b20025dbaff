/*
 * Wraps an SQLJ result set as a named iterator whose typed accessors each read one column from the
 * current row. Construction resolves every expected column name to its position once and stores it
 * in a per-column index field, so later reads go to the result set by position instead of
 * searching by name. A row carries statement identity (qualifier, text, package and plan, bind
 * options), timestamps, and two parallel groups of execution statistics, raw STAT_ and averaged
 * AVG_STAT_. Callers advance with the inherited next() and then call the accessors. Apart from the
 * inherited cursor, instance state is only the cached positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * The column strings passed to findColumn are what tie each accessor to the query. The accessor
 * names match those strings but play no part at runtime, because every accessor reads through its
 * cached index field.
 */
class WCCV9Iter158 extends ResultSetIterImpl implements NamedIterator {
  /**
   * Marks the iterator as holdable. In SQL, a holdable cursor stays open after a commit, so rows
   * can still be fetched once the caller has committed.
   */
  public static final boolean holdability = true;

  /**
   * Each *Index field holds the result-set column position the constructor found for one named
   * column. It is set once during construction and afterwards only read by the matching accessor.
   */
  private int StmtTokenIndex;

  private int ExplainStatusIndex;

  private int instidIndex;

  private int srcnameIndex;

  private int AvgStatRidstorIndex;

  private int AvgStatRidlimtIndex;

  private int AvgStatSusOthwIndex;

  private int AvgStatSusOthrIndex;

  private int AvgStatSusGlckIndex;

  private int AvgStatSusSwitIndex;

  private int AvgStatSusLockIndex;

  private int AvgStatSusSynioIndex;

  private int AvgStatCpuIndex;

  private int AvgStatElapIndex;

  private int AvgStatPgrpIndex;

  private int AvgStatRscnIndex;

  private int AvgStatIndxIndex;

  private int AvgStatSortIndex;

  private int AvgStatProwIndex;

  private int AvgStatErowIndex;

  private int AvgStatWritIndex;

  private int AvgStatSynrIndex;

  private int AvgStatGpagIndex;

  private int statRidstorIndex;

  private int statRidlimtIndex;

  private int statSusOthwIndex;

  private int statSusOthrIndex;

  private int statSusGlckIndex;

  private int statSusSwitIndex;

  private int statSusLockIndex;

  private int statSusSynioIndex;

  private int statCpuIndex;

  private int statElapIndex;

  private int statPgrpIndex;

  private int statRscnIndex;

  private int statIndxIndex;

  private int statSortIndex;

  private int statProwIndex;

  private int statErowIndex;

  private int statWritIndex;

  private int statSynrIndex;

  private int statGpagIndex;

  private int statExecIndex;

  private int BindTimeIndex;

  private int LastExplainTsIndex;

  private int LastUpdateTsIndex;

  private int CachedTsIndex;

  private int BindCholdIndex;

  private int BindSqlrlIndex;

  private int BindDegreIndex;

  private int BindDynrlIndex;

  private int BindCdataIndex;

  private int BindIsoIndex;

  private int CursqlidIndex;

  private int PrimauthIndex;

  private int ReoptIndex;

  private int SectnoiIndex;

  private int VersionIndex;

  private int PkgnameIndex;

  private int CollidIndex;

  private int PlannameIndex;

  private int LiteralsIndex;

  private int StmtTextLongIndex;

  private int TextIndex;

  private int QualifierIndex;

  /**
   * This is the only index resolved by a field initializer. Java runs it after super(resultSet)
   * returns and before the rest of either constructor body, so the inherited result set is already
   * in place when findColumn runs. Both constructors therefore get this index without repeating
   * the call.
   */
  private int SrctypeIndex = findColumn("SRCTYPE");

  /**
   * Hands the result set to the superclass, then resolves the remaining column positions. The
   * lookups must follow super(...) because findColumn works against the result set the superclass
   * holds. Any SQLException from a lookup propagates out, and no iterator is built.
   */
  public WCCV9Iter158(RTResultSet resultSet) throws SQLException {
    super(resultSet);
    // Lookups run in reverse field order, which has no effect because each one writes only its own
    // field. This list must name the same columns as the list in the other constructor.
    this.QualifierIndex = findColumn("QUALIFIER");
    this.TextIndex = findColumn("TEXT");
    this.StmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    this.LiteralsIndex = findColumn("LITERALS");
    this.PlannameIndex = findColumn("PLANNAME");
    this.CollidIndex = findColumn("COLLID");
    this.PkgnameIndex = findColumn("PKGNAME");
    this.VersionIndex = findColumn("VERSION");
    this.SectnoiIndex = findColumn("SECTNOI");
    this.ReoptIndex = findColumn("REOPT");
    this.PrimauthIndex = findColumn("PRIMAUTH");
    this.CursqlidIndex = findColumn("CURSQLID");
    this.BindIsoIndex = findColumn("BIND_ISO");
    this.BindCdataIndex = findColumn("BIND_CDATA");
    this.BindDynrlIndex = findColumn("BIND_DYNRL");
    this.BindDegreIndex = findColumn("BIND_DEGRE");
    this.BindSqlrlIndex = findColumn("BIND_SQLRL");
    this.BindCholdIndex = findColumn("BIND_CHOLD");
    this.CachedTsIndex = findColumn("CACHED_TS");
    this.LastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.LastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    this.BindTimeIndex = findColumn("BIND_TIME");
    // In the STAT_ group some columns are read as int and others as float. The accessor's return
    // type decides which NoNull getter applies.
    this.statExecIndex = findColumn("STAT_EXEC");
    this.statGpagIndex = findColumn("STAT_GPAG");
    this.statSynrIndex = findColumn("STAT_SYNR");
    this.statWritIndex = findColumn("STAT_WRIT");
    this.statErowIndex = findColumn("STAT_EROW");
    this.statProwIndex = findColumn("STAT_PROW");
    this.statSortIndex = findColumn("STAT_SORT");
    this.statIndxIndex = findColumn("STAT_INDX");
    this.statRscnIndex = findColumn("STAT_RSCN");
    this.statPgrpIndex = findColumn("STAT_PGRP");
    this.statElapIndex = findColumn("STAT_ELAP");
    this.statCpuIndex = findColumn("STAT_CPU");
    this.statSusSynioIndex = findColumn("STAT_SUS_SYNIO");
    this.statSusLockIndex = findColumn("STAT_SUS_LOCK");
    this.statSusSwitIndex = findColumn("STAT_SUS_SWIT");
    this.statSusGlckIndex = findColumn("STAT_SUS_GLCK");
    this.statSusOthrIndex = findColumn("STAT_SUS_OTHR");
    this.statSusOthwIndex = findColumn("STAT_SUS_OTHW");
    this.statRidlimtIndex = findColumn("STAT_RIDLIMT");
    this.statRidstorIndex = findColumn("STAT_RIDSTOR");
    // The AVG_STAT_ group mirrors the STAT_ names but is read entirely as float. That includes
    // RIDSTOR and RIDLIMT, which the raw group reads as int.
    this.AvgStatGpagIndex = findColumn("AVG_STAT_GPAG");
    this.AvgStatSynrIndex = findColumn("AVG_STAT_SYNR");
    this.AvgStatWritIndex = findColumn("AVG_STAT_WRIT");
    this.AvgStatErowIndex = findColumn("AVG_STAT_EROW");
    this.AvgStatProwIndex = findColumn("AVG_STAT_PROW");
    this.AvgStatSortIndex = findColumn("AVG_STAT_SORT");
    this.AvgStatIndxIndex = findColumn("AVG_STAT_INDX");
    this.AvgStatRscnIndex = findColumn("AVG_STAT_RSCN");
    this.AvgStatPgrpIndex = findColumn("AVG_STAT_PGRP");
    this.AvgStatElapIndex = findColumn("AVG_STAT_ELAP");
    this.AvgStatCpuIndex = findColumn("AVG_STAT_CPU");
    this.AvgStatSusSynioIndex = findColumn("AVG_STAT_SUS_SYNIO");
    this.AvgStatSusLockIndex = findColumn("AVG_STAT_SUS_LOCK");
    this.AvgStatSusSwitIndex = findColumn("AVG_STAT_SUS_SWIT");
    this.AvgStatSusGlckIndex = findColumn("AVG_STAT_SUS_GLCK");
    this.AvgStatSusOthrIndex = findColumn("AVG_STAT_SUS_OTHR");
    this.AvgStatSusOthwIndex = findColumn("AVG_STAT_SUS_OTHW");
    this.AvgStatRidlimtIndex = findColumn("AVG_STAT_RIDLIMT");
    this.AvgStatRidstorIndex = findColumn("AVG_STAT_RIDSTOR");
    // SRCTYPE does not appear in this list because the field initializer already resolved its
    // position.
    this.srcnameIndex = findColumn("SRCNAME");
    this.instidIndex = findColumn("INSTID");
    this.ExplainStatusIndex = findColumn("EXPLAIN_STATUS");
    this.StmtTokenIndex = findColumn("STMT_TOKEN");
  }

  /**
   * Runs the same lookups as the basic constructor but passes fetchSize and maxRows through to the
   * superclass unchanged. This class never reads either value itself.
   */
  public WCCV9Iter158(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
    super(resultSet, fetchSize, maxRows);
    // Keep this list identical to the one in the first constructor. A column added to only one
    // list leaves its index field at the int default of 0 when the iterator is built through the
    // other constructor, and 0 is not a valid column position.
    this.QualifierIndex = findColumn("QUALIFIER");
    this.TextIndex = findColumn("TEXT");
    this.StmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    this.LiteralsIndex = findColumn("LITERALS");
    this.PlannameIndex = findColumn("PLANNAME");
    this.CollidIndex = findColumn("COLLID");
    this.PkgnameIndex = findColumn("PKGNAME");
    this.VersionIndex = findColumn("VERSION");
    this.SectnoiIndex = findColumn("SECTNOI");
    this.ReoptIndex = findColumn("REOPT");
    this.PrimauthIndex = findColumn("PRIMAUTH");
    this.CursqlidIndex = findColumn("CURSQLID");
    this.BindIsoIndex = findColumn("BIND_ISO");
    this.BindCdataIndex = findColumn("BIND_CDATA");
    this.BindDynrlIndex = findColumn("BIND_DYNRL");
    this.BindDegreIndex = findColumn("BIND_DEGRE");
    this.BindSqlrlIndex = findColumn("BIND_SQLRL");
    this.BindCholdIndex = findColumn("BIND_CHOLD");
    this.CachedTsIndex = findColumn("CACHED_TS");
    this.LastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.LastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    this.BindTimeIndex = findColumn("BIND_TIME");
    this.statExecIndex = findColumn("STAT_EXEC");
    this.statGpagIndex = findColumn("STAT_GPAG");
    this.statSynrIndex = findColumn("STAT_SYNR");
    this.statWritIndex = findColumn("STAT_WRIT");
    this.statErowIndex = findColumn("STAT_EROW");
    this.statProwIndex = findColumn("STAT_PROW");
    this.statSortIndex = findColumn("STAT_SORT");
    this.statIndxIndex = findColumn("STAT_INDX");
    this.statRscnIndex = findColumn("STAT_RSCN");
    this.statPgrpIndex = findColumn("STAT_PGRP");
    this.statElapIndex = findColumn("STAT_ELAP");
    this.statCpuIndex = findColumn("STAT_CPU");
    this.statSusSynioIndex = findColumn("STAT_SUS_SYNIO");
    this.statSusLockIndex = findColumn("STAT_SUS_LOCK");
    this.statSusSwitIndex = findColumn("STAT_SUS_SWIT");
    this.statSusGlckIndex = findColumn("STAT_SUS_GLCK");
    this.statSusOthrIndex = findColumn("STAT_SUS_OTHR");
    this.statSusOthwIndex = findColumn("STAT_SUS_OTHW");
    this.statRidlimtIndex = findColumn("STAT_RIDLIMT");
    this.statRidstorIndex = findColumn("STAT_RIDSTOR");
    this.AvgStatGpagIndex = findColumn("AVG_STAT_GPAG");
    this.AvgStatSynrIndex = findColumn("AVG_STAT_SYNR");
    this.AvgStatWritIndex = findColumn("AVG_STAT_WRIT");
    this.AvgStatErowIndex = findColumn("AVG_STAT_EROW");
    this.AvgStatProwIndex = findColumn("AVG_STAT_PROW");
    this.AvgStatSortIndex = findColumn("AVG_STAT_SORT");
    this.AvgStatIndxIndex = findColumn("AVG_STAT_INDX");
    this.AvgStatRscnIndex = findColumn("AVG_STAT_RSCN");
    this.AvgStatPgrpIndex = findColumn("AVG_STAT_PGRP");
    this.AvgStatElapIndex = findColumn("AVG_STAT_ELAP");
    this.AvgStatCpuIndex = findColumn("AVG_STAT_CPU");
    this.AvgStatSusSynioIndex = findColumn("AVG_STAT_SUS_SYNIO");
    this.AvgStatSusLockIndex = findColumn("AVG_STAT_SUS_LOCK");
    this.AvgStatSusSwitIndex = findColumn("AVG_STAT_SUS_SWIT");
    this.AvgStatSusGlckIndex = findColumn("AVG_STAT_SUS_GLCK");
    this.AvgStatSusOthrIndex = findColumn("AVG_STAT_SUS_OTHR");
    this.AvgStatSusOthwIndex = findColumn("AVG_STAT_SUS_OTHW");
    this.AvgStatRidlimtIndex = findColumn("AVG_STAT_RIDLIMT");
    this.AvgStatRidstorIndex = findColumn("AVG_STAT_RIDSTOR");
    this.srcnameIndex = findColumn("SRCNAME");
    this.instidIndex = findColumn("INSTID");
    this.ExplainStatusIndex = findColumn("EXPLAIN_STATUS");
    this.StmtTokenIndex = findColumn("STMT_TOKEN");
  }

  /**
   * Accessors read the row the cursor currently sits on, so they are meaningful only after the
   * inherited next() has returned true. The String getters pass SQL NULL through as null.
   */
  public String STMT_TOKEN() throws SQLException {
    return resultSet.getString(this.StmtTokenIndex);
  }

  /**
   * The NoNull getter is used because an int cannot hold SQL NULL. For a NULL column it raises
   * SQLJ's null exception, a kind of SQLException, instead of returning 0, so callers must handle
   * that for any nullable column. INSTID below behaves the same way.
   */
  public int EXPLAIN_STATUS() throws SQLException {
    return resultSet.getIntNoNull(this.ExplainStatusIndex);
  }

  public int INSTID() throws SQLException {
    return resultSet.getIntNoNull(this.instidIndex);
  }

  public String SRCNAME() throws SQLException {
    return resultSet.getString(this.srcnameIndex);
  }

  /**
   * Averages are returned as float through getFloatNoNull. Like the int reads, a NULL average
   * fails instead of yielding 0.0.
   */
  public float AVG_STAT_RIDSTOR() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatRidstorIndex);
  }

  public float AVG_STAT_RIDLIMT() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatRidlimtIndex);
  }

  public float AVG_STAT_SUS_OTHW() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSusOthwIndex);
  }

  public float AVG_STAT_SUS_OTHR() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSusOthrIndex);
  }

  public float AVG_STAT_SUS_GLCK() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSusGlckIndex);
  }

  public float AVG_STAT_SUS_SWIT() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSusSwitIndex);
  }

  public float AVG_STAT_SUS_LOCK() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSusLockIndex);
  }

  public float AVG_STAT_SUS_SYNIO() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSusSynioIndex);
  }

  public float AVG_STAT_CPU() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatCpuIndex);
  }

  public float AVG_STAT_ELAP() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatElapIndex);
  }

  public float AVG_STAT_PGRP() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatPgrpIndex);
  }

  public float AVG_STAT_RSCN() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatRscnIndex);
  }

  public float AVG_STAT_INDX() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatIndxIndex);
  }

  public float AVG_STAT_SORT() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSortIndex);
  }

  public float AVG_STAT_PROW() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatProwIndex);
  }

  public float AVG_STAT_EROW() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatErowIndex);
  }

  public float AVG_STAT_WRIT() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatWritIndex);
  }

  public float AVG_STAT_SYNR() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatSynrIndex);
  }

  public float AVG_STAT_GPAG() throws SQLException {
    return resultSet.getFloatNoNull(this.AvgStatGpagIndex);
  }

  /**
   * RIDSTOR and RIDLIMT are the two raw counters read as int, whereas their AVG_STAT_ counterparts
   * above are float.
   */
  public int STAT_RIDSTOR() throws SQLException {
    return resultSet.getIntNoNull(this.statRidstorIndex);
  }

  public int STAT_RIDLIMT() throws SQLException {
    return resultSet.getIntNoNull(this.statRidlimtIndex);
  }

  /**
   * The raw suspension, CPU and elapsed values are float, so fractional amounts are kept. Changing
   * one of these return types would also change which getter must be called.
   */
  public float STAT_SUS_OTHW() throws SQLException {
    return resultSet.getFloatNoNull(this.statSusOthwIndex);
  }

  public float STAT_SUS_OTHR() throws SQLException {
    return resultSet.getFloatNoNull(this.statSusOthrIndex);
  }

  public float STAT_SUS_GLCK() throws SQLException {
    return resultSet.getFloatNoNull(this.statSusGlckIndex);
  }

  public float STAT_SUS_SWIT() throws SQLException {
    return resultSet.getFloatNoNull(this.statSusSwitIndex);
  }

  public float STAT_SUS_LOCK() throws SQLException {
    return resultSet.getFloatNoNull(this.statSusLockIndex);
  }

  public float STAT_SUS_SYNIO() throws SQLException {
    return resultSet.getFloatNoNull(this.statSusSynioIndex);
  }

  public float STAT_CPU() throws SQLException {
    return resultSet.getFloatNoNull(this.statCpuIndex);
  }

  public float STAT_ELAP() throws SQLException {
    return resultSet.getFloatNoNull(this.statElapIndex);
  }

  /**
   * From here through STAT_EXEC the raw counters are int, and like the other NoNull reads they
   * throw on NULL.
   */
  public int STAT_PGRP() throws SQLException {
    return resultSet.getIntNoNull(this.statPgrpIndex);
  }

  public int STAT_RSCN() throws SQLException {
    return resultSet.getIntNoNull(this.statRscnIndex);
  }

  public int STAT_INDX() throws SQLException {
    return resultSet.getIntNoNull(this.statIndxIndex);
  }

  public int STAT_SORT() throws SQLException {
    return resultSet.getIntNoNull(this.statSortIndex);
  }

  public int STAT_PROW() throws SQLException {
    return resultSet.getIntNoNull(this.statProwIndex);
  }

  public int STAT_EROW() throws SQLException {
    return resultSet.getIntNoNull(this.statErowIndex);
  }

  public int STAT_WRIT() throws SQLException {
    return resultSet.getIntNoNull(this.statWritIndex);
  }

  public int STAT_SYNR() throws SQLException {
    return resultSet.getIntNoNull(this.statSynrIndex);
  }

  public int STAT_GPAG() throws SQLException {
    return resultSet.getIntNoNull(this.statGpagIndex);
  }

  public int STAT_EXEC() throws SQLException {
    return resultSet.getIntNoNull(this.statExecIndex);
  }

  /**
   * Timestamp columns are read with getTimestamp, which returns null for SQL NULL. This differs
   * from the primitive reads, which throw.
   */
  public Timestamp BIND_TIME() throws SQLException {
    return resultSet.getTimestamp(this.BindTimeIndex);
  }

  public Timestamp LAST_EXPLAIN_TS() throws SQLException {
    return resultSet.getTimestamp(this.LastExplainTsIndex);
  }

  public Timestamp LAST_UPDATE_TS() throws SQLException {
    return resultSet.getTimestamp(this.LastUpdateTsIndex);
  }

  public Timestamp CACHED_TS() throws SQLException {
    return resultSet.getTimestamp(this.CachedTsIndex);
  }

  /**
   * The bind option columns come back as raw String values. No interpretation of their codes
   * happens here.
   */
  public String BIND_CHOLD() throws SQLException {
    return resultSet.getString(this.BindCholdIndex);
  }

  public String BIND_SQLRL() throws SQLException {
    return resultSet.getString(this.BindSqlrlIndex);
  }

  public String BIND_DEGRE() throws SQLException {
    return resultSet.getString(this.BindDegreIndex);
  }

  public String BIND_DYNRL() throws SQLException {
    return resultSet.getString(this.BindDynrlIndex);
  }

  public String BIND_CDATA() throws SQLException {
    return resultSet.getString(this.BindCdataIndex);
  }

  public String BIND_ISO() throws SQLException {
    return resultSet.getString(this.BindIsoIndex);
  }

  public String CURSQLID() throws SQLException {
    return resultSet.getString(this.CursqlidIndex);
  }

  public String PRIMAUTH() throws SQLException {
    return resultSet.getString(this.PrimauthIndex);
  }

  public String REOPT() throws SQLException {
    return resultSet.getString(this.ReoptIndex);
  }

  /**
   * SECTNOI is the only int among the package identity columns. Unlike its String neighbours, it
   * therefore fails on NULL instead of returning null.
   */
  public int SECTNOI() throws SQLException {
    return resultSet.getIntNoNull(this.SectnoiIndex);
  }

  public String VERSION() throws SQLException {
    return resultSet.getString(this.VersionIndex);
  }

  public String PKGNAME() throws SQLException {
    return resultSet.getString(this.PkgnameIndex);
  }

  public String COLLID() throws SQLException {
    return resultSet.getString(this.CollidIndex);
  }

  public String PLANNAME() throws SQLException {
    return resultSet.getString(this.PlannameIndex);
  }

  /**
   * Returned as a single String. Any splitting into separate values is left to callers.
   */
  public String LITERALS() throws SQLException {
    return resultSet.getString(this.LiteralsIndex);
  }

  /**
   * The long statement text comes back as a Clob rather than a String, so callers read its content
   * through the Clob interface. TEXT below is a separate column read as a plain String.
   */
  public Clob STMT_TEXT_LONG() throws SQLException {
    return resultSet.getClob(this.StmtTextLongIndex);
  }

  public String TEXT() throws SQLException {
    return resultSet.getString(this.TextIndex);
  }

  public String QUALIFIER() throws SQLException {
    return resultSet.getString(this.QualifierIndex);
  }

  /**
   * Reads through the index filled by the field initializer, not by a constructor statement.
   */
  public int SRCTYPE() throws SQLException {
    return resultSet.getIntNoNull(this.SrctypeIndex);
  }
}
