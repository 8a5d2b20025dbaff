package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon.LifecycleState;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons.CallableWithConnection;
import com.ibm.datatools.perf.repository.api.config.impl.nonrs.NonRSConfigurableSupport;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginSerializableRepresentative;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginSerializableRepresentative;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools.Database;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabasesSynchronization;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyMonitoringEnablement;
import com.ibm.datatools.perf.repository.api.config.impl.rs.MonitoringSwitchesHandler;
import com.ibm.datatools.perf.repository.api.config.impl.rs.RSFCSerializableRepresentative;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.PipelineManager;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.GeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.IProgressMonitor;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.services.misc.PerformancePrinter;

import java.sql.Connection;
import java.sql.Timestamp;

import org.osgi.framework.ServiceReference;

/**
 * When storing, it is needed to combine together:
 * <ul>
 * <li>{@link IManagedDatabase}
 * <li>{@link IFeatureConfiguration}, but only when it is a {@link RSAPIFeatureConfigurationCommon} and it is RS
 * </ul>
 */
public class RsfcAndMdbSaving
{
	private final LegacyMonitoringEnablement legacyMonitoringEnablement;
	private final RSProfileServiceInner rsProfileServiceInner;
	private final NonRSConfigurableSupport nonRSConfigurableSupport;
	
	/** Pipeline processor object */
	private final PipelineManager rsfcPipelineProcessor;

	/** handler of monitoring switches */
	private final MonitoringSwitchesHandler switchesHandler;
	
	/** tracer */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(RsfcAndMdbSaving.class);
	/**
	 * Shared by all instances. Each method pairs setStartPoint with setEndPoint in a finally
	 * block, so the timing is closed even when an exception is thrown.
	 */
	private static PerformancePrinter performancePrinter = new PerformancePrinter(
            2, RsfcAndMdbSaving.class);

	public RsfcAndMdbSaving()
	{		
        // initialize all parts of the API
        legacyMonitoringEnablement = new LegacyMonitoringEnablement();
        rsProfileServiceInner = new RSProfileServiceInner();
        nonRSConfigurableSupport = new NonRSConfigurableSupport();
		
	    // the pipeline instance used for applying configurations
	    rsfcPipelineProcessor = PipelineManager.getInstance();		
		
        switchesHandler = new MonitoringSwitchesHandler();
	}

	/**
	 * Saves or updates the supplied {@link IManagedDatabase}.
	 * <p>
	 * This method should be used for initial store as well as making changes when monitoring is either enabled or disabled.
	 * <p>
	 * For adding new profiles, calling this method alone is not sufficient and corresponding call to {@link #saveFeatureConfiguration(IFeatureConfiguration, int, BasicProfileServiceResult)}
	 * for any {@link IFeatureConfiguration} is necessary.
	 * 
	 * @param md The {@link IManagedDatabase} to be saved, either with {@link Integer#MIN_VALUE} as not yet registered unique id or with actual unique id value
	 * @param progressMonitor Progress monitor
	 * @throws ProfileBaseException
	 */
	public void saveManagedDatabase(final IManagedDatabase md, final IProgressMonitor progressMonitor)
			throws ProfileBaseException
	{
	      performancePrinter.setStartPoint("saveManagedDatabase");
        try {
        	SqlCommons.callWithinTransaction(new CallableWithConnection<Byte>()
        	{
        		@Override
        		public Byte call(Connection connection) throws ProfileBaseException {
        	    	    // Read before the MDB is saved, so the checks below compare against the
        	    	    // state before this call.
        	    	    LegacyDatabaseTools.Database legacyDatabaseTableEntry = LegacyDatabaseTools.retrieveDatabaseForProfileId(connection, md.getUniqueID());
        	    	    if (legacyDatabaseTableEntry != null) {
        	    	    	    // the database already exists in the legacy table, so validate its authentication type
        	    	    	    RSAPIFeatureConfigurationCommon.validateAuthenticationType(md);
        	    	    }
        	    	    
        	    	    IManagedDatabase currentMDB = null;
        	    	    // Integer.MIN_VALUE marks a profile that is not registered yet. Only
        	    	    // registered profiles are compared with their stored version.
        	    	    if (md.getUniqueID() != Integer.MIN_VALUE) {
            	    	    	// it is update, so do additional things
            	            currentMDB = rsProfileServiceInner.retrieveManagedDatabase(connection, md.getUniqueID(), false);
            	
            	    	    	// For zOS: do not allow to change the location via direct use of saveManagedDatabase API call
            	            if (currentMDB.getDatabaseType() == DatabaseType.DB2_zOS && !currentMDB.getLocation().equals(md.getLocation())) {
            	    	    	    // A z/OS location may not be changed through this call. The
            	    	    	    // whole transaction is abandoned before anything is saved.
            	    	    	    throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1144E_RSCON_CANNOT_CHANGE_LOCATION);
            	            }
        	    	    }
        	    	
        	    	    // Saved before the legacy tables are adjusted, all in the same transaction
        	    	    // callback. A failure in the legacy updates therefore surfaces from the
        	    	    // same call.
        	    	    rsProfileServiceInner.saveManagedDatabase(connection, md, progressMonitor);
        	    	    
        	    	    if (currentMDB != null) {
        	    	    	    // Host, port and database name are mirrored into legacy tables
        	    	    	    // only for DB2 LUW profiles that already have a legacy entry.
        	    	    	    if (legacyDatabaseTableEntry != null && md.getDatabaseType() == DatabaseType.DB2_LUW) {
	        	    	    	hostNameAndDatabaseNameOptionalChanging(connection, currentMDB, md, new BasicProfileServiceResult(), legacyDatabaseTableEntry);
        	    	    	}
    
        	    	    	// A changed database name requires a restart of the legacy instance. A
        	    	    	// null new name never triggers it.
        	    	    	if (legacyDatabaseTableEntry != null && md.getDatabaseName() != null && !md.getDatabaseName().equals(currentMDB.getDatabaseName())) {
        	    	    		// in this case, it is needed to restart DB instance
        	    	    	    legacyMonitoringEnablement.restartDbInstance(legacyDatabaseTableEntry.instanceID, connection, new BasicProfileServiceResult());
        	    	    	}
        	    	    }
             	    	    
        	    	    return null;
        		}
        	});
        } finally {
            performancePrinter.setEndPoint("saveManagedDatabase");
        }		
	}

	/**
	 * Saves or updates the provided {@link IFeatureConfiguration} , which is associated with specific {@link IManagedDatabase}.
	 * <p>
	 * This method can be used for initial storing of {@link IFeatureConfiguration}.
	 * <p>
	 * As a particular {@link IManagedDatabase} should be specified, then it is possible to store even {@link RSFeatureConfiguration}.
	 * 
	 * @param featureConfiguration the {@link IFeatureConfiguration} to be saved - could be also non-RS one
	 * @param databaseID the ID of {@link IManagedDatabase} to which the {@link IFeatureConfiguration} is to be attached
	 * @param profileResult this result may be passed via various parts in order to provide better diagnostic of what happens during storing
	 * @throws ProfileBaseException
	 */
	public void saveFeatureConfiguration(final IFeatureConfiguration featureConfiguration, final int databaseID, BasicProfileServiceResult profileResult)
			throws ProfileBaseException
	{
		performancePrinter.setStartPoint("saveFeatureConfiguration");
			try {
				// RS and plugin configurations go through saveRSFC, with its concurrency check and
				// rollback, and no progress monitor is passed. All other configurations are saved
				// in one transaction by NonRSConfigurableSupport.
				if (featureConfiguration instanceof RSAPIFeatureConfigurationCommon) {
					RSAPIFeatureConfigurationCommon rsAPIFeatureConfiguration = (RSAPIFeatureConfigurationCommon)featureConfiguration;
					// it is forbidden to move saved RS FC to different database
					if (rsAPIFeatureConfiguration.getLifecycleState() == LifecycleState.STORED_FULLY_INITIALIZED
							&& rsAPIFeatureConfiguration.getManagedDatabaseID() != databaseID) {
						// A stored configuration stays bound to its database. The same check is
						// repeated in savingRsfcPipelineRelatedActivities against the database
						// actually retrieved.
						throw new IllegalArgumentException("RSFeatureConfiguration is already attached to different connection");
					}
	
		    		saveRSFC(databaseID, (IMonitoringFeatureConfiguration)rsAPIFeatureConfiguration, null, profileResult);
				} else {
	            	SqlCommons.callWithinTransaction(new CallableWithConnection<Byte>() {
	            		@Override
	            		public Byte call(Connection connection) throws ProfileBaseException {
	            			nonRSConfigurableSupport.saveFeatureConfiguration(connection, featureConfiguration, databaseID);
	            			
	            			return null;
	            		}
	            		
	            	});
				}
	    	} finally {
	    		performancePrinter.setEndPoint("saveFeatureConfiguration");
	    	}	
	}
	
	/**
	 * Performs concurrency check for supplied {@link RSAPIFeatureConfigurationCommon}.
	 * <p>
	 * The check is done only for FCs which are already stored; for others, e.g. initial storing of just created FC,
	 * nothing is checked.
	 * 
	 * @param rsApiFeatureConfiguration {@link RSAPIFeatureConfigurationCommon}, either {@link RSFeatureConfiguration} or other
	 * @param databaseID ID of {@link IManagedDatabase} to which the FC is supposed to be attached
	 * @throws ProfileBaseException
	 */
	private void checkConcurrentUpdate(final RSAPIFeatureConfigurationCommon rsApiFeatureConfiguration, final int databaseID) throws ProfileBaseException {
		performancePrinter.setStartPoint("checkConcurrentUpdate");
		try {
	    	SqlCommons.callWithoutTransaction(new CallableWithConnection<Byte>() {
				@Override
				public Byte call(Connection connection) throws RSConfigException {
	    			// Only stored configurations are checked. A newly created one has no
	    			// modification timestamp to compare yet.
	    			if (rsApiFeatureConfiguration.getLifecycleState() != LifecycleState.STORED_FULLY_INITIALIZED) {
	    				return null;
	    			}
	    			
					Timestamp ts = GeneralAttributesWorker.getCurrentModificationTstForRSFC(connection, databaseID, rsApiFeatureConfiguration.getFeature());
					// A stored configuration without a modification timestamp is treated as
					// changed by someone else. Any value of the system property ol.turn_off
					// downgrades this to a trace message.
					if (ts == null || !ts.equals(rsApiFeatureConfiguration.getModificationTimestamp())) {		    				
						// no modification tst exists for a stored FC, or it differs from the copy's one: throw exception unless the "ol.turn_off" property is set
						if (System.getProperty("ol.turn_off") == null) {
							throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1110E_RSCON_CONCURRENT_UPDATE);
						} else {
							tracer.trace(TraceLevel.DEBUG, "Possibly concurrent update occurred");
						}
					}

	    			return null;				
				}
			});
		} finally {
			performancePrinter.setEndPoint("checkConcurrentUpdate");
		}
	}
	
	private Database retrieveLegacyDatabaseAttachedToMDB(final int databaseID) throws ProfileBaseException {
		performancePrinter.setStartPoint("retrieveLegacyDatabaseAttachedToMDB");
		try {
	    	return SqlCommons.callWithoutTransaction(new CallableWithConnection<LegacyDatabaseTools.Database>() {
				@Override
				public Database call(Connection connection) throws RSConfigException {
					return LegacyDatabaseTools.retrieveDatabaseForProfileId(connection, databaseID);
				}
			});
		} finally {
			performancePrinter.setEndPoint("retrieveLegacyDatabaseAttachedToMDB");
		}
	}
	
	private void runPipeline(final IManagedDatabase managedDatabase, final RSAPIFeatureConfigurationCommon rsApiFeatureConfiguration,
			IProgressMonitor progressMonitor, final BasicProfileServiceResult profileResult) throws ProfileBaseException {
    	SqlCommons.callWithinTransaction(new CallableWithConnection<Byte>() {
    		@Override
    		public Byte call(Connection connection) throws ProfileBaseException {
    	        savingRsfcPipelineRelatedActivities(connection, (IMonitoringFeatureConfiguration)rsApiFeatureConfiguration,
    	        		managedDatabase, profileResult);
    	        
    			return null;
    		}
    	});		
	}
	
	/**
	 * Enables the legacy DB instance when monitoring is active and updates the modification timestamp
	 * of the feature configuration.
	 * @param profileResult 
	 * @throws ProfileBaseException 
	 */
	private void restartMonitoringAndUpdateRSFCModifTimestamp(final RSAPIFeatureConfigurationCommon rsApiFeatureConfiguration, final int databaseID, 
			final IManagedDatabase managedDatabase, final BasicProfileServiceResult profileResult) throws ProfileBaseException {
		performancePrinter.setStartPoint("restartMonitoringAndUpdateRSFCModifTimestamp");
		try {
	    	SqlCommons.callWithoutTransaction(new CallableWithConnection<Byte>() {
				@Override
				public Byte call(Connection connection) throws RSConfigException {
		    		// Enabling happens only after the pipeline data is saved, so the restarted
		    		// instance uses the new settings at once.
		    		boolean isStartRequired = rsApiFeatureConfiguration.isMonitoringActive();
		    		
		    		// it has to be done after saving pipeline data so that it can be immediately used
		    		if (isStartRequired) {
		        		LegacyDatabaseTools.Database db = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, databaseID);
		    			legacyMonitoringEnablement.disableOrEnableDbInstanceUncoditionally(db.instanceID, connection, false, profileResult);
		    		}
		    		
		    		// managedDatabase may be null when retrieving it failed during rollback
		    		int profileID = managedDatabase != null ? managedDatabase.getUniqueID() : databaseID;
		    		// managedDatabase is null when it could not be read before a rollback. The ID
		    		// passed in is then used instead.
		    		Timestamp ts = GeneralAttributesWorker.getCurrentModificationTstForRSFC(connection, profileID, rsApiFeatureConfiguration.getFeature());
		    		// Without a stored timestamp, the configuration keeps its previous one.
		    		if (ts != null) {
		    			rsApiFeatureConfiguration.setModificationTimestamp(ts);
		    		}

					return null;
				}
			});
		} finally {
			performancePrinter.setEndPoint("restartMonitoringAndUpdateRSFCModifTimestamp");
		}
	}	
	
	/**
	 * The main method being responsible for saving RS FC. It performs rollback on failure.
	 * 
	 * @param databaseID
	 * @param monitoringFeatureConfiguration
	 * @param progressMonitor
	 * @param profileResult 
	 * @throws ProfileBaseException
	 */
	private void saveRSFC(final int databaseID, final IMonitoringFeatureConfiguration monitoringFeatureConfiguration,
			IProgressMonitor progressMonitor, BasicProfileServiceResult profileResult) throws ProfileBaseException {
		performancePrinter.setStartPoint("saveRSFC");
		
	    // Only the common RS API base class carries the lifecycle state and monitoring flags used
	    // below.
	    if (!(monitoringFeatureConfiguration instanceof RSAPIFeatureConfigurationCommon)) {
	    	throw new IllegalArgumentException("Unsupported object type. Only RSFeatureConfiguration and PluginFeatureConfiguration are accepted.");
	    }			
    	
	    final RSAPIFeatureConfigurationCommon rsApiFeatureConfiguration = (RSAPIFeatureConfigurationCommon)monitoringFeatureConfiguration;
	    // Captured before saving, so rollback can restore the value the caller asked for.
	    boolean isMonitoringActive = rsApiFeatureConfiguration.isMonitoringActive();
	    
	    // Stays null if retrieving the database fails.
	    // restartMonitoringAndUpdateRSFCModifTimestamp then falls back to databaseID.
	    IManagedDatabase managedDatabase = null;
		try {
			// part that is not run within transaction
			checkConcurrentUpdate(rsApiFeatureConfiguration, databaseID);
			
			LegacyDatabaseTools.Database legacyDatabaseTableEntry = retrieveLegacyDatabaseAttachedToMDB(databaseID);
			// True when the profile has no row in the legacy DATABASES table yet, or when a newly
			// created RS feature configuration is being saved. It is computed once, before any
			// change, so the rollback below still knows which case applied after a failure.
			final boolean isRsfcBeingStoredFirstTime = (legacyDatabaseTableEntry == null) ||
					(rsApiFeatureConfiguration.getLifecycleState() == LifecycleState.CREATED_NOT_STORED &&	
							rsApiFeatureConfiguration.getFeature().equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE));

	    	try {
		    	// This preparation runs without a transaction and the pipeline later runs in a
		    	// separate one. A later failure therefore does not undo the instance preparation
		    	// or the stop done here. The catch blocks below undo them by hand.
		    	managedDatabase = SqlCommons.callWithoutTransaction(new CallableWithConnection<IManagedDatabase>() {
		    		@Override
		    		public IManagedDatabase call(Connection connection) throws ProfileBaseException {
    	                // get the passed database by its ID
    	                // Because part of MDB is stored not as a part of it, the MDB cache entry is invalidated
    	        		// before reading MDB again, so that no stale data is provided
		    			ManagedDatabaseCache.getInstance().invalidateManagedDatabase(databaseID);
    	        		// Read after the cache invalidation, so the constraint checks below see
    	        		// current data rather than a cached copy.
    	        		IManagedDatabase myManagedDatabase = rsProfileServiceInner.retrieveManagedDatabase(connection, databaseID);
    	        		// run-time checks
    	        		if (myManagedDatabase == null) {
    	        			throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1104E_RSCON_FC_CONSTRAINT_DATABASE_NULL);
    	        		}
    	        		
    	        		RSFeatureConfiguration.validateAuthenticationType(myManagedDatabase);
    	        		    	        		
    	        		// perform checks of RS constraints
    	        		rsApiFeatureConfiguration.checkRSConstraints(myManagedDatabase, connection, rsProfileServiceInner);
    	        		
    	        		// A first-time store creates the legacy database and instance entries that
    	        		// the pipeline later reads through
    	        		// retrieveDatabaseForSurelyExisitingProfileId.
    	        		if (isRsfcBeingStoredFirstTime) {
    	    	    	        	tracer.trace(TraceLevel.DEBUG, "Database with given profileID=" + databaseID + " does not exist in legacy DATABASES table, so preparation of new instance is triggered");
    	        			legacyMonitoringEnablement.addDatabaseAndInstanceAndPrepareIt(connection, myManagedDatabase, 
    	        					(IMonitoringFeatureConfiguration)rsApiFeatureConfiguration, profileResult);
    	        		} else {
    	        			// The profile already has a legacy entry. Only a fully stored
    	        			// configuration may be updated here; any other state is rejected as a
    	        			// second RS configuration on the same database.
    	        			if (rsApiFeatureConfiguration.getLifecycleState() == LifecycleState.STORED_FULLY_INITIALIZED) {
        	        				// FC exists, so it is an update operation
        	        				// stop the instance if restart is needed or if monitoring is to be disabled
        	        			boolean isStopRequired = rsApiFeatureConfiguration.isRestartRequired() || !rsApiFeatureConfiguration.isMonitoringActive();
        	        		
        	                		tracer.trace(TraceLevel.DEBUG, "isStopRequired=" + isStopRequired + 
        	                				" because rsFeatureConfiguration.isRestartRequired()=" + rsApiFeatureConfiguration.isRestartRequired() +
        	                				", and rsFeatureConfiguration.isMonitoringActive()=" + rsApiFeatureConfiguration.isMonitoringActive());
        	    	    	        		
        	        			// The instance is left stopped here.
        	        			// restartMonitoringAndUpdateRSFCModifTimestamp starts it again
        	        			// after the pipeline, but only when monitoring is active.
        	        			if (isStopRequired) {
        	        				// shutdown DB instance and leave it in this state
        	        				LegacyDatabaseTools.Database db = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, databaseID);
        	        				// The flag true shuts the instance down. The restart path
        	        				// passes false to bring it back.
        	        				legacyMonitoringEnablement.disableOrEnableDbInstanceUncoditionally(db.instanceID, connection, true, profileResult);
        	        			}    		    			
    	        			} else {
    	        				// the MDB already has an RS FC attached, but this FC is not the stored one
    	        				throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1132E_RSCON_MDB_HAS_ALREADY_RSFC_ATTACHED);
    	        			}
    	        		}
    	        		
    	        		return myManagedDatabase;
		    		}
		    	});
		    	
		        // Set before the pipeline runs, so the result carries the database even if the
		        // pipeline fails.
		        profileResult.setDatabase(managedDatabase);
		        
		        // The pipeline runs in its own transaction. A failure there leaves the preparation
		        // above in place until the catch block rolls it back.
		        runPipeline(managedDatabase, rsApiFeatureConfiguration, progressMonitor, profileResult);
	    	} catch (ProfileBaseException e) {
	    		tracer.trace(TraceLevel.ERROR, "Calling optionalRollbackByDroppingInstanceAndRestoringRemoteAlias() before rethrowing exception=", e);
	    		// The legacy instance is dropped only for a first-time store of a configuration
	    		// that is still CREATED_NOT_STORED. An update never drops it. The legacy cache
	    		// synchronization inside the rollback runs in both cases.
	    		optionalRollbackByDroppingInstanceAndRestoringRemoteAlias(
	    				isRsfcBeingStoredFirstTime && rsApiFeatureConfiguration.getLifecycleState() == LifecycleState.CREATED_NOT_STORED,
	    				databaseID, profileResult);
	    		// Only an update of a configuration whose monitoring was active gets this. The
	    		// stop above may have left the instance shut down, so monitoring is turned back on
	    		// to return to the earlier state.
	    		if (isMonitoringActive && !isRsfcBeingStoredFirstTime) {
		    		// in this case rollback is done to previous state, so when monitoring was disabled, but FC was active,
		    		// it is needed to restore previous state
	    			rsApiFeatureConfiguration.setMonitoringActive(isMonitoringActive);
	    			
	    			restartMonitoringAndUpdateRSFCModifTimestamp(rsApiFeatureConfiguration, databaseID, managedDatabase, profileResult);
	    		}	    		
	    		throw e;
	    	} catch (RuntimeException e) {
	    		//the function of following actions is to return the database state to its original state 
	    		//before starting saving  			
	    		optionalRollbackByDroppingInstanceAndRestoringRemoteAlias(
	    				isRsfcBeingStoredFirstTime && rsApiFeatureConfiguration.getLifecycleState() == LifecycleState.CREATED_NOT_STORED,
	    				databaseID, profileResult);
	    		if (isMonitoringActive && !isRsfcBeingStoredFirstTime) {
		    		// in this case rollback is done to previous state, so when monitoring was disabled, but FC was active,
		    		// it is needed to restore previous state
	    			rsApiFeatureConfiguration.setMonitoringActive(isMonitoringActive);
	    			restartMonitoringAndUpdateRSFCModifTimestamp(rsApiFeatureConfiguration, databaseID, managedDatabase, profileResult);
	    		}	    		
	    		// Runtime failures go through the same rollback as ProfileBaseException. They are
	    		// rethrown wrapped in a new RuntimeException, so callers see the original as its
	    		// cause.
	    		throw new RuntimeException(e);
	    	}

	    	// This is reached only after the pipeline succeeded. On failure the restart flag stays
	    	// set, so the next save stops the instance again.
	    	rsApiFeatureConfiguration.clearRestartRequiredFlag();    	

	    	// once all succeeded, this operation takes last stage of this global operation by
	    	// reinitializing monitoring of profile and 
	    	// update modification timestamp, which refers to RSFC, in this instance
	    	restartMonitoringAndUpdateRSFCModifTimestamp(rsApiFeatureConfiguration, databaseID, managedDatabase, profileResult);

	    } finally {
	    	performancePrinter.setEndPoint("saveRSFC");
	    }    		
	}
	
	/**
	 * Host name, port and database name can be optionally changed when saving MDB. Here it is processed technically.
	 * No additional verification is done.
	 * 
	 * @param connection
	 * @param currentMDB existing MDB, the one which we would like to change
	 * @param mdbToBeSaved the one used for saving changes into existing MDB
	 * @param profileResult single entry point for result of operation
	 * @param legacyDatabaseTableEntry 
	 * @throws RSConfigException
	 */
	private void hostNameAndDatabaseNameOptionalChanging(Connection connection, IManagedDatabase currentMDB, IManagedDatabase mdbToBeSaved, BasicProfileServiceResult profileResult, LegacyDatabaseTools.Database legacyDatabaseTableEntry) throws RSConfigException {
		performancePrinter.setStartPoint("hostNameAndDatabaseNameOptionalChanging");
		try {
		       // hostName and port values are in fact kept in legacy tables
		    if (!currentMDB.getHostName().equals(mdbToBeSaved.getHostName()) || currentMDB.getPort() != mdbToBeSaved.getPort()) {
		    	legacyMonitoringEnablement.setBasicInstanceParams(connection, mdbToBeSaved.getHostName(), mdbToBeSaved.getPort(), legacyDatabaseTableEntry.instanceID, profileResult);
		    }
	
	    	// The legacy DATABASES row is located through its local alias and instance ID to
	    	// rename it.
	    	if (currentMDB.getDatabaseType() == DatabaseType.DB2_LUW && !currentMDB.getDatabaseName().equals(mdbToBeSaved.getDatabaseName())) {
	    		// in case of DB name change it is needed to change it in legacy DATABASES
	    		legacyMonitoringEnablement.changeDBName(connection, mdbToBeSaved.getDatabaseName(), legacyDatabaseTableEntry.localDatabaseAlias, legacyDatabaseTableEntry.instanceID, profileResult);
	    	}
		} finally {
			performancePrinter.setEndPoint("hostNameAndDatabaseNameOptionalChanging");
		}
	}

	/**
	 * This operation is performed in case of failure during saving RSFC.
	 * 
	 * @param isRsfcBeingStoredFirstTime
	 * @param databaseID
	 * @param profileResult
	 * @throws ProfileBaseException
	 */
	private void optionalRollbackByDroppingInstanceAndRestoringRemoteAlias(final boolean isRsfcBeingStoredFirstTime, final int databaseID, final BasicProfileServiceResult profileResult) throws ProfileBaseException {
		
		// This runs without a transaction, so the drop stands even if the synchronization
		// afterwards fails.
		SqlCommons.callWithoutTransaction(new CallableWithConnection<Byte>() {
			
			@Override
			public Byte call(Connection connection) throws ProfileBaseException {
    			tracer.trace(TraceLevel.DEBUG, "Legacy instance for profileId=" + databaseID + " is going to be deleted as a part of rollback");
	    		
				if (isRsfcBeingStoredFirstTime) {
	        		// The last argument, false, is passed on unchanged to
	        		// dropDatabaseFromLegacyPeServer.
	        		legacyMonitoringEnablement.dropDatabaseFromLegacyPeServer(connection, databaseID, profileResult, false);
				}

				return null;
			}
		});
		
        // in order to make synchronization with all cached data (sessions, instances) it is called
        LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
	}		
	
	/**
	 * This method stores the FC, calls pipeline to store data and sets appropriate models
     *
	 * @param connection
	 * @param monitoringFeatureConfiguration
	 * @param managedDatabase
	 * @param result
	 * @throws ProfileBaseException 
	 */
	private void savingRsfcPipelineRelatedActivities(Connection connection, IMonitoringFeatureConfiguration monitoringFeatureConfiguration,
			IManagedDatabase managedDatabase, BasicProfileServiceResult result) throws ProfileBaseException {
		performancePrinter.setStartPoint("savingRsfcPipelineRelatedActivities");
		try {
	        // Repeats the type guard of saveRSFC because this method receives the interface type.
	        if (!(monitoringFeatureConfiguration instanceof RSAPIFeatureConfigurationCommon)) {
	        	throw new IllegalArgumentException("Unsupported object type. Only RSFeatureConfiguration and PluginFeatureConfiguration are accepted.");
	        }			
	    	
	    	RSAPIFeatureConfigurationCommon rsAPIFeatureConfiguration = (RSAPIFeatureConfigurationCommon)monitoringFeatureConfiguration;
	    	
	        if (tracer.levelmatches(TraceLevel.DEBUG)) { tracer.trace(TraceLevel.DEBUG, "saving FC.."); }
	        
			// it is forbidden to move saved RS FC to different database
			if (rsAPIFeatureConfiguration.getLifecycleState() == LifecycleState.STORED_FULLY_INITIALIZED
					&& rsAPIFeatureConfiguration.getManagedDatabaseID() != managedDatabase.getUniqueID()) {
				throw new IllegalArgumentException("RSFeatureConfiguration is already attached to different connection");
			}
	    	
            // The basic profile service must be registered. If it is not, saving is aborted with a
            // NullPointerException inside the transaction.
            ServiceReference basicProfileServiceReference = Activator.bundleContext.getServiceReference(IBasicProfileService.class.getName());
            if (basicProfileServiceReference == null) {
            	throw new NullPointerException("basicProfileServiceReference is null");
            }
            if (tracer.levelmatches(TraceLevel.DEBUG)) { tracer.trace(TraceLevel.DEBUG, "Saving FC in legacy tables"); }

            // The legacy entry must exist by now: either saveRSFC created it, or it was found
            // there earlier.
            Database legacyDatabase = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, managedDatabase.getUniqueID());
    	    
            if (tracer.levelmatches(TraceLevel.DEBUG)) { tracer.trace(TraceLevel.DEBUG, "saving FC in FEATURE_CONFIGURATIONS table"); }
            // this is done always, also for modification
            if (rsAPIFeatureConfiguration instanceof RSFeatureConfiguration) {
            	nonRSConfigurableSupport.saveFeatureConfiguration(connection, RSFCSerializableRepresentative.getInstance(), managedDatabase.getUniqueID()); 
            } else if (rsAPIFeatureConfiguration instanceof OraclePluginFeatureConfiguration) {
            	nonRSConfigurableSupport.saveFeatureConfiguration(connection, new OraclePluginSerializableRepresentative(), managedDatabase.getUniqueID());
			} else if (rsAPIFeatureConfiguration instanceof ZOSPluginFeatureConfiguration) {
            	nonRSConfigurableSupport.saveFeatureConfiguration(connection, new ZOSPluginSerializableRepresentative(), managedDatabase.getUniqueID());
            }
                        
            // setting some values to rsAPIFeatureConfiguration is done
            rsAPIFeatureConfiguration.setManagedDatabase(managedDatabase);
            rsAPIFeatureConfiguration.setManagedDatabaseID(managedDatabase.getUniqueID());
            
            // run RS and plugins common processing in the pipeline
            if (tracer.levelmatches(TraceLevel.DEBUG)) { tracer.trace(TraceLevel.DEBUG, "new trace: running pipeline"); }
            // Instance ID, database ID and the legacy entry all come from the same legacy row.
            rsfcPipelineProcessor.applyConfiguration((IMonitoringFeatureConfiguration)rsAPIFeatureConfiguration, managedDatabase,
                    legacyDatabase.instanceID, legacyDatabase.databaseID, connection, legacyDatabase, result);
            // at this point data has been stored

            if (tracer.levelmatches(TraceLevel.DEBUG)) { tracer.trace(TraceLevel.DEBUG, "new trace: finishing saving"); }
            
            // this triggering occurs only for RS FC
            try {
		        // Monitoring switches apply only to the RS feature, compared without version.
		        // Their failure becomes a warning, so the saved configuration and pipeline data
		        // are kept.
		        if (rsAPIFeatureConfiguration.getFeature().equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE)) {
		        	switchesHandler.triggerMonitoringProfilesSwitches(connection, (RSFeatureConfiguration)rsAPIFeatureConfiguration, legacyDatabase.instanceID, legacyDatabase.instanceSchema);
		        }
            } catch (RSConfigException e) {
            	// failure of switching monitoring switches does not prevent saving the FC, it is reported as warning
        		result.addWarning(e);
            }
		} finally {
			performancePrinter.setEndPoint("savingRsfcPipelineRelatedActivities");
		}
	}
	
}
