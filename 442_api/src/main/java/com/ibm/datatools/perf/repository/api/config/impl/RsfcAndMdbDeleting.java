/*
 * Deletes a managed database, or one feature configuration of it, from the repository, and treats
 * the RS, z/OS plugin and Oracle plugin monitoring features differently from all other features.
 * deleteManagedDatabase loads the database in a transaction and runs deleteRSFC. That helper
 * switches off monitoring profiles, deletes the pipeline configuration, drops the database from
 * the legacy PE server and removes the monitoring feature's configuration. deleteManagedDatabase
 * then drops the database from the legacy PE server again if it is still there, and finally
 * deletes the managed database itself in a transaction. deleteFeatureConfiguration sends
 * monitoring features to the same helper and every other feature to NonRSConfigurableSupport.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.nonrs.NonRSConfigurableSupport;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyMonitoringEnablement;
import com.ibm.datatools.perf.repository.api.config.impl.rs.MonitoringSwitchesHandler;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.PipelineManager;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.IProgressMonitor;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;
import java.util.List;

public class RsfcAndMdbDeleting {
    /**
     * Used by deleteRSFC to drop the database from the legacy PE server; deleteManagedDatabase
     * builds its own separate instance for its second drop.
     */
    private final LegacyMonitoringEnablement legacyMonitoringEnablement = new LegacyMonitoringEnablement();
    private final MonitoringSwitchesHandler switchesHandler = new MonitoringSwitchesHandler();
    private final RSProfileServiceInner rsProfileServiceInner = new RSProfileServiceInner();
    /**
     * Obtained through getInstance rather than constructed, unlike the other helpers; deleteRSFC
     * uses it to remove the monitoring configuration for the legacy instance and database IDs.
     */
    private final PipelineManager rsfcPipelineProcessor = PipelineManager.getInstance();
    private final NonRSConfigurableSupport nonRSConfigurableSupport = new NonRSConfigurableSupport(); 
    
    
    /**
     * Shared by all instances; deleteRSFC writes an ERROR trace when a configuration cannot be
     * read and a DEBUG trace before the legacy drop.
     */
    private static final RsApiTracer tracer = RsApiTracer.getTracer(RsfcAndMdbDeleting.class);
    
    /**
     * Delete all the configuration of a database and all the database
     * @param databaseID - id of the database in the repository
     * @param progressMonitor - (Local system) progress monitor is used to update the progress
     *            of the deletion
     * @param result - used to return warnings if there is any
     * @return true we could completely successfully delete the managed database
     * @throws ProfileBaseException
     */
    public boolean deleteManagedDatabase(final int databaseID,
            final IProgressMonitor progressMonitor,
            final BasicProfileServiceResult result) throws ProfileBaseException {
        
        // retrieve the managed database and delete its monitoring configuration
        final IManagedDatabase mnDb = SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<IManagedDatabase>() {
            // The database is read first, in its own transaction, because every later step needs
            // its unique ID; a failure here throws before anything is deleted.
            public IManagedDatabase call(java.sql.Connection connection) throws ProfileBaseException {
                return rsProfileServiceInner.retrieveManagedDatabase(connection, databaseID);
            }
        });
                
        // The boolean returned by deleteRSFC is not used here; its warnings reach the caller
        // through result, and the deletion carries on in any case.
        deleteRSFC(mnDb, progressMonitor, result);
        
        // drop database from legacy PE server
        SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<Boolean>() {
            public Boolean call(Connection connection) throws ProfileBaseException {
                // The legacy record is looked up again on a new connection, and the drop runs only
                // if one still exists after deleteRSFC.
                LegacyDatabaseTools.Database legacyDb = 
                    LegacyDatabaseTools.retrieveDatabaseForProfileId(connection, mnDb.getUniqueID());
                if (legacyDb != null) {
                    // A fresh BasicProfileServiceResult is passed, so warnings from this second
                    // drop are not added to the caller's result.
                    new LegacyMonitoringEnablement()
                        .dropDatabaseFromLegacyPeServer( 
                                         connection, 
                                         mnDb.getUniqueID(),
                                         new BasicProfileServiceResult(),
                                         true);
                }
                // The callable always returns true, and its value is not read.
                return true;
            }
        });
        
        // The overall return value comes only from this final deletion, which runs in a
        // transaction and receives the progress monitor.
        return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<Boolean>() {
            public Boolean call(Connection connection) throws ProfileBaseException {
                return rsProfileServiceInner.deleteManagedDatabase(
                        connection, 
                        mnDb,
                        progressMonitor);
            }
        }).booleanValue();
        
    }
    

    /**
     * Removes the configuration of the FeatureConfiguration from the database
     * with, that is identified using databaseID
     * @param feature- we want to delete featureConfiguration of this feature
     * @param databaseID - we want to feature configuration form database with
     *            that ID
     * @param result - used to return warnings if there is any
     * @return - true if we could delete the feature configuration completely
     *         successfully
     * @throws ProfileBaseException
     */
    synchronized public boolean deleteFeatureConfiguration(final Feature feature,
            final int databaseID, 
            BasicProfileServiceResult result) throws ProfileBaseException {
       
        // equalsWithoutVersion lets any version of the three monitoring features match, so a
        // versioned RS feature still goes through the full legacy cleanup.
        if (feature.equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE)
            || feature.equalsWithoutVersion(ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE)
            || feature.equalsWithoutVersion(OraclePluginFeatureConfigurationFactory.PLUGIN_FEATURE)) {
        
            // The whole managed database is loaded because deleteRSFC works from it rather than
            // from the bare ID.
            final IManagedDatabase mnDb = SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<IManagedDatabase>() {
                public IManagedDatabase call(java.sql.Connection connection) throws ProfileBaseException {
                   return rsProfileServiceInner.retrieveManagedDatabase(connection, databaseID);
                }
            });
            
            // No progress monitor is available on this path, so null is passed, and deleteRSFC
            // never reads it.
            return deleteRSFC(mnDb, null, result);
        
        } else {
            // Other features need no legacy PE server cleanup, so NonRSConfigurableSupport deletes
            // their configuration directly in a single transaction.
            return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<Boolean>() {
                public Boolean call(java.sql.Connection connection) throws RSConfigException {
                    return nonRSConfigurableSupport.deleteFeatureConfiguration(connection,
                            feature, 
                            databaseID);
                }
            }).booleanValue();
        }
    }

    // API level deleting of the monitoring feature
    private boolean deleteRSFC(final IManagedDatabase managedDatabase,
            final IProgressMonitor progressMonitor,
            final BasicProfileServiceResult result) throws ProfileBaseException {
                
        // All three steps share one connection obtained without a transaction wrapper.
        return SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<Boolean>() {
            public Boolean call(java.sql.Connection connection) throws ProfileBaseException {
                // delete DB monitoring configuration
                IMonitoringFeatureConfiguration monitoringConfiguration = null;
                Feature monitoringFeature = null;        
                
                //STEP 1: Retrieve monitoring feature and its configuration
                List<Feature> features = rsProfileServiceInner.retrieveContainedFeatures(connection, managedDatabase.getUniqueID());
                // If more than one contained feature matches, the last match in list order becomes
                // monitoringFeature and is deleted in step 3.
                for (Feature feature: features) {
                    if (feature.equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE)
                        || feature.equalsWithoutVersion(ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE)
                        || feature.equalsWithoutVersion(OraclePluginFeatureConfigurationFactory.PLUGIN_FEATURE)) {   
                        
                        monitoringFeature = feature; 
                        // A failed retrieval is only traced, so monitoringConfiguration stays null
                        // and step 2 skips the switch-off and pipeline deletion.
                        try {
                            // If the configuration cannot be retrieved, the database is still
                            // dropped from the legacy PE server below.
                            monitoringConfiguration = (IMonitoringFeatureConfiguration) rsProfileServiceInner.retrieveFeatureConfiguration(
                                    connection, 
                                    feature, 
                                    managedDatabase.getUniqueID());
                        } catch (RSConfigException e) {
                            // Checking the level first avoids building the message string when
                            // ERROR tracing is off.
                            if (tracer.levelmatches(IRsApiTracer.TraceLevel.ERROR)) {
                                tracer.trace(IRsApiTracer.TraceLevel.ERROR,
                                        "Error retrieving feature configuration of database with PROFILE_ID=" + 
                                        managedDatabase.getUniqueID()+ ", monitoring instance will be dropped without unconfiguration. Details: " + 
                                        e.toString());
                            }
                        }
                    }
                }
                
                //STEP 2: Try to retrieve monitoring profile and unconfigure it
                LegacyDatabaseTools.Database legacyDatabase = 
                    LegacyDatabaseTools.retrieveDatabaseForProfileId(connection, managedDatabase.getUniqueID());
                // Legacy cleanup depends only on the PE server holding a record for this profile
                // ID; without one, only step 3 runs.
                if (legacyDatabase != null) {
                    // With no configuration there is nothing to switch off or hand to the
                    // pipeline, but the legacy drop below still runs.
                    if (monitoringConfiguration != null) {
                        try {
                            // Only RS configurations have monitoring profile switches; z/OS and
                            // Oracle plugin configurations go straight to the pipeline deletion.
                            if (monitoringConfiguration instanceof RSFeatureConfiguration) {
                                // Switch off all monitoring profiles
                                switchesHandler.setMonitoringProfilesSwitchesOff (
                                                                connection,
                                                                (RSFeatureConfiguration) monitoringConfiguration,
                                                                legacyDatabase.instanceID, 
                                                                legacyDatabase.instanceSchema, 
                                                                managedDatabase);
                            }            
                        } catch (RSConfigException e) {
                            // A failed switch-off becomes a warning instead of an exception, so
                            // the pipeline deletion and the legacy drop still go ahead.
                            result.addWarning(e);
                        }
                    
                        // The instance and database IDs come from the legacy record, so the
                        // pipeline deletion addresses the PE server's own identifiers, not the
                        // repository profile ID.
                        rsfcPipelineProcessor.deleteConfiguration(
                                monitoringConfiguration,
                                managedDatabase,
                                legacyDatabase.instanceID, 
                                legacyDatabase.databaseID,  
                                connection,
                                legacyDatabase);            
                        
                        if (tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
                            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Dropping database from legacy PEServer");
                        }
                    }
                    // Unlike the second drop in deleteManagedDatabase, this one passes the
                    // caller's result, so its warnings are reported.
                    legacyMonitoringEnablement.dropDatabaseFromLegacyPeServer( 
                            connection, 
                            managedDatabase.getUniqueID(),
                            result,
                            true);                        
                }
                
                //STEP 3: Delete monitoring feature and its configuration  
                if (monitoringFeature != null) {
                    // The helper's result is whatever NonRSConfigurableSupport reports for
                    // deleting the monitoring feature's configuration.
                    return nonRSConfigurableSupport.deleteFeatureConfiguration(connection,
                            monitoringFeature, managedDatabase.getUniqueID());
                }
                // For example, a database whose features are all non-monitoring returns false
                // here, even if the legacy drop above ran.
                return false;
            }
        }).booleanValue();
        
    }
    
}
