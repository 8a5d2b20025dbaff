package com.ibm.datatools.db2.luw.serverdiscovery.models;

import java.util.Hashtable;

/**
 * An object of a federated system found by a discovery (a wrapper, a server ...): its name and its options.
 */
public abstract class FederatedObject {

	private String name;

	private Hashtable options;

	protected FederatedObject(String name, Hashtable options) {
		this.name = name;
		this.options = options;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the options by name (String to String), or null
	 */
	public Hashtable getOptions() {
		return options;
	}
}
