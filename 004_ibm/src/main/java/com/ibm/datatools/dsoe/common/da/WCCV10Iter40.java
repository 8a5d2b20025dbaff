/*
 * Reads rows carrying TASKID, CREATOR and LAST_UPDATE_TS. Each column name is turned into an index
 * once, and every getter then reads the current row by that index.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter40 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter40 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
		creatorIndex = findColumn("CREATOR");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
	}
	/**
	 * Same as the one-argument constructor but also passes a fetch size and a row cap to the
	 * superclass. TASKID's index is not set here: its field initializer resolves it as soon as
	 * super returns.
	 */
	public WCCV10Iter40 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		creatorIndex = findColumn("CREATOR");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
	}
	public int TASKID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(taskIdIndex); }

	private int taskIdIndex = findColumn("TASKID");

	public String CREATOR() throws java.sql.SQLException { return 
	resultSet.getString(creatorIndex); }

	private int creatorIndex;

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException { return 
	resultSet.getTimestamp(lastUpdateTsIndex); }

	private int lastUpdateTsIndex;

	/**
	 * True marks this iterator as holdable, so its cursor can stay open across commits.
	 */
	public static final boolean holdability = 
	true;
}
