/*
 * Reads rows of nine named columns, INSTID, LAST_EXPLAIN_TS, SCHEMA, TEXT, STMT_TEXT_LONG, TYPE,
 * PATHSCHEMAS, DYNAMICRULES and CURSQLID, through getters of the same names. Column positions are
 * resolved once during construction and reused on every row: INSTID by its field initializer, the
 * other eight in the constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter27 extends ResultSetIterImpl implements
		NamedIterator {
	/**
	 * Declares the cursor holdable, so it survives commits.
	 */
	public static final boolean holdability = true;

	private int lastExplainTSIndex;

	private int schemaIndex;

	private int textIndex;

	private int stmtTextLongIndex;

	private int typeIndex;

	private int pathSchemasIndex;

	private int dynamicRulesIndex;

	private int curSQLIDIndex;

	public WCCV11Iter27(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
		schemaIndex = findColumn("SCHEMA");
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		curSQLIDIndex = findColumn("CURSQLID");
	}

	public WCCV11Iter27(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		// Passes the fetch size and row cap to the superclass, then makes the same eight lookups
		// as the other constructor, so both must change together.
		super(resultSet, fetchSize, maxRows);
		lastExplainTSIndex = findColumn("LAST_EXPLAIN_TS");
		schemaIndex = findColumn("SCHEMA");
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		curSQLIDIndex = findColumn("CURSQLID");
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
	 * Yields a java.sql.Clob whose text is read through the Clob API, or null for SQL NULL.
	 */
	public Clob STMT_TEXT_LONG() throws java.sql.SQLException {
		return resultSet.getClob(stmtTextLongIndex);
	}

	/**
	 * Uses the NoNull getter, so a NULL TYPE throws SQLException rather than returning 0.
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
}
