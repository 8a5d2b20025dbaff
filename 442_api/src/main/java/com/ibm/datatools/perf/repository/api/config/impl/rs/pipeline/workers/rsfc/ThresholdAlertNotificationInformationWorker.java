/*
 * Mirrors the threshold alert notification settings between the feature configuration and the
 * repository's instance schema. Reading starts from the notification list id held in the
 * simplified threshold set: a null or empty result marks alerts disabled with no information,
 * otherwise the notification information for the first id is loaded together with the user exit
 * flag. Applying re-reads that id to decide between inserting a new notification list, updating
 * the existing one, or removing the id when alerts are disabled. Both DAOs are created once in the
 * constructor and reused by every call, while initialize and deleteConfiguration do nothing.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationInformation;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify.AlertNotificationInformationDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify.SimplifiedThresholdSetDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

public class ThresholdAlertNotificationInformationWorker implements IRsfcPipelineConfigurationWorker {
	
	/**
	 * Reads, inserts and updates notification information rows, each keyed by a notification list
	 * id.
	 */
	private AlertNotificationInformationDAO alertNotificationInformationDAO;
	/**
	 * Holds the notification list id and the user exit flag of the simplified threshold set; both
	 * read and apply go through it first.
	 */
	private SimplifiedThresholdSetDAO simplifiedThresholdSetDAO;
	
	
	public ThresholdAlertNotificationInformationWorker() {
		super();
		this.alertNotificationInformationDAO = new AlertNotificationInformationDAO();
		this.simplifiedThresholdSetDAO = new SimplifiedThresholdSetDAO();
	}


	@Override
	public void initialize(RSFeatureConfiguration rsFeatureConfiguration, Connection connection) {
		// Nothing to do initially
	}


	@Override
	public void readConfigurationInto(RSFeatureConfiguration configuration, int legacyInstanceID,
			int legacyDatabaseID, Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableReader globalTableReader,
			InstanceTableReader instanceTableReader, String connectionName) throws RSConfigException,
			PerformanceRepositoryDAOException {
		if (configuration instanceof RSFeatureConfiguration) {
			// Several ids may come back, but only the first element is ever used below.
			int[] encounteredNotlistid = this.simplifiedThresholdSetDAO.readNotlistid(connection, databaseInfo.instanceSchema);
			if (encounteredNotlistid == null) {
				// No notification list id could be read:
				// Assume Threshold Alerts are disabled
				configuration.setThresholdAlertNotificationInformation(false, null);
			} else if (encounteredNotlistid.length == 0) {
				// An empty array is handled exactly like null: alerts disabled and no information
				// stored.
				configuration.setThresholdAlertNotificationInformation(false, null);				
			} else {
				// Read the Threshold Notification Information
				AlertNotificationInformation thresholdAlertNotificationInformation = this.alertNotificationInformationDAO.read(connection, databaseInfo.instanceSchema, encounteredNotlistid[0]);
				// Read the user exit flag
				Boolean isUserExitEnabled = this.simplifiedThresholdSetDAO.readIsUserExitEnabled(connection, databaseInfo.instanceSchema);
				// The flag is only ever raised to true here; a false read leaves the flag as the
				// notification DAO's read returned it.
				if ( isUserExitEnabled.equals(true) )
					thresholdAlertNotificationInformation.setUserExitEnabled(true);
				// Alerts count as enabled only on this branch, so a stored list id is what makes
				// them enabled.
				configuration.setThresholdAlertNotificationInformation(true, thresholdAlertNotificationInformation);
			}
		}
	}

	@Override
	public void applyConfiguration(RSFeatureConfiguration configuration, IManagedDatabase managedDatabase,
			int legacyInstanceID, int legacyDatabaseID, Connection connection, LegacyDatabaseTools.Database databaseInfo,
			GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO,
			LegacyPeServerServices legacyPeServerServices, BasicProfileServiceResult result) throws RSConfigException,
			PerformanceRepositoryDAOException {
		if (configuration instanceof RSFeatureConfiguration) {
			
			// A null result means nothing can be written
			int[] encounteredNotlistid = this.simplifiedThresholdSetDAO.readNotlistid(connection, databaseInfo.instanceSchema);
			// When no list id can be read, nothing is written at all, not even the removal in the
			// disabled branch.
			if (encounteredNotlistid != null) {
				if (configuration.isThresholdAlertNotificationEnabled()) {
					AlertNotificationInformation thresholdAlertNotificationInformation = configuration.getThresholdAlertNotificationInformation();
					// Write the user exit flag
					this.simplifiedThresholdSetDAO.updateUserExit(connection, databaseInfo.instanceSchema, thresholdAlertNotificationInformation.isUserExitEnabled());
					// An empty array means no list exists yet, so insert creates one and its
					// returned id is stored in the threshold set, which lets the next read find
					// it.
					if (encounteredNotlistid.length == 0) {
						int newNotlistid = this.alertNotificationInformationDAO.insert(connection, databaseInfo.instanceSchema, thresholdAlertNotificationInformation);
						this.simplifiedThresholdSetDAO.updateNotlistid(connection, databaseInfo.instanceSchema, newNotlistid);
					} else {
						// An existing list is overwritten in place under the first id, the same
						// one the read path uses.
						this.alertNotificationInformationDAO.update(connection, databaseInfo.instanceSchema, thresholdAlertNotificationInformation, encounteredNotlistid[0]);
					}
				} else {
					// Remove the notification list id
					this.simplifiedThresholdSetDAO.removeNotlistid(connection, databaseInfo.instanceSchema);
				}
			}
		}
	}


	@Override
	public void deleteConfiguration(RSFeatureConfiguration rsFeatureConfiguration, IManagedDatabase managedDatabase,
			int legacyInstanceID, int legacyDatabaseID, Connection connection, LegacyDatabaseTools.Database databaseInfo,
			GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO) throws RSConfigException,
			PerformanceRepositoryDAOException {
		// Nothing to do
	}

}
