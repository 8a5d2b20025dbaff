/*
 * Reads the rows of a query result through the SQLJ named-iterator protocol and exposes each
 * selected column through a typed getter named after it. Either constructor passes the runtime
 * result set to ResultSetIterImpl, then looks up each column name once with findColumn and keeps
 * its position in a private int field. Callers advance with the inherited next() and then call
 * getters, which read the current row by stored position rather than searching by name on every
 * call. Text and timestamp columns come back as objects, and numeric columns come back as int or
 * float through the NoNull getters.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WCCV8Iter176 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator
{
  /**
   * Marks the iterator as holdable, so the cursor behind it stays open across a commit and rows
   * can still be fetched after the transaction that opened it ends.
   */
  public static final boolean holdability = true;
  /**
   * Uses the default fetch behaviour and resolves every column position before returning. Any
   * SQLException thrown by a lookup leaves this constructor, so the caller never receives a partly
   * built iterator.
   */
  public WCCV8Iter176(sqlj.runtime.profile.RTResultSet resultSet)
    throws java.sql.SQLException
  {
    // super must run first because findColumn, and the srcTypeIndex field initializer that Java
    // runs right after this call, both work on the result set that the superclass now holds.
    super(resultSet);
    // Stores the 1-based position that findColumn returns for each name. For example, if QUALIFIER
    // is the second selected column, qualifierIndex becomes 2 and every later QUALIFIER() call
    // reads column 2 directly. The lookups are independent, so their order here does not matter.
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
    cursqlidIndex = findColumn("CURSQLID");
    bindIsoIndex = findColumn("BIND_ISO");
    bindCdataIndex = findColumn("BIND_CDATA");
    bindDynrlIndex = findColumn("BIND_DYNRL");
    bindDegreIndex = findColumn("BIND_DEGRE");
    bindSqlrlIndex = findColumn("BIND_SQLRL");
    bindCholdIndex = findColumn("BIND_CHOLD");
    cachedTsIndex = findColumn("CACHED_TS");
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    bindTimeIndex = findColumn("BIND_TIME");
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
    avgStatGpagIndex = findColumn("AVG_STAT_GPAG");
    avgStatSynrIndex = findColumn("AVG_STAT_SYNR");
    avgStatWritIndex = findColumn("AVG_STAT_WRIT");
    avgStatErowIndex = findColumn("AVG_STAT_EROW");
    avgStatProwIndex = findColumn("AVG_STAT_PROW");
    avgStatSortIndex = findColumn("AVG_STAT_SORT");
    avgStatIndxIndex = findColumn("AVG_STAT_INDX");
    avgStatRscnIndex = findColumn("AVG_STAT_RSCN");
    avgStatPgrpIndex = findColumn("AVG_STAT_PGRP");
    avgStatElapIndex = findColumn("AVG_STAT_ELAP");
    avgStatCpuIndex = findColumn("AVG_STAT_CPU");
    avgStatSusSynioIndex = findColumn("AVG_STAT_SUS_SYNIO");
    avgStatSusLockIndex = findColumn("AVG_STAT_SUS_LOCK");
    avgStatSusSwitIndex = findColumn("AVG_STAT_SUS_SWIT");
    avgStatSusGlckIndex = findColumn("AVG_STAT_SUS_GLCK");
    avgStatSusOthrIndex = findColumn("AVG_STAT_SUS_OTHR");
    avgStatSusOthwIndex = findColumn("AVG_STAT_SUS_OTHW");
    avgStatRidlimtIndex = findColumn("AVG_STAT_RIDLIMT");
    avgStatRidstorIndex = findColumn("AVG_STAT_RIDSTOR");
    srcnameIndex = findColumn("SRCNAME");
    instidIndex = findColumn("INSTID");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
    // This list must stay identical to the one in the three-argument constructor. A field left out
    // of either list keeps its default of 0, which JDBC does not accept as a column position, and
    // nothing goes wrong until that getter is called.
    stmtTokenIndex = findColumn("STMT_TOKEN");
  }
  /**
   * Does the same work as the one-argument constructor, but also hands fetchSize and maxRows to
   * ResultSetIterImpl to tune how rows are fetched from the result set.
   */
  public WCCV8Iter176(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
    throws java.sql.SQLException
  {
    // super must again come before the lookups so that findColumn and the SRCTYPE initializer have
    // a result set to search.
    super(resultSet, fetchSize, maxRows);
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
    cursqlidIndex = findColumn("CURSQLID");
    bindIsoIndex = findColumn("BIND_ISO");
    bindCdataIndex = findColumn("BIND_CDATA");
    bindDynrlIndex = findColumn("BIND_DYNRL");
    bindDegreIndex = findColumn("BIND_DEGRE");
    bindSqlrlIndex = findColumn("BIND_SQLRL");
    bindCholdIndex = findColumn("BIND_CHOLD");
    cachedTsIndex = findColumn("CACHED_TS");
    lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
    lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
    bindTimeIndex = findColumn("BIND_TIME");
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
    avgStatGpagIndex = findColumn("AVG_STAT_GPAG");
    avgStatSynrIndex = findColumn("AVG_STAT_SYNR");
    avgStatWritIndex = findColumn("AVG_STAT_WRIT");
    avgStatErowIndex = findColumn("AVG_STAT_EROW");
    avgStatProwIndex = findColumn("AVG_STAT_PROW");
    avgStatSortIndex = findColumn("AVG_STAT_SORT");
    avgStatIndxIndex = findColumn("AVG_STAT_INDX");
    avgStatRscnIndex = findColumn("AVG_STAT_RSCN");
    avgStatPgrpIndex = findColumn("AVG_STAT_PGRP");
    avgStatElapIndex = findColumn("AVG_STAT_ELAP");
    avgStatCpuIndex = findColumn("AVG_STAT_CPU");
    avgStatSusSynioIndex = findColumn("AVG_STAT_SUS_SYNIO");
    avgStatSusLockIndex = findColumn("AVG_STAT_SUS_LOCK");
    avgStatSusSwitIndex = findColumn("AVG_STAT_SUS_SWIT");
    avgStatSusGlckIndex = findColumn("AVG_STAT_SUS_GLCK");
    avgStatSusOthrIndex = findColumn("AVG_STAT_SUS_OTHR");
    avgStatSusOthwIndex = findColumn("AVG_STAT_SUS_OTHW");
    avgStatRidlimtIndex = findColumn("AVG_STAT_RIDLIMT");
    avgStatRidstorIndex = findColumn("AVG_STAT_RIDSTOR");
    srcnameIndex = findColumn("SRCNAME");
    instidIndex = findColumn("INSTID");
    explainStatusIndex = findColumn("EXPLAIN_STATUS");
    stmtTokenIndex = findColumn("STMT_TOKEN");
  }
  /**
   * SRCTYPE is the only column whose position is set by a field initializer instead of in the
   * constructor bodies. Java runs that initializer right after super(...) in both constructors,
   * before the body's findColumn calls, so it sees the same result set and needs no line in either
   * list.
   */
  public int SRCTYPE()
    throws java.sql.SQLException
  {
    // getIntNoNull returns a primitive, so an SQL NULL in this column cannot be handed back as a
    // value. The SQLJ runtime raises an SQLException subtype for it instead of returning 0, and
    // the same holds for every int and float getter below.
    return resultSet.getIntNoNull(srcTypeIndex);
  } private int srcTypeIndex = findColumn("SRCTYPE");
  public java.lang.String QUALIFIER()
    throws java.sql.SQLException
  {
    // getString follows JDBC and returns null when the column is SQL NULL. Callers of the String,
    // Timestamp and Clob getters must therefore check for null, unlike callers of the primitive
    // getters.
    return resultSet.getString(qualifierIndex);
  } private int qualifierIndex;
  public java.lang.String TEXT()
    throws java.sql.SQLException
  {
    return resultSet.getString(textIndex);
  } private int textIndex;
  public java.sql.Clob STMT_TEXT_LONG()
    throws java.sql.SQLException
  {
    // Returns a Clob handle rather than the text itself. Its content is read through the Clob's
    // own methods, which JDBC keeps usable only for the duration of the transaction that fetched
    // it.
    return resultSet.getClob(stmtTextLongIndex);
  } private int stmtTextLongIndex;
  public java.lang.String LITERALS()
    throws java.sql.SQLException
  {
    return resultSet.getString(literalsIndex);
  } private int literalsIndex;
  public java.lang.String PLANNAME()
    throws java.sql.SQLException
  {
    return resultSet.getString(planNameIndex);
  } private int planNameIndex;
  public java.lang.String COLLID()
    throws java.sql.SQLException
  {
    return resultSet.getString(collidIndex);
  } private int collidIndex;
  public java.lang.String PKGNAME()
    throws java.sql.SQLException
  {
    return resultSet.getString(pkgnameIndex);
  } private int pkgnameIndex;
  public java.lang.String VERSION()
    throws java.sql.SQLException
  {
    return resultSet.getString(versionIndex);
  } private int versionIndex;
  public int SECTNOI()
    throws java.sql.SQLException
  {
    // Read with the NoNull getter like SRCTYPE, so a NULL in this column shows up as an exception
    // from this call rather than as a zero section number.
    return resultSet.getIntNoNull(sectnoiIndex);
  } private int sectnoiIndex;
  public java.lang.String REOPT()
    throws java.sql.SQLException
  {
    return resultSet.getString(reoptIndex);
  } private int reoptIndex;
  public java.lang.String PRIMAUTH()
    throws java.sql.SQLException
  {
    return resultSet.getString(primauthIndex);
  } private int primauthIndex;
  public java.lang.String CURSQLID()
    throws java.sql.SQLException
  {
    return resultSet.getString(cursqlidIndex);
  } private int cursqlidIndex;
  public java.lang.String BIND_ISO()
    throws java.sql.SQLException
  {
    return resultSet.getString(bindIsoIndex);
  } private int bindIsoIndex;
  public java.lang.String BIND_CDATA()
    throws java.sql.SQLException
  {
    return resultSet.getString(bindCdataIndex);
  } private int bindCdataIndex;
  public java.lang.String BIND_DYNRL()
    throws java.sql.SQLException
  {
    return resultSet.getString(bindDynrlIndex);
  } private int bindDynrlIndex;
  public java.lang.String BIND_DEGRE()
    throws java.sql.SQLException
  {
    return resultSet.getString(bindDegreIndex);
  } private int bindDegreIndex;
  public java.lang.String BIND_SQLRL()
    throws java.sql.SQLException
  {
    return resultSet.getString(bindSqlrlIndex);
  } private int bindSqlrlIndex;
  public java.lang.String BIND_CHOLD()
    throws java.sql.SQLException
  {
    return resultSet.getString(bindCholdIndex);
  } private int bindCholdIndex;
  public java.sql.Timestamp CACHED_TS()
    throws java.sql.SQLException
  {
    // No Calendar is passed, so JDBC converts the stored value using the JVM's default time zone.
    // A NULL comes back as null, and the same applies to the other three timestamp getters.
    return resultSet.getTimestamp(cachedTsIndex);
  } private int cachedTsIndex;
  public java.sql.Timestamp LAST_UPDATE_TS()
    throws java.sql.SQLException
  {
    return resultSet.getTimestamp(lastUpdateTsIndex);
  } private int lastUpdateTsIndex;
  public java.sql.Timestamp LAST_EXPLAIN_TS()
    throws java.sql.SQLException
  {
    return resultSet.getTimestamp(lastExplainTsIndex);
  } private int lastExplainTsIndex;
  public java.sql.Timestamp BIND_TIME()
    throws java.sql.SQLException
  {
    return resultSet.getTimestamp(bindTimeIndex);
  } private int bindTimeIndex;
  public int STAT_EXEC()
    throws java.sql.SQLException
  {
    // The counters from here through STAT_PGRP are int, while the timing values that follow are
    // float. Mixing the two promotes to float, so dividing a STAT_ELAP of 2.5 by a STAT_EXEC of 5
    // gives 0.5. A STAT_EXEC of 0 gives Infinity or NaN instead of throwing.
    return resultSet.getIntNoNull(statExecIndex);
  } private int statExecIndex;
  public int STAT_GPAG()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statGpagIndex);
  } private int statGpagIndex;
  public int STAT_SYNR()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statSynrIndex);
  } private int statSynrIndex;
  public int STAT_WRIT()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statWritIndex);
  } private int statWritIndex;
  public int STAT_EROW()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statErowIndex);
  } private int statErowIndex;
  public int STAT_PROW()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statProwIndex);
  } private int statProwIndex;
  public int STAT_SORT()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statSortIndex);
  } private int statSortIndex;
  public int STAT_INDX()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statIndxIndex);
  } private int statIndxIndex;
  public int STAT_RSCN()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statRscnIndex);
  } private int statRscnIndex;
  public int STAT_PGRP()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statPgrpIndex);
  } private int statPgrpIndex;
  public float STAT_ELAP()
    throws java.sql.SQLException
  {
    // getFloatNoNull returns single precision, so only about seven significant digits survive. For
    // example, a stored 123456789 comes back as 123456792, and sums built from these values
    // inherit that rounding.
    return resultSet.getFloatNoNull(statElapIndex);
  } private int statElapIndex;
  public float STAT_CPU()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statCpuIndex);
  } private int statCpuIndex;
  public float STAT_SUS_SYNIO()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statSusSynioIndex);
  } private int statSusSynioIndex;
  public float STAT_SUS_LOCK()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statSusLockIndex);
  } private int statSusLockIndex;
  public float STAT_SUS_SWIT()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statSusSwitIndex);
  } private int statSusSwitIndex;
  public float STAT_SUS_GLCK()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statSusGlckIndex);
  } private int statSusGlckIndex;
  public float STAT_SUS_OTHR()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statSusOthrIndex);
  } private int statSusOthrIndex;
  public float STAT_SUS_OTHW()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(statSusOthwIndex);
  } private int statSusOthwIndex;
  public int STAT_RIDLIMT()
    throws java.sql.SQLException
  {
    // STAT_RIDLIMT and STAT_RIDSTOR return int, while the getters of the same name with the AVG_
    // prefix return float. Code that compares a total with its average therefore has to convert
    // one side.
    return resultSet.getIntNoNull(statRidlimtIndex);
  } private int statRidlimtIndex;
  public int STAT_RIDSTOR()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(statRidstorIndex);
  } private int statRidstorIndex;
  public float AVG_STAT_GPAG()
    throws java.sql.SQLException
  {
    // Every AVG_ getter reads a float exactly as stored in the row, including those whose plain
    // counterparts are int. This class computes no average itself.
    return resultSet.getFloatNoNull(avgStatGpagIndex);
  } private int avgStatGpagIndex;
  public float AVG_STAT_SYNR()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSynrIndex);
  } private int avgStatSynrIndex;
  public float AVG_STAT_WRIT()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatWritIndex);
  } private int avgStatWritIndex;
  public float AVG_STAT_EROW()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatErowIndex);
  } private int avgStatErowIndex;
  public float AVG_STAT_PROW()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatProwIndex);
  } private int avgStatProwIndex;
  public float AVG_STAT_SORT()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSortIndex);
  } private int avgStatSortIndex;
  public float AVG_STAT_INDX()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatIndxIndex);
  } private int avgStatIndxIndex;
  public float AVG_STAT_RSCN()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatRscnIndex);
  } private int avgStatRscnIndex;
  public float AVG_STAT_PGRP()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatPgrpIndex);
  } private int avgStatPgrpIndex;
  public float AVG_STAT_ELAP()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatElapIndex);
  } private int avgStatElapIndex;
  public float AVG_STAT_CPU()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatCpuIndex);
  } private int avgStatCpuIndex;
  public float AVG_STAT_SUS_SYNIO()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSusSynioIndex);
  } private int avgStatSusSynioIndex;
  public float AVG_STAT_SUS_LOCK()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSusLockIndex);
  } private int avgStatSusLockIndex;
  public float AVG_STAT_SUS_SWIT()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSusSwitIndex);
  } private int avgStatSusSwitIndex;
  public float AVG_STAT_SUS_GLCK()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSusGlckIndex);
  } private int avgStatSusGlckIndex;
  public float AVG_STAT_SUS_OTHR()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSusOthrIndex);
  } private int avgStatSusOthrIndex;
  public float AVG_STAT_SUS_OTHW()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatSusOthwIndex);
  } private int avgStatSusOthwIndex;
  public float AVG_STAT_RIDLIMT()
    throws java.sql.SQLException
  {
    // Same float read as the other AVG_ getters. A NULL throws rather than returning 0, so a zero
    // average and a missing average can be told apart only by catching the exception.
    return resultSet.getFloatNoNull(avgStatRidlimtIndex);
  } private int avgStatRidlimtIndex;
  public float AVG_STAT_RIDSTOR()
    throws java.sql.SQLException
  {
    return resultSet.getFloatNoNull(avgStatRidstorIndex);
  } private int avgStatRidstorIndex;
  public java.lang.String SRCNAME()
    throws java.sql.SQLException
  {
    // Returns null for SQL NULL, unlike the primitive SRCTYPE, so the two source columns need
    // different null handling.
    return resultSet.getString(srcnameIndex);
  } private int srcnameIndex;
  public int INSTID()
    throws java.sql.SQLException
  {
    // INSTID and EXPLAIN_STATUS are read through getIntNoNull, so a row where either is NULL makes
    // that getter throw. Call them inside the same SQLException handling as the other getters.
    return resultSet.getIntNoNull(instidIndex);
  } private int instidIndex;
  public int EXPLAIN_STATUS()
    throws java.sql.SQLException
  {
    return resultSet.getIntNoNull(explainStatusIndex);
  } private int explainStatusIndex;
  public java.lang.String STMT_TOKEN()
    throws java.sql.SQLException
  {
    // STMT_TOKEN is the last lookup in both constructors. A column added after it needs its
    // findColumn call in both constructor bodies, or in a field initializer as SRCTYPE has, so
    // that its position is set whichever constructor runs.
    return resultSet.getString(stmtTokenIndex);
  } private int stmtTokenIndex;
}
