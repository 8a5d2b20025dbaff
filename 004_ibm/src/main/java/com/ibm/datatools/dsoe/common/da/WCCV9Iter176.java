/*
 * Exposes one row at a time of a database result set through typed accessors, one per named
 * column. Either constructor resolves each expected column name to its position once and stores it
 * in a matching ...Ndx field. Each accessor then reads the current row at that stored position
 * through the inherited resultSet. Callers advance rows with the inherited iterator methods and
 * call accessors only while a row is current. Int and float columns are read with the NoNull
 * getters, so a SQL NULL there surfaces as an exception, whereas String, Timestamp and Clob
 * columns come back as objects that may be null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Extending ResultSetIterImpl supplies the row cursor and the resultSet field that every accessor
 * reads. Implementing NamedIterator binds columns by name rather than by position, which is why
 * the constructors look each name up. Package-private visibility limits construction to this
 * package.
 */
class WCCV9Iter176 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Compile-time constant asking for a holdable cursor, which in JDBC terms is one that stays
	 * open after a commit; no code in this class reads it.
	 */
	public static final boolean holdability = true;
	/**
	 * Each ...Ndx field holds the 1-based position of its column in the result set. They are set
	 * once in a constructor and never changed afterwards, so they stay valid for the iterator's
	 * whole life. A field left unassigned would keep Java's default of 0, which is not a valid
	 * JDBC column index.
	 */
	private int SRCTYPENdx;
	private int QUALIFIERNdx;
	private int TEXTNdx;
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
	private int CACHED_TSNdx;
	private int LAST_UPDATE_TSNdx;
	private int LAST_EXPLAIN_TSNdx;
	private int BIND_TIMENdx;
	private int QUERYNONdx;
	private int BIND_OWNERNdx;
	private int BIND_EXPLAIN_OPTIONNdx;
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
	private int SRCNAMENdx;
	private int INSTIDNdx;
	private int EXPLAIN_STATUSNdx;
	private int STMT_TOKENNdx;
	private int STMTNONdx;
	private int STMTNOINdx;

	/**
	 * Reads SRCTYPE from the current row at the position cached in SRCTYPENdx. The NoNull getter
	 * is needed because an int cannot hold SQL NULL. Under SQLJ a NULL here raises an SQLException
	 * subclass instead of silently becoming 0, so callers must handle that exception wherever the
	 * column may be empty.
	 */
	public int SRCTYPE() throws SQLException {
		return this.resultSet.getIntNoNull(this.SRCTYPENdx);
	}

	/**
	 * String columns use the plain getter, so a SQL NULL comes back as a Java null and callers
	 * must check before using the value.
	 */
	public String QUALIFIER() throws SQLException {
		return this.resultSet.getString(this.QUALIFIERNdx);
	}

	public String TEXT() throws SQLException {
		return this.resultSet.getString(this.TEXTNdx);
	}

	/**
	 * Returns the Clob handle rather than a String, and the text is read through that handle. JDBC
	 * keeps such a handle usable at least for the current transaction, so callers should extract
	 * the text before committing.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
	}

	public String LITERALS() throws SQLException {
		return this.resultSet.getString(this.LITERALSNdx);
	}

	public String PLANNAME() throws SQLException {
		return this.resultSet.getString(this.PLANNAMENdx);
	}

	public String COLLID() throws SQLException {
		return this.resultSet.getString(this.COLLIDNdx);
	}

	public String PKGNAME() throws SQLException {
		return this.resultSet.getString(this.PKGNAMENdx);
	}

	public String VERSION() throws SQLException {
		return this.resultSet.getString(this.VERSIONNdx);
	}

	/**
	 * Like SRCTYPE, SECTNOI is read as a non-null int, so a row lacking a value here makes the
	 * read fail rather than yield 0.
	 */
	public int SECTNOI() throws SQLException {
		return this.resultSet.getIntNoNull(this.SECTNOINdx);
	}

	public String REOPT() throws SQLException {
		return this.resultSet.getString(this.REOPTNdx);
	}

	public String PRIMAUTH() throws SQLException {
		return this.resultSet.getString(this.PRIMAUTHNdx);
	}

	public String CURSQLID() throws SQLException {
		return this.resultSet.getString(this.CURSQLIDNdx);
	}

	public String BIND_ISO() throws SQLException {
		return this.resultSet.getString(this.BIND_ISONdx);
	}

	public String BIND_CDATA() throws SQLException {
		return this.resultSet.getString(this.BIND_CDATANdx);
	}

	public String BIND_DYNRL() throws SQLException {
		return this.resultSet.getString(this.BIND_DYNRLNdx);
	}

	public String BIND_DEGRE() throws SQLException {
		return this.resultSet.getString(this.BIND_DEGRENdx);
	}

	public String BIND_SQLRL() throws SQLException {
		return this.resultSet.getString(this.BIND_SQLRLNdx);
	}

	public String BIND_CHOLD() throws SQLException {
		return this.resultSet.getString(this.BIND_CHOLDNdx);
	}

	/**
	 * The four timestamp accessors return java.sql.Timestamp objects, which are null when the
	 * column is SQL NULL. No time zone adjustment happens in this class.
	 */
	public Timestamp CACHED_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
	}

	public Timestamp BIND_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.BIND_TIMENdx);
	}

	public int QUERYNO() throws SQLException {
		return this.resultSet.getIntNoNull(this.QUERYNONdx);
	}

	public String BIND_OWNER() throws SQLException {
		return this.resultSet.getString(this.BIND_OWNERNdx);
	}

	public String BIND_EXPLAIN_OPTION() throws SQLException {
		return this.resultSet.getString(this.BIND_EXPLAIN_OPTIONNdx);
	}

	/**
	 * STAT_EXEC opens a run of int accessors up to STAT_PGRP that all follow the SRCTYPE pattern.
	 * Making one of them nullable would mean changing both its return type and the NoNull getter
	 * it calls.
	 */
	public int STAT_EXEC() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_EXECNdx);
	}

	public int STAT_GPAG() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_WRITNdx);
	}

	public int STAT_EROW() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_EROWNdx);
	}

	public int STAT_PROW() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_PROWNdx);
	}

	public int STAT_SORT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_SORTNdx);
	}

	public int STAT_INDX() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_INDXNdx);
	}

	public int STAT_RSCN() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_PGRPNdx);
	}

	/**
	 * From STAT_ELAP the accessors switch to float, again through the NoNull getter. Whatever the
	 * column's SQL type, the value passes through a float, which keeps about seven significant
	 * digits. For example, 12345.678 survives as printed, but 123456789.5 becomes 123456792.
	 */
	public float STAT_ELAP() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
	}

	public float STAT_CPU() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_SUS_OTHWNdx);
	}

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR return int, while their AVG_ counterparts below return float,
	 * so the same base name yields different Java types in the two groups.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return this.resultSet.getIntNoNull(this.STAT_RIDSTORNdx);
	}

	/**
	 * Every AVG_ accessor returns a float via the NoNull getter. This class only reads these
	 * values and does no averaging itself, so any division happens in the query that produced the
	 * row.
	 */
	public float AVG_STAT_GPAG() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_GPAGNdx);
	}

	public float AVG_STAT_SYNR() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SYNRNdx);
	}

	public float AVG_STAT_WRIT() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_WRITNdx);
	}

	public float AVG_STAT_EROW() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_EROWNdx);
	}

	public float AVG_STAT_PROW() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_PROWNdx);
	}

	public float AVG_STAT_SORT() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SORTNdx);
	}

	public float AVG_STAT_INDX() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_INDXNdx);
	}

	public float AVG_STAT_RSCN() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_RSCNNdx);
	}

	public float AVG_STAT_PGRP() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_PGRPNdx);
	}

	public float AVG_STAT_ELAP() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_ELAPNdx);
	}

	public float AVG_STAT_CPU() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_CPUNdx);
	}

	public float AVG_STAT_SUS_SYNIO() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_SYNIONdx);
	}

	public float AVG_STAT_SUS_LOCK() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_LOCKNdx);
	}

	public float AVG_STAT_SUS_SWIT() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_SWITNdx);
	}

	public float AVG_STAT_SUS_GLCK() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_GLCKNdx);
	}

	public float AVG_STAT_SUS_OTHR() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_OTHRNdx);
	}

	public float AVG_STAT_SUS_OTHW() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_SUS_OTHWNdx);
	}

	public float AVG_STAT_RIDLIMT() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_RIDLIMTNdx);
	}

	public float AVG_STAT_RIDSTOR() throws SQLException {
		return this.resultSet.getFloatNoNull(this.AVG_STAT_RIDSTORNdx);
	}

	public String SRCNAME() throws SQLException {
		return this.resultSet.getString(this.SRCNAMENdx);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	/**
	 * Returned as a raw int; this class attaches no meaning to particular values.
	 */
	public int EXPLAIN_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
	}

	/**
	 * Read as a String, so a NULL token is returned as null rather than raising an exception as
	 * the neighbouring int columns do.
	 */
	public String STMT_TOKEN() throws SQLException {
		return this.resultSet.getString(this.STMT_TOKENNdx);
	}

	public int STMTNO() throws SQLException {
		return this.resultSet.getIntNoNull(this.STMTNONdx);
	}

	/**
	 * STMTNO and STMTNOI are looked up separately, so they may sit anywhere in the select list,
	 * and each accessor reads only its own column.
	 */
	public int STMTNOI() throws SQLException {
		return this.resultSet.getIntNoNull(this.STMTNOINdx);
	}

	/**
	 * Binds the iterator to an open result set and resolves every column name to its position
	 * once, so the accessors avoid a name lookup per row. super runs first, as Java requires,
	 * which stores the result set before any lookup. Because lookup is by name, the query's column
	 * order is free, but every name listed must be present in the result set.
	 */
	public WCCV9Iter176(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Example: if the query selects SRCTYPE as its third column, findColumn returns 3 and
		// SRCTYPENdx becomes 3. Every later SRCTYPE() call then reads column 3 of whichever row is
		// current.
		this.SRCTYPENdx = this.findColumn("SRCTYPE");
		this.QUALIFIERNdx = this.findColumn("QUALIFIER");
		this.TEXTNdx = this.findColumn("TEXT");
		this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
		this.LITERALSNdx = this.findColumn("LITERALS");
		this.PLANNAMENdx = this.findColumn("PLANNAME");
		this.COLLIDNdx = this.findColumn("COLLID");
		this.PKGNAMENdx = this.findColumn("PKGNAME");
		this.VERSIONNdx = this.findColumn("VERSION");
		this.SECTNOINdx = this.findColumn("SECTNOI");
		this.REOPTNdx = this.findColumn("REOPT");
		this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
		this.CURSQLIDNdx = this.findColumn("CURSQLID");
		this.BIND_ISONdx = this.findColumn("BIND_ISO");
		this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
		this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
		this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
		this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
		this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
		this.CACHED_TSNdx = this.findColumn("CACHED_TS");
		this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
		this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
		this.BIND_TIMENdx = this.findColumn("BIND_TIME");
		this.QUERYNONdx = this.findColumn("QUERYNO");
		this.BIND_OWNERNdx = this.findColumn("BIND_OWNER");
		this.BIND_EXPLAIN_OPTIONNdx = this.findColumn("BIND_EXPLAIN_OPTION");
		this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
		this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
		this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
		this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
		this.STAT_EROWNdx = this.findColumn("STAT_EROW");
		this.STAT_PROWNdx = this.findColumn("STAT_PROW");
		this.STAT_SORTNdx = this.findColumn("STAT_SORT");
		this.STAT_INDXNdx = this.findColumn("STAT_INDX");
		this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
		this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
		this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
		this.STAT_CPUNdx = this.findColumn("STAT_CPU");
		this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
		this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
		this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
		this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
		this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
		this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
		this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
		this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
		this.AVG_STAT_GPAGNdx = this.findColumn("AVG_STAT_GPAG");
		this.AVG_STAT_SYNRNdx = this.findColumn("AVG_STAT_SYNR");
		this.AVG_STAT_WRITNdx = this.findColumn("AVG_STAT_WRIT");
		this.AVG_STAT_EROWNdx = this.findColumn("AVG_STAT_EROW");
		this.AVG_STAT_PROWNdx = this.findColumn("AVG_STAT_PROW");
		this.AVG_STAT_SORTNdx = this.findColumn("AVG_STAT_SORT");
		this.AVG_STAT_INDXNdx = this.findColumn("AVG_STAT_INDX");
		this.AVG_STAT_RSCNNdx = this.findColumn("AVG_STAT_RSCN");
		this.AVG_STAT_PGRPNdx = this.findColumn("AVG_STAT_PGRP");
		this.AVG_STAT_ELAPNdx = this.findColumn("AVG_STAT_ELAP");
		this.AVG_STAT_CPUNdx = this.findColumn("AVG_STAT_CPU");
		this.AVG_STAT_SUS_SYNIONdx = this.findColumn("AVG_STAT_SUS_SYNIO");
		this.AVG_STAT_SUS_LOCKNdx = this.findColumn("AVG_STAT_SUS_LOCK");
		this.AVG_STAT_SUS_SWITNdx = this.findColumn("AVG_STAT_SUS_SWIT");
		this.AVG_STAT_SUS_GLCKNdx = this.findColumn("AVG_STAT_SUS_GLCK");
		this.AVG_STAT_SUS_OTHRNdx = this.findColumn("AVG_STAT_SUS_OTHR");
		this.AVG_STAT_SUS_OTHWNdx = this.findColumn("AVG_STAT_SUS_OTHW");
		this.AVG_STAT_RIDLIMTNdx = this.findColumn("AVG_STAT_RIDLIMT");
		this.AVG_STAT_RIDSTORNdx = this.findColumn("AVG_STAT_RIDSTOR");
		this.SRCNAMENdx = this.findColumn("SRCNAME");
		this.INSTIDNdx = this.findColumn("INSTID");
		this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
		this.STMT_TOKENNdx = this.findColumn("STMT_TOKEN");
		this.STMTNONdx = this.findColumn("STMTNO");
		this.STMTNOINdx = this.findColumn("STMTNOI");
	}

	/**
	 * Performs the same column resolution as the single-argument constructor, and also passes
	 * fetchSize and maxRows to the base class. The two lookup lists must be kept identical. A
	 * column added to one constructor but not the other leaves its index at 0 in iterators built
	 * the other way.
	 */
	public WCCV9Iter176(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		// Hands the fetch size and row limit to ResultSetIterImpl along with the result set; this
		// class does not read or check either value.
		super(resultSet, fetchSize, maxRows);
		this.SRCTYPENdx = this.findColumn("SRCTYPE");
		this.QUALIFIERNdx = this.findColumn("QUALIFIER");
		this.TEXTNdx = this.findColumn("TEXT");
		this.STMT_TEXT_LONGNdx = this.findColumn("STMT_TEXT_LONG");
		this.LITERALSNdx = this.findColumn("LITERALS");
		this.PLANNAMENdx = this.findColumn("PLANNAME");
		this.COLLIDNdx = this.findColumn("COLLID");
		this.PKGNAMENdx = this.findColumn("PKGNAME");
		this.VERSIONNdx = this.findColumn("VERSION");
		this.SECTNOINdx = this.findColumn("SECTNOI");
		this.REOPTNdx = this.findColumn("REOPT");
		this.PRIMAUTHNdx = this.findColumn("PRIMAUTH");
		this.CURSQLIDNdx = this.findColumn("CURSQLID");
		this.BIND_ISONdx = this.findColumn("BIND_ISO");
		this.BIND_CDATANdx = this.findColumn("BIND_CDATA");
		this.BIND_DYNRLNdx = this.findColumn("BIND_DYNRL");
		this.BIND_DEGRENdx = this.findColumn("BIND_DEGRE");
		this.BIND_SQLRLNdx = this.findColumn("BIND_SQLRL");
		this.BIND_CHOLDNdx = this.findColumn("BIND_CHOLD");
		this.CACHED_TSNdx = this.findColumn("CACHED_TS");
		this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
		this.LAST_EXPLAIN_TSNdx = this.findColumn("LAST_EXPLAIN_TS");
		this.BIND_TIMENdx = this.findColumn("BIND_TIME");
		this.QUERYNONdx = this.findColumn("QUERYNO");
		this.BIND_OWNERNdx = this.findColumn("BIND_OWNER");
		this.BIND_EXPLAIN_OPTIONNdx = this.findColumn("BIND_EXPLAIN_OPTION");
		this.STAT_EXECNdx = this.findColumn("STAT_EXEC");
		this.STAT_GPAGNdx = this.findColumn("STAT_GPAG");
		this.STAT_SYNRNdx = this.findColumn("STAT_SYNR");
		this.STAT_WRITNdx = this.findColumn("STAT_WRIT");
		this.STAT_EROWNdx = this.findColumn("STAT_EROW");
		this.STAT_PROWNdx = this.findColumn("STAT_PROW");
		this.STAT_SORTNdx = this.findColumn("STAT_SORT");
		this.STAT_INDXNdx = this.findColumn("STAT_INDX");
		this.STAT_RSCNNdx = this.findColumn("STAT_RSCN");
		this.STAT_PGRPNdx = this.findColumn("STAT_PGRP");
		this.STAT_ELAPNdx = this.findColumn("STAT_ELAP");
		this.STAT_CPUNdx = this.findColumn("STAT_CPU");
		this.STAT_SUS_SYNIONdx = this.findColumn("STAT_SUS_SYNIO");
		this.STAT_SUS_LOCKNdx = this.findColumn("STAT_SUS_LOCK");
		this.STAT_SUS_SWITNdx = this.findColumn("STAT_SUS_SWIT");
		this.STAT_SUS_GLCKNdx = this.findColumn("STAT_SUS_GLCK");
		this.STAT_SUS_OTHRNdx = this.findColumn("STAT_SUS_OTHR");
		this.STAT_SUS_OTHWNdx = this.findColumn("STAT_SUS_OTHW");
		this.STAT_RIDLIMTNdx = this.findColumn("STAT_RIDLIMT");
		this.STAT_RIDSTORNdx = this.findColumn("STAT_RIDSTOR");
		this.AVG_STAT_GPAGNdx = this.findColumn("AVG_STAT_GPAG");
		this.AVG_STAT_SYNRNdx = this.findColumn("AVG_STAT_SYNR");
		this.AVG_STAT_WRITNdx = this.findColumn("AVG_STAT_WRIT");
		this.AVG_STAT_EROWNdx = this.findColumn("AVG_STAT_EROW");
		this.AVG_STAT_PROWNdx = this.findColumn("AVG_STAT_PROW");
		this.AVG_STAT_SORTNdx = this.findColumn("AVG_STAT_SORT");
		this.AVG_STAT_INDXNdx = this.findColumn("AVG_STAT_INDX");
		this.AVG_STAT_RSCNNdx = this.findColumn("AVG_STAT_RSCN");
		this.AVG_STAT_PGRPNdx = this.findColumn("AVG_STAT_PGRP");
		this.AVG_STAT_ELAPNdx = this.findColumn("AVG_STAT_ELAP");
		this.AVG_STAT_CPUNdx = this.findColumn("AVG_STAT_CPU");
		this.AVG_STAT_SUS_SYNIONdx = this.findColumn("AVG_STAT_SUS_SYNIO");
		this.AVG_STAT_SUS_LOCKNdx = this.findColumn("AVG_STAT_SUS_LOCK");
		this.AVG_STAT_SUS_SWITNdx = this.findColumn("AVG_STAT_SUS_SWIT");
		this.AVG_STAT_SUS_GLCKNdx = this.findColumn("AVG_STAT_SUS_GLCK");
		this.AVG_STAT_SUS_OTHRNdx = this.findColumn("AVG_STAT_SUS_OTHR");
		this.AVG_STAT_SUS_OTHWNdx = this.findColumn("AVG_STAT_SUS_OTHW");
		this.AVG_STAT_RIDLIMTNdx = this.findColumn("AVG_STAT_RIDLIMT");
		this.AVG_STAT_RIDSTORNdx = this.findColumn("AVG_STAT_RIDSTOR");
		this.SRCNAMENdx = this.findColumn("SRCNAME");
		this.INSTIDNdx = this.findColumn("INSTID");
		this.EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
		this.STMT_TOKENNdx = this.findColumn("STMT_TOKEN");
		this.STMTNONdx = this.findColumn("STMTNO");
		// As in the other constructor, a SQLException from any lookup propagates out, so a caller
		// never receives an iterator with some indices unresolved.
		this.STMTNOINdx = this.findColumn("STMTNOI");
	}
}
