/*
 * Moves the inflight I/O profile's active flag and its skip-table-data option between an
 * RSFeatureConfiguration and the instance schema. readConfigurationInto takes the active flag from
 * the INFLIGHT_IO_PROFILE parameter and derives skipTableData as the inverse of the TABLES
 * history-data flag. applyConfiguration writes the active flag to INFLIGHT_IO_PROFILE, STATISTICS
 * and SYSTEMPARAMETER, writing their integer value 1 only while active. It switches TABLES on only
 * when the profile is active and table data is not skipped. deleteConfiguration and initialize
 * have empty bodies.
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
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Worker in the chain of handlers for monitoring feature configurations. Sole purpose of this
 * implementation is handling a the ability to save/read inflight io profile settings.
 * Does not handle settings for managed feature configurations.
 */
public class InflightIOProfileWorker implements IRsfcPipelineConfigurationWorker
{
    /**
     * Has no fields, so every value the worker needs arrives as a method argument.
     */
    public InflightIOProfileWorker()
    {        
    }
    /**
     * Reads two yes/no values from databaseInfo.instanceSchema and sets them on the profile
     * returned by getInflightIOProfile. The active flag is set before the second read, so a
     * failure in that read leaves the active flag updated and skipTableData unchanged.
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
        	
        	// The active flag mirrors the INFLIGHT_IO_PROFILE parameter directly.
        	boolean isActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, 
                    InstanceTableReader.ParameterTableSetting.INFLIGHT_IO_PROFILE);
    		
    		IInflightIOProfile inflightIOProfile = configuration.getInflightIOProfile();
    		
            inflightIOProfile.setActive(isActive);
            
            // The stored flag says whether table data is collected, so it is negated: TABLES set
            // to no yields skipTableData true. After apply on an inactive profile has written
            // TABLES as no, this read returns skipTableData true even if the profile had false.
            boolean skipTableData = !instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, 
                    InstanceTableReader.HistoryDataTableSetting.TABLES);
            
            configuration.getInflightIOProfile().setSkipTableData(skipTableData);            
        }
    }

    /**
     * Writes up to seven settings depending on two inputs, the active flag and skipTableData. Each
     * save only writes when the stored value differs, and a save that throws leaves the earlier
     * ones already issued on the connection.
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
            
    		// Every yes/no save below depends on this flag, and the TABLES entry also depends on
    		// skipTableData.
    		boolean isActive = configuration.getInflightIOProfile().isActive();
            
            //Update database...
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.INFLIGHT_IO_PROFILE, isActive);
	        
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.STATISTICS, isActive);    	
	    	
	    	// The integer is saved only while active, so deactivating turns the STATISTICS flag
	    	// off but leaves whatever integer is stored untouched.
	    	if (isActive)
	    	{
	    		instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    				databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.STATISTICS, 1);
	    	}
	    	
	    	instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    			databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.SYSTEMPARAMETER, isActive);    	
	    	
	    	// This is the same active-only rule as for STATISTICS, applied to SYSTEMPARAMETER's
	    	// integer.
	    	if (isActive)
	    	{
	    		instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    				databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.SYSTEMPARAMETER, 1);
	    	}

            // Only read after the active-flag saves, and only used to decide the TABLES entry.
            boolean skipTableData = configuration.getInflightIOProfile().getSkipTableData();

	    	// Two cases are possible. If the profile is active and skipTableData is false, TABLES
	    	// is set to yes with integer 1. If the profile is inactive, or skipTableData is true,
	    	// TABLES is set to no.
	    	if (isActive && !skipTableData)
	    	{
	    		instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    				databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.TABLES, true);
	    		
	    		instanceTableDAO.saveIntegerParameterIfDifferent(connection, 
	    				databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.TABLES, 1);    	    		
	    	}
	    	else
	    	{
	    		// The integer value of TABLES is not written on this branch, so any previously
	    		// stored number stays in place.
	    		instanceTableDAO.saveYesNoParameterIfDifferent(connection, 
	    				databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.TABLES, false);
	    	}                    	        	        	        	
        }
        
        //TODO: save changes to managed configuration
    }

    /**
     * The body is empty, so a delete leaves every parameter and history-data entry as it was.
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
