/*
 * Keeps the WLM profile in sync between the configuration and two repository stores: the
 * instance's parameter and history data tables, addressed by instance schema, and the global
 * monitoring configuration table, addressed by the legacy instance and database ids. Reading fills
 * the profile with its active flag, event monitor tablespace, percent-deactivate value and two
 * snapshot sampling downshift factors. Applying writes the same values back and, only when the
 * stored active flag changes, installs or uninstalls the WLMS watchdog through the
 * WatchdogsManager singleton, using a password looked up in the instances view. Deleting
 * uninstalls the watchdog when the stored flag is still on.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader.DbMonCfgTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.HistoryDataTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.ParameterTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.WorkersCommons;
import com.ibm.datatools.perf.repository.api.config.impl.watchdog.WatchdogsManager;
import com.ibm.datatools.perf.repository.api.config.profiles.IWLMProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

public class WLMProfileWorker implements IRsfcPipelineConfigurationWorker {
	/**
	 * One shared tracer for all instances, used only for DEBUG messages about watchdog decisions.
	 */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(WLMProfileWorker.class);
	

	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection connection) {
		// Nothing to do
	}


	@Override
	public void readConfigurationInto(RSFeatureConfiguration configuration, int legacyInstanceID,
			int legacyDatabaseID, Connection connection, Database databaseInfo, GlobalTableReader globalTableReader,
			InstanceTableReader instanceTableReader, String managedDatabaseConnectionName)
			throws PerformanceRepositoryDAOException {
		if (configuration instanceof RSFeatureConfiguration) {
			// The active state is stored as the yes/no parameter WLM_PROFILE in the instance
			// schema.
			boolean isActive = instanceTableReader
					.readYesNoParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.WLM_PROFILE);
			IWLMProfile wlmProfile = configuration.getWLMProfile();
			wlmProfile.setActive(isActive);
			// Read from the global monitoring configuration table
			{
				String wlmEvmonTablespace = globalTableReader
						.readStringParameter(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.WLM_EVMON_TABLESPACE);
				configuration.getWLMProfile().setEvmonTablespace(wlmEvmonTablespace);
				
				Integer evmonPctDeactivate = globalTableReader
						.readIntegerParameter(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.WLM_EVMON_PCTDEACTIVATE);
				// A null value leaves the profile's existing percent-deactivate value untouched
				// rather than clearing it.
				if (evmonPctDeactivate != null)
					configuration.getWLMProfile().setEvmonPctDeactivate(evmonPctDeactivate);
			}
			
			// Read present sampling rate
			int wlmDefinitionsSamplingRateDownshiftFactor = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.WLM_DEFINITIONS_SNAPSHOT_DOWNSHIFT_FACTOR);
			// Both downshift factors come from the parameter table; the history data table copies
			// are not read back here.
			configuration.getWLMProfile().setWLMDefinitionsSnapshotSamplingDownshiftFactor(wlmDefinitionsSamplingRateDownshiftFactor);
			int wlmStatisticsSamplingRateDownshiftFactor = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.WLM_STATISTICS_SNAPSHOT_DOWNSHIFT_FACTOR);
			configuration.getWLMProfile().setWLMStatisticsSnapshotSamplingDownshiftFactor(wlmStatisticsSamplingRateDownshiftFactor);
		}
	}


	@Override
	public void applyConfiguration(RSFeatureConfiguration configuration,
			IManagedDatabase managedDatabase,
			int legacyInstanceID,
			int legacyDatabaseID,
			Connection connection,
			Database databaseInfo, GlobalTableDAO globalTableDAO,
			InstanceTableDAO instanceTableDAO,
			LegacyPeServerServices pipelineServices,
			final BasicProfileServiceResult result) throws PerformanceRepositoryDAOException, RSConfigException {
		if (configuration instanceof RSFeatureConfiguration) {
			// The desired state comes from the configuration; the stored state is read further
			// down for comparison.
			boolean isWLMProfileActive = configuration.getWLMProfile().isActive();
			
			// Get the password from the instances view:
			InstancesViewDAO dao = new InstancesViewDAO(); 
			String password = null;
			try{
				// Produces a "<instance id column>=?" filter so the legacy instance id is bound as
				// a parameter instead of being concatenated into the text.
				String whereClause = new StringBuilder().append(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString()).append("=?").toString();
				dao.readViewWithFilter(connection, whereClause, new Object[] {(legacyInstanceID)}, new int[] {1});
				// Only the first matching row is read; with no row the password stays null and is
				// still passed to the watchdog calls.
				if(dao.nextEntry()) {
					password = dao.getPassword();
				}
			} finally {
				// Closing in finally releases the view reader even when the read throws.
				dao.close();
			}
			
			// The previous value must be read before the save on the next line, otherwise the
			// transition check would only see the new value.
			boolean isWLMProfileActivePreviousValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.WLM_PROFILE);
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, ParameterTableSetting.WLM_PROFILE, isWLMProfileActive);

			// Only install or uninstall the watchdog when the active status changes:
			if ( (!isWLMProfileActivePreviousValue) && isWLMProfileActive ) {
				// Only a false-to-true transition installs the watchdog, so applying an already
				// active profile again does not install a second one.
				tracer.trace(TraceLevel.DEBUG, "WLMS Evmon working condition set from false to true, installing WLMS watchdog");

				// Compute the cleaning timeout for the watchdog
				int parameterHistoryInterval = instanceTableDAO.readIntegerParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.HISTORYINTERVAL);
				int historyDataWlmStats = instanceTableDAO.readIntegerParameter(connection, databaseInfo.instanceSchema, HistoryDataTableSetting.WLM_STATS);
				int lockEvmonCleaningRelativeTimeout = instanceTableDAO.readIntegerParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.TIMEOUT_CLEANING_WLM_EVMON);
				// The timeout is the product of three stored integers, e.g. history interval 60,
				// WLM stats history setting 2 and relative timeout 3 give 60 * 2 * 3 = 360.
				int lockEvmonCleaningTimeout = parameterHistoryInterval * historyDataWlmStats * lockEvmonCleaningRelativeTimeout;
				
				tracer.trace(TraceLevel.DEBUG,
						new StringBuilder()
							.append("Computing timeout for WLMS watchdog: ")
							.append("parameter_historyInterval=").append(parameterHistoryInterval)
							.append(", historyData_hddata_wlmstats=").append(historyDataWlmStats)
							.append(", lockEvmonCleaningRelativeTimeout=").append(lockEvmonCleaningRelativeTimeout)
							.append(", lockEvmonCleaningTimeout=").append(lockEvmonCleaningTimeout)
							.toString());

				
				final String connectionName = managedDatabase.getConnectionName();
				final String userID = configuration.getUserID();
				WatchdogsManager.getInstance().installWlmsWatchdog(connectionName, userID, password, legacyInstanceID, lockEvmonCleaningTimeout, result);
			} else if ( isWLMProfileActivePreviousValue && (!isWLMProfileActive) ) {
				// A true-to-false transition uninstalls the watchdog; no timeout is needed for
				// that.
				tracer.trace(TraceLevel.DEBUG, "WLMS Evmon working condition set from true to false, uninstalling WLMS watchdog");
				final String connectionName = managedDatabase.getConnectionName();
				final String userID = configuration.getUserID();
				WatchdogsManager.getInstance().uninstallWlmsWatchdog(connectionName, userID, password, legacyInstanceID, result);
			} else {
				// An unchanged flag leaves the watchdog as it is, whether it is installed or not.
				tracer.trace(TraceLevel.DEBUG, new StringBuilder().append("WLMS Evmon working condition set from ").append(isWLMProfileActivePreviousValue).append(" to ").append(isWLMProfileActive).append(", no action with watchdogs").toString());
			}
			
			
			// Both WLM history data settings follow the profile flag as yes/no values, whatever
			// their previous state.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, HistoryDataTableSetting.WLM_DEFINITIONS, isWLMProfileActive);
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, HistoryDataTableSetting.WLM_STATS, isWLMProfileActive);
			
			
			int wlmDefinitionsSamplingRateDownshiftFactor = configuration.getWLMProfile().getWLMDefinitionsSnapshotSamplingDownshiftFactor();
			// The parameter table copy of the factor is saved even when the profile is inactive,
			// so it survives a later reactivation.
			instanceTableDAO.saveIntegerParameterIfDifferent(connection,
					databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.WLM_DEFINITIONS_SNAPSHOT_DOWNSHIFT_FACTOR,
					wlmDefinitionsSamplingRateDownshiftFactor);
			
			// Only when active is the same history data setting overwritten with the integer
			// factor, and this write comes after its yes/no write above.
			if (isWLMProfileActive)
				instanceTableDAO.saveIntegerParameterIfDifferent(connection,
						databaseInfo.instanceSchema,
						InstanceTableReader.HistoryDataTableSetting.WLM_DEFINITIONS,
						wlmDefinitionsSamplingRateDownshiftFactor);
			
			
			// The statistics factor follows the same pattern: always saved in the parameter table,
			// copied to history data only when active.
			int wlmStatisticsSamplingRateDownshiftFactor = configuration.getWLMProfile().getWLMStatisticsSnapshotSamplingDownshiftFactor();
			instanceTableDAO.saveIntegerParameterIfDifferent(connection,
					databaseInfo.instanceSchema,
					InstanceTableReader.ParameterTableSetting.WLM_STATISTICS_SNAPSHOT_DOWNSHIFT_FACTOR,
					wlmStatisticsSamplingRateDownshiftFactor);
			if (isWLMProfileActive)
				instanceTableDAO.saveIntegerParameterIfDifferent(connection,
						databaseInfo.instanceSchema,
						InstanceTableReader.HistoryDataTableSetting.WLM_STATS,
						wlmStatisticsSamplingRateDownshiftFactor);
			
			
			// Write the global monitoring configuration table
			String wlmEvmonTablespace = configuration.getWLMProfile().getEvmonTablespace();
			// The global table is addressed by the legacy instance and database ids, not by the
			// instance schema.
			globalTableDAO.saveStringParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.WLM_EVMON_TABLESPACE, wlmEvmonTablespace);
			Integer evmonPctDeactivate = configuration.getWLMProfile().getEvmonPctDeactivate();
			// Validation runs only after all the instance table writes and the watchdog change
			// above have already been made.
			WorkersCommons.validatePctDeactivate(evmonPctDeactivate);
			globalTableDAO.saveIntegerParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.WLM_EVMON_PCTDEACTIVATE, evmonPctDeactivate);
		}
	}


	@Override
	public void deleteConfiguration(RSFeatureConfiguration configuration, IManagedDatabase managedDatabase,
			int legacyInstanceID, int legacyDatabaseID, Connection connection, Database databaseInfo,
			GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO) throws RSConfigException,
			PerformanceRepositoryDAOException {
		// Deletion relies on the stored flag rather than the configuration, because the stored
		// flag reflects whether a watchdog was installed.
		boolean isWLMProfileActive = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, ParameterTableSetting.WLM_PROFILE);
		
		// Get the password from the instances view:
		InstancesViewDAO dao = new InstancesViewDAO(); 
		String password = null;
		try{
			String whereClause = new StringBuilder().append(InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString()).append("=?").toString();
			dao.readViewWithFilter(connection, whereClause, new Object[] {(legacyInstanceID)}, new int[] {1});
			if(dao.nextEntry()) {
				password = dao.getPassword();
			}
		} finally {
			dao.close();
		}
		
		
		if (isWLMProfileActive) {
			// A throwaway result, so messages from the uninstall never reach the caller.
			BasicProfileServiceResult resultToBeIgnored = new BasicProfileServiceResult();
			tracer.trace(TraceLevel.DEBUG, "WLM_PROFILE flag is ON, uninstalling WLMS watchdog");
			// Swallow CDPMA1151E, rethrow any other failure
			try { 
				final String connectionName = managedDatabase.getConnectionName();
				final String userID = configuration.getUserID();
				WatchdogsManager.getInstance().uninstallWlmsWatchdog(connectionName, userID, password, legacyInstanceID, resultToBeIgnored);
			} catch (RSConfigException rse) {
				// Only RSConfigException is caught here; any other exception from the uninstall
				// propagates unchanged.
				WorkersCommons.swallowCDPMA1151EorThrowIfOther(rse);
			}
		} else {
			// With the flag off, no watchdog was installed by applyConfiguration, so deletion has
			// nothing further to do.
			tracer.trace(TraceLevel.DEBUG, "WLM_PROFILE flag is OFF, skip uninstalling WLMS watchdog");
		}
		
	}
	
}
