/*
 * Gives typed access to rows with seven named columns: an int key, NAME, DESCRIPTION and OWNER as
 * text, and three int values. Both constructors look up the seven positions once after handing the
 * result set to the superclass. Each accessor reads its column from the current row, which the
 * inherited next() selects.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter55 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter55(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		WLIDNdx = findColumn("WLID");
		NAMENdx = findColumn("NAME");
		DESCRIPTIONNdx = findColumn("DESCRIPTION");
		OWNERNdx = findColumn("OWNER");
		// A missing label makes findColumn throw, so the query behind this iterator must select
		// all seven columns.
		STATUSNdx = findColumn("STATUS");
		ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	}

	public WCCV8Iter55(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		WLIDNdx = findColumn("WLID");
		NAMENdx = findColumn("NAME");
		DESCRIPTIONNdx = findColumn("DESCRIPTION");
		OWNERNdx = findColumn("OWNER");
		STATUSNdx = findColumn("STATUS");
		ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	}

	private int WLIDNdx;

	public int WLID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(WLIDNdx);
	}

	private int NAMENdx;

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	private int DESCRIPTIONNdx;

	public String DESCRIPTION() throws java.sql.SQLException {
		return resultSet.getString(DESCRIPTIONNdx);
	}

	private int OWNERNdx;

	public String OWNER() throws java.sql.SQLException {
		return resultSet.getString(OWNERNdx);
	}

	private int STATUSNdx;

	public int STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STATUSNdx);
	}

	private int ANALYZE_COUNTNdx;

	public int ANALYZE_COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
	}

	private int EXPLAIN_STATUSNdx;

	/**
	 * Like the other int accessors here, this uses getIntNoNull because an int return cannot
	 * represent SQL NULL.
	 */
	public int EXPLAIN_STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}
}
