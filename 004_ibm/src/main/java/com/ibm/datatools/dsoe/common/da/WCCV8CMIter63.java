/*
 * Wraps an SQL result set so each row's statement identity, bind options, timestamps and execution
 * statistics can be read by column name through typed accessors. Either constructor hands the
 * result set to the iterator base class and then looks up every column's position once, keeping it
 * in an int field. Each accessor reads the current row at its cached position, so callers advance
 * the iterator with next() before calling any accessor. Columns are read as int, float, String,
 * Clob or Timestamp. The primitive ones reject SQL NULL, while the object ones return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter63 extends ResultSetIterImpl implements NamedIterator {

	/**
	 * Each field holds the column position that findColumn returns for the matching column name.
	 * It is set once in a constructor and only read afterwards. With JDBC's 1-based positions, a
	 * query whose first selected column is INSTID leaves INSTIDIndex at 1.
	 */
	private int INSTIDIndex, QUALIFIERIndex, TEXTIndex, STMT_TEXT_LONGIndex, LITERALSIndex, PLANNAMEIndex, COLLIDIndex, PKGNAMEIndex;
	
	/**
	 * SECTNOI is read as an int, and the other columns in this group are read as Strings.
	 */
	private int VERSIONIndex, SECTNOIIndex, REOPTIndex, PRIMAUTHIndex, CURSQLIDIndex, BIND_ISOIndex, BIND_CDATAIndex, BIND_DYNRLIndex, BIND_DEGREIndex;

	/**
	 * The three _TS columns are read as Timestamps, and STAT_EXEC is read as an int.
	 */
	private int BIND_SQLRLIndex, BIND_CHOLDIndex, CACHED_TSIndex, LAST_UPDATE_TSIndex, LAST_EXPLAIN_TSIndex, STAT_EXECIndex;

	/**
	 * In this group STAT_ELAP, STAT_CPU and STAT_SUS_SYNIO are read as floats, and the other STAT_
	 * columns are read as ints.
	 */
	private int STAT_GPAGIndex, STAT_SYNRIndex, STAT_WRITIndex, STAT_EROWIndex, STAT_PROWIndex, STAT_SORTIndex,
	STAT_INDXIndex, STAT_RSCNIndex, STAT_PGRPIndex, STAT_ELAPIndex, STAT_CPUIndex, STAT_SUS_SYNIOIndex;

	/**
	 * These suspension columns are read as floats, like STAT_ELAP and STAT_CPU.
	 */
	private int STAT_SUS_LOCKIndex, STAT_SUS_SWITIndex, STAT_SUS_GLCKIndex, STAT_SUS_OTHRIndex, STAT_SUS_OTHWIndex;

	/**
	 * STAT_RIDLIMT and STAT_RIDSTOR are read as ints, but every AVG_STAT_ column is read as a
	 * float, even where its STAT_ counterpart is an int.
	 */
	private int STAT_RIDLIMTIndex, STAT_RIDSTORIndex, AVG_STAT_GPAGIndex, AVG_STAT_SYNRIndex, AVG_STAT_WRITIndex, AVG_STAT_EROWIndex;

	private int AVG_STAT_PROWIndex, AVG_STAT_SORTIndex, AVG_STAT_INDXIndex, AVG_STAT_RSCNIndex, AVG_STAT_PGRPIndex, AVG_STAT_ELAPIndex;

	private int AVG_STAT_CPUIndex, AVG_STAT_SUS_SYNIOIndex, AVG_STAT_SUS_LOCKIndex, AVG_STAT_SUS_SWITIndex, AVG_STAT_SUS_GLCKIndex;

	/**
	 * This is the last group of positions. Any column added to the query needs a field here, a
	 * lookup in both constructors and an accessor.
	 */
	private int AVG_STAT_SUS_OTHRIndex, AVG_STAT_SUS_OTHWIndex, AVG_STAT_RIDLIMTIndex, AVG_STAT_RIDSTORIndex;

	/**
	 * Marks the iterator's cursor as holdable, which under JDBC holdability means it is meant to
	 * stay open across commits.
	 */
	public static final boolean holdability = true;

	/**
	 * Takes the result set with the base class's default fetch settings. Every column name below
	 * must appear in the query's select list, because each one is looked up by name.
	 */
	public WCCV8CMIter63(RTResultSet resultSet) throws SQLException {
		// The base class must receive the result set first, since findColumn works against it.
		super(resultSet);
		// Columns are looked up by name, so their order in the select list does not matter. Only
		// their names must match.
		INSTIDIndex = findColumn("INSTID");
		QUALIFIERIndex = findColumn("QUALIFIER");
		TEXTIndex = findColumn("TEXT");
		// The long statement text is located here and read later as a Clob, not a String.
		STMT_TEXT_LONGIndex = findColumn("STMT_TEXT_LONG");
		LITERALSIndex = findColumn("LITERALS");
		PLANNAMEIndex = findColumn("PLANNAME");
		COLLIDIndex = findColumn("COLLID");
		PKGNAMEIndex = findColumn("PKGNAME");
		VERSIONIndex = findColumn("VERSION");
		SECTNOIIndex = findColumn("SECTNOI");
		REOPTIndex = findColumn("REOPT");
		PRIMAUTHIndex = findColumn("PRIMAUTH");
		CURSQLIDIndex = findColumn("CURSQLID");
		BIND_ISOIndex = findColumn("BIND_ISO");
		BIND_CDATAIndex = findColumn("BIND_CDATA");
		BIND_DYNRLIndex = findColumn("BIND_DYNRL");
		BIND_DEGREIndex = findColumn("BIND_DEGRE");
		BIND_SQLRLIndex = findColumn("BIND_SQLRL");
		BIND_CHOLDIndex = findColumn("BIND_CHOLD");
		// The three timestamp columns are looked up in the same order as their fields are
		// declared.
		CACHED_TSIndex = findColumn("CACHED_TS");
		LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSIndex = findColumn("LAST_EXPLAIN_TS");
		STAT_EXECIndex = findColumn("STAT_EXEC");
		STAT_GPAGIndex = findColumn("STAT_GPAG");
		STAT_SYNRIndex = findColumn("STAT_SYNR");
		STAT_WRITIndex = findColumn("STAT_WRIT");
		STAT_EROWIndex = findColumn("STAT_EROW");
		STAT_PROWIndex = findColumn("STAT_PROW");
		STAT_SORTIndex = findColumn("STAT_SORT");
		STAT_INDXIndex = findColumn("STAT_INDX");
		STAT_RSCNIndex = findColumn("STAT_RSCN");
		STAT_PGRPIndex = findColumn("STAT_PGRP");
		STAT_ELAPIndex = findColumn("STAT_ELAP");
		STAT_CPUIndex = findColumn("STAT_CPU");
		STAT_SUS_SYNIOIndex = findColumn("STAT_SUS_SYNIO");
		STAT_SUS_LOCKIndex = findColumn("STAT_SUS_LOCK");
		STAT_SUS_SWITIndex = findColumn("STAT_SUS_SWIT");
		STAT_SUS_GLCKIndex = findColumn("STAT_SUS_GLCK");
		STAT_SUS_OTHRIndex = findColumn("STAT_SUS_OTHR");
		STAT_SUS_OTHWIndex = findColumn("STAT_SUS_OTHW");
		STAT_RIDLIMTIndex = findColumn("STAT_RIDLIMT");
		STAT_RIDSTORIndex = findColumn("STAT_RIDSTOR");
		// The averaged statistics are looked up under their own AVG_ names, separate from the
		// STAT_ totals above.
		AVG_STAT_GPAGIndex = findColumn("AVG_STAT_GPAG");
		AVG_STAT_SYNRIndex = findColumn("AVG_STAT_SYNR");
		AVG_STAT_WRITIndex = findColumn("AVG_STAT_WRIT");
		AVG_STAT_EROWIndex = findColumn("AVG_STAT_EROW");
		AVG_STAT_PROWIndex = findColumn("AVG_STAT_PROW");
		AVG_STAT_SORTIndex = findColumn("AVG_STAT_SORT");
		AVG_STAT_INDXIndex = findColumn("AVG_STAT_INDX");
		AVG_STAT_RSCNIndex = findColumn("AVG_STAT_RSCN");
		AVG_STAT_PGRPIndex = findColumn("AVG_STAT_PGRP");
		AVG_STAT_ELAPIndex = findColumn("AVG_STAT_ELAP");
		AVG_STAT_CPUIndex = findColumn("AVG_STAT_CPU");
		AVG_STAT_SUS_SYNIOIndex = findColumn("AVG_STAT_SUS_SYNIO");
		AVG_STAT_SUS_LOCKIndex = findColumn("AVG_STAT_SUS_LOCK");
		AVG_STAT_SUS_SWITIndex = findColumn("AVG_STAT_SUS_SWIT");
		AVG_STAT_SUS_GLCKIndex = findColumn("AVG_STAT_SUS_GLCK");
		AVG_STAT_SUS_OTHRIndex = findColumn("AVG_STAT_SUS_OTHR");
		AVG_STAT_SUS_OTHWIndex = findColumn("AVG_STAT_SUS_OTHW");
		AVG_STAT_RIDLIMTIndex = findColumn("AVG_STAT_RIDLIMT");
		AVG_STAT_RIDSTORIndex = findColumn("AVG_STAT_RIDSTOR");
	}

	/**
	 * Works like the first constructor, but also passes a fetch size and a row limit to the base
	 * class.
	 */
	public WCCV8CMIter63(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		// The fetch size and row cap are handed straight to the base class, and this class does
		// not keep them.
		super(resultSet, fetchSize, maxRows);
		// This lookup list must stay identical to the first constructor's list. Otherwise a column
		// would keep position 0 when the iterator is built through one constructor and not the
		// other.
		INSTIDIndex = findColumn("INSTID");
		QUALIFIERIndex = findColumn("QUALIFIER");
		TEXTIndex = findColumn("TEXT");
		STMT_TEXT_LONGIndex = findColumn("STMT_TEXT_LONG");
		LITERALSIndex = findColumn("LITERALS");
		PLANNAMEIndex = findColumn("PLANNAME");
		COLLIDIndex = findColumn("COLLID");
		PKGNAMEIndex = findColumn("PKGNAME");
		VERSIONIndex = findColumn("VERSION");
		SECTNOIIndex = findColumn("SECTNOI");
		REOPTIndex = findColumn("REOPT");
		PRIMAUTHIndex = findColumn("PRIMAUTH");
		CURSQLIDIndex = findColumn("CURSQLID");
		BIND_ISOIndex = findColumn("BIND_ISO");
		BIND_CDATAIndex = findColumn("BIND_CDATA");
		BIND_DYNRLIndex = findColumn("BIND_DYNRL");
		BIND_DEGREIndex = findColumn("BIND_DEGRE");
		BIND_SQLRLIndex = findColumn("BIND_SQLRL");
		BIND_CHOLDIndex = findColumn("BIND_CHOLD");
		CACHED_TSIndex = findColumn("CACHED_TS");
		LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSIndex = findColumn("LAST_EXPLAIN_TS");
		STAT_EXECIndex = findColumn("STAT_EXEC");
		STAT_GPAGIndex = findColumn("STAT_GPAG");
		STAT_SYNRIndex = findColumn("STAT_SYNR");
		STAT_WRITIndex = findColumn("STAT_WRIT");
		STAT_EROWIndex = findColumn("STAT_EROW");
		STAT_PROWIndex = findColumn("STAT_PROW");
		STAT_SORTIndex = findColumn("STAT_SORT");
		STAT_INDXIndex = findColumn("STAT_INDX");
		STAT_RSCNIndex = findColumn("STAT_RSCN");
		STAT_PGRPIndex = findColumn("STAT_PGRP");
		STAT_ELAPIndex = findColumn("STAT_ELAP");
		STAT_CPUIndex = findColumn("STAT_CPU");
		STAT_SUS_SYNIOIndex = findColumn("STAT_SUS_SYNIO");
		STAT_SUS_LOCKIndex = findColumn("STAT_SUS_LOCK");
		STAT_SUS_SWITIndex = findColumn("STAT_SUS_SWIT");
		STAT_SUS_GLCKIndex = findColumn("STAT_SUS_GLCK");
		STAT_SUS_OTHRIndex = findColumn("STAT_SUS_OTHR");
		STAT_SUS_OTHWIndex = findColumn("STAT_SUS_OTHW");
		STAT_RIDLIMTIndex = findColumn("STAT_RIDLIMT");
		STAT_RIDSTORIndex = findColumn("STAT_RIDSTOR");
		AVG_STAT_GPAGIndex = findColumn("AVG_STAT_GPAG");
		AVG_STAT_SYNRIndex = findColumn("AVG_STAT_SYNR");
		AVG_STAT_WRITIndex = findColumn("AVG_STAT_WRIT");
		AVG_STAT_EROWIndex = findColumn("AVG_STAT_EROW");
		AVG_STAT_PROWIndex = findColumn("AVG_STAT_PROW");
		AVG_STAT_SORTIndex = findColumn("AVG_STAT_SORT");
		AVG_STAT_INDXIndex = findColumn("AVG_STAT_INDX");
		AVG_STAT_RSCNIndex = findColumn("AVG_STAT_RSCN");
		AVG_STAT_PGRPIndex = findColumn("AVG_STAT_PGRP");
		AVG_STAT_ELAPIndex = findColumn("AVG_STAT_ELAP");
		AVG_STAT_CPUIndex = findColumn("AVG_STAT_CPU");
		AVG_STAT_SUS_SYNIOIndex = findColumn("AVG_STAT_SUS_SYNIO");
		AVG_STAT_SUS_LOCKIndex = findColumn("AVG_STAT_SUS_LOCK");
		AVG_STAT_SUS_SWITIndex = findColumn("AVG_STAT_SUS_SWIT");
		AVG_STAT_SUS_GLCKIndex = findColumn("AVG_STAT_SUS_GLCK");
		AVG_STAT_SUS_OTHRIndex = findColumn("AVG_STAT_SUS_OTHR");
		AVG_STAT_SUS_OTHWIndex = findColumn("AVG_STAT_SUS_OTHW");
		AVG_STAT_RIDLIMTIndex = findColumn("AVG_STAT_RIDLIMT");
		AVG_STAT_RIDSTORIndex = findColumn("AVG_STAT_RIDSTOR");
	}

	/**
	 * getIntNoNull rejects SQL NULL, raising an SQLException (SQLJ's SQLNullException) instead of
	 * returning 0. A nullable column therefore cannot be read through this accessor.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDIndex);
	}

	public String QUALIFIER() throws SQLException {
		// getString returns null when the column is SQL NULL. The same holds for every String
		// accessor below.
		return resultSet.getString(QUALIFIERIndex);
	}

	public String TEXT() throws SQLException {
		return resultSet.getString(TEXTIndex);
	}

	/**
	 * The Clob is tied to the current row's result set, so its text should be read before the
	 * iterator moves on or closes.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return resultSet.getClob(STMT_TEXT_LONGIndex);
	}

	public String LITERALS() throws SQLException {
		return resultSet.getString(LITERALSIndex);
	}

	public String PLANNAME() throws SQLException {
		return resultSet.getString(PLANNAMEIndex);
	}

	public String COLLID() throws SQLException {
		return resultSet.getString(COLLIDIndex);
	}

	public String PKGNAME() throws SQLException {
		return resultSet.getString(PKGNAMEIndex);
	}

	public String VERSION() throws SQLException {
		return resultSet.getString(VERSIONIndex);
	}

	/**
	 * Like INSTID, SQL NULL here raises an exception instead of giving 0.
	 */
	public int SECTNOI() throws SQLException {
		return resultSet.getIntNoNull(SECTNOIIndex);
	}

	public String REOPT() throws SQLException {
		return resultSet.getString(REOPTIndex);
	}

	public String PRIMAUTH() throws SQLException {
		return resultSet.getString(PRIMAUTHIndex);
	}

	public String CURSQLID() throws SQLException {
		return resultSet.getString(CURSQLIDIndex);
	}

	public String BIND_ISO() throws SQLException {
		return resultSet.getString(BIND_ISOIndex);
	}

	public String BIND_CDATA() throws SQLException {
		return resultSet.getString(BIND_CDATAIndex);
	}

	public String BIND_DYNRL() throws SQLException {
		return resultSet.getString(BIND_DYNRLIndex);
	}

	public String BIND_DEGRE() throws SQLException {
		return resultSet.getString(BIND_DEGREIndex);
	}

	public String BIND_SQLRL() throws SQLException {
		return resultSet.getString(BIND_SQLRLIndex);
	}

	public String BIND_CHOLD() throws SQLException {
		return resultSet.getString(BIND_CHOLDIndex);
	}

	/**
	 * getTimestamp returns null for SQL NULL, so callers must check before using the value.
	 */
	public Timestamp CACHED_TS() throws SQLException {
		return resultSet.getTimestamp(CACHED_TSIndex);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSIndex);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_EXPLAIN_TSIndex);
	}

	/**
	 * STAT_EXEC and the int statistics after it all use getIntNoNull, so a NULL in any of them
	 * raises an exception.
	 */
	public int STAT_EXEC() throws SQLException {
		return resultSet.getIntNoNull(STAT_EXECIndex);
	}

	public int STAT_GPAG() throws SQLException {
		return resultSet.getIntNoNull(STAT_GPAGIndex);
	}

	public int STAT_SYNR() throws SQLException {
		return resultSet.getIntNoNull(STAT_SYNRIndex);
	}

	public int STAT_WRIT() throws SQLException {
		return resultSet.getIntNoNull(STAT_WRITIndex);
	}

	public int STAT_EROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_EROWIndex);
	}

	public int STAT_PROW() throws SQLException {
		return resultSet.getIntNoNull(STAT_PROWIndex);
	}

	public int STAT_SORT() throws SQLException {
		return resultSet.getIntNoNull(STAT_SORTIndex);
	}

	public int STAT_INDX() throws SQLException {
		return resultSet.getIntNoNull(STAT_INDXIndex);
	}

	public int STAT_RSCN() throws SQLException {
		return resultSet.getIntNoNull(STAT_RSCNIndex);
	}

	public int STAT_PGRP() throws SQLException {
		return resultSet.getIntNoNull(STAT_PGRPIndex);
	}

	/**
	 * getFloatNoNull likewise rejects SQL NULL. Every float accessor below behaves the same way.
	 */
	public float STAT_ELAP() throws SQLException {
		return resultSet.getFloatNoNull(STAT_ELAPIndex);
	}

	public float STAT_CPU() throws SQLException {
		return resultSet.getFloatNoNull(STAT_CPUIndex);
	}

	public float STAT_SUS_SYNIO() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SYNIOIndex);
	}

	public float STAT_SUS_LOCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_LOCKIndex);
	}

	public float STAT_SUS_SWIT() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_SWITIndex);
	}

	public float STAT_SUS_GLCK() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_GLCKIndex);
	}

	public float STAT_SUS_OTHR() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHRIndex);
	}

	public float STAT_SUS_OTHW() throws SQLException {
		return resultSet.getFloatNoNull(STAT_SUS_OTHWIndex);
	}

	/**
	 * The two RID counters go back to int reads, unlike the float suspension columns just above.
	 */
	public int STAT_RIDLIMT() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDLIMTIndex);
	}

	public int STAT_RIDSTOR() throws SQLException {
		return resultSet.getIntNoNull(STAT_RIDSTORIndex);
	}

	/**
	 * Every AVG_STAT_ accessor returns a float, so fractional averages are kept. For example, 7
	 * pages over 2 executions can come back as 3.5.
	 */
	public float AVG_STAT_GPAG() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_GPAGIndex);
	}

	public float AVG_STAT_SYNR() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SYNRIndex);
	}

	public float AVG_STAT_WRIT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_WRITIndex);
	}

	public float AVG_STAT_EROW() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_EROWIndex);
	}

	public float AVG_STAT_PROW() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PROWIndex);
	}

	public float AVG_STAT_SORT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SORTIndex);
	}

	public float AVG_STAT_INDX() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_INDXIndex);
	}

	public float AVG_STAT_RSCN() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RSCNIndex);
	}

	public float AVG_STAT_PGRP() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_PGRPIndex);
	}

	public float AVG_STAT_ELAP() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_ELAPIndex);
	}

	public float AVG_STAT_CPU() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_CPUIndex);
	}

	public float AVG_STAT_SUS_SYNIO() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIOIndex);
	}

	public float AVG_STAT_SUS_LOCK() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKIndex);
	}

	public float AVG_STAT_SUS_SWIT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITIndex);
	}

	public float AVG_STAT_SUS_GLCK() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKIndex);
	}

	public float AVG_STAT_SUS_OTHR() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRIndex);
	}

	public float AVG_STAT_SUS_OTHW() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWIndex);
	}

	/**
	 * This accessor returns a float, while STAT_RIDLIMT returns an int for the same measure's
	 * total.
	 */
	public float AVG_STAT_RIDLIMT() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTIndex);
	}

	/**
	 * This is the last accessor. Like the others, it reads the current row and does not move the
	 * iterator.
	 */
	public float AVG_STAT_RIDSTOR() throws SQLException {
		return resultSet.getFloatNoNull(AVG_STAT_RIDSTORIndex);
	}
}
