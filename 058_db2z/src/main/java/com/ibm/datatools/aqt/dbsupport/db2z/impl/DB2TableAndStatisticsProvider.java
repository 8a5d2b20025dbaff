/*
 * Supplies the table selection with the tables of a DB2 for z/OS database and their statistics.
 * createCaches reads the catalog over its own connection and groups the rows by schema. It stores
 * sorted schemas in the inherited schemas field, records partitioned tables in
 * archiveEnabledTablesCache, and then has DB2StatisticsProvider build its caches. The statistics
 * getters delegate to that provider, while getTableSupportLevel queries the accelerated-tables
 * catalog on each call.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseSchema;
import com.ibm.datatools.aqt.utilities.DatabaseTable;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The tables of a DB2 for z/OS database for the table selection (from SYSIBM.SYSTABLES: schema,
 * name, encoding scheme, history and accelerator-only tables; a table whose table space is
 * partitioned is one to archive)
 * with their statistics (the DB2 statistics provider's), and the level at which an accelerator
 * supports an accelerated table (SYSACCEL.SYSACCELERATEDTABLES).
 */
public class DB2TableAndStatisticsProvider extends TableAndStatisticsProvider {

	/**
	 * The outer join keeps a table whose table space row is missing; its PARTITIONS is then null,
	 * which getInt reads as 0, so the table counts as unpartitioned. Ordering by schema and name
	 * yields each schema's tables in name order.
	 */
	private static final String TABLES_QUERY = "SELECT RTRIM(T.CREATOR), RTRIM(T.NAME), T.ENCODING_SCHEME, S.PARTITIONS, T.TYPE " //$NON-NLS-1$
			+ "FROM SYSIBM.SYSTABLES T LEFT OUTER JOIN SYSIBM.SYSTABLESPACE S ON T.DBNAME = S.DBNAME AND T.TSNAME = S.NAME " //$NON-NLS-1$
			+ "WHERE T.TYPE IN ('T', 'H', 'D') ORDER BY 1, 2"; //$NON-NLS-1$

	/**
	 * The three markers are bound, in order, to schema, table and accelerator name.
	 */
	private static final String SUPPORT_LEVEL_QUERY = "SELECT SUPPORTLEVEL FROM SYSACCEL.SYSACCELERATEDTABLES " //$NON-NLS-1$
			+ "WHERE CREATOR = ? AND NAME = ? AND ACCELERATORNAME = ?"; //$NON-NLS-1$

	/**
	 * Created with the same cache and owned by this provider; every statistics getter forwards to
	 * it.
	 */
	private final DB2StatisticsProvider mStatistics;

	public DB2TableAndStatisticsProvider(DatabaseCache dbCache) {
		super(dbCache);
		mStatistics = new DB2StatisticsProvider(dbCache);
	}

	@Override
	public IStatus createCaches() {
		IConnectionProfile profile = dbCache.getIConnectionProfile();
		Connection con = null;
		try {
			con = connectionManager(profile).createSQLConnection(profile, false);
			// The LinkedHashMap keeps schemas in their first-seen query order until the final
			// sort.
			Map<String, List<Object[]>> tablesBySchema = new LinkedHashMap<String, List<Object[]>>();
			try (PreparedStatement stmt = con.prepareStatement(TABLES_QUERY); ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					String schema = rs.getString(1);
					List<Object[]> tables = tablesBySchema.get(schema);
					if (tables == null) {
						tables = new ArrayList<Object[]>();
						tablesBySchema.put(schema, tables);
					}
					// Row layout: table name, encoding scheme, partitioned flag, type. For
					// example, PARTITIONS of 3 gives true, and 0 or null gives false.
					tables.add(new Object[] { rs.getString(2), rs.getString(3), Boolean.valueOf(rs.getInt(4) > 0), rs.getString(5) });
				}
			}
			List<DatabaseSchema> result = new ArrayList<DatabaseSchema>();
			// Cleared only after the query succeeded, so a failed read leaves the previous archive
			// set in place.
			archiveEnabledTablesCache.clear();
			for (Map.Entry<String, List<Object[]>> entry : tablesBySchema.entrySet()) {
				DatabaseSchema schema = new DatabaseSchema(entry.getKey());
				List<DatabaseTable> tables = new ArrayList<DatabaseTable>();
				for (Object[] row : entry.getValue()) {
					boolean partitioned = ((Boolean) row[2]).booleanValue();
					String type = (String) row[3];
					// Type H sets the fourth constructor argument and D the fifth; T sets neither.
					DatabaseTable table = new DatabaseTable(schema, (String) row[0], (String) row[1], "H".equals(type), "D".equals(type)); //$NON-NLS-1$ //$NON-NLS-2$
					tables.add(table);
					if (partitioned) {
						archiveEnabledTablesCache.add(table.getFullyQualifiedName());
					}
				}
				schema.setTables(tables.toArray(new DatabaseTable[tables.size()]));
				result.add(schema);
			}
			DatabaseSchema[] sorted = result.toArray(new DatabaseSchema[result.size()]);
			// Sorting uses DatabaseSchema's natural order, so that class must be Comparable.
			java.util.Arrays.sort(sorted);
			// Assigned only once fully built, replacing the earlier array in one step.
			schemas = sorted;
		} catch (SQLException e) {
			// On either failure the method returns early, so the statistics caches are not
			// rebuilt.
			return ErrorHandler.createStatus(Messages.DB2UnsupportedColumnsProvider_CreatingCacheFailed, e);
		} catch (CoreException e) {
			return e.getStatus();
		} finally {
			// The connection is closed before the statistics provider runs, so the two never hold
			// connections at the same time.
			ConnectionManager.close(null, null, con);
		}
		IStatus statistics = mStatistics.createCaches();
		// Only the shared CANCEL_STATUS instance is mapped to OK, so a cancelled statistics run
		// does not fail the table cache; any other status passes through.
		return statistics == Status.CANCEL_STATUS ? Status.OK_STATUS : statistics;
	}

	@Override
	public int getTableSupportLevel(String schemaName, String tableName, String acceleratorName) throws SQLException, CoreException {
		IConnectionProfile profile = dbCache.getIConnectionProfile();
		Connection con = connectionManager(profile).createSQLConnection(profile, false);
		try (PreparedStatement stmt = con.prepareStatement(SUPPORT_LEVEL_QUERY)) {
			stmt.setString(1, schemaName);
			stmt.setString(2, tableName);
			stmt.setString(3, acceleratorName);
			try (ResultSet rs = stmt.executeQuery()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		} finally {
			ConnectionManager.close(null, null, con);
		}
	}

	/**
	 * DB2 for z/OS from version 9, as the catalog queries need.
	 */
	@Override
	public boolean supportsDatabaseCache(Connection dbCon) {
		DB2Version version = new DB2Version(dbCon);
		// Passes if the version reports DB390 or a product name containing z/OS, and the level is
		// at least 9.
		return (version.isDB390() || version.getProduct().contains("z/OS")) && version.isAtLeast(9); //$NON-NLS-1$
	}

	private static ConnectionManager connectionManager(IConnectionProfile profile) {
		// Looks up the ConnectionManager service for this profile afresh on each call.
		return DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(profile);
	}

	/**
	 * This getter and the ones below answer from mStatistics alone.
	 */
	@Override
	public double getRowCount(String schemaName, String tableName) {
		return mStatistics.getRowCount(schemaName, tableName);
	}

	@Override
	public int getAverageRowLength(String schemaName, String tableName) {
		return mStatistics.getAverageRowLength(schemaName, tableName);
	}

	@Override
	public double getColumnCardinality(String schemaName, String tableName, String columnName) {
		return mStatistics.getColumnCardinality(schemaName, tableName, columnName);
	}

	@Override
	public int getColumnLength(String schemaName, String tableName, String columnName) {
		return mStatistics.getColumnLength(schemaName, tableName, columnName);
	}

	@Override
	public double getVaryingLengthColumnFactor(String schemaName, String tableName) {
		return mStatistics.getVaryingLengthColumnFactor(schemaName, tableName);
	}
}
