package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.config.RepositoryCompatibilityMode;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ConnectionProfileViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.DatabasesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.VersionViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PESetupTableEntity;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PESetupTableReader;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.common.pdb.ServiceLevel;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.master.PESocketClient;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * RS Access to DB2PM.PE_SETUP -- static methods to provide comparisons of
 * service levels.
 */
public class RSUtilities {
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n"
			+ "5724-F89\n" + "5724-F90\n" + "5655-J49\n" + "5655-J50\n"
			+ "5697-H82\n" + "\n" + "(C) Copyright IBM Corp. 1985, 2009.\n");

	/** Service level of the API */
	public static final String BUNDLE_SERVICE_LEVEL = getApiServiceLevel();

	private static RsApiTracer tracer = null;

	static {
		// Throwable is caught so that class loading never fails on tracer setup. Every trace call
		// therefore checks tracer for null first.
		try {
			tracer = RsApiTracer.getTracer(RSUtilities.class);
		} catch (Throwable t) {
			// If the tracer is not available, ignore the exception
			// and set tracer to null.
			tracer = null;
		}
	}

	/** Don't (can't) instantiate this class */
	private RSUtilities() {
		// This fires only with assertions enabled. The private constructor alone blocks outside
		// instantiation.
		assert false;
	}

	/** Sql statement getting the real modification timestamp */
	private final static String SQL_SELECT_REAL_MODIFICATION_TS = "SELECT D.D_MODIFICATIONTS, I.I_MODIFICATIONTS, C.MODIFICATIONTS FROM DB2PM.CV5000_DATABASES D, DB2PM.CV5000_INSTANCES I, DB2PM.CV5000_CONNECTION_PROFILE C WHERE D.D_I_INSTANCE_ID = I.I_INSTANCE_ID AND D.D_PROFILE_ID = C.PROFILE_ID AND D.D_PROFILE_ID = ? WITH UR"; //$NON-NLS-1$

	/** Prepared statement to get the list of profile IDs and their respective connection names */
	private final static String SQL_GET_ALL_MDB_IDS = "SELECT PROFILE_ID, CONNECTION_NAME FROM DB2PM.CV5000_CONNECTION_PROFILE WITH UR";//$NON-NLS-1$

	/** Prepared statement to get the list of instance IDs and managed database IDs */
	private final static String SQL_GET_CONFIGURED_MDB_IDS = "SELECT D_I_INSTANCE_ID, D_PROFILE_ID FROM DB2PM.CV5000_DATABASES WHERE D_PROFILE_ID > 0";//$NON-NLS-1$

	/** Prepared statement to get the list of profiles IDs and their respective internal repository instance IDs */
	private final static String SQL_GET_INSTANCE_ENABLEMENT_STATUS = "SELECT I_INSTANCE_ID, I_ACTIVE FROM DB2PM.CV5000_DATABASES D, DB2PM.CV5000_INSTANCES I  WHERE D.D_I_INSTANCE_ID = I.I_INSTANCE_ID AND D_PROFILE_ID = ?";//$NON-NLS-1$

	/** Statement getting the service level of the repository */
	private final static String SQL_GET_REPOSITORY_SERVICE_LEVEL = new StringBuilder(
			"SELECT VERSION FROM DB2PM.PE_SETUP WHERE ID = ") //$NON-NLS-1$
			.append(PESetupTableReader.GLOBAL_ID).toString();

	/** Statement getting the instance ID from the profile ID */
	private final static String SQL_GET_INSTANCE_ID_BY_PROFILE_ID = "SELECT D_I_INSTANCE_ID FROM DB2PM.CV5000_DATABASES WHERE D_PROFILE_ID = ? WITH UR"; //$NON-NLS-1$

	/** Statement getting min API compatibility level required by the repository */
	private final static String SQL_GET_MIN_API_COMPATIBILITY_LEVEL = "SELECT V_VALUE FROM DB2PM.VERSION WHERE V_FIELD='MIN API COMPATIBILITY LEVEL'"; //$NON-NLS-1$

	/** Statement getting the entitlement status regarding extended-insight */
	private final static String SQL_GET_EXTENDED_INSIGHT_ACTIVATION = "SELECT 1 FROM DB2PM.CV5000_VERSION WHERE V_FIELD='DB2 PM FUNCTION' AND V_VALUE='EXTENDED_INSIGHT'"; //$NON-NLS-1$

	/**
	 * If the service level of the repository can be obtained
	 * 
	 * @param connection
	 *            the connection to the repository
	 * @return the service level of the repository
	 * @throws RSConfigException
	 *             if the level of service can not be determined, or the
	 *             repository database does not exist
	 * @exception IllegalStateException
	 *                if the service level of the repository database is not
	 *                available
	 */
	static public final String getRepositoryDatabaseServiceLevel(
			Connection connection) throws RSConfigException {

		String serviceLevel = null;

		if (tracer != null && tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer.trace(
					IRsApiTracer.TraceLevel.INFO,
					"getRepositoryDatabaseServiceLevel(Connection connection): start");//$NON-NLS-1$
		}

		PESetupTableReader setupTableReader = new PESetupTableReader(connection);
		// With the compatibility view, a missing global entry throws the unchecked
		// IllegalStateException, not RSConfigException.
		if (setupTableReader.existsCompatibilityView()) {
			PESetupTableEntity setupTableEntity = setupTableReader
					.getEntity(PESetupTableReader.GLOBAL_ID);
			if (setupTableEntity == null)
				throw new IllegalStateException(
						"Unable to retrieve OPM repository database service level, the service level is not available.");

			serviceLevel = setupTableEntity.getVersion();

			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
				tracer
						.trace(
								IRsApiTracer.TraceLevel.INFO,
								new StringBuilder(
										"Repository database service level = ")//$NON-NLS-1$
										.append(serviceLevel).toString());
			}
		} else {
			// If there is no view and no table, the database is not a repository.
			if (!(setupTableReader.existsTable())) {
				// The placeholder keeps the no-repository error reportable when the database name
				// lookup fails.
				String databaseName = "*unknown*"; //$NON-NLS-1$
				try {
					databaseName = JDBCUtilities.getDatabaseName(connection);
				} catch (Exception e) {// intentionally empty
				}
				// This is thrown before any query, so the SQL path below runs only when the table
				// exists.
				throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1161E_RSCON_NO_OPM_REPOSITORY,
						databaseName);
			} 

			ResultSet rs = null;
			Statement stmt = null;
			try {
				stmt = connection.createStatement();
				rs = stmt
						.executeQuery(SQL_GET_REPOSITORY_SERVICE_LEVEL);
				// The result of next() is ignored. If PE_SETUP has no global row, getString throws
				// SQLException, which is wrapped as an RSConfigException.
				rs.next();
				serviceLevel = rs.getString("VERSION"); //$NON-NLS-1$
			} catch (Exception e) {
				throw new RSConfigException(
						e,
						Activator.getBundleID(),
						RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
						SQL_GET_REPOSITORY_SERVICE_LEVEL);
			} finally {
				JDBCUtilities.closeSQLObjectSafely(rs);
				JDBCUtilities.closeSQLObjectSafely(stmt);
			}
		}
		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.INFO,
							new StringBuilder(
									"getRepositoryDatabaseServiceLevel(Connection connection): end, ")//$NON-NLS-1$
									.append(serviceLevel).toString());
		}
		return serviceLevel;
	}

	/**
	 * @param connection
	 *            the connection to the repository
	 * @param profileID
	 *            the profile ID of the monitored database
	 * @return the integrity type of the repository for the specified target
	 *         managed database
	 * @throws RSConfigException
	 *             if the information can not be read from the repository
	 */
	static public final String getRepositoryInstanceIntegrityType(
			Connection connection, int profileID) throws RSConfigException {

		String integrityType = null;

		DatabasesViewDAO databasesViewDao = null;
		try {
			databasesViewDao = new DatabasesViewDAO();
			Object[] params = new Object[] { profileID };
			int[] paramTypes = new int[] { 1 };
			// read the entry for the given profileID
			databasesViewDao.readWholeViewWithSpecialQuery(connection,
					SQL_GET_INSTANCE_ID_BY_PROFILE_ID, params, paramTypes);

			// Only the first row for the profile is used. The result is null when there is no
			// DATABASES row or no setup entry for its instance.
			if (databasesViewDao.nextEntry()) {
				Integer instanceID = (Integer) databasesViewDao
						.getValue(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID
								.name());
				PESetupTableReader setupTableReader = new PESetupTableReader(
						connection);
				PESetupTableEntity setupTableEntity = setupTableReader
						.getEntity(instanceID);
				if (setupTableEntity != null) {
					integrityType = setupTableEntity.getType();
				}
			}
		} finally {
			if (databasesViewDao != null) {
				databasesViewDao.close();
			}
		}
		return integrityType;
	}

	/**
	 * Get the service level of the repository instance for the given monitored
	 * database.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * @param profileID
	 *            the profile ID of the monitored database
	 * @return the service level of the repository instance for the given
	 *         monitored database
	 * @throws RSConfigException
	 *             if the information can not be determined from the repository
	 */
	static public final String getRepositoryInstanceServiceLevel(
			Connection connection, int profileID) throws RSConfigException {

		String instanceServiceLevel = null;

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.INFO,
							new StringBuilder(
									"getRepositoryInstanceServiceLevel(Connection connection,")//$NON-NLS-1$
									.append(profileID).append("): start")
									.toString());
		}

		DatabasesViewDAO databasesViewDao = null;
		try {
			databasesViewDao = new DatabasesViewDAO();
			Object[] params = new Object[] { profileID };
			int[] paramTypes = new int[] { 1 };
			// read the entry for the given profileID
			databasesViewDao.readWholeViewWithSpecialQuery(connection,
					SQL_GET_INSTANCE_ID_BY_PROFILE_ID, params, paramTypes);

			// Only the first row for the profile is used. The result is null when there is no
			// DATABASES row or no setup entry for its instance.
			if (databasesViewDao.nextEntry()) {
				Integer instanceID = (Integer) databasesViewDao
						.getValue(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID
								.name());
				PESetupTableReader setupTableReader = new PESetupTableReader(
						connection);
				PESetupTableEntity setupTableEntity = setupTableReader
						.getEntity(instanceID);
				if (setupTableEntity != null) {
					instanceServiceLevel = setupTableEntity.getVersion();
				}
			}
		} finally {
			if (databasesViewDao != null) {
				databasesViewDao.close();
			}
		}
		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.INFO,
							new StringBuilder(
									"getRepositoryInstanceServiceLevel(Connection connection,")//$NON-NLS-1$
									.append(profileID).append("): end, ")//$NON-NLS-1$
									.append(instanceServiceLevel).toString());
		}
		return instanceServiceLevel;
	}

	/**
	 * Get the ID of the repository instance where the entry for the given
	 * profileID is.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * @param profileID
	 *            the profile ID of the monitored database which is the entry ID
	 *            in the repository
	 * @return the repository instance ID for the given monitored database, or
	 *         <code>null</code> if there is none
	 * @throws RSConfigException
	 *             if the information can not be determined from the repository
	 */
	static public final Integer getRepositoryInstanceIDByProfileID(
			Connection connection, int profileID) throws RSConfigException {

		Integer instanceID = null;

		DatabasesViewDAO databasesViewDao = null;
		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.INFO,
							new StringBuilder(
									"getRepositoryInstanceIDByProfileID(Connection connection,")//$NON-NLS-1$
									.append(profileID).append("): start")
									.toString());
		}
		try {
			databasesViewDao = new DatabasesViewDAO();
			Object[] params = new Object[] { profileID };
			int[] paramTypes = new int[] { 1 };
			// read the entry for the given profileID
			databasesViewDao.readWholeViewWithSpecialQuery(connection,
					SQL_GET_INSTANCE_ID_BY_PROFILE_ID, params, paramTypes);

			// Only the first row for the profile is used, and null stays the result when there is
			// none.
			if (databasesViewDao.nextEntry()) {
				instanceID = (Integer) databasesViewDao
						.getValue(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID
								.name());
			}
		} finally {
			if (databasesViewDao != null) {
				databasesViewDao.close();
			}
		}
		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.INFO,
							new StringBuilder(
									"getRepositoryInstanceIDByProfileID(Connection connection,")//$NON-NLS-1$
									.append(profileID).append("): end, ")//$NON-NLS-1$
									.append(instanceID).toString());
		}
		return instanceID;
	}

	/**
	 * Return the min API compatibility level required by repository
	 * applications.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * 
	 * @return the min API compatibility level, or
	 *         <code>null</code> if the value is not found in the VERSION table
	 * @throws RSConfigException
	 *             if a database access error occurs
	 */
	static public final String getMinApiCompatibilityLevel(
			Connection connection) throws RSConfigException {
		String minApiCompatibilityLevel = null;
		Statement stmt = null;
		ResultSet rs = null;

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer.trace(IRsApiTracer.TraceLevel.INFO,
					"getMinApiCompatibilityLevel( Connection connection): start");//$NON-NLS-1$
		}

		try {
			stmt = connection.createStatement();
			rs = stmt.executeQuery(SQL_GET_MIN_API_COMPATIBILITY_LEVEL);

			// Only the first row is used. The result is null when the VERSION table has no such
			// field. Only SQLException is wrapped here.
			if (rs.next()) {
				minApiCompatibilityLevel = rs.getString(1);
			}
		} catch (SQLException e) {
			throw new RSConfigException(
					e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					e);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.INFO,
							new StringBuilder(
									"getMinApiCompatibilityLevel( Connection connection): end, ")//$NON-NLS-1$
									.append(minApiCompatibilityLevel).toString());
		}

		return minApiCompatibilityLevel;
	}

	/**
	 * Check the entitlement status regarding extended-insight.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * 
	 * @return true if extended-insight is activated, false otherwise
	 */
	static public boolean isExtendedInsightActivated(Connection connection)
			throws RSConfigException {
		VersionViewDAO versionViewDao = null;
		boolean isActivated = false;

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(IRsApiTracer.TraceLevel.INFO,
							"isExtendedInsightActivated(Connection): start");
		}

		try {
			versionViewDao = new VersionViewDAO();
			versionViewDao.readWholeViewWithSpecialQuery(connection,
					SQL_GET_EXTENDED_INSIGHT_ACTIVATION, null, null);
			// The query selects a constant, so only the presence of a row matters; no column is
			// read.
			if (versionViewDao.nextEntry()) {
				isActivated = true;
			}
		} finally {
			if (versionViewDao != null) {
				versionViewDao.close();
			}
		}

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer
					.trace(IRsApiTracer.TraceLevel.INFO,
							"isExtendedInsightActivated(Connection): end, "
									.concat(String.valueOf(isActivated)));
		}

		return isActivated;
	}

	/**
	 * Read the real modification timestamp of a managed instance.<br>
	 * This timestamp of a managed database is defined by the larger value of
	 * the<br>
	 * <ul>
	 * <li>connection profile modification timestamp</li>
	 * <li>instance modification timestamp</li>
	 * <li>database modification timestamp</li>
	 * </ul>
	 * 
	 * @param db
	 *            the managed database to monitor
	 * 
	 * @return the timestamp of the most recently updated dataset associated
	 *         with the database
	 * 
	 * @throws RSConfigException
	 *             if an error occurs while reading the timestamp from the
	 *             repository
	 */
	static public Timestamp readRealModificationTimestamp_withUR(
			Connection conn, IManagedDatabase db) throws RSConfigException {
		DatabasesViewDAO databasesViewDao = null;
		Timestamp ts = null;
		try {
			databasesViewDao = new DatabasesViewDAO();
			Object[] params = new Object[] { db.getUniqueID() };
			int[] paramTypes = new int[] { 1 };
			databasesViewDao.readWholeViewWithSpecialQuery(conn,
					SQL_SELECT_REAL_MODIFICATION_TS, params, paramTypes);

			// The query is expected to return at most 1 row.
			if (databasesViewDao.nextEntry()) {
				// Columns 1, 2 and 3 are the database, instance and connection profile timestamps,
				// in the SELECT order. The larger value wins. For example, 10:00, 10:05 and 10:02
				// yield 10:05. On a tie the earlier column is kept.
				ts = (Timestamp) databasesViewDao.getValue(Integer.valueOf(1));
				Timestamp ts2 = (Timestamp) databasesViewDao.getValue(Integer.valueOf(2));
				if (ts2.getTime() > ts.getTime()) {
					ts = ts2;
				}
				ts2 = (Timestamp) databasesViewDao.getValue(Integer.valueOf(3));
				if (ts2.getTime() > ts.getTime()) {
					ts = ts2;
				}
			}
			// Returns null when the profile has no matching row. The DAO is closed in finally even
			// on this early return.
			return ts;
		} finally {
			if (databasesViewDao != null) {
				databasesViewDao.close();
			}
		}
	}

	/**
	 * Return the compatibility mode between the OPM api on which the current
	 * application is running and a DB2 OPM repository.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * 
	 * @return FULL if the service levels are in sync<br>
	 *         READ_ONLY if the service levels are not in sync but compatible<br>
	 *         NONE if the service levels are not compatible<br>
	 *         NO_REPOSITORY if the database exits but is not a repository<br>
	 * 
	 * @throws RSConfigException
	 *             if a database access error occurs
	 */
	static public RepositoryCompatibilityMode getRepositoryCompatibilityMode(
			Connection connection) throws RSConfigException {
		RepositoryCompatibilityMode repositoryCompatibilityMode = null;
		PESetupTableReader setupTableReader = null;
		PESetupTableEntity setupTableEntity = null;

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer.trace(IRsApiTracer.TraceLevel.INFO,
					"getRepositoryCompatibilityMode(Connection): start");
		}

		setupTableReader = new PESetupTableReader(connection);
		// Without the setup table the result is NO_REPOSITORY, not an exception.
		if (!(setupTableReader.existsTable())) {
			repositoryCompatibilityMode = RepositoryCompatibilityMode.NO_REPOSITORY;
			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
				tracer
						.trace(
								IRsApiTracer.TraceLevel.INFO,
								new StringBuilder(
										"Compatibility mode set to ")
										.append(repositoryCompatibilityMode
												.name())
										.append(
												", the database connected is not an OPM repository.")
										.toString());
			}
		} else {
			setupTableEntity = setupTableReader
					.getEntity(PESetupTableReader.GLOBAL_ID);
			// A missing global entry or a type other than "NORMAL" (any case) gives NONE without
			// comparing versions.
			if (setupTableEntity == null) {
				repositoryCompatibilityMode = RepositoryCompatibilityMode.NONE;
				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
					tracer
							.trace(
									IRsApiTracer.TraceLevel.INFO,
									new StringBuilder(
											"Compatibility mode set to ")
											.append(
													repositoryCompatibilityMode
															.name())
											.append(
													", the entity of the global instance is missing in table ")
											.append(
													"DB2PM.PE_SETUP") //$NON-NLS-1$
											.toString());
				}
			} else if (!("NORMAL" //$NON-NLS-1$
					.equalsIgnoreCase(setupTableEntity.getType()))) {
				repositoryCompatibilityMode = RepositoryCompatibilityMode.NONE;
				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
					tracer
							.trace(
									IRsApiTracer.TraceLevel.INFO,
									new StringBuilder(
											"Compatibility mode set to ")
											.append(
													repositoryCompatibilityMode
															.name())
											.append(
													" since the repository is in an inconsistent state: ")
											.append(setupTableEntity.getType())
											.toString());
				}
			} else {
				String repositoryServiceLevel = setupTableEntity.getVersion();
				String apiServiceLevel = RSUtilities.getApiServiceLevel();
				// This exact, case-sensitive match is the only way to get FULL. Every other level
				// goes through the minimum checks below, even one that differs only in case.
				if (apiServiceLevel.equals(repositoryServiceLevel)) {
					repositoryCompatibilityMode = RepositoryCompatibilityMode.FULL;
					if (tracer != null
							&& tracer
									.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
						tracer
								.trace(
										IRsApiTracer.TraceLevel.INFO,
										new StringBuilder(
												"Compatibility mode set to ")
												.append(
														repositoryCompatibilityMode
																.name())
												.append(
														", API service level and repository service level are in sync.")
												.toString());
					}
				} else {
					// mandatory min repository service level for being compatible with the api
					String minRepositoryCompatibilityLevel = "4.1.0.1"; //$NON-NLS-1$
					String minApiCompatibilityLevel = null;

					// Exceptions from reading the minimum API level propagate to the caller.
					minApiCompatibilityLevel = getMinApiCompatibilityLevel(connection);

					// the repository does not store the API compatibility level
					if (minApiCompatibilityLevel == null) {
						// For a 4.1 repository the API level is compared with itself, which always
						// yields 0 and passes.
						if (repositoryServiceLevel.startsWith("4.1")) { //$NON-NLS-1$
							minApiCompatibilityLevel = apiServiceLevel;
						} else {
							minApiCompatibilityLevel = ""; //$NON-NLS-1$
						}
					}

					// check repository compatibility
					if ((String.CASE_INSENSITIVE_ORDER.compare(
							repositoryServiceLevel,
							minRepositoryCompatibilityLevel) >= 0)
							&& (String.CASE_INSENSITIVE_ORDER.compare(
									apiServiceLevel, minApiCompatibilityLevel) >= 0)) {
						repositoryCompatibilityMode = RepositoryCompatibilityMode.READ_ONLY;
						if (tracer != null
								&& tracer
										.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
							tracer
									.trace(
											IRsApiTracer.TraceLevel.INFO,
											new StringBuilder(
													"Compatibility mode set to ")
													.append(
															repositoryCompatibilityMode
																	.name())
													.append(
															", API service level and repository service level are not in sync, but compatible.")
													.toString());
							tracer
									.trace(
											IRsApiTracer.TraceLevel.INFO,
											new StringBuilder(
													"API service level = ")//$NON-NLS-1$
													.append(apiServiceLevel)
													.append(
															", min API service level required = ")//$NON-NLS-1$
													.append(
															minApiCompatibilityLevel)
													.append(
															", repository service level = ")//$NON-NLS-1$
													.append(
															repositoryServiceLevel)
													.append(
															", min repository service level required = ")//$NON-NLS-1$
													.append(
															minRepositoryCompatibilityLevel)
													.toString());
						}
					} else {
						repositoryCompatibilityMode = RepositoryCompatibilityMode.NONE;
						if (tracer != null
								&& tracer
										.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
							tracer
									.trace(
											IRsApiTracer.TraceLevel.INFO,
											new StringBuilder(
													"Compatibility mode set to ")
													.append(
															repositoryCompatibilityMode
																	.name())
													.append(
															", API service level and repository service level are not compatible.")
													.toString());
							tracer
									.trace(
											IRsApiTracer.TraceLevel.INFO,
											new StringBuilder(
													"API service level = ")//$NON-NLS-1$
													.append(apiServiceLevel)
													.append(
															", min API service level required = ")//$NON-NLS-1$
													.append(
															minApiCompatibilityLevel)
													.append(
															", repository service level = ")//$NON-NLS-1$
													.append(
															repositoryServiceLevel)
													.append(
															", min repository service level required = ")//$NON-NLS-1$
													.append(
															minRepositoryCompatibilityLevel)
													.toString());
						}
					}
				}
			}
		}
		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
			tracer.trace(IRsApiTracer.TraceLevel.INFO,
					"getRepositoryCompatibilityMode(Connection): end, ".concat(repositoryCompatibilityMode.name()));
		}
		return repositoryCompatibilityMode;
	}

	/**
	 * Retrieves the monitoring status of a specified managed instance.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * @param managedDatabaseID
	 *            the repository identifier for the managed instance
	 * 
	 * @return the monitoring status
	 */
	static public MonitoringStatus getMonitoringStatus(Connection connection,
			int managedDatabaseID) throws RSConfigException {
		ResultSet rs = null;
		PreparedStatement ps = null;
		MonitoringStatus monitoringStatus = null;
		Integer instanceID = null;
		String isEnabled = null;

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
					new StringBuilder("getMonitoringStatus(Connection,")//$NON-NLS-1$
			.append(managedDatabaseID).append("): start").toString()); //$NON-NLS-1$
		}

		InstancesViewDAO instancesViewDAO = new InstancesViewDAO();
		try {
			Object[] params = new Object[] { managedDatabaseID };
			int[] paramTypes = new int[] { 1 };
			instancesViewDAO
					.readWholeViewWithSpecialQuery(
							connection,
							RSUtilities.SQL_GET_INSTANCE_ENABLEMENT_STATUS,
							params, paramTypes);

			// Only the first matching row is used. With no row both fields stay null, and the
			// status becomes NOT_CONFIGURED.
			if (instancesViewDAO.nextEntry()) {
				instanceID = (Integer) instancesViewDAO
						.getValue(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID
								.name());
				isEnabled = (String) instancesViewDAO
						.getValue(InstancesViewDAO.COLUMN_NAMES.I_ACTIVE
								.name());
			}

			// A row read from the tables alone means configured but not running, so INACTIVE is
			// the default before the socket server is asked.
			if (instanceID == null) {
				monitoringStatus = MonitoringStatus.NOT_CONFIGURED;
			} else {
				monitoringStatus = MonitoringStatus.INACTIVE;
			}
		} catch (Exception e) {
			throw new RSConfigException(e, Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_GET_INSTANCE_ENABLEMENT_STATUS);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(ps);
			instancesViewDAO.close();
		}

		// The socket server is asked only when I_ACTIVE is 'Y' (any case). Otherwise the result
		// stays NOT_CONFIGURED or INACTIVE, as set from the tables.
		if (isEnabled != null && isEnabled.equalsIgnoreCase("Y")) { //$NON-NLS-1$
			PESocketClient pesc = null;
			try {
				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
					tracer
							.trace(IRsApiTracer.TraceLevel.DEBUG,
									"Connecting to the OPM repository server via TCP/IP ..."); //$NON-NLS-1$
				}

				pesc = new PESocketClient();
				pesc.connect();

				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
					tracer
							.trace(IRsApiTracer.TraceLevel.DEBUG,
									"Connected to the OPM repository server via TCP/IP, OPM server status = ACTIVE"); //$NON-NLS-1$
				}

				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
					tracer
							.trace(IRsApiTracer.TraceLevel.DEBUG,
									"Getting instance status via TCP/IP ..."); //$NON-NLS-1$
				}

				int[][] instanceStatus = pesc.getInstanceStatus();

				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
					tracer
							.trace(
									IRsApiTracer.TraceLevel.DEBUG,
									new StringBuilder(
											"Getting instance status via TCP/IP : number of instances monitored : ")//$NON-NLS-1$
											.append(instanceStatus.length)
											.toString()); //$NON-NLS-1$
				}

				// If the instance appears more than once, the last entry wins. If it is not
				// listed, the status stays INACTIVE.
				for (int i = 0; i < instanceStatus.length; i++) {
					if (instanceID.intValue() == instanceStatus[i][0]) {
						monitoringStatus = convert(instanceStatus[i][1]);
					}
				}

			} catch (Exception e) {
				// unable to connect to the OPM server via TCP/IP
				// usually the socket server is not started.
				if (tracer != null
						&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
					tracer
							.trace(
									IRsApiTracer.TraceLevel.DEBUG,
									new StringBuilder(
											"Error connecting to the OPM server via TCP/IP, the OPM server is most likely not active, details: ")//$NON-NLS-1$
											.append(e.toString()).toString()); //$NON-NLS-1$
				}
			} finally {
				// Disconnect failures are swallowed so they cannot replace the status already
				// computed.
				try {
					if (pesc != null) {
						pesc.disconnect();
					}
				} catch (Exception e) {
				}
			}
		}

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.DEBUG,
							new StringBuilder(
									"getMonitoringStatus(Connection,").append(managedDatabaseID).append("): end ")//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									.append(monitoringStatus.name()).toString()); //$NON-NLS-1$
		}

		return monitoringStatus;
	}

	/**
	 * Retrieves the monitoring status of all the managed instances.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * 
	 * @return the monitoring status
	 */
	static public HashMap<Integer, MonitoringStatus> getMonitoringStatusMappedByID(
			Connection connection) throws RSConfigException {
		HashMap<Integer, MonitoringStatus> statusMap = new HashMap<Integer, MonitoringStatus>();
		HashMap<Integer, DatabaseBean> beanMap = getMonitoringStatus(connection);

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
					"getMonitoringStatusMappedByID(Connection): start"); //$NON-NLS-1$
		}

		// Keys equal bean.databaseID, so this map mirrors the bean map.
		Set<Integer> keySet = beanMap.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Integer key = (Integer) iterator.next();
			DatabaseBean bean = beanMap.get(key);
			statusMap.put(bean.databaseID, bean.monitoringStatus);
		}

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.DEBUG,
							new StringBuilder(
									"getMonitoringStatusMappedByID(Connection): end, ").append(statusMap.toString()).toString()); //$NON-NLS-1$
		}

		return statusMap;
	}

	/**
	 * Retrieves the monitoring status of all the managed instances.
	 * 
	 * @param connection
	 *            the connection to the repository
	 * 
	 * @return the monitoring status
	 */
	static public HashMap<String, MonitoringStatus> getMonitoringStatusMappedByName(
			Connection connection) throws RSConfigException {
		HashMap<String, MonitoringStatus> statusMap = new HashMap<String, MonitoringStatus>();

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
					"getMonitoringStatusMappedByName(Connection): start"); //$NON-NLS-1$
		}

		HashMap<Integer, DatabaseBean> beanMap = getMonitoringStatus(connection);
		Set<Integer> keySet = beanMap.keySet();
		// Profiles that share a connection name collapse to one entry. Which entry survives
		// depends on HashMap iteration order.
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			Integer key = (Integer) iterator.next();
			DatabaseBean bean = beanMap.get(key);
			statusMap.put(bean.connectionName, bean.monitoringStatus);
		}

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.DEBUG,
							new StringBuilder(
									"getMonitoringStatusMappedByName(Connection): end, ").append(statusMap.toString()).toString()); //$NON-NLS-1$
		}

		return statusMap;
	}

	/**
	 * Builds a map from profile ID to bean in two phases. First every connection profile starts as
	 * NOT_CONFIGURED, and each one with a DATABASES row (D_PROFILE_ID > 0) becomes INACTIVE. Then
	 * the socket server's status overrides this for the instances it reports. If the socket step
	 * fails, the table-based statuses are returned unchanged.
	 */
	static private HashMap<Integer, DatabaseBean> getMonitoringStatus(
			Connection connection) throws RSConfigException {

		ConnectionProfileViewDAO connectionProfileViewDAO = new ConnectionProfileViewDAO();
		DatabasesViewDAO databasesViewDAO = new DatabasesViewDAO();
		String sqlInError = null;
		HashMap<Integer, DatabaseBean> map_status = new HashMap<Integer, DatabaseBean>();
		HashMap<Integer, HashSet<Integer>> map_instID_set_mdbIDs = new HashMap<Integer, HashSet<Integer>>();

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
					"getMonitoringStatus(Connection): start"); //$NON-NLS-1$
		}

		try {
			// build the initial hash map
			sqlInError = RSUtilities.SQL_GET_ALL_MDB_IDS;
			connectionProfileViewDAO.readWholeViewWithSpecialQuery(connection,
					RSUtilities.SQL_GET_ALL_MDB_IDS, null, null);

			while (connectionProfileViewDAO.nextEntry()) {
				// PROFILE_ID is read as a Long and narrowed to int, so it must fit in an int. A
				// null value fails the unboxing and is reported as an RSConfigException naming the
				// statement in sqlInError.
				Integer mdbID = (int) ((long) (Long) connectionProfileViewDAO
						.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID
								.name()));
				String connectionName = (String) connectionProfileViewDAO
						.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.CONNECTION_NAME
								.name());
				DatabaseBean bean = new DatabaseBean();
				bean.databaseID = mdbID;
				bean.connectionName = connectionName;
				bean.monitoringStatus = MonitoringStatus.NOT_CONFIGURED;
				map_status.put(mdbID, bean);
			}
			databasesViewDAO.close();

			// associate set of managed database IDs to each instance ID
			sqlInError = RSUtilities.SQL_GET_CONFIGURED_MDB_IDS;
			databasesViewDAO.readWholeViewWithSpecialQuery(connection,
					RSUtilities.SQL_GET_CONFIGURED_MDB_IDS, null, null);
			while (databasesViewDAO.nextEntry()) {
				Integer instID = (Integer) databasesViewDAO
						.getValue(DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID
								.name());
				HashSet<Integer> set_mdbIDs = map_instID_set_mdbIDs
						.get(instID);
				// A set is created the first time an instance ID is seen and reused for its later
				// rows.
				set_mdbIDs = (set_mdbIDs == null) ? new HashSet<Integer>()
						: set_mdbIDs;
				Integer mdbID = (int) ((long) (Long) databasesViewDAO
						.getValue(DatabasesViewDAO.COLUMN_NAMES.D_PROFILE_ID
								.name()));
				set_mdbIDs.add(mdbID);
				map_instID_set_mdbIDs.put(instID, set_mdbIDs);

				// DATABASES rows whose profile has no connection profile stay in the instance set
				// but never get a bean.
				DatabaseBean bean = map_status.get(mdbID);
				if (bean != null) {
					bean.monitoringStatus = MonitoringStatus.INACTIVE;
					map_status.put(mdbID, bean);
				}
			}

			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
				tracer
						.trace(
								IRsApiTracer.TraceLevel.DEBUG,
								new StringBuilder(
										"<Instance ID>=Set<profile ID>: ").append(map_instID_set_mdbIDs.toString()).toString()); //$NON-NLS-1$
			}
		} catch (Exception e) {
			throw new RSConfigException(e, Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sqlInError);
		} finally {
			connectionProfileViewDAO.close();
			databasesViewDAO.close();
		}

		PESocketClient pesc = null;
		try {
			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
				tracer
						.trace(IRsApiTracer.TraceLevel.DEBUG,
								"Connecting to the OPM repository server via TCP/IP ..."); //$NON-NLS-1$
			}

			pesc = new PESocketClient();
			pesc.connect();

			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
				tracer
						.trace(IRsApiTracer.TraceLevel.DEBUG,
								"Connected to the OPM repository server via TCP/IP, OPM server status = ACTIVE"); //$NON-NLS-1$
			}

			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
						"Getting instance status via TCP/IP ..."); //$NON-NLS-1$
			}

			int[][] instanceStatus = pesc.getInstanceStatus();

			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
				tracer
						.trace(
								IRsApiTracer.TraceLevel.DEBUG,
								new StringBuilder(
										"Getting instance status via TCP/IP : number of instances monitored : ")//$NON-NLS-1$
										.append(instanceStatus.length)
										.toString()); //$NON-NLS-1$
			}

			for (int i = 0; i < instanceStatus.length; i++) {
				Integer instanceID = Integer.valueOf(instanceStatus[i][0]);
				HashSet<Integer> set_mdbIDs = (HashSet<Integer>) map_instID_set_mdbIDs
						.get(instanceID);

				// Instances reported by the socket server that have no configured database are
				// skipped.
				if (set_mdbIDs != null) {
					// at least one managed database is configured for the current instance
					MonitoringStatus monitoringStatus = convert(instanceStatus[i][1]);

					// update the monitoring status for each managed database of the instance
					for (Iterator<Integer> iterator = set_mdbIDs.iterator(); iterator.hasNext();) {
						Integer mdbID = (Integer) iterator.next();
						// The bean is changed in place, and all profiles of one instance get the
						// same converted status.
						DatabaseBean bean = (DatabaseBean)map_status.get(mdbID);
						if(bean != null){
							bean.monitoringStatus = monitoringStatus;
							map_status.put(mdbID, bean);
						}
					}
				}
			}
		} catch (Exception e) {
			// unable to connect to the OPM server via TCP/IP
			// usually the socket server is not started.
			if (tracer != null
					&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
				tracer
						.trace(
								IRsApiTracer.TraceLevel.DEBUG,
								new StringBuilder(
										"Error connecting to the OPM server via TCP/IP, the OPM server is most likely not active, details: ")//$NON-NLS-1$
										.append(e.toString()).toString()); //$NON-NLS-1$
			}
		} finally {
			// Disconnect failures are swallowed so they cannot discard the map built above.
			try {
				if (pesc != null) {
					pesc.disconnect();
				}
			} catch (Exception e) {
			}
		}

		if (tracer != null
				&& tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
			tracer
					.trace(
							IRsApiTracer.TraceLevel.DEBUG,
							new StringBuilder("getMonitoringStatus(Connection): end, <database ID>=<database bean>: ").append(map_status.toString()).toString()); //$NON-NLS-1$
		}

		return map_status;
	}

	/**
	 * Maps a socket client instance state code to a MonitoringStatus. It never returns null, so
	 * callers may call name() on the result.
	 */
	static private MonitoringStatus convert(int socketClientMonitoringStatus) {
		MonitoringStatus monitoringStatus = null;
		switch (socketClientMonitoringStatus) {
		case 1:
			monitoringStatus = MonitoringStatus.STARTING;
			break;
		case 4:
			monitoringStatus = MonitoringStatus.ACTIVE;
			break;
		case 5:
			monitoringStatus = MonitoringStatus.TERMINATING;
			break;
		case 7:
			monitoringStatus = MonitoringStatus.INACTIVE;
			break;
		default:
			// unknown socket client states are reported as inactive
			monitoringStatus = MonitoringStatus.INACTIVE;
			break;
		}
		return monitoringStatus;
	}

	/**
	 * Return the service level of the OPM api.
	 * 
	 * @return the service level of the OPM api
	 */
	static public String getApiServiceLevel() {
		// BUNDLE_SERVICE_LEVEL holds this same value, computed at class load. Changing these
		// arguments changes which repositories match FULL.
		String apiServiceLevel;
		apiServiceLevel = ServiceLevel.getServiceLevel(5, 0, 0,
				0, 3041, 0);
		return apiServiceLevel;
	}
	
	
	/**
	 * If the service level of the repository can be obtained
	 * 
	 * @param connection
	 *            the connection to the repository
	 * @return the service level of the repository, as integer
	 * @throws RSConfigException
	 *             if the level of service can not be determined, or the
	 *             repository database does not exist
	 * @exception IllegalStateException
	 *                if the service level of the repository database is not
	 *                available
	 */
	static public int getRepositoryDatabaseServiceLevelInt(
			Connection connection) throws RSConfigException {
		String repoVersion = getRepositoryDatabaseServiceLevel(connection);
		repoVersion = repoVersion.substring(0,repoVersion.lastIndexOf(".")); //$NON-NLS-1$
		return Integer.valueOf(repoVersion.replace(".", "")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
