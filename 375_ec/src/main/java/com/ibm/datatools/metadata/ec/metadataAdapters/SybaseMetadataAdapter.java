/*
 * Builds SQL text that reads a Sybase server's system catalog tables (sysobjects, sysusers,
 * syscolumns, sysindexes and others) for the column, table, schema, constraint, constraint-column
 * and foreign-key lookups of the catalog adapter. Each buildRemoteTableListFor... method names the
 * catalog tables a lookup needs. Most queries resolve each table with buildNicknameIdentifier for
 * the given server and read it through the SYSTOOLS schema. Optional QueryFilter arguments become
 * extra predicates on the matching name column, with toSQL supplying the operator and operand.
 * Caller strings such as server name, type, version and table type are embedded as quoted literals
 * after escapeLiteral doubles their single quotes. No state is kept between calls, and each call
 * returns a newly built string.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

/**
 * This MetadataAdapter builds the metadata queries for a Sybase remote source, reading the Sybase catalog tables
 * through their nicknames.
 * 
 */
public class SybaseMetadataAdapter extends CatalogMetadataAdapter
{
  /**
   * Owner of the remote catalog tables. getRemoteCatalogSchema returns it, and the direct
   * index_col branch of the constraint-column query writes it as the quoted qualifier.
   */
  private static final String CATALOG_SCHEMA = "dbo";
  /**
   * These are bare catalog table names, not nicknames. Each is paired with a server name in
   * buildNicknameIdentifier, except in the direct branch of the constraint-column query, which
   * quotes them under CATALOG_SCHEMA.
   */
  private static final String SYSTEM_USERS = "sysusers";
  private static final String SYSTEM_OBJECTS = "sysobjects";
  private static final String SYSTEM_COLUMNS = "syscolumns";
  private static final String SYSTEM_TYPES = "systypes";
  private static final String SYSTEM_KEYS = "syskeys";
  private static final String SYSTEM_INDEXES = "sysindexes";
  private static final String SYSTEM_CONSTRAINTS = "sysconstraints";
  private static final String SYSTEM_REFERENCES = "sysreferences";

  private static final String SYSTEM_COMMENTS = "syscomments";

  /* (non-javadoc)
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.MetadataAdapter#getAdapterType()
   */
  public String getAdapterType()
  {
    // Fixed label for this adapter; the NON-NLS marker keeps the string out of translation.
    return "Sybase Adapter"; //$NON-NLS-1$
  }

  /**
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#buildRemoteTableListForGetColumns()
   * @return list of remote tables required to use getColumns(). 
   */
  protected List buildRemoteTableListForGetColumns()
  {
    // Arrays.asList wraps the array in a fixed-size list, so callers can read the entries but
    // cannot add or remove any.
    return Arrays.asList(new String[]{
      SYSTEM_OBJECTS,
      SYSTEM_USERS,
      SYSTEM_COLUMNS,
      SYSTEM_TYPES,
      SYSTEM_COMMENTS
    });
  }

  /**
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#buildRemoteTableListForGetTables()
   * @return list of remote tables required to use getTables(). 
   */
  protected List buildRemoteTableListForGetTables()
  {
    // Tables are found by joining sysobjects to their owner in sysusers, so these two names are
    // enough.
    return Arrays.asList(new String[]{
      SYSTEM_OBJECTS,
      SYSTEM_USERS
    });
  }

  /**
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#buildRemoteTableListForGetSchemas()
   * @return list of remote tables required to use getSchemas(). 
   */
  protected List buildRemoteTableListForGetSchemas()
  {
    // Schemas are users that own objects, so the same two tables as for tables are listed.
    return Arrays.asList(new String[]{
      SYSTEM_OBJECTS,
      SYSTEM_USERS
    });
  }

  /**
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#buildRemoteTableListForGetConstraints()
   * @return list of remote tables required to use getConstraints(). 
   */
  protected List buildRemoteTableListForGetConstraints()
  {
    // Covers the union in getQueryForGetConstraints: sysindexes supplies primary and unique keys,
    // and sysconstraints supplies foreign keys.
    return Arrays.asList(new String[]{
      SYSTEM_KEYS, SYSTEM_OBJECTS, SYSTEM_USERS, SYSTEM_INDEXES, SYSTEM_CONSTRAINTS
    });
  }

  /**
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#buildRemoteTableListForGetConstraintColumnName()
   * @return list of remote tables required to use getConstraintColumnName(). 
   */
  protected List buildRemoteTableListForGetConstraintColumnName()
  {
    // These are the five tables joined by the nickname branch of
    // getQueryForGetConstraintColumnName.
    return Arrays.asList(new String[]{
      SYSTEM_KEYS, SYSTEM_OBJECTS, SYSTEM_USERS, SYSTEM_INDEXES, SYSTEM_COLUMNS
    });
  }

  /**
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#buildRemoteTableListForGetFKUniqueConstraint()
   * @return list of remote tables required to use getFKUniqueConstraint(). 
   */
  protected List buildRemoteTableListForGetFKUniqueConstraint()
  {
    // sysobjects and sysusers each appear twice under different aliases in the foreign-key query,
    // but one nickname per table serves both aliases.
    return Arrays.asList(new String[]{
      SYSTEM_OBJECTS, SYSTEM_USERS, SYSTEM_INDEXES, SYSTEM_REFERENCES
    });
  }

  /**
   * Joins columns to their table, the table's owner, the column's type and the type's owner.
   * Optional predicates are appended after the fixed joins, and the result is ordered only when
   * asked.
   */
  protected String getQueryForGetColumns(
                                         String remoteServerType,
                                         String remoteServer,
                                         String remoteServerVersion,
                                         QueryFilter remoteSchemaFilter,
                                         QueryFilter remoteTableFilter,
                                         String remoteTableType,
                                         QueryFilter remoteColumnFilter,
                                         boolean orderResults)
  {
    // Nicknames are resolved per call from the server name, so one adapter instance can build
    // queries for different servers.
    String nicknameColumns = buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
    String nicknameObjects = buildNicknameIdentifier(remoteServer, SYSTEM_OBJECTS);
    String nicknameUsers = buildNicknameIdentifier(remoteServer, SYSTEM_USERS);
    String nicknameTypes = buildNicknameIdentifier(remoteServer, SYSTEM_TYPES);
    String nicknameComments = buildNicknameIdentifier(remoteServer, SYSTEM_COMMENTS);

    StringBuffer select = new StringBuffer();

    // The CASE folds the eight listed type names ending in n back to the base name, for example
    // intn is reported as int. Any other name passes through unchanged.
    select.append("Select c.name as COLUMN_NAME, ");
    select.append("CASE t.name ");
    select.append("WHEN 'datetimn' then 'datetime' ");
    select.append("WHEN 'daten' then 'date' ");
    select.append("WHEN 'timen' then 'time' ");
    select.append("WHEN 'floatn' then 'float' ");
    select.append("WHEN 'intn' then 'int' ");
    select.append("WHEN 'decimaln' then 'decimal' ");
    select.append("WHEN 'numericn' then 'numeric' ");
    select.append("WHEN 'moneyn' then 'money' ");
    select.append("ELSE t.name ");
    select.append("END as DATA_TYPE, ");
    // c.prec is used when present. A column with prec null and length 30 reports COLUMN_SIZE 30.
    select.append("CASE when c.prec is null then c.length else c.prec END as COLUMN_SIZE, ");
    select.append("c.scale as COLUMN_SCALE, u.name as TABLE_SCHEMA, ");
    select.append("o.name as TABLE_NAME, o.type as TABLE_TYPE, ");
    select.append("CASE ");
    // This tests the 8 bit of the status value. Status 24 gives 24 mod 16 = 8, so the result is
    // 'Y'; status 16 gives 0, so the result is 'N'.
    select.append("WHEN mod (c.status, 16) >= 8 THEN 'Y' ");
    select.append("else 'N' END as NULLABLE, ");
    // DATA_DEFAULT and REMARKS are always empty string literals; only the three server literals
    // carry caller values.
    select.append(" '' as DATA_DEFAULT, ");
    select.append("c.colid as COLUMN_NUMBER, ");
    select.append("'");
    select.append(escapeLiteral(remoteServer));
    select.append("' as SERV_NAME, ");
    select.append("'");
    select.append(escapeLiteral(remoteServerType));
    select.append("' as SERV_TYPE, ");
    select.append("'");
    select.append(escapeLiteral(remoteServerVersion));
    select.append("' as SERV_VERSION,");
    select.append(" '' as REMARKS");
    select.append(" from ");
    // Every catalog table here is read through its nickname in the SYSTOOLS schema.
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameColumns);
    select.append(" as c, ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as o, ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    select.append(" as u, ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    // sysusers is joined twice: u is the owner of the table, and u2 is the owner of the column's
    // type. A column whose type owner has no sysusers row therefore drops out of the result.
    select.append(" as u2, ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameTypes);
    select.append(" as t ");
    select.append("WHERE ");
    // The fixed joins come first so that each optional predicate can begin with ' and ' without
    // checking what preceded it.
    select.append("t.usertype = c.usertype AND ");
    select.append("c.id = o.id AND ");
    select.append("u2.uid = t.uid AND ");
    select.append("o.uid = u.uid");
    // A null filter adds no predicate. Otherwise the toSQL text follows u.name directly, so it
    // must begin with the comparison itself.
    if (remoteSchemaFilter != null)
    {
      select.append(" and u.name ");
      select.append(remoteSchemaFilter.toSQL());
    }
    if (remoteTableFilter != null)
    {
      select.append(" and o.name ");
      select.append(remoteTableFilter.toSQL());
    }
    // A null, empty or all-blank table type adds no predicate here, so columns of every object
    // type are returned, unlike the table query's default type set.
    if (remoteTableType != null && remoteTableType.trim().length() > 0)
    {
      select.append(" and o.type = '");
      select.append(escapeLiteral(remoteTableType));
      select.append("'");
    }
    if (remoteColumnFilter != null)
    {
      select.append(" and c.name ");
      select.append(remoteColumnFilter.toSQL());
    }
    // ORDER BY refers to the output aliases, so rows come back by schema, then table, then column
    // position.
    if (orderResults)
    {
      select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
    }
    return select.toString();
  }

  /**
   * Lists objects with their owner. The schema, table and type filters narrow the list, and a
   * default type set applies when no type is given.
   */
  protected String getQueryForGetTables(
                                        String remoteServerType,
                                        String remoteServer,
                                        String remoteServerVersion,
                                        QueryFilter remoteSchemaFilter,
                                        QueryFilter remoteTableFilter,
                                        String remoteTableType,
                                        boolean orderResults)
  {
    String nicknameObjects = buildNicknameIdentifier(remoteServer, SYSTEM_OBJECTS);
    String nicknameUsers = buildNicknameIdentifier(remoteServer, SYSTEM_USERS);

    StringBuffer select = new StringBuffer();
    select.append("Select u.name as TABLE_SCHEMA, o.name as TABLE_NAME, ");
    select.append("o.type as TABLE_TYPE, ");
    select.append("'");
    select.append(escapeLiteral(remoteServer));
    select.append("' as SERV_NAME, ");
    select.append("'");
    select.append(escapeLiteral(remoteServerType));
    select.append("' as SERV_TYPE, ");
    select.append("'");
    select.append(escapeLiteral(remoteServerVersion));
    select.append("' as SERV_VERSION, ");
    select.append("'' as REMARKS");
    select.append(" from ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as o, ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    select.append(" as u ");
    select.append("where ");
    // This is the only fixed join, so every later predicate starts with ' and '.
    select.append("u.uid = o.uid");

    if (remoteSchemaFilter != null)
    {
      select.append(" and u.name ");
      select.append(remoteSchemaFilter.toSQL());
    }
    if (remoteTableFilter != null)
    {
      select.append(" and o.name ");
      select.append(remoteTableFilter.toSQL());
    }
    // A type of only blanks counts as absent and falls through to the default S, U, V set.
    if (remoteTableType != null && remoteTableType.trim().length() > 0)
    {
      select.append(" and o.type = '");
      select.append(escapeLiteral(remoteTableType));
      select.append("'");
    }
    else
    {
      // system tables, user tables and views
      select.append(" and o.type in ('S', 'U', 'V')");
    }
    if (orderResults)
    {
      select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
    }

    return select.toString();
  }

  protected String getQueryForGetSchemas(
                                         String remoteServerType,
                                         String remoteServer,
                                         String remoteServerVersion,
                                         QueryFilter remoteSchemaFilter,
                                         boolean orderResults)
  {

    // only users owning at least one object are reported as schemas
    String nicknameObjects = buildNicknameIdentifier(remoteServer, SYSTEM_OBJECTS);
    // Users and objects are both read through SYSTOOLS nicknames for this server.
    String nicknameUsers = buildNicknameIdentifier(remoteServer, SYSTEM_USERS);

    StringBuffer select = new StringBuffer();
    select.append("select name as SCHEMA_NAME, ");
    select.append("'");
    select.append(escapeLiteral(remoteServer));
    select.append("' as SERV_NAME, ");
    select.append("'");
    select.append(escapeLiteral(remoteServerType));
    select.append("' as SERV_TYPE, ");
    select.append("'");
    select.append(escapeLiteral(remoteServerVersion));
    select.append("' as SERV_VERSION");
    select.append(" from ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    // The schema filter is appended after this subquery's closing parenthesis, so it limits the
    // outer sysusers rows by name, not the subquery.
    select.append(" where uid in (select uid from ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(")");

    if (remoteSchemaFilter != null)
    {
      select.append(" and name ");
      select.append(remoteSchemaFilter.toSQL());
    }
    // SCHEMA_NAME is the alias of the users' name column, so ordering is alphabetical by schema.
    if (orderResults)
    {
      select.append(" ORDER BY SCHEMA_NAME");
    }
    return select.toString();
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#getRemoteCatalogSchema()
   */
  protected String getRemoteCatalogSchema()
  {
    // This is the bare owner name; the direct branch of the constraint-column query quotes it
    // itself.
    return CATALOG_SCHEMA;
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#getQueryForGetConstraints(java.lang.String, QueryFilter, QueryFilter)
   */
  protected String getQueryForGetConstraints(
                                             String remoteServerName,
                                             QueryFilter remoteSchemaFilter,
                                             QueryFilter remoteTableFilter)
  {
    // Primary and unique keys are read from sysindexes via the status bits,
    // foreign keys from sysconstraints joined with the 'RI' objects.

    String nicknameUsers = buildNicknameIdentifier(remoteServerName, SYSTEM_USERS);
    // Only the tables this union joins are resolved to nicknames here.
    String nicknameObjects = buildNicknameIdentifier(remoteServerName, SYSTEM_OBJECTS);
    String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
    String nicknameConstraints = buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS);

    StringBuffer select = new StringBuffer();
    select.append("select u.name as TABLE_SCHEMA, o.name as TABLE_NAME, i.name as CONSTRAINT_NAME, ");
    // The status bits decide the type, and 'P' wins when both bits are set. Status 2050 gives 2050
    // mod 4096 = 2050, which is at least 2048, so 'P'. Status 2 gives 2, under 2048, and 2 mod 4 =
    // 2, so 'U'.
    select.append("CASE when mod (i.status, 4096) >= 2048 then 'P' ");
    select.append("ELSE CASE when mod (i.status, 4) >= 2 then 'U' ");
    select.append("END END as TYPE, '' as ENFORCED, '' as REMARKS, '");
    select.append(escapeLiteral(remoteServerName));
    select.append("' as SERV_NAME");
    select.append(" from ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameIndexes);
    select.append(" as i,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as o,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    select.append(" as u ");
    // Index rows with indid 0 or 255 and above are excluded. The status test repeats both CASE
    // conditions, so TYPE is never null for a returned row.
    select.append(" where i.indid > 0 AND i.indid < 255");
    select.append(" and (mod (i.status, 4096) >= 2048 OR mod (i.status, 4) >= 2)");
    select.append(" and i.id = o.id");
    select.append(" and o.uid = u.uid");
    // Each filter is appended in both halves of the union. In this half it applies to the indexed
    // table's owner and name.
    if (remoteSchemaFilter != null)
    {
      select.append(" and u.name ");
      select.append(remoteSchemaFilter.toSQL());
    }
    if (remoteTableFilter != null)
    {
      select.append(" and o.name ");
      select.append(remoteTableFilter.toSQL());
    }
    // foreign keys
    select.append(" union all ");
    // tfk is the table holding the foreign key and fk is the constraint object. Both join the same
    // owner u, so a constraint whose owner differs from its table's owner is not listed.
    select.append("select u.name as TABLE_SCHEMA, tfk.name as TABLE_NAME, fk.name as CONSTRAINT_NAME, ");
    select.append("'F' as TYPE, '' as ENFORCED, '' as REMARKS, '");
    select.append(escapeLiteral(remoteServerName));
    select.append("' as SERV_NAME");
    select.append(" from ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as tfk,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as fk,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    select.append(" as u,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameConstraints);
    select.append(" as c ");
    select.append(" where ");
    select.append(" tfk.uid = u.uid");
    select.append(" and fk.uid = u.uid");
    // sysconstraints links the constraint object to its table, and only objects of type 'RI' count
    // as foreign keys.
    select.append(" and c.constrID = fk.id");
    select.append(" and c.tableID = tfk.id");
    select.append(" and fk.type = 'RI'");

    if (remoteSchemaFilter != null)
    {
      select.append(" and u.name ");
      select.append(remoteSchemaFilter.toSQL());
    }
    // The table filter matches the foreign key's own table tfk, not the constraint object fk.
    if (remoteTableFilter != null)
    {
      select.append(" and tfk.name ");
      select.append(remoteTableFilter.toSQL());
    }

    // No ORDER BY is added, so row order is whatever the server returns for the union.
    return select.toString();
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#getQueryForGetConstraintColumnName(java.lang.String, QueryFilter, QueryFilter, QueryFilter)
   */
  protected String getQueryForGetConstraintColumnName(
                                                      String remoteServerName,
                                                      QueryFilter remoteSchemaFilter,
                                                      QueryFilter remoteTableFilter,
                                                      QueryFilter remoteConstraintFilter)
  {
    // When schema, table and constraint are all given with an equality filter, the column is
    // resolved directly against the remote catalog with index_col; otherwise the key columns
    // are read from syskeys through the nicknames.

    StringBuffer select = new StringBuffer();
    // This decides between the direct index_col query and the nickname join below.
    boolean filtersSet = filtersSet(
      remoteSchemaFilter,
      remoteTableFilter,
      remoteConstraintFilter);

    if (filtersSet)
    {
      String schema = null;
      String table = null;
      String constraint = null;
      // filtersSet guaranteed all three filters are non-null. Each value is taken through
      // getValueNoQuotes and re-escaped, so a table value it's becomes it''s inside the literals.
      schema = escapeLiteral(remoteSchemaFilter.getValueNoQuotes());
      table = escapeLiteral(remoteTableFilter.getValueNoQuotes());
      constraint = escapeLiteral(remoteConstraintFilter.getValueNoQuotes());

      select.append(" select '");
      select.append(schema);
      select.append("' as TABLE_SCHEMA, '");
      select.append(table);
      select.append("' as TABLE_NAME, c.name as COLUMN_NAME, '");
      select.append(constraint);
      select.append("' as CONSTRAINT_NAME, '");
      select.append(escapeLiteral(remoteServerName));
      select.append("' as SERV_NAME");
      select.append(" from");
      // This branch names dbo.syscolumns and dbo.sysindexes directly as quoted identifiers,
      // without SYSTOOLS nicknames. It calls index_col and object_id, so it depends on those
      // functions being available where the query runs.
      select.append(" \"");
      select.append(CATALOG_SCHEMA);
      select.append("\".\"");
      select.append(SYSTEM_COLUMNS);
      select.append("\" as c where");
      select.append(" c.name in (select index_col('");
      select.append(schema);
      select.append(".");
      select.append(table);
      select.append("',");
      select.append(" (select i.indid from");
      select.append(" \"");
      select.append(CATALOG_SCHEMA);
      select.append("\".\"");
      select.append(SYSTEM_INDEXES);
      select.append("\" i ");
      select.append(" where i.id= object_id('");
      select.append(schema);
      select.append(".");
      select.append(table);
      select.append("')");
      select.append(" and i.name = '");
      select.append(constraint);
      select.append("' and i.indid>0),");
      // The position argument of index_col takes each colid of the table in turn, so this branch
      // matches every column named in the key of the index. The subquery picks the index by name
      // among entries with indid>0.
      select.append(" p.colid) from \"");
      select.append(CATALOG_SCHEMA);
      select.append("\".\"");
      select.append(SYSTEM_COLUMNS);
      select.append("\" as p where p.id = object_id('");
      select.append(schema);
      select.append(".");
      select.append(table);
      // The outer id test limits c to columns of the named table, so a column with the same name
      // in another table is not matched.
      select.append("')) and id = object_id('");
      select.append(schema);
      select.append(".");
      select.append(table);
      select.append("')");
    }
    else
    {
      // Every filter is optional here and any operator is allowed, since its toSQL text is
      // appended as is.
      String nicknameColumns = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMNS);
      String nicknameKeys = buildNicknameIdentifier(remoteServerName, SYSTEM_KEYS);
      String nicknameUsers = buildNicknameIdentifier(remoteServerName, SYSTEM_USERS);
      String nicknameObjects = buildNicknameIdentifier(remoteServerName, SYSTEM_OBJECTS);
      String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);

      select.append("select u.name as TABLE_SCHEMA, o.name as TABLE_NAME, i.name as CONSTRAINT_NAME, ");
      select.append("c.name as COLUMN_NAME, '");
      select.append(escapeLiteral(remoteServerName));
      select.append("' as SERV_NAME");
      // table is the nickname, having the schema qualifier
      select.append(" from ");
      select.append("SYSTOOLS");
      select.append(".");
      select.append(nicknameColumns);
      select.append(" as c,");
      select.append("SYSTOOLS");
      select.append(".");
      select.append(nicknameIndexes);
      select.append(" as i,");
      select.append("SYSTOOLS");
      select.append(".");
      select.append(nicknameObjects);
      select.append(" as o,");
      select.append("SYSTOOLS");
      select.append(".");
      select.append(nicknameUsers);
      select.append(" as u, ");
      select.append("SYSTOOLS");
      select.append(".");
      select.append(nicknameKeys);
      select.append(" as k ");
      select.append(" where i.indid > 0 AND i.indid < 255");
      select.append(" and i.id = o.id");
      select.append(" and o.uid = u.uid");
      // Key rows are limited to the type values 1 and 3.
      select.append(" and k.type in (1,3)");
      select.append(" and k.id = i.id");
      select.append(" and c.id = i.id");
      // Only slots key1 to key8 are checked, so a key column past the eighth is not returned. A
      // column with colid 5 matches when any slot holds 5.
      select.append(" and c.colid in (k.key1, k.key2, k.key3, k.key4, k.key5, k.key6, k.key7, k.key8)");
      if (remoteSchemaFilter != null)
      {
        select.append(" and u.name ");
        select.append(remoteSchemaFilter.toSQL());
      }
      if (remoteTableFilter != null)
      {
        select.append(" and o.name ");
        select.append(remoteTableFilter.toSQL());
      }
      if (remoteConstraintFilter != null)
      {
        select.append(" and i.name ");
        select.append(remoteConstraintFilter.toSQL());
      }
    }
    return select.toString();
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#getQueryForGetFKUniqueConstraint(java.lang.String, QueryFilter, QueryFilter, QueryFilter)
   */
  protected String getQueryForGetFKUniqueConstraint(
                                                    String serverName,
                                                    QueryFilter remoteSchemaFilter,
                                                    QueryFilter remoteTableFilter,
                                                    QueryFilter remoteFKFilter)
  {

    // Each foreign key is joined through sysreferences to the referenced table and the index it refers to.
    String nicknameUsers = buildNicknameIdentifier(serverName, SYSTEM_USERS);
    // Each nickname is resolved once, even though objects and users are joined under several
    // aliases.
    String nicknameObjects = buildNicknameIdentifier(serverName, SYSTEM_OBJECTS);
    String nicknameReferences = buildNicknameIdentifier(serverName, SYSTEM_REFERENCES);
    String nicknameIndexes = buildNicknameIdentifier(serverName, SYSTEM_INDEXES);

    StringBuffer select = new StringBuffer();

    // The FK_ columns describe the referencing side and the REF_ columns describe the referenced
    // table and its index.
    select.append("select sfk.name as FK_SCHEMA,");
    select.append(" tfk.name as FK_TABLE,");
    select.append(" fk.name as FK_NAME,");
    select.append(" spk.name as REF_SCHEMA,");
    select.append(" tpk.name as REF_TABLE,");
    select.append(" i.name as REF_KEYNAME,");
    // ON_DELETE and ON_UPDATE are always empty string literals.
    select.append(" '' as ON_DELETE,");
    select.append(" '' as ON_UPDATE,");
    select.append(" '");
    select.append(escapeLiteral(serverName));
    select.append("' as SERV_NAME");
    select.append(" from");
    // table is the nickname, having the schema qualifier
    select.append(" ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    // it would be the foreign key table
    select.append(" as tfk,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as fk,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    select.append(" as sfk, ");
    // it would be the primary key table
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameObjects);
    select.append(" as tpk,");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameIndexes);
    select.append(" as i,");
    // it would be the schema of the primary key table
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameUsers);
    select.append(" as spk, ");
    select.append("SYSTOOLS");
    select.append(".");
    select.append(nicknameReferences);
    select.append(" as r ");

    // WHERE is written before the optional filters, and each filter ends with ' and ', so the
    // fixed joins below always close the clause. With no filters the text reads 'where r.constrID
    // = fk.id and ...'.
    select.append("where ");
    if (remoteSchemaFilter != null)
    {
      select.append("sfk.name ");
      select.append(remoteSchemaFilter.toSQL());
      select.append(" and ");
    }
    if (remoteTableFilter != null)
    {
      select.append("tfk.name ");
      select.append(remoteTableFilter.toSQL());
      select.append(" and ");
    }
    if (remoteFKFilter != null)
    {
      select.append("fk.name ");
      select.append(remoteFKFilter.toSQL());
      select.append(" and ");
    }
    // r ties together the constraint (constrID), the referencing table (tableID), the referenced
    // table (refTabID) and the referenced index (indexID).
    select.append("r.constrID = fk.id and ");
    select.append("r.tableID = tfk.id and ");
    select.append("tfk.uid = sfk.uid and ");

    select.append("r.refTabID = tpk.id and ");
    select.append("tpk.uid = spk.uid and ");

    // The referenced index is found by both table id and index id, and its name becomes
    // REF_KEYNAME. This last condition carries no trailing ' and '.
    select.append("i.id = r.refTabID and ");
    select.append("i.indid = r.indexID");

    return select.toString();
  }

  /**
   * Returns true only when all three filters are present and each uses the equality operator. Any
   * null filter or other operator gives false, which sends the constraint-column query to the
   * nickname branch. The null checks come first, so getOperator is never called on a null filter.
   */
  public boolean filtersSet(
                            QueryFilter remoteSchemaFilter,
                            QueryFilter remoteTableFilter,
                            QueryFilter remoteConstraintFilter)
  {
    if (remoteSchemaFilter != null
        && remoteTableFilter != null
        && remoteConstraintFilter != null
        && remoteSchemaFilter.getOperator().isEqual()
        && remoteTableFilter.getOperator().isEqual()
        && remoteConstraintFilter.getOperator().isEqual())
      return true;
    return false;
  }

  /**
   * Doubles each single quote so the value can sit inside a SQL string literal, for example it's
   * becomes it''s. A null value returns null, which StringBuffer.append writes as the text null.
   */
  private static String escapeLiteral(String value)
  {
    return value == null ? null : value.replaceAll("'", "''");
  }

}
