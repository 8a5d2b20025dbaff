/*
 * Reads wide rows of twenty named columns through getters of the same names, including INSTID,
 * LAST_EXPLAIN_TS, SCHEMA, TEXT, the CLOB STMT_TEXT_LONG and several bind and package columns.
 * Every column position is looked up once at construction and stored in an int field, so row reads
 * skip name lookup. INSTID is resolved by its field initializer, which runs right after super()
 * and before the nineteen lookups in either constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter26 extends ResultSetIterImpl implements
		NamedIterator {
	/**
	 * Marks the cursor holdable, so the SQLJ runtime keeps it open across commits.
	 */
	public static final boolean holdability = true;

	private int lastExplainTSIndex;

	private int schemaIndex;

	/**
	 * TEXT is read as a String, while STMT_TEXT_LONG below is read as a Clob.
	 */
	private int textIndex;

	private int stmtTextLongIndex;

	private int typeIndex;

	private int pathSchemasIndex;

	private int dynamicRulesIndex;

	private int curSQLIDIndex;

	private int bindTimeIndex;

	private int queryNoIndex;

	private int bindOwnerIndex;

	private int bindExplainOptionIndex;

	private int stmtIDIndex;

	private int cachedTSIndex;

	private int expansionReasonIndex;

	private int sectNoIndex;

	private int pkgNameIndex;

	private int collIDIndex;

	private int versionIndex;

	public WCCV11Iter26(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		// Each findColumn maps a name to its 1-based position in the select list. For example, if
		// SCHEMA is the third selected column, schemaIndex becomes 3. A missing column makes
		// findColumn throw SQLException, so construction fails.
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
		schemaIndex = findColumn("SCHEMA");
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		curSQLIDIndex = findColumn("CURSQLID");
		bindTimeIndex = findColumn("BIND_TIME");
		queryNoIndex = findColumn("QUERYNO");
		bindOwnerIndex = findColumn("BIND_OWNER");
		bindExplainOptionIndex = findColumn("BIND_EXPLAIN_OPTION");
		stmtIDIndex = findColumn("STMT_ID");
		cachedTSIndex = findColumn("CACHED_TS");
		expansionReasonIndex = findColumn("EXPANSION_REASON");
		sectNoIndex = findColumn("SECTNOI");
		pkgNameIndex = findColumn("PKGNAME");
		collIDIndex = findColumn("COLLID");
		versionIndex = findColumn("VERSION");
	}

	public WCCV11Iter26(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		// Repeats the nineteen lookups of the one-argument constructor after passing the fetch
		// size and row cap up. A column added to one constructor must be added to the other, or
		// its index stays 0.
		super(resultSet, fetchSize, maxRows);
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
		schemaIndex = findColumn("SCHEMA");
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		curSQLIDIndex = findColumn("CURSQLID");
		bindTimeIndex = findColumn("BIND_TIME");
		queryNoIndex = findColumn("QUERYNO");
		bindOwnerIndex = findColumn("BIND_OWNER");
		bindExplainOptionIndex = findColumn("BIND_EXPLAIN_OPTION");
		stmtIDIndex = findColumn("STMT_ID");
		cachedTSIndex = findColumn("CACHED_TS");
		expansionReasonIndex = findColumn("EXPANSION_REASON");
		sectNoIndex = findColumn("SECTNOI");
		pkgNameIndex = findColumn("PKGNAME");
		collIDIndex = findColumn("COLLID");
		versionIndex = findColumn("VERSION");
	}

	private int instIDIndex = findColumn("INSTID");

	public int INSTID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(instIDIndex);
	}

	public Timestamp LAST_EXPLAIN_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(lastExplainTSIndex);
	}

	public String SCHEMA() throws java.sql.SQLException {
		return resultSet.getString(schemaIndex);
	}

	public String TEXT() throws java.sql.SQLException {
		return resultSet.getString(textIndex);
	}

	/**
	 * Returns a java.sql.Clob rather than a String, so callers read the text through the Clob API.
	 * Returns null for SQL NULL.
	 */
	public Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		return resultSet.getClob(stmtTextLongIndex);
	}

	/**
	 * TYPE, QUERYNO, STMT_ID and SECTNOI all use the NoNull getter, so a NULL in any of them
	 * raises SQLException rather than returning 0.
	 */
	public int TYPE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(typeIndex);
	}

	public String PATHSCHEMAS() throws java.sql.SQLException {
		return resultSet.getString(pathSchemasIndex);
	}

	public String DYNAMICRULES() throws java.sql.SQLException {
		return resultSet.getString(dynamicRulesIndex);
	}

	public String CURSQLID() throws java.sql.SQLException {
		return resultSet.getString(curSQLIDIndex);
	}

	/**
	 * BIND_TIME and CACHED_TS return null when the column is SQL NULL.
	 */
	public java.sql.Timestamp BIND_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(bindTimeIndex);
	}

	public int QUERYNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(queryNoIndex);
	}

	public String BIND_OWNER() throws java.sql.SQLException {
		return resultSet.getString(bindOwnerIndex);
	}

	public String BIND_EXPLAIN_OPTION() throws java.sql.SQLException {
		return resultSet.getString(bindExplainOptionIndex);
	}

	public int STMT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(stmtIDIndex);
	}

	public java.sql.Timestamp CACHED_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(cachedTSIndex);
	}

	/**
	 * This and the other String getters return null for SQL NULL.
	 */
	public String EXPANSION_REASON() throws java.sql.SQLException {
		return resultSet.getString(expansionReasonIndex);
	}

	public int SECTNOI() throws java.sql.SQLException {
		return resultSet.getIntNoNull(sectNoIndex);
	}

	public String PKGNAME() throws java.sql.SQLException {
		return resultSet.getString(pkgNameIndex);
	}

	public String COLLID() throws java.sql.SQLException {
		return resultSet.getString(collIDIndex);
	}

	public String VERSION() throws java.sql.SQLException {
		return resultSet.getString(versionIndex);
	}
}
