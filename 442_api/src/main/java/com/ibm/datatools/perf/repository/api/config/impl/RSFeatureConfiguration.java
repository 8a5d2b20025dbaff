/*
 * Holds the editable monitoring configuration for one managed database: profiles, sampling and
 * retention settings, event monitor defaults, threshold alerts with their notification settings,
 * partition sets and roles, and database capability flags. Setters that change settings needing a
 * restart raise the inherited restart flag, and isRestartRequired also consults five of the
 * profiles and the active partition set. Threshold alerts live in a synchronized map keyed by
 * partition role id and metric definition, and the IDs of replaced or removed alerts are queued
 * until a caller clears them. Partition data is loaded through the privateSet methods, and the
 * public partition accessors first assert the STORED_FULLY_INITIALIZED lifecycle state.
 * checkRSConstraints validates the whole configuration against a live connection before it is
 * stored.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.IConfigurationPreview;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfigurationFilter;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationInformation;
import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationSettings;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.ThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.ThresholdAlertFilter;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.DatabasesViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.partitionsets.ClusterCachingFacility;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.CIMOSDataProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.DynamicSQLProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.ExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.InflightBasicProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.InflightIOProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.InflightLockingProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.InflightRogueSQLProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.PWHProfile;
import com.ibm.datatools.perf.repository.api.config.impl.profiles.WLMProfile;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabaseTools;
import com.ibm.datatools.perf.repository.api.config.profiles.ICIMOSDataProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IDynamicSQLProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightBasicProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightIOProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightLockingProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightRogueSQLProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IPWHProfile;
import com.ibm.datatools.perf.repository.api.config.profiles.IWLMProfile;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionSet;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;
import com.ibm.db2pm.common.pdb.PartitioningMode;
import com.ibm.db2pm.services.model.partitionsets.Partition;
import com.ibm.db2pm.services.model.partitionsets.PartitionSet;
import com.ibm.db2pm.services.model.partitionsets.Role;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class implements {@link IRSFeatureConfiguration} interface and consists
 * of: - a collection of profiles - a collection of threshold alert
 * configurations - runtime settings for online monitoring: sampling interval
 * and metrics retention
 */
public class RSFeatureConfiguration extends RSAPIFeatureConfigurationCommon
      implements IRSFeatureConfiguration, Serializable
{
	private static final long serialVersionUID = -61880282342409430L;

	private static final String COPYRIGHT = new String(
		"Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5724-Y94\n" //$NON-NLS-1$
			+ " Copyright Example Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Corp."); //$NON-NLS-1$

	/**
	 * Default for systemMetricsRetention; the unit is not fixed by this class, though its setter
	 * names the parameter minutes.
	 */
	public static final Integer DEFAULT_SYSTEM_METRIC_RETENTION = 3000;

	public static final int SECONDS_IN_ONE_MINUTE = 60;

	public static final Integer DEFAULT_SYSTEM_METRIC_INTERVAL_IN_MINUTES = 1;

	//
	// Final var(s) and constant(s)
	//
	private final Feature feature = RSFeatureConfigurationFactory.RS_FEATURE;

	//
	// Cumulative Profiles
	//
	private ExtendedInsightProfile extendedInsightProfile = new ExtendedInsightProfile(
		this);

	/**
	 * Each profile is handed this configuration when it is built, so each instance owns its own
	 * set of profiles. equals compares these profiles field by field.
	 */
	private InflightBasicProfile inflightBasicProfile = new InflightBasicProfile(
		this);

	private InflightLockingProfile inflightLockingProfile = new InflightLockingProfile(
		this);

	private InflightRogueSQLProfile inflightRogueSQLProfile = new InflightRogueSQLProfile(
		this);

	private InflightIOProfile inflightIOProfile = new InflightIOProfile(this);

	private WLMProfile wlmProfile = new WLMProfile(this);

	private CIMOSDataProfile cimProfile = new CIMOSDataProfile(this);

	private DynamicSQLProfile dynamicSQLProfile = new DynamicSQLProfile(this);

	private PWHProfile pwhProfile = new PWHProfile(this);

	//
	// Non-profile runtime settings
	//
	private int systemMetricsIntervalInMinutes = DEFAULT_SYSTEM_METRIC_INTERVAL_IN_MINUTES;
	/**
	 * Neither setter checks its value. In SQL-based inflight mode, checkRSConstraints rejects
	 * sampling intervals outside its allowed list.
	 */
	private int systemMetricsRetention = DEFAULT_SYSTEM_METRIC_RETENTION;
	/**
	 * Both evmon defaults start as null. Their setters raise the restart flag whenever the new
	 * value differs from the current one, with null compared null-aware.
	 */
	private String defaultEvmonTablespace = null;
	private Integer defaultEvmonPctDeactivate = null;

	// Is inflight monitoring method type changed
	private boolean inflightMonitoringTypeChanged = false;
	//
	// Alerts
	//
	private final Map<ThresholdAlertConfigurationKey, IThresholdAlertConfiguration> thresholdAlertMap = Collections
		.synchronizedMap(new HashMap<ThresholdAlertConfigurationKey, IThresholdAlertConfiguration>());

	/**
	 * IDs of alert configurations that were removed or replaced in thresholdAlertMap. The same
	 * list object is handed out by getDeletedThresholdAlertsIDs and emptied by
	 * clearDeletedThresholdAlertsIDs.
	 */
	private final ArrayList<Integer> thresholdAlertConfigsIdToBeDeleted = new ArrayList<Integer>();

	private AlertNotificationSettings alertNotificationSettings = new AlertNotificationSettings();
	/**
	 * A null notification information means that notification kind is disabled; the
	 * isXxxNotificationEnabled methods test only for non-null.
	 */
	private AlertNotificationInformation eventAlertNotificationInformation = null;
	private AlertNotificationInformation thresholdAlertNotificationInformation = null;

	//
	// Partitions
	//
	private List<Partition> partitions = null;
	/**
	 * These partition lists stay null until the matching privateSet method runs. Only
	 * getAllClusterCachingFacilities treats a null list as empty.
	 */
	private List<PartitionSet> partitionSets = null;
	private List<Role> partitionRoles = null;
	private List<ClusterCachingFacility> clusterCachingFacilities = null;

	//
	// Database capabilities
	//
	private boolean isExtendedInsightActivated, isExtendedInsightSupported,
			hasMultipleDatabasesPerInstance, isCIMOSDataSupported,
			isWLMSupported;

	/**
	 * Plain holder: the setter is unchecked, while the getter asserts the STORED_FULLY_INITIALIZED
	 * state.
	 */
	private PartitioningMode partitioningMode;

	/**
	 * Map key for threshold alerts. Two keys match when their metric definitions are equal and
	 * their partition roles have the same id, with null matching only null in both parts.
	 */
	private final class ThresholdAlertConfigurationKey implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private IPartitionRole partitionRole;
		private String metricDefinition;

		/**
		 * Computed once in the constructor. This is consistent because neither key field is ever
		 * reassigned.
		 */
		private int hashCode;

		private ThresholdAlertConfigurationKey(IPartitionRole partitionRole,
			String metricDefinition)
		{
			super();
			this.partitionRole = partitionRole;
			this.metricDefinition = metricDefinition;
			if (partitionRole != null)
			{
				// With a role, the hash starts from the role id; with no role it stays 0.
				hashCode = partitionRole.getId();
			}
			if (metricDefinition != null)
			{
				// Worked example: role id 2 with a metric whose hashCode is h gives 2*31+h = 62+h.
				// A null role with the same metric gives just h.
				hashCode = hashCode * 31 + metricDefinition.hashCode();
			}
		}

		@Override
		public int hashCode()
		{
			return hashCode;
		}

		@Override
		public boolean equals(Object o)
		{
			if (o == null)
			{
				return false;
			}

			ThresholdAlertConfigurationKey other;

			// A ClassCastException stands in for an instanceof test, so an object of any other
			// class returns false.
			try
			{
				other = (ThresholdAlertConfigurationKey) o;
			}
			catch (ClassCastException e)
			{
				return false;
			}

			// The XOR is true when exactly one side is null, so a null metric matches only another
			// null metric.
			if ((metricDefinition == null) ^ (other.metricDefinition == null))
			{
				return false;
			}

			if ((metricDefinition != null)
				&& !metricDefinition.equals(other.metricDefinition))
			{
				return false;
			}

			if ((partitionRole == null) ^ (other.partitionRole == null))
			{
				return false;
			}

			// Roles are compared by getId() rather than by object identity or equals, which keeps
			// this in line with hashCode.
			if ((partitionRole != null)
				&& (partitionRole.getId() != other.partitionRole.getId()))
			{
				return false;
			}

			return true;
		}

		/**
		 * @return the partitionRole
		 */
		public IPartitionRole getPartitionRole()
		{
			return partitionRole;
		}

		/**
		 * @return the metricDefinition
		 */
		public String getMetricDefinition()
		{
			return metricDefinition;
		}

	}

	/**
	 * Default constructor. Creates a configuration with default profiles and
	 * settings.
	 * 
	 * @throws RSConfigException
	 */
	public RSFeatureConfiguration() throws RSConfigException
	{
		// Profiles and default settings come from the field initializers, which run after the
		// superclass constructor returns.
		super();
	}

	public IInflightBasicProfile getInflightBasicProfile()
	{
		return inflightBasicProfile;
	}

	public IInflightLockingProfile getInflightLockingProfile()
	{
		return inflightLockingProfile;
	}

	public IInflightRogueSQLProfile getInflightRogueSQLProfile()
	{
		return inflightRogueSQLProfile;
	}

	public IInflightIOProfile getInflightIOProfile()
	{
		return inflightIOProfile;
	}

	public IWLMProfile getWLMProfile()
	{
		return wlmProfile;
	}

	public ICIMOSDataProfile getCIMOSDataProfile()
	{
		return cimProfile;
	}

	public IDynamicSQLProfile getDynamicSQLProfile()
	{
		return dynamicSQLProfile;
	}

	public IPWHProfile getPWHProfile()
	{
		return pwhProfile;
	}

	/**
	 * Always throws. Validation goes through checkRSConstraints, which takes a caller-supplied
	 * connection.
	 */
	public void assertValidity(IBasicProfileService profileService,
		IManagedDatabase managedDatabase, String userName)
		throws RSApiException, ProfileBaseException
	{
		throw new UnsupportedOperationException(
			"Due to transactional support, please use checkRSConstraints method,"
				+ " or contact RSConfig team."); //$NON-NLS-1$
	}

	/**
	 * Stored without checks. checkRSConstraints validates it only in SQL-based inflight mode when
	 * the monitoring type has not been changed during this edit.
	 */
	public void setBaseSnapshotSamplingIntervalInMinutes(int minutes)
	{
		this.systemMetricsIntervalInMinutes = minutes;
	}

	public int getBaseSnapshotSamplingIntervalInMinutes()
	{
		return systemMetricsIntervalInMinutes;
	}

	/**
	 * Sets the system metrics retention.
	 * 
	 * @param minutes
	 *            the retention value
	 */
	public void setSystemMetricsRetention(int minutes)
	{
		this.systemMetricsRetention = minutes;
	}

	/**
	 * Returns the system metrics retention.
	 * 
	 * @return the retention value as integer
	 */
	public int getSystemMetricsRetention()
	{
		return systemMetricsRetention;
	}

	public void setDefaultEvmonTablespace(String defaultTablespace)
	{
		// Raises the restart flag only on an actual change. Setting the same value, including null
		// twice, leaves the flag alone.
		if (!SqlCommons.nullAwareEquals(defaultEvmonTablespace,
			defaultTablespace))
		{
			super.setRestartRequiredFlag();
		}
		this.defaultEvmonTablespace = defaultTablespace;
	}

	/**
	 * An empty tablespace name and null both come back as null.
	 */
	public String getDefaultEvmonTablespace()
	{
		if (defaultEvmonTablespace != null
			&& defaultEvmonTablespace.equals("")) //$NON-NLS-1$
		{
			return null;
		}
		return defaultEvmonTablespace;
	}

	public void setDefaultEvmonPctDeactivate(Integer defaultPctDeactivate)
		throws IllegalArgumentException
	{
		if (!SqlCommons.nullAwareEquals(defaultEvmonPctDeactivate,
			defaultPctDeactivate))
		{
			super.setRestartRequiredFlag();
		}

		// null is accepted as a value. Otherwise the range is 0 to 100 inclusive, so 100 passes
		// and 101 or -1 throws.
		if (defaultPctDeactivate != null
			&& (defaultPctDeactivate.intValue() < 0 || defaultPctDeactivate
				.intValue() > 100))
		{
			throw new IllegalArgumentException(
				"Value must be in range of 0 and 100"); //$NON-NLS-1$
		}
		this.defaultEvmonPctDeactivate = defaultPctDeactivate;
	}

	public Integer getDefaultEvmonPctDeactivate()
	{
		return defaultEvmonPctDeactivate;
	}

	public PartitionSet addNewPartitionSet(String name, String description)
	{
		// Requires partitionSets to have been loaded by privateSetPartitionSets, because the add
		// below writes into that list.
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		if (name == null)
		{
			throw new IllegalArgumentException(
				"Null value passed as the name of PartitionSet"); //$NON-NLS-1$
		}
		PartitionSet ps = new PartitionSet();
		ps.setName(name);
		ps.setDescription(description);
		partitionSets.add(ps);
		return ps;
	}

	/**
	 * Removal only marks the set as deleted, so it stays in partitionSets. getPartitionSets hides
	 * it, but privateGetPartitionSets still returns it.
	 */
	public void removePartitionSet(IPartitionSet partitionSet)
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		if (partitionSet.isActive())
		{
			throw new IllegalStateException(
				"Cannot remove active partitionSet"); //$NON-NLS-1$
		}
		partitionSet.setDeleted(true);
	}

	/**
	 * Builds a fresh array on each call. It leaves out sets flagged deleted, so a set removed
	 * after loading no longer appears.
	 */
	public PartitionSet[] getPartitionSets()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		List<PartitionSet> returnList = new LinkedList<PartitionSet>();
		for (PartitionSet partitionSet : partitionSets)
		{
			if (!partitionSet.isDeleted())
			{
				returnList.add(partitionSet);
			}
		}
		return returnList.toArray(new PartitionSet[0]);
	}

	public Partition[] getAllPartitions()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		return partitions.toArray(new Partition[0]);
	}

	public ClusterCachingFacility[] getAllClusterCachingFacilities()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		// When facilities were never loaded, this returns an empty array rather than failing.
		return clusterCachingFacilities == null ? new ClusterCachingFacility[0]
			: clusterCachingFacilities.toArray(new ClusterCachingFacility[0]);
	}

	/**
	 * Needs no lifecycle check, because it returns the shared constant and not loaded state.
	 */
	public Partition getGlobalPartition()
	{
		return Partition.GLOBAL;
	}

	public PartitionSet getActivePartitionSet()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		// Returns the first active set in list order, or null if none is active.
		// setActivePartitionSet keeps at most one set active.
		for (PartitionSet partitionSet : partitionSets)
		{
			if (partitionSet.isActive())
			{
				return partitionSet;
			}
		}

		return null;
	}

	public void setActivePartitionSet(IPartitionSet partitionSet)
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		// Only the concrete PartitionSet can be activated, because the cast below calls its
		// setActive.
		if (!(partitionSet instanceof PartitionSet))
		{
			throw new IllegalArgumentException(
				RSFeatureConfiguration.class.toString()
					+ " cannot work with arbitrary implementation of " //$NON-NLS-1$
					+ IPartitionSet.class.toString() + ". It works only with " //$NON-NLS-1$
					+ PartitionSet.class.toString());
		}

		if (partitionSet.isDeleted())
		{
			throw new IllegalStateException(
				"Deleted partitionSet cannot be set active"); //$NON-NLS-1$
		}

		// The old active set is switched off before the new one is switched on. This keeps a
		// single active set, which getActivePartitionSet relies on.
		PartitionSet activeSet = getActivePartitionSet();

		if (activeSet != null)
		{
			activeSet.setActive(false);
		}

		((PartitionSet) partitionSet).setActive(true);

		// we change active partition set
		super.setRestartRequiredFlag();
	}

	/**
	 * The new role has only its annotation set and is appended to the loaded role list, so
	 * privateSetPartitionRoles must have run first.
	 */
	public Role addNewPartitionRole(String annotation)
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		Role role = new Role();
		role.setAnnotation(annotation);
		partitionRoles.add(role);
		return role;
	}

	public Role[] getPartitionRoles()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);

		return partitionRoles.toArray(new Role[0]);
	}

	@Override
	public Feature getFeature()
	{
		return feature;
	}

	public void addThresholdAlertConfiguration(
		IThresholdAlertConfiguration thresholdAlert)
	{
		// An existing alert with the same role id and metric is removed first through
		// removeThresholdAlertConfiguration. That queues the old alert's ID for deletion before
		// the new alert takes its key.
		IThresholdAlertConfiguration thrAl = thresholdAlertMap
			.get(new ThresholdAlertConfigurationKey(thresholdAlert
				.getPartitionRole(), thresholdAlert.getMetricDefinition()));
		if (thrAl != null)
		{
			removeThresholdAlertConfiguration(thrAl);
		}

		thresholdAlertMap.put(new ThresholdAlertConfigurationKey(thresholdAlert
			.getPartitionRole(), thresholdAlert.getMetricDefinition()),
			thresholdAlert);
	}

	public IThresholdAlertConfigurationFilter createNewThresholdAlertConfigurationFilter(
		String metricDefinition,
		IThresholdAlertConfigurationFilter.Operator operator,
		String metricValue) throws RSConfigException
	{
		return new ThresholdAlertFilter(metricDefinition, operator, metricValue);
	}

	public IThresholdAlertConfiguration createNewThresholdAlertConfiguration(
		String metricDefinition, Threshold threshold,
		IThresholdAlertConfiguration.Operator operator) throws RSConfigException
	{
		return new ThresholdAlertConfiguration(metricDefinition, threshold,
			operator);
	}

	/**
	 * The key is rebuilt from the alert's own role and metric, so any alert with a matching key is
	 * removed. The alert's ID is queued whether or not the map held that key.
	 */
	public void removeThresholdAlertConfiguration(
		IThresholdAlertConfiguration thresholdAlert)
	{
		thresholdAlertMap.remove(new ThresholdAlertConfigurationKey(
			thresholdAlert.getPartitionRole(), thresholdAlert
				.getMetricDefinition()));

		// remember the ID so the removed alert can be deleted later
		thresholdAlertConfigsIdToBeDeleted.add(thresholdAlert.getID());
	}

	/**
	 * Returns the internal list itself, not a copy, so a later clearDeletedThresholdAlertsIDs also
	 * empties the list a caller holds.
	 */
	public List<Integer> getDeletedThresholdAlertsIDs()
	{
		return thresholdAlertConfigsIdToBeDeleted;
	}

	public void clearDeletedThresholdAlertsIDs()
	{
		thresholdAlertConfigsIdToBeDeleted.clear();
	}

	public AlertNotificationSettings getAlertNotificationSettings()
	{
		return alertNotificationSettings;
	}

	public AlertNotificationInformation getEventAlertNotificationInformation()
	{
		return eventAlertNotificationInformation;
	}

	public AlertNotificationInformation getThresholdAlertNotificationInformation()
	{
		return thresholdAlertNotificationInformation;
	}

	public void setAlertNotificationSettings(
		AlertNotificationSettings alertNotificationSettings)
	{
		this.alertNotificationSettings = alertNotificationSettings;
	}

	/**
	 * With enabled false, the passed info is dropped and stored as null, which is what disables
	 * the notification.
	 */
	public void setEventAlertNotificationInformation(boolean enabled,
		AlertNotificationInformation alertNotificationInfo)
	{
		if (enabled)
		{
			eventAlertNotificationInformation = alertNotificationInfo;
		}
		else
		{
			eventAlertNotificationInformation = null;
		}
	}

	public void setThresholdAlertNotificationInformation(boolean enabled,
		AlertNotificationInformation alertNotificationInfo)
	{
		if (enabled)
		{
			thresholdAlertNotificationInformation = alertNotificationInfo;
		}
		else
		{
			thresholdAlertNotificationInformation = null;
		}
	}

	public boolean isEventAlertNotificationEnabled()
	{
		if (eventAlertNotificationInformation != null)
		{
			return true;
		}
		return false;
	}

	public boolean isThresholdAlertNotificationEnabled()
	{
		if (thresholdAlertNotificationInformation != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * values().toArray on a synchronized map runs under the map's lock. The field is final and
	 * initialized, so the empty-array branch is not taken in the shown code.
	 */
	public IThresholdAlertConfiguration[] getThresholdAlertConfigurations()
	{
		if (thresholdAlertMap != null)
		{
			Collection<IThresholdAlertConfiguration> values = thresholdAlertMap
				.values();
			return values.toArray(new IThresholdAlertConfiguration[values
				.size()]);
		}
		return new IThresholdAlertConfiguration[0];
	}

	/**
	 * A null role is refused here, because getNonPartitionedThresholdAlertConfigurations uses null
	 * to mean alerts without a role.
	 */
	public IThresholdAlertConfiguration[] getThresholdAlertConfigurations(
		IPartitionRole partitionRole)
	{
		if (partitionRole == null)
		{
			throw new IllegalArgumentException("partitionRole cannot be null"); //$NON-NLS-1$
		}
		return getThresholdAlertConfigurationsImpl(partitionRole);
	}

	public IThresholdAlertConfiguration[] getNonPartitionedThresholdAlertConfigurations()
	{
		return getThresholdAlertConfigurationsImpl(null);
	}

	private IThresholdAlertConfiguration[] getThresholdAlertConfigurationsImpl(
		IPartitionRole partitionRole)
	{
		// The manual lock is needed because iterating a Collections.synchronizedMap view does not
		// lock the map on its own.
		synchronized (thresholdAlertMap)
		{
			LinkedList<IThresholdAlertConfiguration> result = new LinkedList<IThresholdAlertConfiguration>();

			for (IThresholdAlertConfiguration thresholdAlertConfiguration : thresholdAlertMap
				.values())
			{
				// Matching here uses IPartitionRole.equals, not the id comparison that the map key
				// uses.
				if ((partitionRole == null && thresholdAlertConfiguration
					.getPartitionRole() == null)
					|| (partitionRole != null && partitionRole
						.equals(thresholdAlertConfiguration.getPartitionRole())))
				{
					result.add(thresholdAlertConfiguration);
				}
			}

			return result.toArray(new IThresholdAlertConfiguration[result
				.size()]);
		}
	}

	/**
	 * Serializes the whole object through the shared Serializer singleton.
	 */
	public String getSerializedString()
	{
		return Serializer.getInstance().objectToString(this);
	}

	@Override
	public boolean equals(Object other)
	{
		// Other RSFeatureConfiguration instances go to the field-by-field overload. Any other
		// argument compares by reference.
		if (other instanceof RSFeatureConfiguration)
		{
			return equals((RSFeatureConfiguration) other);
		}
		else
		{
			if (other == this)
			{
				return true;
			}
			return false;
		}

	}

	public boolean equals(IFeatureConfiguration configuration)
	{
		if (configuration instanceof RSFeatureConfiguration)
		{
			RSFeatureConfiguration config = (RSFeatureConfiguration) configuration;
			// Compared: capability flags, every profile, evmon defaults, feature, sampling
			// interval, retention and the alert map. Not compared: notification settings,
			// partition data, partitioning mode, host system type, inflight monitoring type and
			// the deleted-ID queue.
			if ((this.hasMultipleDatabasesPerInstance == config.hasMultipleDatabasesPerInstance)
				&& (this.isCIMOSDataSupported == config.isCIMOSDataSupported)
				&& (this.isExtendedInsightActivated == config.isExtendedInsightActivated)
				&& (this.isExtendedInsightSupported == config.isExtendedInsightSupported)
				&& (this.isWLMSupported == config.isWLMSupported)
				&& (this.cimProfile.equals(config.cimProfile))
				&& (SqlCommons.nullAwareEquals(
					this.defaultEvmonPctDeactivate,
					config.defaultEvmonPctDeactivate))
				&& (SqlCommons.nullAwareEquals(this.defaultEvmonTablespace,
					config.defaultEvmonTablespace))
				&& (this.dynamicSQLProfile.equals(config.dynamicSQLProfile))
				&& (this.extendedInsightProfile
					.equals(config.extendedInsightProfile))
				&& (SqlCommons.nullAwareEquals(this.feature, config.feature))
				&& (this.inflightBasicProfile
					.equals(config.inflightBasicProfile))
				&& (this.inflightIOProfile.equals(config.inflightIOProfile))
				&& (this.inflightLockingProfile
					.equals(config.inflightLockingProfile))
				&& (this.inflightRogueSQLProfile
					.equals(config.inflightRogueSQLProfile))
				&& (this.pwhProfile.equals(config.pwhProfile))
				&& (this.systemMetricsIntervalInMinutes == config.systemMetricsIntervalInMinutes)
				&& (this.systemMetricsRetention == config.systemMetricsRetention)
				&& (SqlCommons.nullAwareEquals(this.thresholdAlertMap,
					config.thresholdAlertMap))
				&& (this.wlmProfile.equals(config.wlmProfile)))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			// any other IFeatureConfiguration implementation is never equal
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals, whose compared fields and profiles can
		// change. The cost is that all instances share one hash bucket.
		return 1;
	}

	public void setHasMultipleDatabasesPerInstance(boolean value)
	{
		hasMultipleDatabasesPerInstance = value;
	}

	/**
	 * The capability setters are unchecked, but each of these getters asserts the
	 * STORED_FULLY_INITIALIZED state before returning the flag.
	 */
	public boolean hasMultipleDatabasesPerInstance()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
		return hasMultipleDatabasesPerInstance;
	}

	public void setCIMOSDataSupported(boolean value)
	{
		isCIMOSDataSupported = value;
	}

	public boolean isCIMOSDataSupported()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
		return isCIMOSDataSupported;
	}

	public void setExtendedInsightSupported(boolean value)
	{
		isExtendedInsightSupported = value;
	}

	public boolean isExtendedInsightSupported()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
		return isExtendedInsightSupported;
	}

	public void setWLMSupported(boolean value)
	{
		isWLMSupported = value;
	}

	public PartitioningMode getPartitioningMode()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
		return partitioningMode;
	}

	public void setPartitioningMode(PartitioningMode _partitioningMode)
	{
		this.partitioningMode = _partitioningMode;
	}

	public boolean isWLMSupported()
	{
		assertLifecycleStateIn(LifecycleState.STORED_FULLY_INITIALIZED);
		return isWLMSupported;
	}

	public IConfigurationPreview getConfigurationPreview()
		throws ProfileBaseException
	{
		final RSFeatureConfiguration previewRsfc = this;
		// The callable receives its connection from SqlCommons.callWithinTransaction. The preview
		// is therefore built inside a transaction that this method does not open or close itself.
		SqlCommons.CallableWithConnection<IConfigurationPreview> callable = new SqlCommons.CallableWithConnection<IConfigurationPreview>()
		{
			public IConfigurationPreview call(Connection connection)
				throws ProfileBaseException
			{
				ConfigurationPreviewBuilder previewBuilder = new ConfigurationPreviewBuilder(
					connection, previewRsfc);
				IConfigurationPreview preview = null;
				preview = previewBuilder.getPreview();
				return preview;
			}
		};

		return SqlCommons.callWithinTransaction(callable);
	}

	/**
	 * 
	 * DO NOT INVOKE THIS METHOD IN NORMAL API CALL FLOW
	 * 
	 * Replaces the partitions with a copy of the given array.
	 * 
	 * @param _partitions
	 */
	public void privateSetPartitions(Partition[] _partitions)
	{
		// Copies the array into a new list, so later changes to the caller's array do not reach
		// this configuration. A null array throws from Arrays.asList.
		partitions = new LinkedList<Partition>();
		partitions.addAll(Arrays.asList(_partitions));
	}

	/**
	 * 
	 * DO NOT INVOKE THIS METHOD IN NORMAL API CALL FLOW
	 * 
	 * Replaces the partition sets with a copy of the given array.
	 * 
	 * @param _partitionSets
	 */
	public void privateSetPartitionSets(PartitionSet[] _partitionSets)
	{
		partitionSets = new LinkedList<PartitionSet>();
		partitionSets.addAll(Arrays.asList(_partitionSets));
	}

	/**
	 * 
	 * DO NOT INVOKE THIS METHOD IN NORMAL API CALL FLOW
	 * 
	 * Replaces the partition roles with a copy of the given array.
	 * 
	 * @param _partitionRoles
	 */
	public void privateSetPartitionRoles(Role[] _partitionRoles)
	{
		partitionRoles = new LinkedList<Role>();
		partitionRoles.addAll(Arrays.asList(_partitionRoles));
	}

	/**
	 * @return the partitions as an array, or null if none were set
	 */
	public Partition[] privateGetPartitions()
	{
		// Unlike getAllPartitions, this has no lifecycle assertion and reports "never loaded" as
		// null rather than throwing.
		if (partitions == null)
		{
			return null;
		}
		return partitions.toArray(new Partition[0]);
	}

	/**
	 * @return the partition sets as an array, or null if none were set
	 */
	public PartitionSet[] privateGetPartitionSets()
	{
		if (partitionSets == null)
		{
			return null;
		}
		return partitionSets.toArray(new PartitionSet[0]);
	}

	/**
	 * @return the partition roles as an array, or null if none were set
	 */
	public Role[] privateGetPartitionRoles()
	{
		if (partitionRoles == null)
		{
			return null;
		}
		return partitionRoles.toArray(new Role[0]);
	}

	/**
	 * Same copy behaviour as the other privateSet methods. After this call,
	 * getAllClusterCachingFacilities returns these entries instead of an empty array.
	 */
	public void privateSetClusterCachingFacilities(
		ClusterCachingFacility[] _clusterCachingFacilities)
	{
		clusterCachingFacilities = new LinkedList<ClusterCachingFacility>();
		clusterCachingFacilities.addAll(Arrays
			.asList(_clusterCachingFacilities));
	}

	@Override
	public boolean isRestartRequired()
	{
		// Calling getActivePartitionSet also applies its lifecycle assertion to this method.
		PartitionSet activePartitionSet = getActivePartitionSet();

		// Restart is needed if the inherited flag is set, the active partition set is dirty, or
		// one of the extended insight, inflight locking, WLM, CIM or PWH profiles reports it. The
		// other profiles are not consulted.
		if (super.isRestartRequired()
			|| (activePartitionSet != null && activePartitionSet.isDirty())
			|| extendedInsightProfile.isRestartRequired()
			|| inflightLockingProfile.isRestartRequired()
			|| wlmProfile.isRestartRequired()
			|| cimProfile.isRestartRequired() || pwhProfile.isRestartRequired())
		{
			return true;
		}
		return false;
	}

	@Override
	public void clearRestartRequiredFlag()
	{
		super.clearRestartRequiredFlag();
		extendedInsightProfile.clearRestartRequiredFlag();
		inflightLockingProfile.clearRestartRequiredFlag();
		wlmProfile.clearRestartRequiredFlag();
		cimProfile.clearRestartRequiredFlag();
		pwhProfile.clearRestartRequiredFlag();
		// Also resets the monitoring-type change marker, so checkRSConstraints treats the next
		// edit as unchanged until setInflightMonitoringType runs again.
		inflightMonitoringTypeChanged = false;
	}

	@Override
	public void checkRSConstraints(IManagedDatabase managedDatabase,
		Connection connection, RSProfileServiceInner rsProfileServiceInner)
		throws ProfileBaseException
	{
		// The common checks run first; the checks below apply only to this feature.
		super.checkRSConstraints(managedDatabase, connection,
			rsProfileServiceInner);

		// RS constraints

		// test if the database which we want to configure is DB2 LUW
		if (managedDatabase.getDatabaseType() != DatabaseType.DB2_LUW)
		{
			throw new RSConfigException(
				Activator.bundleId,
				RSApiMessageId.CDPMA1142E_RSCON_FC_CONSTRAINT_INCORRECT_DATABASE_TYPE,
				managedDatabase.getDatabaseType(), DatabaseType.DB2_LUW);
		}

		// Runs after the database-type check, so a database that is not DB2 LUW fails on its type
		// before its authentication is examined.
		validateAuthenticationType(managedDatabase);

		// Both null and a zero-length physical database name are rejected.
		if (managedDatabase.getPhysicalDatabaseName() == null
			|| managedDatabase.getPhysicalDatabaseName().length() == 0)
		{
			throw new RSConfigException(Activator.getBundleID(),
				RSApiMessageId.CDPMA1133E_RSCON_NO_PHYSICAL_DB_NAME);
		}

		// SQL-based inflight mode cannot be combined with an active PWH profile.
		if (getInflightMonitoringType().equals(
			InflightMonitoringType.SQL_BASED)
			&& getPWHProfile().isActive())
		{
			throw new RSConfigException(Activator.getBundleID(),
				RSApiMessageId.CDPMA1168E_RSCON_FC_CONSTRAINT_PWH_AND_SQL_MODE);
		}

		// Interval check applies to SQL mode when the type was not switched during this edit.
		// Example: an interval of 5 passes, while 2 or 20 is rejected.
		if (inflightMonitoringTypeChanged == false
			&& inflightMonitoringType.equals(InflightMonitoringType.SQL_BASED))
		{
			// check if sampling interval values is acceptable
			int samplingInterval = getBaseSnapshotSamplingIntervalInMinutes();
			int[] allowedSamplingIntervalsForSQLMode = new int[] { 1, 3, 5, 10,
				15, 30, 60 };
			boolean samplingIntervalCorrect = false;
			for (int allowedInterval : allowedSamplingIntervalsForSQLMode)
			{
				if (allowedInterval == samplingInterval)
				{
					samplingIntervalCorrect = true;
				}
			}

			if (!samplingIntervalCorrect)
			{
				throw new RSConfigException(
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1174E_RSCON_FC_CONSTRAINT_SAMPLING_INTERVAL_INCORRECT);
			}
		}

		// SQL mode is not supported on pre-Cobra databases
		if (ConfigurationPreviewBuilder.isPreCobra(managedDatabase
			.getDatabaseVersion())
			&& inflightMonitoringType.equals(InflightMonitoringType.SQL_BASED))
		{
			// SQL mode is refused on databases that ConfigurationPreviewBuilder.isPreCobra
			// classifies as pre-Cobra, whatever the other settings.
			throw new RSConfigException(Activator.getBundleID(),
				RSApiMessageId.CDPMA1170E_RSCON_FC_CONSTRAINT_SQL_MODE_NOT_SUPPORTED);
		}

		// If this system property is set, with any value, every remaining check is skipped,
		// including the multiple-database check for switching to SQL mode.
		if (System.getProperty("skipmodeconstraint") != null) //$NON-NLS-1$
		{
			return;
		}

		if (!inflightMonitoringType.equals(InflightMonitoringType.SNAPSHOT_API_BASED))
		{
			if (ConfigurationPreviewBuilder.isPreCobra(managedDatabase
				.getDatabaseVersion()) == false
				&& inflightMonitoringType
					.equals(InflightMonitoringType.SNAPSHOT_API_BASED))
			{
				// check for a change to Snapshot mode

				// we are creating new configuration
				if (!getLifecycleState().equals(
					LifecycleState.STORED_FULLY_INITIALIZED))
				{
					throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1171E_RSCON_FC_CONSTRAINT_SNAPSHOT_NOT_SUPPORTED);
				}

				// we are editing existing configuration
				// check if changes were already applied to database
				if (inflightMonitoringTypeChanged)
				{
					throw new RSConfigException(Activator.getBundleID(),
						RSApiMessageId.CDPMA1171E_RSCON_FC_CONSTRAINT_SNAPSHOT_NOT_SUPPORTED);
				}
			}
		}

		// Applies only when the type was switched to SQL mode during this edit; it counts the
		// database rows for the managed database's instance.
		if (inflightMonitoringTypeChanged
			&& inflightMonitoringType.equals(InflightMonitoringType.SQL_BASED))
		{
			// we're editing DB configuration and switching to SQL mode

			// get amount of database for managed database's instance
			DatabasesViewDAO dao = new DatabasesViewDAO();
			int dbsCountForInstance = 0;
			// The instance id is looked up from the profile id through the caller's connection.
			int instanceID = LegacyDatabaseTools
				.retrieveDatabaseForSurelyExisitingProfileId(connection,
					getManagedDatabaseID()).instanceID;
			try
			{
				String whereClause = "d_i_instance_id=?"; //$NON-NLS-1$
				dao.readViewWithFilter(connection, whereClause,
					new Object[] { instanceID }, new int[] { 1 });
				while (dao.nextEntry())
				{
					dbsCountForInstance++;
				}
			}
			finally
			{
				// The DAO is closed in finally, so its resources are released even if reading or
				// stepping through rows throws.
				dao.close();
			}
			// A count of 1 means only this database is on the instance. Two or more block the
			// switch.
			if (dbsCountForInstance > 1)
			{
				throw new RSConfigException(
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1172E_RSCON_FC_CANT_CHANGE_TO_SQL_MODE_MULTIPLE_DBS);
			}
		}
	}

	@Override
	public IExtendedInsightProfile getExtendedInsightProfile()
	{
		return extendedInsightProfile;
	}

	/**
	 * Plain holder with no lifecycle check and no part in equals.
	 */
	private HostSystemType hostSystemType = null;

	public HostSystemType getHostSystemType()
	{
		return hostSystemType;
	}

	public void setHostSystemType(HostSystemType type)
	{
		hostSystemType = type;
	}

	public void setInflightMonitoringType(InflightMonitoringType type)
	{
		// check if we're not editing state without changing it
		if (inflightMonitoringType.equals(type) == false
			&& getLifecycleState().equals(LifecycleState.STORED_FULLY_INITIALIZED))
		{
			// set restart required flag only if we're editing
			// configuration
			setRestartRequiredFlag();

			// Set only when the type actually differs and the configuration is already stored. It
			// stays true until clearRestartRequiredFlag, even if the type is later set back; for
			// example SNAPSHOT to SQL to SNAPSHOT leaves it true.
			inflightMonitoringTypeChanged = true;
		}
		// The new type is stored in every case, including on a new configuration where no flag is
		// raised.
		inflightMonitoringType = type;

	}

	/**
	 * New configurations start in snapshot mode. setInflightMonitoringType calls equals on this
	 * field, so it must not be set to null.
	 */
	private InflightMonitoringType inflightMonitoringType = InflightMonitoringType.SNAPSHOT_API_BASED;

	public InflightMonitoringType getInflightMonitoringType()
	{
		return inflightMonitoringType;
	}

	/**
	 * @return the inflightMonitoringTypeChanged
	 */
	public boolean isInflightMonitoringTypeChanged()
	{
		// checkRSConstraints reads this marker to choose between the sampling-interval check and
		// the multiple-database check.
		return inflightMonitoringTypeChanged;
	}

}
