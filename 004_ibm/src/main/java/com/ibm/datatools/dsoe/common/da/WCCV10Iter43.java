/*
 * Reads rows identified by plan, collection, package, version and section number, each tied to a
 * statement text id. PLANNAME's index is set by its field initializer right after super returns.
 * The other five are found by name in the constructor body. Because lookup is by name, the order
 * of columns in the query does not matter, but each name must exist in the result set.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter43 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter43 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
		collidIndex = findColumn("COLLID");
		pkgnameIndex = findColumn("PKGNAME");
		versionIndex = findColumn("VERSION");
		sectnoiIndex = findColumn("SECTNOI");
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}
	public WCCV10Iter43 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		collidIndex = findColumn("COLLID");
		pkgnameIndex = findColumn("PKGNAME");
		versionIndex = findColumn("VERSION");
		sectnoiIndex = findColumn("SECTNOI");
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}
	/**
	 * Returns the string from the current row, so the iterator must already be positioned on a
	 * row.
	 */
	public String PLANNAME() throws java.sql.SQLException { return 
	resultSet.getString(planNameIndex); }

	private int planNameIndex = findColumn("PLANNAME");

	public String COLLID() throws java.sql.SQLException { return 
	resultSet.getString(collidIndex); }

	private int collidIndex;

	public String PKGNAME() throws java.sql.SQLException { return 
	resultSet.getString(pkgnameIndex); }

	private int pkgnameIndex;

	public String VERSION() throws java.sql.SQLException { return 
	resultSet.getString(versionIndex); }

	private int versionIndex;

	/**
	 * Read with the no-null int getter, as is STMT_TEXT_ID below, so neither column can come back
	 * as NULL through this class.
	 */
	public int SECTNOI() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(sectnoiIndex); }

	private int sectnoiIndex;

	public int STMT_TEXT_ID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(stmtTextIdIndex); }

	private int stmtTextIdIndex;

	/**
	 * Marks the iterator holdable, so its cursor can outlive a commit.
	 */
	public static final boolean holdability = 
	true;
}
