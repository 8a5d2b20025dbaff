/*
 * Named SQLJ iterator that exposes nine result-set columns as typed accessors. Each constructor
 * finds every column's position by name once and stores it, and each accessor reads the current
 * row at that stored position. Rows are advanced with the inherited next(), and accessors are
 * meaningful only while a row is current. Its columns and accessors match WCCV9Iter27 one for one.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter28 extends ResultSetIterImpl implements NamedIterator

{
	public static final boolean holdability = true;

	private int instidIndex;

	private int cursqlidIndex;

	private int schemaIndex;

	private int pathschemasIndex;

	private int lastExplainTsIndex;

	private int textIndex;

	private int dynamicRulesIndex;

	private int typeIndex;

	private int stmtTextLongIndex;

	/**
	 * Resolves each of the nine names to a position up front, so later reads do not repeat the
	 * name lookup and column order in the query does not matter.
	 */
	public WCCV9Iter28(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		instidIndex = findColumn("INSTID");

		cursqlidIndex = findColumn("CURSQLID");

		schemaIndex = findColumn("SCHEMA");

		pathschemasIndex = findColumn("PATHSCHEMAS");

		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");

		textIndex = findColumn("TEXT");

		dynamicRulesIndex = findColumn("DYNAMICRULES");

		typeIndex = findColumn("TYPE");

		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");

	}

	/**
	 * Does the same name lookups but also passes fetchSize and maxRows to the superclass. A column
	 * added here needs a lookup in both constructors.
	 */
	public WCCV9Iter28(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException

	{
		super(resultSet, fetchSize, maxRows);
		instidIndex = findColumn("INSTID");

		cursqlidIndex = findColumn("CURSQLID");

		schemaIndex = findColumn("SCHEMA");

		pathschemasIndex = findColumn("PATHSCHEMAS");

		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");

		textIndex = findColumn("TEXT");

		dynamicRulesIndex = findColumn("DYNAMICRULES");

		typeIndex = findColumn("TYPE");

		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");

	}

	/**
	 * Uses the NoNull getter because the return type is a primitive int with no null value. TYPE
	 * follows the same rule.
	 */
	public int INSTID() throws SQLException
	{
		return resultSet.getIntNoNull(instidIndex);
	}

	public String CURSQLID() throws SQLException
	{
		return resultSet.getString(cursqlidIndex);
	}

	public String SCHEMA() throws SQLException
	{
		return resultSet.getString(schemaIndex);
	}

	public String PATHSCHEMAS() throws SQLException
	{
		return resultSet.getString(pathschemasIndex);
	}

	/**
	 * The Timestamp is returned as an object, unlike the int columns.
	 */
	public Timestamp LAST_EXPLAIN_TS() throws SQLException
	{
		return resultSet.getTimestamp(lastExplainTsIndex);
	}

	public String TEXT() throws SQLException
	{
		return resultSet.getString(textIndex);
	}

	public String DYNAMICRULES() throws SQLException
	{
		return resultSet.getString(dynamicRulesIndex);
	}

	public int TYPE() throws SQLException
	{
		return resultSet.getIntNoNull(typeIndex);
	}

	/**
	 * Returns the Clob object itself, leaving the reading of its content to the caller. TEXT, by
	 * contrast, arrives as a String.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException
	{
		return resultSet.getClob(stmtTextLongIndex);
	}

}
