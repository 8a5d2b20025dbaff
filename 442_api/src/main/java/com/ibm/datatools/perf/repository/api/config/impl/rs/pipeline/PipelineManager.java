/*
 * Runs a monitoring configuration object through a fixed, ordered list of worker objects to apply,
 * read, delete or initialize its settings in repository tables. The concrete class of the
 * configuration selects one of three worker arrays (the RS list, the ZOS plugin list or the Oracle
 * plugin list), and any other class gets an empty array. One shared instance owns every worker, so
 * all calls reuse the same worker objects. Applying routes table changes through reconciling DAOs
 * that are flushed only after every worker has run, with postponed services run before and after
 * that flush. Applying and reading wrap DAO failures in RSConfigException and, on success, mark
 * the configuration as fully initialized.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.StatelessGlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.StatelessGlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.StatelessInstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.StatelessInstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.recdao.ReconcilingGlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.recdao.ReconcilingInstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle.OracleExtentedInsightProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle.OracleGeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle.OracleWorkloadClusterGroupWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.AlertNotificationSettingsWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.CimosProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.DynamicSQLProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.EventAlertNotificationInformationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.InflightBasicProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.InflightIOProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.InflightLockingProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.InflightRogueSQLProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.PartitionRelatedWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.PwhProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.RsfcExtendedInsightProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.RsfcGeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.RsfcWorkloadClusterGroupWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.TablespaceSnapshotDetailLevelWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.ThresholdAlertConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.ThresholdAlertNotificationInformationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc.WLMProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos.PluginContextsWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos.ZosExtendedInsightProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos.ZosGeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos.ZosWorkloadClusterGroupWorker;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

/**
 * Singleton that holds the worker objects and the three ordered worker arrays; the public methods
 * keep no per-call state in fields, so everything a call needs travels through its parameters and
 * locals.
 */
public class PipelineManager {
  private static final RsApiTracer tracer = RsApiTracer.getTracer(PipelineManager.class);
  
  /**
   * Created lazily on the first getInstance call and then kept for the life of the class.
   */
  private static PipelineManager instance;
  /**
   * Synchronized so two threads calling at once cannot both see null and create two managers;
   * later calls just return the stored instance.
   */
  public static synchronized PipelineManager getInstance(){
    if(instance == null)
      instance = new PipelineManager();
    return instance;
  }
  
  // prevent instantiation
  private PipelineManager() {
    ;
  }

  /**
   * Each worker is built once, when the singleton is constructed. Java runs field initializers in
   * textual order, so every worker field must stay above the arrays that list it, or those arrays
   * would hold null entries.
   */
  PartitionRelatedWorker partitionRelatedProcessor = new PartitionRelatedWorker();
  RsfcWorkloadClusterGroupWorker rsfcWorkloadClusterGroupProcessor = new RsfcWorkloadClusterGroupWorker();
  ZosWorkloadClusterGroupWorker zosWorkloadClusterGroupProcessor = new ZosWorkloadClusterGroupWorker();
  OracleWorkloadClusterGroupWorker oracleWorkloadClusterGroupWorker = new OracleWorkloadClusterGroupWorker();
  ThresholdAlertConfigurationWorker thresholdAlertConfigurationWorker = new ThresholdAlertConfigurationWorker();
  InflightBasicProfileWorker inflightBasicProfileWorker = new InflightBasicProfileWorker();
  InflightLockingProfileWorker inflightLockingProfileWorker = new InflightLockingProfileWorker();
  InflightRogueSQLProfileWorker inflightRogueSQLProfileWorker = new InflightRogueSQLProfileWorker();
  InflightIOProfileWorker inflightIOProfileWorker = new InflightIOProfileWorker();
  WLMProfileWorker wlmProfileWorker = new WLMProfileWorker();
  CimosProfileWorker cimosProfileWorker = new CimosProfileWorker();
  PwhProfileWorker pwhProfileWorker = new PwhProfileWorker();
  DynamicSQLProfileWorker dynamicSQLProfileWorker = new DynamicSQLProfileWorker();
  RsfcGeneralAttributesWorker rsfcGeneralAttributesWorker = new RsfcGeneralAttributesWorker();
  ZosGeneralAttributesWorker zosGeneralAttributesWorker = new ZosGeneralAttributesWorker();
  OracleGeneralAttributesWorker oracleGeneralAttributesWorker = new OracleGeneralAttributesWorker();
  RsfcExtendedInsightProfileWorker rsfcExtendedInsightProfileWorker = new RsfcExtendedInsightProfileWorker();
  ZosExtendedInsightProfileWorker zosExtendedInsightProfileWorker = new ZosExtendedInsightProfileWorker();
  OracleExtentedInsightProfileWorker oracleExtentedInsightProfileWorker = new OracleExtentedInsightProfileWorker();
  TablespaceSnapshotDetailLevelWorker tablespaceSnapshotDetailLevelWorker = new TablespaceSnapshotDetailLevelWorker();
  ThresholdAlertNotificationInformationWorker alertNotificationInformationWorker = new ThresholdAlertNotificationInformationWorker();
  EventAlertNotificationInformationWorker eventAlertNotificationInformationWorker = new EventAlertNotificationInformationWorker();
  AlertNotificationSettingsWorker alertNotificationSettingsWorker = new AlertNotificationSettingsWorker();
  PluginContextsWorker pluginContextsWorker = new PluginContextsWorker();
  /**
   * Fully qualified because the simple name PluginContextsWorker is already imported from the zos
   * package; this field holds the Oracle variant of the same class name.
   */
  com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle.PluginContextsWorker oraclePluginContextsWorker = new com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle.PluginContextsWorker();
  
  // this array will be applied
  IRsfcPipelineConfigurationWorker[] orderedSetOfAllWorkers = new IRsfcPipelineConfigurationWorker[]{
      rsfcGeneralAttributesWorker,
      partitionRelatedProcessor,
      rsfcWorkloadClusterGroupProcessor,
      thresholdAlertConfigurationWorker,
      inflightBasicProfileWorker,
      inflightLockingProfileWorker,
      inflightRogueSQLProfileWorker,
      inflightIOProfileWorker,
      tablespaceSnapshotDetailLevelWorker,
      wlmProfileWorker,
      cimosProfileWorker,
      pwhProfileWorker,
      dynamicSQLProfileWorker,
      rsfcExtendedInsightProfileWorker,
      alertNotificationInformationWorker,
      eventAlertNotificationInformationWorker,
      alertNotificationSettingsWorker,
  };
  /**
   * Declared as IPipelineConfigurationWorker[] while the RS list is
   * IRsfcPipelineConfigurationWorker[]; array covariance lets all three be assigned to the same
   * local variable in the methods below.
   */
  IPipelineConfigurationWorker[] zosOrderedSetOfWorkers = new IPipelineConfigurationWorker[]{
      zosGeneralAttributesWorker,
      zosWorkloadClusterGroupProcessor,
      zosExtendedInsightProfileWorker,
      pluginContextsWorker,
      };
  /**
   * The position of each entry in these arrays is the order in which the workers run in every
   * pipeline method, so reordering them changes which worker sees which earlier worker's changes.
   */
  IPipelineConfigurationWorker[] oracleOrderedSetofWorkers = new IPipelineConfigurationWorker[]{
      oracleGeneralAttributesWorker,
      oracleWorkloadClusterGroupWorker,
      oracleExtentedInsightProfileWorker,
      oraclePluginContextsWorker
      };

  /** Applies current configuration in object to repository tables
   * 
   * @param monitoringFeatureConfiguration
   * @param managedDatabase
   * @param legacyInstanceID
   * @param legacyDatabaseID
   * @param connection
   * @param databaseInfo
   * @param profileResult
   * @throws RSConfigException
   */
  public void applyConfiguration(IMonitoringFeatureConfiguration monitoringFeatureConfiguration,
                                 IManagedDatabase managedDatabase,
                                 int legacyInstanceID,
                                 int legacyDatabaseID,
                                 java.sql.Connection connection,
                                 LegacyDatabaseTools.Database databaseInfo,
                                 BasicProfileServiceResult profileResult)
      throws RSConfigException {
    
    // A null argument also fails this instanceof test and gets the same IllegalArgumentException.
    // The check runs before any DAO or service object is created, so a rejected call touches
    // nothing.
    if ((monitoringFeatureConfiguration instanceof RSAPIFeatureConfigurationCommon) == false) 
      throw new IllegalArgumentException("Unsupported object type. Only RSFeatureConfiguration and PluginFeatureConfiguration are accepted.");
    
    // bufferingInstanceTableDAO and bufferingGlobalTableDAO are used for updating the instance and global tables.
    // DAOs buffers the contents of these tables for the duration of the "application" of configuration.
    // Workers in this pipeline will modify the contents in the buffers.
    // Once the pipeline finishes the changes done in the buffers of these DAOs are flushed out to real tables.
    ReconcilingInstanceTableDAO bufferingInstanceTableDAO = new ReconcilingInstanceTableDAO(
        new StatelessInstanceTableReader(), 
        databaseInfo.instanceSchema);
    // The global-table buffer is keyed by the legacy instance and database IDs, while the
    // instance-table buffer is keyed by the instance schema from databaseInfo; both live only for
    // this call and are discarded if an exception escapes before the flush.
    ReconcilingGlobalTableDAO bufferingGlobalTableDAO = new ReconcilingGlobalTableDAO(
        new StatelessGlobalTableReader(), 
        legacyInstanceID,
        legacyDatabaseID);

    // One services object per apply call; every worker receives the same object, and its requests
    // are executed in two phases after the loop, one before and one after the DAO flush.
    LegacyPeServerServices legacyPeServerServices = new LegacyPeServerServices(legacyInstanceID);
    
    // Only PerformanceRepositoryDAOException is translated here; any other exception from a
    // worker, the services or a flush propagates unchanged and also skips the lifecycle update at
    // the end.
    try {
      tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "starting pipeline");
      
      // we have to select a different Set depending on the type of monitoring feature
      IPipelineConfigurationWorker[] orderedSetOfWorkers = null;
      // A subclass of RSAPIFeatureConfigurationCommon that matches none of the three types passes
      // the check above but gets the empty array. No worker runs, yet the services, both flushes
      // and the lifecycle update still run, over empty buffers.
      if(monitoringFeatureConfiguration instanceof RSFeatureConfiguration)
        orderedSetOfWorkers = orderedSetOfAllWorkers;
      else if(monitoringFeatureConfiguration instanceof ZOSPluginFeatureConfiguration)
        orderedSetOfWorkers = zosOrderedSetOfWorkers;
      else if(monitoringFeatureConfiguration instanceof OraclePluginFeatureConfiguration)
        orderedSetOfWorkers = oracleOrderedSetofWorkers;
      else
        orderedSetOfWorkers = new IPipelineConfigurationWorker[]{};
      
      // this pipeline is applied in the base of this object mode:
      // current modified configuration -> existing repository content
      for(IPipelineConfigurationWorker nextWorker: orderedSetOfWorkers){
        // dbg code
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, new StringBuilder("running apply() on pipeline another worker: ").append(nextWorker.getClass().getSimpleName()).toString());
        // Wall-clock timing of a single worker for the debug trace below; for example, a start of
        // 1200 and an end of 1250 give "It took 50 [millis]".
        long time = System.currentTimeMillis();
        // worker call
        nextWorker.applyConfiguration(
            monitoringFeatureConfiguration,
            managedDatabase,
            legacyInstanceID,
            legacyDatabaseID,
            connection, 
            databaseInfo, 
            bufferingGlobalTableDAO, 
            bufferingInstanceTableDAO, 
            legacyPeServerServices,
            profileResult);
        // dbg 2
        time = System.currentTimeMillis() - time;
        // The StringBuilder is built on every iteration whether or not debug tracing is enabled.
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, new StringBuilder("It took ").append(time).append(" [millis] to apply() on another pipeline worker: ").append(nextWorker.getClass().getSimpleName()).toString());
      }
      
      // land postponed JDBC commands to the repository DB
      legacyPeServerServices.executeRequestedServices_partBeforeFlushingDAOs(connection);
  
      // final saving instance and global tables
      tracer.trace(IRsApiTracer.TraceLevel.DEBUG,"Flushing of postponed pipeline's commands: start");
      {
        // The instance table is flushed before the global table, each with a fresh stateless DAO
        // on the caller's connection. If the instance flush throws, the global buffer is never
        // written and the after-flush services are skipped. This method never commits, so
        // committing stays with the caller.
        bufferingInstanceTableDAO.flush(new StatelessInstanceTableDAO(), connection);
        bufferingGlobalTableDAO.flush(new StatelessGlobalTableDAO(), connection);
      }
      // Once this line is reached both buffers have been written; the services that follow can
      // therefore rely on the flushed table contents.
      tracer.trace(IRsApiTracer.TraceLevel.DEBUG,"Flushing of postponed pipeline's commands: finished");
    
    // runs the services requested to run after the flushing
      legacyPeServerServices.executeRequestedServices_partAfterFlushingDAOs(connection, profileResult);
    
    
    }
    catch(PerformanceRepositoryDAOException e){
      // this is an unknown error in this moment
      throw new RSConfigException(
          e, Activator.getBundleID(), 
          RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
          e.getSqlCommandDescription());
    }
    // here we update the lifecycle state
    ((RSAPIFeatureConfigurationCommon)monitoringFeatureConfiguration).setLifecycleState(RSAPIFeatureConfigurationCommon.LifecycleState.STORED_FULLY_INITIALIZED);
    
  }

  /**
   * Fills the given configuration object from the repository by letting each worker of the
   * matching array read its part in order. Unlike apply, no buffering is involved: every worker
   * receives fresh stateless readers, and nothing is written back. On success the configuration is
   * marked fully initialized, the same state applyConfiguration sets.
   */
  public void readConfigurationInto(IMonitoringFeatureConfiguration configuration,
                                    int legacyInstanceID,
                                    int legacyDatabaseID,
                                    int profileID,
                                    java.sql.Connection connection,
                                    LegacyDatabaseTools.Database databaseInfo)
      throws RSConfigException {
    
    // Same guard as in applyConfiguration: null or unrelated types are rejected with
    // IllegalArgumentException before the connection is used.
    if ((configuration instanceof RSAPIFeatureConfigurationCommon) == false) 
      throw new IllegalArgumentException("Unsupported object type. Only RSFeatureConfiguration and PluginFeatureConfiguration are accepted.");
    
    // Traced before the try block, so this message appears even when the later lookup fails.
    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "starting pipeline");
    
    // The connection-name lookup sits inside this try, so a DAO failure there is wrapped the same
    // way as one from a worker.
    try {
      // we have to select a different Set depending on the type of monitoring feature
      IPipelineConfigurationWorker[] orderedSetOfWorkers = null;
      // The same type dispatch as in applyConfiguration; an unmatched subclass runs no workers but
      // still has its lifecycle state updated at the end of this method.
      if(configuration instanceof RSFeatureConfiguration)
        orderedSetOfWorkers = orderedSetOfAllWorkers;
      else if(configuration instanceof ZOSPluginFeatureConfiguration)
        orderedSetOfWorkers = zosOrderedSetOfWorkers;
      else if(configuration instanceof OraclePluginFeatureConfiguration)
        orderedSetOfWorkers = oracleOrderedSetofWorkers;
      else
        orderedSetOfWorkers = new IPipelineConfigurationWorker[]{};
      
      // connection name of the profile, handed to every worker
      String legacyServerInstanceName = LegacyDatabaseTools.retrieveConnectionNameForProfileId(connection, profileID);
      
      // the pipeline
      for(IPipelineConfigurationWorker nextWorker: orderedSetOfWorkers){
        // Only the worker's class name is traced here; read calls are not timed, unlike the apply
        // loop.
        tracer.trace(IRsApiTracer.TraceLevel.DEBUG, new StringBuilder("running read() on pipeline another worker: ").append(nextWorker.getClass().getSimpleName()).toString());
        // Each worker gets its own new reader pair, so no reader state carries over from one
        // worker to the next; the profile's connection name is looked up once before the loop and
        // shared by all of them.
        nextWorker.readConfigurationInto(
            configuration, 
            legacyInstanceID, 
            legacyDatabaseID, 
            connection, 
            databaseInfo, 
            new StatelessGlobalTableReader(), 
            new StatelessInstanceTableReader(), 
            legacyServerInstanceName);
      }
    }
    catch(PerformanceRepositoryDAOException e){
      // this is an unknown DB error in this moment
      throw new RSConfigException(
          e, Activator.getBundleID(), 
          RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
          e.getSqlCommandDescription());
    }
    // Reached only when every worker finished without an exception; a wrapped failure leaves the
    // lifecycle state unchanged.
    tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "pipeline finished");
    
    // here we update the lifecycle
    ((RSAPIFeatureConfigurationCommon)configuration).setLifecycleState(RSAPIFeatureConfigurationCommon.LifecycleState.STORED_FULLY_INITIALIZED);
  }

  /** Deletes a repository content described by the monitoringFeatureConfiguration.
   * 
   * @param monitoringFeatureConfiguration
   * @param managedDatabase
   * @param legacyInstanceID
   * @param legacyDatabaseID
   * @param connection
   * @param databaseInfo
   * @throws RSConfigException
   */
  public void deleteConfiguration(IMonitoringFeatureConfiguration monitoringFeatureConfiguration,
                                  IManagedDatabase managedDatabase,
                                  int legacyInstanceID,
                                  int legacyDatabaseID,
                                  java.sql.Connection connection,
                                  LegacyDatabaseTools.Database databaseInfo)
      throws RSConfigException {
    // we have to select a different Set depending on the type of monitoring feature
    IPipelineConfigurationWorker[] orderedSetOfWorkers = null;
    // No instanceof guard here, unlike apply and read: a null or unsupported configuration falls
    // through to the empty array and the call does nothing.
    if(monitoringFeatureConfiguration instanceof RSFeatureConfiguration)
      orderedSetOfWorkers = orderedSetOfAllWorkers;
    else if(monitoringFeatureConfiguration instanceof ZOSPluginFeatureConfiguration)
      orderedSetOfWorkers = zosOrderedSetOfWorkers;
    else if(monitoringFeatureConfiguration instanceof OraclePluginFeatureConfiguration)
      orderedSetOfWorkers = oracleOrderedSetofWorkers;
    else
      orderedSetOfWorkers = new IPipelineConfigurationWorker[]{};
    
    // the pipeline
    try {
      // No reconciling buffers, flush step, postponed services, tracing or lifecycle update are
      // involved in deletion; each worker works with its own freshly created stateless DAOs.
      for(IPipelineConfigurationWorker nextWorker: orderedSetOfWorkers){
        // Workers delete in the same order in which they apply. If one throws, the workers after
        // it never run, and the exception is wrapped in RSConfigException.
        nextWorker.deleteConfiguration(
            monitoringFeatureConfiguration, 
            managedDatabase, 
            legacyInstanceID, 
            legacyDatabaseID, 
            connection, 
            databaseInfo, 
            new StatelessGlobalTableDAO(), 
            new StatelessInstanceTableDAO());
      }
    }
    catch(PerformanceRepositoryDAOException  e){
      // this is an unknown error in this moment
      throw new RSConfigException(
          e, Activator.getBundleID(), 
          RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
          e.getSqlCommandDescription());
    }
  }
  
  /**
   * Calls initialize on every worker of the matching array with just the configuration and the
   * connection. A null or unsupported configuration yields the empty array, so nothing happens.
   */
  public void initialize(IMonitoringFeatureConfiguration configuration, java.sql.Connection connection)
      throws RSConfigException {
    IPipelineConfigurationWorker[] orderedSetOfWorkers = null;
    if(configuration instanceof RSFeatureConfiguration)
      orderedSetOfWorkers = orderedSetOfAllWorkers;
    else if(configuration instanceof ZOSPluginFeatureConfiguration)
      orderedSetOfWorkers = zosOrderedSetOfWorkers;
    else if(configuration instanceof OraclePluginFeatureConfiguration)
      orderedSetOfWorkers = oracleOrderedSetofWorkers;
    else
      orderedSetOfWorkers = new IPipelineConfigurationWorker[]{};
    // No exception translation here: whatever a worker's initialize throws reaches the caller
    // directly, and the workers after it are not initialized.
    for(IPipelineConfigurationWorker worker: orderedSetOfWorkers){
      worker.initialize(configuration, connection);
    }
  }

}
