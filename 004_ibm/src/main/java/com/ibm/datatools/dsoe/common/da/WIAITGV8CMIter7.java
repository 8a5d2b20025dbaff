/*
 * Named SQLJ iterator exposing only the CREATOR and NAME columns of each row. Both constructors
 * look up the two labels once, and the accessors read them by position from the row the inherited
 * next() moved to.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIAITGV8CMIter7 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAITGV8CMIter7(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		creatorIndex = this.findColumn("CREATOR");
		nameIndex = this.findColumn("NAME");

	}

	public WIAITGV8CMIter7(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		creatorIndex = this.findColumn("CREATOR");
		nameIndex = this.findColumn("NAME");

	}

	/**
	 * Both accessors use getString, so a SQL NULL comes back as null rather than raising an
	 * exception.
	 */
	public java.lang.String CREATOR() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(creatorIndex);
		return __sJT_result;
	}

	public java.lang.String NAME() throws java.sql.SQLException
	{
		String __sJT_result = (String) resultSet.getString(nameIndex);
		return __sJT_result;
	}

	private int creatorIndex;
	private int nameIndex;
}
