/*
 * Keeps one static table that maps a folder label to a WrapperConfigFile, so every instance reads
 * and writes the same entries, and putting an existing key again replaces its value.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;

import java.util.Hashtable;

public class DataSourceManager {
	private static Hashtable dataSourceHash = new Hashtable();

	/* Default Constructor */
	public DataSourceManager() {

	}

	public void setWrapperConfigFile(String folderName, WrapperConfigFile wcf) {
		dataSourceHash.put(folderName, wcf);
	}

	/**
	 * Returns null when no entry was stored under this key.
	 */
	public WrapperConfigFile getWrapperConfigFile(String wrapperType) {
		WrapperConfigFile wrapperConfig = (WrapperConfigFile) dataSourceHash
				.get(wrapperType);
		return wrapperConfig;
	}

}
