/*
 * Keeps the partition model of an RSFeatureConfiguration (roles, partitions, partition sets and
 * cluster caching facilities) in step with the repository's instance schema. applyConfiguration
 * loads the model from the repository when the configuration has none yet; otherwise it stores
 * only the dirty roles and partition sets and then reloads everything so the configuration mirrors
 * the repository. All loading goes through readAndSetPartitionRelatedDataFromRepo, which switches
 * to a read-only compatibility mode when the repository cannot be updated, loads roles, partitions
 * and sets in dependency order, reads cluster caching facilities from a view and clears the dirty
 * flags of what it loaded. SQL failures surface as RSConfigException.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ClusterCachingFacilityIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.LegacyCodeUsedCompatibilityViewsChecker;
import com.ibm.datatools.perf.repository.api.config.impl.partitionsets.ClusterCachingFacility;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.hostconnection.backend.udbimpl.partitionsets.DefaultJDBCPartitionSetAccess;
import com.ibm.db2pm.services.model.partitionsets.IPartitionModelFactory;
import com.ibm.db2pm.services.model.partitionsets.Partition;
import com.ibm.db2pm.services.model.partitionsets.PartitionSet;
import com.ibm.db2pm.services.model.partitionsets.Role;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * This pipeline configuration worker is hosting all "partition related data".
 */
public class PartitionRelatedWorker implements IRsfcPipelineConfigurationWorker {

	/** Our tracer */
	private final static RsApiTracer tracer = RsApiTracer.getTracer(PartitionRelatedWorker.class);

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#applyConfiguration(
	 * RSFeatureConfiguration, IManagedDatabase, int, int, java.sql.Connection, com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database,
	 * GlobalTableDAO, InstanceTableDAO, com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices,
	 * com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult)
	 */
	@Override
	public void applyConfiguration(RSFeatureConfiguration monitoringFC, IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID,
			Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO,
			LegacyPeServerServices legacyPeServerServices, BasicProfileServiceResult profileResult) throws PerformanceRepositoryDAOException,
			RSConfigException {

		// A null configuration fails this check and the method returns without touching the
		// repository.
		if (monitoringFC instanceof RSFeatureConfiguration) {
			RSFeatureConfiguration configuration = (RSFeatureConfiguration) monitoringFC;

			/*
			 * If the RSFC does not hold any partitions, partition sets or roles yet, they are loaded from the repository instead of being stored.
			 */

			try {

				// A missing array of any one of the three kinds counts as a first run; the
				// configuration is then only filled from the repository and nothing from it is
				// written.
				final boolean runningFirstTime = (configuration.privateGetPartitions() == null || configuration.privateGetPartitionSets() == null || configuration
						.privateGetPartitionRoles() == null);

				if (!runningFirstTime) {
					/* This is the "normal" scenario */

					/* consolidate dirty states */
					List<PartitionSet> dirtyPartitionsList = new LinkedList<PartitionSet>();
					// Only partition sets flagged dirty are collected for storing; with three sets
					// of which one is dirty, storePartitionSets receives a one-element array, and
					// with none dirty an empty one.
					for (PartitionSet partitionSet : configuration.privateGetPartitionSets()) {
						if (partitionSet.isDirty()) {
							dirtyPartitionsList.add(partitionSet);
						}

					}

					PartitionSet[] dirtyPartitionSets = dirtyPartitionsList.toArray(new PartitionSet[0]);

					List<Role> dirtyRolesList = new LinkedList<Role>();
					// Roles are filtered the same way, so unchanged roles are not written.
					for (Role role : configuration.privateGetPartitionRoles()) {
						if (role.isDirty()) {
							dirtyRolesList.add(role);
						}

					}

					Role[] dirtyPartitionRoles = dirtyRolesList.toArray(new Role[0]);

					tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
							"dirtyPartitionRoles.length=" + dirtyPartitionRoles.length + " set=" + Arrays.toString(dirtyPartitionRoles));
					tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
							"dirtyPartitionSets.length=" + dirtyPartitionSets.length + " set=" + Arrays.toString(dirtyPartitionSets));
					tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "partitions.length=" + configuration.privateGetPartitions().length + " partitions="
							+ Arrays.toString(configuration.privateGetPartitions()));

					// Roles are stored before partition sets, and together with the full current
					// partition array rather than only changed partitions.
					DefaultJDBCPartitionSetAccess access = new DefaultJDBCPartitionSetAccess(null, databaseInfo.instanceSchema);

					/* save changed "roles" and current set of "partitions" */
					access.storeRoles(connection, dirtyPartitionRoles, configuration.privateGetPartitions());

					/* store dirty "partition sets" */
					access.storePartitionSets(connection, dirtyPartitionSets);

					/* Now, reread back the Repo and make sure we've got a correct picture */
					final PartitionRelatedData pdata = readAndSetPartitionRelatedDataFromRepo(connection, databaseInfo.instanceSchema);

					/* keep all within RSFC */
					configuration.privateSetPartitionRoles(pdata.roles);
					// The reloaded arrays replace the in-memory ones and come back with cleared
					// dirty flags, so a later apply stores nothing unless something changes again.
					// The cluster caching facilities read during this reload are not copied into
					// the configuration on this branch; only the first-run branch and
					// readConfigurationInto set them.
					configuration.privateSetPartitions(pdata.partitions);
					configuration.privateSetPartitionSets(pdata.partitionSets);

				} else {
					/* Nothing loaded into the RSFC yet: load it from the repository */
					final PartitionRelatedData pdata = readAndSetPartitionRelatedDataFromRepo(connection, databaseInfo.instanceSchema);

					/* keep all within RSFC */
					configuration.privateSetPartitionRoles(pdata.roles);
					configuration.privateSetPartitions(pdata.partitions);
					configuration.privateSetPartitionSets(pdata.partitionSets);

					// Only this branch of applyConfiguration also hands the cluster caching
					// facilities to the configuration.
					configuration.privateSetClusterCachingFacilities(pdata.clusterCachingFacilities);

				}

			} catch (SQLException e) {
				// SQL errors from storing roles or sets are wrapped with the partition operation
				// message id; failures of the reload already arrive as RSConfigException from the
				// helper and pass through this catch unchanged.
				throw new RSConfigException(e, Activator.getBundleID(),
						RSApiMessageId.CDPMA1125E_RSCON_INTERNAL_ERROR_WHEN_OPERATION_ON_DB_PARTITIONS);
			}
		}
	}

	/**
	 * Cached compatibility-mode definitions, filled on first use and reused by every later call on
	 * this worker instance.
	 */
	private Properties roCompatibilityModeProperties = null;

	private Properties getROCompatibilityModeProperties() throws RSConfigException {
		/* lazy loaded */
		if (roCompatibilityModeProperties == null) {
			roCompatibilityModeProperties = new Properties();
			// The definitions file is looked up as a classpath resource through this class's
			// loader.
			InputStream is = this.getClass().getClassLoader()
					.getResourceAsStream("com/ibm/datatools/perf/repository/api/config/impl/compatibilitymode/partitionsprops.defs");

			try {
				roCompatibilityModeProperties.load(is);
			} catch (IOException e) {
				// An IOException while reading becomes an RSConfigException with the
				// compatibility-view message id and the reason text.
				throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1159E_COMPATIBILITY_VIEW_READING_FAILED,
						"Could not read definitions file for reading WCLG: " + e.getLocalizedMessage());
			} finally {
				try {
					// The stream is closed whether loading succeeded or failed; an error while
					// closing is ignored so it cannot hide the result of loading.
					is.close();
				} catch (IOException e) {
					// Cannot do anything if (cant!) happen(s).
				}
			}

		}

		return roCompatibilityModeProperties;
	}

	/**
	 * Loads the full partition model in a fixed order: roles first, partitions built against those
	 * roles, then partition sets built against those partitions, because each later load takes the
	 * earlier result as input.
	 */
	private PartitionRelatedData readAndSetPartitionRelatedDataFromRepo(Connection connection, String instanceSchema) throws RSConfigException {
		DefaultJDBCPartitionSetAccess access = new DefaultJDBCPartitionSetAccess(null, instanceSchema);

		/* Ask the service (RSI) if we're on a compatibility mode */
		RSInfoService rsInfoService = new RSInfoService();

		// When RSInfoService reports that the repository cannot be updated, the compatibility
		// views are checked first and the access is then put into read-only compatibility mode,
		// both using the same cached definitions.
		if (!rsInfoService.canUpdate()) {
			/*
			 * The repository cannot be updated, so we switch to the "Compatibility Mode": 1) check the compatibility views 2) let the partition set access
			 * work in compatibility mode.
			 */

			// 1.
			LegacyCodeUsedCompatibilityViewsChecker checker = new LegacyCodeUsedCompatibilityViewsChecker();
			checker.checkViews(connection, instanceSchema, getROCompatibilityModeProperties());

			// 2.
			access.setROCompatibilityMode(getROCompatibilityModeProperties());
		}

		// The factory decides which model objects the access creates for the rows it reads.
		MyDefaultPartitionModelFactory factory = new MyDefaultPartitionModelFactory();

		try {
			Role[] roles = access.loadRoles(connection, factory);
			Partition[] partitions = access.loadPartitions(connection, factory, roles);
			PartitionSet[] partSets = access.loadPartitionSets(connection, factory, partitions);

			// Cluster caching facilities come from a separate view DAO and do not depend on the
			// roles, partitions or sets loaded above.
			ClusterCachingFacility[] clusterCachingFacility = loadClusterCachingFacilities(connection, instanceSchema);

			/* set "clean" state now */
			for (PartitionSet partitionSet : partSets) {
				// Clearing the dirty flags right after loading means the next applyConfiguration
				// stores only sets and roles changed after this load; partitions carry no dirty
				// handling here.
				partitionSet.clearDirty();
			}

			for (Role role : roles) {
				role.clearDirty();
			}

			return new PartitionRelatedData(partitions, partSets, roles, clusterCachingFacility);

		} catch (SQLException e) {
			// An SQL error in any of the three loads is reported with the partition operation
			// message id.
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1125E_RSCON_INTERNAL_ERROR_WHEN_OPERATION_ON_DB_PARTITIONS);
		}

	}

	/**
	 * Reads the cluster caching facilities from the compatibility view.
	 * 
	 * @param connection
	 * @param instanceSchema
	 * @return the cluster caching facilities found
	 * @throws RSConfigException
	 */
	private ClusterCachingFacility[] loadClusterCachingFacilities(Connection connection, String instanceSchema) throws RSConfigException {

		// Builds the query from a fixed column list plus the view name the DAO reports, so the
		// schema has to be set on the DAO before the name is asked for. With no rows the result is
		// an empty array.
		final ArrayList<ClusterCachingFacility> cfList = new ArrayList<ClusterCachingFacility>();
		ClusterCachingFacilityIViewDAO cfViewDao = null;
		String select = "SELECT ID, CURRENT_HOST, STATE, ALERT FROM ";
		try {
			cfViewDao = new com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ClusterCachingFacilityIViewDAO();
			cfViewDao.setSchemaName(instanceSchema);

			// The assembled statement stays in select so the exception below can report the text
			// that failed; a failure before this line reports only the column prefix.
			select += cfViewDao.getCompatViewName();

			cfViewDao.readWholeViewWithSpecialQuery(connection, select, null, null);
			while (cfViewDao.nextEntry()) {
				// Columns are fetched by their enum constant names and cast to Integer or String
				// in the order the ClusterCachingFacility constructor takes them: id, current
				// host, state, alert.
				ClusterCachingFacility cf = new ClusterCachingFacility((Integer)cfViewDao
						.getValue(com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ClusterCachingFacilityIViewDAO.COLUMN_NAMES.ID.name()),
						(String)cfViewDao
								.getValue(com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ClusterCachingFacilityIViewDAO.COLUMN_NAMES.CURRENT_HOST
										.name()),
						(String)cfViewDao
								.getValue(com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ClusterCachingFacilityIViewDAO.COLUMN_NAMES.STATE
										.name()),
						(String)cfViewDao
								.getValue(com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ClusterCachingFacilityIViewDAO.COLUMN_NAMES.ALERT
										.name()));
				cfList.add(cf);
			}
		} catch (final Exception e) {

			// Any exception, including a failed cast above, becomes an RSConfigException with the
			// SQL command message id and the query text.
			throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, select);

		} finally {
			// The DAO is closed whenever it was created, also after a failure; if its constructor
			// fails the variable stays null and nothing is closed.
			if (cfViewDao != null) {
				cfViewDao.close();
			}
		}

		return cfList.toArray(new ClusterCachingFacility[cfList.size()]);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#readConfigurationInto(RSFeatureConfiguration,
	 * int, int, java.sql.Connection, com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database, GlobalTableReader, InstanceTableReader,
	 * java.lang.String)
	 */
	@Override
	public void readConfigurationInto(RSFeatureConfiguration monitoringFC, int legacyInstanceID, int legacyDatabaseID, Connection connection,
			LegacyDatabaseTools.Database databaseInfo, GlobalTableReader globalTableReader, InstanceTableReader instanceTableReader, String connectionName)
			throws PerformanceRepositoryDAOException, RSConfigException {

		// Unlike applyConfiguration, this always reloads from the repository, ignores whatever the
		// configuration already holds, and writes nothing.
		if (monitoringFC instanceof RSFeatureConfiguration) {
			/*
			 * Read back all partition related configuration to the RS Feature Configuration
			 */
			RSFeatureConfiguration configuration = (RSFeatureConfiguration) monitoringFC;

			final PartitionRelatedData pdata = readAndSetPartitionRelatedDataFromRepo(connection, databaseInfo.instanceSchema);

			configuration.privateSetPartitionRoles(pdata.roles);
			configuration.privateSetPartitions(pdata.partitions);
			configuration.privateSetPartitionSets(pdata.partitionSets);
			// All four arrays are replaced here, including the cluster caching facilities.
			configuration.privateSetClusterCachingFacilities(pdata.clusterCachingFacilities);

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#deleteConfiguration(
	 * RSFeatureConfiguration, com.ibm.datatools.perf.repository.api.profile.IManagedDatabase, int, int, java.sql.Connection,
	 * com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database, GlobalTableDAO, InstanceTableDAO)
	 */
	@Override
	public void deleteConfiguration(RSFeatureConfiguration configuration, IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID,
			Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO) {
		// nothing to do for partition managing.
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#initialize(com.ibm.datatools.perf.repository.
	 * api.config.impl.RSFeatureConfiguration, java.sql.Connection)
	 */
	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection connection) {
		// we do nothing in here.
	}

	/**
	 * A local factory creating the partition model objects (partitions with host names, partition sets, roles) read from the repository.
	 */
	private static class MyDefaultPartitionModelFactory implements IPartitionModelFactory {
		/**
		 * Both createPartition overloads attach the host name; this one leaves the dropped state
		 * to the Partition constructor's default.
		 */
		@Override
		public Partition createPartition(int id, String hostName) {
			Partition p = new Partition(id);
			p.setHostName(hostName);
			return p;
		}

		@Override
		public Partition createPartition(int id, String hostName, boolean dropped) {
			// The dropped flag from the repository goes straight into the Partition constructor.
			Partition p = new Partition(id, dropped);
			p.setHostName(hostName);
			return p;
		}

		@Override
		public PartitionSet createPartitionSet(int id, boolean active) {
			// The active state comes from the caller, while roles below carry nothing but their
			// id.
			PartitionSet ps = new PartitionSet(id);
			ps.setActive(active);
			return ps;
		}

		@Override
		public Role createRole(int id) {
			return new Role(id);
		}
	}

	/**
	 * Carries the four arrays from one repository load so they can be handed over together; its
	 * fields are final and hold the references it receives, without copying.
	 */
	static class PartitionRelatedData {
		final Partition[] partitions;
		final PartitionSet[] partitionSets;
		final Role[] roles;
		final ClusterCachingFacility[] clusterCachingFacilities;

		public PartitionRelatedData(Partition[] partitions, PartitionSet[] partitionSets, Role[] roles,
				ClusterCachingFacility[] clusterCachingFacilities) {
			super();
			this.partitions = partitions;
			this.partitionSets = partitionSets;
			this.roles = roles;
			this.clusterCachingFacilities = clusterCachingFacilities;
		}

	}

}
