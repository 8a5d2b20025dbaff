/*
 * Presents each row of a SQLJ runtime result set through typed getters, one per column, found by
 * name rather than by position. Each column index is resolved once while the iterator is built and
 * reused on every read. Getters read whichever row the inherited iteration has made current.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter28 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{

	public WCCV11Iter28(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		// super must run first because findColumn asks the wrapped result set. Java then runs the
		// INSTIDNdx field initializer before the lookups below.
		super(resultSet);

		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		SCHEMANdx = findColumn("SCHEMA");
		TEXTNdx = findColumn("TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		TYPENdx = findColumn("TYPE");
		PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		CURSQLIDNdx = findColumn("CURSQLID");
	}

	/**
	 * Repeats the lookups of the one-argument constructor, so a column added to one list must be
	 * added to the other. fetchSize and maxRows go to the superclass unchanged.
	 */
	public WCCV11Iter28(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);

		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		SCHEMANdx = findColumn("SCHEMA");
		TEXTNdx = findColumn("TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		TYPENdx = findColumn("TYPE");
		PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		CURSQLIDNdx = findColumn("CURSQLID");
	}

	public int INSTID() throws java.sql.SQLException
	{
		// getIntNoNull treats a SQL NULL as an error instead of returning 0. The String, Timestamp
		// and Clob getters return null instead.
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}

	public java.lang.String SCHEMA() throws java.sql.SQLException
	{
		return resultSet.getString(SCHEMANdx);
	}

	public java.lang.String TEXT() throws java.sql.SQLException
	{
		return resultSet.getString(TEXTNdx);
	}

	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException
	{
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	public int TYPE() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(TYPENdx);
	}

	public java.lang.String PATHSCHEMAS() throws java.sql.SQLException
	{
		return resultSet.getString(PATHSCHEMASNdx);
	}

	public java.lang.String DYNAMICRULES() throws java.sql.SQLException
	{
		return resultSet.getString(DYNAMICRULESNdx);
	}

	public java.lang.String CURSQLID() throws java.sql.SQLException
	{
		return resultSet.getString(CURSQLIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
	private int LAST_EXPLAIN_TSNdx;
	private int SCHEMANdx;
	private int TEXTNdx;
	private int STMT_TEXT_LONGNdx;
	private int TYPENdx;
	private int PATHSCHEMASNdx;
	private int DYNAMICRULESNdx;
	private int CURSQLIDNdx;

}
