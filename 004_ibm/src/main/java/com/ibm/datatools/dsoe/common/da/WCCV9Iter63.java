/*
 * A typed row reader over a SQL result set: each instance wraps one open cursor and exposes every
 * selected column through a getter named after it. Both constructors look up each column's
 * position by name once, and every getter then reads the current row by that cached position.
 * Callers construct it, advance with the inherited next(), read the getters for each row, and
 * close it when done. Getters with primitive return types use the NoNull reads, while text,
 * timestamp and large-object columns come back as objects.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Each getter returns a value from whichever row the cursor is on, so none of them give meaningful
 * data before the first successful next() or after it returns false.
 */
@SuppressWarnings("deprecation")
class WCCV9Iter63 extends ResultSetIterImpl implements NamedIterator {
	
	
	/**
	 * Maps each column name to its position in the result set. The superclass must be set up first
	 * because findColumn resolves names against the result set it holds. The lookups happen only
	 * here, so the getters do no name matching per row.
	 */
	public WCCV9Iter63(sqlj.runtime.profile.RTResultSet rtRS) throws java.sql.SQLException
	{
		super(rtRS);

		// Lookup order follows the select list, but nothing depends on it: each field keeps
		// whatever position its own name resolves to.
		qualifierIndex = findColumn( "QUALIFIER" );
		textIndex = findColumn( "TEXT" );
		stmtTextLongIndex = findColumn( "STMT_TEXT_LONG" );
		literalsIndex = findColumn( "LITERALS" );
		planameIndex = findColumn( "PLANNAME" );
		collidIndex = findColumn( "COLLID" );
		pkgnameIndex = findColumn( "PKGNAME" );
		versionIndex = findColumn( "VERSION" );
		sectnoiIndex = findColumn( "SECTNOI" );
		reoptIndex = findColumn( "REOPT" );
		primauthIndex = findColumn( "PRIMAUTH" );
		cursqlidIndex = findColumn( "CURSQLID" );
		bindIsoIndex = findColumn( "BIND_ISO" );
		bindCdataIndex = findColumn( "BIND_CDATA" );
		bindDynrlIndex = findColumn( "BIND_DYNRL" );
		bindDegreIndex = findColumn( "BIND_DEGRE" );
		bindSqlrlIndex = findColumn( "BIND_SQLRL" );
		bindCholdIndex = findColumn( "BIND_CHOLD" );
		cachedTsIndex = findColumn( "CACHED_TS" );
		lastUpdateTsIndex = findColumn( "LAST_UPDATE_TS" );
		lastExplainTsIndex = findColumn( "LAST_EXPLAIN_TS" );
		statExecIndex = findColumn( "STAT_EXEC" );
		statGpagIndex = findColumn( "STAT_GPAG" );
		statSynrIndex = findColumn( "STAT_SYNR" );
		statWritIndex = findColumn( "STAT_WRIT" );
		statErowIndex = findColumn( "STAT_EROW" );
		statProwIndex = findColumn( "STAT_PROW" );
		statSortIndex = findColumn( "STAT_SORT" );
		statIndxIndex = findColumn( "STAT_INDX" );
		statRscnIndex = findColumn( "STAT_RSCN" );
		statPgrpIndex = findColumn( "STAT_PGRP" );
		statElapIndex = findColumn( "STAT_ELAP" );
		statCpuIndex = findColumn( "STAT_CPU" );
		statSusSynioIndex = findColumn( "STAT_SUS_SYNIO" );
		statSusLockIndex = findColumn( "STAT_SUS_LOCK" );
		statSusSwitIndex = findColumn( "STAT_SUS_SWIT" );
		statSusGlckIndex = findColumn( "STAT_SUS_GLCK" );
		statSusOthrIndex = findColumn( "STAT_SUS_OTHR" );
		statSusOthwIndex = findColumn( "STAT_SUS_OTHW" );
		statRidlimtIndex = findColumn( "STAT_RIDLIMT" );
		statRidstorIndex = findColumn( "STAT_RIDSTOR" );
		avgStatGpagIndex = findColumn( "AVG_STAT_GPAG" );
		avgStatSynrIndex = findColumn( "AVG_STAT_SYNR" );
		avgStatWritIndex = findColumn( "AVG_STAT_WRIT" );
		avgStatErowIndex = findColumn( "AVG_STAT_EROW" );
		avgStatProwIndex = findColumn( "AVG_STAT_PROW" );
		avgStatSortIndex = findColumn( "AVG_STAT_SORT" );
		avgStatIndxIndex = findColumn( "AVG_STAT_INDX" );
		avgStatRscnIndex = findColumn( "AVG_STAT_RSCN" );
		avgStatPgrpIndex = findColumn( "AVG_STAT_PGRP" );
		avgStatElapIndex = findColumn( "AVG_STAT_ELAP" );
		avgStatCpuIndex = findColumn( "AVG_STAT_CPU" );
		avgStatSusSynioIndex = findColumn( "AVG_STAT_SUS_SYNIO" );
		avgStatSusLockIndex = findColumn( "AVG_STAT_SUS_LOCK" );
		avgStatSusSwitIndex = findColumn( "AVG_STAT_SUS_SWIT" );
		avgStatSusGlckIndex = findColumn( "AVG_STAT_SUS_GLCK" );
		avgStatSusOthrIndex = findColumn( "AVG_STAT_SUS_OTHR" );
		avgStatSusOthwIndex = findColumn( "AVG_STAT_SUS_OTHW" );
		avgStatRidlimtIndex = findColumn( "AVG_STAT_RIDLIMT" );
		avgStatRidstorIndex = findColumn( "AVG_STAT_RIDSTOR" );
		// This list must match the one in the second constructor; a column added to one and not
		// the other leaves its index at the default 0 for instances built the other way.
		stmtTokenIndex = findColumn( "STMT_TOKEN" );
	
	}
	

	/**
	 * Same as the one-argument constructor, but also passes the fetch size and row limit to the
	 * superclass. The instIdIndex initializer below still runs between the super call and this
	 * body, as it does for the first constructor.
	 */
	public WCCV9Iter63(sqlj.runtime.profile.RTResultSet rtRS, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		// Must stay the first statement: Java requires it, and findColumn below needs the result
		// set it installs.
		super(rtRS, fetchSize, maxRows);

		qualifierIndex = findColumn( "QUALIFIER" );
		textIndex = findColumn( "TEXT" );
		stmtTextLongIndex = findColumn( "STMT_TEXT_LONG" );
		literalsIndex = findColumn( "LITERALS" );
		planameIndex = findColumn( "PLANNAME" );
		collidIndex = findColumn( "COLLID" );
		pkgnameIndex = findColumn( "PKGNAME" );
		versionIndex = findColumn( "VERSION" );
		sectnoiIndex = findColumn( "SECTNOI" );
		reoptIndex = findColumn( "REOPT" );
		primauthIndex = findColumn( "PRIMAUTH" );
		cursqlidIndex = findColumn( "CURSQLID" );
		bindIsoIndex = findColumn( "BIND_ISO" );
		bindCdataIndex = findColumn( "BIND_CDATA" );
		bindDynrlIndex = findColumn( "BIND_DYNRL" );
		bindDegreIndex = findColumn( "BIND_DEGRE" );
		bindSqlrlIndex = findColumn( "BIND_SQLRL" );
		bindCholdIndex = findColumn( "BIND_CHOLD" );
		cachedTsIndex = findColumn( "CACHED_TS" );
		lastUpdateTsIndex = findColumn( "LAST_UPDATE_TS" );
		lastExplainTsIndex = findColumn( "LAST_EXPLAIN_TS" );
		statExecIndex = findColumn( "STAT_EXEC" );
		statGpagIndex = findColumn( "STAT_GPAG" );
		statSynrIndex = findColumn( "STAT_SYNR" );
		statWritIndex = findColumn( "STAT_WRIT" );
		statErowIndex = findColumn( "STAT_EROW" );
		statProwIndex = findColumn( "STAT_PROW" );
		statSortIndex = findColumn( "STAT_SORT" );
		statIndxIndex = findColumn( "STAT_INDX" );
		statRscnIndex = findColumn( "STAT_RSCN" );
		statPgrpIndex = findColumn( "STAT_PGRP" );
		statElapIndex = findColumn( "STAT_ELAP" );
		statCpuIndex = findColumn( "STAT_CPU" );
		statSusSynioIndex = findColumn( "STAT_SUS_SYNIO" );
		statSusLockIndex = findColumn( "STAT_SUS_LOCK" );
		statSusSwitIndex = findColumn( "STAT_SUS_SWIT" );
		statSusGlckIndex = findColumn( "STAT_SUS_GLCK" );
		statSusOthrIndex = findColumn( "STAT_SUS_OTHR" );
		statSusOthwIndex = findColumn( "STAT_SUS_OTHW" );
		statRidlimtIndex = findColumn( "STAT_RIDLIMT" );
		statRidstorIndex = findColumn( "STAT_RIDSTOR" );
		avgStatGpagIndex = findColumn( "AVG_STAT_GPAG" );
		avgStatSynrIndex = findColumn( "AVG_STAT_SYNR" );
		avgStatWritIndex = findColumn( "AVG_STAT_WRIT" );
		avgStatErowIndex = findColumn( "AVG_STAT_EROW" );
		avgStatProwIndex = findColumn( "AVG_STAT_PROW" );
		avgStatSortIndex = findColumn( "AVG_STAT_SORT" );
		avgStatIndxIndex = findColumn( "AVG_STAT_INDX" );
		avgStatRscnIndex = findColumn( "AVG_STAT_RSCN" );
		avgStatPgrpIndex = findColumn( "AVG_STAT_PGRP" );
		avgStatElapIndex = findColumn( "AVG_STAT_ELAP" );
		avgStatCpuIndex = findColumn( "AVG_STAT_CPU" );
		avgStatSusSynioIndex = findColumn( "AVG_STAT_SUS_SYNIO" );
		avgStatSusLockIndex = findColumn( "AVG_STAT_SUS_LOCK" );
		avgStatSusSwitIndex = findColumn( "AVG_STAT_SUS_SWIT" );
		avgStatSusGlckIndex = findColumn( "AVG_STAT_SUS_GLCK" );
		avgStatSusOthrIndex = findColumn( "AVG_STAT_SUS_OTHR" );
		avgStatSusOthwIndex = findColumn( "AVG_STAT_SUS_OTHW" );
		avgStatRidlimtIndex = findColumn( "AVG_STAT_RIDLIMT" );
		avgStatRidstorIndex = findColumn( "AVG_STAT_RIDSTOR" );
		stmtTokenIndex = findColumn( "STMT_TOKEN" );
	
	}
	

	/**
	 * Each int field holds the position of one column, set once at construction and then only read
	 * by the matching getter. There is one field per getter, and a new column needs a field, a
	 * lookup in both constructors and a getter.
	 */
	private int qualifierIndex;
	

	private int textIndex;
	

	private int stmtTextLongIndex;
	

	private int literalsIndex;
	

	/**
	 * Holds the position of the PLANNAME column, despite the spelling of the field name.
	 */
	private int planameIndex;
	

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
	

	private int stmtTokenIndex;
	

	/**
	 * Unlike the other indexes, this one is set by a field initializer. Java runs initializers
	 * after the super call and before the constructor body, so it is resolved in both constructors
	 * without being listed in either, ahead of every other lookup.
	 */
	private int instIdIndex = findColumn( "INSTID" );
	

	/**
	 * Primitive int has no null, so a NULL value cannot come back from the NoNull read as an
	 * ordinary result.
	 */
	public int INSTID() throws java.sql.SQLException{
		return resultSet.getIntNoNull( instIdIndex);
	}
	
	
	/**
	 * String getters pass SQL NULL through as Java null, so callers must check before
	 * dereferencing.
	 */
	public String QUALIFIER() throws java.sql.SQLException{
		return resultSet.getString( qualifierIndex);
	}
	

	@SuppressWarnings("deprecation")
	public String TEXT() throws java.sql.SQLException{
		return resultSet.getString( textIndex);
	}
	

	/**
	 * Returned as a Clob object rather than a string, so the caller reads the text from it and can
	 * tell NULL apart as a null reference.
	 */
	public Clob STMT_TEXT_LONG() throws java.sql.SQLException{
		return resultSet.getClob( stmtTextLongIndex);
	}
	

	public String LITERALS() throws java.sql.SQLException{
		return resultSet.getString( literalsIndex);
	}
	

	public String PLANNAME() throws java.sql.SQLException{
		return resultSet.getString( planameIndex);
	}
	

	public String COLLID() throws java.sql.SQLException{
		return resultSet.getString( collidIndex);
	}
	

	public String PKGNAME() throws java.sql.SQLException{
		return resultSet.getString( pkgnameIndex);
	}
	

	public String VERSION() throws java.sql.SQLException{
		return resultSet.getString( versionIndex);
	}
	

	/**
	 * An int read through the NoNull path, like INSTID, so this column is expected to be non-null
	 * in every row.
	 */
	public int SECTNOI() throws java.sql.SQLException{
		return resultSet.getIntNoNull( sectnoiIndex);
	}
	

	/**
	 * The string getters from here through BIND_CHOLD each read one text column at its cached
	 * index.
	 */
	public String REOPT() throws java.sql.SQLException{
		return resultSet.getString( reoptIndex);
	}
	

	public String PRIMAUTH() throws java.sql.SQLException{
		return resultSet.getString( primauthIndex);
	}
	

	public String CURSQLID() throws java.sql.SQLException{
		return resultSet.getString( cursqlidIndex);
	}
	

	public String BIND_ISO() throws java.sql.SQLException{
		return resultSet.getString( bindIsoIndex);
	}
	

	public String BIND_CDATA() throws java.sql.SQLException{
		return resultSet.getString( bindCdataIndex);
	}
	

	public String BIND_DYNRL() throws java.sql.SQLException{
		return resultSet.getString( bindDynrlIndex);
	}
	

	public String BIND_DEGRE() throws java.sql.SQLException{
		return resultSet.getString( bindDegreIndex);
	}
	

	public String BIND_SQLRL() throws java.sql.SQLException{
		return resultSet.getString( bindSqlrlIndex);
	}
	

	public String BIND_CHOLD() throws java.sql.SQLException{
		return resultSet.getString( bindCholdIndex);
	}
	

	/**
	 * Returned as java.sql.Timestamp objects, so a NULL column gives null, not an exception; the
	 * same holds for the next two getters.
	 */
	public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException{
		return resultSet.getTimestamp( cachedTsIndex);
	}
	

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException{
		return resultSet.getTimestamp( lastUpdateTsIndex);
	}
	

	public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException{
		return resultSet.getTimestamp( lastExplainTsIndex);
	}
	

	/**
	 * The per-statement counters from here through STAT_PGRP are read as int with the NoNull path,
	 * so a NULL in any of them cannot be returned as a number.
	 */
	public int STAT_EXEC() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statExecIndex);
	}
	

	public int STAT_GPAG() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statGpagIndex);
	}
	

	public int STAT_SYNR() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statSynrIndex);
	}
	

	public int STAT_WRIT() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statWritIndex);
	}
	

	public int STAT_EROW() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statErowIndex);
	}
	

	public int STAT_PROW() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statProwIndex);
	}
	

	public int STAT_SORT() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statSortIndex);
	}
	

	public int STAT_INDX() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statIndxIndex);
	}
	

	public int STAT_RSCN() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statRscnIndex);
	}
	

	public int STAT_PGRP() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statPgrpIndex);
	}
	

	/**
	 * The timing and suspension columns from here through STAT_SUS_OTHW are float, not int, so
	 * fractional values survive the read.
	 */
	public float STAT_ELAP() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statElapIndex);
	}
	

	public float STAT_CPU() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statCpuIndex);
	}
	

	public float STAT_SUS_SYNIO() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statSusSynioIndex);
	}
	

	public float STAT_SUS_LOCK() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statSusLockIndex);
	}
	

	public float STAT_SUS_SWIT() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statSusSwitIndex);
	}
	

	public float STAT_SUS_GLCK() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statSusGlckIndex);
	}
	

	public float STAT_SUS_OTHR() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statSusOthrIndex);
	}
	

	public float STAT_SUS_OTHW() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( statSusOthwIndex);
	}
	

	/**
	 * These two return to int, unlike their AVG_ counterparts further down, which are read as
	 * float.
	 */
	public int STAT_RIDLIMT() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statRidlimtIndex);
	}
	

	public int STAT_RIDSTOR() throws java.sql.SQLException{
		return resultSet.getIntNoNull( statRidstorIndex);
	}
	

	/**
	 * Every AVG_ getter returns float through the NoNull path, so averages keep their fractions
	 * but a NULL still cannot be returned as a number.
	 */
	public float AVG_STAT_GPAG() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatGpagIndex);
	}
	

	public float AVG_STAT_SYNR() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSynrIndex);
	}
	

	public float AVG_STAT_WRIT() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatWritIndex);
	}
	

	public float AVG_STAT_EROW() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatErowIndex);
	}
	

	public float AVG_STAT_PROW() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatProwIndex);
	}
	

	public float AVG_STAT_SORT() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSortIndex);
	}
	

	public float AVG_STAT_INDX() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatIndxIndex);
	}
	

	public float AVG_STAT_RSCN() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatRscnIndex);
	}
	

	public float AVG_STAT_PGRP() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatPgrpIndex);
	}
	

	public float AVG_STAT_ELAP() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatElapIndex);
	}
	

	public float AVG_STAT_CPU() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatCpuIndex);
	}
	

	public float AVG_STAT_SUS_SYNIO() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSusSynioIndex);
	}
	

	public float AVG_STAT_SUS_LOCK() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSusLockIndex);
	}
	

	public float AVG_STAT_SUS_SWIT() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSusSwitIndex);
	}
	

	public float AVG_STAT_SUS_GLCK() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSusGlckIndex);
	}
	

	public float AVG_STAT_SUS_OTHR() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSusOthrIndex);
	}
	

	public float AVG_STAT_SUS_OTHW() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatSusOthwIndex);
	}
	

	/**
	 * The RID averages are float even though the matching totals, STAT_RIDLIMT and STAT_RIDSTOR,
	 * are int; callers mixing the two need to convert.
	 */
	public float AVG_STAT_RIDLIMT() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatRidlimtIndex);
	}
	

	public float AVG_STAT_RIDSTOR() throws java.sql.SQLException{
		return resultSet.getFloatNoNull( avgStatRidstorIndex);
	}
	

	/**
	 * Read as a nullable String, unlike the numeric columns above.
	 */
	public String STMT_TOKEN() throws java.sql.SQLException{
		return resultSet.getString( stmtTokenIndex);
	}
	

	/**
	 * Set to true to mark the iterator as holdable, in the manner of an SQLJ with-clause
	 * attribute; nothing in this class reads it.
	 */
	public static final boolean holdability = true;

}
