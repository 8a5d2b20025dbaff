/*
 * Reads the same columns, with the same types, as the iterator for WLID rows in this package.
 * WLID's index comes from its field initializer once super returns, and the constructor body then
 * resolves the remaining six names. Each getter reads the current row by its stored index.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter55 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter55 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
		nameIndex = findColumn("NAME");
		descriptionIndex = findColumn("DESCRIPTION");
		ownerIndex = findColumn("OWNER");
		statusIndex = findColumn("STATUS");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}
	/**
	 * Also passes fetchSize and maxRows to the superclass, then resolves the six columns in the
	 * same order as the one-argument form.
	 */
	public WCCV10Iter55 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		nameIndex = findColumn("NAME");
		descriptionIndex = findColumn("DESCRIPTION");
		ownerIndex = findColumn("OWNER");
		statusIndex = findColumn("STATUS");
		analyzeCountIndex = findColumn("ANALYZE_COUNT");
		explainStatusIndex = findColumn("EXPLAIN_STATUS");
	}
	public int WLID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(wlidIndex); }

	private int wlidIndex = findColumn("WLID");

	public String NAME() throws java.sql.SQLException { return 
	resultSet.getString(nameIndex); }

	private int nameIndex;

	public String DESCRIPTION() throws java.sql.SQLException { return 
	resultSet.getString(descriptionIndex); }

	private int descriptionIndex;

	public String OWNER() throws java.sql.SQLException { return 
	resultSet.getString(ownerIndex); }

	private int ownerIndex;

	/**
	 * The status, analyze count and explain status columns use the no-null int getter, so none of
	 * them can yield NULL through this class.
	 */
	public int STATUS() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(statusIndex); }

	private int statusIndex;

	public int ANALYZE_COUNT() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(analyzeCountIndex); }

	private int analyzeCountIndex;

	public int EXPLAIN_STATUS() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(explainStatusIndex); }

	private int explainStatusIndex;

	/**
	 * Marks the iterator holdable, letting its cursor remain open after a commit.
	 */
	public static final boolean holdability = 
	true;
}
