/*
 * Applies workload cluster group configuration to a monitored database through an E2EDataModel,
 * then reads the stored groups and user-defined clusters back into the configuration. Each call of
 * applyConfiguration or readConfigurationInto first builds three shared fields from the caller's
 * connection: a wrapper that ignores close and transaction calls, a data source that always
 * returns that wrapper, and a Subsystem that E2EDataManager uses as the cache key for the loaded
 * model. applyConfiguration deletes removed groups, stores added or updated groups and the
 * database group, drops the cached model, and then calls readConfigurationInto, which resets the
 * configuration and refills it with the database IDs. Both methods remove the subsystem's cached
 * model in their finally blocks. initialize and deleteConfiguration do nothing.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers;

import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.LegacyCodeUsedCompatibilityViewsChecker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.IPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.end2end.E2EThreshold;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.end2end.exceptions.E2EModelUpdateException;
import com.ibm.db2pm.end2end.model.E2EDataManager;
import com.ibm.db2pm.end2end.model.E2EDataModel;
import com.ibm.db2pm.end2end.model.WorkloadCluster;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;
import com.ibm.db2pm.services.model.Subsystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Common functionality for all WorkloadClusterGroup workers.
 * 
 * 
 * @param <T> the type of monitoring feature configuration being consumed.
 * 
 *
 */
public abstract class WorkloadClusterGroupWorker<T extends IMonitoringFeatureConfiguration> implements IPipelineConfigurationWorker<T> {

	/**
	 * Wraps the caller's connection so that model code can close it or control transactions
	 * without affecting the caller. initializeSubcomponents replaces it on every call.
	 */
	private ClosePreventingConnectionWrapper connWrapper;
	/**
	 * Data source that gives the wrapped connection to the Subsystem. Every request for a
	 * connection receives the same object.
	 */
	private SinglePoolDataSource singleDataSource;
	/**
	 * Key under which E2EDataManager caches the loaded model. removeModelFromCache only reaches
	 * the model loaded under this exact instance, so the field must not be replaced between
	 * getModel and the cache removal.
	 */
	private Subsystem singleConnectionSubsystem;

	/**
	 * Initializes, for this worker, the subcomponents used to store the WCLGs and UDWCs:
	 * connWrapper, singleDataSource and singleConnectionSubsystem 
	 * 
	 * @param connection
	 * @param legacyInstanceID
	 * @throws SQLException 
	 */
	private void initializeSubcomponents(final Connection connection, final int legacyInstanceID)
			throws SQLException {
		/*
		 * Reject null or closed connections.
		 */
		if (connection == null) {
			// Checked before isClosed, because calling isClosed on null would raise a
			// NullPointerException instead of this message.
			throw new IllegalArgumentException("connection was null.");
		}
		if (connection.isClosed()) {
			throw new IllegalArgumentException("connection is closed and cannot be used.");
		}

		// The order matters: the data source needs the wrapper, and the Subsystem needs the data
		// source.
		this.connWrapper = new ClosePreventingConnectionWrapper (connection);
		this.singleDataSource = new SinglePoolDataSource(connWrapper);
		String logicalName = Integer.toString(legacyInstanceID);
		// The name joins the instance ID and the connection's hash code. For instance 7 it reads
		// "...for instance: 7 and connection with hash: " followed by that hash, so two
		// connections to the same instance usually get different names.
		this.singleConnectionSubsystem = new Subsystem("rs config single connection subsystem for instance: " + logicalName + " and connection with hash: " + connection.hashCode(), legacyInstanceID, singleDataSource);
	}

	@SuppressWarnings("synthetic-access")
	private static class SinglePoolDataSource implements DataSource {
		private Connection singleConnection;

		private SinglePoolDataSource(Connection conn) throws SQLException {
			// Wraps the given connection again. When connWrapper is passed in, calls go through
			// two wrappers before they reach the real connection, and close on either wrapper
			// still does nothing.
			singleConnection = new ClosePreventingConnectionWrapper(conn);
		}

		public Connection getConnection() throws SQLException {
			return singleConnection;
		}

		public Connection getConnection(String username, String password)
				throws SQLException {
			// Username and password are ignored; the call returns the same connection as the
			// no-argument form.
			return singleConnection;
		}

		public PrintWriter getLogWriter() throws SQLException {
			return null;
		}

		public int getLoginTimeout() throws SQLException {
			return 0;
		}

		public void setLogWriter(PrintWriter out) throws SQLException {
		}

		public void setLoginTimeout(int seconds) throws SQLException {
		}

		public Logger getParentLogger() {
			return null;
		}

		public boolean isWrapperFor(Class<?> iface) throws SQLException {
			// The data source reports that it wraps nothing, which matches unwrap below, where
			// every call throws.
			return false;
		}

		public <U> U unwrap(Class<U> iface) throws SQLException {
			throw new SQLException("not a wrapper for " + iface);
		}
	}

	@SuppressWarnings("synthetic-access")
	private static class ClosePreventingConnectionWrapper implements
			Connection {

		private Connection subject;

		public ClosePreventingConnectionWrapper(Connection subject)
				throws SQLException {
			// The assert only runs when assertions are enabled. Otherwise a null subject fails at
			// its first delegated call.
			assert subject != null;
			this.subject = subject;
		}

		public Connection getSubject() {
			return subject;
		}

		public void clearWarnings() throws SQLException {
			subject.clearWarnings();
		}

		/**
		 * Keeps the caller's connection open when model code closes what it got from the data
		 * source.
		 */
		public void close() throws SQLException {
			// no op
		}

		/**
		 * Writes made through this wrapper become durable only when the owner commits the
		 * underlying connection, or at once if that connection is in auto-commit mode.
		 */
		public void commit() throws SQLException {
			// no op
		}

		public Statement createStatement() throws SQLException {
			return subject.createStatement();
		}

		public Statement createStatement(int resultSetType,
				int resultSetConcurrency, int resultSetHoldability)
				throws SQLException {
			return subject.createStatement(resultSetType, resultSetConcurrency,
					resultSetHoldability);
		}

		public Statement createStatement(int resultSetType,
				int resultSetConcurrency) throws SQLException {
			return subject.createStatement(resultSetType, resultSetConcurrency);
		}

		public boolean getAutoCommit() throws SQLException {
			return subject.getAutoCommit();
		}

		public String getCatalog() throws SQLException {
			return subject.getCatalog();
		}

		public int getHoldability() throws SQLException {
			return subject.getHoldability();
		}

		public DatabaseMetaData getMetaData() throws SQLException {
			return subject.getMetaData();
		}

		public int getTransactionIsolation() throws SQLException {
			return subject.getTransactionIsolation();
		}

		public Map<String, Class<?>> getTypeMap() throws SQLException {
			return subject.getTypeMap();
		}

		public SQLWarning getWarnings() throws SQLException {
			return subject.getWarnings();
		}

		public boolean isClosed() throws SQLException {
			return subject.isClosed();
		}

		public boolean isReadOnly() throws SQLException {
			return subject.isReadOnly();
		}

		public String nativeSQL(String sql) throws SQLException {
			return subject.nativeSQL(sql);
		}

		public CallableStatement prepareCall(String sql, int resultSetType,
				int resultSetConcurrency, int resultSetHoldability)
				throws SQLException {
			return subject.prepareCall(sql, resultSetType, resultSetConcurrency,
					resultSetHoldability);
		}

		public CallableStatement prepareCall(String sql, int resultSetType,
				int resultSetConcurrency) throws SQLException {
			return subject.prepareCall(sql, resultSetType, resultSetConcurrency);
		}

		public CallableStatement prepareCall(String sql) throws SQLException {
			return subject.prepareCall(sql);
		}

		public PreparedStatement prepareStatement(String sql,
				int resultSetType, int resultSetConcurrency,
				int resultSetHoldability) throws SQLException {
			return subject.prepareStatement(sql, resultSetType,
					resultSetConcurrency, resultSetHoldability);
		}

		public PreparedStatement prepareStatement(String sql,
				int resultSetType, int resultSetConcurrency)
				throws SQLException {
			return subject.prepareStatement(sql, resultSetType,
					resultSetConcurrency);
		}

		public PreparedStatement prepareStatement(String sql,
				int autoGeneratedKeys) throws SQLException {
			return subject.prepareStatement(sql, autoGeneratedKeys);
		}

		public PreparedStatement prepareStatement(String sql,
				int[] columnIndexes) throws SQLException {
			return subject.prepareStatement(sql, columnIndexes);
		}

		public PreparedStatement prepareStatement(String sql,
				String[] columnNames) throws SQLException {
			return subject.prepareStatement(sql, columnNames);
		}

		public PreparedStatement prepareStatement(String sql)
				throws SQLException {
			return subject.prepareStatement(sql);
		}

		public void releaseSavepoint(Savepoint savepoint) throws SQLException {
			subject.releaseSavepoint(savepoint);
		}

		/**
		 * A failure inside the model code does not undo its earlier writes here; the caller
		 * decides whether to roll back.
		 */
		public void rollback() throws SQLException {
			// no op
		}

		/**
		 * Savepoints are still created and released on subject, but rolling back to one through
		 * the wrapper has no effect.
		 */
		public void rollback(Savepoint savepoint) throws SQLException {
			// no op
		}

		/**
		 * The caller's auto-commit mode stays as it was; getAutoCommit still reports the real
		 * setting.
		 */
		public void setAutoCommit(boolean autoCommit) throws SQLException {
			// no op
		}

		public void setCatalog(String catalog) throws SQLException {
			subject.setCatalog(catalog);
		}

		public void setHoldability(int holdability) throws SQLException {
			subject.setHoldability(holdability);
		}

		public void setReadOnly(boolean readOnly) throws SQLException {
			subject.setReadOnly(readOnly);
		}

		public Savepoint setSavepoint() throws SQLException {
			return subject.setSavepoint();
		}

		public Savepoint setSavepoint(String name) throws SQLException {
			return subject.setSavepoint(name);
		}

		public void setTransactionIsolation(int level) throws SQLException {
			subject.setTransactionIsolation(level);
		}

		public void setTypeMap(Map<String, Class<?>> typeMap)
				throws SQLException {
			subject.setTypeMap(typeMap);
		}
		
        public Array createArrayOf(String typeName, Object[] elements) throws SQLException
        {
            return subject.createArrayOf(typeName, elements);
        }

        public Blob createBlob() throws SQLException
        {
            return subject.createBlob();
        }

        public Clob createClob() throws SQLException
        {
            return subject.createClob();
        }

        public NClob createNClob() throws SQLException
        {
            return subject.createNClob();
        }

        public SQLXML createSQLXML() throws SQLException
        {
            return subject.createSQLXML();
        }

        public Struct createStruct(String typeName,Object[] attributes) throws SQLException
        {
            return subject.createStruct(typeName,attributes);
        }

        public Properties getClientInfo() throws SQLException
        {
            return subject.getClientInfo();
        }

        public String getClientInfo(String name) throws SQLException
        {
            return subject.getClientInfo(name);
        }

        public boolean isValid(int timeout) throws SQLException
        {
            return subject.isValid(timeout);
        }

        public void setClientInfo(Properties properties) throws SQLClientInfoException
        {
            subject.setClientInfo(properties);
        }

        public void setClientInfo(String name, String value) throws SQLClientInfoException
        {
            subject.setClientInfo(name, value);
        }

        public boolean isWrapperFor(Class<?> iface) throws SQLException
        {
            // Passed to subject, so an unwrap that succeeds returns the driver's own object, on
            // which close and commit take effect.
            return subject.isWrapperFor(iface);
        }

        public <T>T unwrap(Class<T> iface) throws SQLException
        {
            return subject.unwrap(iface);
        }
        
        public void abort(Executor executor) throws SQLException
        {
            subject.abort(executor);
        }
        
        public int getNetworkTimeout() throws SQLException
        {
            return subject.getNetworkTimeout();
        }
        
        public String getSchema() throws SQLException
        {
            return subject.getSchema();
        }
        
        public void setNetworkTimeout(Executor executor,int milliseconds)
                throws SQLException
        {
            subject.setNetworkTimeout(executor, milliseconds);
        }
        
        public void setSchema(String schema) throws SQLException
        {
            subject.setSchema(schema);
        }
        

	}
	
    /**
     * {@inheritDoc}
     */
	public synchronized void initialize(T configuration, Connection connection) {

		// IGNORED
	}
	
    /**
     * Stores the workload cluster groups of the configuration and reads them back into it.
     * 
     * @param monitoringFC cast to RSAPIFeatureConfigurationCommon
     * @param legacyMonitoredDatabaseID used to retrieve configuration after storing it
     * @param monitoredDB used for reading the stored configuration back, including the configuration elements' IDs
     */
	public void applyConfiguration(
			final T monitoringFC, final IManagedDatabase managedDatabase,
			final int legacyInstanceID, 
			final int legacyMonitoredDatabaseID,
			final Connection monitoredDBConnection, LegacyDatabaseTools.Database monitoredDB, 
			final GlobalTableDAO globalDAO,
			final InstanceTableDAO instanceDAO,
			final LegacyPeServerServices legacyPeServerServices,
			final BasicProfileServiceResult profileResult
			)
			throws RSConfigException 
	{
		// we can accept this interface, we just need to cast
		RSAPIFeatureConfigurationCommon configuration = (RSAPIFeatureConfigurationCommon) monitoringFC;
		
		// When no workload cluster group work is flagged, the method returns before any connection
		// is wrapped, so nothing is stored, loaded or read back.
		if (!configuration.isWCLGWorkerNeeded()) {
			// no changes
			return;
		}
		
		try {
			// Must run before getModel, because the model is loaded and cached under the subsystem
			// built here.
			initializeSubcomponents(monitoredDBConnection, legacyInstanceID);

			// When RSInfoService reports that updates are not possible, this call first checks the
			// compatibility views; see getModel.
			E2EDataModel model = getModel(monitoredDB.dbName, monitoredDBConnection);

			// Name clashes are checked before any delete or store, so a clash leaves the database
			// unchanged. The RSConfigException from the check is thrown inside the try, so the
			// blanket catch wraps it as the cause of a CDPMA1123E exception.
			verifyNoDuplicateGroupExists(model, (IMonitoringFeatureConfiguration) configuration);

			// process deleted workload cluster groups
			Map<Integer, IWorkloadClusterGroup> deletedGroups = configuration.getDeletedWorkloadClusterGroups();
			// Deletions run before stores. Each map value is cast to WorkloadClusterGroup; any
			// other implementation raises a ClassCastException, which is reported as CDPMA1123E.
			Iterator<IWorkloadClusterGroup> deletedGroupsIter = deletedGroups.values().iterator();
			while (deletedGroupsIter.hasNext()) {
				WorkloadClusterGroup groupToDelete = (WorkloadClusterGroup)deletedGroupsIter.next();
				model.deleteWorkloadClusterGroup(singleConnectionSubsystem, groupToDelete);
			}
			// Empties the map returned by the configuration, so the groups deleted above are no
			// longer held there.
			deletedGroups.clear();

			// process added or updated workload cluster groups
			IWorkloadClusterGroup[] configClusterGroups = configuration.getWorkloadClusterGroups();
			for (int i=0; i < configClusterGroups.length; i++) {
				// User-defined clusters are looked up by the group's ID and stored together with
				// their group.
				List<WorkloadCluster> userDefinedClusters = configuration.getUserDefinedWorkloadClusters(configClusterGroups[i].getID());
				model.storeWorkloadClusterGroup(singleConnectionSubsystem, (WorkloadClusterGroup)configClusterGroups[i], userDefinedClusters);
			}
			
            // process the database workload cluster group
            IWorkloadClusterGroup databaseWorkloadClusterGroup = configuration.getDatabaseWorkloadDefinition();
            // The database workload group is optional. It is stored with a null cluster list,
            // because its clusters are not set from the configuration.
            if( databaseWorkloadClusterGroup!=null)
            {
                model.storeWorkloadClusterGroup(singleConnectionSubsystem, (WorkloadClusterGroup)databaseWorkloadClusterGroup, null);
            }
			
			// Read out the stored elements in the database and pass on.
            // The read-back replaces singleConnectionSubsystem, so drop the model cached under the current one first.
            removeModelFromCache();
            // Rebuilds the subsystem on the same connection and reloads the model, so IDs assigned
            // by the stores above end up in the configuration.
            readConfigurationInto(monitoringFC, legacyInstanceID, legacyMonitoredDatabaseID, monitoredDBConnection, monitoredDB, globalDAO, instanceDAO, managedDatabase.getConnectionName());
		} catch (Exception e) { // Blanket catch
			// Every failure is reported as CDPMA1123E, including a CDPMA1100E from the read-back
			// and the duplicate-name exception.
			throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1123E_RSCON_CANNOT_STORE_WORKLOAD_CLUSTER_GROUPS);
		}
		finally {
			// Also runs when the method fails before the read-back, so no model stays cached under
			// this worker's subsystem.
			removeModelFromCache();
		}
	}
	/**
	 * Verifies that there is no group which exists both in the configuration and in the model under a different groupID.
	 * Throws an exception if such a group is found.
	 * 
	 * @param model
	 * @param configuration
	 * @throws RSConfigException
	 */
	private void verifyNoDuplicateGroupExists(E2EDataModel model, IMonitoringFeatureConfiguration configuration) throws RSConfigException {
		// Indexes the model's groups by name. If two model groups share a name, the one later in
		// the array wins.
		WorkloadClusterGroup[] modelGroups = model.getWorkloadClusterGroups();
		Map<String, WorkloadClusterGroup> e2eDataModelNameGroupMap = new HashMap<String, WorkloadClusterGroup>();
		for (int i = 0; i < modelGroups.length; i++) {
			e2eDataModelNameGroupMap.put(modelGroups[i].getName(), modelGroups[i]);
		}
		IWorkloadClusterGroup[] configGroups = configuration.getWorkloadClusterGroups();
		for (int i = 0; i < configGroups.length; i++) {
			// Configuration names are taken in the default locale. A name the model does not have
			// is treated as a new group and passes the check.
			if (e2eDataModelNameGroupMap.containsKey(configGroups[i].getName(Locale.getDefault()))) {
				// A matching name with the same ID counts as an update. Example: the model holds
				// "Batch" with ID 5 and the configuration holds "Batch" with ID 9, so the check
				// throws CDPMA1126E with "Batch" as its argument.
				if (e2eDataModelNameGroupMap.get(configGroups[i].getName(Locale.getDefault())).getID() != configGroups[i].getID()) {
					throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1126E_RSCON_WORKLOAD_CLUSTER_GROUP_ALREADY_EXISTS, configGroups[i].getName(Locale.getDefault()));
				}
			}
		}
	}
	
    /**
     * @param monitoringFC
     * @throws RSConfigException
     */
    public synchronized void readConfigurationInto(final T monitoringFC, final int legacyInstanceID, final int legacyMonitoredDatabaseID, 
            Connection monitoredDBConnection, LegacyDatabaseTools.Database monitoredDB, final GlobalTableReader globalTableReader,
            final InstanceTableReader instanceTableReader, final String connectionName)
            throws RSConfigException 
	{
		// we can accept this interface, we just need to cast
		RSAPIFeatureConfigurationCommon configuration = (RSAPIFeatureConfigurationCommon) monitoringFC;
		
		try {
			// Rebuilt on every call, because callers may pass a different connection or instance
			// ID than the last call did.
			initializeSubcomponents(monitoredDBConnection, legacyInstanceID);

			// read all so that current model elements are available (i.e. the cluster IDs)
			E2EDataModel model = getModel(monitoredDB.dbName, monitoredDBConnection);

			// Clears the configuration before refilling it, so groups that no longer exist in the
			// database do not remain in it.
			configuration.resetAllWorkloadClusterGroupsAndUserDefinedClusters();
			
			WorkloadClusterGroup[] groups = model.getWorkloadClusterGroups();
            // The database group comes from its own getter and is set as returned. It is kept out
            // of the regular group list by the check below.
            WorkloadClusterGroup databaseGroup = model.getOPMDatabaseWorkloadClusterGroup();
            configuration.setDatabaseWorkloadDefinition(databaseGroup);
			for (int i=0; i < groups.length; i++) {
				// Stored groups are expected to carry positive database IDs. This is only checked
				// when assertions are enabled.
				assert (groups[i].getID() > 0);
				if (!isDatabaseWorkloadClusterGroup(groups[i])) {
					configuration.addWorkloadClusterGroup(groups[i], true);	
				}
			}
			
			// Second pass over all model groups, the database group included. Its clusters are
			// skipped inside the loop.
			for (int i=0; i < groups.length; i++) {
				// User defined workload clusters
				List<WorkloadCluster> userDefinedWorkloadClusters = model.getUserDefinedWorkloadClusters(groups[i]);
				Iterator<WorkloadCluster> userDefinedWorkloadClustersIter = userDefinedWorkloadClusters.iterator();
				while (userDefinedWorkloadClustersIter.hasNext()) {
					WorkloadCluster cluster = userDefinedWorkloadClustersIter.next();
					assert (cluster.getID() > 0);

					E2EThreshold threshold = null; 
					// Default thresholds and unset names are passed on as null, so the
					// configuration only records values that were set explicitly.
					if (!cluster.isDefaultTreshold()) {
						threshold = cluster.getThreshold();
					}

					String name = null;
					if (cluster.isNameSet()) {
						name = cluster.getName();
					}

					// skip the database workload cluster group
					if (!isDatabaseWorkloadClusterGroup(groups[i])) {
						// Records the cluster under its group's ID and attribute set. The entry is
						// then looked up by the same key so the model's cluster ID can be copied
						// onto it.
						configuration.setUserDefinedWorkloadClusterProperties(groups[i].getID(), cluster.getAttributes(), name, threshold);
						
						// set the IDs
						WorkloadCluster userDefinedCluster = (WorkloadCluster)configuration.getUserDefinedWorkloadClusterProperties(groups[i].getID(), cluster.getAttributes());
						// Without this, clusters in the configuration would lack the database IDs
						// needed by later updates.
						userDefinedCluster.setID(cluster.getID());						
					}
				}					
			}
		} catch (Exception e) { // Blanket catch
			// Every read failure, including a failed model load or a ClassCastException, is
			// reported as CDPMA1100E.
			throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1100E_RSCON_CANNOT_LOAD_WORKLOAD_CLUSTER_GROUPS);
		}
		finally {
			removeModelFromCache();
		}
	}
	
	/**
	 * If the group is a database monitoring group, i.e. if its clustering rule is neither filtered nor clustering, true is returned. Otherwise false is returned.
	 * @param group
	 * @return true if database monitoring group, false otherwise 
	 */
	private boolean isDatabaseWorkloadClusterGroup(IWorkloadClusterGroup group) {
		// Example: a group whose clustering rule is neither filtered nor clustering is treated as
		// the database group and returns true; a rule that is either one returns false.
		if (!group.getClusteringRule().isFiltered() && !group.getClusteringRule().isClustering()) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * {@inheritDoc}
     */
	public synchronized void deleteConfiguration(T configuration, IManagedDatabase managedDatabase, int legacyInstanceID, 
			int legacyMonitoredDatabaseID,
			Connection monitoredDBConnection, LegacyDatabaseTools.Database monitoredDB, GlobalTableDAO globalDAO,
			InstanceTableDAO instanceDAO) 
	{
		// IGNORED
	}
	
	/**
	 * Cache of the read-compatibility definitions, filled on first use and kept for the life of
	 * this worker.
	 */
	private Properties roCompatibilityModeProperties = null;

	/**
	 * Initializes the compatibility mode properties from the resource file.
	 */
    private Properties getROCompatibilityModeProperties() throws RSConfigException 
    {
    	if (roCompatibilityModeProperties == null) 
    	{
    		roCompatibilityModeProperties = new Properties();
    		// Loaded through the class loader, so the path is resolved from the classpath root.
    		InputStream is = getClass().getClassLoader()
			.getResourceAsStream("com/ibm/datatools/perf/repository/api/config/impl/compatibilitymode/wclgroprops.defs");
			try
			{
				// An IOException here is reported as CDPMA1159E, with the I/O message added to the
				// text.
				roCompatibilityModeProperties.load(is);
			} catch (IOException e) {
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED, "Could not read definitions file for reading WCLG: " + e.getLocalizedMessage());
			}
			finally {
				try
				{
					// A failure while closing the stream is ignored, so it cannot hide the result
					// of the load.
					is.close();
				}
				catch (IOException e)
				{
					// do nothing
				}
			}
    	}
    	
		return roCompatibilityModeProperties ;
	}

    private E2EDataModel getModel(String dbName, Connection monitoredDBConnection) throws E2EModelUpdateException, SQLException, RSConfigException {
        E2EDataManager mgr = E2EDataManager.getInstance();
        
        final RSInfoService rsInfoService = new RSInfoService();
        // When RSInfoService says updates are not possible, the views in schema DB2PM are checked
        // against the definitions. The same definitions are then set on the shared manager before
        // the model loads.
        if (!rsInfoService.canUpdate()) 
        {
        	// Will load the WCLG in read view
        	
        	LegacyCodeUsedCompatibilityViewsChecker checker = new LegacyCodeUsedCompatibilityViewsChecker();
        	checker.checkViews(monitoredDBConnection, "DB2PM", getROCompatibilityModeProperties());
        	
        	mgr.setReadCompatibilityModeProperties(getROCompatibilityModeProperties());
        }
        
        // Loads the model and caches it under the subsystem from initializeSubcomponents;
        // removeModelFromCache removes it again.
        E2EDataModel model = mgr.loadInitialDataModel(singleConnectionSubsystem, dbName, monitoredDBConnection);

        return model;
    }

    private void removeModelFromCache() {
        // Removes every model the shared manager holds for the current subsystem, so the next call
        // loads fresh data.
        E2EDataManager.getInstance().removeModelsForSubsystem(singleConnectionSubsystem);
    }
}
