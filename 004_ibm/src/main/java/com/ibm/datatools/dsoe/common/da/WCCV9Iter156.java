/*
 * Exposes each row of a query result through typed, column-named accessors built on the SQLJ
 * result-set iterator runtime. Each constructor wraps the runtime result set and then resolves
 * every expected column name to its position once, storing the positions in private int fields.
 * Each accessor reads the current row at its cached position, so accessors only make sense after
 * the inherited next() has placed the iterator on a row. Numeric columns are read into primitives
 * with the runtime's NoNull getters, while text, character-large-object and timestamp columns come
 * back as objects that can be null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Columns are matched by name, not by their order in the select list, so a query feeding this
 * class may list them in any order but must supply every name resolved below.
 */
class WCCV9Iter156 extends ResultSetIterImpl implements NamedIterator
{
  /**
   * The SQLJ runtime reads this public constant as the iterator's holdability setting, so the
   * cursor behind it is holdable and stays open across commits.
   */
  public static final boolean holdability = true;
  /**
   * Each of these fields holds the position of one named column in the wrapped result set; the
   * constructors set them once, nothing changes them afterwards, and every accessor depends on its
   * field having been filled.
   */
  private int explainStatusIndex;
  private int srcTypeIndex;
  private int srcNameIndex;
  private int permanentIndex;
  private int exceptionCountIndex;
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
  private int lastExplainTsIndex;
  private int lastUpdateTsIndex;
  private int cachedTsIndex;
  private int bindCholdIndex;
  private int bindSqlrlIndex;
  private int bindDegreIndex;
  private int bindDynrlIndex;
  private int bindCdataIndex;
  private int bindIsoIndex;
  private int curSqlidIndex;
  private int primauthIndex;
  private int reoptIndex;
  private int sectnoiIndex;
  private int versionIndex;
  private int pkgnameIndex;
  private int collidIndex;
  private int planNameIndex;
  private int literalsIndex;
  private int stmtTextLongIndex;
  private int textIndex;
  private int qualifierIndex;
  private int instidIndex;

  /**
   * Builds the iterator over an already-executed result set, using the runtime's default fetch
   * size and row limit.
   */
  public WCCV9Iter156(RTResultSet resultSet)
    throws SQLException
  {
    // The superclass must be initialised first, because findColumn searches the result set it
    // stores.
    super(resultSet);
    // Each findColumn call maps a column name to its position; a name missing from the result set
    // makes construction fail with an SQLException, so a query that omits any of these columns
    // cannot be wrapped. The lookups do not depend on one another, so their order does not matter.
    instidIndex = findColumn("INSTID");
    qualifierIndex = findColumn("QUALIFIER");
    textIndex = findColumn("TEXT");
    stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    literalsIndex = findColumn("LITERALS");
    planNameIndex = findColumn("PLANNAME");
    collidIndex = findColumn("COLLID");
    pkgnameIndex = findColumn("PKGNAME");
    versionIndex = findColumn("VERSION");
    sectnoiIndex = findColumn("SECTNOI");
    reoptIndex = findColumn("REOPT");
    primauthIndex = findColumn("PRIMAUTH");
    curSqlidIndex = findColumn("CURSQLID");
    bindIsoIndex = findColumn("BIND_ISO");
    bindCdataIndex = findColumn("BIND_CDATA");
    bindDynrlIndex = findColumn("BIND_DYNRL");
    bindDegreIndex = findColumn("BIND_DEGRE");
    bindSqlrlIndex = findColumn("BIND_SQLRL");
    bindCholdIndex = findColumn("BIND_CHOLD");
    cachedTsIndex = findColumn("CACHED_TS");
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    statExecIndex = findColumn("STAT_EXEC");
    statGpagIndex = findColumn("STAT_GPAG");
    statSynrIndex = findColumn("STAT_SYNR");
    statWritIndex = findColumn("STAT_WRIT");
    statErowIndex = findColumn("STAT_EROW");
    statProwIndex = findColumn("STAT_PROW");
    statSortIndex = findColumn("STAT_SORT");
    statIndxIndex = findColumn("STAT_INDX");
    statRscnIndex = findColumn("STAT_RSCN");
    statPgrpIndex = findColumn("STAT_PGRP");
    statElapIndex = findColumn("STAT_ELAP");
    statCpuIndex = findColumn("STAT_CPU");
    statSusSynioIndex = findColumn("STAT_SUS_SYNIO");
    statSusLockIndex = findColumn("STAT_SUS_LOCK");
    statSusSwitIndex = findColumn("STAT_SUS_SWIT");
    statSusGlckIndex = findColumn("STAT_SUS_GLCK");
    statSusOthrIndex = findColumn("STAT_SUS_OTHR");
    statSusOthwIndex = findColumn("STAT_SUS_OTHW");
    statRidlimtIndex = findColumn("STAT_RIDLIMT");
    statRidstorIndex = findColumn("STAT_RIDSTOR");
    exceptionCountIndex = findColumn("EXCEPTION_COUNT");
    permanentIndex = findColumn("PERMANENT");
    srcNameIndex = findColumn("SRCNAME");
    srcTypeIndex = findColumn("SRCTYPE");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
  }

  /**
   * Resolves the same columns as the other constructor, but passes a fetch size and a maximum row
   * count through to the runtime for the underlying cursor.
   */
  public WCCV9Iter156(RTResultSet resultSet, int fetchSize, int maxRows)
    throws SQLException
  {
    // The lookups below match the first constructor one for one. A column added to only one
    // constructor keeps its index field at 0 whenever the other constructor is used.
    super(resultSet, fetchSize, maxRows);
    instidIndex = findColumn("INSTID");
    qualifierIndex = findColumn("QUALIFIER");
    textIndex = findColumn("TEXT");
    stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
    literalsIndex = findColumn("LITERALS");
    planNameIndex = findColumn("PLANNAME");
    collidIndex = findColumn("COLLID");
    pkgnameIndex = findColumn("PKGNAME");
    versionIndex = findColumn("VERSION");
    sectnoiIndex = findColumn("SECTNOI");
    reoptIndex = findColumn("REOPT");
    primauthIndex = findColumn("PRIMAUTH");
    curSqlidIndex = findColumn("CURSQLID");
    bindIsoIndex = findColumn("BIND_ISO");
    bindCdataIndex = findColumn("BIND_CDATA");
    bindDynrlIndex = findColumn("BIND_DYNRL");
    bindDegreIndex = findColumn("BIND_DEGRE");
    bindSqlrlIndex = findColumn("BIND_SQLRL");
    bindCholdIndex = findColumn("BIND_CHOLD");
    cachedTsIndex = findColumn("CACHED_TS");
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    statExecIndex = findColumn("STAT_EXEC");
    statGpagIndex = findColumn("STAT_GPAG");
    statSynrIndex = findColumn("STAT_SYNR");
    statWritIndex = findColumn("STAT_WRIT");
    statErowIndex = findColumn("STAT_EROW");
    statProwIndex = findColumn("STAT_PROW");
    statSortIndex = findColumn("STAT_SORT");
    statIndxIndex = findColumn("STAT_INDX");
    statRscnIndex = findColumn("STAT_RSCN");
    statPgrpIndex = findColumn("STAT_PGRP");
    statElapIndex = findColumn("STAT_ELAP");
    statCpuIndex = findColumn("STAT_CPU");
    statSusSynioIndex = findColumn("STAT_SUS_SYNIO");
    statSusLockIndex = findColumn("STAT_SUS_LOCK");
    statSusSwitIndex = findColumn("STAT_SUS_SWIT");
    statSusGlckIndex = findColumn("STAT_SUS_GLCK");
    statSusOthrIndex = findColumn("STAT_SUS_OTHR");
    statSusOthwIndex = findColumn("STAT_SUS_OTHW");
    statRidlimtIndex = findColumn("STAT_RIDLIMT");
    statRidstorIndex = findColumn("STAT_RIDSTOR");
    exceptionCountIndex = findColumn("EXCEPTION_COUNT");
    permanentIndex = findColumn("PERMANENT");
    srcNameIndex = findColumn("SRCNAME");
    srcTypeIndex = findColumn("SRCTYPE");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
  }

  /**
   * Reads from the row the iterator currently stands on; under JDBC, a getter called before the
   * first successful next() or after the last row raises an SQLException instead of returning a
   * value.
   */
  public int INSTID()
    throws SQLException
  {
    // getIntNoNull returns a primitive int, so a SQL NULL cannot come back as null; the SQLJ
    // runtime reports it with an SQLNullException, a subclass of SQLException, instead of
    // returning 0.
    return super.resultSet.getIntNoNull(instidIndex);
  }

  public String QUALIFIER()
    throws SQLException
  {
    // Unlike the numeric accessors, the String getters pass a SQL NULL through as a Java null.
    return super.resultSet.getString(qualifierIndex);
  }

  public String TEXT()
    throws SQLException
  {
    return super.resultSet.getString(textIndex);
  }

  /**
   * Returns a Clob handle rather than the text itself; under JDBC the handle stays valid only for
   * the transaction in which it was fetched, so read it before that transaction ends.
   */
  public Clob STMT_TEXT_LONG()
    throws SQLException
  {
    return super.resultSet.getClob(stmtTextLongIndex);
  }

  public String LITERALS()
    throws SQLException
  {
    return super.resultSet.getString(literalsIndex);
  }

  public String PLANNAME()
    throws SQLException
  {
    return super.resultSet.getString(planNameIndex);
  }

  public String COLLID()
    throws SQLException
  {
    return super.resultSet.getString(collidIndex);
  }

  public String PKGNAME()
    throws SQLException
  {
    return super.resultSet.getString(pkgnameIndex);
  }

  public String VERSION()
    throws SQLException
  {
    return super.resultSet.getString(versionIndex);
  }

  /**
   * Follows the same NoNull rule as INSTID: a NULL in this column surfaces as an exception, not as
   * 0.
   */
  public int SECTNOI()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(sectnoiIndex);
  }

  public String REOPT()
    throws SQLException
  {
    return super.resultSet.getString(reoptIndex);
  }

  public String PRIMAUTH()
    throws SQLException
  {
    return super.resultSet.getString(primauthIndex);
  }

  public String CURSQLID()
    throws SQLException
  {
    return super.resultSet.getString(curSqlidIndex);
  }

  public String BIND_ISO()
    throws SQLException
  {
    return super.resultSet.getString(bindIsoIndex);
  }

  public String BIND_CDATA()
    throws SQLException
  {
    return super.resultSet.getString(bindCdataIndex);
  }

  public String BIND_DYNRL()
    throws SQLException
  {
    return super.resultSet.getString(bindDynrlIndex);
  }

  public String BIND_DEGRE()
    throws SQLException
  {
    return super.resultSet.getString(bindDegreIndex);
  }

  public String BIND_SQLRL()
    throws SQLException
  {
    return super.resultSet.getString(bindSqlrlIndex);
  }

  public String BIND_CHOLD()
    throws SQLException
  {
    return super.resultSet.getString(bindCholdIndex);
  }

  /**
   * Timestamp columns, like the strings, return null for SQL NULL.
   */
  public Timestamp CACHED_TS()
    throws SQLException
  {
    return super.resultSet.getTimestamp(cachedTsIndex);
  }

  public Timestamp LAST_UPDATE_TS()
    throws SQLException
  {
    return super.resultSet.getTimestamp(lastUpdateTsIndex);
  }

  public Timestamp LAST_EXPLAIN_TS()
    throws SQLException
  {
    return super.resultSet.getTimestamp(lastExplainTsIndex);
  }

  /**
   * Every int counter from here on uses the same NoNull read, so a NULL in any of them throws
   * instead of reading as 0.
   */
  public int STAT_EXEC()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statExecIndex);
  }

  public int STAT_GPAG()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statGpagIndex);
  }

  public int STAT_SYNR()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statSynrIndex);
  }

  public int STAT_WRIT()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statWritIndex);
  }

  public int STAT_EROW()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statErowIndex);
  }

  public int STAT_PROW()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statProwIndex);
  }

  public int STAT_SORT()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statSortIndex);
  }

  public int STAT_INDX()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statIndxIndex);
  }

  public int STAT_RSCN()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statRscnIndex);
  }

  public int STAT_PGRP()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statPgrpIndex);
  }

  /**
   * These columns are read as float through getFloatNoNull, which keeps only about seven
   * significant digits. For example, 12345678.9 comes back as 12345679.0. A NULL throws, just as
   * with the int getters.
   */
  public float STAT_ELAP()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statElapIndex);
  }

  public float STAT_CPU()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statCpuIndex);
  }

  public float STAT_SUS_SYNIO()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statSusSynioIndex);
  }

  public float STAT_SUS_LOCK()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statSusLockIndex);
  }

  public float STAT_SUS_SWIT()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statSusSwitIndex);
  }

  public float STAT_SUS_GLCK()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statSusGlckIndex);
  }

  public float STAT_SUS_OTHR()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statSusOthrIndex);
  }

  public float STAT_SUS_OTHW()
    throws SQLException
  {
    return super.resultSet.getFloatNoNull(statSusOthwIndex);
  }

  /**
   * These two counters return to int reads, with the same NULL behaviour.
   */
  public int STAT_RIDLIMT()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statRidlimtIndex);
  }

  public int STAT_RIDSTOR()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(statRidstorIndex);
  }

  public int EXCEPTION_COUNT()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(exceptionCountIndex);
  }

  /**
   * Returned as raw text rather than a boolean, and a NULL arrives as null.
   */
  public String PERMANENT()
    throws SQLException
  {
    return super.resultSet.getString(permanentIndex);
  }

  public String SRCNAME()
    throws SQLException
  {
    return super.resultSet.getString(srcNameIndex);
  }

  /**
   * SRCTYPE is read as an int, unlike SRCNAME beside it, so a NULL here throws while a NULL
   * SRCNAME returns null.
   */
  public int SRCTYPE()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(srcTypeIndex);
  }

  /**
   * Reads the last column resolved in the constructors as an int, under the same NoNull rule.
   */
  public int EXPLAIN_STATUS()
    throws SQLException
  {
    return super.resultSet.getIntNoNull(explainStatusIndex);
  }
}
