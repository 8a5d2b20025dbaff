package com.ibm.datatools.appmgmt.common.all.repository;

import com.ibm.datatools.appmgmt.common.all.api.App;

/**
 * An application row of APP_T: its key, name and version. The key is kept for the row it came from.
 */
public class AppImpl implements App {
	private int key;
	private String name;
	private String version;

	public AppImpl(int key, String name, String version) {
		this.key = key;
		this.name = name;
		this.version = version;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getVersion() {
		return version;
	}
}
