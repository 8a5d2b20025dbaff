/*
 * Stores, reads and deletes managed-database profiles in the DB2PM.CONNECTION_PROFILE repository
 * table over a caller-supplied JDBC connection, and hands them out as RSManagedDatabase objects.
 * Lookups by host, port, name, feature or connection name first collect matching PROFILE_IDs
 * through ConnectionProfileViewDAO, then resolve each id through ManagedDatabaseCache before
 * reading the full row. Each full read may also refresh the stored database version from the
 * instance's CV5000_INSTANCE_INFO view when the IRSInfoService allows updates. Saving chooses
 * insert or update from the unique id, then syncs port and time zone into db2pm.instances and
 * drops the object from the shared cache.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IRSInfoService;
import com.ibm.datatools.perf.repository.api.config.RepositoryCompatibilityMode;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ConnectionProfileViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstanceInfoIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.AuthenticationType;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.IProgressMonitor;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.base.plugin.DatabaseVersion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.osgi.framework.ServiceReference;

/**
 * The implementation of the profile service.
 */
public class RSProfileServiceInner extends RSConfigurableInner {
	/**
	 * Shared by all instances; every repository read path below traces its progress here at DEBUG
	 * level, and errors from optional refresh steps are traced instead of thrown.
	 */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(RSProfileServiceInner.class);
	
	/**
	 * Message keys for the exception paths of this service; the code below raises its exceptions
	 * through RSApiMessageId values rather than these strings.
	 */
	public static final String EXC_MDB_SAVE_ERROR = "RSCONFIG_SAVE_MDB_ERROR"; //$NON-NLS-1$
	public static final String EXC_ROLLBACK_ERROR = "EXC_ROLLBACK_ERROR"; //$NON-NLS-1$
	
	public static final String EXC_MDB_RETRIEVE_ERROR = "RSCONFIG_RETRIEVE_MDB_ERROR"; //$NON-NLS-1$
	public static final String EXC_MDB_REMOVE_ERROR = "RSCONFIG_REMOVE_MDB_ERROR"; //$NON-NLS-1$
	
	public static final String EXC_FC_SAVE_FC_ERROR = "RSCONFIG_SAVE_FC_ERROR"; //$NON-NLS-1$
	public static final String EXC_FC_RETRIEVE_ERROR = "RSCONFIG_RETRIEVE_FC_ERROR"; //$NON-NLS-1$
	public static final String EXC_FC_CONSTRAINT_DBNAME_CHANGE = "RSCONFIG_FC_CONSTRAINT_EXCEPTION_DBNAME_CHANGE"; //$NON-NLS-1$
	public static final String EXC_FC_CONSTRAINT_USER_NOT_NULL = "RSCONFIG_FC_CONSTRAINT_EXCEPTION_USER_NOT_NULL"; //$NON-NLS-1$
	public static final String EXC_FC_CONSTRAINT_DATABASE_NULL = "RSCONFIG_FC_CONSTRAINT_EXCEPTION_DATABASE_NULL"; //$NON-NLS-1$
	public static final String EXC_FC_CONSTRAINT_IDENTICAL_DATABASE_MONITORED = "RSCONFIG_FC_CONSTRAINT_EXCEPTION_IDENTICAL_DATABASE_MONITORED"; //$NON-NLS-1$
	public static final String EXC_FC_CONSTRAINT_DIFFERENT_PROFILES = "RSCONFIG_FC_CONSTRAINT_EXCEPTION_DIFFERENT_MONITORING_PROFILES"; //$NON-NLS-1$

	/**
	 * Column names of the profile table; MD_UNIQUE_ID and MD_MODIFICATION_TS are the labels read
	 * back from the "select ... from final table(...)" results of insert and update.
	 */
	public static final String MD_TABLE_NAME = "CONNECTION_PROFILE"; //$NON-NLS-1$
	/**
	 * Schema-qualified table name that every delete, count, insert and update statement in this
	 * class is formatted with.
	 */
	public static final String MD_TABLE_FULL_NAME = "DB2PM."+MD_TABLE_NAME; //$NON-NLS-1$
	public static final String MD_UNIQUE_ID = "PROFILE_ID"; //$NON-NLS-1$
	public static final String MD_HOSTNAME = "HOST_NAME"; //$NON-NLS-1$
	public static final String MD_PORT = "PORT_NUMBER"; //$NON-NLS-1$
	public static final String MD_DBNAME = "DATABASE_NAME"; //$NON-NLS-1$
	public static final String MD_LOCATION = "LOCATION_NAME"; //$NON-NLS-1$
	public static final String MD_DBTYPE = "DATABASE_TYPE"; //$NON-NLS-1$
	public static final String MD_DBVERSION = "DATABASE_VERSION"; //$NON-NLS-1$
	public static final String MD_CONNECTION_NAME = "CONNECTION_NAME"; //$NON-NLS-1$
	public static final String MD_CONNECTION_DESC = "CONNECTION_DESCRIPTION"; //$NON-NLS-1$
	public static final String MD_AUTHENTICATION_TYPE = "AUTHENTICATION_TYPE"; //$NON-NLS-1$
	public static final String MD_TIMEZONE = "TIMEZONE_ID"; //$NON-NLS-1$
	public static final String MD_MODIFICATION_USER = "MODIFICATION_USER"; //$NON-NLS-1$
	public static final String MD_MODIFICATION_TS = "MODIFICATIONTS"; //$NON-NLS-1$
	public static final String MD_CREATION_TS = "CREATIONTS"; //$NON-NLS-1$
	public static final String MD_PHYS_DATABASE_NAME = "PHYS_DATABASE_NAME"; //$NON-NLS-1$

	/**
	 * Constructor of the profile service.
	 *
	 */
	public RSProfileServiceInner() {
		super();
		
		// inject this object into the abstract inner class
		super.setRSProfileServiceInner(this);
	}
	
	/**
	 * Only builds the in-memory object; nothing is written until it is passed to
	 * saveManagedDatabase, where an unset unique id of Integer.MIN_VALUE selects the insert path.
	 */
	public RSManagedDatabase createNewDatabase(Connection connection, DatabaseType databaseType, String hostName, int port, String databaseName, String connectionName) {
		return new RSManagedDatabase(databaseType, hostName, port, databaseName, connectionName);
	}

	/**
	 * Progress reporting is optional: with a null monitor the save runs unreported, and a monitor
	 * already canceled at the start returns before anything is written and without calling done().
	 */
	public void saveManagedDatabase(Connection connection, IManagedDatabase md, IProgressMonitor progressMonitor) throws ProfileBaseException {
		if (progressMonitor != null) {
			progressMonitor.beginning("saving managed database", -1); //$NON-NLS-1$
			if (progressMonitor.isCanceled())
				return;
		}

		// Errors from the save propagate before done() is reached, so the monitor is not closed on
		// failure.
		saveMdb(connection, md);
		
		if (progressMonitor != null) {
			progressMonitor.done();
		}
	}

	/**
	 * Delegates to the id-based overload, so both variants share its locking and cancel handling.
	 */
	public boolean deleteManagedDatabase(Connection connection, IManagedDatabase managedDatabase, IProgressMonitor progressMonitor) throws RSConfigException {
		return this.deleteManagedDatabase(connection, managedDatabase.getUniqueID(), progressMonitor);
	}
	
	/**
	 * Synchronized on this service instance, so concurrent deletes through the same instance are
	 * serialized. Returns true only when the DELETE removed at least one row; an unknown id yields
	 * false, and a monitor canceled at the start also yields false with nothing deleted.
	 */
	public synchronized boolean deleteManagedDatabase(Connection connection, int databaseID, IProgressMonitor progressMonitor) throws RSConfigException {
		boolean isRemoved = false;

		if (progressMonitor != null) {
			progressMonitor.beginning("deleting managed database", -1); //$NON-NLS-1$
			if (progressMonitor.isCanceled())
				return false;
		}

		PreparedStatement stmt = null;
		String SQL_DELETE_MANAGED_DATABASE = String.format("delete from %s where PROFILE_ID = ? ", MD_TABLE_FULL_NAME); //$NON-NLS-1$
		try {
			stmt = connection.prepareStatement(SQL_DELETE_MANAGED_DATABASE);
			stmt.setInt(1, databaseID);
			isRemoved = stmt.executeUpdate() > 0;
			
		} catch (SQLException e) {
			// The SQL text and the id are attached to the exception so the failing statement can
			// be identified from the message.
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_DELETE_MANAGED_DATABASE+", param="+databaseID); //$NON-NLS-1$
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}

		if (progressMonitor != null) {
			progressMonitor.done();
		}
		return isRemoved;
	}

	/**
	 * Works in two passes: the DAO cursor is first read to its end to collect the ids, and only
	 * then is each id resolved, which issues its own queries on the same connection. Each id goes
	 * through retrieveManagedDatabase(connection, id), so cached entries are returned without a
	 * repository read; the list keeps the DAO's row order.
	 */
	private List<IManagedDatabase> retrieveManagedDatabasesImpl(Connection connection, ConnectionProfileViewDAO cpViewDAO) throws ProfileBaseException {
		List<IManagedDatabase> list = new LinkedList<IManagedDatabase>();
		List<Integer> idList = new ArrayList<Integer>();
		while(cpViewDAO.nextEntry()) {
			// PROFILE_ID arrives from the view as a Long and is narrowed to int, the id type used
			// by the rest of the API.
			long id = ((Long)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.toString())).longValue();
			idList.add(Integer.valueOf((int)id));
		}
		for (int i=0; i<idList.size(); i++) {
			IManagedDatabase mdb = retrieveManagedDatabase(connection, idList.get(i).intValue());
			list.add(mdb);
		}
		return list;
	}

	/**
	 * Unlike the other lookups, this reads full rows in one query and stores every result in
	 * ManagedDatabaseCache, replacing nothing it does not read. Ids come from Integer values, so
	 * they are appended as digits directly into the SQL text.
	 */
	public List<IManagedDatabase> retrieveManagedDatabases(Connection connection, List<Integer> idsToFetch) throws ProfileBaseException {
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Retrieving "+idsToFetch.size()+" mdbs from datastore");
		
		StringBuilder whereClause = new StringBuilder();		
		// With an empty id list no filter is built and the DAO receives an empty where clause.
		if (idsToFetch.size() > 0) {
			whereClause.append(" where ");
			whereClause.append(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.toString());
			whereClause.append(" in (");
			for (Integer id : idsToFetch) {
				whereClause.append(id);
				whereClause.append(',');
			}
			// Turns the trailing comma into the closing parenthesis; for ids [3, 7] the builder
			// goes from " where PROFILE_ID in (3,7," to " where PROFILE_ID in (3,7)".
			whereClause.setCharAt(whereClause.length()-1, ')');
		}
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "WhereClause: "+whereClause.toString());
		
		LinkedList<IManagedDatabase> returnList = new LinkedList<IManagedDatabase>();
		ConnectionProfileViewDAO dao = new ConnectionProfileViewDAO();
		try {
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "WhereClause for list of MDBs"+whereClause.toString());
			
			dao.readWholeViewForProfileIdsList(connection, whereClause.toString());
			while (dao.nextEntry()) {
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Reading MDB from datastore");

				// Each row goes through the same mapping as single reads, including the optional
				// version refresh and real-timestamp lookup.
				IManagedDatabase mdb = this.readManagedDatabaseFromDataStore(connection, dao);
				
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Read MDB from datastore: "+mdb.getUniqueID());
				
				returnList.add(mdb);
				
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Adding MDB to cache");

				ManagedDatabaseCache.getInstance().addManagedDatabase(mdb);
			}
		} finally {
			// Closed in finally so the view cursor is released even if mapping a row throws.
			dao.close();
		}
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Returning list of mdbs from datastore");
		
		return returnList;
	}
	
	
	/**
	 * Counts every row of the profile table without any filter; returns 0 only if the query
	 * returns no row at all.
	 */
	public int retrieveNumManagedDatabases(Connection connection) throws RSConfigException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String SQL_SELECT_NUM_OF_MANAGED_DATABASE = String.format("select count(*) from %s ", MD_TABLE_FULL_NAME); //$NON-NLS-1$

		try {
			stmt = connection.prepareStatement(SQL_SELECT_NUM_OF_MANAGED_DATABASE);
			stmt.execute();
			rs = stmt.getResultSet();

			if (rs.next()) {
				return rs.getInt(1);
			}
			return 0;
		} catch (SQLException e) {
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_SELECT_NUM_OF_MANAGED_DATABASE);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	

	/**
	 * The three trailing nulls leave port, database name and host name unfiltered, so every
	 * profile carrying the feature is returned.
	 */
	public List<IManagedDatabase> retrieveManagedDatabases(Connection connection, Feature feature) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		cpViewDAO.readIndicesOnlyForFeature(connection, feature.getFeatureID(), null, null, null);
		try {
			return retrieveManagedDatabasesImpl(connection, cpViewDAO);
		} finally {
			cpViewDAO.close();
		}
	}
	
	public List<IManagedDatabase> retrieveManagedDatabases(Connection connection, String hostName, int port, String databaseName, Feature feature) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		// Note the DAO argument order is port, database name, host name, which differs from this
		// method's parameter order.
		cpViewDAO.readIndicesOnlyForFeature(connection, feature.getFeatureID(), port, databaseName, hostName);
		try {
			return retrieveManagedDatabasesImpl(connection, cpViewDAO);
		} finally {
			cpViewDAO.close();
		}
	}
	
	public List<IManagedDatabase> retrieveManagedDatabases(Connection connection, String hostName, int port, Feature feature) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		// Same as the previous overload with the database name left null, matching every database
		// on the given host and port.
		cpViewDAO.readIndicesOnlyForFeature(connection, feature.getFeatureID(), port, null, hostName);
		try {
			return retrieveManagedDatabasesImpl(connection, cpViewDAO);
		} finally {
			cpViewDAO.close();
		}
	}

	public List<IManagedDatabase> retrieveManagedDatabases(Connection connection, String hostName, int port, String databaseName) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		// Filters without a feature; the final null leaves the connection name unrestricted.
		cpViewDAO.readIndicesOnly(connection, port, databaseName, hostName, null);
		try {
			return retrieveManagedDatabasesImpl(connection, cpViewDAO);
		} finally {
			cpViewDAO.close();
		}
	}
	
	public List<IManagedDatabase> retrieveManagedDatabases(Connection connection, String hostName, int port) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		// Host and port only; database name and connection name stay unfiltered.
		cpViewDAO.readIndicesOnly(connection, port, null, hostName, null);
		try {
			return retrieveManagedDatabasesImpl(connection, cpViewDAO);
		} finally {
			cpViewDAO.close();
		}
	}
	
	/**
	 * Looks up by connection name only and resolves just the first matching row; returns null when
	 * no profile has that name. The id then goes through the cache-first retrieveManagedDatabase.
	 */
	public IManagedDatabase retrieveManagedDatabase(Connection connection, String connectionName) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		cpViewDAO.readIndicesOnly(connection, null, null, null, connectionName);
		try {
			if (!cpViewDAO.nextEntry())
				return null;
			long id = ((Long)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.toString())).longValue();
			return retrieveManagedDatabase(connection, (int)id);
		} finally {
			cpViewDAO.close();
		}
	}
	
	/**
	 * Same lookup, but the caller decides whether the cache may answer: with cached false the
	 * profile is always read from the repository.
	 */
	public IManagedDatabase retrieveManagedDatabase(Connection connection, String connectionName, boolean cached) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		cpViewDAO.readIndicesOnly(connection, null, null, null, connectionName);
		try {
			if (!cpViewDAO.nextEntry())
				return null;
			long id = ((Long)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.toString())).longValue();
			return retrieveManagedDatabase(connection, (int)id, cached);
		} finally {
			cpViewDAO.close();
		}
	}
	
	/**
	 * Uses the cache-first lookup by connection name, so a name held in ManagedDatabaseCache
	 * counts as existing without a repository read.
	 */
	public boolean isManagedDatabaseExisting(Connection connection, String connectionName) throws ProfileBaseException {
		IManagedDatabase foundManagedDatabase = this.retrieveManagedDatabase(connection, connectionName);
		if (foundManagedDatabase != null) {
			return true;
		}
		return false;
	}

	/**
	 * Each feature id is treated as a fully qualified class name and loaded with Class.forName;
	 * the database counts as monitored as soon as one such class is
	 * IMonitoringFeatureConfiguration or a subtype of it. Feature ids that cannot be loaded are
	 * skipped, and an RSConfigException while listing features yields false instead of
	 * propagating.
	 */
	public boolean isManagedDatabaseConfiguredForMonitoring(Connection connection, int databaseID) throws ProfileBaseException {
		boolean isConfiguredForMonitoring = false;
		try {
			List<Feature> features = retrieveContainedFeatures(connection, databaseID);
			for (Feature f : features) {
				String featureID = f.getFeatureID();
				try {
					@SuppressWarnings("rawtypes")
					Class c1 = IMonitoringFeatureConfiguration.class;
					@SuppressWarnings("rawtypes")
					Class c2 = Class.forName(featureID);
					if (c1.isAssignableFrom(c2) == true) {
						isConfiguredForMonitoring = true;
						break;
					}
				} catch (ClassNotFoundException e) {
				}
			}
		} catch (RSConfigException e) {
		}
		return isConfiguredForMonitoring;
	}

	/**
	 * Defaults to using the cache.
	 */
	public IManagedDatabase retrieveManagedDatabase(Connection connection, int databaseID) throws ProfileBaseException {
		return retrieveManagedDatabase(connection, databaseID, true);
	}
	
	/**
	 * A cache hit returns the cached object itself. On a miss, or when cached is false, the row is
	 * read from the repository; this method does not add the result to ManagedDatabaseCache.
	 */
	public IManagedDatabase retrieveManagedDatabase(Connection connection, int databaseID, boolean cached) throws ProfileBaseException {
		IManagedDatabase md = null;
		if (cached) {
			md = ManagedDatabaseCache.getInstance().getDatabase(databaseID);
			if (md != null)
				return md;
		}
		md = this.retrieveFromDataStore(connection, databaseID, cached, true);
		return md;
	}
	
	/**
	 * Bypasses the cache and reads the full row, so the check can also trigger the version refresh
	 * and its write to the profile table. Any RSConfigException, including the one raised for an
	 * empty result, is reported as false; other ProfileBaseExceptions propagate.
	 */
	public boolean isManagedDatabaseExisting(Connection connection, int databaseID) throws ProfileBaseException {
		try {
			this.retrieveFromDataStore(connection, databaseID, true, false);
			return true;
		} catch (RSConfigException e) {
			return false;
		}
	}
	
	/**
	 * Reads the timestamp through RSUtilities and stores it on the object; any failure is only
	 * traced at ERROR level, so saves and reads continue with the timestamp left as it was.
	 */
	private void updateRealModificationTimestampInManagedDatabaseObject(Connection conn, RSManagedDatabase db) {
		try {
			Timestamp realTs = RSUtilities.readRealModificationTimestamp_withUR(conn, db);
			db.setRealModificationTimestamp(realTs);
		} catch (Exception e) {
			tracer.trace(IRsApiTracer.TraceLevel.ERROR, e.getMessage(), e);
		}
	}

	/**
	 * Single-method callback whose signature matches retrieveManagedDatabase(Connection, int) of
	 * this class, letting code turn stored ids into managed-database objects without depending on
	 * this service type.
	 */
	public static interface IdToManagedDatabaseConverter {
		public IManagedDatabase retrieveManagedDatabase(Connection connection, int databaseID) throws ProfileBaseException;
	}
	
	/**
	 * Reads exactly one profile row by id; no row raises RSConfigException with the special
	 * read-whole-mdb query as detail. The cached and throwExceptionIfNotFound arguments do not
	 * change what this body does.
	 */
	private IManagedDatabase retrieveFromDataStore(Connection connection, int databaseID, boolean cached, boolean throwExceptionIfNotFound) throws ProfileBaseException {
		ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
		try {
			cpViewDAO.readWholeMdb(connection, databaseID);
			if (!cpViewDAO.nextEntry())
				throw new RSConfigException(Activator.bundleId,  RSApiMessageId.CDPMA1117E_RSCON_FC_EMPTY_SQL_RESULT,  ConnectionProfileViewDAO.SPECIAL_QUERY_READ_WHOLE_MDB);
			final RSManagedDatabase result = readManagedDatabaseFromDataStore(connection, cpViewDAO);
			
			return result;
		} finally {
			cpViewDAO.close();
		}
	}

	/**
	 * Maps the current DAO row to a new RSManagedDatabase; the caller must already have advanced
	 * the DAO with nextEntry(). Before mapping, the version may be refreshed in the repository,
	 * and in FULL compatibility mode the real modification timestamp is looked up afterwards.
	 */
	private RSManagedDatabase readManagedDatabaseFromDataStore(Connection connection, ConnectionProfileViewDAO cpViewDAO) throws RSConfigException {
		final long mdbId = ((Long)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.toString())).longValue();
		
		// Refresh of version information is performed only if modifications are allowed.
		// Otherwise the version information in the datastore is not updated.
		String instanceInfoVersion = null;
		// The info service is fetched per call from the OSGi bundle context and released in
		// finally, so the service reference is not held between reads.
		ServiceReference serviceReference = Activator.bundleContext.getServiceReference(IRSInfoService.class.getName());
		final IRSInfoService infoService = (IRSInfoService) Activator.bundleContext.getService(serviceReference);
		try {
			if (infoService != null && infoService.canUpdate()) {
				// Runs while the caller's DAO is still positioned on this row;
				// refreshDatabaseVersion uses its own DAOs and statement.
				instanceInfoVersion = refreshDatabaseVersion(connection, (int)mdbId);
			}
			else {
				tracer.trace(IRsApiTracer.TraceLevel.INFO, "Modifications not allowed. Database version not updated.");
			}
		} finally {
			Activator.bundleContext.ungetService(serviceReference);
		}
		
		RSManagedDatabase md = null;
        
		final int uniqueDatabaseID = (int)mdbId;

		final String hostName = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.HOST_NAME.toString());
		final int port = (Integer)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PORT_NUMBER.toString());
		final String databaseName = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.DATABASE_NAME.toString());
		final Timestamp modTS = (Timestamp)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.MODIFICATIONTS.toString());
		final String modUser = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.MODIFICATION_USER.toString());
		// The refreshed version wins; when the refresh was skipped, matched already, or failed
		// (all return null) the version stored in the row is used.
		final String dbVersion = instanceInfoVersion != null ? instanceInfoVersion
				: (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.DATABASE_VERSION.toString());
		
		final String connectionName = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.CONNECTION_NAME.toString());
		final String connectionDesc = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.CONNECTION_DESCRIPTION.toString());
		
		final String timezoneID = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.TIMEZONE_ID.toString());
		final String authTypeString = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.AUTHENTICATION_TYPE.toString());
		final String dbTypeString = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.DATABASE_TYPE.toString());
		final String dbLocation = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.LOCATION_NAME.toString());
		final String kerberosPrincipal = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.KRB_PRINCIPAL.toString());
		
		// The stored type text is matched against each DatabaseType's toString(); text that
		// matches no constant leaves dbType null rather than failing.
		DatabaseType dbType = null;
		for (DatabaseType dt : DatabaseType.values()) {
			if (dt.toString().equals(dbTypeString)) {
				dbType = dt;
				break;
			}
		}
		
		// Same matching for authentication type; unknown or null text yields a null
		// AuthenticationType.
		AuthenticationType authType = null;
		for (AuthenticationType at : AuthenticationType.values()) {
			if (at.toString().equals(authTypeString)) {
				authType = at;
				break;
			}
		}
		
		final String physicalNameOfDb = (String)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PHYS_DATABASE_NAME.toString());
		
		md = new RSManagedDatabase(dbType, hostName, port, databaseName, connectionName);
		md.setUniqueID(uniqueDatabaseID);
		md.setModificationTimestamp(modTS);
		md.setModificationUser(modUser);
		md.setDatabaseVersion(dbVersion);
		md.setConnectionDescription(connectionDesc);
		md.setAuthenticationType(authType);
		md.setTimeZoneID(timezoneID);
		md.setPhysicalDatabaseName(physicalNameOfDb);
		md.setLocation(dbLocation);
		md.setKerberosPrincipal(kerberosPrincipal);
		
		// The extra timestamp read only happens when the repository reports FULL compatibility;
		// otherwise the object carries just the MODIFICATIONTS column value.
		if (RepositoryCompatibilityMode.FULL.equals(RSCompatibilityChecker.getInstance().getCompatibilityMode(connection)))
			this.updateRealModificationTimestampInManagedDatabaseObject(connection, md);
		
		return md;
	}	

	/*
	 * The database version gets refreshed in case the version stored in
	 * connection_profile does not match the version stored in
	 * cv5000_instance_info.
	 *
	 * A debug trace is written in case of 
	 *  - update failure on connection_profile
	 *  - invalid data read from cv5000_instance_info 
	 *  - unable to load cv5000_instance_info
	 *   
	 * The new database version is also returned by this method.
	 * 
	 * In case of trouble with reading version information, null is returned.
	 *  
	 */ 
	private String refreshDatabaseVersion(Connection connection, int mdbID) throws RSConfigException {
		// Returns the new version string only when it actually wrote one; every other outcome,
		// including any exception, returns null so the caller keeps the stored value.
		InstanceInfoIViewDAO instanceInfoIViewDAO = new InstanceInfoIViewDAO();
		ConnectionProfileViewDAO connectionProfileViewDAO = new ConnectionProfileViewDAO();
		PreparedStatement pstmt = null;

		try {
			// Without a database entry for this profile there is no instance schema to read from,
			// so no refresh is attempted.
			final LegacyDatabaseTools.Database db = LegacyDatabaseTools.retrieveDatabaseForProfileId(connection, mdbID);

			if (db == null)
				return null;

			// check whether column database_version already matches v_value of the I-View instance_info
			String sql = new StringBuilder()
			.append("select count(1) from DB2PM.CV5000_CONNECTION_PROFILE, ")
			.append(db.instanceSchema).append(".").append("CV5000_INSTANCE_INFO")
			.append(" where ").append(InstanceInfoIViewDAO.COLUMN_NAMES.V_FIELD.name()).append(" = 'DB2 VERSION' ")
			.append(" and ").append(InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.name()).append(" = ")
			.append(ConnectionProfileViewDAO.COLUMN_NAMES.DATABASE_VERSION.name())
			.append(" and ").append(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.name()).append(" = ").append(mdbID)
			.toString();
			// The count is 0 when the profile's DATABASE_VERSION differs from the instance's 'DB2
			// VERSION' value (or that value is missing); any non-zero count means nothing needs
			// refreshing.
			connectionProfileViewDAO.readWholeViewWithSpecialQuery(connection, sql, null, null);

			// Column 1 is the count(1) result; a missing row or a non-zero count ends the refresh
			// with null.
			if (!connectionProfileViewDAO.nextEntry() || (Integer) connectionProfileViewDAO.getValue(1) != 0)
				return null;


			// query v_value from the I-View instance_info only in case column database_version differs from it
			sql = new StringBuilder()
			.append("select v_value from ").append(db.instanceSchema).append(".").append("CV5000_INSTANCE_INFO")
			.append(" where v_field = 'DB2 VERSION'")
			.toString(); 
			// Reads the raw version text from the instance-specific schema; only the first row is
			// used.
			instanceInfoIViewDAO.readWholeViewWithSpecialQuery(connection, sql, null, null);

			if (!instanceInfoIViewDAO.nextEntry())
				return null;

			final String dbVersion = (String) instanceInfoIViewDAO.getValue(InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.name());

			String legacyVersion = null;
			try {
				// Converts the raw version to the legacy string form that is stored in
				// DATABASE_VERSION; an unparsable value throws IllegalStateException, which is
				// traced and ends the refresh.
				legacyVersion = new DatabaseVersion(dbVersion).getLegacyPEVersionString();
			}
			catch (IllegalStateException e) {
				legacyVersion = null;
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Error refreshing version of managed database, details: " + e.toString());
			}

			if (legacyVersion == null)
				return null;

			// Writes the converted version back on the caller's connection; committing is left to
			// whoever owns that connection.
			sql = "update db2pm.connection_profile set database_version = ? where profile_id = ?"; 
			pstmt = connection.prepareStatement(sql);
			pstmt.setString(1, legacyVersion);
			pstmt.setInt(2, mdbID);
			pstmt.executeUpdate();

			return legacyVersion;

		} catch (Exception e) {
			// no further actions, these refresh actions should be fault tolerant to other database versions
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Error refreshing version of managed database, details: " + e.toString());
		}
		finally {
			// All three resources are closed on every path, including the early returns inside the
			// try.
			JDBCUtilities.closeSQLObjectSafely(pstmt);
			instanceInfoIViewDAO.close();
			connectionProfileViewDAO.close();
		}

		return null;
	}
	
	/**
	 * Inserts and reads back the generated values in one statement: the final-table select returns
	 * the new PROFILE_ID and MODIFICATIONTS, which are copied onto the object. md must be an
	 * RSManagedDatabase for those casts to succeed.
	 */
	private void saveMdb_makeInsert(Connection connection, IManagedDatabase md) throws RSConfigException {
		String SQL_INSERT_MANAGED_DATABASE = String.format("select PROFILE_ID, MODIFICATIONTS, CREATIONTS from final table(insert into %s (HOST_NAME, PORT_NUMBER, DATABASE_NAME, DATABASE_TYPE, DATABASE_VERSION, CONNECTION_NAME, CONNECTION_DESCRIPTION,  AUTHENTICATION_TYPE, TIMEZONE_ID, MODIFICATION_USER, PHYS_DATABASE_NAME, LOCATION_NAME, KRB_PRINCIPAL) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  ?, ?, ?))", MD_TABLE_FULL_NAME); //$NON-NLS-1$

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = connection.prepareStatement(SQL_INSERT_MANAGED_DATABASE);
			SqlCommons.setStringOrNull(stmt,   1, md.getHostName());
			stmt.setInt(2, md.getPort());
			SqlCommons.setStringOrNull(stmt,   3, md.getDatabaseName());
			// String.valueOf turns a null database type into the text "null", so that text is
			// stored rather than SQL NULL; the same holds for the authentication type at parameter
			// 8.
			SqlCommons.setStringOrNull(stmt,   4, String.valueOf(md.getDatabaseType()));
			SqlCommons.setStringOrNull(stmt,   5, md.getDatabaseVersion());
			SqlCommons.setStringOrNull(stmt,   6, md.getConnectionName());
			SqlCommons.setStringOrNull(stmt,   7, md.getConnectionDescription());
			SqlCommons.setStringOrNull(stmt,   8, String.valueOf(md.getAuthenticationType()));
			SqlCommons.setStringOrNull(stmt,   9, md.getTimeZoneID());
			SqlCommons.setStringOrNull(stmt,  10, md.getModificationUser());
			SqlCommons.setStringOrNull(stmt,  11, md.getPhysicalDatabaseName());
			SqlCommons.setStringOrNull(stmt,  12, md.getLocation());
			SqlCommons.setStringOrNull(stmt,  13, md.getKerberosPrincipal());
			
			stmt.execute();
			rs = stmt.getResultSet();
			if (rs.next()) {
				((RSManagedDatabase)md).setUniqueID(rs.getInt(MD_UNIQUE_ID));
				((RSManagedDatabase)md).setModificationTimestamp(rs.getTimestamp(MD_MODIFICATION_TS));
				updateRealModificationTimestampInManagedDatabaseObject(connection, (RSManagedDatabase)md);
			}
		} catch (SQLException e) {
			// SQLCODE -803 is DB2's duplicate-key error; it is reported as a non-unique connection
			// name, and all other SQL errors get the generic message with the statement and object
			// attached.
			if (e.getErrorCode() == -803) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1111E_RSCON_CANNOT_SAVE_CONNECTION_NAME_NOT_UNIQUE);				
			}
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_INSERT_MANAGED_DATABASE+" with "+md); //$NON-NLS-1$
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}

	/**
	 * First enforces that an existing profile's identity does not change, then updates all columns
	 * and reads back the database-assigned MODIFICATIONTS.
	 */
	private void saveMdb_makeUpdate(Connection connection, IManagedDatabase md) throws RSConfigException {
		{
			PreparedStatement stmtTmp = null;
			ResultSet rsTmp = null;
			try {
				// The join with db2pm.feature_configuration means the identity check only applies
				// when the profile has at least one feature configuration row; profiles without
				// one may change freely.
				stmtTmp = connection.prepareStatement("select cp.modificationts, cp.phys_database_name, cp.location_name, fc.feature_id from "+MD_TABLE_FULL_NAME+" as cp, db2pm.feature_configuration as fc where cp.profile_id = ? and cp.profile_id=fc.profile_id"); //$NON-NLS-1$
				stmtTmp.setInt(1, md.getUniqueID());
				rsTmp = stmtTmp.executeQuery();
				if (rsTmp.next()) {
					// For DB2_LUW the physical database name is fixed, for DB2_zOS the location; a
					// null new value skips the comparison, and other database types are not
					// checked.
					if (md.getDatabaseType() == DatabaseType.DB2_LUW) {
						final String currentPhysicalDBName = rsTmp.getString(2);
						if (md.getPhysicalDatabaseName() != null) {
							if (!md.getPhysicalDatabaseName().equals(currentPhysicalDBName))
								throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1106E_RSCON_FC_CONSTRAINT_DBNAME_CHANGE, currentPhysicalDBName, md.getPhysicalDatabaseName(), md.getUniqueID(), md.getConnectionName());
						}
					}
					else if (md.getDatabaseType() == DatabaseType.DB2_zOS) {
						final String currentLocation = rsTmp.getString(3);
						if (md.getLocation() != null) {
							if (!md.getLocation().equals(currentLocation))
								throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1106E_RSCON_FC_CONSTRAINT_DBNAME_CHANGE, currentLocation, md.getLocation(), md.getUniqueID(), md.getConnectionName());
						}
					}
				}
			} catch (SQLException e) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, "select cp.modificationts, cp.phys_database_name, cp.location_name, fc.feature_id from "+MD_TABLE_FULL_NAME+" as cp, db2pm.feature_configuration as fc where cp.profile_id = ? and cp.profile_id=fc.profile_id"); //$NON-NLS-1$				
			} finally {
				JDBCUtilities.closeSQLObjectSafely(rsTmp);
				JDBCUtilities.closeSQLObjectSafely(stmtTmp);
			}
		}

		PreparedStatement stmt = null;
		ResultSet rs = null;
		// MODIFICATIONTS is set by the database to current timestamp, not from the object, and
		// PROFILE_ID is parameter 14.
		String SQL_UPDATE_MANAGED_DATABASE = String.format("select MODIFICATIONTS from final table(update %s set (HOST_NAME, PORT_NUMBER, DATABASE_NAME, DATABASE_TYPE, DATABASE_VERSION, CONNECTION_NAME, CONNECTION_DESCRIPTION,  AUTHENTICATION_TYPE, TIMEZONE_ID, MODIFICATION_USER, PHYS_DATABASE_NAME, LOCATION_NAME, MODIFICATIONTS, KRB_PRINCIPAL)  = (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  ?, ?, current timestamp, ?)  where PROFILE_ID = ?)", MD_TABLE_FULL_NAME); //$NON-NLS-1$
		try {
			stmt = connection.prepareStatement(SQL_UPDATE_MANAGED_DATABASE);
			SqlCommons.setStringOrNull(stmt,   1, md.getHostName());
			stmt.setInt(2,   md.getPort());
			SqlCommons.setStringOrNull(stmt,   3, md.getDatabaseName());
			SqlCommons.setStringOrNull(stmt,   4, String.valueOf(md.getDatabaseType()));
			SqlCommons.setStringOrNull(stmt,   5, md.getDatabaseVersion());
			SqlCommons.setStringOrNull(stmt,   6, md.getConnectionName());
			SqlCommons.setStringOrNull(stmt,   7, md.getConnectionDescription());
			SqlCommons.setStringOrNull(stmt,   8, String.valueOf(md.getAuthenticationType()));
			SqlCommons.setStringOrNull(stmt,   9, md.getTimeZoneID());
			SqlCommons.setStringOrNull(stmt,  10, md.getModificationUser());
			SqlCommons.setStringOrNull(stmt,  11, md.getPhysicalDatabaseName());
			SqlCommons.setStringOrNull(stmt,  12, md.getLocation());
			SqlCommons.setStringOrNull(stmt,  13, md.getKerberosPrincipal());
			stmt.setInt(14, md.getUniqueID());
			
			stmt.execute();
			rs = stmt.getResultSet();
			// The final-table select yields a row only if a row with this PROFILE_ID was updated;
			// no row is reported as a concurrent update, for example when the profile was deleted
			// meanwhile.
			if (rs.next()) {
				((RSManagedDatabase)md).setModificationTimestamp(rs.getTimestamp(MD_MODIFICATION_TS));
				updateRealModificationTimestampInManagedDatabaseObject(connection, (RSManagedDatabase)md);
			}
			else {
				throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1110E_RSCON_CONCURRENT_UPDATE);
			}
		} catch (SQLException e) {
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_UPDATE_MANAGED_DATABASE+" with "+md); //$NON-NLS-1$
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}
	
	/**
	 * Entry point for both insert and update. The local timestamp set here is overwritten by the
	 * value the database returns, and the cache entry is invalidated in finally, so it is dropped
	 * even when a step fails.
	 */
	private void saveMdb(Connection connection, IManagedDatabase md) throws ProfileBaseException {
		((RSManagedDatabase)md).setModificationTimestamp(new Timestamp(System.currentTimeMillis()));
		
		// Integer.MIN_VALUE marks an object never stored; any other id is treated as an existing
		// row and updated.
		if (md.getUniqueID() == Integer.MIN_VALUE) {
			saveMdb_makeInsert(connection, md);
		} else {
			saveMdb_makeUpdate(connection, md);
		}
		
		PreparedStatement pstmt = null;
		try {
			// update port and timezone in the db2pm.instances table
			final String updateInstanceStmt = "update db2pm.instances set i_port_number = ?, i_timezone_id = ? where i_instance_id = (select d_i_instance_id from db2pm.databases where d_profile_id = ?)";
			pstmt = connection.prepareStatement(updateInstanceStmt);
			pstmt.setInt(1, md.getPort());
			pstmt.setString(2, md.getTimeZoneID());
			pstmt.setInt(3, md.getUniqueID());
			pstmt.executeUpdate();
			pstmt.close();
			
		} catch (SQLException e) {
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, "update db2pm.instances set i_port_number = ?, i_timezone_id = ? where i_instance_id = (select d_i_instance_id from db2pm.databases where d_profile_id = ?)"+" with "+md); //$NON-NLS-1$
		} finally {
			JDBCUtilities.closeSQLObjectSafely(pstmt);
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase(md);
		}
	}

	/**
	 * Clears every entry of the shared ManagedDatabaseCache, so later cache-first lookups read
	 * from the repository again.
	 */
	public void dispose() {
		ManagedDatabaseCache.getInstance().invalidate();
	}
}
