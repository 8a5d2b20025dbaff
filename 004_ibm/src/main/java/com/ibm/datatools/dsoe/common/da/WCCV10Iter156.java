/*
 * Wraps a runtime result set as a named iterator, so callers read one row at a time through typed
 * accessors named after the selected columns. Both constructors resolve every column name to its
 * position once and keep it in a private index field, so each accessor is a single positional read
 * on the current row. Callers move to a row with the inherited row-advancing method before calling
 * any accessor, and every accessor reads whichever row is current. Integer and float columns go
 * through no-null getters, while strings, timestamps and the CLOB come back as objects that may be
 * null.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter156 extends sqlj.runtime.ref.ResultSetIterImpl implements
sqlj.runtime.NamedIterator
{
  /**
   * A class-level constant shared by every instance; it declares the cursor holdable as a fixed
   * property of the type, not something set per call.
   */
  public static final boolean holdability = true;
	/**
	 * Looks up each column name once against the wrapped result set. A column missing from the
	 * query's select list therefore fails here with an SQLException from findColumn, not later
	 * when an accessor is called.
	 */
	public WCCV10Iter156 (sqlj.runtime.profile.RTResultSet resultSet)
	throws java.sql.SQLException
	{
		super (resultSet);
		INSTIDNdx = findColumn ("INSTID");
		QUALIFIERNdx = findColumn ("QUALIFIER");
		TEXTNdx = findColumn ("TEXT");
		STMT_TEXT_LONGNdx = findColumn ("STMT_TEXT_LONG");
		LITERALSNdx = findColumn ("LITERALS");
		PLANNAMENdx = findColumn ("PLANNAME");
		COLLIDNdx = findColumn ("COLLID");
		PKGNAMENdx = findColumn ("PKGNAME");
		VERSIONNdx = findColumn ("VERSION");
		SECTNOINdx = findColumn ("SECTNOI");
		REOPTNdx = findColumn ("REOPT");
		PRIMAUTHNdx = findColumn ("PRIMAUTH");
		CURSQLIDNdx = findColumn ("CURSQLID");
		BIND_ISONdx = findColumn ("BIND_ISO");
		BIND_CDATANdx = findColumn ("BIND_CDATA");
		BIND_DYNRLNdx = findColumn ("BIND_DYNRL");
		BIND_DEGRENdx = findColumn ("BIND_DEGRE");
		BIND_SQLRLNdx = findColumn ("BIND_SQLRL");
		BIND_CHOLDNdx = findColumn ("BIND_CHOLD");
		CACHED_TSNdx = findColumn ("CACHED_TS");
		LAST_UPDATE_TSNdx = findColumn ("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSNdx = findColumn ("LAST_EXPLAIN_TS");
		STAT_EXECNdx = findColumn ("STAT_EXEC");
		STAT_GPAGNdx = findColumn ("STAT_GPAG");
		STAT_SYNRNdx = findColumn ("STAT_SYNR");
		STAT_WRITNdx = findColumn ("STAT_WRIT");
		STAT_EROWNdx = findColumn ("STAT_EROW");
		STAT_PROWNdx = findColumn ("STAT_PROW");
		STAT_SORTNdx = findColumn ("STAT_SORT");
		STAT_INDXNdx = findColumn ("STAT_INDX");
		STAT_RSCNNdx = findColumn ("STAT_RSCN");
		STAT_PGRPNdx = findColumn ("STAT_PGRP");
		STAT_ELAPNdx = findColumn ("STAT_ELAP");
		STAT_CPUNdx = findColumn ("STAT_CPU");
		STAT_SUS_SYNIONdx = findColumn ("STAT_SUS_SYNIO");
		STAT_SUS_LOCKNdx = findColumn ("STAT_SUS_LOCK");
		STAT_SUS_SWITNdx = findColumn ("STAT_SUS_SWIT");
		STAT_SUS_GLCKNdx = findColumn ("STAT_SUS_GLCK");
		STAT_SUS_OTHRNdx = findColumn ("STAT_SUS_OTHR");
		STAT_SUS_OTHWNdx = findColumn ("STAT_SUS_OTHW");
		STAT_RIDLIMTNdx = findColumn ("STAT_RIDLIMT");
		STAT_RIDSTORNdx = findColumn ("STAT_RIDSTOR");
		EXCEPTION_COUNTNdx = findColumn ("EXCEPTION_COUNT");
		PERMANENTNdx = findColumn ("PERMANENT");
		SRCNAMENdx = findColumn ("SRCNAME");
		SRCTYPENdx = findColumn ("SRCTYPE");
		EXPLAIN_STATUSNdx = findColumn ("EXPLAIN_STATUS");
	}
	/**
	 * Does the same lookups as the other constructor, but first hands fetchSize and maxRows to the
	 * base class. The lookups must come after super because findColumn works on the result set the
	 * base class holds.
	 */
	public WCCV10Iter156 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows)
	throws java.sql.SQLException
	{
		super (resultSet, fetchSize, maxRows);
		INSTIDNdx = findColumn ("INSTID");
		QUALIFIERNdx = findColumn ("QUALIFIER");
		TEXTNdx = findColumn ("TEXT");
		STMT_TEXT_LONGNdx = findColumn ("STMT_TEXT_LONG");
		LITERALSNdx = findColumn ("LITERALS");
		PLANNAMENdx = findColumn ("PLANNAME");
		COLLIDNdx = findColumn ("COLLID");
		PKGNAMENdx = findColumn ("PKGNAME");
		VERSIONNdx = findColumn ("VERSION");
		SECTNOINdx = findColumn ("SECTNOI");
		REOPTNdx = findColumn ("REOPT");
		PRIMAUTHNdx = findColumn ("PRIMAUTH");
		CURSQLIDNdx = findColumn ("CURSQLID");
		BIND_ISONdx = findColumn ("BIND_ISO");
		BIND_CDATANdx = findColumn ("BIND_CDATA");
		BIND_DYNRLNdx = findColumn ("BIND_DYNRL");
		BIND_DEGRENdx = findColumn ("BIND_DEGRE");
		BIND_SQLRLNdx = findColumn ("BIND_SQLRL");
		BIND_CHOLDNdx = findColumn ("BIND_CHOLD");
		CACHED_TSNdx = findColumn ("CACHED_TS");
		LAST_UPDATE_TSNdx = findColumn ("LAST_UPDATE_TS");
		LAST_EXPLAIN_TSNdx = findColumn ("LAST_EXPLAIN_TS");
		STAT_EXECNdx = findColumn ("STAT_EXEC");
		STAT_GPAGNdx = findColumn ("STAT_GPAG");
		STAT_SYNRNdx = findColumn ("STAT_SYNR");
		STAT_WRITNdx = findColumn ("STAT_WRIT");
		STAT_EROWNdx = findColumn ("STAT_EROW");
		STAT_PROWNdx = findColumn ("STAT_PROW");
		STAT_SORTNdx = findColumn ("STAT_SORT");
		STAT_INDXNdx = findColumn ("STAT_INDX");
		STAT_RSCNNdx = findColumn ("STAT_RSCN");
		STAT_PGRPNdx = findColumn ("STAT_PGRP");
		STAT_ELAPNdx = findColumn ("STAT_ELAP");
		STAT_CPUNdx = findColumn ("STAT_CPU");
		STAT_SUS_SYNIONdx = findColumn ("STAT_SUS_SYNIO");
		STAT_SUS_LOCKNdx = findColumn ("STAT_SUS_LOCK");
		STAT_SUS_SWITNdx = findColumn ("STAT_SUS_SWIT");
		STAT_SUS_GLCKNdx = findColumn ("STAT_SUS_GLCK");
		STAT_SUS_OTHRNdx = findColumn ("STAT_SUS_OTHR");
		STAT_SUS_OTHWNdx = findColumn ("STAT_SUS_OTHW");
		STAT_RIDLIMTNdx = findColumn ("STAT_RIDLIMT");
		STAT_RIDSTORNdx = findColumn ("STAT_RIDSTOR");
		EXCEPTION_COUNTNdx = findColumn ("EXCEPTION_COUNT");
		PERMANENTNdx = findColumn ("PERMANENT");
		SRCNAMENdx = findColumn ("SRCNAME");
		SRCTYPENdx = findColumn ("SRCTYPE");
		EXPLAIN_STATUSNdx = findColumn ("EXPLAIN_STATUS");
	}

	/**
	 * Each private field ending in Ndx holds the 1-based JDBC position found at construction, and
	 * nothing changes it afterwards. Adding a column therefore means a field, an accessor and a
	 * findColumn line in both constructors; if one constructor is missed, that index stays 0 for
	 * iterators built through it.
	 */
	private int INSTIDNdx;
	/**
	 * Reads a primitive int through the runtime's no-null getter. An int has no way to carry SQL
	 * NULL, so this column is expected to hold a value on every row.
	 */
	public int INSTID () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (INSTIDNdx);
	}

	private int QUALIFIERNdx;
	public java.lang.String QUALIFIER ()
	throws java.sql.SQLException
	{
		// String accessors return the driver's getString result, which is null when the column is
		// SQL NULL, so callers must allow for null here and in every other String accessor.
		return resultSet.getString (QUALIFIERNdx);
	}

	private int TEXTNdx;
	public java.lang.String TEXT ()
	throws java.sql.SQLException
	{
		return resultSet.getString (TEXTNdx);
	}

	private int STMT_TEXT_LONGNdx;
	/**
	 * Returns a java.sql.Clob, not a String. Callers read the full statement text through the Clob
	 * interface; it is separate from the shorter TEXT column above.
	 */
	public java.sql.Clob STMT_TEXT_LONG ()
	throws java.sql.SQLException
	{
		return resultSet.getClob (STMT_TEXT_LONGNdx);
	}

	private int LITERALSNdx;
	public java.lang.String LITERALS ()
	throws java.sql.SQLException
	{
		return resultSet.getString (LITERALSNdx);
	}

	private int PLANNAMENdx;
	public java.lang.String PLANNAME ()
	throws java.sql.SQLException
	{
		return resultSet.getString (PLANNAMENdx);
	}

	private int COLLIDNdx;
	public java.lang.String COLLID ()
	throws java.sql.SQLException
	{
		return resultSet.getString (COLLIDNdx);
	}

	private int PKGNAMENdx;
	public java.lang.String PKGNAME ()
	throws java.sql.SQLException
	{
		return resultSet.getString (PKGNAMENdx);
	}

	private int VERSIONNdx;
	public java.lang.String VERSION ()
	throws java.sql.SQLException
	{
		return resultSet.getString (VERSIONNdx);
	}

	private int SECTNOINdx;
	/**
	 * Uses the no-null int getter like INSTID, so the section number must be present on every row.
	 */
	public int SECTNOI () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (SECTNOINdx);
	}

	private int REOPTNdx;
	public java.lang.String REOPT ()
	throws java.sql.SQLException
	{
		return resultSet.getString (REOPTNdx);
	}

	private int PRIMAUTHNdx;
	public java.lang.String PRIMAUTH ()
	throws java.sql.SQLException
	{
		return resultSet.getString (PRIMAUTHNdx);
	}

	private int CURSQLIDNdx;
	public java.lang.String CURSQLID ()
	throws java.sql.SQLException
	{
		return resultSet.getString (CURSQLIDNdx);
	}

	private int BIND_ISONdx;
	public java.lang.String BIND_ISO ()
	throws java.sql.SQLException
	{
		return resultSet.getString (BIND_ISONdx);
	}

	private int BIND_CDATANdx;
	public java.lang.String BIND_CDATA ()
	throws java.sql.SQLException
	{
		return resultSet.getString (BIND_CDATANdx);
	}

	private int BIND_DYNRLNdx;
	public java.lang.String BIND_DYNRL ()
	throws java.sql.SQLException
	{
		return resultSet.getString (BIND_DYNRLNdx);
	}

	private int BIND_DEGRENdx;
	public java.lang.String BIND_DEGRE ()
	throws java.sql.SQLException
	{
		return resultSet.getString (BIND_DEGRENdx);
	}

	private int BIND_SQLRLNdx;
	public java.lang.String BIND_SQLRL ()
	throws java.sql.SQLException
	{
		return resultSet.getString (BIND_SQLRLNdx);
	}

	private int BIND_CHOLDNdx;
	public java.lang.String BIND_CHOLD ()
	throws java.sql.SQLException
	{
		return resultSet.getString (BIND_CHOLDNdx);
	}

	private int CACHED_TSNdx;
	/**
	 * Timestamp accessors return the driver's getTimestamp result, which is null for SQL NULL;
	 * this holds for all three *_TS columns.
	 */
	public java.sql.Timestamp CACHED_TS ()
	throws java.sql.SQLException
	{
		return resultSet.getTimestamp (CACHED_TSNdx);
	}

	private int LAST_UPDATE_TSNdx;
	public java.sql.Timestamp LAST_UPDATE_TS ()
	throws java.sql.SQLException
	{
		return resultSet.getTimestamp (LAST_UPDATE_TSNdx);
	}

	private int LAST_EXPLAIN_TSNdx;
	public java.sql.Timestamp LAST_EXPLAIN_TS ()
	throws java.sql.SQLException
	{
		return resultSet.getTimestamp (LAST_EXPLAIN_TSNdx);
	}

	private int STAT_EXECNdx;
	/**
	 * The statistics counters from here to STAT_PGRP are all read as primitive int with the
	 * no-null getter. A NULL statistic cannot come back as 0; it does not read as a value at all.
	 */
	public int STAT_EXEC () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_EXECNdx);
	}

	private int STAT_GPAGNdx;
	public int STAT_GPAG () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_GPAGNdx);
	}

	private int STAT_SYNRNdx;
	public int STAT_SYNR () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_SYNRNdx);
	}

	private int STAT_WRITNdx;
	public int STAT_WRIT () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_WRITNdx);
	}

	private int STAT_EROWNdx;
	public int STAT_EROW () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_EROWNdx);
	}

	private int STAT_PROWNdx;
	public int STAT_PROW () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_PROWNdx);
	}

	private int STAT_SORTNdx;
	public int STAT_SORT () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_SORTNdx);
	}

	private int STAT_INDXNdx;
	public int STAT_INDX () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_INDXNdx);
	}

	private int STAT_RSCNNdx;
	public int STAT_RSCN () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_RSCNNdx);
	}

	private int STAT_PGRPNdx;
	public int STAT_PGRP () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_PGRPNdx);
	}

	private int STAT_ELAPNdx;
	/**
	 * Elapsed and suspension figures are read as float, which keeps only 24 bits of mantissa. For
	 * example, a stored 123456789.0 comes back as 123456792.0, because floats near that size are
	 * spaced 8 apart.
	 */
	public float STAT_ELAP () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_ELAPNdx);
	}

	private int STAT_CPUNdx;
	/**
	 * Same float handling as STAT_ELAP, so large CPU totals are rounded the same way before the
	 * caller sees them.
	 */
	public float STAT_CPU () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_CPUNdx);
	}

	private int STAT_SUS_SYNIONdx;
	public float STAT_SUS_SYNIO () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_SUS_SYNIONdx);
	}

	private int STAT_SUS_LOCKNdx;
	public float STAT_SUS_LOCK () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_SUS_LOCKNdx);
	}

	private int STAT_SUS_SWITNdx;
	public float STAT_SUS_SWIT () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_SUS_SWITNdx);
	}

	private int STAT_SUS_GLCKNdx;
	public float STAT_SUS_GLCK () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_SUS_GLCKNdx);
	}

	private int STAT_SUS_OTHRNdx;
	public float STAT_SUS_OTHR () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_SUS_OTHRNdx);
	}

	private int STAT_SUS_OTHWNdx;
	public float STAT_SUS_OTHW () 
	throws java.sql.SQLException
	{
		return resultSet.getFloatNoNull (STAT_SUS_OTHWNdx);
	}

	private int STAT_RIDLIMTNdx;
	/**
	 * Back to primitive int for the two RID statistics and the exception count, with the same
	 * no-null rule as the other counters.
	 */
	public int STAT_RIDLIMT () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_RIDLIMTNdx);
	}

	private int STAT_RIDSTORNdx;
	public int STAT_RIDSTOR () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (STAT_RIDSTORNdx);
	}

	private int EXCEPTION_COUNTNdx;
	public int EXCEPTION_COUNT () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (EXCEPTION_COUNTNdx);
	}

	private int PERMANENTNdx;
	/**
	 * Returned as text, not boolean, so callers must compare the string value themselves.
	 */
	public java.lang.String PERMANENT ()
	throws java.sql.SQLException
	{
		return resultSet.getString (PERMANENTNdx);
	}

	private int SRCNAMENdx;
	public java.lang.String SRCNAME ()
	throws java.sql.SQLException
	{
		return resultSet.getString (SRCNAMENdx);
	}

	private int SRCTYPENdx;
	/**
	 * Unlike SRCNAME just above, the source type is read as a primitive int with the no-null
	 * getter.
	 */
	public int SRCTYPE () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (SRCTYPENdx);
	}

	private int EXPLAIN_STATUSNdx;
	/**
	 * The last accessor, read as a primitive int; the status must be non-null on every row that
	 * callers read.
	 */
	public int EXPLAIN_STATUS () 
	throws java.sql.SQLException
	{
		return resultSet.getIntNoNull (EXPLAIN_STATUSNdx);
	}

}
