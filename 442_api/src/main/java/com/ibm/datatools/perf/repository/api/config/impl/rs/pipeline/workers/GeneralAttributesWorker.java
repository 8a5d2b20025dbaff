/*
 * Synchronizes a feature configuration's general monitoring settings with the repository tables.
 * applyConfiguration validates the configuration and writes its sampling intervals, retentions,
 * event monitor defaults, credentials, event monitor paths, host system type and inflight
 * monitoring type. It then re-reads the instance row so the configuration gets its derived
 * properties. readConfigurationInto runs the other way, loading the same stored values back into
 * the configuration object. Both paths share private helpers that read the instances view row and
 * derive partitioning mode, extended insight support, OS data and WLM flags, multi-database status
 * and the database version. Each DAO opened here is closed in a finally block.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.ConfigurationPreviewBuilder;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSInfoService;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ConnectionProfileViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.DatabasesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstanceInfoIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.IPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.pdb.PartitioningMode;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.base.plugin.DatabaseVersion;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public abstract class GeneralAttributesWorker<T extends IMonitoringFeatureConfiguration> implements IPipelineConfigurationWorker<T>
{
   private static final RsApiTracer tracer = RsApiTracer.getTracer(GeneralAttributesWorker.class);

   /**
    * Read in parallel by index with orderedAggreationLevelsMinimumValuesInMinutes and with the
    * local orderedParameterTableSettings arrays, so all of them must keep the same length and
    * level order.
    */
   private static final AggregationLevel[] orderedAggreationLevels = new AggregationLevel[]
                                                                                          {
                                            AggregationLevel.AGG_LEVEL_1,
                                            AggregationLevel.AGG_LEVEL_2,
                                            AggregationLevel.AGG_LEVEL_3,
                                            AggregationLevel.AGG_LEVEL_4
                                                                                          };

   /**
    * Minimum allowed workload metrics retention per aggregation level, in minutes, matched to
    * orderedAggreationLevels by index; applyConfiguration throws IllegalArgumentException for any
    * level below its entry.
    */
   private static final int[] orderedAggreationLevelsMinimumValuesInMinutes = new int[]
                                                                                      {
                            60,    // 1 hour
                            360,   // 1/4 day
                            2880,  // 2 days
                            43200  // 30 days
                                                                                      };

   /**
    * Does nothing with either argument; applyConfiguration and readConfigurationInto do not depend
    * on it having run.
    */
   @Override
   public void initialize(T configuration,  Connection connection)
   {
      // no operation for now
   }

   /**
    * Writes the configuration to the repository in a fixed order: RS interval and history
    * settings, the four aggregation retentions, event monitor defaults, credential and event
    * monitor path requests, host system type and inflight type. It finally re-reads the instance
    * row to fill derived properties. A configuration that is not an
    * RSAPIFeatureConfigurationCommon gets IllegalStateException, but only after the retention
    * values have already been saved.
    */
   @Override
   public void applyConfiguration(T configuration, IManagedDatabase managedDatabase,
         int legacyInstanceID, int legacyDatabaseID, Connection connection,
         LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO,
         InstanceTableDAO instanceTableDAO,
         LegacyPeServerServices legacyPeServerServices, BasicProfileServiceResult profileResult
         ) throws PerformanceRepositoryDAOException, RSConfigException
   {
      // Stays 0 for configurations that are not RSFeatureConfiguration; in that case it is never
      // written, because both saves that use it are inside the same branch.
      int systemMetricsIntervalInMinutes = 0;
      if(configuration instanceof RSFeatureConfiguration)
      {
         systemMetricsIntervalInMinutes =
            ((RSFeatureConfiguration)configuration).getBaseSnapshotSamplingIntervalInMinutes();

         RSFeatureConfiguration rsfc = (RSFeatureConfiguration)configuration;
         // Only when the inflight type has just been switched to SQL_BASED: both profile downshift
         // factors become 1 and the base interval is snapped to the SQL-mode list, for example 7
         // becomes 5.
         if (rsfc.isInflightMonitoringTypeChanged() &&
               rsfc.getInflightMonitoringType().equals(InflightMonitoringType.SQL_BASED))
         {
            // SQL mode always should be mapped to 1
            rsfc.getInflightLockingProfile().setSnapshotSamplingDownshiftFactor(1);
            rsfc.getInflightRogueSQLProfile().setSnapshotSamplingDownshiftFactor(1);
            // The snapped value is stored back into the configuration first and then re-read, so
            // the HISTORYINTERVAL save below uses the snapped value, not the one requested.
            rsfc.setBaseSnapshotSamplingIntervalInMinutes(
                  computeRetentionIntervalForSqlMode(systemMetricsIntervalInMinutes));

            // need new value in config
            systemMetricsIntervalInMinutes = rsfc.getBaseSnapshotSamplingIntervalInMinutes();
         }

         // The parameter table holds seconds, so minutes are multiplied by 60; for example a
         // 5-minute interval is stored as 300. readConfigurationInto divides by 60 again.
         instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema,
               InstanceTableReader.ParameterTableSetting.HISTORYINTERVAL, 60*systemMetricsIntervalInMinutes);

         // The periodic exception interval is kept equal to the history interval, using the same
         // seconds value.
         instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema,
               InstanceTableReader.ParameterTableSetting.PERIODICEXCEPTIONINTERVAL, 60*systemMetricsIntervalInMinutes);

         // Saved as read from the configuration, with no unit conversion, unlike the interval
         // above.
         int systemMetricsRetention = ((RSFeatureConfiguration)configuration).getSystemMetricsRetention();
         instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema,
               InstanceTableReader.ParameterTableSetting.HISTORYSIZE, systemMetricsRetention);
      }

      // Parallel to orderedAggreationLevels: entry i is where the retention of level i is stored.
      InstanceTableReader.ParameterTableSetting[] orderedParameterTableSettings = new InstanceTableReader.ParameterTableSetting[]
                          {
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_1,
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_2,
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_3,
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_4
                          };

      // Starting at Integer.MIN_VALUE lets the first level pass the ordering check, whatever its
      // value.
      int previousLevelRetentionInMinutes = Integer.MIN_VALUE;

      for(int i = 0; i < orderedAggreationLevels.length; i++)
      {
         int retentionInMinutes = configuration.getWorkloadMetricsRetention(orderedAggreationLevels[i]);
         // The minimum check runs on the requested value before capping; for example 30 minutes
         // for the first level fails against 60.
         if(retentionInMinutes < orderedAggreationLevelsMinimumValuesInMinutes[i])
         {
            throw new IllegalArgumentException(
                     "Requested WorkloadMetricsRetention="+retentionInMinutes+
                     " for aggregation level ("+i+") "+orderedAggreationLevels[i]+
                     " is smaller than allowed minimum value="+orderedAggreationLevelsMinimumValuesInMinutes[i]+" (all values in minutes)"
                     );
         }

         // upper limit of the retention time
         if(retentionInMinutes > 52176960)
         {
            retentionInMinutes = 52176960;
         }

         // Each level must keep at least as long as the level before it. This is checked after
         // capping, so two requests that both exceed the cap become equal and pass.
         if(retentionInMinutes < previousLevelRetentionInMinutes)
         {
            throw new IllegalArgumentException(
                     "Requested WorkloadMetricsRetention="+retentionInMinutes+
                     " for aggregation level ("+i+") "+orderedAggreationLevels[i]+
                     " is smaller than WorkloadMetricsRetention requested for lower aggregation level="+previousLevelRetentionInMinutes+" (all values in minutes)"
                  );
         }

         // The retention must be a whole number of aggregation periods, because it is stored as a
         // count of periods rather than in minutes.
         if(retentionInMinutes % orderedAggreationLevels[i].getLengthInMinutes() != 0)
         {
            throw new IllegalArgumentException(
                  "Requested WorkloadMetricsRetention="+retentionInMinutes+
                  " for aggregation level ("+i+") "+orderedAggreationLevels[i]+
                  " is not divisible by dimension length="+orderedAggreationLevels[i].getLengthInMinutes()+" (all values in minutes)"
               );
         }

         // Stored as the number of level-length periods; for example, if a level were 15 minutes
         // long, 1500 minutes would be saved as 100. readConfigurationInto multiplies the count
         // back.
         instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema,
               orderedParameterTableSettings[i],
               retentionInMinutes / orderedAggreationLevels[i].getLengthInMinutes());

         // Remembered after capping, so the next level is compared against the value actually
         // saved.
         previousLevelRetentionInMinutes = retentionInMinutes;
      }

      if(configuration instanceof RSFeatureConfiguration)
      {
         String defaultEvmonTablespace_newValue = ((RSFeatureConfiguration)configuration).getDefaultEvmonTablespace();
         globalTableDAO.saveStringParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID,
               GlobalTableReader.DbMonCfgTableSetting.DEFAULT_EVMON_TABLESPACE, defaultEvmonTablespace_newValue);

         Integer defaultEvmonPctDeactivate_newValue = ((RSFeatureConfiguration)configuration).getDefaultEvmonPctDeactivate();
         // The percentage is validated before the save, so a rejected value leaves that global
         // setting unchanged.
         WorkersCommons.validatePctDeactivate(defaultEvmonPctDeactivate_newValue);
         globalTableDAO.saveIntegerParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID,
                 GlobalTableReader.DbMonCfgTableSetting.DEFAULT_EVMON_PCTDEACTIVATE, defaultEvmonPctDeactivate_newValue);
      }

      // read old credentials and EVMON local and remote path
      InstancesViewDAO inViewDAO = new InstancesViewDAO();

      // These stay null when no instances view row matches legacyInstanceID, so the comparisons
      // below then treat every configured value as a change.
      String userId = null;
      String password = null;
      String evmLocalPath = null;
      String evmRemotePath = null;

      try
      {
         String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString()+"=?";
         // Reads the instance's current stored credentials and event monitor paths before anything
         // is changed, so they can be compared with the requested values below.
         inViewDAO.readViewWithFilter(connection, whereClause, new Object[] { legacyInstanceID }, new int[] { Types.CHAR });
         if(inViewDAO.nextEntry())
         {
            userId = inViewDAO.getUserID();
            password = inViewDAO.getPassword();

            evmLocalPath = (String)inViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_EVM_LOCAL_PATH.toString());
            evmRemotePath = (String)inViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_EVM_REMOTE_PATH.toString());
         }
      }
      finally
      {
         inViewDAO.close();
      }

      // Copies of the pre-change values, used to detect whether the PE server must be asked to
      // change credentials.
      String oldUserId = userId;
      String oldPassword = password;

      // modify instance table content
      if(configuration instanceof RSAPIFeatureConfigurationCommon)
      {
         String newPassword = ((RSAPIFeatureConfigurationCommon)configuration).getPassword();

         /*
          * request credential change from
          * PE Server if something has changed
          */
         if(
               !SqlCommons.nullAwareEquals(configuration.getUserID(), oldUserId) ||
               !SqlCommons.nullAwareEquals(newPassword, oldPassword)
               )
         {
            legacyPeServerServices.requestChangeOfCredentials(configuration.getUserID(), newPassword);
         }

         if(configuration instanceof RSFeatureConfiguration)
         {
            RSFeatureConfiguration rsConfiguration = (RSFeatureConfiguration)configuration;

            String oldPwhLocalEvmonPath = evmLocalPath;
            String oldPwhRemoteEvmonPath = evmRemotePath;

            String newPwhLocalEvmonPath = rsConfiguration.getPWHProfile().getLocalEvmonPath();
            String newPwhRemoteEvmonPath = rsConfiguration.getPWHProfile().getRemoteEvmonPath();

            // An event monitor settings request is sent in both branches. When both paths match
            // the stored ones the stored values are resent, otherwise the configured ones are
            // sent.
            if(
                  SqlCommons.nullAwareEquals(newPwhLocalEvmonPath, oldPwhLocalEvmonPath) &&
                  SqlCommons.nullAwareEquals(newPwhRemoteEvmonPath, oldPwhRemoteEvmonPath)
               )
            {
               legacyPeServerServices.requestChangeOfEvmSettings(oldPwhLocalEvmonPath, oldPwhRemoteEvmonPath, false);
            }
            else
            {
               legacyPeServerServices.requestChangeOfEvmSettings(newPwhLocalEvmonPath, newPwhRemoteEvmonPath, false);
            }
         }

         if(configuration instanceof RSFeatureConfiguration)
         {
            IRSFeatureConfiguration.HostSystemType hostSystemType = ((RSFeatureConfiguration)configuration).getHostSystemType();

            // A null host system type is saved as null rather than as a string.
            instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema,
                  InstanceTableReader.ParameterTableSetting.HOST_SYSTEM_TYPE,
                  hostSystemType == null? null : hostSystemType.toString());
         }

         if(configuration instanceof RSFeatureConfiguration)
         {
            InflightMonitoringType inflightMonitoringType = ((RSFeatureConfiguration)configuration).getInflightMonitoringType();

            // A missing inflight type is replaced with the default from
            // getDefaultValueInflightMonitoringType, so the saved parameter is never built from
            // null.
            if(inflightMonitoringType == null)
            {
               inflightMonitoringType = this.getDefaultValueInflightMonitoringType(configuration);
            }
            instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema,
                  InstanceTableReader.ParameterTableSetting.INFLIGHT_MONITORING_TYPE,
                  inflightMonitoringType.toString());
         }

         // prepare returned items
         // read instance object again to collect all fields
         inViewDAO = new InstancesViewDAO();
         try
         {
            String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString()+"=?";
            inViewDAO.readViewWithFilter(connection, whereClause, new Object[] { legacyInstanceID }, new int[] { Types.CHAR });
            if(inViewDAO.nextEntry()) {
               // Derived properties are set before readInstanceParams here. readInstanceParams
               // gets reading=false, so the CIMOM port in the configuration is not overwritten by
               // the stored one.
               setRSFCAdditionalProperties(configuration, legacyInstanceID, databaseInfo.instanceSchema, connection, inViewDAO);
               readInstanceParams(connection, configuration, legacyInstanceID , false, inViewDAO);
            }
         }
         finally
         {
            inViewDAO.close();
         }

      }
      else
      {
         // Reached only when the configuration is not an RSAPIFeatureConfigurationCommon, which is
         // the type that supplies getPassword.
         throw new IllegalStateException("Cannot deal with "+
               IMonitoringFeatureConfiguration.class.getSimpleName()+
               " that does not extend "+
               RSAPIFeatureConfigurationCommon.class.getSimpleName()+
               ". It's about getPassword() method.");
      }
   }


   /**
    * Return nearest selectable sampling rate
    * <p>If desired value is larger that 60 then 60 is  returned</p>
    * <p>Minimum is 1. No other tests here</p>
    *
    */
   private int computeRetentionIntervalForSqlMode(int desiredValue)
   {
      // Ascending list of sampling intervals accepted in SQL mode; the search below depends on
      // this order.
      int [] allowedSamplingIntervalsForSQLMode = new int [] {1, 3, 5, 10, 15, 30, 60};
      // now find nearest candidate.
      for (int i = 0; i < allowedSamplingIntervalsForSQLMode.length -1; i++)
      {
         // The loop stops one short of the end so that entry i+1 always exists. As a result, 60
         // itself is never matched here and is returned by the fallback below.
         if (desiredValue == allowedSamplingIntervalsForSQLMode[i])
         {
            return desiredValue; // no change
         }
         else if (desiredValue > allowedSamplingIntervalsForSQLMode[i] &&
                  desiredValue < allowedSamplingIntervalsForSQLMode[i+1])
         {
            // take nearest state
            int lowerDiff = desiredValue - allowedSamplingIntervalsForSQLMode[i];
            int upperDiff = allowedSamplingIntervalsForSQLMode[i+1] - desiredValue;
            return lowerDiff < upperDiff ? allowedSamplingIntervalsForSQLMode[i] : allowedSamplingIntervalsForSQLMode[i+1];
         }
      }
      // Any value not settled in the loop falls through to the last entry, 60. This covers values
      // above 30 that are not below 60, and also values below 1.
      return allowedSamplingIntervalsForSQLMode[allowedSamplingIntervalsForSQLMode.length -1];
   }


   /**
    * Copies instance row values from the DAO's current entry into the configuration, so the caller
    * must already have advanced the DAO with nextEntry. The reading flag selects whether the CIMOM
    * port is also copied.
    */
   private void readInstanceParams(Connection connection, IMonitoringFeatureConfiguration monitoringFc,
         int legacyInstanceID, boolean reading, InstancesViewDAO dao) throws RSConfigException
   {
      // Stored credentials are used only when the configuration has no user ID (null or empty);
      // otherwise both the configured user ID and password are kept.
      if (monitoringFc.getUserID() == null || monitoringFc.getUserID().equals("")) {
         monitoringFc.setUserID(dao.getUserID());
         monitoringFc.setPassword(dao.getPassword());
      }

      // The tablespace path is always taken from the stored row, replacing any configured value.
      monitoringFc.setTablespacePath((String)dao.getValue(InstancesViewDAO.COLUMN_NAMES.I_PE_TABLESPACE_PATH.toString()));
      if(monitoringFc instanceof RSFeatureConfiguration)
      {
         RSFeatureConfiguration configuration = (RSFeatureConfiguration)monitoringFc;
         // Both event monitor paths are taken from the row together, and only when the local path
         // is unset; a configured local path keeps the configured remote path as well, even if
         // that one is empty.
         if (configuration.getPWHProfile().getLocalEvmonPath() == null || configuration.getPWHProfile().getLocalEvmonPath().equals("")) {
            configuration.getPWHProfile().setLocalEvmonPath(
                  (String)dao.getValue(InstancesViewDAO.COLUMN_NAMES.I_EVM_LOCAL_PATH.toString()));
            configuration.getPWHProfile().setRemoteEvmonPath((String)dao.getValue(InstancesViewDAO.COLUMN_NAMES.I_EVM_REMOTE_PATH.toString()));
         }

         // Only the read path copies the CIMOM port. applyConfiguration passes false, which leaves
         // the configured port as it is.
         if(reading)
         {
            configuration.getCIMOSDataProfile().setCIMOMPort((Integer)dao.getValue(InstancesViewDAO.COLUMN_NAMES.I_CIMOM_PORT_NUMBER.toString()));
         }
      }
   }

   /**
    * Fills properties derived from repository data. The cast to RSAPIFeatureConfigurationCommon
    * below has no type check, so any configuration passed in must be of that type.
    */
   private void setRSFCAdditionalProperties(IMonitoringFeatureConfiguration monitoringFc, int instanceID,
                                            String instanceSchema, Connection connection,
                                            InstancesViewDAO dao) throws RSConfigException {
      if (monitoringFc instanceof RSFeatureConfiguration) {
         RSFeatureConfiguration rsfc = (RSFeatureConfiguration)monitoringFc;
         rsfc.setPartitioningMode(getPartitioningMode(instanceSchema, connection));
         rsfc.setExtendedInsightSupported(isExtendedInsightSupported(instanceSchema, connection));
         rsfc.setHasMultipleDatabasesPerInstance(hasMultipleDatabasesPerInstance(instanceID, connection));
         // Element 0 is the OSDATA flag and element 1 the WLMDATA flag, as documented on
         // isCIMOSandWLMSupported.
         boolean[] CIMOSAndWLM = isCIMOSandWLMSupported(instanceSchema, connection);
         rsfc.setCIMOSDataSupported(CIMOSAndWLM[0]);
         rsfc.setWLMSupported(CIMOSAndWLM[1]);
         // The database version lookup may write the found version back to the connection profile
         // table as a side effect; see getDatabaseVersion.
         rsfc.setDatabaseversion(getDatabaseVersion(instanceSchema, connection, rsfc));
      }

      RSAPIFeatureConfigurationCommon monitoringPlugin = (RSAPIFeatureConfigurationCommon) monitoringFc;
      monitoringPlugin.setOsType(getOsType(connection, instanceID, dao));
      monitoringPlugin.setSchemaName(instanceSchema);
      // The modification timestamp is refreshed only for configurations in the
      // STORED_FULLY_INITIALIZED state; for any other state the existing timestamp is left as it
      // is.
      if(monitoringPlugin.getLifecycleState() == RSAPIFeatureConfigurationCommon.LifecycleState.STORED_FULLY_INITIALIZED) {
         monitoringPlugin.setModificationTimestamp(getCurrentModificationTstForRSFC(connection,
               monitoringPlugin.getManagedDatabaseIDNoLifecycleCheck(), monitoringPlugin.getFeature()));
      }
   }

   /**
    * Returns the modification timestamp of the connection profile for the given feature,
    * or null if it cannot be determined.
    */
   public static Timestamp getCurrentModificationTstForRSFC(Connection connection, Integer managedDatabaseId, Feature feature) {
      // Every failure, whether in the query or in close, is traced at debug level and ends in a
      // null result instead of an exception.
      ConnectionProfileViewDAO cpViewDAO = new ConnectionProfileViewDAO();
      try {
         cpViewDAO.readMofificationTimestamp(connection, managedDatabaseId, feature.getFeatureID());
         // Only the first row is used; if no row is found the method returns null.
         if (cpViewDAO.nextEntry()) {
            return (Timestamp)cpViewDAO.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.MODIFICATIONTS.toString());
         }
      }
      catch(Exception e) {
         tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Could not verify concurrent update");
      }
      finally {
         try {
            cpViewDAO.close();
         }
         catch (Exception e) {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Could not verify concurrent update");
         }
      }
      return null;
   }

   /**
    * The OS type comes solely from the DAO's current instances row, so the DAO must already be
    * positioned on that row.
    */
   private String getOsType(Connection connection, int databaseId, InstancesViewDAO dao) throws RSConfigException {
      String osType = (String) dao.getValue(InstancesViewDAO.COLUMN_NAMES.I_OPERATING_SYSTEM.toString());
      return osType;
   }

   /**
    *
    * @param instanceId
    * @param conn
    * @return TRUE if number of DBs on the instance is greater than 1,
    *      otherwise FALSE
    * @throws RSConfigException
    */
   private boolean hasMultipleDatabasesPerInstance(int instanceId, Connection conn) throws RSConfigException {
      // The count query returns a single row; its first column holds the number of databases
      // registered for the instance.
      DatabasesViewDAO dao = new DatabasesViewDAO();
      try {
         dao.countDatabasesForInstance(conn, instanceId);
         if (dao.nextEntry()) {
            // More than one database means true; a count of 0 or 1 means false.
            return ((Integer) dao.getValue(Integer.valueOf(1))).intValue() > 1;
         }
         else {
            // An empty result is treated as an error rather than as false.
            throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1117E_RSCON_FC_EMPTY_SQL_RESULT, "Refer to DatabasesViewDAO.SPECIAL_QUERY_COUNT_DATABASES_FOR_INSTANCE");
         }
      }
      finally {
         dao.close();
      }
   }

   /**
    * Retrieves entries belonging to the schema of the instance using
    * fields/values given in the argument list.
    * <UL>
    * <LI>result[0] - CIMOS supported (OSDATA)
    * <LI>result[1] - WORKLOADManager supported (WLMDATA)
    * </UL>
    * @param instanceSchema
    * @param conn
    * @return flags for OSDATA and WLMDATA support
    */
   private boolean[] isCIMOSandWLMSupported(String instanceSchema, Connection conn) throws RSConfigException{
      // Both flags start false and are switched on only by matching rows, so an instance with
      // neither value yields {false, false}.
      boolean[] result = new boolean[2];
      InstanceInfoIViewDAO dao = new InstanceInfoIViewDAO();
      dao.setSchemaName(instanceSchema);
      try {
         String whereClause =
            InstanceInfoIViewDAO.COLUMN_NAMES.V_FIELD.toString()+
            "=? and (" +
            InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE + "=? or " +
            InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE + "=?)";
         // Selects the "DB2 PM FUNCTION" entries whose value is either OSDATA or WLMDATA.
         dao.readViewWithFilter(conn, whereClause,
               new Object[]{"DB2 PM FUNCTION", "OSDATA", "WLMDATA"},
               new int[3]);
         // Each row sets the flag for its own value; duplicate rows set the same flag again and
         // change nothing.
         while (dao.nextEntry()) {
            if (((String) dao.getValue(InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.toString())).equals("OSDATA")) {
               result[0] = true;
            }
            else if (((String) dao.getValue(InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.toString())).equals("WLMDATA")) {
               result[1] = true;
            }
         }
         return result;
      }
      finally {
         dao.close();
      }
   }

   /**
    * Reads the version stored on the connection profile for profileId; a missing row raises
    * RSConfigException, while a null column value is returned as null.
    */
   private String getDatabaseVersionFromMDB(Connection conn, int profileId) throws RSConfigException {
      ConnectionProfileViewDAO dao = new ConnectionProfileViewDAO();
      try {
         dao.readMDBVersion(conn, profileId);
         if (dao.nextEntry()) {
            return (String) dao.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.DATABASE_VERSION.toString());
         }
         else {
            throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, ConnectionProfileViewDAO.SPECIAL_QUERY_SELECT_DBVERSION);
         }
      }
      finally {
         dao.close();
      }
   }

   /**
    * First source in getDatabaseVersion's chain. Query errors and unparsable versions are traced
    * as warnings and give null, so the caller moves on to the next source.
    */
   private String getDatabaseVersionFromInstanceInfo(Connection conn, String instanceSchema) throws RSConfigException {
      String databaseVersion = null;
      InstanceInfoIViewDAO instanceInfoDAO = new InstanceInfoIViewDAO();
      instanceInfoDAO.setSchemaName(instanceSchema);
      // The view name is qualified with the instance schema, so each instance's own
      // CV5000_INSTANCE_INFO is read.
      String SQL_SELECT_DATABASE_VERSION_FROM_INSTANCE_INFO_VIEW = "select " + InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.name() + " from " + instanceSchema + "." + "CV5000_INSTANCE_INFO" + " where " + InstanceInfoIViewDAO.COLUMN_NAMES.V_FIELD.name() + " = 'DB2 VERSION'";
      try {
         instanceInfoDAO.readWholeViewWithSpecialQuery(conn, SQL_SELECT_DATABASE_VERSION_FROM_INSTANCE_INFO_VIEW, null, null);
         if (instanceInfoDAO.nextEntry()) {
            databaseVersion = (String) instanceInfoDAO.getValue(InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.name());
            try {
               // Normalizes the raw string to the legacy PE version format, so every source in the
               // chain returns the same format.
               databaseVersion = new DatabaseVersion(databaseVersion).getLegacyPEVersionString();
            }
            catch(Exception e) {
               tracer.trace(IRsApiTracer.TraceLevel.WARN, "database version is in an invalid format, database version = " + databaseVersion + ", details: " + e.toString());
               databaseVersion = null;
            }
         }
      }
      catch(Exception e) {
         tracer.trace(IRsApiTracer.TraceLevel.WARN, "could not retrieve DB2 VERSION from CV5000_INSTANCE_INFO, SQL cmd: " + SQL_SELECT_DATABASE_VERSION_FROM_INSTANCE_INFO_VIEW + ", details: " + e.toString());
      }
      finally {
         instanceInfoDAO.close();
      }
      return databaseVersion;
   }

   /**
    * Last-resort source: opens a connection to the monitored database itself. Any failure gives
    * null, and the connection is closed in the finally block whether or not the lookup worked.
    */
   private String getDatabaseVersionFromConnection(RSAPIFeatureConfigurationCommon rsfc) {
      String databaseVersion = null;
      Connection con2MonDB = null;
      try {
         con2MonDB = rsfc.getConnectionToMonitoringDatabase();
         DatabaseMetaData dbmd = con2MonDB.getMetaData();
         int version = dbmd.getDatabaseMajorVersion();
         int release = dbmd.getDatabaseMinorVersion();
         // Major and minor version come from JDBC metadata; the fixpack needs a separate
         // DB2-specific lookup on the same connection.
         int fixpack = JDBCUtilities.getDB2Fixpack(con2MonDB);
         databaseVersion = new DatabaseVersion(version, release, fixpack).getLegacyPEVersionString();
      }
      catch(Exception e) {
         databaseVersion = null;
         tracer.trace(IRsApiTracer.TraceLevel.WARN, "Could not connect to monitoring database to retrieve database version, details: " + e.toString());
      }
      finally {
         JDBCUtilities.closeSQLObjectSafely(con2MonDB);
      }
      return databaseVersion;
   }

   /**
    * Third source: the subquery finds the instance that owns profileID in CV5000_DATABASES, then
    * reads that instance's version from CV5000_INSTANCES. Errors give null, as in the other
    * lookups.
    */
   private String getDatabaseVersionFromInstances(Connection conn, int profileID) throws RSConfigException {
      String databaseVersion = null;
      InstancesViewDAO instancesViewDAO = new InstancesViewDAO();
      String SQL_SELECT_DATABASE_VERSION_FROM_INSTANCES_VIEW = "select " + InstancesViewDAO.COLUMN_NAMES.I_DB2_VERSION.name() +
                                                               " from " + "DB2PM.CV5000_INSTANCES" +
                                                               " where " + InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.name() + " = (" +
                                                                           "select " + DatabasesViewDAO.COLUMN_NAMES.D_I_INSTANCE_ID.name() +
                                                                           " from " + "DB2PM.CV5000_DATABASES" +
                                                                           " where " + DatabasesViewDAO.COLUMN_NAMES.D_PROFILE_ID.name() + " = " + profileID + ")";
      try {
         instancesViewDAO.readWholeViewWithSpecialQuery(conn, SQL_SELECT_DATABASE_VERSION_FROM_INSTANCES_VIEW, null, null);
         if (instancesViewDAO.nextEntry()) {
            databaseVersion = (String) instancesViewDAO.getValue(InstancesViewDAO.COLUMN_NAMES.I_DB2_VERSION.name());
            try {
               databaseVersion = new DatabaseVersion(databaseVersion).getLegacyPEVersionString();
            }
            catch(Exception e) {
               tracer.trace(IRsApiTracer.TraceLevel.WARN, "database version is in an invalid format, database version = " + databaseVersion + ", details: " + e.toString());
               databaseVersion = null;
            }
         }
      }
      catch(Exception e) {
         tracer.trace(IRsApiTracer.TraceLevel.WARN, "could not retrieve DB2 VERSION from DB2PM.CV5000_INSTANCES, SQL cmd: " + SQL_SELECT_DATABASE_VERSION_FROM_INSTANCES_VIEW + ", details: " + e.toString());
      }
      finally {
         instancesViewDAO.close();
      }
      return databaseVersion;
   }

   /**
    * Tries sources in order until one gives a non-blank version: instance info view, connection
    * profile, instances view, then a live connection. A blank string counts as missing.
    * getDatabaseVersionFromMDB throws when no profile row exists, and that exception ends the
    * chain.
    */
   private String getDatabaseVersion(String instanceSchema, Connection conn, RSAPIFeatureConfigurationCommon rsfc) throws RSConfigException {
      String databaseVersion = null;
      // Tracks whether the found version should be written to the connection profile; it is false
      // only when the version was read from that profile itself.
      boolean updateMDB = true;
      int profileId = rsfc.getManagedDatabaseIDNoLifecycleCheck();
      databaseVersion = getDatabaseVersionFromInstanceInfo(conn, instanceSchema);
      if (databaseVersion == null || "".equals(databaseVersion.trim())) {
         databaseVersion = getDatabaseVersionFromMDB(conn, profileId);
         // A value read from the profile is not written back to the same profile.
         updateMDB = false;
      }
      if (databaseVersion == null || "".equals(databaseVersion.trim())) {
         // Set again so that a version found by one of the later sources is stored in the profile.
         updateMDB = true;
         databaseVersion = getDatabaseVersionFromInstances(conn, profileId);
      }
      if (databaseVersion == null || "".equals(databaseVersion.trim())) {
         updateMDB = true;
         // worst case: try a data base connection to retrieve the version information
         databaseVersion = getDatabaseVersionFromConnection(rsfc);
      }
      // update case: update MDB property for found database version
      if (databaseVersion != null && updateMDB) {
         updateMDBVersion(conn, databaseVersion, profileId);
      }

      tracer.trace(IRsApiTracer.TraceLevel.INFO, "Database version = " + databaseVersion);
      return databaseVersion;
   }

   /**
    * Writes dbVersion into the connection profile row for dbId. A failed update is traced and
    * swallowed, so the configuration run carries on.
    */
   private void updateMDBVersion(Connection connection, String dbVersion, int dbId) throws RSConfigException {
      RSInfoService rsInfoService = new RSInfoService();

      // Just check if reading and writing to the Repository Server database is allowed
      if (!rsInfoService.canUpdate())
      {
         tracer.trace(IRsApiTracer.TraceLevel.INFO, "Read only mode active, MDB version not updated");
         return;
      }

      PreparedStatement pstmt = null;

      try {
         String sql = "update db2pm.connection_profile set database_version = ? where profile_id = ?";
         pstmt = connection.prepareStatement(sql);
         pstmt.setString(1, dbVersion);
         pstmt.setInt(2, dbId);
         pstmt.executeUpdate();
      }
      catch(SQLException e) {
         tracer.trace(IRsApiTracer.TraceLevel.INFO, "Could not refresh database version in CONNECTION_PROFILE", e);
      }
      finally {
         JDBCUtilities.closeSQLObjectSafely(pstmt);
      }
   }

   /**
    * True when at least one "DB2 PM FUNCTION" entry has the value E2E or E2E_LTD; with no matching
    * row the result is false.
    */
   private boolean isExtendedInsightSupported(String instanceSchema, Connection conn) throws RSConfigException{
      InstanceInfoIViewDAO dao = new InstanceInfoIViewDAO();
      dao.setSchemaName(instanceSchema);
      try {
         String whereClause =
            InstanceInfoIViewDAO.COLUMN_NAMES.V_FIELD.toString()+
            "=? and (" +
            InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE + "=? or " +
            InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE + "=?)";
         dao.readViewWithFilter(conn, whereClause,
               new Object[]{"DB2 PM FUNCTION", "E2E", "E2E_LTD"},
               new int[3]);
         int i = 0;
         while (dao.nextEntry()) {
            i++;
         }
         return i > 0;
      }
      finally {
         dao.close();
      }
   }

   /**
    * Maps the stored "PARTITIONING MODE" value onto the enum by constant name. A missing row, or a
    * value that is not a constant name, gives UNDEFINED with a warning.
    */
   private PartitioningMode getPartitioningMode(String instanceSchema, Connection conn) throws RSConfigException{
      InstanceInfoIViewDAO dao = new InstanceInfoIViewDAO();
      dao.setSchemaName(instanceSchema);
      PartitioningMode partitioningMode = null;

      try {
         String whereClause =
            InstanceInfoIViewDAO.COLUMN_NAMES.V_FIELD.toString()+
            "=?";
         dao.readViewWithFilter(conn, whereClause,
               new Object[]{"PARTITIONING MODE"},
               new int[1]);
         if (dao.nextEntry()) {
            final String mode = (String)dao.getValue(InstanceInfoIViewDAO.COLUMN_NAMES.V_VALUE.toString());
            try {
               // valueOf requires an exact match with a constant name; any other string throws
               // IllegalArgumentException, which is handled below.
               partitioningMode = PartitioningMode.valueOf(mode);
            }
            catch (IllegalArgumentException e) {
               partitioningMode = PartitioningMode.UNDEFINED;
               tracer.trace(IRsApiTracer.TraceLevel.WARN, "Could not determine partitioning mode, set to " + partitioningMode.name(), e);
            }
         }
         else {
            partitioningMode = PartitioningMode.UNDEFINED;
            tracer.trace(IRsApiTracer.TraceLevel.WARN, "Could not determine partitioning mode, set to " + partitioningMode.name());
         }
      }
      finally {
         dao.close();
      }

      return partitioningMode;
   }

   /**
    * Deletes only the DEFAULT_EVMON_TABLESPACE global setting for this instance and database; the
    * instance parameters written by applyConfiguration are not touched here.
    */
   @Override
   public void deleteConfiguration(T configuration, IManagedDatabase managedDatabase,
         int legacyInstanceID, int legacyDatabaseID, Connection connection,
         LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO,
         InstanceTableDAO instanceTableDAO) throws PerformanceRepositoryDAOException
   {
      globalTableDAO.deleteAllTableParameters(
                  connection, legacyInstanceID, legacyDatabaseID,
                  GlobalTableReader.DbMonCfgTableSetting.DEFAULT_EVMON_TABLESPACE
                  );
   }

   /**
    * Loads the stored values into the configuration, essentially mirroring applyConfiguration: the
    * instance row, the intervals converted back to minutes, the retentions converted back from
    * period counts, the global defaults, the host system type, the inflight type and the
    * instance's active state.
    */
   @Override
   public void readConfigurationInto(T configuration, int legacyInstanceID, int legacyDatabaseID,
         Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableReader globalTableReader,
         InstanceTableReader instanceTableReader, String connectionName) throws PerformanceRepositoryDAOException, RSConfigException
   {
      InstancesViewDAO inViewDAO = new InstancesViewDAO();
      try {
         String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString()+"=?";
         inViewDAO.readViewWithFilter(connection, whereClause, new Object[] { legacyInstanceID }, new int[] { Types.CHAR });
         if(inViewDAO.nextEntry()) {
            // Here readInstanceParams runs first, with reading=true so the CIMOM port is loaded,
            // and the derived properties are set after it.
            readInstanceParams(connection, configuration, legacyInstanceID, true, inViewDAO);
            setRSFCAdditionalProperties(configuration, legacyInstanceID, databaseInfo.instanceSchema, connection, inViewDAO);
         }
      }
      finally {
         inViewDAO.close();
      }

      // read general properties from base snapshot interval, RS-specific
      if(configuration instanceof RSFeatureConfiguration)
      {
         // Stored in seconds; integer division back to minutes truncates, so for example 330
         // seconds would read as 5 minutes.
         int systemMetricsIntervalInSeconds =
               instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema,
                     InstanceTableReader.ParameterTableSetting.HISTORYINTERVAL);

         ((RSFeatureConfiguration)configuration).
            setBaseSnapshotSamplingIntervalInMinutes(systemMetricsIntervalInSeconds / 60);

         int systemMetricsRetention = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema,
                     InstanceTableReader.ParameterTableSetting.HISTORYSIZE);

         ((RSFeatureConfiguration)configuration).setSystemMetricsRetention(systemMetricsRetention);

         String defaultEvmonTablespace = globalTableReader.readStringParameter(connection,
               legacyInstanceID, legacyDatabaseID,
               GlobalTableReader.DbMonCfgTableSetting.DEFAULT_EVMON_TABLESPACE);

         // A missing setting leaves the configuration's current tablespace value unchanged.
         if (defaultEvmonTablespace != null) {
            ((RSFeatureConfiguration)configuration).setDefaultEvmonTablespace(defaultEvmonTablespace);
         }
      }

      InstanceTableReader.ParameterTableSetting[] orderedParameterTableSettings = new InstanceTableReader.ParameterTableSetting[]
                          {
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_1,
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_2,
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_3,
                           InstanceTableReader.ParameterTableSetting.RETENTION_TIME_AGG_4
                          };
      for(int i = 0; i < orderedAggreationLevels.length; i++)
      {
         // The stored value is a count of level-length periods, and multiplying it by the length
         // restores minutes. For example, for a level 15 minutes long, a stored 100 becomes 1500.
         int retentionInMinutes = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema, orderedParameterTableSettings[i]);
         // convert to minutes
         retentionInMinutes *= orderedAggreationLevels[i].getLengthInMinutes();
         configuration.setWorkloadMetricsRetention(orderedAggreationLevels[i], retentionInMinutes);
      }

      if(configuration instanceof RSFeatureConfiguration)
      {
         Integer defaultEvmonPctDeactivate = globalTableReader.readIntegerParameter(connection,
                 legacyInstanceID, legacyDatabaseID,
                 GlobalTableReader.DbMonCfgTableSetting.DEFAULT_EVMON_PCTDEACTIVATE);
         // A missing value leaves the configuration's current percentage unchanged.
         if (null != defaultEvmonPctDeactivate) {
            ((RSFeatureConfiguration)configuration).setDefaultEvmonPctDeactivate(defaultEvmonPctDeactivate);
         }
      }

      if(configuration instanceof RSFeatureConfiguration)
      {
         String hostSystemType = instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema,
               InstanceTableReader.ParameterTableSetting.HOST_SYSTEM_TYPE);
         // Only null and SAP are recognized; any other stored string leaves the configuration's
         // host system type as it was.
         if (hostSystemType == null) {
            ((RSFeatureConfiguration)configuration).setHostSystemType(null);
         }
         else if (hostSystemType.equals(IRSFeatureConfiguration.HostSystemType.SAP.toString())) {
            ((RSFeatureConfiguration)configuration).setHostSystemType(IRSFeatureConfiguration.HostSystemType.SAP);
         }
      }

      if(configuration instanceof RSFeatureConfiguration)
      {
         String inflightMonitoringTypeAsString = instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema,
               InstanceTableReader.ParameterTableSetting.INFLIGHT_MONITORING_TYPE);
         InflightMonitoringType imtype = null;
         // Matches by toString against every constant, so null or an unknown stored string leaves
         // imtype null.
         for (InflightMonitoringType anotherType : InflightMonitoringType.values())
         {
            if (anotherType.toString().equals(inflightMonitoringTypeAsString))
            {
               imtype = anotherType;
               break;
            }
         }
         // Falls back to the same default that applyConfiguration uses when no type is configured.
         if (imtype == null)
         {
            imtype = this.getDefaultValueInflightMonitoringType(configuration);
         }
         ((RSFeatureConfiguration)configuration).setInflightMonitoringType(imtype);
      }

      // determine whether the instance on which the current database is contained is active
      {
         // The instance's active flag decides whether monitoring is reported as active for the
         // configuration.
         LegacyDatabaseTools.DbInstance dbInstance = LegacyDatabaseTools.retrieveInstance(connection, legacyInstanceID);
         configuration.setMonitoringActive(dbInstance.isActive);
      }

   }

   /**
    * Starts from SNAPSHOT_API_BASED and keeps it when the database version cannot be determined or
    * checked. Configurations that are not RSAPIFeatureConfigurationCommon get
    * IllegalStateException.
    */
   public InflightMonitoringType getDefaultValueInflightMonitoringType(T configuration)
   {
      if (configuration instanceof RSAPIFeatureConfigurationCommon)
      {
         RSAPIFeatureConfigurationCommon rsfcCommon = (RSAPIFeatureConfigurationCommon) configuration;

         InflightMonitoringType inflightMonitoringType = (InflightMonitoringType.SNAPSHOT_API_BASED);
         try
         {
            // Determining the database version may throw; the catch below swallows any exception
            // and keeps the initial value.
            boolean isPreCobra =
               ConfigurationPreviewBuilder.isPreCobra(rsfcCommon.privateDetermineDatabaseVersion());
            if (isPreCobra)
            {
               inflightMonitoringType = InflightMonitoringType.SNAPSHOT_API_BASED;
            }
            else
            {
               inflightMonitoringType = InflightMonitoringType.SQL_BASED;
               inflightMonitoringType = InflightMonitoringType.SNAPSHOT_API_BASED;
            }
         }
         catch (Exception e)
         {
            // default stays
         }

         return inflightMonitoringType;
      }

      throw new IllegalStateException("Unknown descendant of " +
            IMonitoringFeatureConfiguration.class +
            ", namely: "+configuration.getClass());
   }
}
