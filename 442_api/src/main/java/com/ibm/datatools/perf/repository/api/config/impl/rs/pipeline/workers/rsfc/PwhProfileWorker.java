/*
 * Copies the performance warehouse profile of an RSFeatureConfiguration into the parameter tables
 * of the legacy instance schema, and reads part of it back. applyConfiguration spreads the single
 * active flag over three yes/no parameters. It writes the aggregation period to one period
 * parameter and to four per-table settings. readConfigurationInto restores the profile from
 * PWH_PROFILE, PWHLOADINTERVAL and PWH_AGGREGATION_PERIOD only. Both methods go through
 * targetViewConnection and legacyDatabaseInfo.instanceSchema, so a round trip returns what was
 * written only when both calls point at the same schema. initialize and deleteConfiguration do
 * nothing.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.profiles.IPWHProfile;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Has no fields, so each call works only from its arguments and the tables they reach, and one
 * instance can serve several databases.
 */
public class PwhProfileWorker
        implements IRsfcPipelineConfigurationWorker
{
    /**
     * Writes the profile's active flag, interval and period into the instance schema; nothing is
     * written when monitoringFC is null.
     */
    public void applyConfiguration(
            RSFeatureConfiguration monitoringFC,
            IManagedDatabase rsfcDatabase,
            int legacyInstanceID,
            int legacyDatabaseID,
            Connection targetViewConnection,
            LegacyDatabaseTools.Database legacyDatabaseInfo,
            GlobalTableDAO legacyGlobalTableDAO,
            InstanceTableDAO legacyPEDAO,
            LegacyPeServerServices legacyPeServerServices,
            BasicProfileServiceResult basicProfileServiceResult)
            throws PerformanceRepositoryDAOException
    {
        // The parameter is already declared as RSFeatureConfiguration, so this test only filters
        // out null.
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration rsfc = monitoringFC;
            // One flag drives PWH_PROFILE, PERFORMANCEWAREHOUSE and PWHLOAD, so within one call
            // the three parameters receive the same yes/no value.
            boolean pwhProfileActiveFlag = rsfc.getPWHProfile().isActive();
            legacyPEDAO.saveYesNoParameterIfDifferent(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                    InstanceTableReader.ParameterTableSetting.PWH_PROFILE,
                    pwhProfileActiveFlag);
            legacyPEDAO.saveYesNoParameterIfDifferent(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                    InstanceTableReader.ParameterTableSetting.PERFORMANCEWAREHOUSE,
                    pwhProfileActiveFlag);
            legacyPEDAO.saveYesNoParameterIfDifferent(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                    InstanceTableReader.ParameterTableSetting.PWHLOAD,
                    pwhProfileActiveFlag);
            // The interval goes to PWHLOADINTERVAL, the same setting readConfigurationInto reads
            // it back from.
            int aggregationInterval = rsfc.getPWHProfile().getAggregationInterval();
            legacyPEDAO.saveIntegerParameterIfDifferent(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                    InstanceTableReader.ParameterTableSetting.PWHLOADINTERVAL,
                    aggregationInterval);
            // Kept in a local because the same period is reused below for every per-table setting.
            int aggregationPeriod = rsfc.getPWHProfile().getAggregationPeriod();
            legacyPEDAO.saveIntegerParameterIfDifferent(targetViewConnection,
                    legacyDatabaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.PWH_AGGREGATION_PERIOD,
                    aggregationPeriod);
            InstanceTableReader.PwhDataTableSetting[] arrayOfPwhDataTableSetting;
            // j is the length of the literal array, 4; adding a table setting to the literal
            // extends the loop with no other change.
            int j = (arrayOfPwhDataTableSetting = new InstanceTableReader.PwhDataTableSetting[] {
                InstanceTableReader.PwhDataTableSetting.STATISTICS,
                    InstanceTableReader.PwhDataTableSetting.FILESYSTEM,
                    InstanceTableReader.PwhDataTableSetting.OSSTATUS,
                    InstanceTableReader.PwhDataTableSetting.WLM_STATS })
                    .length;
            for (int i = 0; i < j; i++)
            {
                InstanceTableReader.PwhDataTableSetting pwhDataTableSetting = arrayOfPwhDataTableSetting[i];
                // Each data table gets the same value as PWH_AGGREGATION_PERIOD, so a period of 5
                // leads to five integer saves of 5 in all. readConfigurationInto never reads these
                // per-table values back.
                legacyPEDAO.saveIntegerParameterIfDifferent(
                        targetViewConnection,
                        legacyDatabaseInfo.instanceSchema, pwhDataTableSetting, aggregationPeriod);
            }
        }
    }

    /**
     * Fills the PWH profile of monitoringFC from the instance schema. PERFORMANCEWAREHOUSE,
     * PWHLOAD and the per-table settings are not consulted, so the active flag comes from
     * PWH_PROFILE alone.
     */
    public void readConfigurationInto(RSFeatureConfiguration monitoringFC,
            int legacyInstanceID,
            int legacyDatabaseID,
            Connection targetViewConnection,
            LegacyDatabaseTools.Database legacyDatabaseInfo,
            GlobalTableReader legacyGlobalTableReader,
            InstanceTableReader legacyPETables,
            String legacyDatabaseName)
            throws PerformanceRepositoryDAOException
    {
        // As in applyConfiguration, this only excludes a null configuration.
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration rsfc = monitoringFC;
            boolean isProfileActive = legacyPETables.readYesNoParameter(targetViewConnection,
                            legacyDatabaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.PWH_PROFILE);
            // The profile is fetched once here for the flag; the interval and period setters below
            // fetch it again from rsfc.
            IPWHProfile pwhProfile = rsfc.getPWHProfile();
            pwhProfile.setActive(isProfileActive);

            int loadInterval = legacyPETables.readIntegerParameter(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                    InstanceTableReader.ParameterTableSetting.PWHLOADINTERVAL);
            rsfc.getPWHProfile().setAggregationInterval(loadInterval);

            int aggregationPeriod = legacyPETables.readIntegerParameter(
                    targetViewConnection, legacyDatabaseInfo.instanceSchema,
                    InstanceTableReader.ParameterTableSetting.PWH_AGGREGATION_PERIOD);
            rsfc.getPWHProfile().setAggregationPeriod(aggregationPeriod);
        }
    }

	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection targetViewConnection) {
	}

	/**
	 * Deleting leaves every PWH parameter in the instance schema as it was.
	 */
	@Override
	public void deleteConfiguration(RSFeatureConfiguration config,
					IManagedDatabase database, int legacyInstanceID,
					int legacyDatabaseID, Connection targetViewConnection,
					LegacyDatabaseTools.Database legacyDatabaseInfo,
					GlobalTableDAO legacyGlobalTableDAO,
					InstanceTableDAO legacyPEDAO) {
		//No-op.
	}

}
