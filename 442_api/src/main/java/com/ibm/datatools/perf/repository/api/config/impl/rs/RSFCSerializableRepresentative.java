/*
 * Gives the RS feature configuration interface an object that carries no configuration data and
 * can only identify itself. Callers obtain one shared object through getInstance. Nearly every
 * read or edit throws UnsupportedOperationException with the common errorMessage text. A small
 * group of members answer with fixed values: the feature, the marker string from
 * getSerializedString, UCR acceptance, validity checking and alert notification defaults. The only
 * state that can change is the modification timestamp, which is visible to every holder of the
 * shared object.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.api.config.IConfigurationPreview;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfigurationFilter;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationInformation;
import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationSettings;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.profiles.ICIMOSDataProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IDynamicSQLProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightBasicProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightIOProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightLockingProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightRogueSQLProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IPWHProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IWLMProfile;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.Attribute;
import com.ibm.datatools.perf.repository.api.end2end.ClusteringRule;
import com.ibm.datatools.perf.repository.api.end2end.E2EThreshold;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadCluster;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.partitionsets.IClusterCachingFacility;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionSet;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.pdb.PartitioningMode;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;

public class RSFCSerializableRepresentative implements IRSFeatureConfiguration, Serializable {

	/**
	 * Set once when the object is constructed, from the Class object's toString, so the text reads
	 * "class " plus the fully qualified name and then the sentence. Every throwing method below
	 * reuses this field, so changing it changes all of their exception messages.
	 */
	private final String errorMessage = RSFCSerializableRepresentative.class+ " is not meant to be used in regular way";

	/**
	 * Every instance returns this fixed marker from getSerializedString. Because the constant is
	 * public, a caller can compare a serialized string against it to tell this object apart from
	 * the output of a real configuration.
	 */
	public final static String SERIALIZED_REPRESENTATION = "RSFCSerializableRepresentative_serialized_representation";
	
	/**
	 * Filled lazily by getInstance. Static fields are not part of Java serialization output in any
	 * case, so an object read back from a stream is a different object from this one.
	 */
	private transient static RSFCSerializableRepresentative instance = null;

	/**
	 * Creates the object on the first call and returns that same reference on every later call.
	 * Whatever one caller sets through it, such as the modification timestamp, is therefore seen
	 * by all other callers.
	 */
	public static RSFCSerializableRepresentative getInstance() {
		if (instance == null)
			instance = new RSFCSerializableRepresentative();
		return instance;
	}

	/**
	 * Private constructor; the shared instance is obtained through getInstance().
	 */
	private RSFCSerializableRepresentative() {};

	/**
	 * This method and every other method here that throws UnsupportedOperationException does so
	 * unconditionally, before it looks at its arguments. Null, duplicate or invalid inputs make no
	 * difference, and nothing is ever added, removed or changed.
	 */
	@Override
	public void addThresholdAlertConfiguration(IThresholdAlertConfiguration thresholdAlert) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IWorkloadClusterGroup createNewWorkloadClusterGroup(ClusteringRule clr, String name) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void addWorkloadClusterGroup(IWorkloadClusterGroup wcg) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void deleteUserDefinedWorkloadClusterProperties(int workloadClusterGroupId, Attribute[] attributes) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setUserDefinedWorkloadClusterProperties(int workloadClusterGroupId, Attribute[] attributes, String newName,
			E2EThreshold newThreshold) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IThresholdAlertConfiguration createNewThresholdAlertConfiguration(String metricDefinition, Threshold threshold,
			IThresholdAlertConfiguration.Operator operator) throws RSConfigException {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IThresholdAlertConfigurationFilter createNewThresholdAlertConfigurationFilter(String metricDefinition,
			IThresholdAlertConfigurationFilter.Operator operator, String metricValue) throws RSConfigException {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * The partition queries throw instead of returning null or an empty array, so code that walks
	 * partitions has to catch the exception rather than test for an empty result.
	 */
	@Override
	public IPartitionSet getActivePartitionSet() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IPartition[] getAllPartitions() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IClusterCachingFacility[] getAllClusterCachingFacilities() {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * The profile getters throw in the same way. No profile object, not even an empty one, ever
	 * comes out of this class.
	 */
	@Override
	public ICIMOSDataProfile getCIMOSDataProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IWorkloadClusterGroup getDatabaseWorkloadDefinition() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public Integer getDefaultEvmonPctDeactivate() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public String getDefaultEvmonTablespace() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IDynamicSQLProfile getDynamicSQLProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IPartition getGlobalPartition() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IInflightBasicProfile getInflightBasicProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IInflightIOProfile getInflightIOProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IInflightLockingProfile getInflightLockingProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IInflightRogueSQLProfile getInflightRogueSQLProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public MonitoringStatus getMonitoringStatus() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public PartitioningMode getPartitioningMode() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IPWHProfile getPWHProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IPartitionRole[] getPartitionRoles() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IPartitionSet[] getPartitionSets() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public String getSchemaName() {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * Methods that return a primitive int throw instead of returning 0, so no made-up interval or
	 * retention value can reach a caller and be taken as real.
	 */
	@Override
	public int getBaseSnapshotSamplingIntervalInMinutes() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public int getSystemMetricsRetention() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public String getTablespacePath() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IThresholdAlertConfiguration[] getThresholdAlertConfigurations() {
		throw new UnsupportedOperationException(errorMessage);
	}

	public String getTimezoneID() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IWLMProfile getWLMProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public IWorkloadClusterGroup[] getWorkloadClusterGroups() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public int getWorkloadMetricsRetention(AggregationLevel aggregationLevel) {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * Throws rather than answering false, which differs from the two alert-notification checks
	 * further down that do return false.
	 */
	@Override
	public boolean isMonitoringActive() {
		throw new UnsupportedOperationException(errorMessage);
	}

	public void removePartitionRole(IPartitionRole partitionRole) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void removePartitionSet(IPartitionSet partitionSet) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void removeThresholdAlertConfiguration(IThresholdAlertConfiguration thresholdAlert) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void removeWorkloadClusterGroup(IWorkloadClusterGroup wlc) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setActivePartitionSet(IPartitionSet partitionSet) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setDefaultEvmonPctDeactivate(Integer pctDeactivate) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setDefaultEvmonTablespace(String defaultTablespace) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setMonitoringActive(boolean enabled) {
		throw new UnsupportedOperationException(errorMessage);
	}

	public void setPartitioningMode(PartitioningMode partitioningMode) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setBaseSnapshotSamplingIntervalInMinutes(int minutes) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setSystemMetricsRetention(int minutes) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setTablespacePath(String tablespacePath) {
		throw new UnsupportedOperationException(errorMessage);
	}

	public void setTimezoneID(String timezoneID) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setWorkloadMetricsRetention(AggregationLevel aggregationLevel, int minutes) {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * The argument is ignored. isUCRExceptionAccepted keeps returning true whatever is passed
	 * here.
	 */
	public void acceptUCRException(boolean isAccepted) {
		// no operation
	}

	/**
	 * Never throws ProfileBaseException, so any validation step run on this object always passes,
	 * whatever profile service, database or user it is given.
	 */
	@Override
	public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String user)
			throws ProfileBaseException {
		// no operation => no validity check
	}

	/**
	 * Returns the factory's RS_FEATURE constant every time, so lookups by feature place this
	 * object with the RS feature configuration.
	 */
	@Override
	public Feature getFeature() {
		return RSFeatureConfigurationFactory.RS_FEATURE;
	}

	/**
	 * Always returns the SERIALIZED_REPRESENTATION constant, whatever the timestamp or other
	 * state, so two instances always serialize to the same string.
	 */
	@Override
	public String getSerializedString() {
		return SERIALIZED_REPRESENTATION;
	}

	/**
	 * Fixed at true, which matches acceptUCRException discarding its input.
	 */
	public boolean isUCRExceptionAccepted() {
		return true;
	}

	/**
	 * Starts at new Timestamp(0), the epoch, so it compares as older than any real modification
	 * time until a caller sets it. It is protected, so subclasses can read or replace it directly.
	 */
	protected Timestamp modificationTimestamp = new Timestamp(0);

	/**
	 * Returns the stored reference itself. Timestamp is mutable, so a caller that changes the
	 * returned object also changes the value this class holds.
	 */
	@Override
	public Timestamp getModificationTimestamp() {
		return modificationTimestamp;
	}

	/**
	 * Stores the given reference unchanged and without any check. After a null is set, the getter
	 * returns null.
	 */
	@Override
	public void setModificationTimestamp(Timestamp timestamp) {
		this.modificationTimestamp = timestamp;
	}

	@Override
	public IThresholdAlertConfiguration[] getThresholdAlertConfigurations(IPartitionRole partitionRole) {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * Builds a new default settings object on each call. Changes made to the returned object are
	 * not kept, and the next call returns a fresh default again.
	 */
	@Override
	public AlertNotificationSettings getAlertNotificationSettings() {
		return new AlertNotificationSettings();
	}
	
	/**
	 * Always null, so callers must check for null before they use the result.
	 */
	@Override
	public AlertNotificationInformation getEventAlertNotificationInformation() {
		return null;
	}
	
	/**
	 * Always null, the same as the event variant.
	 */
	@Override
	public AlertNotificationInformation getThresholdAlertNotificationInformation() {
		return null;
	}
	
	/**
	 * The empty body discards the argument. A later getAlertNotificationSettings call still
	 * returns a new default object.
	 */
	@Override
	public void setAlertNotificationSettings(AlertNotificationSettings alertNotificationSettings) {
		
	}

	/**
	 * Both the enabled flag and the information are dropped. isEventAlertNotificationEnabled stays
	 * false and the matching getter stays null.
	 */
	@Override
	public void setEventAlertNotificationInformation(boolean enabled, AlertNotificationInformation alertNotificationInfo) {
		
	}

	/**
	 * Drops its arguments like the event variant, so the threshold getter and flag never change.
	 */
	@Override
	public void setThresholdAlertNotificationInformation(boolean enabled, AlertNotificationInformation alertNotificationInfo) {
		
	}
	
	/**
	 * Fixed at false, which agrees with the event information getter always returning null.
	 */
	@Override
	public boolean isEventAlertNotificationEnabled() {
		return false;
	}
	
	/**
	 * Fixed at false, just as the threshold information getter is always null.
	 */
	@Override
	public boolean isThresholdAlertNotificationEnabled() {
		return false;
	}



	/**
	 * Creating partition roles or sets throws, so this object cannot take part in partition edits.
	 */
	@Override
	public IPartitionRole addNewPartitionRole(String annotation) {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public IPartitionSet addNewPartitionSet(String name, String description) {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public IThresholdAlertConfiguration[] getNonPartitionedThresholdAlertConfigurations() {
		throw new UnsupportedOperationException(errorMessage);
	}



	/**
	 * The credential members here and below, including getPassword, equalsPassword, getUserID and
	 * their setters, all throw. No user ID or password is ever stored, returned or compared.
	 */
	public String getPassword() {
		throw new UnsupportedOperationException(errorMessage);
	}



	/**
	 * Throws instead of returning false, so a failed call cannot be read as a password mismatch.
	 */
	@Override
	public boolean equalsPassword(String password) {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public String getUserID() {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public void setPassword(String password) {
		throw new UnsupportedOperationException(errorMessage);
		
	}



	@Override
	public void setUserID(String userID) {
		throw new UnsupportedOperationException(errorMessage);
	}



	/**
	 * There is no managed database ID. Both this getter and setManagedDatabaseID throw.
	 */
	public int getManagedDatabaseID() {
		throw new UnsupportedOperationException(errorMessage);
	}



	public String getDatabaseVersion() {
		throw new UnsupportedOperationException(errorMessage);
	}



	/**
	 * The capability checks throw rather than answering false. Code that asks whether a feature is
	 * supported has to handle UnsupportedOperationException.
	 */
	@Override
	public boolean hasMultipleDatabasesPerInstance() {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public boolean isCIMOSDataSupported() {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public boolean isExtendedInsightSupported() {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public boolean isWLMSupported() {
		throw new UnsupportedOperationException(errorMessage);
	}



	/**
	 * No configuration preview can be produced from this object.
	 */
	@Override
	public IConfigurationPreview getConfigurationPreview() {
		throw new UnsupportedOperationException(errorMessage);
	}



	public void addUserDefinedWorkloadCluster(int workloadClusterGroupId,
			IWorkloadCluster cluster) {
		throw new UnsupportedOperationException(errorMessage);
	}



	@Override
	public IWorkloadCluster getUserDefinedWorkloadClusterProperties(int workloadClusterGroupId, Attribute[] attributes) {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * Throws instead of returning an empty list, for any group ID.
	 */
	public List<IWorkloadCluster> getUserDefinedWorkloadClusters(int workloadClusterGroupId) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public String getOsType() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setOsType(String osType) {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * Throws, so this object can never be bound to a managed database.
	 */
	@Override
	public void setManagedDatabase(IManagedDatabase md) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setManagedDatabaseID(int id) {
		throw new UnsupportedOperationException(errorMessage);
	}
	
	@Override
	public IExtendedInsightProfile getExtendedInsightProfile() {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * The host system type can be neither read nor set here.
	 */
	@Override
	public HostSystemType getHostSystemType() {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public void setHostSystemType(HostSystemType type) {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * No JDBC Connection is ever opened or returned, so callers get no resource they would have to
	 * close.
	 */
	@Override
	public Connection getConnectionToMonitoringDatabase() {
		throw new UnsupportedOperationException(errorMessage);
	}

	/**
	 * The inflight monitoring type setter and getter both throw, so no type value is ever held.
	 */
	@Override
	public void setInflightMonitoringType(InflightMonitoringType type) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	public InflightMonitoringType getInflightMonitoringType() {
		throw new UnsupportedOperationException(errorMessage);
	}

	
}
