/*
 * Copies the Extended Insight profile of one monitored database between a feature configuration
 * object and the repository's parameter tables. Instance-level flags and masks are kept in the
 * instance schema through InstanceTableDAO or InstanceTableReader, and tablespace and percentage
 * settings in the global table keyed by legacy instance and database ID. applyConfiguration and
 * readConfigurationInto each run a base, a client and a server step in that order, and each step
 * mirrors the other direction. While applying, stored flags are read before they are overwritten,
 * so flag transitions can install or uninstall PKGC and UOW watchdogs through WatchdogsManager.
 * deleteConfiguration uninstalls watchdogs according to the flags currently stored.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IInfoFieldMask;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.ConfigurationPreviewBuilder;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.RSUtilities;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.InstancesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.GlobalTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.InstanceTableReader;
import com.ibm.datatools.perf.repository.api.config.impl.rs.gendao.PerformanceRepositoryDAOException;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.IPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.LegacyPeServerServices;
import com.ibm.datatools.perf.repository.api.config.impl.watchdog.WatchdogsManager;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.sql.Connection;

/**
 * Every private step casts the passed configuration to RSAPIFeatureConfigurationCommon, so T must
 * be such an object at runtime or the first step fails with ClassCastException before anything is
 * read or saved.
 */
public abstract class ExtendedInsightProfileWorker<T extends IMonitoringFeatureConfiguration> implements
IPipelineConfigurationWorker<T> {
    /**
     * One tracer is shared by all instances; only DEBUG traces about watchdog decisions are
     * written through it.
     */
    private static final RsApiTracer tracer = RsApiTracer.getTracer(ExtendedInsightProfileWorker.class);

    /**
     * Turns a mask into the text stored in the instance table, which parseMask reads back.
     * RESTRICTED and UNMASKED are stored as their type's toString() text. Any other type is stored
     * as "MASKED[index+1;offset]": a masking index of 0 with offset 3 gives "MASKED[1;3]", so the
     * stored index is one-based while the object's index is zero-based.
     */
    private String getMaskString(IInfoFieldMask mask) throws IllegalAccessException {
        if ((mask.getMaskingType() == IInfoFieldMask.MaskType.RESTRICTED) || (mask.getMaskingType() == IInfoFieldMask.MaskType.UNMASKED) ) {
            return mask.getMaskingType().toString();
        } else {
            return "MASKED[" + (mask.getMaskingIndex()+1) + ";" + mask.getOffset() + "]";
        }
    }

    /**
     * Writes the base profile settings in a fixed order. It covers the EI and client-data flags
     * with the derived CMXMONITOR and STMTTRACKER, the PKGC watchdog and dynamic statement cache,
     * transaction tracking with the UOW watchdogs, statement tracking, the packcache event monitor
     * settings, and the four client info masks. The two RSConfigException checks sit in the
     * middle, so saves issued before them have already gone to the connection when they throw.
     * profileResult is handed to every watchdog install and uninstall made here.
     */
    private void applyBaseConfiguration(
            IMonitoringFeatureConfiguration configuration,
            IManagedDatabase managedDatabase,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableDAO globalTableDAO,
            InstanceTableDAO instanceTableDAO,
            LegacyPeServerServices instanceMonitoringRestarter,
            final BasicProfileServiceResult profileResult)
            throws RSConfigException, PerformanceRepositoryDAOException {
        // The base step relies on getExtendedInsightProfile() and getFeature() from this common
        // type, so the cast is done once up front.
        RSAPIFeatureConfigurationCommon rsConfiguration = (RSAPIFeatureConfigurationCommon) configuration;

        // The watchdog calls below need the instance password, which is looked up here from the
        // instances view for this legacy instance ID.
        InstancesViewDAO dao = new InstancesViewDAO();
        String password = null;
        try {
            // The filter has a single placeholder, bound to legacyInstanceID in the next call.
            String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString() + "=?";
            dao.readViewWithFilter(connection, whereClause, new Object[]{legacyInstanceID}, new int[]{1});
            // Only the first matching row is used; with no row the password stays null and is
            // still passed to the watchdog calls. The finally block closes the DAO even when the
            // read throws.
            if (dao.nextEntry()) {
                password = dao.getPassword();
            }
        } finally {
            dao.close();
        }

        // Preparation ends here, now we apply new configuration

        // EIActive

        boolean isEIActive = rsConfiguration.getExtendedInsightProfile().isActive();
        // The stored value must be read before the save on the next line; reading it afterwards
        // would return the new value, and the PKGC transition test below would never see a change.
        boolean isEIActive_previousValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EXTENDED_INSIGHT_PROFILE);
        instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EXTENDED_INSIGHT_PROFILE, isEIActive);

        // StmtTracker + CmxMonitor

        boolean collectClientData = rsConfiguration.getExtendedInsightProfile().isClientDataCollectionEnabled();
        // The old client-data flag is read before it is saved, for the same reason as the EI flag
        // above.
        boolean collectClientData_previousValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_CLIENT_DATA);
        instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_CLIENT_DATA, collectClientData);
        // CMXMONITOR and STMTTRACKER are on only when both EI and client data are on. Inside this
        // branch collectClientData is true, so CMXMONITOR is saved as true.
        if (isEIActive && collectClientData) {
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.CMXMONITOR, collectClientData);
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.STMTTRACKER, true);
        } else {
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.CMXMONITOR, false);
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.STMTTRACKER, false);
        }

        // PkgcEvmon watchdog & DYNAMIC STATEMENT CACHE

        if(rsConfiguration instanceof RSFeatureConfiguration) {
            // The PKGC watchdog and dynamic statement cache handling apply only to
            // RSFeatureConfiguration instances; other configurations skip the whole block.
            final RSFeatureConfiguration rsfc = (RSFeatureConfiguration) rsConfiguration;
            // The package cache event monitor counts as configured when the database is not
            // pre-Cobra and both EI and client data are on. The previous and current values differ
            // only in which pair of flags they use. For example, a non-pre-Cobra database with EI
            // on and client data switched from on to off gives true then false.
            final boolean packageCacheEventMonitorConfigured_previousValue = ! ConfigurationPreviewBuilder.isPreCobra(rsfc.privateDetermineDatabaseVersion()) &&
                    (isEIActive_previousValue == true && collectClientData_previousValue == true);
            final boolean packageCacheEventMonitorConfigured_currentValue = ! ConfigurationPreviewBuilder.isPreCobra(rsfc.privateDetermineDatabaseVersion()) &&
                    (isEIActive == true && collectClientData == true);

            // Only a real change triggers a watchdog call: true to false uninstalls, false to true
            // installs, and an unchanged value is just traced.
            if (packageCacheEventMonitorConfigured_previousValue == true && packageCacheEventMonitorConfigured_currentValue == false) {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "packageCacheEventMonitorConfigured set from true to false, uninstalling PKGC watchdog");
                WatchdogsManager.getInstance().uninstallPkgcWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, profileResult);
            } else if (packageCacheEventMonitorConfigured_previousValue == false && packageCacheEventMonitorConfigured_currentValue == true) {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "packageCacheEventMonitorConfigured set from false to true, installing PKGC watchdog");
                // The event monitor cleaning timeout is read from the instance table at install
                // time and passed to the watchdog install.
                int pkgcEvmonCleaningTimeout = instanceTableDAO.readIntegerParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.TIMEOUT_CLEANING_PKGC_EVMON);
                WatchdogsManager.getInstance().installPkgcWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, pkgcEvmonCleaningTimeout, profileResult);
            } else {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "packageCacheEventMonitorConfigured set from " + packageCacheEventMonitorConfigured_previousValue + " to " + packageCacheEventMonitorConfigured_currentValue +", no action with PKGC watchdogs");
            }
            //activate DYNAMIC STATEMENT CACHE only for pre-Cobra databases
            if ( isEIActive == true  && collectClientData == true && ConfigurationPreviewBuilder.isPreCobra(rsfc.privateDetermineDatabaseVersion())
                    ) {
                // For pre-Cobra databases with EI and client data on, DYNAMICSTATEMENTCACHE is
                // saved both as a yes/no flag and as the integer 1 under the same history-data
                // key.
                instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DYNAMICSTATEMENTCACHE, true);
                instanceTableDAO.saveIntegerParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DYNAMICSTATEMENTCACHE, 1);
            } else {
                // Every other case saves only the yes/no flag as false; the integer value under
                // that key is left as it was.
                instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.HistoryDataTableSetting.DYNAMICSTATEMENTCACHE, false);
            }
        }

        // TxtTracker
        boolean collectServerTxtData = rsConfiguration.getExtendedInsightProfile().isTransactionDataCollectionEnabled();

        // On z/OS configurations, EI with server transaction data is rejected before the
        // transaction flag is saved. The EI, client-data, tracker and PKGC changes above have
        // already been issued by then.
        if (rsConfiguration instanceof IZOSPluginFeatureConfiguration) {
            if (isEIActive  && collectServerTxtData) {
                throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1149E_RSCON_TXT_DATA_COLLECTION_NOT_SUPPORTED_ON_ZOS);
            }
        }

        // The requested transaction-data flag is saved whether or not the TXTTRACKER handling
        // below runs.
        instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_SERVER_TRANSACTION_DATA, collectServerTxtData);
        // TXTTRACKER and the UOW watchdogs are left alone when the feature is not the RS feature
        // (compared without version) or the database is pre-9.5. Because || short-circuits, the
        // cast to RSFeatureConfiguration is evaluated only once the feature has matched
        // RS_FEATURE.
        if (!rsConfiguration.getFeature().equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE)
                || (ConfigurationPreviewBuilder.isDb2VersionPre95(((RSFeatureConfiguration) rsConfiguration).privateDetermineDatabaseVersion()))) { //no action if rs target db is pre-9.5

            // no action
        } else {
            // The tracker is on only when EI is active and transaction data is requested. The old
            // value is read before saving, so the transition test can compare the two.
            boolean newTxtTrackerFlag = isEIActive && collectServerTxtData;
            boolean oldTxtTrackerFlag = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.TXTTRACKER);
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.TXTTRACKER, newTxtTrackerFlag);
            //Disabling UOW watchdog too
            if (oldTxtTrackerFlag == true && newTxtTrackerFlag == false) {
                // Turning the tracker off uninstalls the UOW watchdog and then its HADR
                // counterpart. An exception from the first call means the second is not attempted.
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "TXTRACKER set from true to false, uninstalling UOW watchdog");
                WatchdogsManager.getInstance().uninstallUowWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, profileResult);
                WatchdogsManager.getInstance().uninstallUowForHadrWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, profileResult);
            } else if (oldTxtTrackerFlag == false && newTxtTrackerFlag == true) {
                // Turning it on reads the UOW cleaning timeout once and installs both the UOW and
                // the HADR UOW watchdog with that same timeout.
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "TXTRACKER set from false to true, installing UOW watchdog__");
                int uowEvmonCleaningTimeout = instanceTableDAO.readIntegerParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.TIMEOUT_CLEANING_UOW_EVMON);
                WatchdogsManager.getInstance().installUowWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password, legacyInstanceID, uowEvmonCleaningTimeout, profileResult);
                WatchdogsManager.getInstance().installUowForHadrWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password, legacyInstanceID, uowEvmonCleaningTimeout, profileResult);
            } else {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "TXTRACKER set from " + oldTxtTrackerFlag + " to " + newTxtTrackerFlag + ", no action with UOW watchdogs");
            }
        }

        // StmtMetTracker

        boolean collectServerStmtData = rsConfiguration.getExtendedInsightProfile().isStatementDataCollectionEnabled();
        // Server statement data needs client data while EI is active. EI on, client off, statement
        // on throws here; with EI off the same flags pass and are saved as requested.
        if (isEIActive && !collectClientData && collectServerStmtData) {
            throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1153E_RSCON_SERVER_STMT_COLLECTION_WITH_NO_CLIENT_DATA);
        }

        // The requested flag is stored as given, while STMTMETTRACKER below is on only when EI is
        // active as well.
        instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_SERVER_STATEMENT_DATA, collectServerStmtData);
        if (isEIActive && collectServerStmtData) {
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.STMTMETTRACKER, true);
        } else {
            instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.STMTMETTRACKER, false);
        }

        // StmtMetTracker Additionnal settings (Tablespace / Pctdeactivate)

        String stmtMetTrackTablespace = rsConfiguration.getExtendedInsightProfile().getStmtMetTablespace();
        // The percentage is an Integer and may be null; it is saved as given with no range check
        // in this method.
        Integer stmtMetTrackPctDeactivate= rsConfiguration.getExtendedInsightProfile().getStmtMetPctDeactivate();

        // These two settings go to the global table keyed by legacy instance and database ID, not
        // to the instance schema.
        globalTableDAO.saveStringParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.PACKCACHE_EVMON_TABLESPACE, stmtMetTrackTablespace);

        globalTableDAO.saveIntegerParameterIfDifferent(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.PACKCACHE_EVMON_PCTDEACTIVATE, stmtMetTrackPctDeactivate);

        // All four mask saves share one try block. An IllegalAccessException from any of them ends
        // the block, so the masks after it are not saved in this call, and the method goes on to
        // the masking flag.
        try {
            instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_ACCOUNTING_INFORMATION_MASK, getMaskString(rsConfiguration.getExtendedInsightProfile().getClientAccountingInformationMask()));
            instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_APPLICATION_NAME_MASK, getMaskString(rsConfiguration.getExtendedInsightProfile().getClientApplicationNameMask()));
            instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_HOST_NAME_MASK, getMaskString(rsConfiguration.getExtendedInsightProfile().getClientHostNameMask()));
            instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_USER_MASK, getMaskString(rsConfiguration.getExtendedInsightProfile().getClientUserMask()));
        } catch (IllegalAccessException e) {
            //Swallow
        }
        // stmtMetTracker client info masking
        boolean useClientInfoFieldMasking = rsConfiguration.getExtendedInsightProfile().isUseClientInfoFieldMasking();
        // The masking on/off flag is saved outside the try, so it is written even when a mask
        // conversion failed.
        instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_USE_CLIENT_INFO_FIELD_MASKING, useClientInfoFieldMasking);

    }

    /**
     * Fills an existing mask object from its stored text; it is the reverse of getMaskString. Null
     * or empty text, or text matching none of the three forms, leaves the mask unchanged. The
     * checks run in order, and only the MASKED prefix form carries an index and offset.
     */
    private void parseMask(String maskString, IInfoFieldMask mask) {
        if (maskString == null || maskString.equals("")) {
            return;
        }

        if (maskString.equals(IInfoFieldMask.MaskType.UNMASKED.toString())) {
            mask.setMaskingType(IInfoFieldMask.MaskType.UNMASKED);
        }

        if (maskString.equals(IInfoFieldMask.MaskType.RESTRICTED.toString())) {
            mask.setMaskingType(IInfoFieldMask.MaskType.RESTRICTED);
        }

        if (maskString.startsWith(IInfoFieldMask.MaskType.MASKED.toString())) {
            mask.setMaskingType(IInfoFieldMask.MaskType.MASKED);
            // The index is taken between the first "[" and the first ";", and the offset between
            // that ";" and the first "]". Text such as "MASKED[1;3]" yields 1 and 3. Missing
            // brackets or non-numeric parts make substring or Integer.valueOf throw a runtime
            // exception.
            int maskIndex =  Integer.valueOf(maskString.substring(maskString.indexOf("[")+1, maskString.indexOf(";")));
            int offset   =  Integer.valueOf(maskString.substring(maskString.indexOf(";")+1, maskString.indexOf("]")));

            // The stored index is one-based, so subtracting 1 gives back the zero-based index:
            // "MASKED[1;3]" becomes index 0 and offset 3.
            mask.setMaskingIndex(maskIndex-1);
            mask.setOffset(offset);
        }
    }

    /**
     * Loads the stored base settings into the configuration's profile: EI and collection flags,
     * the CMX monitor port, the packcache tablespace and percentage, the four masks and the
     * masking flag. Derived flags such as CMXMONITOR, STMTTRACKER, TXTTRACKER and STMTMETTRACKER
     * are not read back; only the requested values are.
     */
    private void readBaseConfigurationInto(
            IMonitoringFeatureConfiguration configuration,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableReader globalTableReader,
            InstanceTableReader instanceTableReader)
            throws RSConfigException, PerformanceRepositoryDAOException {
        RSAPIFeatureConfigurationCommon rsConfiguration = (RSAPIFeatureConfigurationCommon) configuration;

        //EIActive
        boolean isEIActive = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EXTENDED_INSIGHT_PROFILE);
        rsConfiguration.getExtendedInsightProfile().setActive(isEIActive);

        String repoVersion = RSUtilities.getRepositoryDatabaseServiceLevel(connection);
        repoVersion = repoVersion.substring(0, repoVersion.lastIndexOf("."));
        int repoVersionInt = Integer.valueOf(repoVersion.replace(".", ""));

        //CMX Monitor port
        int cmxPort = -1;
        // The port is read only when the repository level is below 4110; otherwise the profile
        // gets -1.
        if (repoVersionInt < 4110) {
            cmxPort = instanceTableReader.readIntegerParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.CMXMONITORPORT);
        }
        rsConfiguration.getExtendedInsightProfile().setCMXMonitorPort(cmxPort);

        //Client Data collection
        boolean collectClientData = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_CLIENT_DATA);
        rsConfiguration.getExtendedInsightProfile().setClientDataCollectionEnabled(collectClientData);

        //TxtMetTracker
        boolean collectServerTxtData = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_SERVER_TRANSACTION_DATA);
        rsConfiguration.getExtendedInsightProfile().setTransactionDataCollectionEnabled(collectServerTxtData);

        //StmtMetTracker
        boolean collectServerStmtData = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_SERVER_STATEMENT_DATA);
        rsConfiguration.getExtendedInsightProfile().setStatementDataCollectionEnabled(collectServerStmtData);

        //StmtMetTracker Additionnal settings (Tablespace / Pctdeactivate)
        String stmtMetTrackerTablespace = globalTableReader.readStringParameter(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.PACKCACHE_EVMON_TABLESPACE);
        // The tablespace is passed through as read, null included.
        rsConfiguration.getExtendedInsightProfile().setStmtMetTablespace(stmtMetTrackerTablespace);

        Integer stmtMetTrackerPctDeactivate = globalTableReader.readIntegerParameter(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.PACKCACHE_EVMON_PCTDEACTIVATE);
        // The percentage is likewise passed through as read and may be null.
        rsConfiguration.getExtendedInsightProfile().setStmtMetPctDeactivate(stmtMetTrackerPctDeactivate);

        // StmtTracker client info masking
        String maskString =  instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_ACCOUNTING_INFORMATION_MASK);
        // parseMask changes the mask object the profile already holds. An empty or missing stored
        // mask keeps whatever that object held before this call.
        parseMask(maskString, rsConfiguration.getExtendedInsightProfile().getClientAccountingInformationMask());

        maskString =  instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_APPLICATION_NAME_MASK);
        parseMask(maskString, rsConfiguration.getExtendedInsightProfile().getClientApplicationNameMask());

        maskString =  instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_HOST_NAME_MASK);
        parseMask(maskString, rsConfiguration.getExtendedInsightProfile().getClientHostNameMask());

        maskString =  instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_CLIENT_USER_MASK);
        parseMask(maskString, rsConfiguration.getExtendedInsightProfile().getClientUserMask());

        // stmtMetTrackerTracker client info masking
        boolean useClientInfoFieldMasking = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_USE_CLIENT_INFO_FIELD_MASKING);
        rsConfiguration.getExtendedInsightProfile().setUseClientInfoFieldMasking(useClientInfoFieldMasking);
    }

    /**
     * Saves the logical lookup flag first, then validates the name before saving it. A failed
     * check therefore leaves the new flag stored but the name unchanged.
     */
    private void applyClientConfiguration(
            IMonitoringFeatureConfiguration monitoringFC,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableDAO globalTableDAO,
            InstanceTableDAO instanceTableDAO,
            LegacyPeServerServices legacyPeServerServices) throws RSConfigException, PerformanceRepositoryDAOException {
        RSAPIFeatureConfigurationCommon configuration = (RSAPIFeatureConfigurationCommon) monitoringFC;

        boolean useLogicalLookupOnly = configuration.getExtendedInsightProfile().isUseLogicalNameOnly();
        instanceTableDAO.saveYesNoParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_USE_LOGICAL_LOOKUP_ONLY, useLogicalLookupOnly);

        String logicalLookupName = configuration.getExtendedInsightProfile().getLogicalLookupName();
        // With the flag on, a null or empty name is rejected with IllegalArgumentException rather
        // than RSConfigException. For example, flag true and name "" throws here.
        if (useLogicalLookupOnly &&  (logicalLookupName == null || logicalLookupName.equals("")) ) {
            throw new IllegalArgumentException("Incorrect logical lookup name. Please specify correct logical lookup name.");
        }

        // Any non-null name, including an empty one when the flag is off, is checked for use by
        // another entry for this legacy instance. A name already taken raises CDPMA1155E with that
        // name.
        if (logicalLookupName != null) {
            boolean isLookupNameUsed =  LegacyDatabaseTools.isLogicalLookupNameAlreadyUsed(logicalLookupName, connection, instanceTableDAO, legacyInstanceID);
            if (isLookupNameUsed) {
                throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1155E_RSCON_LOGICAL_LOOKUP_NAME_ALREADY_USED, logicalLookupName);
            }
        }
        // A null name skips the check above and is saved as null.
        instanceTableDAO.saveStringParameterIfDifferent(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_LOGICAL_LOOKUP_NAME, logicalLookupName);
    }

    /**
     * Reads back the two values applyClientConfiguration saves, the logical lookup flag and name,
     * into the profile.
     */
    private void readClientConfigurationInto(
            IMonitoringFeatureConfiguration monitoringFC,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableReader globalTableReader,
            InstanceTableReader instanceTableReader) throws PerformanceRepositoryDAOException {
        RSAPIFeatureConfigurationCommon configuration = (RSAPIFeatureConfigurationCommon) monitoringFC;

        boolean isUseLogicalLookup = instanceTableReader.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_USE_LOGICAL_LOOKUP_ONLY);
        configuration.getExtendedInsightProfile().setUseLogicalNameOnly(isUseLogicalLookup);

        String logicalLookupName = instanceTableReader.readStringParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_LOGICAL_LOOKUP_NAME);
        configuration.getExtendedInsightProfile().setLogicalLookupName(logicalLookupName);
    }

    /**
     * Saves the transaction event monitor tablespace first, then validates and saves the
     * deactivation percentage. If WorkersCommons.validatePctDeactivate throws, the tablespace is
     * already saved and the percentage is not.
     */
    private void applyServerConfiguration(
            IMonitoringFeatureConfiguration monitoringFC,
            IManagedDatabase managedDatabase,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableDAO globalTableDAO,
            InstanceTableDAO instanceTableDAO,
            LegacyPeServerServices legacyPeServerServices) throws PerformanceRepositoryDAOException, RSConfigException {
        RSAPIFeatureConfigurationCommon configuration = (RSAPIFeatureConfigurationCommon) monitoringFC;

        String txtEvmonTablespace_newValue = configuration.getExtendedInsightProfile().getTxtEvmonTablespace();

        globalTableDAO.saveStringParameterIfDifferent(connection,
                legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.TXT_EVMON_TABLESPACE, txtEvmonTablespace_newValue);

        Integer txtEvmonPctDeactivate_newValue = configuration.getExtendedInsightProfile().getTxtEvmonPctDeactivate();
        // The percentage is validated before it is saved; the tablespace value above gets no check
        // in this method.
        WorkersCommons.validatePctDeactivate(txtEvmonPctDeactivate_newValue);
        globalTableDAO.saveIntegerParameterIfDifferent(connection,
                legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.TXT_EVMON_PCTDEACTIVATE, txtEvmonPctDeactivate_newValue);
    }

    /**
     * Reads the transaction event monitor tablespace and percentage back from the global table.
     * Both branches of each if end with the stored value in the profile, null included.
     */
    private void readServerConfigurationInto(
            IMonitoringFeatureConfiguration monitoringFC,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableReader globalTableReader,
            InstanceTableReader instanceTableReader) throws PerformanceRepositoryDAOException {
        RSAPIFeatureConfigurationCommon configuration = (RSAPIFeatureConfigurationCommon) monitoringFC;

        String txtEvmonTablespace = globalTableReader.readStringParameter(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.TXT_EVMON_TABLESPACE);
        if(txtEvmonTablespace !=null) {
            configuration.getExtendedInsightProfile().setTxtEvmonTablespace(txtEvmonTablespace);
        } else {
            configuration.getExtendedInsightProfile().setTxtEvmonTablespace(null);
        }

        Integer txtEvmonPctDeactivate = globalTableReader.readIntegerParameter(connection, legacyInstanceID, legacyDatabaseID, GlobalTableReader.DbMonCfgTableSetting.TXT_EVMON_PCTDEACTIVATE);
        if(txtEvmonPctDeactivate != null) {
            configuration.getExtendedInsightProfile().setTxtEvmonPctDeactivate(txtEvmonPctDeactivate);
        } else {
            configuration.getExtendedInsightProfile().setTxtEvmonPctDeactivate(null);
        }
    }

    /**
     * Runs the base, client and server steps in that order on the same connection. An exception
     * from any step skips the later ones, so the client and server settings are saved only after
     * the base step succeeded. Only the base step receives profileResult, for its watchdog calls.
     */
    public void applyConfiguration(
            T configuration, IManagedDatabase managedDatabase,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableDAO globalTableDAO,
            InstanceTableDAO instanceTableDAO,
            LegacyPeServerServices instanceMonitoringRestarter,
            final BasicProfileServiceResult profileResult) throws RSConfigException, PerformanceRepositoryDAOException {
        applyBaseConfiguration(configuration, managedDatabase, legacyInstanceID, legacyDatabaseID, connection, databaseInfo, globalTableDAO, instanceTableDAO, instanceMonitoringRestarter, profileResult);
        applyClientConfiguration(configuration, legacyInstanceID, legacyDatabaseID, connection, databaseInfo, globalTableDAO, instanceTableDAO, instanceMonitoringRestarter);
        applyServerConfiguration(configuration, managedDatabase, legacyInstanceID, legacyDatabaseID, connection, databaseInfo, globalTableDAO, instanceTableDAO, instanceMonitoringRestarter);
    }

    /**
     * Uninstalls the watchdogs that the stored flags say are active: the two UOW watchdogs when
     * TXTTRACKER is set, and the PKGC watchdog when its condition holds for an
     * RSFeatureConfiguration. Errors are handed to WorkersCommons.swallowCDPMA1151EorThrowIfOther.
     * The stored parameters themselves are not changed here.
     */
    public void deleteConfiguration(T configuration, IManagedDatabase managedDatabase, int legacyInstanceID, int legacyDatabaseID, Connection connection, LegacyDatabaseTools.Database databaseInfo, GlobalTableDAO globalTableDAO, InstanceTableDAO instanceTableDAO) throws RSConfigException, PerformanceRepositoryDAOException {
        // uninstall watchdogs

        final boolean txtTrackerFlag = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.TXTTRACKER);

        // The password is looked up in the same way as in applyBaseConfiguration and stays null
        // when no row matches; the DAO is closed in finally.
        InstancesViewDAO dao = new InstancesViewDAO();
        String password = null;
        try {
            String whereClause = InstancesViewDAO.COLUMN_NAMES.I_INSTANCE_ID.toString() + "=?";
            dao.readViewWithFilter(connection, whereClause, new Object[]{legacyInstanceID}, new int[]{1});
            if (dao.nextEntry()) {
                password = dao.getPassword();
            }
        } finally {
            dao.close();
        }

        if(txtTrackerFlag) {
            // The uninstall results go into a fresh result object that is not passed back to the
            // caller.
            BasicProfileServiceResult resultToBeIgnored = new BasicProfileServiceResult();
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "TXTRACKER flag is ON, uninstalling UOW watchdog");

            // Each uninstall has its own try, so a CDPMA1151E from the first one is swallowed
            // without skipping the HADR uninstall.
            try {
                WatchdogsManager.getInstance().uninstallUowWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, resultToBeIgnored);
            } catch (RSConfigException rse) {
                // Swallow CDPMA1151E, rethrow anything else
                WorkersCommons.swallowCDPMA1151EorThrowIfOther(rse);
            }
            try {
                WatchdogsManager.getInstance().uninstallUowForHadrWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, resultToBeIgnored);
            } catch (RSConfigException rse) {
                // Swallow CDPMA1151E, rethrow anything else
                WorkersCommons.swallowCDPMA1151EorThrowIfOther(rse);
            }
        } else {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "TXTRACKER flag is OFF, skip uninstalling UOW watchdog");
        }

        if(configuration instanceof RSFeatureConfiguration) {
            RSFeatureConfiguration rsfc = (RSFeatureConfiguration) configuration;

            // The PKGC condition is rebuilt from the stored EI and client-data flags, not from the
            // configuration passed in, using the same not-pre-Cobra and both-flags-on rule as
            // applyBaseConfiguration.
            final boolean isEIActive_currentValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EXTENDED_INSIGHT_PROFILE);
            final boolean collectClientData_currentValue = instanceTableDAO.readYesNoParameter(connection, databaseInfo.instanceSchema, InstanceTableReader.ParameterTableSetting.EI_COLLECT_CLIENT_DATA);
            final boolean isPreCobra = ConfigurationPreviewBuilder.isPreCobra(rsfc.privateDetermineDatabaseVersion());

            final boolean packageCacheEventMonitorConfigured_currentValue = ! isPreCobra &&
                    isEIActive_currentValue && collectClientData_currentValue;

            // Only when that condition is true is the PKGC watchdog uninstalled; otherwise a trace
            // records the skip.
            if( packageCacheEventMonitorConfigured_currentValue ) {
                BasicProfileServiceResult resultToBeIgnored = new BasicProfileServiceResult();
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "PkgcEvmon working condition is ON, uninstalling PKGC watchdog. " +
                        "packageCacheEventMonitorConfigured_currentValue=" + packageCacheEventMonitorConfigured_currentValue
                        + ", isEIActive_currentValue=" + isEIActive_currentValue
                        + ", collectClientData_currentValue=" + collectClientData_currentValue
                        + ", isPreCobra=" + isPreCobra
                        );

                try {
                    WatchdogsManager.getInstance().uninstallPkgcWatchdog(managedDatabase.getConnectionName(), configuration.getUserID(), password,  legacyInstanceID, resultToBeIgnored);
                } catch (RSConfigException rse) {
                    // Swallow CDPMA1151E, rethrow anything else
                    WorkersCommons.swallowCDPMA1151EorThrowIfOther(rse);
                }
            } else {
                tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "PkgcEvmon working condition is OFF, skip uninstalling PKGC watchdog");
            }
        }
    }

    public void initialize(T configuration, Connection connection) {
        //No initialization required for that one
    }

    /**
     * Fills the given configuration in place by running the base, client and server reads in the
     * same order as applyConfiguration. An exception from one read skips the later ones and leaves
     * the configuration partly filled.
     */
    public void readConfigurationInto(
            T configuration,
            final int legacyInstanceID, final int legacyDatabaseID,
            Connection connection,
            LegacyDatabaseTools.Database databaseInfo,
            GlobalTableReader globalTableReader,
            InstanceTableReader instanceTableReader,
            String connectionName
            ) throws RSConfigException, PerformanceRepositoryDAOException {
        readBaseConfigurationInto(configuration, legacyInstanceID, legacyDatabaseID, connection, databaseInfo, globalTableReader, instanceTableReader);
        readClientConfigurationInto(configuration, legacyInstanceID, legacyDatabaseID, connection, databaseInfo, globalTableReader,instanceTableReader);
        readServerConfigurationInto(configuration, legacyInstanceID, legacyDatabaseID, connection, databaseInfo, globalTableReader,instanceTableReader);
    }
}
