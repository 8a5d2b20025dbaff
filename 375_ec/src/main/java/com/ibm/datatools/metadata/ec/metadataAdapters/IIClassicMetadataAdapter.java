/*
 * Supplies the catalog-specific pieces that CatalogMetadataAdapter asks for when it reads metadata
 * from an IIClassic source. These pieces are the remote catalog schema SYSIBM, which of the
 * SYSTABLES, SYSCOLUMNS, SYSINDEXES and SYSKEYS catalog tables each lookup needs, and the SQL text
 * for each lookup. Every query is built by string concatenation against nicknames in the SYSTOOLS
 * schema, whose identifiers come from the inherited buildNicknameIdentifier given the server name
 * and a catalog table name. The server name, type, version and table type are embedded as quoted
 * literals through escapeLiteral, while each QueryFilter contributes its own comparison text
 * through toSQL. Both foreign-key methods return null.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

/**
 * MetadataAdapter for IIClassic Enterprise Catalog.
 */
public class IIClassicMetadataAdapter extends CatalogMetadataAdapter {

    /**
     * Remote catalog schema returned by getRemoteCatalogSchema; the table-name constants below are
     * the catalog tables in it that the queries read through nicknames.
     */
    private static final String CATALOG_SCHEMA = "SYSIBM"; //$NON-NLS-1$
    private static final String SYSTEM_TABLE = "SYSTABLES"; //$NON-NLS-1$
    private static final String SYSTEM_COLUMNS = "SYSCOLUMNS"; //$NON-NLS-1$
    private static final String SYSTEM_INDEXES = "SYSINDEXES"; //$NON-NLS-1$
    private static final String SYSTEM_KEYS = "SYSKEYS"; //$NON-NLS-1$
    
    public IIClassicMetadataAdapter() {
        super();
    }

    /**
     * Display string reported through IMetadataAdapter.getAdapterType.
     */
    public String getAdapterType() {
        return "IIClassic Adapter"; //$NON-NLS-1$
    }    
    
    protected String getRemoteCatalogSchema() {
        return CATALOG_SCHEMA;
    }
    
    /**
     * Lists both SYSTABLES and SYSCOLUMNS because getQueryForGetColumns joins the nicknames of
     * these two tables, so the list and that query must stay in step.
     */
    protected List buildRemoteTableListForGetColumns() {            
        return Arrays.asList(new String[] {  
                        SYSTEM_TABLE,
                        SYSTEM_COLUMNS
                    });
    }
    
    protected List buildRemoteTableListForGetTables() {
        return Arrays.asList(new String[] {  
                        SYSTEM_TABLE
                    });
    }
    
    protected List buildRemoteTableListForGetSchemas() {

        return Arrays.asList(new String[] {  
                        SYSTEM_TABLE
                    });
    }
    
    protected List buildRemoteTableListForGetConstraints() {

        return Arrays.asList(new String[] {  
                        SYSTEM_INDEXES
                    });
    }
    
    /**
     * SYSINDEXES supplies the constraint and SYSKEYS supplies its columns, matching the two
     * nicknames joined in getQueryForGetConstraintColumnName.
     */
    protected List buildRemoteTableListForGetConstraintColumnName() {

        return Arrays.asList(new String[] {
                        SYSTEM_INDEXES, 
                        SYSTEM_KEYS
                    });
    }
    
    /**
     * No catalog tables are listed for the foreign-key lookup; the method returns null rather than
     * an empty list, as getQueryForGetFKUniqueConstraint also does.
     */
    protected List buildRemoteTableListForGetFKUniqueConstraint() {

        return null;
    }

    // doubles single quotes so the value can be embedded in an SQL string literal
    private static String escapeLiteral(String value) {
        // For example A'B becomes A''B. A null value is passed through unchanged, and
        // StringBuffer.append then writes the four characters null between the quotes.
        return value == null ? null : value.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Builds a join of the SYSCOLUMNS nickname (alias c) with the SYSTABLES nickname (alias t) so
     * that each column row also carries its table's type; the server name, type and version are
     * repeated on every row as constant string columns.
     */
    protected String getQueryForGetColumns(String remoteServerType, String remoteServer, String remoteServerVersion,
                                        QueryFilter remoteSchemaFilter, 
                                        QueryFilter remoteTableFilter, 
                                        String remoteTableType, 
                                        QueryFilter remoteColumnFilter,
                                        boolean orderResults) {
        // build up the nickname identifiers for the SYSCOLUMNS and SYSTABLES catalog views
        String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
        String nicknameTables = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
        
        StringBuffer select = new StringBuffer();
        select.append("Select c.name as COLUMN_NAME, RTRIM(c.coltype) as DATA_TYPE, "); //$NON-NLS-1$
        select.append("c.length as COLUMN_SIZE, c.scale as COLUMN_SCALE, "); //$NON-NLS-1$
        select.append("RTRIM(c.tbcreator) as TABLE_SCHEMA, "); //$NON-NLS-1$
        select.append("c.tbname as TABLE_NAME, t.type as TABLE_TYPE, "); //$NON-NLS-1$
        select.append("c.nulls as NULLABLE, "); //$NON-NLS-1$
        // DATA_DEFAULT is always an empty string literal here; the quote opened at the end of this
        // text is closed after the escaped server name.
        select.append("'' as DATA_DEFAULT, c.colno as COLUMN_NUMBER, '");    //$NON-NLS-1$
        select.append(escapeLiteral(remoteServer));
        select.append("' as SERV_NAME, '");    //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerType));
        select.append("' as SERV_TYPE, '");    //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerVersion));
        select.append("' as SERV_VERSION, c.remarks from ");    //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nicknameColumns);
        select.append(" as c, "); //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nicknameTables);
        select.append(" as t ");        //$NON-NLS-1$
        // The join condition always starts the WHERE clause, so every later filter can begin with
        // AND without checking whether a clause already exists.
        select.append("WHERE c.tbcreator = t.creator AND c.tbname = t.name"); //$NON-NLS-1$
        
        // apply filter for schema
        if (remoteSchemaFilter != null) {
            // The filter is compared against the trimmed creator, matching the trimmed
            // TABLE_SCHEMA that is returned, so a creator stored with trailing blanks still
            // matches a filter written without them.
            select.append(" AND RTRIM(c.tbcreator) ");    //$NON-NLS-1$
            // The toSQL text is appended straight after the column expression and a space, so it
            // must supply its own operator and operand.
            select.append(remoteSchemaFilter.toSQL());
        }
        
        // apply filter for table name
        if (remoteTableFilter != null) {
            select.append(" AND c.tbname ");    //$NON-NLS-1$
            select.append(remoteTableFilter.toSQL());
        }
        
        // apply filter for table type
        if (remoteTableType != null && remoteTableType.trim().length() > 0) {    
            select.append(" AND t.type = '");  //$NON-NLS-1$
            select.append(escapeLiteral(remoteTableType));
            select.append("'");  //$NON-NLS-1$
        }

        // apply filter for column name
        if (remoteColumnFilter != null) {    
            select.append(" AND c.name ");  //$NON-NLS-1$
            select.append(remoteColumnFilter.toSQL());
        }
        
        if (orderResults) {
            // Orders by the select aliases, so within each schema and table the columns come back
            // in colno order.
            select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");     //$NON-NLS-1$
        }
        
        return select.toString();  
    }


    /**
     * Reads only the SYSTABLES nickname; unlike the column query, it opens the WHERE clause at
     * once and lets each optional condition end with AND.
     */
    protected String getQueryForGetTables(String remoteServerType, String remoteServer, String remoteServerVersion, 
                                            QueryFilter remoteSchemaFilter, 
                                            QueryFilter remoteTableFilter, 
                                            String remoteTableType,
                                            boolean orderResults) {
        
        // build up the nickname identifier for the SYSTABLES catalog view
        String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
                
        StringBuffer select = new StringBuffer();
        select.append("Select RTRIM(creator) as TABLE_SCHEMA, name as TABLE_NAME, "); //$NON-NLS-1$
        select.append("type as TABLE_TYPE, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServer));
        select.append("' as SERV_NAME, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerType));
        select.append("' as SERV_TYPE, '");  //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerVersion));
        select.append("' as SERV_VERSION, remarks from "); //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nickname);
        select.append(" where ");  //$NON-NLS-1$

        // apply filter for schema
        if (remoteSchemaFilter != null) {
            select.append("RTRIM(creator) ");   //$NON-NLS-1$
            select.append(remoteSchemaFilter.toSQL());
            select.append(" AND "); //$NON-NLS-1$
        }
        
        // apply filter for table name
        if (remoteTableFilter != null) {    
            select.append("name ");   //$NON-NLS-1$
            select.append(remoteTableFilter.toSQL());
            select.append(" AND "); //$NON-NLS-1$
        }

        // apply filter for table type
        if (remoteTableType != null && remoteTableType.trim().length() > 0) {    
            select.append("type = '"); //$NON-NLS-1$
            select.append(escapeLiteral(remoteTableType));
            select.append("' AND "); //$NON-NLS-1$
        }
        else {
            // Without an explicit type the query is limited to types A, T and V rather than
            // returning every SYSTABLES row; the column query has no such default.
            select.append("type in ('A', 'T', 'V') AND ");
        }
        
        // 1=1 closes the trailing AND left by the last condition. With no filters and no type, the
        // clause reads where type in ('A', 'T', 'V') AND 1=1.
        select.append( "1=1");     //$NON-NLS-1$
        
        if (orderResults) {
            select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");     //$NON-NLS-1$
        }
        
        return select.toString();
    }

    
    /**
     * Uses distinct because SYSTABLES holds one row per table, so a creator that owns many tables
     * would otherwise repeat; the trimmed creator is what is deduplicated.
     */
    protected String getQueryForGetSchemas(String remoteServerType, String remoteServer, String remoteServerVersion, 
                                        QueryFilter remoteSchemaFilter, 
                                        boolean orderResults ) {
        
        // build up the nickname identifier for the SYSTABLES catalog view
        String nickname = buildNicknameIdentifier(remoteServer, SYSTEM_TABLE);
        
        StringBuffer select = new StringBuffer();
        select.append("Select distinct RTRIM(creator) as SCHEMA_NAME, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServer));
        select.append("' as SERV_NAME, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerType));
        select.append("' as SERV_TYPE, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerVersion));
        select.append("' as SERV_VERSION from ");    //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nickname);

        // apply filter for schema
        if (remoteSchemaFilter != null) {
            // The WHERE keyword is written only when a schema filter exists, since no other
            // condition follows; with a null filter the query has no WHERE clause at all.
            select.append(" where RTRIM(creator) ");    //$NON-NLS-1$
            select.append(remoteSchemaFilter.toSQL());
        }
        
        if (orderResults) {
            select.append(" ORDER BY SCHEMA_NAME");     //$NON-NLS-1$
        }
                
        return select.toString();
    }
    
    
    /**
     * Reads only SYSINDEXES and keeps rows whose uniqueRule is P or U, returning that rule as
     * TYPE; ENFORCED and REMARKS are empty string literals, and only the server name is embedded.
     */
    protected String getQueryForGetConstraints(String remoteServerName, 
                                               QueryFilter remoteSchemaFilter, 
                                               QueryFilter remoteTableFilter) { 
        
        // build up the nickname identifier for the SYSINDEXES catalog view
        String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
        
        StringBuffer select = new StringBuffer();
        select.append("select RTRIM(creator) as TABLE_SCHEMA, tbname as TABLE_NAME, "); //$NON-NLS-1$
        select.append("name as CONSTRAINT_NAME, uniqueRule as TYPE, '' as ENFORCED, '' as REMARKS, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerName));
        select.append("' as SERV_NAME from ");    //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nicknameIndexes);
        select.append(" where uniqueRule in ('P', 'U')"); //$NON-NLS-1$
        
        // apply filter for schema
        if (remoteSchemaFilter != null) {
            select.append(" and RTRIM(creator) ");    //$NON-NLS-1$
            select.append(remoteSchemaFilter.toSQL());
        }
        
        // apply filter for table name
        if (remoteTableFilter != null) {
            select.append(" and tbname ");    //$NON-NLS-1$
            select.append(remoteTableFilter.toSQL());            
        }
        
        return select.toString();
    }
    
    
    /**
     * Joins SYSKEYS (k) to SYSINDEXES (i) on index creator and name, giving one row per key column
     * of each index whose uniqueRule is P or U; the schema, table and constraint filters all apply
     * to the index side.
     */
    protected String getQueryForGetConstraintColumnName(String remoteServerName, 
                                                        QueryFilter remoteSchemaFilter, 
                                                        QueryFilter remoteTableFilter,
                                                        QueryFilter remoteConstraintFilter) { 
        
        // build up the nickname identifier for the SYSINDEXES catalog view
        String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
        
        // build up the nickname identifier for the SYSKEYS catalog view
        String nicknameKeys = buildNicknameIdentifier(remoteServerName, SYSTEM_KEYS);
        
        StringBuffer select = new StringBuffer();
        select.append("select RTRIM(i.creator) as TABLE_SCHEMA, i.tbname as TABLE_NAME, "); //$NON-NLS-1$
        select.append("i.name as CONSTRAINT_NAME, k.colname as COLUMN_NAME, '"); //$NON-NLS-1$
        select.append(escapeLiteral(remoteServerName));
        select.append("' as SERV_NAME from ");    //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nicknameKeys);
        select.append(" as k, ");    //$NON-NLS-1$
        select.append("SYSTOOLS"); //$NON-NLS-1$
        select.append(".");    //$NON-NLS-1$
        select.append(nicknameIndexes);
        select.append(" as i");    //$NON-NLS-1$
        
        select.append(" where i.uniqueRule in ('P', 'U')"); //$NON-NLS-1$
        // Both join conditions are needed because index names are matched together with their
        // creator, so two indexes of the same name under different creators stay separate.
        select.append(" and i.creator = k.ixcreator");	 //$NON-NLS-1$
        select.append(" and i.name = k.ixname");	 //$NON-NLS-1$
                
        // apply filter for schema
        if (remoteSchemaFilter != null) {
            select.append(" and RTRIM(i.creator) ");    //$NON-NLS-1$
            select.append(remoteSchemaFilter.toSQL());
        }
        
        // apply filter for table name
        if (remoteTableFilter != null) {
            select.append(" and i.tbname ");    //$NON-NLS-1$
            select.append(remoteTableFilter.toSQL());            
        }
         
        // apply filter for constraint name
        if (remoteConstraintFilter != null) {
            select.append(" and i.name ");    //$NON-NLS-1$
            select.append(remoteConstraintFilter.toSQL());            
        }
        
        return select.toString();
    }

    /**
     * Returns null, as buildRemoteTableListForGetFKUniqueConstraint does, so no foreign-key query
     * text is produced for this source.
     */
    protected String getQueryForGetFKUniqueConstraint(String serverName, 
                                                      QueryFilter remoteSchemaFilter,
                                                      QueryFilter remoteTableFilter,
                                                      QueryFilter remoteFKFilter) { 
        return null;
    }
    
}
