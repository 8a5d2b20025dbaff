/*
 * Copies the alert notification settings of an RS feature configuration to and from the instance
 * parameter table in the schema named by databaseDetails.instanceSchema. Apply writes four values:
 * the SMTP host name and port, and the user-exit enabled flag and program path. Each value goes
 * through the instanceTableDAO save call for its string, integer or yes/no type. Reading fetches
 * the same four parameters through instanceTableReader and sets them on the configuration's
 * AlertNotificationSettings in two pairs. Delete and initialize do nothing, so the parameters stay
 * in the table after a delete.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationSettings;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.ParameterTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Keeps no state between calls; each call reads or writes through the DAO or reader it is given.
 */
public class AlertNotificationSettingsWorker
implements IRsfcPipelineConfigurationWorker
{
	/**
	 * Uses only configuration, connection, databaseDetails and instanceTableDAO; the IDs, mdb,
	 * globalTableDAO, the server services and serviceResult are ignored.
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
		// The parameter is already typed RSFeatureConfiguration, so this test is false only for
		// null, and then nothing is written.
		if ( configuration instanceof RSFeatureConfiguration ) {
			final RSFeatureConfiguration   rsfc           = (RSFeatureConfiguration)configuration;
			final AlertNotificationSettings alertSettings = rsfc.getAlertNotificationSettings();
			//
			// SMTP Settings
			//
			instanceTableDAO.saveStringParameterIfDifferent(connection,
					                                        databaseDetails.instanceSchema,
					                                        ParameterTableSetting.SMTPHOST,
					                                        alertSettings.getSMTPServerHostName());
			// The port is written with the integer save call and is read back with
			// readIntegerParameter.
			instanceTableDAO.saveIntegerParameterIfDifferent(connection,
					                                         databaseDetails.instanceSchema,
					                                         ParameterTableSetting.SMTPPORT,
					                                         alertSettings.getSMTPServerPort());
			//
			// external programm or procedure exit
			//
			instanceTableDAO.saveYesNoParameterIfDifferent(connection,
					                                       databaseDetails.instanceSchema,
					                                       ParameterTableSetting.EXCP_USER_EXIT,
					                                       alertSettings.isUserExitEnabled());
			// The path is written regardless of the enabled flag, so a disabled exit keeps its
			// stored path.
			instanceTableDAO.saveStringParameterIfDifferent(connection,
					                                        databaseDetails.instanceSchema,
					                                        ParameterTableSetting.EXCP_USER_EXIT_PATH,
					                                        alertSettings.getUserExitProgramPath());
		}
	}

	/**
	 * Nothing is removed; the four parameters that apply wrote remain in the instance parameter
	 * table.
	 */
	@Override
	public void deleteConfiguration(final RSFeatureConfiguration configuration,
			                        final IManagedDatabase mdb,
			                        final int peInstanceId,
			                        final int peDatabaseId,
			                        final Connection connection,
			                        final Database databaseDetails,
			                        final GlobalTableDAO globalTableDAO,
			                        final InstanceTableDAO instanceTableDAO)
		throws RSConfigException,
		       PerformanceRepositoryDAOException {
	}

	@Override
	public void initialize(final RSFeatureConfiguration configuration,
			               final Connection connection) {
		// Nothing to do.
	}

	/**
	 * Uses only configuration, connection, databaseDetails and instanceTableReader; the IDs,
	 * globalTableReader and dbSubsystemID are ignored.
	 */
	@Override
	public void readConfigurationInto(final RSFeatureConfiguration configuration,
			                          final int peInstanceId,
			                          final int peDatabaseId,
			                          final Connection connection,
			                          final Database databaseDetails,
			                          final GlobalTableReader globalTableReader,
			                          final InstanceTableReader instanceTableReader,
			                          final String dbSubsystemID)
		throws RSConfigException,
		       PerformanceRepositoryDAOException {
		// As in apply, this acts only as a null guard; with a null configuration nothing is read.
		if ( configuration instanceof RSFeatureConfiguration ) {
			final RSFeatureConfiguration rsfc = (RSFeatureConfiguration)configuration;
			//
			// SMTP Settings
			//
			final String smtpServerHostName = instanceTableReader.readStringParameter(connection,
					                                                                  databaseDetails.instanceSchema,
					                                                                  ParameterTableSetting.SMTPHOST);
			// Both values are read before the setter runs, because setSMTPServerInformation takes
			// host and port together.
			final int smtpServerPort = instanceTableReader.readIntegerParameter(connection,
	                                                                            databaseDetails.instanceSchema,
	                                                                            ParameterTableSetting.SMTPPORT);
			// Host and port are set in one call, so neither one is updated here without the other.
			rsfc.getAlertNotificationSettings().setSMTPServerInformation(smtpServerHostName,
					                                                     smtpServerPort);
			//
			// external programm or procedure exit
			//
			final boolean isUserExitEnabled = instanceTableReader.readYesNoParameter(connection,
	                                                                                 databaseDetails.instanceSchema,
	                                                                                 ParameterTableSetting.EXCP_USER_EXIT);

			// The path is read even when the exit flag reads as no, so the pair passed on below
			// always carries the stored path.
			final String userExitProgramPath = instanceTableReader.readStringParameter(connection,
		                                                                               databaseDetails.instanceSchema,
		                                                                               ParameterTableSetting.EXCP_USER_EXIT_PATH);
			// As with the SMTP pair, the flag and the path reach the settings in a single call.
			rsfc.getAlertNotificationSettings().setUserExitInformation(isUserExitEnabled,
					                                                   userExitProgramPath);

		}
	}

}
