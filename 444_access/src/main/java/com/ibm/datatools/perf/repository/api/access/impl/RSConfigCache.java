package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.LegacySubsystemPool;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.datatools.perf.repository.util.RSApiUtilities;
import com.ibm.db2pm.common.pdb.PDBUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.services.misc.PerformancePrinter;
import com.ibm.db2pm.services.model.Subsystem;
import com.ibm.db2pm.services.model.partitionsets.Partition;
import com.ibm.db2pm.services.model.partitionsets.PartitionManager;
import com.ibm.db2pm.services.model.partitionsets.PartitionModel;
import com.ibm.db2pm.services.model.partitionsets.exceptions.PartitionSetsModelException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * This class buffers configuration attributes of managed source systems. Hence, if a subsequent call
 * requires such information, less database requests have to be send.
 */
public class RSConfigCache {
    
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        "5724-Y94\n" + //$NON-NLS-1$
        " Copyright IBM Corp. 2009 All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
        "IBM Corp."; //$NON-NLS-1$
    
    /** Performance printer */
    private static final PerformancePrinter PERF_PRINT = new PerformancePrinter( 2, RSConfigCache.class );
    private static final RsApiTracer TRACER = RsApiTracer.getTracer(RSConfigCache.class);

    /** Mapping a database ID to a partition ID to a partition. */
    private Map<Integer, Map<Integer, IPartition>> databasePartitionMap = new HashMap<Integer, Map<Integer,IPartition>>();

    /** Mapping a database ID to an instance ID. */
    private Map<Integer, Integer> dbaseInstanceMap = new HashMap<Integer, Integer>();
    /**
     * Only databases for which RsAccessUtils.isRsManagedDatabase holds are kept when all are
     * loaded; loadSingleDatabase adds other ids only until all are loaded.
     */
    private final Map<Integer, IManagedDatabase> loadedDatabaseMap = new HashMap<Integer, IManagedDatabase>();
    /**
     * Time zones are cached separately and clearCache does not empty this map, so a cached zone
     * survives a cache clear.
     */
    private final Map<Integer, TimeZone> databaseTimeZoneMap = new HashMap<Integer, TimeZone>();
    private boolean allDatabasesLoaded = false;

    /**
     * Clear the contents of this cache, i.e., remove all information about
     * database partitions, etc.
     */
    public synchronized void clearCache() {
        // Resetting the flag forces the next getAllDatabases call to reload from the profile
        // service.
        allDatabasesLoaded = false;
        databasePartitionMap.clear();
        dbaseInstanceMap.clear();
        loadedDatabaseMap.clear();
    }

    /**
     * Returns a collection of all databases managed by the repository.
     * @return a set of database ids
     * @throws RSAccessException in case of an error.
     */
    public synchronized Set<Integer> getAllDatabases() throws RSAccessException {
        if ( !allDatabasesLoaded ) {
            loadAllDatabases();
        }
        // A copy of the key set of the internal map is returned, so later loads or a clear do not
        // show through to the caller.
        return new HashSet<Integer>( loadedDatabaseMap.keySet() );
    }

    private void loadAllDatabases() throws RSAccessException {
        try {
            // The map is cleared before the reload, so single-loaded databases outside the managed
            // set drop out.
            loadedDatabaseMap.clear();
            List<IManagedDatabase> databases = getProfileService().retrieveManagedDatabases();
            Iterator<IManagedDatabase> iter = databases.iterator();
            while( iter.hasNext() ) {
                IManagedDatabase db = iter.next();
                if( RsAccessUtils.isRsManagedDatabase(db) ) {
                    loadedDatabaseMap.put( Integer.valueOf( db.getUniqueID() ), db );
                }
            }
            // Set only after the whole list was read; on an exception the flag stays false and the
            // next call retries.
            allDatabasesLoaded = true;
        } catch( RSApiException e ) {
            throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASES );
        } catch( ProfileBaseException e ) {
            throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASES );
        }
    }

    /**
     * Synchronized on the cache, so callers such as getManagedDatabase and getTimeZone reach the
     * shared map under the cache lock.
     */
    private synchronized IManagedDatabase loadSingleDatabase( int databaseId ) throws RSAccessException {
        IManagedDatabase database = loadedDatabaseMap.get( Integer.valueOf( databaseId ) );
        if( database == null ) {
            try {
                database = RsAccessUtils.getProfileService().retrieveManagedDatabase( databaseId );
                if( database == null ) {
                    // A null result from the profile service counts as failure, so this method
                    // never returns null.
                    throw new RSAccessException( Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASE,
                                                 Integer.toString( databaseId ) );
                }
            } catch( ProfileBaseException e ) {
                throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASE,
                                             Integer.toString( databaseId ) );
            }
            // Once all databases are loaded, an id missing from the map is not RS managed and is
            // not cached, so it does not show up in getAllDatabases.
            if( !allDatabasesLoaded ) {
                loadedDatabaseMap.put( Integer.valueOf( databaseId ), database );
            }
        }
        return database;
    }

    /**
     * Returns the IManagedDatabase for a given database id.
     * @param databaseId The id of the database.
     * @return an IManagedDatabase instance.
     * @throws RSAccessException in case of an error.
     */
    public IManagedDatabase getManagedDatabase( int databaseId ) throws RSAccessException {
        return loadSingleDatabase( databaseId );
    }

    /**
     * Returns the IRSFeatureConfiguration for a given database id.
     * @param databaseId The id of the database.
     * @return an IRSFeatureConfiguration instance.
     * @throws RSAccessException in case of an error.
     */
    public IRSFeatureConfiguration getRSFeatureConfiguration( int databaseId ) throws RSAccessException {
        IRSFeatureConfiguration rfc = null;
        IManagedDatabase imdb = getManagedDatabase(databaseId);
        // imdb is never null here because loadSingleDatabase throws instead, so rfc is null only
        // when the profile service returns null.
        if (imdb != null) {
            try {
                rfc = (IRSFeatureConfiguration) getProfileService().retrieveFeatureConfiguration(
                        new Feature(IRSFeatureConfiguration.class, null), imdb.getUniqueID());
            } catch (ProfileBaseException pbe) {
                throw new RSAccessException(pbe, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASE, Integer
                        .toString(databaseId));
            }
        }
        return rfc;
    }
    
    /**
   	 * Returns the inflight monitoring type for a given database id.
   	 * @param databaseId The id of the database.
   	 * @return an InflightMonitoringType instance.
   	 * @throws RSAccessException in case of an error.
   	 */
    public InflightMonitoringType getDatabaseMonitoringType(int databaseId) throws RSAccessException {

    	// A valid system property overrides the type of the feature configuration
    	String type = System.getProperties().getProperty("INFLIGHT_MONITORING_TYPE"); //$NON-NLS-1$
		// An empty property is treated like an absent one and the feature configuration decides.
		if (type != null && type.length() > 0) {
			try {
				// The value must match an enum constant name exactly, including case; anything
				// else falls through to the feature configuration.
				InflightMonitoringType monitoringType = InflightMonitoringType.valueOf(type);
				return monitoringType;
			} catch (Exception e) {
				// unknown type, fall back to the feature configuration
			}
		}

    	IRSFeatureConfiguration rfc = getRSFeatureConfiguration(databaseId);
        if (rfc == null) {
            throw new IllegalArgumentException("Unable to load RSFeatureConfiguration for monitored database with id " //$NON-NLS-1$
                    + databaseId);
        } 
    	return rfc.getInflightMonitoringType();
    }

    private static IBasicProfileService getProfileService() {
        return RsAccessUtils.getProfileService();
    }

    /**
     * Returns the partition that corresponds to the given integer id.
     * 
     * @param partitionId the partition id to search for
     * @param databaseId the database id of the partition
     * @return the partition
     * @throws RSAccessException in case of an error.
     */
    public IPartition getPartition( Integer partitionId, Integer databaseId ) throws RSAccessException {
        // -2 and -1 are reserved ids mapped to the global and local partitions without touching
        // the database.
        if( partitionId.intValue() == -2 ) {
            return Partition.GLOBAL;
        }
        if( partitionId.intValue() == -1 ) {
            return Partition.LOCAL;
        }
        // ensure that the translation map is loaded
        Map<Integer, IPartition> partMap = getDatabasePartitionMap( databaseId );
        // Returns null for an id that is neither a model partition nor a cluster caching facility.
        return partMap.get( partitionId );
    }

    /**
     * Builds up a map containing all partition constants for a given database id.
     * @param databaseId the id of the database
     * @return the map from partition id to partition
     * @throws RSAccessException in case of an error.
     */
    private synchronized Map<Integer, IPartition> getDatabasePartitionMap( int databaseId ) throws RSAccessException {
        Map<Integer, IPartition> partMap = databasePartitionMap.get( Integer.valueOf( databaseId ) );
        if( partMap == null ) {
            // build the map we need
            partMap = new HashMap<Integer, IPartition>();
            // The map is registered only after it is filled, so if loading throws, no empty or
            // partial map stays cached and later calls retry.
            
            try {
                // Load the partitions from the model.
                Subsystem subsystem = getSubsystem( Integer.valueOf( databaseId ) );
                PartitionManager partMgr = PartitionManager.getInstance();
                // The partition model is loaded for the subsystem of the database's instance
                // before the partitions are read.
                partMgr.loadModel( subsystem, true );
                PartitionModel pmodel = partMgr.getModel( subsystem );
                Partition[] parts = pmodel.getPartitions( true );
                for( int i = 0; i < parts.length; i++ ) {
                    Partition partition = parts[i];
                    partMap.put( partition.getId(), partition );
                }
                
                // Load the cluster caching facilities from the feature configuration.
                IRSFeatureConfiguration fc = getRSFeatureConfiguration(databaseId);
                if (fc == null) {
                    throw new IllegalArgumentException("Unable to load RSFeatureConfiguration for monitored database with id " //$NON-NLS-1$
                            + databaseId);
                }
                IPartition[] ccf = fc.getAllClusterCachingFacilities();
                for( int i = 0; i < ccf.length; i++ ) {
                    IPartition partition = ccf[i];
                    // Cluster caching facilities share the id space with partitions; an equal id
                    // overwrites the partition put above.
                    partMap.put( partition.getId(), partition );
                }
                databasePartitionMap.put( Integer.valueOf( databaseId ), partMap );
                
            } catch( PartitionSetsModelException e ) {
                throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_PARTITIONS );
            }
        }
        return partMap;
    }

    /**
     * Returns the database name that corresponds to the given database ID.
     * 
     * @param databaseId Integer
     * @return the database name for the given database ID
     * @throws RSAccessException in case of an error.
     */
    public String getDatabaseName( Integer databaseId ) throws RSAccessException {
        IManagedDatabase database = loadSingleDatabase( databaseId.intValue() );
        return database.getDatabaseName();
    }

    /**
     * Returns the Subsystem for a given database.
     * 
     * @param databaseId the database ID
     * @return the Subsystem
     * @throws RSAccessException in case of an error.
     */
    public Subsystem getSubsystem( Integer databaseId ) throws RSAccessException {
        Subsystem subsystem = null;
        // Throws rather than returning null when the instance id cannot be found.
        int instanceId = getDatabaseInstanceId( databaseId ).intValue();
        subsystem = LegacySubsystemPool.getInstance().getSubsystem( instanceId, RsAccessUtils.getDataSource() );
        return subsystem;
    }

    /**
     * Returns the instance ID corresponding to the given database ID.
     * A hash map is used to buffer results.
     * 
     * @param databaseId the database ID
     * @return the instance ID
     * @throws RSAccessException in case of an error.
     */
    public synchronized Integer getDatabaseInstanceId( Integer databaseId ) throws RSAccessException {
        // The cache is keyed by the Integer value, so equal boxed ids hit the same entry.
        Integer instanceId = dbaseInstanceMap.get( databaseId );
        Connection conn = null;
        if( instanceId == null ) {
            // We haven't buffered the requested information yet.
            String perfId = "getDatabaseInstanceId" + System.currentTimeMillis(); //$NON-NLS-1$
            PERF_PRINT.setStartPoint( perfId );
            try {
                conn = RsAccessUtils.getConnection();
                instanceId = PDBUtilities.getInstanceIdForDatabaseId( databaseId.intValue(), conn );
            } catch( SQLException e ) {
                throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASE,
                                             databaseId.toString() );
            } catch( RSAccessException e ) {
                throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASE,
                                             databaseId.toString() );
            } finally {
                // The connection is closed on every path, also when the lookup throws.
                JDBCUtilities.closeSQLObjectSafely( conn );
                PERF_PRINT.setEndPoint( perfId );
            }
            // A missing mapping is an error and is not cached, so the next call queries again.
            if( instanceId == null ) {
                throw new RSAccessException( Activator.bundleId, RSApiMessageId.RSACC_UNABLE_LOAD_DATABASE,
                                             databaseId.toString() );
            }
            dbaseInstanceMap.put( databaseId, instanceId );
        }
        return instanceId;
    }

    /**
     * Returns the database schema name for a given database.
     * 
     * @param databaseId the database ID
     * @return the schema name
     * @throws RSAccessException in case of an error.
     */
    public String getSchemaName( Integer databaseId ) throws RSAccessException {
        Integer instanceId = getDatabaseInstanceId( databaseId );
        // The schema name is derived from the instance id, e.g. instance 3 gives "DB2PM_3".
        return "DB2PM_" + instanceId; //$NON-NLS-1$
    }

    /**
     * Returns all databases that are requested by the given filter.
     * 
     * @param filter the metric filter object
     * @return the set of database IDs that are requested by the given filter, the set may include invalid database IDs                                 
     * @throws RSAccessException in case of an error. 
     */
    public synchronized Set<Integer> getRequestedDatabases( MetricFilter filter ) throws RSAccessException {
        boolean noFilterSet = false;
        boolean instanceFilterSet = false;
        if( filter == null ) {
            noFilterSet = true;
        } else {
            // An empty database filter counts as no filter, so all managed databases are returned
            // unless an instance term is set.
            if( filter.getDatabaseFilterTerms().size() == 0 ) {
                noFilterSet = true;
            }
            instanceFilterSet = filter.getDatabaseInstanceFilterTerm() != null;
        }
        Set<Integer> requestedDatabases;
        // An instance filter term wins over database terms; its value is put into the result set
        // unchanged.
        if( instanceFilterSet && filter != null ) {
            requestedDatabases = new HashSet<Integer>();
            requestedDatabases.add( filter.getDatabaseInstanceFilterTerm() );
        } else if( noFilterSet ) {
            requestedDatabases = getAllDatabases();
        } else {
            if( filter != null ) {
                // The filter's own set is returned as given; each id is loaded to check it exists,
                // which throws for an unknown id.
                requestedDatabases = filter.getDatabaseFilterTerms();
                Iterator<Integer> idIter = requestedDatabases.iterator();
                while( idIter.hasNext() ) {
                    Integer dbId = idIter.next();
                    loadSingleDatabase( dbId.intValue() );
                }
            } else {
                // Should never happen.
                throw new IllegalArgumentException( "noFilterSet is false although filter is null." ); //$NON-NLS-1$
            }
        }
        return requestedDatabases;
    }

    /**
     * @param databaseId the id of the database
     * @return the time zone.
     * @throws RSAccessException in case of an error.
     */
    public synchronized TimeZone getTimeZone(Integer databaseId ) throws RSAccessException {
        TimeZone timeZone = null;
        try {
            // Synchronized like the other cached lookups, since it reads and writes a shared map.
            timeZone = databaseTimeZoneMap.get( databaseId );
            if( timeZone == null ) {
                IManagedDatabase db = loadSingleDatabase( databaseId.intValue() );
                if( db == null ) {
                    throw new RSAccessException( Activator.bundleId, RSApiMessageId.RSACC_TIMEZONE_UNABLE_TO_RETRIEVE, databaseId );
                }
                String timeZoneId = db.getTimeZoneID();
                // An invalid id is rejected before TimeZone.getTimeZone, which would otherwise
                // quietly fall back to GMT.
                if( !RSApiUtilities.isTimeZoneIdValid( timeZoneId ) ) {
                    TRACER.trace( IRsApiTracer.TraceLevel.ERROR, "Incorrect TimeZone ID <" + timeZoneId +
                            "> in managed database with id <" + databaseId + ">." );
                    throw new RSAccessException( Activator.bundleId, RSApiMessageId.RSACC_TIMEZONE_UNABLE_TO_RETRIEVE, databaseId );
                }
                timeZone = TimeZone.getTimeZone( timeZoneId );
                databaseTimeZoneMap.put( databaseId, timeZone );
            }
            return timeZone;
        } catch( ProfileBaseException e ) {
            throw new RSAccessException( e, Activator.bundleId, RSApiMessageId.RSACC_TIMEZONE_UNABLE_TO_RETRIEVE, databaseId );
        }
    }
    
    /**
     * Get the default non-data-partitioned Partition ID
     * Check if the database is default non-data-partitioned by checking if there is only one partition
     * @param databaseId the id of the database
     * @return the default non-data-partitioned Partition ID
     * @throws RSAccessException in case of an error. 
     */
    public Integer getDefaultNonDPFPartitionId(Integer databaseId) throws RSAccessException {
    	// A database with a single real partition yields that id; with zero or more than one real
    	// partition the result is null.
    	Map<Integer, IPartition> partMap = getDatabasePartitionMap( databaseId );
        Integer id = null;
    	if (partMap != null) {
    		Iterator<Integer> partIdIterator = partMap.keySet().iterator();
    		//There are GLOBAL and LOCAL partitions in addition to real partition
    		int total = 0;
    		while (partIdIterator.hasNext()) {
    			Integer partId = partIdIterator.next();
    			IPartition part = partMap.get(partId);
    			// Global and local entries are skipped so that only real partitions are counted.
    			if (!part.isGlobal() && !part.isLocal()) {
    				total ++;
    				id = partId;
    				if (total > 1) { //Not default non-data-partitioned partition
    					id = null;
    					break;
    				}
    			}
    		}
    	}
    	return id;
    }
}
