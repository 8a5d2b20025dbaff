/*
 * Wraps one SQLJ result set as a named iterator over a query that returns INSTID, statement-text
 * columns, bind and timestamp columns, and two blocks of STAT_ and AVG_STAT_ figures. Each
 * constructor resolves every expected column name to its position once and stores it in an index
 * field. Each accessor then reads the current row by that cached position. Callers advance the
 * inherited cursor, for example with next(), before calling accessors. Primitive accessors use the
 * runtime's NoNull reads, while String, Clob and Timestamp accessors hand SQL NULL back as null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Binds columns by name rather than by position, as NamedIterator signals. The order of columns in
 * the SELECT list therefore does not matter, only that every name looked up in the constructors is
 * present with a compatible type. Being package-private, it can only be constructed from code in
 * this package.
 */
class WCCV8Iter63 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * Marks the iterator holdable through a public static final field, the form SQLJ uses for
   * iterator with-clause settings. True asks for a cursor that stays open across a commit, so rows
   * can still be read after the surrounding work commits.
   */
  public static final boolean holdability=true;
  /**
   * These fields hold 1-based column positions found at construction. Each accessor below uses
   * exactly one of them, and none changes after the constructor finishes.
   */
  private int instidIndex;
  private int qualifierIndex;
  private int textIndex;
  private int stmtTextLongIndex;
  private int literalsIndex;
  private int plannameIndex;
  private int collidIndex;
  private int pkgnameIndex;
  private int versionIndex;
  private int sectnoiIndex;
  private int reoptIndex;
  private int primauthIndex;
  private int cursqlidIndex;
  private int bindIsoIndex;
  private int bindCdataIndex;
  private int bindDynrlIndex;
  private int bindDegreIndex;
  private int bindSqlrlIndex;
  private int bindCholdIndex;
  private int cachedTsIndex;
  private int lastUpdateTsIndex;
  private int lastExplainTsIndex;
  /**
   * Positions of the STAT_ columns; each is read as int or float according to the return type of
   * its accessor below.
   */
  private int statExecIndex;
  private int statGpagIndex;
  private int statSynrIndex;
  private int statWritIndex;
  private int statErowIndex;
  private int statProwIndex;
  private int statSortIndex;
  private int statIndxIndex;
  private int statRscnIndex;
  private int statPgrpIndex;
  private int statElapIndex;
  private int statCpuIndex;
  private int statSusSynioIndex;
  private int statSusLockIndex;
  private int statSusSwitIndex;
  private int statSusGlckIndex;
  private int statSusOthrIndex;
  private int statSusOthwIndex;
  private int statRidlimtIndex;
  private int statRidstorIndex;
  /**
   * Positions of the AVG_STAT_ columns, every one of which is read as float.
   */
  private int avgStatGpagIndex;
  private int avgStatSynrIndex;
  private int avgStatWritIndex;
  private int avgStatErowIndex;
  private int avgStatProwIndex;
  private int avgStatSortIndex;
  private int avgStatIndxIndex;
  private int avgStatRscnIndex;
  private int avgStatPgrpIndex;
  private int avgStatElapIndex;
  private int avgStatCpuIndex;
  private int avgStatSusSynioIndex;
  private int avgStatSusLockIndex;
  private int avgStatSusSwitIndex;
  private int avgStatSusGlckIndex;
  private int avgStatSusOthrIndex;
  private int avgStatSusOthwIndex;
  private int avgStatRidlimtIndex;
  private int avgStatRidstorIndex;
  /**
   * STMT_TOKEN is looked up last, but because lookup is by name its place in the SELECT list is
   * free.
   */
  private int stmtTokenIndex;

  /**
   * Resolves all column names of the query to positions, so row reads avoid a name lookup on every
   * call. For example, if the SELECT list puts INSTID first and QUALIFIER second, instidIndex
   * becomes 1 and qualifierIndex becomes 2. Any SQLException from findColumn leaves the
   * constructor, so no partly set-up iterator is handed back.
   */
  public WCCV8Iter63(RTResultSet resultSet) throws SQLException
  {
    // The superclass must receive the result set first, since findColumn resolves names against
    // it.
    super(resultSet);
    this.instidIndex = findColumn("INSTID");
    this.qualifierIndex = findColumn("QUALIFIER");
    this.textIndex = findColumn("TEXT");
    this.stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    this.literalsIndex = findColumn("LITERALS");
    this.plannameIndex = findColumn("PLANNAME");
    this.collidIndex = findColumn("COLLID");
    this.pkgnameIndex = findColumn("PKGNAME");
    this.versionIndex = findColumn("VERSION");
    this.sectnoiIndex = findColumn("SECTNOI");
    this.reoptIndex = findColumn("REOPT");
    this.primauthIndex = findColumn("PRIMAUTH");
    this.cursqlidIndex = findColumn("CURSQLID");
    this.bindIsoIndex = findColumn("BIND_ISO");
    this.bindCdataIndex = findColumn("BIND_CDATA");
    this.bindDynrlIndex = findColumn("BIND_DYNRL");
    this.bindDegreIndex = findColumn("BIND_DEGRE");
    this.bindSqlrlIndex = findColumn("BIND_SQLRL");
    this.bindCholdIndex = findColumn("BIND_CHOLD");
    this.cachedTsIndex = findColumn("CACHED_TS");
    this.lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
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
    this.avgStatGpagIndex = findColumn("AVG_STAT_GPAG");
    this.avgStatSynrIndex = findColumn("AVG_STAT_SYNR");
    this.avgStatWritIndex = findColumn("AVG_STAT_WRIT");
    this.avgStatErowIndex = findColumn("AVG_STAT_EROW");
    this.avgStatProwIndex = findColumn("AVG_STAT_PROW");
    this.avgStatSortIndex = findColumn("AVG_STAT_SORT");
    this.avgStatIndxIndex = findColumn("AVG_STAT_INDX");
    this.avgStatRscnIndex = findColumn("AVG_STAT_RSCN");
    this.avgStatPgrpIndex = findColumn("AVG_STAT_PGRP");
    this.avgStatElapIndex = findColumn("AVG_STAT_ELAP");
    this.avgStatCpuIndex = findColumn("AVG_STAT_CPU");
    this.avgStatSusSynioIndex = findColumn("AVG_STAT_SUS_SYNIO");
    this.avgStatSusLockIndex = findColumn("AVG_STAT_SUS_LOCK");
    this.avgStatSusSwitIndex = findColumn("AVG_STAT_SUS_SWIT");
    this.avgStatSusGlckIndex = findColumn("AVG_STAT_SUS_GLCK");
    this.avgStatSusOthrIndex = findColumn("AVG_STAT_SUS_OTHR");
    this.avgStatSusOthwIndex = findColumn("AVG_STAT_SUS_OTHW");
    this.avgStatRidlimtIndex = findColumn("AVG_STAT_RIDLIMT");
    this.avgStatRidstorIndex = findColumn("AVG_STAT_RIDSTOR");
    this.stmtTokenIndex = findColumn("STMT_TOKEN");
  }

  /**
   * Performs the same column lookup as the one-argument constructor, after passing a fetch size
   * and a row limit to the superclass. Any column added to or removed from the query must be
   * changed in both constructors, or one construction path will fail or leave an index unset.
   */
  public WCCV8Iter63(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
  {
    // fetchSize and maxRows are handed on unchanged; this class neither checks nor stores them.
    super(resultSet, fetchSize, maxRows);
    this.instidIndex = findColumn("INSTID");
    this.qualifierIndex = findColumn("QUALIFIER");
    this.textIndex = findColumn("TEXT");
    this.stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    this.literalsIndex = findColumn("LITERALS");
    this.plannameIndex = findColumn("PLANNAME");
    this.collidIndex = findColumn("COLLID");
    this.pkgnameIndex = findColumn("PKGNAME");
    this.versionIndex = findColumn("VERSION");
    this.sectnoiIndex = findColumn("SECTNOI");
    this.reoptIndex = findColumn("REOPT");
    this.primauthIndex = findColumn("PRIMAUTH");
    this.cursqlidIndex = findColumn("CURSQLID");
    this.bindIsoIndex = findColumn("BIND_ISO");
    this.bindCdataIndex = findColumn("BIND_CDATA");
    this.bindDynrlIndex = findColumn("BIND_DYNRL");
    this.bindDegreIndex = findColumn("BIND_DEGRE");
    this.bindSqlrlIndex = findColumn("BIND_SQLRL");
    this.bindCholdIndex = findColumn("BIND_CHOLD");
    this.cachedTsIndex = findColumn("CACHED_TS");
    this.lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    this.lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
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
    this.avgStatGpagIndex = findColumn("AVG_STAT_GPAG");
    this.avgStatSynrIndex = findColumn("AVG_STAT_SYNR");
    this.avgStatWritIndex = findColumn("AVG_STAT_WRIT");
    this.avgStatErowIndex = findColumn("AVG_STAT_EROW");
    this.avgStatProwIndex = findColumn("AVG_STAT_PROW");
    this.avgStatSortIndex = findColumn("AVG_STAT_SORT");
    this.avgStatIndxIndex = findColumn("AVG_STAT_INDX");
    this.avgStatRscnIndex = findColumn("AVG_STAT_RSCN");
    this.avgStatPgrpIndex = findColumn("AVG_STAT_PGRP");
    this.avgStatElapIndex = findColumn("AVG_STAT_ELAP");
    this.avgStatCpuIndex = findColumn("AVG_STAT_CPU");
    this.avgStatSusSynioIndex = findColumn("AVG_STAT_SUS_SYNIO");
    this.avgStatSusLockIndex = findColumn("AVG_STAT_SUS_LOCK");
    this.avgStatSusSwitIndex = findColumn("AVG_STAT_SUS_SWIT");
    this.avgStatSusGlckIndex = findColumn("AVG_STAT_SUS_GLCK");
    this.avgStatSusOthrIndex = findColumn("AVG_STAT_SUS_OTHR");
    this.avgStatSusOthwIndex = findColumn("AVG_STAT_SUS_OTHW");
    this.avgStatRidlimtIndex = findColumn("AVG_STAT_RIDLIMT");
    this.avgStatRidstorIndex = findColumn("AVG_STAT_RIDSTOR");
    this.stmtTokenIndex = findColumn("STMT_TOKEN");
  }

  /**
   * Reads INSTID as a primitive int. The NoNull read cannot report SQL NULL as 0, so a NULL in
   * this column raises an SQLException (SQLJ's SQLNullException) instead of returning a default.
   */
  public int INSTID()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.instidIndex);
  }

  /**
   * QUALIFIER is read as a String, and a NULL column comes back as null, so callers must check
   * before using it.
   */
  public String QUALIFIER()
    throws SQLException
  {
    return this.resultSet.getString(this.qualifierIndex);
  }

  public String TEXT()
    throws SQLException
  {
    return this.resultSet.getString(this.textIndex);
  }

  /**
   * Returns STMT_TEXT_LONG as a Clob handle rather than a String, so getting the text takes a
   * further call on the Clob. A NULL column gives null.
   */
  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    return this.resultSet.getClob(this.stmtTextLongIndex);
  }

  public String LITERALS()
    throws SQLException
  {
    return this.resultSet.getString(this.literalsIndex);
  }

  public String PLANNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.plannameIndex);
  }

  public String COLLID()
    throws SQLException
  {
    return this.resultSet.getString(this.collidIndex);
  }

  public String PKGNAME()
    throws SQLException
  {
    return this.resultSet.getString(this.pkgnameIndex);
  }

  public String VERSION()
    throws SQLException
  {
    return this.resultSet.getString(this.versionIndex);
  }

  /**
   * SECTNOI is read as int under the NoNull rule, so a NULL here fails the read rather than giving
   * 0.
   */
  public int SECTNOI()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.sectnoiIndex);
  }

  public String REOPT()
    throws SQLException
  {
    return this.resultSet.getString(this.reoptIndex);
  }

  public String PRIMAUTH()
    throws SQLException
  {
    return this.resultSet.getString(this.primauthIndex);
  }

  public String CURSQLID()
    throws SQLException
  {
    return this.resultSet.getString(this.cursqlidIndex);
  }

  /**
   * BIND_ISO and the other BIND_ columns that follow are read as String values and pass NULL
   * through as null.
   */
  public String BIND_ISO()
    throws SQLException
  {
    return this.resultSet.getString(this.bindIsoIndex);
  }

  public String BIND_CDATA()
    throws SQLException
  {
    return this.resultSet.getString(this.bindCdataIndex);
  }

  public String BIND_DYNRL()
    throws SQLException
  {
    return this.resultSet.getString(this.bindDynrlIndex);
  }

  public String BIND_DEGRE()
    throws SQLException
  {
    return this.resultSet.getString(this.bindDegreIndex);
  }

  public String BIND_SQLRL()
    throws SQLException
  {
    return this.resultSet.getString(this.bindSqlrlIndex);
  }

  public String BIND_CHOLD()
    throws SQLException
  {
    return this.resultSet.getString(this.bindCholdIndex);
  }

  /**
   * The three timestamp accessors, starting here, return null for a NULL column, unlike the int
   * and float accessors.
   */
  public Timestamp CACHED_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.cachedTsIndex);
  }

  public Timestamp LAST_UPDATE_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.lastUpdateTsIndex);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    return this.resultSet.getTimestamp(this.lastExplainTsIndex);
  }

  /**
   * STAT_EXEC through STAT_PGRP are read as int under the NoNull rule, so a NULL in any of them
   * raises an exception.
   */
  public int STAT_EXEC()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statExecIndex);
  }

  public int STAT_GPAG()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statGpagIndex);
  }

  public int STAT_SYNR()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statSynrIndex);
  }

  public int STAT_WRIT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statWritIndex);
  }

  public int STAT_EROW()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statErowIndex);
  }

  public int STAT_PROW()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statProwIndex);
  }

  public int STAT_SORT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statSortIndex);
  }

  public int STAT_INDX()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statIndxIndex);
  }

  public int STAT_RSCN()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statRscnIndex);
  }

  public int STAT_PGRP()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statPgrpIndex);
  }

  /**
   * STAT_ELAP through STAT_SUS_OTHW switch to float reads. A float keeps about seven significant
   * digits, so a stored 123456789.5 comes back as 123456792.0.
   */
  public float STAT_ELAP()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statElapIndex);
  }

  public float STAT_CPU()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statCpuIndex);
  }

  public float STAT_SUS_SYNIO()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statSusSynioIndex);
  }

  public float STAT_SUS_LOCK()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statSusLockIndex);
  }

  public float STAT_SUS_SWIT()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statSusSwitIndex);
  }

  public float STAT_SUS_GLCK()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statSusGlckIndex);
  }

  public float STAT_SUS_OTHR()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statSusOthrIndex);
  }

  public float STAT_SUS_OTHW()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.statSusOthwIndex);
  }

  /**
   * STAT_RIDLIMT and STAT_RIDSTOR return to int reads, so this block mixes int and float
   * accessors. The return type of each accessor, not its name prefix, tells which read applies.
   */
  public int STAT_RIDLIMT()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statRidlimtIndex);
  }

  public int STAT_RIDSTOR()
    throws SQLException
  {
    return this.resultSet.getIntNoNull(this.statRidstorIndex);
  }

  /**
   * Every AVG_STAT_ accessor reads a float under the NoNull rule. That includes AVG_STAT_RIDLIMT
   * and AVG_STAT_RIDSTOR, whose STAT_ counterparts are int, and a NULL raises an exception here
   * too.
   */
  public float AVG_STAT_GPAG()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatGpagIndex);
  }

  public float AVG_STAT_SYNR()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSynrIndex);
  }

  public float AVG_STAT_WRIT()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatWritIndex);
  }

  public float AVG_STAT_EROW()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatErowIndex);
  }

  public float AVG_STAT_PROW()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatProwIndex);
  }

  public float AVG_STAT_SORT()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSortIndex);
  }

  public float AVG_STAT_INDX()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatIndxIndex);
  }

  public float AVG_STAT_RSCN()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatRscnIndex);
  }

  public float AVG_STAT_PGRP()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatPgrpIndex);
  }

  public float AVG_STAT_ELAP()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatElapIndex);
  }

  public float AVG_STAT_CPU()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatCpuIndex);
  }

  public float AVG_STAT_SUS_SYNIO()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSusSynioIndex);
  }

  public float AVG_STAT_SUS_LOCK()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSusLockIndex);
  }

  public float AVG_STAT_SUS_SWIT()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSusSwitIndex);
  }

  public float AVG_STAT_SUS_GLCK()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSusGlckIndex);
  }

  public float AVG_STAT_SUS_OTHR()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSusOthrIndex);
  }

  public float AVG_STAT_SUS_OTHW()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatSusOthwIndex);
  }

  public float AVG_STAT_RIDLIMT()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatRidlimtIndex);
  }

  public float AVG_STAT_RIDSTOR()
    throws SQLException
  {
    return this.resultSet.getFloatNoNull(this.avgStatRidstorIndex);
  }

  /**
   * STMT_TOKEN is read as a String and may be null. Like every accessor it reads whichever row the
   * iterator currently sits on, so values from one row must be copied before advancing.
   */
  public String STMT_TOKEN()
    throws SQLException
  {
    return this.resultSet.getString(this.stmtTokenIndex);
  }
}
