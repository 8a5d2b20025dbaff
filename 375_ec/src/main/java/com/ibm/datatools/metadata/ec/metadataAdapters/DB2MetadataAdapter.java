/*
 * Builds SQL text that reads a remote DB2 catalog through nicknames in the SYSTOOLS schema, with
 * one query for each kind of metadata: schemas, tables, columns, constraints, constraint columns
 * and foreign key references. Each buildRemoteTableListFor method names the catalog views that its
 * matching getQueryFor method reads. The query method passes the same names to the inherited
 * buildNicknameIdentifier, and the result is placed after "SYSTOOLS.". Server name, type and
 * version go in as quoted literals through escapeLiteral. Optional QueryFilter arguments add
 * conditions whose SQL comes from their toSQL. The methods keep no state and read only static
 * constants and their arguments.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

/**
 * Metadata adapter for DB2 Linux/Unix/Windows family servers.  Use @link DB2_390MetadataAdapter 
 * for DB2-390 family servers.
 */
public class DB2MetadataAdapter extends CatalogMetadataAdapter {

    /**
     * Returned by getRemoteCatalogSchema; the query text built here names SYSTOOLS instead and
     * never uses this value.
     */
    private final static String CATALOG_SCHEMA = "SYSCAT";
    
    /**
     * Catalog view names; each one is listed by a buildRemoteTableListFor method and also passed
     * to buildNicknameIdentifier by the matching query, so the two places must name the same
     * views.
     */
    private final static String SYSTEM_SCHEMA_TABLE = "SCHEMATA";
    private final static String SYSTEM_TABLE = "TABLES";
    
    private final static String SYSTEM_COLUMNS = "COLUMNS";

    private final static String SYSTEM_COLUMN_KEYS = "KEYCOLUSE";
    private final static String SYSTEM_COLUMN_TAB_CONST = "TABCONST";

    private final static String SYSTEM_REFERENCES = "REFERENCES";

    public String getAdapterType() {
        return "DB2/UDB Adapter";
    }

    /**
     * Doubles each single quote so the value can sit inside a SQL string literal, for example
     * O'Neil becomes O''Neil and is written as 'O''Neil'. A null value stays null, and
     * StringBuffer.append then writes the text null, so the literal becomes 'null'.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Both views are listed because getQueryForGetColumns joins COLUMNS with TABLES.
     */
    protected List buildRemoteTableListForGetColumns() {
        return Arrays.asList(new String[] {SYSTEM_COLUMNS, SYSTEM_TABLE});
    }

    protected List buildRemoteTableListForGetTables() {
        return Arrays.asList(new String[] {SYSTEM_TABLE});
    }

    protected List buildRemoteTableListForGetSchemas() {
        return Arrays.asList(new String[] {SYSTEM_SCHEMA_TABLE});
    }

    protected List buildRemoteTableListForGetConstraints() {
        return Arrays.asList(new String[] {SYSTEM_COLUMN_TAB_CONST});
    }

    protected List buildRemoteTableListForGetConstraintColumnName()  {
        return Arrays.asList(new String[] {SYSTEM_COLUMN_KEYS});
    }

    protected List buildRemoteTableListForGetFKUniqueConstraint() {
        return Arrays.asList(new String[] {SYSTEM_REFERENCES});
    }

    /**
     * Joins each column row c to its table row t on schema and table name, and keeps only tables
     * of type V, T, N or A. Because the WHERE clause always starts with these join conditions,
     * each optional filter is added with a leading " AND ". A filter whose argument is null adds
     * nothing.
     */
    protected String getQueryForGetColumns(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType, QueryFilter remoteColumnFilter, boolean orderResults) {
        String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
        String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
        StringBuffer select = new StringBuffer();
        select.append("select c.colname as COLUMN_NAME, ");
        select.append("typename as DATA_TYPE, c.length as COLUMN_SIZE, ");
        select.append("c.scale as COLUMN_SCALE, ");
        // The schema is trimmed both here and in the schema filter below, so the filter compares
        // against the same trimmed value that the query returns.
        select.append("RTRIM(c.tabschema) as TABLE_SCHEMA, c.tabname as TABLE_NAME, ");
        select.append("t.type as TABLE_TYPE, c.nulls as NULLABLE, ");
        // COLNO is zero-based, so 1 is added: the first column, COLNO 0, is reported as
        // COLUMN_NUMBER 1.
        select.append("c.default as DATA_DEFAULT, c.COLNO+1 as COLUMN_NUMBER, '");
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

        // Restrict collection of columns from all tables to those in tables that themselves meet the filter conditions
        select.append(" where ");
        select.append("c.tabschema = t.tabschema and ");
        select.append("c.tabname = t.tabname and ");
        select.append("t.type IN ('V', 'T', 'N', 'A')");

        if (remoteSchemaFilter != null) {
            select.append(" AND RTRIM(c.tabschema) ");
            select.append(remoteSchemaFilter.toSQL());
        }
        if (remoteTableFilter != null) {
            select.append(" AND c.tabname ");
            select.append(remoteTableFilter.toSQL());
        }
        // A blank or whitespace-only type counts as no type. A given type is added on top of the
        // fixed IN list, so a type outside V, T, N and A returns no rows.
        if (remoteTableType != null && remoteTableType.trim().length() > 0) {
            select.append(" AND t.type = '");
            select.append(remoteTableType.replace("'", "''"));
            select.append("'");

        }
        if (remoteColumnFilter != null) {
            select.append(" AND c.colname ");
            select.append(remoteColumnFilter.toSQL());
        }
        // ORDER BY uses the output aliases, so it sorts by the trimmed schema and the one-based
        // column number.
        if (orderResults) {
            select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
        }
        return select.toString();
    }

    /**
     * Every condition that is present ends with " AND ", and the closing 1=1 ends the chain. For
     * example, with only a table filter and no type, the query ends with: where tabname <filter>
     * AND type in ('A', 'N', 'T', 'V') AND 1=1.
     */
    protected String getQueryForGetTables(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType, boolean orderResults) {
        String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
        StringBuffer select = new StringBuffer();
        select.append("Select RTRIM(tabschema) as TABLE_SCHEMA, tabname as TABLE_NAME, ");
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
        if (remoteSchemaFilter != null) {
            select.append("RTRIM(tabschema) ");
            select.append(remoteSchemaFilter.toSQL());
            select.append(" AND ");
        }
        if (remoteTableFilter != null) {
            select.append("tabname ");
            select.append(remoteTableFilter.toSQL());
            select.append(" AND ");
        }
        // If there was a type specified use it, else use all supported table types
        if (remoteTableType != null && remoteTableType.trim().length() > 0) {
            // Unlike the columns query, a given type replaces the default list here instead of
            // narrowing it.
            select.append("type = '");
            select.append(remoteTableType.replace("'", "''"));
            select.append("' AND ");
        } else {
            select.append("type in ('A', 'N', 'T', 'V') AND ");
        }
        // This is so that if one of the filters was not used, the and does not cause the query to fail
        select.append("1=1");
        if (orderResults) {
            select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
        }
        return select.toString();
    }
    
    /**
     * <code>Query Schemas</code>
     */
    protected String getQueryForGetSchemas(String remoteServerType, String remoteServer, String remoteServerVersion, QueryFilter remoteSchemaFilter, boolean orderResults) {
        // Returns one row per SCHEMATA entry. The WHERE keyword is written only when a filter
        // exists, so no 1=1 placeholder is needed.
        String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_SCHEMA_TABLE);
        StringBuffer select = new StringBuffer();
        select.append("Select rtrim(SCHEMANAME) as SCHEMA_NAME, '");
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
            select.append(" where rtrim(SCHEMANAME) ");
            select.append(remoteSchemaFilter.toSQL());
        }
        if (orderResults) {
            select.append(" ORDER BY SCHEMA_NAME");
        }
        return select.toString();
    }
    protected String getRemoteCatalogSchema() {
        return CATALOG_SCHEMA;
    }


	/**
	 * Keeps only constraint types P, F and U. The type condition always ends the WHERE chain, so
	 * the filters before it end with " and " and no 1=1 is needed. There is no ordering parameter
	 * and no ORDER BY.
	 */
	protected String getQueryForGetConstraints(String remoteServerName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter) 
	{
		
		String nickname = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMN_TAB_CONST);
		StringBuffer select = new StringBuffer();
		select.append("Select rtrim(tabschema) as TABLE_SCHEMA, tabname as TABLE_NAME, constname as CONSTRAINT_NAME, ");
		select.append("TYPE, ENFORCED, REMARKS, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nickname);

		select.append(" where ");
		
		if(remoteSchemaFilter!=null)
		{
			select.append("rtrim(tabschema) ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		
		if(remoteTableFilter!=null)
		{
			select.append("tabname ");
			select.append(remoteTableFilter.toSQL());
			select.append(" and ");
		}

        select.append("type in ('P', 'F', 'U')");

		return select.toString();
	}
	/**
	 * Returns one row per key column from KEYCOLUSE, filtered by schema, table and constraint
	 * name. No constraint type is checked, so columns of every constraint that passes the filters
	 * are returned.
	 */
	protected String getQueryForGetConstraintColumnName(String remoteServerName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, QueryFilter remoteConstraintFilter) 
	{
		
		String nickname = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMN_KEYS);
		StringBuffer select = new StringBuffer();
		select.append("Select rtrim(tabschema) as TABLE_SCHEMA, tabname as TABLE_NAME, constname as CONSTRAINT_NAME, ");
		select.append("colname as COLUMN_NAME, '");
		select.append(escapeLiteral(remoteServerName));
		select.append("' as SERV_NAME from ");
        select.append("SYSTOOLS");
        select.append(".");
        select.append(nickname);

		select.append(" where ");
		
		if(remoteSchemaFilter!=null)
		{
			select.append("rtrim(tabschema) ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		
		if(remoteTableFilter!=null)
		{
			select.append("tabname ");
			select.append(remoteTableFilter.toSQL());
			select.append(" and ");
		}

		if(remoteConstraintFilter!=null)
		{
			select.append("constname ");
			select.append(remoteConstraintFilter.toSQL());
			select.append(" and ");
		}

		select.append("1=1");
		 
		return select.toString();
	}
	/**
	 * Renames the REFERENCES columns into FK_ and REF_ pairs. The referenced key name comes
	 * directly from REFKEYNAME, and the delete and update rules are returned as stored. The fk
	 * filter is matched against constname.
	 */
	protected String getQueryForGetFKUniqueConstraint(String serverName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter, QueryFilter remoteFKFilter)
	{
        
        String nickname = buildNicknameIdentifier(serverName, SYSTEM_REFERENCES);
		StringBuffer select = new StringBuffer();
		select.append("SELECT rtrim(TABSCHEMA) as FK_SCHEMA, TABNAME as FK_TABLE, CONSTNAME as FK_NAME, ");
		select.append("rtrim(REFTABSCHEMA) as REF_SCHEMA, REFTABNAME as REF_TABLE, REFKEYNAME as REF_KEYNAME, ");
		select.append("DELETERULE as ON_DELETE, UPDATERULE as ON_UPDATE, '");
		select.append(escapeLiteral(serverName));
		select.append("' as SERV_NAME FROM ");
		select.append("SYSTOOLS");
        select.append(".");
        select.append(nickname);
        
		select.append(" where ");
		
		if(remoteSchemaFilter!=null)
		{
			select.append("rtrim(tabschema) ");
			select.append(remoteSchemaFilter.toSQL());
			select.append(" and ");
		}
		
		if(remoteTableFilter!=null)
		{
			select.append("tabname ");
			select.append(remoteTableFilter.toSQL());
			select.append(" and ");
		}

		if(remoteFKFilter!=null)
		{
			select.append("constname ");
			select.append(remoteFKFilter.toSQL());
			select.append(" and ");
		}

		select.append("1=1");

        return select.toString();
	}


}
