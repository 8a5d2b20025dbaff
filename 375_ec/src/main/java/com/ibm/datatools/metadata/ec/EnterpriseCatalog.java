package com.ibm.datatools.metadata.ec;

import com.ibm.datatools.metadata.ec.metadataAdapters.QueryFilter;
import com.ibm.datatools.metadata.ec.metadataAdapters.ResultSetVector;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Catalog of remote metadata reached through a federated server connection. Query methods that
 * take a QueryFilter return a ResultSetVector holding one ResultSet per matching server, so
 * callers must iterate and close each one.
 */
public interface EnterpriseCatalog
{
	/**
	 * @return One ResultSet per matching server with the remote tables
	 * matched by the schema and table filters.
	 * @param con
	 * @param remoteServerType
	 * @param remoteServerName
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter
	 * @param remoteTableType
	 * @param orderResults
	 * @throws SQLException
	 */
	ResultSetVector getTables(
		Connection con,
		String remoteServerType,
		String remoteServerName,
		QueryFilter remoteSchemaFilter,
		QueryFilter remoteTableFilter,
		String remoteTableType,
		boolean orderResults) throws SQLException;

	/**
	 * @return The constraints of the matching remote tables, one ResultSet per server.
	 * @param con
	 * @param remoteServerName
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter
	 * @throws SQLException
	 */
	ResultSetVector getConstraints(
			Connection con,
			String remoteServerName,
			QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter)
		throws SQLException;
		
	/**
	 * Returns the column names of the matching remote constraints, one ResultSet per server
	 * matched by remoteServerName.
	 */
	ResultSetVector getConstraintColumnNames(
			Connection con, 
			String remoteServerName,
			QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter,
			QueryFilter remoteConstraintFilter)
		throws SQLException;

	/**
	 * @return The foreign keys and their associated unique constraints, one ResultSet per server.
	 * @param con
	 * @param remoteServerName
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter
	 * @param remoteFKFilter
	 * @throws SQLException
	 */
	ResultSetVector getForeignKeyUniqueConstraint(
			Connection con, 
			String remoteServerName,
			QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter,
			QueryFilter remoteFKFilter)
		throws SQLException;
	/**
	 * @return One ResultSet per matching server with the remote columns matched by the filters.
	 * @param con
	 * @param remoteServerType
	 * @param remoteServerName
	 * @param remoteSchemaFilter
	 * @param remoteTableFilter
	 * @param remoteTableType
	 * @param remoteColumnFilter
	 * @param orderResults
	 * @throws SQLException
	 */
	ResultSetVector getColumns(
		Connection con,
		String remoteServerType,
		String remoteServerName,
		QueryFilter remoteSchemaFilter,
		QueryFilter remoteTableFilter,
		String remoteTableType,
		QueryFilter remoteColumnFilter,
		boolean orderResults) throws SQLException;

	/**
	 * @return One ResultSet per matching server with the remote schemas
	 * matched by the <CODE>remoteSchemaFilter</CODE>.
	 * 
	 * @param con
	 * @param remoteServerType
	 * @param remoteServerName
	 * @param remoteSchemaFilter
	 * @param orderResults
	 * @throws SQLException
	 */
	ResultSetVector getSchemas(
		Connection con,
		String remoteServerType,
		String remoteServerName,
		QueryFilter remoteSchemaFilter,
		boolean orderResults) throws SQLException;
		
		
	/**
	 * Returns the database information for a remote server identified by name, type and version.
	 */
	ResultSet getDatabase(
		Connection con,
		String remoteServerName,
		String remoteServerType,
		String remoteServerVersion)
		throws SQLException;

	/**
	 * Returns the federated servers matching the given type and name.
	 */
	ResultSet getServers(
		Connection con,
		String remoteServerType,
		String remoteServerName)
		throws SQLException;

	/**
	 * Returns the nicknames that point at the remote tables matching the schema and table
	 * patterns. The patterns are plain strings here, not QueryFilters.
	 */
	ResultSet getNicknameByTable(
		Connection con,
		String remoteServerType,
		String remoteServerName,
		String remoteSchemaPattern,
		String remoteTablePattern)
		throws SQLException;

	/**
	 * Returns the remote table behind a nickname, looked up by the nickname's schema and name.
	 */
	ResultSet getRemoteTablebyNickname(
		Connection con,
		String nicknameSchema,
		String nickname)
		throws SQLException;

	/**
	 * Creates an enterprise-wide view over tables; createMQT selects whether a materialized query
	 * table is built as well.
	 */
	void createEnterpriseTableView(
		Connection con,
		String enterpriseViewName,
		String enterpriseViewSchema,
		boolean createMQT)
		throws SQLException;

	/**
	 * Creates an enterprise-wide view over columns; createMQT has the same meaning as for the
	 * table view.
	 */
	void createEnterpriseColumnView(
		Connection con,
		String enterpriseViewName,
		String enterpriseViewSchema,
		boolean createMQT)
		throws SQLException;

	/**
	 * Creates a nickname for a remote table and returns the provider's result code.
	 */
	int createNickname(
		Connection con,
		String remoteServerType,
		String remoteServerName,
		String remoteSchema,
		String remoteTable,
		String nicknameSchema,
		String nickname)
		throws SQLException;

	/**
	 * Drops the named server definition and returns the provider's result code.
	 */
	int dropServer(Connection con, String remoteServerName) throws SQLException;

}
