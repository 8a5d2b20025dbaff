/*
 * Saves, loads and removes the threshold alert definitions of an RSFeatureConfiguration through
 * the ThresholdAlertConfigurationDAO returned by getInstance. Each call is keyed by the legacy
 * instance schema and by the legacy database ID turned into a string. applyConfiguration prepares
 * the schema for changes and then persists new or changed alerts according to the sign of their
 * IDs. It removes alerts whose IDs were recorded as deleted and activates the threshold set for
 * the database. readConfigurationInto adds the stored alerts to the configuration, and
 * deleteConfiguration removes all stored alerts for the database.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.ThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.ThresholdAlertConfigurationDAO;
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
import java.util.List;

/**
 * Has no fields; all state it touches lives in the DAO, the connection and the configuration
 * passed in.
 */
public class ThresholdAlertConfigurationWorker implements IRsfcPipelineConfigurationWorker
{
    public void applyConfiguration(RSFeatureConfiguration monitoringFC,
            IManagedDatabase rsfcDatabase, int thisInstanceIDInLegacyPE,
            int thisDatabaseIDInLegacyPE,
            Connection targetViewConnection,
            LegacyDatabaseTools.Database legacyDatabaseInfo,
            GlobalTableDAO legacyGlobalTableDAO,
            InstanceTableDAO legacyPEDAO,
            LegacyPeServerServices instanceMonitoringRestarter,
            BasicProfileServiceResult basicProfileServiceResult)
            throws PerformanceRepositoryDAOException, RSConfigException
    {
        // A null configuration skips every step, including the preparation call below.
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration rsfc = monitoringFC;
            ThresholdAlertConfigurationDAO alertConfigDao = ThresholdAlertConfigurationDAO.getInstance();

            /* prepare the db connection for saving the thresholds */
            alertConfigDao.preparePETSforChanges(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema);

            IThresholdAlertConfiguration[] configs = rsfc.getThresholdAlertConfigurations();
            
            // The preparation call above runs before this check, so an empty array still prepares
            // the schema. It then returns before any deleted IDs are removed or cleared and before
            // the set is activated.
            if(configs.length == 0) {
                /* no configurations to save */
                return;
            }
            for (int i = 0; i < configs.length; i++)
            {
                // IDs follow a sign rule: Integer.MIN_VALUE marks an alert never stored, and any
                // other negative ID marks a stored alert whose stored ID is its absolute value.
                // IDs of zero or more are skipped. MIN_VALUE must be tested first, because
                // multiplying it by -1 overflows back to MIN_VALUE.
                if (configs[i].getID() == Integer.MIN_VALUE)
                {
                    // The cast requires each array element to be a ThresholdAlertConfiguration;
                    // any other implementation throws ClassCastException.
                    alertConfigDao.persist(
                            (ThresholdAlertConfiguration) configs[i], targetViewConnection,
                            legacyDatabaseInfo.instanceSchema,
                            Integer.toString(thisDatabaseIDInLegacyPE),
                            legacyDatabaseInfo.dbName);
                }
                else if (configs[i].getID() < 0)
                {
                    /* this config is already persisted and it has to be updated. 
                     * Update does not exist, so delete it and save again */
                    alertConfigDao.removeAlertConfiguration(
                            targetViewConnection, configs[i].getID() * -1,
                            legacyDatabaseInfo.instanceSchema);
                    
                    // Example: an ID of -17 removes stored alert 17 and then persists the current
                    // definition again with the same database ID and name.
                    alertConfigDao.persist((ThresholdAlertConfiguration) configs[i],
                                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                    Integer.toString(thisDatabaseIDInLegacyPE),
                                    legacyDatabaseInfo.dbName);
                }
            }

            /* delete alerts which are marked for deletion */
            for (int alertID : rsfc.getDeletedThresholdAlertsIDs())
            {
                // These IDs are passed as they are, without the sign flip applied above.
                alertConfigDao.removeAlertConfiguration(targetViewConnection, alertID,
                        legacyDatabaseInfo.instanceSchema);
            }
            // Clearing stops a later applyConfiguration from removing the same IDs again. If any
            // save or removal throws, the method leaves before this point, so the list is not
            // cleared and the set is not activated.
            rsfc.clearDeletedThresholdAlertsIDs();

            /*
             * Activate the saved set.
             */
            alertConfigDao.activateThresholdSet(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema, 
                    Integer.toString(thisDatabaseIDInLegacyPE));            
        }
    }

    /**
     * Asks the DAO for the stored alerts of this database, filtered by rsfc.getPartitionRoles()
     * and the database name. Each alert is handed to addThresholdAlertConfiguration in list order,
     * and nothing is removed from rsfc first.
     */
    public void readConfigurationInto(RSFeatureConfiguration monitoringFC,
            int thisInstanceIDInLegacyPE, int thisDatabaseIDInLegacyPE,
            Connection targetViewConnection,
            LegacyDatabaseTools.Database legacyDatabaseInfo,
            GlobalTableReader legacyGlobalTableReader,
            InstanceTableReader legacyPETables, String legacyDatabaseName) throws RSConfigException
    {
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration rsfc = monitoringFC;
            ThresholdAlertConfigurationDAO alertConfigDao =
                    ThresholdAlertConfigurationDAO.getInstance();

            List<ThresholdAlertConfiguration> thConfigsList = alertConfigDao
                    .getAllDefaultAlertConfigurations(
                            targetViewConnection, legacyDatabaseInfo.instanceSchema,
                            Integer.toString(thisDatabaseIDInLegacyPE),
                            rsfc.getPartitionRoles(),
                            legacyDatabaseInfo.dbName);

            for (ThresholdAlertConfiguration thresholdAlertConfiguration : thConfigsList)
            {
                rsfc.addThresholdAlertConfiguration(thresholdAlertConfiguration);
            }
        }

    }

    public void initialize(RSFeatureConfiguration configuration, Connection targetViewConnection)
    {
    }

    /**
     * Unlike the other methods, this has no null check, and monitoringFC is never read.
     * legacyDatabaseInfo must be non-null because its instanceSchema and dbName fields are read.
     */
    @Override
    public void deleteConfiguration(RSFeatureConfiguration monitoringFC,
                    IManagedDatabase rsfcDatabase, int thisInstanceIDInLegacyPE,
                    int thisDatabaseIDInLegacyPE,
                    Connection targetViewConnection, LegacyDatabaseTools.Database legacyDatabaseInfo,
                    GlobalTableDAO legacyGlobalTableDAO,
                    InstanceTableDAO legacyPEDAO) throws RSConfigException {
        ThresholdAlertConfigurationDAO alertConfigDao = ThresholdAlertConfigurationDAO.getInstance();
        alertConfigDao.removeAllDefaultAlertConfigurations(targetViewConnection,
                        legacyDatabaseInfo.instanceSchema, Integer.toString(thisDatabaseIDInLegacyPE),
                        legacyDatabaseInfo.dbName);
    }
}
