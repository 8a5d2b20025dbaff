/*
 * Contract for a worker that handles one kind of monitoring feature configuration T during a
 * pipeline run on the repository database. initialize prepares the worker from a configuration and
 * a connection. applyConfiguration writes settings through the global and instance table DAOs and
 * also receives the LegacyPeServerServices object and a profile result. readConfigurationInto
 * fills a configuration from the table readers, and deleteConfiguration removes settings. After
 * initialize, each operation is given the monitored instance id and the pipeline execution id that
 * identify its target.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline;

import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

public interface IPipelineConfigurationWorker<T extends IMonitoringFeatureConfiguration>
{
	void initialize(T configuration, Connection connection);
	
	void applyConfiguration(	T configuration,
								IManagedDatabase managedDatabase,
								int monitoredDatabaseInstanceId,
								int pipelineExecutionId,
								Connection connection,
								LegacyDatabaseTools.Database database,
								GlobalTableDAO globalTableDAO,
								InstanceTableDAO instanceTableDAO,
								LegacyPeServerServices legacyPeServerEsoterics,
								BasicProfileServiceResult profileResult) throws RSConfigException, PerformanceRepositoryDAOException;
	
	/**
	 * Unlike the write operations, reading takes the instance schema name, which the
	 * InstanceTableReader read methods expect as their schema argument.
	 */
	void readConfigurationInto(	T configuration,
								int monitoredDatabaseInstanceId,
								int pipelineExecutionId,
								Connection connection,
								LegacyDatabaseTools.Database database,
								GlobalTableReader globalTableReader,
								InstanceTableReader instanceTableReader,
								String dbInstanceSchema) throws RSConfigException, PerformanceRepositoryDAOException;
	
	void deleteConfiguration(	T configuration,
								IManagedDatabase managedDatabase,
								int monitoredDatabaseInstanceId,
								int pipelineExecutionId,
								Connection connection,
								LegacyDatabaseTools.Database database,
								GlobalTableDAO globalTableDAO,
								InstanceTableDAO instanceTableDAO) throws RSConfigException, PerformanceRepositoryDAOException;
}
