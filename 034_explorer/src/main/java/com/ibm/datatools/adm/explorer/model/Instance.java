package com.ibm.datatools.adm.explorer.model;

import java.util.HashSet;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A database instance of the administration explorer: a named node whose children are the
 * connection profiles of the databases it holds.
 */
public class Instance {
	private final String name;
	private final HashSet<IConnectionProfile> databases = new HashSet<IConnectionProfile>();
	private final Properties properties = new Properties();

	public Instance(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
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
	 * The database vendor of the instance, as its current connection profile names it; null when it
	 * holds no database.
	 */
	public String getVendor() {
		return getCurrentProfileProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
	}

	/**
	 * The database version of the instance, as its current connection profile names it; null when
	 * it holds no database.
	 */
	public String getVersion() {
		return getCurrentProfileProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
	}

	private String getCurrentProfileProperty(String name) {
		IConnectionProfile profile = getCurrentConnectionProfile();
		return profile == null || profile.getBaseProperties() == null ? null : profile.getBaseProperties().getProperty(name);
	}
}
