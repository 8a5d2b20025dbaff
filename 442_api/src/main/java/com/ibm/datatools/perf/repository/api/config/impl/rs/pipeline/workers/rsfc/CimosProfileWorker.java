/*
 * Carries the CIMOS data profile of an RS feature configuration into the instance tables and back.
 * Apply writes the active flag to the CIMOS_DATA_PROFILE parameter and to the OSCFG and OSSTATUS
 * history settings, then asks legacyPeServerServices to change the CIMON settings. It then writes
 * the information and statistics downshift factors and the process collection option. The factors
 * always go to the parameter table but reach the OSCFG and OSSTATUS history settings only while
 * the profile is active. Reading restores the active flag and both factors from the parameter
 * table and the process option from the PROCESSES history setting; the CIMOM port is not read
 * back.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.HistoryDataTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.ParameterTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.profiles.ICIMOSDataProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Has no fields; all state lives in the configuration and in the tables reached through the
 * arguments.
 */
public class CimosProfileWorker
implements IRsfcPipelineConfigurationWorker
{
	/**
	 * Uses configuration, connection, databaseDetails, instanceTableDAO and
	 * legacyPeServerServices; the IDs, mdb, globalTableDAO and serviceResult are ignored.
	 */
	@Override
	public void applyConfiguration(final RSFeatureConfiguration configuration,
			                       final IManagedDatabase mdb,
			                       final int peInstanceId,
			                       final int peDatabaseId,
			                       final Connection connection,
			                       final Database databaseDetails,
			                       final GlobalTableDAO globalTableDAO,
			                       final InstanceTableDAO instanceTableDAO,
			                       final LegacyPeServerServices legacyPeServerServices,
			                       final BasicProfileServiceResult serviceResult)
		throws RSConfigException,
		       PerformanceRepositoryDAOException {
		// Acts only as a null guard, since the parameter is already typed RSFeatureConfiguration;
		// with null nothing is written and no server request is made.
		if ( configuration instanceof RSFeatureConfiguration ) {
			final RSFeatureConfiguration rsfc          = (RSFeatureConfiguration)configuration;
			// This one flag drives the three yes/no settings below and decides whether the factors
			// also go to the history settings.
			final boolean                cimosAc       = rsfc.getCIMOSDataProfile().isActive();
			//
			// change state of CIMOS connection and CIMOS data collection
			//
			instanceTableDAO.saveYesNoParameterIfDifferent(connection,
					                                       databaseDetails.instanceSchema,
					                                       ParameterTableSetting.CIMOS_DATA_PROFILE,
					                                       cimosAc);
			// OSCFG and OSSTATUS are switched together with the parameter, so turning the profile
			// off writes no to all three.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection,
					                                       databaseDetails.instanceSchema,
					                                       HistoryDataTableSetting.OSCFG,
					                                       cimosAc);
			instanceTableDAO.saveYesNoParameterIfDifferent(connection,
					                                       databaseDetails.instanceSchema,
					                                       HistoryDataTableSetting.OSSTATUS,
					                                       cimosAc);
		
			// The port is taken from the profile as it stands on this call and passed with the
			// active flag to the server services; no table write of the port happens here.
			final int oldCimosPort = rsfc.getCIMOSDataProfile().getCIMOMPort();
			//
			// Start or Stop CIMON eventually:
			//
			legacyPeServerServices.requestChangeOfCimonSettings(cimosAc, oldCimosPort);
			//
			// OS Information sampling:
			//
			final int osInfoSnapSampRate = rsfc.getCIMOSDataProfile().getOSInformationSnapshotSamplingDownshiftFactor();
			// The factor is stored in the parameter table even while the profile is inactive, so
			// reading gets it back whatever the active flag is.
			instanceTableDAO.saveIntegerParameterIfDifferent(connection,
					                                         databaseDetails.instanceSchema,
							                                 ParameterTableSetting.CIMOS_INFORMATION_SNAPSHOT_DOWNSHIFT_FACTOR,
							                                 osInfoSnapSampRate);
			// Example: with active false and a factor of 4, the parameter gets 4 and the OSCFG
			// integer value stays as it was; with active true, both get 4.
			if ( cimosAc ) {
				instanceTableDAO.saveIntegerParameterIfDifferent(connection,
	                                                             databaseDetails.instanceSchema,
			                                                     HistoryDataTableSetting.OSCFG,
			                                                     osInfoSnapSampRate);
			}
			//
			// OS Status Data sampling
			//
			final int osStatusSnapSampRate = rsfc.getCIMOSDataProfile().getOSStatisticsSnapshotSamplingDownshiftFactor(); 
			// Same split as the information factor: the parameter always gets the value, and the
			// history setting gets it only when the profile is active.
			instanceTableDAO.saveIntegerParameterIfDifferent(connection,
	                                                         databaseDetails.instanceSchema,
			                                                 ParameterTableSetting.CIMOS_STATISTICS_SNAPSHOT_DOWNSHIFT_FACTOR,
			                                                 osStatusSnapSampRate);
			// The OSSTATUS history setting receives the statistics factor, matching the OSSTATUS
			// yes/no value written above.
			if ( cimosAc ) {
				instanceTableDAO.saveIntegerParameterIfDifferent(connection,
		                                                         databaseDetails.instanceSchema,
		                                                         HistoryDataTableSetting.OSSTATUS,
		                                                         osStatusSnapSampRate);
			}

			//
			// Profile collect CIM information
			//
			final boolean collectCIM = rsfc.getCIMOSDataProfile().getCollectProcessCIMInformation();
			// The process option is written regardless of the active flag, so it can be yes while
			// the profile is inactive.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection,
					                                       databaseDetails.instanceSchema,
					                                       HistoryDataTableSetting.PROCESSES,
					                                       collectCIM);
			// PROCESSES takes the statistics factor, not the information factor, and unlike OSCFG
			// and OSSTATUS it gets the factor even when the profile is inactive.
			instanceTableDAO.saveIntegerParameterIfDifferent(connection,
					                                         databaseDetails.instanceSchema,
						                                     HistoryDataTableSetting.PROCESSES,
						                                     osStatusSnapSampRate);
		}		
	}

	/**
	 * Nothing is removed and no exception is declared; the settings that apply wrote remain in
	 * place.
	 */
	@Override
	public void deleteConfiguration(final RSFeatureConfiguration configuration,
			                        final IManagedDatabase mdb,
			                        final int peInstanceId,
			                        final int peDatabaseId,
			                        final Connection connection,
			                        final Database databaseDetails,
			                        final GlobalTableDAO globalTableDAO,
			                        final InstanceTableDAO instanceTableDAO) {
	}

	/**
	 * Uses configuration, connection, databaseDetails and instanceTableReader; peInstanceId,
	 * peDatabaseID, globalTableReader and dbSubsystemID are ignored.
	 */
	@Override
	public void readConfigurationInto(final RSFeatureConfiguration configuration,
			                          final int peInstanceId,
			                          final int peDatabaseID,
			                          final Connection connection,
			                          final Database databaseDetails,
			                          final GlobalTableReader globalTableReader,
			                          final InstanceTableReader instanceTableReader,
			                          final String dbSubsystemID)
		throws RSConfigException,
		       PerformanceRepositoryDAOException {
		if ( configuration instanceof RSFeatureConfiguration ) {
			final RSFeatureConfiguration   rsfc      = (RSFeatureConfiguration)configuration;
			// The profile object already on the configuration is changed in place rather than
			// replaced.
			final ICIMOSDataProfile        profile   = rsfc.getCIMOSDataProfile();

			// Only the parameter is read for the flag; the OSCFG and OSSTATUS yes/no values that
			// apply wrote are not consulted.
			final boolean   isCimosActive      = instanceTableReader.readYesNoParameter(connection, 
					                                                                    databaseDetails.instanceSchema,
					                                                                    ParameterTableSetting.CIMOS_DATA_PROFILE);
			profile.setActive(isCimosActive);
			//
			// OS Info snapshot:
			//
			final int osInformationSamplingRateDownshiftFactor = instanceTableReader.readIntegerParameter(connection, 
                                                                                                          databaseDetails.instanceSchema,
                                                                                                          ParameterTableSetting.CIMOS_INFORMATION_SNAPSHOT_DOWNSHIFT_FACTOR);
			// Both factors come from the parameter table, which apply always updates, not from the
			// history settings, which it updates only while the profile is active.
			profile.setOSInformationSnapshotSamplingDownshiftFactor(osInformationSamplingRateDownshiftFactor);
			//
			// OS Statistics snapshot:
			//
			final int osStatisticsSamplingRateInSeconds = instanceTableReader.readIntegerParameter(connection, 
                                                                                                   databaseDetails.instanceSchema,
                                                                                                   ParameterTableSetting.CIMOS_STATISTICS_SNAPSHOT_DOWNSHIFT_FACTOR);
			// This variable holds the value stored under the statistics downshift factor key,
			// passed on unchanged.
			profile.setOSStatisticsSnapshotSamplingDownshiftFactor(osStatisticsSamplingRateInSeconds);
			//
			// read option CIM data:
			//
			final boolean collectProcessCIMInformation = instanceTableReader.readYesNoParameter(connection,
					                                                                            databaseDetails.instanceSchema,
					                                                                            HistoryDataTableSetting.PROCESSES);
			// The process option is the only value here read from a history setting rather than
			// the parameter table.
			rsfc.getCIMOSDataProfile().setCollectProcessCIMInformation(collectProcessCIMInformation);
		}
	}

	/**
	 * Nothing needs to be prepared, because each call works only from its arguments.
	 */
	@Override
	public void initialize(final RSFeatureConfiguration configuration, 
			               final Connection connection) {
		// nothing to do.
	}
}
