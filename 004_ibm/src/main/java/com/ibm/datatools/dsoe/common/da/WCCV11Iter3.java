/*
 * Reads INSTID and STMT_TEXT_ID from each row as ints that may not be SQL NULL, with both column
 * indexes found by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV11Iter3 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{

	public WCCV11Iter3(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);

		// Both constructors repeat this lookup, so the index is set whichever one the caller uses.
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV11Iter3(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int INSTID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public int STMT_TEXT_ID() throws java.sql.SQLException
	{
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");

	private int STMT_TEXT_IDNdx;

}
