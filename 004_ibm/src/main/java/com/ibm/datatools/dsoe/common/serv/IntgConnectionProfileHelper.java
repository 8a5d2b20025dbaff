/*
 * Finds or creates an Eclipse DTP connection profile for a DB2 server identified by host, port and
 * database, given directly or parsed from a JDBC URL by one constructor. The lookup methods walk
 * the profiles known to ProfileManager, parse each profile's URL with the DB2 URL parser, and take
 * the first whose host, port and database match, optionally also the profile name and credentials.
 * When nothing matches, a new profile is registered under a free name. Its properties come from
 * the first installed DB2 JDBC 4.0 driver instance, plus a built URL and the credentials.
 * setCheckUserPassword must be called before a lookup for credential matching to apply.
 */
package com.ibm.datatools.dsoe.common.serv;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

/**
 * 
 * The utility class to help get a connection profile for a given data server.
 * 
 * If no connection profile exists for a given data server, create a new one.
 *
 */
public class IntgConnectionProfileHelper {
	/**
	 * ZOS selects the z/OS provider and driver template. Every other value, UNKNOWN included, is
	 * treated as LUW when creating profiles, while only LUW itself makes database-name matching
	 * ignore case.
	 */
	public final static int ZOS = 0; // zOS
	public final static int LUW = 1; // LUW
	public final static int UNKNOWN = -1;

	private static String CONNECTION_PROPERTIES = "org.eclipse.datatools.connectivity.db.connectionProperties";
	/**
	 * Written as both key and value into the properties of profiles created by
	 * newConnectionProfile; newConnectionProfileWithProfileName does not add it.
	 */
	public static String KEY_NEW_CREATE = "NEW_CREATE_PROFILE";

	private int dbType;
	private String serverName;
	private String port;
	private String dbName;
	private String productName;

	/**
	 * Holds the result of the last profile creation triggered by a lookup method, which is null
	 * when that creation failed.
	 */
	private String newConnName;
	private static final String CLASS_NAME = IntgConnectionProfileHelper.class.getName();
	private String username = null;
	private String password = null;
	private String JDBCOptions = null;

	/**
	 * Defaults to false. When true, lookups also require the user name given to the constructor to
	 * equal the one stored in the profile; a null username never matches.
	 */
	private boolean checkUserPassword;

	/**
	 * Constructor
	 * 
	 * @param dbType
	 * @param serverName
	 * @param port
	 * @param dbName
	 * @param productName
	 */
	public IntgConnectionProfileHelper(int dbType, String serverName, String port, String dbName,
			String productName) {
		this.dbType = dbType;
		this.serverName = serverName;
		this.port = port;
		this.dbName = dbName;
		this.productName = productName;
	}

	/**
	 * @param dbType
	 * @param serverName
	 * @param port
	 * @param dbName
	 * @param productName
	 * @param username
	 * @param password
	 */
	public IntgConnectionProfileHelper(int dbType, String serverName, String port, String dbName,
			String productName, String username, String password) {
		this.dbType = dbType;
		this.serverName = serverName;
		this.port = port;
		this.dbName = dbName;
		this.productName = productName;
		this.username = username;
		this.password = password;
	}

	/**
	 * @param dbType
	 * @param serverName
	 * @param port
	 * @param dbName
	 * @param productName
	 * @param username
	 * @param password
	 * @param JDBCOptions
	 */
	public IntgConnectionProfileHelper(int dbType, String serverName, String port, String dbName,
			String productName, String username, String password, String JDBCOptions) {
		this.dbType = dbType;
		this.serverName = serverName;
		this.port = port;
		this.dbName = dbName;
		this.productName = productName;
		this.username = username;
		this.password = password;
		this.JDBCOptions = JDBCOptions;
	}

	/**
	 * Constructor
	 * 
	 * @param dbType
	 * @param connectionURL
	 * @param productName
	 */
	public IntgConnectionProfileHelper(int dbType, String connectionURL, String productName) {
		this.dbType = dbType;

		// Elements 2, 3 and 4 of the parsed URL are taken as host, port and database, the same
		// positions used when matching existing profiles.
		ConnectionFactory.DB2ConnectionURLParser parser = new ConnectionFactory.DB2ConnectionURLParser();
		String[] parsedURL = parser.parseURL(connectionURL);
		this.serverName = parsedURL[2];
		this.port = parsedURL[3];
		this.dbName = parsedURL[4];

		this.productName = productName;
	}

	/**
	 * @return IConnectionProfile
	 */
	public IConnectionProfile getConnectionProfile() {
		ProfileManager profileManager = ProfileManager.getInstance();
		IConnectionProfile[] allCPs = profileManager.getProfiles();
		// Without host, database and port no comparison is possible, so null is returned and no
		// profile is created.
		if (serverName == null || dbName == null || port == null) {
			return null;
		}
		IConnectionProfile useProfile = null;
		String[] parsedURL = null;

		for (IConnectionProfile p : allCPs) {
			parsedURL = new ConnectionFactory.DB2ConnectionURLParser().parseURL(ConnectionProfileUtility.getURL(p));
			// Profiles whose URL cannot be parsed or lacks host, port or database are skipped.
			if (parsedURL != null && parsedURL[2] != null && parsedURL[3] != null && parsedURL[4] != null) {

				boolean isLocalhost = (serverName.equals("127.0.0.1") || serverName.equals("localhost"))
						&& (parsedURL[2].equals("127.0.0.1") || parsedURL[2].equals("localhost"));
				boolean isServerNameSame = serverName.equals(parsedURL[2])
						|| serverName.toUpperCase().equals(parsedURL[2].toUpperCase());

				boolean isDBNameSame = dbName.equals(parsedURL[4]);
				// Database names must match exactly, so sample and SAMPLE differ, except for LUW,
				// where case is ignored.
				if (LUW == dbType) {
					isDBNameSame = isDBNameSame || dbName.toUpperCase().equals(parsedURL[4].toUpperCase());
				}

				boolean profileExists = isLocalhost || isServerNameSame;
				profileExists = profileExists && port.equals(parsedURL[3]);
				profileExists = profileExists && isDBNameSame;
				
				// Only the user name is compared here; the stored password is not checked by this
				// method.
				if (checkUserPassword) {
					Properties properties = p.getBaseProperties();
					String userIDInProfile = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
					profileExists = profileExists && (username != null && username.equals(userIDInProfile));
				}

				if (profileExists) {
					useProfile = p;
					break;

				}
			}
		}

		// Creation stores the new name in newConnName, and the profile is then fetched back from
		// ProfileManager by that name.
		if (useProfile == null) {
			if (Tracer.isEnabled())
				Tracer.trace(35, CLASS_NAME, "getConnectionProfile(String server_name,String port, String db_name) ",
						"Begin to create a new connection profile.");
			newConnName = newConnectionProfile();
			useProfile = profileManager.getProfileByName(newConnName);
		}

		return useProfile;
	}

	/**
	 * Find a matching connection profile name by generated a connection profile name with prefix,
	 * if not found, will create a new connection profile
	 * 
	 * @param name
	 * @return IConnectionProfile
	 */
	public IConnectionProfile getMatchingConnectionProfileBaseOnGeneratedName(String name) {

		ProfileManager profileManager = ProfileManager.getInstance();
		IConnectionProfile[] allCPs = profileManager.getProfiles();
		IConnectionProfile useProfile = null;
		String[] parsedURL = null;

		for (IConnectionProfile p : allCPs) {

			parsedURL = new ConnectionFactory.DB2ConnectionURLParser().parseURL(ConnectionProfileUtility.getURL(p));
			if (parsedURL != null && parsedURL[2] != null && parsedURL[3] != null && parsedURL[4] != null) {

				boolean isLocalhost = (serverName.equals("127.0.0.1") || serverName.equals("localhost"))
						&& (parsedURL[2].equals("127.0.0.1") || parsedURL[2].equals("localhost"));
				boolean isServerNameSame = serverName.equals(parsedURL[2])
						|| serverName.toUpperCase().equals(parsedURL[2].toUpperCase());

				boolean isDBNameSame = dbName.equals(parsedURL[4]);
				if (LUW == dbType) {
					isDBNameSame = isDBNameSame || dbName.toUpperCase().equals(parsedURL[4].toUpperCase());
				}

				boolean isMatchingProfileName = name.equals(p.getName()) || name.toUpperCase().equals(p.getName().toUpperCase()); // name
																													// case
																													// insensitive

				boolean foundMatchingProfile = isLocalhost || isServerNameSame;

				foundMatchingProfile = foundMatchingProfile && port.equals(parsedURL[3]);
				foundMatchingProfile = foundMatchingProfile && isDBNameSame;

				// The profile's own name must also match, so a profile created as X_1 because X
				// was taken is not found by a later call with X.
				foundMatchingProfile = foundMatchingProfile && isMatchingProfileName;

				// Here both user name and password must equal the stored values, and a profile
				// without a stored password never matches.
				if (checkUserPassword) {
					Properties properties = p.getBaseProperties();
					String userIDInProfile = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
					String passwordInProfile = properties.getProperty("org.eclipse.datatools.connectivity.db.password");
					foundMatchingProfile = foundMatchingProfile && (username != null && username.equals(userIDInProfile));
					foundMatchingProfile = foundMatchingProfile
							&& ((passwordInProfile != null) && passwordInProfile.equals(password));
				}

				if (foundMatchingProfile) {
					useProfile = p;
					break;

				}
			}
		}

		if (useProfile == null) {
			if (Tracer.isEnabled())
				Tracer.trace(35, CLASS_NAME, "getMatchingConnectionProfileBaseOnGeneratedName(String profileName)",
						"Begin to create a new connection profile.");
			// The created profile is named name itself or, if that is taken, name with a numeric
			// suffix.
			newConnName = newConnectionProfileWithProfileName(name);
			useProfile = profileManager.getProfileByName(newConnName);
		}

		return useProfile;
	}

	/**
	 * Find an existing connection profile, if not found, just return null
	 * 
	 * @param name
	 * @return IConnectionProfile
	 */
	public IConnectionProfile getMatchingConnectionProfileBaseOnName(String name) {

		ProfileManager profileManager = ProfileManager.getInstance();
		IConnectionProfile[] allCPs = profileManager.getProfiles();
		boolean isMatchingProfileName = false;
		for (IConnectionProfile p : allCPs) {

			// Matches on the name alone, ignoring host, port and database, and never creates a
			// profile.
			isMatchingProfileName = name.equals(p.getName()) || name.toUpperCase().equals(p.getName().toUpperCase()); // name
																										// case
																										// insensitive

			if (isMatchingProfileName) {
				return p;
			}

		}
		
		if (Tracer.isEnabled())
			Tracer.trace(35, CLASS_NAME, "getMatchingConnectionProfileBaseOnName(String profileName)",
					"Did not find a match with user input profile name.");
			
		return null;
	}

	/**
	 * @return String
	 */
	public String newConnectionProfile() {

		String providerId = null;
		// The provider id decides which DB2 profile type is created; anything but ZOS gets the LUW
		// provider.
		if (dbType == ZOS) {
			providerId = "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile";
		} else {
			providerId = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
		}

		String profileName = getProfileName();

		Properties props = getProfileProperties();
		// Properties are null when no suitable driver instance exists or its properties could not
		// be read; the method then returns null without creating anything.
		if (props != null) {
			props.setProperty(KEY_NEW_CREATE, KEY_NEW_CREATE);
		}

		if (profileName != null && props != null) {
			try {
				// On ConnectionProfileException the failure is traced and null returned, so
				// callers see null for every failure.
				ProfileManager.getInstance().createProfile(profileName, "", providerId, props);
			} catch (ConnectionProfileException e) {
				if (Tracer.isEnabled())
					Tracer.exception(35, CLASS_NAME, "newConnectionProfile()" + "Failed to create a new connection profile.", e);

				return null;
			}
		} else {
			return null;
		}

		return profileName;

	}

	/**
	 * create a connection profile with matching profile name
	 * 
	 * @param profileName
	 * @return String
	 */
	public String newConnectionProfileWithProfileName(String profileName) {

		String providerId = null;
		if (dbType == ZOS) {
			providerId = "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile";
		} else {
			providerId = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
		}

		String generatedProfileName = getProfileNameWithProfileName(profileName);

		Properties props = getProfileProperties();

		if (generatedProfileName != null && props != null) {
			try {
				ProfileManager.getInstance().createProfile(generatedProfileName, "", providerId, props);
			} catch (ConnectionProfileException e) {
				if (Tracer.isEnabled())
					Tracer.exception(35, CLASS_NAME, "newConnectionProfileWithProfileName()" + "Failed to create a new connection profile.", e);

				return null;
			}
		} else {
			return null;
		}

		return generatedProfileName;
	}

	/**
	 * @return String
	 */
	private String getProfileName() {
		// Starts from the database name, or productName when it is null, and appends _1, _2 and so
		// on until unused: with SAMPLE and SAMPLE_1 taken the result is SAMPLE_2.
		String name = dbName == null ? productName : dbName;
		String baseName;
		int index = 0;
		baseName = name;
		while (ProfileManager.getInstance().getProfileByName(name) != null) {
			index++;
			name = baseName + "_" + index;

		}
		return name;
	}

	/**
	 * @param profileName
	 * @return String
	 */
	private String getProfileNameWithProfileName(String profileName) {
		String name = profileName;
		String baseName;
		int index = 0;
		baseName = name;
		// Same suffix scheme as getProfileName, starting from the given name.
		while (ProfileManager.getInstance().getProfileByName(name) != null) {
			index++;
			name = baseName + "_" + index;

		}
		return name;
	}

	/**
	 * @return Properties
	 */
	private Properties getProfileProperties() {
		// Get the properties of the first matching 'Connect to IBM DB2 Drivers' instance
		Properties props = null;

		// Driver instance ids must start with this prefix and also contain 4.0; the first such
		// instance supplies the base properties, and its id becomes the profile's driver
		// definition id.
		String driverIDPrefix = null;
		if (dbType == ZOS) {
			driverIDPrefix = "DriverDefn.com.ibm.datatools.db2.zseries.jdbc4.driverTemplate.";

		} else {
			driverIDPrefix = "DriverDefn.com.ibm.datatools.db2.luw.jdbc4.driverTemplate.";
		}

		boolean isExisting = false;

		DriverManager dmgr = DriverManager.getInstance();
		DriverInstance[] dis = dmgr.getAllDriverInstances();

		for (DriverInstance di : dis) {
			String id = di.getId();
			if (id.startsWith(driverIDPrefix)) {
				if(id.contains("4.0")) {
					try {
					// Copying makes the profile-specific settings below go into a new object
					// rather than into the one returned by getBaseProperties.
					props = copyProperties(di.getPropertySet().getBaseProperties());
					props.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", di.getId());
					
					isExisting = true;
					} catch (Throwable  e) {
						if (Tracer.isEnabled())
							Tracer.exception(35, CLASS_NAME, "getProfileProperties()" + "Failed to load the driver properties.", e);
						return null;
					}
					break;
				}
			}
		}

		// No matching driver instance means no properties and no profile.
		if (isExisting == false) {
			return null;
		}

		// Next construct the URL
		if (dbName != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.databaseName", dbName);
		}

		String getMessageFromServer = ":retrieveMessagesFromServerOnGetMessage=true;";
		String ZCallOption = "emulateParameterMetaDataForZCalls=1;";

		String url = null;
		if ((serverName != null) && (dbName != null)) {
			url = "jdbc:db2://" + formatHost(serverName) + ":" + port + "/" + dbName;
		}

		// For z/OS two driver options are appended, each ending with a semicolon.
		if (dbType == ZOS && url != null) {
			url += getMessageFromServer + ZCallOption;
		}

		// Caller options follow a colon and end with exactly one semicolon: a=1 becomes :a=1; and
		// a=1; becomes :a=1; as well.
		if (url != null && JDBCOptions != null && JDBCOptions.length() > 0) {
			// Add the last ";" at the end.
			if (JDBCOptions.substring(JDBCOptions.length() - 1).equals(";"))
				url += ":" + JDBCOptions;
			else
				url += ":" + JDBCOptions + ";";
		}

		if (url != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		}
		if (username != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.username", username);
		}
		if (password != null) {
			props.setProperty("org.eclipse.datatools.connectivity.db.password", password);
		}
		// "org.eclipse.datatools.connectivity.db.connectionProperties" should be the profile property
		if (props.get(CONNECTION_PROPERTIES) == null) {
			props.setProperty(CONNECTION_PROPERTIES, "");
		}

		return props;
	}

	/**
	 * @param host
	 * @return String
	 */
	private String formatHost(String host) {
		// A colon marks an IPv6 literal, which goes in brackets in a JDBC URL: ::1 becomes [::1],
		// while host names and IPv4 addresses pass unchanged.
		if (host.indexOf(":") > -1) {
			StringBuffer buff = new StringBuffer();
			buff.append("[");
			buff.append(host);
			buff.append("]");
			host = buff.toString();
		}
		return host;
	}

	/**
	 * @param p
	 * @return Properties
	 */
	private Properties copyProperties(Properties p) {
		// Each key and value enumerated by keys() is put into a new Properties, so later changes
		// affect only the copy.
		Properties np = new Properties();

		for (Enumeration<?> e = p.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			np.put(key, p.get(key));
		}

		return np;
	}

	/**
	 * @return String
	 */
	public String getNewConnName() {
		// Set only by getConnectionProfile and getMatchingConnectionProfileBaseOnGeneratedName
		// when they create a profile; calling the newConnectionProfile methods directly leaves it
		// unchanged.
		return newConnName;
	}

	/**
	 * Check user and password set in connection
	 * 
	 * @param check
	 */
	public void setCheckUserPassword(boolean check) {
		// Affects only lookups made after this call; getMatchingConnectionProfileBaseOnName
		// ignores it.
		this.checkUserPassword = check;
	}
	
	public String getServerName() {
		return serverName;
	}
	
	public String getPort(){
		return port;
	}
	
	public String getDbName(){
		return dbName;
	}

}
