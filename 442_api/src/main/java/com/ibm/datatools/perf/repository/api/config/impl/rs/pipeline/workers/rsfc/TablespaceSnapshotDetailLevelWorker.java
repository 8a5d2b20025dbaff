/*
 * Maps the inflight I/O tablespace snapshot detail level of an RSFeatureConfiguration onto two
 * yes/no parameters in the legacy instance schema, DISABLE_TABLESPACE_SNAPSHOT and
 * DISABLE_LCONTAINERS_SNAPSHOT, and back. Which parameters are touched depends on the active flags
 * of the inflight basic and inflight I/O profiles. Both methods read those flags from the
 * configuration rather than from the tables, so the flags must already hold their final state when
 * this worker runs. With I/O active, NONE maps to (Y, Y), WITHOUT_CONTAINER_DATA to (N, Y) and ALL
 * to (N, N), and reading decodes the same pairs back. initialize and deleteConfiguration do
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
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightIOProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Keeps no fields; each result depends only on the arguments and the two parameters in the schema.
 */
public class TablespaceSnapshotDetailLevelWorker implements IRsfcPipelineConfigurationWorker
{
    /**
     * Writes nothing when monitoringFC is null or when both inflight profiles are inactive;
     * otherwise it writes one or two parameters, as chosen below.
     */
    public void applyConfiguration(RSFeatureConfiguration monitoringFC,
            IManagedDatabase rsfcDatabase, int legacyInstanceID,
            int legacyDatabaseID, Connection targetViewConnection,
            LegacyDatabaseTools.Database legacyDatabaseInfo,
            GlobalTableDAO legacyGlobalTableDAO, InstanceTableDAO legacyPEDAO,
            LegacyPeServerServices instanceMonitoringRestarter,
            BasicProfileServiceResult basicProfileResult)
            throws RSConfigException, PerformanceRepositoryDAOException
    {
        // The parameter type already guarantees an RSFeatureConfiguration, so this test only
        // rejects null.
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration rsfc = monitoringFC;
            boolean isBasicInflightEnabledAtTheDBLevel = 
            		rsfc.getInflightBasicProfile().isActive();   
            boolean isInflightIOEnabledAtTheDBLevel = 
            		rsfc.getInflightIOProfile().isActive();
            // The detail level is fetched even when inflight I/O is off, but it only has an effect
            // inside the I/O branch.
            IInflightIOProfile.TablespaceSnapshotDetailLevel selectedSnapshotDetailLevel =
                    rsfc.getInflightIOProfile().getTablespaceSnapshotDetailLevel();

            // Example: basic on and I/O off sets DISABLE_TABLESPACE_SNAPSHOT to Y and leaves
            // DISABLE_LCONTAINERS_SNAPSHOT as it was. I/O on follows the detail level whatever the
            // basic flag is. Both off writes nothing, so values saved earlier stay in the tables.
            boolean applyDetailLevelConfiguration = isBasicInflightEnabledAtTheDBLevel
                    || isInflightIOEnabledAtTheDBLevel;
            // In the I/O branch, a level equal to none of NONE, WITHOUT_CONTAINER_DATA and ALL,
            // null included, matches no case and writes nothing.
            if (applyDetailLevelConfiguration)
            {
                /*
                 * If the snapshot monitor is enabled based on the blended yes/no physical
                 * settings, apply the settings.
                 */
                if (isBasicInflightEnabledAtTheDBLevel && !isInflightIOEnabledAtTheDBLevel)
                {
                    /* 
                     * Default scenario -- inflight basic only, no detailed data collection desired.
                     * DISABLE_TABLESPACE_SNAPSHOT=Y is enough to suppress tablespace collection.
                     */
                    //turn off all tablespace data collection
                    legacyPEDAO.saveYesNoParameterIfDifferent(
                            targetViewConnection, legacyDatabaseInfo.instanceSchema,
                            InstanceTableReader.ParameterTableSetting.DISABLE_TABLESPACE_SNAPSHOT, true);
                }
                else if (isInflightIOEnabledAtTheDBLevel)
                {
                    /* Inflight I/O is applied based on the selected detail level */
                    if (selectedSnapshotDetailLevel == IInflightIOProfile.TablespaceSnapshotDetailLevel.NONE)
                    {
                        //turn off all tablespace data collection
                        legacyPEDAO.saveYesNoParameterIfDifferent(
                                targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                InstanceTableReader.ParameterTableSetting.DISABLE_TABLESPACE_SNAPSHOT, true);
                        //turn off lcontainers collection too
                        legacyPEDAO.saveYesNoParameterIfDifferent(
                                targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                InstanceTableReader.ParameterTableSetting.DISABLE_LCONTAINERS_SNAPSHOT, true);
                    }
                    else if (selectedSnapshotDetailLevel == IInflightIOProfile.TablespaceSnapshotDetailLevel.WITHOUT_CONTAINER_DATA)
                    {
                        //Tablespace data collection is ON
                        legacyPEDAO.saveYesNoParameterIfDifferent(
                                targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                InstanceTableReader.ParameterTableSetting.DISABLE_TABLESPACE_SNAPSHOT, false);
                        //lcontainers collection is OFF
                        legacyPEDAO.saveYesNoParameterIfDifferent(
                                targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                InstanceTableReader.ParameterTableSetting.DISABLE_LCONTAINERS_SNAPSHOT, true);     
                    }
                    else if (selectedSnapshotDetailLevel == IInflightIOProfile.TablespaceSnapshotDetailLevel.ALL)
                    {
                        //Tablespace data collection is ON
                        legacyPEDAO.saveYesNoParameterIfDifferent(
                                targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                InstanceTableReader.ParameterTableSetting.DISABLE_TABLESPACE_SNAPSHOT, false);
                        //Lcontainers data collection is ON
                        legacyPEDAO.saveYesNoParameterIfDifferent(
                                targetViewConnection, legacyDatabaseInfo.instanceSchema,
                                InstanceTableReader.ParameterTableSetting.DISABLE_LCONTAINERS_SNAPSHOT, false);        
                    }
                }
            }
        }
    }

    /**
     * Sets only the tablespace snapshot detail level on the inflight I/O profile. The two active
     * flags it branches on are taken from rsfc and not from the tables, so they must already be
     * loaded into it.
     */
    public void readConfigurationInto(RSFeatureConfiguration monitoringFC,
            int legacyInstanceID, int legacyDatabaseID,
            Connection targetViewConnection,
            LegacyDatabaseTools.Database legacyDatabaseInfo,
            GlobalTableReader legacyGlobalTableReader,
            InstanceTableReader legacyPETables, String legacyDatabaseName) throws RSConfigException, PerformanceRepositoryDAOException
    {
        // As in applyConfiguration, only a null configuration is excluded here.
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration rsfc = monitoringFC;
            boolean isBasicInflightEnabledAtTheDBLevel = 
            		rsfc.getInflightBasicProfile().isActive();   
            boolean isInflightIOEnabledAtTheDBLevel = 
            		rsfc.getInflightIOProfile().isActive();
            // Only the I/O case reads the tables. The other cases are fixed: both off gives ALL,
            // and basic only gives NONE, which agrees with applyConfiguration forcing
            // DISABLE_TABLESPACE_SNAPSHOT to Y in that state.
            if (!isBasicInflightEnabledAtTheDBLevel && !isInflightIOEnabledAtTheDBLevel) 
            {
            	//both profiles are OFF, so the detail level defaults to ALL
            	rsfc.getInflightIOProfile().setTablespaceSnapshotDetailLevel(IInflightIOProfile.TablespaceSnapshotDetailLevel.ALL);
            }
            else if (isBasicInflightEnabledAtTheDBLevel
                    && !isInflightIOEnabledAtTheDBLevel)
            {
                /*
                 * Default scenario -- inflight basic only, no detailed data collection desired.
                 * DISABLE_TABLESPACE_SNAPSHOT=Y is enough to suppress tablespace collection.
                 */
            	rsfc.getInflightIOProfile().setTablespaceSnapshotDetailLevel(IInflightIOProfile.TablespaceSnapshotDetailLevel.NONE);
            }
            else if (isInflightIOEnabledAtTheDBLevel)
            {
                /* Inflight I/O is applied based on the selected detail level */            	
                boolean DISABLE_TABLESPACE_SNAPSHOT_value = legacyPETables.readYesNoParameter(targetViewConnection, 
                		legacyDatabaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.DISABLE_TABLESPACE_SNAPSHOT);
                // Both flags are read before deciding, although the containers flag only matters
                // when the tablespace flag is N.
                boolean DISABLE_LCONTAINERS_SNAPSHOT_value = legacyPETables.readYesNoParameter(targetViewConnection, 
                		legacyDatabaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.DISABLE_LCONTAINERS_SNAPSHOT);
            	// The tablespace flag is checked first, so (Y, N) decodes as NONE, just as (Y, Y)
            	// does.
            	if (DISABLE_TABLESPACE_SNAPSHOT_value) {
            		rsfc.getInflightIOProfile().setTablespaceSnapshotDetailLevel(IInflightIOProfile.TablespaceSnapshotDetailLevel.NONE);            		
            	}
            	else if (DISABLE_LCONTAINERS_SNAPSHOT_value) 
            	{
            		// Tablespace N with containers Y is the pair applyConfiguration writes for
            		// WITHOUT_CONTAINER_DATA.
            		rsfc.getInflightIOProfile().setTablespaceSnapshotDetailLevel(IInflightIOProfile.TablespaceSnapshotDetailLevel.WITHOUT_CONTAINER_DATA);            		
            	}
            	else 
            	{
            		// Both flags N decodes as ALL, matching the pair written for ALL.
            		rsfc.getInflightIOProfile().setTablespaceSnapshotDetailLevel(IInflightIOProfile.TablespaceSnapshotDetailLevel.ALL);            		
            	}
           }	
        }
    }

    /**
     * Nothing to prepare; every value the worker needs is fetched per call.
     */
    public void initialize(RSFeatureConfiguration configuration, Connection targetViewConnection)
    {
    }

    /**
     * Deleting leaves both snapshot parameters in the instance schema unchanged.
     */
    @Override
    public void deleteConfiguration(RSFeatureConfiguration config,
                    IManagedDatabase database, int legacyInstanceID,
                    int legacyDatabaseID, Connection targetViewConnection,
                    LegacyDatabaseTools.Database legacyDatabaseInfo,
                    GlobalTableDAO legacyGlobalTableDAO,
                    InstanceTableDAO legacyPEDAO) throws RSConfigException,PerformanceRepositoryDAOException {
        // NO-OP
    }
}
