/*
 * Named SQLJ iterator over eleven columns, read as Strings, floats, ints and a Timestamp. Each
 * constructor finds every column's position by name once, and each accessor reads the current row
 * at that stored position. Rows are advanced with the inherited next(), and accessors should only
 * be called while a row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter30 extends ResultSetIterImpl implements NamedIterator

{
	public static final boolean holdability = true;

	/**
	 * Position fields set once by the constructors from findColumn and never changed afterwards.
	 */
	private int nameIndex;

	private int creatorIndex;

	private int tbnameIndex;

	private int tbcreatorIndex;

	private int firstkeycardFIndex;

	private int fullkeycardFIndex;

	private int clusterratioFIndex;

	private int nleafIndex;

	private int nlevelsIndex;

	private int colnameIndex;

	private int statstimeIndex;

	/**
	 * Maps all eleven column names to positions, so the query may list them in any order but must
	 * include each one.
	 */
	public WCCV9Iter30(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		nameIndex = findColumn("NAME");

		creatorIndex = findColumn("CREATOR");

		tbnameIndex = findColumn("TBNAME");

		tbcreatorIndex = findColumn("TBCREATOR");

		firstkeycardFIndex = findColumn("FIRSTKEYCARDF");

		fullkeycardFIndex = findColumn("FULLKEYCARDF");

		clusterratioFIndex = findColumn("CLUSTERRATIOF");

		nleafIndex = findColumn("NLEAF");

		nlevelsIndex = findColumn("NLEVELS");

		colnameIndex = findColumn("COLNAME");

		statstimeIndex = findColumn("STATSTIME");

	}

	/**
	 * Repeats the eleven lookups and forwards fetchSize and maxRows to the superclass. Both
	 * constructors need the same change when a column is added.
	 */
	public WCCV9Iter30(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException

	{
		super(resultSet, fetchSize, maxRows);
		nameIndex = findColumn("NAME");

		creatorIndex = findColumn("CREATOR");

		tbnameIndex = findColumn("TBNAME");

		tbcreatorIndex = findColumn("TBCREATOR");

		firstkeycardFIndex = findColumn("FIRSTKEYCARDF");

		fullkeycardFIndex = findColumn("FULLKEYCARDF");

		clusterratioFIndex = findColumn("CLUSTERRATIOF");

		nleafIndex = findColumn("NLEAF");

		nlevelsIndex = findColumn("NLEVELS");

		colnameIndex = findColumn("COLNAME");

		statstimeIndex = findColumn("STATSTIME");

	}

	public String NAME() throws SQLException
	{
		return resultSet.getString(nameIndex);
	}

	public String CREATOR() throws SQLException
	{
		return resultSet.getString(creatorIndex);
	}

	public String TBNAME() throws SQLException
	{
		return resultSet.getString(tbnameIndex);
	}

	public String TBCREATOR() throws SQLException
	{
		return resultSet.getString(tbcreatorIndex);
	}

	/**
	 * FIRSTKEYCARDF, FULLKEYCARDF and CLUSTERRATIOF return primitive floats through the NoNull
	 * getter, since a float cannot carry NULL.
	 */
	public float FIRSTKEYCARDF() throws SQLException
	{
		return resultSet.getFloatNoNull(firstkeycardFIndex);
	}

	public float FULLKEYCARDF() throws SQLException
	{
		return resultSet.getFloatNoNull(fullkeycardFIndex);
	}

	public float CLUSTERRATIOF() throws SQLException
	{
		return resultSet.getFloatNoNull(clusterratioFIndex);
	}

	/**
	 * NLEAF and NLEVELS are likewise primitive ints read with the NoNull getter.
	 */
	public int NLEAF() throws SQLException
	{
		return resultSet.getIntNoNull(nleafIndex);
	}

	public int NLEVELS() throws SQLException
	{
		return resultSet.getIntNoNull(nlevelsIndex);
	}

	public String COLNAME() throws SQLException
	{
		return resultSet.getString(colnameIndex);
	}

	/**
	 * The only object-typed non-String column here: it is returned as a Timestamp rather than a
	 * primitive, so it is not read through a NoNull getter.
	 */
	public Timestamp STATSTIME() throws SQLException
	{
		return resultSet.getTimestamp(statstimeIndex);
	}

}
