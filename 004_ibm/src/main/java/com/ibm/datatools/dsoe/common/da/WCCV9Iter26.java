/*
 * Wraps an executed SQLJ runtime result set as a named iterator over eighteen columns, returning
 * them as int, String, Timestamp or Clob values. Each constructor looks up every column's position
 * by name once and stores it in a field. Each accessor then reads the current row at its stored
 * position. Callers move through rows with the inherited next() and call accessors only while a
 * row is current, because every accessor reads from whatever row the result set is on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter26 extends ResultSetIterImpl implements NamedIterator

{
	/**
	 * Static constant declaring the iterator holdable. It is the same for every instance, and no
	 * code in this class reads it.
	 */
	public static final boolean holdability = true;

	/**
	 * Column positions cached by the constructors. Each holds what findColumn returned for its
	 * name and does not change after construction.
	 */
	private int instidIndex;

	private int collidIndex;

	private int bindExplainOptionIndex;

	private int cursqlidIndex;

	private int bindOwnerIndex;

	private int bindTimeIndex;

	private int queryNoIndex;

	private int stmtTextLongIndex;

	private int stmtIDIndex;

	private int schemaIndex;

	private int pathschemasIndex;

	private int versionIndex;

	private int cachedTsIndex;

	private int pkgnameIndex;

	private int lastExplainTsIndex;

	private int textIndex;

	private int dynamicRulesIndex;

	private int typeIndex;

	/**
	 * Maps every column name to its position in the given result set. The query can therefore list
	 * these columns in any order, as long as each name is present.
	 */
	public WCCV9Iter26(RTResultSet resultSet) throws SQLException
	{
		super(resultSet);
		instidIndex = findColumn("INSTID");

		collidIndex = findColumn("COLLID");

		bindExplainOptionIndex = findColumn("BIND_EXPLAIN_OPTION");

		cursqlidIndex = findColumn("CURSQLID");

		bindOwnerIndex = findColumn("BIND_OWNER");

		bindTimeIndex = findColumn("BIND_TIME");

		queryNoIndex = findColumn("QUERYNO");

		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");

		stmtIDIndex = findColumn("STMT_ID");

		schemaIndex = findColumn("SCHEMA");

		pathschemasIndex = findColumn("PATHSCHEMAS");

		versionIndex = findColumn("VERSION");

		cachedTsIndex = findColumn("CACHED_TS");

		pkgnameIndex = findColumn("PKGNAME");

		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");

		textIndex = findColumn("TEXT");

		dynamicRulesIndex = findColumn("DYNAMICRULES");

		typeIndex = findColumn("TYPE");

	}

	/**
	 * Performs the same eighteen lookups as the one-argument constructor and also passes fetchSize
	 * and maxRows to the superclass. A column added to this class needs a lookup in both
	 * constructors.
	 */
	public WCCV9Iter26(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException

	{
		super(resultSet, fetchSize, maxRows);
		instidIndex = findColumn("INSTID");

		collidIndex = findColumn("COLLID");

		bindExplainOptionIndex = findColumn("BIND_EXPLAIN_OPTION");

		cursqlidIndex = findColumn("CURSQLID");

		bindOwnerIndex = findColumn("BIND_OWNER");

		bindTimeIndex = findColumn("BIND_TIME");

		queryNoIndex = findColumn("QUERYNO");

		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");

		stmtIDIndex = findColumn("STMT_ID");

		schemaIndex = findColumn("SCHEMA");

		pathschemasIndex = findColumn("PATHSCHEMAS");

		versionIndex = findColumn("VERSION");

		cachedTsIndex = findColumn("CACHED_TS");

		pkgnameIndex = findColumn("PKGNAME");

		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");

		textIndex = findColumn("TEXT");

		dynamicRulesIndex = findColumn("DYNAMICRULES");

		typeIndex = findColumn("TYPE");

	}

	/**
	 * A primitive int cannot hold SQL NULL, so the NoNull getter is used here. QUERYNO, STMT_ID
	 * and TYPE follow the same rule.
	 */
	public int INSTID() throws SQLException
	{
		return resultSet.getIntNoNull(instidIndex);
	}

	/**
	 * String accessors return the result set's value unchanged, with no trimming or conversion.
	 */
	public String COLLID() throws SQLException
	{
		return resultSet.getString(collidIndex);
	}

	public String BIND_EXPLAIN_OPTION() throws SQLException
	{
		return resultSet.getString(bindExplainOptionIndex);
	}

	public String CURSQLID() throws SQLException
	{
		return resultSet.getString(cursqlidIndex);
	}

	public String BIND_OWNER() throws SQLException
	{
		return resultSet.getString(bindOwnerIndex);
	}

	/**
	 * BIND_TIME, CACHED_TS and LAST_EXPLAIN_TS come back as Timestamp objects rather than
	 * primitives, so a NULL column is not forced through a NoNull getter.
	 */
	public Timestamp BIND_TIME() throws SQLException
	{
		return resultSet.getTimestamp(bindTimeIndex);
	}

	public int QUERYNO() throws SQLException
	{
		return resultSet.getIntNoNull(queryNoIndex);
	}

	/**
	 * Unlike TEXT, which is read as a String, this column is handed back as a Clob object that the
	 * caller must read itself.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException
	{
		return resultSet.getClob(stmtTextLongIndex);
	}

	public int STMT_ID() throws SQLException
	{
		return resultSet.getIntNoNull(stmtIDIndex);
	}

	public String SCHEMA() throws SQLException
	{
		return resultSet.getString(schemaIndex);
	}

	public String PATHSCHEMAS() throws SQLException
	{
		return resultSet.getString(pathschemasIndex);
	}

	public String VERSION() throws SQLException
	{
		return resultSet.getString(versionIndex);
	}

	public Timestamp CACHED_TS() throws SQLException
	{
		return resultSet.getTimestamp(cachedTsIndex);
	}

	public String PKGNAME() throws SQLException
	{
		return resultSet.getString(pkgnameIndex);
	}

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

}
