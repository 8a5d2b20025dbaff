/*
 * Reads one column, INSTID, from each row as a non-null int. Its index comes from the field
 * initializer, so neither constructor adds a lookup of its own.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter29 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{

	public WCCV11Iter29(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);

	}

	public WCCV11Iter29(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);

	}

	public int INSTID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");

}
