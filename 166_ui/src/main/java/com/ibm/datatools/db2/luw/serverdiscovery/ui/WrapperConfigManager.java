package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Reads the wrapper configuration files that the database client installs in the cfg folder of its
 * install path (where FederatedFromXML finds its DTD; under the parent of the working directory when
 * no path is known; the system property {@value #CONFIG_FOLDER} names another folder). Each XML file whose root is a wrapper element is one WrapperConfigFile; other
 * files are skipped. One manager is kept per database.
 */
public class WrapperConfigManager {

	/** A system property naming the folder of the wrapper configuration files, in place of the client's cfg folder. */
	public static final String CONFIG_FOLDER = "com.ibm.datatools.db2.luw.serverdiscovery.cfg"; //$NON-NLS-1$

	private static final Hashtable instances = new Hashtable();

	private final LUWDatabaseImpl database;
	private ServerKindsConfig serverKinds;

	public WrapperConfigManager(LUWDatabaseImpl database) {
		this.database = database;
	}

	/** The manager of a database, made at the first call. */
	public static synchronized WrapperConfigManager getInstance(LUWDatabaseImpl database) {
		WrapperConfigManager manager = (WrapperConfigManager) instances.get(database);
		if (manager == null) {
			manager = new WrapperConfigManager(database);
			instances.put(database, manager);
		}
		return manager;
	}

	/**
	 * The wrapper configuration files of the client's cfg folder, read once.
	 * @throws Exception when the folder can't be listed
	 */
	public synchronized ServerKindsConfig getServerKindsConfig() throws Exception {
		if (serverKinds == null) {
			File folder = getConfigFolder();
			File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".xml")); //$NON-NLS-1$
			if (files == null) {
				throw new Exception("The wrapper configuration folder " + folder + " can't be read"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			Hashtable configs = new Hashtable();
			for (int i = 0; i < files.length; i++) {
				try {
					WrapperConfigFile config = new WrapperConfigFile(files[i]);
					configs.put(config.getWrapperID(), config);
				} catch (Exception e) {
					UiPlugin.getDefault().trace("Skipped " + files[i] + ": " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			serverKinds = new ServerKindsConfig(configs);
		}
		return serverKinds;
	}

	/**
	 * The configuration file of a wrapper, by its wrapper ID or its library name.
	 * @throws Exception when no file configures it
	 */
	public WrapperConfigFile getWrapperConfigFile(String name) throws Exception {
		Hashtable configs = getServerKindsConfig().getAllWCF();
		WrapperConfigFile config = (WrapperConfigFile) configs.get(name);
		for (Enumeration e = configs.elements(); config == null && e.hasMoreElements();) {
			WrapperConfigFile candidate = (WrapperConfigFile) e.nextElement();
			if (name.equalsIgnoreCase(candidate.getWrapperID()) || name.equals(candidate.getLibname())) {
				config = candidate;
			}
		}
		if (config == null) {
			throw new Exception("No wrapper configuration file for " + name + " in " + getConfigFolder()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return config;
	}

	/** The folder the system property names, else the cfg folder of the client's install path. */
	protected File getConfigFolder() {
		String folder = System.getProperty(CONFIG_FOLDER);
		if (folder != null && folder.length() > 0) {
			return new File(folder);
		}
		String db2dir = ClientUtil.hasDB2PathImpl() ? ClientUtil.getDB2Path() : null;
		File base = db2dir != null && db2dir.length() > 0 ? new File(db2dir) : new File(".."); //$NON-NLS-1$
		return new File(base, "cfg"); //$NON-NLS-1$
	}
}
