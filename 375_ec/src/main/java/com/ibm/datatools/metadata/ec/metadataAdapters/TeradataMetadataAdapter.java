package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

/**
 * The TeradataMetadataAdapter is used to get metadata from a Teradata RDBMS. This adapter accesses
 * a combination of system tables from the Teradata DBC system schema.
 */
public class TeradataMetadataAdapter extends CatalogMetadataAdapter {

  /**
   * DBC is the schema holding the remote system tables named below.
   */
  private static final String CATALOG_SCHEMA = "DBC";

  private static final String SYSTEM_SCHEMA_TABLE = "Databases";

  private static final String SYSTEM_TABLE = "Tables";

  private static final String SYSTEM_COLUMNS = "Columns";

  private static final String SYSTEM_INDICES = "Indices";

  private static final String SYSTEM_CHILDREN = "All_RI_Children";

  /**
   * Teradata Adapter returns hardcoded adapterType.
   *
   * @return "Teradata Adapter".
   */

  public String getAdapterType() {
    // This fixed string identifies the adapter and does not vary with the server or its version.
    return "Teradata Adapter";
  }

  /**
   * Builds local DB2 table to remote Teradata table-list map getColumns related data
   *
   * Override method from super class.
   *
   *
   * @return the Teradata remote system table-list to be used for getColumns.
   */
  protected List buildRemoteTableListForGetColumns() {
    // The order of the returned list matches the order in which the nicknames are referenced in
    // getQueryForGetColumns. The lists below follow the same pattern for their queries.
    return Arrays.asList(new String[] {
        SYSTEM_TABLE,
        SYSTEM_COLUMNS
    });
  }

  /**
   * Builds local DB2 table to remote Teradata table-list map getTables related data
   *
   * Override method from super class.
   *
   *
   * @return the Teradata remote system table-list to be used for getTables.
   */
  protected List buildRemoteTableListForGetTables() {
    return Arrays.asList(new String[] {
      SYSTEM_TABLE
    });
  }

  /**
   * Builds local DB2 table to remote Teradata table-list map getSchemas related data
   *
   * Override method from super class.
   *
   *
   * @return the Teradata remote system table-list to be used for getSchemas.
   */
  protected List buildRemoteTableListForGetSchemas() {
    return Arrays.asList(new String[] {
      SYSTEM_SCHEMA_TABLE
    });
  }

  /**
   * Builds local DB2 table to remote Teradata table-list map getConstraints related data
   *
   * Override method from super class.
   *
   *
   * @return the Teradata remote system table-list to be used for getConstraints.
   */
  protected List buildRemoteTableListForGetConstraints() {
    // The constraint queries read both the Indices and All_RI_Children nicknames, so both must be
    // listed.
    return Arrays.asList(new String[] {
      SYSTEM_INDICES,
      SYSTEM_CHILDREN
    });
  }

  /**
   * Builds local DB2 table to remote Teradata table-list map getConstraintColumnName related data
   *
   * Override method from super class.
   *
   *
   * @return the Teradata remote system table-list to be used for getConstraintColumnName.
   */
  protected List buildRemoteTableListForGetConstraintColumnName() {
    return Arrays.asList(new String[] {
      SYSTEM_INDICES,
      SYSTEM_CHILDREN
    });
  }

  /**
   * Builds local DB2 table to remote Teradata table-list map getFKUniqueConstraint related data
   *
   * Override method from super class.
   *
   *
   * @return the Teradata remote system table-list to be used for getFKUniqueConstraint.
   */
  protected List buildRemoteTableListForGetFKUniqueConstraint() {
    return Arrays.asList(new String[] {
      SYSTEM_INDICES,
      SYSTEM_CHILDREN
    });
    }

  /** Generates the Native SQL query string for getColumns related data.
   * Override method from super class.
   * @param remoteServerType   the remote server type
   * @param remoteServerName  the remote server name
   * @param remoteSchemaFilter  Schema filter QueryFilter
   * @param remoteTableFilter    Table filter QueryFilter
   * @param remoteTableType  null or "" if table type filter not used, otherwise the tableKind to match
   * @param remoteServerVersion the remote server version
   * @param remoteColumnFilter  Column filter QueryFilter
   * @param orderResults  whether the query should have the ORDER BY in
   * @return the Native SQL query String for getColumns.
   */
  protected String getQueryForGetColumns(String remoteServerType,
                                         String remoteServerName,
                                         String remoteServerVersion,
                                         QueryFilter remoteSchemaFilter,
                                         QueryFilter remoteTableFilter,
                                         String remoteTableType,
                                         QueryFilter remoteColumnFilter,
                                         boolean orderResults)
  {
    // Both system tables are read through nicknames under the SYSTOOLS schema built for this
    // server, not through the remote catalog directly.
    String columnNN = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMNS);
    String tableNN = buildNicknameIdentifier(remoteServerName, SYSTEM_TABLE);
    StringBuffer select = new StringBuffer();
    select.append("Select RTRIM(c.columnName) as COLUMN_NAME, ");
    //this case is to map teradata column type string and TD assigned 2-char abbr to
    //teradata supported datatypes
    select.append("CASE c.columnType ");
    select.append("when 'AT' then 'TIME' ");
    select.append("when 'BF' then 'BYTE' ");
    select.append("when 'BV' then 'VARBYTE' ");
    select.append("when 'CF' then 'CHAR' ");
    select.append("when 'CV' then 'VARCHAR' ");
    select.append("when 'D' then 'DECIMAL' ");
    select.append("when 'DA' then 'DATE' ");
    select.append("when 'DH' then 'INTERVAL DAY TO HOUR' ");
    select.append("when 'DM' then 'INTERVAL DAY TO MINUTE' ");
    select.append("when 'DS' then 'INTERVAL DAY TO SECOND' ");
    select.append("when 'DY' then 'INTERVAL DAY' ");
    select.append("when 'F' then 'FLOAT' ");
    select.append("when 'GF' then 'GRAPHIC' ");
    select.append("when 'GV' then 'VARGRAPHIC' ");
    select.append("when 'HM' then 'INTERVAL HOUR TO MINUTE' ");
    select.append("when 'HR' then 'INTERVAL HOUR' ");
    select.append("when 'HS' then 'INTERVAL HOUR TO SECOND' ");
    select.append("when 'I' then 'INTEGER' ");
    select.append("when 'I1' then 'BYTEINT' ");
    select.append("when 'I2' then 'SMALLINT' ");
    select.append("when 'I8' then 'BIGINT' ");
    select.append("when 'MI' then 'INTERVAL MINUTE' ");
    select.append("when 'MO' then 'INTERVAL MONTH' ");
    select.append("when 'MS' then 'INTERVAL MINUTE TO SECOND' ");
    select.append("when 'SC' then 'INTERVAL SECOND' ");
    select.append("when 'SZ' then 'TIMESTAMP WITH TIME ZONE' ");
    select.append("when 'TS' then 'TIMESTAMP' ");
    select.append("when 'TZ' then 'TIME WITH TIME ZONE' ");
    select.append("when 'YM' then 'INTERVAL YEAR TO MONTH' ");
    select.append("when 'YR' then 'INTERVAL YEAR' ");
    // An abbreviation not listed in the CASE is passed through unchanged. Such a column reports
    // the raw columnType code as its DATA_TYPE instead of failing.
    select.append("else c.columnType ");
    select.append("END as DATA_TYPE, ");
    // Decimal columns report their total digits as the size, and every other column reports
    // columnLength. COLUMN_SCALE comes straight from DecimalFractionalDigits and may be null for
    // non-decimal columns.
    select.append("CASE when c.DecimalTotalDigits is null then c.columnLength ");
    select.append("else c.DecimalTotalDigits END as COLUMN_SIZE, ");
    select.append("c.DecimalFractionalDigits as COLUMN_SCALE, ");
    select.append("RTRIM(c.databaseName) as TABLE_SCHEMA, ");
    select.append("RTRIM(c.tableName) as TABLE_NAME, t.tableKind as TABLE_TYPE, ");
    select.append("c.nullable as NULLABLE, ");
    // The literal opened here is closed by the "' as" at the start of the next append. The server
    // name, type and version are inserted as SQL string literals without quote escaping.
    select.append("c.defaultValue as DATA_DEFAULT, c.columnId as COLUMN_NUMBER, '");
    select.append(remoteServerName).append("' as SERV_NAME, '");
    select.append(remoteServerType).append("' as SERV_TYPE, '");
    select.append(remoteServerVersion).append("' as SERV_VERSION, ");
    select.append("c.commentString as REMARKS from ");
    select.append("SYSTOOLS").append(".").append(columnNN).append(" as c, ");
    select.append("SYSTOOLS").append(".").append(tableNN).append(" as t ");
    // The join on both databaseName and tableName attaches each column to its own table's
    // tableKind. A join on the name alone would mix up same-named tables from different databases.
    select.append("WHERE t.databaseName = c.databaseName AND t.tableName = c.tableName");
    if (remoteSchemaFilter != null) {
      // Catalog names are padded, so each filter is compared against the RTRIM'd value. This lets
      // filter values match without trailing blanks.
      select.append(" AND RTRIM(c.databaseName) ").append(remoteSchemaFilter.toSQL());
    }
    if (remoteTableFilter != null) {
      select.append(" AND RTRIM(c.tableName) ").append(remoteTableFilter.toSQL());
    }
    if (remoteTableType != null && remoteTableType.trim().length() > 0) {
      // quotes are doubled so the value stays inside the SQL literal
      select.append(" AND t.tableKind = '").append(remoteTableType.replace("'", "''")).append("'");
    }
    if (remoteColumnFilter != null) {
      select.append(" AND RTRIM(c.columnName) ").append(remoteColumnFilter.toSQL());
    }
    //Order the Result
    if (orderResults) select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
    return select.toString();
  }

  /** Generates the Native SQL query string for getTables related data.
   * Override method from super class.
   * @param remoteServerType  the remote server type
   * @param remoteServerName  the remote server name
   * @param remoteSchemaFilter Schema filter QueryFilter
   * @param remoteTableFilter    Table filter QueryFilter
   * @param remoteTableType  null or "" for tables and views, otherwise the tableKind to match
   * @param remoteServerVersion the remote server version
   * @param orderResults  whether the query should have the ORDER BY in
   * @return the Native SQL query String for getTables.
   */
  protected String getQueryForGetTables(String remoteServerType,
                                        String remoteServerName,
                                        String remoteServerVersion,
                                        QueryFilter remoteSchemaFilter,
                                        QueryFilter remoteTableFilter,
                                        String remoteTableType,
                                        boolean orderResults)
  {
    String tableNN = buildNicknameIdentifier(remoteServerName, SYSTEM_TABLE);
    StringBuffer select = new StringBuffer();
    select.append("Select RTRIM(databaseName) as TABLE_SCHEMA, ");
    select.append("RTRIM(tableName) as TABLE_NAME, ");
    select.append("tableKind as TABLE_TYPE, '");
    select.append(remoteServerName).append("' as SERV_NAME, '");
    select.append(remoteServerType).append("' as SERV_TYPE, '");
    select.append(remoteServerVersion).append("' as SERV_VERSION, ");
    select.append("commentString as REMARKS from ").append("SYSTOOLS").append(".");
    select.append(tableNN).append(" where ");
    if (remoteSchemaFilter != null) {
        select.append("RTRIM(databaseName) ").append(remoteSchemaFilter.toSQL());
        select.append(" AND ");
    }
    if (remoteTableFilter != null) {
        select.append("RTRIM(tableName) ").append(remoteTableFilter.toSQL());
        select.append(" AND ");
    }
    if (remoteTableType != null && remoteTableType.trim().length() > 0) {
        // quotes are doubled so the value stays inside the SQL literal
        select.append("tableKind = '").append(remoteTableType.replace("'", "''")).append("' AND ");
    }
    else {
        // When no table kind is given, the result is limited to kinds 'T' and 'V'. Other kinds in
        // the Tables catalog are never returned unless the caller names them.
        // getQueryForGetColumns applies no such default.
        select.append("tableKind in ('T', 'V') AND ");
    }
    // Every optional filter above ends with " AND ", so this constant predicate closes the WHERE
    // clause. It keeps the SQL valid when no filter is given, and it keeps it valid when only the
    // table-kind clause was added.
    select.append("1=1");
    //Order the Result
    if (orderResults) select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
    return select.toString();
  }

  /** Generates the Native SQL query string for getSchemas related data.
   * Override method from super class.
   * @param remoteServerType  the remote server type
   * @param remoteServerName  the remote server name
   * @param remoteSchemaFilter Schema filter QueryFilter
   * @param remoteServerVersion the remote server version
   * @param orderResults  whether the query should have the ORDER BY in
   * @return the Native SQL query String for getSchemas.
   */
  protected String getQueryForGetSchemas(String remoteServerType,
                                         String remoteServerName,
                                         String remoteServerVersion,
                                         QueryFilter remoteSchemaFilter,
                                         boolean orderResults)
  {
    String tableNN = buildNicknameIdentifier(remoteServerName, SYSTEM_SCHEMA_TABLE);
    StringBuffer select = new StringBuffer();
    select.append("Select RTRIM(databaseName) as SCHEMA_NAME, '");
    select.append(remoteServerName).append("' as SERV_NAME, '");
    select.append(remoteServerType).append("' as SERV_TYPE, '");
    select.append(remoteServerVersion).append("' as SERV_VERSION from ");
    select.append("SYSTOOLS").append(".").append(tableNN);
    if (remoteSchemaFilter != null) {
        select.append(" where RTRIM(databaseName) ").append(remoteSchemaFilter.toSQL());
    }
    //Order the Result
    if (orderResults) select.append(" ORDER BY SCHEMA_NAME");
    return select.toString();
  }

  /**
   * Return the Remote Catalog Schema.
   * Override method from super class.
   * @return String
   */
  protected String getRemoteCatalogSchema() {
      // DBC is the schema the Teradata system tables in this adapter live in.
      return CATALOG_SCHEMA;
  }

  /**
   * Builds the Native SQL query String for set of all constraints related data.
   * Override method from super class.
   * @param remoteServerName  the Teradata server name
   * @param remoteSchemaFilter Schema filter QueryFilter
   * @param remoteTableFilter TABLE filter QueryFilter
   *
   * @return Native SQL query String for getConstraint
   */
  protected String getQueryForGetConstraints(String remoteServerName,
                                             QueryFilter remoteSchemaFilter,
                                             QueryFilter remoteTableFilter)
  {
    String indNickname = buildNicknameIdentifier(remoteServerName, SYSTEM_INDICES);
    String riNickname = buildNicknameIdentifier(remoteServerName, SYSTEM_CHILDREN);
    StringBuffer select = new StringBuffer();
    select.append("select RTRIM(databaseName) as TABLE_SCHEMA, RTRIM(tableName) as TABLE_NAME, ");
    select.append("RTRIM(CHAR(indexNumber)) as CONSTRAINT_NAME, ");
    // Any unique index whose IndexType is not 'U' is reported as a primary key 'P'. A future index
    // type would therefore be labelled 'P' unless this CASE is extended.
    select.append("CASE when IndexType = 'U' then 'U' else 'P' END as TYPE, ");
    select.append("'' as ENFORCED, '' as REMARKS, '");
    select.append(remoteServerName).append("' as SERV_NAME from ");
    select.append("SYSTOOLS").append(".").append(indNickname);
    //unique indices with index number up to 4
    select.append(" where");
    select.append(" UniqueFlag = 'Y'");
    // The same UniqueFlag and indexNumber limit is used in getQueryForGetConstraintColumnName. If
    // the two queries drift apart, constraints and their column lists would no longer match.
    select.append(" and indexNumber <= 4");
    if (remoteSchemaFilter != null) {
      select.append(" and RTRIM(databaseName) ").append(remoteSchemaFilter.toSQL());
    }
    if (remoteTableFilter != null) {
      select.append(" and RTRIM(tableName) ").append(remoteTableFilter.toSQL());
    }

    //now get the foreign keys
    select.append(" union ");
    select.append("select RTRIM(ChildDB) as TABLE_SCHEMA, RTRIM(ChildTable) as TABLE_NAME, ");
    select.append("RTRIM(CHAR(indexId)) as CONSTRAINT_NAME, 'F' as TYPE, '' as ENFORCED, '' as REMARKS, '");
    select.append(remoteServerName).append("' as SERV_NAME from ");
    select.append("SYSTOOLS").append(".").append(riNickname);
    select.append(" where ");
    if (remoteSchemaFilter != null) {
      select.append("RTRIM(ChildDB) ").append(remoteSchemaFilter.toSQL());
      select.append(" and ");
    }
    if (remoteTableFilter != null) {
      select.append("RTRIM(ChildTable) ").append(remoteTableFilter.toSQL());
      select.append(" and ");
    }
    // Every optional filter in the foreign-key branch ends with " and ", so this constant closes
    // that branch's WHERE clause. With no filters, the branch selects every row of the
    // referential-integrity nickname.
    select.append("1=1");
    return select.toString();
  }

  /**
   * Builds the Native SQL query String for set of all constraint Column Name related data.
   * Override method from super class.
   * @param remoteServerName  the Teradata server name
   * @param remoteSchemaFilter Schema filter QueryFilter
   * @param remoteTableFilter  TABLE filter QueryFilter
   * @param remoteConstraintFilter  CONSTRAINT filter QueryFilter
   *
   * @return Native SQL query String for getConstraintColumnName
   */
  protected String getQueryForGetConstraintColumnName(String remoteServerName,
                                                      QueryFilter remoteSchemaFilter,
                                                      QueryFilter remoteTableFilter,
                                                      QueryFilter remoteConstraintFilter)
  {
    String indNickname = buildNicknameIdentifier(remoteServerName, SYSTEM_INDICES);
    String riNickname = buildNicknameIdentifier(remoteServerName, SYSTEM_CHILDREN);
    StringBuffer select = new StringBuffer();
    select.append("select RTRIM(databaseName) as TABLE_SCHEMA, RTRIM(tableName) as TABLE_NAME, ");
    select.append("RTRIM(CHAR(indexNumber)) as CONSTRAINT_NAME, ");
    select.append("RTRIM(columnName) as COLUMN_NAME, '");
    select.append(remoteServerName).append("' as SERV_NAME from ");
    select.append("SYSTOOLS").append(".").append(indNickname);
    //unique indices with index number up to 4
    select.append(" where");
    select.append(" UniqueFlag = 'Y'");
    // This must stay identical to the filter in getQueryForGetConstraints, so that every
    // constraint name listed there has its columns here.
    select.append(" and indexNumber <= 4");
    if (remoteSchemaFilter != null) {
      select.append(" and RTRIM(databaseName) ").append(remoteSchemaFilter.toSQL());
    }
    if (remoteTableFilter != null) {
      select.append(" and RTRIM(tableName) ").append(remoteTableFilter.toSQL());
    }
    if (remoteConstraintFilter != null) {
      // The constraint filter is matched against the index number rendered as trimmed text. A
      // filter value like "1" matches the same string that CONSTRAINT_NAME exposes. The
      // foreign-key branch below uses IndexId in the same way.
      select.append(" and RTRIM(CHAR(indexNumber)) ").append(remoteConstraintFilter.toSQL());
    }


    //now get the foreign keys
    select.append(" union ");
    select.append("select RTRIM(ChildDB) as TABLE_SCHEMA, RTRIM(ChildTable) as TABLE_NAME, ");
    select.append("RTRIM(CHAR(IndexId)) as CONSTRAINT_NAME, ");
    select.append("RTRIM(ChildKeyColumn) as COLUMN_NAME, '");
    select.append(remoteServerName).append("' as SERV_NAME from ");
    select.append("SYSTOOLS").append(".").append(riNickname);
    select.append(" where ");
    if (remoteSchemaFilter != null) {
      select.append("RTRIM(ChildDB) ").append(remoteSchemaFilter.toSQL());
      select.append(" and ");
    }
    if (remoteTableFilter != null) {
      select.append("RTRIM(ChildTable) ").append(remoteTableFilter.toSQL());
      select.append(" and ");
    }
    if (remoteConstraintFilter != null) {
      select.append("RTRIM(CHAR(IndexId)) ").append(remoteConstraintFilter.toSQL());
      select.append(" and ");
    }
    // This constant closes the foreign-key branch's WHERE clause after any trailing " and ".
    // Without it, a query with filters would end in a dangling "and", and a query without filters
    // would end in a bare "where".
    select.append("1=1");
    return select.toString();
  }

  /**
   *  Builds the Native SQL query string for FKUniqueConstraint related data.
   *  Override method from super class.
   *  @param serverName  the Teradata server name
   *  @param remoteSchemaFilter Schema filter QueryFilter
   *  @param remoteTableFilter  TABLE filter QueryFilter
   *  @param remoteFKFilter FK filter QueryFilter
   *
   * @return  Native SQL query String for getFKUniqueConstraint
   */
  protected String getQueryForGetFKUniqueConstraint(String serverName,
                                                    QueryFilter remoteSchemaFilter,
                                                    QueryFilter remoteTableFilter,
                                                    QueryFilter remoteFKFilter)
  {
    String indNickname = buildNicknameIdentifier(serverName, SYSTEM_INDICES);
    String riNickname = buildNicknameIdentifier(serverName, SYSTEM_CHILDREN);
    StringBuffer select = new StringBuffer();
    select.append("select RTRIM(c.childDB) as FK_SCHEMA, ");
    select.append("RTRIM(c.childTable) as FK_TABLE, ");
    select.append("RTRIM(CHAR(c.indexID)) as FK_NAME, ");
    select.append("RTRIM(c.parentDB) as REF_SCHEMA, ");
    select.append("RTRIM(c.parentTable) as REF_TABLE, ");
    select.append("RTRIM(CHAR(i.indexNumber)) as REF_KEYNAME, ");
    select.append("'' as ON_DELETE, '' as ON_UPDATE, '");
    select.append(serverName).append("' as SERV_NAME from ");
    select.append("SYSTOOLS").append(".").append(indNickname).append(" as i, ");
    select.append("SYSTOOLS").append(".").append(riNickname).append(" as c ");
    // The filters end in " and ", so the join predicates that follow always close the WHERE
    // clause. This means no "1=1" terminator is needed here.
    select.append("where ");
    //add filters here
    if (remoteSchemaFilter != null) {
      select.append("RTRIM(c.childDB) ").append(remoteSchemaFilter.toSQL());
      select.append(" and ");
    }
    if (remoteTableFilter != null) {
      select.append("RTRIM(c.childTable) ").append(remoteTableFilter.toSQL());
      select.append(" and ");
    }
    if (remoteFKFilter != null) {
      // The FK filter compares the trimmed text of c.indexId, which is the same form exposed as
      // FK_NAME.
      select.append("RTRIM(CHAR(c.indexId)) ").append(remoteFKFilter.toSQL());
      select.append(" and ");
    }

    //now the joins
    select.append("i.UniqueFlag = 'Y' AND i.indexNumber <= 4 AND ");
    select.append("i.databaseName = c.parentDB AND ");
    select.append("i.tableName = c.parentTable AND ");
    select.append("i.columnName = c.parentKeyColumn");
    return select.toString();
  }
}
