package com.ibm.datatools.perf.repository.api.config;

import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfigurationFilter;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationInformation;
import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationSettings;
import com.ibm.datatools.perf.repository.api.config.profiles.ICIMOSDataProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IDynamicSQLProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightBasicProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightIOProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightLockingProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightRogueSQLProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IPWHProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IWLMProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.partitionsets.IClusterCachingFacility;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionSet;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.pdb.PartitioningMode;

/**
 * Full monitoring configuration, which adds profiles, partition sets, alerts and notification
 * settings to the base monitoring configuration. Many of the alert methods throw
 * IllegalStateException when the backing system does not support the feature.
 */
public interface IRSFeatureConfiguration extends IMonitoringFeatureConfiguration {

	/**
	 * Host system types that can be set with setHostSystemType. When none is set,
	 * getHostSystemType returns null.
	 */
	public static enum HostSystemType { SAP };

    /**
     * Defines the current type of Inflight Monitoring definitions.
     *
     * @param type the <code>InflightMonitoringType</code> for this configuration
     */
	public void setInflightMonitoringType(InflightMonitoringType type);
    
	/**
	 * Returns the current type of Inflight Monitoring definitions.
	 * 
	 * @see #setInflightMonitoringType(InflightMonitoringType)
	 * @return the <code>InflightMonitoringType</code> (never <code><b>null</b></code>)
	 */
	public InflightMonitoringType getInflightMonitoringType();
	
	
	/**
	 * Returns the profile for overall general Extended Insight settings
	 * @return Returns the profile for overall general Extended Insight settings
	 */
	public IExtendedInsightProfile getExtendedInsightProfile();
	
    
	/**
	 * Get the profile to be used in Inflight Monitoring to specfy the basic monitoring page settings
	 * @return Returns the profile to be used in Inflight Monitoring to specfy the basic monitoring page settings
	 */
	public IInflightBasicProfile getInflightBasicProfile();
	
	/**
	 * Get the profile to be used in Inflight Monitoring to specify grid level settings for locking.
	 * @return Returns the profile to be used in Inflight Monitoring to specify grid level settings for locking
	 */
    public IInflightLockingProfile getInflightLockingProfile();
    
    /**
     * Returns the profile that encapsulates the settings around the Inflight Rogue SQL Statement feature. 
     * @return the profile that encapsulates the Rogue SQL Statement settings
     */
    public IInflightRogueSQLProfile getInflightRogueSQLProfile();    

    /**
     * Returns the profile that encapsulates the settings around the Inflight I/O feature. 
     * @return the profile that encapsulates the I/O settings
     */
    public IInflightIOProfile getInflightIOProfile(); 
    
    /**
	 * Returns the profile that encapsulates all the settings and thresholds for the WLM feature.
	 * @return the WLM Profile
	 */
	public IWLMProfile getWLMProfile();
    
    /**
	 * Returns the profile that encapsulates all the operating system configuration data for a host
	 * @return the CIMOSData Profile
	 */
	public ICIMOSDataProfile getCIMOSDataProfile();
    
    /**
     * Get the profile that encapsulates the Dynamic SQL settings.
     * @return Returns the profile that encapsulates the Dynamic SQL settings.
     */
    public IDynamicSQLProfile getDynamicSQLProfile();


    /**
     * Get the profile that  encapsulates the Performance Warehouse settings.
     * @return Returns the profile that encapsulates the Performance Warehouse settings.
     */
	public IPWHProfile getPWHProfile();
	

    /**
     * Sets the tablespace name used as the default name for the OMPE infrastructure EVMON tablespace(s)
     *
     * @param tablespaceName the name of the default tablespace
     */
    public void setDefaultEvmonTablespace(String tablespaceName);
    

    /**
     * Gets the tablespace name used as the default name for the OMPE infrastructure EVMON tablespace(s)
     *
     * @return tablespaceName the name of the default tablespace
     */
    public String getDefaultEvmonTablespace();


    /**
     * Sets the percentage value used as the default for the deactivation of the OMPE infrastructure EVMONs.
     * 
     * @param pctDeactivate the percentage value deactivate or optimally <code>null</code> for defaulting to the internal value
     */
    public void setDefaultEvmonPctDeactivate(Integer pctDeactivate);


    /**
     * Gets the percentage value used as the default for the deactivation of the OMPE infrastructure EVMONs.
     * 
     * @return the <code>pctDeactivate</code> value
     */
    public Integer getDefaultEvmonPctDeactivate();
    
    /**
	 * The time interval in minutes for the snapshot sampling utility
	 *
	 * @param interval
	 */
	public void setBaseSnapshotSamplingIntervalInMinutes(int interval);
    
    /**
     * The time interval in minutes for the snapshot sampling utility
     *
     * @return the interval value in minutes
     */
    public int getBaseSnapshotSamplingIntervalInMinutes();
    
    /**
     * Method to set the time retention for system metrics in minutes.
     * 
     * @param minutes retention for system metrics in minutes
     */
    public void setSystemMetricsRetention(int minutes);
    
    /**
     * Method to get the time retention for system metrics in minutes.
     * 
     * @return the time retention in minutes
     */
    public int getSystemMetricsRetention();
    
    /**
     * Method to add a new partition set to this configuration.
     * 
     * @param partitionSetName name of the new partition set
     * @param description the description of the new partition set
     * @return the <code>IPartitionSet</code> instance associated with created partition set
     */
    public IPartitionSet addNewPartitionSet(String partitionSetName, String description);
    
    /**
     * Method to remove a partition set from this configuration.
     * 
     * @param partitionSet the partition set that should be deleted
     */
    public void removePartitionSet(IPartitionSet partitionSet);
    
    /**
     * Method to get all partition sets for this configuration.
     * 
     * @return an array with all partition sets belonging to this configuration
     */
    public IPartitionSet[] getPartitionSets();

    /**
     * Method to get all partitions for this configuration (from all partition sets).
     * 
     * @return an array with all partitions belonging to this configuration
     */
    public IPartition[] getAllPartitions();

	/**
	 * Method to get all cluster caching facilities for a pureScale instance. If the instance is not a pureScale instance, an empty array
	 * is returned.
	 * 
	 * @return an array of IClusterCachingFacility. 
	 */
	public IClusterCachingFacility[] getAllClusterCachingFacilities();
    
    /**
     * Method to get the global partition for this configuration.
     * 
     * @return the global partition for this configuration, all monitoring is relative to this partition.
     */
    public IPartition getGlobalPartition();
    
    /**
     * Gets the partition set which is currently active within this configuration.
     * 
     * @return the <code>IPartitionSet</code> representing the currently active
     * partition set of this configuration.
     */
    public IPartitionSet getActivePartitionSet();
    
    /**
     * Sets the partition set which should be used as the active partition set in
     * this configuration.
     * 
     * @param partitionSet the <code>IPartitionSet</code> which should be used as
     * the active partition set.
     */
    public void setActivePartitionSet(IPartitionSet partitionSet);
    
    /**
	 * Method to add a new partition role.
	 * 
	 * @param partitionRoleName name of the new partition role
	 * @return the <code>IPartitionRole</code> instance associated with created partition role
	 */
	public IPartitionRole addNewPartitionRole(String partitionRoleName);

	/**
	 * Method to get all partition roles for this configuration.
	 * 
	 * @return an array with all partition roles belonging to this configuration
	 */
	public IPartitionRole[] getPartitionRoles();

	/**
	 * Factory method to create threshold alert configuration filters.
	 * 
	 * @param propertyName The name of the property on which the condition is based.
	 * @param operator The operator used to compare the property against the value.
	 * @param value The value used to compare the property against.
	 * @return an instance to a new filter.
	 * @throws IllegalArgumentException if any parameter is <code>null</code>
	 * @throws IllegalStateException if the operator is not a {@link IThresholdAlertConfigurationFilter.NONBOOLEAN}
	 *  and the value cannot be parsed as numeric threshold.
	 * @throws RSConfigException in any other case, e.g. DB errors
	 */
	public IThresholdAlertConfigurationFilter createNewThresholdAlertConfigurationFilter(String propertyName, IThresholdAlertConfigurationFilter.Operator operator, String value) throws RSConfigException;
	
	/**
	 * Factory method to create threshold alert configurations.
	 * 
	 * @param description The description of the alert.
	 * @param threshold The threshold which is used to compare the metric value against.
	 * @param operator The comparison operator used for evaluation.
	 * @return an instance to a new threshold alert configuration.
	 * @throws IllegalArgumentException if any parameter is <code>null</code>
	 * @throws IllegalStateException if this feature is not supported
	 * @throws RSConfigException in any other case, e.g. DB errors
	 */
	public IThresholdAlertConfiguration createNewThresholdAlertConfiguration(String description, Threshold threshold, IThresholdAlertConfiguration.Operator operator) throws RSConfigException;
	
	/**
	 * Associates the threshold configuration with this feature configuration.
	 * 
	 * @param configuration the threshold alert configuration to add
	 * @throws IllegalArgumentException if any parameter is <code>null</code>
	 * @throws IllegalStateException if this feature is not supported
	 */
	public void addThresholdAlertConfiguration(IThresholdAlertConfiguration configuration);
	
	/**
	 * Removes the threshold configuration from the feature configuration and persists
	 * the change.
	 * 
	 * @throws IllegalArgumentException if any parameter is <code>null</code>
	 * @throws IllegalStateException if this feature is not supported
	 */
	public void removeThresholdAlertConfiguration(IThresholdAlertConfiguration configuration);
	
	/**
	 * Provides all threshold alert configuration objects associated to this feature configuration.
	 * 
	 * @return a non-<code>null</code> array of IThresholdAlertConfiguration objects.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public IThresholdAlertConfiguration[] getThresholdAlertConfigurations();
	
	/**
	 * Provides all threshold alert configuration objects associated to this feature configuration and the given partition 
	 * role only. To get all alerts that are not based on any partition information (global alerts), use the method 
	 * {@link #getNonPartitionedThresholdAlertConfigurations()} with no parameter.
	 * 
	 * @param partitionRole the role restriction for the alerts to return, not <code>null</code>.
	 * @return a non-<code>null</code> array of IThresholdAlertConfiguration objects, may be empty.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public IThresholdAlertConfiguration[] getThresholdAlertConfigurations(IPartitionRole partitionRole);
	
	/**
	 * Provides all threshold alert configuration objects associated to this feature configuration that are
	 * not based on any partition information (global alerts).
	 * 
	 * @return a non-<code>null</code> array of IThresholdAlertConfiguration objects, may be empty.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public IThresholdAlertConfiguration[] getNonPartitionedThresholdAlertConfigurations();
	
	/**
	 * Provides information about the event alert notification configuration.
	 * @return Information about the event alert notification configuration, or <code>null</code>
	 * 	if no event alert notification information was set or the set information was invalid.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public AlertNotificationInformation getEventAlertNotificationInformation();
	
	/**
	 * Provides information about whether event alert notification is enabled.
	 * @return true if event alert notification is enabled, false otherwise, also false if no event alert notification
	 * 	information was set or the set information was invalid.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public boolean isEventAlertNotificationEnabled();
	
	/**
	 * Sets information about event alert notification settings, enablement status and db connection information.
	 * 
	 * @param eventAlertNotificationInformation the alert notification settings, db connection or <code>null</code>
	 * 	to remove the setting.
	 * @param enabled the new enablement flag.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public void setEventAlertNotificationInformation(boolean enabled, AlertNotificationInformation 
			eventAlertNotificationInformation);
	
	
	/**
	 * Provides information about threshold alert notification configuration.
	 * @return Information about the threshold alert notification configuration, or <code>null</code>
	 * 	if no threshold alert notification information was set or the set information was invalid.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public AlertNotificationInformation getThresholdAlertNotificationInformation();
	
	/**
	 * Sets information about threshold alert notification settings, enablement status and db connection information.
	 * 
	 * @param thresholdAlertNotificationInformation the alert notification settings, db connection or <code>null</code>
	 * 	to remove the setting.
	 * @param enabled the new enablement flag.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public void setThresholdAlertNotificationInformation(boolean enabled, AlertNotificationInformation
			thresholdAlertNotificationInformation);
	
	/**
	 * Provides information about whether threshold alert notification is enabled.
	 * @return true if threshold alert notification is enabled, false otherwise, also false if no threshold alert notification
	 * 	information was set or the set information was invalid.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public boolean isThresholdAlertNotificationEnabled();	
	
	/**
	 * Provides access to the alert notification settings.
	 * @return the settings instance not <code>null</code>.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public AlertNotificationSettings getAlertNotificationSettings();	
	
	/**
	 * Sets the alert notification settings that should be used.
	 * @param alertNotificationSettings the settings to use, not <code>null</code>.
	 * @throws IllegalStateException if this feature is not supported
	 */
	public void setAlertNotificationSettings(AlertNotificationSettings alertNotificationSettings);

    /**
     * Get the schema name on the monitored database where all the OMPE specific 
     * database objects (executables, tables, indexes, ...) are located.
     * @return Schema Name on managed database
     */
    public String getSchemaName();
    
   /**
	 * 
	 * @return true iff the backing monitoring database supports Extended Insight
	 */
	public boolean isExtendedInsightSupported();

	/**
	 * 
	 * @return true if the backing monitoring database allows to have multiple databases per instance, currently this
	 * is only supported for <b>UDB LUW</b>
	 */
	public boolean hasMultipleDatabasesPerInstance();


	/**
	 * Get the partitioning mode of the database system associated with this feature configuration.
	 * 
	 */
	public PartitioningMode getPartitioningMode();   

	/**
	 * Checks if CIMOS data is available for this feature configuration. 
	 * @return true if CIMOS data is supported
	 */
	public boolean isCIMOSDataSupported();   

	/**
	 * Returns whether WLM feature for the feature configuration's backing system is supported
	 * 
	 * @return
	 * 		  IS true if the system supports WLM, false if not
	 */
	public boolean isWLMSupported();

	/**
	 * Narrows the base method's return type to the full preview, which includes the monitor
	 * switch, snapshot and event monitor checks.
	 */
	public IConfigurationPreview getConfigurationPreview() throws ProfileBaseException;
	
	/**
	 * Sets the operating system type for this FeatureConfiguration to the given value.
	 * 
	 * @param osType the operating system type
	 */
	public void setOsType(String osType);
	
	/**
	 * Sets the host system type for this FeatureConfiguration to the given value.
	 * 
	 * @param hostSystemType the host system type
	 */
	public void setHostSystemType(HostSystemType hostSystemType);
	
	/**
	 * Returns the host system type for this FeatureConfiguration, or <code>null</code> 
	 * if not set.
	 * 
	 * @return the host system type for this FeatureConfiguration.
	 */
	public HostSystemType getHostSystemType();		
}
