package com.ibm.datatools.perf.repository.api.config;

import com.ibm.datatools.perf.repository.activation.common.OPMProductFeature;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.datatools.perf.repository.profile.TablespaceManagementType;

import java.util.Map;
import java.util.Set;

/**
 * Read-only status and capability queries against the Repository Server. Most of the methods
 * declare RSConfigException for failures on the server side.
 */
public interface IRSInfoService {

	/**
	 * This method returns the current Repository Server status. If the connection to the
	 * Repository Server cannot be established, UNKNOWN is returned.
	 * 
	 * @return the current Repository Server status, not null
	 */
	public RepositoryServerStatus getRepositoryServerStatus();
	
	/**
	 * This method returns whether the Extended Insight component of the Repository Server
	 * is enabled. Most methods of the public interfaces of the Repository Server will throw
	 * an exception if XI is not activated.
	 */
	public boolean isExtendedInsightActivated() throws RSConfigException;
	
	/**
	 * This method returns, whether this product feature is supported for the target database
	 * It should be checked before accessing any feature that might be limited for certain database types.
	 * @param databasetype the database type to check
	 * @param productFeature the product feature
	 * @return whether it is supported
	 */
	public boolean isFeatureSupportedForDatabaseType(DatabaseType databasetype, OPMProductFeature productFeature) throws RSConfigException;

	/**
	 * This method returns Whether the tablespace management type of the repository server, or null if
	 * Extended Insight is not enabled, or no repository server is set
	 * 
	 * @return The current tablespace management type, or <code>null</code>.
	 */
	public TablespaceManagementType getRepositoryTablespaceManagementType();
	
	/**
	 * This method returns the database name of the Repository Server, 
	 * or <code>null</code> if no Repository Server was configured.
	 */
	public String getRepositoryDatabaseName() throws RSConfigException;	

	/**
	 * This method returns the service level of the Repository Server database, 
	 * or <code>null</code> if no Repository Server was configured.
	 * The service level does not contain a build level.
	 */
	public String getRepositoryDatabaseServiceLevel() throws RSConfigException;
	
	/**
	 * Checks the API against the Repository Server version to see which functionality of this API
	 * can be executed for the API.
	 */
	public RepositoryCompatibilityMode getRepositoryCompatibilityMode() throws RSConfigException;
	
		
	/**
	 * Returns the operations supported for the given API consumer based on its
	 * Repository Server privileges.
	 */
	public Set<ApiPrivilege> getApiPrivileges();
	
	
	/**
	 * This method provides information on the MonitoringStatus of the Monitoring Profile
	 * designated by the <code>IFeatureConfiguration</code> id. The parameter's value needs to
	 * be unique.
	 *
	 * @param profileId unique id of the monitoring profile
	 * @return MonitoringStatus status value
	 */
	@Deprecated
	public MonitoringStatus isMonitoringActive(int profileId) throws RSConfigException;
	
	/**
	 * This method provides access to the MonitoringStatus of the Monitoring Profile
	 * designated by the <code>IFeatureConfiguration</code> id. The parameter's value needs to
	 * be unique.
	 *
	 * @param profileId unique id of the monitoring profile
	 * @return MonitoringStatus status value
	 */
	public MonitoringStatus getMonitoringStatus(int profileId) throws RSConfigException;

	/**
	 * This method provides information on the MonitoringStatus of all Monitoring Profiles.
	 *
	 * @return map of MonitoringStatus status values with <code>IFeatureConfiguration</code> id's as keys
	 */
	public Map<Integer, MonitoringStatus> getMonitoringStatusMappedByID() throws RSConfigException;
	
	/**
	 * This method provides information on the MonitoringStatus of all Monitoring Profiles mapped
	 * by their name.
	 *
	 * @return map of MonitoringStatus status values with the profile name as their keys
	 *
	 */
	public Map<String, MonitoringStatus> getMonitoringStatusMappedByName() throws RSConfigException;
	
	
	/**
	 * Returns <code>true</code>, if the API user is allowed to read from the Repository Server.
	 * @return <code>true</code>, if and only if the API user can read from the Repository Server.
	 */
	public boolean canRead() throws RSConfigException;
	
	
	/**
	 * Returns <code>true</code>, if the API user is allowed to write on the Repository Server.
	 * @return <code>true</code>, if and only if the API user can write on the Repository Server.
	 */
	public boolean canUpdate() throws RSConfigException;
	
	
	/**
	 * Returns the service level of this api.
	 * The service level string has the following format: V.R.M.FP.yymmdd where each of the buildlevel
	 * elements are 2 characters in length with a leading zero. e.g. 04.04.00.03.110710
	 * @return the service level
	 */
	public String getApiServiceLevel();
	
}
