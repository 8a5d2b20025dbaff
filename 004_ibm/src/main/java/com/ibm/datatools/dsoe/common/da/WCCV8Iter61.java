/*
 * Wraps a SQLJ runtime result set as a named iterator whose rows describe SQL statements: their
 * source and package identity, bind options, timestamps, counters and a matching set of averaged
 * figures. Each constructor passes the result set to ResultSetIterImpl and then looks up every
 * expected column by name once, keeping each position in a private index field. Each accessor
 * reads the current row through the inherited resultSet at its stored position. Column order in
 * the query therefore does not matter, but the query must supply every name looked up here.
 * Callers move to a row with the inherited iterator methods before calling accessors, which always
 * read whichever row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * 
 * SQLJ named iterator over statement rows with their bind options and
 * execution statistics
 * 
 */

class WCCV8Iter61 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * A public static constant declaring the iterator holdable; nothing in this class reads it, so
	 * any effect depends on code that inspects the iterator class.
	 */
	public static final boolean holdability = true;

	/**
	 * Column positions resolved by name in the constructors; each accessor below reads exactly one
	 * of these. They are set once during construction and never change, so a new column needs a
	 * field, a lookup in both constructors and an accessor.
	 */
	private int SRCTYPENdx,

	QUALIFIERNdx,

	TEXTNdx,

	STMT_TEXT_LONGNdx,

	LITERALSNdx,

	PLANNAMENdx,

	COLLIDNdx,

	PKGNAMENdx,

	VERSIONNdx,

	SECTNOINdx,

	REOPTNdx,

	PRIMAUTHNdx,

	CURSQLIDNdx,

	BIND_ISONdx,

	BIND_CDATANdx,

	BIND_DYNRLNdx,

	BIND_DEGRENdx,

	BIND_SQLRLNdx,

	BIND_CHOLDNdx,

	CACHED_TSNdx,

	LAST_UPDATE_TSNdx,

	LAST_EXPLAIN_TSNdx,

	STAT_EXECNdx,

	STAT_GPAGNdx,

	STAT_SYNRNdx,

	STAT_WRITNdx,

	STAT_EROWNdx,

	STAT_PROWNdx,

	STAT_SORTNdx,

	STAT_INDXNdx,

	STAT_RSCNNdx,

	STAT_PGRPNdx,

	STAT_ELAPNdx,

	STAT_CPUNdx,

	STAT_SUS_SYNIONdx,

	STAT_SUS_LOCKNdx,

	STAT_SUS_SWITNdx,

	STAT_SUS_GLCKNdx,

	STAT_SUS_OTHRNdx,

	STAT_SUS_OTHWNdx,

	STAT_RIDLIMTNdx,

	STAT_RIDSTORNdx,

	AVG_STAT_GPAGNdx,

	AVG_STAT_SYNRNdx,

	AVG_STAT_WRITNdx,

	AVG_STAT_EROWNdx,

	AVG_STAT_PROWNdx,

	AVG_STAT_SORTNdx,

	AVG_STAT_INDXNdx,

	AVG_STAT_RSCNNdx,

	AVG_STAT_PGRPNdx,

	AVG_STAT_ELAPNdx,

	AVG_STAT_CPUNdx,

	AVG_STAT_SUS_SYNIONdx,

	AVG_STAT_SUS_LOCKNdx,

	AVG_STAT_SUS_SWITNdx,

	AVG_STAT_SUS_GLCKNdx,

	AVG_STAT_SUS_OTHRNdx,

	AVG_STAT_SUS_OTHWNdx,

	AVG_STAT_RIDLIMTNdx,

	AVG_STAT_RIDSTORNdx,

	SRCNAMENdx,

	INSTIDNdx,

	EXPLAIN_STATUSNdx,

	STMT_TOKENNdx;

	/**
	 * Builds the iterator with the runtime's default fetch settings and resolves all column
	 * positions before any row is read. If a lookup throws, its SQLException leaves the
	 * constructor and no iterator is produced.
	 */
	public WCCV8Iter61(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		// Each lookup runs once per iterator, not once per row, so reading many rows costs no
		// repeated name search.
		SRCTYPENdx = findColumn("SRCTYPE");

		QUALIFIERNdx = findColumn("QUALIFIER");

		TEXTNdx = findColumn("TEXT");

		// The long statement text is fetched as a Clob, unlike the shorter TEXT column, which is
		// read as a String.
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
	}

	/**
	 * Same as the first constructor, but forwards fetchSize and maxRows to the superclass so the
	 * runtime can batch fetches and cap the row count. The lookup sequence below repeats the first
	 * constructor's exactly, and the two lists must be kept identical, or one path leaves a field
	 * at its default of 0.
	 */
	public WCCV8Iter61(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);

		// Lookups run only after super has stored the result set, since findColumn works against
		// it.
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
	}

	/**
	 * Uses the NoNull getter because the return type is a primitive int, which has no value that
	 * could stand for SQL NULL. The String, Timestamp and Clob readers can hand back null instead.
	 */
	public int SRCTYPE() throws SQLException {
		return resultSet.getIntNoNull(SRCTYPENdx);
	}

	public String QUALIFIER() throws SQLException {
		// Read with getString, so a SQL NULL reaches the caller as a null reference; callers
		// should check before dereferencing.
		return resultSet.getString(QUALIFIERNdx);
	}

	public String TEXT() throws SQLException {
		return resultSet.getString(TEXTNdx);
	}

	/**
	 * The returned Clob is read through the connection, so its content should be read before the
	 * result set or transaction that produced it is closed.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	public String LITERALS() throws SQLException {
		return resultSet.getString(LITERALSNdx);
	}

	public String PLANNAME() throws SQLException {
		return resultSet.getString(PLANNAMENdx);
	}

	public String COLLID() throws SQLException {
		return resultSet.getString(COLLIDNdx);
	}

	public String PKGNAME() throws SQLException {
		return resultSet.getString(PKGNAMENdx);
	}

	public String VERSION() throws SQLException {
		return resultSet.getString(VERSIONNdx);
	}

	/**
	 * Read as a primitive int, like the other section, count and identifier columns in this class.
	 */
	public int SECTNOI() throws SQLException {
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public String REOPT() throws SQLException {
		return resultSet.getString(REOPTNdx);
	}

	public String PRIMAUTH() throws SQLException {
		return resultSet.getString(PRIMAUTHNdx);
	}

	public String CURSQLID() throws SQLException {
		return resultSet.getString(CURSQLIDNdx);
	}

	public String BIND_ISO() throws SQLException {
		return resultSet.getString(BIND_ISONdx);
	}

	public String BIND_CDATA() throws SQLException {
		return resultSet.getString(BIND_CDATANdx);
	}

	public String BIND_DYNRL() throws SQLException {
		return resultSet.getString(BIND_DYNRLNdx);
	}

	public String BIND_DEGRE() throws SQLException {
		return resultSet.getString(BIND_DEGRENdx);
	}

	public String BIND_SQLRL() throws SQLException {
		return resultSet.getString(BIND_SQLRLNdx);
	}

	public String BIND_CHOLD() throws SQLException {
		return resultSet.getString(BIND_CHOLDNdx);
	}

	/**
	 * All three timestamp accessors return java.sql.Timestamp, which may be null when the column
	 * holds no value.
	 */
	public Timestamp CACHED_TS() throws SQLException {
		return resultSet.getTimestamp(CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	/**
	 * The STAT_ counters from here to STAT_PGRP, and the two after the suspension times, are
	 * primitive ints. The elapsed, CPU and suspension figures in between are floats.
	 */
	public int STAT_EXEC() throws SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public int STAT_GPAG() throws SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	public int STAT_EROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	public int STAT_PROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	public int STAT_SORT() throws SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	public int STAT_INDX() throws SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	public int STAT_RSCN() throws SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	/**
	 * Time-like statistics come back as float via getFloatNoNull, the float counterpart of
	 * getIntNoNull.
	 */
	public float STAT_ELAP() throws SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU() throws SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	/**
	 * The two RID statistics return to int after the float time and suspension figures above.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	/**
	 * Every AVG_ accessor returns float, even where the STAT_ column with the same suffix is an
	 * int. A float keeps integers exact only up to 2^24, which is 16,777,216, so large integer
	 * values carried as float can lose their low digits.
	 */
	public float AVG_STAT_GPAG() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
	}

	public float AVG_STAT_SYNR() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
	}

	public float AVG_STAT_WRIT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
	}

	public float AVG_STAT_EROW() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
	}

	public float AVG_STAT_PROW() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
	}

	public float AVG_STAT_SORT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
	}

	public float AVG_STAT_INDX() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
	}

	public float AVG_STAT_RSCN() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
	}

	public float AVG_STAT_PGRP() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
	}

	public float AVG_STAT_ELAP() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
	}

	public float AVG_STAT_CPU() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
	}

	public float AVG_STAT_SUS_SYNIO() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
	}

	public float AVG_STAT_SUS_LOCK() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
	}

	public float AVG_STAT_SUS_SWIT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
	}

	public float AVG_STAT_SUS_GLCK() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
	}

	public float AVG_STAT_SUS_OTHR() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
	}

	public float AVG_STAT_SUS_OTHW() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
	}

	/**
	 * Returns float, whereas STAT_RIDLIMT above returns int, so comparing the two widens the int
	 * to float.
	 */
	public float AVG_STAT_RIDLIMT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
	}

	public float AVG_STAT_RIDSTOR() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
	}

	/**
	 * A nullable string column, like the other String-typed accessors in this class.
	 */
	public String SRCNAME() throws SQLException {
		return resultSet.getString(SRCNAMENdx);
	}

	/**
	 * Read as a primitive int, so the caller gets a plain number rather than a possible null.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	/**
	 * An int status code; this class does not interpret it and returns the raw column value.
	 */
	public int EXPLAIN_STATUS() throws SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	/**
	 * The last column resolved by both constructors; it is read as a String and may be null.
	 */
	public String STMT_TOKEN() throws SQLException {
		return resultSet.getString(STMT_TOKENNdx);
	}

}
