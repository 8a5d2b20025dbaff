package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.datatools.perf.repository.api.end2end.AttributeType;
import com.ibm.datatools.perf.repository.api.end2end.ClusteringRule;
import com.ibm.datatools.perf.repository.api.end2end.E2EFilter;
import com.ibm.datatools.perf.repository.api.end2end.E2EThreshold;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.LegacySubsystemPool;
import com.ibm.datatools.perf.repository.api.profile.AuthenticationType;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.pdb.PDBConstants;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.end2end.model.WorkloadCluster;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;
import com.ibm.db2pm.server.base.plugin.DatabaseVersion;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Contains the fields and logic shared by the feature configurations of a managed database.
 *
 * Provides help to determine the lifecycle status of the object.
 */
public abstract class RSAPIFeatureConfigurationCommon implements Serializable{

    /**
     * UID used for serialization
     */
    private static final long serialVersionUID = -7959045864979532050L;

    /**
     * Contains lifecycle states of a Feature Configuration
     */
    public enum LifecycleState {

        /**
         * instance was created but has not been stored yet
         */
        CREATED_NOT_STORED,
        /**
         * either existing from the database, or created+stored in the database
         */
        STORED_FULLY_INITIALIZED,
        /**
         * the object has been deleted and must not be used anymore
         */
        DELETED_NOT_REUSABLE;



        /**
         * Methods can call this in order to check whether a lifecycle state change is allowed.
         *
         * @param oldState
         *            - state before the transition
         * @param newState
         *            - state after the transition
         * @return - whether the state transition is allowed
         */
        public static boolean isStateTransitionLegal(LifecycleState oldState, LifecycleState newState) {
            // Only two transitions are legal: CREATED_NOT_STORED to STORED_FULLY_INITIALIZED and
            // STORED_FULLY_INITIALIZED to DELETED_NOT_REUSABLE. DELETED_NOT_REUSABLE is terminal,
            // and staying in the same state returns false here; setLifecycleState allows that case
            // before calling this.
            boolean isStateChangeOK = false;
            if(oldState == LifecycleState.CREATED_NOT_STORED) {
                if(newState == LifecycleState.STORED_FULLY_INITIALIZED) {
                    isStateChangeOK = true;
                }
            } else {
                if(oldState == LifecycleState.STORED_FULLY_INITIALIZED) {
                    if(newState == LifecycleState.DELETED_NOT_REUSABLE) {
                        isStateChangeOK = true;
                    }
                }
            }
            return isStateChangeOK;
        }
    }

    private static final RsApiTracer tracer = RsApiTracer.getTracer(RSAPIFeatureConfigurationCommon.class);


    public static final Integer DEFAULT_E2E_RETENTION_AGG_LEVEL_1_IN_MINUTES = PDBConstants.DEFAULT_E2E_RETENTION_AGG_LEVEL_1;
    /**
     * The PDBConstants values are scaled to minutes by level: 1 as is, 2 by 15, 3 by 60, 4 by
     * 60*24. For example, a level 4 value of 2 gives 2 * 1440 = 2880 minutes.
     */
    public static final Integer DEFAULT_E2E_RETENTION_AGG_LEVEL_2_IN_MINUTES = PDBConstants.DEFAULT_E2E_RETENTION_AGG_LEVEL_2 * 15;
    public static final Integer DEFAULT_E2E_RETENTION_AGG_LEVEL_3_IN_MINUTES = PDBConstants.DEFAULT_E2E_RETENTION_AGG_LEVEL_3 * 60;
    public static final Integer DEFAULT_E2E_RETENTION_AGG_LEVEL_4_IN_MINUTES = PDBConstants.DEFAULT_E2E_RETENTION_AGG_LEVEL_4 * 60 * 24;


    /**
     * represents the ID of the managed database, 0 if no database is attached
     */
    private int managedDatabaseID;


    /**
     * monitoring information, whether monitoring is currently enabled
     */
    private boolean isMonitoringEnabled = false;

    /**
     * represents the schema name for persistent objects in the repository
     */
    private String schemaName = null;


    /**
     * represents the managed database itself, must be consistent with managedDatabaseID
     */
    private IManagedDatabase managedDatabase;


    /**
     * is the name of the operating system
     */
    private String osType;

    /**
     * is the user id used to connect to the monitored database
     */
    private String userID;

    /**
     * is the password for the user id
     */
    private String password;

    /**
     * is the tablespace path
     */
    private String tablespacePath = null;

    /**
     * holds the date of the last modification of the feature configuration
     */
    private transient Timestamp modificationTimestamp = new Timestamp(0);


    /**
     * the workload cluster groups, mapped by their cluster group id
     */
    private Map<Integer, IWorkloadClusterGroup> workloadClusterGroups = Collections.synchronizedMap(new HashMap<Integer, IWorkloadClusterGroup>());

    /**
     * the workload cluster groups which are marked for deletion, mapped by their cluster group id
     */
    private Map<Integer, IWorkloadClusterGroup> deletedWorkloadClusterGroups = Collections.synchronizedMap(new HashMap<Integer, IWorkloadClusterGroup>());


    /**
     * the user defined workload clusters
     *
     * The keys of the outer map are the cluster group identifiers, the inner map contains the workload clusters mapped by their system generated name.
     */
    private Map<Integer, Map<String, WorkloadCluster>> userDefinedWorkloadClusters = Collections.synchronizedMap(new HashMap<Integer, Map<String, WorkloadCluster>>());

    /**
     * the default workload definition for a database
     */
    private IWorkloadClusterGroup databaseWorkloadDefinition = null;


    /**
     * Contains the e2e workload retention per aggregation level
     */
    private HashMap<AggregationLevel, Integer> workloadMetricsRetention = new HashMap<AggregationLevel, Integer>();

    /**
     * keeps track of the "database version unsupported exception" and its acceptance status
     */
    private boolean isUCRExceptionAccepted = false;

    /**
     * whether a restart is required, e.g. after the credentials changed
     */
    private boolean isRestartRequired = false;

    /**
     * The state of the current object, with respect to its initialization and persistence
     */
    private LifecycleState lifecycleState = LifecycleState.CREATED_NOT_STORED;

    /**
     * the database version
     */
    private String databaseVersion;


    /**
     * Initializes the workload metrics retention with the default values.
     */
    protected RSAPIFeatureConfigurationCommon() {

        // All four levels are filled here, so getWorkloadMetricsRetention can unbox them. A level
        // that was never put into the map returns null and intValue throws a NullPointerException.
        this.workloadMetricsRetention.put(AggregationLevel.AGG_LEVEL_1, DEFAULT_E2E_RETENTION_AGG_LEVEL_1_IN_MINUTES);
        this.workloadMetricsRetention.put(AggregationLevel.AGG_LEVEL_2, DEFAULT_E2E_RETENTION_AGG_LEVEL_2_IN_MINUTES);
        this.workloadMetricsRetention.put(AggregationLevel.AGG_LEVEL_3, DEFAULT_E2E_RETENTION_AGG_LEVEL_3_IN_MINUTES);
        this.workloadMetricsRetention.put(AggregationLevel.AGG_LEVEL_4, DEFAULT_E2E_RETENTION_AGG_LEVEL_4_IN_MINUTES);

    }

    /**
     * throws an {@link IllegalStateException} if the object is not in one of the given lifecycle states
     *
     * @param allowedLifecycleStates
     */
    protected void assertLifecycleStateIn(LifecycleState... allowedLifecycleStates) {
        // An empty argument list matches no state, so the call always throws.
        if(!Arrays.asList(allowedLifecycleStates).contains(lifecycleState)) {
            throw new IllegalStateException("Object's lifecycle state is: " + lifecycleState + ", while it was supposed to be in one of following: " + Arrays.toString(allowedLifecycleStates));
        }
    }


    public static void validateAuthenticationType(IManagedDatabase managedDatabase) throws RSConfigException{
    	// Databases using the security plugin authentication type are rejected.
    	if(managedDatabase.getAuthenticationType() == AuthenticationType.SECURITY_PLUGIN) {
    		throw new RSConfigException(Activator.getBundleID(),
                    RSApiMessageId.CDPMA1134E_RSCON_UNSUPPORTED_AUTHENTICATION_TYPE, managedDatabase.getAuthenticationType());
        }
    }

    /**
     * adds a workload cluster group after checking that it belongs to this instance, has not been removed and has a unique name
     *
     * @throws ProfileBaseException
     */
    public void addWorkloadClusterGroup(final IWorkloadClusterGroup wcg) throws ProfileBaseException {
        assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
        /* Check whether the cluster group belongs to this instance. */
        if(wcg instanceof WorkloadClusterGroup) {
            if(((WorkloadClusterGroup)wcg).isOPMDatabaseWorkloadClusterGroup()) {
                throw new IllegalArgumentException("The OPM database workload definition must not be added to the feature configuration's workload cluster group list.");
            }
            // The instance check needs a repository connection, and it runs only for
            // WorkloadClusterGroup instances. The callable returns null because only its exception
            // matters.
            SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<Boolean>() {
                public <T> T call(Connection connection) throws RSConfigException {
                    LegacyDatabaseTools.Database legacyDatabase = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, RSAPIFeatureConfigurationCommon.this.managedDatabaseID);
                    if(((WorkloadClusterGroup)wcg).getInstanceId() != legacyDatabase.instanceID) {
                        throw new IllegalArgumentException("The workload cluster group has an invalid instance ID. Was <" + ((WorkloadClusterGroup)wcg).getInstanceId() + "> instead of being <" + legacyDatabase.instanceID + ">");
                    }
                    return null;
                }
            });
        }

        // Once a group is in the deleted map it can never be added again. Only
        // resetAllWorkloadClusterGroupsAndUserDefinedClusters empties that map.
        if(this.deletedWorkloadClusterGroups.containsKey(wcg.getID())) {
            throw new IllegalArgumentException("The workload cluster group with id <" + wcg.getID() + "> and all its user defined clusters have already been removed. That is why it can't be added to this feature configuration again.");
        }

        final IWorkloadClusterGroup[] configClusterGroups = getWorkloadClusterGroups();
        for(int i = 0; i < configClusterGroups.length; i++) {
            // Groups with the same ID are skipped, so adding an already registered group again
            // passes this check and replaces the entry. Names are compared only in the default
            // locale.
            if(configClusterGroups[i].getID() != wcg.getID()) {
                if(configClusterGroups[i].getName(Locale.getDefault()).equals(wcg.getName(Locale.getDefault()))) {
                    throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1126E_RSCON_WORKLOAD_CLUSTER_GROUP_ALREADY_EXISTS, wcg.getName(Locale.getDefault()));
                }
            }
        }

        this.workloadClusterGroups.put(wcg.getID(), wcg);
    }

    public WorkloadClusterGroup getWorkloadClusterGroup(int workloadClusterGroupId) {
        // getDatabaseWorkloadDefinition must already be set, otherwise getID is called on null.
        // The database definition is never served through this lookup, and unknown IDs are
        // rejected.
        if(workloadClusterGroupId == getDatabaseWorkloadDefinition().getID()) {
            throw new IllegalArgumentException("Operation must not be performed using the OPM database workload cluster group.");
        }

        IWorkloadClusterGroup group = this.workloadClusterGroups.get(workloadClusterGroupId);
        if(group == null) {
            throw new IllegalArgumentException("A group with the id <" + workloadClusterGroupId + "> does not exist in this RSFeatureConfiguration.");
        }
        // The cast requires the stored group to be a WorkloadClusterGroup.
        return (WorkloadClusterGroup)group;
    }

    public IWorkloadClusterGroup[] getWorkloadClusterGroups() {
        synchronized(this.workloadClusterGroups) {
            // The array type is WorkloadClusterGroup, so every stored group must be that class.
            // The map is locked so that size and toArray see the same contents.
            IWorkloadClusterGroup[] groups = this.workloadClusterGroups.values().toArray(new WorkloadClusterGroup[this.workloadClusterGroups.size()]);
            return groups;
        }
    }

    public IWorkloadClusterGroup createNewWorkloadClusterGroup(final ClusteringRule clr, final String name) throws RSConfigException {
        assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

        /* the name of the new group is mandatory */
        if(name == null) {
            throw new IllegalArgumentException("The name of the workload cluster group must not be null.");
        }

        /* If a clustering rule has been passed, check whether all filter and grouping attributes can be used. */
        if(clr != null) {
            // Collects the union of grouping and filter attribute types so each type is checked
            // once.
            Set<AttributeType> attributeTypeSet = new HashSet<AttributeType>();
            attributeTypeSet.addAll(Arrays.asList(clr.getClusteringAttributeTypes()));
            E2EFilter[] filters = clr.getFilters();
            for(int i = 0; i < filters.length; i++) {
                attributeTypeSet.add(filters[i].getType());
            }
            for(Iterator<AttributeType> attributeTypeIter = attributeTypeSet.iterator(); attributeTypeIter.hasNext();) {
                AttributeType type = attributeTypeIter.next();
                // binarySearch needs getValuesForUser to be sorted in the enum's natural order; a
                // negative result means the type is internal only.
                if(Arrays.binarySearch(AttributeType.getValuesForUser(), type) < 0) {
                    throw new IllegalArgumentException("The attribute type <" + type + "> can't be used for clustering or filtering. It is only used internally for requesting e2e data.");
                }
            }
        }
        try {
            // The new group is only built, not registered here. The caller still has to add it
            // with addWorkloadClusterGroup. Any failure, inside the callable or from obtaining the
            // connection, is reported as CDPMA1122E.
            return SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<IWorkloadClusterGroup>() {
                public IWorkloadClusterGroup call(Connection connection) throws RSConfigException {
                    try {
                        final WorkloadClusterGroup newGroup;
                        LegacyDatabaseTools.Database db = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, managedDatabaseID);
                        newGroup = new WorkloadClusterGroup(name, db.dbName, LegacySubsystemPool.getInstance().getSubsystem(db.instanceID, SqlCommons.getDataSourceFromService()), true, null, clr);
                        return newGroup;
                    } catch(Exception e) {
                        throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1122E_RSCON_CANNOT_CREATE_WORKLOAD_CLUSTER_GROUP);
                    }
                }
            });
        } catch(ProfileBaseException e) {
            throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1122E_RSCON_CANNOT_CREATE_WORKLOAD_CLUSTER_GROUP);
        }
    }

    public void deleteUserDefinedWorkloadClusterProperties(int workloadClusterGroupId, Attribute[] attributes) {
        if(attributes == null) {
            throw new IllegalArgumentException("The cluster attributes must no be null.");
        }
        WorkloadClusterGroup group = getWorkloadClusterGroup(workloadClusterGroupId);
        Map<String, WorkloadCluster> clusterMap = this.userDefinedWorkloadClusters.get(workloadClusterGroupId);
        if(clusterMap != null) {
            // Clusters are keyed by the system-generated name derived from the group and the
            // attributes. The temporary cluster exists only to compute that key, and its display
            // name does not affect it.
            WorkloadCluster cluster = clusterMap.get(new WorkloadCluster(group, "temporary cluster for system name generation", attributes).getSystemGeneratedName());
            if(cluster != null) {
                // The entry stays in the map with name and threshold cleared, so it still counts
                // for isWCLGWorkerNeeded.
                cluster.setName(null);
                cluster.setThreshold(null);
            }
        }
    }

    /**
     * add an existing workload cluster group, skipping the checks if force is set
     *
     * @param templateWcg
     * @throws ProfileBaseException
     */
    public void addWorkloadClusterGroup(IWorkloadClusterGroup templateWcg, boolean force) throws ProfileBaseException {
        // The checked add already puts the group, so the put below is then repeated with the same
        // key. With force set, none of the lifecycle, instance, deletion or name checks run.
        if(!force) {
            addWorkloadClusterGroup(templateWcg);
        }
        this.workloadClusterGroups.put(templateWcg.getID(), templateWcg);
    }

    /**
     * @return the databaseWorkloadDefinition or null if it has not been set.
     */
    public IWorkloadClusterGroup getDatabaseWorkloadDefinition() {
        // Assertion: the database definition has no grouping attributes, no filters, and is the
        // OPM database group. It is checked only when assertions are enabled.
        assert (this.databaseWorkloadDefinition == null || (this.databaseWorkloadDefinition != null && this.databaseWorkloadDefinition.getClusteringRule().getClusteringAttributeTypes().length == 0
                && this.databaseWorkloadDefinition.getClusteringRule().getFilters().length == 0 && ((WorkloadClusterGroup)this.databaseWorkloadDefinition).isOPMDatabaseWorkloadClusterGroup()));
        return this.databaseWorkloadDefinition;
    }

    public Map<Integer, IWorkloadClusterGroup> getDeletedWorkloadClusterGroups() {
        // Returns the live internal map, not a copy, so changes by the caller affect this
        // configuration.
        return this.deletedWorkloadClusterGroups;
    }

    public List<WorkloadCluster> getUserDefinedWorkloadClusters(int workloadClusterGroupId) {
        Map<String, WorkloadCluster> clusterMap = this.userDefinedWorkloadClusters.get(workloadClusterGroupId);
        if(clusterMap != null) {
            // Returns a copy when clusters exist and an immutable empty list when none exist.
            return new ArrayList<WorkloadCluster>(clusterMap.values());
        }
        return Collections.emptyList();
    }

    public void resetAllWorkloadClusterGroupsAndUserDefinedClusters() {
        // Unlike removeAllWorkloadClusterGroups, this also forgets pending deletions and the
        // database definition.
        this.workloadClusterGroups.clear();
        this.deletedWorkloadClusterGroups.clear();
        this.userDefinedWorkloadClusters.clear();;
        this.databaseWorkloadDefinition = null;
    }

    public void setDatabaseWorkloadDefinition(IWorkloadClusterGroup databaseWorkloadDefinition) {
        assert (databaseWorkloadDefinition != null && databaseWorkloadDefinition.getClusteringRule().getClusteringAttributeTypes().length == 0
                && databaseWorkloadDefinition.getClusteringRule().getFilters().length == 0 && ((WorkloadClusterGroup)databaseWorkloadDefinition).isOPMDatabaseWorkloadClusterGroup());;
        this.databaseWorkloadDefinition = databaseWorkloadDefinition;
    }

    public IWorkloadCluster getUserDefinedWorkloadClusterProperties(int workloadClusterGroupId, Attribute[] attributes) {
        WorkloadClusterGroup group = getWorkloadClusterGroup(workloadClusterGroupId);

        Map<String, WorkloadCluster> clusterMap = this.userDefinedWorkloadClusters.get(workloadClusterGroupId);
        if(clusterMap != null) {
            WorkloadCluster cluster = clusterMap.get(new WorkloadCluster(group, "temporary cluster for system name generation", attributes).getSystemGeneratedName());
            if(cluster != null && cluster.isUserDefined()) {
                return cluster;
            }
        }
        return null;
    }

    public int getWorkloadMetricsRetention(AggregationLevel aggregationLevel) {
        return this.workloadMetricsRetention.get(aggregationLevel).intValue();
    }

    public void setUserDefinedWorkloadClusterProperties(int workloadClusterGroupId, Attribute[] attributes, String newName, E2EThreshold newThreshold) {
        if(attributes == null) {
            throw new IllegalArgumentException("The cluster attributes must no be null.");
        }
        if(newName == null && newThreshold == null) {
            throw new IllegalArgumentException("No user defined value has been provided. Either the name or the threshold parameter have to be set.");
        }

        IWorkloadClusterGroup group = getWorkloadClusterGroup(workloadClusterGroupId);

        AttributeType[] groupClusterAttributeTypes = group.getClusteringRule().getClusteringAttributeTypes();
        // Only count and membership are checked, so a repeated attribute type is not detected. For
        // example, group types {A,B} with attributes {A,A} pass.
        if(groupClusterAttributeTypes.length != attributes.length) {
            throw new IllegalArgumentException("The number of the workload cluster groups attribute types and the number of the given cluster attributes is unequal.");
        }
        for(int i = 0; i < attributes.length; i++) {
            // The array is sorted in place because binarySearch needs sorted input.
            Arrays.sort(groupClusterAttributeTypes);
            if(Arrays.binarySearch(groupClusterAttributeTypes, attributes[i].getType()) < 0) {
                throw new IllegalArgumentException("The workload cluster groups attribute type <" + attributes[i].getType() + "> is not contained in the given cluster attributes array.");
            }
        }

        WorkloadCluster cluster = (WorkloadCluster)getUserDefinedWorkloadClusterProperties(workloadClusterGroupId, attributes);
        if(cluster == null) {
            cluster = new WorkloadCluster((WorkloadClusterGroup)group, newName, attributes);
        }
        // Both values are always overwritten, so a null name or threshold clears any value that
        // was set before. At least one of them must be non-null.
        cluster.setName(newName);
        cluster.setThreshold(newThreshold);

        Map<String, WorkloadCluster> clusterMap = this.userDefinedWorkloadClusters.get(workloadClusterGroupId);
        if(clusterMap == null) {
            clusterMap = new HashMap<String, WorkloadCluster>();
            this.userDefinedWorkloadClusters.put(workloadClusterGroupId, clusterMap);
        }
        // The same attribute set maps to the same key, so an existing entry is replaced rather
        // than duplicated.
        clusterMap.put(cluster.getSystemGeneratedName(), cluster);
    }

    public void setWorkloadMetricsRetention(AggregationLevel aggregationLevel, int minutes) {
        this.workloadMetricsRetention.put(aggregationLevel, minutes);
    }

    public void removeWorkloadClusterGroup(IWorkloadClusterGroup workloadClusterGroup) {
        if(workloadClusterGroup == null) {
            throw new IllegalArgumentException("The" + " workload cluster group to delete was null.");
        }
        // Called only for validation: it throws for the database definition and for groups not
        // registered here.
        getWorkloadClusterGroup(workloadClusterGroup.getID());

        // Recording the group as deleted also blocks it from being added again.
        this.deletedWorkloadClusterGroups.put(workloadClusterGroup.getID(), workloadClusterGroup);

        this.workloadClusterGroups.remove(workloadClusterGroup.getID());
        this.userDefinedWorkloadClusters.remove(workloadClusterGroup.getID());
    }

    public void removeAllWorkloadClusterGroups() {
        Iterator<Integer> groupIdIter = this.workloadClusterGroups.keySet().iterator();
        while(groupIdIter.hasNext()) {
            int groupId = groupIdIter.next().intValue();
            // Every group is moved to the deleted map before clearing. The deletions remain
            // pending, so isWCLGWorkerNeeded stays true. The database definition is not in this
            // map and is kept.
            this.deletedWorkloadClusterGroups.put(groupId, this.workloadClusterGroups.get(groupId));
        }

        this.workloadClusterGroups.clear();
        this.userDefinedWorkloadClusters.clear();
    }

    /**
     * Already existing workload cluster must be set additionally to keep all workloadcluster groups consistent.
     *
     * @param workloadClusterGroupId
     *            the workload cluster group id, within which the given enriched workload cluster is to be found
     */
    public void addUserDefinedWorkloadCluster(int workloadClusterGroupId, WorkloadCluster cluster) {
        // Assertion: the group must be registered here and the cluster must have a positive ID.
        // Entries are keyed by system-generated name, so a cluster with the same attributes
        // replaces the existing one.
        assert (workloadClusterGroupId > 0 && this.workloadClusterGroups.get(workloadClusterGroupId) != null);
        assert (cluster != null && cluster.getID() > 0);

        Map<String, WorkloadCluster> clusterMap = this.userDefinedWorkloadClusters.get(workloadClusterGroupId);
        if(clusterMap == null) {
            clusterMap = new HashMap<String, WorkloadCluster>();
            this.userDefinedWorkloadClusters.put(workloadClusterGroupId, clusterMap);
        }
        clusterMap.put(cluster.getSystemGeneratedName(), cluster);
    }

    public void addUserDefinedWorkloadCluster(int workloadClusterGroupId, IWorkloadCluster cluster) {

        try {
            // Any other IWorkloadCluster implementation is reported as
            // UnsupportedOperationException instead of ClassCastException.
            addUserDefinedWorkloadCluster(workloadClusterGroupId, (WorkloadCluster)cluster);
        } catch(ClassCastException e) {
            throw new UnsupportedOperationException(String.format("The type [%s] is not supported as implementation of IWorkloadCluster", cluster.getClass()));
        }

    }

    /**
     * sets the acceptance status according to the given value.
     *
     * @param isAccepted - the new acceptance status
     */
    public void acceptUCRException(boolean isAccepted) {
        this.isUCRExceptionAccepted = isAccepted;
    }

    /**
     * checks if the exception is accepted.
     *
     * @return the acceptance status
     */
    public boolean isUCRExceptionAccepted() {
        return this.isUCRExceptionAccepted;
    }


    /**
     * @return the monitoring status
     * @throws RSConfigException
     */
    public MonitoringStatus getMonitoringStatus() throws RSConfigException {

        Connection connection = null;
        MonitoringStatus monitoringStatus = null;

        if(tracer != null && tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Get monitoring status {" + this.managedDatabaseID + "}: start");
        }

        try {
            connection = SqlCommons.getConnectionFromService();
            monitoringStatus = RSUtilities.getMonitoringStatus(connection, this.managedDatabaseID);
        } catch(SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB);
        } finally {
            // The repository connection is closed on both the success and the failure path. An
            // SQLException is reported as a connection failure to the repository database.
            JDBCUtilities.closeSQLObjectSafely(connection);
        }

        if(tracer != null && tracer.levelmatches(IRsApiTracer.TraceLevel.DEBUG)) {
            tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Get monitoring status {" + this.managedDatabaseID + "}: end, " + monitoringStatus.name());
        }

        return monitoringStatus;
    }


    /**
     * Sets the managed database without checking and takes over its ID (0 if the database is null).
     *
     * @param db
     */
    public void setManagedDatabase(IManagedDatabase db) {
        this.managedDatabase = db;
        // The ID always follows the object. It becomes 0 when db is null, which
        // assertManagedDatabase treats as not attached.
        this.managedDatabaseID = db != null ? db.getUniqueID() : 0;
    }

    public void setManagedDatabaseID(int managedDatabaseID) {
        // Sets only the ID and leaves managedDatabase unchanged. When the object is null,
        // assertManagedDatabase later loads the database by this ID.
        this.managedDatabaseID = managedDatabaseID;
    }


    public int getManagedDatabaseID() {
        // Callable only after the object is stored. Code that runs earlier uses
        // getManagedDatabaseIDNoLifecycleCheck.
        assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
        return this.managedDatabaseID;
    }

    public IManagedDatabase getManagedDatabase() {
        return this.managedDatabase;
    }

    /**
     * Custom getter which does not perform the object lifecycle check
     */
    public int getManagedDatabaseIDNoLifecycleCheck() {
        return this.managedDatabaseID;
    }

    /**
     * Determines a valid database version, first from the managed database, then from the databaseVersion field.
     * Throws an {@link IllegalStateException} if no valid version is available.
     */
    public String privateDetermineDatabaseVersion() {
        if(this.managedDatabase != null && this.managedDatabase.getDatabaseVersion() != null) {
            try {
                // The constructor serves as a validator: an IllegalArgumentException means the
                // string cannot be parsed. The managed database's version is preferred over the
                // field.
                new DatabaseVersion(this.managedDatabase.getDatabaseVersion());
                return this.managedDatabase.getDatabaseVersion();
            } catch(IllegalArgumentException e) {
                // resolved by fallback to databaseVersion field
            }
        }
        // A null or empty field is skipped without trying to parse it.
        if(this.databaseVersion != null && !this.databaseVersion.equals("")) {
            try {
                new DatabaseVersion(this.databaseVersion);
                return this.databaseVersion;
            } catch(IllegalArgumentException e) {
                // resolved by fall through to the exception below
            }
        }

        throw new IllegalStateException("DatabaseVersion cannot be determined because method is called to early initialization is incomplete");
    }

    /**
     * sets the lifecycle state if the transition is legal
     *
     * @param newLifecycleState
     *            - valid lifecycle states
     */
    public void setLifecycleState(LifecycleState newLifecycleState) {
        // Without this early return, setting the current state again would throw, because
        // isStateTransitionLegal rejects same-state transitions.
        if(newLifecycleState == this.lifecycleState) {
            return;
        }
        if(!LifecycleState.isStateTransitionLegal(this.lifecycleState, newLifecycleState)) {
            throw new IllegalStateException("It is illegal to change state from: " + this.lifecycleState + " to: " + newLifecycleState);
        }
        this.lifecycleState = newLifecycleState;
    }

    public LifecycleState getLifecycleState() {
        return this.lifecycleState;
    }

    public abstract Feature getFeature();


    /**
     * checks the constraints of the feature configuration against the repository
     *
     * @param managedDatabase
     *            the managed database
     * @param connection
     *            the connection to the repository DB
     * @param rsProfileServiceInner
     *            the profile service
     * @throws ProfileBaseException
     *             if a constraint is violated
     */
    public void checkRSConstraints(IManagedDatabase managedDatabase, Connection connection, RSProfileServiceInner rsProfileServiceInner) throws ProfileBaseException {
        // The checks use the managedDatabase parameter, not the field of this instance.
        if(managedDatabase == null) {
            throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1104E_RSCON_FC_CONSTRAINT_DATABASE_NULL);
        }

        if(this.getPassword() == null || this.getUserID() == null) {
            throw new IllegalArgumentException("User ID or password not specified.");
        }

        /*
         * Check whether another managed database that points to the same database is registered and actively monitored.
         */
        if(isMonitoringActive()) {
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            try {
                pstmt = connection
                        .prepareStatement("select profile_id, phys_database_name, location_name from db2pm.connection_profile where profile_id <> ? and host_name=? and database_type = ? and port_number = ?");
                pstmt.setInt(1, managedDatabase.getUniqueID());
                pstmt.setString(2, managedDatabase.getHostName());
                pstmt.setString(3, managedDatabase.getDatabaseType().toString());
                pstmt.setInt(4, managedDatabase.getPort());
                rs = pstmt.executeQuery();
                while(rs.next()) {
                    boolean checkMonitoring = false;
                    if(managedDatabase.getDatabaseType() == DatabaseType.DB2_LUW) {
                        if(managedDatabase.getPhysicalDatabaseName() != null && managedDatabase.getPhysicalDatabaseName().equalsIgnoreCase(rs.getString(2))) {
                            // found a managed database which matches this parameter set
                            checkMonitoring = true;
                        }
                    }
                    if(managedDatabase.getDatabaseType() == DatabaseType.DB2_zOS) {
                        if(managedDatabase.getLocation() != null && managedDatabase.getLocation().equalsIgnoreCase(rs.getString(3))) {
                            // found a managed database which matches this parameter set
                            checkMonitoring = true;
                        }
                    }

                    if(checkMonitoring) {

                        /* check whether the monitoring for this database is active */
                        PreparedStatement pstmt1 = null;
                        ResultSet rs1 = null;
                        try {
                            pstmt1 = connection
                                    .prepareStatement("select i_instance_id from db2pm.instances, db2pm.databases, db2pm.feature_configuration where profile_id = ? and d_profile_id = profile_id and i_instance_id = d_i_instance_id and i_active = ?");
                            pstmt1.setInt(1, rs.getInt(1));
                            pstmt1.setString(2, "Y");
                            rs1 = pstmt1.executeQuery();
                            if(rs1.next()) {
                                NumberFormat.getInstance().setGroupingUsed(false);
                                // The port is passed as a string built with Integer.toString, so
                                // it carries no grouping separators.
                                throw new RSConfigException(Activator.getBundleID(), RSApiMessageId.CDPMA1107E_RSCON_FC_CONSTRAINT_IDENTICAL_DATABASE_MONITORED, managedDatabase.getHostName(),
                                        Integer.toString(managedDatabase.getPort()), managedDatabase.getPhysicalDatabaseName());
                            }
                        } finally {
                            JDBCUtilities.closeSQLObjectSafely(rs1);
                            JDBCUtilities.closeSQLObjectSafely(pstmt1);
                        }
                    }
                }
            } catch(SQLException e) {
                // SQL errors are propagated as a repository failure
                throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB);
            } finally {
                JDBCUtilities.closeSQLObjectSafely(rs);
                JDBCUtilities.closeSQLObjectSafely(pstmt);
            }

        }

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            /*
             * For a stored feature configuration the tablespace path must not be changed.
             */
            if(this.getLifecycleState() == LifecycleState.STORED_FULLY_INITIALIZED) {
                pstmt = connection
                        .prepareStatement("select i_pe_tablespace_path from db2pm.instances, db2pm.databases, db2pm.feature_configuration where profile_id = ? and d_profile_id = profile_id and i_instance_id = d_i_instance_id");
                pstmt.setInt(1, managedDatabase.getUniqueID());
                rs = pstmt.executeQuery();
                if(rs.next()) {
                    if(this.tablespacePath == null && rs.getString(1) != null && rs.getString(1).length() > 0) {
                        throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1146E_RSCON_FC_CONSTRAINT_CANNOT_CHANGE_TABLESPACEPATH);
                    } else {
                        // Tablespace rule for a stored configuration: a null local path is
                        // accepted only if the stored path is null or empty, and a non-null local
                        // path must equal the stored one exactly. Example: stored "/a" and local
                        // "/b" throws; local null and stored "" passes; local "" and stored null
                        // throws.
                        if(this.tablespacePath != null && !this.tablespacePath.equals(rs.getString(1))) { // existing value is changed
                            throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1146E_RSCON_FC_CONSTRAINT_CANNOT_CHANGE_TABLESPACEPATH);
                        }
                    }
                }
            }
        } catch(SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1109E_RSCON_UNABLE_TO_CREATE_CONNECTION_TO_REPOSITORY_SERVER_DB);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }

        if(isUCRExceptionAccepted) {
            return;
        }
    }

    public boolean isMonitoringActive() {
        return this.isMonitoringEnabled;
    }

    public void setMonitoringActive(boolean enabled) {
        this.isMonitoringEnabled = enabled;
    }

    public String getOsType() {
        assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
        return this.osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    /**
     * sets the database version name.
     */
    public void setDatabaseversion(String version) {
        this.databaseVersion = version;

    }

    /**
     * @return the databaseversion
     */
    public String getDatabaseVersion() {
        return this.databaseVersion;
    }

    /**
     * get the modification timestamp.
     *
     * @return
     */
    public Timestamp getModificationTimestamp() {
        // New instances start at Timestamp(0). The field is transient, so after deserialization it
        // is null, because field initializers do not run then.
        return this.modificationTimestamp;
    }

    /**
     * sets the modification timestamp.
     *
     * @param timestamp
     */
    public void setModificationTimestamp(Timestamp timestamp) {
        this.modificationTimestamp = timestamp;
    }

    public boolean equalsPassword(String _password) {
        // A null argument is never equal, even when no password is stored.
        return _password != null && _password.equals(this.password);
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        // The restart flag is set only on an actual change, with null-aware comparison. Setting
        // the same value again leaves the flag as it was.
        if(!SqlCommons.nullAwareEquals(this.password, password)) {
            this.isRestartRequired = true;
        }
        this.password = password;
    }

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        // Same rule as for the password: only a real change marks a restart as required.
        if(!SqlCommons.nullAwareEquals(this.userID, userID)) {
            this.isRestartRequired = true;
        }
        this.userID = userID;
    }

    public void setRestartRequiredFlag() {
        this.isRestartRequired = true;
    }

    public boolean isRestartRequired() {
        return this.isRestartRequired;
    }

    /**
     * Clearing the flag is the only way back to false; the setters never reset it.
     */
    public void clearRestartRequiredFlag() {
        this.isRestartRequired = false;
    }


    public abstract IExtendedInsightProfile getExtendedInsightProfile();


    public String getTablespacePath() {
        // an empty tablespace path is returned as null
        if(this.tablespacePath != null && this.tablespacePath.equals("")) {
            return null;
        }
        return this.tablespacePath;
    }

    public void setTablespacePath(String tablespacePath) {
        this.tablespacePath = tablespacePath;
    }

    public void setTablespacePathInternal(String tablespacePath) {
        this.tablespacePath = tablespacePath;
    }

    /**
     * get the schema name for persistent objects in repository
     *
     * @return String
     */
    public String getSchemaName() {
        return this.schemaName;
    }

    /**
     * set the schema name for persistent objects in repository
     *
     * @param schemaName
     */
    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    /**
     * Checks if WCLG worker is needed for the feature configuration. Returns true if there are workload cluster groups, deleted groups or user defined clusters.
     *
     * @return
     */
    public boolean isWCLGWorkerNeeded() {

        // Pending deletions alone are enough to require the worker.
        if(this.userDefinedWorkloadClusters.size() > 0 || this.deletedWorkloadClusterGroups.size() > 0 || this.workloadClusterGroups.size() > 0) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * @return a connection for the feature configurations database
     * @throws Exception
     */
    public java.sql.Connection getConnectionToMonitoringDatabase() throws Exception {

        if(tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
            tracer.trace(IRsApiTracer.TraceLevel.INFO, "Requesting connection to monitoring database ...");
        }

        // Loads the managed database by ID if needed; the trace lines and the connection lookup
        // below dereference it.
        assertManagedDatabase();

        // get a connection service instance
        if(tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
            tracer.trace(IRsApiTracer.TraceLevel.INFO, "Getting connection to type " + getManagedDatabase().getDatabaseType().name() + " database '" + getManagedDatabase().getDatabaseName()
                    + "' with connection name '" + getManagedDatabase().getConnectionName() + "' and user '" + getUserID() + "' ...");
        }
        IRSConnectionService connectionService = (IRSConnectionService)Activator.getService(IRSConnectionService.class.getName());

        // The connection uses the managed database's connection name and the credentials stored in
        // this configuration.
        java.sql.Connection con = connectionService.getConnection(getManagedDatabase().getConnectionName(), getUserID(), getPassword());

        if(tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
            tracer.trace(IRsApiTracer.TraceLevel.INFO, "Connection to type " + getManagedDatabase().getDatabaseType().name() + " database '" + getManagedDatabase().getDatabaseName()
                    + "' with connection name '" + getManagedDatabase().getConnectionName() + "' and user '" + getUserID() + "' successfully established.");
        }

        return con;
    }


    /* HELPER METHODS */


    /**
     * Makes sure the managed database is available, retrieving it by its ID if necessary.
     *
     * @throws ProfileBaseException
     * @throws SQLException
     */
    private void assertManagedDatabase() throws ProfileBaseException, SQLException {
        // Attached means either the object is set or the ID is non-zero. If neither holds, there
        // is nothing to load.
        if(getManagedDatabase() == null && getManagedDatabaseIDNoLifecycleCheck() == 0)
        {
            throw new IllegalStateException("The feature configuration is not attached to a managed database.");
        }

        if(getManagedDatabase() == null) {

            Connection connection = null;
            try {

                if(tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
                    tracer.trace(IRsApiTracer.TraceLevel.INFO, "Retrieving managed database with ID = " + getManagedDatabaseIDNoLifecycleCheck() + " ...");
                }

                connection = SqlCommons.getConnectionFromService();

                RSProfileServiceInner profileServiceInner = new RSProfileServiceInner();
                IManagedDatabase managedDB = profileServiceInner.retrieveManagedDatabase(connection, getManagedDatabaseIDNoLifecycleCheck());

                // This also replaces the ID with the loaded database's unique ID, or 0 if none was
                // returned.
                setManagedDatabase(managedDB);

                if(managedDB != null && tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
                    tracer.trace(IRsApiTracer.TraceLevel.INFO, "Retrieved managed database with ID = " + getManagedDatabaseIDNoLifecycleCheck() + ", database name = '" + managedDB.getDatabaseName()
                            + "', connection name = '" + managedDB.getConnectionName() + "'");
                }

            } finally {
                JDBCUtilities.closeSQLObjectSafely(connection);
            }

            // This check runs after the connection has been closed. An unknown ID leads to the
            // exception here.
            if(getManagedDatabase() == null)
            {
                throw new IllegalStateException("The managed database [" + getManagedDatabaseIDNoLifecycleCheck() + "] could not be retrieved.");
            }

        }

    }


}
