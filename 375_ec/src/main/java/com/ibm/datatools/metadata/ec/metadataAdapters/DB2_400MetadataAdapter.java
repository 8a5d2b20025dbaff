/*
 * Builds SQL text that reads DB2/400 catalog tables (SYSTABLES, SYSCOLUMNS, SYSCST, SYSKEYCST,
 * SYSREFCST). Each table is reached through an identifier that buildNicknameIdentifier derives
 * from the remote server name and the catalog table, qualified by the SYSTOOLS schema. Every query
 * adds the server name as a quoted literal column after doubling single quotes with escapeLiteral;
 * the column, table and schema queries also add its type and version. Each getQueryFor method is
 * paired with a buildRemoteTableListFor method that returns the catalog tables that query reads. A
 * null QueryFilter adds no predicate, and orderResults only decides whether an ORDER BY is added.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

public class DB2_400MetadataAdapter extends CatalogMetadataAdapter {
	
	public DB2_400MetadataAdapter(){
		super();
	}
	
	/**
	 * Returned by getRemoteCatalogSchema; the queries themselves qualify their sources with
	 * SYSTOOLS, not with this schema.
	 */
	private static final String CATALOG_SCHEMA = "QSYS2";
	
	/**
	 * Schemas are read from the same table as tables, so getQueryForGetSchemas lists each distinct
	 * table_schema found there.
	 */
	private static final String SYSTEM_SCHEMA_TABLE = "SYSTABLES";
	
	private static final String SYSTEM_TABLE = "SYSTABLES";
	private static final String SYSTEM_COLUMNS = "SYSCOLUMNS";
	
	/**
	 * SYSCST is read by the constraint query and, twice under two aliases, by the foreign key
	 * query.
	 */
	private static final String SYSTEM_CONSTRAINTS = "SYSCST";
	private static final String SYSTEM_KEY_CONSTRAINTS = "SYSKEYCST";
	private static final String SYSTEM_REF_CONSTRAINTS = "SYSREFCST";
	
	public String getAdapterType() {
		return "DB2/400 Adapter";
	}
	
	/**
	 * Names both tables because getQueryForGetColumns joins columns to tables; keep this list in
	 * step with the nicknames that query builds.
	 */
	protected List buildRemoteTableListForGetColumns() {
		return Arrays.asList(new String[]{ SYSTEM_COLUMNS, SYSTEM_TABLE });
	}


	protected List buildRemoteTableListForGetTables() {
		return Arrays.asList(new String[]{ SYSTEM_TABLE });
	}
	
	
	protected List buildRemoteTableListForGetSchemas() {
		return Arrays.asList(new String[]{ SYSTEM_SCHEMA_TABLE });
	}
	
	/**
	 * The foreign key query reads only these two tables, with SYSCST under two aliases, so the key
	 * column table is not listed.
	 */
	protected List buildRemoteTableListForGetFKUniqueConstraint() {
		return Arrays.asList(new String[]{ SYSTEM_CONSTRAINTS, SYSTEM_REF_CONSTRAINTS});
	}
	


	
	
	/**
	 * Joins columns to their tables on schema and table name, so each column row carries its
	 * table's TABLE_TYPE. Every optional predicate starts with AND and follows the join condition,
	 * so any mix of null filters still gives valid SQL. For example, a schema filter and table
	 * type T give: where c.table_schema = t.table_schema AND c.table_name = t.table_name AND
	 * c.table_schema followed by the filter text AND t.table_type = 'T'.
	 */
	protected String getQueryForGetColumns(String remoteServerType, String remoteServer, String remoteServerVersion,
									   QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType, QueryFilter remoteColumnFilter, boolean orderResults){
		
		String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
		String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		
		StringBuffer select = new StringBuffer();

		// RTRIM removes trailing blanks from the data type name; the aliases in this select list
		// are the result column names that callers read.
		select.append("select c.COLUMN_NAME, RTRIM(c.DATA_TYPE) as DATA_TYPE, "); 
		select.append("c.length as COLUMN_SIZE, ");
		
		select.append("c.numeric_scale as COLUMN_SCALE, ");
		
		select.append("c.TABLE_SCHEMA, c.TABLE_NAME, t.TABLE_TYPE, ");
		select.append("c.is_nullable as NULLABLE, c.column_default as DATA_DEFAULT, ");
		select.append("c.ordinal_position as COLUMN_NUMBER, ");
		// The server name, type and version are embedded as literals so each row names its source;
		// escapeLiteral doubles quotes, so O'X is written as 'O''X'.
		select.append("'");
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
	    select.append(escapeLiteral(remoteServerType));
	    select.append("' as SERV_TYPE, '");
	    select.append(escapeLiteral(remoteServerVersion));
	    select.append("' as SERV_VERSION, ");
	    
	    select.append("c.long_comment as REMARKS ");
	    
		select.append("from ");
		
		
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameColumns);
		select.append(" as c, ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameTables);
		select.append(" as t where");
		
		select.append(" c.table_schema = t.table_schema");
		select.append(" AND c.table_name = t.table_name");	
		
		
		// The filter's toSQL text follows the column name directly, so it has to read as the rest
		// of a predicate on that column.
		if (remoteSchemaFilter != null) {
			select.append(" AND c.table_schema ");
			select.append(remoteSchemaFilter.toSQL());
		}
		
		if (remoteTableFilter != null) {			
				select.append(" AND c.table_name ");
			    select.append(remoteTableFilter.toSQL());
		}
		
		// A table type that is null, empty or only blanks adds no condition; any other value keeps
		// only that type.
		if (remoteTableType != null && remoteTableType.trim().length() > 0) {			
			select.append(" AND t.table_type = '");
			select.append(escapeLiteral(remoteTableType));
			select.append("'");
	    }
		
		
		
		if (remoteColumnFilter != null){
			select.append(" AND c.column_name ");
			select.append(remoteColumnFilter.toSQL());
		}				
		
		// The ORDER BY uses the result aliases, and COLUMN_NUMBER orders by position within each
		// table.
		if(orderResults)
		    select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
		return select.toString();
	}
	
	
	/**
	 * Lists tables and their types from SYSTABLES. Each predicate is written with a trailing AND
	 * and the chain is closed by 1=1, so any subset of filters can be present without a dangling
	 * AND.
	 */
	protected String getQueryForGetTables(String remoteServerType, String remoteServer,
            								String remoteServerVersion, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,String remoteTableType,boolean orderResults) {
		
		String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		
		select.append("Select table_schema as TABLE_SCHEMA, table_name as TABLE_NAME, ");
		select.append("table_type as TABLE_TYPE, '");
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
	    select.append("' as SERV_VERSION, ");

	    select.append("long_comment as REMARKS ");
		
		
		select.append("from ");
		
		
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);
		
		
		select.append(" where ");
		if (remoteSchemaFilter != null) {
			select.append("table_schema ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" AND ");
		}
		
		if (remoteTableFilter != null) {			
				select.append("table_name ");
			    select.append(remoteTableFilter.toSQL());
					select.append(" AND ");
		}
		// Without an explicit type only table_type values A, T and V are kept; with no filters at
		// all the where clause is table_type in ('A', 'T', 'V') AND 1=1.
		if (remoteTableType != null && remoteTableType.trim().length() > 0) {			
			select.append("table_type = '");
			select.append(escapeLiteral(remoteTableType));
			select.append("' AND ");
		}
		else {			
			select.append("table_type in ('A', 'T', 'V') AND ");
		}
		// Closes the AND chain left open by the steps above; without it the query would end in
		// AND.
		select.append("1=1");
		
		if(orderResults)
		    select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
		return select.toString();
	
	}
	

	
	
	/**
	 * Selects each schema name once from SYSTABLES, so only schemas that hold at least one table
	 * row appear; the where clause is added only when a schema filter is given.
	 */
	protected String getQueryForGetSchemas(String remoteServerType, String remoteServer, String remoteServerVersion,
										 QueryFilter remoteSchemaFilter, boolean orderResults) {
		
		String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
		StringBuffer select = new StringBuffer();
		
		
		select.append("Select distinct table_schema as SCHEMA_NAME, '");
		
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
	    select.append("' as SERV_VERSION from ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);

		if (remoteSchemaFilter != null) {
			select.append(" where table_schema ");
			select.append(remoteSchemaFilter.toSQL());
		}
		
		if(orderResults)
		    select.append(" ORDER BY SCHEMA_NAME");
		
		return select.toString();
	
	}


	/**
	 * returns the catalog name 
	 */
	protected String getRemoteCatalogSchema() {
		return CATALOG_SCHEMA;
	}

	/**
	 * Doubles single quotes so a value can sit inside a SQL string literal; null is returned as
	 * null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	
	protected List buildRemoteTableListForGetConstraints() {
		return Arrays.asList(new String[]{ SYSTEM_CONSTRAINTS});
	}
	

	protected List buildRemoteTableListForGetConstraintColumnName() {
		return Arrays.asList(new String[]{ SYSTEM_KEY_CONSTRAINTS});
	}

	/**
	 * Lists primary key, foreign key and unique constraints from SYSCST. The CASE maps each type
	 * to P, F or U, and the where clause keeps only those three types, so TYPE always gets a
	 * letter. ENFORCED and REMARKS are empty strings, and the filters follow with a leading and.
	 */
	protected String getQueryForGetConstraints(String remoteServerName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter) {
		String nickname = buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS);
		StringBuffer select = new StringBuffer();
		
		select.append("select TABLE_SCHEMA, TABLE_NAME, CONSTRAINT_NAME, ");
		
		select.append("CASE constraint_type ");
				select.append("WHEN 'PRIMARY KEY' then 'P' ");
				select.append("WHEN 'FOREIGN KEY' then 'F' ");
				select.append("WHEN 'UNIQUE' then 'U' ");

		select.append("END as TYPE, ");	
		
		select.append("'' as ENFORCED, '' as REMARKS, '");
		
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);

		
		select.append(" where ");
		select.append("constraint_type in ('PRIMARY KEY', 'FOREIGN KEY', 'UNIQUE')");
		if (remoteSchemaFilter != null) {
			select.append(" and table_schema ");
			select.append(remoteSchemaFilter.toSQL());
		}
		
		if (remoteTableFilter != null) {			
				select.append(" and table_name ");
			    select.append(remoteTableFilter.toSQL());
		}
		return select.toString();
	}

	/**
	 * Lists the columns of each constraint from SYSKEYCST with the same trailing and plus 1=1
	 * pattern as the table query, so with no filters the where clause is just 1=1.
	 */
	protected String getQueryForGetConstraintColumnName(String remoteServerName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			QueryFilter remoteConstraintFilter) {
		String nickname = buildNicknameIdentifier(remoteServerName, SYSTEM_KEY_CONSTRAINTS);
		StringBuffer select = new StringBuffer();
		
		select.append("select TABLE_SCHEMA, TABLE_NAME, CONSTRAINT_NAME, COLUMN_NAME, '");
		
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);

		
		select.append(" where ");
		if (remoteSchemaFilter != null) {
			select.append("table_schema ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		
		if (remoteTableFilter != null) {			
			select.append("table_name ");
		    select.append(remoteTableFilter.toSQL());
		    select.append(" and ");
		}
		
		if (remoteConstraintFilter != null) {			
			select.append("constraint_name ");
		    select.append(remoteConstraintFilter.toSQL());
		    select.append(" and ");
		}
		
		select.append("1=1");		
	
		return select.toString();
	}

	/**
	 * Pairs each foreign key with the constraint it references. SYSCST is read twice: cst is the
	 * foreign key and cst2 the referenced unique constraint, both linked through SYSREFCST by
	 * constraint name and schema. The filters apply to the foreign key side only.
	 */
	protected String getQueryForGetFKUniqueConstraint(String serverName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			QueryFilter remoteFKFilter) {
		String nicknameConstraints = buildNicknameIdentifier(serverName, SYSTEM_CONSTRAINTS);
		String nicknameRefConstraints = buildNicknameIdentifier(serverName, SYSTEM_REF_CONSTRAINTS);
		StringBuffer select = new StringBuffer();
		
		select.append("select cst.TABLE_SCHEMA as FK_SCHEMA, cst.TABLE_NAME as FK_TABLE, cst.CONSTRAINT_NAME as FK_NAME, ");
		select.append("cst2.TABLE_SCHEMA as REF_SCHEMA, cst2.TABLE_NAME as REF_TABLE, cst2.CONSTRAINT_NAME as REF_KEYNAME, ");
		
		// Delete and update rules become one-letter codes; a rule not listed in its CASE has no
		// ELSE branch and so yields SQL NULL.
		select.append("(CASE ref.DELETE_RULE ");			
				select.append("when 'CASCADE' then 'C' ");
				select.append("when 'NO ACTION' then 'A' ");
				select.append("when 'RESTRICT' then 'R' ");
				select.append("when 'SET NULL' then 'N' ");
		select.append("END) as ON_DELETE, ");
		
		select.append("(CASE ref.UPDATE_RULE ");
				select.append("when 'NO ACTION' then 'A' ");
				select.append("when 'RESTRICT' then 'R' ");		
		select.append("END) as ON_UPDATE, '");
		
		select.append(escapeLiteral(serverName));
		select.append("' as SERV_NAME from ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameConstraints);
		select.append(" as cst, ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameConstraints);
		select.append(" as cst2, ");
		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameRefConstraints);
		select.append(" as ref ");

		
		select.append(" where ");
		// Each filter ends with and, so the join conditions below must stay last to complete the
		// where clause.
		if (remoteSchemaFilter != null) {
			select.append("cst.TABLE_SCHEMA ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		
		if (remoteTableFilter != null) {			
				select.append("cst.TABLE_NAME ");
			    select.append(remoteTableFilter.toSQL());
			    select.append(" and ");
		}
		
		if (remoteFKFilter != null) {			
			select.append("cst.CONSTRAINT_NAME ");
		    select.append(remoteFKFilter.toSQL());
		    select.append(" and ");
	}
	
		// These four conditions join the three sources; without them every combination of
		// constraint rows would be returned.
		select.append(" cst.CONSTRAINT_NAME = ref.CONSTRAINT_NAME");
		select.append(" AND cst.CONSTRAINT_SCHEMA = ref.CONSTRAINT_SCHEMA");
		select.append(" AND cst2.CONSTRAINT_NAME = ref.UNIQUE_CONSTRAINT_NAME");
		select.append(" AND cst2.CONSTRAINT_SCHEMA = ref.UNIQUE_CONSTRAINT_SCHEMA");
		
		return select.toString();
	}

	

}
