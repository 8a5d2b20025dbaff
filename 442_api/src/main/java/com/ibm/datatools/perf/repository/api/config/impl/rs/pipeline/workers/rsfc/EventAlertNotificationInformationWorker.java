package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationInformation;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify.AlertNotificationInformationDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify.EventNotificationOpmSpecificDAO;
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

/**
 * Worker in the chain of handlers for monitoring feature configurations. Sole purpose of this
 * implementation is handling a the ability to save/read the event alert notification settings.
 * Does not handle settings for managed feature configurations.
 */
public class EventAlertNotificationInformationWorker implements IRsfcPipelineConfigurationWorker {
    /**
     * Both DAOs are created once per worker and reused by every apply and read call.
     */
    private AlertNotificationInformationDAO alertNotificationInformationDAO;
    private EventNotificationOpmSpecificDAO eventNotificationOpmSpecificDAO;

    public EventAlertNotificationInformationWorker()
    {
        alertNotificationInformationDAO = new AlertNotificationInformationDAO();
        eventNotificationOpmSpecificDAO = new EventNotificationOpmSpecificDAO();
    }

    /**
     * Links the configuration's notification information to the OPM user's event notification
     * entry through its notlistid. When notification is disabled, only the link is removed. This
     * method issues no delete of the notification information row.
     */
    @Override
    public void applyConfiguration(RSFeatureConfiguration monitoringFC,
            IManagedDatabase managedDatabase,
            int legacyInstanceID,
            int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableDAO globalTableDAO,
            InstanceTableDAO instanceTableDAO,
            LegacyPeServerServices instanceMonitoringRestarter,
            BasicProfileServiceResult profileResult)
            throws RSConfigException, PerformanceRepositoryDAOException
    {
        //if other monitoring configuration workers aren't getting applied, then verify proper data type...
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFC;
            // make sure the event notification entry for the opm user exists.
            eventNotificationOpmSpecificDAO.assureEventNotificationForOpmUserExists(connection, databaseInfo.instanceSchema);
            // The user exit flag is kept on the OPM-specific entry, apart from the notification
            // information record.
            if (configuration.isEventAlertNotificationEnabled()) {
                AlertNotificationInformation alertNotificationInformation = configuration.getEventAlertNotificationInformation();
                // opm specific user exit flag
                eventNotificationOpmSpecificDAO.updateUserExit(connection, databaseInfo.instanceSchema, alertNotificationInformation.isUserExitEnabled());

                // A null notlistid means no notification information is linked yet.
                Integer encountered_notlistid = eventNotificationOpmSpecificDAO.readNotlistid(connection, databaseInfo.instanceSchema);
                if (encountered_notlistid == null) {
                    // not yet assigned in the ep table
                    final int new_notlistid = alertNotificationInformationDAO.insert(connection, databaseInfo.instanceSchema, alertNotificationInformation);
                    // The id returned by insert must be written back. Otherwise the next apply
                    // would read null again and insert a second record.
                    eventNotificationOpmSpecificDAO.updateNotlistid(connection, databaseInfo.instanceSchema, new_notlistid);
                } else {
                    // is assigned, so overwrite the existing notification information
                    alertNotificationInformationDAO.update(connection, databaseInfo.instanceSchema, alertNotificationInformation, encountered_notlistid);
                }
            } else {
                // disabled: remove the notlistid assignment
                eventNotificationOpmSpecificDAO.removeNotlistid(connection, databaseInfo.instanceSchema);
            }
        }

        //TODO: save changes to managed configuration
    }

    @Override
    public void deleteConfiguration(RSFeatureConfiguration configuration,
            IManagedDatabase managedDatabase,
            int legacyInstanceID,
            int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableDAO globalTableDAO,
            InstanceTableDAO instanceTableDAO) throws RSConfigException, PerformanceRepositoryDAOException
    {
        //TODO: support deleting of configuration...
    }

    /**
     * Rebuilds the event alert notification state from the OPM-specific entry. The assure call
     * runs first, so a read can create that entry. A missing notlistid yields "disabled" with null
     * information.
     */
    @Override
    public void readConfigurationInto(RSFeatureConfiguration monitoringFC,
            int legacyInstanceID,
            int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableReader globalTableReader,
            InstanceTableReader instanceTableReader,
            String connectionName)
            throws RSConfigException, PerformanceRepositoryDAOException
    {
        // if other monitoring configuration workers aren't getting applied, then verify proper data
        // type...
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration configuration = (RSFeatureConfiguration) monitoringFC;
            // make sure the event notification entry for the opm user exists.
            eventNotificationOpmSpecificDAO.assureEventNotificationForOpmUserExists(connection, databaseInfo.instanceSchema);
            Integer notlistid = eventNotificationOpmSpecificDAO.readNotlistid(connection, databaseInfo.instanceSchema);
            if (notlistid == null) {
                // No notlistid is assigned, so mark the event alert notification as not-enabled.
                configuration.setEventAlertNotificationInformation(false, null);
            } else {
                // notlistid has a defined value. Proceed to get the event notification data.
                AlertNotificationInformation eventAlertNotificationInformation =
                        alertNotificationInformationDAO.read(connection,
                                                             databaseInfo.instanceSchema,
                                                             notlistid);
                // now read in the opm specific userexit flag separately, overriding the database
                // user exit flag...
                Boolean isUserExitEnabled = eventNotificationOpmSpecificDAO
                        .readIsUserExitEnabled(connection, databaseInfo.instanceSchema);
                // The OPM-specific flag can only switch the user exit on. When it is false, the
                // value read from the notification record is kept.
                if (isUserExitEnabled.equals(true)) {
                    eventAlertNotificationInformation.setUserExitEnabled(true);
                }
                // Notification counts as enabled exactly when a notlistid is linked, whatever the
                // record contains.
                configuration.setEventAlertNotificationInformation(true, eventAlertNotificationInformation);
            }
        }
    }

	/**
	 * This worker keeps no state, so there is nothing to prepare.
	 */
	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection connection) {
		
	}
}
