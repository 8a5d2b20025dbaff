/*
 * Exposes each row of a query result through typed accessor methods, one per named column, for 67
 * columns: among them TEXT, the BIND_ group, three timestamps, the STAT_ group and the AVG_STAT_
 * group. A constructor must run first. It hands the runtime result set to the base iterator, then
 * resolves every column name to a position once and stores it in a matching Ndx field. Once the
 * caller has moved the iterator onto a row, each accessor reads its column from the shared
 * resultSet at that stored position. Columns read with the NoNull getters come back as primitives,
 * while strings, timestamps and the Clob come back as objects that can be null.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * As a named iterator it matches columns by their names in the result set rather than by their
 * place in the select list. The query may therefore order its columns freely, as long as it
 * supplies every name the constructors look up.
 */
class WCCV9Iter61 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * SQLJ with-clause constant; a value of true asks for a holdable cursor, one that stays open
	 * across a commit.
	 */
	public static final boolean holdability = true;
	/**
	 * Each Ndx field holds the position of one column in the result set, found once by name in a
	 * constructor. For example, if the query lists SRCTYPE as its first column, SRCTYPENdx becomes
	 * 1. Only the constructors assign these fields, so they do not change while rows are read.
	 */
	private int SRCTYPENdx;

	private int QUALIFIERNdx;

	private int TEXTNdx;

	/**
	 * Position of the only column read as a Clob rather than a String; see STMT_TEXT_LONG().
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
	 * Positions of the AVG_STAT_ columns. Every one of them is read as float, even where the STAT_
	 * column with the same suffix is read as int.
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

	private int SRCNAMENdx;

	private int INSTIDNdx;

	private int EXPLAIN_STATUSNdx;

	private int STMT_TOKENNdx;

	private int STMTNONdx;

	private int STMTNOINdx;

	/**
	 * Wraps the runtime result set with the base iterator's default fetch settings, then looks up
	 * all 67 column positions. The lookups come after super(resultSet) because findColumn searches
	 * the result set that call hands to the base class. An SQLException thrown by any lookup
	 * propagates out, so no half-built iterator is returned.
	 */
	public WCCV9Iter61(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);

		// Each name is resolved on its own, so the order of these calls does not affect the
		// positions found.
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

		STMTNONdx = findColumn("STMTNO");

		// Last lookup. This list must stay identical to the one in the other constructor;
		// otherwise one construction path would leave a field at its default 0, which is no valid
		// column position because positions start at 1.
		STMTNOINdx = findColumn("STMTNOI");
	}

	/**
	 * Same as the one-argument constructor, but also hands fetchSize and maxRows to the base
	 * iterator. The column lookups that follow repeat the first constructor's list exactly.
	 */
	public WCCV9Iter61(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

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

		STMTNONdx = findColumn("STMTNO");

		STMTNOINdx = findColumn("STMTNOI");
	}

	/**
	 * Each accessor reads the row the iterator is currently positioned on, so call it only after
	 * next() has returned true.
	 */
	public int SRCTYPE() throws java.sql.SQLException {
		// getIntNoNull returns a primitive int, so a SQL NULL in SRCTYPE cannot come back as a
		// value; the runtime raises an SQLException for it instead of returning 0.
		return resultSet.getIntNoNull(SRCTYPENdx);
	}

	public String QUALIFIER() throws java.sql.SQLException {
		// getString maps SQL NULL to a Java null, so callers of this and every other String
		// accessor must be ready for null.
		return resultSet.getString(QUALIFIERNdx);
	}

	public String TEXT() throws java.sql.SQLException {
		return resultSet.getString(TEXTNdx);
	}

	/**
	 * Returns a LOB handle, not the text itself. The caller reads the content through the Clob;
	 * for example, getSubString(1, (int) length()) fetches the whole value, since Clob positions
	 * start at 1.
	 */
	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	public String LITERALS() throws java.sql.SQLException {
		return resultSet.getString(LITERALSNdx);
	}

	public String PLANNAME() throws java.sql.SQLException {
		return resultSet.getString(PLANNAMENdx);
	}

	public String COLLID() throws java.sql.SQLException {
		return resultSet.getString(COLLIDNdx);
	}

	public String PKGNAME() throws java.sql.SQLException {
		return resultSet.getString(PKGNAMENdx);
	}

	public String VERSION() throws java.sql.SQLException {
		return resultSet.getString(VERSIONNdx);
	}

	/**
	 * SECTNOI is read as int like SRCTYPE, so a NULL here also raises instead of reading as 0.
	 */
	public int SECTNOI() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public String REOPT() throws java.sql.SQLException {
		return resultSet.getString(REOPTNdx);
	}

	public String PRIMAUTH() throws java.sql.SQLException {
		return resultSet.getString(PRIMAUTHNdx);
	}

	public String CURSQLID() throws java.sql.SQLException {
		return resultSet.getString(CURSQLIDNdx);
	}

	public String BIND_ISO() throws java.sql.SQLException {
		return resultSet.getString(BIND_ISONdx);
	}

	public String BIND_CDATA() throws java.sql.SQLException {
		return resultSet.getString(BIND_CDATANdx);
	}

	public String BIND_DYNRL() throws java.sql.SQLException {
		return resultSet.getString(BIND_DYNRLNdx);
	}

	public String BIND_DEGRE() throws java.sql.SQLException {
		return resultSet.getString(BIND_DEGRENdx);
	}

	public String BIND_SQLRL() throws java.sql.SQLException {
		return resultSet.getString(BIND_SQLRLNdx);
	}

	public String BIND_CHOLD() throws java.sql.SQLException {
		return resultSet.getString(BIND_CHOLDNdx);
	}

	/**
	 * The three timestamp accessors return java.sql.Timestamp objects that are null when the
	 * column is NULL, unlike the NoNull numeric accessors.
	 */
	public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(CACHED_TSNdx);
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	/**
	 * STAT_EXEC and the other int STAT_ accessors follow the NoNull rule: a NULL in the row makes
	 * the call fail rather than read as 0.
	 */
	public int STAT_EXEC() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public int STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	public int STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	public int STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	public int STAT_EROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	public int STAT_PROW() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	public int STAT_SORT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	public int STAT_INDX() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	public int STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	public int STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	/**
	 * From here the STAT_ accessors switch to getFloatNoNull and return float. A float keeps about
	 * seven significant digits, so a column value of 123456789 comes back as 123456792, the
	 * nearest float.
	 */
	public float STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR go back to int after the run of float accessors, while their
	 * AVG_STAT_ counterparts below are float.
	 */
	public int STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	/**
	 * Every AVG_STAT_ accessor reads with getFloatNoNull, so these also raise on NULL and are
	 * limited to float precision.
	 */
	public float AVG_STAT_GPAG() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
	}

	public float AVG_STAT_SYNR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
	}

	public float AVG_STAT_WRIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
	}

	public float AVG_STAT_EROW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
	}

	public float AVG_STAT_PROW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
	}

	public float AVG_STAT_SORT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
	}

	public float AVG_STAT_INDX() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
	}

	public float AVG_STAT_RSCN() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
	}

	public float AVG_STAT_PGRP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
	}

	public float AVG_STAT_ELAP() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
	}

	public float AVG_STAT_CPU() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
	}

	public float AVG_STAT_SUS_SYNIO() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
	}

	public float AVG_STAT_SUS_LOCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
	}

	public float AVG_STAT_SUS_SWIT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
	}

	public float AVG_STAT_SUS_GLCK() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
	}

	public float AVG_STAT_SUS_OTHR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
	}

	public float AVG_STAT_SUS_OTHW() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
	}

	/**
	 * AVG_STAT_RIDLIMT returns float while STAT_RIDLIMT returns int, so code that compares or
	 * copies the pair has to convert between the two types.
	 */
	public float AVG_STAT_RIDLIMT() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
	}

	public float AVG_STAT_RIDSTOR() throws java.sql.SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
	}

	/**
	 * SRCNAME is read with getString, so unlike the numeric accessors around it, it returns null
	 * for a NULL column.
	 */
	public String SRCNAME() throws java.sql.SQLException {
		return resultSet.getString(SRCNAMENdx);
	}

	/**
	 * INSTID, EXPLAIN_STATUS, STMTNO and STMTNOI are ints read with getIntNoNull, so each must be
	 * non-NULL in any row where it is read.
	 */
	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public int EXPLAIN_STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	/**
	 * STMT_TOKEN is the only String among the last five accessors and the only one of them that
	 * can return null.
	 */
	public String STMT_TOKEN() throws java.sql.SQLException {
		return resultSet.getString(STMT_TOKENNdx);
	}

	public int STMTNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMTNONdx);
	}

	/**
	 * Like every accessor, this uses the position stored at construction and does no lookup by
	 * name, so reading it across many rows costs only the indexed access.
	 */
	public int STMTNOI() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMTNOINdx);
	}
}
