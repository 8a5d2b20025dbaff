package com.ibm.datatools.perf.repository.api.config;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.datatools.perf.repository.api.end2end.ClusteringRule;
import com.ibm.datatools.perf.repository.api.end2end.E2EThreshold;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;

/**
 * A <code>IMonitoringFeatureConfiguration</code> is the centralized place, where all the
 * OMPE settings for the monitoring page of the OMPE are administered.
 * 
 */
public interface IMonitoringFeatureConfiguration extends IFeatureConfiguration {
    
    /**
     * Retention value that defines the workload metric retention to be unlimited.
     */
    public final static int WORKLOAD_METRIC_RETENTION_UNLIMITED = 52176960;


    /**
     * Get the retention used by the OMPE to manage the entire workload retention process. 
     * The workload retention scheduler runs unattended and is responsible for the reduction of 
     * the workload metric tables by aggregating the data.
     *
     * @param level the aggregation level
     * @return the amount of retention time that is set for the given aggregation level
     */
    public int getWorkloadMetricsRetention(AggregationLevel level);
    
    /**
     * Set the retention used by the OMPE to manage the entire workload retention process. 
     * The workload retention scheduler runs unattended and is responsible for the reduction of 
     * the workload metric tables by aggregating the data.
     *
     * @param level the aggregation level
     * @param retentionDays the amount of retention that is to be set for the given aggregation level
     */
    public void setWorkloadMetricsRetention(AggregationLevel level, int retentionDays);
    


    /**
	 * Define a new workload rule, unique by it's id and manageable by it's description.
	 * @param rule
	 * @param description
     * @throws IllegalStateException will be thrown if <b>rule</b> 
     * is already associated to this
     * <code>IMonitoringFeatureConfiguration</code>
     * @throws RSConfigException will be thrown if <b>rule</b> was in conflict with existing ones
	 */
	IWorkloadClusterGroup createNewWorkloadClusterGroup(ClusteringRule rule, String description) throws IllegalStateException, RSConfigException;
    

	/**
	 * Removes a workload cluster group from this configuration.
	 */
	public void removeWorkloadClusterGroup(IWorkloadClusterGroup group);
	
	/**
	 * Returns the workload definition for the whole database.
	 */
	IWorkloadClusterGroup getDatabaseWorkloadDefinition();

    /**
     * Adds an existing group. It declares IllegalStateException, as createNewWorkloadClusterGroup
     * does for a rule that is already associated.
     */
    public void addWorkloadClusterGroup(IWorkloadClusterGroup rule) throws IllegalStateException, ProfileBaseException;

    /**
     * Returns every workload cluster group of this configuration.
     */
    public IWorkloadClusterGroup[] getWorkloadClusterGroups();

	/**
	 * Sets the user-defined ID and threshold of the cluster that matches the given cluster id and
	 * dimension values. The same key is used by getUserDefinedWorkloadClusterProperties.
	 */
	public void setUserDefinedWorkloadClusterProperties(int wmClusterId, Attribute[] userDefinedDimValues, String userDefinedID, E2EThreshold threshold);
	
	/**
	 * Deletes the user-defined properties stored under the cluster id and dimension values key.
	 */
	public void deleteUserDefinedWorkloadClusterProperties(int wmClusterId, Attribute[] userDefinedDimValues);

    /**
     * Set the monitoring to be active or not.
     * <code>active</code> is a <b>temporary</b> constraint.
     * Because the dfm/dfv path is known only on accessing the persisted information,
     * all write accesses have to be stored in this memory object <code>IMonitoringFeatureConfiguration</code>.
     * Using this in a standard way will put the requested state in this object - request
     * loss on ending the session in the OMPE client will happen.
     *
     * @param active
     */
    public void setMonitoringActive(boolean active);

    /**
     * Ask for monitoring activity state.
     * <code>active</code> is a <b>temporary</b> constraint.
     * Because the dfm/dfv path is known only on accessing the persisted information,
     * all write accesses have to be stored in this memory object <code>IMonitoringFeatureConfiguration</code>.
     * Using this in a standard way will put the requested state in this object 
     * this method will answer with the last "memory" state - request
     * loss on ending the session in the OMPE client will happen.
     *
     * @return <code>true</code> if monitoring is activated
     */
    public boolean isMonitoringActive();
    
    /**
     * Monitoring status values.
     */
    public MonitoringStatus getMonitoringStatus() throws RSConfigException;

    /**
     * Get the path to the tablespace used by the monitoring part of the
     * database for this monitoring profile.
     *
     * @return String The path
     */
    public String getTablespacePath();
    
    /**
     * Get the user-defined workload cluster for which the Workload Dimension and
     * Cluster Restriction, passed through the attribute array, match.
     * 
     * @param wmClusterId the workload cluster ID 
     * @param userDefinedDimValues array object for the list of attributes describing the dimension name and the value
     * associated with the cluster  
     * @return the <code>IWorkloadCluster</code> interface built above the existing workload
     * cluster, or <b>null</b> if it does not exist.
     */
    IWorkloadCluster getUserDefinedWorkloadClusterProperties(int wmClusterId,
    		Attribute[] userDefinedDimValues);

	/**
	 * Set the path to the tablespace this feature will use for its 
	 * database monitoring side.
	 * @param path
	 */
	public void setTablespacePath(String path);


	/**
	 * Get the users id that will be used to log onto the machine, 
	 * lets the agents execute the requested commands accordingly.
	 * @return the user id
	 */
	public String getUserID();
	
	
	/**
	 * The user id to set. If the configuration for this profile
	 * implementation does not need this value, calls to this
	 * method will be ignored.
	 * @param user The user id.
	 */
	public void setUserID(String user);


	/**
	 * The password that needs to be stored for this profile.
	 * If this profile implementation does not need a password
	 * calls to this method will be ignored.
	 * @param password The password.
	 */
	public void setPassword(String password);

	/**
	 * Check the given password against the stored one. If this
	 * profile implementation does not need a password <code>true</code>
	 * will be returned.
	 * @param password The password.
	 * @return <code>true</code> if the given password is equal to the
	 * saved one.
	 */
	public boolean equalsPassword(String password);

	/**
	 * Returns the OS Type for this managed database configuration. If the managed database
	 * configuration does not define an OS, this method will return <code>null</code>.
	 * @return the OS type string
	 */
	public String getOsType();

	/**
	 * Schema name on the managed database that holds the database objects of this configuration.
	 */
	public String getSchemaName();
	
	/**
	 * Links this configuration to a managed database, either by object or by its numeric id.
	 */
	public void setManagedDatabase(IManagedDatabase md);
	public void setManagedDatabaseID(int managedDatabaseID);

	/**
	 * Preview of the settings that can be configured even when no Extended Insight profile exists
	 * yet. IRSFeatureConfiguration narrows the return type to IConfigurationPreview.
	 */
	public IBaseConfigurationPreview getConfigurationPreview() throws ProfileBaseException;

	/**
	 * Will give a connection to the monitoring database.
	 * @return <code>Connection</code> 
	 */
	Connection getConnectionToMonitoringDatabase() throws Exception;
}
