/*
 * Named SQLJ iterator over two int columns, INSTID and STMT_TEXT_ID. The constructors store each
 * column's position found by name, and the accessors read the current row at those positions.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter3 extends ResultSetIterImpl implements NamedIterator

{
	public static final boolean holdability = true;

	private int instidIndex;

	private int stmtTextIdIndex;

	public WCCV9Iter3(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		instidIndex = findColumn("INSTID");

		stmtTextIdIndex = findColumn("STMT_TEXT_ID");

	}

	/**
	 * Performs the same two lookups as the first constructor, adding fetchSize and maxRows for the
	 * superclass.
	 */
	public WCCV9Iter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException

	{
		super(resultSet, fetchSize, maxRows);
		instidIndex = findColumn("INSTID");

		stmtTextIdIndex = findColumn("STMT_TEXT_ID");

	}

	public int INSTID() throws SQLException
	{
		return resultSet.getIntNoNull(instidIndex);
	}

	/**
	 * Like INSTID, this is read with the NoNull getter because the result is a primitive int.
	 */
	public int STMT_TEXT_ID() throws SQLException
	{
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

}
