/*
 * Wraps a SQLJ runtime result set as a named iterator over thirteen columns, resolving each name
 * to a position once per constructor and reading by that position afterwards. The class only maps
 * columns to typed reads and does no filtering or combining of rows. Ten getters use getString and
 * return SQL NULL as null. KCOLSEQ and KCOLNO use getIntNoNull and TCARDF uses getDoubleNoNull,
 * and these three reject NULL. All getters read the current row, so the caller must advance the
 * cursor with the inherited methods first.
 */
package com.ibm.datatools.dsoe.common.da;

class WIARCAIterV8cm1 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	/**
	 * The SQLJ runtime reads this constant as the iterator's holdability, so the cursor is
	 * declared to survive commits.
	 */
	static final public boolean holdability = true;

	private int cconstnameIndex;

	private int ctbcreatorIndex;

	private int ctbnameIndex;

	private int ccreatorIndex;

	private int ctypeIndex;

	private int cixownerIndex;

	private int kcolnameIndex;

	private int kcolseqIndex;

	private int kcolnoIndex;

	private int tcardfIndex;

	private int olengthIndex;

	private int ocoltypeIndex;

	private int onullsIndex;

	public WIARCAIterV8cm1(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		// findColumn throws if a name is absent, so the query that feeds this iterator must supply
		// all thirteen column names exactly as spelled here.
		cconstnameIndex = findColumn("CCONSTNAME");
		ctbcreatorIndex = findColumn("CTBCREATOR");
		ctbnameIndex = findColumn("CTBNAME");
		ccreatorIndex = findColumn("CCREATOR");
		ctypeIndex = findColumn("CTYPE");
		cixownerIndex = findColumn("CIXOWNER");
		kcolnameIndex = findColumn("KCOLNAME");
		kcolseqIndex = findColumn("KCOLSEQ");
		kcolnoIndex = findColumn("KCOLNO");
		tcardfIndex = findColumn("TCARDF");
		olengthIndex = findColumn("OLENGTH");
		ocoltypeIndex = findColumn("OCOLTYPE");
		onullsIndex = findColumn("ONULLS");
	}

	public WIARCAIterV8cm1(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		// Same lookups as the one-argument constructor, with fetch size and row limit passed to
		// the superclass; both lists must be changed together.
		super(resultSet, fetchSize, maxRows);
		cconstnameIndex = findColumn("CCONSTNAME");
		ctbcreatorIndex = findColumn("CTBCREATOR");
		ctbnameIndex = findColumn("CTBNAME");
		ccreatorIndex = findColumn("CCREATOR");
		ctypeIndex = findColumn("CTYPE");
		cixownerIndex = findColumn("CIXOWNER");
		kcolnameIndex = findColumn("KCOLNAME");
		kcolseqIndex = findColumn("KCOLSEQ");
		kcolnoIndex = findColumn("KCOLNO");
		tcardfIndex = findColumn("TCARDF");
		olengthIndex = findColumn("OLENGTH");
		ocoltypeIndex = findColumn("OCOLTYPE");
		onullsIndex = findColumn("ONULLS");
	}

	public java.lang.String CCONSTNAME() throws java.sql.SQLException {
		return resultSet.getString(cconstnameIndex);
	}

	public java.lang.String CTBCREATOR() throws java.sql.SQLException {
		return resultSet.getString(ctbcreatorIndex);
	}

	public java.lang.String CTBNAME() throws java.sql.SQLException {
		return resultSet.getString(ctbnameIndex);
	}

	public java.lang.String CCREATOR() throws java.sql.SQLException {
		return resultSet.getString(ccreatorIndex);
	}

	public java.lang.String CTYPE() throws java.sql.SQLException {
		return resultSet.getString(ctypeIndex);
	}

	public java.lang.String CIXOWNER() throws java.sql.SQLException {
		return resultSet.getString(cixownerIndex);
	}

	public java.lang.String KCOLNAME() throws java.sql.SQLException {
		return resultSet.getString(kcolnameIndex);
	}

	public int KCOLSEQ() throws java.sql.SQLException {
		// getIntNoNull throws an SQLException subtype on SQL NULL instead of returning 0.
		return ((sqlj.runtime.profile.RTResultSet) resultSet).getIntNoNull(kcolseqIndex);
	}

	public int KCOLNO() throws java.sql.SQLException {
		return ((sqlj.runtime.profile.RTResultSet) resultSet).getIntNoNull(kcolnoIndex);
	}

	public double TCARDF() throws java.sql.SQLException {
		// The double read allows no NULL, so a NULL in this column raises an exception rather than
		// returning 0.0.
		return ((sqlj.runtime.profile.RTResultSet) resultSet).getDoubleNoNull(tcardfIndex);
	}

	public java.lang.String OLENGTH() throws java.sql.SQLException {
		// Read as text with getString, so no numeric conversion happens here and a NULL comes back
		// as null.
		return resultSet.getString(olengthIndex);
	}

	public java.lang.String OCOLTYPE() throws java.sql.SQLException {
		return resultSet.getString(ocoltypeIndex);
	}

	public java.lang.String ONULLS() throws java.sql.SQLException {
		// Like the other String getters, this passes a SQL NULL through as null and leaves any
		// interpretation of the text to the caller.
		return resultSet.getString(onullsIndex);
	}

}
