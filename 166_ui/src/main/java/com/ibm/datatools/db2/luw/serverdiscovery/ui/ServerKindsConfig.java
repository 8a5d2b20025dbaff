package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import java.util.Hashtable;

/**
 * The kinds of remote servers the database client can federate: the wrapper configuration files of
 * its cfg folder, by wrapper ID.
 */
public class ServerKindsConfig {

	private final Hashtable configs;

	public ServerKindsConfig(Hashtable configs) {
		this.configs = configs;
	}

	/** The wrapper configuration files (WrapperConfigFile) by wrapper ID. */
	public Hashtable getAllWCF() {
		return configs;
	}
}
