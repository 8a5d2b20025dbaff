/*
 * Copies the dynamic SQL profile settings between an RSFeatureConfiguration and the settings
 * stored in the instance schema. readConfigurationInto reads the DYNAMIC_SQL_PROFILE yes/no
 * parameter and the DYNAMIC_SQL_SNAPSHOT_DOWNSHIFT_FACTOR integer parameter into the
 * configuration's dynamic SQL profile. applyConfiguration goes the other way and writes each of
 * those two values twice: once to its parameter-table entry and once to the DYNAMICSTATEMENTCACHE
 * history-data entry. Every write goes through the "IfDifferent" save methods, using the caller's
 * connection and databaseInfo.instanceSchema. deleteConfiguration and initialize have empty
 * bodies.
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
import com.ibm.datatools.perf.repository.api.config.profiles.IDynamicSQLProfile;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Worker in the chain of handlers for monitoring feature configurations. Sole purpose of this
 * implementation is handling a the ability to save/read dynamic-sql-profile settings.
 * Does not handle settings for managed feature configurations.
 */
public class DynamicSQLProfileWorker implements IRsfcPipelineConfigurationWorker
{
    /**
     * Has no fields, so every value the worker needs arrives as a method argument.
     */
    public DynamicSQLProfileWorker()
    {        
    }
    /**
     * Reads two parameters through instanceTableReader and stores them on the profile object
     * returned by getDynamicSQLProfile. The reads go to databaseInfo.instanceSchema on the given
     * connection.
     */
    @Override
    public void readConfigurationInto(RSFeatureConfiguration monitoringFC, int legacyInstanceID, 
    		int legacyDatabaseID, java.sql.Connection connection, 
    		com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database databaseInfo, 
    		GlobalTableReader globalTableReader, InstanceTableReader instanceTableReader, 
    		String connectionName) 
                throws PerformanceRepositoryDAOException 
    {
        //if other monitoring configuration workers aren't getting applied, then verify proper data type...
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFC;
        	
        	// A yes/no parameter comes back as a boolean, so the profile's active flag mirrors the
        	// stored setting directly.
        	boolean isActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, 
                    InstanceTableReader.ParameterTableSetting.DYNAMIC_SQL_PROFILE);
    		
    		// The profile is changed in place, so the values reach the configuration only through
    		// the object that getDynamicSQLProfile hands back.
    		IDynamicSQLProfile dynamicSQLProfile = configuration.getDynamicSQLProfile();
    		
            dynamicSQLProfile.setActive(isActive);

            // If this read throws PerformanceRepositoryDAOException, the active flag set just
            // above has already been changed but the downshift factor keeps its old value.
            int samplingRateDownshiftFactor = 
            		instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema, 
            		InstanceTableReader.ParameterTableSetting.DYNAMIC_SQL_SNAPSHOT_DOWNSHIFT_FACTOR);
            
            // Stored exactly as read, with no range check here, so any integer the parameter table
            // holds reaches the profile.
            configuration.getDynamicSQLProfile().setSnapshotSamplingDownshiftFactor(samplingRateDownshiftFactor);        
        }
    }

    /**
     * Writes the profile's active flag and downshift factor into four instance-schema settings, in
     * order. Each save is a separate call on the same connection, so a failure in a later save
     * leaves the earlier ones already issued. Whether those earlier writes persist depends on how
     * the caller handles the transaction.
     */
    @Override
    public void applyConfiguration(RSFeatureConfiguration monitoringFC, 
                                   IManagedDatabase managedDatabase, 
                                   int legacyInstanceID, 
                                   int legacyDatabaseID,
                                   java.sql.Connection connection, 
                                   com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database databaseInfo, 
                                   GlobalTableDAO globalTableDAO, 
                                   InstanceTableDAO instanceTableDAO, 
                                   LegacyPeServerServices legacyPeServerServices, 
                                   BasicProfileServiceResult profileResult)
                   throws PerformanceRepositoryDAOException 
    {
        //if other monitoring configuration workers aren't getting applied, then verify proper data type...
        if (monitoringFC instanceof RSFeatureConfiguration)
        {
            RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFC;
            
    		// One flag drives both the profile parameter and the history-data entry, which keeps
    		// them in step: setActive(false) turns off both DYNAMIC_SQL_PROFILE and
    		// DYNAMICSTATEMENTCACHE.
    		boolean isActive = configuration.getDynamicSQLProfile().isActive();
            
            //Update database...
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.DYNAMIC_SQL_PROFILE, isActive);
	        
	    	// The history-data setting takes a yes/no value here and an integer value further
	    	// down, through separate save methods keyed by the same setting.
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DYNAMICSTATEMENTCACHE, isActive);    	
            
            // Read once and reused for both integer saves below, so both entries always receive
            // the same number.
            int samplingRateDownshiftFactor = 
            		configuration.getDynamicSQLProfile().getSnapshotSamplingDownshiftFactor();
            
	    	instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.DYNAMIC_SQL_SNAPSHOT_DOWNSHIFT_FACTOR, samplingRateDownshiftFactor);    	        	
	    	
	    	// A factor of 4 stores 4 in both the parameter entry and the DYNAMICSTATEMENTCACHE
	    	// entry. This integer is written even when the profile is inactive.
	    	instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DYNAMICSTATEMENTCACHE, samplingRateDownshiftFactor);
        }
        
        //TODO: save changes to managed configuration
    }

    /**
     * The body is empty, so a delete leaves the parameter and history-data entries exactly as they
     * were. Unlike the interface-level signature, it declares no checked exceptions.
     */
    @Override
    public void deleteConfiguration(RSFeatureConfiguration configuration, IManagedDatabase managedDatabase,
            int legacyInstanceID, int legacyDatabaseID, Connection connection,
            LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO)
    {
        //TODO: support deleting of configuration...
    }

	/**
	 * Performs no setup, and read and apply do not depend on any state that this method would
	 * prepare.
	 */
	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection connection) {
		
	}
}
