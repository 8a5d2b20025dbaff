/*
 * Wraps a SQLJ runtime result set as a named iterator whose getters read eight columns by name.
 * Each constructor looks up every column's position once with findColumn, and each getter then
 * reads the current row at that stored position. Callers must first advance the cursor with the
 * inherited iterator methods. The int getters use the NoNull reads, while the String getters
 * return SQL NULL as null.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cm0 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	/**
	 * The SQLJ runtime reads this public constant as the iterator's holdability setting, so the
	 * cursor is declared to stay open across commits.
	 */
	static final public boolean holdability = true;

	private int tidIndex;

	private int tcreatorIndex;

	private int tnameIndex;

	private int tcurrentIdxNoIndex;

	private int cidIndex;

	private int ccolNameIndex;

	private int ccolNoIndex;

	private int clengthIndex;

	public WIARCAIterV8cm0(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		// If a name is absent from the result set, findColumn throws and construction fails, so no
		// index field is left unset.
		tidIndex = findColumn("TID");
		tcreatorIndex = findColumn("TCREATOR");
		tnameIndex = findColumn("TNAME");
		tcurrentIdxNoIndex = findColumn("TCURRENT_IDX_NO");
		cidIndex = findColumn("CID");
		ccolNameIndex = findColumn("CCOL_NAME");
		ccolNoIndex = findColumn("CCOL_NO");
		clengthIndex = findColumn("CLENGTH");
	}

	public WIARCAIterV8cm0(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		// Passes fetch size and row limit to the superclass; the column lookups that follow must
		// stay the same as in the other constructor.
		super(resultSet, fetchSize, maxRows);
		tidIndex = findColumn("TID");
		tcreatorIndex = findColumn("TCREATOR");
		tnameIndex = findColumn("TNAME");
		tcurrentIdxNoIndex = findColumn("TCURRENT_IDX_NO");
		cidIndex = findColumn("CID");
		ccolNameIndex = findColumn("CCOL_NAME");
		ccolNoIndex = findColumn("CCOL_NO");
		clengthIndex = findColumn("CLENGTH");
	}

	public int TID() throws java.sql.SQLException {
		// getIntNoNull throws an SQLException subtype when the column is SQL NULL, so a null is
		// never silently read as 0.
		return ((sqlj.runtime.profile.RTResultSet) resultSet).getIntNoNull(tidIndex);
	}

	public java.lang.String TCREATOR() throws java.sql.SQLException {
		return resultSet.getString(tcreatorIndex);
	}

	public java.lang.String TNAME() throws java.sql.SQLException {
		return resultSet.getString(tnameIndex);
	}

	public int TCURRENT_IDX_NO() throws java.sql.SQLException {
		return ((sqlj.runtime.profile.RTResultSet) resultSet).getIntNoNull(tcurrentIdxNoIndex);
	}

	public int CID() throws java.sql.SQLException {
		return ((sqlj.runtime.profile.RTResultSet) resultSet).getIntNoNull(cidIndex);
	}

	public java.lang.String CCOL_NAME() throws java.sql.SQLException {
		return resultSet.getString(ccolNameIndex);
	}

	public java.lang.String CCOL_NO() throws java.sql.SQLException {
		// Read with getString, so a SQL NULL here yields null rather than the exception the int
		// getters raise.
		return resultSet.getString(ccolNoIndex);
	}

	public java.lang.String CLENGTH() throws java.sql.SQLException {
		return resultSet.getString(clengthIndex);
	}

}
