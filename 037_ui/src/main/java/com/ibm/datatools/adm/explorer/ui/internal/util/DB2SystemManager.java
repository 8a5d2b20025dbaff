package com.ibm.datatools.adm.explorer.ui.internal.util;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.externalservices.ClientUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.IJobStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

/**
 * Singleton that merges DB2 client catalog entries with connection profiles into host, instance
 * and database lists. "DB2 ALIAS" and "V1.0" serve as placeholder vendor and version until a
 * profile supplies real ones.
 */
public class DB2SystemManager {

	private static final String EMPTY_STRING = "";

	/**
	 * This field must stay declared before the version constants below. DBMajorMinorVersion is an
	 * inner class, so building them needs this enclosing instance, and static initializers run in
	 * textual order.
	 */
	private static DB2SystemManager db2SystemManagerObject = new DB2SystemManager();

	/**
	 * The minimum supported version of a LUW database
	 */
	private static DBMajorMinorVersion LUW_MIN_SUPPORTED_VERSION = db2SystemManagerObject.new DBMajorMinorVersion("V9.0");

	/**
	 * The minimum supported version of a zSeries database
	 */
	private static DBMajorMinorVersion ZSERIES_MIN_SUPPORTED_VERSION = db2SystemManagerObject.new DBMajorMinorVersion(
			"V8.1");

	// Catalog information, cached on first use
	private int aliasesCount;
	private String[] cataloguedAliasesList;
	private String[] outputCommentsList;
	private String[] cataloguedHostNamesList;
	private String[] cataloguedPortsList;
	private String[] cataloguedDatabaseNamesList;
	private boolean catalogCached = false;

	/**
	 * Private Constructor
	 */
	private DB2SystemManager() {

	}

	/**
	 * The instance is created at class load, so this never returns null.
	 */
	public synchronized static DB2SystemManager getInstance() {
		return db2SystemManagerObject;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cloning is refused so the eagerly created instance stays the only one.
		throw new CloneNotSupportedException();
	}

	private void initInfo() {
		// The catalog is marked cached only when at least one alias exists. With zero aliases the
		// client is queried again on every call and the arrays stay null; the loops over
		// aliasesCount then run zero times.
		if (!catalogCached) {
			aliasesCount = ClientUtil.getAliasCount();

			if (aliasesCount > 0) {
				cataloguedAliasesList = new String[aliasesCount];
				outputCommentsList = new String[aliasesCount];
				cataloguedHostNamesList = new String[aliasesCount];
				cataloguedPortsList = new String[aliasesCount];
				cataloguedDatabaseNamesList = new String[aliasesCount];

				ClientUtil.getAliases(cataloguedAliasesList, outputCommentsList);
				ClientUtil.getHostInfo(cataloguedAliasesList, cataloguedHostNamesList, cataloguedPortsList,
						cataloguedDatabaseNamesList);

				// Values are normalised before the cache is marked complete, so the cached arrays
				// never hold null; the equals and containsKey lookups below rely on that.
				trimCatalogValues();

				catalogCached = true;

				// Profile properties are populated only once, on the first catalog load that finds
				// aliases.
				populatePropertiesInProfiles();
			}
		}
	}

	/**
	 * Trim the non-null Strings in the catalog, otherwise replace null with empty strings
	 */
	private void trimCatalogValues() {

		for (int i = 0; i < aliasesCount; i++) {
			// Null entries become empty strings, so an alias without host information still shows
			// up, under an empty host name.
			cataloguedAliasesList[i] = cataloguedAliasesList[i] != null ? cataloguedAliasesList[i].trim() : EMPTY_STRING;
			outputCommentsList[i] = outputCommentsList[i] != null ? outputCommentsList[i].trim() : EMPTY_STRING;
			cataloguedHostNamesList[i] = cataloguedHostNamesList[i] != null ? cataloguedHostNamesList[i].trim()
					: EMPTY_STRING;
			cataloguedPortsList[i] = cataloguedPortsList[i] != null ? cataloguedPortsList[i].trim() : EMPTY_STRING;
			cataloguedDatabaseNamesList[i] = cataloguedDatabaseNamesList[i] != null ? cataloguedDatabaseNamesList[i]
					.trim() : EMPTY_STRING;

		}

	}

	/**
	 * Extracts profile information and populates Explorer specific properties for all existing profiles.
	 */
	public void populatePropertiesInProfiles() {

		// Retrieve all the existing connection profile instances
		for (IConnectionProfile connectionProfile : ProfileManager.getInstance().getProfiles()) {

			// Sets the "system vendor" property for the profile
			String vendor = connectionProfile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.vendor");

			String systemVendor = connectionProfile.getBaseProperties().getProperty(
					"com.ibm.datatools.adm.explorer.ui.systemVendor");

			// Only set the "system vendor" when the profile vendor is known
			if (vendor != null
					&& (systemVendor == null || ("DB2 ALIAS".equalsIgnoreCase(systemVendor) && !"DB2 ALIAS".equalsIgnoreCase(vendor)))) {

				// The system vendor is written only when the profile vendor is known and the
				// current value is absent, or is the "DB2 ALIAS" placeholder being replaced by a
				// different vendor. A real vendor is never overwritten here.
				setValueInProperties(connectionProfile, "com.ibm.datatools.adm.explorer.ui.systemVendor", vendor);
			}

			// Sets the "instance version" property for the profile
			String version = connectionProfile.getBaseProperties().getProperty(
					"org.eclipse.datatools.connectivity.db.version");

			String instanceVersion = connectionProfile.getBaseProperties().getProperty(
					"com.ibm.datatools.adm.explorer.ui.instanceVersion");

			// Only set the "instance version" when the profile version is known
			if (version != null
					&& (instanceVersion == null || ("V1.0".equalsIgnoreCase(instanceVersion) && !"V1.0".equalsIgnoreCase(version)))) {

				// Same rule for the version: only an absent value, or the "V1.0" placeholder being
				// replaced by a different version, is overwritten.
				setValueInProperties(connectionProfile, "com.ibm.datatools.adm.explorer.ui.instanceVersion", version);
			}
		}

	}

	/**
	 * Retrieves the host names from the DB2 client catalog and existing DB connection profiles.
	 * 
	 * @param hostNamesList
	 *            List of host names populated from DB2 client catalog and DB connection profiles.
	 * @param sleepThreadIfMigrating
	 *            Whether to sleep a thread while waiting for a migration job to complete.
	 */
	public void populateHostNames(Map<String, String> hostNamesList, boolean sleepThreadIfMigrating) {
		// Catalog hosts must be added first, tagged "DB2 ALIAS", so that the profile pass can
		// upgrade those placeholder entries to a real vendor.
		getHostNamesFromCatalog(hostNamesList);
		getHostNamesFromDBConnectionProfiles(hostNamesList, sleepThreadIfMigrating);
	}

	/**
	 * Retrieves the host names from the DB2 client catalog.
	 * 
	 * @param hostNamesList
	 *            List of host names populated from DB2 client catalog.
	 */
	private void getHostNamesFromCatalog(Map<String, String> hostNamesList) {
		initInfo();

		for (int i = 0; i < aliasesCount; i++) {
			// The first value mapped for a host is kept; repeated catalog hosts don't change it.
			if (!hostNamesList.containsKey(cataloguedHostNamesList[i])) {
				hostNamesList.put(cataloguedHostNamesList[i], "DB2 ALIAS");
			}
		}
	}

	/**
	 * Retrieves the host names from DB connection profiles.
	 * 
	 * @param hostNamesMap
	 *            List of host names populated from DB connection profiles.
	 * @param sleepThreadIfMigrating
	 *            Whether to sleep a thread while waiting for a migration job to complete.
	 */
	private void getHostNamesFromDBConnectionProfiles(Map<String, String> hostNamesMap, boolean sleepThreadIfMigrating) {

		// Retrieve the host names from DB Connection profiles
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {

			// Process only supported connection profiles
			// Ignore system profiles created by Explorer
			if (isSupportedProfile(profile)) {
				IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE
						.getConnectionInformation(profile);

				String profileHostName = descriptor.getHostName();

				if (profileHostName != null) {

					if (!hostNamesMap.containsKey(profileHostName)) {
						// A new host takes the profile's own connectivity vendor, which may be
						// null when the profile has none.
						hostNamesMap.put(profileHostName, profile.getBaseProperties().getProperty(
								"org.eclipse.datatools.connectivity.db.vendor"));

					} else if (hostNamesMap.get(profileHostName).equalsIgnoreCase("DB2 ALIAS")
							&& !(isProfileVendorGeneric(profile))) {
						// Profile has a "production" vendor
						// Map host, replacing "DB2 ALIAS" from alias
						String profileVendor = profile.getBaseProperties().getProperty(
								"org.eclipse.datatools.connectivity.db.vendor");

						// The replacement value is read from the connectivity vendor key, the same
						// key used for new hosts.
						hostNamesMap.put(profileHostName, profileVendor);

						// Every non-system profile on this host then gets this vendor written into
						// its connectivity vendor property.
						migrateSystemPropertiesForDBProfiles(profileHostName, profileVendor, sleepThreadIfMigrating);
					}

				}

			}

		}

	}

	/**
	 * Navigates the list of existing database profiles and migrates the ones to which the new system properties are
	 * missing.
	 * 
	 * @param hostName
	 *            the IP address or host name for which the vendor has to be replaced.
	 * @param vendor
	 *            the database vendor to replace "DB2 ALIAS".
	 * @param sleepThreadIfMigrating
	 *            Whether to sleep a thread while waiting for a migration job to complete.
	 */
	public synchronized void migrateSystemPropertiesForDBProfiles(final String hostName, final String vendor,
			boolean sleepThreadIfMigrating) {
		// All profiles must be migrated for provided host name.
		// Instantiating an instance of migrate profile and scheduling the job..
		MigrateProfiles profileMigrator = new MigrateProfiles(hostName, vendor);
		// When sleeping is requested, this manager's lock is held for the whole wait, so instance
		// migrations queue behind it.
		profileMigrator.scheduleAndSleep(sleepThreadIfMigrating);
	}

	/**
	 * Populates the property set with the provided "property - value".
	 * 
	 * @param connectionProfile
	 *            the profile for which the database properties need to set.
	 * @param property
	 *            the property key to be set.
	 * @param value
	 *            the property value to be set.
	 */
	public void setValueInProperties(IConnectionProfile connectionProfile, String property, String value) {

		// Sets the value of the provided property key
		Properties baseProperties = connectionProfile.getBaseProperties();
		baseProperties.setProperty(property, value);

		// The changed set is handed back through setBaseProperties rather than relying on the
		// object from getBaseProperties being live.
		connectionProfile.setBaseProperties(baseProperties);
	}

	/**
	 * Creates an Explorer profiles representing the corresponding system.
	 * 
	 * @param sleepThreadIfMigrating
	 *            Whether to sleep a thread while waiting for a migration job to complete.
	 */
	public void createSystemProfiles(boolean sleepThreadIfMigrating) {

		// Populates the available host names in the repository
		HashMap<String, String> hostNamesMap = new HashMap<String, String>();
		// Profiles are named after the host. An existing profile of any kind with that name blocks
		// creation and is treated as that host's system profile.
		populateHostNames(hostNamesMap, sleepThreadIfMigrating);

		// Creates a profile for each available host name
		for (String hostName : hostNamesMap.keySet()) {

			// Checks for a profile with the same name
			IConnectionProfile systemProfile = ProfileManager.getInstance().getProfileByName(hostName);

			// Creates a profile if NO profile with the same name already exists
			if (systemProfile == null) {
				try {
					// Tries to retrieve a driver template instance to create a profile
					DriverInstance driverInstance = getDriverInstance();

					// Creates a connection profile with the driver template found (if any)
					Properties properties = null;
					// Without a driver template the profile is created with only the system name
					// and vendor.
					if (driverInstance != null) {
						properties = (Properties) driverInstance.getPropertySet().getBaseProperties().clone();
						properties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID",
								driverInstance.getId());
					} else {
						properties = new Properties();
					}

					// Sets the system name and vendor properties for the newly created profile
					properties.setProperty("com.ibm.datatools.adm.explorer.ui.systemName", hostName);
					properties.setProperty("com.ibm.datatools.adm.explorer.ui.systemVendor", hostNamesMap.get(hostName));

					// Creates a profile for the provided host name with an empty description
					ProfileManager.getInstance().createProfile(hostName, EMPTY_STRING,
							"com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile", properties);
				} catch (ConnectionProfileException e) {
					// A failure is printed and the loop goes on with the next host.
					e.printStackTrace();
				}
			} else {
				// Handle migration of system profiles which are created using older releases
				// to set the correct system vendor
				String systemVendor = systemProfile.getBaseProperties().getProperty(
						"com.ibm.datatools.adm.explorer.ui.systemVendor");

				// Don't try to set the vendor if it is already set to production vendor
				// or if the system profile is checked for production vendor but was not already marked for production vendor
				if ((systemVendor == null)
						|| ("DB2 ALIAS".equalsIgnoreCase(systemVendor) && !"DB2 ALIAS".equalsIgnoreCase(hostNamesMap
								.get(hostName)))) {

					// If system vendor is not already set marked, only then
					// Sets the system vendor for the existing system profile
					Properties baseProperties = systemProfile.getBaseProperties();
					// Same upgrade rule as for connection profiles: only an absent value, or a
					// "DB2 ALIAS" placeholder being replaced by a different vendor, is
					// overwritten.
					baseProperties.setProperty("com.ibm.datatools.adm.explorer.ui.systemVendor",
							hostNamesMap.get(hostName));

					systemProfile.setBaseProperties(baseProperties);
				}
			}
		}
	}

	/**
	 * Retrieves an existing driver template instance for Explorer System Profiles creation.
	 * 
	 * @return back an existing driver template instance (<b>it returns back only the FIRST one</b>), null if none
	 *         available.
	 */
	private DriverInstance getDriverInstance() {

		DriverInstance[] driverInstancesList = DriverManager.getInstance().getDriverInstancesByTemplate(
				"com.ibm.datatools.adm.explorer.db2.luw.ui.systems.driverTemplate");

		// Returns back an existing driver instance (if any)
		if (driverInstancesList.length > 0) {
			// Only the first instance the driver manager lists for the template is used.
			return driverInstancesList[0];
		}
		return null;
	}

	/**
	 * Populates the instance/port names for the selected host.
	 * 
	 * @param instanceNamesList
	 *            - instance/port list to be updated.
	 * @param hostName
	 *            host name for which to get the list.
	 */
	public void populateInstanceNames(Map<String, String> instanceNamesList, String hostName) {
		// Catalog ports must come first so the profile pass can swap a port key for a named
		// instance.
		getPortNumbersFromCatalog(instanceNamesList, hostName);
		getInstanceNamesFromDBConnectionProfiles(instanceNamesList, hostName);
	}

	/**
	 * Retrieves the port numbers for the given host name from the DB2 client catalog.
	 * 
	 * @param portNumbersList
	 *            List of port numbers populated for existing aliased databases.
	 * @param hostName
	 *            name of the host for which the instances are requested.
	 */
	private void getPortNumbersFromCatalog(Map<String, String> portNumbersList, String hostName) {
		initInfo();

		for (int i = 0; i < aliasesCount; i++) {
			// hostName must not be null. Catalog ports are keyed with "V1.0" as a placeholder
			// version until a profile supplies a real one.
			if (hostName.equals(cataloguedHostNamesList[i])) {
				if (!portNumbersList.containsKey(cataloguedPortsList[i])) {
					portNumbersList.put(cataloguedPortsList[i], "V1.0");
				}
			}
		}
	}

	/**
	 * Retrieves the instance names for the given host name from existing DB connections.
	 * 
	 * @param instanceNamesMap
	 *            List of instance names populated from DB Connection profiles for the provided host name.
	 * @param hostName
	 *            name of the host for which the instances are requested.
	 */
	private void getInstanceNamesFromDBConnectionProfiles(Map<String, String> instanceNamesMap, String hostName) {

		// Retrieve the instance names from DB Connection profiles
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {

			// Process only supported connection profiles
			// Ignore system profiles created by Explorer
			if (isSupportedProfile(profile)) {
				IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE
						.getConnectionInformation(profile);

				String profileHostName = descriptor.getHostName();

				if ((profileHostName != null) && (hostName.equals(profileHostName))) {
					String profileInstanceName = profile.getBaseProperties().getProperty(
							"com.ibm.dbtools.cme.db.instance");
					String profileVersion = profile.getBaseProperties().getProperty(
							"org.eclipse.datatools.connectivity.db.version");
					// If the instance name is null or empty, then use port number as the instance name.
					if (profileInstanceName == null || profileInstanceName.equals("")) {
						// A missing or empty instance name falls back to the port string, matching
						// how catalog entries are keyed.
						profileInstanceName = descriptor.getPortNumber();
					} else {
						// An entry keyed by the port number is replaced with the instance name
						// and the profiles on that port are migrated.
						if (instanceNamesMap.containsKey(descriptor.getPortNumber())) {
							// A named instance supersedes the port-keyed entry. The profiles on
							// that host and port get the instance name, and the migration blocks
							// until it is done.
							instanceNamesMap.remove(descriptor.getPortNumber());
							migrateInstancePropertiesForDBProfiles(profileHostName, descriptor.getPortNumber(),
									profileInstanceName, profileVersion);
						}
					}

					// For an existing key the version is replaced only when it holds the "V1.0"
					// placeholder and the new one differs. A new key stores the profile version as
					// is, even null.
					if (!instanceNamesMap.containsKey(profileInstanceName)) {
						instanceNamesMap.put(profileInstanceName, profileVersion);
					} else if (("V1.0".equalsIgnoreCase(instanceNamesMap.get(profileInstanceName)))
							&& (!("V1.0".equalsIgnoreCase(profileVersion)))) {
						instanceNamesMap.put(profileInstanceName, profileVersion);
					}
				}

			}
		}

	}

	/**
	 * Searches for all the existing database profiles satisfying '<b>HOST NAME</b>' and '<b>PORT NUMBER</b>'
	 * conditions. If profiles are found, these are migrated to meet the new database profile properties pattern.
	 * 
	 * @param hostName
	 *            existing DB Connection profile HOST NAME parameter.
	 * @param portNumber
	 *            existing DB Connection profile PORT NUMBER parameter.
	 * @param instanceName
	 *            name for the instance to be used.
	 * @param versionNumber
	 *            version for the instance to be used.
	 */
	private synchronized void migrateInstancePropertiesForDBProfiles(final String hostName, final String portNumber,
			final String instanceName, final String versionNumber) {
		// All profiles must be migrated for provided instance name.
		// Instantiating an instance of migrate profile and scheduling the job..
		MigrateProfiles profileMigrator = new MigrateProfiles(hostName, portNumber, instanceName, versionNumber);
		// Always waits, so the profiles carry the instance name before the caller continues.
		profileMigrator.scheduleAndSleep(true);
	}

	/**
	 * Populates the database names for the selected instance.
	 * 
	 * @param databaseNamesList
	 *            - database list to be updated.
	 * @param hostName
	 *            host name for the database
	 * @param instanceName
	 *            instance name for the database
	 */
	public void populateDatabaseNames(Collection<String> databaseNamesList, String hostName, String instanceName) {
		getDatabaseNamesFromCatalog(databaseNamesList, hostName, instanceName);
		getDatabaseNamesFromDBConnectionProfiles(databaseNamesList, hostName, instanceName);
	}

	/**
	 * Retrieves the database names for the given host name and instance name from the DB2 client catalog.
	 * 
	 * @param databaseNamesList
	 *            List of database names populated for the provided host name and the instance name
	 * @param hostName
	 *            host name for the database
	 * @param instanceName
	 *            instance name for the database
	 */
	private void getDatabaseNamesFromCatalog(Collection<String> databaseNamesList, String hostName, String instanceName) {
		initInfo();

		for (int i = 0; i < aliasesCount; i++) {
			// The catalog only knows ports, so a catalog database matches only when the instance
			// key is a port string.
			if (hostName.equals(cataloguedHostNamesList[i]) && instanceName.equals(cataloguedPortsList[i])) {
				if (!databaseNamesList.contains(cataloguedDatabaseNamesList[i])) {
					databaseNamesList.add(cataloguedDatabaseNamesList[i]);
				}
			}
		}
	}

	/**
	 * Retrieves the database names for the given host name and instance name from the existing DB connections.
	 * 
	 * @param databaseNamesList
	 *            List of database names from DB Connection profiles for the provided host name and the instance name
	 * @param hostName
	 *            host name for the database
	 * @param instanceName
	 *            instance name for the database
	 */
	private void getDatabaseNamesFromDBConnectionProfiles(Collection<String> databaseNamesList, String hostName,
			String instanceName) {

		// Retrieve the database names from DB Connection profiles
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {

			// Process only supported connection profiles
			// Ignore system profiles created by Explorer
			if (isSupportedProfile(profile)) {
				IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE
						.getConnectionInformation(profile);

				String profileHostName = descriptor.getHostName();

				if (hostName.equals(profileHostName)) {
					String profileInstanceName = profile.getBaseProperties().getProperty(
							"com.ibm.dbtools.cme.db.instance");

					// A profile matches either by its instance name or by its port, so databases
					// appear under both key forms.
					if ((profileInstanceName != null && instanceName.equals(profileInstanceName))
							|| (instanceName.equals(descriptor.getPortNumber()))) {
						String profileDatabaseName = profile.getBaseProperties().getProperty(
								"org.eclipse.datatools.connectivity.db.databaseName");
						if (!databaseNamesList.contains(profileDatabaseName)) {
							databaseNamesList.add(profileDatabaseName);
						}
					}
				}
			}

		}

	}

	/**
	 * Retrieves the list of profiles which are location nodes of a z/OS system.
	 * 
	 * @param parentProfile
	 *            z/OS system node
	 * @return list of all location node profiles.
	 */
	public Object[] getLocationProfiles(String parentProfile) {
		ArrayList<IConnectionProfile> locationsList = new ArrayList<IConnectionProfile>();

		// Retrieve the z/OS profiles from DB Connection profiles
		for (IConnectionProfile connectionProfile : ProfileManager.getInstance().getProfiles()) {

			// Build the list of available locations for the z/OS system
			if (!isSystemProfile(connectionProfile) && isProfileVendorZSeries(connectionProfile)) {

				IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE
						.getConnectionInformation(connectionProfile);

				String profileHost = descriptor.getHostName();

				// parentProfile is compared as a host name and must not be null.
				if (parentProfile.equals(profileHost)) {
					locationsList.add(connectionProfile);
				}
			}
		}
		return locationsList.toArray();
	}

	/**
	 * Checks if the provided profile is a supported connection profile (generic, production or z/OS)
	 * 
	 * @param profile
	 *            - profile to be checked.
	 * @return true if it's a supported connection, false otherwise.
	 */
	public boolean isSupportedProfile(IConnectionProfile profile) {
		boolean found = false;
		// System profiles created by Explorer are always excluded, whatever their vendor.
		if (!isSystemProfile(profile)
				&& (isProfileVendorGeneric(profile) || isProfileVendorLUW(profile) || isProfileVendorZSeries(profile))) {
			found = true;
		}
		return found;
	}

	/**
	 * Checks if the provided profile is a system profile.
	 * 
	 * @param profile
	 *            - profile to be checked
	 * @return true if it's a system profile, false otherwise
	 */
	public boolean isSystemProfile(IConnectionProfile profile) {
		return ("com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile").equals(profile
				.getProviderId());
	}

	/**
	 * Returns back the vendor property to extract the vendor information
	 * 
	 * @param profile
	 *            - profile for which the vendor property is requested.
	 * @return String with the vendor property to use.
	 */
	public String getVendorPropertyString(IConnectionProfile profile) {
		// System profiles keep their vendor under the Explorer key; connection profiles keep it
		// under the connectivity key.
		if (isSystemProfile(profile)) {
			return "com.ibm.datatools.adm.explorer.ui.systemVendor";
		}
		return "org.eclipse.datatools.connectivity.db.vendor";
	}

	/**
	 * Checks if the given profile has a generic vendor
	 * 
	 * @param profile
	 *            - profile to be checked.
	 * @return whether or not it has a generic vendor (i.e. database alias profile)
	 * 
	 */
	public boolean isProfileVendorGeneric(IConnectionProfile profile) {
		String propertyID = getVendorPropertyString(profile);
		String vendor = profile.getBaseProperties().getProperty(propertyID);

		return "DB2 ALIAS".equalsIgnoreCase(vendor);
	}

	/**
	 * Checks if the given profile has a production LUW vendor
	 * 
	 * @param profile
	 *            - profile to be checked.
	 * @return whether or not it has a production LUW vendor.
	 */
	public boolean isProfileVendorLUW(IConnectionProfile profile) {
		String propertyID = getVendorPropertyString(profile);
		String vendor = profile.getBaseProperties().getProperty(propertyID);
		return "DB2 UDB".equalsIgnoreCase(vendor);
	}

	/**
	 * Checks if the LUW database version for the given profile is supported.
	 * 
	 * @param profile
	 *            - profile to be checked.
	 * @return whether or not it's a supported LUW database version.
	 */
	public boolean isProfileLUWAndVersionSupported(IConnectionProfile profile) {
		boolean isSupported = isProfileVendorLUW(profile);

		if (isSupported) {
			String version = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
			isSupported = isLUWVersionInSupportedRange(version);
		}

		return isSupported;
	}

	/**
	 * Checks if the LUW database version is supported.
	 * 
	 * @param version
	 *            - actual LUW version.
	 * @return whether or not it's a supported LUW version.
	 */
	public boolean isLUWVersionInSupportedRange(String version) {
		// A missing minor counts as -1. So "V9" is rejected for LUW (minimum 9.0) and "V8" for
		// zSeries (minimum 8.1), while "V10" and "V9.7" pass for LUW.
		boolean isSupported = false;
		DBMajorMinorVersion dbversion = new DBMajorMinorVersion(version);

		// Compares the major version number
		if (dbversion.getMajorVersion() > LUW_MIN_SUPPORTED_VERSION.getMajorVersion()) {
			isSupported = true;
		}
		// Compares the minor version number
		else if ((dbversion.getMajorVersion() == LUW_MIN_SUPPORTED_VERSION.getMajorVersion())
				&& (dbversion.getMinorVersion() >= LUW_MIN_SUPPORTED_VERSION.getMinorVersion())) {
			isSupported = true;
		}

		return isSupported;

	}

	/**
	 * Checks if the zSeries database version is supported.
	 * 
	 * @param version
	 *            - actual zSeries version.
	 * @return whether or not it's a supported zSeries version.
	 */
	public boolean isZSeriesVersionInSupportedRange(String version) {
		boolean isSupported = false;
		DBMajorMinorVersion dbversion = new DBMajorMinorVersion(version);

		// Compares the major version number
		if (dbversion.getMajorVersion() > ZSERIES_MIN_SUPPORTED_VERSION.getMajorVersion()) {
			isSupported = true;
		}
		// Compares the minor version number
		else if ((dbversion.getMajorVersion() == ZSERIES_MIN_SUPPORTED_VERSION.getMajorVersion())
				&& (dbversion.getMinorVersion() >= ZSERIES_MIN_SUPPORTED_VERSION.getMinorVersion())) {
			isSupported = true;
		}

		return isSupported;

	}

	/**
	 * Checks if the given profile has a production zSeries vendor
	 * 
	 * @param profile
	 *            - profile to be checked.
	 * @return whether or not it has a production zSeries vendor
	 */
	public boolean isProfileVendorZSeries(IConnectionProfile profile) {
		String propertyID = getVendorPropertyString(profile);
		String vendor = profile.getBaseProperties().getProperty(propertyID);

		return "DB2 UDB zSeries".equalsIgnoreCase(vendor);
	}

	/**
	 * Checks if the zSeries database version for the given profile is supported.
	 * 
	 * @param profile
	 *            - profile to be checked.
	 * @return whether or not it's a supported zSeries database version.
	 */
	public boolean isProfileZSeriesAndVersionSupported(IConnectionProfile profile) {
		boolean isSupported = isProfileVendorZSeries(profile);

		if (isSupported) {
			String version = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
			isSupported = isZSeriesVersionInSupportedRange(version);
		}

		return isSupported;
	}

	/**
	 * Inner class to manipulate Database Major and Minor version numbers
	 * 
	 */
	public class DBMajorMinorVersion {

		private int majorVersion;
		private int minorVersion;

		/**
		 * Constructor
		 * 
		 * @param version
		 *            - String to parse.
		 */
		public DBMajorMinorVersion(String version) {
			// -1 marks a part that could not be parsed. It compares below every supported minimum,
			// so null, empty or digitless text is never in range.
			this.majorVersion = -1;
			this.minorVersion = -1;
			setVersion(version);
		}

		/**
		 * Returns back the major versions information
		 * 
		 * @return integer with the version number.
		 */
		public int getMajorVersion() {
			return this.majorVersion;
		}

		/**
		 * Returns back the minor versions information
		 * 
		 * @return integer with the version number.
		 */
		public int getMinorVersion() {
			return this.minorVersion;
		}

		/**
		 * Extracts version information composing major and minor version numbers.
		 * 
		 * @param version
		 *            - String to parse.
		 */
		public void setVersion(String version) {
			// Parsing skips leading characters that are neither digits nor dots, then reads
			// digits, an optional dot and more digits. For "V9.7.2" the kept text is "9.7", giving
			// major 9 and minor 7; anything after the second number is ignored.
			int firstdigit, dot, end, len;
			String finalString;

			if ((null == version) || (0 == version.length()))
				return;

			len = version.length();
			firstdigit = 0;
			while (firstdigit < len
					&& (!Character.isDigit(version.charAt(firstdigit)) && version.charAt(firstdigit) != '.'))
				firstdigit++;
			if (firstdigit == len) {
				return;
			}

			end = firstdigit + 1;
			while (end < len && Character.isDigit(version.charAt(end)))
				end++;

			if (end < len && version.charAt(end) == '.')
				end++;
			while (end < len && Character.isDigit(version.charAt(end)))
				end++;

			finalString = version;

			// When the version starts with a digit and nothing trails the number, the whole string
			// is used unchanged.
			if ((firstdigit > 0 && firstdigit < len) || (firstdigit == 0 && end < len)) {
				finalString = version.substring(firstdigit, end);
			}

			if (null == finalString || (0 == finalString.length()))
				return;

			dot = finalString.indexOf('.');
			// A leading dot, as in ".5", leaves both parts at -1.
			if (dot == 0) {
				return;
			}
			// A digit run outside int range makes parseInt throw NumberFormatException.
			majorVersion = Integer.parseInt(dot < 0 ? finalString : finalString.substring(0, dot));
			// A trailing dot, as in "9.", sets only the major version; the minor stays -1.
			if (dot > 0 && dot < finalString.length() - 1) {
				minorVersion = Integer.parseInt(finalString.substring(dot + 1));
			}
		}

		@Override
		public String toString() {
			return new StringBuilder(String.valueOf(this.majorVersion)).append(".").append(this.minorVersion)
					.toString();
		}
	}

	/**
	 * Manager class to search for the database profiles which misses the new properties pattern for the
	 * system and instance management.
	 * 
	 */
	public class MigrateProfiles implements IJobChangeListener {
		private static final int SLEEP_TIME_MILLI = 100;

		private MigratePropertiesJob migratePropertiesJob;

		private boolean isDone;

		// System Profile Migrate Job
		public MigrateProfiles(String hostName, String vendor) {
			migratePropertiesJob = new MigrateSystemPropertiesJob(hostName, vendor);
		}

		// Instance Profile Migrate Job
		public MigrateProfiles(String hostName, String portNumber, String instanceName, String versionNumber) {
			migratePropertiesJob = new MigrateInstancePropertiesJob(hostName, portNumber, instanceName, versionNumber);
		}

		/**
		 * Schedules the job and, if requested, waits for the job completion (block the user)
		 * 
		 * @param sleepThreadIfMigrating
		 *            Whether to sleep a thread while waiting for a migration job to complete.
		 * @return result of the performed operation.
		 */

		public IStatus scheduleAndSleep(boolean sleepThreadIfMigrating) {
			// The listener is registered before scheduling so the done event can't fire unheard.
			isDone = false;
			migratePropertiesJob.addJobChangeListener(this);
			migratePropertiesJob.schedule();

			// Sleeps until the job is done
			// Polls every 100 ms until done() sets the flag. An interrupt ends the wait, and the
			// exception clears the thread's interrupt status.
			while (sleepThreadIfMigrating && !isDone) {
				try {
					Thread.sleep(SLEEP_TIME_MILLI);
				} catch (InterruptedException e) {
					isDone = true;
				}
			}

			// Returns null while the job has not finished, which is the usual case when no wait
			// was requested.
			return migratePropertiesJob.getResult();
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#aboutToRun(org.eclipse.core.runtime.jobs.IJobChangeEvent)
		 */
		public void aboutToRun(IJobChangeEvent event) {
			// Intentionally empty
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#awake(org.eclipse.core.runtime.jobs.IJobChangeEvent)
		 */
		public void awake(IJobChangeEvent event) {
			// Intentionally empty
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#done(org.eclipse.core.runtime.jobs.IJobChangeEvent)
		 */
		public void done(IJobChangeEvent event) {
			isDone = true;
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#running(org.eclipse.core.runtime.jobs.IJobChangeEvent)
		 */
		public void running(IJobChangeEvent event) {
			// Intentionally empty
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#scheduled(org.eclipse.core.runtime.jobs.IJobChangeEvent)
		 */
		public void scheduled(IJobChangeEvent event) {
			// Rescheduling resets the flag so that a new run is waited on.
			isDone = false;
		}

		/**
		 * @see org.eclipse.core.runtime.jobs.IJobChangeListener#sleeping(org.eclipse.core.runtime.jobs.IJobChangeEvent)
		 */
		public void sleeping(IJobChangeEvent event) {
			// Intentionally empty
		}
	}

	/**
	 * Abstract class to migrate a profile
	 * 
	 */
	public abstract class MigratePropertiesJob extends Job {
		protected final String hostName;

		public MigratePropertiesJob(String hostName, String jobText) {
			super(jobText);
			this.hostName = hostName;

			// Sets the job to be private to the system
			setUser(false);
			// A system job is hidden from the progress views, and with no scheduling rule it may
			// run alongside other jobs.
			setSystem(true);
			setRule(null);
		}

		/**
		 * Method to run the job.
		 * 
		 * @param monitor
		 *            the progress monitor.
		 * @return normal exit status, error status otherwise.
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected abstract IStatus run(IProgressMonitor monitor);
	}

	/**
	 * Job to migrate the system properties of database profiles.
	 * 
	 */
	public class MigrateSystemPropertiesJob extends MigratePropertiesJob {

		// Job name
		private static final String MIGRATE_SYSTEM_PROPERTIES_JOB_TEXT = "Migrate database connection profiles with system properties...";

		private final String vendor;

		/**
		 * @param hostName
		 *            existing DB Connection profile HOST NAME parameter.
		 * @param vendor
		 *            value for the vendor to be replaced.
		 */
		public MigrateSystemPropertiesJob(String hostName, String vendor) {
			super(hostName, MIGRATE_SYSTEM_PROPERTIES_JOB_TEXT);
			this.vendor = vendor;
		}

		/**
		 * Runs the job
		 * 
		 * @param monitor
		 * @return job status normal or exception
		 * @see MigratePropertiesJob#run(IProgressMonitor)
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {

			// Retrieve all the existing connection profile instances
			for (IConnectionProfile connectionProfile : ProfileManager.getInstance().getProfiles()) {

				// don't process system profiles (created Explorer)
				if (!isSystemProfile(connectionProfile)) {
					// Unlike the instance job, this touches every non-system profile on the host,
					// whatever its vendor, and overwrites the vendor unconditionally.
					IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE
							.getConnectionInformation(connectionProfile);

					String profileHostName = descriptor.getHostName();
					if (hostName.equals(profileHostName)) {
						setValueInProperties(connectionProfile, "org.eclipse.datatools.connectivity.db.vendor", vendor);

					}
				}
			}
			// Always reports OK; this job has no failure status.
			return new MigratePropertiesJobStatus(IStatus.OK, this, "");
		}

	}

	/**
	 * Job to migrate the instance properties of database profiles.
	 * 
	 */
	public class MigrateInstancePropertiesJob extends MigratePropertiesJob {

		// Job name
		private static final String MIGRATE_INSTANCE_PROPERTIES_JOB_TEXT = "Migrating database profiles with instance properties...";
		private final String portNumber;
		private final String instanceName;
		private final String version;

		/**
		 * @param hostName
		 *            existing DB Connection profile HOST NAME parameter.
		 * @param portNumber
		 *            existing DB Connection profile PORT NUMBER parameter.
		 * @param instanceName
		 *            value for the instance to be replaced.
		 * @param versionNumber
		 *            value for the version to be replaced.
		 * 
		 */
		public MigrateInstancePropertiesJob(String hostName, String portNumber, String instanceName, String versionNumber) {
			super(hostName, MIGRATE_INSTANCE_PROPERTIES_JOB_TEXT);
			this.portNumber = portNumber;
			this.instanceName = instanceName;
			this.version = versionNumber;
		}

		/**
		 * Runs the job
		 * 
		 * @param monitor
		 * @return job status normal or exception
		 * @see MigratePropertiesJob#run(IProgressMonitor)
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// Retrieve all the existing connection profile instances
			// Process only supported connection profile

			for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {

				if (isSupportedProfile(profile)) {
					IConnectionDescriptor descriptor = IConnectionInformationService.INSTANCE
							.getConnectionInformation(profile);

					String profileHostName = descriptor.getHostName();
					String profilePortNumber = descriptor.getPortNumber();

					if ((hostName.equals(profileHostName)) && portNumber.equals(profilePortNumber)) {
						// If profile being processed has no instance information, set the instance name to the value
						// provided.
						if (profile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.instance") == null) {
							// Only a missing instance property is filled; an existing one, even an
							// empty one, is kept.
							setValueInProperties(profile, "com.ibm.dbtools.cme.db.instance", instanceName);
						}
						// If the profile being processed has not extracted the instance version,
						// we extract that from the associated instance.
						if (("V1.0".equalsIgnoreCase(profile.getBaseProperties().getProperty(
								"com.ibm.datatools.adm.explorer.ui.instanceVersion")))
								&& (!("V1.0".equalsIgnoreCase(version)))) {
							// The version replaces only the "V1.0" placeholder, and never with
							// "V1.0" itself.
							setValueInProperties(profile, "com.ibm.datatools.adm.explorer.ui.instanceVersion", version);
						}

					}
				}
			}

			return new MigratePropertiesJobStatus(IStatus.OK, this, "");
		}

	}

	/**
	 * Status message for update job.
	 * 
	 */
	public class MigratePropertiesJobStatus extends Status implements IJobStatus {

		private Job job;

		public MigratePropertiesJobStatus(int severity, Job job, String message) {
			// Reports under the Explorer UI plug-in id with code 1 and no exception.
			super(severity, "com.ibm.datatools.adm.explorer.ui", 1, message, null);
			this.job = job;
		}

		@Override
		public Job getJob() {
			return job;
		}

	}

}
