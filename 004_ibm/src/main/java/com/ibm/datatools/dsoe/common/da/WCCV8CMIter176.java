/*
 * Wraps one open result set as a holdable, named SQLJ iterator that reads 64 columns by label.
 * Each constructor looks up every column once with findColumn and stores its position in the
 * matching int field, so the query may list the columns in any order. After the caller moves the
 * cursor with the inherited next(), each accessor reads its column from the current row by that
 * stored position. The int and float accessors refuse SQL NULL, while the String, Timestamp and
 * Clob accessors return null for it.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * Named, not positional: columns are matched by label, so reordering the select list does not
 * change which field an accessor reads.
 */
class WCCV8CMIter176 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Declares the iterator holdable, the SQLJ setting under which its cursor stays open across a
	 * commit; nothing in this class reads the value itself.
	 */
	public static final boolean holdability = true;
	/**
	 * Each int field holds the 1-based result-set position of the column with the same label. Only
	 * the constructors assign these fields, so they are fixed once construction succeeds.
	 */
	private int SRCNAME;
	private int SRCTYPE;
	private int INSTID;
	private int QUALIFIER;
	private int TEXT;
	private int STMT_TEXT_LONG;
	private int LITERALS;
	private int PLANNAME;
	private int COLLID;
	private int PKGNAME;
	private int VERSION;
	private int SECTNOI;
	private int REOPT;
	private int PRIMAUTH;
	private int CURSQLID;
	private int BIND_ISO;
	private int BIND_CDATA;
	private int BIND_DYNRL;
	private int BIND_DEGRE;
	private int BIND_SQLRL;
	private int BIND_CHOLD;
	private int CACHED_TS;
	private int LAST_UPDATE_TS;
	private int LAST_EXPLAIN_TS;
	private int STAT_EXEC;
	private int STAT_GPAG;
	private int STAT_SYNR;
	private int STAT_WRIT;
	private int STAT_EROW;
	private int STAT_PROW;
	private int STAT_SORT;
	private int STAT_INDX;
	private int STAT_RSCN;
	private int STAT_PGRP;
	private int STAT_ELAP;
	private int STAT_CPU;
	private int STAT_SUS_SYNIO;
	private int STAT_SUS_LOCK;
	private int STAT_SUS_SWIT;
	private int STAT_SUS_GLCK;
	private int STAT_SUS_OTHR;
	private int STAT_SUS_OTHW;
	private int STAT_RIDLIMT;
	private int STAT_RIDSTOR;
	private int AVG_STAT_GPAG;
	private int AVG_STAT_SYNR;
	private int AVG_STAT_WRIT;
	private int AVG_STAT_EROW;
	private int AVG_STAT_PROW;
	private int AVG_STAT_SORT;
	private int AVG_STAT_INDX;
	private int AVG_STAT_RSCN;
	private int AVG_STAT_PGRP;
	private int AVG_STAT_ELAP;
	private int AVG_STAT_CPU;
	private int AVG_STAT_SUS_SYNIO;
	private int AVG_STAT_SUS_LOCK;
	private int AVG_STAT_SUS_SWIT;
	private int AVG_STAT_SUS_GLCK;
	private int AVG_STAT_SUS_OTHR;
	private int AVG_STAT_SUS_OTHW;
	private int AVG_STAT_RIDLIMT;
	private int AVG_STAT_RIDSTOR;
	private int EXPLAIN_STATUS;

	/**
	 * Resolves every column before any row is read. If the result set lacks any one label,
	 * findColumn throws SQLException and no iterator is created. The lookup order has no effect on
	 * the result.
	 */
	public WCCV8CMIter176(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		// The superclass must wrap the result set first, because findColumn searches that wrapped
		// set.
		super(resultSet);
		SRCTYPE = findColumn("SRCTYPE");
		QUALIFIER = findColumn("QUALIFIER");
		TEXT = findColumn("TEXT");
		STMT_TEXT_LONG = findColumn("STMT_TEXT_LONG");
		LITERALS = findColumn("LITERALS");
		PLANNAME = findColumn("PLANNAME");
		COLLID = findColumn("COLLID");
		PKGNAME = findColumn("PKGNAME");
		VERSION = findColumn("VERSION");
		SECTNOI = findColumn("SECTNOI");
		REOPT = findColumn("REOPT");
		PRIMAUTH = findColumn("PRIMAUTH");
		CURSQLID = findColumn("CURSQLID");
		BIND_ISO = findColumn("BIND_ISO");
		BIND_CDATA = findColumn("BIND_CDATA");
		BIND_DYNRL = findColumn("BIND_DYNRL");
		BIND_DEGRE = findColumn("BIND_DEGRE");
		BIND_SQLRL = findColumn("BIND_SQLRL");
		BIND_CHOLD = findColumn("BIND_CHOLD");
		CACHED_TS = findColumn("CACHED_TS");
		LAST_UPDATE_TS = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TS = findColumn("LAST_EXPLAIN_TS");
		STAT_EXEC = findColumn("STAT_EXEC");
		STAT_GPAG = findColumn("STAT_GPAG");
		STAT_SYNR = findColumn("STAT_SYNR");
		STAT_WRIT = findColumn("STAT_WRIT");
		STAT_EROW = findColumn("STAT_EROW");
		STAT_PROW = findColumn("STAT_PROW");
		STAT_SORT = findColumn("STAT_SORT");
		STAT_INDX = findColumn("STAT_INDX");
		STAT_RSCN = findColumn("STAT_RSCN");
		STAT_PGRP = findColumn("STAT_PGRP");
		STAT_ELAP = findColumn("STAT_ELAP");
		STAT_CPU = findColumn("STAT_CPU");
		STAT_SUS_SYNIO = findColumn("STAT_SUS_SYNIO");
		STAT_SUS_LOCK = findColumn("STAT_SUS_LOCK");
		STAT_SUS_SWIT = findColumn("STAT_SUS_SWIT");
		STAT_SUS_GLCK = findColumn("STAT_SUS_GLCK");
		STAT_SUS_OTHR = findColumn("STAT_SUS_OTHR");
		STAT_SUS_OTHW = findColumn("STAT_SUS_OTHW");
		STAT_RIDLIMT = findColumn("STAT_RIDLIMT");
		STAT_RIDSTOR = findColumn("STAT_RIDSTOR");
		AVG_STAT_GPAG = findColumn("AVG_STAT_GPAG");
		AVG_STAT_SYNR = findColumn("AVG_STAT_SYNR");
		AVG_STAT_WRIT = findColumn("AVG_STAT_WRIT");
		AVG_STAT_EROW = findColumn("AVG_STAT_EROW");
		AVG_STAT_PROW = findColumn("AVG_STAT_PROW");
		AVG_STAT_SORT = findColumn("AVG_STAT_SORT");
		AVG_STAT_INDX = findColumn("AVG_STAT_INDX");
		AVG_STAT_RSCN = findColumn("AVG_STAT_RSCN");
		AVG_STAT_PGRP = findColumn("AVG_STAT_PGRP");
		AVG_STAT_ELAP = findColumn("AVG_STAT_ELAP");
		AVG_STAT_CPU = findColumn("AVG_STAT_CPU");
		AVG_STAT_SUS_SYNIO = findColumn("AVG_STAT_SUS_SYNIO");
		AVG_STAT_SUS_LOCK = findColumn("AVG_STAT_SUS_LOCK");
		AVG_STAT_SUS_SWIT = findColumn("AVG_STAT_SUS_SWIT");
		AVG_STAT_SUS_GLCK = findColumn("AVG_STAT_SUS_GLCK");
		AVG_STAT_SUS_OTHR = findColumn("AVG_STAT_SUS_OTHR");
		AVG_STAT_SUS_OTHW = findColumn("AVG_STAT_SUS_OTHW");
		AVG_STAT_RIDLIMT = findColumn("AVG_STAT_RIDLIMT");
		AVG_STAT_RIDSTOR = findColumn("AVG_STAT_RIDSTOR");
		SRCNAME = findColumn("SRCNAME");
		INSTID = findColumn("INSTID");
		EXPLAIN_STATUS = findColumn("EXPLAIN_STATUS");
	}

	/**
	 * Performs the same lookups as the one-argument constructor, but also passes fetchSize and
	 * maxRows to the superclass. Both constructors must name the same columns: a field skipped in
	 * either one stays 0, which is not a valid column position, so its accessor would fail.
	 */
	public WCCV8CMIter176(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		// Runs before the lookups for the same reason as the one-argument form: findColumn needs
		// the wrapped set.
		super(resultSet, fetchSize, maxRows);
		SRCTYPE = findColumn("SRCTYPE");
		QUALIFIER = findColumn("QUALIFIER");
		TEXT = findColumn("TEXT");
		STMT_TEXT_LONG = findColumn("STMT_TEXT_LONG");
		LITERALS = findColumn("LITERALS");
		PLANNAME = findColumn("PLANNAME");
		COLLID = findColumn("COLLID");
		PKGNAME = findColumn("PKGNAME");
		VERSION = findColumn("VERSION");
		SECTNOI = findColumn("SECTNOI");
		REOPT = findColumn("REOPT");
		PRIMAUTH = findColumn("PRIMAUTH");
		CURSQLID = findColumn("CURSQLID");
		BIND_ISO = findColumn("BIND_ISO");
		BIND_CDATA = findColumn("BIND_CDATA");
		BIND_DYNRL = findColumn("BIND_DYNRL");
		BIND_DEGRE = findColumn("BIND_DEGRE");
		BIND_SQLRL = findColumn("BIND_SQLRL");
		BIND_CHOLD = findColumn("BIND_CHOLD");
		CACHED_TS = findColumn("CACHED_TS");
		LAST_UPDATE_TS = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TS = findColumn("LAST_EXPLAIN_TS");
		STAT_EXEC = findColumn("STAT_EXEC");
		STAT_GPAG = findColumn("STAT_GPAG");
		STAT_SYNR = findColumn("STAT_SYNR");
		STAT_WRIT = findColumn("STAT_WRIT");
		STAT_EROW = findColumn("STAT_EROW");
		STAT_PROW = findColumn("STAT_PROW");
		STAT_SORT = findColumn("STAT_SORT");
		STAT_INDX = findColumn("STAT_INDX");
		STAT_RSCN = findColumn("STAT_RSCN");
		STAT_PGRP = findColumn("STAT_PGRP");
		STAT_ELAP = findColumn("STAT_ELAP");
		STAT_CPU = findColumn("STAT_CPU");
		STAT_SUS_SYNIO = findColumn("STAT_SUS_SYNIO");
		STAT_SUS_LOCK = findColumn("STAT_SUS_LOCK");
		STAT_SUS_SWIT = findColumn("STAT_SUS_SWIT");
		STAT_SUS_GLCK = findColumn("STAT_SUS_GLCK");
		STAT_SUS_OTHR = findColumn("STAT_SUS_OTHR");
		STAT_SUS_OTHW = findColumn("STAT_SUS_OTHW");
		STAT_RIDLIMT = findColumn("STAT_RIDLIMT");
		STAT_RIDSTOR = findColumn("STAT_RIDSTOR");
		AVG_STAT_GPAG = findColumn("AVG_STAT_GPAG");
		AVG_STAT_SYNR = findColumn("AVG_STAT_SYNR");
		AVG_STAT_WRIT = findColumn("AVG_STAT_WRIT");
		AVG_STAT_EROW = findColumn("AVG_STAT_EROW");
		AVG_STAT_PROW = findColumn("AVG_STAT_PROW");
		AVG_STAT_SORT = findColumn("AVG_STAT_SORT");
		AVG_STAT_INDX = findColumn("AVG_STAT_INDX");
		AVG_STAT_RSCN = findColumn("AVG_STAT_RSCN");
		AVG_STAT_PGRP = findColumn("AVG_STAT_PGRP");
		AVG_STAT_ELAP = findColumn("AVG_STAT_ELAP");
		AVG_STAT_CPU = findColumn("AVG_STAT_CPU");
		AVG_STAT_SUS_SYNIO = findColumn("AVG_STAT_SUS_SYNIO");
		AVG_STAT_SUS_LOCK = findColumn("AVG_STAT_SUS_LOCK");
		AVG_STAT_SUS_SWIT = findColumn("AVG_STAT_SUS_SWIT");
		AVG_STAT_SUS_GLCK = findColumn("AVG_STAT_SUS_GLCK");
		AVG_STAT_SUS_OTHR = findColumn("AVG_STAT_SUS_OTHR");
		AVG_STAT_SUS_OTHW = findColumn("AVG_STAT_SUS_OTHW");
		AVG_STAT_RIDLIMT = findColumn("AVG_STAT_RIDLIMT");
		AVG_STAT_RIDSTOR = findColumn("AVG_STAT_RIDSTOR");
		SRCNAME = findColumn("SRCNAME");
		INSTID = findColumn("INSTID");
		EXPLAIN_STATUS = findColumn("EXPLAIN_STATUS");
	}

	/**
	 * Reads the current row, so it is only meaningful after next() has returned true. getIntNoNull
	 * throws SQLNullException, a subclass of SQLException, when the column is SQL NULL, instead of
	 * returning 0.
	 */
	public int SRCTYPE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SRCTYPE);
	}

	/**
	 * String columns pass SQL NULL through as a Java null, so callers must null-check here, unlike
	 * with the int and float accessors.
	 */
	public String QUALIFIER() throws java.sql.SQLException {
		return resultSet.getString(QUALIFIER);
	}

	/**
	 * Returns the short text column; the long form is read separately, as a Clob, by
	 * STMT_TEXT_LONG.
	 */
	public String TEXT() throws java.sql.SQLException {
		return resultSet.getString(TEXT);
	}

	/**
	 * Returns the column as a java.sql.Clob rather than a String, or null when it is SQL NULL;
	 * read its contents through the Clob interface.
	 */
	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		return resultSet.getClob(STMT_TEXT_LONG);
	}

	public String LITERALS() throws java.sql.SQLException {
		return resultSet.getString(LITERALS);
	}

	public String PLANNAME() throws java.sql.SQLException {
		return resultSet.getString(PLANNAME);
	}

	public String COLLID() throws java.sql.SQLException {
		return resultSet.getString(COLLID);
	}

	public String PKGNAME() throws java.sql.SQLException {
		return resultSet.getString(PKGNAME);
	}

	public String VERSION() throws java.sql.SQLException {
		return resultSet.getString(VERSION);
	}

	/**
	 * Like SRCTYPE, this read does not default to 0. A row holding NULL here makes the call throw
	 * rather than return a number.
	 */
	public int SECTNOI() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SECTNOI);
	}

	public String REOPT() throws java.sql.SQLException {
		return resultSet.getString(REOPT);
	}

	public String PRIMAUTH() throws java.sql.SQLException {
		return resultSet.getString(PRIMAUTH);
	}

	public String CURSQLID() throws java.sql.SQLException {
		return resultSet.getString(CURSQLID);
	}

	/**
	 * The BIND_ accessors are plain string reads, each returning null for SQL NULL.
	 */
	public String BIND_ISO() throws java.sql.SQLException {
		return resultSet.getString(BIND_ISO);
	}

	public String BIND_CDATA() throws java.sql.SQLException {
		return resultSet.getString(BIND_CDATA);
	}

	public String BIND_DYNRL() throws java.sql.SQLException {
		return resultSet.getString(BIND_DYNRL);
	}

	public String BIND_DEGRE() throws java.sql.SQLException {
		return resultSet.getString(BIND_DEGRE);
	}

	public String BIND_SQLRL() throws java.sql.SQLException {
		return resultSet.getString(BIND_SQLRL);
	}

	public String BIND_CHOLD() throws java.sql.SQLException {
		return resultSet.getString(BIND_CHOLD);
	}

	/**
	 * The Timestamp accessors return null for a NULL column rather than throwing, unlike the
	 * numeric ones below.
	 */
	public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(CACHED_TS);
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TS);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TS);
	}

	/**
	 * From here the STAT_ counters are int reads that throw SQLNullException on NULL, so a caller
	 * that wants a default must catch that exception.
	 */
	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EXEC);
	}

	public int STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_GPAG);
	}

	public int STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SYNR);
	}

	public int STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_WRIT);
	}

	public int STAT_EROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EROW);
	}

	public int STAT_PROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PROW);
	}

	public int STAT_SORT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SORT);
	}

	public int STAT_INDX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_INDX);
	}

	public int STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RSCN);
	}

	public int STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PGRP);
	}

	/**
	 * From here the statistics are read as float, so fractional values keep their fraction; for
	 * example, 0.25 comes back as 0.25 rather than 0, as an int read would give.
	 */
	public float STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_ELAP);
	}

	public float STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_CPU);
	}

	public float STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIO);
	}

	public float STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCK);
	}

	public float STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWIT);
	}

	public float STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCK);
	}

	public float STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHR);
	}

	public float STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHW);
	}

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR return to int reads, while their AVG_ counterparts below are
	 * read as float.
	 */
	public int STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMT);
	}

	public int STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTOR);
	}

	/**
	 * Every AVG_ accessor reads float, even where the matching STAT_ column is an int read, so a
	 * stored 3.33 comes back as about 3.33 rather than 3. NULL still throws.
	 */
	public float AVG_STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_GPAG);
	}

	public float AVG_STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SYNR);
	}

	public float AVG_STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_WRIT);
	}

	public float AVG_STAT_EROW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_EROW);
	}

	public float AVG_STAT_PROW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PROW);
	}

	public float AVG_STAT_SORT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SORT);
	}

	public float AVG_STAT_INDX() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_INDX);
	}

	public float AVG_STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RSCN);
	}

	public float AVG_STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PGRP);
	}

	public float AVG_STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_ELAP);
	}

	public float AVG_STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_CPU);
	}

	public float AVG_STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIO);
	}

	public float AVG_STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCK);
	}

	public float AVG_STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SWIT);
	}

	public float AVG_STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCK);
	}

	public float AVG_STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHR);
	}

	public float AVG_STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHW);
	}

	public float AVG_STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDLIMT);
	}

	public float AVG_STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDSTOR);
	}

	/**
	 * SRCNAME is a string read and may return null, unlike INSTID and EXPLAIN_STATUS below, which
	 * throw on NULL.
	 */
	public String SRCNAME() throws java.sql.SQLException {
		return resultSet.getString(SRCNAME);
	}

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTID);
	}

	/**
	 * Int read of the last column the constructors look up; a NULL value surfaces as
	 * SQLNullException.
	 */
	public int EXPLAIN_STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUS);
	}
}
