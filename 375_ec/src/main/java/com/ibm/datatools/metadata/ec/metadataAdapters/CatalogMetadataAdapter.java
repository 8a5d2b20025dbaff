/*
 * Base class for metadata adapters that read relational metadata (schemas, tables, columns,
 * constraints, constraint columns, foreign-key unique constraints) from a remote data source's own
 * catalog through a federated connection. Each subclass supplies, per query kind, the remote
 * catalog tables it needs and the SQL text to run. A public getter builds the query, traces its
 * filters, then calls runQuery. runQuery first creates local nicknames in SYSTOOLS over those
 * catalog tables, then executes the query. The constructor fills the table lists once, so every
 * later query reuses them.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.datatools.metadata.ec.FederatedServerServiceProvider;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides all of the static SQL queries that will be used when
 * getting the relational metadata information stored in the supported source
 * catalogs.
 */
public abstract class CatalogMetadataAdapter implements IMetadataAdapter {

	/**
	 * Local schema that holds the internal nicknames. Every catalog nickname created by
	 * createInternalNicknames goes here, whatever the remote server.
	 */
	public static final String ECAT_NICKNAME_SCHEMA = "SYSTOOLS";

	/**
	 * Shared helper for creating the local schema, creating nicknames and deriving nickname names.
	 * It is created once per adapter in the constructor.
	 */
	private FederatedServerServiceProvider localAdapter;

	/**
	 * Remote catalog table names (cast to String when used) that need nicknames before the schema
	 * query runs. If it is null or empty, runQuery returns null without running the query.
	 */
	private List remoteTablesForGetSchemas;

	/**
	 * Catalog tables that need nicknames before the table query runs. It follows the same null or
	 * empty rule as the schema list.
	 */
	private List remoteTablesForGetTables;

	/**
	 * Catalog tables that need nicknames before the column query runs. It follows the same null or
	 * empty rule.
	 */
	private List remoteTablesForGetColumns;

	/**
	 * In some data sources, the catalog tables related to table constraints
	 * might be different than the catalog tables used to retrieved other table
	 * metadata. Therefore, we need a different list of remote tables for this
	 * query (e.g., Sybase)
	 */
	private List remoteTablesForGetConstraints;

	/**
	 * Catalog tables that need nicknames for the constraint column query. The Sybase pass-through
	 * path in getRemoteConstraintColumnNames does not use this list.
	 */
	private List remoteTablesForGetConstraintColumnName;

	/**
	 * Catalog tables that need nicknames for the foreign-key unique constraint query.
	 * isIIClassicDataSource does not include this list in its probe.
	 */
	private List remoteTablesForGetFKUniqueConstraint;

	// Methods to be implemented specifically for each data source
	// ==============================================================

	protected abstract List buildRemoteTableListForGetColumns();

	protected abstract List buildRemoteTableListForGetTables();

	protected abstract List buildRemoteTableListForGetSchemas();

	protected abstract List buildRemoteTableListForGetConstraints();

	protected abstract List buildRemoteTableListForGetConstraintColumnName();

	protected abstract List buildRemoteTableListForGetFKUniqueConstraint();

	/**
	 * Returns the SQL for the column query. The returned text is prepared as is, so any filter
	 * values must already be embedded in it.
	 */
	protected abstract String getQueryForGetColumns(
			String remoteServerType, String remoteServer,
			String remoteServerVersion, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, String remoteTableType,
			QueryFilter remoteColumnFilter, boolean orderResults);

	protected abstract String getQueryForGetTables(String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			String remoteTableType, boolean orderResults);

	protected abstract String getQueryForGetSchemas(String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, boolean orderResults);

	protected abstract String getQueryForGetConstraints(
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter);

	protected abstract String getQueryForGetConstraintColumnName(
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteFKFilter);

	protected abstract String getQueryForGetFKUniqueConstraint(
			String serverName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteFKFilter);

	/**
	 * Remote schema that owns the catalog tables named in the lists. createInternalNicknames uses
	 * it as the remote schema of each nickname.
	 */
	protected abstract String getRemoteCatalogSchema();

	// ==============================================================
	// Common methods
	// ==============================================================

	public CatalogMetadataAdapter() {
		// The helper must exist before the list builders run, because later nickname creation
		// depends on it.
		localAdapter = new FederatedServerServiceProvider();

		// These abstract builders are called from the superclass constructor. Subclass field
		// initializers have not run yet, so implementations must not rely on subclass instance
		// state.
		remoteTablesForGetColumns = buildRemoteTableListForGetColumns();
		remoteTablesForGetSchemas = buildRemoteTableListForGetSchemas();
		remoteTablesForGetTables = buildRemoteTableListForGetTables();
		remoteTablesForGetConstraints = buildRemoteTableListForGetConstraints();
		remoteTablesForGetConstraintColumnName = buildRemoteTableListForGetConstraintColumnName();
		remoteTablesForGetFKUniqueConstraint = buildRemoteTableListForGetFKUniqueConstraint();
	}

	public ResultSet getRemoteTables(Connection con, String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			String remoteTableType, boolean orderResults) throws SQLException {
		ResultSet rs = null;

		// remoteServerType, remoteServerVersion and orderResults only shape the query text.
		// runQuery uses only remoteServer, for naming and creating the nicknames.
		String query = getQueryForGetTables(remoteServerType,
				remoteServer, remoteServerVersion, remoteSchemaFilter,
				remoteTableFilter, remoteTableType, orderResults);

		EnterpriseCatalogPlugin.getDefault().trace("Query parameters:");
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote schema filter: "
						+ filterToString(remoteSchemaFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table filter: "
						+ filterToString(remoteTableFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table type: " + remoteTableType);

		// The returned ResultSet keeps its PreparedStatement open. The caller must close both, for
		// example through rs.getStatement().
		rs = runQuery(con, remoteServer, query, remoteTablesForGetTables);

		return rs;
	}

	public ResultSet getRemoteColumns(Connection con, String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, QueryFilter remoteTableFilter,
			String remoteTableType, QueryFilter remoteColumnFilter,
			boolean orderResults) throws SQLException {

		String query = getQueryForGetColumns(remoteServerType,
				remoteServer, remoteServerVersion, remoteSchemaFilter,
				remoteTableFilter, remoteTableType, remoteColumnFilter,
				orderResults);

		EnterpriseCatalogPlugin.getDefault().trace("Query parameters:");
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote schema filter: "
						+ filterToString(remoteSchemaFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table filter: "
						+ filterToString(remoteTableFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table type: " + remoteTableType);
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote column filter: "
						+ filterToString(remoteColumnFilter));

		// May return null when the subclass supplied no catalog tables for columns.
		return runQuery(con, remoteServer, query, remoteTablesForGetColumns);
	}

	public ResultSet getRemoteSchemas(Connection con, String remoteServerType,
			String remoteServer, String remoteServerVersion,
			QueryFilter remoteSchemaFilter, boolean orderResults)
			throws SQLException {

		String query = getQueryForGetSchemas(remoteServerType,
				remoteServer, remoteServerVersion, remoteSchemaFilter,
				orderResults);

		EnterpriseCatalogPlugin.getDefault().trace("Query parameter:");
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote schema filter: "
						+ filterToString(remoteSchemaFilter));

		return runQuery(con, remoteServer, query, remoteTablesForGetSchemas);
	}

	/**
	 * Ensures nicknames exist for the needed catalog tables, then executes the query against them.
	 * When the list is null or empty, nothing is created or executed and null is returned. On an
	 * execution error the statement is closed and the exception is rethrown. On success the
	 * statement stays open for the caller.
	 */
	private ResultSet runQuery(Connection con, String remoteServer,
			String query, List remoteTablesNeeded) throws SQLException {

		ResultSet rs = null;

		// create the internal nicknames on the remote catalog tables before
		// running the query
		if (remoteTablesNeeded != null && remoteTablesNeeded.size() > 0) {
			// The nicknames must exist before prepareStatement, since the query text refers to
			// them.
			createInternalNicknames(con, remoteServer,
					getRemoteCatalogSchema(), remoteTablesNeeded);

			EnterpriseCatalogPlugin.getDefault().trace("Query: " + query);

			PreparedStatement pstmt = con.prepareStatement(query);
			try {
				rs = pstmt.executeQuery();
			} catch (SQLException e) {
				pstmt.close();
				throw e;
			}
		}

		return rs;
	}

	public ResultSet getRemoteConstraints(Connection con,
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter) throws SQLException {

		String query = getQueryForGetConstraints(remoteServerName,
				remoteSchemaFilter, remoteTableFilter);

		EnterpriseCatalogPlugin.getDefault().trace("Query parameters:");
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote schema filter: "
						+ filterToString(remoteSchemaFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table filter: "
						+ filterToString(remoteTableFilter));

		return runQuery(con, remoteServerName, query,
				remoteTablesForGetConstraints);
	}

	/**
	 * Runs the constraint column query. For a Sybase adapter with any filter set, it switches the
	 * connection into pass-through to the remote server and skips nickname creation. Otherwise it
	 * uses the normal nickname path.
	 */
	public ResultSet getRemoteConstraintColumnNames(Connection con,
			String remoteServerName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteConstraintFilter)
			throws SQLException {

		String query = getQueryForGetConstraintColumnName(remoteServerName,
				remoteSchemaFilter, remoteTableFilter, remoteConstraintFilter);

		EnterpriseCatalogPlugin.getDefault().trace("Query parameters:");
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote schema name: "
						+ filterToString(remoteSchemaFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table name: "
						+ filterToString(remoteTableFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote constraint name: "
						+ filterToString(remoteConstraintFilter));

		// For a Sybase data source with any one of the 3 filters set, the
		// query is run in pass-through mode; otherwise the normal runQuery
		// method is used

		if ((this instanceof SybaseMetadataAdapter)
				&& ((SybaseMetadataAdapter) this).filtersSet(
						remoteSchemaFilter, remoteTableFilter,
						remoteConstraintFilter)) {

			// The statement becomes, for example, "set passthru MYSYB" for server MYSYB. The query
			// that follows is then sent to that server directly.
			String setPass = new String();
			setPass = "set passthru " + remoteServerName;
			// The pass-through statement is closed right after execution, whether or not it
			// succeeded.
			PreparedStatement pstmt1 = con.prepareStatement(setPass);
			try {
				pstmt1.execute();
			} finally {
				pstmt1.close();
			}

			EnterpriseCatalogPlugin.getDefault().trace("Query: " + query);

			ResultSet rs;
			// If passthru mode was set but prepare or execute then fails, the finally block still
			// resets it. This keeps the connection from staying in pass-through for later
			// statements.
			try {
				PreparedStatement pstmt = con.prepareStatement(query);
				try {
					rs = pstmt.executeQuery();
				} catch (SQLException e) {
					pstmt.close();
					throw e;
				}
			} finally {
				PreparedStatement pstmt2 = con
						.prepareStatement("set passthru reset");
				try {
					pstmt2.execute();
				} finally {
					pstmt2.close();
				}
			}

			return rs;
		}

		return runQuery(con, remoteServerName, query,
				remoteTablesForGetConstraintColumnName);
	}

	/**
	 * Runs the foreign-key unique constraint query with the same nickname-then-execute path as the
	 * other getters.
	 */
	public ResultSet getForeignKeyUniqueConstraint(Connection con,
			String serverName, QueryFilter remoteSchemaFilter,
			QueryFilter remoteTableFilter, QueryFilter remoteFKFilter)
			throws SQLException {

		String query = getQueryForGetFKUniqueConstraint(serverName,
				remoteSchemaFilter, remoteTableFilter, remoteFKFilter);

		EnterpriseCatalogPlugin.getDefault().trace("Query parameters:");
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote schema filter: "
						+ filterToString(remoteSchemaFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote table name: "
						+ filterToString(remoteTableFilter));
		EnterpriseCatalogPlugin.getDefault().trace(
				"\tRemote FK name: " + filterToString(remoteFKFilter));

		return runQuery(con, serverName, query,
				remoteTablesForGetFKUniqueConstraint);
	}

	// The following api's do nothing here and return null where a value is
	// expected.

	public ResultSet getNicknameByTable(Connection con,
			String remoteServerType, String remoteServer,
			String remoteServerVersion, String remoteSchemaPattern,
			String remoteTablePattern) throws SQLException {
		// This base version ignores every argument and returns null. Callers must handle a null
		// result.
		return null;
	}

	public ResultSet getRemoteTablebyNickname(Connection con,
			String remoteServerType, String remoteServer, String nicknameSchema,
			String nickname) throws SQLException {
		return null;
	}

	/**
	 * Does nothing in this base class, so no view is created here.
	 */
	public void createEnterpriseTableView(Connection con,
			String enterpriseViewName, String enterpriseViewSchema,
			boolean createMQT) throws SQLException {
	}

	/**
	 * Does nothing in this base class, so no column view is created here.
	 */
	public void createEnterpriseColumnView(Connection con,
			String enterpriseViewName, String enterpriseViewSchema,
			boolean createMQT) throws SQLException {
	}

	// ============================================

	private void createInternalNicknames(Connection con,
			String remoteServer, String remoteCatalogSchema, List remoteTables)
			throws SQLException {

		// Create the SYSTOOLS schema as needed for the internal nicknames
		localAdapter.createLocalSchema(con, ECAT_NICKNAME_SCHEMA);

		// Each entry becomes one nickname in SYSTOOLS. Its name comes from buildNicknameIdentifier
		// using the server and table. The int returned by createNickname is ignored here.
		Iterator iter = remoteTables.iterator();
		while (iter.hasNext()) {
			String remoteTable = (String) iter.next();
			String nickname = buildNicknameIdentifier(remoteServer, remoteTable);
			// A null server type is passed for every internal nickname. The first SQLException
			// stops the loop, so later tables get no nickname.
			createNickname(con, null, remoteServer, remoteCatalogSchema, remoteTable,
					ECAT_NICKNAME_SCHEMA, nickname);
		}
	}

	/**
	 * Thin delegation to the shared helper, left overridable for subclasses that need a different
	 * creation step.
	 */
	protected int createNickname(Connection con, String remoteServerType,
			String remoteServerName, String remoteSchema, String remoteTable,
			String nicknameSchema, String nickname) throws SQLException {

		return localAdapter.createNickname(con, remoteServerType,
				remoteServerName, remoteSchema, remoteTable, nicknameSchema,
				nickname);
	}

	/**
	 * Delegates to the helper. The same server and table always map to the same nickname name,
	 * which the subclass queries must match.
	 */
	protected String buildNicknameIdentifier(String remoteServerName,
			String remoteTableName) {
		return localAdapter.buildNicknameIdentifier(remoteServerName,
				remoteTableName);
	}

	/**
	 * The base answer is true for every input. The connection and server details are not examined.
	 */
	public boolean isSchemaSupported(Connection con, String remoteServerType,
			String remoteServer, String remoteServerVersion)
			throws SQLException {
		return true;
	}

	// ============================================

	private String filterToString(QueryFilter filter) {
		// A null filter yields null, which appears as "null" in the trace text.
		return (filter == null) ? null : filter.toSQL();
	}

	/**
	 * This method returns true if the remote data source is a II Classic
	 * database. It does this by trying to build the nickname definitions on
	 * some of the known II Classic catalog tables.
	 * 
	 * @param con
	 *            connection to the federated server
	 * @param remoteServer
	 *            name of the remote server
	 * @return true if the remote server is assumed to be II Classic
	 */
	public boolean isIIClassicDataSource(Connection con, String remoteServer) {
		// Starts false, so a non-SQL runtime failure escapes rather than being reported as false.
		boolean result = false;

		try {
			// A throwaway II Classic adapter is built only to obtain its catalog table lists and
			// catalog schema. Its constructor also creates its own helper and lists.
			IIClassicMetadataAdapter dummyIiClassicAdapter = new IIClassicMetadataAdapter();

			List iiClassicCatalogTables = new ArrayList();

			// The probe combines the schema, table, column, constraint and constraint column
			// lists, in that order.
			iiClassicCatalogTables.addAll(dummyIiClassicAdapter
					.buildRemoteTableListForGetSchemas());
			iiClassicCatalogTables.addAll(dummyIiClassicAdapter
					.buildRemoteTableListForGetTables());
			iiClassicCatalogTables.addAll(dummyIiClassicAdapter
					.buildRemoteTableListForGetColumns());
			iiClassicCatalogTables.addAll(dummyIiClassicAdapter
					.buildRemoteTableListForGetConstraints());
			iiClassicCatalogTables.addAll(dummyIiClassicAdapter
					.buildRemoteTableListForGetConstraintColumnName());

			// Success on every table means the remote server accepted nicknames on II Classic
			// catalog tables. That counts as a positive detection.
			createInternalNicknames(con, remoteServer, dummyIiClassicAdapter
					.getRemoteCatalogSchema(), iiClassicCatalogTables);

			result = true;

			EnterpriseCatalogPlugin
					.getDefault()
					.trace(
							"Could create nicknames on II Classic catalog tables or those nicknames already existed. Assuming remote server ["
									+ remoteServer + "] is II Classic");
		} catch (SQLException e) {
			// A failure still counts as II Classic only when the SQLState is 560BD and the message
			// has the expected driver-connect text. Any other state gives false.
			String sqlState = e.getSQLState();
			result = false;
			if ("560BD".equals(sqlState)) {
				result = isErrorMessageFromIIClassic(e.getMessage());
			}
			if (result) {
				EnterpriseCatalogPlugin
						.getDefault()
						.trace(
								"Could not create nicknames on II Classic catalog tables for server ["
										+ remoteServer
										+ "] but the error message indicates it might be an II Classic server");
			}
		}

		// Traces the negative outcome for both a failed probe and an unmatched error.
		if (!result) {
			EnterpriseCatalogPlugin.getDefault().trace(
					"[" + remoteServer + "] is not an II Classic server");
		}
		return result;
	}

	/**
	 * Returns true if the error message contains the SQLDriverConnect error
	 * text that is expected when building a nickname on a remote II Classic
	 * database.
	 * 
	 * @param message
	 *            actual error message.
	 * 
	 * @return isIIClassicData
	 */

	private boolean isErrorMessageFromIIClassic(String message) {
		// Matches only when the text occurs after the first character of the message. A null
		// message gives false.
		if ((message != null)
				&& (message.indexOf("SQLDriverConnect - Error code:") > 0)) {
			return true;
		}
		return false;
	}
}
