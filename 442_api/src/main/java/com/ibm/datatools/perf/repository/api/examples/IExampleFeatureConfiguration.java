package com.ibm.datatools.perf.repository.api.examples;

import com.ibm.datatools.perf.repository.api.config.alerts.IDeadlockAlertConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;

import java.util.Set;

/**
 * Configuration contract for the example feature: key/value data as in Properties plus typed
 * fields for paths, timezone, monitoring state, database alias and deadlock alerts.
 */
public interface IExampleFeatureConfiguration extends IFeatureConfiguration {
	
	/**
	 * These five constants make up the FeatureVersion that both the configuration and its factory
	 * report, so changing one changes the version both report.
	 */
	int VERSION = 5;
	int RELEASE = 2;
	int FIXPACK = 1;
	int BUILDLEVEL = 999;
	String BUILDDATE = "1999-01-01";
	
	/** 
	 * returns a Set containing all key objects of configuration data. It is recommended to have a closer look at Properties to understand the purpose of this methods.
     * 
	 * @return a Set with keys, which map between a String and any object. Keys have be added with invocations of <i>setValue</i>
	 */
	Set<Object> keySet();

	/**
     * sets configuration value. It is recommended to have a closer look at Properties to understand the purpose of this methods. The entities modification timestamp is updated.
     * 
     * @param key a key for the data to be put. If the same key already exists, its value is replaced and no new key added. 
     * @param value object representing the data for the <i>key</i>
     *       
     */
	void setValue(String key, Object value);

	
	/**
	 * Set local working path to the repository
	 * 
	 * @param path the local working path
	 */
	void setLocalWorkingPath(String path);
	
	
	/**
	 * Returns local working path to the repository
	 */
	String getLocalWorkingPath();
	
	/**
	 * Returns timezone ID of the remote DB
	 */
	String getTimezoneID();
	
	/**
	 * Set timezone ID of the remote DB
	 */
	void setimezoneID(String timezoneID);

	
	/**
	 * 
	 * @param value sets the value of the activation flag for the monitoring task for the specific monitoring status.
	 */
	void setMonitoringActive(boolean value);
	
	/**
	 * 
	 * @return the current activation state of the monitoring task for the monitoring status.
	 */
	boolean isMonitoringActive();
	
	/**
	 * Set remote DB2 or DB2 Connect alias
	 */
	void setRemoteDatabaseAlias(String value);
	
	/**
	 * Returns remote DB2 or DB2 Connect alias name
	 */
	String getRemoteDatabaseAlias();
	
	/**
	 * Returns UCR (Universal Collection Repository) property tablespacePath
	 */
	String getTablespacePath();
	
	/**
	 * Sets UCR( Universal Collection Repository) property tablespacePath
	 */
	void setTablespacePath(String tablespacePath);
	
	/**
	 * Creates a new, empty configuration of deadlock alerts.
	 * 
	 * @return a new deadlock alert configuration
	 */
	public IDeadlockAlertConfiguration createNewDeadlockAlertConfiguration();
	/**
	 * Retrieves the configuration of the {@link IDeadlockAlert} for this {@link IFeatureConfiguration}.
	 * 
	 * @return A data structure with the configuration of deadlock alerts or null if none exist.
	 */
	IDeadlockAlertConfiguration getDeadlockAlertConfiguration();
	/**
	 * Sets the {@link IDeadlockAlertConfiguration} for this object (which is the configuration of deadlock alerts).
	 * @param deadlockAlertConfiguration A data structure with the configuration of deadlock alerts.
	 */
	void setDeadlockAlertConfiguration(IDeadlockAlertConfiguration deadlockAlertConfiguration);

}
