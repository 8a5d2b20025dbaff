package com.ibm.datatools.adm.explorer.model;

import java.util.HashSet;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A database instance of the administration explorer: a named node whose children are the
 * connection profiles of the databases it holds.
 */
public class Instance {
	private String name;
	private final HashSet<IConnectionProfile> databases = new HashSet<IConnectionProfile>();
	private final Properties properties = new Properties();
	/** The system (host) connection profile the instance runs on; null when it is not known. */
	private IConnectionProfile system;
	private String port;
	private String operatingSystem;
	private String fixPackLevel;
	private String userName;
	private String password;
	private String vendor;
	private String version;

	public Instance(String name) {
		this.name = name;
	}

	/**
	 * An instance of the given system, named later (setName) or known by its port only.
	 */
	public Instance(IConnectionProfile system) {
		this.system = system;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IConnectionProfile getSystem() {
		return system;
	}

	/**
	 * The host name of the instance's system, as the system profile names it; null without a
	 * system.
	 */
	public String getSystemName() {
		return system == null || system.getBaseProperties() == null ? null
				: system.getBaseProperties().getProperty("com.ibm.datatools.adm.explorer.ui.systemName"); //$NON-NLS-1$
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getOperatingSystem() {
		return operatingSystem;
	}

	public void setOperatingSystem(String operatingSystem) {
		this.operatingSystem = operatingSystem;
	}

	public String getFixPackLevel() {
		return fixPackLevel;
	}

	public void setFixPackLevel(String fixPackLevel) {
		this.fixPackLevel = fixPackLevel;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The connection profiles of the instance's databases; callers add and remove through the set.
	 */
	public HashSet<IConnectionProfile> getDatabases() {
		return databases;
	}

	/**
	 * The instance's own properties (what is known of its partitions and cluster members, as the
	 * explorer and the task assistants find it); callers set and read them.
	 */
	public Properties getProperties() {
		return properties;
	}

	/**
	 * The profile the instance is reached through: a database's that is connected, else any of its
	 * databases'; null when it holds none.
	 */
	public IConnectionProfile getCurrentConnectionProfile() {
		IConnectionProfile any = null;
		for (IConnectionProfile profile : databases) {
			if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				return profile;
			}
			if (any == null) {
				any = profile;
			}
		}
		return any;
	}

	/**
	 * The database vendor of the instance: the one set, else as its current connection profile
	 * names it; null when neither is known.
	 */
	public String getVendor() {
		return vendor != null ? vendor : getCurrentProfileProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * The database version of the instance: the one set, else as its current connection profile
	 * names it; null when neither is known.
	 */
	public String getVersion() {
		return version != null ? version : getCurrentProfileProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
	}

	public void setVersion(String version) {
		this.version = version;
	}

	private String getCurrentProfileProperty(String name) {
		IConnectionProfile profile = getCurrentConnectionProfile();
		return profile == null || profile.getBaseProperties() == null ? null : profile.getBaseProperties().getProperty(name);
	}
}
