/*
 * Turns a SQLJ result set into a named iterator over nine columns, from INSTID through CURSQLID,
 * with int, String and Clob accessors. Each constructor passes the result set to the superclass
 * and then resolves all nine names to positions. The accessors only index into the row the cursor
 * is on, so the caller moves the cursor before each read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter49 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the cursor as holdable across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int instidIndex;

	private int stmtTextIdIndex;

	private int schemaIndex;

	private int textIndex;

	private int stmtTextLongIndex;

	private int typeIndex;

	private int pathSchemasIndex;

	private int dynamicRulesIndex;

	private int cursqlidIndex;

	// constructor
	public WCCV11Iter49(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		instidIndex = findColumn("INSTID");
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
		schemaIndex = findColumn("SCHEMA");
		// TEXT and STMT_TEXT_LONG are separate columns: the first is read as a String, the second
		// as a Clob.
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		cursqlidIndex = findColumn("CURSQLID");
	}

	// constructor
	public WCCV11Iter49(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		// fetchSize and maxRows go only to the superclass. The nine lookups below must match the
		// other constructor exactly.
		super(resultSet, fetchSize, maxRows);
		instidIndex = findColumn("INSTID");
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
		schemaIndex = findColumn("SCHEMA");
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		cursqlidIndex = findColumn("CURSQLID");
	}

	/**
	 * INSTID, STMT_TEXT_ID and TYPE are primitive ints, so none of them can report SQL NULL as
	 * null.
	 */
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(instidIndex);
	}

	public int STMT_TEXT_ID() throws SQLException {
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

	public String SCHEMA() throws SQLException {
		return resultSet.getString(schemaIndex);
	}

	public String TEXT() throws SQLException {
		return resultSet.getString(textIndex);
	}

	/**
	 * Returns the Clob handle rather than a String, so the text is read through the Clob interface
	 * instead of being loaded here.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return resultSet.getClob(stmtTextLongIndex);
	}

	public int TYPE() throws SQLException {
		return resultSet.getIntNoNull(typeIndex);
	}

	public String PATHSCHEMAS() throws SQLException {
		return resultSet.getString(pathSchemasIndex);
	}

	public String DYNAMICRULES() throws SQLException {
		return resultSet.getString(dynamicRulesIndex);
	}

	public String CURSQLID() throws SQLException {
		return resultSet.getString(cursqlidIndex);
	}

}
