/*
 * Moves the in-flight rogue SQL profile of an RSFeatureConfiguration to and from settings in the
 * repository's instance schema, writing through InstanceTableDAO and reading through
 * InstanceTableReader. applyConfiguration stores the active flag, the collect-active-SQL and
 * collect-summary-SQL flags and the snapshot downshift factor, and keeps the THREAD history
 * setting in line with the active flag. readConfigurationInto reads the same four profile settings
 * back into the profile object, in the order they are written. Deleting and initializing do
 * nothing for this profile, so deleting a configuration leaves these settings in the repository.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightRogueSQLProfile;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

import java.sql.Connection;

/**
 * Pipeline worker whose only field is the shared tracer; every method works solely on the
 * arguments it is given, so one instance can serve any number of databases.
 */
public class InflightRogueSQLProfileWorker implements IRsfcPipelineConfigurationWorker {

	/** Our tracer */
	private final static RsApiTracer tracer = RsApiTracer.getTracer(InflightRogueSQLProfileWorker.class);

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#applyConfiguration(
	 * com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration, com.ibm.datatools.perf.repository.api.profile.IManagedDatabase, int, int,
	 * java.sql.Connection, com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database,
	 * com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO, com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO,
	 * com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices,
	 * com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult)
	 */
	@Override
	public void applyConfiguration(RSFeatureConfiguration monitoringFC, IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID,
			Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO,
			LegacyPeServerServices legacyPeServerServices, BasicProfileServiceResult profileResult) throws PerformanceRepositoryDAOException {
		// A null configuration fails this check, so the method then returns without writing any
		// setting.
		if (monitoringFC instanceof RSFeatureConfiguration) {

			RSFeatureConfiguration configuration = (RSFeatureConfiguration) monitoringFC;

			// The active flag is read once and used twice: for the profile setting and for the
			// THREAD history setting written below, so both end up with the same yes/no value.
			final boolean isActive = configuration.getInflightRogueSQLProfile().isActive();
			// inflightProfile active ?
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_PROFILE, isActive);

			// The collect-active-SQL flag is saved whatever the active flag is, so it keeps its
			// own value while the profile is switched off.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_COLLECT_ACTIVE_SQL,
					configuration.getInflightRogueSQLProfile().isCollectActiveSQL());

			// Like the flag above, the collect-summary-SQL flag is saved even while the profile is
			// inactive.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_COLLECT_SUMMARY_SQL,
					configuration.getInflightRogueSQLProfile().isCollectSummarySQL());

			// keep track of THREAD option correct, too. Because this is also related
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema,
					InstanceTableReader.HistoryDataTableSetting.THREAD, isActive);
			// ---------------------
			// save SnapshotSamplingDownshiftFactor
			// ---------------------

			int inflightRoqueSQLProfile_snapshotSamplingRate_downshiftFactor =
					configuration.getInflightRogueSQLProfile().getSnapshotSamplingDownshiftFactor();
			// With SQL-based in-flight monitoring the profile's factor is ignored and 1 is stored
			// instead; for example a profile factor of 5 is stored as 5 under any other monitoring
			// type but as 1 under SQL_BASED, and readConfigurationInto later returns 1. The
			// monitoring type must not be null, since equals is called on it.
			if (configuration.getInflightMonitoringType().equals(InflightMonitoringType.SQL_BASED) ) {
				inflightRoqueSQLProfile_snapshotSamplingRate_downshiftFactor = 1 ;
			}
			// The factor is always written; when the profile is active the same factor is written
			// a second time below as an integer value of the THREAD history setting, which was
			// just saved as a yes/no flag.
			instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_SNAPSHOT_DOWNSHIFT_FACTOR,
					inflightRoqueSQLProfile_snapshotSamplingRate_downshiftFactor);

			// do also save THREAD Observation Settings
			if (isActive) {
				// if ACTIVE, Make sure THREAD way set.
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Getting RSFC.getInflightRogueSQLProfile().getSnapshotSamplingDownshiftFactor() = "
						+ inflightRoqueSQLProfile_snapshotSamplingRate_downshiftFactor);

				// keep track of THREAD option correct, too. Because this is also related
				instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema,
						InstanceTableReader.HistoryDataTableSetting.THREAD, inflightRoqueSQLProfile_snapshotSamplingRate_downshiftFactor);

			}

		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#deleteConfiguration(com.ibm.datatools.perf
	 * .repository.api.config.impl .RSFeatureConfiguration, com.ibm.datatools.perf.repository.api.profile.IManagedDatabase, int, int, java.sql.Connection,
	 * com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database, com.ibm.datatools.perf
	 * .repository.api.config.impl.rs.gendao.GlobalTableDAO, com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO)
	 */
	@Override
	public void deleteConfiguration(RSFeatureConfiguration configuration, IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID,
			Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO) {
		// Go on...
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#readConfigurationInto(com.ibm.datatools.perf
	 * .repository.api.config .impl.RSFeatureConfiguration, int, int, java.sql.Connection,
	 * com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database, com.ibm.datatools.perf
	 * .repository.api.config.impl.rs.gendao.GlobalTableReader, com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader, java.lang.String)
	 */
	@Override
	public void readConfigurationInto(RSFeatureConfiguration monitoringFC, int legacyInstanceID, int legacyDatabaseID, Connection connection,
			LegacyDatabaseTools.Database databaseInfo, GlobalTableReader globalTableReader, InstanceTableReader instanceTableReader, String connectionName)
			throws PerformanceRepositoryDAOException {
		// As in applyConfiguration, a null configuration skips all reading and leaves the profile
		// untouched.
		if (monitoringFC instanceof RSFeatureConfiguration) {

			RSFeatureConfiguration configuration = (RSFeatureConfiguration) monitoringFC;
			// Each value is read and set into this profile right away; the THREAD history setting
			// written by applyConfiguration is not read back here.
			IInflightRogueSQLProfile inflightRogueSQLProfile = configuration.getInflightRogueSQLProfile();

			final boolean isActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_PROFILE);

			inflightRogueSQLProfile.setActive(isActive);

			final boolean isCollectActiveSQL = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_COLLECT_ACTIVE_SQL);

			inflightRogueSQLProfile.setCollectActiveSQL(isCollectActiveSQL);

			final boolean isCollectSummarySQL = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_COLLECT_SUMMARY_SQL);

			inflightRogueSQLProfile.setCollectSummarySQL(isCollectSummarySQL);

			// The factor comes back exactly as stored, so after an apply under SQL_BASED
			// monitoring it is 1 whatever factor the profile held before.
			int samplingRateDownshiftFactor = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.INFLIGHT_ROGUE_SQL_SNAPSHOT_DOWNSHIFT_FACTOR);
			inflightRogueSQLProfile.setSnapshotSamplingDownshiftFactor(samplingRateDownshiftFactor);

			// Traces the factor actually read, which can differ from the one the caller configured
			// before the last apply.
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Setting RSFC.getInflightRogueSQLProfile().getSnapshotSamplingDownshiftFactor() to  "
					+ samplingRateDownshiftFactor);
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker#initialize(com.ibm.datatools.perf
	 * .repository.api.config.impl.RSFeatureConfiguration, java.sql.Connection)
	 */
	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection connection) {
		// Nothing to do inflight
	}

}
