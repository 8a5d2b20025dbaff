/*
 * Reads statement rows keyed by INSTID and STMT_TEXT_ID, with schema, text, type, path schemas,
 * dynamic rules and current SQL id. INSTID's index comes from its field initializer right after
 * super. The other eight are looked up by name in the constructor body. Getters read the current
 * row by cached index.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter49 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter49 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
		schemaIndex = findColumn("SCHEMA");
		textIndex = findColumn("TEXT");
		stmtTextLongIndex = findColumn("STMT_TEXT_LONG");
		typeIndex = findColumn("TYPE");
		pathSchemasIndex = findColumn("PATHSCHEMAS");
		dynamicRulesIndex = findColumn("DYNAMICRULES");
		cursqlidIndex = findColumn("CURSQLID");
	}
	public WCCV10Iter49 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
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
	 * The ids and TYPE use the no-null int getter, so these columns are expected never to be NULL.
	 */
	public int INSTID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(instIdIndex); }

	private int instIdIndex = findColumn("INSTID");

	public int STMT_TEXT_ID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(stmtTextIdIndex); }

	private int stmtTextIdIndex;

	public String SCHEMA() throws java.sql.SQLException { return 
	resultSet.getString(schemaIndex); }

	private int schemaIndex;

	public String TEXT() throws java.sql.SQLException { return 
	resultSet.getString(textIndex); }

	private int textIndex;

	/**
	 * Returns a Clob rather than a String, unlike TEXT above, so the caller reads this long text
	 * through the java.sql.Clob API.
	 */
	public java.sql.Clob STMT_TEXT_LONG() throws java.sql.SQLException { return 
	resultSet.getClob(stmtTextLongIndex); }

	private int stmtTextLongIndex;

	public int TYPE() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(typeIndex); }

	private int typeIndex;

	public String PATHSCHEMAS() throws java.sql.SQLException { return 
	resultSet.getString(pathSchemasIndex); }

	private int pathSchemasIndex;

	public String DYNAMICRULES() throws java.sql.SQLException { return 
	resultSet.getString(dynamicRulesIndex); }

	private int dynamicRulesIndex;

	public String CURSQLID() throws java.sql.SQLException { return 
	resultSet.getString(cursqlidIndex); }

	private int cursqlidIndex;

	/**
	 * Marks the iterator holdable, keeping its cursor open across commits.
	 */
	public static final boolean holdability = 
	true;
}
