/*
 * Builds SQL text for catalog queries that read a remote server's data dictionary views through
 * nicknames in the SYSTOOLS schema. Each getQueryFor method gets its nickname names from
 * buildNicknameIdentifier for the server and view. It then appends select columns aliased to fixed
 * result names, optional QueryFilter predicates and optional ordering. The matching
 * buildRemoteTableList methods name the views each query reads. For server versions that start
 * with 10, the table and column queries also join ALL_TABLES so that dropped tables are skipped.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

/**
 * Metadata adapter that builds catalog metadata queries for Oracle data sources.
 */
public class OracleMetadataAdapter extends CatalogMetadataAdapter {

	private static final String CATALOG_SCHEMA = "SYS";
	private static final String SYSTEM_SCHEMA_TABLE = "ALL_USERS";
	private static final String SYSTEM_TABLES = "ALL_TABLES";
	private static final String SYSTEM_TABLE_COMMENTS = "ALL_TAB_COMMENTS";
	private static final String SYSTEM_COLUMNS = "ALL_TAB_COLUMNS";
	private static final String SYSTEM_COLUMN_COMMENTS = "ALL_COL_COMMENTS";
	private static final String SYSTEM_CONSTRAINTS = "ALL_CONSTRAINTS";
	private static final String SYSTEM_CONSTRAINTS_COLUMNS = "ALL_CONS_COLUMNS";

	/**
	 * Get type of adapter.
	 * @return - String representing the type of the adapter.
	 */
	@Override
	public String getAdapterType() {
		return "Oracle Adapter";
	}
	
	@Override
	protected List buildRemoteTableListForGetColumns() {
		// ALL_TABLES is listed even though the column query reads it only for servers at version
		// 10 or later.
		return Arrays.asList(new String[] {SYSTEM_TABLES,SYSTEM_TABLE_COMMENTS, SYSTEM_COLUMNS, SYSTEM_COLUMN_COMMENTS});		
	}
	
	@Override
	protected List buildRemoteTableListForGetTables() {
		// The table query reads ALL_TABLES only through its version-10 join, but the view is
		// listed for every version.
		return Arrays.asList(new String[] {SYSTEM_TABLES,SYSTEM_TABLE_COMMENTS});
	}
	
	@Override
	protected List buildRemoteTableListForGetSchemas() {
		return Arrays.asList(new String[] {SYSTEM_SCHEMA_TABLE});		
	}
	
	@Override
	protected List buildRemoteTableListForGetConstraints() {
		// The constraint query reads only this one view.
		return Arrays.asList(new String[] {SYSTEM_CONSTRAINTS});
	}

	@Override
	protected List buildRemoteTableListForGetConstraintColumnName() {
		return Arrays.asList(new String[] {SYSTEM_CONSTRAINTS_COLUMNS});
	}

	@Override
	protected List buildRemoteTableListForGetFKUniqueConstraint() {
		// The foreign-key query joins ALL_CONSTRAINTS to itself, so this one view is enough.
		return Arrays.asList(new String[] {SYSTEM_CONSTRAINTS});
	}
	
	/**
	 * Joins the columns, column-comments and table-comments views into one row per column, and
	 * adds table type and remarks.
	 */
	@Override
	protected String getQueryForGetColumns(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, String remoteTableType, QueryFilter remoteColumnFilter, boolean orderResults) {
		
		String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
		String nicknameColumnComments = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMN_COMMENTS);
		String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLES);
		String nicknameTableComments = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE_COMMENTS);
		StringBuffer select = new StringBuffer();
		select.append("select c.column_name as COLUMN_NAME, ");
		select.append("c.data_type as DATA_TYPE, ");
		// COLUMN_SIZE takes data_precision when it is present, else data_length: a NUMBER(10,2)
		// column gives 10, and a VARCHAR2(30) column, whose precision is null, gives 30.
		select.append("CASE when c.data_precision is null then c.data_length ");
		select.append("else c.data_precision END as COLUMN_SIZE, ");
		select.append("c.data_scale as COLUMN_SCALE, ");  
		select.append("c.owner as TABLE_SCHEMA, ");
		select.append("c.table_name as TABLE_NAME, ");
		select.append("tc.table_type as TABLE_TYPE, c.nullable as NULLABLE, ");  
		select.append("c.data_default as DATA_DEFAULT, ");  
		select.append("c.column_id as COLUMN_NUMBER, '");
		// The server name, type and version are written in as quoted constants, so each row
		// carries them as SERV_NAME, SERV_TYPE and SERV_VERSION.
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
		select.append("' as SERV_VERSION, com.comments AS REMARKS from ");		
		// The three views are listed comma-separated and tied together by the WHERE equalities; tc
		// comes last so that the optional LEFT OUTER JOIN attaches to it.
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameColumns);
		select.append(" as c, ");
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameColumnComments);
		select.append(" as com, ");		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameTableComments);
		select.append(" as tc ");
		
		// Example: 10.2.0 gives true, while 9.2 or null gives false, and then neither the
		// ALL_TABLES join nor the dropped test is written.
		boolean isVersion10OrNewer = isVersionEqualOrNewerThan10(remoteServerVersion);
		if (isVersion10OrNewer) {
			select.append("LEFT OUTER JOIN ");
			select.append("SYSTOOLS");
			select.append(".");
			select.append(nicknameTables);
			select.append(" as t ");
			select.append("ON tc.owner = t.owner AND tc.table_name = t.table_name ");
		}
		select.append(" WHERE ");
		// Comment rows match on owner, table and column name, and table-comment rows match on
		// owner and table name.
		select.append("c.owner = com.owner AND ");		
		select.append("c.table_name = com.table_name AND ");
		select.append("c.column_name = com.column_name AND ");
		select.append("c.owner = tc.owner AND ");
		select.append("c.table_name = tc.table_name");
		
		// The toSQL text follows the column name directly, so it must carry its own operator and
		// operand.
		if (remoteSchemaFilter != null) {
			select.append(" AND c.owner ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if (remoteTableFilter != null) {
			select.append(" AND c.table_name ");
			select.append(remoteTableFilter.toSQL());
		}
		// A null or blank type adds no condition; any single quote in the type is doubled so the
		// type stays inside one literal.
		if (remoteTableType != null && remoteTableType.trim().length()>0) {
			select.append(" AND tc.table_type = '");
			select.append(remoteTableType.replace("'", "''"));
			select.append("'");
		}
		if (remoteColumnFilter != null) {
			select.append(" AND c.column_name ");
			select.append(remoteColumnFilter.toSQL());
		}
		
		// Uses the same version test as the join, because the alias t exists only when that join
		// was written.
		if (isVersion10OrNewer) {
			//do not take dropped tables
			select.append(" AND t.dropped = 'NO'");
		}
		
		// ORDER BY uses the output aliases, so rows come grouped by schema and table, with columns
		// in column_id order.
		if(orderResults) {
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
		}
		
		return select.toString();
	}
	
	
	/**
	 * Returns one row per table-comment entry, with owner, name, type and comments.
	 */
	@Override
	protected String getQueryForGetTables(String remoteServerType, String remoteServer, String remoteServerVersion,
										  QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType,
										  boolean orderResults)
	{	

		String nicknameTableComments = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE_COMMENTS);
		String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLES);
		
		StringBuffer select = new StringBuffer();
		select.append("select tc.owner as TABLE_SCHEMA, tc.table_name as TABLE_NAME, ");
		select.append("tc.table_type as TABLE_TYPE, '");						
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion));
		select.append("' as SERV_VERSION, tc.comments as REMARKS from ");		
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameTableComments);
		select.append(" as tc ");		
		
		boolean isVersion10OrNewer = isVersionEqualOrNewerThan10(remoteServerVersion);
		if (isVersion10OrNewer) {
			select.append("LEFT OUTER JOIN ");
			select.append("SYSTOOLS");
			select.append(".");
			select.append(nicknameTables);
			select.append(" as t ");
			select.append("ON tc.owner = t.owner AND tc.table_name = t.table_name ");
		}
		// Each condition below ends with AND, and 1=1 closes the chain, so any mix of present and
		// absent filters still forms a valid WHERE clause.
		select.append(" where ");

		//if the filter for the schema does not exists this means ALL so don't add anything
		if (remoteSchemaFilter != null) {		
			select.append("tc.owner " + remoteSchemaFilter.toSQL());
			select.append(" AND ");
		}

		//if the filter for the table does not exists then ALL
		if (remoteTableFilter != null) {
			select.append("tc.table_name " + remoteTableFilter.toSQL());
			select.append(" AND ");
		}

		//if the tableType does not exists , then meaning ALL so we don't add any condition
		if (remoteTableType != null && remoteTableType.trim().length() > 0) {
			// Example: the type VIEW appends tc.table_type = 'VIEW' AND; a null or blank type
			// takes the else branch instead of adding no condition, as the column query does.
			select.append("tc.table_type = '" + remoteTableType.replace("'", "''") + "' AND ");
		}
		else {
			//without a table type only tables and views are returned
			select.append("tc.table_type in ('TABLE', 'VIEW') AND ");
		}

		// Written only when the join above added the alias t.
		if (isVersion10OrNewer) {
			select.append("t.dropped = 'NO' AND ");
		}		

		select.append("1=1");
		
		// Orders by the output aliases, first by schema and then by table name.
		if (orderResults) {
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
		}
		

		return select.toString();
	}

	/**
	 * Lists each USERNAME in the users view as SCHEMA_NAME, along with the constant server
	 * columns.
	 */
	@Override
	protected String getQueryForGetSchemas(String remoteServerType, String remoteServer, String remoteServerVersion,
										   QueryFilter remoteSchemaFilter, boolean orderResults)
	{
		String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_SCHEMA_TABLE);

		StringBuffer select = new StringBuffer();
		select.append("Select USERNAME as SCHEMA_NAME, '");						
		select.append(escapeLiteral(remoteServer));
		select.append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType));
		select.append("' as SERV_TYPE, '");	
		select.append(escapeLiteral(remoteServerVersion));
		select.append("' as SERV_VERSION from ");	
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);
		//if the filter for the schema does not exists this means ALL so don't add anything
		if (remoteSchemaFilter != null) {				
			// With no filter the query has no WHERE clause and returns every user name in the
			// view.
			select.append(" where USERNAME " + remoteSchemaFilter.toSQL());			
		}

		if (orderResults) {
			select.append(" ORDER BY SCHEMA_NAME");
		}

		return select.toString();
	}
	
	
	/**
	 * Returns SYS as the schema that owns the remote dictionary views.
	 */
	@Override
	protected String getRemoteCatalogSchema() {
		return CATALOG_SCHEMA;
	}
	
	
	@Override
	protected String getQueryForGetConstraints(String remoteServerName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter) {
		String nickname = buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS);
				
		StringBuffer select = new StringBuffer();
		select.append("select owner as TABLE_SCHEMA, TABLE_NAME, CONSTRAINT_NAME, ");
		// R is reported as F, and the WHERE clause below keeps only P, R and U, so TYPE is always
		// P, F or U.
		select.append("CASE when constraint_type = 'R' then 'F' else constraint_type END as TYPE, ");
		// ENFORCED is Y only for status ENABLED and N for any other status; REMARKS is always an
		// empty string.
		select.append("CASE when status = 'ENABLED' then 'Y' else 'N' END as ENFORCED, '' as REMARKS, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);
		
		select.append(" where constraint_type in ('P', 'R', 'U')");
		
		// Filters follow the fixed constraint-type condition with a leading and, so no closing
		// term is needed.
		if (remoteSchemaFilter != null) {
			select.append(" and owner ");
			select.append(remoteSchemaFilter.toSQL());
		}
		if (remoteTableFilter != null) {
			select.append(" and table_name ");
			select.append(remoteTableFilter.toSQL());
		}
		return select.toString();		
	}
	
	@Override
	protected String getQueryForGetConstraintColumnName(
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteConstraintFilter) {
		String nickname = buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS_COLUMNS);
				
		StringBuffer select = new StringBuffer();
		// Returns one row per column of each matching constraint; no column position is selected
		// and no ORDER BY is added, so the server decides the row order.
		select.append("select owner as TABLE_SCHEMA, TABLE_NAME, CONSTRAINT_NAME, COLUMN_NAME, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nickname);
		
		// With no filters the clause reads where 1=1, which returns every row the nickname
		// exposes.
		select.append(" where ");
		if (remoteSchemaFilter != null) {
			select.append("owner ");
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
	
	@Override
	protected String getQueryForGetFKUniqueConstraint(String serverName,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			QueryFilter remoteFKFilter) {
		// One constraints nickname serves both sides: fk is the referencing constraint, and pk is
		// the constraint its r_constraint_name names.
		String nicknameConstraints = buildNicknameIdentifier(serverName, SYSTEM_CONSTRAINTS);
		
		StringBuffer select = new StringBuffer();
		select.append("select fk.owner as FK_SCHEMA, fk.table_name as FK_TABLE, ");
		select.append("fk.constraint_name as FK_NAME, pk.owner as REF_SCHEMA, ");
		select.append("pk.table_name as REF_TABLE, pk.constraint_name as REF_KEYNAME, ");
		// CASCADE maps to C and NO ACTION to A; with no ELSE, any other rule such as SET NULL
		// gives NULL. ON_UPDATE is always an empty string.
		select.append("(case fk.delete_rule ");
		select.append("when 'CASCADE' then 'C' ");
		select.append("when 'NO ACTION' then 'A' ");
		select.append("end) as ON_DELETE, '' as ON_UPDATE, '");
		select.append(escapeLiteral(serverName));
		select.append("' as SERV_NAME from ");
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameConstraints);
		select.append(" as fk, ");
		select.append("SYSTOOLS");
		select.append(".");
		select.append(nicknameConstraints);
		select.append(" as pk ");
		select.append(" where ");
		// All filters apply to the referencing side only, and each ends with and so that the join
		// condition closes the WHERE clause.
		if (remoteSchemaFilter != null) {
			select.append("fk.owner ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		if (remoteTableFilter != null) {
			select.append("fk.table_name ");
			select.append(remoteTableFilter.toSQL());
			select.append(" and ");		
		}
		if (remoteFKFilter != null) {
			select.append("fk.constraint_name ");
			select.append(remoteFKFilter.toSQL());
			select.append(" and ");
		}
		select.append("fk.r_constraint_name = pk.constraint_name");
		
		
		return select.toString();
	}

	/**
	 * Doubles each single quote so that the value stays one SQL string literal, turning a'b into
	 * a''b; a null value is returned as null, which StringBuffer.append writes as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Checks only the leading text: 10.2.0 gives true, while 9.2 and null give false.
	 */
	private boolean isVersionEqualOrNewerThan10(String serverVersion) {
		
		if (serverVersion != null && serverVersion.startsWith("10")) {
			return true;
		}
		return false;
	}
}
