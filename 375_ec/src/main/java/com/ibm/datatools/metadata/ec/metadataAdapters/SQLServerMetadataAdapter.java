/*
 * Builds SQL text that reads SQL Server catalog tables (sysobjects, sysusers, syscolumns and
 * related tables) through SYSTOOLS-qualified nicknames, with one query per kind of metadata:
 * columns, tables, schemas, constraints, constraint columns and foreign-key references. Each
 * getQueryFor method gets nickname names from the inherited buildNicknameIdentifier, selects fixed
 * output aliases and joins the catalog tables. It then appends a "<column> <operator> <literal>"
 * clause for each non-null QueryFilter, using QueryFilter.toSQL. Server name, type and version go
 * into the SQL as string literals after escapeLiteral. Each buildRemoteTableList method names the
 * same catalog tables that its matching query reads.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Arrays;
import java.util.List;

public class SQLServerMetadataAdapter extends CatalogMetadataAdapter
{

	/**
	 * Remote owner of the catalog tables, returned by getRemoteCatalogSchema; the table-name
	 * constants below are passed to buildNicknameIdentifier and listed by the buildRemoteTableList
	 * methods.
	 */
	private static final String CATALOG_SCHEMA      = "dbo";
	private static final String SYSTEM_USERS        = "sysusers";
	private static final String SYSTEM_OBJECTS      = "sysobjects";
	private static final String SYSTEM_COLUMNS      = "syscolumns";
	private static final String SYSTEM_TYPES        = "systypes";
	private static final String SYSTEM_CONSTRAINTS	= "sysconstraints";
	private static final String SYSTEM_INDEX_KEYS	= "sysindexkeys";
	private static final String SYSTEM_FOREIGN_KEYS = "sysforeignkeys";	
	private static final String SYSTEM_INDEXES		= "sysindexes";

	/**
	 * Constructor
	 */
	public SQLServerMetadataAdapter()
	{
		super();
	}

	/**
	 * Doubles single quotes so the text can be placed inside a SQL string literal
	 */
	private static String escapeLiteral(String text)
	{
		// Doubling keeps the text inside one literal, so O'Brien becomes O''Brien. A null comes
		// back as null, and StringBuffer.append then writes the four characters null, so the query
		// holds the literal 'null'.
		return (text == null) ? null : text.replace("'", "''");
	}

	/**
	 * @see MetadataAdapter#getAdapterType()
	 */
	@Override
	public String getAdapterType()
	{
		return "SQL Server Adapter";
	}

	/**
	 * @see CatalogMetadataAdapter#buildRemoteTableListForGetColumns()
	 */
	@Override
	protected List buildRemoteTableListForGetColumns()
	{
		// Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
		// remove entries. The entries must stay in step with the nicknames getQueryForGetColumns
		// builds.
		List result = Arrays.asList(new String[] {SYSTEM_OBJECTS, SYSTEM_USERS,  SYSTEM_COLUMNS,  SYSTEM_TYPES});
		return result;
	}

	/**
	 * @see CatalogMetadataAdapter#buildRemoteTableListForGetTables()
	 */
	@Override
	protected List buildRemoteTableListForGetTables()
	{
		List result = Arrays.asList(new String[] {SYSTEM_OBJECTS, SYSTEM_USERS});
		return result;
	}

	/**
	 * @see CatalogMetadataAdapter#buildRemoteTableListForGetSchemas()
	 */
	@Override
	protected List buildRemoteTableListForGetSchemas()
	{
		List result = Arrays.asList(new String[] {SYSTEM_USERS, SYSTEM_OBJECTS});
		return result;
	}

	/**
	 * @see CatalogMetadataAdapter#buildRemoteTableListForGetConstraints()
	 */
	@Override
	protected List buildRemoteTableListForGetConstraints()
	{
		List result = Arrays.asList(new String[] {SYSTEM_CONSTRAINTS, SYSTEM_OBJECTS, SYSTEM_USERS});
		return result;
	}

	/**
	 * @see CatalogMetadataAdapter#buildRemoteTableListForGetConstraintColumnName()
	 */
	@Override
	protected List buildRemoteTableListForGetConstraintColumnName()
	{
		List result = Arrays.asList(new String[] {SYSTEM_OBJECTS, SYSTEM_USERS, SYSTEM_COLUMNS, SYSTEM_INDEX_KEYS, SYSTEM_INDEXES, SYSTEM_FOREIGN_KEYS});
		return result;
	}

	/**	
	 * @see CatalogMetadataAdapter#buildRemoteTableListForGetFKUniqueConstraint()
	 */	
	@Override
	protected List buildRemoteTableListForGetFKUniqueConstraint()
	{
		List result = Arrays.asList(new String[] {SYSTEM_OBJECTS, SYSTEM_USERS, SYSTEM_FOREIGN_KEYS, SYSTEM_CONSTRAINTS});
		return result;
	}

	/**
	 * @see CatalogMetadataAdapter#getQueryForGetColumns(..)
	 */
	@Override
	protected String getQueryForGetColumns(String remoteServerType, String remoteServer, String remoteServerVersion,
		   QueryFilter  remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType, QueryFilter remoteColumnFilter, boolean orderResults)
	{
		// Each nickname is built per call from the server name, so the same adapter can serve
		// several remote servers.
		String nicknameColumns	= buildNicknameIdentifier(remoteServer, SYSTEM_COLUMNS);
		String nicknameObjects	= buildNicknameIdentifier(remoteServer, SYSTEM_OBJECTS);
		String nicknameUsers	= buildNicknameIdentifier(remoteServer, SYSTEM_USERS);
		String nicknameTypes	= buildNicknameIdentifier(remoteServer, SYSTEM_TYPES);

		StringBuffer select = new StringBuffer();
		select.append("Select c.name as COLUMN_NAME, t.name as DATA_TYPE, ");
		// COLUMN_SIZE falls back to c.length when the precision is null or the type is float, and
		// uses c.prec otherwise.
		select.append("CASE when (c.prec is null OR t.name = 'float') then c.length ELSE c.prec END as COLUMN_SIZE, ");
		select.append("c.scale as COLUMN_SCALE, ");
		select.append("u.name as TABLE_SCHEMA, ");
		select.append("o.name as TABLE_NAME, o.xtype as TABLE_TYPE, ");
		select.append("CASE WHEN c.isNullable = 1 then 'Y' else 'N' END as NULLABLE, ");
		// DATA_DEFAULT and REMARKS are empty constants, and the three server columns repeat the
		// same values on every row so callers can tell which server a row came from.
		select.append("'' as DATA_DEFAULT, c.colorder as COLUMN_NUMBER, '");
		select.append(escapeLiteral(remoteServer)).append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType)).append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion)).append("' as SERV_VERSION, '' as REMARKS from ");

		// Every catalog table is read through the SYSTOOLS schema, not through the remote dbo
		// owner.
		select.append("SYSTOOLS").append(".").append(nicknameColumns).append(" as c, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as o, ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as u, ");
		select.append("SYSTOOLS").append(".").append(nicknameTypes).append(" as t ");

		select.append("WHERE "); 		
		// Keeps only systypes rows whose xusertype equals their xtype, so each column joins a
		// single type row for its xtype instead of every type that shares it.
		select.append("t.xtype = c.xtype AND ");
		select.append("t.xtype = t.xusertype AND ");
		select.append("c.id = o.id AND ");
		select.append("o.uid = u.uid");

		// A filter built from ("LIKE", "'A%'") adds " AND u.name LIKE 'A%'". One built from ("IN",
		// "('T1','T2')") adds " AND u.name IN ('T1', 'T2')", because toSQL strips each quoted
		// value and requotes it.
		if(remoteSchemaFilter != null)
		{
			select.append(" AND u.name ").append(remoteSchemaFilter.toSQL());
		}
		if(remoteTableFilter != null)
		{
			select.append(" AND o.name ").append(remoteTableFilter.toSQL());
		}
		// A null, empty or all-blank type adds no condition here, so columns of every object type
		// are returned.
		if(remoteTableType != null && remoteTableType.trim().length()>0)
		{
			//table type is not really a pattern, but a literal
			select.append(" AND o.xtype = '").append(escapeLiteral(remoteTableType)).append("'");
		}
		if(remoteColumnFilter != null)
		{
			select.append(" AND c.name ").append(remoteColumnFilter.toSQL());
		}

		if(orderResults)
		{
			// ORDER BY uses the output aliases, so renaming an alias in the select list also means
			// changing it here.
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME, COLUMN_NUMBER");
		}

		return select.toString();

	}
	
	/**
	 * @see CatalogMetadataAdapter#getQueryForGetTables(..)
	 */
	@Override
	protected String getQueryForGetTables( String remoteServerType, String remoteServer, String remoteServerVersion,
		   QueryFilter  remoteSchemaFilter, QueryFilter remoteTableFilter, String remoteTableType, boolean orderResults)
	{

		// Only sysobjects and sysusers are needed, matching buildRemoteTableListForGetTables.
		String nicknameObjects		= buildNicknameIdentifier(remoteServer, SYSTEM_OBJECTS);
		String nicknameUsers		= buildNicknameIdentifier(remoteServer, SYSTEM_USERS);

		StringBuffer select = new StringBuffer();
		select.append("Select u.name as TABLE_SCHEMA, o.name as TABLE_NAME, ");
		select.append("o.xtype as TABLE_TYPE, '");
		select.append(escapeLiteral(remoteServer)).append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType)).append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion)).append("' as SERV_VERSION, '' as REMARKS from ");

		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as o, ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as u ");

		select.append("where ");
		select.append("u.uid = o.uid");

		if(remoteSchemaFilter != null)
		{
			select.append(" AND u.name ").append(remoteSchemaFilter.toSQL());
		}
		if(remoteTableFilter != null)
		{
			select.append(" AND o.name ").append(remoteTableFilter.toSQL());
		}
		// An explicit type replaces the default restriction in the else branch, so a type other
		// than S, U or V can still be requested.
		if(remoteTableType != null && remoteTableType.trim().length()>0)
		{
			//table type is not really a pattern, but a literal
			select.append(" AND o.xtype = '").append(escapeLiteral(remoteTableType)).append("'");
		}
		else
		{
			//S = system table; U = user table; V = view
			select.append(" AND o.xtype in ('S', 'U', 'V')");
		}
		if(orderResults)
		{
			select.append(" ORDER BY TABLE_SCHEMA, TABLE_NAME");
		}

		return select.toString();

	}

	/**
	 * @see CatalogMetadataAdapter#getQueryForGetSchemas(..)
	 */
	@Override
	protected String getQueryForGetSchemas(	String remoteServerType, String remoteServer, String remoteServerVersion,
												QueryFilter remoteSchemaFilter, boolean orderResults)
	{
		//the schemas for this engine is the set of users that
		//really have associated objects, which include tables, views,
		//system tables, etc.

		//In SQL Server, the uid column in sysusers is identical to the
		//uid column in sysobjects for those that are created in the DB.
		String nicknameUsers	= buildNicknameIdentifier(remoteServer, SYSTEM_USERS);
		String nicknameObjects	= buildNicknameIdentifier(remoteServer, SYSTEM_OBJECTS);

		StringBuffer select = new StringBuffer();
		// A user counts as a schema only if the subquery finds at least one sysobjects row with
		// its uid. Users that own nothing are left out.
		select.append("select name as SCHEMA_NAME, '");
		select.append(escapeLiteral(remoteServer)).append("' as SERV_NAME, '");
		select.append(escapeLiteral(remoteServerType)).append("' as SERV_TYPE, '");
		select.append(escapeLiteral(remoteServerVersion)).append("' as SERV_VERSION from ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers);
		select.append(" where uid in (select uid from ").append("SYSTOOLS").append(".").append(nicknameObjects).append(")");

		if(remoteSchemaFilter != null)
		{
			// Here the filter applies to the unaliased name column of the users nickname, since
			// the query reads from only that table.
			select.append(" and name ").append(remoteSchemaFilter.toSQL());
		}

		if(orderResults)
		{
			select.append(" ORDER BY SCHEMA_NAME");
		}

		return select.toString();

	}
	
	/**
	 * @see com.ibm.datatools.metadata.ec.metadataAdapters.CatalogMetadataAdapter#getRemoteCatalogSchema()
	 */
	@Override
	protected String getRemoteCatalogSchema()
	{
		// Returned without building a nickname; used by the inherited catalog logic.
		return CATALOG_SCHEMA;

	}

	/**
	 * @see CatalogMetadataAdapter#getQueryForGetConstraints(..)
	 */
	@Override
	protected String getQueryForGetConstraints(String remoteServerName, QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter)
	{
		
		// sysobjects is joined twice in this query, as o for the constraint object and as
		// cstTables for the table that owns it, so one nickname serves both aliases.
		String nicknameObjects		= buildNicknameIdentifier(remoteServerName, SYSTEM_OBJECTS);
		String nicknameUsers		= buildNicknameIdentifier(remoteServerName, SYSTEM_USERS);
		String nicknameConstraints	= buildNicknameIdentifier(remoteServerName, SYSTEM_CONSTRAINTS);

		StringBuffer select = new StringBuffer();
		// TYPE maps PK to P and UQ to U. Everything else becomes F, which given the xtype
		// restriction below can only be a foreign key.
		select.append("select u.name as TABLE_SCHEMA, cstTables.name as TABLE_NAME, o.name as CONSTRAINT_NAME, ");
		select.append("CASE WHEN o.xtype = 'PK' then 'P' ");
		select.append("WHEN o.xtype = 'UQ' then 'U' ");
		select.append("ELSE 'F' END as TYPE, '' as ENFORCED, '' as REMARKS, '");
		select.append(escapeLiteral(remoteServerName)).append("' as SERV_NAME from ");
		select.append("SYSTOOLS").append(".").append(nicknameConstraints).append(" as cons, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as o, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as cstTables, ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as u ");
		// cons.constid links to the constraint's own object row, and cons.id links to the owning
		// table's row.
		select.append(" where cons.constid = o.id");
		select.append(" and o.xtype in ('PK','F', 'UQ')");
		select.append(" and o.uid = u.uid");
		select.append(" and cons.id = cstTables.id");

		if(remoteSchemaFilter != null)
		{
			select.append(" and u.name ").append(remoteSchemaFilter.toSQL());
		}

		if(remoteTableFilter != null)
		{
			select.append(" and cstTables.name ").append(remoteTableFilter.toSQL());
		}

		return select.toString();

	}

	/**
	 * @see CatalogMetadataAdapter#getQueryForGetConstraintColumnName()
	 */
	@Override
	protected String getQueryForGetConstraintColumnName(String remoteServerName,
														QueryFilter remoteSchemaFilter,
														QueryFilter remoteTableFilter,
														QueryFilter remoteConstraintFilter)
	{
		
		String nicknameObjects = buildNicknameIdentifier(remoteServerName, SYSTEM_OBJECTS);
		String nicknameUsers = buildNicknameIdentifier(remoteServerName, SYSTEM_USERS);
		String nicknameColumns = buildNicknameIdentifier(remoteServerName, SYSTEM_COLUMNS);
		String nicknameIndexes = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEXES);
		String nicknameIndexKeys = buildNicknameIdentifier(remoteServerName, SYSTEM_INDEX_KEYS);
		String nicknameForeignKeys = buildNicknameIdentifier(remoteServerName, SYSTEM_FOREIGN_KEYS);

		StringBuffer select = new StringBuffer();
		// Two branches joined by union all: the first finds primary-key columns through sysindexes
		// and sysindexkeys, and the second finds foreign-key columns through sysforeignkeys.
		// Unique constraints are not selected in either branch.
		select.append("select u.name as TABLE_SCHEMA, cstTables.name as TABLE_NAME, o.name as CONSTRAINT_NAME, ");
		select.append("c.name as COLUMN_NAME, '");
		select.append(escapeLiteral(remoteServerName)).append("' as SERV_NAME from ");
		select.append("SYSTOOLS").append(".").append(nicknameColumns).append(" as c, ");
		select.append("SYSTOOLS").append(".").append(nicknameIndexes).append(" as i, ");
		select.append("SYSTOOLS").append(".").append(nicknameIndexKeys).append(" as ik, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as o, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as cstTables, ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as u ");
		select.append(" where o.xtype = 'PK'");
		select.append(" and o.uid = u.uid");
		// The index is matched to the PK constraint by name, then its key columns by id and indid,
		// and each key column to syscolumns by id and colid.
		select.append(" and o.name = i.name");
		select.append(" and ik.id = i.id");
		select.append(" and ik.indid = i.indid");
		select.append(" and c.id = ik.id");
		select.append(" and c.colid=ik.colid");
		select.append(" and o.parent_obj=cstTables.id");

		// The filters are appended inside each branch. If they were appended only once at the end,
		// they would narrow only the second branch after union all.
		if(remoteSchemaFilter != null)
		{
			select.append(" and u.name ").append(remoteSchemaFilter.toSQL());
		}

		if(remoteTableFilter != null)
		{
			select.append(" and cstTables.name ").append(remoteTableFilter.toSQL());
		}

		if(remoteConstraintFilter != null)
		{
			select.append(" and o.name ").append(remoteConstraintFilter.toSQL());
		}

		// union all keeps every row without removing duplicates, and both branches must keep the
		// same five columns in the same order.
		select.append(" union all ");
		select.append("select u.name as TABLE_SCHEMA, cstTables.name as TABLE_NAME, o.name as CONSTRAINT_NAME, ");
		select.append("c.name as COLUMN_NAME, '");
		select.append(escapeLiteral(remoteServerName)).append("' as SERV_NAME from ");
		select.append("SYSTOOLS").append(".").append(nicknameColumns).append(" as c, ");
		select.append("SYSTOOLS").append(".").append(nicknameForeignKeys).append(" as fk, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as o, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as cstTables, ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as u "); 
		select.append(" where o.xtype = 'F'");
		select.append(" and o.uid = u.uid");
		select.append(" and o.id = fk.constid");                  
		// fk.fkeyid and fk.fkey name the referencing table and column, so each row reports a
		// column of the foreign-key side.
		select.append(" and c.id = fk.fkeyid");
		select.append(" and c.colid = fk.fkey");
		select.append(" and o.parent_obj = cstTables.id");

		if(remoteSchemaFilter != null)
		{
			select.append(" and u.name ").append(remoteSchemaFilter.toSQL());
		}

		if(remoteTableFilter != null)
		{
			select.append(" and cstTables.name ").append(remoteTableFilter.toSQL());
		}

		if(remoteConstraintFilter != null)
		{
			select.append(" and o.name ").append(remoteConstraintFilter.toSQL());
		}

		return select.toString();

	}

	/**
	 * @see CatalogMetadataAdapter#getQueryForGetFKUniqueConstraint()
	 */	
	@Override
	protected String getQueryForGetFKUniqueConstraint(String serverName, QueryFilter remoteSchemaFilter,
							QueryFilter remoteTableFilter, QueryFilter remoteFKFilter)
	{

		String nicknameObjects = buildNicknameIdentifier(serverName,SYSTEM_OBJECTS);
		String nicknameUsers = buildNicknameIdentifier(serverName,SYSTEM_USERS);
		String nicknameForeignKeys = buildNicknameIdentifier(serverName,SYSTEM_FOREIGN_KEYS);
		String nicknameConstraints = buildNicknameIdentifier(serverName,SYSTEM_CONSTRAINTS);
 
		StringBuffer select = new StringBuffer();
		// sysusers appears twice (ufk, upk) and sysobjects four times (tfk, fk, tpk, pk), covering
		// both the referencing side and the referenced side of each key.
		select.append("select ufk.name as FK_SCHEMA, tfk.name as FK_TABLE, ");
		select.append("fk.name as FK_NAME, upk.name as REF_SCHEMA, ");
		select.append("tpk.name as REF_TABLE, pk.name as REF_KEYNAME, ");
		select.append("'' as ON_DELETE, '' as ON_UPDATE, '").append(escapeLiteral(serverName)).append("' as SERV_NAME from ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as ufk, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as tfk, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as fk, ");
		select.append("SYSTOOLS").append(".").append(nicknameUsers).append(" as upk, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as tpk, ");
		select.append("SYSTOOLS").append(".").append(nicknameObjects).append(" as pk, ");
		select.append("SYSTOOLS").append(".").append(nicknameForeignKeys).append(" as foreignKeys, ");
		select.append("SYSTOOLS").append(".").append(nicknameConstraints).append(" as constraints ");
		select.append(" where ");

		if(remoteSchemaFilter != null)
		{
			// Each filter is placed before the join conditions and ends with " and ", so the fixed
			// conditions that follow complete the WHERE clause. If no filter is given, the clause
			// starts directly with the joins.
			select.append("ufk.name ").append(remoteSchemaFilter.toSQL()).append(" and ");
		}

		if(remoteTableFilter != null)
		{
			select.append("tfk.name ").append(remoteTableFilter.toSQL()).append(" and ");
		}

		if(remoteFKFilter != null)
		{
			select.append("fk.name ").append(remoteFKFilter.toSQL()).append(" and ");
		}

		select.append("foreignKeys.constid = fk.id AND ");
		select.append("foreignKeys.fkeyid = tfk.id AND ");
		// rkeyid identifies the referenced table, and the sysconstraints row on that table is then
		// used to find the referenced key.
		select.append("foreignKeys.rkeyid = tpk.id AND ");

		select.append("foreignKeys.rkeyid = constraints.id AND ");
		// Accepts a constraint row whose colid is 0, or one whose colid equals the referenced
		// column rkey.
		select.append("(constraints.colid = 0 OR foreignKeys.rkey = constraints.colid) AND ");

		select.append("constraints.constid = pk.id AND ");
		// Only primary-key or unique constraints count as the referenced key, and each schema
		// comes from the uid of its own table.
		select.append("pk.xtype in ('PK', 'UQ') AND ");
		select.append("ufk.uid = tfk.uid AND ");
		select.append("upk.uid = tpk.uid");
		
		return select.toString();

	}


}
