/*
 * Reads rows that combine int identifiers and a type code with text columns and one large-object
 * column, each through its own accessor. Both constructors pass the result set to the superclass
 * and then look up all nine column positions once by label. The accessors read the current row at
 * those positions after the inherited next() has advanced it.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter49 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter49(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// The lookup order does not matter, but every label must appear in the query's select
		// list, or findColumn throws.
		INSTIDNdx = findColumn("INSTID");
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		SCHEMANdx = findColumn("SCHEMA");
		TEXTNdx = findColumn("TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		TYPENdx = findColumn("TYPE");
		PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		CURSQLIDNdx = findColumn("CURSQLID");
	}

	public WCCV8Iter49(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		INSTIDNdx = findColumn("INSTID");
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		SCHEMANdx = findColumn("SCHEMA");
		TEXTNdx = findColumn("TEXT");
		STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
		TYPENdx = findColumn("TYPE");
		PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
		DYNAMICRULESNdx = findColumn("DYNAMICRULES");
		CURSQLIDNdx = findColumn("CURSQLID");
	}

	private int INSTIDNdx;

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	private int STMT_TEXT_IDNdx;

	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	private int SCHEMANdx;

	public String SCHEMA() throws java.sql.SQLException {
		return resultSet.getString(SCHEMANdx);
	}

	private int TEXTNdx;

	public String TEXT() throws java.sql.SQLException {
		return resultSet.getString(TEXTNdx);
	}

	private int STMT_TEXT_LONGNdx;

	/**
	 * Returns a Clob handle rather than a String. The text is read through the handle, which JDBC
	 * keeps valid only for the transaction in which it was fetched.
	 */
	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}

	private int TYPENdx;

	public int TYPE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TYPENdx);
	}

	private int PATHSCHEMASNdx;

	public String PATHSCHEMAS() throws java.sql.SQLException {
		return resultSet.getString(PATHSCHEMASNdx);
	}

	private int DYNAMICRULESNdx;

	public String DYNAMICRULES() throws java.sql.SQLException {
		return resultSet.getString(DYNAMICRULESNdx);
	}

	private int CURSQLIDNdx;

	public String CURSQLID() throws java.sql.SQLException {
		return resultSet.getString(CURSQLIDNdx);
	}
}
