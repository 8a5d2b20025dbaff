package com.ibm.datatools.db2.internal.ui.explorer.providers.content.alias;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.UiPlugin;
import com.ibm.datatools.externalservices.ClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.UUID;

/**
 * This class will take the aliases from the DB2 Alias Client and create
 * connection profiles (objects to communicate with the database).
 *
 */

public class DB2AliasManager {

	private static final String BLANK = "";

	private static final String URL = "jdbc:db2:";

	private static final String CONNECTION_PROFILE = "com.ibm.datatools.db2.alias.connectionProfile";

	private static final String DB_NAME_PROPERTY = "org.eclipse.datatools.connectivity.db.databaseName";

	private static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL";

	private static final String DRIVER_TEMPLATE = "com.ibm.datatools.db2.alias.driverTemplate";

	private static final String ALIAS_PROPERTY = "com.ibm.datatools.db2.ui.alias.aliasName";

        private static final String RETRIEVE_ERROR = ":retrieveMessagesFromServerOnGetMessage=true;" ;
	private boolean areAliasesCreated = false;

	private int aliasesCount = 0;

	private String newAliasName;

	private String profileName;

	private DriverInstance driverInstance;

	/**
	 * Create the properties needed to create a connection with the database.
	 * The properties may include the host name, port number etc.
	 * (ex org.eclipse.datatools.connectivity.db.XXXXXXXX)
	 *
	 * @param aliasName
	 *            Name of the Alias
	 * @param databaseName
	 *            Name of the database
	 * @param hostName
	 *            Name of the host
	 * @param portName
	 *            Name of the port
	 * @param baseProperties
	 *            Basic properties to connect to the database
	 *
	 * @return Properties
	 */

	private Properties getProfileProperties(String aliasName,
			String databaseName, String hostName, String portName,
			Properties baseProperties) {
		// The driver's base properties object itself is changed and returned, not a copy.
		Properties props = baseProperties;
		if (UiPlugin.getDefault().getPluginPreferences().getBoolean(
				"com.ibm.datatools.db2.ui.preferences.virtual_connection_type_2")) {
			props.setProperty(URL_PROPERTY, URL + aliasName +RETRIEVE_ERROR);
		} else {
			props.setProperty(URL_PROPERTY, URL + "//" + formatHost(hostName)
					+ ":" + portName + "/" + databaseName +RETRIEVE_ERROR );
		}
		props.setProperty(DB_NAME_PROPERTY, databaseName);
		props.setProperty(ALIAS_PROPERTY, aliasName);
		return props;
	}

	private String formatHost(String node) {
		// A host containing a colon is taken as an IPv6 literal and bracketed, so the port
		// separator stays unambiguous: ::1 becomes [::1].
		if (node.indexOf(":") > -1) {
			return "[" + node + "]";
		} else {
			return node;
		}
	}
	/**
	 * Create DB2 Alias Connection profile
	 *
	 * @param aliasName
	 *            name of the alias
	 * @param hostName
	 *            name of host the alias connects to
	 * @param portName
	 *            name of port the alias connects to
	 * @param dbName
	 *            database name the alias connects to
	 *
	 * @return IConnectionProfile object corresponding to the alias
	 */

	private IConnectionProfile createAliasProfile(String aliasName,
			String hostName, String portName, String dbName) {

		setAliasName(aliasName);
		// The profile name starts as the alias name; createProfile may replace it with a suffixed
		// name.
		setProfileName(aliasName);
		DriverInstance driverInstance = getDriverInstance();
		Properties connectionProfileProperties = driverInstance.getPropertySet()
				.getBaseProperties();
		connectionProfileProperties.setProperty(
				"org.eclipse.datatools.connectivity.driverDefinitionID", driverInstance.getId());

		if (createProfile(aliasName, dbName)) {
			Properties baseProperties = getProfileProperties(getAliasName(),
					dbName, hostName, portName, connectionProfileProperties);
			IConnectionProfile profile = new ConnectionProfile(getProfileName(),
					BLANK, CONNECTION_PROFILE, null, false, UUID
							.createUUID().toString());
			profile.setBaseProperties(baseProperties);
			return profile;
		}
		return null;
	}

	/**
	 * @param aliasName
	 *            - Alias Name
	 * @param databaseName
	 *            - database Name
	 *
	 * @return true if a new profile is needed, false otherwise
	 */

	private boolean createProfile(String aliasName, String databaseName) {
		boolean newProfileNeeded = false;
		// With no profile of this name, the alias name itself is kept as the profile name.
		if (ProfileManager.getInstance().getProfileByName(aliasName) == null) {
			return true;
		}
		boolean keepSearching = true;
		int index = 0;
		String testName = aliasName;
		while (keepSearching) {
			IConnectionProfile connProfile = ProfileManager.getInstance()
					.getProfileByName(testName);
			if (connProfile != null) {
				Properties baseProperties = connProfile.getBaseProperties();
				String aliasProp = (String) baseProperties
						.get(ALIAS_PROPERTY);
				String databaseProperty = baseProperties
						.getProperty(DB_NAME_PROPERTY);
				// An existing profile with this name blocks it unless it is a profile from another
				// source or points at both another alias name and another database. For example,
				// if MYDB is taken, MYDB1, then MYDB2 and so on are tried. A profile matching
				// either the alias or the database ends the search with no new profile.
				if (aliasProp == null
						|| (!aliasProp.equals(testName) && !databaseProperty
								.equals(databaseName))) {
					index++;
					testName = aliasName + String.valueOf(index);
				} else {
					keepSearching = false;
				}
			} else {
				keepSearching = false;
				newProfileNeeded = true;
				setProfileName(testName);
			}
		}
		return newProfileNeeded;
	}

	/**
	 * Get the driver instance for the alias driver template, creating it if
	 * no matching one exists
	 *
	 * @return driver instance
	 */

	private DriverInstance getDriverInstance() {

		if (driverInstance == null) {
			DriverInstance[] driverInstanceList = DriverManager.getInstance()
					.getDriverInstancesByTemplate(DRIVER_TEMPLATE);
			// Only the first instance for the template is considered, and it is reused only when
			// its jar list matches the current client jar path; otherwise a new instance is
			// created.
			if (driverInstanceList.length > 0) {
				DriverInstance testInstance = driverInstanceList[0];
				if (testInstance.getJarList().equals(
						ClientUtil.getDB2zSeriesUniversalDriverClientJarsPath())) {
					driverInstance = testInstance;
				}
			}
			if (driverInstance == null) {
				driverInstance = DriverManager.getInstance()
						.createNewDriverInstance(
								DRIVER_TEMPLATE,
								"Other Driver",
								ClientUtil
										.getDB2zSeriesUniversalDriverClientJarsPath());
			}
		}
		return driverInstance;
	}

	/**
	 * Set the profile name
	 *
	 * @param name
	 *            - name of profile
	 */

	private void setProfileName(String name) {
		profileName = name;
	}

	/**
	 * Get the profile name
	 *
	 * @return name
	 */

	private String getProfileName() {
		return profileName;
	}

	/**
	 * Set the alias name
	 *
	 * @param inName
	 *            - name of alias
	 */

	private void setAliasName(String inName) {
		newAliasName = inName;

	}

	/**
	 * Get the alias name
	 *
	 * @return name
	 */

	private String getAliasName() {
		return newAliasName;
	}

	/**
	 * Alias has been created.
	 */

	private void setAliasesCreated() {
		areAliasesCreated = true;
	}

	/**
	 * From the aliases created from the DB2 Alias Client, we will make the
	 * connection profile objects as well as pull the information from the
	 * client for the connections
	 *
	 */

	public void createAliasObjects() {
		if (!areAliasesCreated) {
			aliasesCount = ClientUtil.getAliasCount();
			if (aliasesCount > 0) {
				// Set before creating the profiles, so a failure part way still prevents a second
				// run on this instance.
				setAliasesCreated();
				boolean restoreDeletedAliases = false;
				if (UiPlugin.getDefault().getPluginPreferences().getBoolean(
						"com.ibm.datatools.db2.ui.preferences.restore_deleted_aliases")) {
					restoreDeletedAliases = true;
				}
				String[] aliases = new String[aliasesCount];
				String[] comment = new String[aliasesCount];
				String[] hostName = new String[aliasesCount];
				String[] port = new String[aliasesCount];
				String[] dbName = new String[aliasesCount];
				// The client fills the arrays in place; entries it leaves null make trim() throw,
				// which the per-alias catch logs.
				ClientUtil.getAliases(aliases, comment);
				ClientUtil.getHostInfo(aliases, hostName, port, dbName);
				ResourcesPlugin.getPlugin();
				IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
				List<IConnectionProfile> candidateProfiles = new ArrayList<IConnectionProfile>();
				int numFailed = 0;
				for (int i = 0; i < aliasesCount; i++) {
					try {
					QualifiedName qName = new QualifiedName(
							"com.ibm.datatools.db2.ui.deletedAlias",
							aliases[i].trim());
					QualifiedName qName_connect = new QualifiedName(
							"com.ibm.datatools.db2.ui.connectedAlias",
							aliases[i].trim());
						// Aliases without a host or port, or with a port starting with "-", get no
						// profile; only the negative ports are counted for the warning.
						if (hostName[i] != null
								&& !hostName[i].trim().equals("")
								&& port[i] != null
								&& !port[i].trim().equals("")
								&& (!port[i].startsWith("-"))) {
							String conPersValue = root
									.getPersistentProperty(qName_connect);
							// New aliases start as "not_connected" so they can be deleted later if
							// they never connect.
							if (conPersValue == null) {
								root.setPersistentProperty(qName_connect,
										"not_connected");
							}
							String persValue = root
									.getPersistentProperty(qName);

							// Aliases the user deleted stay absent unless restoring is enabled; a
							// recreated alias is marked "not_deleted" again.
							if (persValue == null
									|| persValue.equals("not_deleted")
									|| restoreDeletedAliases) {
								IConnectionProfile currentProfile = createAliasProfile(
										aliases[i].trim(), hostName[i].trim(),
										port[i].trim(), dbName[i].trim());
								if (currentProfile != null) {
									candidateProfiles.add(currentProfile);
								}
								// The mark is written even when createAliasProfile returns null
								// because a matching profile already exists.
								root
										.setPersistentProperty(qName,
												"not_deleted");
							}
						} else {
							// A null port reaches here and throws, which the catch logs.
							if (port[i].startsWith("-")){
								numFailed++;
							}
						}
					} catch (Exception e) {
						UiPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
					}
				}

				// All profiles are added after the loop, so name checks inside the loop see none of
				// this run's new profiles.
				for (IConnectionProfile candidate : candidateProfiles) {
					try {
						ProfileManager.getInstance().addProfile(candidate);
					} catch (Exception e) {
						UiPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, UiPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
					}
				}
				if (numFailed > 0) {
					IStatus status = new Status(IStatus.WARNING, UiPlugin.getDefault().getBundle().getSymbolicName() , ResourceLoader.DATATOOLS_DB2_ALIAS_INVALID_PORT);
					UiPlugin.getDefault().getLog().log(status);
				}
			}
		}
	}
}
