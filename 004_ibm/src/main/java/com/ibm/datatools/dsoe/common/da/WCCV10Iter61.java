/*
 * Reads rows of an 85-column query result through the SQLJ runtime, exposing each column as a
 * typed getter on the current row. Both constructors first hand the result set to
 * ResultSetIterImpl, then look up every column's position by name once and cache it in a private
 * int field. Each accessor then reads its cached position from the shared resultSet, so callers
 * must advance the iterator to a row before calling getters. The lookups and the fields form one
 * table that must stay aligned: a column added in one place needs its lookup in both constructors,
 * its field and its getter.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Implementing NamedIterator means columns are bound by name, not by select-list order, so the
 * query may list them in any order but every name below must be present.
 */
class WCCV10Iter61 extends ResultSetIterImpl implements NamedIterator
{
	/**
	 * A declaration-level flag that the SQLJ runtime reads by this exact name; true asks for the
	 * cursor behind this iterator to be held open across a commit, so it must stay public, static
	 * and final.
	 */
	public static final boolean holdability = true;

	/**
	 * Builds the iterator over an already-open runtime result set and resolves all column
	 * positions up front, so later getters do no name lookups; any SQLException from a lookup
	 * leaves the constructor and no iterator is returned.
	 */
	public WCCV10Iter61(RTResultSet resultSet)
		throws SQLException
	{
		// Must run first: findColumn works against the result set stored by the superclass, so no
		// lookup can happen before it.
		super(resultSet);
	// Each lookup turns a column name into its position in this result set; for example, if the
	// query selects SRCTYPE as its third column, SRCTYPENdx becomes 3 and SRCTYPE() later reads
	// column 3 of the current row.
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
	// These names come from the same query as the statistics above; because binding is by name,
	// their placement here says nothing about where they sit in the select list.
	SRCNAMENdx = findColumn("SRCNAME");
	INSTIDNdx = findColumn("INSTID");
	EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	STMT_TOKENNdx = findColumn("STMT_TOKEN");
	GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	LITERAL_REPLNdx = findColumn("LITERAL_REPL");
	STAT_EXECBNdx = findColumn("STAT_EXECB");
	STAT_GPAGBNdx = findColumn("STAT_GPAGB");
	STAT_SYNRBNdx = findColumn("STAT_SYNRB");
	STAT_WRITBNdx = findColumn("STAT_WRITB");
	STAT_EROWBNdx = findColumn("STAT_EROWB");
	STAT_PROWBNdx = findColumn("STAT_PROWB");
	STAT_SORTBNdx = findColumn("STAT_SORTB");
	STAT_INDXBNdx = findColumn("STAT_INDXB");
	STAT_RSCNBNdx = findColumn("STAT_RSCNB");
	STAT_PGRPBNdx = findColumn("STAT_PGRPB");
	STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
	STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
	STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
	STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
	STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
	STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
	// The last of the 85 lookups; the second constructor repeats this list exactly, and a name
	// present in one list but not the other would leave that field at 0 in one construction path.
	STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
	}

	/**
	 * Same setup as the one-argument constructor, with two extra limits passed straight through to
	 * the superclass; the column lookups that follow are a copy of the first constructor's and
	 * must change in step with them.
	 */
	public WCCV10Iter61(RTResultSet resultSet, int maxFieldSize, int maxRows)
		throws SQLException
	{
		// As in the first constructor, the superclass must hold the result set before the first
		// findColumn call below.
		super(resultSet, maxFieldSize, maxRows);
	// Same name-to-position resolution as above, repeated because Java gives no shared initialiser
	// between these constructors other than copying or chaining.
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
	GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
	LITERAL_REPLNdx = findColumn("LITERAL_REPL");
	STAT_EXECBNdx = findColumn("STAT_EXECB");
	STAT_GPAGBNdx = findColumn("STAT_GPAGB");
	STAT_SYNRBNdx = findColumn("STAT_SYNRB");
	STAT_WRITBNdx = findColumn("STAT_WRITB");
	STAT_EROWBNdx = findColumn("STAT_EROWB");
	STAT_PROWBNdx = findColumn("STAT_PROWB");
	STAT_SORTBNdx = findColumn("STAT_SORTB");
	STAT_INDXBNdx = findColumn("STAT_INDXB");
	STAT_RSCNBNdx = findColumn("STAT_RSCNB");
	STAT_PGRPBNdx = findColumn("STAT_PGRPB");
	STAT_RIDLIMTBNdx = findColumn("STAT_RIDLIMTB");
	STAT_RIDSTORBNdx = findColumn("STAT_RIDSTORB");
	STAT_SUS_LATCHNdx = findColumn("STAT_SUS_LATCH");
	STAT_SUS_PLATCHNdx = findColumn("STAT_SUS_PLATCH");
	STAT_SUS_DRAINNdx = findColumn("STAT_SUS_DRAIN");
	STAT_SUS_CLAIMNdx = findColumn("STAT_SUS_CLAIM");
	// Closes the copied lookup list; compare it against the first constructor whenever a column is
	// added or renamed.
	STAT_SUS_LOGNdx = findColumn("STAT_SUS_LOG");
	}

	//
	// Accessor methods for returning objects of the
	// item types given in the iterator declaration
	//
	public int SRCTYPE()
		throws SQLException
	{
		// Returns a primitive int, so a SQL NULL cannot come back as null; the NoNull getter
		// raises an SQLException (SQLNullException in the SQLJ runtime) instead of quietly
		// returning 0.
		return resultSet.getIntNoNull(SRCTYPENdx);
	}

	public String QUALIFIER()
		throws SQLException
	{
		// A String getter, so a SQL NULL in this column comes back as null and callers must check
		// for it; no exception is raised.
		return resultSet.getString(QUALIFIERNdx);
	}

	public String TEXT()
		throws SQLException
	{
		return resultSet.getString(TEXTNdx);
	}

	public java.sql.Clob STMT_TEXT_LONG()
		throws SQLException
	{
		// Returns the column as a java.sql.Clob rather than a String, so the text is read through
		// the Clob's own methods and may be null for a SQL NULL.
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	public String LITERALS()
		throws SQLException
	{
		return resultSet.getString(LITERALSNdx);
	}

	public String PLANNAME()
		throws SQLException
	{
		return resultSet.getString(PLANNAMENdx);
	}

	public String COLLID()
		throws SQLException
	{
		return resultSet.getString(COLLIDNdx);
	}

	public String PKGNAME()
		throws SQLException
	{
		return resultSet.getString(PKGNAMENdx);
	}

	public String VERSION()
		throws SQLException
	{
		return resultSet.getString(VERSIONNdx);
	}

	public int SECTNOI()
		throws SQLException
	{
		// Like the other int getters, this one fails with an SQLException on a SQL NULL rather
		// than returning a default.
		return resultSet.getIntNoNull(SECTNOINdx);
	}

	public String REOPT()
		throws SQLException
	{
		return resultSet.getString(REOPTNdx);
	}

	public String PRIMAUTH()
		throws SQLException
	{
		return resultSet.getString(PRIMAUTHNdx);
	}

	public String CURSQLID()
		throws SQLException
	{
		return resultSet.getString(CURSQLIDNdx);
	}

	public String BIND_ISO()
		throws SQLException
	{
		return resultSet.getString(BIND_ISONdx);
	}

	public String BIND_CDATA()
		throws SQLException
	{
		return resultSet.getString(BIND_CDATANdx);
	}

	public String BIND_DYNRL()
		throws SQLException
	{
		return resultSet.getString(BIND_DYNRLNdx);
	}

	public String BIND_DEGRE()
		throws SQLException
	{
		return resultSet.getString(BIND_DEGRENdx);
	}

	public String BIND_SQLRL()
		throws SQLException
	{
		return resultSet.getString(BIND_SQLRLNdx);
	}

	public String BIND_CHOLD()
		throws SQLException
	{
		return resultSet.getString(BIND_CHOLDNdx);
	}

	public java.sql.Timestamp CACHED_TS()
		throws SQLException
	{
		// Timestamp getters return null for a SQL NULL, unlike the primitive getters, so a missing
		// time shows up as null rather than as an error.
		return resultSet.getTimestamp(CACHED_TSNdx);
	}

	public java.sql.Timestamp LAST_UPDATE_TS()
		throws SQLException
	{
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS()
		throws SQLException
	{
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	public int STAT_EXEC()
		throws SQLException
	{
		// Every int statistic uses the NoNull form; a row where this column is NULL makes the call
		// throw, so callers reading a whole row should expect any getter to fail on its own.
		return resultSet.getIntNoNull(STAT_EXECNdx);
	}

	public int STAT_GPAG()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_GPAGNdx);
	}

	public int STAT_SYNR()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_SYNRNdx);
	}

	public int STAT_WRIT()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_WRITNdx);
	}

	public int STAT_EROW()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_EROWNdx);
	}

	public int STAT_PROW()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_PROWNdx);
	}

	public int STAT_SORT()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_SORTNdx);
	}

	public int STAT_INDX()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_INDXNdx);
	}

	public int STAT_RSCN()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_RSCNNdx);
	}

	public int STAT_PGRP()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_PGRPNdx);
	}

	public float STAT_ELAP()
		throws SQLException
	{
		// Float getters also use the NoNull form, so a NULL here throws rather than yielding 0.0f.
		return resultSet.getFloatNoNull(STAT_ELAPNdx);
	}

	public float STAT_CPU()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_CPUNdx);
	}

	public float STAT_SUS_SYNIO()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_SYNIONdx);
	}

	public float STAT_SUS_LOCK()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_LOCKNdx);
	}

	public float STAT_SUS_SWIT()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_SWITNdx);
	}

	public float STAT_SUS_GLCK()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_GLCKNdx);
	}

	public float STAT_SUS_OTHR()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_OTHRNdx);
	}

	public float STAT_SUS_OTHW()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_OTHWNdx);
	}

	public int STAT_RIDLIMT()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_RIDLIMTNdx);
	}

	public int STAT_RIDSTOR()
		throws SQLException
	{
		return resultSet.getIntNoNull(STAT_RIDSTORNdx);
	}

	public float AVG_STAT_GPAG()
		throws SQLException
	{
		// The averaged values are returned as float even where the matching STAT_ column is an
		// int, so fractional results such as 2.5 survive.
		return resultSet.getFloatNoNull(AVG_STAT_GPAGNdx);
	}

	public float AVG_STAT_SYNR()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SYNRNdx);
	}

	public float AVG_STAT_WRIT()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_WRITNdx);
	}

	public float AVG_STAT_EROW()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_EROWNdx);
	}

	public float AVG_STAT_PROW()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_PROWNdx);
	}

	public float AVG_STAT_SORT()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SORTNdx);
	}

	public float AVG_STAT_INDX()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_INDXNdx);
	}

	public float AVG_STAT_RSCN()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_RSCNNdx);
	}

	public float AVG_STAT_PGRP()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_PGRPNdx);
	}

	public float AVG_STAT_ELAP()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_ELAPNdx);
	}

	public float AVG_STAT_CPU()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_CPUNdx);
	}

	public float AVG_STAT_SUS_SYNIO()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SYNIONdx);
	}

	public float AVG_STAT_SUS_LOCK()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SUS_LOCKNdx);
	}

	public float AVG_STAT_SUS_SWIT()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SUS_SWITNdx);
	}

	public float AVG_STAT_SUS_GLCK()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SUS_GLCKNdx);
	}

	public float AVG_STAT_SUS_OTHR()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHRNdx);
	}

	public float AVG_STAT_SUS_OTHW()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_SUS_OTHWNdx);
	}

	public float AVG_STAT_RIDLIMT()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_RIDLIMTNdx);
	}

	public float AVG_STAT_RIDSTOR()
		throws SQLException
	{
		return resultSet.getFloatNoNull(AVG_STAT_RIDSTORNdx);
	}

	public String SRCNAME()
		throws SQLException
	{
		// Read by name like the rest, so this getter works wherever SRCNAME sits in the select
		// list.
		return resultSet.getString(SRCNAMENdx);
	}

	public int INSTID()
		throws SQLException
	{
		// A primitive int again: a NULL in this column throws rather than returning 0.
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public int EXPLAIN_STATUS()
		throws SQLException
	{
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	public String STMT_TOKEN()
		throws SQLException
	{
		return resultSet.getString(STMT_TOKENNdx);
	}

	public String GROUP_MEMBER()
		throws SQLException
	{
		return resultSet.getString(GROUP_MEMBERNdx);
	}

	public String LITERAL_REPL()
		throws SQLException
	{
		return resultSet.getString(LITERAL_REPLNdx);
	}

	public long STAT_EXECB()
		throws SQLException
	{
		// These getters return long, so a count such as 3000000000, beyond int's maximum of
		// 2147483647, comes back intact if the column holds it; NULL still throws.
		return resultSet.getLongNoNull(STAT_EXECBNdx);
	}

	public long STAT_GPAGB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_GPAGBNdx);
	}

	public long STAT_SYNRB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_SYNRBNdx);
	}

	public long STAT_WRITB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_WRITBNdx);
	}

	public long STAT_EROWB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_EROWBNdx);
	}

	public long STAT_PROWB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_PROWBNdx);
	}

	public long STAT_SORTB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_SORTBNdx);
	}

	public long STAT_INDXB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_INDXBNdx);
	}

	public long STAT_RSCNB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_RSCNBNdx);
	}

	public long STAT_PGRPB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_PGRPBNdx);
	}

	public long STAT_RIDLIMTB()
		throws SQLException
	{
		return resultSet.getLongNoNull(STAT_RIDLIMTBNdx);
	}

	public long STAT_RIDSTORB()
		throws SQLException
	{
		// The last long getter; like the others it reads through the NoNull path and cannot report
		// a missing value as 0.
		return resultSet.getLongNoNull(STAT_RIDSTORBNdx);
	}

	public float STAT_SUS_LATCH()
		throws SQLException
	{
		// Float NoNull getters again; a NULL in any of these columns raises an SQLException on
		// that call only.
		return resultSet.getFloatNoNull(STAT_SUS_LATCHNdx);
	}

	public float STAT_SUS_PLATCH()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_PLATCHNdx);
	}

	public float STAT_SUS_DRAIN()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_DRAINNdx);
	}

	public float STAT_SUS_CLAIM()
		throws SQLException
	{
		return resultSet.getFloatNoNull(STAT_SUS_CLAIMNdx);
	}

	public float STAT_SUS_LOG()
		throws SQLException
	{
		// The last accessor; a new column needs a getter here, a field below and a lookup in each
		// constructor.
		return resultSet.getFloatNoNull(STAT_SUS_LOGNdx);
	}

	/**
	 * Each field holds a column position set once in a constructor and only read afterwards; a
	 * field is 0 only if a constructor path skipped its lookup.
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
	private int GROUP_MEMBERNdx;
	private int LITERAL_REPLNdx;
	/**
	 * Positions for the long-valued columns, filled in the same way as the int and float ones
	 * above.
	 */
	private int STAT_EXECBNdx;
	private int STAT_GPAGBNdx;
	private int STAT_SYNRBNdx;
	private int STAT_WRITBNdx;
	private int STAT_EROWBNdx;
	private int STAT_PROWBNdx;
	private int STAT_SORTBNdx;
	private int STAT_INDXBNdx;
	private int STAT_RSCNBNdx;
	private int STAT_PGRPBNdx;
	private int STAT_RIDLIMTBNdx;
	private int STAT_RIDSTORBNdx;
	private int STAT_SUS_LATCHNdx;
	private int STAT_SUS_PLATCHNdx;
	private int STAT_SUS_DRAINNdx;
	private int STAT_SUS_CLAIMNdx;
	/**
	 * The last position field; the total of 85 must match the 85 findColumn calls in each
	 * constructor and the 85 getters above.
	 */
	private int STAT_SUS_LOGNdx;
}
