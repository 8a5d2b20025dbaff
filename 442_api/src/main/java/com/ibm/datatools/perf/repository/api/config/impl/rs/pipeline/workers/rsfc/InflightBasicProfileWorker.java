/*
 * Moves the inflight basic profile's active flag between an RSFeatureConfiguration and the
 * instance schema. readConfigurationInto reads only the INFLIGHT_BASIC_PROFILE yes/no parameter.
 * applyConfiguration writes that flag back and also sets three history-data settings, STATISTICS,
 * SYSTEMPARAMETER and DB2_OS_DATA, to the same flag, each with the integer value 1. Because
 * reading looks only at the profile parameter, the three history-data entries are written here but
 * never read back. deleteConfiguration and initialize have empty bodies.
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
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Worker in the chain of handlers for monitoring feature configurations. Sole purpose of this
 * implementation is handling a the ability to save/read inflight basic profile settings.
 * Does not handle settings for managed feature configurations.
 */
public class InflightBasicProfileWorker implements IRsfcPipelineConfigurationWorker
{
    /**
     * Has no fields, so every value the worker needs arrives as a method argument.
     */
    public InflightBasicProfileWorker()
    {        
    }
    /**
     * Only the active flag is read, and it comes from the INFLIGHT_BASIC_PROFILE parameter in
     * databaseInfo.instanceSchema.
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
        	
        	// A yes/no parameter comes back as a boolean and is set on the profile unchanged.
        	boolean isActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, 
                    InstanceTableReader.ParameterTableSetting.INFLIGHT_BASIC_PROFILE);
    		
    		// Changes the profile object returned by getInflightBasicProfile in place, without
    		// building a new profile.
    		configuration.getInflightBasicProfile().setActive(isActive);
        }
    }

    /**
     * Writes seven settings in a fixed order: the profile parameter, then a yes/no and an integer
     * save for each of STATISTICS, SYSTEMPARAMETER and DB2_OS_DATA. Each save only writes when the
     * stored value differs. If any save throws, the ones before it have already been issued on the
     * connection.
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
            
    		// This single flag is the only input drawn from the configuration; every yes/no save
    		// below uses it.
    		boolean isActive = configuration.getInflightBasicProfile().isActive();
            
            //Update database...
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_BASIC_PROFILE, isActive);
	        
	    	// The history-data entry is switched on or off together with the profile, so
	    	// setActive(true) enables STATISTICS collection as well.
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.STATISTICS, isActive);    	
	    	
	    	// The integer 1 is written whether the profile is active or not. Deactivating
	    	// therefore turns the yes/no flag off but leaves the integer at 1.
	    	instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.STATISTICS, 1);    	        	
	    	
	    	// SYSTEMPARAMETER follows the same pattern as STATISTICS: the yes/no value is tied to
	    	// the flag and the integer is fixed.
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.SYSTEMPARAMETER, isActive);    	
	    	
	    	// As with STATISTICS, the value 1 is written here regardless of isActive.
	    	instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.SYSTEMPARAMETER, 1);
        	
	    	// DB2_OS_DATA is the third history-data entry tied to this profile's flag.
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DB2_OS_DATA, isActive);    	
	    	
	    	// The value 1 is also saved unconditionally here. This is the difference from the
	    	// inflight I/O worker, which writes the integer only while active.
	    	instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DB2_OS_DATA, 1);    	        	        	        	
        }
        
        //TODO: save changes to managed configuration
    }

    /**
     * The body is empty, so a delete leaves the profile parameter and all three history-data
     * entries unchanged.
     */
    @Override
    public void deleteConfiguration(RSFeatureConfiguration configuration, IManagedDatabase managedDatabase,
            int legacyInstanceID, int legacyDatabaseID, Connection connection,
            LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO)
    {
        //TODO: support deleting of configuration...
    }

	/**
	 * Performs no setup. Read and apply work without any prior call to this method.
	 */
	@Override
	public void initialize(RSFeatureConfiguration configuration, Connection connection) {
		
	}
}
