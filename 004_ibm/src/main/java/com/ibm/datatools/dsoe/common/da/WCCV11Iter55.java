package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Wraps a SQLJ result set as a named iterator over WLID, NAME, DESCRIPTION, OWNER, STATUS,
 * ANALYZE_COUNT and EXPLAIN_STATUS. Both constructors resolve all seven column names to positions
 * once, after the superclass receives the result set. Each accessor then reads the current row by
 * its stored position, with NAME, DESCRIPTION and OWNER as String and the other four as int.
 */
class WCCV11Iter55 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Holdable cursor, so it stays open over commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int wlidIndex;

	private int nameIndex;

	private int descriptionIndex;

	private int ownerIndex;

	private int statusIndex;

	private int analyzeCountIndex;

	private int explainStatusIndex;

	// constructor
	public WCCV11Iter55(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		wlidIndex = findColumn("WLID");
		nameIndex = findColumn("NAME");
		descriptionIndex = findColumn("DESCRIPTION");
		ownerIndex = findColumn("OWNER");
		statusIndex = findColumn("STATUS");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}

	// constructor
	public WCCV11Iter55(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		// fetchSize and maxRows are handed only to the superclass. The seven lookups that follow
		// must mirror the other constructor.
		super(resultSet, fetchSize, maxRows);
		wlidIndex = findColumn("WLID");
		nameIndex = findColumn("NAME");
		descriptionIndex = findColumn("DESCRIPTION");
		ownerIndex = findColumn("OWNER");
		statusIndex = findColumn("STATUS");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}

	public int WLID() throws SQLException {
		return resultSet.getIntNoNull(wlidIndex);
	}

	public String NAME() throws SQLException {
		return resultSet.getString(nameIndex);
	}

	public String DESCRIPTION() throws SQLException {
		return resultSet.getString(descriptionIndex);
	}

	public String OWNER() throws SQLException {
		return resultSet.getString(ownerIndex);
	}

	/**
	 * STATUS, WLID, ANALYZE_COUNT and EXPLAIN_STATUS are primitive ints, so none can return SQL
	 * NULL as null.
	 */
	public int STATUS() throws SQLException {
		return resultSet.getIntNoNull(statusIndex);
	}

	public int ANALYZE_COUNT() throws SQLException {
		return resultSet.getIntNoNull(analyzeCountIndex);
	}

	public int EXPLAIN_STATUS() throws SQLException {
		return resultSet.getIntNoNull(explainStatusIndex);
	}

}
