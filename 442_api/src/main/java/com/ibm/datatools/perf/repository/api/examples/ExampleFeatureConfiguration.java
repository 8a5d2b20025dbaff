package com.ibm.datatools.perf.repository.api.examples;

import com.ibm.datatools.perf.repository.api.config.alerts.IDeadlockAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.Serializer;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.DeadlockAlertConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Properties;
import java.util.Set;

/**
 * A Feature Configuration object is associate with an existing profile, namely with one of the features of that profile.
<p>
 * An object implementing {@link IFeatureConfiguration} (or a more specific interface extending {@link IFeatureConfiguration}) represents the data a {@link IFeatureAPI} plug-in
 * was able to retrieve from a live database. Therefore object of this class implement {@link IFeatureConfiguration} and 
 * provide information that {@link IFeatureAPI} plug-ins need to retrieve data from live databases.
 * <p> 
 * The RS API offers the ability to access profile data from web clients. To make this possible, instances of {@link IFeatureConfiguration} 
 * need to de-/serialized to/from Strings. This is not possible when instances of implementing this interface use certain data types,
 * like native data types (e.g. long, string, boolean), objects specified in the JDK package, or collection types specified in 
 * the Java Collections Framework.
 * Using those data types only guarantees that the profile data is fully accessible from web clients. It is therefore strongly
 * discouraged to use other data
 * types than the ones mentioned in this class' method definitions. In general, it is discouraged to use any custom classes 
 * in instances implementing feature configuration.
 * <p> 
 */
public class ExampleFeatureConfiguration implements IExampleFeatureConfiguration, Serializable {


	private static final long serialVersionUID = 1L;
	private Feature feature = null;
	protected Properties data;
	/**
	 * Starts at epoch 0 and changes only through setValue or setModificationTimestamp, so an
	 * untouched configuration prints as "0{}" from toString.
	 */
	protected Timestamp modificationTimestamp = new Timestamp(0);
	private String localWorkingPath = null;
	private String timezoneID = null; //data member for timezone of the remote DB
	private boolean isMonitoringEnabled = false;
	private String remoteDatabaseAlias = null;
	private String tablespacePath = null;
	/**
	 * Non-null by default, but the setter accepts null, which equals() handles through
	 * nullAwareCompare.
	 */
	private IDeadlockAlertConfiguration deadlockAlertConfiguration = new DeadlockAlertConfiguration();
	
	/**
	 * The feature is always tagged with the version constants of IExampleFeatureConfiguration, so
	 * it matches what ExampleFeatureConfigurationFactory.getFeature() reports.
	 */
	public ExampleFeatureConfiguration() {
		this.feature = new Feature(IExampleFeatureConfiguration.class, 
				                   new FeatureVersion(VERSION,
						                              RELEASE,
						                              FIXPACK,
						                              BUILDLEVEL,
						                              BUILDDATE));
		// Properties is a Hashtable, so null keys and null values are rejected by put.
		data = new Properties();

	}
	

	/**
	 * Accepts every profile, database and user; this implementation never throws RSApiException.
	 */
	public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String userName) throws RSApiException
	{
		return;
	}

	/** 
	 * Returns a Set containing all key objects of configuration data. 
	 * It is recommended to have a closer look at {@link java.util.Properties} 
	 * to understand the purpose of this method.
     * 
	 * @return a Set with keys, which map between a String and any object. 
	 *         Keys have been added with invocations of <i>setValue</i>
	 */
	public Set<Object> keySet() {
		// This is a live view backed by data, so removing keys through it changes the
		// configuration without updating the modification timestamp.
		return data.keySet();
	}

	/**
     * Sets configuration value. 
     * It is recommended to have a closer look at {@link java.util.Properties} to
     * understand the purpose of this method. The entity's modification time-
     * stamp is updated.
     * 
     * @param key a key object for the data to be put. If the same key
     *        already exists, its value is replaced and no new key object is added. 
     * @param value object representing the data for the <i>key</i>
     *       
     */
	public void setValue(String key, Object value) {
		// A null key or value throws NullPointerException here, before the timestamp is touched,
		// so a failed put leaves the timestamp unchanged.
		data.put(key, value);
		modificationTimestamp = new Timestamp(System.currentTimeMillis());
	}
	
	/**
     * Returns configuration value. 
     * It is recommended to have a closer look at {@link java.util.Properties} 
     * to understand the purpose of this method.
     * 
     * @param key a key object for the data to be returned.
     * @return object that is associated with the key
     */
	public Object getValue(String key) {
		return data.get(key);
	}
	
	/**
     * Converts feature configuration into a <i>String</i> representation suitable for storing in a database.
     * The serialized feature configuration also contains the class name of the object.
     * <p>
     * The serialized String can also be converted back into an object by
     * retrieving a {@link IFeatureConfigurationFactory} from the {@link IRSApiProviderProfileService} with
     * <i>getFeatureConfigurationFactory(fcClassName);</i>. While <i>fcClassName</i> can be retrieved by calling 
     * {@link IProfileService#deserializeFeatureConfigurationClassName(String)}. Finally call 
     * {@link IFeatureConfigurationFactory#deserializeFeatureConfiguration(String)}. 
     * 
     * @return a <i>String</i> representing this feature configuration
     * @see IFeatureConfiguration#getSerializedString()
     */
	public String getSerializedString() {
		return Serializer.getInstance().objectToString(this);
	}
	
	@Override
	public String toString() {
		// Milliseconds and the Properties text are joined without a separator, for example 1000
		// and {a=b} give "1000{a=b}".
		return new StringBuilder(String.valueOf(modificationTimestamp.getTime()))
								.append(data.toString()).toString();
	}

	/* (non-Javadoc)
	* @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration#getFeature()
	*/
	public Feature getFeature() {
		return feature;
	}
	
	/* (non-Javadoc)
	* @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration#getModificationTimestamp()
	*/
	public Timestamp getModificationTimestamp() {
		return modificationTimestamp;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration#setModificationTimestamp(java.sql.Timestamp)
	 */
	public void setModificationTimestamp(Timestamp timestamp) {
		// No null check; a null timestamp makes toString throw NullPointerException.
		this.modificationTimestamp = timestamp;
	}
	
	/**
     * Set a flag which will enable/disable the UCR exception for the current profile. 
     * This example implementation ignores the flag.
     * 
     * @param isAccepted True to enable UCR exception
     * @see #isUCRExceptionAccepted()
     */
	public void acceptUCRException(boolean isAccepted) {
	}

	/**
     * Returns a flag which indicates whether this profile will be skipped while refreshing data 
     * from all profiles (when invoking com.ibm.datatools.perf.repository.api.IRSApi#getDataRepository.refreshDataFromAllProfiles())      
     * This example implementation always returns false.
     * 
     * @see #acceptUCRException(boolean)
     */
	public boolean isUCRExceptionAccepted() {
		// Constant false; the flag passed to acceptUCRException is not stored.
		return false;
	}

	public void setLocalWorkingPath(String path) {
		this.localWorkingPath = path;
	}

	public String getLocalWorkingPath() {
		return this.localWorkingPath;
	}
	
	public String getTimezoneID(){
		return this.timezoneID;
	}
	
	public void setimezoneID(String timezoneID){
		this.timezoneID = timezoneID;
	}
	/**
	 * 
	 * @param value sets the value of the activation flag for the monitoring task for the specific monitoring module.
	 */
	public void setMonitoringActive(boolean value){
		this.isMonitoringEnabled = value;
	}
	/**
	 * 
	 * @return the current activation state of the monitoring task for the monitoring module.
	 */
	public boolean isMonitoringActive(){
		return this.isMonitoringEnabled;
	}	
	
	public void setRemoteDatabaseAlias(String alias){
		this.remoteDatabaseAlias = alias;
	}
	
	public String getRemoteDatabaseAlias(){
		return this.remoteDatabaseAlias;
	}	
	
	public String getTablespacePath(){
		return this.tablespacePath;
	}
	
	public void setTablespacePath(String tablespacePath){
		this.tablespacePath = tablespacePath;
	}

	/**
	 * Returns a fresh instance each call and does not attach it; pass it to
	 * setDeadlockAlertConfiguration to make it part of this configuration.
	 */
	public IDeadlockAlertConfiguration createNewDeadlockAlertConfiguration() {
		return new DeadlockAlertConfiguration();
	}

	@Override
	public IDeadlockAlertConfiguration getDeadlockAlertConfiguration() {
		return deadlockAlertConfiguration;
	}

	@Override
	public void setDeadlockAlertConfiguration(
			IDeadlockAlertConfiguration deadlockAlertConfiguration) {
		this.deadlockAlertConfiguration = deadlockAlertConfiguration;
	}	
	

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so this also covers a null argument; subclass instances
		// are compared like this class.
		if (!(obj instanceof ExampleFeatureConfiguration)) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Only the five fields below take part; data, feature and modificationTimestamp do not, so
		// configurations with different setValue contents can be equal.
		ExampleFeatureConfiguration fc = (ExampleFeatureConfiguration) obj;
		
		//Perform your equals here. 
		if(nullAwareCompare(fc.localWorkingPath, this.localWorkingPath)
		&& nullAwareCompare(fc.timezoneID, this.timezoneID)
		&& fc.isMonitoringEnabled == this.isMonitoringEnabled
		&& nullAwareCompare(fc.remoteDatabaseAlias, this.remoteDatabaseAlias)
		&& nullAwareCompare(fc.tablespacePath, this.tablespacePath)
		&& nullAwareCompare(fc.deadlockAlertConfiguration, this.deadlockAlertConfiguration))
		{
			return true;
		}
		
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		//Must be implemented because equals() must be implemented, and 
		//hashcode() must be implemented if equals is implemented, too. 
		//How return value is generated is up to you.
		return 1;
	}
	
	/**
	 * This method checks the equality of two objects,
	 * treating two null references as equal.
	 *  
	 * @param ob1
	 * @param ob2
	 * @return true - objects are equal
	 */
	private boolean nullAwareCompare(Object ob1, Object ob2) {

		boolean result = false;

		// Two nulls are equal and one null is unequal; otherwise ob1's equals decides.
		if (ob1 == null) {
			if (ob2 == null) {
				result = true;
			} else {
				result = false;
			}
		} else {
			if (ob2 == null) {
				result = false;
			} else {
				result = ob1.equals(ob2);
			}
		}

		return result;
	}

}
