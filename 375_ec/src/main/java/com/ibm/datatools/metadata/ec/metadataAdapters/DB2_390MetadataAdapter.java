/*
 * Builds the same set of metadata queries as DB2MetadataAdapter, but against the SYSTABLES,
 * SYSCOLUMNS, SYSINDEXES, SYSRELS and SYSFOREIGNKEYS catalog tables, read through SYSTOOLS
 * nicknames. There is no separate schema view here, so schemas are derived from the distinct
 * creators of SYSTABLES. Constraint data is spread over index and relationship tables, so the
 * constraint queries merge an index branch and a relationship branch with UNION. Primary keys are
 * found by joining to SYSINDEXES rows whose uniqueRule is 'P'. As in the other adapter, literals
 * pass through escapeLiteral and filter conditions come from QueryFilter.toSQL.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

public class DB2_390MetadataAdapter extends CatalogMetadataAdapter {

	/**
	 * Returned by getRemoteCatalogSchema; the generated query text names SYSTOOLS and never uses
	 * it.
	 */
	private final static String CATALOG_SCHEMA = "SYSIBM";

	/**
	 * Both constants hold SYSTABLES. getQueryForGetSchemas builds its nickname from SYSTEM_TABLE,
	 * and the schema table list uses SYSTEM_SCHEMA_TABLE, so the two agree only while the values
	 * match.
	 */
	private final static String SYSTEM_SCHEMA_TABLE = "SYSTABLES";
	private final static String SYSTEM_TABLE = "SYSTABLES";
	private final static String SYSTEM_COLUMNS = "SYSCOLUMNS";

	private final static String SYSTEM_INDEXES = "SYSINDEXES";
	private final static String SYSTEM_RELS = "SYSRELS";

	private final static String SYSTEM_FOREIGN_KEYS = "SYSFOREIGNKEYS";

	public String getAdapterType() {
		return "DB2/390 Adapter";
	}

	/**
	 * Doubles single quotes for use inside a SQL literal; null stays null and is appended as the
	 * text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}


	protected List buildRemoteTableListForGetColumns() {
		return Arrays.asList(new String[] {SYSTEM_COLUMNS, SYSTEM_TABLE});
	}

	protected List buildRemoteTableListForGetTables() {
		return Arrays.asList(new String[] {SYSTEM_TABLE});
	}

	protected List buildRemoteTableListForGetSchemas() {
		return Arrays.asList(new String[] {SYSTEM_SCHEMA_TABLE});
	}

	/**
	 * Both tables are listed because getQueryForGetConstraints unions index rows with relationship
	 * rows.
	 */
	protected List buildRemoteTableListForGetConstraints() {
		return Arrays.asList(new String[] {SYSTEM_INDEXES, SYSTEM_RELS});
	}

	/**
	 * Primary key columns come from SYSINDEXES joined with SYSCOLUMNS, and foreign key columns
	 * come from SYSFOREIGNKEYS.
	 */
	protected List buildRemoteTableListForGetConstraintColumnName() {
		return Arrays.asList(new String[] {SYSTEM_INDEXES, SYSTEM_FOREIGN_KEYS, SYSTEM_COLUMNS});
	}

	/**
	 * The foreign key query joins SYSRELS to SYSINDEXES to find the referenced primary key.
	 */
	protected List buildRemoteTableListForGetFKUniqueConstraint() {
		return Arrays.asList(new String[] {SYSTEM_RELS, SYSTEM_INDEXES});
	}


	/**
	 * Joins columns to tables on creator and name. Unlike the other adapter, no table types are
	 * excluded, and colno is returned as stored without adding 1. The WHERE clause always begins
	 * with the join, so each filter is added with a leading " AND ".
	 */
	protected String getQueryForGetColumns(String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			String remoteTableType, QueryFilter remoteColumnFilter,
			boolean orderResults) {
		String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
		String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		select.append("select c.name as COLUMN_NAME, RTRIM(c.coltype) as DATA_TYPE, ");
		select.append("c.length as COLUMN_SIZE, c.scale as COLUMN_SCALE, ");
		select.append("RTRIM(c.tbcreator) as TABLE_SCHEMA, ");
		select.append("c.tbname as TABLE_NAME, t.type as TABLE_TYPE, ");
		select.append("c.nulls as NULLABLE, ");
		select.append("c.defaultvalue as DATA_DEFAULT, c.colno as COLUMN_NUMBER, '");
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
		select.append("' as SERV_VERSION, c.REMARKS from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameColumns);
		select.append(" as c, ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameTables);
		select.append(" as t");

		select.append(" where ");
		select.append("c.tbcreator = t.creator AND ");
		select.append("c.tbname = t.name");

		if(remoteSchemaFilter!=null)
		{
			select.append(" AND RTRIM(c.tbcreator) " + remoteSchemaFilter.toSQL());
		}
		if(remoteTableFilter!=null)
		{
			select.append(" AND c.tbname "
					+ remoteTableFilter.toSQL());
		}
		// A blank type is ignored. Otherwise it is compared for equality with its quotes doubled.
		if(remoteTableType!=null && remoteTableType.trim().length()>0)
		{
			select.append(" AND t.type = '" + remoteTableType.replace("'", "''")
					+ "'");

		}
		if(remoteColumnFilter!=null)
		{
			select.append(" AND c.name "
					+ remoteColumnFilter.toSQL());
		}
		if (orderResults) {
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
		}
		return select.toString();

	}

	/**
	 * Filters are written with a trailing " AND " and closed by 1=1. When no type is given, only
	 * types A, T and V are returned.
	 */
	protected String getQueryForGetTables(String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			String remoteTableType, boolean orderResults) {
		String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		select.append("Select RTRIM(creator) as TABLE_SCHEMA, name as TABLE_NAME, ");
		select.append("type as TABLE_TYPE, '");
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
		select.append("' as SERV_VERSION, REMARKS from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nickname);
		select.append(" where ");
		if(remoteSchemaFilter!=null)
		{
			select.append("RTRIM(creator) ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" AND ");
		}
		if(remoteTableFilter!=null)
		{
			select.append("name ");
			select.append(remoteTableFilter.toSQL());
			select.append(" AND ");
		}
		// If there was a type specified use it, else use all supported table types
		if(remoteTableType!=null && remoteTableType.trim().length()>0)
		{
			select.append("type = '");
			select.append(remoteTableType.replace("'", "''"));
			select.append("'");
			select.append(" AND ");
		}
		else
		{
			select.append("type in ('A', 'T', 'V') AND ");
		}
		// This is so that if one of the filters was not used, the and does not cause the query to fail
		select.append("1=1");
		if(orderResults)
		{
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
		}
		return select.toString();

	}

	/**
	 * DISTINCT collapses the many table rows of one creator into a single schema row. The WHERE
	 * keyword appears only when a schema filter is given.
	 */
	protected String getQueryForGetSchemas(String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, boolean orderResults) {
		String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		select.append("Select distinct RTRIM(creator) as SCHEMA_NAME, '");
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
		select.append("' as SERV_VERSION from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nickname);
		if(remoteSchemaFilter!=null)
		{
			select.append(" where RTRIM(creator) ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if(orderResults)
		{
			select.append(" ORDER BY SCHEMA_NAME");
		}
		return select.toString();

	}

	protected String getRemoteCatalogSchema() {
		return CATALOG_SCHEMA;
	}

	/**
	 * The first branch reports primary and unique indexes, with uniqueRule as TYPE. The second
	 * branch reports relationships as type 'F'. Both branches produce empty ENFORCED and REMARKS
	 * columns, so they match the shape of the constraints query in the other adapter. UNION
	 * removes duplicate rows. Each filter is repeated in both branches. The first branch starts
	 * from the uniqueRule condition, so its filters take a leading " and ". The second branch uses
	 * trailing " AND " and 1=1.
	 */
	protected String getQueryForGetConstraints(String remoteServerName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter) {
		String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
		String nicknameRels = buildNicknameIdentifier(remoteServerName, SYSTEM_RELS);
		StringBuffer select = new StringBuffer();
		select
		.append("select RTRIM(tbcreator) as TABLE_SCHEMA, tbname as TABLE_NAME, name as CONSTRAINT_NAME,");
		select.append("uniqueRule as TYPE, '' as ENFORCED, '' as REMARKS, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameIndexes);
		select.append(" where ");
		select.append(" uniqueRule in ('P', 'U')");
		if (remoteSchemaFilter != null) {
			select.append(" and RTRIM(tbcreator) "
					+ remoteSchemaFilter.toSQL());
		}
		if (remoteTableFilter != null) {
			select.append(" and tbname "
					+ remoteTableFilter.toSQL());
		}
		select.append(" union ");
		select
		.append("select RTRIM(creator) as TABLE_SCHEMA, tbname as TABLE_NAME, RTRIM(relName) as CONSTRAINT_NAME,");
		select.append("'F' as TYPE, '' as ENFORCED, '' as REMARKS, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameRels);
		select.append(" where ");
		if (remoteSchemaFilter != null) {
			select.append("RTRIM(creator) " + remoteSchemaFilter.toSQL() + " AND ");
		}
		if (remoteTableFilter != null) {
			select.append("tbname " + remoteTableFilter.toSQL() + " AND ");
		}
		select.append("1=1");

		return select.toString();
	}

	/**
	 * Index key columns are taken from columns with keyseq > 0, joined to the primary key index of
	 * the same table. Foreign key columns come from the second branch of the UNION.
	 */
	protected String getQueryForGetConstraintColumnName(
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteConstraintFilter) {
		
		// In the first branch, each column with keyseq above 0 is paired with the 'P' index of the
		// same table, which becomes CONSTRAINT_NAME. The constraint filter is matched against that
		// index name.
		String nicknameColumns = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMNS);
		String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
		String nicknameFK = buildNicknameIdentifier(remoteServerName, SYSTEM_FOREIGN_KEYS);
		StringBuffer select = new StringBuffer();
		select
				.append("select RTRIM(i.tbcreator) as TABLE_SCHEMA, i.tbname as TABLE_NAME, ");
		select.append("i.name as CONSTRAINT_NAME, c.name as COLUMN_NAME, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameIndexes);
		select.append(" as i, ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameColumns);
		select.append(" as c ");
		select.append(" where ");
		select.append(" c.keyseq > 0");
		select.append(" and c.tbname = i.tbname");
		select.append(" and c.tbcreator = i.tbcreator");
		select.append(" and i.uniqueRule = 'P'");
		if (remoteSchemaFilter != null) {
			select.append(" and RTRIM(i.tbcreator) "
					+ remoteSchemaFilter.toSQL());
		}
		if (remoteTableFilter != null) {
			select.append(" and i.tbname "
					+ remoteTableFilter.toSQL());
		}
		if (remoteConstraintFilter != null) {
			select.append(" and i.name "
					+ remoteConstraintFilter.toSQL());
		}
		// The foreign key branch reads SYSFOREIGNKEYS, trims relname both in the output and in the
		// constraint filter, and uses DISTINCT to return each column of a relationship only once.
		select.append(" union ");
		select
				.append("select distinct RTRIM(creator) as TABLE_SCHEMA, tbname as TABLE_NAME, ");
		select
				.append("RTRIM(relname) as CONSTRAINT_NAME, colname as COLUMN_NAME, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameFK);
		select.append(" where ");
		if (remoteSchemaFilter != null) {
			select.append("RTRIM(creator) " + remoteSchemaFilter.toSQL() + " AND ");
		}
		if (remoteTableFilter != null) {
			select.append("tbname " + remoteTableFilter.toSQL() + " AND ");
		}
		if (remoteConstraintFilter != null) {
			select.append("RTRIM(relname) " + remoteConstraintFilter.toSQL()
					+ " AND ");
		}
		select.append("1=1");

		return select.toString();
	}

	/**
	 * Pairs each relationship with the primary key index of its referenced table to supply REF_KEYNAME.
	 * ON_UPDATE is always empty.
	 */
	protected String getQueryForGetFKUniqueConstraint(String serverName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			QueryFilter remoteFKFilter) {
		
		// Filters come first, each with a trailing " and ". The join conditions always close the
		// WHERE clause, so no 1=1 is needed. This is an inner join, so a relationship whose
		// referenced table has no index with uniqueRule 'P' returns no row.
		String nicknameRels = buildNicknameIdentifier(serverName, SYSTEM_RELS);
		String nicknameIndexes = buildNicknameIdentifier(serverName, SYSTEM_INDEXES);
		StringBuffer select = new StringBuffer();
		select.append("select rtrim(fk.creator) as FK_SCHEMA, fk.tbname as FK_TABLE, ");
		select.append("rtrim(fk.relName) as FK_NAME, rtrim(fk.reftbcreator) as REF_SCHEMA, ");
		select.append("fk.reftbName as REF_TABLE, i.name as REF_KEYNAME, ");
		select.append("fk.deleteRule as ON_DELETE, '' as ON_UPDATE, '");
		select.append(escapeLiteral(serverName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameRels);
		select.append(" as fk, ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nicknameIndexes);
		select.append(" as i ");
		select.append(" where ");
		if (remoteSchemaFilter != null) {
			select.append("rtrim(fk.creator) "
					+ remoteSchemaFilter.toSQL() + " and ");
		}
		if (remoteTableFilter != null) {
			select.append("fk.tbname "
					+ remoteTableFilter.toSQL() + " and ");
		}
		if (remoteFKFilter != null) {
			select.append("rtrim(fk.relName) "
					+ remoteFKFilter.toSQL() + " and ");
		}
		select.append("fk.reftbcreator = i.tbcreator ");
		select.append("AND fk.reftbname = i.tbname");
		select.append(" AND i.uniqueRule = 'P'");
		return select.toString();
	}

}
