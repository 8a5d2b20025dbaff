/*
 * Reads rows of WLID, STATUS, DESCRIPTION, OWNER, ANALYZE_COUNT and EXPLAIN_STATUS through getters
 * of the same names. Both constructors map each column name to its position once. WLID is mapped
 * first, by its field initializer, after super() returns.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter25 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	private int statusIndex;

	private int descriptionIndex;

	private int ownerIndex;

	private int analyzeCountIndex;

	private int explainStatusIndex;

	public WCCV11Iter25(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		// A missing column makes findColumn throw SQLException, so the iterator is never built
		// over the wrong columns.
		statusIndex = findColumn("STATUS");
		descriptionIndex = findColumn("DESCRIPTION");
		ownerIndex = findColumn("OWNER");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}

	public WCCV11Iter25(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		// Hands the fetch size and row limit to the superclass and repeats the five lookups, so
		// keep both lists in step.
		super(resultSet, fetchSize, maxRows);
		statusIndex = findColumn("STATUS");
		descriptionIndex = findColumn("DESCRIPTION");
		ownerIndex = findColumn("OWNER");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}

	private int wLIDIndex = findColumn("WLID");

	public int WLID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(wLIDIndex);
	}

	/**
	 * Every int getter here uses the NoNull form, so a NULL in any int column throws SQLException
	 * instead of reading as 0.
	 */
	public int STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(statusIndex);
	}

	/**
	 * DESCRIPTION and OWNER return null for SQL NULL.
	 */
	public String DESCRIPTION() throws java.sql.SQLException {
		return resultSet.getString(descriptionIndex);
	}

	public String OWNER() throws java.sql.SQLException {
		return resultSet.getString(ownerIndex);
	}

	public int ANALYZE_COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(analyzeCountIndex);
	}

	public int EXPLAIN_STATUS() throws java.sql.SQLException {
		return resultSet.getIntNoNull(explainStatusIndex);
	}
}
