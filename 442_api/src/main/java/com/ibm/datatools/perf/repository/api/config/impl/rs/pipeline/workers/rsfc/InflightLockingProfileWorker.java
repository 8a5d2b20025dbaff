package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.LockAlertDetailLevel;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.ConfigurationPreviewBuilder;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader.DbMonCfgTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader.ParameterTableSetting;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.StatelessInstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.StatelessInstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.recdao.ReconcilingInstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.WorkersCommons;
import com.ibm.datatools.perf.repository.api.config.impl.watchdog.WatchdogsManager;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightLockingProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * Worker responsible of reading/writing the Inflight Locking RSFC of a database from/to the repository.
 * 
 */
public class InflightLockingProfileWorker implements IRsfcPipelineConfigurationWorker {
	
	/** Tracer */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(InflightLockingProfileWorker.class);

	/**
	 * Only rows whose flag value is Y are counted. A count above 0 means at least one database of
	 * the instance has that event monitor setting enabled.
	 */
	private static final String SELECT_COUNT_FROM_DB_EVMON_CFG = "select count(*) from db2pm.db_evmon_cfg where instance_id = ? and key=? and flagvalue='Y'";
	/**
	 * The result is 0 or more. Any count above 0 means the instance has CIM enabled.
	 */
	private static final String SELECT_COUNT_CIM_ENABLED_FROM_INSTANCES = "select count(*) from db2pm.instances where i_instance_id=? and i_cim_enabled='Y' ";

	/**
	 * Saves the passed configuration in the performance repository.
	 * @param monitoringFC Configuration to be saved.
	 * @param managedDatabase The database where to save the configuration.
	 * @param legacyInstanceID the legacy instance id
	 * @param legacyDatabaseID the legacy database id
	 * @param connection The connection to the performance repository.
	 * @param databaseInfo information on the database.
	 * @param globalTableDAO The DAO to update the parameters stored in the global tables.
	 * @param instanceTableDAO The InstanceTableDAO to update some of the parameters for the same instance of the same database.
	 * @param legacyPeServerServices provides methods to launch compatibility mode code
	 * @param profileResult The instance on which the diagnostics while performing operations shall be registered.
	 * @throws PerformanceRepositoryDAOException if any repository operation fails.
	 * @throws RSConfigException if some configuration cannot be done.
	 */
	public void applyConfiguration(RSFeatureConfiguration monitoringFC, IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID, Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO, LegacyPeServerServices legacyPeServerServices, BasicProfileServiceResult profileResult) throws PerformanceRepositoryDAOException, RSConfigException {
		
		// The parameter type already guarantees this test. It fails only for null, in which case
		// nothing is saved and no watchdog is touched.
		if(monitoringFC instanceof RSFeatureConfiguration){
			RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFC;
			
			//determine whether watchdog needed before applying new configuration:
			boolean watchdogNeededBeforeApplyingNewConf = computeWhetherWatchdogIsNeeded(connection, databaseInfo.instanceSchema, instanceTableDAO);

			//inflight locking profile on/off
			boolean isInflightLockingProfileActive = configuration.getInflightLockingProfile().isActive();
			// The watchdog need was computed from the repository before this first write. That
			// computation must stay ahead of every save in this method, or the before/after
			// comparison at the end sees no change.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_PROFILE, isInflightLockingProfileActive);
			
			//inflight locking profile lock snapshots on/off:
			boolean isSnapshotDataCollected=configuration.getInflightLockingProfile().isSnapshotDataCollected();
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_SNAPSHOTS, isSnapshotDataCollected);
			
			// The THREAD and LOCKINGCONFLICTS history collection flags are on only when both the
			// profile and snapshot collection are on. Every other combination forces them off.
			if(isInflightLockingProfileActive && isSnapshotDataCollected){
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.THREAD, true);
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.LOCKINGCONFLICTS, true);
			}else{
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.THREAD, false);
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.LOCKINGCONFLICTS, false);
			}
			
			//inflight locking profile snapshot sampling frequency
			int snapshotSamplingRateDownshiftFactor = configuration.getInflightLockingProfile().getSnapshotSamplingDownshiftFactor();
			// equals is called on the monitoring type, so getInflightMonitoringType() must not
			// return null here.
			if(configuration.getInflightMonitoringType().equals(InflightMonitoringType.SQL_BASED)){
				snapshotSamplingRateDownshiftFactor=1; //in case of SQL-based inflight monitoring, the downshift factor is forced to 1.
			}
			instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_SNAPSHOT_DOWNSHIFT_FACTOR, snapshotSamplingRateDownshiftFactor);
			
			//inflight locking profile lock snapshots interval:
			if(isInflightLockingProfileActive && isSnapshotDataCollected){
				// The downshift factor is also stored as the integer value of both history-data
				// settings. This happens only when collection is on; otherwise their integer
				// values are left unchanged.
				instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.LOCKINGCONFLICTS, snapshotSamplingRateDownshiftFactor);
				instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.THREAD, snapshotSamplingRateDownshiftFactor);
			}
			
			//evmon tablespace:
			String evmonTablespace = configuration.getInflightLockingProfile().getEvmonTablespace();
			// The tablespace, pct_deactivate and detail level are saved whether or not the profile
			// is active.
			globalTableDAO.saveStringParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_TABLESPACE, evmonTablespace);
			//evmon pct_deactivate:
			Integer evmonPctdeactivate = configuration.getInflightLockingProfile().getEvmonPctDeactivate();
			globalTableDAO.saveIntegerParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_PCTDEACTIVATE, evmonPctdeactivate);
			//evmon detail level:
			LockAlertDetailLevel evmonDetailLevel = configuration.getInflightLockingProfile().getEvmonDetailLevel();
			// The detail level must not be null, since name() is called on it.
			globalTableDAO.saveStringParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_DETAILLEVEL, evmonDetailLevel.name());
			
			//inflight locking profile deadlock alert on/off :
			boolean isDeadlockAlertConfigurationActive = configuration.getInflightLockingProfile().getDeadlockAlertConfiguration().isActive();
			
			// When the profile is off, the per-instance alert flag keeps its last value, so
			// readConfigurationInto still reports the alert choice. The global event monitor
			// setting, however, is cleared for every database in the instance.
			if(isInflightLockingProfileActive){
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_DEADLOCK_ALERT, isDeadlockAlertConfigurationActive);
			}else{
				// deadlock alert is not touched.
			}

			if (isInflightLockingProfileActive) {
				globalTableDAO.saveYesNoParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_DEADLOCK, isDeadlockAlertConfigurationActive);
			} else {
				//disable deadlock alert for all databases in the instance, because with the profile switched off the alert settings must have no effect whatever their value.
				globalTableDAO.updateYesNoParameterForAllDatabasesInInstance(connection, legacyInstanceID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_DEADLOCK, false);
			}
			
			//inflight locking profile use legacy deadlock event monitor on/off
			boolean useLegacyEvmon = configuration.getInflightLockingProfile().getDeadlockAlertConfiguration().getUseLegacyEventMonitor();
			
			//check for illegal configuration: it is not possible to have at the same time the legacy deadlock event monitor, and lock wait/lock timeout event monitors:
			if (useLegacyEvmon && (configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive() || configuration.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive()))
				throw new IllegalArgumentException("The legacy deadlock event monitor cannot monitor lock wait threshold events or lock timeout events. Passed configuration contains: DeadlockAlertConfiguration.useLegacyEventMonitor="+configuration.getInflightLockingProfile().getDeadlockAlertConfiguration().getUseLegacyEventMonitor()+", LockWaitAlertConfiguration="+configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive()+", LockTimeoutAlertConfiguration="+configuration.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive()+". Either the legacy deadlock event monitor must be disabald or both the monitoring of lock wait threshold events and lock timeout events.");
			
			//if using pre-Cobra, then the legacy deadlock event monitor must be activated:
			boolean isPreCobra = false;
			if (configuration.getDatabaseVersion() != null) {
				isPreCobra = ConfigurationPreviewBuilder.isPreCobra(configuration.privateDetermineDatabaseVersion());
			}
			// The legacy deadlock event monitor is saved as on either by request or because the
			// database is pre-Cobra. When the version is null the database is treated as not
			// pre-Cobra here.
			boolean useLegacyEvmonToBeSavedYesNo = (useLegacyEvmon || isPreCobra);
			
			//save in instance table, setting USE_LEGACY_DEADLOCK_EVMON; the previous value is needed to (un)install the watchdogs:
			boolean useLegacyEvmonToBeSavedYesNo_previousValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.USE_LEGACY_DEADLOCK_EVMON);
			// This must stay after the read of the previous value just above. Otherwise
			// handleWatchdogs would see identical previous and new legacy flags and miss a
			// legacy/non-legacy switch.
			instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.USE_LEGACY_DEADLOCK_EVMON, useLegacyEvmonToBeSavedYesNo); 
			
			//inflight locking profile lock wait threshold alert on/off :
			boolean isLockWaitAlertConfigurationActive = configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive();

			if(isInflightLockingProfileActive){
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT, isLockWaitAlertConfigurationActive);
			}else{
				// lock wait threshold alert is not touched. 
			}

			if(isInflightLockingProfileActive){
				// Thanks to short-circuiting, the database version is determined only when the
				// lock wait alert is requested. A profile with this alert off therefore needs no
				// version here.
				if(isLockWaitAlertConfigurationActive && ConfigurationPreviewBuilder.isPreCobra(configuration.privateDetermineDatabaseVersion())){
					throw new IllegalStateException("DB2 version is "+configuration.privateDetermineDatabaseVersion()+", but should be at least 9.7 (Cobra) to support RSFC.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive()=true");
				}
				globalTableDAO.saveYesNoParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_WAIT_THRESHOLD, isLockWaitAlertConfigurationActive);
			}else {
				//disable lock wait alert for all databases in the instance, because with the profile switched off the alert settings must have no effect whatever their value.
				globalTableDAO.updateYesNoParameterForAllDatabasesInInstance(connection, legacyInstanceID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_WAIT_THRESHOLD, false);
			}
			
			//inflight locking profile lock wait time:
			final int time = configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().getLockWaitTime();
			// This minimum of 1000 is enforced even when the lock wait alert or the whole profile
			// is off, because the time is always saved. readConfigurationInto clamps stored values
			// below 1000 instead of rejecting them.
			if(time<1000){
				throw new IllegalArgumentException("Lock wait time out of range. Lock wait time cannot be lower than 1000");
			}
			globalTableDAO.saveIntegerParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_WAIT_THRESHOLD_TIME, time);
			
			//inflight locking profile lock timeout alert on/off :
			boolean isLockTimeoutConfigurationActive = configuration.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive();

			if(isInflightLockingProfileActive){
				instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT, isLockTimeoutConfigurationActive);
			}else{
				// lock timeout alert is not touched. 
			}

			if(isInflightLockingProfileActive){
				if(isLockTimeoutConfigurationActive && ConfigurationPreviewBuilder.isPreCobra(configuration.privateDetermineDatabaseVersion())){
					throw new IllegalStateException("DB2 version is "+configuration.privateDetermineDatabaseVersion()+", but should be at least 9.7 (Cobra) to support RSFC.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive()=true");
				}
				globalTableDAO.saveYesNoParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_TIMEOUT, isLockTimeoutConfigurationActive);
			}else {
				//disable lock timeout alert for all databases in the instance, because with the profile switched off the alert settings must have no effect whatever their value.
				globalTableDAO.updateYesNoParameterForAllDatabasesInInstance(connection, legacyInstanceID, GlobalTableReader.DbMonCfgTableSetting.LOCK_EVMON_TIMEOUT, false);
			}

			
			//check that if legacy EVM is active, then also new EVM alerts (lock wait, lock timeout) are inactive:
			if (isInflightLockingProfileActive && useLegacyEvmon && configuration.getInflightLockingProfile().getDeadlockAlertConfiguration().isActive() && (configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().isActive() || configuration.getInflightLockingProfile().getLockTimeoutAlertConfiguration().isActive()  ) )
				throw new IllegalArgumentException("Both the legacy deadlock event monitor and the lock event monitor must not be configured concurrently.");
			

			//watchdog activation on/off: detect conditions triggering installation or uninstallation of watchdogs
			boolean watchdogNeededAfterApplyingNewConf = computeWhetherWatchdogIsNeeded(connection, databaseInfo.instanceSchema, instanceTableDAO);
			
			//install/uninstall watchdogs if needed
			String connectionName = managedDatabase.getConnectionName();
			
			// The previous legacy flag was read before its save, and the new watchdog need is
			// recomputed after all saves. This lets handleWatchdogs act only on transitions: it
			// installs when a condition goes from false to true and uninstalls when it goes from
			// true to false.
			handleWatchdogs(configuration, connectionName, legacyInstanceID, connection, databaseInfo.instanceSchema, instanceTableDAO, profileResult, watchdogNeededBeforeApplyingNewConf, watchdogNeededAfterApplyingNewConf, useLegacyEvmonToBeSavedYesNo_previousValue, useLegacyEvmonToBeSavedYesNo);

		}
	}


	/**
	 * This worker needs no preparation before apply or read.
	 */
	@Override
	public void initialize(final RSFeatureConfiguration configuration, final Connection conn) {
        //no specific need for Inflight Profile!
	}



	/**
	 * Deletes the configuration: uninstalls the watchdogs that were needed by it.
	 * 
	 * @param configuration configuration to be deleted
	 * @param managedDatabase managed database involved by the configuration
	 * @param legacyInstanceID Instance ID of the involved database
	 * @param legacyDatabaseID Database ID of the database
	 * @param connection The connection to the performance repository.
	 * @param databaseInfo information on the database.
	 * @param globalTableDAO The GlobalTableDAO to access database global configuration.
	 * @param instanceTableDAO The InstanceTableDAO to access settings in I_<db> tables.
	 * @throws RSConfigException 
	 * 
	 */
	@Override
	public void deleteConfiguration(final RSFeatureConfiguration configuration, final IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID, Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO) throws RSConfigException, PerformanceRepositoryDAOException {
		// Diagnostics from the uninstall calls are collected here and then dropped.
		BasicProfileServiceResult resultToBeIgnored = new BasicProfileServiceResult();

		//determine whether watchdog needed before deleting the configuration:
		boolean watchdogNeeded = computeWhetherWatchdogIsNeeded(connection, databaseInfo.instanceSchema, instanceTableDAO);
		
		//check deadlock legacy/pureXML setting to determine which watchdog to uninstall:
		boolean useLegacyEvmonToBeSavedYesNo_currentValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.USE_LEGACY_DEADLOCK_EVMON);
		
		String connectionName = managedDatabase.getConnectionName();
		
		//uninstall both watchdog; the used facility must fail gracefully.
		try {
			// Passing false for both new values makes handleWatchdogs uninstall whichever watchdog
			// the current flags say is working. For example, need true and legacy Y uninstalls the
			// Dlck watchdog. With need false nothing is uninstalled.
			handleWatchdogs(configuration, connectionName, legacyInstanceID, connection, databaseInfo.instanceSchema, instanceTableDAO, resultToBeIgnored, watchdogNeeded, false, useLegacyEvmonToBeSavedYesNo_currentValue, false);
		} catch (RSConfigException rse) {
			// Only the CDPMA1151E condition is swallowed. Any other RSConfigException is rethrown.
			WorkersCommons.swallowCDPMA1151EorThrowIfOther(rse);
		}
	}


	/**
	 * Determine whether the conditions set in the instance settings of the repository require that the lock watchdog is put to work.
 	 * @param connection The connection to the performance repository. 
	 * @param legacySchemaName The legacy schema name of the Database.
	 * @param instanceTableReader The reader to access settings in I_<db> tables.
	 * @return true if the watchdog should be installed, false if it should not.
	 * @throws PerformanceRepositoryDAOException in case of operation failure.
	 */
	private boolean computeWhetherWatchdogIsNeeded(Connection connection, String legacySchemaName, InstanceTableReader instanceTableReader) throws PerformanceRepositoryDAOException {
		//read in repository the flag controlling whether the profile is activated or not; and the detail of which alert is on:
		boolean INFLIGHT_LOCKING_PROFILE_value= instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_PROFILE);
		boolean INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT_value= instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT);
		boolean INFLIGHT_LOCKING_DEADLOCK_ALERT_value= instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_DEADLOCK_ALERT);
		boolean INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT_value= instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT);
		
		tracer.trace(TraceLevel.DEBUG, "computeWhetherWatchdogIsNeeded(): INFLIGHT_LOCKING_PROFILE_value="+INFLIGHT_LOCKING_PROFILE_value+
				", INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT_value="+INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT_value+
				", INFLIGHT_LOCKING_DEADLOCK_ALERT_value="+INFLIGHT_LOCKING_DEADLOCK_ALERT_value+
				", INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT_value="+INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT_value+
				", stack="+Arrays.toString(Thread.currentThread().getStackTrace()));
		
		// The watchdog is needed only when the profile flag is on and at least one of the three
		// alerts is on. For example, profile Y with all alerts N yields false.
		if( INFLIGHT_LOCKING_PROFILE_value 
				&& (
					INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT_value 
					|| INFLIGHT_LOCKING_DEADLOCK_ALERT_value 
					|| INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT_value) )
			return true;

		return false;
	}

	/**
	 * Installs/uninstalls watchdogs based on the combination of profile flags.
	 * 
	 * @param configuration the configuration
	 * @param connectionName connection name
	 * @param legacyInstanceID the instance ID
	 * @param connection connection
	 * @param instanceSchemaName the instance schema
	 * @param instanceTableReader the instance table value reader
	 * @param profileResult the profile results, accumulating perf repository and DB2 interactions progress
	 * 
	 * @param isWatchdogNeeded_previousValue true if there is running need for the watchdog, as reflected by I_<db> tables
	 * @param isWatchdogNeeded_newValue true if it is OK for the watchdog to run, but only if conditions on EVMON are satisfied
	 * @param useLegacyEvmonToBeSavedYesNo_previousValue previous value of the use legacy EVMON option
	 * @param useLegacyEvmonToBeSavedYesNo_newValue new value of the use legacy EVMON option

	 * @throws PerformanceRepositoryDAOException 
	 */
	private void handleWatchdogs(RSFeatureConfiguration configuration, final String connectionName, final int legacyInstanceID, final Connection connection, final String instanceSchemaName, final InstanceTableReader instanceTableReader, final BasicProfileServiceResult profileResult, final boolean isWatchdogNeeded_previousValue, final boolean isWatchdogNeeded_newValue, final boolean useLegacyEvmonToBeSavedYesNo_previousValue, final boolean useLegacyEvmonToBeSavedYesNo_newValue) throws RSConfigException, PerformanceRepositoryDAOException {

		// installs/uninstalls of the watchdogs are skipped if the database version
		// is unknown or pre 9.5.
		String db2Version=null;
		// privateDetermineDatabaseVersion may throw IllegalStateException when no version is
		// known. db2Version then stays null and all watchdog handling is skipped.
		try{
			db2Version = configuration.privateDetermineDatabaseVersion();
		}catch (IllegalStateException e){
			tracer.trace(TraceLevel.DEBUG, "No DB2 version available, handling watchdogs denied.");
		}
		// Watchdogs are handled only for a known version of 9.5 or later. Older or unknown
		// versions leave any watchdog untouched, without an error.
		if(db2Version!=null && !ConfigurationPreviewBuilder.isDb2VersionPre95(db2Version)){
			// retrieve DB2 password for instanceID: a watchdog needs to be (un)installed:
			InstancesViewDAO dao = new InstancesViewDAO();
			String password = null;	
			try{
				final String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString() + "=?";
				final int[] argsType = {1};
				final Object[] argsValues = {legacyInstanceID};
				dao.readViewWithFilter(connection, whereClause, argsValues, argsType);
				// If no INSTANCES row matches the instance ID, the password stays null and is
				// passed as null to the watchdog calls.
				if (dao.nextEntry()) {
					password = dao.getPassword();
				}
			}finally{
				dao.close();
			}


			// NLCK/Evmon flag: does the watchdog for NLCK need to run?
			boolean nlckEvmonWatchdogToBeWorking_previousValue = isWatchdogNeeded_previousValue && !useLegacyEvmonToBeSavedYesNo_previousValue;
			boolean nlckEvmonWatchdogToBeWorking_newValue = isWatchdogNeeded_newValue && !useLegacyEvmonToBeSavedYesNo_newValue;
			// uninstall watchdog in case needed:
			if( nlckEvmonWatchdogToBeWorking_previousValue && !nlckEvmonWatchdogToBeWorking_newValue ) {
				tracer.trace(TraceLevel.DEBUG, "NLCK Evmon working condition set from true to false, uninstalling NLCK watchdog" );
				WatchdogsManager.getInstance().uninstallNlckWatchdog(connectionName, configuration.getUserID(), password, legacyInstanceID, profileResult);
				WatchdogsManager.getInstance().uninstallNlckForHadrWatchdog(connectionName, configuration.getUserID(), password, legacyInstanceID, profileResult);
			}
			// install watchdog in case needed:
			else if( !nlckEvmonWatchdogToBeWorking_previousValue && nlckEvmonWatchdogToBeWorking_newValue ) {
				tracer.trace(TraceLevel.DEBUG, "NLCK Evmon working condition set from false to true, installing NLCK watchdog" );
				// The cleaning timeout is read only on installation. Uninstallation does not need
				// it.
				int lockEvmonCleaningTimeout = instanceTableReader.readIntegerParameter(connection, instanceSchemaName, InstanceTableReader.ParameterTableSetting.TIMEOUT_CLEANING_LOCK_EVMON);
				String userID = configuration.getUserID();
				WatchdogsManager.getInstance().installNlckWatchdog(connectionName, userID, password, legacyInstanceID, lockEvmonCleaningTimeout, profileResult);
				WatchdogsManager.getInstance().installNlckForHadrWatchdog(connectionName, userID, password, legacyInstanceID, lockEvmonCleaningTimeout, profileResult);
			}else{
				//else, no action.
				tracer.trace(TraceLevel.DEBUG, "NLCK Evmon working condition set from "+nlckEvmonWatchdogToBeWorking_previousValue+ " to "+nlckEvmonWatchdogToBeWorking_newValue+", no action with watchdogs" );
			}

			// Deadlock/LegacyEvmon flag: does the watchdog for Deadlock legacy need to run?
			boolean legacyDeadlockEvmonWatchdogToBeWorking_previousValue = isWatchdogNeeded_previousValue && useLegacyEvmonToBeSavedYesNo_previousValue;
			boolean legacyDeadlockEvmonWatchdogToBeWorking_newValue = isWatchdogNeeded_newValue && useLegacyEvmonToBeSavedYesNo_newValue;
			// uninstall watchdog in case:
			if( legacyDeadlockEvmonWatchdogToBeWorking_previousValue && !legacyDeadlockEvmonWatchdogToBeWorking_newValue ) {
				tracer.trace(TraceLevel.DEBUG, "Dlck Evmon working condition set from true to false, uninstalling Dlck watchdog" );
				WatchdogsManager.getInstance().uninstallDlckWatchdog(connectionName, configuration.getUserID(), password, legacyInstanceID, profileResult);

			}
			// install watchdog in case needed:
			else if( !legacyDeadlockEvmonWatchdogToBeWorking_previousValue && legacyDeadlockEvmonWatchdogToBeWorking_newValue ) {
				tracer.trace(TraceLevel.DEBUG, "Dlck Evmon working condition set from false to true, installing Dlck watchdog" );
				int legacyDeadlockEvmonCleaningTimeout = instanceTableReader.readIntegerParameter(connection, instanceSchemaName, InstanceTableReader.ParameterTableSetting.TIMEOUT_CLEANING_DEADLOCK_EVMON);
				String userID = configuration.getUserID();
				WatchdogsManager.getInstance().installDlckWatchdog(connectionName, userID, password, legacyInstanceID, legacyDeadlockEvmonCleaningTimeout, profileResult);

			}else{
				//else, no action.
				tracer.trace(TraceLevel.DEBUG, "Dlck working condition set from "+legacyDeadlockEvmonWatchdogToBeWorking_previousValue+ " to "+legacyDeadlockEvmonWatchdogToBeWorking_newValue+", no action with watchdogs" );
			}

		}//end DB2V is >=9.5
		
		
	}


	/**
	 * Synchronizes the inflight locking flags in the repository parameter table with the event monitor configuration
	 * in DB_EVMON_CFG and with the CIM setting in DB2PM.INSTANCES, then installs/uninstalls the watchdogs accordingly.
	 * 
	 * @param connection connection to the Data Model
	 * @param legacyInstanceID legacyInstanceID
	 * @param legacySchemaName legacySchemaName
	 * @param instanceTableReader instance table reader to use to read the flags
	 * @param monitoringFC the configuration; the watchdogs are handled only if it is an RSFeatureConfiguration.
	 * @param connectionName the connection name
	 * @throws RSConfigException in case an SQL command fails on the repository.
	 * @throws PerformanceRepositoryDAOException in case some repository access problem occurs, when synchronizing the configuration.
	 */
	private void synchronizeLegacyEVMConfig(final Connection connection, final int legacyInstanceID, final String legacySchemaName, final InstanceTableReader instanceTableReader, final IMonitoringFeatureConfiguration monitoringFC, final String connectionName) throws RSConfigException, PerformanceRepositoryDAOException{
		// no sync needed if read-only compatibility mode on:
		final RSInfoService rsInfoService = new RSInfoService();
		// In read-only compatibility mode nothing is synchronized and no watchdog is handled.
		if (!rsInfoService.canUpdate()) {
			tracer.trace(TraceLevel.INFO, "Read only compatibility mode on, updates not allowed in here.");
			return;
		}
		
		//determine whether watchdog needed before applying detected configuration changes:
		boolean watchdogNeededBeforeChangingConf = computeWhetherWatchdogIsNeeded(connection, legacySchemaName, instanceTableReader);
		
		//Read the value in the old style value table DB_EVMON_CFG:
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = null; //for error message
		try{
			int countLockingConflictsConfigured = 0;
			int countLockAlertsConfigured = 0;
			int countDeadlockAlertsConfigured = 0;
			int countLockWaitThresholdAlertsConfigured = 0;
			int countLockTimeoutAlertsConfigured = 0;			

			///////////////////////////////////////
			//retrieve evmon configuration on DB2 side
			///////////////////////////////////////
			
			//make count of entries in DB_EVMON_CFG defining deadlock alerts:
			pstmt = connection.prepareStatement(SELECT_COUNT_FROM_DB_EVMON_CFG);
			// One statement is reused for three keys by rebinding both parameters. Each count
			// covers every database of the instance, since only instance_id and key are filtered.
			pstmt.setInt(1, legacyInstanceID);
			pstmt.setString(2, DbMonCfgTableSetting.LOCK_EVMON_DEADLOCK.name());
			rs = pstmt.executeQuery();
			if(rs.next()) countDeadlockAlertsConfigured = rs.getInt(1);
			rs.close();
			//make count of entries in DB_EVMON_CFG defining lock wait threshold alerts:
			pstmt.setInt(1, legacyInstanceID);
			pstmt.setString(2, DbMonCfgTableSetting.LOCK_EVMON_WAIT_THRESHOLD.name());
			rs = pstmt.executeQuery();
			if(rs.next()) countLockWaitThresholdAlertsConfigured = rs.getInt(1);
			rs.close();
			//make count of entries in DB_EVMON_CFG defining lock timeout alerts:
			pstmt.setInt(1, legacyInstanceID);
			pstmt.setString(2, DbMonCfgTableSetting.LOCK_EVMON_TIMEOUT.name());
			rs = pstmt.executeQuery();
			if(rs.next()) countLockTimeoutAlertsConfigured = rs.getInt(1);
			rs.close();
			pstmt.close();

			///////////////////////////////////
			//retrieve evmon configuration on Repository side
			///////////////////////////////////

			final boolean isLockingProfileActive = instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_PROFILE);

			final boolean isDeadlockAlertConfigurationActive = instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_DEADLOCK_ALERT);
			// The flags are asymmetric. An alert flag is switched on whenever matching
			// DB_EVMON_CFG entries exist, whatever the profile flag. It is switched off only while
			// the profile flag read above is on. All decisions in this block use values read
			// before any of these writes.
			if(!isDeadlockAlertConfigurationActive && countDeadlockAlertsConfigured >0){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_DEADLOCK_ALERT, true);
			}else if(isLockingProfileActive && isDeadlockAlertConfigurationActive && countDeadlockAlertsConfigured ==0){
				//flag was enabled in the Repository, but no configuration exists in DB_EVMON_CFG; reset the Repository flag.
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_DEADLOCK_ALERT,false);
			}
			
			final boolean isLockWaitThresholdAlertConfigurationActive = instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT);
			if(!isLockWaitThresholdAlertConfigurationActive && countLockWaitThresholdAlertsConfigured >0){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT, true);
			}else if(isLockingProfileActive && isLockWaitThresholdAlertConfigurationActive && countLockWaitThresholdAlertsConfigured ==0){
				//flag was enabled in the Repository, but no configuration exists in DB_EVMON_CFG; reset the Repository flag.
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT, false);
			}			

			final boolean isLockTimeoutConfigurationActive = instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT);
			if(!isLockTimeoutConfigurationActive && countLockTimeoutAlertsConfigured >0){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT, true);
			}else if(isLockingProfileActive && isLockTimeoutConfigurationActive && countLockTimeoutAlertsConfigured ==0){
				//flag was enabled in the Repository, but no configuration exists in DB_EVMON_CFG; reset the Repository flag.
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT, false);
			}	

			// This total is used below. For example, 1 deadlock, 0 lock wait and 2 timeout entries
			// give 3, and the HISTORYDATA query is then skipped.
			countLockAlertsConfigured = countDeadlockAlertsConfigured+countLockWaitThresholdAlertsConfigured+countLockTimeoutAlertsConfigured;

			//detect whether locking conflicts do have to be collected:
			if(countLockAlertsConfigured ==0){
				//check if HISTORYDATA table has LOCKINGCONFLICTS
				sql = "select count(*) from "+legacySchemaName+".historydata where hd_flag=? and hd_data=?";
				pstmt = connection.prepareStatement(sql);
				pstmt.setString(1, "Y");
				pstmt.setString(2, "LOCKINGCONFLICTS");
				rs = pstmt.executeQuery();
				if(rs.next()){
					countLockingConflictsConfigured = rs.getInt(1);
				}
				rs.close();
				pstmt.close();
			}
			//synchronize the profile flag with the configured alerts and locking conflicts:
			if(!isLockingProfileActive && (countLockAlertsConfigured >0 || countLockingConflictsConfigured >0)){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_PROFILE, true);
			}else if(isLockingProfileActive && countLockAlertsConfigured ==0 && countLockingConflictsConfigured==0){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_PROFILE, false);
			}			
			

			////////////////////////////

			//the CIM OS profile flag is kept consistent with the CIM setting of the instance in DB2PM.INSTANCES:
			final boolean isCIMOSDataProfileActive = instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.CIMOS_DATA_PROFILE);


			pstmt = connection.prepareStatement(SELECT_COUNT_CIM_ENABLED_FROM_INSTANCES);
			pstmt.setInt(1, legacyInstanceID);
			rs = pstmt.executeQuery();
			int countCIMOSDataConfigured = 0;
			if(rs.next()) countCIMOSDataConfigured = rs.getInt(1); 
			rs.close();
			pstmt.close();
				
			// The CIM OS profile flag follows DB2PM.INSTANCES in both directions, unlike the alert
			// flags, which are reset only while the profile is on.
			if(!isCIMOSDataProfileActive && countCIMOSDataConfigured >0){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.CIMOS_DATA_PROFILE, true);
			}else if(isCIMOSDataProfileActive && countCIMOSDataConfigured ==0){
				setEVMConfigurationInParameterTable(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.CIMOS_DATA_PROFILE, false);
			}
		}catch(SQLException e){
			// Every SQLException from the direct queries is wrapped with the last assigned command
			// text.
			throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sql);
		}finally{
			// This closes whatever an exception left open. The objects closed explicitly above are
			// closed a second time here.
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		}
		
		//determine whether watchdog needed after synchronization:
		if(monitoringFC instanceof RSFeatureConfiguration){
			RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFC;
			boolean watchdogNeededAfterChangingConf = computeWhetherWatchdogIsNeeded(connection, legacySchemaName, instanceTableReader);
			
			//check deadlock legacy/pureXML setting to determine which watchdog to install/uninstall:
			boolean useLegacyEvmonToBeSavedYesNo_currentValue = instanceTableReader.readYesNoParameter(connection, legacySchemaName, InstanceTableReader.ParameterTableSetting.USE_LEGACY_DEADLOCK_EVMON);
			final BasicProfileServiceResult resultToBeIgnored = new BasicProfileServiceResult();
			
			//install/uninstall appropriate watchdog configuration
			handleWatchdogs(configuration, connectionName, legacyInstanceID, connection, legacySchemaName, instanceTableReader, resultToBeIgnored, watchdogNeededBeforeChangingConf, watchdogNeededAfterChangingConf, useLegacyEvmonToBeSavedYesNo_currentValue, useLegacyEvmonToBeSavedYesNo_currentValue);
		}

	}
	
	
	/**
	 * Each call uses a fresh reconciling DAO and flushes it at once. The change is therefore
	 * written immediately and is independent of any DAO the caller holds.
	 */
	private void setEVMConfigurationInParameterTable(final Connection connection, final String instanceSchema, final ParameterTableSetting parameterTableSetting, final boolean value) throws PerformanceRepositoryDAOException{
		final ReconcilingInstanceTableDAO bufferingInstanceTableDAO = new ReconcilingInstanceTableDAO(new StatelessInstanceTableReader(), instanceSchema);
        bufferingInstanceTableDAO.saveYesNoParameterIfDifferent(connection, instanceSchema, parameterTableSetting, value);
		
        bufferingInstanceTableDAO.flush(new StatelessInstanceTableDAO(), connection);
	}

	@Override
	public void readConfigurationInto(RSFeatureConfiguration monitoringFC, int legacyInstanceID, int legacyDatabaseID, Connection connection, Database databaseInfo, GlobalTableReader globalTableReader, InstanceTableReader instanceTableReader, final String connectionName) throws PerformanceRepositoryDAOException {
		
		// A null configuration is skipped entirely, without synchronization.
		if(monitoringFC instanceof RSFeatureConfiguration){
			RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFC;
			
			// Synchronization runs first so the values read below already reflect DB_EVMON_CFG and
			// INSTANCES. Only RSConfigException is ignored; PerformanceRepositoryDAOException
			// still propagates.
			try {
				//triggers a synchronization with the event monitor configuration:
				synchronizeLegacyEVMConfig(connection, legacyInstanceID, databaseInfo.instanceSchema, instanceTableReader, monitoringFC, connectionName);
			} catch (RSConfigException e) {
				//synchronization problems are ignored; the repository values are read anyway.
			}
			
			// inflight locking profile on/off
			boolean isActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_PROFILE);
			IInflightLockingProfile inflightLockingProfile = configuration.getInflightLockingProfile();
			inflightLockingProfile.setActive(isActive);
			
			// inflight locking profile lock table-based snapshots on/off:
			boolean isSnapshotDataCollected = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_SNAPSHOTS);
			configuration.getInflightLockingProfile().setCollectSnapshotData(isSnapshotDataCollected);
			
			//inflight locking profile snapshot downshift factor
			int samplingRateDownshiftFactor = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_SNAPSHOT_DOWNSHIFT_FACTOR);
			configuration.getInflightLockingProfile().setSnapshotSamplingDownshiftFactor(samplingRateDownshiftFactor);
			
			//evmon tablespace:
			String evmonTablespace = globalTableReader.readStringParameter(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.LOCK_EVMON_TABLESPACE);
			configuration.getInflightLockingProfile().setEvmonTablespace(evmonTablespace);
			//evmon pct_deactivate:
			Integer evmonPctdeactivate = globalTableReader.readIntegerParameter(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.LOCK_EVMON_PCTDEACTIVATE);
			// Validation runs before the null check, so it receives null when no value is stored.
			WorkersCommons.validatePctDeactivate(evmonPctdeactivate);
			if (evmonPctdeactivate != null)
				configuration.getInflightLockingProfile().setEvmonPctDeactivate(evmonPctdeactivate);
			//evmon detail level:
			String textualLockAlertDetailLevel = globalTableReader.readStringParameter(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.LOCK_EVMON_DETAILLEVEL);
			LockAlertDetailLevel evmonDetailLevel = null;
			try{
				// A null text raises NullPointerException and an unknown token raises
				// IllegalArgumentException. Both keep the configuration's current detail level.
				evmonDetailLevel = Enum.valueOf(LockAlertDetailLevel.class, textualLockAlertDetailLevel);
			}catch(final IllegalArgumentException| NullPointerException  e){
				//if the value is not a valid "LockAlertDetailLevel" token, then keep the default.  				
			}
			if(evmonDetailLevel!=null)
				configuration.getInflightLockingProfile().setEvmonDetailLevel(evmonDetailLevel);
			
			//inflight locking profile deadlock alert on/off :
			boolean isDeadlockAlertConfigurationActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_DEADLOCK_ALERT);
			configuration.getInflightLockingProfile().getDeadlockAlertConfiguration().setActive(isDeadlockAlertConfigurationActive);

			//inflight locking profile use legacy deadlock event monitor on/off
			boolean useLegacyEvmon = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.USE_LEGACY_DEADLOCK_EVMON);
			configuration.getInflightLockingProfile().getDeadlockAlertConfiguration().setUseLegacyEventMonitor(useLegacyEvmon);
						
			//inflight locking profile lock wait threshold alert on/off :
			boolean isLockWaitAlertConfigurationActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_WAIT_THRESHOLD_ALERT);
			configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().setActive(isLockWaitAlertConfigurationActive);
			
			//inflight locking profile lock wait time:
			Integer lockWaitTime=globalTableReader.readIntegerParameter(connection, legacyInstanceID, legacyDatabaseID, DbMonCfgTableSetting.LOCK_EVMON_WAIT_THRESHOLD_TIME);
			// A missing stored value keeps the configuration's current lock wait time.
			if (lockWaitTime != null) {
				// values below the minimum are corrected to the minimum
				if(lockWaitTime.intValue()<1000){
					tracer.trace(TraceLevel.ERROR, "Value of LOCK_EVMON_WAIT_THRESHOLD_TIME stored in DB_EVMON_CFG is="+lockWaitTime+" which is lower than LOCK_WAIT_TIME_MIN_VALUE="+1000+". Therefore setting it to LOCK_WAIT_TIME_MIN_VALUE.");
					lockWaitTime=new Integer(1000);
				}
				configuration.getInflightLockingProfile().getLockWaitAlertConfiguration().setLockWaitTime(lockWaitTime);
			}
			
			//inflight locking profile lock timeout alert on/off :
			boolean isLockTimeoutConfigurationActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_LOCKING_LOCK_TIMEOUT_ALERT);
			configuration.getInflightLockingProfile().getLockTimeoutAlertConfiguration().setActive(isLockTimeoutConfigurationActive);
				
		}
	}

}
