/*
 * Builds SQL text that reads an Informix server's system catalog through nicknames in the SYSTOOLS
 * schema. Each catalog table name is turned into a nickname with buildNicknameIdentifier and the
 * remote server name. The result columns carry fixed aliases such as TABLE_SCHEMA and TABLE_NAME,
 * plus the server name (and, in some queries, its type and version) as string literals. Each
 * buildRemoteTableListFor method lists the catalog tables that its matching getQueryFor method
 * reads. Filters are optional QueryFilter objects: their toSQL text is appended after a column
 * expression, and null adds no condition.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

public class InformixMetadataAdapter extends CatalogMetadataAdapter
{


	/**
	 * Returned unchanged by getRemoteCatalogSchema.
	 */
	private static final String CATALOG_SCHEMA = "informix";
	/**
	 * Catalog table names; each query passes them, with the server name, to
	 * buildNicknameIdentifier rather than using them directly.
	 */
	private static final String SYSTEM_TABLE = "systables";
	private static final String SYSTEM_COLUMNS = "syscolumns";
	private static final String SYSTEM_CONSTRAINTS = "sysconstraints";
	private static final String SYSTEM_INDEXES = "sysindexes";
	private static final String SYSTEM_REFERENCES = "sysreferences";
	private static final String SYSTEM_EXTENDED_TYPES = "sysxtdtypes";
	/**
	 * Get the Type of this MetadataReader
	 * @return String containing MetadataReader type
	 */
	public String getAdapterType()
	{
		return "Informix Adapter";
	}

	/**
	 * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries; the extended
	 * types table is needed because unknown column type codes are looked up there.
	 */
	protected List buildRemoteTableListForGetColumns()
	{
		return Arrays.asList(new String[]
				{ SYSTEM_TABLE, SYSTEM_COLUMNS, SYSTEM_EXTENDED_TYPES });
	}

	/**
	 * Both the tables query and the schemas query read only systables.
	 */
	protected List buildRemoteTableListForGetTables()
	{
		return Arrays.asList(new String[]
				{ SYSTEM_TABLE });
	}

	protected List buildRemoteTableListForGetSchemas()
	{
		return Arrays.asList(new String[]
				{ SYSTEM_TABLE });
	}

	protected List buildRemoteTableListForGetConstraints()
	{
		return Arrays.asList(new String[]
				{ SYSTEM_CONSTRAINTS, SYSTEM_TABLE });
	}

	/**
	 * All four tables are joined, since constraint columns are reached through the constraint's
	 * index.
	 */
	protected List buildRemoteTableListForGetConstraintColumnName()
	{
		return Arrays.asList(new String[]
				{ SYSTEM_CONSTRAINTS, SYSTEM_TABLE, SYSTEM_COLUMNS, SYSTEM_INDEXES });
	}

	/**
	 * The references query joins sysconstraints and systables twice each under different aliases,
	 * but each table is listed once here.
	 */
	protected List buildRemoteTableListForGetFKUniqueConstraint()
	{
		return Arrays.asList(new String[]
				{ SYSTEM_CONSTRAINTS, SYSTEM_TABLE, SYSTEM_REFERENCES });
	}

	/**
	 * Build a query for all columns using the pre-defined nicknames
	 * 
	 * @param remoteSchemaFilter
	 *            null - no filtering by schema name
	 * @param remoteTableFilter
	 *            null - no filtering by table name
	 * @param remoteTableType
	 *            null or empty - no filtering by table type
	 * @param remoteColumnFilter
	 *            null - no filtering by column name
	 * @param orderResults
	 *            if true, return columns in order (ordering is relatively
	 *            expensive in distributed databases)
	 * @return the query
	 */
	protected String getQueryForGetColumns(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, String remoteTableType, QueryFilter remoteColumnFilter, boolean orderResults)
	{
		String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
		String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		String nicknameExtendedTypes = buildNicknameIdentifier(remoteServer, SYSTEM_EXTENDED_TYPES);
		// Columns join to tables on tabid, and codes 25 and up fall to a scalar subquery on the
		// extended types nickname by extended_id. For coltype 10 or 14 the size is collength
		// divided by 256, so collength 3594 gives 14. Scale is 0 for every type except 5 and 8,
		// and DATA_DEFAULT and REMARKS are always empty.
		StringBuffer select = new StringBuffer();
		// A coltype of 256 or more marks a NOT NULL column, so the type code is taken mod 256;
		// 4118 is checked before the mod because it is mapped to ROW directly. For coltype 5 or 8,
		// collength packs precision and scale: collength 2562 gives size 10 and scale 2. For
		// coltype 13 or 16 only the low byte is kept as the size. These size checks also take the
		// coltype mod 256, so a NOT NULL column is sized the same way.
		select.append("Select " + "c.colname as COLUMN_NAME, "
				+ "CASE WHEN c.coltype = 4118 then 'ROW' ELSE"
				+ " CASE mod(c.coltype, 256)"
				+ " WHEN 0 then 'CHAR'"
				+ " WHEN 1 then 'SMALLINT'"
				+ " WHEN 2 then 'INTEGER'"
				+ " WHEN 3 then 'FLOAT'"
				+ " WHEN 4 then 'SMALLFLOAT'"
				+ " WHEN 5 then 'DECIMAL'"
				+ " WHEN 6 then 'SERIAL'"
				+ " WHEN 7 then 'DATE'"
				+ " WHEN 8 then 'MONEY'"
				+ " WHEN 9 then 'NULL'"
				+ " WHEN 10 then 'DATETIME'"
				+ " WHEN 11 then 'BYTE'"
				+ " WHEN 12 then 'TEXT'"
				+ " WHEN 13 then 'VARCHAR'"
				+ " WHEN 14 then 'INTERVAL'"
				+ " WHEN 15 then 'NCHAR'"
				+ " WHEN 16 then 'NVARCHAR'"
				+ " WHEN 17 then 'INT8'"
				+ " WHEN 18 then 'SERIAL8'"
				+ " WHEN 19 then 'SET'"
				+ " WHEN 20 then 'MULTISET'"
				+ " WHEN 21 then 'LIST'"
				+ " WHEN 22 then 'ROW'"
				+ " WHEN 23 then 'COLLECTION'"
				+ " WHEN 24 then 'ROWREF'"
				+ " ELSE (select x.name from SYSTOOLS." + nicknameExtendedTypes + " as x where x.extended_id = c.extended_id)"
				+ " END END as DATA_TYPE, "
				+ "CASE WHEN mod(coltype, 256) in (5, 8) then round(collength/256, 0) "
				+ "WHEN mod(coltype, 256) in (13, 16) then mod(collength, 256) "
				+ "WHEN mod(coltype, 256) in (10, 14) then round(collength/256, 0) "
				+ "ELSE collength "
				+ "END as COLUMN_SIZE, "
				+ "CASE WHEN mod(coltype, 256) in (5, 8) then mod(collength, 256) "
				+ "ELSE 0 END as COLUMN_SCALE, "
				+ "RTRIM(t.owner) as TABLE_SCHEMA, "
				+ "t.tabname as TABLE_NAME, t.tabtype as TABLE_TYPE, "
				+ "CASE WHEN c.coltype >= 256 then 'N' else 'Y' END as NULLABLE, "
				+ "'' as DATA_DEFAULT, c.colno as COLUMN_NUMBER, '"
				+ remoteServer
				+ "' as SERV_NAME, '"
				+ remoteServerType + "' as SERV_TYPE, '" + remoteServerVersion + "' as SERV_VERSION, '' as REMARKS from SYSTOOLS." + nicknameColumns + " as c, " + "SYSTOOLS" + "." + nicknameTables + " as t "
				+ "WHERE " + "c.tabid = t.tabid");
		// The base WHERE already holds the tabid join, so every added condition can start with
		// AND.
		if (remoteSchemaFilter != null)
		{
			select.append(" AND RTRIM(t.owner) ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if (remoteTableFilter != null)
		{
			select.append(" AND t.tabname ");
			select.append(remoteTableFilter.toSQL());
		}
		// A null, empty or blank type adds no tabtype condition here, unlike the tables query,
		// which then falls back to T and V.
		if (remoteTableType != null && remoteTableType.trim().length() > 0)
		{
			select.append(" AND t.tabtype = '");
			// quotes are doubled so the value stays inside the SQL literal
			select.append(remoteTableType.replace("'", "''"));
			select.append("'");
		}
		if (remoteColumnFilter != null)
		{
			select.append(" AND c.colname ");
			select.append(remoteColumnFilter.toSQL());
		}
		// COLUMN_NUMBER keeps colno order within each table; without orderResults the row order is
		// left to the server.
		if (orderResults)
		{
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
		}
		return select.toString();
	}

	/**
	 * Build a query for all tables using the pre-defined nickname
	 * 
	 * @param remoteSchemaFilter
	 *            null - no filtering by schema name
	 * @param remoteTableFilter
	 *            null - no filtering by table name
	 * @param orderResults
	 *            if true, return tables in order (ordering is relatively
	 *            expensive in distributed databases)
	 * @return the query
	 */
	protected String getQueryForGetTables(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType,
			boolean orderResults)
	{
		String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		// The text ends in "where ", and each condition below ends in " AND "; with only a schema
		// filter it reads "where RTRIM(owner) <filter> AND tabtype in ('T', 'V') AND 1=1".
		select.append("Select RTRIM(owner) as TABLE_SCHEMA, tabname as TABLE_NAME, tabtype as TABLE_TYPE, '" + remoteServer + "' as SERV_NAME, '" + remoteServerType + "' as SERV_TYPE, '" + remoteServerVersion
				+ "' as SERV_VERSION, '' as REMARKS from SYSTOOLS." + nickname + " where ");
		if (remoteSchemaFilter != null)
		{
			select.append("RTRIM(owner) ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" AND ");
		}
		if (remoteTableFilter != null)
		{
			select.append("tabname ");
			select.append(remoteTableFilter.toSQL());
			select.append(" AND ");
		}
		if (remoteTableType != null && remoteTableType.trim().length() > 0)
		{
			select.append("tabtype = '");
			// quotes are doubled so the value stays inside the SQL literal
			select.append(remoteTableType.replace("'", "''"));
			select.append("' AND ");
		}
		else
		{
			// With no type given, only rows with tabtype T or V are returned.
			select.append("tabtype in ('T', 'V') AND ");
		}
		// Closes the trailing AND left by the last condition, so the WHERE clause is always
		// complete.
		select.append("1=1");
		if (orderResults)
		{
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
		}
		return select.toString();
	}

	protected String getQueryForGetSchemas(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter, boolean orderResults)
	{
		String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		// DISTINCT collapses the many tables of one owner into one row, and owners that are blank
		// after RTRIM are dropped.
		select.append("Select distinct RTRIM(owner) as SCHEMA_NAME, " + "'" + remoteServer + "'" + " as SERV_NAME, " + "'" + remoteServerType + "'" + " as SERV_TYPE, " + "'" + remoteServerVersion + "'"
				+ " as SERV_VERSION from SYSTOOLS." + nicknameTables + " where RTRIM(owner) <> '' ");
		if (remoteSchemaFilter != null)
		{
			// The base text ends with a space, so this condition joins without a leading one.
			select.append("and RTRIM(owner) ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if (orderResults)
		{
			select.append(" ORDER BY SCHEMA_NAME");
		}
		return select.toString();
	}

	protected String getRemoteCatalogSchema()
	{
		return CATALOG_SCHEMA;
	}

	protected String getQueryForGetConstraints(String remoteServerName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter)
	{
		String nicknameConstraints = buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS);
		String nicknameTable = buildNicknameIdentifier(remoteServerName, SYSTEM_TABLE);
		
		StringBuffer select = new StringBuffer();
		// Only constraint types P, R and U are kept; R is reported as F and the other two pass
		// through, so a 'P' row stays 'P'. ENFORCED and REMARKS are always empty.
		select.append("Select RTRIM(t.owner) as TABLE_SCHEMA, t.tabname as TABLE_NAME, "+
		"c.constrname as CONSTRAINT_NAME, " +
		"CASE c.constrtype " + 
		"WHEN 'R' THEN 'F' ELSE c.constrtype END as TYPE, " +
		"'' as ENFORCED, " +
		"'' as REMARKS, '"+ remoteServerName +"' as SERV_NAME from " +
		"SYSTOOLS" + "."+ nicknameConstraints + " as c, " +
		"SYSTOOLS" + "."+ nicknameTable + " as t" +
		" where " +
		"c.constrtype in ('P','R','U') and " +
		"c.tabid = t.tabid");
		if(remoteSchemaFilter!=null){
			select.append(" and RTRIM(t.owner) ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if(remoteTableFilter!=null){
			select.append(" and t.tabname ");
			select.append(remoteTableFilter.toSQL());
		}
		return select.toString();
	}

	protected String getQueryForGetConstraintColumnName(String remoteServerName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, QueryFilter remoteConstraintFilter)
	{
		String nicknameConstraints = buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS);
		String nicknameTable = buildNicknameIdentifier(remoteServerName, SYSTEM_TABLE);
		String nicknameColumns = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMNS);
		String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
		StringBuffer select = new StringBuffer();
		// Each constraint is matched to its index by tabid and idxname. A column is included when
		// its colno equals the absolute value of any of part1 to part16, so at most sixteen
		// columns per constraint are returned. Constraints with no matching index row produce no
		// rows.
		select.append("Select RTRIM(t.owner) as TABLE_SCHEMA, t.tabname as TABLE_NAME, " +
		"cons.constrname as CONSTRAINT_NAME, col.colname as COLUMN_NAME, " +
		"'" + remoteServerName + "' as SERV_NAME from " +
		"SYSTOOLS" + "."+ nicknameConstraints + " as cons, " +
		"SYSTOOLS" + "."+ nicknameTable + " as t, " +
		"SYSTOOLS" + "."+ nicknameColumns + " as col, " +
		"SYSTOOLS" + "."+ nicknameIndexes + " as i" +
		" where " +
		"cons.constrtype in ('P','R','U')" +
		" and cons.tabid = t.tabid" +
		" and col.tabid = cons.tabid" +
		" and i.tabid = cons.tabid" +
		" and i.idxname = cons.idxname" +
		" and col.colno in " +
		" ( abs(i.part1), abs(i.part2), abs(i.part3), abs(i.part4), " +
		" abs(i.part5), abs(i.part6), abs(i.part7), abs(i.part8), " +
		" abs(i.part9), abs(i.part10), abs(i.part11), abs(i.part12), " +
		" abs(i.part13), abs(i.part14), abs(i.part15), abs(i.part16) )");
		if (remoteSchemaFilter != null)
		{
			select.append(" and RTRIM(t.owner) ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if (remoteTableFilter != null)
		{
			select.append(" and t.tabname ");
			select.append(remoteTableFilter.toSQL());
		}
		// This filter applies to the constraint name, narrowing the result to the columns of
		// matching constraints.
		if (remoteConstraintFilter != null)
		{
			select.append(" and cons.constrname ");
			select.append(remoteConstraintFilter.toSQL());
		}
		return select.toString();
	}

	protected String getQueryForGetFKUniqueConstraint(String serverName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, QueryFilter remoteFKFilter)
	{
		String nicknameConstraints = buildNicknameIdentifier(serverName, SYSTEM_CONSTRAINTS);
		String nicknameReferences = buildNicknameIdentifier(serverName, SYSTEM_REFERENCES);
		String nicknameTables = buildNicknameIdentifier(serverName, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		// r.primary links to the referenced constraint uk and r.constrid to the foreign key fk,
		// and each is joined to its own table. Owners here are returned without RTRIM, and delrule
		// and updrule are passed through as stored.
		select.append("select ft.owner as FK_SCHEMA, ft.tabname as FK_TABLE, " +
		"fk.constrname as FK_NAME, ut.owner as REF_SCHEMA, " +
		"ut.tabname as REF_TABLE, uk.constrname as REF_KEYNAME, " +
		"r.delrule as ON_DELETE, r.updrule as ON_UPDATE, '" + serverName + "' as SERV_NAME from " +
		"SYSTOOLS" + "."+ nicknameReferences + " as r, " +
		"SYSTOOLS" + "."+ nicknameConstraints + " as fk, " +
		"SYSTOOLS" + "."+ nicknameTables + " as ft, " +
		"SYSTOOLS" + "."+ nicknameConstraints + " as uk, " +
		"SYSTOOLS" + "."+ nicknameTables + " as ut " +
		" where ");
		// The filters apply to the foreign key side only, and each ends in " and ", so they can be
		// placed ahead of the join conditions.
		if (remoteSchemaFilter != null)
		{
			select.append("ft.owner ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		if (remoteTableFilter != null)
		{
			select.append("ft.tabname ");
			select.append(remoteTableFilter.toSQL());
			select.append(" and ");
		}
		if (remoteFKFilter != null)
		{
			select.append("fk.constrname ");
			select.append(remoteFKFilter.toSQL());
			select.append(" and ");
		}
		// The join conditions close the chain, so no 1=1 is needed; with no filters the WHERE
		// holds only these four joins.
		select.append("r.primary = uk.constrid AND " + "r.constrid = fk.constrid AND " + "fk.tabid = ft.tabid AND " + "uk.tabid = ut.tabid");
		return select.toString();
	}


}
